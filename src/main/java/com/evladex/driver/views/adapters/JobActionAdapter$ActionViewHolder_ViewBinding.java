/*
 * Binds the action tile holder. The constructor looks up the card container, the name label and
 * the icon image, all of which are required; unbind nulls all three and throws if called again.
 */
package com.evladex.driver.views.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;

public class JobActionAdapter$ActionViewHolder_ViewBinding implements Unbinder {
  private JobActionAdapter.ActionViewHolder target;

  @UiThread
  public JobActionAdapter$ActionViewHolder_ViewBinding(JobActionAdapter.ActionViewHolder target,
      View source) {
    this.target = target;

    // The card is held as a ViewGroup, and the adapter uses it for both the selection state and
    // click handling.
    target.background = Utils.findRequiredViewAsType(source, R.id.actionCard, "field 'background'", ViewGroup.class);
    target.actionName = Utils.findRequiredViewAsType(source, R.id.actionName, "field 'actionName'", TextView.class);
    target.actionImage = Utils.findRequiredViewAsType(source, R.id.actionImage, "field 'actionImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobActionAdapter.ActionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what marks the binding as released.
    this.target = null;

    target.background = null;
    target.actionName = null;
    target.actionImage = null;
  }
}
