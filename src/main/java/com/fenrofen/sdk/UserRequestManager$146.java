package com.fenrofen.sdk;

import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.callback.ICloudShortVideoTimeRecordCallback;

import java.util.ArrayList;

/**
 * Passes every result and error straight to the wrapped callback, with no change to the values.
 */
class UserRequestManager$146 implements ICloudShortVideoTimeRecordCallback {
    	final UserRequestManager manager;
    	final ICloudShortVideoTimeRecordCallback callback;
    	UserRequestManager$146(UserRequestManager manager, ICloudShortVideoTimeRecordCallback callback) {
    		this.manager = manager;
    		this.callback=callback;
    	}
    	@Override
    	public void onSuccess(long startTime, long endTime, String startDate, String endDate, ArrayList<VideoTimeRecord> timeRecords, ArrayList<VideoTimeRecord> recentVideo) {
    		this.callback.onSuccess(startTime,endTime,startDate,endDate,timeRecords,recentVideo);
    	}
    	@Override
    	public void onError(int errorCode, String errorMsg) {
    		this.callback.onError(errorCode,errorMsg);
    	}
    }
