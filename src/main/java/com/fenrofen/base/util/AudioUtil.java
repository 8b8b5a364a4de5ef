/*
 * Streams a 16-bit mono PCM buffer at 8 kHz to one shared AudioTrack from a background thread,
 * then polls the play head until the sound has played out and calls the listener. The track field
 * is shared state: a thread keeps working only while it still holds its own track, so starting or
 * stopping playback ends the older thread.
 */
package com.fenrofen.base.util;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * Plays 16-bit mono PCM at 8 kHz (the doorbell's voice messages) through an AudioTrack, written
 * from a thread of its own; playback can be paused and stopped, and the listener hears when a
 * sound has played to its end.
 */
public class AudioUtil {
    private static final int SAMPLE_RATE = 8000;
    private static final AudioUtil INSTANCE = new AudioUtil();
    /**
     * The track playing now, or null; read and changed under the instance lock.
     */
    private AudioTrack track;

    public interface PlayListener {
        void onComplete();
    }

    public static AudioUtil getInstance() {
        return INSTANCE;
    }

    public synchronized void playPCM(byte[] pcm, PlayListener listener) {
        stopPlayPCM();
        // At least 1600 bytes per write, which is 800 samples or 100 ms at 8 kHz.
        int size = Math.max(AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT), 1600);
        AudioTrack playing = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, size, AudioTrack.MODE_STREAM);
        track = playing;
        playing.play();
        new Thread(() -> {
            int offset = 0;
            while (offset < pcm.length && track == playing) {
                if (playing.getPlayState() == AudioTrack.PLAYSTATE_PAUSED) {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        return;
                    }
                    continue;
                }
                int written = playing.write(pcm, offset, Math.min(size, pcm.length - offset));
                if (written <= 0) break;
                offset += written;
            }
            while (true) {
                // Inside the lambda, this is the AudioUtil instance, so the check and the stop
                // share the lock of the public methods.
                synchronized (this) {
                    if (track != playing) return;
                    // Two bytes make one frame, so 16000 bytes written end when the head reaches
                    // 8000 frames, one second in.
                    if (playing.getPlaybackHeadPosition() >= offset / 2) {
                        stopPlayPCM();
                        break;
                    }
                }
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return;
                }
            }
            // Runs on the playback thread, outside the lock; a stopped or replaced sound never
            // reaches here.
            if (listener != null) listener.onComplete();
        }, "AudioUtil").start();
    }

    public synchronized void pausePlayPCM() {
        if (track != null) track.pause();
    }

    public synchronized void stopPlayPCM() {
        if (track == null) return;
        track.stop();
        track.release();
        track = null;
    }
}
