/*
 * ButterKnife-style binding for ComfirmationDialog. It looks up the title and message TextViews
 * and the reject and confirm buttons in the inflated layout, and routes each click to the matching
 * dialog method. It keeps the clicked views so that unbind can detach their listeners.
 */
package com.evladex.driver.views.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.driver.views.base.DialogBase_ViewBinding;

public class ComfirmationDialog_ViewBinding extends DialogBase_ViewBinding {
  private ComfirmationDialog target;

  private View view7f0a03e6;

  private View view7f0a00ff;

  public ComfirmationDialog_ViewBinding(ComfirmationDialog target, View source) {
    // The base binding runs first, so fields inherited from DialogBase are bound before this
    // class's fields.
    super(target, source);

    this.target = target;

    // findRequiredView and its typed variant throw if the id is absent from the layout, so a
    // layout missing any of these four views fails at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, com.instabug.all.R.id.message, "field 'message'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, com.evladex.chauffeur.R.id.reject, "method 'reject'");
    view7f0a03e6 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so reject or comfirm runs once per tap
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reject();
      }
    });
    view = Utils.findRequiredView(source, com.evladex.chauffeur.R.id.comfirm, "method 'comfirm'");
    view7f0a00ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comfirm();
      }
    });
  }

  @Override
  public void unbind() {
    ComfirmationDialog target = this.target;
    // A second unbind call fails fast instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.message = null;

    // Removing the listeners drops the references the anonymous classes hold to the dialog.
    view7f0a03e6.setOnClickListener(null);
    view7f0a03e6 = null;
    view7f0a00ff.setOnClickListener(null);
    view7f0a00ff = null;

    super.unbind();
  }
}
