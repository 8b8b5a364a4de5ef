/*
 * Plays a cloud short video by extending the single-video presenter and sending every play-mode
 * request to one CloudShortVideoControlMode. initData builds that controller from bundle extras.
 * The lookup methods ignore their channel or type argument and always return that one controller.
 * Stop, resume, finish and destroy first check that the controller exists, so they do nothing
 * before initData runs, or when the bundle had no camera.
 */
package com.dormelin.weeye.presenter.device;

import android.content.Context;
import android.os.Bundle;

import com.fenrofen.base.util.db.AlertMsgDb;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.dormelin.weeye.play.CloudShortVideoControlMode;
import com.dormelin.weeye.play.PlayVideoMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 云短视频
 */
public class CloudShortVideoPresenter extends SingleVideoPlayPresenter implements CloudShortVideoContract.Presenter {


    /**
     * Kept with the narrower cloud view type so this class can call getCloudVideoView; the super
     * constructor receives the same object.
     */
    CloudShortVideoContract.View view;

    /**
     * 设备消息信息
     */
    private DeviceAlarmMessage deviceAlarmMessage;

    /**
     * 云视频总时长
     */
    private int videoDuration;

    /**
     * 是否已开通云存储服务
     */
    private boolean isCloudServiceEnable;

    /**
     * 是否需要缓存
     */
    private boolean isNeedCache = true;

    /**
     * 播放控制
     */
    private CloudShortVideoControlMode cloudShortVideoControlMode;

    public DeviceAlarmMessage getDeviceAlarmMessage() {
        return deviceAlarmMessage;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public boolean isCloudServiceEnable() {
        return isCloudServiceEnable;
    }

    public CloudShortVideoPresenter(CloudShortVideoContract.View view) {
        super(view);
        this.view = view;
    }
    public boolean isNeedCache() {
        return isNeedCache;
    }

    /**
     * Reads the camera, seek time, sound flag, alarm message, video list and flags from the
     * bundle, in that order. When "cameraInfo" is missing it returns before the controller is
     * built, leaving it null.
     */
    @Override
    public void initData(Context context, Bundle bundle) {
        super.initData(context, bundle);
        this.context = context;
        this.bundle = bundle;
        cameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
        if (cameraInfo == null) return;
        //清除设备参数缓存
        FenrofenUser.getInstance().setCachedDeviceParamsNull();
        // A missing "time" extra becomes the empty string before it is passed to init.
        seekTime = bundle.getString("time", "");
        init(seekTime);
        soundPreferences = context.getSharedPreferences("SOUNDINFOS", Context.MODE_PRIVATE);
        // The sound flag is stored per camera serial number in the "SOUNDINFOS" preferences and
        // defaults to false.
        isEnableSound = soundPreferences.getBoolean(cameraInfo.getSnNum(), false);
        deviceAlarmMessage = (DeviceAlarmMessage) bundle.getSerializable("deviceAlarmMessage");
        // A missing list is replaced by an empty one, so the controller is never given null for
        // it.
        ArrayList infoList = (ArrayList) bundle.getSerializable("videoInfoList");
        if (infoList == null) {
            infoList = new ArrayList<>();
        }
        // Defaults when the extras are absent: duration 0, cloud service off, caching on.
        videoDuration = bundle.getInt("videoDuration", 0);
        isCloudServiceEnable = bundle.getBoolean("isCloudServiceEnable", false);
        isNeedCache = bundle.getBoolean("isNeedCache", true);

        // Built last so it receives every value read above, plus the cloud video view supplied by
        // the view.
        cloudShortVideoControlMode = new CloudShortVideoControlMode(this, view, context, seekTime, isNeedCache,
                infoList, deviceAlarmMessage.getAiVideoInfoList(), view.getCloudVideoView());

    }
    /**
     * The channel is ignored; the cloud controller is the only mode, and it is null until initData
     * has built it.
     */
    @Override
    public PlayVideoMode getCurPlayMode(int channel) {

        return cloudShortVideoControlMode;
    }
    @Override
    public PlayVideoMode getPlayVideoMode(int type) {
        return cloudShortVideoControlMode;
    }

    @Override
    public void stopRecordVideo(int channel) {
        if (cloudShortVideoControlMode != null) {
            cloudShortVideoControlMode.stopRecordVideo();
        }
    }

    /**
     * Both arguments are ignored; the controller always resumes with 0.
     */
    @Override
    public void onResumePlaybackVideo(int channel, boolean isFinish) {
            if (cloudShortVideoControlMode != null) {
                cloudShortVideoControlMode.onResumeCloudVideo(0);
            }
    }
    /**
     * Sends status 4 to the view before the controller stops with the caller's type; neither
     * happens when there is no controller.
     */
    @Override
    public void stopPlay(int type) {
        if (cloudShortVideoControlMode != null) {
            view.videoViewStatus(4);
            cloudShortVideoControlMode.stopPlay(type);
        }
    }

    /**
     * Fetched on the first delete and reused afterwards.
     */
    private AlertMsgDb alertMsgDb;
    public void deleteAlertMsgIsRead(List<Long> timeList) {
        if (alertMsgDb == null)
            alertMsgDb = AlertMsgDb.getInstance(context);
        alertMsgDb.deleteAlertMsgIsRead(timeList);
    }
    /**
     * Always stops with type 2, whatever the caller would pass to stopPlay.
     */
    @Override
    public void finish() {
        if (cloudShortVideoControlMode != null) {
            cloudShortVideoControlMode.stopPlay(2);
        }

    }

    @Override
    public void onDestroy() {
        if (cloudShortVideoControlMode != null) {
            cloudShortVideoControlMode.onDestroy();
        }
    }
}
