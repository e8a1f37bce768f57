/*
 * Retrofit endpoints for driver authentication, relative to the builder's base URL: the POST sends
 * an AuthBody, the GET overload sends no body.
 */
package com.evladex.driver.api;

import com.evladex.driver.api.dto.AuthBody;
import com.evladex.driver.api.dto.AuthResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface AuthApi {
    @POST("driver/auth")
    Call<AuthResponse> authenticate(@Body AuthBody authBody);

    @GET("driver/auth")
    Call<AuthResponse> authenticate();
}
