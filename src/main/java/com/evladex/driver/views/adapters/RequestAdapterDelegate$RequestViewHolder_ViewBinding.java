/*
 * Stores seven views from a RequestViewHolder's row in the holder's fields: the nested jobs list,
 * the customer name, pay and state labels, the two action labels and the foreground layout. Each
 * lookup is required and typed, so a row layout that lacks any of these ids, or has a view of
 * another type at one of them, fails at construction. unbind clears the same seven fields.
 */
package com.evladex.driver.views.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.evladex.driver.views.adapters.RequestAdapterDelegate.RequestViewHolder;

public class RequestAdapterDelegate$RequestViewHolder_ViewBinding implements Unbinder {
  private RequestViewHolder target;

  @UiThread
  public RequestAdapterDelegate$RequestViewHolder_ViewBinding(RequestViewHolder target,
      View source) {
    this.target = target;

    // Ids and field names differ here and below; for example, R.id.jobs fills jobsView and
    // R.id.tvNegativeAction fills negativeAction.
    target.jobsView = Utils.findRequiredViewAsType(source, R.id.jobs, "field 'jobsView'", RecyclerView.class);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.customerName, "field 'customerName'", TextView.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.negativeAction = Utils.findRequiredViewAsType(source, R.id.tvNegativeAction, "field 'negativeAction'", TextView.class);
    target.positiveAction = Utils.findRequiredViewAsType(source, R.id.tvPositiveAction, "field 'positiveAction'", TextView.class);
    target.foregroundLayout = Utils.findRequiredViewAsType(source, R.id.foregroundLayout, "field 'foregroundLayout'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields makes a repeated unbind hit the check above.
    this.target = null;

    target.jobsView = null;
    target.customerName = null;
    target.pay = null;
    target.state = null;
    target.negativeAction = null;
    target.positiveAction = null;
    target.foregroundLayout = null;
  }
}
