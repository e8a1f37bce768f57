// Stand-in for rangedatepicker's CalendarPickerView: a list of the days from the first date to the day before the last;
// tapping days selects one day, or in RANGE mode a start day and then every day up to the end day.
package com.savvi.rangedatepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarPickerView extends ListView {

    public enum SelectionMode {
        SINGLE, RANGE
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);

        void onDateUnselected(Date date);
    }

    public final class FluentInitializer {
        FluentInitializer() {
        }

        public FluentInitializer inMode(SelectionMode mode) {
            selectionMode = mode;
            return this;
        }

        public FluentInitializer withSelectedDate(Date date) {
            // A date outside the listed days is ignored here, where the library throws
            // IllegalArgumentException.
            select(date);
            return this;
        }
    }

    private final List<Date> days = new ArrayList<>();
    private final List<Date> selected = new ArrayList<>();
    private final DateFormat dayFormat = DateFormat.getDateInstance(DateFormat.FULL);
    private SelectionMode selectionMode = SelectionMode.SINGLE;
    private OnDateSelectedListener listener;

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new DayAdapter());
        setOnItemClickListener((parent, view, position, id) -> selectDate(days.get(position)));
    }

    /** The days from minDate up to, not including, maxDate's day; the month format is not used by this list. */
    public FluentInitializer init(Date minDate, Date maxDate, DateFormat monthNameFormat) {
        days.clear();
        selected.clear();
        Calendar day = startOfDay(minDate);
        Date end = startOfDay(maxDate).getTime();
        // A minDate that is not before maxDate's day leaves the list empty here, where the library
        // throws IllegalArgumentException.
        while (day.getTime().before(end)) {
            days.add(day.getTime());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        ((BaseAdapter) getAdapter()).notifyDataSetChanged();
        return new FluentInitializer();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /** False when the day is not in the list. */
    public boolean selectDate(Date date) {
        // A day outside the list gives false here; the library throws IllegalArgumentException for
        // a date outside its range.
        Date day = select(date);
        if (day == null) {
            return false;
        }
        if (listener != null) {
            listener.onDateSelected(day);
        }
        return true;
    }

    private Date select(Date date) {
        Date day = startOfDay(date).getTime();
        if (!days.contains(day)) {
            return null;
        }
        if (selectionMode == SelectionMode.RANGE && selected.size() == 1 && day.after(selected.get(0))) {
            Calendar from = startOfDay(selected.get(0));
            selected.clear();
            while (!from.getTime().after(day)) {
                selected.add(from.getTime());
                from.add(Calendar.DAY_OF_MONTH, 1);
            }
        } else {
            selected.clear();
            selected.add(day);
        }
        ((BaseAdapter) getAdapter()).notifyDataSetChanged();
        return day;
    }

    /** A new list of the selected days, in order. */
    public List<Date> getSelectedDates() {
        return new ArrayList<>(selected);
    }

    public void clearSelectedDates() {
        selected.clear();
        ((BaseAdapter) getAdapter()).notifyDataSetChanged();
    }

    /** No day is ever highlighted apart from the selection here. */
    public void clearHighlightedDates() {
    }

    private static Calendar startOfDay(Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private final class DayAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return days.size();
        }

        @Override
        public Object getItem(int position) {
            return days.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding, padding, padding);
            Date day = days.get(position);
            boolean isSelected = selected.contains(day);
            view.setText(dayFormat.format(day));
            view.setBackgroundColor(isSelected ? 0xff2e7d32 : 0x00000000);
            view.setTextColor(isSelected ? 0xffffffff : 0xff212121);
            return view;
        }
    }
}
