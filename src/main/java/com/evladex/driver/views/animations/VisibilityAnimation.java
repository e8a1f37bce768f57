/*
 * Slides views in and out vertically with TranslateAnimation. slideVisibleToTop moves a view from
 * a Y offset up to its laid-out position over one second and keeps it there. slideGoneToBottom
 * moves a view down by an offset over 200 ms and then sets it GONE. Visibility is switched inside
 * the animation callbacks, so a view appears only once its slide begins.
 */
package com.evladex.driver.views.animations;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public final class VisibilityAnimation {

    private VisibilityAnimation() {}

    /**
     * Passes a null listener, which each callback checks before forwarding.
     */
    public static void slideVisibleToTop(final View view, float startY) {
        slideVisibleToTop(view, startY, null);
    }

    public static void slideVisibleToTop(final View view, float startY, final Animation.AnimationListener listener) {
        // The view stays hidden until onAnimationStart, so it does not flash at its final place
        // before the slide. INVISIBLE keeps its layout space, so the end position is already laid
        // out.
        view.setVisibility(View.INVISIBLE);
        // Deltas are in pixels and positive Y points down. A startY of 300 begins 300 px below the
        // final spot and ends at offset 0.
        TranslateAnimation animation = new TranslateAnimation(0, 0, startY, 0);
        animation.setDuration(1000);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
                if (listener != null)
                    listener.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (listener != null)
                    listener.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (listener != null)
                    listener.onAnimationRepeat(animation);
            }
        });
        view.startAnimation(animation);
    }

    public static void slideGoneToBottom(final View view, float endY) {
        // Fill-after is off, so the view snaps back to its laid-out place when the animation ends.
        // Setting GONE in onAnimationEnd hides it at that same moment.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, endY);
        animation.setDuration(200);
        animation.setFillAfter(false);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        if(view != null)
            view.startAnimation(animation);
    }
}
