package com.evladex.chauffeur.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the Retrofit calls of the request classes.
 */
public final class ApiHelper {

    private ApiHelper() {
    }

    /**
     * Enqueues the call. A call that gets no response (no network, timeout) is sent again, up to
     * retries more times, and only its last outcome reaches the callback; any response, an error
     * code too, goes to the callback at once. A null call is not sent.
     */
    public static <T> void enqueueWithRetry(Call<T> call, final int retries, final Callback<T> callback) {
        if (call == null) {
            return;
        }
        call.enqueue(new Callback<T>() {
            // One counter per enqueueWithRetry call, shared by every retry, because each clone is
            // enqueued with this same callback.
            private int retryCount = 0;

            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // A canceled call is never sent again; its failure goes straight to the callback.
                if (retryCount < retries && !call.isCanceled()) {
                    retryCount++;
                    // A Retrofit call runs only once, so each retry sends a fresh clone. With
                    // retries = 2, the call goes out at most three times.
                    call.clone().enqueue(this);
                } else {
                    callback.onFailure(call, t);
                }
            }
        });
    }
}
