/*
 * Parses an error body in two independent passes. ErrorResponseDto reads the body into
 * errorResponse, and org.json reads domain, code and the userInfo object, choosing the
 * AbstractUserInfo subclass from code. A failure in either pass is printed and leaves that pass's
 * fields at their defaults. create builds fallback content holding the app's general error title
 * and message.
 */
package com.evladex.chauffeur.network.responses;

import android.content.Context;

import com.evladex.chauffeur.R;
import com.evladex.driver.api.dto.ErrorResponseDto;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class WebApiFailureContent {
    public String domain;
    public int code;
    public AbstractUserInfo userInfo;
    public ErrorResponseDto errorResponse;

    public WebApiFailureContent() {

    }

    public WebApiFailureContent(String content) {
        try {
            errorResponse = ErrorResponseDto.fromJson(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(content);
            // getString, getInt and getJSONObject throw on a missing key, so a body without
            // userInfo keeps domain and code but leaves userInfo null.
            domain = jsonObj.getString("domain");
            code = jsonObj.getInt("code");
            JSONObject jsonUseInfo = jsonObj.getJSONObject("userInfo");
            // Example: code 1002 with none of the three expected keys leaves userInfo null, and a
            // code of 500 parses userInfo as a UserInfo101.
            if (code == 1001) {
                userInfo = UserInfo1001.create(jsonUseInfo.toString());
            } else if (code == 1002) {
                if (jsonUseInfo.has("ride_in_next_hour")) {
                    userInfo = UserInfoRideNextHour.create(jsonUseInfo.toString());
                } else if (jsonUseInfo.has("current_ride")) {
                    userInfo = UserInfoCurrentRide.create(jsonUseInfo.toString());
                } else if (jsonUseInfo.has("next_availability_event")) {
                    userInfo = UserInfoNextAvailability.create(jsonUseInfo.toString());
                }
            } else {
                userInfo = UserInfo101.create(jsonUseInfo.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String serialize() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public static WebApiFailureContent create(final Context context) {
        WebApiFailureContent result = new WebApiFailureContent();
        // presentable stays false here, so WebApiFailureWithContent shows its general strings
        // rather than this title and message.
        UserInfo101 userInfo = new UserInfo101();
        userInfo.message = context.getString(R.string.general_error_message);
        userInfo.title = context.getString(R.string.general_error_title);
        result.userInfo = userInfo;
        return result;
    }
}
