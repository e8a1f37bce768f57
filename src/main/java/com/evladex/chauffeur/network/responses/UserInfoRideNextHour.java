/*
 * Code 1002 payload, chosen first whenever userInfo has ride_in_next_hour, whatever other keys it
 * also holds.
 */
package com.evladex.chauffeur.network.responses;

import com.evladex.chauffeur.model.RideNextHour;
import com.google.gson.Gson;

public class UserInfoRideNextHour extends AbstractUserInfo {
    public RideNextHour ride_in_next_hour;

    public static UserInfoRideNextHour create(String content) {
        Gson gson = new Gson();
        return gson.fromJson(content, UserInfoRideNextHour.class);
    }
}
