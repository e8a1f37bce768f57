/*
 * Binds the stop row holder used when editing a ride. The constructor looks up the drag handle,
 * the remove icon and the address label, each of which is required; unbind clears all three and
 * rejects a repeat call.
 */
package com.evladex.driver.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;

public class EditRideAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private EditRideAdapter.ItemViewHolder target;

  @UiThread
  public EditRideAdapter$ItemViewHolder_ViewBinding(EditRideAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.handleIcon = Utils.findRequiredViewAsType(source, R.id.handle_icon, "field 'handleIcon'", ImageView.class);
    target.removeIcon = Utils.findRequiredViewAsType(source, R.id.remove_icon, "field 'removeIcon'", ImageView.class);
    // Any TextView subclass in the layout satisfies this typed lookup.
    target.addressEditText = Utils.findRequiredViewAsType(source, R.id.address_edittext, "field 'addressEditText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditRideAdapter.ItemViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.handleIcon = null;
    target.removeIcon = null;
    target.addressEditText = null;
  }
}
