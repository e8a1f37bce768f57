/*
 * Connects a JobCard to the views in its row layout and disconnects it again. The constructor
 * looks up each required child view of source by id and stores it in the matching JobCard field,
 * and unbind clears those same fields. It runs on the UI thread, and unbind may be called only
 * once per binding.
 */
package com.evladex.driver.helpers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;

public class JobCard_ViewBinding implements Unbinder {
  private JobCard target;

  @UiThread
  public JobCard_ViewBinding(JobCard target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field, taken from the description string, when
    // the id is missing from source or the view has the wrong type.
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressView'", TextView.class);
    target.zipCodeView = Utils.findRequiredViewAsType(source, R.id.zip_code, "field 'zipCodeView'", TextView.class);
    target.startView = Utils.findRequiredViewAsType(source, R.id.start, "field 'startView'", TextView.class);
    target.endView = Utils.findRequiredViewAsType(source, R.id.end, "field 'endView'", TextView.class);
    target.typeView = Utils.findRequiredViewAsType(source, R.id.type, "field 'typeView'", ImageView.class);
    target.foregroundLayout = Utils.findRequiredViewAsType(source, R.id.foregroundLayout, "field 'foregroundLayout'", ViewGroup.class);
    target.positiveActionView = Utils.findRequiredViewAsType(source, R.id.tvPositiveAction, "field 'positiveActionView'", TextView.class);
    target.negativeActionView = Utils.findRequiredViewAsType(source, R.id.tvNegativeAction, "field 'negativeActionView'", TextView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.requestLayout, "field 'headerView'", RelativeLayout.class);
    // The divider is stored as a plain View, so no type check is needed.
    target.headerDividerView = Utils.findRequiredView(source, R.id.divider, "field 'headerDividerView'");
    target.noHourLayout = Utils.findRequiredViewAsType(source, R.id.no_hour_layout, "field 'noHourLayout'", LinearLayout.class);
    target.hourLayout = Utils.findRequiredViewAsType(source, R.id.hour_layout, "field 'hourLayout'", LinearLayout.class);
    target.noInfoLayout = Utils.findRequiredViewAsType(source, R.id.no_info_layout, "field 'noInfoLayout'", LinearLayout.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobCard target = this.target;
    // target is cleared before the fields, so a second call finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added there must also be added
    // here.
    target.addressView = null;
    target.zipCodeView = null;
    target.startView = null;
    target.endView = null;
    target.typeView = null;
    target.foregroundLayout = null;
    target.positiveActionView = null;
    target.negativeActionView = null;
    target.headerView = null;
    target.headerDividerView = null;
    target.noHourLayout = null;
    target.hourLayout = null;
    target.noInfoLayout = null;
    target.infoLayout = null;
  }
}
