/*
 * Binds the break row holder. The constructor looks up the start, end and title labels, all of
 * which are required, plus an optional separator; unbind nulls all four fields and rejects a
 * second call.
 */
package com.evladex.driver.views.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.instabug.all.R;

public class AgendaBreakAdapterDelegate$AgendaBreakViewHolder_ViewBinding implements Unbinder {
  private AgendaBreakAdapterDelegate.AgendaBreakViewHolder target;

  @UiThread
  public AgendaBreakAdapterDelegate$AgendaBreakViewHolder_ViewBinding(
      AgendaBreakAdapterDelegate.AgendaBreakViewHolder target, View source) {
    this.target = target;

    // Each of the three labels is required, so a layout missing any of them makes this constructor
    // throw.
    target.startTextView = Utils.findRequiredViewAsType(source, R.id.start, "field 'startTextView'", TextView.class);
    target.endTextView = Utils.findRequiredViewAsType(source, com.daasuu.ahp.R.id.end, "field 'endTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleTextView'", TextView.class);
    // The separator may be absent, which leaves this field null.
    target.separator = source.findViewById(R.id.separator);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgendaBreakAdapterDelegate.AgendaBreakViewHolder target = this.target;
    // Clearing target before the fields is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTextView = null;
    target.endTextView = null;
    target.titleTextView = null;
    target.separator = null;
  }
}
