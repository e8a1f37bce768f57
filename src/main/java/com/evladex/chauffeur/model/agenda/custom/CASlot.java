/*
 * Represents one dated slot whose text fields start, end and date are the stored form, with the
 * Date and hour/minute fields derived from them. setupFields, or the Parcel constructor, derives
 * the rest from the text, while setBegin and setEnd edit the derived times and write the text
 * back. old_begin and old_end hold a baseline that reset restores and overrideOld replaces. The
 * slot travels either as Gson JSON or as a Parcel.
 */
package com.evladex.chauffeur.model.agenda.custom;

import android.os.Parcel;
import android.os.Parcelable;

import com.evladex.chauffeur.model.agenda.AbstractSlot;
import com.evladex.chauffeur.utils.DateExtension;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CASlot extends AbstractSlot implements Parcelable {

    public String start;     // "2018-06-01 07:50:12"
    public String end;       // "2018-06-01 10:50:12"
    public String date;      // "2018-06-01"

    public String old_begin; // "2018-06-01 07:50:12"
    public String old_end;   // "2018-06-01 10:50:12"

    public Date beginDate;
    public Date endDate;
    public Date slotDate;

    /**
     * Set on a slot copied from a day's first slot when that day's last slot ran into the next
     * day; in setEnd it pins the end to the begin's date.
     */
    private Boolean mNextDayExisted = false;

    public CASlot() {
        super();
    }

    protected CASlot(Parcel in) {
        super();

        // Fields are read in exactly the order writeToParcel writes them; changing one side
        // without the other shifts every later value.
        start = in.readString();
        end = in.readString();
        date = in.readString();

        old_begin = in.readString();
        old_end = in.readString();

        byte tmpMNextDayExisted = in.readByte();
        mNextDayExisted = tmpMNextDayExisted == 0 ? null : tmpMNextDayExisted == 1;
        id = in.readInt();
        status = in.readInt();

        // Only the text fields travel, so the begin and end Dates and their hour/minute fields are
        // rebuilt here from start and end.
        updateBeginTime();
        updateEndTime();
    }

    @Override
    public void setupFields() {
        try {
            // The loaded start and end become the baseline that reset returns to.
            old_begin = start;
            old_end = end;
            slotDate = getSlotDate(date);

            updateBeginTime();
            updateEndTime();

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String serialize() {
        Gson gson = new Gson();
        // Gson writes every non-transient field, including the private flag and the Date fields.
        return gson.toJson(this);
    }

    public static CASlot create(String str) {
        Gson gson = new Gson();
        // Fields absent from the JSON stay unset until setupFields derives them from start, end
        // and date.
        return gson.fromJson(str, CASlot.class);
    }

    private static Date getSlotDate(String s) {
        // A new formatter is made on each call; an unparsable date is printed and null is
        // returned.
        SimpleDateFormat SDF_SLOT_DATE = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date d = null;
        try {
            d = SDF_SLOT_DATE.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * Builds a slot straight from Dates. The text fields are formatted from those Dates, and the
     * baseline equals the initial times, so reset returns to them.
     */
    public static CASlot createEmpty(Date begin, Date end, Boolean nextDayExisted) {
        CASlot slot = new CASlot();

        slot.mNextDayExisted = nextDayExisted;
        slot.beginDate = begin;
        slot.endDate = end;
        slot.start = DateExtension.getDatetimeText(begin);
        slot.end = DateExtension.getDatetimeText(slot.endDate);
        slot.old_begin = slot.start;
        slot.old_end = slot.end;

        Calendar calendar = Calendar.getInstance();

        calendar.setTime(slot.beginDate);
        slot.beginHour = calendar.get(Calendar.HOUR_OF_DAY);
        slot.beginMinutes = calendar.get(Calendar.MINUTE);
        slot.beginTime = DateExtension.getTimeText(slot.beginHour, slot.beginMinutes);
        slot.beginDayAbbrev = DateExtension.getDayOfWeekAbbrev(slot.beginDate);

        calendar.setTime(slot.endDate);
        slot.endHour = calendar.get(Calendar.HOUR_OF_DAY);
        slot.endMinutes = calendar.get(Calendar.MINUTE);
        slot.endTime = DateExtension.getTimeText(slot.endHour, slot.endMinutes);
        slot.endDayAbbrev = DateExtension.getDayOfWeekAbbrev(slot.endDate);

        return slot;
    }

    @Override
    public void reset() {
        // Restores the text fields from the baseline and clears selection, then re-derives the
        // Dates so the text and Date forms agree again.
        start = old_begin;
        end = old_end;
        mSelected = false;

        updateBeginTime();
        updateEndTime();
    }

    @Override
    public String getDayTitle() {
        return DateExtension.getDayText(beginDate);
    }

    @Override
    public void setBegin(int hour, int minutes) {
        // Only the time of day changes; the begin stays on its date. The current end hour and
        // minute are then re-applied so setEnd can re-place the end relative to the new begin.
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(beginDate);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minutes);
        beginDate = calendar.getTime();
        start = DateExtension.getDatetimeText(beginDate);
        beginHour = hour;
        beginMinutes = minutes;
        beginTime = DateExtension.getTimeText(beginHour, beginMinutes);
        beginDayAbbrev = DateExtension.getDayOfWeekAbbrev(beginDate);

        setEnd(endHour, endMinutes);
    }

    @Override
    public void setEnd(int hour, int minutes) {
        Calendar c = Calendar.getInstance();
        c.setTime(beginDate);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(endDate);

        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minutes);

        // keep the end on the begin's day, or roll it over to the next day when it precedes the begin
        if (mNextDayExisted) {
            calendar.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        } else {
            // Only day-of-month is compared. An end earlier than the begin on the begin's day
            // moves forward 24 hours: with a begin of 22:00 on the 1st, setting the end to 05:00
            // gives 05:00 on the 2nd.
            if (hour < beginHour && c.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)) {
                calendar.add(Calendar.HOUR_OF_DAY, 24);
            } else if (hour > beginHour && c.get(Calendar.DAY_OF_MONTH) != calendar.get(Calendar.DAY_OF_MONTH)) {
                calendar.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            } else if (hour == beginHour && minutes < beginMinutes && c.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)) {
                calendar.add(Calendar.HOUR_OF_DAY, 24);
            } else if (hour == beginHour && minutes > beginMinutes && c.get(Calendar.DAY_OF_MONTH) != calendar.get(Calendar.DAY_OF_MONTH)) {
                calendar.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            }
        }

        endDate = calendar.getTime();
        end = DateExtension.getDatetimeText(endDate);
        endHour = hour;
        endMinutes = minutes;
        endTime = DateExtension.getTimeText(endHour, endMinutes);
        endDayAbbrev = DateExtension.getDayOfWeekAbbrev(endDate);
    }

    @Override
    public void overrideOld() {
        // Makes the current times the baseline that a later reset returns to.
        old_begin = start;
        old_end = end;
    }

    @Override
    public void updateBeginTime() {
        beginDate = DateExtension.getDate(start);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(beginDate);

        beginHour = calendar.get(Calendar.HOUR_OF_DAY);
        beginMinutes = calendar.get(Calendar.MINUTE);

        beginTime = DateExtension.getTimeText(beginHour, beginMinutes);
        beginDayAbbrev = DateExtension.getDayOfWeekAbbrev(beginDate);
    }

    @Override
    public void updateEndTime() {
        endDate = DateExtension.getDate(end);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(endDate);

        endHour = calendar.get(Calendar.HOUR_OF_DAY);
        endMinutes = calendar.get(Calendar.MINUTE);

        endTime = DateExtension.getTimeText(endHour, endMinutes);
        endDayAbbrev = DateExtension.getDayOfWeekAbbrev(endDate);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(start);
        dest.writeString(end);
        dest.writeString(date);
        dest.writeString(old_begin);
        dest.writeString(old_end);
        // Three-state byte read back by the Parcel constructor: 0 for null, 1 for true, 2 for
        // false.
        dest.writeByte((byte) (mNextDayExisted == null ? 0 : mNextDayExisted ? 1 : 2));
        dest.writeInt(id);
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CASlot> CREATOR = new Creator<CASlot>() {
        @Override
        public CASlot createFromParcel(Parcel in) {
            return new CASlot(in);
        }

        @Override
        public CASlot[] newArray(int size) {
            return new CASlot[size];
        }
    };

}
