/*
 * Assigns the fragment's map view from the inflated layout after the base bindings, and clears
 * that field on unbind.
 */
package com.evladex.chauffeur.fragments.slideoutmenu;

import android.view.View;

import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.evladex.driver.views.base.FragmentBase_ViewBinding;
import com.google.android.gms.maps.MapView;

@SuppressWarnings("unchecked")
public class DriversMapFragment_ViewBinding extends FragmentBase_ViewBinding {
  private DriversMapFragment target;

  public DriversMapFragment_ViewBinding(DriversMapFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id or it is not a MapView, so a broken layout
    // fails at bind time.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    DriversMapFragment target = this.target;
    // A second unbind throws; target is cleared first so the check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;

    super.unbind();
  }
}
