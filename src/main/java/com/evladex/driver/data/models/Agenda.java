package com.evladex.driver.data.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Holds one agenda slot for Realm: start and end strings, start and end addresses, and a list of
 * breaks. The id is the primary key, so Realm treats it as the unique identity of each slot.
 */
public class Agenda extends RealmObject {

    /**
     * Realm keeps this value unique across stored agendas, and it identifies which slot a stored
     * record belongs to.
     */
    @PrimaryKey
    private long id;
    /**
     * The start and end times are kept as raw strings, and nothing in this class parses or checks
     * them.
     */
    private String start;
    private String end;
    private Address startAddress;
    private Address endAddress;
    /**
     * A RealmList of Break objects; each Break also keeps its own agendaSlotId field.
     */
    private RealmList<Break> breaksList;

    public Agenda() {
    }

    public Agenda(long id, String start, String end, Address startAddress, Address endAddress, RealmList<Break> breaksList) {
        this.id = id;
        this.start = start;
        this.end = end;
        this.startAddress = startAddress;
        this.endAddress = endAddress;
        this.breaksList = breaksList;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public Address getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(Address startAddress) {
        this.startAddress = startAddress;
    }

    public Address getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(Address endAddress) {
        this.endAddress = endAddress;
    }

    public RealmList<Break> getBreaksList() {
        return breaksList;
    }

    public void setBreaksList(RealmList<Break> breaksList) {
        this.breaksList = breaksList;
    }
}
