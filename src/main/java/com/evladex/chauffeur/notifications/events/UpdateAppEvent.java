/*
 * Carries an update URL, a version string and a critical flag; create fills them from JSON by
 * field name without running the constructor, which builds one directly.
 */
package com.evladex.chauffeur.notifications.events;

import com.google.gson.Gson;

public class UpdateAppEvent {

    public String url;
    public String version;
    public boolean critical;


    public UpdateAppEvent(String url, String version, boolean critical) {
        this.url = url;
        this.version = version;
        this.critical = critical;
    }

    public static UpdateAppEvent create(String data) {
        return new Gson().fromJson(data, UpdateAppEvent.class);
    }

}
