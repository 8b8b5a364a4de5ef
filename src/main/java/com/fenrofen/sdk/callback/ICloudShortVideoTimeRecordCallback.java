package com.fenrofen.sdk.callback;

/** Hears the cloud short-video time records of a device, or why they could not be read. */
public interface ICloudShortVideoTimeRecordCallback {
    void onSuccess(long startTime, long endTime, String startDate, String endDate, java.util.ArrayList<com.fenrofen.sdk.bean.VideoTimeRecord> timeRecords, java.util.ArrayList<com.fenrofen.sdk.bean.VideoTimeRecord> recentVideo);

    void onError(int errorCode, String errorMsg);
}
