/*
 * Turns the SDK callback for the first alarm-list query into an RxJava emitter. A successful list
 * is passed on as the next item, and a failure ends the stream with an error.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.sdk.bean.DevicesWithNewestMsg;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.dormelin.weeye.R;

import io.reactivex.ObservableEmitter;

import java.util.List;

 class AlarmListCallback implements IBaseModelCallback<List<DevicesWithNewestMsg>>{
    final MainMsgAlarmFragment fragment;
     final ObservableEmitter emitter;

     AlarmListCallback(MainMsgAlarmFragment fragment, ObservableEmitter emitter) {
        this.fragment = fragment;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(List<DevicesWithNewestMsg> devicesWithNewestMsgs) {
        emitter.onNext(devicesWithNewestMsgs);
    }

    @Override
    public void onFailed(int code, String msg) {
        // The SDK code and message are dropped. The error carries the localized
        // device_get_data_failed text, read through the fragment's context, so the fragment's zip
        // fails and its onFailed empties the list.
        emitter.onError(new Throwable(fragment.context.getString(R.string.device_get_data_failed)));
    }
}
