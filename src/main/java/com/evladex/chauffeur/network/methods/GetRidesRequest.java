/*
 * Downloads all of the driver's rides and brings local state in line with them. The rides are
 * stored, per-ride preferences are updated, the assigned-request alarm is checked and tracking is
 * synced, and only then is the listener told. A reply with no body clears the stored rides
 * instead. The call is built in the constructor; execute shows the progress message and enqueues
 * it.
 */
package com.evladex.chauffeur.network.methods;

import android.content.Context;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.RequestResponseListener;
import com.evladex.chauffeur.managers.AssignedRequestNotificationManager;
import com.evladex.chauffeur.managers.GallevoManager;
import com.evladex.chauffeur.model.Ride;
import com.evladex.chauffeur.model.realm.RideRepository;
import com.evladex.chauffeur.network.ApiHelper;
import com.evladex.chauffeur.network.RetrofitClient;
import com.evladex.chauffeur.network.WebRequestManager;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetRidesRequest extends BaseMethod {

  Call<ArrayList<Ride>> call;

  public GetRidesRequest(Context context,
      RequestResponseListener listener,
      WebRequestManager.Method method,
      int messageResource, boolean silent) {
    super(context, listener, silent);

    // A value of 0 means no message was given, so R.string.loading_message is used.
    if (messageResource != 0) {
      mMessageResource = messageResource;
    } else {
      mMessageResource = R.string.loading_message;
    }

    call = RetrofitClient.getClientApiService().getRides(mDriver.id, getDefaultHeaders());

  }

  public void execute() {
    execute(false);
  }

  @Override
  public void execute(boolean newProgressDialog) {
    showDialog();

    ApiHelper.enqueueWithRetry(call, 3, new Callback<ArrayList<Ride>>() {

      @Override
      public void onResponse(Call<ArrayList<Ride>> call, Response<ArrayList<Ride>> response) {
        if (response.isSuccessful()) {
          try {
            ArrayList<Ride> rides = response.body();

            if (rides != null) {
              for (Ride ride : rides) {
                // Each ride's date-time is parsed before storing, so the saved rides and the later
                // steps see parsed values.
                ride.parseDatetime();
              }

              new RideRepository().storeOrUpdateRides(rides);
              // These preference steps take the same list and run after the rides are stored,
              // before the listener is told.
              mPrefs.removeOldUploadStatusForRides(rides);
              mPrefs.setRideType(rides);

              // Check for assigned requests
              AssignedRequestNotificationManager manager = new AssignedRequestNotificationManager(
                  mContext);
              manager.checkAndSetAlarmIfNeeded();

              GallevoManager.getSharedInstance(mContext).syncTrackingRides(rides);

              handleSuccessfulResponse(rides);
            } else {
              // A null body clears every stored ride and still counts as success, with null passed
              // to the listener.
              new RideRepository().clearRides();
              handleSuccessfulResponse(null);
            }
          } catch (JsonSyntaxException e) {
            e.printStackTrace();
            handleFailedResponse(response);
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

  /**
   * Reads the asset file test_delivery.json whole into a UTF-8 string, sizing the buffer from
   * InputStream.available(). On IOException it prints the trace and returns null.
   */
  public String loadJSONFromAsset() {
    String json = null;
    try {
      InputStream is = mContext.getAssets().open("test_delivery.json");
      int size = is.available();
      byte[] buffer = new byte[size];
      is.read(buffer);
      is.close();
      json = new String(buffer, "UTF-8");
    } catch (IOException ex) {
      ex.printStackTrace();
      return null;
    }
    return json;
  }

}
