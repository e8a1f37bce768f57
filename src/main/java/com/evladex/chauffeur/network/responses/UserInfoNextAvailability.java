/*
 * Code 1002 payload, chosen only when userInfo has next_availability_event and has neither
 * ride_in_next_hour nor current_ride.
 */
package com.evladex.chauffeur.network.responses;

import com.evladex.chauffeur.model.NextAvailability;
import com.google.gson.Gson;

public class UserInfoNextAvailability extends AbstractUserInfo {
    NextAvailability next_availability_event;

    public static UserInfoNextAvailability create(String content) {
        Gson gson = new Gson();
        return gson.fromJson(content, UserInfoNextAvailability.class);
    }
}
