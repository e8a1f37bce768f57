/*
 * Binds ImageSignatureActivity's views. It finds the signature image and the close button in the
 * source view and gives the button a debounced click listener that calls onImgCloseClick. unbind
 * clears the field and the listener, and a second call throws.
 */
package com.evladex.chauffeur.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;

public class ImageSignatureActivity_ViewBinding implements Unbinder {
  private ImageSignatureActivity target;

  private View view7f0a0234;

  public ImageSignatureActivity_ViewBinding(ImageSignatureActivity target) {
    // With no source given, the window's decor view is the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ImageSignatureActivity_ViewBinding(final ImageSignatureActivity target, View source) {
    this.target = target;

    View view;
    target.imgSignature = Utils.findRequiredViewAsType(source, R.id.imgSignature, "field 'imgSignature'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgClose, "method 'onImgCloseClick'");
    // The close button is kept so unbind can remove its listener later.
    view7f0a0234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImgCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    ImageSignatureActivity target = this.target;
    // target is nulled on the first unbind, so a repeated call fails here instead of clearing
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSignature = null;

    view7f0a0234.setOnClickListener(null);
    view7f0a0234 = null;
  }
}
