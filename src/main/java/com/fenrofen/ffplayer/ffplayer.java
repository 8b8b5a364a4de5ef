/*
 * Wraps a native media player behind a Java API. Each start method records how playback began
 * (startType, uri, start time, position) and calls a VideoOpen variant, which binds a
 * PPSMediaCodec and the surface, reapplies the stored speed and mute, and then calls the matching
 * native Open and Play. Native code reports back through nativeCallback, which updates isOnPlay
 * and forwards results to the registered PPSPlayCallback. A hardware-decode error is absorbed:
 * playback is stopped and restarted the same way with hardware decoding off, using the saved start
 * state. config (or a surface) must be set before any start, and init must run before a next-node
 * event arrives, because that event is posted to its Handler.
 */
package com.fenrofen.ffplayer;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fenrofen.ffplayer.callback.PPSPlayCallback;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.ppsplayer.PPSMediaCodec;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Set;

public class ffplayer {
    private static final String TAG = "ffplayer";

    public static final boolean DEBUG = false;

    /**
     * Types passed to PPSPlayCallback.onPlayCallback. nativeCallback maps native types 1, 2 and 4
     * to these values 0, 1 and 2.
     */
    public static final int CALLBACK_TYPE_PLAY = 0;
    public static final int CALLBACK_TYPE_END = 1;
    public static final int CALLBACK_TYPE_RECORD_VIDEO_END = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayCallbackType {

    }

    private static final int DECODE_MODE = 2;
    private PPSGLSurfaceView surface = null;
    /**
     * Set true only by a successful native type-1 event. It is cleared by a failed type-1 event or
     * by an end event (type 2).
     */
    private boolean isOnPlay;
    private PPSPlayCallback ppsPlayCallback;
    private PPSMediaCodec ppsMediaCodecPlay = null;

    //启动方式：0-正常，1-从指定位置，2-美看时间，3-指定位置+美看云校准
    private int startType = 0;
    //当前播放的地址
    private String uri;
    //美看云使用
    private String fenrofenCloudStartTime;
    //指定位置启动时
    private long startPosition;

    /**
     * Last speed and mute values the native side accepted. Every VideoOpen variant pushes them
     * again, so they carry over across restarts and retries.
     */
    private double mSpeed = 1.0;
    private boolean mAudioMute = false;

    static {
        // Runs once when the class is initialized, before any native method here can be called.
        // The libraries load in this order, and an Exception thrown during loading is ignored.
        try {
            System.loadLibrary("hv");
            System.loadLibrary("curl");
            System.loadLibrary("ffmpeg");
            System.loadLibrary("ffplayer");
        } catch (Exception localException) {
        }
    }

    //默认支持硬解
    private boolean enableHardDecode = true;

    /**
     * Keys for protected playback. start2 passes all of them to Open2, and start3 accepts at most
     * one. configKey replaces the set, while changeDecKeyAndReplay adds to it.
     */
    private Set<String> decKey = new HashSet<>();

    /**
     * Null until init is called. It runs playNext for next-node events.
     */
    private Handler handler;

    /**
     * Set when the native side asks for the next node. From then on, changeDecKeyAndReplay replays
     * through playNext instead of start2.
     */
    private boolean isOnPlayNext = false;
    /**
     * Set by destroy. Once set, hardware-decode errors go to the callback instead of being
     * retried.
     */
    private boolean isDestroyed = false;

    /**
     * True only while StopVideo runs, so isPlaying reports false during Close.
     */
    private boolean isStopping;


    /**
     * Reuses the existing codec, or creates one after a stop. Codec, decode mode and callback are
     * all registered before Open, so the native side has them when it starts. A startPosition of 0
     * selects Open; otherwise Open1 seeks to it (for example, start1(uri, 5000) calls Open1 with
     * 5000). Play is called whatever Open returns, and Open's result is returned.
     */
    public int VideoOpen(String url, PPSGLSurfaceView surface, int hard_decode) {
        this.surface = surface;
        if (this.ppsMediaCodecPlay == null) {
            this.ppsMediaCodecPlay = new PPSMediaCodec();
        }
        this.ppsMediaCodecPlay.setGLsurfaceView(this.surface);
        // Hands the codec and its buffer to the native player.
        ffplayer.this.setHwPlayer(this.ppsMediaCodecPlay, this.ppsMediaCodecPlay.buffer);

        if (hard_decode == 0) {
            // A hard_decode of 0 switches the renderer to decode_mode 1. Nothing here resets it
            // for a later hardware start.
            this.surface.renderer.decode_mode = 1;
        }

        // Registers this instance so that native events reach nativeCallback.
        nativeSetCallback(this);

        // The results of these two calls are ignored; mSpeed and mAudioMute keep their values.
        SetSpeed(mSpeed);
        _audioMute(mAudioMute);

        int result;
        if (startPosition == 0) {
            result = Open(url, surface, hard_decode);
        } else {
            result = Open1(url, surface, hard_decode, startPosition);
        }
        Play();

        return result;
    }

    /**
     * 美看云校准
     * startTime: 2021-10-19T18:30:00Z
     */
    private int VideoOpen2(String url, String startTime, PPSGLSurfaceView surface,
                           int hard_decode, Set<String> keyList) {
        // Same setup as VideoOpen, but opens through Open2 with the start time and all keys.
        // Unlike VideoOpen, Play is called only when Open2 returns 0.
        this.surface = surface;
        if (this.ppsMediaCodecPlay == null) {
            this.ppsMediaCodecPlay = new PPSMediaCodec();
        }
        this.ppsMediaCodecPlay.setGLsurfaceView(this.surface);
        ffplayer.this.setHwPlayer(this.ppsMediaCodecPlay, this.ppsMediaCodecPlay.buffer);

        if (hard_decode == 0) {
            this.surface.renderer.decode_mode = 1;
        }

        nativeSetCallback(this);

        SetSpeed(mSpeed);
        _audioMute(mAudioMute);

        // Keeps everything up to and including the last '/'. For "/a/b/c.mp4" this gives
        // "/a/b/1.txt"; a url with no '/' gives the relative path "1.txt".
        String filePath = url.substring(0, url.lastIndexOf('/') + 1);
        String fileTxt = filePath + "1.txt";
        //同目录下存在1.txt时，优先加载该文件
        File file = new File(fileTxt);
        if (file.exists()) {
            url = fileTxt;
        }
        // An empty key set becomes an empty array.
        int result = Open2(url, surface, hard_decode, startTime,
                keyList.toArray(new String[keyList.size()]));
        if (result == 0) {
            Play();
        }

        return result;
    }

    /**
     * 指定位置播放+美看云校准
     * startPosition: 毫秒
     */
    private int VideoOpen3(String url, PPSGLSurfaceView surface, int hard_decode, String key) {
        // Same as VideoOpen2, except it passes the startPosition field (set by start3) and a
        // single key, which may be null.
        this.surface = surface;
        if (this.ppsMediaCodecPlay == null) {
            this.ppsMediaCodecPlay = new PPSMediaCodec();
        }
        this.ppsMediaCodecPlay.setGLsurfaceView(this.surface);
        ffplayer.this.setHwPlayer(this.ppsMediaCodecPlay, this.ppsMediaCodecPlay.buffer);

        if (hard_decode == 0) {
            this.surface.renderer.decode_mode = 1;
        }

        nativeSetCallback(this);

        SetSpeed(mSpeed);
        _audioMute(mAudioMute);

        String filePath = url.substring(0, url.lastIndexOf('/') + 1);
        String fileTxt = filePath + "1.txt";
        //同目录下存在1.txt时，优先加载该文件
        File file = new File(fileTxt);
        if (file.exists()) {
            url = fileTxt;
        }
        int result = Open3(url, surface, hard_decode, startPosition, key);
        if (result == 0) {
            Play();
        }

        return result;
    }

    private native int setRenderBuffer(ByteBuffer yBuffer, ByteBuffer uBuffer, ByteBuffer vBuffer);

    private native void setHwPlayer(Object mediaCodec, ByteBuffer buffer);

    /**
     * Resizes the renderer to varw by varh and passes its new y, u and v buffers to the native
     * side. If there is no surface or renderer it does nothing, and it always returns 0.
     */
    public int reinited(int varw, int varh) {
        if (ffplayer.this.surface != null && ffplayer.this.surface.renderer != null) {
            ffplayer.this.surface.renderer.update(varw, varh);
            ffplayer.this.setRenderBuffer(ffplayer.this.surface.renderer.y, ffplayer.this.surface.renderer.u,
                    ffplayer.this.surface.renderer.v);
        }
        return 0;
    }

    /**
     * Closes the native player first, then stops the codec and drops it so the next open creates a
     * fresh one, and finally clears the surface.
     */
    public void StopVideo() {
        isStopping = true;
        long oldTime = System.currentTimeMillis();
        log("StopVideo: start-------.");
        Close();

        if (ppsMediaCodecPlay != null) {
            ppsMediaCodecPlay.stopstream2();
            ppsMediaCodecPlay = null;
        }
        if (surface != null) {
            surface.clearblack();
        }
        isStopping = false;
        log("StopVideo: end--------. take-ms=" + (System.currentTimeMillis() - oldTime));
    }

    private native int Open(String uri, Object surface, int dec_Mode);

    private native int Open1(String uri, Object surface, int dec_Mode, long startPosition);

    private native int Open2(String uri, Object surface, int dec_Mode, String startTime, String[] keyList);

    private native int Open3(String uri, Object surface, int dec_Mode, long startPosition,
                             String key);

    private native void Close();

    private native void Play();

    private native int SetSpeed(double speed);

    /**
     * The speed is stored only when native returns 0, so reopening reapplies the last accepted
     * value.
     */
    public int setSpeed(double speed) {
        int result = SetSpeed(speed);
        if (result == 0) {
            mSpeed = speed;
        }
        return result;
    }

    private native void Pause();

    private native void Resume();

    private native void SnapShot(String path);

    /**
     * Needs surface to be set. If the renderer is null this does nothing; otherwise the scale is
     * applied against the current screen size.
     */
    public void zoom(float sc) {
        if (surface.renderer != null) {
            surface.renderer.zoom3(sc, surface.screenWidth, surface.screenHeight);
        }
    }

    public void move(float x, float y) {
        if (surface.renderer != null) {
            surface.renderer.move3(x, y, surface.screenWidth, surface.screenHeight);
        }
    }

    private native void Seek(long pos);

    private native int StartRecord(String save_path);

    private native int StopRecord();

    public void seek(long pos) {
        Seek(pos);
    }

    /**
     * Raw native position in milliseconds, counted from the start of the stream.
     */
    public long getPlayPositionFrom0() {
        long temp = _getPosition();
        log("getPlayPosition: " + temp);
        return temp;
    }

    /**
     * Converts milliseconds to whole seconds (90500 becomes 90), which the native side maps to a
     * cloud time. Negative positions are returned unconverted.
     */
    public long getPlayPositionWithStartTime() {
        long posTs = _getPosition() / 1000;  //已播放的秒数
        if (posTs >= 0) {
            posTs = _getFenrofenCloudTimeByPosition(posTs);
        }
        return posTs;
    }

    public long getDuration() {
        return _getDuration();
    }

    /**
     * True only when the native call returns 0.
     */
    public boolean startRecord(String savePath) {
        return StartRecord(savePath) == 0;
    }

    public boolean stopRecord() {
        return StopRecord() == 0;
    }

    /**
     * Returns true whatever the native snapshot does.
     */
    public boolean snapShotScreen(String savePath) {//截图
        SnapShot(savePath);
        return true;
    }

    /**
     * 空实现，参数不生效
     */
    public void enableHardDecode(boolean isEnable) {
    }

    /**
     * 是否正在播放
     */
    public boolean isPlaying() {
        return isOnPlay && !isStopping;
    }

    private native int _audioMute(boolean mute);

    public int audioMute(boolean mute) {
        int result = _audioMute(mute);
        if (result == 0) {
            mAudioMute = mute;
        }
        return result;
    }

    private void checkSurface() {
        if (surface == null) {
            throw new IllegalStateException(
                    "surface null! must invoke [config(surface)] before [start()].");
        }
    }

    /**
     * 初始化主线程回调的Looper，传null即是主线程
     *
     * @param looper 传null即是主线程
     */
    public void init(Looper looper) {
        log("init: looper=" + looper);
        // A null looper means callbacks run on the main thread.
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        handler = new Handler(looper);
    }

    /**
     * @param surface 播放的控件
     */
    public void config(PPSGLSurfaceView surface) {
        log("config: ");
        this.surface = surface;
    }

    /**
     * Copies the given keys into this instance's own set, replacing any previous ones.
     */
    public void configKey(Set<String> decKey) {
        this.decKey.clear();
        this.decKey.addAll(decKey);
    }

    /**
     * 启动播放
     */
    public void start(String uri) {
        log("start: " + uri);
        checkSurface();
        // Clears the cloud time and position, so VideoOpen takes the plain Open path and a retry
        // repeats a plain start. enableHardDecode is passed as 1 or 0.
        startType = 0;
        this.uri = uri;
        fenrofenCloudStartTime = null;
        startPosition = 0;
        VideoOpen(uri, surface, enableHardDecode ? 1 : 0);
    }

    /**
     * 启动播放
     *
     * @param startPosition 毫秒
     */
    public void start1(String uri, long startPosition) {
        checkSurface();
        startType = 1;
        this.uri = uri;
        // uri and startType are already saved at this point. An empty uri reports -1 through the
        // callback without opening anything.
        if (TextUtils.isEmpty(uri)) {
            if (ppsPlayCallback != null) {
                ppsPlayCallback.onPlayCallback(CALLBACK_TYPE_PLAY, -1);
            }
            return;
        }

        // A position of 0 makes VideoOpen use Open, the same as start.
        this.startPosition = startPosition;
        log("start: " + uri + "_position=" + startPosition);
        nativeSetPlayExtraParams(null);
        VideoOpen(uri, surface, enableHardDecode ? 1 : 0);
    }

    /**
     * 启动播放方式2:返回错误码
     * 注：加入美看云校准，请确保外部，decKey已经设置！
     *
     * @param startTime 美看时间(精确到1秒)：2021-10-21T05:54:19Z
     */
    public int start2(String uri, String startTime) {
        // The start time is saved before the empty-uri check, so a later replay or retry reuses
        // it.
        checkSurface();
        startType = 2;
        this.uri = uri;
        this.fenrofenCloudStartTime = startTime;
        if (TextUtils.isEmpty(uri)) {
            if (ppsPlayCallback != null) {
                ppsPlayCallback.onPlayCallback(CALLBACK_TYPE_PLAY, -1);
            }
            return -1;
        }
        log("start: " + uri + "_want-time=" + startTime + "_decKey=" + decKey);

        //统一播放
        nativeSetPlayExtraParams(null);

        int result = VideoOpen2(uri, startTime, surface, enableHardDecode ? 1 : 0, decKey);
        // Failures are both reported through the callback and returned to the caller.
        if (result != FFPlayerCode.SUCCESS) {
            if (ppsPlayCallback != null) {
                ppsPlayCallback.onPlayCallback(CALLBACK_TYPE_PLAY, result);
            }
        }
        return result;
    }

    /**
     * 启动播放方式3：标记为美看云校准播放，但SDK内部还是以输入的位置（毫秒）进行跳转，非时间点。
     * 如需要使用校准播放功能，此字段输入【0】；如果是跳转播放，此字段输入具体跳转的毫秒位置。
     *
     * @param position 一般不用输入0，业务层自己区分吧，输入0就是美看云校准时间
     * @return 启动结果
     */
    public int start3(String uri, long position) {
        checkSurface();
        startType = 3;
        this.uri = uri;
        if (TextUtils.isEmpty(uri)) {
            if (ppsPlayCallback != null) {
                ppsPlayCallback.onPlayCallback(CALLBACK_TYPE_PLAY, -1);
            }
            return -1;
        }
        this.startPosition = position; //跳转时间（位置）：毫秒
        log("start3: " + uri + "_position=" + this.startPosition + "_decKey=" + decKey);

        int decKeySize = decKey.size();
        // The exception is thrown after uri, startType and startPosition have already been
        // updated.
        if (decKeySize > 1) {
            throw new IllegalArgumentException(
                    "[start3]. [decKey] size error! must <= 1.(configKey)");
        }
        // An empty key set passes a null key.
        String key = decKeySize == 0 ? null : decKey.iterator().next();
        //统一播放
        nativeSetPlayExtraParams(null);

        int result = VideoOpen3(uri, surface, enableHardDecode ? 1 : 0, key);
        if (result != FFPlayerCode.SUCCESS) {
            if (ppsPlayCallback != null) {
                ppsPlayCallback.onPlayCallback(CALLBACK_TYPE_PLAY, result);
            }
        }
        return result;
    }

    /**
     * 停止播放
     */
    public void stop() {
        log("stop: ");
        StopVideo();
    }

    /**
     * 暂停播放
     */
    public void pause() {
        log("pause: ");
        Pause();
    }

    /**
     * 继续播放
     */
    public void resume() {
        log("resume: ");
        Resume();
    }

    /**
     * 销毁播放器
     */
    public void destroy() {
        // Recording is stopped before the video. isDestroyed stays set afterwards.
        isDestroyed = true;
        stopRecord();
        StopVideo();
        log("destroy: ");
    }

    /**
     * 获取码流信息
     */
    public String getStreamInfo() {
        String streamInfo = nativeGetStreamInfo();
        // Null from native becomes an empty string.
        if (streamInfo == null) {
            streamInfo = "";
        }
        return streamInfo;
    }

    private native String nativeGetStreamInfo();

    /**
     * 修改密钥，并立即重新播放
     * 注：如果原播放的就是美看云启动播放，这里需要继续这个启动播放.
     * 且播放信息已经重置。
     */
    public int changeDecKeyAndReplay(String newDecKey) {
        // Existing keys are kept; the set ignores a duplicate. Without a next-node event this
        // always replays through start2 with the saved uri and start time, whatever startType was.
        destroy();
        decKey.add(newDecKey);
        return isOnPlayNext ? playNext(newDecKey) : start2(uri, fenrofenCloudStartTime);
    }

    /**
     * 设置播放的属性
     */
    public void setOption() {
        log("setOption: ");
    }

    /**
     * Called with null for a native next-node event, and with the new key from
     * changeDecKeyAndReplay. A failure is reported as CALLBACK_TYPE_PLAY.
     */
    private int playNext(String key) {
        int result = _nativePlayNext(key);
        if (result != FFPlayerCode.SUCCESS) {
            if (ppsPlayCallback != null) {
                ppsPlayCallback.onPlayCallback(CALLBACK_TYPE_PLAY, result);
            }
        }
        return result;
    }

    private native int _nativePlayNext(String newDecKey);

    /**
     * 设置回调函数
     */
    public void setCallback(PPSPlayCallback playCallback) {
        ppsPlayCallback = playCallback;
    }

    private void log(String msg) {
    }

    private native int nativeSetCallback(ffplayer arg);

    /**
     * type，目前：
     * 1：播放结果，result=0，播放成功
     * 2：播放结束了
     * 3：播放下一个节点
     * 4：录像结束
     */
    private void nativeCallback(int type, int result) {
        // Native type 1 is first offered to internalHandle. If it is consumed, isOnPlay is not
        // changed and the callback is not called. Types other than 1 to 4 are ignored.
        log("nativeCallback: " + type + "_" + result);
        if (type == 1) {
            if (!internalHandle(result)) {
                if (result == FFPlayerCode.SUCCESS) {
                    isOnPlay = true;
                } else {
                    isOnPlay = false;
                }
                if (ppsPlayCallback != null) {
                    ppsPlayCallback.onPlayCallback(CALLBACK_TYPE_PLAY, result);
                }
            }
        } else if (type == 2) {
            isOnPlay = false;
            // An end event always reports result 0.
            if (ppsPlayCallback != null) ppsPlayCallback.onPlayCallback(CALLBACK_TYPE_END, 0);
        } else if (type == 3) {
            nativePlayNextNode();
        } else if (type == 4) {
            if (ppsPlayCallback != null) {
                ppsPlayCallback.onPlayCallback(CALLBACK_TYPE_RECORD_VIDEO_END, result);
            }
        }
    }

    /**
     * 内部消化一些错误
     *
     * @return true：已经消耗此事件，一般是因为可再次尝试
     */
    private boolean internalHandle(int result) {
        // Consumed only when a hardware-decode error triggered a restart.
        if (handleHardDecError(result)) {
            return true;
        }
        return false;
    }

    /**
     * 处理硬解错误。是否需要再次尝试播放？
     */
    private boolean handleHardDecError(int result) {
        // For example, with startType 1, position 5000 and result -3: playback stops, hardware
        // decoding is switched off, start1(uri, 5000) reopens with hard_decode 0, and true is
        // returned. Any other result returns false.
        if (isDestroyed) {
            return false;
        }
        boolean retry = false;
        if (result == FFPlayerCode.ERROR_VIDEO_HARD_DEC) {
            // Stopping first releases the native player and codec before the restart opens them
            // again.
            stop();
            enableHardDecode = false;
            // A startType outside 0 to 3 leaves retry false, but playback has already stopped and
            // hardware decoding is already disabled.
            switch (startType) {
                case 0:
                    start(uri);
                    retry = true;
                    break;
                case 1:
                    start1(uri, startPosition);
                    retry = true;
                    break;
                case 2:
                    start2(uri, fenrofenCloudStartTime);
                    retry = true;
                    break;
                case 3:
                    start3(uri, startPosition);
                    retry = true;
                    break;
            }
        }
        if (retry) {
            log("auto change to soft video decode!");
        }
        return retry;
    }

    /**
     * The posted task runs playNext on the looper chosen in init, not on the thread that delivered
     * the event.
     */
    private void nativePlayNextNode() {
        isOnPlayNext = true;
        handler.post(() -> playNext(null));
    }

    private native int nativeSetPlayExtraParams(String[] extraParams); //统一播放

    private native long _getFenrofenCloudTimeByPosition(long posTs);
    private native long _getPosition();
    private native long _getDuration();
    private native long _getFenrofenCloudPositionByTime(String time);
    private native long _getFenrofenCloudPositionByTimeWithUri(String uri, String time);
}
