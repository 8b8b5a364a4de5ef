package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * One time-lapse recording on the camera's SD card: a task waiting (status 0) or filming (1), or a
 * finished video (2). id is the video's file name ("name.mp4"); the times are "yyyyMMddHHmmss";
 * interval is the shooting interval's code (TimeUtil.formatInterval), duration the video's length
 * in seconds and size its size in KB.
 */
public class TimeLapseRecordingInfo implements Serializable {
    private String id;
    private String startTime;
    private String endTime;
    private int interval;
    private int status;
    private int duration;
    private int size;

    public String getId() {
        return id;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getInterval() {
        return interval;
    }

    public int getStatus() {
        return status;
    }

    public int getDuration() {
        return duration;
    }

    public int getSize() {
        return size;
    }
}
