package com.evladex.driver.views.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.evladex.driver.views.base.DialogBase_ViewBinding;

/**
 * Extends the DialogBase binding, so the base class's bindings are made and cleared along with
 * this class's own.
 */
public class EditPriceFragment_ViewBinding extends DialogBase_ViewBinding {
  private EditPriceFragment target;

  private View submitBinding;
  private View closeBinding;

  /**
   * Binds the price field and the submit button with its handler, and adds a close handler that
   * has no field. unbind releases this class's bindings first, then the base class's.
   */
  public EditPriceFragment_ViewBinding(@UiThread final EditPriceFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that submit can check whether it is enabled.
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    closeBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    EditPriceFragment target = this.target;
    // A second unbind throws here before reaching super.unbind, so the base bindings are not
    // released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.price = null;
    target.submit = null;

    submitBinding.setOnClickListener(null);
    submitBinding = null;
    closeBinding.setOnClickListener(null);
    closeBinding = null;

    // The base bindings are released only after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
