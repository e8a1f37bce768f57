/*
 * Shows a 24-hour time picker whose minute wheel moves in 5-minute steps. It hides the scaling, so
 * callers read and write real minutes. Once the picker is attached, the platform's minute spinner
 * is reduced to indices 0 to 11 labelled 00, 05, ..., 55. The getter, setter and listener convert
 * between index and minutes by multiplying or dividing by the step. If the spinner cannot be
 * found, the step falls back to 1, and the stored value is converted once. While
 * preventTimeChangeEvent is set, the listener is not called.
 */
package com.evladex.chauffeur.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CustomPersoTimePicker extends TimePicker {

    /**
     * The spinner gets 60 / 5 = 12 positions, so this step should divide 60 evenly.
     */
    private static int TIME_PICKER_INTERVAL = 5;
    private boolean preventTimeChangeEvent = false;
    private boolean minuteStepUnavailable = false;

    public CustomPersoTimePicker(Context context) {
        super(context);
        init();
    }

    public CustomPersoTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomPersoTimePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public Integer getCurrentMinute() {
        // Stored index 3 is reported as 15 minutes.
        return super.getCurrentMinute() * minuteStep();
    }

    private int minuteStep() {
        return minuteStepUnavailable ? 1 : TIME_PICKER_INTERVAL;
    }

    @Override
    public void setCurrentMinute(Integer currentMinute) {
        // Integer division truncates: setting 17 stores index 3, which reads back as 15.
        super.setCurrentMinute(currentMinute / minuteStep());
    }

    private void init() {
        this.setIs24HourView(true);

        setCurrentMinute(0);
        setCurrentHour(0);
    }

    public void setTime(int hour24, int min){
        // The hour change is hidden from the listener; only the minute change that follows can
        // report, with the full time.
        preventTimeChangeEvent = true;
        setCurrentHour(hour24);
        preventTimeChangeEvent = false;
        setCurrentMinute(min);
    }

    @Override
    public void setOnTimeChangedListener(final OnTimeChangedListener onTimeChangedListener) {
        super.setOnTimeChangedListener(new OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int hour, int minute) {
                if (!preventTimeChangeEvent) {
                    // The minute passed in is the wheel index, so it is scaled to minutes before
                    // the caller sees it.
                    onTimeChangedListener.onTimeChanged(timePicker, hour, minute * minuteStep());
                }
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        try {
            // Looks up the platform's internal minute spinner by reflection; if this fails on a
            // device, the exception is logged, the minute wheel keeps its default 0-59 values and
            // minutes are then stored unscaled.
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
                // The stored index is read before the flag changes, turned into real minutes, and
                // written back while the listener is muted. For example, index 4 becomes 20.
                int minuteIndex = super.getCurrentMinute();
                minuteStepUnavailable = true;
                preventTimeChangeEvent = true;
                super.setCurrentMinute(minuteIndex * TIME_PICKER_INTERVAL);
                preventTimeChangeEvent = false;
            }
        }
    }
}
