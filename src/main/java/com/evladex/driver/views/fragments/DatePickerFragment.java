/*
 * Opens the platform date picker set to today and passes the chosen day at midnight, together with
 * a caller-chosen dateType, to a DatePickedListener. onCreateDialog creates the Calendar that
 * onDateSet later changes, so the dialog must exist before a date can be set.
 */
package com.evladex.driver.views.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public static final String TAG = DatePickerFragment.class.getSimpleName();
    private SimpleDateFormat dateFormatterEntry;
    private DatePickedListener listener;
    int year;
    int month;
    int day;
    private Calendar calendar;
    /**
     * Returned unchanged with each pick so one listener can tell which date it is receiving, and
     * it defaults to 0.
     */
    private int dateType;

    public DatePickerFragment() {
        dateFormatterEntry = new SimpleDateFormat("dd/MM//yyyy");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Log.i(TAG, "onCreateDialog");
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, which matches what DatePickerDialog expects, so no shift
        // is needed.
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        return new DatePickerDialog(getActivity(), this, year, month, day);
    }


    public void attachListener(DatePickedListener listener) {
        this.listener = listener;
    }

    public void setDateType(int dateType){
        this.dateType = dateType;
    }

    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Hour and minute become 0, while seconds and milliseconds keep the values from when the
        // dialog was created.
        calendar.set(year, month, day, 0, 0);

        // Without a listener, the pick is dropped.
        if (listener != null) {
            listener.onDatePicked(calendar,dateType);
        }
    }

    public interface DatePickedListener {
        void onDatePicked(Calendar calendar,int dateType);
    }
}
