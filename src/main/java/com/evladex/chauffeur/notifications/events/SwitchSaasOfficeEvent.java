/*
 * Reads the office name and its id, both as strings, from JSON; parse errors reach the caller.
 */
package com.evladex.chauffeur.notifications.events;

import com.google.gson.Gson;

public class SwitchSaasOfficeEvent {

    public String saas_office;
    public String saas_office_id;

    public static SwitchSaasOfficeEvent create(String data) {
        return new Gson().fromJson(data, SwitchSaasOfficeEvent.class);
    }

}
