/*
 * Keeps a scrolling parent from taking over the gestures that the date picker's own wheels need.
 */
package com.evladex.chauffeur.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.DatePicker;

public class CustomDatePicker extends DatePicker {

    public CustomDatePicker(Context context) {
        super(context);
    }

    public CustomDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // keep the parent from intercepting the picker's touch gestures
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Requested on ACTION_DOWN, so the parent's intercept is blocked for the whole
                // gesture that follows.
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
        }
        // Returning false means the picker itself never intercepts, so its child views still
        // receive every event.
        return false;
    }
}
