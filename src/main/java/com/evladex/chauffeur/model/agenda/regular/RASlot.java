/*
 * Represents a weekly slot as a weekday from 1 to 7 plus start and end in seconds after that day's
 * midnight; an end past 86400 lies on the following day. setBegin and setEnd turn hours and
 * minutes into seconds and refresh the derived hour, minute, text and weekday fields. The old_*
 * fields are a baseline that setupFields and overrideOld set and that reset restores. The slot
 * travels either as Gson JSON or as a Parcel.
 */
package com.evladex.chauffeur.model.agenda.regular;

import android.os.Parcel;
import android.os.Parcelable;

import com.evladex.chauffeur.model.agenda.AbstractSlot;
import com.evladex.chauffeur.utils.DateExtension;
import com.google.gson.Gson;

public class RASlot extends AbstractSlot implements Parcelable {

    public int day;          // 1..7
    public int start_time;   // seconds
    public int end_time;     // seconds

    private int old_day_of_week;
    private int old_begin;
    private int old_end;

    public RASlot() {
        super();
    }

    /**
     * Reads fields in the same order writeToParcel writes them.
     */
    protected RASlot(Parcel in) {
        super();
        day = in.readInt();
        start_time = in.readInt();
        end_time = in.readInt();
        old_day_of_week = in.readInt();
        old_begin = in.readInt();
        old_end = in.readInt();
        id = in.readInt();
        status = in.readInt();
    }

    public static RASlot create(String str) {
        Gson gson = new Gson();
        return gson.fromJson(str, RASlot.class);
    }

    public static RASlot createEmpty(int regular_day, int begin, int end) {
        RASlot slot = new RASlot();
        slot.day = regular_day;
        slot.start_time = begin;
        slot.end_time = end;

        // Makes the given times the baseline and derives the hour, minute and text fields.
        slot.setupFields();

        return slot;
    }

    @Override
    public void setupFields() {
        try {

            old_begin = start_time;
            old_end = end_time;
            old_day_of_week = day;

            updateBeginTime();
            updateEndTime();

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reset() {
        day = old_day_of_week;
        start_time = old_begin;
        end_time = old_end;
        mSelected = false;

        updateBeginTime();
        updateEndTime();
    }

    @Override
    public String getDayTitle() {
        return DateExtension.getDayText(day);
    }

    public void setDay_of_week(int day_of_week) {
        // The previous day becomes the baseline day, so reset restores the day that was in place
        // before this call.
        old_day_of_week = day;
        day = day_of_week;
    }

    @Override
    public void setBegin(int hour, int minutes) {
        start_time = hour * 60 * 60 + minutes * 60;
        updateBeginTime();
        // Re-applies the current end clock time so setEnd decides again whether the end crosses
        // midnight.
        setEnd(endHour, endMinutes);
    }

    @Override
    public void setEnd(int hour, int minutes) {
        // An end clock time before the start is taken as the next day: a start of 22:00 (79200)
        // and an end of 02:00 give 7200 + 86400 = 93600.
        end_time = hour * 60 * 60 + minutes * 60 + (hour * 60 * 60 + minutes * 60 < start_time ? 24 * 60 * 60 : 0);
        updateEndTime();
    }

    @Override
    public void updateBeginTime() {
        beginHour = start_time / 60 / 60;
        beginMinutes = start_time / 60 % 60;
        beginTime = DateExtension.getTimeText(beginHour, beginMinutes);
        beginDayAbbrev = DateExtension.getDayOfWeekAbbrev(day);
    }

    @Override
    public void updateEndTime() {
        // The hour wraps at 24, so 93600 shows as 02:00. The following weekday is used when
        // end_time reaches 86400 or lies before start_time.
        endHour = end_time / 60 / 60 % 24;
        endMinutes = end_time / 60 % 60;
        endTime = DateExtension.getTimeText(endHour, endMinutes);
        endDayAbbrev = end_time < 1440 * 60 && end_time >= start_time
                        ? DateExtension.getDayOfWeekAbbrev(day)
                        : DateExtension.getDayOfWeekAbbrev(day + 1);
    }

    @Override
    public void overrideOld() {
        old_begin = start_time;
        old_end = end_time;
        old_day_of_week = day;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(day);
        dest.writeInt(start_time);
        dest.writeInt(end_time);
        dest.writeInt(old_day_of_week);
        dest.writeInt(old_begin);
        dest.writeInt(old_end);
        dest.writeInt(id);
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RASlot> CREATOR = new Creator<RASlot>() {
        @Override
        public RASlot createFromParcel(Parcel in) {
            return new RASlot(in);
        }

        @Override
        public RASlot[] newArray(int size) {
            return new RASlot[size];
        }
    };
}
