package com.evladex.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/**
 * The activities and services the app started (as Robolectric records them), waited for while the main looper runs.
 */
public final class Started {

    private Started() {
    }

    /** The next activity of that class the app starts within the time, the others started meanwhile skipped; or null. */
    public static Intent activity(Class<?> type, long seconds) throws InterruptedException {
        // Each started activity is read off Robolectric's record, so skipped ones are lost to
        // later calls.
        return next(type, seconds, false);
    }

    /** The next service of that class the app started within the time, or null. */
    public static Intent service(Class<?> type, long seconds) throws InterruptedException {
        return next(type, seconds, true);
    }

    /** The alarm set to start that receiver or service, or null. */
    public static ScheduledAlarm alarm(Class<?> target) {
        AlarmManager manager = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        for (ScheduledAlarm alarm : shadowOf(manager).getScheduledAlarms()) {
            // The operation is null for alarms set without a PendingIntent.
            Intent intent = alarm.operation == null ? null : shadowOf(alarm.operation).getSavedIntent();
            // Returns the first alarm whose explicit component is the target. Implicit intents
            // never match.
            if (intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(target.getName())) {
                return alarm;
            }
        }
        return null;
    }

    private static Intent next(Class<?> type, long seconds, boolean service) throws InterruptedException {
        // The time is counted in whole seconds; for example, 5 gives 5000 ms.
        long end = System.currentTimeMillis() + seconds * 1000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent;
            // This drains every intent recorded so far. Each one read is removed, whether it
            // matches or not.
            while ((intent = service ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()
                    : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                    return intent;
                }
            }
            // The pause lets answers arrive from other threads before the next idle.
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return null;
    }
}
