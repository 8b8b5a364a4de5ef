/*
 * Holds one video clip of an alarm message as a Serializable bean: its address and its start and
 * end times, read and written through plain accessors that do no checks and no conversion.
 */
package com.fenrofen.sdk;

/** One video clip of an alarm message. */
public class VideoInfo implements java.io.Serializable {
    /**
     * Fixed serial version, so saved copies still load after fields are added.
     */
    private static final long serialVersionUID = 1L;
    private String url;
    private long startTime;
    private long endTime;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

}
