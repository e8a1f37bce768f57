/*
 * Binds the cancel and confirm views of ActionConfirmationFragment to its closeModal and
 * confirmReason methods, on top of what the DialogBase binding sets up in the super constructor.
 */
package com.evladex.driver.views.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.driver.views.base.DialogBase_ViewBinding;
import com.instabug.all.R;

public class ActionConfirmationFragment_ViewBinding extends DialogBase_ViewBinding {
  private ActionConfirmationFragment target;

  private View view7f0a00b0;

  private View view7f0a0105;

  public ActionConfirmationFragment_ViewBinding(ActionConfirmationFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "method 'closeModal'");
    view7f0a00b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeModal();
      }
    });
    view = Utils.findRequiredView(source, com.evladex.chauffeur.R.id.confirm, "method 'confirmReason'");
    view7f0a0105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, since confirmReason takes a View parameter.
        target.confirmReason(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Guards against a second unbind; this class clears its own listeners before the base binding
    // releases its part.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a00b0.setOnClickListener(null);
    view7f0a00b0 = null;
    view7f0a0105.setOnClickListener(null);
    view7f0a0105 = null;

    super.unbind();
  }
}
