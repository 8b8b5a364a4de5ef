/*
 * Wraps an AudioTrack so that play, stop and release follow one stopped flag, and output goes to
 * the speakerphone only when no wired headset is reported. A caller fills the 720-byte direct
 * buffer and passes a byte count to update, which writes only while playing and initialized. The
 * flag starts true, play clears it and stop sets it again. release only proceeds while the flag is
 * set, so the track must be stopped before its buffer is dropped and the platform track is
 * released.
 */
package com.dormelin.ppsplayer;

import android.content.Context;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.dormelin.DeviceSdkContext;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

public class AudioTrackPlayer extends AudioTrack {


    /**
     * The caller fills this before calling update, which counts size from the start of its backing
     * array.
     */
    public ByteBuffer buffer;

    /**
     * True while stopped; it gates update, play, stop and release.
     */
    public boolean bstop;

    public AudioTrackPlayer(int streamType, int sampleRateInHz,
                            int channelConfig, int audioFormat, int bufferSizeInBytes, int mode)
            throws IllegalArgumentException {
        super(streamType, sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes, mode);

        buffer = ByteBuffer.allocateDirect(720);
        Memng.insert("Aduiotrack_buffer", buffer, 720);
        bstop = true;
    }

    public void update(int size) {
        if (bstop == true) {
            return;
        }
        if (this.getState() == AudioTrack.STATE_INITIALIZED) {
            try {
                this.write(buffer.array(), buffer.arrayOffset(), size);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void stop() {
        if (bstop == true) {
            return;
        }
        if (this.getState() == AudioTrack.STATE_INITIALIZED) {
            AudioManager audioManager = (AudioManager) DeviceSdkContext.getInstance().getContext().getSystemService(Context.AUDIO_SERVICE);
            audioManager.setSpeakerphoneOn(false);
            super.stop();
            bstop = true;
        }
    }

    @Override
    public void play() {
        if (bstop == false) {
            return;
        }
        if (this.getState() == AudioTrack.STATE_INITIALIZED) {
            AudioManager audioManager = (AudioManager) DeviceSdkContext.getInstance().getContext().getSystemService(Context.AUDIO_SERVICE);
            // Uses the speakerphone unless a wired headset is reported; the lookup falls back to
            // false, so the speaker is used when it fails.
            audioManager.setSpeakerphoneOn(!isHeadsetPluged());

            try {
                super.play();
            } catch (IllegalStateException ignored) {
            }

            bstop = false;
        }
    }

    @Override
    public void release() {
        if (bstop == false) {
            return;
        }
        Memng.remove(buffer);
        buffer = null;
        super.release();
    }

    public static boolean isHeadsetPluged() {
        boolean bret = false;
        try {
            AudioManager audioMgr = (AudioManager) DeviceSdkContext.getInstance().getContext().getSystemService(Context.AUDIO_SERVICE);
            Method isWiredHeadsetOn = audioMgr.getClass().getMethod("isWiredHeadsetOn");
            // The reflected result is read through its string form; any exception, including a
            // missing method, leaves false.
            bret = Boolean.parseBoolean(isWiredHeadsetOn.invoke(audioMgr).toString());

        } catch (Exception e) {
        }
        return bret;
    }


}
