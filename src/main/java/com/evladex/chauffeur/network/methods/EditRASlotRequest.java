/*
 * Updates an existing regular agenda slot on the server and stores the slot the server returns.
 * The constructor reads the slot's id and its start and end times into the call. execute shows the
 * saving dialog and enqueues the call through ApiHelper.enqueueWithRetry. A 2xx body is written
 * through storeOrUpdateRASlot and then reported to the listener; errors go to the base class
 * handlers.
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

public class EditRASlotRequest extends BaseMethod {

    Call<RASlot> call;

    public EditRASlotRequest(Context context, RequestResponseListener requestResponseListener, WebRequestManager.Method method, RASlot slot) {
        super(context, requestResponseListener);
        // Unlike the create request, the day is not sent; only the id and the two times are, read
        // at construction time.
        call = RetrofitClient.getClientApiService().editRegularAgenda(mDriver.id, slot.id, slot.start_time, slot.end_time, getDefaultHeaders());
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
                    // The server's copy is stored, so whatever the server kept for the day and
                    // times ends up in the database.
                    RASlot slot = response.body();
                    RASlotRepository repository = new RASlotRepository();
                    //update the db model
                    repository.storeOrUpdateRASlot(slot);
                    //notify the observer
                    handleSuccessfulResponse(slot);
                } else {
                  // Reached for non-2xx status codes; transport errors reach onFailure.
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
