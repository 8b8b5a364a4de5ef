/*
 * Holds the e-mail steps of a third-party account and publishes each result through LiveData for
 * the screen to observe. A successful code request starts a countdown on the main looper. The
 * countdown publishes each remaining second, then -1, and then stops. The code check and the
 * binding share one callback mapping, and onCleared stops any countdown that is still pending.
 */
package com.dormelin.weeye.view.activity.user;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.IValidateCallback;
import com.fenrofen.sdk.http.ResponseData;

/**
 * The e-mail binding of a third-party account: asks for codes (countdownTime: seconds left, -1
 * when done, -2 when the request failed), checks the code of the bound address (checkEmailCode)
 * and binds a new one (bindEmailResult); both results are the cloud's codes, 1001 for success.
 */
public class UserViewModel extends ViewModel {
    public final MutableLiveData<Integer> bindEmailResult = new MutableLiveData<>();
    public final MutableLiveData<Integer> checkEmailCode = new MutableLiveData<>();
    public final MutableLiveData<Integer> countdownTime = new MutableLiveData<>();
    /**
     * Main looper, so the ticks and their setValue calls run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Seconds still to show; read and decremented only by tick.
     */
    private int left;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // For left = 2 the values are 2, then 1, then -1; zero is never published.
            countdownTime.setValue(left > 0 ? left : -1);
            // The post-decrement compares the old value, so the tick that published -1 leaves left
            // at -1 and posts nothing more.
            if (left-- > 0) handler.postDelayed(this, 1000);
        }
    };

    public void getVerificationCode(String email) {
        FenrofenUser.getInstance().getEmailVerificationCode(email, new IValidateCallback() {
            @Override
            public void onSuccess(int time) {
                // A second successful request replaces the running countdown instead of starting a
                // parallel one.
                handler.removeCallbacks(tick);
                left = time;
                // The first value is published at once; later ones follow one second apart.
                tick.run();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // The countdown of an earlier request is not stopped by this error.
                countdownTime.setValue(-2);
            }
        });
    }

    public void checkThirdLoginEmailCode(String email, String code) {
        FenrofenUser.getInstance().checkThirdLoginEmailCode(email, code, resultTo(checkEmailCode));
    }

    public void bindThirdLoginEmail(String email, String code, String password) {
        FenrofenUser.getInstance().bindThirdLoginEmail(email, code, password, resultTo(bindEmailResult));
    }

    /**
     * Maps success to ResponseData.SUCCESS and failure to the cloud's error code, in the given
     * LiveData.
     */
    private static IResultCallback resultTo(MutableLiveData<Integer> data) {
        return new IResultCallback() {
            @Override
            public void onSuccess() {
                data.setValue(ResponseData.SUCCESS);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                data.setValue(errorCode);
            }
        };
    }

    @Override
    protected void onCleared() {
        // Pending ticks are removed so the handler does not keep posting after the ViewModel is
        // gone.
        handler.removeCallbacks(tick);
    }
}
