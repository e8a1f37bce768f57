/*
 * Updates an existing custom agenda slot on the server and stores the slot the server sends back.
 * The constructor reads the slot's id, start and end into the call. execute shows the saving
 * dialog and enqueues the call through ApiHelper.enqueueWithRetry. On success the returned CASlot
 * is written with storeOrUpdateCASlot, so the local copy takes the server's version before the
 * listener is told.
 */
package com.evladex.chauffeur.network.methods;

import android.content.Context;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.RequestResponseListener;
import com.evladex.chauffeur.model.agenda.custom.CASlot;
import com.evladex.chauffeur.model.realm.CASlotRepository;
import com.evladex.chauffeur.network.ApiHelper;
import com.evladex.chauffeur.network.RetrofitClient;
import com.evladex.chauffeur.network.WebRequestManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditCASlotRequest extends BaseMethod {

    Call<CASlot> call;

    public EditCASlotRequest(Context context, RequestResponseListener requestResponseListener, WebRequestManager.Method method, CASlot slot) {
        super(context, requestResponseListener);
        // The values are read here, so the id, start and end as they stand at construction are
        // what gets sent.
        call = RetrofitClient.getClientApiService().editCustomAgenda(mDriver.id, slot.id, slot.id, slot.start, slot.end, getDefaultHeaders());
    }

    public void execute() {
        execute(false);
    }

    @Override
    public void execute(boolean inBackground) {
        showDialog(R.string.saving_slot);

        ApiHelper.enqueueWithRetry(call, 3, new Callback<CASlot>() {
            @Override
            public void onResponse(Call<CASlot> call, Response<CASlot> response) {

                if (response.isSuccessful()) {
                    // Storing the returned slot rather than the edited one keeps the database in
                    // line with what the server accepted.
                    CASlot slot = response.body();
                    CASlotRepository repository = new CASlotRepository();
                    //update the db model
                    repository.storeOrUpdateCASlot(slot);
                    //notify the observer
                    handleSuccessfulResponse(slot);
                } else {
                  // Non-2xx status codes land here; network errors go to onFailure.
                  handleFailedResponse(response);
                }
            }

            @Override
            public void onFailure(Call<CASlot> call, Throwable t) {
               handleOnFailedCall(t);
            }
        });
    }
}
