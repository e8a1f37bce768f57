/*
 * Shows a non-cancelable dialog where the user types a message, and reports the text or a cancel
 * through EditValueDialog.OnValueEdited. Submit is enabled only while the field holds text, and a
 * tap on it goes through sendComment. No keyboard send handler is set here. The close control
 * reports a cancel. The listener is never cleared, and nothing is reported on destroy.
 */
package com.evladex.driver.views.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evladex.driver.views.base.DialogBase;
import com.instabug.all.R;

public class AddMessageFragment extends DialogBase implements TextWatcher {

  public static final String TAG = "AddMessageFragment";

  @BindView(com.evladex.chauffeur.R.id.submit)
  Button submit;

  @BindView(R.id.message)
  EditText message;

  private EditValueDialog.OnValueEdited listener;

  public AddMessageFragment() {
    // Required empty public constructor
  }

  public AddMessageFragment attachListener(EditValueDialog.OnValueEdited listener) {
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
    message.addTextChangedListener(this);
    // Returning false leaves the touch to the EditText itself, so cursor placement and text
    // scrolling still work.
    message.setOnTouchListener(new View.OnTouchListener() {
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
    View rootView = inflater.inflate(com.evladex.chauffeur.R.layout.fragment_add_message, container, false);

    // The bound fields are null until this runs, and onViewCreated depends on them.
    unbinder = ButterKnife.bind(this, rootView);

    Window window = getDialog().getWindow();
    if (window != null) {
      window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
    return rootView;
  }

  @OnClick(R.id.close)
  void closeModal() {
    // With no listener the dialog just dismisses, with no callback.
    if (listener != null) {
      listener.onCancel();
    }
    dismiss();
  }

  @OnClick(com.evladex.chauffeur.R.id.submit)
  void submitComment(View v) {
    if (v.isEnabled()) {
      sendComment();
    }
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Typing "a" gives length 1 and enables submit; deleting it gives 0 and disables it. A lone
    // space also counts, so whitespace-only text is sent.
    submit.setEnabled(s.length() >= 1);
  }

  public void sendComment() {
    String comment = this.message.getText().toString();

    // Empty text returns without dismissing, so the dialog stays open.
    if (TextUtils.isEmpty(comment)) {
      return;
    }

    if (listener != null) {
      listener.onConfirm(comment);
    }
    // Dismisses even when no listener is attached.
    dismiss();
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }


  @Override
  public void afterTextChanged(Editable s) {

  }
}
