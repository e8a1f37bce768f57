/*
 * Wires AddMessageFragment's submit and message fields to views under the given root, and routes
 * taps on submit and close to the fragment's handlers. unbind undoes all of it. view7f0a0487 and
 * view7f0a00d9 are kept only so unbind can detach their click listeners.
 */
package com.evladex.driver.views.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.evladex.driver.views.base.DialogBase_ViewBinding;

public class AddMessageFragment_ViewBinding extends DialogBase_ViewBinding {
  private AddMessageFragment target;

  private View view7f0a0487;

  private View view7f0a00d9;

  @UiThread
  public AddMessageFragment_ViewBinding(final AddMessageFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the view is absent, using the description string in its
    // message, so a layout mismatch fails at bind time.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submitComment'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view7f0a0487 = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap does not send twice
    // through this path.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitComment(p0);
      }
    });
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", EditText.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'closeModal'");
    view7f0a00d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeModal();
      }
    });
  }

  @Override
  public void unbind() {
    AddMessageFragment target = this.target;
    // The target is cleared first, so a second unbind throws instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submit = null;
    target.message = null;

    // The anonymous listeners capture the fragment, so removing them drops the views' references
    // to it.
    view7f0a0487.setOnClickListener(null);
    view7f0a0487 = null;
    view7f0a00d9.setOnClickListener(null);
    view7f0a00d9 = null;

    super.unbind();
  }
}
