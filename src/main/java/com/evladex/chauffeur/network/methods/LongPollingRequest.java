/*
 * Sends one long-polling request that reports the driver's position, speed, vehicle and current
 * ride state, and turns the first item of the reply into a push notification. Unlike the other
 * request classes, it builds its call in execute, so each run reads the driver, current ride,
 * stored requests and last sent location as they are at that moment. The last location that was
 * sent successfully is kept as a sticky EventBus event, and the next request reads it to derive
 * speed and accuracy.
 */
package com.evladex.chauffeur.network.methods;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.evladex.chauffeur.AppPreferences;
import com.evladex.chauffeur.listeners.RequestResponseListener;
import com.evladex.chauffeur.model.NotificationModel;
import com.evladex.chauffeur.model.Ride;
import com.evladex.chauffeur.model.VehicleType;
import com.evladex.chauffeur.model.eventbus.LastSentDriverLocationMessage;
import com.evladex.chauffeur.network.ApiHelper;
import com.evladex.chauffeur.network.RetrofitClient;
import com.evladex.chauffeur.network.WebRequestManager;
import com.evladex.chauffeur.notifications.NotificationsManager;
import com.evladex.chauffeur.services.LongPollingService;
import com.evladex.chauffeur.utils.RideUtils;
import com.evladex.driver.data.repositories.impl.RequestRepository;
import com.evladex.driver.helpers.RequestUtils;
import com.evladex.driver.services.DatabaseRealm;
import com.google.gson.JsonArray;

import java.util.ArrayList;

import org.apache.http.ParseException;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LongPollingRequest extends BaseMethod {

    private static final String TAG = "LongPollingRequest";

    Call<JsonArray> call;
    Location mLocation;
    int mState;
    float mTraveledDistance;

    /**
     * location may be null, in which case no coordinates, speed or accuracy are sent.
     * traveledDistance is divided by the seconds since the last sent location to get the speed.
     */
    public LongPollingRequest(Context context, RequestResponseListener listener, WebRequestManager.Method method, Location location, int state, float traveledDistance) {
        // Always passes true for silent.
        super(context, listener, true);

        mLocation = location;
        mState    = state;
        mTraveledDistance = traveledDistance;
    }

    /**
     * Sends the state only, with no location and a traveled distance of zero.
     */
    public LongPollingRequest(Context context, RequestResponseListener listener, WebRequestManager.Method method, int state) {
        this(context, listener, method, null, state, 0);
    }

    public void execute() {
        execute(false);
    }

    @Override
    public void execute(boolean newProgressDialog) {

        // Without a driver nothing is sent, and the listener gets a failed response with a null
        // response.
        if (mDriver == null) {
            handleFailedResponse(null);
            return;
        }

        // These are boxed so they can stay null when no location or speed is known.
        Double latitude  = null;
        Double longitude = null;
        Float  speed     = null;
        Float  accuracy  = null;

        if (mLocation != null) {
            latitude  = mLocation.getLatitude();
            longitude = mLocation.getLongitude();

            float speedInMetersPerSecond = calculateSpeedFromDistance();

            // Less than a second since the last sent location with zero distance gives 0/0, which
            // is NaN; in that case both speed and accuracy stay null. Otherwise accuracy is sent
            // along with speed.
            if (!Float.isNaN(speedInMetersPerSecond)) {
                speed    = speedInMetersPerSecond;
                accuracy = calculateAccuracyFromLastSentLocation();
            }
        }

        Ride ride = new RideUtils(mContext).getCurrentRide();

        String office_id   = null;
        String vehicle_id  = null;

        if (mDriver != null) {
            if (!TextUtils.isEmpty(String.valueOf(mDriver.getSaasOfficeId() ))) {
                office_id = String.valueOf(mDriver.getSaasOfficeId());
            }

            if (mDriver.vehicle != null) {
                vehicle_id  = String.valueOf(mDriver.vehicle.id);
            }
        }

        String ride_state = null;
        String rideVehicleTypeId = null;

        if (ride != null) {
            ride_state   = ride.state;

            if (ride.vehicle_type != null) {
                rideVehicleTypeId = String.valueOf(ride.vehicle_type.id);
            }
        }

        ArrayList<Integer> primaryVehicleTypeIds = new ArrayList<>();
        ArrayList<Integer> secondaryVehicleTypeIds = new ArrayList<>();

        if (mDriver.vehicle != null) {
            if (mDriver.vehicle.primaryVehicleTypes != null) {
                for (VehicleType vehicleType : mDriver.vehicle.primaryVehicleTypes) {
                    primaryVehicleTypeIds.add(vehicleType.id);
                }
            }

            if (mDriver.vehicle.secondaryVehicleTypes != null) {
                for (VehicleType vehicleType : mDriver.vehicle.secondaryVehicleTypes) {
                    secondaryVehicleTypeIds.add(vehicleType.id);
                }
            }
        }

        // The value RequestUtils.getFirstStarted returns over all requests in the local database
        // is sent as last_request_created.
        Long last_request_created = RequestUtils.getFirstStarted(new RequestRepository(new DatabaseRealm()).findAll());

        // mState is sent as given. The timeout comes from LongPollingService, and the JWT is sent
        // with a "Bearer " prefix next to the long-polling headers.
        call = RetrofitClient.getLongPollingApiService().longPolling(
            mDriver.id,
            LongPollingService.getLongPollingTimeOut(mContext),
            latitude,
            longitude,
            speed,
            accuracy,
            vehicle_id,
            rideVehicleTypeId,
            last_request_created,
            ride_state,
            mState,
            office_id,
            primaryVehicleTypeIds,
            secondaryVehicleTypeIds,
            "Bearer " + new AppPreferences(mContext).getJwt(),
            getLonPollingHeaders()
        );

        ApiHelper.enqueueWithRetry(call, 3, new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                if (response.isSuccessful()) {
                    if (mLocation != null) {
                        // The location is posted only after a 2xx, so it is the last one the
                        // server accepted. postSticky replaces the earlier sticky event of this
                        // type, and the next request measures speed from it.
                        EventBus.getDefault().postSticky(new LastSentDriverLocationMessage(mLocation));
                    }

                    if (response.body() != null) {
                        try {
                            JSONArray jsonArray = new JSONArray(response.body().toString());
                            // Only the first element is used. An empty array makes getJSONObject
                            // throw a JSONException, which is printed, and success is still
                            // reported.
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            NotificationModel model = new NotificationModel();
                            model = NotificationModel.create(jsonObject.toString());
                            // When the model has no uuid, its content is passed to handlePush
                            // instead of the model itself.
                            new NotificationsManager(mContext).handlePush(TextUtils.isEmpty(model.uuid) ? model.content : model);
                        } catch (ParseException | JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The listener gets the whole Response, not the parsed notification.
                    handleSuccessfulResponse(response);
                } else {
                    handleFailedResponse(response);
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                handleOnFailedCall(t);
            }
        });
    }

    /**
     * Divides mTraveledDistance by the whole seconds between this location and the last sent one,
     * with the millisecond gap truncated: 150 over 10500 ms gives 10 s and a speed of 15. With no
     * sticky location it returns 0.
     */
    private float calculateSpeedFromDistance() {
        float speed = 0;
        LastSentDriverLocationMessage stickyEvent = EventBus.getDefault().getStickyEvent(LastSentDriverLocationMessage.class);

        if (stickyEvent != null && stickyEvent.location != null) {
            try {
                long seconds = (mLocation.getTime() - stickyEvent.location.getTime()) / 1000;
                speed = mTraveledDistance/seconds;
            } catch (Exception e) {
            }
        }

        return speed;
    }

    /**
     * Averages the accuracies of the last sent location and the current one, so 10 and 20 give 15.
     * With no last sent location it returns 0.
     */
    private float calculateAccuracyFromLastSentLocation() {
        float accuracy = 0;
        LastSentDriverLocationMessage stickyEvent = EventBus.getDefault().getStickyEvent(LastSentDriverLocationMessage.class);

        if (stickyEvent != null && stickyEvent.location != null) {
           accuracy = (stickyEvent.location.getAccuracy() + mLocation.getAccuracy()) / 2;
        }

        return accuracy;
    }

}
