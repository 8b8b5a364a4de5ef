package com.fenrofen.sdk.bean;

/**
 * One meal of a feeder's plan for today (device parameter newTodayFeedPlan): when ("HH:mm"), how many
 * portions, and whether it will be served (enable 1) or was cancelled for today (0).
 */
public class PetTodayFeedPlanData {
    public String time;
    public int count;
    public int enable;
}
