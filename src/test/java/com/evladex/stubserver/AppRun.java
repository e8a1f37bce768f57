package com.evladex.stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.fragments.slideoutmenu.ProfilFragment;
import com.evladex.chauffeur.managers.BatchManager;
import com.evladex.chauffeur.managers.GallevoManager;
import com.evladex.chauffeur.utils.ActionProximityNotificationManager;
import com.evladex.chauffeur.utils.ChatManager;
import com.evladex.chauffeur.utils.DriverStatusManager;
import com.evladex.driver.managers.NotificationsFloatingBubbleManager;
import com.evladex.driver.services.GpsService;
import com.evladex.driver.views.activities.LoginActivity;
import com.evladex.testing.Wait;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rollbar.android.Rollbar;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * The app as the start runs it, for the start and the job tests: the stub server back at its seed, DriverApp (the
 * manifest's application, created by Robolectric) and the screens, driven as a driver would. The waits run the main
 * looper until the app has what it waited for from the server.
 */
public final class AppRun {

    /**
     * These credentials must match a driver in the stub server's seed.
     */
    public static final String EMAIL = "lea.martin@rivercab.example";
    public static final String PASSWORD = "Taxi-2026";
    private static final long TIMEOUT_MILLIS = 15000;

    /** PackageManager's extras of a permission request and its answer. */
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    private AppRun() {
    }

    /**
     * The stub server at its seed, and what Android does before the first screen and Robolectric doesn't: it creates
     * the manifest's content providers (Picasso's gives Picasso.get() its context) and the service the map binds. The
     * stores that outlive a test in Robolectric's process start empty, as on a new install.
     */
    public static StubServer start() throws Exception {
        StubServer server = StubServer.shared();
        // The server is shared by every test, and reset puts its data back to the seed.
        server.backend().reset();
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
        // binding creates the service and hands its binder to the connection (Robolectric hands null unless told)
        Intent gps = new Intent(app, GpsService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(gps, gps.getComponent(),
                Robolectric.buildService(GpsService.class, gps).create().get().onBind(gps));
        // the manifest names no Rollbar or Pushwoosh project, and both would still post to their own fixed addresses:
        // Rollbar keeps its reports, Pushwoosh's requests go to the stub server (the address Pushwoosh keeps), which
        // doesn't serve them
        Rollbar.instance().configure(config -> config.enabled(false).build());
        // commit writes synchronously, so the address is stored before anything in the app reads
        // it.
        app.getSharedPreferences("com.pushwoosh.pushnotifications", Context.MODE_PRIVATE).edit()
                .putString("pw_base_url", server.url() + "/pushwoosh/").commit();
        // A new process, as each test is one: no singleton of the app bound to an earlier test's application or
        // waiting for a callback that test didn't live to see (GallevoManager's setup)
        for (Class<?> type : new Class<?>[]{GallevoManager.class, ChatManager.class, BatchManager.class,
                DriverStatusManager.class, NotificationsFloatingBubbleManager.class, ActionProximityNotificationManager.class}) {
            for (Field field : type.getDeclaredFields()) {
                // Only fields of the class's own type are cleared, which is the singleton
                // instance. Other static fields keep their values.
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        // ButterKnife takes one click per turn of the main loop, and opens again in the next turn; a turn left
        // pending when a test ended is dropped with the looper's queue
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        // The static switch is reopened, so the first tap of this test is not swallowed.
        clicks.setBoolean(null, true);
        // the Realm stand-in's stores (drivers, agenda slots, rides...) start empty, as on a new install
        Field stores = Class.forName("io.realm.RealmStore").getDeclaredField("STORES");
        stores.setAccessible(true);
        for (Object store : ((Map<?, ?>) stores.get(null)).values()) {
            Field tables = store.getClass().getDeclaredField("tables");
            Field managed = store.getClass().getDeclaredField("managed");
            tables.setAccessible(true);
            managed.setAccessible(true);
            // Both collections are cleared under the store's monitor, in one step for any code
            // that locks the same object.
            synchronized (store) {
                ((Map<?, ?>) tables.get(store)).clear();
                ((Set<?>) managed.get(store)).clear();
            }
        }
        // EventBus outlives the application: the screens of earlier tests, still subscribed, would answer this
        // test's events with their own sessions
        EventBus bus = EventBus.getDefault();
        bus.removeAllStickyEvents();
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        // The keys are copied first because unregister changes the map being walked.
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(bus)).keySet())) {
            // The current application stays registered, since it is this test's own instance.
            if (subscriber != app) {
                bus.unregister(subscriber);
            }
        }
        return server;
    }

    /** Opens the launcher, as tapping the app's icon does. */
    public static LoginActivity launch() {
        // setup runs create, start and resume. Idling then runs what those posted.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    /** Starts the app and logs in with the first seeded driver; returns the screen login opens. */
    public static Activity loggedIn() throws Exception {
        start();
        return logIn(launch(), EMAIL, PASSWORD);
    }

    /** Logs in, then opens the profile as the driver does: a tap on the drawer's header. */
    public static ProfilFragment profile() throws Exception {
        FragmentActivity main = (FragmentActivity) loggedIn();
        main.findViewById(R.id.header_main_container).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        ProfilFragment profile = (ProfilFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // the form shows the stored driver, then the driver the server sends (with a new vehicle list)
        Spinner vehicles = profile.getView().findViewById(R.id.cars_spinner);
        Object stored = vehicles.getAdapter();
        until(() -> vehicles.getAdapter() != stored);
        return profile;
    }

    /**
     * Types the email and password, taps the button and allows the location permissions the app asks for; returns
     * the screen the app opens, or null when it stays on the login screen.
     */
    public static Activity logIn(Activity login, String email, String password) throws Exception {
        ((EditText) login.findViewById(R.id.email_login)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        tap(login.findViewById(R.id.email_sign_in_button));
        return next(login);
    }

    /** A tap, and the turn of the main loop it makes. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits while the screen waits for the server (its progress dialog shows); returns the screen it opens, or null. */
    public static Activity next(Activity activity) throws Exception {
        until(() -> {
            // The permission prompt can come at any turn, so it is answered inside the loop. The
            // wait ends on a started screen, or when no progress dialog is showing.
            allowPermissions(activity);
            return shadowOf(activity).peekNextStartedActivity() != null || !busy();
        });
        // No started activity means the app stayed on the login screen.
        return shadowOf(activity).peekNextStartedActivity() == null ? null : opens(activity);
    }

    /** Waits until the screen opens another, and opens that one. */
    public static Activity opens(Activity activity) throws Exception {
        until(() -> {
            // Any prompt is consumed before the check, so a started activity seen here is the next
            // screen itself.
            allowPermissions(activity);
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The intent is passed on so the new activity gets its extras, as in a real start.
        Activity opened = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName(), true,
                AppRun.class.getClassLoader()).asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    /** The driver's answer to the system's permission prompt (an activity the request starts): allow. */
    private static void allowPermissions(Activity activity) {
        Intent prompt = shadowOf(activity).peekNextStartedActivity();
        // Only a permission prompt is taken from the queue. Any other started activity is left for
        // next and opens.
        if (prompt != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(prompt.getAction())) {
            shadowOf(activity).getNextStartedActivity();
            String[] names = prompt.getStringArrayExtra(PERMISSION_NAMES);
            shadowOf(activity.getApplication()).grantPermissions(names);
            // Every requested permission is granted, one result per name.
            int[] granted = new int[names.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK,
                    new Intent().putExtra(PERMISSION_NAMES, names).putExtra(PERMISSION_RESULTS, granted));
        }
    }

    /** The services the app started (or stopped) since the last call, by class name. */
    public static List<String> services(boolean started) {
        List<String> names = new ArrayList<>();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // This drains the queue, so a second call returns an empty list.
        for (Intent i; (i = started ? app.getNextStartedService() : app.getNextStoppedService()) != null; ) {
            names.add(i.getComponent().getClassName());
        }
        return names;
    }

    /** The alert on screen as "title: message", or null. */
    public static String alert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null || !dialog.isShowing() ? null
                : shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage();
    }

    /** A progress dialog shows: the app waits for the server. */
    public static boolean busy() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is checked, so any other dialog opened over the progress dialog
        // makes this false.
        return dialog instanceof ProgressDialog && dialog.isShowing();
    }

    /**
     * Runs the main looper until done holds, waiting for what the app's network threads post to it; fails after 15 s.
     */
    public static void until(BooleanSupplier done) {
        boolean reached;
        try {
            reached = Wait.until(done::getAsBoolean, TIMEOUT_MILLIS / 1000);
        } catch (Exception e) {
            // Exceptions from Wait surface as test failures.
            throw new AssertionError(e);
        }
        if (!reached) {
            throw new AssertionError("the app didn't get there in " + TIMEOUT_MILLIS / 1000 + " s");
        }
    }

    /** The same session, signed by the server, expired a minute ago. */
    public static String expired(String jwt) throws Exception {
        // A JWT is header.payload.signature. The payload is base64url without padding, which
        // Java's URL decoder accepts.
        String[] parts = jwt.split("\\.");
        JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), "UTF-8"))
                .getAsJsonObject();
        long now = System.currentTimeMillis() / 1000;
        // iat is 61 minutes ago (3660 s) and exp 1 minute ago (60 s): an hour's session already
        // over. Example: now = 1000000 gives iat 996340 and exp 999940. Other claims stay, and the
        // backend signs again so the signature still verifies.
        claims.addProperty("iat", now - 3660);
        claims.addProperty("exp", now - 60);
        return StubServer.shared().backend().sign(claims);
    }
}
