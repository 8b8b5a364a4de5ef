/*
 * Holds a progress of 0 to 100, set from code or from the finger's height, and draws a vertical
 * track with a round thumb at that height. Each touch event updates the progress and reports it,
 * and the lift of the finger also reports that sliding has stopped.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A vertical slider, 0 at the bottom to 100 at the top. */
public class VerticalSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;
    private OnSlideChangeListener listener;

    public interface OnSlideChangeListener {
        void OnSlideChangeListener(View view, float progress);

        void onSlideStopTouch(View view, float progress);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSlideChangeListener(OnSlideChangeListener listener) {
        this.listener = listener;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getHeight() > 0) {
            // Turns the finger's height into a percent: y = 0 gives 100, y = height gives 0, and y
            // at a quarter of the height gives 75. Points beyond either end are clamped.
            setProgress(100f * (getHeight() - event.getY()) / getHeight());
            if (listener != null) listener.OnSlideChangeListener(this, progress);
            // The stop is reported only on ACTION_UP, after the change report for the same event.
            if (listener != null && event.getAction() == MotionEvent.ACTION_UP) listener.onSlideStopTouch(this, progress);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This is the inverse of the touch mapping, so progress 75 puts the thumb a quarter of the
        // way down.
        float x = getWidth() / 2f, y = getHeight() * (1 - progress / 100f);
        canvas.drawLine(x, 0, x, getHeight(), paint);
        canvas.drawCircle(x, y, getWidth() / 3f, paint);
    }
}
