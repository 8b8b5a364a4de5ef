package com.fenrofen.sdk.scene.bean;

/**
 * A valid time: timeInterval "allDay", "daytime", "night" or "custom" (from start to end, "HH:mm"),
 * on the days of loops (seven '0'/'1', Sunday first), in a time zone.
 */
public class PreConditionExpr implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private String loops;
    private String start;
    private String end;
    private String timeInterval;
    private String timeZoneId;

    public String getLoops() {
        return loops;
    }

    public void setLoops(String loops) {
        this.loops = loops;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(String timeInterval) {
        this.timeInterval = timeInterval;
    }

    public String getTimeZoneId() {
        return timeZoneId;
    }

    public void setTimeZoneId(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }
}
