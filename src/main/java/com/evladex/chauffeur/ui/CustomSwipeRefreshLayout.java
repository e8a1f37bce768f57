package com.evladex.chauffeur.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A SwipeRefreshLayout that can be told to ignore touches, so that a pull does not start a refresh
 * while its content is busy; its children still get the touches.
 */
public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {

    private boolean mAcceptEvents = true;

    public CustomSwipeRefreshLayout(Context context) {
        super(context);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Read on every touch event, so it takes effect from the next one.
     */
    public void setAcceptEvents(boolean acceptEvents) {
        mAcceptEvents = acceptEvents;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While events are refused it never intercepts, so children get the whole gesture.
        // onTouchEvent returns false, so no pull starts.
        return mAcceptEvents && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mAcceptEvents && super.onTouchEvent(ev);
    }
}
