/*
 * Shows a bottom-sheet dialog with a range calendar covering one year back to one year ahead, lets
 * the user pick a start and an end day, and reports that pair to an OnCustomPeriodSelected
 * listener. onCreateView binds the views, sets up the calendar and its listeners, and ends with
 * clearCalendar, so the screen opens with no selection and with submit and clear disabled. Each
 * date tap goes through showSelectedDates, which fills the start and end labels from the first and
 * last entries of the calendar's selected list. It enables submit only when that list holds more
 * than one date. firstSelectedDate is state shared by showSelectedDates, clearCalendar and
 * sendDates, and submit leads to sendDates, which confirms or cancels and then dismisses.
 */
package com.evladex.driver.views.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.utils.DateExtension;
import com.evladex.driver.views.base.DialogBase;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.savvi.rangedatepicker.CalendarPickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CustomPeriodSelectionFragment extends DialogBase {
    public static final String TAG = CustomPeriodSelectionFragment.class.getSimpleName();
    @BindView(R.id.submit_button)
    Button submitButton;
    @BindView(R.id.calendar_view)
    CalendarPickerView calendar;
    @BindView(R.id.selected_start_day_textview)
    TextView selectedStartDayTextview;
    @BindView(R.id.selected_start_month_year_textview)
    TextView selectedStartMonthYearTextview;
    @BindView(R.id.selected_end_day_textview)
    TextView selectedEndDayTextview;
    @BindView(R.id.selected_end_month_year_textview)
    TextView selectedEndMonthYearTextview;
    @BindView(R.id.clear_textview)
    TextView clearTextview;

    /**
     * Holds the first date tapped since the last clear, and null means no tap yet. sendDates uses
     * it to pad a one-date selection into a two-date range.
     */
    Date firstSelectedDate;
    private OnCustomPeriodSelected listener;

    /**
     * Returns this so creating the fragment and attaching the listener can be chained. The
     * listener may stay null, in which case closeModal and sendDates only dismiss.
     */
    public CustomPeriodSelectionFragment attachListener(OnCustomPeriodSelected listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The sheet's measured height is known only once the dialog is on screen, so the peek
        // height is set in the show listener rather than directly here.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;

                FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.instabug.all.R.id.design_bottom_sheet);

                // If the bottom-sheet container is not found, the sheet keeps its default
                // behaviour.
                if (bottomSheet == null) {
                    return;
                }

                CoordinatorLayout parent = (CoordinatorLayout) bottomSheet.getParent();


                // BottomSheetBehavior.from requires the view's layout params to belong to a
                // CoordinatorLayout, which the cast above also assumes.
                final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View view, int newState) {

                        // keep the sheet expanded instead of letting it be dragged
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    }

                    @Override
                    public void onSlide(@NonNull View view, float v) {
                    }
                });
                // A peek height equal to the sheet's full height makes the collapsed state show
                // the whole sheet, and the layout request above the coordinator applies the
                // change.
                bottomSheetBehavior.setPeekHeight(bottomSheet.getHeight());
                parent.getParent().requestLayout();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_custom_period_selection, container, false);
        unbinder = ButterKnife.bind(this, view);
        Window window = getDialog().getWindow();
        if (window!=null){
            // ADJUST_RESIZE makes the dialog window shrink, rather than pan, when the soft
            // keyboard appears.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Set an instance of CalendarPickerView with months  and mode
        Calendar nextYear = Calendar.getInstance();
        // The selectable window runs from one year before the current moment to one year after it.
        nextYear.add(Calendar.YEAR, 1);

        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);

        // The format labels each month with its full name and the year in the device locale. Today
        // is preselected here, but clearCalendar at the end of this method clears it again.
        calendar.init(lastYear.getTime(), nextYear.getTime(), new SimpleDateFormat("MMMM, yyyy", Locale.getDefault()))
                .inMode(CalendarPickerView.SelectionMode.RANGE)
                .withSelectedDate(new Date());

        calendar.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                showSelectedDates(date);
            }

            @Override
            public void onDateUnselected(Date date) {
            }
        });

        calendar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ViewParent p = v.getParent();

                if (p != null) {
                    // Stops the parent, such as the bottom sheet, from intercepting the gesture,
                    // so scrolling over the calendar moves the months and not the sheet.
                    // ACTION_MASK strips the pointer index, so ACTION_UP is matched and
                    // interception is handed back.
                    p.requestDisallowInterceptTouchEvent(true);
                    int action = event.getAction();
                    if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        p.requestDisallowInterceptTouchEvent(false);
                    }
                }

                // Returning false leaves the event for the calendar itself to handle.
                return false;
            }
        });

        // Runs last so that the labels, submit and clear start in their empty state.
        clearCalendar();
        return view;
    }


    /**
     * Called after every tap in the calendar. Its result depends on the list the calendar returns,
     * after any local addition below.
     */
    private void showSelectedDates(Date selectedDate) {
        List<Date> listOfSelectedDates = calendar.getSelectedDates();
        // Clear is enabled whenever the calendar reports at least one selected date.
        clearTextview.setEnabled(!listOfSelectedDates.isEmpty());
        // The first tap since a clear only records its date. A later tap on that same day appends
        // the day to the local list, so the size check below counts it once more.
        if(firstSelectedDate == null) {
            firstSelectedDate = selectedDate;
        } else if(DateExtension.sameDay(firstSelectedDate,selectedDate)){
            listOfSelectedDates.add(selectedDate);
        }
        // With two or more dates, the first and last list entries become the start and the end.
        // With one date or none, the placeholders return and submit is disabled.
        if (listOfSelectedDates.size() > 1) {
            //set first selected date
            Date firstDate = listOfSelectedDates.get(0);
            //set last selected date
            Date lastDate = listOfSelectedDates.get(listOfSelectedDates.size() - 1);

            selectedStartDayTextview.setText(DateExtension.getDayOfMonth(firstDate));
            selectedStartMonthYearTextview.setText(DateExtension.getMonthYear(firstDate));
            selectedEndDayTextview.setText(DateExtension.getDayOfMonth(lastDate));
            selectedEndMonthYearTextview.setText(DateExtension.getMonthYear(lastDate));
            selectedStartMonthYearTextview.setVisibility(View.VISIBLE);
            selectedEndMonthYearTextview.setVisibility(View.VISIBLE);
            submitButton.setEnabled(true);
        } else {
            selectedStartDayTextview.setText(getString(R.string.start));
            selectedEndDayTextview.setText(getString(R.string.end));
            selectedStartMonthYearTextview.setVisibility(View.INVISIBLE);
            selectedEndMonthYearTextview.setVisibility(View.INVISIBLE);
            selectedStartDayTextview.setText(getString(R.string.start));
            submitButton.setEnabled(false);
        }
    }

    /**
     * Bound to the close button; reports onCancel to the listener and dismisses.
     */
    @OnClick(R.id.close)
    void closeModal() {
        if (listener != null) {
            listener.onCancel();
        }

        dismiss();
    }

    /**
     * Also runs from onCreateView. Resets the calendar, the labels, firstSelectedDate and both
     * buttons together, so no half-cleared selection remains.
     */
    @OnClick(R.id.clear_textview)
    void clearCalendar() {
        calendar.clearSelectedDates();
        calendar.clearHighlightedDates();
        selectedStartDayTextview.setText(getString(R.string.start));
        selectedEndDayTextview.setText(getString(R.string.end));
        selectedStartMonthYearTextview.setVisibility(View.INVISIBLE);
        selectedEndMonthYearTextview.setVisibility(View.INVISIBLE);
        selectedStartDayTextview.setText(getString(R.string.start));
        firstSelectedDate = null;
        submitButton.setEnabled(false);
        clearTextview.setEnabled(false);
    }


    @OnClick(R.id.submit_button)
    void submitComment(View view) {
        // Checks enablement so that sendDates runs only when showSelectedDates has enabled submit.
        if (view.isEnabled()) {
            sendDates();
        }
    }

    /**
     * Dismisses in every case, even with no listener. With a listener, it calls onConfirm when at
     * least two dates remain, and otherwise onCancel.
     */
    public void sendDates() {
        if (listener != null) {
            List<Date> listOfSelectedDates = calendar.getSelectedDates();
            // Example: one date in the list plus a recorded firstSelectedDate gives two entries,
            // the list's date as start and firstSelectedDate as end.
            if (listOfSelectedDates != null && listOfSelectedDates.size() == 1) {
                if (firstSelectedDate != null) {
                    listOfSelectedDates.add(firstSelectedDate);
                }
            }
            clearTextview.setEnabled(!listOfSelectedDates.isEmpty());
            if (listOfSelectedDates.size() > 1) {
                Date firstDate = listOfSelectedDates.get(0);
                Date lastDate = listOfSelectedDates.get(listOfSelectedDates.size() - 1);
                listener.onConfirm(firstDate, lastDate);
            }else{
                listener.onCancel();
            }
        }
        dismiss();

    }

    public interface OnCustomPeriodSelected {
        void onConfirm(Date startDate, Date endDate);

        void onCancel();
    }

    /**
     * Reports the dialog as not cancelable to any code that asks.
     */
    @Override
    public boolean isCancelable() {
        return false;
    }
}
