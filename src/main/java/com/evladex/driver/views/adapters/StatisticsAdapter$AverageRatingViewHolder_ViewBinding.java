/*
 * Looks up the average-rating card's five star images and its rating caption in the item view and
 * assigns them to the holder. unbind clears the same six fields, and it can run only once.
 */
package com.evladex.driver.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;

public class StatisticsAdapter$AverageRatingViewHolder_ViewBinding implements Unbinder {
  private StatisticsAdapter.AverageRatingViewHolder target;

  public StatisticsAdapter$AverageRatingViewHolder_ViewBinding(
      StatisticsAdapter.AverageRatingViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the requested class, so all
    // six views are present once the constructor returns.
    target.firstStar = Utils.findRequiredViewAsType(source, R.id.star_one_imageview, "field 'firstStar'", ImageView.class);
    target.secondStar = Utils.findRequiredViewAsType(source, R.id.star_two_imageview, "field 'secondStar'", ImageView.class);
    target.thirdStar = Utils.findRequiredViewAsType(source, R.id.star_three_imageview, "field 'thirdStar'", ImageView.class);
    target.forthStar = Utils.findRequiredViewAsType(source, R.id.star_four_imageview, "field 'forthStar'", ImageView.class);
    target.fifthStar = Utils.findRequiredViewAsType(source, R.id.star_five_imageview, "field 'fifthStar'", ImageView.class);
    target.averateRatingTextView = Utils.findRequiredViewAsType(source, R.id.average_rating_textview, "field 'averateRatingTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    StatisticsAdapter.AverageRatingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the target dropped, any later unbind call throws at the check above.
    this.target = null;

    target.firstStar = null;
    target.secondStar = null;
    target.thirdStar = null;
    target.forthStar = null;
    target.fifthStar = null;
    target.averateRatingTextView = null;
  }
}
