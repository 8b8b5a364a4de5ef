package com.dormelin.weeye.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;

/**
 * Plays a recording (a cloud m3u8 or a local file) through FenrofenMediaPlayer, the ffplayer
 * engine, drawn into its FenrofenGlView. Engine events reach the MediaCallback on the main thread.
 */
public class IjkVideoView extends FrameLayout {
    /** What the owner of the view hears from the engine. */
    public interface MediaCallback {
        void mediaPlayingCallback();

        /** The engine's status; a password-protected stream fails until its key is given. */
        void mediaPlayFailedCallback(int failedCode);

        void mediaPauseCallback();

        /** Play position, milliseconds. */
        void upDateProgress(long progress);

        /** A recording stopped; the path is empty when it failed. */
        void showStopRecordVideoView(String path);

        void screenshotSuccess(String path);
    }

    public FenrofenGlView mRenderView;
    private FenrofenMediaPlayer mediaPlayer;
    private MediaCallback mediaCallback;
    private IMediaPlayer.OnCompletionListener completionListener;
    private boolean playing;
    private ScaleGestureDetector scaleDetector;
    private java.util.Set<String> decKeys;
    private android.view.GestureDetector doubleTapDetector;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderView = new FenrofenGlView(context, 0, 0);
        addView(mRenderView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMediaCallback(MediaCallback callback) {
        mediaCallback = callback;
        if (mediaPlayer != null) {
            mediaPlayer.setCallback(callback);
        }
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    /** Plays an m3u8 from startTime (yyyyMMddHHmmss, or null from its start). */
    public void setVideoPath(String path, String startTime) {
        stopPlayback();
        mediaPlayer = new FenrofenMediaPlayer();
        mediaPlayer.init();
        mediaPlayer.setCallback(mediaCallback);
        mediaPlayer.setOnCompletionListener(mp -> {
            playing = false;
            if (completionListener != null) {
                completionListener.onCompletion(mp);
            }
        });
        mediaPlayer.attachSurface(mRenderView);
        if (decKeys != null) {
            mediaPlayer.setDecKey(decKeys);
        }
        try {
            mediaPlayer.setDataSource_m3u8(path, startTime);
        } catch (IOException e) {
            if (mediaCallback != null) {
                mediaCallback.mediaPlayFailedCallback(IMediaPlayer.MEDIA_ERROR_IO);
            }
            return;
        }
        mediaPlayer.start_m3u8(startTime);
        playing = true;
    }

    public void pause() {
        if (mediaPlayer != null && playing) {
            mediaPlayer.pause();
            playing = false;
            if (mediaCallback != null) {
                mediaCallback.mediaPauseCallback();
            }
        }
    }

    public void resume() {
        if (mediaPlayer != null && !playing) {
            mediaPlayer.resume();
            playing = true;
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public void stopPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playing = false;
    }

    public void seekTo(long msec) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(msec);
        }
    }

    public long getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPositionFrom0();
    }

    /** The recording's length, whole seconds (the engine counts milliseconds). */
    public int getDuration() {
        return mediaPlayer == null ? 0 : (int) (mediaPlayer.getDuration() / 1000);
    }

    /** The engine of the recording playing, null when none. */
    public IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /** The passwords tried on an encrypted recording from the next one played on. */
    public void setDecKey(java.util.Set<String> keys) {
        decKeys = keys;
    }

    public void setOnDoubleClickListener(OnClickListener listener) {
        doubleTapDetector = new android.view.GestureDetector(getContext(), new android.view.GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                listener.onClick(IjkVideoView.this);
                return true;
            }
        });
    }

    public int setSpeed(double speed) {
        return mediaPlayer == null ? -1 : mediaPlayer.setSpeed(speed);
    }

    public void setMute(boolean mute) {
        if (mediaPlayer != null) {
            mediaPlayer.audioMute(mute);
        }
    }

    /** The frame on screen as a JPEG; MediaCallback.screenshotSuccess tells when it is written. */
    public boolean snapshot(String path) {
        return mediaPlayer != null && mediaPlayer.snapShotJepg(path);
    }

    public boolean startRecord(String path) {
        return mediaPlayer != null && mediaPlayer.recordMp4Start(path);
    }

    public void stopRecord() {
        if (mediaPlayer != null) {
            mediaPlayer.recordMp4Stop();
        }
    }

    /** Lets two fingers zoom the picture and one finger move it. */
    public void enableMoveAndScale() {
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mRenderView.renderer.zoom3(detector.getScaleFactor(), mRenderView.getWidth(), mRenderView.getHeight());
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scaleDetector != null) {
            scaleDetector.onTouchEvent(event);
        }
        if (doubleTapDetector != null) {
            doubleTapDetector.onTouchEvent(event);
            return true;
        }
        return super.onTouchEvent(event) || scaleDetector != null;
    }
}
