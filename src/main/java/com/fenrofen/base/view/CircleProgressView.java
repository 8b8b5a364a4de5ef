/*
 * A ring control with five steps. setPosition clamps the value and redraws, and a tap chooses a
 * step from the angle of the touch around the centre. After that the ChangeListener receives the
 * new step. A tap in the inner half of the radius calls the DismissListener instead.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A ring of LEVELS steps (light brightness): a tap picks the step under the finger, a tap in the
 * middle closes it.
 */
public class CircleProgressView extends View {
    private static final int LEVELS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This always stays between 1 and LEVELS, because every write goes through the clamp in
     * setPosition.
     */
    private int position = 1;
    private ChangeListener changeListener;
    private DismissListener dismissListener;

    /** The step picked, 1..LEVELS. */
    public interface ChangeListener {
        void onChange(int level);
    }

    public interface DismissListener {
        void dismiss();
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setPosition(int position) {
        // Values out of range are pulled to the nearest end: 0 becomes 1 and 9 becomes 5.
        this.position = Math.max(1, Math.min(LEVELS, position));
        invalidate();
    }

    public void setChangeListener(ChangeListener listener) {
        changeListener = listener;
    }

    public void setDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event other than the lift is consumed, so the view keeps the gesture and receives
        // its ACTION_UP.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        double dx = event.getX() - cx, dy = event.getY() - cy;
        // The dead zone is any point closer to the centre than half the smaller half-size: for a
        // 200 by 200 view, within 50 pixels.
        if (Math.hypot(dx, dy) < Math.min(cx, cy) / 2) {
            if (dismissListener != null) dismissListener.dismiss();
            return true;
        }
        // atan2 returns 0° to the right and grows clockwise on screen. Adding 450 and taking the
        // remainder moves 0° to the top, so a tap to the right gives 90° and one below gives 180°.
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 450) % 360;
        // Each step spans 72°. For a tap to the right, 90 / 72 = 1.25 truncates to 1, giving step
        // 2. The angle stays below 360, so the result is always 1 to 5.
        setPosition((int) (angle / (360.0 / LEVELS)) + 1);
        if (changeListener != null) changeListener.onChange(position);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke width is taken off the radius so the stroke is not cut at the view's edge.
        float r = Math.min(getWidth(), getHeight()) / 2f - paint.getStrokeWidth();
        RectF oval = new RectF(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
        // The arc starts at the top (-90°) and sweeps clockwise a fifth of the circle per step,
        // the same layout the tap angles use.
        canvas.drawArc(oval, -90, 360f * position / LEVELS, false, paint);
    }
}
