package com.evladex.stubserver;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the stub server, then the app as its host runs it, under Robolectric: DriverApp (the manifest's
 * application) and LoginActivity, the launcher. Prints what the screen shows and saves a screenshot in target/start.
 * Given an email and a password, it types them on the login screen, taps the button, and shows the screen the app
 * goes to (MainActivity for a seeded driver), or the login screen with its answer.
 * <pre>
 * mvn -B -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.evladex.stubserver.AppStart \
 *     [-Dexec.args="lea.martin@rivercab.example Taxi-2026"]
 * </pre>
 */
public final class AppStart {

    static final String[] APP = {"com.evladex.driver.DriverApp", "com.evladex.driver.views.activities.LoginActivity",
            "com.evladex.chauffeur.activities.MainActivity"};

    private AppStart() {
    }

    public static void main(String[] args) throws IOException {
        for (String name : APP) {
            try {
                Class.forName(name, false, AppStart.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                System.out.println(name + " isn't in the build yet: the app can't start.");
                System.exit(2);
            }
        }
        // Retrofit runs its callbacks on Android's main thread when it sees Android's VM, as on a device (pom.xml sets
        // the same for the tests)
        System.setProperty("java.vm.name", "Dalvik");
        StubServer server = StubServer.shared();
        System.out.println("stub server at " + server.url());
        if (args.length >= 2) {
            System.setProperty("start.email", args[0]);
            System.setProperty("start.password", args[1]);
        }
        Result result = new JUnitCore().run(Screens.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The screens, in Robolectric's sandbox; the application is the manifest's. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Screens {

        @Test
        public void start() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            // granted as the driver grants them when the app asks: login requires them
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            Activity login = Robolectric.buildActivity(Class.forName(APP[1]).asSubclass(Activity.class)).setup().get();
            settle(login, 0);
            show(login, "login");
            String email = System.getProperty("start.email");
            if (email == null) {
                return;
            }
            ((EditText) login.findViewById(id(login, "email_login"))).setText(email);
            ((EditText) login.findViewById(id(login, "password"))).setText(System.getProperty("start.password"));
            System.out.println("> log in as " + email);
            login.findViewById(id(login, "email_sign_in_button")).performClick();
            Intent next = settle(login, 20000);
            if (next == null) {
                show(login, "login-answer");
                return;
            }
            Activity opened = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            settle(opened, 3000);
            show(opened, "main");
        }

        private static int id(Activity activity, String name) {
            return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        }

        /**
         * Runs the main thread's queue while the app waits for the server (its progress dialog shows), up to millis;
         * returns the screen the app opened, or null when it stays on this one.
         */
        private static Intent settle(Activity activity, long millis) throws InterruptedException {
            long start = System.currentTimeMillis();
            do {
                shadowOf(Looper.getMainLooper()).idle();
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    return next;
                }
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (!(dialog instanceof ProgressDialog && dialog.isShowing()) && System.currentTimeMillis() - start > 1500) {
                    return null;
                }
                Thread.sleep(50);
            } while (System.currentTimeMillis() - start < millis);
            return null;
        }

        /** Prints the texts, fields and buttons on screen, then saves it as target/start/{name}.png. */
        private static void show(Activity activity, String name) throws IOException {
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + activity.getClass().getSimpleName() + " ==");
            print(root, activity, "  ");
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && !(dialog instanceof ProgressDialog)) {
                System.out.println("  dialog:");
                print(dialog.getWindow().getDecorView(), activity, "    ");
            }
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("  toast: \"" + ShadowToast.getTextOfLatestToast() + "\"");
            }
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            File file = new File("target/start/" + name + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + file.getPath());
        }

        private static void print(View view, Activity activity, String indent) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                String id = "";
                try {
                    id = view.getId() == View.NO_ID ? "" : " #" + activity.getResources().getResourceEntryName(view.getId());
                } catch (Resources.NotFoundException generated) {
                    // an id made at run time has no name
                }
                String shown = text.getText().length() > 0 ? "\"" + text.getText() + "\""
                        : text.getHint() != null ? "(" + text.getHint() + ")" : "";
                if (!shown.isEmpty() || text.getError() != null) {
                    System.out.println(String.format(Locale.ROOT, "%s%s%s %s%s", indent, view.getClass().getSimpleName(), id,
                            shown, text.getError() != null ? "  ! " + text.getError() : ""));
                }
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i), activity, indent);
                }
            }
        }
    }
}
