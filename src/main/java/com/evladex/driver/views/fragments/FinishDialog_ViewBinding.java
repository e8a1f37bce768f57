/*
 * Connects a FinishDialog to its inflated layout. The constructor looks up two required TextViews
 * and three clickable views, and routes taps on them through debounced listeners to closeModal,
 * onBtnNoClicked and onBtnYesClicked. The clickable views are kept in fields so that unbind can
 * detach their listeners. unbind must run only once; it clears the target's view fields and then
 * unbinds the base class last.
 */
package com.evladex.driver.views.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.evladex.driver.views.base.DialogBase_ViewBinding;

public class FinishDialog_ViewBinding extends DialogBase_ViewBinding {
  private FinishDialog target;

  private View view7f0c00c2;

  private View view7f0c00d0;

  private View view7f0c0124;

  public FinishDialog_ViewBinding(final FinishDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvMinutes = Utils.findRequiredViewAsType(source, R.id.tvMinutes, "field 'tvMinutes'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    // findRequiredView throws if the id is absent from source, so a layout without any of these
    // ids fails at bind time rather than later on a null field.
    view = Utils.findRequiredView(source, R.id.close, "method 'closeModal'");
    view7f0c00c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeModal();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNo, "method 'onBtnNoClicked'");
    view7f0c00d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnYes, "method 'onBtnYesClicked'");
    view7f0c0124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnYesClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FinishDialog target = this.target;
    // A second unbind call fails this check, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMinutes = null;
    target.tvAmount = null;

    view7f0c00c2.setOnClickListener(null);
    view7f0c00c2 = null;
    view7f0c00d0.setOnClickListener(null);
    view7f0c00d0 = null;
    view7f0c0124.setOnClickListener(null);
    view7f0c0124 = null;

    // The base class is unbound last, after this class has released its own fields and listeners.
    super.unbind();
  }
}
