/*
 * Fetches the current driver's full custom agenda and saves it locally. The silent flag goes to
 * the base class constructor, where its effect lives. execute shows the loading dialog and
 * enqueues the call through ApiHelper.enqueueWithRetry. On a non-null 2xx body, each CASlot is
 * prepared, the whole list is stored through storeCASlots, and the same list goes to the listener.
 * Error codes, null bodies and transport failures go to the base class handlers.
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

public class GetCustomAgendaRequest extends BaseMethod {

    Call<ArrayList<CASlot>> call;

    public GetCustomAgendaRequest(Context context, RequestResponseListener requestResponseListener, WebRequestManager.Method method, boolean silent) {
        // Passes silent to the base class, unlike the create and edit requests.
        super(context, requestResponseListener, silent);
        // Only the driver id and default headers are needed, so the call fetches the whole agenda
        // with no date range.
        call = RetrofitClient.getClientApiService().getCustomAgenda(mDriver.id, getDefaultHeaders());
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
                // An empty list is non-null, so it still takes this branch: nothing is prepared,
                // storeCASlots gets an empty list, and the listener gets the same empty list.
                if (response.isSuccessful() && response.body() != null) {

                    ArrayList<CASlot> items = response.body();
                    // Each slot must run setupFields before it is stored; a successful response
                    // with an empty body is passed to handleFailedResponse instead.
                    for (CASlot slot : items) {
                        slot.setupFields();
                    }
                    CASlotRepository repo = new CASlotRepository();
                    // The listener then receives these same slot objects, already prepared and
                    // stored.
                    repo.storeCASlots(items);

                    //notify the observer
                    handleSuccessfulResponse(items);
                } else {
                   // Covers non-2xx codes as well as a 2xx response whose body is null.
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
