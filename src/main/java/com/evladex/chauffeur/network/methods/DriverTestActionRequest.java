/*
 * Triggers a named test action for the current driver on the test API service and stores the
 * custom agenda slots it returns. The action string is sent as is, along with the driver id.
 * execute shows the agenda loading dialog and enqueues the call through
 * ApiHelper.enqueueWithRetry. On a non-null 2xx body, every CASlot is prepared and stored before
 * the whole list goes to the listener. Error codes and transport failures go to the base class
 * handlers.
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

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DriverTestActionRequest extends BaseMethod {

    Call<ArrayList<CASlot>> call;

    public DriverTestActionRequest(Context context, RequestResponseListener requestResponseListener, WebRequestManager.Method method, String action) {
        super(context, requestResponseListener);
        // getTestApiService is used rather than getClientApiService, so this request goes through
        // the test service; action is passed through untouched.
        call = RetrofitClient.getTestApiService().getDriverTestAction(action, mDriver.id, getDefaultHeaders());
    }

    public void execute() {
        execute(false);
    }

    @Override
    public void execute(boolean inBackground) {
        showDialog(R.string.getting_agenda_items);
        ApiHelper.enqueueWithRetry(call, 3, new Callback<ArrayList<CASlot>>() {
            @Override
            public void onResponse(Call<ArrayList<CASlot>> call, Response<ArrayList<CASlot>> response) {

                // An empty list is non-null, so it passes both checks and is still stored and
                // reported as success.
                if (response.isSuccessful() && response.body() != null) {
                    ArrayList<CASlot> items = response.body();
                    // setupFields runs on each slot before storing, so the stored slots hold the
                    // prepared fields; an absent body goes to handleFailedResponse instead.
                    for (CASlot slot : items) {
                        slot.setupFields();
                    }
                    CASlotRepository repo = new CASlotRepository();
                    // storeCASlots saves the whole list in one call, whereas the create and edit
                    // requests write single slots with storeOrUpdateCASlot.
                    repo.storeCASlots(items);

                    //notify the observer
                    handleSuccessfulResponse(items);
                } else {
                   handleFailedResponse(response);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<CASlot>> call, Throwable t) {
              handleOnFailedCall(t);
            }
        });
    }
}
