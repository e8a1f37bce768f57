/*
 * OkHttp interceptor that reacts to HTTP 401 answers by logging in again through the auth service.
 * On success it stores the new JWT, puts it in the Authorization header and sends the request one
 * more time. On failure it opens the login screen and passes the 401 on to the caller.
 */
package com.evladex.driver.api;

import android.content.Context;
import android.content.Intent;

import com.evladex.driver.api.dto.AuthResponse;
import com.evladex.driver.services.IAuthService;
import com.evladex.driver.services.impl.PreferenceService;
import com.evladex.driver.views.activities.LoginActivity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UnauthorizedInterceptor implements Interceptor {

    private final Context context;
    private final IAuthService authService;


    /**
     * Package-private, so instances are created from within the api package.
     */
    UnauthorizedInterceptor(Context context, IAuthService authService) {
        this.context = context;
        this.authService = authService;
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The original request always goes out first; the login is tried only after the server
        // answers 401.
        Response response = chain.proceed(request);
        if (response.code() == 401) {
            // Blocks the network thread running this call until the login result comes back.
            AuthResponse authResponse = authService.logIn();
            if (authResponse.isSuccess()) {
                PreferenceService preferenceService = new PreferenceService(context);
                preferenceService.setJwt(authResponse.getJwt());

                String newToken = authResponse.getJwt();
                // The token is used as the header value exactly as returned, with no prefix added;
                // removing the old header first keeps a single Authorization header.
                request = request.newBuilder()
                        .removeHeader("Authorization")
                        .addHeader("Authorization", newToken)
                        .build();
                // The first 401 response is closed before the retry goes out.
                response.close();
                // The retry's response is returned as is, so a second 401 is not handled again
                // here.
                return chain.proceed(request);
            } else {
                // The original 401 response is still returned below after the screen change.
                goToLogIn();
            }
        }
        return response;
    }


    private void goToLogIn() {
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK is needed to start an activity from a context that may not be an Activity;
        // CLEAR_TASK drops the existing back stack so the user cannot go back to earlier screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
