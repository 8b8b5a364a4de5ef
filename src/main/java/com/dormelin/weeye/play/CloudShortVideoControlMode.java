/*
 * Plays one cloud short video for the date and time held by the presenter. It reuses a cached file
 * for that moment when one exists; otherwise it downloads the file on a single background thread
 * from the playlist of the first entry in the video list. Download results, playback progress and
 * load failures are posted to mEventHandler, which updates the views and starts playback through
 * CloudPlayerFragment. For encrypted sources, each stored password is tested against a check
 * string cut from the URL, and if none fits the password view is shown so that
 * showCloudVideoPwdDialog can supply one and retry. Seek, step, pause and refresh requests go to
 * the fragment, and onDestroy interrupts the running download, deletes an uncached file and
 * releases the player.
 */
package com.dormelin.weeye.play;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.fenrofen.base.util.CloudPwdHelper;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.VideoInfo;
import com.fenrofen.sdk.bean.AiVideoInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.listener.FenrofenSetPwdDeviceListener;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.fenrofen.sdk.utils.SdkUtils;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.utils.FenrofenFFmpeg;
import com.dormelin.utils.FenrofenMediaUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.presenter.device.CloudShortVideoContract;
import com.dormelin.weeye.presenter.device.CloudShortVideoPresenter;
import com.dormelin.weeye.presenter.device.SingleVideoPlayContract;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;
import com.dormelin.weeye.utils.CloudVideoCacheUtil;
import com.dormelin.weeye.view.fragment.CloudPlayerFragment;
import com.dormelin.weeye.widget.media.IjkVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Field initializers, including executorService and mEventHandler, run before the constructor
 * body, so initData can already post messages and queue downloads while the object is being built.
 */
public class CloudShortVideoControlMode extends PlayVideoMode implements IjkVideoView.MediaCallback {
    //事件列表
    private final int HANDLER_MSG_PROGRESS = 0x1003;//播放，缓冲进度
    /**
     * Message codes that mEventHandler switches on; the download callbacks and the media callbacks
     * send them.
     */
    private final int HANDLER_MSG_DOWNLOAD_VIDEO_SUCCESS = 0x1004;//下载成功
    private final int HANDLER_MSG_DOWNLOAD_VIDEO_FAILED = 0x1005;//下载失败
    private final int HANDLER_MSG_LOAD_VIDEO_FAILED = 0x1006;//加载视频失败
    private CloudPlayerFragment mCloudPlayFragment;
    //正在播放的云回放的URL地址
    private String mCurUrl;
    //快进的时间
    private String mSeekString;
    /**
     * Only the first entry's URL is parsed to pick a key, but the whole list is handed to
     * getM3U8Path.
     */
    private List<VideoInfo> videoInfoList;
    private List<AiVideoInfo> aiVideoInfoList;
    private IjkVideoView mVideoView;
    /**
     * True only when initData found a cached file; seekTo seeks directly in that case instead of
     * restarting at progress 0.
     */
    private boolean isLocal;
    /**
     * Passed to each download, and when false onDestroy deletes the file at mCurUrl.
     */
    private boolean isNeedCache;
    /**
     * Set when a download fails and playback falls back to the playlist path; onRefreshClick then
     * resets the view status before replaying.
     */
    private boolean isOnline;
    /**
     * Segment after the first '-' of the URL key part, set only in the stored-password branch of
     * downloadFile; the password dialog checks user input against it.
     */
    private String keyCheckStr;
    /**
     * Read from the video view when playback starts; used to cap progress updates and forward
     * steps.
     */
    private int duration;
    /**
     * Set by playNext and cleared in mediaPlayingCallback; while true, seeking and refresh replay
     * mCurUrl instead of seeking or pausing.
     */
    private boolean isEnd;
    /**
     * Key handed to the fragment for playback; cleared after a successful download and left set
     * after a failed one, so the playlist fallback still gets it.
     */
    private String curKey;
    private String mTime;

    /**
     * Thread handle of the running download, or 0 when none runs; a nonzero value lets a new
     * download or onDestroy interrupt it. Written under the executorService lock.
     */
    long ret;
    /**
     * A single thread runs queued downloads one at a time in submission order.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();

    /**
     * initData runs before mCloudPlayFragment is assigned; it only posts messages or queues work,
     * and the fragment is used only when those messages are handled.
     */
    public CloudShortVideoControlMode(SingleVideoPlayPresenter callback, SingleVideoPlayContract.View viewCallback,
                                      Context context, String time, boolean isNeedCache, List<VideoInfo> videoInfoList,
                                      List<AiVideoInfo> aiVideoInfoList, IjkVideoView videoView) {
        super(callback, viewCallback, context);
        this.mVideoView = videoView;
        this.mTime = time;
        this.isNeedCache = isNeedCache;
        this.videoInfoList = videoInfoList;
        this.aiVideoInfoList = aiVideoInfoList;
        initData();
        mCloudPlayFragment = new CloudPlayerFragment(context, mVideoView, this);
        createDeviceControl();
    }


    /**
     * Merges every saved password for the device serial with the stored default password, if it is
     * not empty; the HashSet drops duplicates and gives no fixed test order.
     */
    private Set<String> getCloudDecKeys() {
        String sn = getControlCallback().getCameraInfo().getSnNum();
        Set<String> decKeys = new HashSet<>(CloudPwdHelper.getAllPwd(sn));
        String defaultPwd = MMKVUtil.getData(MMKVUtil.DEVICE_VIDEO_PASSWORD + sn);
        if (!TextUtils.isEmpty(defaultPwd)) {
            decKeys.add(defaultPwd);
        }
        return decKeys;
    }

    /**
     * Installs a new global controller for this camera when the user's current camera is missing,
     * has an empty serial, or has a different serial; otherwise the existing controller is kept.
     */
    private void createDeviceControl() {
        CameraInfo cameraInfo = getControlCallback().getCameraInfo();
        CameraInfo mCameraInfo = FenrofenUser.getInstance().getCameraInfo();
        if (mCameraInfo == null || TextUtils.isEmpty(mCameraInfo.getSnNum())
                || !mCameraInfo.getSnNum().equals(cameraInfo.getSnNum())) {
            FenrofenDeviceController deviceController = new FenrofenDeviceController(cameraInfo);
            FenrofenUser.getInstance().setController(deviceController);
        }
    }

    private void initData() {
        // Builds a 14-digit key: a four-digit year, then two-digit month, day, hour, minute and
        // second, each zero-padded, so month 3 becomes "03".
        mSeekString = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                getControlCallback().getYear(), getControlCallback().getMonth(),
                getControlCallback().getDay(), getControlCallback().getHour(),
                getControlCallback().getMinute(), getControlCallback().getSecond());

        String result = CloudVideoCacheUtil.getCachePath(mSeekString);
        // An empty result means nothing is cached for this key, so the file must be downloaded.
        if (TextUtils.isEmpty(result)) {
            downloadFile();
        } else {
            mCurUrl = result;
            isLocal = true;
            ((CloudShortVideoContract.View) getViewCallback()).setDownload(true);
        }
    }

    /**
     * Chooses a key from the part of the URL after "__". The "vn" branch downloads with an empty
     * key. The "v2" branch derives the key from the serial. Any other value must match a stored
     * password, and if none matches the encrypted view is shown.
     */
    private void downloadFile() {
        if (!NetUtil.isConnected(mContext)) {
            CommonUtils.showToast(R.string.toast_network_error);
            getViewCallback().videoViewStatus(1);
            return;
        } else {
            getViewCallback().videoViewStatus(0);
        }
        // An empty list is reported through the handler as a load failure, the same path
        // mediaPlayFailedCallback uses.
        if (videoInfoList.size() == 0) {
            Message message = Message.obtain();
            message.what = HANDLER_MSG_LOAD_VIDEO_FAILED;
            mEventHandler.sendMessage(message);
            return;
        }
        String url = videoInfoList.get(0).getUrl();
        Logger.i("CloudShortVideoControlMode", "url=" + url);
        // Takes the segment after the first "__": "a__b__c" gives "b". A URL without "__" throws
        // ArrayIndexOutOfBoundsException here.
        String keyUrl = url.split("__")[1];
        String key = "";
        boolean isStartDownload = false;
        if (keyUrl.startsWith("vn")) {
            // Interrupts the download still running before queueing this one; the new task then
            // starts when the single executor thread is free.
            if (ret != 0) {
                FenrofenFFmpeg.sendSignalInterrupt(ret);
            }
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    // Records this thread's handle so a later call or onDestroy can interrupt the
                    // download.
                    synchronized (executorService) {
                        ret = FenrofenFFmpeg.getPthreadt();
                    }
                    String m3u8_path = CloudVideoCacheUtil.getM3U8Path(videoInfoList);
                    // The result callbacks post messages instead of touching views, so the UI work
                    // runs on the handler's thread.
                    CloudVideoCacheUtil.downloadMp4FromM3U8(mSeekString, m3u8_path, "", isNeedCache, new CloudVideoCacheUtil.IDownloadResult() {
                        @Override
                        public void success(String url) {
                            synchronized (executorService) {
                                ret = 0;
                            }
                            Message message = Message.obtain();
                            message.what = HANDLER_MSG_DOWNLOAD_VIDEO_SUCCESS;
                            message.obj = url;
                            mEventHandler.sendMessage(message);
                        }

                        @Override
                        public void error() {
                            synchronized (executorService) {
                                ret = 0;
                            }
                            Message message = Message.obtain();
                            message.what = HANDLER_MSG_DOWNLOAD_VIDEO_FAILED;
                            // On failure the playlist path travels as the message object, and the
                            // handler plays it directly.
                            message.obj = m3u8_path;
                            mEventHandler.sendMessage(message);
                        }
                    });
                }
            });
            return;
        } else {
            if (keyUrl.startsWith("v2")) {
                CameraInfo cameraInfo = getControlCallback().getCameraInfo();
                // Without camera info the method returns after the view status was already set to
                // 0, and nothing is downloaded or shown.
                if (null == cameraInfo) {
                    return;
                }
                key = SdkUtils.formatLicenceId(cameraInfo.getSnNum());
                isStartDownload = true;
            } else {
                Set<String> decKeys = getCloudDecKeys();
                // "x-y-z" gives "y". Each stored key is tested, and the first one for which
                // checkVideoPwd returns 0 is used.
                keyCheckStr = keyUrl.split("-")[1];
                for (String decKey : decKeys) {
                    Logger.i("CloudShortVideoControlMode", "key=" + decKey + " keyCheckStr=" + keyCheckStr + " " + FenrofenMediaUtil.checkVideoPwd(keyCheckStr, decKey));
                    if (FenrofenMediaUtil.checkVideoPwd(keyCheckStr, decKey) == 0) {
                        key = decKey;
                        isStartDownload = true;
                        break;
                    }
                }
            }
            if (isStartDownload) {//匹配到正确的密钥后直接下载视频文件
                if (ret != 0) {
                    FenrofenFFmpeg.sendSignalInterrupt(ret);
                }
                final String finalDecKey = key;
                // Kept so that playVideo can pass this key to the fragment if playback falls back
                // to the playlist.
                curKey = key;
                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (executorService) {
                            ret = FenrofenFFmpeg.getPthreadt();
                        }
                        String m3u8_path = CloudVideoCacheUtil.getM3U8Path(videoInfoList);
                        CloudVideoCacheUtil.downloadMp4FromM3U8(mSeekString, m3u8_path, finalDecKey, isNeedCache, new CloudVideoCacheUtil.IDownloadResult() {
                            @Override
                            public void success(String url) {
                                synchronized (executorService) {
                                    ret = 0;
                                }
                                Message message = Message.obtain();
                                message.what = HANDLER_MSG_DOWNLOAD_VIDEO_SUCCESS;
                                message.obj = url;
                                mEventHandler.sendMessage(message);
                            }

                            @Override
                            public void error() {
                                synchronized (executorService) {
                                    ret = 0;
                                }
                                Message message = Message.obtain();
                                message.what = HANDLER_MSG_DOWNLOAD_VIDEO_FAILED;
                                message.obj = m3u8_path;
                                mEventHandler.sendMessage(message);
                            }
                        });
                    }
                });
                return;
            }
            //加密的密钥不匹配或是未输出密钥
            isShowCloudVideoEncryptedView = false;
            getViewCallback().showHideCloudVideoEncrypted(true);
            getViewCallback().videoViewStatus(4);
        }
    }

    private boolean isShowCloudVideoEncryptedView = false;

    /*************************VideoControllerListener*****************************/
    @Override
    public void connectDevice(CameraInfo camera, int type) {

    }

    @Override
    public void connectDevice(CameraInfo camera, int type, boolean ifFixPattern) {

    }

    @Override
    public void enableMute(boolean isEnable, int type) {
        // Forwards the mute state to the fragment.
        mCloudPlayFragment.onVoiceClick(isEnable);
    }

    @Override
    public void setSeeking(boolean seeking) {

    }

    /**
     * Ignored until a URL exists. After the end, playback restarts at progress; otherwise seekTo
     * moves within the current playback.
     */
    public void onFinishSeek(int progress) {
        if (mCurUrl == null) {
            return;
        }
        Logger.i("playbackCloud", "seek:" + mCurUrl + " " + progress + " isEnd:" + isEnd);
        //快进
        if (isEnd) {//已结束播放时重新播放
            playVideo(mCurUrl, progress);
        } else {
            seekTo(progress);
        }
    }

    @Override
    public void seekVideo(boolean beginSeek, int minuteOffset, int totalTime, int progress) {
        // Starting a drag only updates the view status; the seek happens on release with the final
        // progress.
        if (!beginSeek) {
            onFinishSeek(progress);
        } else {
            getViewCallback().videoViewStatus(2);
        }
    }


    /*************************VideoControllerListener*****************************/

    //播放云回放2.0
    public void onResumeCloudVideo(int progress) {
        // With a live player, onRefreshClick replays after the end or pauses otherwise. With a
        // view but no player, playback starts at progress. Without a view, nothing happens.
        if (mCurUrl == null) {
            return;
        }
        if (mCloudPlayFragment.getVideoView() != null && mCloudPlayFragment.getVideoView().getMediaPlayer() != null) {
            onRefreshClick();
        } else if (mCloudPlayFragment.getVideoView() != null && mCloudPlayFragment.getVideoView().getMediaPlayer() == null) {
            playVideo(mCurUrl, progress);
        }
    }

    /*======================MediaListener=====================*/
    @Override
    public void mediaPlayingCallback() {
        Logger.i("tag", "cameraPlayer-云回放2.0成功 duration=" + mCloudPlayFragment.getVideoView().getDuration() + " isLocal=" + isLocal);
        isEnd = false;
        // Duration is read from the view before the upload check. With an expected length of 30
        // and an actual 20, 30 - 6 = 24 >= 20, so the notice shows; with an actual 25 it does not.
        // It never shows when caching.
        duration = mCloudPlayFragment.getVideoView().getDuration();
        ((CloudShortVideoContract.View) getViewCallback()).setDuration(duration);
        getViewCallback().showUploadNotComplete(!isNeedCache && ((CloudShortVideoPresenter) getControlCallback()).getVideoDuration() - 6 >= duration);
        getViewCallback().setPauseView(2, false);
        // These updates run only when the view reports playing: a local file turns refresh off,
        // and a remote source sets status 3.
        if (mCloudPlayFragment.getVideoView().isPlaying()) {
            getViewCallback().setVoiceView(2, getControlCallback().isEnableSound());
            getViewCallback().playSuccess(2);
            if (isLocal) {
                ((CloudShortVideoContract.View) getViewCallback()).setRefresh(false);
            } else {
                getViewCallback().videoViewStatus(3);
            }
            getViewCallback().setPauseView(2, true);
        }
        getViewCallback().setEnableProgress(true);
    }

    @Override
    public void upDateProgress(long progress) {//毫秒
        // Negative values are dropped; posting moves the update to the handler thread, where the
        // milliseconds are converted.
        if (progress >= 0) {
            Message message = Message.obtain();
            message.what = HANDLER_MSG_PROGRESS;
            message.obj = progress;
            mEventHandler.sendMessage(message);
        }
    }

    @Override
    public void mediaPlayFailedCallback(int failedCode) {//有密码要输入
        // Code -2 shows the password view instead of the load-failed state; every other code posts
        // a load failure. Progress is enabled in both cases.
        if (failedCode != -2) {
            Message message = Message.obtain();
            message.what = HANDLER_MSG_LOAD_VIDEO_FAILED;
            mEventHandler.sendMessage(message);
        }
        Logger.i("tag", "cameraPlayer-云回放2.0失败 " + failedCode);
        if (failedCode == -2) {
            isShowCloudVideoEncryptedView = false;
            getViewCallback().showHideCloudVideoEncrypted(true);
            getViewCallback().videoViewStatus(4);
        }
        getViewCallback().setEnableProgress(true);
    }

    @Override
    public void mediaPauseCallback() {

    }
    /*======================MediaListener=====================*/


    /*=====================播放云回放2.0=======================*/

    //播放云回放2.0
    private void playVideo(String url, long startTime) {
        // A non-empty curKey is passed as a one-element key set before play; the start time is
        // sent as a string.
        mCloudPlayFragment.setPlayOther(true);
        Logger.i("CloudShortVideoControlMode", "palyVideo url=" + url + " curKey=" + curKey);
        if(!TextUtils.isEmpty(curKey)){
            Set<String> keys = new HashSet<>();
            keys.add(curKey);
            mCloudPlayFragment.setDecKey(keys);
        }
        mCloudPlayFragment.play(url, String.valueOf(startTime));
    }

    //seekto
    private void seekTo(int progress) {
        // Progress is in seconds and the fragment takes milliseconds, so 12 becomes 12000. A
        // remote source seeked to 0 is stopped and replayed from the start instead.
        if (isLocal || progress != 0) {
            mCloudPlayFragment.seekTo(progress * 1000);
        } else {
            mVideoView.stopPlayback();
            playVideo(mCurUrl, 0);
        }
    }

    @Override
    public void resetRulerViewRecord() {

    }

    @Override
    public void showCalendar() {

    }


    @Override
    public void playNext() {
        // Marks the end, stops the view and reports the full duration as the current time. When
        // caching, or when 6 less than the expected length is below the actual duration, it shows
        // the stopped state; otherwise onRefreshClick replays from 0.
        isEnd = true;
        mVideoView.stopPlayback();
        getControlCallback().freshCurPlayTime(2, 0, 0, duration);
        if (isNeedCache || ((CloudShortVideoPresenter) getControlCallback()).getVideoDuration() - 6 < duration) {
            getViewCallback().showPauseView(false);
            getViewCallback().videoViewStatus(1);
            return;
        }
        onRefreshClick();
    }

    @Override
    public void changePreviewVideo(int position) {

    }

    @Override
    public void startPreview3(PPSGLSurfaceView surface_view, int position) {
    }

    @Override
    public void showStopRecordVideoView(String path) {
    }

    @Override
    public void onResumePreview(int position) {
    }

    @Override
    public void onResumePlaybackVideo(boolean isSuccess, boolean isLocalUrl) {
    }

    @Override
    public void stopPlay(int position, FenrofenDeviceListener deviceListener) {

    }

    @Override
    public void stopPlay(int position) {
        // Stops the fragment only; the download and the handler keep running until onDestroy.
        if (mCloudPlayFragment != null) {
            mCloudPlayFragment.onStop();
        }
    }

    @Override
    public void onScreenshot(int position) {
    }

    @Override
    public void onRefreshClick() {
        // No URL yet means the earlier download never succeeded or fell back, so it is retried.
        // After the end, the video replays from 0; otherwise this pauses.
        if (mCurUrl == null) {
            downloadFile();
            return;
        }
        if (isEnd) {
            if (isOnline) {
                getViewCallback().videoViewStatus(0);
            }
            playVideo(mCurUrl, 0);
        } else {
            onPausePlayback(true);
        }
    }

    @Override
    public boolean isExistFormVideoRecordList(int year, int month, int day) {
        return false;
    }

    @Override
    public VideoTimeRecord getNearVideoTime(int year, int month, int day) {
        return null;
    }

    @Override
    void searchVideoByMonth(int year, int month) {
    }

    @Override
    public void onForward(int mediaTimeTmp) {
        // Steps forward 3, capped at duration: at 18 with a duration of 20 it seeks to 20. Ignored
        // after the end.
        if (isEnd) {
            return;
        }
        //快进
        onFinishSeek(Math.min(mediaTimeTmp + 3, duration));
    }

    @Override
    public void onBackward(int mediaTimeTmp) {
        //后退
        onFinishSeek(Math.max(mediaTimeTmp - 3, 0));
    }

    @Override
    public void onPausePlayback(boolean pause) {
        // Pauses or resumes the fragment and switches the bottom pause image to match.
        mCloudPlayFragment.onPauseClick(pause);
        ((CloudShortVideoContract.View) getViewCallback()).setPauseBottomImage(pause);
    }

    @Override
    public void startRecordVideo(int position) {

    }

    @Override
    public void stopRecordVideo() {

    }

    @Override
    public void startPTZControl(String direction) {

    }

    @Override
    public void stopPTZControl() {

    }


    @Override
    public void stopFreshPlayTime(boolean isStop) {

    }

    @Override
    public ArrayList<VideoTimeRecord> getAlarmTimeList() {
        return null;
    }

    @Override
    public void screenshotSuccess(String path) {

    }

    @Override
    public void resetAlarmAndVideoData(String time) {

    }

    @Override
    public List<VideoTimeRecord> getVideoTimeRecordList() {
        return null;
    }


    /**
     * 释放资源：中断下载、删除非缓存文件、停止并释放播放器
     */
    public void onDestroy() {
        // Requests are cancelled first. Deletion uses whatever path mCurUrl holds, which after a
        // failed download is the playlist path.
        FenrofenUser.getInstance().cancelRequest();
        if (!isNeedCache && mCurUrl != null) {
            File file = new File(mCurUrl);
            file.delete();
        }
        // The interrupt runs under the same lock the download tasks use to write ret, so the
        // handle read is current.
        synchronized (executorService) {
            if (ret != 0) {
                FenrofenFFmpeg.sendSignalInterrupt(ret);
            }
        }
        // shutdownNow drops queued downloads; clearing the handler stops posted results from
        // reaching views after destruction.
        executorService.shutdownNow();
        mEventHandler.removeCallbacksAndMessages(null);//清空消息，防止Message对象引用导致内存泄漏
        if (mCloudPlayFragment != null) {
            mCloudPlayFragment.onStop();
        }
        if (mCloudPlayFragment != null && mCloudPlayFragment.getVideoView() != null && mCloudPlayFragment.getVideoView().getMediaPlayer() != null) {
            mCloudPlayFragment.getVideoView().getMediaPlayer().release();
        }
    }

    public void showCloudVideoPwdDialog() {
        // The entered password must pass checkVideoPwd against keyCheckStr, or nothing happens. A
        // new password is saved for the serial and, when no default exists, also becomes the
        // default and is added to the delete list. downloadFile then runs again and finds it among
        // the stored keys, even when it was already known.
        getViewCallback().setCloudVideoPwdDialog(new FenrofenSetPwdDeviceListener() {
            @Override
            public void onSuccess(String pwd) {
                SingleVideoPlayPresenter presenter = getControlCallback();
                if (presenter == null) {
                    return;
                }
                CameraInfo cameraInfo = presenter.getCameraInfo();
                if (cameraInfo == null) {
                    return;
                }
                if (FenrofenMediaUtil.checkVideoPwd(keyCheckStr, pwd) == 0) {
                    Set<String> decKeys = getCloudDecKeys();
                    if (decKeys.add(pwd)) {
                        String sn = cameraInfo.getSnNum();
                        CloudPwdHelper.savePwd(sn, pwd);
                        String defaultPassword = MMKVUtil.getData(MMKVUtil.DEVICE_VIDEO_PASSWORD + sn);
                        if (TextUtils.isEmpty(defaultPassword)) {
                            MMKVUtil.addDeleteList(MMKVUtil.DEVICE_VIDEO_PASSWORD + sn);
                            MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD + sn, pwd);
                        }
                    }
                    downloadFile();
                }
            }
            @Override
            public void onFailed() {
            }
        });
    }


    /**
     * Created without a Looper argument, so it handles messages on the looper of the thread that
     * builds this object.
     */
    private Handler mEventHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_MSG_PROGRESS://更新播放，缓冲进度
                    // Timestamps are in milliseconds and 0 is ignored. 12400 becomes 12.4 and is
                    // reported as 12; 20600 becomes 20.6, rounds to 21, exceeds a duration of 20
                    // and is capped to 20.
                    long timeStamp = (long) msg.obj;
                    if (timeStamp == 0) {
                        return false;
                    }
                    float time = timeStamp / 1000f;
                    Logger.i("tag", "cameraPlayer-云回放2.0开始-HANDLER_MSG_PROGRESS:" + timeStamp + " " + time);
                    time = Math.round(time) > duration ? duration : time;
                    getControlCallback().freshCurPlayTime(2, 0, 0, Math.round(time));
                    break;
                case HANDLER_MSG_DOWNLOAD_VIDEO_SUCCESS://下载成功
                    ((CloudShortVideoContract.View) getViewCallback()).setDownload(true);
                    // The downloaded file path becomes mCurUrl and the key is cleared before
                    // playback starts at 0.
                    mCurUrl = (String) msg.obj;
                    curKey = "";
                    onResumeCloudVideo(0);
                    break;
                case HANDLER_MSG_DOWNLOAD_VIDEO_FAILED://下载失败
                    // Falls back to playing the playlist path with curKey still set, and marks the
                    // source as online.
                    mCurUrl = (String) msg.obj;
                    isOnline = true;
                    onResumeCloudVideo(0);
                    break;
                case HANDLER_MSG_LOAD_VIDEO_FAILED:
                    // Shows the failed state; used for an empty video list and for player failures
                    // other than -2.
                    getViewCallback().videoViewStatus(4);
                    getViewCallback().showLoadVideoFailed(true);
                    break;
            }
            return false;
        }
    });
}
