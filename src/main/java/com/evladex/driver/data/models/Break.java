/*
 * Holds one driver break for Realm: its own id, the id of the agenda slot it belongs to, start and
 * end strings, and an integer duration. Agenda keeps breaks in a RealmList, and BreakItem wraps a
 * Break for the agenda list.
 */
package com.evladex.driver.data.models;

import io.realm.RealmObject;

public class Break extends RealmObject {

    private int id;
    private int agendaSlotId;
    private String start;
    private String end;
    /**
     * Stored separately from start and end, and nothing here checks that it agrees with them.
     */
    private int duration;

    public Break() {
    }

    public Break(int id, int agendaSlotId, String start, String end, int duration) {
        this.id = id;
        this.agendaSlotId = agendaSlotId;
        this.start = start;
        this.end = end;
        this.duration = duration;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAgendaSlotId() {
        return agendaSlotId;
    }

    public void setAgendaSlotId(int agendaSlotId) {
        this.agendaSlotId = agendaSlotId;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
