/*
 * Connects the three view fields of a RideNavDrawerListAdapter.ViewHolder to child views of an
 * item view, found by id, and later clears them. The constructor fills every field at once, and
 * unbind nulls them and drops the holder reference, so the binding can be cleared only once.
 */
package com.evladex.chauffeur.fragments.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;

public class RideNavDrawerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RideNavDrawerListAdapter.ViewHolder target;

  public RideNavDrawerListAdapter$ViewHolder_ViewBinding(RideNavDrawerListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type throws at once, with the quoted field description in
    // the message.
    target.drawerListLayout = Utils.findRequiredViewAsType(source, R.id.ride_drawer_list_layout, "field 'drawerListLayout'", RelativeLayout.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.ride_icon, "field 'imgIcon'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.ride_title, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    RideNavDrawerListAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerListLayout = null;
    target.imgIcon = null;
    target.txtTitle = null;
  }
}
