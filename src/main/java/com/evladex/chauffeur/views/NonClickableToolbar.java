/*
 * Replaces Toolbar's touch handling without calling super: a finger press runs performClick at
 * once, before release, so any click listener fires on touch-down.
 */
package com.evladex.chauffeur.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.Toolbar;

public class NonClickableToolbar extends Toolbar {
    public NonClickableToolbar(Context context) {
        super(context);
    }

    public NonClickableToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonClickableToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // only a press triggers a click; every other event is left unconsumed
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {
                // If performClick returns false, no listener took the press, and the toolbar
                // receives no further events of that gesture.
                return performClick();
            }
        }
        return false;
    }
}
