/*
 * Stores the name TextView from an OptionViewHolder's row view in the holder's field, and unbind
 * clears it again. The lookup is required and typed, so a row without R.id.name, or with a
 * non-TextView there, fails at construction.
 */
package com.evladex.driver.views.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.evladex.driver.views.adapters.OptionAdapter.OptionViewHolder;

public class OptionAdapter$OptionViewHolder_ViewBinding implements Unbinder {
  private OptionViewHolder target;

  @UiThread
  public OptionAdapter$OptionViewHolder_ViewBinding(OptionViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionViewHolder target = this.target;
    // A repeated unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
