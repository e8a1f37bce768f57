/*
 * Connects LoginFragment to its inflated layout with Butter Knife. The constructor looks up each
 * required view, writes the fragment's fields and installs listeners that forward clicks and the
 * password field's editor action to the fragment's methods. Each view that gets a listener is also
 * kept in a field here, so unbind can remove that listener. unbind clears the fragment's fields
 * and the listeners, and may run only once; a second call throws.
 */
package com.evladex.driver.views.fragments;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;

/**
 * Binds the login form of LoginFragment: the fields, the eye icon, the sign-in and forgot-password
 * clicks and the password field's editor action.
 */
public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private LoginFragment target;

  /**
   * Password field, kept only so unbind can remove its editor-action listener. The four fields
   * after it do the same for the form, the eye icon, forgot-password and the sign-in button.
   */
  private View view2131296511;

  private View view2131296509;

  private View view2131296512;

  private View view2131296515;

  private View view2131296514;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws at once if the id is not in source or the view has another type.
    // The quoted text only names the field in that error.
    target.mEmailView = Utils.findRequiredViewAsType(source, R.id.email_login, "field 'mEmailView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.password, "field 'mPasswordView' and method 'onPasswordViewEditorAction'");
    target.mPasswordView = Utils.castView(view, R.id.password, "field 'mPasswordView'", EditText.class);
    view2131296511 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id reaches the fragment. Its boolean return tells the text view whether
        // the action was consumed.
        return target.onPasswordViewEditorAction(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_form, "field 'mLoginFormView' and method 'onScreenLayoutClick'");
    target.mLoginFormView = view;
    view2131296509 = view;
    // DebouncingOnClickListener ignores further debounced clicks until the main thread has handled
    // the first one. A quick double tap on the form therefore calls onScreenLayoutClick once, and
    // the same holds for the sign-in button and attemptLogin.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScreenLayoutClick();
      }
    });
    target.mErrorTextView = Utils.findRequiredViewAsType(source, R.id.error_textview, "field 'mErrorTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.password_eye_icon, "field 'mPasswordEyeIcon' and method 'onPasswordEyeClick'");
    target.mPasswordEyeIcon = Utils.castView(view, R.id.password_eye_icon, "field 'mPasswordEyeIcon'", ImageView.class);
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPasswordEyeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password, "method 'onForgotPasswordClick'");
    view2131296515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordClick();
      }
    });
    // The sign-in button and forgot-password have no fragment field. The view fields here are
    // their only reference, kept for unbind.
    view = Utils.findRequiredView(source, R.id.email_sign_in_button, "method 'attemptLogin'");
    view2131296514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attemptLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment with no reference to the views once its view is gone.
    target.mEmailView = null;
    target.mPasswordView = null;
    target.mLoginFormView = null;
    target.mErrorTextView = null;
    target.mPasswordEyeIcon = null;

    ((TextView) view2131296511).setOnEditorActionListener(null);
    view2131296511 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
  }
}
