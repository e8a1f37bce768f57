/*
 * Base for the userInfo payloads of an error response. serialize writes the runtime subclass,
 * including presentable, to JSON with Gson.
 */
package com.evladex.chauffeur.network.responses;

import com.google.gson.Gson;

public abstract class AbstractUserInfo {
    public boolean presentable;
    public String serialize() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
