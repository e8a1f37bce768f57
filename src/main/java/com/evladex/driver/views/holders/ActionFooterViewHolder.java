/*
 * Holds the views of a swipeable action footer, found under a given root view when the holder is
 * built, and hands them out through getters.
 */
package com.evladex.driver.views.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.chauffeur.R;
import com.daimajia.swipe.SwipeLayout;

public class ActionFooterViewHolder {

    /**
     * Fields stay non-private because the binding class in this package assigns them directly.
     */
    @BindView(R.id.actionSwipeLayout)
    SwipeLayout swipe;

    @BindView(R.id.bottomWrapper)
    View bottom;

    @BindView(R.id.actionIcon)
    ImageView icon;

    @BindView(R.id.action)
    TextView action;

    @BindView(R.id.actionAssignedLayout)
    View assignedLayout;

    @BindView(R.id.accept)
    TextView accept;

    @BindView(R.id.refuse)
    TextView refuse;

    public SwipeLayout getSwipe() {
        return swipe;
    }

    public View getBottom() {
        return bottom;
    }

    public ImageView getIcon() {
        return icon;
    }

    public TextView getAction() {
        return action;
    }

    public View getAssignedLayout() {
        return assignedLayout;
    }

    public TextView getAccept() {
        return accept;
    }

    public TextView getRefuse() {
        return refuse;
    }

    /**
     * Binding looks up every annotated id under view. A missing or wrongly typed view makes it
     * fail, so the layout passed in must contain all seven ids.
     */
    public ActionFooterViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
