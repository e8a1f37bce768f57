/*
 * Payload holding a title and a message; WebApiFailureContent parses it for every error code other
 * than 1001 and 1002.
 */
package com.evladex.chauffeur.network.responses;

import com.google.gson.Gson;

public class UserInfo101 extends AbstractUserInfo {
    public String message;
    public String title;

    public static UserInfo101 create(String content) {
        Gson gson = new Gson();
        return gson.fromJson(content, UserInfo101.class);
    }
}
