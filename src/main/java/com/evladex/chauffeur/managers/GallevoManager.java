/*
 * Wraps the `Gallevo` drive-tracking SDK. One shared instance sets the SDK up for the stored
 * driver, then starts and stops tracked drives so they match the states of the rides. `startRide`,
 * `stopRide`, `syncTrackingRides` and `disable` all return early until a `tryLogin` setup callback
 * reports success and sets `enabled`. `enabled`, `startedSetup`, the context and the preferences
 * are static fields shared by the whole class. Ride ids go to the SDK as decimal strings and are
 * read back as ints from the active drive's `trackingId`.
 */
package com.evladex.chauffeur.managers;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.evladex.chauffeur.AppPreferences;
import com.evladex.chauffeur.model.DriverV3;
import com.evladex.chauffeur.model.Ride;
import com.evladex.chauffeur.model.realm.DriverRepositoryV3;
import com.evladex.chauffeur.model.realm.RideRepository;
import com.evladex.chauffeur.providers.GallevoNotificationProvider;
import com.evladex.chauffeur.receiver.GallevoBroadcastReceiver;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.gallevo.sdk.ActiveDriveInfo;
import com.gallevo.sdk.Gallevo;
import com.gallevo.sdk.GallevoConfiguration;
import com.gallevo.sdk.GallevoDriveDetectionMode;
import com.gallevo.sdk.GallevoDriverAttributes;
import com.gallevo.sdk.GallevoOperationCallback;
import com.gallevo.sdk.GallevoOperationResult;

import java.util.ArrayList;

public class GallevoManager {

    private static final String TAG = GallevoManager.class.getSimpleName();

    private static GallevoManager sharedInstance;
    private static AppPreferences mPrefs;
    private static Context mContext;
    private static boolean enabled;
    private static boolean startedSetup;

    /**
     * The instance is created on the first call only. Later calls get the same object, and the
     * context they pass is ignored.
     */
    public static GallevoManager getSharedInstance(Context mContext) {

        if(sharedInstance == null) {
            sharedInstance = new GallevoManager(mContext);
        }
        return sharedInstance;

    }

    /**
     * Because the fields are static, construction resets `enabled` and `startedSetup` for the
     * whole class.
     */
    private GallevoManager(Context mContext) {

        this.mContext = mContext;
        this.enabled = false;
        this.startedSetup = false;
        mPrefs = new AppPreferences(mContext);
    }

    public void tryLogin() {
        tryLogin(false);
    }

    /**
     * Returns without acting when no SDK key is stored, when setup already succeeded, when the
     * user is not logged in, or when a setup is already running. Setup is asynchronous: `enabled`
     * becomes true only in the callback, so ride calls made right after this returns are ignored.
     * With `hasRides` true, the stored rides are synced once setup succeeds.
     */
    public void tryLogin(boolean hasRides) {

        if (TextUtils.isEmpty(mPrefs.getGallevoSdkKey()) || enabled) return;

        if ((!mPrefs.isLoggedIn() || startedSetup)) return;

        // Set before the asynchronous setup so that a second call made while it runs returns at
        // the check above.
        startedSetup = true;

        DriverRepositoryV3 driverRepository = new DriverRepositoryV3();
        DriverV3 driver = driverRepository.getDriver();
        // With no stored driver, startedSetup is cleared so a later call can try again.
        if (driver != null) {
            GallevoDriverAttributes driverAttributes = new GallevoDriverAttributes();

            driverAttributes.setFirstName(driver.first_name);
            driverAttributes.setLastName(driver.last_name);
            driverAttributes.setEmail(driver.email);
            String phoneNumber = getFormatedPhoneNumber(driver);
            // A driver without a phone number is set up without one.
            if (phoneNumber != null) {
                driverAttributes.setPhoneNumber(phoneNumber);
            }

            // The driver's numeric id, written as a string, becomes the SDK driver id, and the
            // detection mode is `AUTO_OFF`.
            GallevoConfiguration configuration = new GallevoConfiguration(mPrefs.getGallevoSdkKey(), String.valueOf(driver.id),
                    GallevoDriveDetectionMode.AUTO_OFF);

            configuration.setDriverAttributes(driverAttributes);

            Gallevo.setup(mContext, configuration, GallevoBroadcastReceiver.class, GallevoNotificationProvider.class,
                    new GallevoOperationCallback() {
                        @Override
                        public void onCompletion(GallevoOperationResult result) {
                            // Cleared on both success and failure, so that a failed setup can be
                            // retried by a later `tryLogin`.
                            startedSetup = false;

                            if (result.isSuccess()) {
                                enabled = true;
                                if(hasRides){
                                    RideRepository rideRepository = new RideRepository();
                                    ArrayList<Ride> rides = rideRepository.getRides();
                                    syncTrackingRides(rides);
                                }

                                Log.d(TAG, "onCompletion isSuccess");
                            } else {
                                enabled = false;
                                Log.d(TAG, "onCompletion isFailed");
                            }
                        }
                    });
        } else {
            startedSetup = false;
        }
    }

    /**
     * Makes the SDK's active drive match the ride list; `rides` must not be null. The active drive
     * is read once, so each ride is compared with the drive active on entry, not with one started
     * inside the loop. Example: the active drive is "7", ride 7 is not started and ride 9 is
     * started. Ride 7 marks the active drive as matched and then stops 7; ride 9 differs from 7,
     * so 7 is stopped and 9 is started.
     */
    public void syncTrackingRides(ArrayList<Ride> rides) {
        if (!enabled) return;

        ActiveDriveInfo activeDriverInfo = Gallevo.getActiveDriveInfo(mContext);

        boolean activeDriveIsUnmatched = true;

        for (Ride ride : rides) {

                // `trackingId` must be a decimal integer string, as `startRide` writes it; any
                // other value makes `Integer.parseInt` throw `NumberFormatException`.
                if (activeDriverInfo != null && Integer.parseInt(activeDriverInfo.trackingId) == ride.id) {
                    activeDriveIsUnmatched = false;
                }
                if (RideStatusManager.isRideStateStartedForGallevo(ride.state)) {

                if (activeDriverInfo == null) {
                    startRide(ride.id);
                } else if (Integer.parseInt(activeDriverInfo.trackingId) != ride.id) {
                    // Another drive is being tracked: switch to this ride
                    stopRide(Integer.parseInt(activeDriverInfo.trackingId));
                    startRide(ride.id);
                }

            } else if (activeDriverInfo != null && Integer.parseInt(activeDriverInfo.trackingId) == ride.id) {
                stopRide(ride.id);
            }
        }

        // A drive still running for an id that is absent from the list is stopped.
        if (activeDriverInfo != null && (activeDriveIsUnmatched || rides.isEmpty())) {
            stopRide(Integer.parseInt(activeDriverInfo.trackingId));
        }
    }

    /**
     * First parses the number with no default region, which accepts only numbers that start with
     * "+". Then it tries the "FR" region, and finally falls back to the raw string. Spaces are
     * removed from the result, so a national form "01 23 45 67 89" becomes "0123456789".
     */
    private String getFormatedPhoneNumber(DriverV3 driver) {

        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

        String formated = "";

        try {
            PhoneNumber phoneNumberProto = phoneUtil.parse(driver.phone_number, null);
            formated = phoneUtil.format(phoneNumberProto, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
        } catch (NumberParseException e) {
        }

        if (TextUtils.isEmpty(formated)) {
            try {
                PhoneNumber phoneNumberProto = phoneUtil.parse(driver.phone_number, "FR");
                formated = phoneUtil.format(phoneNumberProto, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
            } catch (NumberParseException e) {
                // When neither parse succeeds, the stored number is used unformatted, apart from
                // the space removal below.
                formated = driver.phone_number;
            }
        }

        // Stays null when both parses fail and the raw number is null.
        if (formated != null) {
            formated = formated.replace(" ", "");
        }

        return formated;

    }

    /**
     * Ignored until setup has succeeded. The ride id becomes the drive's tracking id, and the
     * result is only logged, with no retry.
     */
    public void startRide(int rideId) {

        if (!enabled) return;

        Gallevo.startDrive(mContext, String.valueOf(rideId), new GallevoOperationCallback() {
            @Override
            public void onCompletion(GallevoOperationResult result) {
                if (result.isSuccess()) {
                    Log.d(TAG, "started Drive");
                } else {
                    Log.d(TAG, "failed to start Drive");
                }
            }
        });
    }

    /**
     * Ignored until setup has succeeded. The result is only logged, so a failed stop leaves the
     * drive active until a later sync.
     */
    public void stopRide(int rideId) {

        if (!enabled) return;

        Gallevo.stopDrive(mContext, String.valueOf(rideId), new GallevoOperationCallback() {
            @Override
            public void onCompletion(GallevoOperationResult result) {
                if (result.isSuccess()) {
                    Log.d(TAG, "stopped Drive");
                } else {
                    Log.d(TAG, "failed to stop Drive");
                }
            }
        });
    }

    /**
     * `enabled` turns false only when teardown succeeds. If teardown fails, it stays true and the
     * ride methods keep acting. After a successful teardown, `tryLogin` can set the SDK up again.
     */
    public void disable() {

        if (!enabled) return;

        Gallevo.teardown(mContext, new GallevoOperationCallback() {
                    @Override
                    public void onCompletion(GallevoOperationResult result) {
                        if (result.isSuccess()) {
                            enabled = false;
                            Log.d(TAG, "Gallevo stopped");
                        } else {
                            Log.d(TAG, "couldn't stop Gallevo");
                        }
                    }
                }
        );
    }

    public boolean isEnabled() {
        return enabled;
    }

}
