package com.fenrofen.base.view.ruler.bean;

/** Follows the user dragging the time ruler; times are ruler milliseconds. */
public interface OnBarMoveListener {
    void onDragBar(boolean isActionMove, long timeMillis);

    void onBarMoving(long timeMillis);

    void onBarMoveFinish(long timeMillis);

    /** Dragged before the first second of the day. */
    void onMoveExceedStartTime();

    /** Dragged past the last second of the day. */
    void onMoveExceedEndTime();

    /** Zoomed in as far as the ruler goes. */
    void onMaxScale();

    /** Zoomed out as far as the ruler goes. */
    void onMinScale();
}
