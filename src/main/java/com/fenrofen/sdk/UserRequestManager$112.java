package com.fenrofen.sdk;

import com.fenrofen.sdk.utils.Logger;

import io.reactivex.ObservableEmitter;

/**
 * AWS counterpart of the Fenrofen countdown; shares the same size and status arrays so both kinds of
 * request finish as one batch.
 */
class UserRequestManager$112 implements UserRequestManager.ShadowTaskResultCallback {
    	final UserRequestManager manager;
    	final int[] size;
    	final boolean[] status;
    	final ObservableEmitter emitter;
    	UserRequestManager$112(UserRequestManager manager, int[] size, boolean[] status, io.reactivex.ObservableEmitter emitter) {
    		this.manager = manager;
    		this.size=size;
    		this.status=status;
    		this.emitter=emitter;
    	}
    	@Override
    	public void onSuccess(String result) {
    		Logger.i(manager.TAG, "--->setCamerasIots--AWS: " + result);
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
    	public void onError(String msg) {
    		// Clearing the flag before decrementing ensures the final emitter sees the failure.
    		this.status[0] = false;
    		this.size[0]--;
            if (this.size[0] == 0) {
            	this.emitter.onNext(false);
            }
    	}
    }
