/*
 * Finds the submit button and signature layout in the given view, stores them on the fragment, and
 * wires the submit and close clicks to its handlers through debouncing listeners. The clicked
 * views are kept in fields so that unbind can detach their listeners, clear the fragment's fields
 * and then unbind the base class.
 */
package com.evladex.driver.views.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.evladex.driver.views.base.DialogBase_ViewBinding;

/**
 * Binds the submit button and the signature pad of AddSignatureFragment; submit and close go to its
 * click handlers.
 */
public class AddSignatureFragment_ViewBinding extends DialogBase_ViewBinding {
  private AddSignatureFragment target;

  private View view2131296563;

  private View view2131296771;

  @UiThread
  public AddSignatureFragment_ViewBinding(final AddSignatureFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing from the layout, so a
    // renamed view breaks binding right away.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onSubmitClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick(p0);
      }
    });
    target.signatureLayout = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signatureLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    view2131296771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    AddSignatureFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submit = null;
    target.signatureLayout = null;

    // Removing the listeners leaves the views with no reference back to the fragment after
    // unbinding.
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131296771.setOnClickListener(null);
    view2131296771 = null;

    super.unbind();
  }
}
