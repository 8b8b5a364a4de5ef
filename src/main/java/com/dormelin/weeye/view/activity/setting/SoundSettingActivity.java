/*
 * Shows the device sound settings: microphone, audio recording (Rae), speaker (Sen) and speaker
 * volume. initView reads CameraInfo to choose which rows appear, seeds each control from the
 * cached DeviceParams, then attaches listeners. A listener shows loading and calls an SDK setter.
 * Its callback posts a message code to mHandler, and the matching show method dismisses loading,
 * toasts, and either reloads the control from the cache or turns the switch back. The recording
 * switch depends on the microphone: it stays disabled and unchecked while the cached microphone
 * value is 0.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.weeye.R;

/**
 * Describe : 声音
 */
public class SoundSettingActivity extends BaseActivity {

    /**
     * Holds the microphone and recording rows; shown when at least one of them is supported.
     */
    private LinearLayout mGroup1;
    private RelativeLayout mLayoutMicroPhone;
    private SwitchButton mSwitchMicroPhone;
    private RelativeLayout mLayoutSpeakSound;
    private SwitchButton mSwitchSpeakSound;

    private RelativeLayout mLayoutSpeakerVolume;
    private RelativeLayout mLayoutSoundSpeaker;
    private SwitchButton mSwitchSoundSpeaker;

    /**
     * Holds the speaker row; shown only when Sen is supported.
     */
    private LinearLayout mGroup2;
    /**
     * Section headers for the microphone/recording group, the speaker group and the volume row.
     */
    private TextView mTv1, mTv2, mTv3;

    private SeekBar sbVolume;
    private TextView tvVolume;

    /**
     * Each setter callback sends one of these codes, and mHandler maps it to a show method; the
     * values only need to be distinct.
     */
    private final int MSG_SWITCH_Micro_SUCCESS = 10001;
    private final int MSG_SWITCH_Micro_FAILED = 10002;
    private final int MSG_SWITCH_REC_SUCCESS = 10003;
    private final int MSG_SWITCH_REC_FAILED = 10004;
    private final int MSG_SWITCH_SEN_SUCCESS = 10005;
    private final int MSG_SWITCH_SEN_FAILED = 10006;

    private final int MSG_SET_SPEAK_VOLUME_SUCCESS = 10007;
    private final int MSG_SET_SPEAK_VOLUME_FAILED = 10008;

    /**
     * Created while the activity is built on the main thread, so SDK callbacks reach the views
     * through it. Returning false lets Handler's own handleMessage run as well, which does nothing
     * because it is not overridden.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Results that arrive after the screen closed are dropped, so no view or dialog is
            // touched.
            if (isViewClose()) {
                return false;
            }
            switch (msg.what) {
                case MSG_SWITCH_Micro_SUCCESS:
                    showSwitchMicro(true);
                    break;
                case MSG_SWITCH_Micro_FAILED:
                    showSwitchMicro(false);
                    break;
                case MSG_SWITCH_REC_SUCCESS:
                    showAudio(true);
                    break;
                case MSG_SWITCH_REC_FAILED:
                    showAudio(false);
                    break;
                case MSG_SWITCH_SEN_SUCCESS:
                    showSpeaker(true);
                    break;
                case MSG_SWITCH_SEN_FAILED:
                    showSpeaker(false);
                    break;
                case MSG_SET_SPEAK_VOLUME_SUCCESS:
                    showSetBellVolume(true);
                    break;
                case MSG_SET_SPEAK_VOLUME_FAILED:
                    showSetBellVolume(false);
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound_setting);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        // getMen, getRae and getSen values above 0 decide which rows appear; cameraInfo is used
        // without a null check.
        CameraInfo cameraInfo = FenrofenUser.getInstance().getCameraInfo();
        setTitle(getResources().getString(R.string.com_device_sound_settings));

        mLayoutSpeakerVolume = (RelativeLayout) this.findViewById(R.id.layout_speaker_volume);

        mGroup1 = (LinearLayout) this.findViewById(R.id.group1);
        mLayoutMicroPhone = (RelativeLayout) this.findViewById(R.id.layout_microPhone);
        mSwitchMicroPhone = (SwitchButton) this.findViewById(R.id.switch_microPhone);
        mLayoutSpeakSound = (RelativeLayout) this.findViewById(R.id.layout_speak_sound);
        mSwitchSpeakSound = (SwitchButton) this.findViewById(R.id.switch_speak_sound);

        mLayoutSoundSpeaker = (RelativeLayout) this.findViewById(R.id.layout_sound_speaker);
        mSwitchSoundSpeaker = (SwitchButton) this.findViewById(R.id.switch_sound_speaker);

        mTv1 = (TextView) this.findViewById(R.id.tv_1);
        mTv2 = (TextView) this.findViewById(R.id.tv_2);
        mTv3 = (TextView) this.findViewById(R.id.tv_3);

        mGroup2 = (LinearLayout) this.findViewById(R.id.group2);

        sbVolume = (SeekBar) this.findViewById(R.id.sb_volume);
        tvVolume = (TextView) this.findViewById(R.id.tv_volume);

        // Everything starts hidden, and each supported feature below shows its own row plus its
        // group and header.
        mGroup1.setVisibility(View.GONE);
        mGroup2.setVisibility(View.GONE);
        mTv1.setVisibility(View.GONE);
        mTv2.setVisibility(View.GONE);
        mTv3.setVisibility(View.GONE);

        if (cameraInfo.getMen() > 0) {
            mLayoutMicroPhone.setVisibility(View.VISIBLE);
            mGroup1.setVisibility(View.VISIBLE);
            mTv1.setVisibility(View.VISIBLE);
            initMicroPhoneStatus();
            // Attached after initMicroPhoneStatus, so seeding the switch there cannot send a
            // request.
            mSwitchMicroPhone.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // A change made while the switch is disabled sends no request.
                if (buttonView.isEnabled()) {
                    showLoading();
                    switchMicroPhone(isChecked ? 1 : 0);
                    // Turning the microphone off also unchecks the recording switch in the view
                    // right away, before the device answers.
                    if (!isChecked && mSwitchSpeakSound.isChecked())
                        mSwitchSpeakSound.setChecked(false);

                }
            });
        } else {
            mLayoutMicroPhone.setVisibility(View.GONE);
        }
        if (cameraInfo.getRae() > 0) {
            mLayoutSpeakSound.setVisibility(View.VISIBLE);
            mGroup1.setVisibility(View.VISIBLE);
            mTv1.setVisibility(View.VISIBLE);
            // May itself send setRae(0) when the cache shows recording on while the microphone is
            // off.
            initSpeakStatus();
            mSwitchSpeakSound.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (buttonView.isEnabled()) {
                    showLoading();
                    setRae(isChecked ? 1 : 0);
                }
            });

            // A tap on the disabled recording switch shows a hint to turn on the microphone first.
            mSwitchSpeakSound.setDisableClickListener(() -> showToast(getString(R.string.alert_device_open_mic)));
        } else {
            mLayoutSpeakSound.setVisibility(View.GONE);
        }
        if (cameraInfo.getSen() > 0) {
            mLayoutSoundSpeaker.setVisibility(View.VISIBLE);
            mGroup2.setVisibility(View.VISIBLE);
            mTv2.setVisibility(View.VISIBLE);
            initSenStatus();
            mSwitchSoundSpeaker.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (buttonView.isEnabled()) {
                    showLoading();
                    setSen(isChecked ? 1 : 0);
                }
            });
        } else {
            mLayoutSoundSpeaker.setVisibility(View.GONE);
        }

        if (FenrofenDeviceUtil.isSupportSpeakerVolume(cameraInfo)){
            mLayoutSpeakerVolume.setVisibility(View.VISIBLE);
            initStatus();
            mTv3.setVisibility(View.VISIBLE);
            sbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The label follows the bar while dragging; the request is sent only on
                    // release, so one drag sends one request.
                    tvVolume.setText(String.valueOf(progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    showLoading();
                    setBellVolume(seekBar.getProgress());
                }
            });
        }else {
            mLayoutSpeakerVolume.setVisibility(View.GONE);
        }
        // Set even when the row is hidden; a GONE view takes no taps.
        mLayoutSpeakerVolume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start2Activity(BellVolumeActivity.class);
            }
        });

    }


    /**
     * onOff is 1 for on and 0 for off. The callback only posts a message, because it may run off
     * the main thread.
     */
    public void switchMicroPhone(int onOff) {
        FenrofenUser.getInstance().setMicroPhone(onOff, new ISetDeviceParamsCallback() {

            @Override
            public void onSuccess() {
                if (mHandler != null && !isViewClose()) {
                    mHandler.sendEmptyMessage(MSG_SWITCH_Micro_SUCCESS);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (mHandler != null && !isViewClose()) {
                    mHandler.sendEmptyMessage(MSG_SWITCH_Micro_FAILED);
                }
            }
        });
    }

    public void setRae(int onOff) {
        FenrofenUser.getInstance().setRae(onOff, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (mHandler != null && !isViewClose()) {
                    mHandler.sendEmptyMessage(MSG_SWITCH_REC_SUCCESS);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (mHandler != null && !isViewClose()) {
                    mHandler.sendEmptyMessage(MSG_SWITCH_REC_FAILED);
                }
            }
        });
    }

    /**
     * On success the cached params are reapplied, which also enables or disables the recording
     * switch. On failure the microphone switch is turned back.
     */
    private void showSwitchMicro(boolean isSuc) {
        dismissLoading();
        if (isSuc) {
            initMicroPhoneStatus();
        } else {
            showToast(R.string.toast_setting_fail);
            setSwitchBack(mSwitchMicroPhone);
        }
    }

    /**
     * On success the switch already shows the requested value, so it is left as it is.
     */
    private void showAudio(boolean isSuc) {
        dismissLoading();
        if (isSuc)
            showToast(R.string.toast_set_success);
        else {
            showToast(R.string.toast_setting_fail);
            // Only a tap on the enabled switch is turned back; the automatic request sent while
            // the microphone is off leaves the switch disabled and off.
            if (mSwitchSpeakSound.isEnabled())
                setSwitchBack(mSwitchSpeakSound);
        }
    }

    /**
     * Example: Rae 1 and cached microphone 0 make the recording switch disabled and unchecked and
     * the microphone switch off; with microphone 1 the recording switch is enabled and keeps its
     * check state. With no cached params nothing changes.
     */
    public void initMicroPhoneStatus() {
        DeviceParams params = FenrofenUser.getInstance().getCachedDeviceParams();
        if (params == null) return;
        int recAudioSwitch = FenrofenUser.getInstance().getCameraInfo().getRae();
        if (recAudioSwitch > 0) {//音频录制
            if (params.getMicrophone() == 0) {//麦克风
                mSwitchSpeakSound.setEnabled(false);
                mSwitchSpeakSound.setChecked(false);
            } else {
                mSwitchSpeakSound.setEnabled(true);
            }
        }
        // Only the exact value 1 counts as on.
        setSwitch(mSwitchMicroPhone, params.getMicrophone() == 1);
    }

    /**
     * With the microphone off, the recording switch is forced off, and a stale cached recording
     * value of 1 is pushed to the device as 0 without showing loading; the result arrives in
     * showAudio.
     */
    public void initSpeakStatus() {
        DeviceParams params = FenrofenUser.getInstance().getCachedDeviceParams();
        if (params == null) return;
        int micPhone = params.getMicrophone();
        if (micPhone == 1) {//麦克风
            // With the microphone on, only a cached recording value of exactly 1 checks the
            // switch.
            setSwitch(mSwitchSpeakSound, params.getRec_audio_en() == 1);
        } else {
            mSwitchSpeakSound.setEnabled(false);
            mSwitchSpeakSound.setChecked(false);
            Logger.i("iiii---", params.getRec_audio_en() + "");
            if (params.getRec_audio_en() == 1) {
                Logger.i("iiii---", "2");
                setRae(0);
            }
        }
    }

    /**
     * Same pattern as switchMicroPhone, for the speaker; the result arrives in showSpeaker.
     */
    public void setSen(int onOff) {
        FenrofenUser.getInstance().setSpeaker(onOff, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (mHandler != null && !isViewClose()) {
                    mHandler.sendEmptyMessage(MSG_SWITCH_SEN_SUCCESS);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (mHandler != null && !isViewClose()) {
                    mHandler.sendEmptyMessage(MSG_SWITCH_SEN_FAILED);
                }
            }
        });
    }

    /**
     * On either outcome the switch is reloaded from the cache rather than flipped back.
     */
    private void showSpeaker(boolean isSuc) {
        dismissLoading();
        if (isSuc)
            showToast(R.string.toast_set_success);
        else
            showToast(R.string.toast_setting_fail);
        initSenStatus();
    }

    public void initSenStatus() {
        DeviceParams params = FenrofenUser.getInstance().getCachedDeviceParams();
        if (params == null) return;
        setSwitch(mSwitchSoundSpeaker, params.getSpeaker() == 1);
    }

    public void setBellVolume(int volume) {
        // The volume is the bar's progress at release, passed on unchanged.
        FenrofenUser.getInstance().setSpeakVolume(volume, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (mHandler != null && !isViewClose()) {
                    mHandler.sendEmptyMessage(MSG_SET_SPEAK_VOLUME_SUCCESS);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (mHandler != null && !isViewClose()) {
                    mHandler.sendEmptyMessage(MSG_SET_SPEAK_VOLUME_FAILED);
                }
            }
        });
    }

    /**
     * On either outcome the bar and label are reset from the cached volume through initStatus.
     */
    public void showSetBellVolume(boolean isSuc) {
        dismissLoading();
        if (isSuc)
            showToast(getString(R.string.toast_set_success));
        else
            showToast(getString(R.string.toast_setting_fail));
        initStatus();
    }

    /**
     * The label is set directly because the first call, from initView, runs before the bar's
     * listener is attached. setProgress clamps a value outside the bar's range, so the bar can
     * differ from the label.
     */
    private void initStatus() {
        DeviceParams deviceParams = FenrofenUser.getInstance().getCachedDeviceParams();
        if (deviceParams == null) return;

        int volume = deviceParams.getSpeakVolume();

        tvVolume.setText(String.valueOf(volume));
        sbVolume.setProgress(volume);

    }
}
