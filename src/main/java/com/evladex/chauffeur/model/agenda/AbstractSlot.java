/*
 * Base for a parcelable agenda slot that holds display strings, begin and end hour and minute, an
 * edit stage and a status. Subclasses define how times are set and how the display text is
 * refreshed. A slot whose id is 0 is discarded by AbstractDay.reset.
 */
package com.evladex.chauffeur.model.agenda;

import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * Driver's agenda slot to display in the agenda
 */
public abstract class AbstractSlot implements Parcelable {

    // The slot edit stages
    public static final int NO_EDIT = 0;
    public static final int EDIT_PART_1 = 1;
    public static final int EDIT_PART_2 = 2;
    // The slot id 0 = new
    public int id;
    // user visible UI fields
    public String beginDayAbbrev;
    public String beginTime;
    public String endDayAbbrev;
    public String endTime;
    public int beginHour, beginMinutes;
    public int endHour, endMinutes;
    public int mEditStage = NO_EDIT;
    public Boolean mSelected = false;
    // The slot status
    public static final int CREATED = 0;
    public static final int WAITING_FOR_CONFIRMATION = 1;
    public static final int CONFIRMED = 2;
    /**
     * Starts at -1, outside CREATED, WAITING_FOR_CONFIRMATION and CONFIRMED, so an unset status
     * can be told apart from the defined ones.
     */
    public int status = -1;

    public abstract void reset();
    public abstract void setupFields();
    public abstract void overrideOld();
    public abstract String getDayTitle();
    public abstract void setBegin(int hour, int minute);
    public abstract void setEnd(int hour, int minute);
    public abstract void updateBeginTime();
    public abstract void updateEndTime();

    public String serialize(){  return new Gson().toJson(this); }

}
