/*
 * Binds the agenda row holder's views. The constructor looks up the time label and the optional
 * separator in the inflated row, and unbind clears both fields so the holder no longer refers to
 * them.
 */
package com.evladex.driver.views.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AgendaAdapterDelegate$AgendaViewHolder_ViewBinding implements Unbinder {
  private AgendaAdapterDelegate.AgendaViewHolder target;

  @UiThread
  public AgendaAdapterDelegate$AgendaViewHolder_ViewBinding(
      AgendaAdapterDelegate.AgendaViewHolder target, View source) {
    this.target = target;

    // This lookup is required, so it throws if the row has no time view; every agenda layout must
    // therefore include one.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // This is a plain lookup, so separator is null for layouts without one, and the delegate
    // checks for null before hiding it.
    target.separator = source.findViewById(com.instabug.all.R.id.separator);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgendaAdapterDelegate.AgendaViewHolder target = this.target;
    // Clearing target first makes a second unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.separator = null;
  }
}
