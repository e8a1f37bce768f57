/*
 * Payload that WebApiFailureContent parses for error code 1001: a ride id plus integer amounts for
 * free delay, delay, extra and fee.
 */
package com.evladex.chauffeur.network.responses;

import com.google.gson.Gson;

public class UserInfo1001 extends AbstractUserInfo {
    public int ride_id;
    public int free_delay;
    public int delay;
    public int extra;
    public int fee;

    public static UserInfo1001 create(String content) {
        Gson gson = new Gson();
        return gson.fromJson(content, UserInfo1001.class);
    }
}
