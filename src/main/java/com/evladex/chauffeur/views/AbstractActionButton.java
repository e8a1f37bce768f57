/*
 * Builds a full-width horizontal bar in code, with no XML attributes, that asks RideStatusManager
 * to change a ride's status when tapped. The constructor picks the layout from the concrete class.
 * An AcceptRefuseButton gets two equal halves, refuse and accept, each with its own click handler.
 * Every other subclass gets an icon followed by a label, and the whole bar sends one action type.
 * Subclasses only choose the string, action, color and icon; some then recolor mTextView
 * afterwards.
 */
package com.evladex.chauffeur.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.managers.RideActionType;
import com.evladex.chauffeur.managers.RideStatusManager;
import com.evladex.chauffeur.model.Ride;

/**
 * A Ride Status Change button shown at the bottom of the screen (or every where)
 * to change the ride status. Clicking the button changes the status
 */
public abstract class AbstractActionButton extends LinearLayout {

    private static final String TAG = AbstractActionButton.class.getSimpleName();
    /**
     * Label of the icon-and-label layout. It stays null for AcceptRefuseButton, so a subclass may
     * touch it after super() only in the other layout.
     */
    TextView mTextView;

    public AbstractActionButton(Context context,
                                @StringRes int stringRes,
                                final RideActionType actionType,
                                @ColorRes int colorRes,
                                @DrawableRes int imageRes,
                                final Ride ride) {
        // Same as the full constructor with reverse false, which only affects the order of the
        // accept and refuse halves.
        this(context, stringRes, actionType, colorRes, imageRes, ride, false);
    }

    public AbstractActionButton(final Context context,
                                @StringRes final int stringRes,
                                final RideActionType actionType,
                                @ColorRes final int colorRes,
                                @DrawableRes final int imageRes,
                                final Ride ride,
                                final boolean reverse) {
        super(context, null, 0);

        // This color fills the whole bar; in the split layout the red and green halves paint over
        // it.
        setBackgroundColor(ContextCompat.getColor(context, colorRes));
        setOrientation(LinearLayout.HORIZONTAL);
        // Forcing left-to-right keeps the child order fixed under right-to-left locales, so
        // reverse alone decides which half is on the left.
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        setGravity(Gravity.CENTER);
        // With a weight sum of 1, two children of weight .5 take half the width each.
        setWeightSum(1f);

        // Inside the super constructor, 'this' is already the subclass object, so this test sees
        // an AcceptRefuseButton here.
        if (this instanceof AcceptRefuseButton) {

            // A width of 0 lets the weight alone set each half's width; both halves share this one
            // params object.
            LayoutParams layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
            layoutParams.weight = .5f;
            TextView refuse = new TextView(context);
            refuse.setText("Refuse Text");
            refuse.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
            refuse.setLayoutParams(layoutParams);
            // getDimension returns pixels as a float, and the cast drops the fraction, so 24.75 px
            // becomes 24.
            refuse.setPadding(0, (int) getResources().getDimension(R.dimen.ride_status_change_button_padding), 0,
                    (int) getResources().getDimension(R.dimen.ride_status_change_button_padding));
            refuse.setGravity(Gravity.CENTER);
            refuse.setTextColor(ContextCompat.getColor(context, R.color.white));
            refuse.setText(context.getResources().getString(RideActionType.REFUSE.getStringResourceId()));
            refuse.setTextSize(30);

            TextView accept = new TextView(context);
            accept.setText("Accept Text");
            accept.setBackgroundColor(ContextCompat.getColor(context, R.color.green));
            accept.setLayoutParams(layoutParams);
            accept.setPadding(0, (int) getResources().getDimension(R.dimen.ride_status_change_button_padding), 0,
                    (int) getResources().getDimension(R.dimen.ride_status_change_button_padding));
            accept.setGravity(Gravity.CENTER);
            accept.setTextColor(ContextCompat.getColor(context, R.color.white));
            accept.setText(context.getResources().getString(stringRes));
            accept.setTextSize(30);

            // reverse true gives accept on the left and refuse on the right; false gives refuse,
            // then accept.
            if (reverse) {
                addView(accept);
                addView(refuse);
            } else {
                addView(refuse);
                addView(accept);
            }

            // Accept always sends RideActionType.ACCEPT and refuse always sends REFUSE, each tap
            // building a new RideStatusManager.
            accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new RideStatusManager(context).changeStatus(RideActionType.ACCEPT, ride);
                }
            });

            refuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new RideStatusManager(context).changeStatus(RideActionType.REFUSE, ride);
                }
            });

        } else {
            // Here the vertical padding goes on the bar itself, while the split layout pads each
            // half.
            setPadding(0, (int) getResources().getDimension(R.dimen.ride_status_change_button_padding), 0,
                    (int) getResources().getDimension(R.dimen.ride_status_change_button_padding));

            ImageView imageView = new ImageView(context);
            mTextView = new TextView(context);

            imageView.setImageResource(imageRes);
            imageView.setPadding((int) getResources().getDimension(R.dimen.ride_status_change_button_icon_padding), 0,
                    (int) getResources().getDimension(R.dimen.ride_status_change_button_icon_padding), 0);
            mTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
            mTextView.setText(context.getResources().getString(stringRes));
            mTextView.setGravity(Gravity.CENTER);
            mTextView.setTextSize(30);
            addView(imageView);
            addView(mTextView);
            // The whole bar is the click target and sends the subclass's actionType for the ride
            // captured at construction.
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new RideStatusManager(context).changeStatus(actionType, ride);
                }
            });
        }
    }
}
