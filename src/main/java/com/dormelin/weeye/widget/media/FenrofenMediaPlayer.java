/*
 * Adapts the ffplayer engine to IMediaPlayer for playing a stream and for recording or
 * snapshotting it. init must run first, because it creates the main-thread Handler and the engine
 * and registers this object as the engine's PPSPlayCallback, and most other methods dereference
 * one of the two. The setDataSource variants only store the uri, and start_m3u8 or start_other
 * later hand it to the engine, while attachSurface gives the GL view to both the engine and the
 * snapshot code. Engine status events come back through onPlayCallback and are reposted to the
 * main thread for mediaCallback and completionListener, whereas position updates are forwarded
 * directly.
 */
package com.dormelin.weeye.widget.media;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.fenrofen.ffplayer.callback.PPSPlayCallback;
import com.fenrofen.ffplayer.ffplayer;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.ppsplayer.PPSGLSurfaceView;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Map;
import java.util.Set;

public  class FenrofenMediaPlayer implements IMediaPlayer , PPSPlayCallback {
  public static final String TAG = "FenrofenMediaPlayer";
  private ffplayer ffplayer;
  private Handler uiHandler;
  private String mStartTime;
  private String uri;
  private IjkVideoView.MediaCallback mediaCallback;
  private OnPreparedListener preparedListener;
  private OnCompletionListener completionListener;
  /**
   * Path of the recording in progress: recordMp4Start sets it on success and sets the empty string
   * on failure, and the stop event clears it again when it reports a nonzero status.
   */
  private String recordFilePath;
  /**
   * Null until attachSurface is called, and while it is null snapShotJepg returns false.
   */
  private PPSGLSurfaceView surfaceView;

  @Override
  public void init() {
    // Bound to the main looper so every posted listener call runs on the UI thread, whatever
    // thread raised it.
    uiHandler = new Handler(Looper.getMainLooper());
    ffplayer = new ffplayer();
    ffplayer.init(null);
    ffplayer.setCallback(this);
  }

  @Override
  public void setDisplay(SurfaceHolder sh) {

  }

  @Override
  public void setDataSource(Context context, Uri uri) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
    // Only the string form is kept, and a null Uri stores null, so the engine sees the uri only
    // when start_m3u8 or start_other runs.
    this.uri = uri ==null?null:uri.toString();
  }

  @Override
  public void setDataSource(FileDescriptor fd) throws IOException, IllegalArgumentException, IllegalStateException {

  }

  @Override
  public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
    this.uri = uri ==null?null:uri.toString();
  }

  @Override
  public String getDataSource() {
    return uri;
  }

  @Override
  public void prepareAsync() throws IllegalStateException {
    // A zero delay still defers onPrepared to a later pass of the main loop, so it fires after
    // prepareAsync returns, and setOnPreparedListener must have been called before that pass.
    uiHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        preparedListener.onPrepared(FenrofenMediaPlayer.this);
      }
    },0);
  }

  @Override
  public void start() throws IllegalStateException {
  }

  @Override
  public void start_m3u8(String startTime) throws IllegalStateException {
    mStartTime = startTime;
    // Uses the uri stored by setDataSource or setDataSource_m3u8, with the start time given here
    // rather than the stored one.
    ffplayer.start2(uri, startTime);
  }
  public int changeDecKeyAndReplay(String key){
    return ffplayer.changeDecKeyAndReplay(key);
  }
  @Override
  public void start_other(long startTime) {
    // Uses the same stored uri, but the engine's start3 takes the start time as a long.
    ffplayer.start3(uri, startTime);

  }

  @Override
  public void stop() throws IllegalStateException {
    ffplayer.stop();
  }

  @Override
  public void destroy() {

  }

  @Override
  public void pause() throws IllegalStateException {
    String tag = TAG;
    Log.e(tag, "pause " );

    Log.e(tag, "pause impl" );
    ffplayer.pause();
  }

  @Override
  public void resume() throws IllegalStateException {
    String tag = TAG;
    Log.e(tag, "resume " );

    Log.e(tag, "resume impl" );
    ffplayer.resume();
  }

  @Override
  public void release() {
    ffplayer.destroy();
  }


  @Override
  public void setWakeMode(Context context, int mode) {

  }

  @Override
  public void setScreenOnWhilePlaying(boolean screenOn) {
    Log.e(TAG, "setScreenOnWhilePlaying: no impl!" );

  }
  @Override
  public boolean isPlaying() {
    return ffplayer.isPlaying();
  }
  public String getStreamInfo() {
        return ffplayer.getStreamInfo();
    }
  @Override
  public boolean snapShotJepg(final String path) {
    // Returns false when no surface is attached. Capture runs asynchronously, so true only means
    // it was requested; the actual result reaches mediaCallback only on success.
    if (surfaceView != null) {
      surfaceView.takephoto(path, new CameraPlayerListener() {
        @Override
        public void PPSuccessHandler(String successMessage) {
          if(mediaCallback != null){
            mediaCallback.screenshotSuccess(path);
          }
        }

        @Override
        public void PPFailureError(String failureError) {
          if(mediaCallback != null){
            Log.e(TAG, "PPFailureError: snapshot error!" );
          }
        }
      });
    }else {
      if(mediaCallback != null){
        Log.e(TAG, "PPFailureError: snapshot error! surfaceView null" );
      }
      return false;
    }
    return true;
  }

  @Override
  public boolean recordMp4Start(String path) {
    // The engine's result decides recordFilePath, so a failed start leaves it empty, and the empty
    // string is what the stop event later reports.
    boolean isSuccess = ffplayer.startRecord(path);
    if(isSuccess){
      recordFilePath = path;
    }else{
      recordFilePath = "";
    }
    return isSuccess;
  }

  @Override
  public void recordMp4Stop() {
    ffplayer.stopRecord();
  }

  @Override
  public int audioMute(boolean mute) {
    return ffplayer.audioMute(mute);
  }

  @Override
  public int getVideoWidth() {
    return 0;
  }

  @Override
  public int getVideoHeight() {
    return 0;
  }

  @Override
  public void seekTo(long msec) throws IllegalStateException {
    ffplayer.seek(msec);
  }

  @Override
  public long getCurrentPosition() {
    // This is the engine's position including the start time, and getCurrentPositionFrom0 below
    // gives the position counted from zero.
    return ffplayer.getPlayPositionWithStartTime();
  }
  @Override
  public long getCurrentPositionFrom0() {
    return ffplayer.getPlayPositionFrom0();
  }

  @Override
  public long getDuration() {
    return ffplayer.getDuration();
  }

  @Override
  public void setDataSource_m3u8(String uri, String startTime) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
    this.uri = uri;
    this.mStartTime = startTime;
  }

  @Override
  public int getVideoSarNum() {
    return 0;
  }

  @Override
  public int getVideoSarDen() {
    return 0;
  }

  @Override
  public void setOnPreparedListener(OnPreparedListener listener) {
    preparedListener = listener;
  }

  @Override
  public void setOnCompletionListener(OnCompletionListener listener) {
    completionListener = listener;
  }

  @Override
  public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {

  }

  @Override
  public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {

  }

  @Override
  public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {

  }

  @Override
  public void setOnErrorListener(OnErrorListener listener) {

  }

  @Override
  public void setOnInfoListener(OnInfoListener listener) {

  }



  public void setStartTime(String startTime) {
    mStartTime = startTime;
  }

  public void setCallback(IjkVideoView.MediaCallback callback){
    this.mediaCallback = callback;
  }

  public void setUseMediaCodec(boolean enable){
    ffplayer.enableHardDecode(enable);

  }
  public void attachSurface(PPSGLSurfaceView sh){
    // The same view serves two roles: the engine receives it through config, and snapShotJepg
    // captures from it.
    this.surfaceView = sh;
    ffplayer.config(sh);
  }
  public void setDecKey(Set<String> keyList){
    ffplayer.configKey(keyList);
  }

  @Override
  public void setAudioStreamType(int streamtype) {

  }

  @Override
  public void setKeepInBackground(boolean keepInBackground) {

  }

  @Override
  public void setVolume(float leftVolume, float rightVolume) {

  }

  @Override
  public int getAudioSessionId() {
    return 0;
  }

  @Override
  public void setLooping(boolean looping) {

  }

  @Override
  public boolean isLooping() {
    return false;
  }

  @Override
  public void setSurface(Surface surface) {

  }






  // msgType: 0 = play result, 1 = playback complete, 2 = record stopped
  @Override
  public void onPlayCallback(final int msgType, final int status) {
    // Without mediaCallback every event is dropped, including completion, even though completion
    // is delivered to completionListener.
    if(mediaCallback == null){
      return;
    }
    // For msgType 0, a status of 0 means playback started, and any other value is passed to
    // mediaPlayFailedCallback as the failure code.
    if( msgType == 0){
      if(status == 0){
        uiHandler.post(new Runnable() {
          @Override
          public void run() {
            mediaCallback.mediaPlayingCallback();
          }
        });
      }else{
        uiHandler.post(new Runnable() {
          @Override
          public void run() {
            mediaCallback.mediaPlayFailedCallback(status);
          }
        });
      }
    }else if(msgType == 1){
      uiHandler.post(new Runnable() {
        @Override
        public void run() {
          // completionListener must have been set by this point, since it is called without a null
          // check.
          completionListener.onCompletion(FenrofenMediaPlayer.this);
        }
      });
    }
    else if(msgType == 2){
        uiHandler.post(new Runnable() {
          @Override
          public void run() {
            // recordFilePath is read when the task runs on the main thread, so a status of 0
            // reports the path from recordMp4Start and any other status reports the empty string.
            if(status != 0){
              recordFilePath = "";
            }
            mediaCallback.showStopRecordVideoView(recordFilePath);
          }
        });

    }
  }


  @Override
  public void onPlayPositionCallback(long time) {
    // Unlike onPlayCallback, the position is not posted to the UI thread, so upDateProgress runs
    // on whichever thread the engine calls from.
    if(mediaCallback == null){
          return;
    }
    mediaCallback.upDateProgress(time);
  }


  @Override
  public int setSpeed(double speed) {
    return ffplayer.setSpeed(speed);
  }

  @Override
  public void cmdCallback() {

  }
}
