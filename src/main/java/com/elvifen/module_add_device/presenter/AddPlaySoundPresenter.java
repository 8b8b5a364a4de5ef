package com.elvifen.module_add_device.presenter;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;

import com.elvifen.module_add_device.contract.AddPlaySoundContract;
import com.fenrofen.base.common.Preference;

/**
 * What the voice-prompt steps share: the add-device state carried in a bundle (device type, bell
 * type, distribution type) and the step's prompt, played once loaded while sound is on
 * (Preference.isPlay), muted and unmuted by the sound icon.
 */
public abstract class AddPlaySoundPresenter implements AddPlaySoundContract.Presenter {
    protected final AddPlaySoundContract.View view;
    protected Context context;
    /** The add-device state handed from step to step. */
    public Bundle bundle;
    private SoundPool soundPool;
    private int streamId;

    protected AddPlaySoundPresenter(AddPlaySoundContract.View view) {
        this.view = view;
    }

    /** The raw resource of this step's prompt, or 0 for none. */
    protected int getSoundRes() {
        return 0;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        this.context = context;
        this.bundle = bundle == null ? new Bundle() : new Bundle(bundle);
    }

    public Bundle getBundle() {
        return bundle;
    }

    public int getDeviceTypeID() {
        return bundle.getInt("deviceTypeID", 2);
    }

    public int getBellTypeID() {
        return bundle.getInt("bellTypeID", 0);
    }

    public int getDistributionType() {
        return bundle.getInt("DistributionType", 1);
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putAll(bundle);
    }

    @Override
    public void initSoundPlay() {
        if (getSoundRes() == 0 || soundPool != null) return;
        soundPool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA).build()).build();
        soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> {
            if (status == 0 && Preference.getPreference().isPlay()) {
                streamId = pool.play(sampleId, 1f, 1f, 1, 0, 1f);
            }
        });
        soundPool.load(context, getSoundRes(), 1);
    }

    @Override
    public void initSoundIcon() {
        view.switchSoundIcon(Preference.getPreference().isPlay());
    }

    @Override
    public void clickSoundIcon() {
        boolean play = !Preference.getPreference().isPlay();
        Preference.getPreference().setPlay(play);
        if (!play && soundPool != null) {
            soundPool.stop(streamId);
        }
        view.switchSoundIcon(play);
    }

    @Override
    public void releasePool() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }
}
