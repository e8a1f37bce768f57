package com.evladex.driver.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.activities.MainActivity;
import com.evladex.chauffeur.activities.MainActivityTest;
import com.evladex.chauffeur.fragments.slideoutmenu.ChatFragment;
import com.evladex.chauffeur.fragments.slideoutmenu.ChatFragmentTest;
import com.evladex.chauffeur.utils.ChatManager;
import com.evladex.testing.Started;
import com.evladex.testing.Wait;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;


/**
 * The floating bubble: with the setting on, the app going to the background shows it; a new message shows on it,
 * and a tap on it opens the app on the chat; the app back in the foreground removes it.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsFloatingWidgetServiceTest {

    /** The process going to the background or back, as the system tells the app. */
    private static void process(Lifecycle.Event event) {
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).handleLifecycleEvent(event);
        // Idles the main looper so that observers of the process lifecycle run before the test
        // goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view with that id among those the service put on the screen, or null. */
    private static View shown(NotificationsFloatingWidgetService service, int id) {
        // Searches every window the service added; only a view that is actually shown counts, and
        // a hidden view reads as null.
        WindowManager manager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        for (View root : ((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews()) {
            View found = root.findViewById(id);
            if (found != null && found.isShown()) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void inTheBackgroundTheBubbleShowsNewMessagesAndOpensTheChat() throws Exception {
        MainActivity main = MainActivityTest.logInAndOpenMain();
        // The chat must be authenticated before a message from the office can reach the bubble.
        assertTrue(Wait.until(() -> ChatManager.getInstance().isAuthenticated(), 6));
        // The bubble draws over other apps, which needs the overlay permission granted here.
        ShadowSettings.setCanDrawOverlays(true);
        // Opening the settings screen shows the bubble switch, so its default can be checked.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_settings));
        shadowOf(Looper.getMainLooper()).idle();
        // the setting is on unless the driver turns it off
        assertTrue(((CompoundButton) main.findViewById(R.id.notifications_bubble_switch)).isChecked());
        // The process is resumed first, so that the stop below is a real move to the background.
        process(Lifecycle.Event.ON_RESUME);

        process(Lifecycle.Event.ON_STOP);
        // The move to the background starts the bubble service; it is built by hand from the
        // recorded intent.
        Intent start = Started.service(NotificationsFloatingWidgetService.class, 1);
        assertNotNull(start);
        NotificationsFloatingWidgetService bubble = Robolectric.buildService(NotificationsFloatingWidgetService.class, start).create().get();
        View view = shown(bubble, R.id.notifications_bubble_container);
        assertNotNull("the bubble is on the screen", view);

        // the office writes: the bubble tells of the new message
        ChatFragmentTest.officeSays("Call the office");
        assertTrue(Wait.until(() -> shown(bubble, R.id.notifications_bubble_icon_textview) != null, 6));
        assertEquals(main.getString(R.string.new_message_notification),
                ((TextView) shown(bubble, R.id.notifications_bubble_icon_textview)).getText().toString());

        // a tap opens the app on the chat, and the bubble goes
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Intent open = Started.activity(MainActivity.class, 1);
        assertNotNull(open);
        // The tap makes the service stop itself; onDestroy is then called by hand, because
        // Robolectric only records the stop.
        assertTrue(shadowOf(bubble).isStoppedBySelf());
        bubble.onDestroy();
        // The app reopens from the intent the tap started and lands on the chat fragment.
        MainActivity reopened = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(reopened.getSupportFragmentManager().findFragmentByTag(ChatFragment.TAG));

        // back in the foreground, the bubble service is stopped
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Empties the stopped-service queue, so the next entry read is the stop caused by the
        // return to the foreground.
        while (app.getNextStoppedService() != null) {
            // the services stopped so far
        }
        // ON_START brings the process back to the foreground.
        process(Lifecycle.Event.ON_START);
        assertEquals(NotificationsFloatingWidgetService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
    }
}
