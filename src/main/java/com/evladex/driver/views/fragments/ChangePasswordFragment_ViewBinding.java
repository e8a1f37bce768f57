/*
 * Connects ChangePasswordFragment's fields and handlers to its layout. The constructor looks up
 * every required view by id and casts it into the matching field. On the two password fields it
 * installs focus listeners that pass the new focus state to oldPasswordTyped and newPasswordTyped.
 * The close and validate buttons get debounced click listeners that call closeDialog and
 * validatePassword. Each view that receives a listener is also kept in one of the view7f0a fields
 * so that unbind can detach it. unbind may run only once: it clears target, nulls the bound
 * fields, removes all four listeners and then unbinds the base class.
 */
package com.evladex.driver.views.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.evladex.driver.views.base.DialogBase_ViewBinding;

public class ChangePasswordFragment_ViewBinding extends DialogBase_ViewBinding {
  /**
   * target is set to null on unbind, which marks the bindings as cleared.
   */
  private ChangePasswordFragment target;

  /**
   * view7f0a00dd holds the close_imageview view so its click listener can be removed.
   */
  private View view7f0a00dd;

  /**
   * view7f0a0375 holds the old password field so its focus listener can be removed.
   */
  private View view7f0a0375;

  /**
   * view7f0a0357 holds the new password field so its focus listener can be removed.
   */
  private View view7f0a0357;

  /**
   * view7f0a0539 holds the validate button so its click listener can be removed.
   */
  private View view7f0a0539;

  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing view reports what
    // depends on it.
    view = Utils.findRequiredView(source, R.id.old_password_edittext, "field 'oldPasswordEditText' and method 'oldPasswordTyped'");
    target.oldPasswordEditText = Utils.castView(view, R.id.old_password_edittext, "field 'oldPasswordEditText'", EditText.class);
    view7f0a0375 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // p1 is the new focus state; false means the field was just left.
        target.oldPasswordTyped(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_password_edittext, "field 'newPasswordEditText' and method 'newPasswordTyped'");
    target.newPasswordEditText = Utils.castView(view, R.id.new_password_edittext, "field 'newPasswordEditText'", EditText.class);
    view7f0a0357 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.newPasswordTyped(p1);
      }
    });
    // The confirmation field and the three error labels are only bound, with no listeners.
    target.newPasswordConfirmationEditText = Utils.findRequiredViewAsType(source, R.id.confirm_new_password_edittext, "field 'newPasswordConfirmationEditText'", EditText.class);
    target.oldPasswordError = Utils.findRequiredViewAsType(source, R.id.old_password_error_text, "field 'oldPasswordError'", TextView.class);
    target.newPasswordError = Utils.findRequiredViewAsType(source, R.id.new_password_error_text, "field 'newPasswordError'", TextView.class);
    target.newPasswordConfirmationError = Utils.findRequiredViewAsType(source, R.id.confirm_new_password_error_text, "field 'newPasswordConfirmationError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_imageview, "method 'closeDialog'");
    view7f0a00dd = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a fast double tap does
    // not run closeDialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.validate_button, "method 'validatePassword'");
    view7f0a0539 = view;
    // The same debouncing keeps a fast double tap from calling validatePassword, and so
    // changePassword, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validatePassword();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPasswordEditText = null;
    target.newPasswordEditText = null;
    target.newPasswordConfirmationEditText = null;
    target.oldPasswordError = null;
    target.newPasswordError = null;
    target.newPasswordConfirmationError = null;

    // Removing the listeners stops the views from calling into the fragment after unbind.
    view7f0a0375.setOnFocusChangeListener(null);
    view7f0a0375 = null;
    view7f0a0357.setOnFocusChangeListener(null);
    view7f0a0357 = null;
    view7f0a00dd.setOnClickListener(null);
    view7f0a00dd = null;
    view7f0a0539.setOnClickListener(null);
    view7f0a0539 = null;

    // The base binding is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}
