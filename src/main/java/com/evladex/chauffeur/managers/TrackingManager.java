package com.evladex.chauffeur.managers;

import android.app.Activity;
import android.text.TextUtils;

import com.evladex.chauffeur.model.DriverV3;
import com.evladex.chauffeur.model.eventbus.BatchInitMessage;
import com.evladex.chauffeur.model.realm.DriverRepositoryV3;

import org.greenrobot.eventbus.EventBus;

public class TrackingManager {

    private static final String TAG = TrackingManager.class.getSimpleName();


    /*
     * Init the Batch tracker (not Batch user)
     * @param activity - from which it is called
     * */
    public static void initTrackers(Activity activity){
        //init Batch

        BatchManager.get().initBatch(activity);
    }

    /*
    *Config the Batch User tracker
    * */
    public static void configTrackes(){
        //Init Batch User

        DriverRepositoryV3 driverRepository = new DriverRepositoryV3();
        DriverV3 driver = driverRepository.getDriver();

        // The init message is posted only when a driver is stored and has a non-empty Batch key;
        // otherwise nothing is sent.
        if (driver!=null && !TextUtils.isEmpty(driver.getBatchKey())) {
            // Batch user setup happens wherever this message is received, not inside this method.
            EventBus.getDefault().post(new BatchInitMessage(driver.getBatchKey()));
        }

    }

    /*
    *Unregister from the Batch tracker
    * */
    public static void unregisterTrackers(){
        BatchManager.get().unregister();
    }


    /*
    *Sends the event to the Batch tracker
    * */
    public static void sendEvent( String action){
        // Sends the event with null details.
        BatchManager.get().sendBatchEvent(action, null);
    }

    public static void sendEvent( String action, String eventDetails){
        BatchManager.get().sendBatchEvent(action, eventDetails);
    }

    /*
    * Send the driver user attributes to the tracker
    * */
    public static void saveDriverAttributes(DriverV3 driver){
        BatchManager.get().saveDriverAttributes(driver);
    }

    public static void saveDriverStatusAttribute(int driverStatus){
        BatchManager.get().saveDriverStatusAttribute(driverStatus);
    }
}
