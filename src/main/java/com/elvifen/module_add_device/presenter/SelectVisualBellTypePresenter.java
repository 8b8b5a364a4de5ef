/*
 * Plays the wireless chime's ring when the user picks that option, then shows the question dialog.
 * initSoundPlay loads the ring into a one-stream SoundPool, and clickWirelessBell plays it.
 * stopPlay stops the stream that is playing, and releasePool frees the pool. initPlayStatus builds
 * a new pool after a release, for when the screen is shown again.
 */
package com.elvifen.module_add_device.presenter;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.contract.SelectVisualBellTypeContract;

import javax.inject.Inject;

/**
 * Chime choice of a video doorbell: before asking whether a wireless chime is installed, its ring
 * is played so the user knows which one is meant.
 */
public class SelectVisualBellTypePresenter implements SelectVisualBellTypeContract.Presenter {
    private final SelectVisualBellTypeContract.View view;
    private Context context;
    private Bundle bundle;
    private SoundPool soundPool;
    private int ringId;
    private int streamId;

    @Inject
    public SelectVisualBellTypePresenter(SelectVisualBellTypeContract.View view) {
        this.view = view;
    }

    public void initData(Context context, Bundle bundle) {
        this.context = context;
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public void initSoundPlay() {
        // With one stream, a new play stops the ring that is already playing and does not layer on
        // top of it.
        soundPool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA).build()).build();
        // Loading runs in the background. A play before it finishes returns stream ID 0, and no
        // sound plays.
        ringId = soundPool.load(context, R.raw.chime_pair, 1);
    }

    /** Back on the screen: nothing is ringing. */
    public void initPlayStatus() {
        streamId = 0;
        // Builds the pool again only if releasePool has dropped it.
        if (soundPool == null) initSoundPlay();
    }

    public void clickWirelessBell() {
        // Loop 0 plays the ring once, at full volume on both sides and normal speed.
        if (soundPool != null) streamId = soundPool.play(ringId, 1f, 1f, 1, 0, 1f);
        view.showDialog();
    }

    public void stopPlay() {
        // A stream ID of 0 means nothing was started, so there is nothing to stop.
        if (soundPool != null && streamId != 0) soundPool.stop(streamId);
        streamId = 0;
    }

    public void releasePool() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }
}
