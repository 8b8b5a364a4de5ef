package com.dormelin.weeye.view.fragment;

import android.content.Context;

import com.dormelin.weeye.play.CloudShortVideoControlMode;
import com.dormelin.weeye.widget.media.IjkVideoView;

import java.util.Set;

/**
 * The player part of an alarm's cloud clip: plays the clip (the downloaded file, or its m3u8
 * online) in the clip screen's IjkVideoView for CloudShortVideoControlMode, which hears the
 * engine's events and the clip's end.
 */
public class CloudPlayerFragment {
    private final IjkVideoView videoView;
    /** Whether the clip plays in another page than the cloud tab (its own screen). */
    private boolean playOther;

    public CloudPlayerFragment(Context context, IjkVideoView videoView, CloudShortVideoControlMode controlMode) {
        this.videoView = videoView;
        videoView.setMediaCallback(controlMode);
        videoView.setOnCompletionListener(mp -> controlMode.playNext());
    }

    public IjkVideoView getVideoView() {
        return videoView;
    }

    public void setPlayOther(boolean playOther) {
        this.playOther = playOther;
    }

    public void setDecKey(Set<String> keys) {
        videoView.setDecKey(keys);
    }

    /** Plays url from startTime seconds on. */
    public void play(String url, String startTime) {
        videoView.setVideoPath(url, null);
        long seconds = Long.parseLong(startTime);
        if (seconds > 0) {
            videoView.seekTo(seconds * 1000);
        }
    }

    public void seekTo(int msec) {
        videoView.seekTo(msec);
    }

    /** play true resumes the clip, false pauses it. */
    public void onPauseClick(boolean play) {
        if (play) {
            videoView.resume();
        } else {
            videoView.pause();
        }
    }

    public void onVoiceClick(boolean enable) {
        videoView.setMute(!enable);
    }

    public void onStop() {
        videoView.stopPlayback();
    }
}
