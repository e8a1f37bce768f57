/*
 * Links CustomPeriodSelectionFragment's annotated fields to views in the inflated layout and
 * routes taps on the submit, clear and close views to the fragment's handlers. The constructor
 * looks up each view by id and throws if one is missing or has the wrong type. unbind reverses
 * this by nulling the fields and click listeners, and it may run only once. The DialogBase binding
 * is set up first and torn down last.
 */
package com.evladex.driver.views.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.evladex.driver.views.base.DialogBase_ViewBinding;
import com.savvi.rangedatepicker.CalendarPickerView;

public class CustomPeriodSelectionFragment_ViewBinding extends DialogBase_ViewBinding {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private CustomPeriodSelectionFragment target;

  /**
   * The clickable views are kept so that unbind can detach the listeners set on them.
   */
  private View submitButtonView;
  private View clearTextviewView;
  private View closeView;

  @UiThread
  public CustomPeriodSelectionFragment_ViewBinding(
      final CustomPeriodSelectionFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'submitComment'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    submitButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, so a quick double tap is not handled as two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so submitComment can check whether it is enabled.
        target.submitComment(p0);
      }
    });
    target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendar'", CalendarPickerView.class);
    target.selectedStartDayTextview = Utils.findRequiredViewAsType(source, R.id.selected_start_day_textview, "field 'selectedStartDayTextview'", TextView.class);
    target.selectedStartMonthYearTextview = Utils.findRequiredViewAsType(source, R.id.selected_start_month_year_textview, "field 'selectedStartMonthYearTextview'", TextView.class);
    target.selectedEndDayTextview = Utils.findRequiredViewAsType(source, R.id.selected_end_day_textview, "field 'selectedEndDayTextview'", TextView.class);
    target.selectedEndMonthYearTextview = Utils.findRequiredViewAsType(source, R.id.selected_end_month_year_textview, "field 'selectedEndMonthYearTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear_textview, "field 'clearTextview' and method 'clearCalendar'");
    target.clearTextview = Utils.castView(view, R.id.clear_textview, "field 'clearTextview'", TextView.class);
    clearTextviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearCalendar();
      }
    });
    // The close view is needed only for its click, so no fragment field receives it.
    view = Utils.findRequiredView(source, com.instabug.all.R.id.close, "method 'closeModal'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeModal();
      }
    });
  }

  @Override
  public void unbind() {
    CustomPeriodSelectionFragment target = this.target;
    // A second call throws rather than passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitButton = null;
    target.calendar = null;
    target.selectedStartDayTextview = null;
    target.selectedStartMonthYearTextview = null;
    target.selectedEndDayTextview = null;
    target.selectedEndMonthYearTextview = null;
    target.clearTextview = null;

    // Removing the listeners stops the views from calling into the fragment after unbinding.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    clearTextviewView.setOnClickListener(null);
    clearTextviewView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    super.unbind();
  }
}
