/*
 * Holds one date string; create reads it from JSON under the key mDate and lets parse errors
 * propagate.
 */
package com.evladex.chauffeur.notifications.events;

import com.google.gson.Gson;

public class ConfirmAgendaEvent {

    public String mDate;

    public ConfirmAgendaEvent(String date) {
        this.mDate = date;
    }

    public static ConfirmAgendaEvent create(String data) {
        return new Gson().fromJson(data, ConfirmAgendaEvent.class);
    }

}
