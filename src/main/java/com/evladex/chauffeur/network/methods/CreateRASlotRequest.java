/*
 * Creates a regular agenda slot for the current driver, given by a day plus a start and end time,
 * and stores the slot the server returns. The constructor reads those three values into the call.
 * execute shows the saving dialog and enqueues the call through ApiHelper.enqueueWithRetry. A 2xx
 * body is written with storeOrUpdateRASlot and then reported to the listener; errors go to the
 * base class handlers.
 */
package com.evladex.chauffeur.network.methods;

import android.content.Context;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.RequestResponseListener;
import com.evladex.chauffeur.model.agenda.regular.RASlot;
import com.evladex.chauffeur.model.realm.RASlotRepository;
import com.evladex.chauffeur.network.ApiHelper;
import com.evladex.chauffeur.network.RetrofitClient;
import com.evladex.chauffeur.network.WebRequestManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateRASlotRequest extends BaseMethod {

    Call<RASlot> call;

    public CreateRASlotRequest(Context context, RequestResponseListener requestResponseListener, WebRequestManager.Method method, RASlot slot) {
        super(context, requestResponseListener);
        // Only day, start_time and end_time are sent, read at construction time; other fields of
        // the slot are not part of the request.
        call = RetrofitClient.getClientApiService().createRegularAgenda(mDriver.id, slot.day, slot.start_time, slot.end_time, getDefaultHeaders());
    }

    public void execute() {
        execute(false);
    }

    @Override
    public void execute(boolean inBackground) {
        showDialog(R.string.saving_slot);
        ApiHelper.enqueueWithRetry(call, 3, new Callback<RASlot>() {
            @Override
            public void onResponse(Call<RASlot> call, Response<RASlot> response) {

                if (response.isSuccessful()) {
                    // The server's returned slot, not the one passed in, is what gets stored and
                    // reported.
                    RASlot slot = response.body();
                    RASlotRepository repository = new RASlotRepository();
                    //update the db model
                    repository.storeOrUpdateRASlot(slot);
                    //notify the observer
                    handleSuccessfulResponse(slot);
                } else {
                   // Non-2xx status codes arrive here; transport errors arrive in onFailure.
                   handleFailedResponse(response);
                }
            }

            @Override
            public void onFailure(Call<RASlot> call, Throwable t) {
               handleOnFailedCall(t);
            }
        });
    }
}
