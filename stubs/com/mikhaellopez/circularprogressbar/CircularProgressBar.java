// Stand-in for mikhaellopez's CircularProgressBar: a grey ring with an arc from the top for progress / progressMax.
package com.mikhaellopez.circularprogressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressBar extends View {

    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint foreground = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private float progressMax = 100f;
    private ValueAnimator animator;

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 6dp stroke width and both colours are fixed here, and the attribute set only goes to
        // View, while the library reads its own XML attributes for them.
        float width = 6 * getResources().getDisplayMetrics().density;
        background.setStyle(Paint.Style.STROKE);
        background.setStrokeWidth(width);
        background.setColor(0xffdddddd);
        foreground.setStyle(Paint.Style.STROKE);
        foreground.setStrokeWidth(width);
        foreground.setStrokeCap(Paint.Cap.ROUND);
        foreground.setColor(0xff2e7d32);
    }

    public void setProgress(float progress) {
        this.progress = Math.min(progress, progressMax);
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgressMax(float progressMax) {
        this.progressMax = progressMax >= 0 ? progressMax : 100f;
        invalidate();
    }

    public float getProgressMax() {
        return progressMax;
    }

    public void setProgressWithAnimation(float progress, int duration) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(this.progress, progress);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> setProgress((Float) animation.getAnimatedValue()));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = foreground.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(oval, background);
        float sweep = progressMax > 0 ? 360f * progress / progressMax : 0;
        canvas.drawArc(oval, -90, sweep, false, foreground);
    }
}
