/*
 * Maps ruler milliseconds to x positions around the view's centre: a time t is drawn at centre +
 * (t − current) × zoom / 3,600,000, so zoom is pixels per hour. Touch drags change the current
 * time, and drawing repaints the slot lists against it. A selected span can be set around the
 * centre and read back in seconds. The listener hears the drag start, each move, the finish, moves
 * past either end of the day, and zoom reaching either bound.
 */
package com.fenrofen.base.view.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fenrofen.base.view.ruler.bean.OnBarMoveListener;
import com.fenrofen.base.view.ruler.bean.TimeSlot;

import java.util.ArrayList;
import java.util.List;

/**
 * The playback time ruler: one day (ruler milliseconds 0..86,400,000) scrolled under a fixed
 * centre line that marks the current time, with the recorded spans and alarm spans coloured in.
 * Dragging moves the time and reports it to the OnBarMoveListener.
 */
public class RulerViewNew extends View {
    private static final long DAY = 24 * 3600 * 1000L;
    /** Pixels for one hour when no zoom of its own is set. */
    private static final int DEFAULT_ZOOM = 1280;
    /**
     * These are the bounds at which setZoom tells the listener; the zoom itself is not held
     * between them.
     */
    private static final int MIN_ZOOM = 640, MAX_ZOOM = 10240;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<TimeSlot> videoSlots = new ArrayList<>();
    private List<TimeSlot> alarmSlots = new ArrayList<>();
    private int videoBg, alarmBg, visitorBg;
    private int zoom = DEFAULT_ZOOM;
    private long currentTimeMillis;
    private float lastX;
    private boolean moved;
    private OnBarMoveListener listener;
    /** The span picked for deletion, ruler milliseconds; null when none. */
    private long[] selectedArea;

    public RulerViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBarMoveListener(OnBarMoveListener listener) {
        this.listener = listener;
    }

    public void setVideoBg(int color) {
        videoBg = color;
    }

    public void setAlarmBg(int color) {
        alarmBg = color;
    }

    public void setVisitorBg(int color) {
        visitorBg = color;
    }

    public void setVideoTimeSlot(List<TimeSlot> slots) {
        videoSlots = slots;
        invalidate();
    }

    public void setAlarmTimeSlot(List<TimeSlot> slots) {
        alarmSlots = slots;
        invalidate();
    }

    public int getZoom() {
        return zoom;
    }

    /**
     * The zoom is stored as given. For example, 10240 or more fires onMaxScale, and any value from
     * 1 to 640 fires onMinScale.
     */
    public void setZoom(int zoom) {
        this.zoom = zoom;
        if (listener != null && zoom >= MAX_ZOOM) listener.onMaxScale();
        if (listener != null && zoom > 0 && zoom <= MIN_ZOOM) listener.onMinScale();
        invalidate();
    }

    /** Time under the centre line, ruler milliseconds (the day shifted by a day, as slots are). */
    public void setCurrentTimeMillis(long timeMillis) {
        currentTimeMillis = timeMillis % DAY;
        invalidate();
    }

    /** Picks the span of halfWidth pixels either side of the centre line. */
    public void setSelectedAreaAroundCenter(int halfWidth) {
        // At the default zoom of 1280 px per hour, 100 px is 100 × 3,600,000 / 1280 = 281,250 ms;
        // the span is then clamped to the day.
        long half = (long) (halfWidth / pixelsPerMilli());
        selectedArea = new long[]{Math.max(0, currentTimeMillis - half), Math.min(DAY - 1, currentTimeMillis + half)};
        invalidate();
    }

    /** The picked span as seconds of the day {start, end}, or null. */
    public int[] getSelectedArea() {
        // Milliseconds are cut down to whole seconds, so 281,250 becomes 281.
        return selectedArea == null ? null : new int[]{(int) (selectedArea[0] / 1000), (int) (selectedArea[1] / 1000)};
    }

    public void cancelAreaSelect() {
        selectedArea = null;
        invalidate();
    }

    private float pixelsPerMilli() {
        // A zoom of zero or below falls back to the default, which also keeps divisions by this
        // value away from zero.
        return (zoom > 0 ? zoom : DEFAULT_ZOOM) / 3600000f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                moved = false;
                if (listener != null) listener.onDragBar(false, currentTimeMillis);
                // Consuming the down event is what brings the following move events here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging right moves the time back: 128 px right at zoom 1280 is 360,000 ms, six
                // minutes earlier.
                long time = currentTimeMillis - (long) ((event.getX() - lastX) / pixelsPerMilli());
                // lastX moves on even when the step below is rejected, so a step past either end
                // of the day is dropped rather than saved up.
                lastX = event.getX();
                moved = true;
                if (time < 0) {
                    if (listener != null) listener.onMoveExceedStartTime();
                    return true;
                }
                if (time >= DAY) {
                    if (listener != null) listener.onMoveExceedEndTime();
                    return true;
                }
                currentTimeMillis = time;
                invalidate();
                if (listener != null) listener.onBarMoving(currentTimeMillis);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap without movement reports no finish.
                if (moved && listener != null) listener.onBarMoveFinish(currentTimeMillis);
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centre = getWidth() / 2f, ppm = pixelsPerMilli();
        // Video slots fill the full height and alarm slots only the lower half over them; the
        // selection and then the centre line are drawn last, on top.
        drawSlots(canvas, videoSlots, videoBg, centre, ppm, 0, getHeight());
        drawSlots(canvas, alarmSlots, alarmBg, centre, ppm, getHeight() / 2f, getHeight());
        if (selectedArea != null) {
            drawSlots(canvas, java.util.Collections.singletonList(new TimeSlot(0, selectedArea[0], selectedArea[1])), 0x40FF0000, centre, ppm, 0, getHeight());
        }
        paint.setColor(visitorBg);
        canvas.drawLine(centre, 0, centre, getHeight(), paint);
    }

    private void drawSlots(Canvas canvas, List<TimeSlot> slots, int color, float centre, float ppm, float top, float bottom) {
        paint.setColor(color);
        for (TimeSlot slot : slots) {
            // For example, a slot starting one hour after the current time at zoom 1280 begins
            // 1280 px right of the centre.
            float left = centre + (slot.getStartTime() % DAY - currentTimeMillis) * ppm;
            float right = centre + (slot.getEndTime() % DAY - currentTimeMillis) * ppm;
            canvas.drawRect(left, top, right, bottom, paint);
        }
    }
}
