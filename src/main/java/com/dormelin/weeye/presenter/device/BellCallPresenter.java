/*
 * Runs one doorbell call from ring to hang-up through the bell controller held by FenrofenUser.
 * initData parses the call's JSON, points the controller at the bell and arms the ring timeout;
 * connectIPC links to the bell while it rings. The preview starts from onBellAnswer or from the
 * connect listener, whichever of the two finishes later. The answered and talking flags are read
 * by the listeners, so talk never opens before the answer or twice. All timers share one
 * main-thread Handler, and onDestroy removes them and then closes talk, preview and link in that
 * order.
 */
package com.dormelin.weeye.presenter.device;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.weeye.R;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.VoiceMailInfo;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.listener.FenrofenSetPwdDeviceListener;
import com.fenrofen.sdk.utils.JsonUtil;
import com.fenrofen.sdk.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * The doorbell call: it connects to the bell while it rings, shows its live picture and opens
 * the talk line once answered, tells the cloud of the answer or hang-up, and plays the host's
 * voice messages. A call nobody answers ends after RING_TIMEOUT_MS.
 */
public class BellCallPresenter implements BellCallContract.Presenter {
    private static final String TAG = "BellCallPresenter";
    /**
     * 60 × 1000 = 60,000 ms, one minute of ringing before ringTimeout closes the screen, unless
     * removeTimeOutMsg or onDestroy removes it first.
     */
    static final long RING_TIMEOUT_MS = 60 * 1000;
    private final BellCallContract.View view;
    /**
     * Bound to the main looper, so ringTimeout and speakTimer run on the UI thread and may touch
     * the view directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private BaseJSONObject bellJsonInfo;
    private CameraInfo bellInfo;
    /**
     * Final and handed out as is by getCustomVoiceMailList, so a caller holding it sees each
     * refill by getVoiceMailList.
     */
    private final List<VoiceMailInfo> customVoiceMailList = new ArrayList<>();
    /**
     * 0 means no voice change; any other value is applied again each time the talk line opens.
     */
    private int currentSoundTouchType;
    /**
     * Set once in onBellAnswer and never reset; the connect listener and setEnableVQEVoice check
     * it.
     */
    private boolean answered;
    /**
     * Set before the device confirms the talk request and cleared again if that request fails.
     */
    private boolean talking;
    private int speakSeconds;
    private final Runnable ringTimeout = new Runnable() {
        @Override
        public void run() {
            view.closeActivity();
        }
    };
    /**
     * Reposts itself every second until onDestroy removes it; for example speakSeconds 75 shows
     * "01:15" (75 / 60 = 1, 75 % 60 = 15). Locale.US keeps the digits ASCII.
     */
    private final Runnable speakTimer = new Runnable() {
        @Override
        public void run() {
            speakSeconds++;
            view.updateSpeakTime(String.format(Locale.US, "%02d:%02d", speakSeconds / 60, speakSeconds % 60));
            handler.postDelayed(this, 1000);
        }
    };

    @Inject
    public BellCallPresenter(BellCallContract.View view) {
        this.view = view;
    }

    /** The call's JSON ("bellInfo" of the extras) and the bell it comes from. */
    @Override
    public void initData(Context context, Bundle bundle) {
        this.context = context;
        try {
            // A null bundle or a missing "bellInfo" both give "{}", and a parse error falls back
            // to an empty object, so the steps below always run.
            bellJsonInfo = new BaseJSONObject(bundle == null ? "{}" : bundle.getString("bellInfo", "{}"));
        } catch (JSONException e) {
            Logger.e(TAG, "bellInfo: " + e.getMessage());
            bellJsonInfo = new BaseJSONObject();
        }
        // Goes through setBellInfo so the bell controller is pointed at the same bell as the
        // field.
        setBellInfo(JsonUtil.getCameraInfo(bellJsonInfo));
        FenrofenUser.getInstance().setCameraInfo(bellInfo);
        // Armed at start; nothing in onBellAnswer removes it.
        handler.postDelayed(ringTimeout, RING_TIMEOUT_MS);
    }

    public CameraInfo getBellInfo() {
        return bellInfo;
    }

    public void setBellInfo(CameraInfo bellInfo) {
        this.bellInfo = bellInfo;
        getDeviceController().setCameraInfo(bellInfo);
    }

    public BaseJSONObject getBellJsonInfo() {
        return bellJsonInfo;
    }

    public String getDeviceName() {
        return bellInfo == null ? "" : bellInfo.getDeviceName();
    }

    /**
     * Fetched from FenrofenUser on every use rather than kept in a field.
     */
    public FenrofenDeviceController getDeviceController() {
        return FenrofenUser.getInstance().getBellController();
    }

    public DeviceParams getCachedDeviceParams() {
        return FenrofenUser.getInstance().getCachedDeviceParams();
    }

    public int getCurrentSoundTouchType() {
        return currentSoundTouchType;
    }

    public void setCurrentSoundTouchType(int type) {
        currentSoundTouchType = type;
    }

    public List<VoiceMailInfo> getCustomVoiceMailList() {
        return customVoiceMailList;
    }

    /**
     * Connects to the bell while it rings, so the picture comes at once when answered; a link the
     * bell controller still holds (an earlier call) is dropped first.
     */
    public void connectIPC() {
        // A link that is already up is stopped first, and connectOtherBell then connects afresh.
        if (getDeviceController().isConnected()) {
            connectOtherBell();
        } else {
            connect(null);
        }
    }

    /**
     * A null pwd uses the controller's plain startConnect; a password error asks the view for a
     * password and calls connect again with it, while a cancelled dialog leaves the bell
     * unconnected.
     */
    private void connect(String pwd) {
        FenrofenDeviceListener listener = new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String result) {
                // Starts the picture only if the user answered before the link was up; otherwise
                // onBellAnswer starts it.
                if (answered) {
                    startCall();
                }
            }

            @Override
            public void onFailed(String error) {
                // Any other error code, including an unreadable error string, ends in the refresh
                // view.
                int code = code(error);
                if (code == CameraPlayer.PPSPLAYER_DEVICE_ERROR_PASSWORD || code == CameraPlayer.PPSPLAYER_ERROR_PASSWORD) {
                    view.setVideoPwdDialog(new FenrofenSetPwdDeviceListener() {
                        @Override
                        public void onSuccess(String pwd) {
                            connect(pwd);
                        }

                        @Override
                        public void onFailed() {
                        }
                    });
                } else {
                    view.showRefreshView();
                }
            }
        };
        if (pwd == null) {
            getDeviceController().startConnect(listener);
        } else {
            getDeviceController().startConnect(pwd, listener);
        }
    }

    /** Drops the present link and connects to the bell set now (after a refresh or another ring). */
    public void connectOtherBell() {
        // connect(null) follows whether the stop succeeded or failed.
        getDeviceController().stopConnect(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String result) {
                connect(null);
            }

            @Override
            public void onFailed(String error) {
                connect(null);
            }
        });
    }

    /**
     * onBellAnswer does not remove the timeout itself, so without this call an answered call still
     * closes when RING_TIMEOUT_MS runs out.
     */
    public void removeTimeOutMsg() {
        handler.removeCallbacks(ringTimeout);
    }

    /** Answers: the cloud hears it, then the picture and the talk line start (a voice bell talks on its own page). */
    public void onBellAnswer() {
        // Set before anything else so that a connect success arriving later goes on to startCall.
        answered = true;
        // The cloud's reply is only shown as a toast on error; the call goes ahead locally either
        // way.
        FenrofenUser.getInstance().answerBell(bellInfo.getDeviceID(), bellInfo.getMsgID(), new IResultCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                CommonUtils.showToast(errorMsg);
            }
        });
        // Bells whose device type is 6 are handed to goVoiceBellTalk and get no picture or speak
        // timer here.
        if (bellInfo.getDevTypeID() == 6) {
            view.goVoiceBellTalk();
            return;
        }
        view.showAcceptView();
        view.showVoiceView(true);
        // post runs the timer at once, so the first time shown is "00:01".
        handler.post(speakTimer);
        if (getDeviceController().isConnected()) {
            startCall();
        }
    }

    private void startCall() {
        // Once the picture is up, mute follows the inverse of the sound box and the talk line
        // follows the talk box; the lambda sends any reported code to the refresh view too.
        getDeviceController().startPreview(view.getVideoView(), 1, new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String result) {
                view.hideVideoLoadingView();
                openMute(!view.isSoundCheck());
                setEnableVQEVoice(view.isTalkCheck());
            }

            @Override
            public void onFailed(String error) {
                view.showRefreshView();
            }
        }, code -> view.showRefreshView());
    }

    /** Tells the cloud the call ended here. */
    public void onBellHangUp() {
        // Without a bell there is nothing to report; the null callback means the cloud's answer is
        // not looked at.
        if (bellInfo == null) {
            return;
        }
        FenrofenUser.getInstance().hangUpBell(bellInfo.getDeviceID(), bellInfo.getMsgID(), null);
    }

    public void openMute(boolean mute) {
        getDeviceController().setMute(mute);
    }

    /** Opens (with echo cancelling) or closes the line that carries the phone's voice to the bell. */
    public void setEnableVQEVoice(boolean enable) {
        // Does nothing when the line is already in the requested state or while the bell is still
        // ringing.
        if (enable == talking || !answered) {
            return;
        }
        // Set before the request, so a second tap during it returns early at the check above.
        talking = enable;
        FenrofenDeviceListener listener = new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String result) {
                view.showTalkingView(true, enable);
                // The chosen voice change is reapplied only after the talk line is confirmed open.
                if (enable && currentSoundTouchType != 0) {
                    setSoundTouch(currentSoundTouchType);
                }
            }

            @Override
            public void onFailed(String error) {
                talking = false;
                view.showTalkingView(false, false);
            }
        };
        if (enable) {
            getDeviceController().startVoiceTalk(listener);
        } else {
            getDeviceController().stopVoiceTalk(listener);
        }
    }

    @Override
    public void setSoundTouch(int type) {
        // Only a failure is shown, as a toast.
        getDeviceController().setVoiceTalkType(type, new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailed(String error) {
                CommonUtils.showToast(R.string.toast_setting_fail);
            }
        });
    }

    /** Reads the bell's parameters (microphone, speaker), then the talk and sound boxes follow them. */
    @Override
    public void getDeviceparams() {
        // The parameters are not kept here; on success the view just refreshes its voice icons,
        // and a failure is only logged.
        FenrofenUser.getInstance().getDeviceParams(new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams deviceParams) {
                view.setVoiceIcon();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                Logger.i(TAG, "device params: " + errorMsg);
            }
        });
    }

    /** The host's voice messages of this bell, from the cloud. */
    @Override
    public void getVoiceMailList() {
        // Without a bell no request is made and the list stays as it was.
        if (bellInfo == null) {
            return;
        }
        FenrofenUser.getInstance().getVoiceMailList(bellInfo.getDeviceID(), new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                // The old contents go first, and the list is filled from the "result" array of the
                // reply parsed as VoiceMailInfo objects.
                customVoiceMailList.clear();
                customVoiceMailList.addAll(JSON.parseObject(result).getJSONArray("result").toJavaList(VoiceMailInfo.class));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Logger.i(TAG, "voice mails: " + errorMsg);
            }
        });
    }

    /** Has the bell play the voice message to the visitor. */
    public void sendVoiceMail(VoiceMailInfo voiceMail) {
        // Both outcomes end in a toast: a fixed success text or the server's message.
        FenrofenUser.getInstance().playVoiceMail(bellInfo.getDeviceID(), voiceMail.getVoiceId(), new IResultCallback() {
            @Override
            public void onSuccess() {
                CommonUtils.showToast(R.string.toast_operation_success);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                CommonUtils.showToast(errorMsg);
            }
        });
    }

    /** Ends the call: timers stop, the talk line and picture close and the link to the bell drops. */
    public void onDestroy() {
        // Timers are removed first so neither fires during teardown.
        handler.removeCallbacks(ringTimeout);
        handler.removeCallbacks(speakTimer);
        FenrofenDeviceController controller = getDeviceController();
        FenrofenDeviceListener ignore = new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailed(String error) {
            }
        };
        // The talk line closes before the preview and the preview before the link; each stop is
        // skipped when the controller is not in that state, and their replies are ignored.
        if (talking) {
            talking = false;
            controller.stopVoiceTalk(ignore);
        }
        if (controller.isPreviewing()) {
            controller.stopPreview(ignore);
        }
        if (controller.isConnected()) {
            controller.stopConnect(ignore);
        }
    }

    /**
     * For example {"code":5} gives 5, while a reply without "code" or one that is not JSON gives
     * PPSPLAYER_REQUEST_FAILED.
     */
    private static int code(String error) {
        try {
            return new JSONObject(error).optInt("code", CameraPlayer.PPSPLAYER_REQUEST_FAILED);
        } catch (JSONException e) {
            return CameraPlayer.PPSPLAYER_REQUEST_FAILED;
        }
    }
}
