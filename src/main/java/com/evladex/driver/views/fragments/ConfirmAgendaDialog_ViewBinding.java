/*
 * ButterKnife-style binding for ConfirmAgendaDialog. It binds the title TextView and routes clicks
 * on the submit view to submit through a debouncing listener. unbind clears both.
 */
package com.evladex.driver.views.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.driver.views.base.DialogBase_ViewBinding;

public class ConfirmAgendaDialog_ViewBinding extends DialogBase_ViewBinding {
  private ConfirmAgendaDialog target;

  private View view7f0a0487;

  public ConfirmAgendaDialog_ViewBinding(ConfirmAgendaDialog target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup, so a layout without this id fails when the view is bound.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, com.evladex.chauffeur.R.id.submit, "method 'submit'");
    view7f0a0487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmAgendaDialog target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    view7f0a0487.setOnClickListener(null);
    view7f0a0487 = null;

    super.unbind();
  }
}
