/*
 * Turns the Retrofit result of a log-in request into a LogInCallback outcome. A 2xx response whose
 * body reports success and carries a JWT with a non-zero driver id is saved to the preference
 * service and reported as success. HTTP errors, transport failures and unusable bodies are
 * reported as a LogInError, and HTTP errors are also sent to Rollbar.
 */
package com.evladex.driver.callbacks;

import android.text.TextUtils;

import com.evladex.driver.api.dto.AuthResponse;
import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.api.dto.ErrorResponseDto;
import com.evladex.driver.api.dto.JwtInfo;
import com.evladex.driver.data.models.LogInError;
import com.evladex.driver.helpers.JwtUtils;
import com.evladex.driver.services.IPreferenceService;
import com.rollbar.android.Rollbar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class AuthenticateCallback implements Callback<AuthResponse> {
    private final IPreferenceService preferenceService;
    private final LogInCallback callback;

    public AuthenticateCallback(IPreferenceService preferenceService, LogInCallback callback) {
        this.preferenceService = preferenceService;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
        if (response.isSuccessful()) {
            onLogInSuccess(response);
        } else {
            // The parsed error body only shapes the Rollbar message; the LogInError chosen below
            // depends on the status code alone.
            ErrorDto errorDto = ErrorResponseDto.getFromResponse(response);
            if (errorDto != null && !TextUtils.isEmpty(errorDto.getMessage())) {
                Rollbar.instance().error("API error response: " + errorDto.getMessage());
            } else {
                Rollbar.instance().error("API error response: Unknown");
            }
            // A 401 maps to UNAUTHORIZED; any other error status, such as 500, maps to UNKNOWN.
            if (response.code() == 401) {
                onLogInError(LogInError.UNAUTHORIZED);
            } else {
                onLogInError(LogInError.UNKNOWN);
            }
        }
    }

    @Override
    public void onFailure(Call<AuthResponse> call, Throwable t) {
        Timber.e(t);
        onLogInError(LogInError.UNKNOWN);
    }

    private void onLogInSuccess(Response<AuthResponse> response) {
        AuthResponse authResponse = response.body();
        // A 2xx response can still have a null body or success set to false; both fall through to
        // the UNKNOWN error below.
        if (authResponse != null && authResponse.isSuccess()) {
            JwtInfo jwtInfo = JwtUtils.getInfo(authResponse.getJwt());
            // A driver id of 0, like an unparsable JWT, counts as no driver: nothing is stored and
            // the log-in fails.
            if (jwtInfo != null && jwtInfo.getDriverId() != 0) {
                preferenceService.setDriverId(jwtInfo.getDriverId());
                preferenceService.setJwt(authResponse.getJwt());
                // An empty user token leaves any token stored earlier in place.
                if (!TextUtils.isEmpty(authResponse.getUserToken())) {
                    preferenceService.setUserToken(authResponse.getUserToken());
                }
                preferenceService.setLoggedIn(true);

                if (callback != null) {
                    callback.onSuccess();
                }

                return;
            }
        }

        onLogInError(LogInError.UNKNOWN);
    }

    /**
     * With a null callback, errors are dropped, and so is success above.
     */
    private void onLogInError(LogInError error) {
        if (callback != null) {
            callback.onError(error);
        }
    }
}
