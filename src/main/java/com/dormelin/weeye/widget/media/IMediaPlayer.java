/*
 * Declares the player contract the media widget drives: lifecycle calls, data-source setters,
 * listener registration and playback queries. It adds extensions for starting a stream at a given
 * time, recording to MP4, taking a JPEG snapshot, muting, changing speed and reading the position
 * from zero. Listeners are registered through the setOn methods and receive the player itself as
 * their first argument. The error and info codes are plain integer constants with no behaviour
 * attached.
 */
package com.dormelin.weeye.widget.media;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Map;

public interface IMediaPlayer {
    /**
     * Error codes mix negative and positive values, and MEDIA_ERROR_UNKNOWN shares the value 1
     * with MEDIA_INFO_UNKNOWN, so a 1 can only be read by knowing which listener received it.
     */
    public static final int MEDIA_ERROR_IO                          = -1004;
    public static final int MEDIA_ERROR_MALFORMED                   = -1007;
    public static final int MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK    = 200;
    public static final int MEDIA_ERROR_SERVER_DIED                 = 100;
    public static final int MEDIA_ERROR_TIMED_OUT                   = -110;
    public static final int MEDIA_ERROR_UNKNOWN                     = 1;
    public static final int MEDIA_ERROR_UNSUPPORTED                 = -1010;

    public static final int MEDIA_INFO_AUDIO_RENDERING_START        = 10002;
    public static final int MEDIA_INFO_BAD_INTERLEAVING             = 800;
    public static final int MEDIA_INFO_BUFFERING_END                = 702;
    public static final int MEDIA_INFO_BUFFERING_START              = 701;
    public static final int MEDIA_INFO_METADATA_UPDATE              = 802;
    public static final int MEDIA_INFO_NETWORK_BANDWIDTH            = 703;
    public static final int MEDIA_INFO_NOT_SEEKABLE                 = 801;
    public static final int MEDIA_INFO_STARTED_AS_NEXT              = 2;
    public static final int MEDIA_INFO_SUBTITLE_TIMED_OUT           = 902;
    public static final int MEDIA_INFO_TIMED_TEXT_ERROR             = 900;
    public static final int MEDIA_INFO_UNKNOWN                      = 1;
    public static final int MEDIA_INFO_UNSUPPORTED_SUBTITLE         = 901;
    public static final int MEDIA_INFO_VIDEO_RENDERING_START        = 3;
    public static final int MEDIA_INFO_VIDEO_ROTATION_CHANGED       = 10001;
    public static final int MEDIA_INFO_VIDEO_TRACK_LAGGING          = 700;

    public interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    public interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(IMediaPlayer mp, int percent);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete(IMediaPlayer mp);
    }

    public interface OnVideoSizeChangedListener {
        /**
         * sar_num and sar_den are the numerator and denominator of the sample aspect ratio, the
         * same pair that getVideoSarNum and getVideoSarDen return.
         */
        void onVideoSizeChanged(IMediaPlayer mp, int width, int height,
                                int sar_num, int sar_den);
    }

    public interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    public interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }

    /**
     * Must come before the other calls, because in FenrofenMediaPlayer it creates the engine and
     * the main-thread handler that the rest depend on.
     */
    public void init();

    public void setDisplay(SurfaceHolder sh);

    public void setDataSource(Context context, Uri uri)
            throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    public void setDataSource(FileDescriptor fd)
            throws IOException, IllegalArgumentException, IllegalStateException;


    public void setDataSource(Context context, Uri uri, Map<String, String> headers)
            throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    public String getDataSource();

    /**
     * Completion of preparation is signalled through OnPreparedListener, not through a return
     * value.
     */
    public void prepareAsync() throws IllegalStateException;

    public void start() throws IllegalStateException;

    /**
     * The start time arrives as a String here and as a long in start_other, so the two methods do
     * not share a format.
     */
    public void start_m3u8(String startTime) throws IllegalStateException;

    public void start_other(long startTime);

    public void stop() throws IllegalStateException;

    public void destroy();

    public void pause() throws IllegalStateException;

    public void resume() throws IllegalStateException;

    public void release();

    /**
     * Returns whether recording started, and in FenrofenMediaPlayer the outcome later reaches the
     * media callback when recording stops.
     */
    public boolean recordMp4Start(String filePath);

    public void recordMp4Stop();



    @Deprecated
    public void setWakeMode(Context context, int mode);

    public void setScreenOnWhilePlaying(boolean screenOn);

    /**
     * In FenrofenMediaPlayer this returns the engine's int status code unchanged.
     */
    public int setSpeed(double speed);


    public int getVideoWidth();

    public int getVideoHeight();

    public boolean isPlaying();

    /**
     * True means a capture was requested, not that the file was written, and false means the
     * capture could not be attempted.
     */
    public boolean snapShotJepg(String path);

    public int audioMute(boolean mute);


    public void seekTo(long msec) throws IllegalStateException;

    /**
     * getCurrentPosition includes the stream's start time, while getCurrentPositionFrom0 counts
     * from the beginning of playback.
     */
    public long getCurrentPosition();

    public long getCurrentPositionFrom0();


    public long getDuration();

    /**
     * Stores the uri and start time together so that start_m3u8 can be called afterwards.
     */
    public void setDataSource_m3u8(String uri,String startTime) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException ;

    public int getVideoSarNum();

    public int getVideoSarDen();


    public void setOnPreparedListener(OnPreparedListener listener);

    public void setOnCompletionListener(OnCompletionListener listener);

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    public void setOnErrorListener(OnErrorListener listener);

    public void setOnInfoListener(OnInfoListener listener);

    public void setAudioStreamType(int streamtype);

    @Deprecated
    public void setKeepInBackground(boolean keepInBackground);

    public void setVolume(float leftVolume, float rightVolume);

    public int getAudioSessionId();

    public void setLooping(boolean looping);

    public boolean isLooping();

    public void setSurface(Surface surface);
}
