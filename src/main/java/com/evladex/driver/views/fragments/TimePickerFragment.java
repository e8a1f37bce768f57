/*
 * Dialog fragment that shows a time picker and reports the chosen hour and minute through
 * TimePickedListener. A caller sets a Calendar, a date type and a listener before showing it;
 * onTimeSet writes the time into that Calendar and passes it and the date type back unchanged.
 */
package com.evladex.driver.views.fragments;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener{
    public static final String TAG = "TimePickerFragment";

    /**
     * The caller's own Calendar, changed in place by onTimeSet rather than copied.
     */
    Calendar calendar;

    private TimePickedListener listener;

    private int dateType;

    public interface TimePickedListener{

        void onTimePicked(Calendar calendarDate, int date_type);

    }

    public void setCalendar(Calendar calendar){
        this.calendar = calendar;
    }

    public void attachListener(TimePickedListener listener){
        this.listener = listener;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    /**
     * The picker opens at the current clock time, not at the time held in calendar, and uses
     * 24-hour form when the device setting says so.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current time as the default values for the picker
        final Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        // Create a new instance of TimePickerDialog and return it
        return new TimePickerDialog(getActivity(), this, hour, minute,
                DateFormat.is24HourFormat(getActivity()));
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Without a Calendar the listener is still called, with null.
        if(calendar != null) {
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
        }

        if(listener != null){
            listener.onTimePicked(calendar, dateType);
        }

    }
}
