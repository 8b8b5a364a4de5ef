package com.fenrofen.base.view.ruler.bean;

/**
 * A span on the time ruler, in milliseconds on the ruler's scale (the day starts at dayOffset),
 * with the alarm type that colours it.
 */
public class TimeSlot {
    private final long dayOffset;
    private final long startTime;
    private final long endTime;
    private int type;

    public TimeSlot(long dayOffset, long startTime, long endTime) {
        this.dayOffset = dayOffset;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
