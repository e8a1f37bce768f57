/*
 * Fills the container, title and check-mark fields of a DriverStatusPickAdapter row holder from
 * its inflated view, and clears them again on unbind.
 */
package com.evladex.chauffeur.fragments.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;

public class DriverStatusPickAdapter$DriverStatusViewHolder_ViewBinding implements Unbinder {
  private DriverStatusPickAdapter.DriverStatusViewHolder target;

  public DriverStatusPickAdapter$DriverStatusViewHolder_ViewBinding(
      DriverStatusPickAdapter.DriverStatusViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or its view is not the expected type.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'textView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_selected_imageview, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    DriverStatusPickAdapter.DriverStatusViewHolder target = this.target;
    // Clearing target first makes a second unbind call throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.textView = null;
    target.imageView = null;
  }
}
