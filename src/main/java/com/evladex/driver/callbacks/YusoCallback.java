/*
 * Base Retrofit callback that routes each result to one of three hooks: a 2xx body goes to
 * onSuccess, and an HTTP error goes to onError with its parsed ErrorDto, sent to Rollbar if it has
 * a message. A transport failure is logged and goes to onNetworkFailure. The hooks do nothing by
 * default, so subclasses override only what they need.
 */
package com.evladex.driver.callbacks;

import android.text.TextUtils;

import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.api.dto.ErrorResponseDto;
import com.rollbar.android.Rollbar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class YusoCallback<T> implements Callback<T> {
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(response.body());
        } else {
            ErrorDto errorDto = ErrorResponseDto.getFromResponse(response);
            if (errorDto != null && !TextUtils.isEmpty(errorDto.getMessage())) {
                Rollbar.instance().error("API error response: " + errorDto.getMessage());
            }
            // onError runs even when errorDto is null, so overrides must handle a null argument.
            onError(errorDto);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Timber.e(t);
        onNetworkFailure();
    }

    public void onSuccess(T data) {

    }

    public void onError(ErrorDto error) {

    }

    public void onNetworkFailure() {

    }
}
