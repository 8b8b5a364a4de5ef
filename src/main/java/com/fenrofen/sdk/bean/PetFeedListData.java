package com.fenrofen.sdk.bean;

/**
 * One row of a feeder's records for a day at time ("HH:mm"): either something the feeder reported
 * (an alarm message: food served, failed, a pet came to eat) or a meal of today's plan still to come.
 */
public class PetFeedListData {
    private String time;
    private DeviceAlarmMessage deviceAlarmMessage;
    private PetTodayFeedPlanData petTodayFeedPlanData;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public DeviceAlarmMessage getDeviceAlarmMessage() {
        return deviceAlarmMessage;
    }

    public void setDeviceAlarmMessage(DeviceAlarmMessage deviceAlarmMessage) {
        this.deviceAlarmMessage = deviceAlarmMessage;
    }

    public PetTodayFeedPlanData getPetTodayFeedPlanData() {
        return petTodayFeedPlanData;
    }

    public void setPetTodayFeedPlanData(PetTodayFeedPlanData petTodayFeedPlanData) {
        this.petTodayFeedPlanData = petTodayFeedPlanData;
    }
}
