/*
 * Shows a non-cancelable dialog for typing a comment, which may be prefilled. It reports the text
 * or a cancel through EditValueDialog.OnValueEdited. Submit is enabled only while the field holds
 * text, and both a tap on it and the keyboard send action go through sendComment. The listener is
 * kept after each callback and nothing is reported on destroy, so a cancel comes only from the
 * close control. setPredefinedComment has to be called before the view is created to have any
 * effect.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evladex.chauffeur.R;
import com.evladex.driver.views.base.DialogBase;

/**
 * Dialog used to add a comment
 */

public class AddCommentFragment extends DialogBase implements TextWatcher {
  public static final String TAG = "AddCommentFragment";
  @BindView(R.id.submit)
  Button submit;
  @BindView(R.id.comment)
  EditText comment;
  private EditValueDialog.OnValueEdited listener;
  /**
   * Text placed in the field when the view is built. Null or empty means the field starts blank
   * and submit keeps its layout state.
   */
  private String predefinedComment;

  public AddCommentFragment() {
    // Required empty public constructor
  }

  public AddCommentFragment attachListener(EditValueDialog.OnValueEdited listener) {
    this.listener = listener;
    return this;
  }

  /**
   * Read only in onCreateView, so calling this after the view exists leaves the field unchanged.
   */
  public void setPredefinedComment(String predefinedComment) {
    this.predefinedComment = predefinedComment;
  }

  @Override
  public boolean isCancelable() {
    return false;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    comment.addTextChangedListener(this);
    // Returning false leaves the touch to the EditText itself, so cursor placement and text
    // scrolling still work.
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
    comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        boolean handled = false;
        //capture the send action
        if (actionId == EditorInfo.IME_ACTION_SEND && submit.isEnabled()) {
          sendComment();
          handled = true;
        }
        return handled;
      }
    });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View rootView = inflater.inflate(R.layout.view_add_comment, container, false);
    // The bound fields are null until this runs, and the prefill below depends on them.
    unbinder = ButterKnife.bind(this, rootView);

    Window window = getDialog().getWindow();
    if (window != null) {
      window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    // The text watcher is not attached yet, so submit is enabled here for a non-empty predefined
    // comment.
    if (!TextUtils.isEmpty(predefinedComment)) {
      comment.setText(predefinedComment);
      submit.setEnabled(true);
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

  @OnClick(R.id.submit)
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
    String comment = this.comment.getText().toString();

    // Empty text returns without dismissing, so the dialog stays open.
    if (TextUtils.isEmpty(comment)) {
      return;
    }

    if (listener != null) {
      listener.onConfirm(comment);
    }
    // Dismisses even when no listener is attached. The listener is not cleared, so it stays
    // referenced by this fragment.
    dismiss();
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }


  @Override
  public void afterTextChanged(Editable s) {

  }
}
