/*
 * Stores the msg TextView from a MessageViewHolder's row view in the holder's field, and unbind
 * clears that field again. The lookup is required and typed, so a row without R.id.msg, or with a
 * view of another type there, fails at construction.
 */
package com.evladex.driver.views.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.evladex.driver.views.adapters.MessageAdapter.MessageViewHolder;

public class MessageAdapter$MessageViewHolder_ViewBinding implements Unbinder {
  private MessageViewHolder target;

  @UiThread
  public MessageAdapter$MessageViewHolder_ViewBinding(MessageViewHolder target, View source) {
    this.target = target;

    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageViewHolder target = this.target;
    // A second unbind throws, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msg = null;
  }
}
