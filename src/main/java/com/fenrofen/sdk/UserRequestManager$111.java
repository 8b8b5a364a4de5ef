package com.fenrofen.sdk;

import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.utils.Logger;

import io.reactivex.ObservableEmitter;

/**
 * Counts down one shared result for several Fenrofen requests; size and status are one-element arrays
 * so every callback sees the same counter and flag.
 */
class UserRequestManager$111 implements IStringResultCallback {
    	final UserRequestManager manager;
    	final int[] size;
    	final boolean[] status;
    	final ObservableEmitter emitter;
    	UserRequestManager$111(UserRequestManager manager, int[] size, boolean[] status, io.reactivex.ObservableEmitter emitter) {
    		this.manager = manager;
    		this.size=size;
    		this.status=status;
    		this.emitter=emitter;
    	}
    	@Override
    	public void onSuccess(java.lang.String result) {
    		Logger.i(manager.TAG,"--->setCamerasIots--Fenrofen: " + result);
    		// Only the callback that brings the count to zero emits, so exactly one value is sent
    		// per batch.
    		this.size[0]--;
            if (this.size[0] == 0) {
                if (this.status[0]) {
                	this.emitter.onNext(true);
                } else {
                	this.emitter.onNext(false);
                }
            }
    	}
    	@Override
    	public void onError(int code, java.lang.String message) {
    		// One failure makes the whole batch report false, even if the others succeed.
    		this.status[0] = false;
    		this.size[0]--;
            if (this.size[0] == 0) {
            	this.emitter.onNext(false);
            }
    	}
    }
