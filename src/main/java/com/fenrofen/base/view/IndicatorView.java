/*
 * A tappable row of three dots in which one dot is drawn larger as the indicator. setIndicatorPos
 * moves the indicator quietly, while a tap finds the dot whose third of the width was hit. It
 * moves the indicator there and reports the new and the old position to the listener only when
 * they differ.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of dots (three steps) with an indicator on one of them; a tap moves the indicator to the
 * nearest dot and tells the listener the new and the former position.
 */
public class IndicatorView extends View {
    public interface OnIndicatorChangeListener {
        void onIndicatorChange(int position, int lastPosition);
    }

    private static final int DOT_NUM = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This is kept in 0 to 2 by the clamps in setIndicatorPos and onTouchEvent.
     */
    private int indicatorPos;
    private OnIndicatorChangeListener listener;

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnIndicatorChangeListener(OnIndicatorChangeListener listener) {
        this.listener = listener;
    }

    /** Puts the indicator on a dot without telling the listener. */
    public void setIndicatorPos(int position) {
        // A position out of range goes to the nearest dot: -1 becomes 0 and 5 becomes 2.
        indicatorPos = Math.max(0, Math.min(DOT_NUM - 1, position));
        invalidate();
    }

    public int getIndicatorPos() {
        return indicatorPos;
    }

    private float dotX(int position) {
        // Each dot sits in the middle of its third: for a width of 300, the dots are at 50, 150
        // and 250.
        float step = getWidth() / (float) DOT_NUM;
        return step * position + step / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        // The width is divided as an integer; for 300 by 60 the radius is min(60, 100) / 6 = 10,
        // and 20 for the indicator.
        float radius = Math.min(getHeight(), getWidth() / DOT_NUM) / 6f;
        for (int i = 0; i < DOT_NUM; i++) {
            paint.setColor(i == indicatorPos ? Color.rgb(0x2f, 0x80, 0xed) : Color.LTGRAY);
            canvas.drawCircle(dotX(i), y, i == indicatorPos ? radius * 2 : radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A view without a width yet ignores the tap, since there are no dots to hit.
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            // With a width of 300, x = 210 gives 2.1 and so position 2.
            int position = (int) (event.getX() / (getWidth() / (float) DOT_NUM));
            // A lift outside the view, say at x = 350, gives 3 and is pulled back to 2.
            position = Math.max(0, Math.min(DOT_NUM - 1, position));
            if (position != indicatorPos) {
                int last = indicatorPos;
                setIndicatorPos(position);
                if (listener != null) listener.onIndicatorChange(position, last);
            }
            // The click fires on each lift, whether the position changed or not.
            performClick();
        }
        // Every event is consumed so that the lift reaches this view.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
