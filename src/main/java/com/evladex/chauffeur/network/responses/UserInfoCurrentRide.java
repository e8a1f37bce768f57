/*
 * Code 1002 payload, chosen when userInfo has current_ride but no ride_in_next_hour. Gson fills
 * the package-private field by its name.
 */
package com.evladex.chauffeur.network.responses;

import com.evladex.chauffeur.model.RideNextHour;
import com.google.gson.Gson;

public class UserInfoCurrentRide extends AbstractUserInfo {
    RideNextHour current_ride;

    public static UserInfoCurrentRide create(String content) {
        Gson gson = new Gson();
        return gson.fromJson(content, UserInfoCurrentRide.class);
    }
}
