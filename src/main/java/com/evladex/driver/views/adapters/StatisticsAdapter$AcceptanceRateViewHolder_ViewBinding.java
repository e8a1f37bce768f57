/*
 * Looks up the acceptance-rate card's progress bar and caption in the inflated item view and
 * stores them on the holder. unbind later drops them again.
 */
package com.evladex.driver.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public class StatisticsAdapter$AcceptanceRateViewHolder_ViewBinding implements Unbinder {
  private StatisticsAdapter.AcceptanceRateViewHolder target;

  public StatisticsAdapter$AcceptanceRateViewHolder_ViewBinding(
      StatisticsAdapter.AcceptanceRateViewHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or holds another view type, and the message names the
    // field.
    target.circularProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'circularProgressBar'", CircularProgressBar.class);
    target.progressBarTextView = Utils.findRequiredViewAsType(source, R.id.progress_bar_textview, "field 'progressBarTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    StatisticsAdapter.AcceptanceRateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call hits the check above and throws.
    this.target = null;

    target.circularProgressBar = null;
    target.progressBarTextView = null;
  }
}
