/*
 * Covers two flows under a logged-in main screen and the stub server's state. In the first, the
 * status picker is tapped to pause. Once the server holds the pause, the break alarm is checked to
 * be due in 120 minutes, then fired to raise the popup and set the next alarm. The popup's yes
 * puts the driver back to available, cancels the alarm and finishes the popup. In the second, an
 * available driver's location service gets one fix and its fallback alarm then runs. That sets the
 * no-location reminder for fifteen minutes; firing it raises the popup, and a new fix clears it.
 */
package com.evladex.chauffeur.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evladex.chauffeur.AppJsonTags;
import com.evladex.chauffeur.R;
import com.evladex.chauffeur.activities.MainActivity;
import com.evladex.chauffeur.activities.MainActivityTest;
import com.evladex.chauffeur.activities.PopupActivity;
import com.evladex.chauffeur.model.DriverStatus;
import com.evladex.chauffeur.services.BackgroundLocationServiceTest;
import com.evladex.chauffeur.services.BackgroundLocationService;
import com.evladex.chauffeur.utils.DriverStatusManager;
import com.evladex.stubserver.ServerState;
import com.evladex.testing.Started;
import com.evladex.testing.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

/**
 * The driver's status from the toolbar's picker, and the on-break reminder it sets: the alarm the office's break
 * reminder frequency times, the popup it raises, and the popup's yes putting the driver back on duty; and the
 * reminder a driver on duty gets when no position comes.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderAlarmReceiverTest {

    /** Taps the picker's row for that status, as a finger does. */
    private static void pick(MainActivity main, int status) {
        // Opening the status container shows the picker dialog. Its list holds the statuses in the
        // order listed below: available, pause, unavailable.
        main.findViewById(R.id.driver_state_container).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Idles so the list lays out its rows before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = findList(picker.getWindow().getDecorView());
        // The row index is the status's place in that order; pause gives 1.
        int position = Arrays.asList(DriverStatus.AVAILABLE, DriverStatus.PAUSE, DriverStatus.UNAVAILABLE).indexOf(status);
        View row = list.getChildAt(position);
        // A point inside the row, one pixel from its left edge and halfway down.
        float x = row.getLeft() + 1, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and then an up 50 ms later at the same point form a tap that goes through the
        // list's own touch handling, rather than a performClick on the row.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Depth-first search of the view tree for the first RecyclerView. Returns null if there is
     * none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aBreakTakenInThePickerIsRemindedUntilTheDriverGoesBackOnDuty() throws Exception {
        MainActivity main = MainActivityTest.logInAndOpenMain();
        pick(main, DriverStatus.PAUSE);
        // The server must hold the pause before the alarm is looked for.
        assertTrue(Wait.until(() -> ServerState.driver(11).get("status").getAsInt() == DriverStatus.PAUSE, 6));
        assertTrue(Wait.until(() -> Started.alarm(DriverOnBreakReminderAlarmReceiver.class) != null, 6));
        ScheduledAlarm alarm = Started.alarm(DriverOnBreakReminderAlarmReceiver.class);
        // the office reminds every 120 minutes
        assertEquals(120 * 60_000, alarm.triggerAtTime - System.currentTimeMillis(), 5_000);

        alarm.operation.send();
        Intent popup = Started.activity(PopupActivity.class, 10);
        assertNotNull(popup);
        assertEquals(PopupActivity.DRIVER_ON_BREAK_REMINDER_EVENT, popup.getIntExtra(AppJsonTags.EVENT_TYPE_TAG, 0));
        // Firing the alarm sets the next one, so the reminder repeats until the break ends.
        assertNotNull("the next reminder is set", Started.alarm(DriverOnBreakReminderAlarmReceiver.class));

        // yes: back on duty, and no more reminders
        PopupActivity activity = Robolectric.buildActivity(PopupActivity.class, popup).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Wait.until(() -> ServerState.driver(11).get("status").getAsInt() == DriverStatus.AVAILABLE, 6));
        assertNull(Started.alarm(DriverOnBreakReminderAlarmReceiver.class));
        // Answering yes also closes the popup.
        assertTrue(activity.isFinishing());
    }

    /** A GPS fix, a few seconds after the previous one. */
    private static void fix(double lat) {
        // The longitude stays fixed; only the latitude changes between fixes.
        BackgroundLocationServiceTest.fix(lat, 2.3522);
    }

    @Test
    public void aMinuteOnDutyWithoutAFixRemindsTheDriverOfLocationTracking() throws Exception {
        MainActivity main = MainActivityTest.logInAndOpenMain();
        DriverStatusManager.getInstance().updateDriverStatus(main, new DriverStatus(main, DriverStatus.AVAILABLE));
        Intent start = Started.service(BackgroundLocationService.class, 10);
        // Built from the start intent the status change sent, so the service runs the start the
        // app asked for.
        BackgroundLocationService tracking = Robolectric.buildService(BackgroundLocationService.class, start).create().startCommand(0, 1).get();
        try {
            fix(48.8566);
            // no fix for a minute: the tracking's fallback alarm comes instead
            ScheduledAlarm fallback = Started.alarm(BackgroundLocationService.class);
            assertNotNull(fallback);
            assertNull(Started.alarm(DriverNoLocationTrackingReminderAlarmReceiver.class));
            fallback.operation.send();
            // Delivers the start intent the fallback alarm sent, as the system would. Start id 2
            // follows the first start's 1.
            tracking.onStartCommand(Started.service(BackgroundLocationService.class, 1), 0, 2);
            ScheduledAlarm reminder = Started.alarm(DriverNoLocationTrackingReminderAlarmReceiver.class);
            assertNotNull(reminder);
            // the office's 15 minutes without a position
            assertEquals(15 * 60_000, reminder.triggerAtTime - System.currentTimeMillis(), 5_000);
            reminder.operation.send();
            Intent popup = Started.activity(PopupActivity.class, 10);
            assertNotNull(popup);
            assertEquals(PopupActivity.DRIVER_NO_LOCATION_TRACKING_REMINDER_EVENT, popup.getIntExtra(AppJsonTags.EVENT_TYPE_TAG, 0));

            // a fix again clears the reminder
            fix(48.8600);
            // A fix after the reminder cancels its alarm.
            assertNull(Started.alarm(DriverNoLocationTrackingReminderAlarmReceiver.class));
        } finally {
            tracking.onDestroy();
        }
    }
}
