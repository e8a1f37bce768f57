/*
 * Builds the app's notifications: the driver-status foreground notification, two location-problem
 * notices and two fixed drive-detection notices. Every public builder first registers the
 * Foreground and Location channels, then builds on one of them. Status notifications go through
 * setStatusNotification, which turns -1 into the current status code and the code into text and
 * icon via DriverStatus, then buildNotification, which reads the stored driver for the title. All
 * status builds share one static builder, so options set by one call stay for later calls unless
 * overwritten.
 */
package com.evladex.chauffeur.providers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.evladex.chauffeur.AppJsonTags;
import com.evladex.chauffeur.R;
import com.evladex.chauffeur.activities.MainActivity;
import com.evladex.chauffeur.model.DriverStatus;
import com.evladex.chauffeur.model.realm.DriverRepositoryV3;
import com.evladex.chauffeur.utils.DriverStatusManager;
import com.evladex.driver.views.activities.LoginActivity;
import com.gallevo.sdk.GallevoLocationSettingsResult;

public class NotificationUtility {

    /**
     * Channel for location problems, created with default importance and a badge.
     */
    private static final String LOCATION_CHANNEL_KEY = "Location";

    /**
     * Channel for the status and drive notifications, created with high importance and no badge.
     */
    private static final String FOREGROUND_CHANNEL_KEY = "Foreground";
    /**
     * Shared with the Gallevo provider so both post to the same foreground notification slot.
     */
    public static final int FOREGROUND_MODE_NOTIFICATION_ID = 15701;
    /**
     * Ids for posting the two location notices; they differ from each other and from 15701, so
     * none replaces another.
     */
    public static final int LOCATION_DISABLED_NOTIFICATION_ID = 99;
    public static final int LOCATION_PERMISSION_DENIED_NOTIFICATION_ID = 100;

    /**
     * Created on the first status build with that call's Context and reused after; for example
     * after a silent build, a later non-silent one still carries setDefaults(0) and minimum
     * priority.
     */
    private static NotificationCompat.Builder mBuilder = null;

    /**
     * Sets icons, category and a tap that opens system location settings, with no title or text
     * set here; it posts to the Location channel at maximum priority.
     */
    public static Notification createLocationPermissionDeniedNotification(Context context) {
        createNotificationChannels(context);
        Intent locationSettingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        PendingIntent contentIntent = PendingIntent.getActivity(context.getApplicationContext(),
                0, locationSettingsIntent, 0);
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext(),
                LOCATION_CHANNEL_KEY)
                .setSmallIcon(R.drawable.ic_launcher)
                .setPriority(Notification.PRIORITY_MAX)
                .setLargeIcon(Bitmap.createScaledBitmap(icon, 128, 128, false))
                .setCategory("err")
                .setContentIntent(contentIntent);

        return builder.build();
    }

    /**
     * Passing -1 makes the status be looked up at build time.
     */
    public static Notification getForegroundNotification(Context context) {
        return setStatusNotification(context, -1);
    }

    /**
     * Same, but isSilent true mutes alerts and drops priority to minimum.
     */
    public static Notification getForegroundNotification(Context context, boolean isSilent) {
        return setStatusNotification(context, -1, isSilent);
    }

    private static Notification setStatusNotification(Context context, int driverStatusCode) {
        return setStatusNotification(context, driverStatusCode, false);
    }

    /**
     * For example, -1 is replaced by the current code, say 3, and DriverStatus(context, 3)
     * supplies the display name and drawable passed on; a code other than -1 skips the lookup.
     */
    private static Notification setStatusNotification(Context context, int driverStatusCode, boolean isSilent) {
        // -1 means: use the driver's current status
        if (driverStatusCode == -1) {
            driverStatusCode = DriverStatusManager.getInstance().getCurrentDriverStatus(context).code;
        }
        DriverStatus status = new DriverStatus(context, driverStatusCode);

        return buildNotification(context, status.name, MainActivity.class, status.drawableRes, isSilent);
    }

    /**
     * The message is the you_are format string with the status name inserted. The title is empty
     * with no stored driver, the app name when the driver's office name is empty, and the driver's
     * display name otherwise.
     */
    private static Notification buildNotification(Context context, String statusDesc, Class<?> activityClass, int icon, boolean isSilent) {
        createNotificationChannels(context);
        String message = String.format(context.getString(R.string.you_are), statusDesc);
        String title;
        // Each new DriverRepositoryV3 reads the driver again, so up to three reads happen here.
        if (new DriverRepositoryV3().getDriver() != null) {
            title = TextUtils.isEmpty(new DriverRepositoryV3().getDriver().getSaasOfficeName()) ?
                    context.getString(R.string.app_name) :
                    new DriverRepositoryV3().getDriver().getDisplayName();
        } else {
            title = "";
        }

        Intent notificationIntent = null;
        // The only caller in this class passes MainActivity.class, so the empty-intent branch is
        // not reached from here.
        if (activityClass != null) {
            notificationIntent = new Intent(context, activityClass);
        } else {
            notificationIntent = new Intent();
        }

        if (mBuilder == null) {
            mBuilder = new NotificationCompat.Builder(context, FOREGROUND_CHANNEL_KEY);

        }

        // These extras reach the activity when the notification is tapped.
        notificationIntent.putExtra(AppJsonTags.EVENT_TYPE_TAG, 1);
        notificationIntent.putExtra(AppJsonTags.TITLE_TAG, title);
        notificationIntent.putExtra(AppJsonTags.MESSAGE_TAG, message);
        notificationIntent.putExtra(AppJsonTags.ID_TAG, 0);
        // Request code 0 with FLAG_UPDATE_CURRENT updates the extras of the one existing
        // PendingIntent on each build, so a tap carries the latest title and message.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);


        // Tapping dismisses the notification because of setAutoCancel.
        mBuilder.setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setCategory("service")
                .setStyle(new NotificationCompat.InboxStyle());

        // Applied only when silent and never undone, because mBuilder is shared.
        if (isSilent) {
            mBuilder.setDefaults(0); //Do not alert the user
            mBuilder.setPriority(NotificationCompat.PRIORITY_MIN);
        }

        return mBuilder.build();
    }

    /**
     * Built like the permission-denied notice: Location channel, maximum priority, tap to location
     * settings, no title or text.
     */
    public static Notification createLocationSettingDisabledNotification(Context context, GallevoLocationSettingsResult locationSettingsStatus) {
        createNotificationChannels(context);
        Intent locationSettingIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        PendingIntent contentIntent = PendingIntent.getActivity(context.getApplicationContext(), 0,
                locationSettingIntent, 0);
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext(),
                LOCATION_CHANNEL_KEY)
                .setSmallIcon(R.drawable.ic_launcher)
                .setPriority(Notification.PRIORITY_MAX)
                .setLargeIcon(Bitmap.createScaledBitmap(icon, 128, 128, false))
                .setContentIntent(contentIntent)
                .setCategory("err");

        return builder.build();
    }

    /**
     * Fixed text on the Foreground channel with no alerts and minimum priority; it has no tap
     * action.
     */
    public static Notification createMaybeInDriveNotification(Context context) {
        createNotificationChannels(context);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, FOREGROUND_CHANNEL_KEY)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle("Gallevo")
                .setDefaults(0) // Do not alert the user.
                .setPriority(Notification.PRIORITY_MIN)
                .setCategory("service")
                .setContentText("Detecting possible drive.");
        return builder.build();
    }

    /**
     * Like the maybe-in-drive notice but without muting or a priority change.
     */
    public static Notification createInDriveNotification(Context context) {
        createNotificationChannels(context);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, FOREGROUND_CHANNEL_KEY)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle("Gallevo")
                .setCategory("service")
                .setContentText("Drive started.");
        return builder.build();
    }

    /**
     * Channels exist only on Android 8 and above; below that the builders ignore the channel id.
     * Calling again with an existing id does not reset the user's settings for that channel.
     */
    private static void createNotificationChannels(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            NotificationChannel foregroundChannel = new NotificationChannel(FOREGROUND_CHANNEL_KEY,
                    "Driver trip tracking", NotificationManager.IMPORTANCE_HIGH);
            foregroundChannel.setShowBadge(false);
            manager.createNotificationChannel(foregroundChannel);

            NotificationChannel noticeChannel = new NotificationChannel(LOCATION_CHANNEL_KEY,
                    "Problems", NotificationManager.IMPORTANCE_DEFAULT);
            noticeChannel.setShowBadge(true);
            manager.createNotificationChannel(noticeChannel);
        }
    }

    /**
     * Builds a tap intent that opens LoginActivity, reusing it if it is already on top of its
     * task.
     */
    private static PendingIntent getNotificationClickIntent(Context context) {
        Intent retryIntent = new Intent(context.getApplicationContext(),
                LoginActivity.class);
        retryIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return PendingIntent.getActivity(context.getApplicationContext(), 0,
                retryIntent, 0);
    }
}
