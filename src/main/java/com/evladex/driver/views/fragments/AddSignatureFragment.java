/*
 * Shows a non-cancelable dialog with a drawing area. On submit, the drawn area is rendered into a
 * bitmap and passed to an OnSignatureResult listener, and closing reports an abort instead.
 * TouchEventView reports drawing and clearing back through onDraw and onClear, which enable and
 * disable the submit button. The drawing view and its hint view are added to the signature
 * container in onCreateView, after binding.
 */
package com.evladex.driver.views.fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.ui.TouchEventView;
import com.evladex.driver.views.base.DialogBase;

/**
 * Show a dialog fragment with the touch layout and a submit button
 */
public class AddSignatureFragment extends DialogBase implements TouchEventView.OnDrawListener {

  public static final String TAG = "AddSignatureFragment";

  @BindView(R.id.submit)
  Button submit;
  @BindView(R.id.signature)
  ViewGroup signatureLayout;

  private TouchEventView touchEventView;
  private OnSignatureResult listener;

  public AddSignatureFragment() {
    // Required empty public constructor
  }

  /**
   * Returns the DialogFragment type, so callers can show the dialog directly but need a cast to
   * reach this class's own methods.
   */
  public DialogFragment attachListener(OnSignatureResult listener) {
    this.listener = listener;
    return this;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.view_add_signature, container, false);
    unbinder = ButterKnife.bind(this, rootView);

    // setCancelable(false) keeps back presses and outside touches from closing the dialog.
    setCancelable(false);
    initTouchArea();

    return rootView;
  }

  private void initTouchArea() {
    // Without a context no drawing view or hint is added, and the container shows only its layout.
    if (getContext() == null) {
      return;
    }
    touchEventView = new TouchEventView(getContext(), this);
    ViewGroup.LayoutParams fillParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
    // Fills the container so that its whole area takes touches.
    signatureLayout.addView(touchEventView, fillParams);
    RelativeLayout.LayoutParams hintParams = new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    hintParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    hintParams.addRule(RelativeLayout.CENTER_VERTICAL);
    // Added after the drawing view, so the hint is drawn on top of it, centred.
    signatureLayout.addView(touchEventView.mTextSign, hintParams);

  }

  @SuppressWarnings("ConstantConditions")
  private void sendBitmapResult(View view) {
    Bitmap viewBitmap;
    if (listener != null) {
      // The bitmap matches the view's size: an 800 by 400 view at 4 bytes per pixel takes
      // 1,280,000 bytes. Bitmap.createBitmap throws when the width or height is zero, as it is
      // before layout.
      viewBitmap = Bitmap.createBitmap(view.getWidth(),
          view.getHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(viewBitmap);
      // Draws the container with all its children, so the hint view, when visible, is captured
      // along with the strokes.
      view.draw(canvas);
      listener.onSignatureCompleted(viewBitmap);
    }
    // Dismisses even with no listener, and in that case no bitmap is built.
    dismiss();
  }

  @OnClick(R.id.close)
  void close() {
    if (listener != null) {
      listener.onSignatureAborted();
    }
    dismiss();
  }

  @OnClick(R.id.submit)
  void onSubmitClick(View view) {
    // A disabled submit shows a toast rather than sending; it becomes enabled only after onDraw.
    if (!view.isEnabled()) {
      Toast.makeText(getActivity(), getString(R.string.empty_sig), Toast.LENGTH_SHORT)
          .show();
    } else {
      sendBitmapResult(signatureLayout);
    }
  }

  @Override
  public void onDraw() {
    submit.setEnabled(true);
  }

  @Override
  public void onClear() {
    submit.setEnabled(false);
  }

  public interface OnSignatureResult {

    void onSignatureCompleted(Bitmap bitmap);

    void onSignatureAborted();
  }

}
