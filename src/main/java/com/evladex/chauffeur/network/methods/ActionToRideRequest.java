/*
 * Sends the driver's chosen action on one ride request to the server and applies the local effects
 * of a successful reply. The constructors store the action code, request id and optional messages.
 * `execute` shows a dialog, builds the call from those fields plus the trip-price choice and force
 * flag, and enqueues it through `ApiHelper` with a retry count of 3. A successful reply starts or
 * stops the `GallevoManager` ride for START and FINISH actions. It then parses, stores and records
 * the returned rides, re-checks the assigned-request alarm, and hands the matching ride to the
 * listener. Error replies and transport failures go to the inherited failure handlers.
 */
package com.evladex.chauffeur.network.methods;

import android.content.Context;
import android.text.TextUtils;

import com.evladex.chauffeur.listeners.RequestResponseListener;
import com.evladex.chauffeur.managers.AssignedRequestNotificationManager;
import com.evladex.chauffeur.managers.RideActionType;
import com.evladex.chauffeur.managers.GallevoManager;
import com.evladex.chauffeur.model.Ride;
import com.evladex.chauffeur.model.realm.RideRepository;
import com.evladex.chauffeur.network.ApiHelper;
import com.evladex.chauffeur.network.RetrofitClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActionToRideRequest extends BaseMethod {

    /**
     * Id of the ride request being acted on, sent to the server and used to find the matching ride
     * in the reply.
     */
    private int mRequestId;
    private String cancelMessage;
    private String selectedAvailableActionMessage;
    /**
     * Action code compared against `RideActionType` values to decide whether `GallevoManager`
     * starts or stops a ride.
     */
    private int mDriverAction;
    /**
     * Rebuilt on every `execute` call, so each run enqueues a fresh call.
     */
    Call<ArrayList<Ride>> call;

    public ActionToRideRequest(Context context, RequestResponseListener responseListener,
                               int value, int requestId, String message) {
        // Neither a cancel message nor the silent flag is set on this path.
        this(context, responseListener, value, requestId, null, false, message);
    }

    public ActionToRideRequest(Context context, RequestResponseListener responseListener,
                               int value, int requestId, String cancelMessage, String message) {
        // Keeps the dialog non-silent, like the other public constructor.
        this(context, responseListener, value, requestId, cancelMessage, false,message);
    }


    /**
     * @param context                        Context
     * @param responseListener               ResponseListener
     */

    private ActionToRideRequest(Context context, RequestResponseListener responseListener,
                                int value, int requestId, String cancelMessage, boolean silent, String message) {
        // Both public constructors pass `silent` as false, so only this private path could set it.
        super(context, responseListener, silent);
        this.mDriverAction = value;
        this.mRequestId = requestId;
        this.cancelMessage = cancelMessage;
        this.selectedAvailableActionMessage = message;
    }

    public void execute() {
        // Runs without forcing and without a trip-price choice, so both the price and force values
        // are sent as null.
        execute(false);
    }

    @Override
    public void execute(boolean force) {
        execute(force, null);
    }

    @Override
    public void execute(boolean force, Boolean applyTripPrice) {

        showDialog();

        // Null stays null so the parameter can be left out. For example, `TRUE` becomes "true" and
        // null stays null.
        String applyTripPriceString = applyTripPrice == null ? null : String.valueOf(applyTripPrice);

        String mForceAction = null;
        // Forces when the caller asks or when the inherited `forceAction` field is `TRUE`.
        // Otherwise `mForceAction` stays null and no force value is sent.
        if (force || (forceAction != null && forceAction)) {
            mForceAction = String.valueOf(true);
        }

        // The boolean argument is true only when no trip-price choice was given. An empty action
        // message is sent as null rather than as an empty string.
        call = RetrofitClient.getClientApiService().actionToRequest(mDriver.id, mRequestId, mDriverAction, (applyTripPrice == null), cancelMessage, TextUtils.isEmpty(selectedAvailableActionMessage) ? null : selectedAvailableActionMessage, applyTripPriceString, mForceAction, getDefaultHeaders());

        ApiHelper.enqueueWithRetry(call, 3, new Callback<ArrayList<Ride>>() {
            @Override
            public void onResponse(Call<ArrayList<Ride>> call, Response<ArrayList<Ride>> response) {
                if (response.isSuccessful()) {
                    Ride currentRide = null;
                    // This runs before the body is checked, so the trip is started or stopped on
                    // any successful reply, even one with an empty body.
                    if (mDriverAction == RideActionType.START.getValue()) {
                        //Start gallevo trip
                        GallevoManager.getSharedInstance(mContext).startRide(mRequestId);
                    } else if (mDriverAction == RideActionType.FINISH.getValue()) {
                        //Stop gallevo trip
                        GallevoManager.getSharedInstance(mContext).stopRide(mRequestId);
                    }

                    ArrayList<Ride> rideToBeStored = response.body();
                    if (rideToBeStored != null && !rideToBeStored.isEmpty()) {
                        for (Ride ride : rideToBeStored) {
                            // Dates are parsed before storing so the repository and prefs see the
                            // parsed values.
                            ride.parseDatetime();
                        }
                        RideRepository rideRepository = new RideRepository();
                        rideRepository.storeOrUpdateRides(rideToBeStored);
                        // Clears stale upload status only for the rides just returned.
                        mPrefs.removeOldUploadStatusForRides(rideToBeStored);

                        mPrefs.setRideType(rideToBeStored);
                        //Trigger availableTrips check once the action is completed
                        AssignedRequestNotificationManager assignedRequestNotificationManager = new AssignedRequestNotificationManager(mContext);
                        assignedRequestNotificationManager.checkAndSetAlarmIfNeeded();


                        //Get the current ride from the response to notify the listeners.
                        for (Ride ride : rideToBeStored) {
                            // No `break`, so the last ride with this id wins. If none matches,
                            // `currentRide` stays null and null is passed on.
                            if (ride.id == mRequestId) {
                                currentRide = ride;
                            }
                        }

                        handleSuccessfulResponse(currentRide, mDriverAction);
                    } else {
                        // With a null or empty body, the raw response goes to the listener instead
                        // of a ride.
                        handleSuccessfulResponse(response, mDriverAction);
                    }
                } else {
                    handleFailedResponse(response);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Ride>> call, Throwable t) {
                handleOnFailedCall(t);
            }
        });
    }
}
