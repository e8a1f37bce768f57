/*
 * Sends a new custom agenda slot for the current driver to the server and saves the slot the
 * server returns. The constructor builds the Retrofit call from the slot's start and end and the
 * driver id. execute shows the saving dialog and hands the call to ApiHelper.enqueueWithRetry. A
 * 2xx response is stored through CASlotRepository and then reported; an error status or a
 * transport failure goes to the base class handlers.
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

public class CreateCASlotRequest extends BaseMethod {

    /**
     * Built once in the constructor, so the slot's start and end as they stood at construction are
     * what gets sent.
     */
    Call<CASlot> call;

    public CreateCASlotRequest(Context context, RequestResponseListener requestResponseListener, WebRequestManager.Method method, CASlot slot) {
        super(context, requestResponseListener);
        call = RetrofitClient.getClientApiService().createCustomAgenda(mDriver.id, slot.start, slot.end, getDefaultHeaders());
    }

    public void execute() {
        execute(false);
    }

    @Override
    public void execute(boolean inBackground) {
        showDialog(R.string.saving_slot);

        // The count 3 is handed to ApiHelper.enqueueWithRetry along with the call and this
        // callback.
        ApiHelper.enqueueWithRetry(call, 3, new Callback<CASlot>() {
            @Override
            public void onResponse(Call<CASlot> call, Response<CASlot> response) {

                if (response.isSuccessful()) {
                    // The server's copy, not the slot given to the constructor, is stored and
                    // reported, so any fields the server fills in reach both the database and the
                    // listener.
                    CASlot slot = response.body();
                    CASlotRepository repository = new CASlotRepository();
                    //update the db model
                    repository.storeOrUpdateCASlot(slot);
                    //notify the observer
                    handleSuccessfulResponse(slot);
                } else {
                   // Only non-2xx status codes land here; network errors arrive in onFailure
                   // instead.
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
