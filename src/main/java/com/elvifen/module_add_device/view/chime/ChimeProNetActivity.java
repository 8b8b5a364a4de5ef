/*
 * Shows an animated setup sketch for a chime on a wired network and can play a voice prompt. Once
 * the user confirms a cable is plugged in, it moves on to a router Wi‑Fi screen or a reset screen.
 * The bundle from the launching intent is reused and extended for that next step. Sound state
 * lives in isPlay, which is mirrored to Preference, and in the SoundPool, soundID and streamID
 * fields. initView sets soundResId before initSoundPool loads it, the load listener starts
 * playback, and both onStop and the sound toggle stop the current stream.
 */
package com.elvifen.module_add_device.view.chime;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.R2;
import com.elvifen.module_add_device.view.ResetDeviceActivity;
import com.elvifen.module_add_device.view.RouterWiFiActivity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.Preference;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.NetUtil;

public class ChimeProNetActivity extends BaseActivity {

    @BindView(R2.id.sdv_sketch)
    SimpleDraweeView sdv_sketch;
    @BindView(R2.id.tv_next)
    TextView tv_next;
    private SoundPool soundPool;
    private int soundID;
    /**
     * Id of the stream last started, used by onStop and the toggle to stop playback; it stays zero
     * until a play call sets it.
     */
    private int streamID;
    /**
     * Whether the prompt should play; it is read from and written back to the shared Preference,
     * so the user's choice carries over to later screens.
     */
    private boolean isPlay;
    private int soundResId;
    private int previousAudioMode;
    private boolean previousSpeakerOn;
    private boolean audioChanged;

    /**
     * Bundle keys added before the next step: INSERTRETICLE is set on both paths,
     * CHIME_FLAG_WIFI_INFO only on the Wi‑Fi path.
     */
    public static final String INSERTRETICLE = "INSERTRETICLE";

    public static final String CHIME_FLAG_WIFI_INFO = "CHIME_FLAG_WIFI_INFO";

    public static final String CHIME_CONNECT_WIFI_NAME = "CHIME_WIFI_NAME";

    public static final String CHIME_CONNECT_WIFI_PWD = "CHIME_WIFI_PWD";

    private Bundle bundle;

    @BindView(R2.id.iv_play_sound)
    ImageView iv_play_sound;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_chimepro);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        // Kept as a field and changed inside the confirm dialog; the same object is passed on, so
        // every extra received here also reaches the next screen.
        bundle = getIntent().getExtras();
        initView();
    }

    @Override
    public void initView() {

        Uri uri = Uri.parse("res://" + getPackageName() + "/" + R.mipmap.add_power_chime_network);
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(uri)
                .build();
        sdv_sketch.setController(controller);

        setTitle(getString(R.string.add_chime_pro));

        // Must be set before initSoundPool runs, because that method loads this resource.
        soundResId = R.raw.voice_0022_base_network_cable;

        isPlay = Preference.getPreference().isPlay();
        // Prevents a second pool from being built if initView runs again.
        if(soundPool == null) {
            initSoundPool();
        }
    }

    /**
     * 不在前台暂停播放
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (isPlay && soundPool != null) {
            soundPool.stop(streamID);
        }
    }

    @Override
    protected void onDestroy() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        if (audioChanged) {
            AudioManager localAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            try {
                localAudioManager.setSpeakerphoneOn(previousSpeakerOn);
                localAudioManager.setMode(previousAudioMode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            audioChanged = false;
        }
        super.onDestroy();
    }

    @OnClick({R2.id.tv_next, R2.id.iv_back, R2.id.iv_play_sound})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_next) {
            CommonUtils.showDlg(this, getString(R.string.tip_tips), getString(R.string.device_add_gateway_whether_cable), getString(R.string.com_ok), (dialog, which) -> {

                // On Android 10 and later with the phone on Wi‑Fi, the user goes through
                // RouterWiFiActivity with the Wi‑Fi flag set; otherwise the user goes straight to
                // ResetDeviceActivity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && NetUtil.isWifi(ChimeProNetActivity.this)) {
                    bundle.putBoolean(INSERTRETICLE, true);
                    bundle.putBoolean(CHIME_FLAG_WIFI_INFO, true);
                    intoNextStep(RouterWiFiActivity.class, bundle, 0x3c);
                    dialog.dismiss();
                } else {
                    bundle.putBoolean(INSERTRETICLE, true);
                    intoNextStep(ResetDeviceActivity.class, bundle, 0x3c);
                    dialog.dismiss();
                }
            }, getString(R.string.com_cancel), (dialog, which) -> {
                dialog.dismiss();
            },true);
        } else if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.iv_play_sound) {
            // The toggle does nothing unless the add-device voice setting returns 1.
            if (CustomUiManager.getAddDeviceVoice(this) == 1) {
                if (isPlay) {
                    Preference.getPreference().setPlay(false);
                    isPlay = false;
                    if (soundPool != null) {
                        soundPool.stop(streamID);
                    }
                } else {
                    Preference.getPreference().setPlay(true);
                    isPlay = true;
                    // Turning sound on with no pool creates one, and its load listener plays the
                    // prompt; otherwise the already loaded sample is played again directly.
                    if(soundPool == null) {
                        initSoundPool();
                    } else {
                        streamID = soundPool.play(soundID, 1f, 1f, 0, 0, 1);
                    }
                }
                switchSoundIcon(isPlay);
            }
        }
    }

    public void switchSoundIcon(boolean isPlay) {
        if (isPlay) {
            iv_play_sound.setImageResource(R.mipmap.sound_img_on);
        } else {
            iv_play_sound.setImageResource(R.mipmap.sound_img_off);
        }
    }


    @SuppressLint("NewApi")
    public void initSoundPool() {
        // SoundPool.Builder exists from Lollipop on; older versions use the constructor form, also
        // limited to a single stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder localBuilder = new SoundPool.Builder();
            localBuilder.setMaxStreams(1);
            AudioAttributes.Builder localBuilder1 = new AudioAttributes.Builder();
            localBuilder1.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            localBuilder.setAudioAttributes(localBuilder1.build());
            soundPool = localBuilder.build();
        } else {
            soundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        }
        soundID = soundPool.load(this, soundResId, 1);
        // The listener is registered only when sound is on, so a pool built while muted loads
        // silently and is later played by the toggle's direct play call.
        if(isPlay) {
            soundPool.setOnLoadCompleteListener((localSoundPool, sampleId, status) -> streamID = localSoundPool.play(soundID, 1.0F, 1.0F, 0, 0, 1.0F));
        }
        AudioManager localAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Routes audio to the loudspeaker and raises voice-call volume to its maximum; any
        // exception from the audio service is printed and ignored, so setup continues.
        try {
            if (!audioChanged) {
                previousAudioMode = localAudioManager.getMode();
                previousSpeakerOn = localAudioManager.isSpeakerphoneOn();
                audioChanged = true;
            }
            localAudioManager.setMode(AudioManager.MODE_IN_CALL);
            if (!localAudioManager.isSpeakerphoneOn()) {
                localAudioManager.setMode(AudioManager.MODE_IN_CALL);
                localAudioManager.setSpeakerphoneOn(true);
                localAudioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                        localAudioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                        0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
