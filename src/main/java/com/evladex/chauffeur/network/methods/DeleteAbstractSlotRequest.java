/*
 * Deletes one agenda slot of the current driver, either custom or regular, through a single API
 * method whose URL path segment is picked from the slot type. The constructor chooses that segment
 * and builds the call with the slot id. execute shows the saving dialog and enqueues the call
 * through ApiHelper.enqueueWithRetry. No repository is touched here.
 */
package com.evladex.chauffeur.network.methods;

import android.content.Context;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.fragments.slideoutmenu.AbstractAgendaFragment;
import com.evladex.chauffeur.listeners.RequestResponseListener;
import com.evladex.chauffeur.network.ApiHelper;
import com.evladex.chauffeur.network.RetrofitClient;
import com.evladex.chauffeur.network.WebRequestManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteAbstractSlotRequest extends BaseMethod {

    Call<Void> call;

    public DeleteAbstractSlotRequest(Context context, RequestResponseListener requestResponseListener, WebRequestManager.Method method,
                                     AbstractAgendaFragment.SlotType slotType, int slotId) {
        super(context, requestResponseListener);
        // Only CASLOT maps to "agenda_slots"; every other SlotType value maps to
        // "agenda_regular_slots". For example, slot id 12 of type CASLOT is deleted under
        // agenda_slots, and the same id of any other type under agenda_regular_slots.
        String path = slotType == AbstractAgendaFragment.SlotType.CASLOT ?
                "agenda_slots" :
                "agenda_regular_slots";
        call = RetrofitClient.getClientApiService().deleteAbstractSlot(mDriver.id, path, slotId, getDefaultHeaders());
    }

    public void execute() {
        execute(false);
    }

    @Override
    public void execute(boolean inBackground) {
        showDialog(R.string.saving_slot);
        ApiHelper.enqueueWithRetry(call, 3,new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

                if (response.isSuccessful()) {
                    // The body is Void, so the Response itself is passed on and the listener can
                    // read its status code from it.
                    handleSuccessfulResponse(response);
                } else {
                  handleFailedResponse(response);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
              handleOnFailedCall(t);
            }
        });
    }
}
