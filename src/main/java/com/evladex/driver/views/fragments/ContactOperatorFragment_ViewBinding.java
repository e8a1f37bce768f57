/*
 * ButterKnife-style binding for ContactOperatorFragment. It binds the call Button as a field and
 * as a click target, and routes clicks on the message view to sendMessage. unbind detaches both
 * listeners and clears the field.
 */
package com.evladex.driver.views.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.evladex.driver.views.base.FragmentBase_ViewBinding;

public class ContactOperatorFragment_ViewBinding extends FragmentBase_ViewBinding {
  private ContactOperatorFragment target;

  private View view7f0a00af;

  private View view7f0a0316;

  public ContactOperatorFragment_ViewBinding(final ContactOperatorFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. castView then checks that the view
    // really is a Button, and the descriptions name the field and method in any failure message.
    view = Utils.findRequiredView(source, R.id.call, "field 'call' and method 'call'");
    target.call = Utils.castView(view, R.id.call, "field 'call'", Button.class);
    view7f0a00af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
    // The message view gets only a click handler, with no field, so the fragment cannot reach it
    // directly.
    view = Utils.findRequiredView(source, com.instabug.all.R.id.message, "method 'sendMessage'");
    view7f0a0316 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap sends one message request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
  }

  @Override
  public void unbind() {
    ContactOperatorFragment target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.call = null;

    // Detaching the listeners releases the anonymous classes that capture the fragment.
    view7f0a00af.setOnClickListener(null);
    view7f0a00af = null;
    view7f0a0316.setOnClickListener(null);
    view7f0a0316 = null;

    super.unbind();
  }
}
