/*
 * Binds DialogBase's header views and click handlers through ButterKnife and undoes them on
 * unbind. The back arrow and close views are optional, and clicks are wired only when a view is
 * found. Both use debouncing listeners that call backArrowClicked or closeModalClicked. The found
 * views are kept so that unbind can remove their listeners as well as clear the target's fields.
 */
package com.evladex.driver.views.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;

public class DialogBase_ViewBinding implements Unbinder {
  private DialogBase target;

  private View backArrowView;

  private View closeView;

  @UiThread
  public DialogBase_ViewBinding(final DialogBase target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.header_back_arrow_imageview);
    target.backArrow = Utils.castView(view, R.id.header_back_arrow_imageview, "field 'backArrow'", ImageView.class);
    if (view != null) {
      // Kept only so that unbind can remove this click listener.
      backArrowView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.backArrowClicked();
        }
      });
    }
    target.titleTextview = Utils.findOptionalViewAsType(source, R.id.header_title_textview, "field 'titleTextview'", TextView.class);
    view = source.findViewById(com.instabug.all.R.id.close);
    if (view != null) {
      closeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.closeModalClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    DialogBase target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backArrow = null;
    target.titleTextview = null;

    if (backArrowView != null) {
      backArrowView.setOnClickListener(null);
      backArrowView = null;
    }
    if (closeView != null) {
      closeView.setOnClickListener(null);
      closeView = null;
    }
  }
}
