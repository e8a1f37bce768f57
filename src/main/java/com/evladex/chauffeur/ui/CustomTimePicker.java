/*
 * Shows a time picker that follows the system's 12- or 24-hour setting, with a minute wheel moving
 * in 5-minute steps. Once the picker is attached, the platform's minute spinner is reduced to
 * indices 0 to 11 labelled 00 to 55. The setter divides real minutes by the step, and the listener
 * reports the hour and scaled minutes read back from the picker. The getter returns the raw index.
 * If the spinner lookup fails, the step falls back to 1, and the current value is converted to
 * real minutes once.
 */
package com.evladex.chauffeur.ui;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.evladex.driver.DriverApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CustomTimePicker extends TimePicker {

    private static int TIME_PICKER_INTERVAL = 5;
    private boolean minuteStepUnavailable = false;

    public CustomTimePicker(Context context) {
        super(context);
        init();
    }

    public CustomTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomTimePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public Integer getCurrentMinute() {
        // Returns the step index, not minutes, unlike CustomPersoTimePicker; callers must multiply
        // by the minute step themselves.
        return super.getCurrentMinute();
    }

    private int minuteStep() {
        return minuteStepUnavailable ? 1 : TIME_PICKER_INTERVAL;
    }

    @Override
    public void setCurrentMinute(Integer currentMinute) {
        // Setting 17 minutes stores index 3 (15 minutes); values that are not multiples of 5 are
        // rounded down.
        super.setCurrentMinute(currentMinute / minuteStep());
    }

    private void init() {
        // The 12- or 24-hour mode is taken from the app-wide context's system setting, not from
        // the context passed in.
        this.setIs24HourView(DateFormat.is24HourFormat(DriverApp.getInstance()));

        setCurrentMinute(0);
        setCurrentHour(0);
    }

    public void setTime(int hour24, int min){
        setCurrentHour(hour24);
        setCurrentMinute(min);
    }

    @Override
    public void setOnTimeChangedListener(final OnTimeChangedListener onTimeChangedListener) {
        // The hour and minute arguments are ignored; values are read back from the picker, and the
        // minute index is multiplied by the step, so index 3 is reported as 15.
        super.setOnTimeChangedListener((timePicker, hour, minute) -> onTimeChangedListener.onTimeChanged(timePicker, timePicker.getCurrentHour(), timePicker.getCurrentMinute() * minuteStep()));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        try {
            // Reflection on an internal id can fail on some devices; the failure is logged and the
            // picker falls back to single-minute steps.
            int minuteResId = Class.forName("com.android.internal.R$id").getField("minute").getInt(null);
            NumberPicker minutePicker = findViewById(minuteResId);

            minutePicker.setMinValue(0);
            minutePicker.setMaxValue((60 / TIME_PICKER_INTERVAL) - 1);
            List<String> displayedValues = new ArrayList<>();
            for (int i = 0; i < 60; i += TIME_PICKER_INTERVAL) {
                displayedValues.add(String.format(Locale.getDefault(), "%02d", i));
            }
            minutePicker.setDisplayedValues(displayedValues.toArray(new String[0]));

        } catch (Exception e) {
            e.printStackTrace();
            if (!minuteStepUnavailable) {
                // Index 4 becomes 20 minutes. With the flag set, the setter divides by 1 and
                // stores 20 unchanged. This call is not muted, so a registered listener may be
                // notified.
                int minute = getCurrentMinute() * TIME_PICKER_INTERVAL;
                minuteStepUnavailable = true;
                setCurrentMinute(minute);
            }
        }
    }
}
