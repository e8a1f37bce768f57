/*
 * Connects ActionAutomationSuggestionDialog to its inflated view. The constructor finds the title
 * text view and the reject, confirm and close views, and fails if any is missing. It then attaches
 * click listeners that forward to the dialog's methods, and unbind undoes all of it.
 */
package com.evladex.driver.views.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActionAutomationSuggestionDialog_ViewBinding implements Unbinder {
  private ActionAutomationSuggestionDialog target;

  private View view7f0a03e6;

  private View view7f0a0105;

  private View view7f0a00dd;

  public ActionAutomationSuggestionDialog_ViewBinding(ActionAutomationSuggestionDialog target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, com.evladex.chauffeur.R.id.reject, "method 'reject'");
    view7f0a03e6 = view;
    // ButterKnife's debouncing listener ignores a second click that follows immediately, so a
    // quick double tap runs reject once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reject();
      }
    });
    view = Utils.findRequiredView(source, com.evladex.chauffeur.R.id.confirm, "method 'confirm'");
    view7f0a0105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, com.evladex.chauffeur.R.id.close_imageview, "method 'closeModal'");
    view7f0a00dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeModal();
      }
    });
  }

  @Override
  public void unbind() {
    ActionAutomationSuggestionDialog target = this.target;
    // A second call throws, so unbind must run exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field and the listeners drops every reference from the views back to the
    // dialog.
    target.title = null;

    view7f0a03e6.setOnClickListener(null);
    view7f0a03e6 = null;
    view7f0a0105.setOnClickListener(null);
    view7f0a0105 = null;
    view7f0a00dd.setOnClickListener(null);
    view7f0a00dd = null;
  }
}
