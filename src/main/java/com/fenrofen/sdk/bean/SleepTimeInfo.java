package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.ArrayList;

/** One period of a device's time plan (sleep, alarm): its start and end as "HH:mm". */
public class SleepTimeInfo implements Serializable {
    private String startTime;
    private String endTime;
    private boolean enable;
    /** The days it repeats on (0 Sunday .. 6 Saturday). */
    private ArrayList<Integer> repeat;
    /** In a list being edited: 0 not editing, 1 editing, 2 marked for deletion. */
    private int delMsgFlag;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public ArrayList<Integer> getRepeat() {
        return repeat;
    }

    public void setRepeat(ArrayList<Integer> repeat) {
        this.repeat = repeat;
    }

    public int getDelMsgFlag() {
        return delMsgFlag;
    }

    public void setDelMsgFlag(int delMsgFlag) {
        this.delMsgFlag = delMsgFlag;
    }
}
