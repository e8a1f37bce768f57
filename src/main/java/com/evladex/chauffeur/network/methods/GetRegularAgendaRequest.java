/*
 * Fetches the driver's regular agenda slots, prepares each one, saves them and reports them to the
 * listener. The call is created in the constructor for the current driver; execute shows a
 * progress message and enqueues it.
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

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetRegularAgendaRequest extends BaseMethod {

    Call<ArrayList<RASlot>> call;

    public GetRegularAgendaRequest(Context context, RequestResponseListener listener, WebRequestManager.Method method, boolean silent) {
        super(context, listener, silent);

        // Uses mDriver.id from BaseMethod, and the default headers are taken once, here.
        call = RetrofitClient.getClientApiService().getRegularAgenda(mDriver.id, getDefaultHeaders());
    }

    public void execute() {
        execute(false);
    }

    @Override
    public void execute(boolean newProgressDialog) {
        showDialog(R.string.getting_agenda_items);

        ApiHelper.enqueueWithRetry(call, 3, new Callback<ArrayList<RASlot>>() {

            @Override
            public void onResponse(Call<ArrayList<RASlot>> call, Response<ArrayList<RASlot>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ArrayList<RASlot> raSlots = response.body();

                    // A successful response with an empty body is passed to
                    // handleFailedResponse instead.
                    for (RASlot slot : raSlots) {
                        // setupFields runs on each slot before storing, so the repository and the
                        // listener both get slots with their fields already set up.
                        slot.setupFields();
                    }

                    // Saving happens before handleSuccessfulResponse, so the stored agenda is
                    // current when the listener runs.
                    new RASlotRepository().storeRASlots(raSlots);
                    handleSuccessfulResponse(raSlots);
                } else {
                    handleFailedResponse(response);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<RASlot>> call, Throwable t) {
                handleOnFailedCall(t);
            }
        });
    }
}
