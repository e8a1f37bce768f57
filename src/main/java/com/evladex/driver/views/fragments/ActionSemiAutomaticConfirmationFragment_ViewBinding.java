/*
 * Binds the progress bar, its label and the cancel and confirm views for
 * ActionSemiAutomaticConfirmationFragment, after the DialogBase binding has done its share in the
 * super constructor. Every view is required, so a layout that lacks one fails at bind time.
 */
package com.evladex.driver.views.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.evladex.driver.views.base.DialogBase_ViewBinding;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public class ActionSemiAutomaticConfirmationFragment_ViewBinding extends DialogBase_ViewBinding {
  private ActionSemiAutomaticConfirmationFragment target;

  private View view7f0a00b0;

  private View view7f0a0105;

  public ActionSemiAutomaticConfirmationFragment_ViewBinding(
      ActionSemiAutomaticConfirmationFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.circularProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'circularProgressBar'", CircularProgressBar.class);
    target.progressBarTextView = Utils.findRequiredViewAsType(source, R.id.progress_bar_textview, "field 'progressBarTextView'", TextView.class);
    view = Utils.findRequiredView(source, com.instabug.all.R.id.cancel, "method 'closeModal'");
    view7f0a00b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeModal();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'confirmReason'");
    view7f0a0105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A confirm click takes the same path as the countdown finishing.
        target.confirmReason();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after this.target is nulled.
    ActionSemiAutomaticConfirmationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the fragment's timer callbacks find the views gone and skip
    // their updates.
    target.circularProgressBar = null;
    target.progressBarTextView = null;

    view7f0a00b0.setOnClickListener(null);
    view7f0a00b0 = null;
    view7f0a0105.setOnClickListener(null);
    view7f0a0105 = null;

    super.unbind();
  }
}
