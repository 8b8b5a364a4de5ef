package com.fenrofen.base.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * The round pan/tilt pad: a ring cut into one sector per menu (in the order they are added,
 * starting at the bottom and going clockwise) around a core button. Pressing a sector calls its
 * downListener, lifting the finger its upListener. Holding the core calls its long-click listener
 * instead of its click listener.
 */
public class PTZRoundView extends View {
    /** One sector of the ring. */
    public static class RoundMenu {
        public boolean isEnable = true;
        public int solidColor;
        public int selectSolidColor;
        public int strokeColor;
        public Bitmap icon;
        public Runnable downListener;
        public Runnable upListener;
    }

    private final List<RoundMenu> menus = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int coreColor, coreSelectColor, coreStrokeColor;
    private double coreRate = 0.4;
    private Bitmap coreIcon;
    private OnClickListener coreClick, coreLongClick;
    private int pressed = -2;
    private final Runnable coreLongPress = () -> {
        pressed = -2;
        invalidate();
        coreLongClick.onClick(this);
    };

    public PTZRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the direction menus away (before they are built for another camera). */
    public void cleanRoundMenu() {
        menus.clear();
        invalidate();
    }

    public void addRoundMenu(RoundMenu menu) {
        menus.add(menu);
        invalidate();
    }

    /** The core button: colours, stroke width, its share of the radius, icon and click listeners. */
    public void setCoreMenu(int solidColor, int selectSolidColor, int strokeColor, int strokeSize, double radiusRate,
                            Bitmap icon, OnClickListener clickListener, OnClickListener longClickListener) {
        coreColor = solidColor;
        coreSelectColor = selectSolidColor;
        coreStrokeColor = strokeColor;
        coreRate = radiusRate;
        coreIcon = icon;
        coreClick = clickListener;
        coreLongClick = longClickListener;
        invalidate();
    }

    /** The menu index under (x, y), -1 for the core, -2 outside. */
    private int hit(float x, float y) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        double dx = x - cx, dy = y - cy, d = Math.hypot(dx, dy);
        if (d > r || menus.isEmpty()) return -2;
        if (d < r * coreRate) return -1;
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 360 - 90 + 180.0 / menus.size()) % 360;
        return (int) (angle / (360.0 / menus.size()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed = hit(event.getX(), event.getY());
                if (pressed >= 0 && menus.get(pressed).isEnable && menus.get(pressed).downListener != null) {
                    menus.get(pressed).downListener.run();
                } else if (pressed == -1 && coreLongClick != null) {
                    postDelayed(coreLongPress, ViewConfiguration.getLongPressTimeout());
                }
                invalidate();
                return pressed != -2;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(coreLongPress);
                if (pressed >= 0 && menus.get(pressed).isEnable && menus.get(pressed).upListener != null) {
                    menus.get(pressed).upListener.run();
                } else if (pressed == -1 && coreClick != null && event.getAction() == MotionEvent.ACTION_UP) {
                    coreClick.onClick(this);
                }
                pressed = -2;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        float sweep = menus.isEmpty() ? 0 : 360f / menus.size();
        for (int i = 0; i < menus.size(); i++) {
            RoundMenu menu = menus.get(i);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(i == pressed ? menu.selectSolidColor : menu.solidColor);
            canvas.drawArc(oval, 90 - sweep / 2 + i * sweep, sweep, true, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(menu.strokeColor);
            canvas.drawArc(oval, 90 - sweep / 2 + i * sweep, sweep, true, paint);
            if (menu.icon != null) {
                // The icon points right; it is turned to face its sector, halfway across the ring.
                canvas.save();
                canvas.rotate(90 + i * sweep, cx, cy);
                canvas.drawBitmap(menu.icon, (float) (cx + r * (1 + coreRate) / 2) - menu.icon.getWidth() / 2f, cy - menu.icon.getHeight() / 2f, null);
                canvas.restore();
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(pressed == -1 ? coreSelectColor : coreColor);
        canvas.drawCircle(cx, cy, (float) (r * coreRate), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(coreStrokeColor);
        canvas.drawCircle(cx, cy, (float) (r * coreRate), paint);
        if (coreIcon != null) {
            canvas.drawBitmap(coreIcon, cx - coreIcon.getWidth() / 2f, cy - coreIcon.getHeight() / 2f, null);
        }
    }
}
