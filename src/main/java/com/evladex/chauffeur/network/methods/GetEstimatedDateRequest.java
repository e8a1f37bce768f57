/*
 * Asks the server for an estimated date for a trip from a pick-up point to a drop-off point,
 * starting at a given pick-up date. The constructor flattens both LatLng values into four
 * coordinates and formats the pick-up date with DateExtension.getDatetimeText. On a 2xx response,
 * the model's estimatedDate text is parsed back with DateExtension.getDate, and only the resulting
 * Date reaches the listener. Nothing is stored locally.
 */
package com.evladex.chauffeur.network.methods;

import android.content.Context;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.RequestResponseListener;
import com.evladex.chauffeur.model.EstimatedDateResponseModel;
import com.evladex.chauffeur.network.ApiHelper;
import com.evladex.chauffeur.network.RetrofitClient;
import com.evladex.chauffeur.network.WebRequestManager;
import com.evladex.chauffeur.utils.DateExtension;
import com.google.android.gms.maps.model.LatLng;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetEstimatedDateRequest extends BaseMethod {

    Call<EstimatedDateResponseModel> call;

    public GetEstimatedDateRequest(Context context, RequestResponseListener requestResponseListener, WebRequestManager.Method method, LatLng pickUpLatLng, LatLng dropOffLatLng, Date pickUpDate) {
        super(context, requestResponseListener);
        // The order is pick-up latitude, pick-up longitude, drop-off latitude, drop-off longitude,
        // then the formatted date. For example, pick-up (10.0, 20.0) and drop-off (11.0, 21.0) go
        // out as 10.0, 20.0, 11.0, 21.0.
        call = RetrofitClient.getClientApiService().getEstimatedDate(mDriver.id,
                pickUpLatLng.latitude, pickUpLatLng.longitude,
                dropOffLatLng.latitude, dropOffLatLng.longitude,
                DateExtension.getDatetimeText(pickUpDate), getDefaultHeaders());
    }

    public void execute() {
        execute(false);
    }

    @Override
    public void execute(boolean inBackground) {
        showDialog(R.string.estimate_date_in_progress);
        ApiHelper.enqueueWithRetry(call, 3, new Callback<EstimatedDateResponseModel>() {
            @Override
            public void onResponse(Call<EstimatedDateResponseModel> call, Response<EstimatedDateResponseModel> response) {

                if (response.isSuccessful()) {
                    EstimatedDateResponseModel estimatedDateResponseModel = response.body();
                    // The response model is unwrapped here, so the listener receives a
                    // java.util.Date rather than the text the server sent.
                    Date date = DateExtension.getDate(estimatedDateResponseModel.estimatedDate);
                    handleSuccessfulResponse(date);
                } else {
                    // Non-2xx status codes arrive here; network errors arrive in onFailure.
                    handleFailedResponse(response);
                }
            }

            @Override
            public void onFailure(Call<EstimatedDateResponseModel> call, Throwable t) {
              handleOnFailedCall(t);
            }
        });
    }
}
