package com.evladex.stubserver;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * The start: the stub server, then the app as its host runs it, under Robolectric: DriverApp (the manifest's
 * application) and LoginActivity, the launcher. Prints what the screen shows and saves a screenshot in target/start.
 * Given an email and a password, it types them on the login screen, taps the button, and shows the screen the app
 * goes to (MainActivity for a seeded driver), or the login screen with its answer; an email alone leaves the password
 * empty.
 * <pre>
 * mvn -B -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.evladex.stubserver.AppStart \
 *     [-Dexec.arguments=lea.martin@rivercab.example,Taxi-2026]
 * </pre>
 */
public final class AppStart {

    /**
     * The classes the start needs. main checks each is on the classpath before it hands over to
     * Robolectric.
     */
    static final String[] APP = {"com.evladex.driver.DriverApp", "com.evladex.driver.views.activities.LoginActivity",
            "com.evladex.chauffeur.activities.MainActivity"};

    private AppStart() {
    }

    public static void main(String[] args) {
        for (String name : APP) {
            try {
                // The false argument loads the class without initializing it, so none of the app's
                // static code runs outside the sandbox.
                Class.forName(name, false, AppStart.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                System.out.println(name + " isn't in the build yet: the app can't start.");
                // Exit code 2 tells a missing class apart from a failed run, which exits with 1.
                System.exit(2);
            }
        }
        // what Android answers (the tests get it from surefire): Retrofit then calls back on the main thread
        System.setProperty("java.vm.name", "Dalvik");
        // JUnit makes Screens itself and passes it no arguments, so the login details travel as
        // system properties.
        if (args.length >= 1) {
            System.setProperty("start.email", args[0]);
            // An email given alone logs in with an empty password.
            System.setProperty("start.password", args.length >= 2 ? args[1] : "");
        }
        // The app runs only inside Robolectric's sandbox, so main runs the test class through
        // JUnit rather than calling run directly.
        Result result = new JUnitCore().run(Screens.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Inside Robolectric's sandbox: starts the stub server and the app, shows the login screen, and logs in when given
     * an email; returns what was printed.
     */
    static String run(String email, String password) throws Exception {
        StringBuilder out = new StringBuilder();
        StubServer server = AppRun.start();
        line(out, "stub server at " + server.url());
        Activity login = AppRun.launch();
        Screens.show(login, "login", out);
        // A null email means no start.email property was set, and the start stops at the login
        // screen.
        if (email != null) {
            line(out, "> log in as " + email);
            Activity opened = AppRun.logIn(login, email, password);
            // Null means no activity opened, so the login screen shows the app's answer (field
            // errors, a dialog or a toast).
            if (opened == null) {
                Screens.show(login, "login-answer", out);
            } else {
                Screens.show(opened, "main", out);
            }
        }
        return out.toString();
    }

    private static void line(StringBuilder out, String line) {
        System.out.println(line);
        out.append(line).append('\n');
    }

    /** The screens, in Robolectric's sandbox; the application is the manifest's. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Screens {

        @Test
        public void start() throws Exception {
            // getProperty gives null when the property isn't set, which makes run show the login
            // screen only.
            run(System.getProperty("start.email"), System.getProperty("start.password"));
        }

        /** Prints the texts, fields and buttons on screen, then saves it as target/start/{name}.png. */
        static void show(Activity activity, String name, StringBuilder out) throws IOException {
            View root = activity.getWindow().getDecorView();
            line(out, "== " + activity.getClass().getSimpleName() + " ==");
            print(root, activity, "  ", out);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A ProgressDialog is left out. Only the other dialogs that are still showing are
            // printed.
            if (dialog != null && dialog.isShowing() && !(dialog instanceof ProgressDialog)) {
                line(out, "  dialog:");
                print(dialog.getWindow().getDecorView(), activity, "    ", out);
            }
            // This is the latest toast of the whole run, so a toast from an earlier screen prints
            // here as well.
            if (ShadowToast.getTextOfLatestToast() != null) {
                line(out, "  toast: \"" + ShadowToast.getTextOfLatestToast() + "\"");
            }
            // The decor view must be laid out first: a width or height of 0 makes createBitmap
            // throw.
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            File file = new File("target/start/" + name + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream png = new FileOutputStream(file)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
            line(out, "screenshot: " + file.getPath());
        }

        private static void print(View view, Activity activity, String indent, StringBuilder out) {
            // A view that is not VISIBLE is skipped together with all of its children.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                String id = "";
                try {
                    // getResourceEntryName throws for an id with no resource entry.
                    id = view.getId() == View.NO_ID ? "" : " #" + activity.getResources().getResourceEntryName(view.getId());
                } catch (Resources.NotFoundException generated) {
                    // an id made at run time has no name
                }
                // Text is printed in quotes, and an empty text falls back to the hint in
                // parentheses. A view with neither is printed only when it shows an error.
                String shown = text.getText().length() > 0 ? "\"" + text.getText() + "\""
                        : text.getHint() != null ? "(" + text.getHint() + ")" : "";
                if (!shown.isEmpty() || text.getError() != null) {
                    line(out, String.format(Locale.ROOT, "%s%s%s %s%s", indent, view.getClass().getSimpleName(), id,
                            shown, text.getError() != null ? "  ! " + text.getError() : ""));
                }
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    // Children keep the parent's indent, so a screen prints as a flat list.
                    print(((ViewGroup) view).getChildAt(i), activity, indent, out);
                }
            }
        }
    }
}
