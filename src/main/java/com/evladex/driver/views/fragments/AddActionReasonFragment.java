/*
 * Shows a non-cancelable dialog where the user types a reason, then hands the text to an
 * OnActionConfirmationListener or reports a cancel. The confirm control is enabled only while the
 * field holds text. Both the confirm tap and the keyboard send action go through confirmReason.
 * The listener is cleared after its first callback, onConfirm or onCancel. Because of that,
 * closing or confirming followed by the later onDestroy yields a single callback.
 */
package com.evladex.driver.views.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.OnActionConfirmationListener;
import com.evladex.driver.views.base.DialogBase;

/**
 * Dialog asking for a reason before an action is confirmed
 */

public class AddActionReasonFragment extends DialogBase implements TextWatcher {
  public static final String TAG = "AddActionReasonFragment";
  @BindView(R.id.confirm)
  TextView confirm;
  @BindView(R.id.comment)
  EditText comment;
  private OnActionConfirmationListener listener;

  public AddActionReasonFragment() {
    // Required empty public constructor
  }

  /**
   * Returns this fragment so the call can be chained before the dialog is shown.
   */
  public AddActionReasonFragment attachListener(OnActionConfirmationListener listener) {
    this.listener = listener;
    return this;
  }

  @Override
  public boolean isCancelable() {
    return false;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    comment.addTextChangedListener(this);
    // Returning false leaves the touch to the EditText's own handling, so cursor placement and
    // text scrolling still work.
    comment.setOnTouchListener(new View.OnTouchListener() {
      public boolean onTouch(View v, MotionEvent event) {
        ViewParent parent = v.getParent();
        if (parent != null) {
          // Keep the parent from intercepting scroll gestures while the field is touched
          parent.requestDisallowInterceptTouchEvent(true);
          if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            // Give scrolling back to the parent once the finger is lifted
            parent.requestDisallowInterceptTouchEvent(false);
          }
        }
        return false;
      }
    });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.view_action_add_reason, container, false);
    // The bound fields are null until this runs, so comment and confirm must not be used before
    // this line.
    unbinder = ButterKnife.bind(this, rootView);
    Window window = getDialog().getWindow();
    if (window != null) {
      // Resizes the dialog window when the soft keyboard opens, so the field stays in view.
      window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
    comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        boolean handled = false;
        //capture the send action
        if (actionId == EditorInfo.IME_ACTION_SEND && confirm.isEnabled()) {
          confirmReason();
          handled = true;
        }

        return handled;
      }
    });
    return rootView;
  }

  @OnClick(R.id.cancel)
  void closeModal() {
    // Reports the cancel before dismissing. onCancel clears the listener, so the onDestroy that
    // follows sends no second cancel.
    onCancel();
    dismiss();
  }

  @OnClick(R.id.confirm)
  void confirmReason(View v) {
    // Applies the same enabled check that the keyboard send path uses.
    if (v.isEnabled()) {
      confirmReason();
    }
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Typing "a" gives length 1 and enables confirm; deleting it gives 0 and disables it. A lone
    // space also has length 1, so whitespace-only text passes both this check and the empty check
    // in confirmReason.
    confirm.setEnabled(s.length() >= 1);
  }

  public void confirmReason() {
    String comment = this.comment.getText().toString();

    // Empty text returns without dismissing, so the dialog stays open.
    if (TextUtils.isEmpty(comment)) {
      return;
    }

    if (listener != null) {
      listener.onConfirm(comment);
      // Cleared so that the cancel path in onDestroy finds no listener after a confirm.
      listener = null;
    }
    dismiss();
  }

  @Override
  public void onDestroy() {
    // Reports cancel on destroy unless already confirmed or cancelled, or on a configuration
    // change.
    if (getActivity() == null || !getActivity().isChangingConfigurations()) {
      onCancel();
    }
    super.onDestroy();
  }

  private void onCancel() {
    if (listener != null) {
      listener.onCancel();
      listener = null;
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void afterTextChanged(Editable s) {

  }
}
