/*
 * Shows a notification for an assigned request and schedules a one-shot broadcast alarm that wakes
 * the device later. Both checks read the assigned requests from a RequestRepository backed by a
 * fresh DatabaseRealm. checkRidesStatus notifies for the first request, and
 * checkAndSetAlarmIfNeeded arms the alarm only when at least one request exists. The alarm targets
 * AffectedRideAlarmReceiver under a fixed request code with FLAG_UPDATE_CURRENT, so arming it
 * again replaces the pending alarm instead of adding a second one.
 */
package com.evladex.chauffeur.managers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.evladex.chauffeur.AppConstant;
import com.evladex.chauffeur.AppPreferences;
import com.evladex.chauffeur.notifications.NotificationsManager;
import com.evladex.chauffeur.receiver.AffectedRideAlarmReceiver;
import com.evladex.driver.data.models.Request;
import com.evladex.driver.data.repositories.impl.RequestRepository;
import com.evladex.driver.services.DatabaseRealm;

import java.util.Date;
import java.util.List;

public class AssignedRequestNotificationManager {
    private static final String TAG = "AssignedRequestNotificationManager";

    Context mContext;

    public AssignedRequestNotificationManager(Context context) {
        mContext = context;
    }

    public void checkRidesStatus() {
        final RequestRepository requestRepository = new RequestRepository(new DatabaseRealm());
        List<Request> assignedRequests = requestRepository.getAssignedRequests();
        if (assignedRequests != null && !assignedRequests.isEmpty()) {
            // The loop breaks after its first pass, so only the first request in the repository's
            // order gets a notification; a null or empty list shows nothing.
            for (Request request : assignedRequests) {//we only consider the request of next ride
                NotificationsManager notificationsManager = new NotificationsManager(mContext);
                notificationsManager.showRequestAssignedNotification(request.getId());
                break;
            }
        }
    }

    public void checkAndSetAlarmIfNeeded() {
        final RequestRepository requestRepository = new RequestRepository(new DatabaseRealm());
        List<Request> assignedRequests = requestRepository.getAssignedRequests();
        if (assignedRequests != null && !assignedRequests.isEmpty()) {
            startAlarm();
        }
    }

    /**
     * The trigger time is now plus the preference delay, e.g. a delay of 300000 ms fires five
     * minutes later; RTC_WAKEUP wakes the device at that wall-clock time.
     */
    public void startAlarm() {
        Intent intent = new Intent(mContext, AffectedRideAlarmReceiver.class);

        AlarmManager alarm = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        // From Android 6.0, setExactAndAllowWhileIdle lets the alarm fire during Doze; older
        // versions use set, which the system may deliver inexactly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarm.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP, new Date().getTime() +
                            new AppPreferences(mContext).getRequestTimeFrequencyForNotificationInMillis(),
                    PendingIntent.getBroadcast(mContext,
                            AppConstant.AFFECTED_RIDE_ALARM_REQUEST_ID, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT));
        } else {
            alarm.set(
                    AlarmManager.RTC_WAKEUP, new Date().getTime() +
                            new AppPreferences(mContext).getRequestTimeFrequencyForNotificationInMillis(),
                    PendingIntent.getBroadcast(mContext,
                            AppConstant.AFFECTED_RIDE_ALARM_REQUEST_ID, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT));
        }
    }
}
