package com.fenrofen.sdk.bean;

import java.io.Serializable;

/** One period of a device's time plan (sleep, alarm): its start and end as "HH:mm". */
public class SleepTimeInfo implements Serializable {
    private String startTime;
    private String endTime;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
