/*
 * Wires AddActionReasonFragment's confirm and comment fields to views found under the given root,
 * and routes taps on confirm and cancel to the fragment's handlers. unbind undoes all of it.
 * view7f0a0105 and view7f0a00b0 are kept only so unbind can detach their click listeners.
 */
package com.evladex.driver.views.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.evladex.driver.views.base.DialogBase_ViewBinding;

public class AddActionReasonFragment_ViewBinding extends DialogBase_ViewBinding {
  private AddActionReasonFragment target;

  private View view7f0a0105;

  private View view7f0a00b0;

  @UiThread
  public AddActionReasonFragment_ViewBinding(final AddActionReasonFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the view is absent and uses the description string in its
    // message, so a layout mismatch fails here at bind time.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'confirmReason'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    view7f0a0105 = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap does not run
    // confirmReason twice through this path.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmReason(p0);
      }
    });
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'closeModal'");
    view7f0a00b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeModal();
      }
    });
  }

  @Override
  public void unbind() {
    AddActionReasonFragment target = this.target;
    // The target is cleared first, so a second unbind throws instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirm = null;
    target.comment = null;

    // The anonymous listeners capture the fragment, so removing them drops the views' references
    // to it.
    view7f0a0105.setOnClickListener(null);
    view7f0a0105 = null;
    view7f0a00b0.setOnClickListener(null);
    view7f0a00b0 = null;

    super.unbind();
  }
}
