/*
 * Fills an ActionFooterViewHolder's view fields from a source view and later clears them. The
 * constructor does every lookup at once, and unbind() nulls the fields and drops the holder, so it
 * can run only once per binding.
 */
package com.evladex.driver.views.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.daimajia.swipe.SwipeLayout;

public class ActionFooterViewHolder_ViewBinding implements Unbinder {
  private ActionFooterViewHolder target;

  public ActionFooterViewHolder_ViewBinding(ActionFooterViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field if the id is absent. The AsType
    // form also checks the class, while bottom and assignedLayout stay plain View.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.actionSwipeLayout, "field 'swipe'", SwipeLayout.class);
    target.bottom = Utils.findRequiredView(source, R.id.bottomWrapper, "field 'bottom'");
    target.icon = Utils.findRequiredViewAsType(source, R.id.actionIcon, "field 'icon'", ImageView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.action, "field 'action'", TextView.class);
    target.assignedLayout = Utils.findRequiredView(source, R.id.actionAssignedLayout, "field 'assignedLayout'");
    target.accept = Utils.findRequiredViewAsType(source, R.id.accept, "field 'accept'", TextView.class);
    target.refuse = Utils.findRequiredViewAsType(source, R.id.refuse, "field 'refuse'", TextView.class);
  }

  @Override
  public void unbind() {
    ActionFooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() hit the check above and throw.
    this.target = null;

    target.swipe = null;
    target.bottom = null;
    target.icon = null;
    target.action = null;
    target.assignedLayout = null;
    target.accept = null;
    target.refuse = null;
  }
}
