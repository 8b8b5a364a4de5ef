/*
 * Turns the SDK callback for the second alarm-list query into an RxJava emitter, passing each
 * successful list on as the next item.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.sdk.bean.DevicesWithNewestMsg;
import com.fenrofen.sdk.callback.IBaseModelCallback;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

 class NewAlarmListCallback implements IBaseModelCallback<List<DevicesWithNewestMsg>>{
    final MainMsgAlarmFragment fragment;
     final ObservableEmitter emitter;

     NewAlarmListCallback(MainMsgAlarmFragment fragment, ObservableEmitter emitter) {
        this.fragment = fragment;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(List<DevicesWithNewestMsg> devicesWithNewestMsgs) {
        emitter.onNext(devicesWithNewestMsgs);
    }

    @Override
    public void onFailed(int code, String msg) {
        // Failure emits an empty list rather than an error, so the fragment's zip still yields a
        // result and handleOldAndNew returns the first query's list unchanged.
        emitter.onNext(new ArrayList<DevicesWithNewestMsg>());
    }
}
