/*
 * Envelope for server errors under the key error, with helpers that turn a failed Retrofit
 * response into an ErrorDto.
 */
package com.evladex.driver.api.dto;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

import timber.log.Timber;

public class ErrorResponseDto {

    @SerializedName("error")
    private ErrorDto error;

    public ErrorResponseDto() {
    }

    public ErrorResponseDto(ErrorDto error) {
        this.error = error;
    }

    public void setError(ErrorDto error) {
        this.error = error;
    }

    public ErrorDto getError() {
        return error;
    }

    /**
     * Any parse exception is logged, and null is returned instead of thrown.
     */
    public static ErrorResponseDto fromJson(String json) {
        Gson gson = new Gson();
        ErrorResponseDto errorRoot = null;
        try {
            errorRoot = gson.fromJson(json, ErrorResponseDto.class);
        } catch (Exception e) {
            Timber.e(e);
        }
        return errorRoot;
    }

    /**
     * Returns null for a null response, a missing body, unreadable or unparseable content, or a
     * body without an error object. For a 422 whose body is {"error":{"code":5}}, the result has
     * code 422.
     */
    public static <T> ErrorDto getFromResponse(Response<T> response) {
        if(response == null)
            return null;

        ResponseBody body = response.errorBody();
        if (body != null) {
            try {
                // The error body is consumed here, so it cannot be read again afterwards.
                ErrorResponseDto errorResponseDto  = fromJson(body.string());
                if (errorResponseDto != null) {
                    ErrorDto error = errorResponseDto.getError();
                    if (error != null) {
                        error.setCode(response.code());
                        return error;
                    }
                }
            } catch (IOException e) {
                Timber.e(e);
            }
        }
        return null;
    }


    public String toJson() {
        return new Gson().toJson(this);
    }
}
