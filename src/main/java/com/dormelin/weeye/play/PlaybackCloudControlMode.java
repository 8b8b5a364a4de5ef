/*
 * Plays a camera's cloud recordings for one day. loadDay asks the cloud for the day's list and
 * fills three lists: videoTimeRecords and urls, which share indexes, and alarmTimeRecords, a
 * subset of the same record objects. It then hands the records to the view's ruler and, when
 * asked, starts the recording that holds a time of day. playingIndex ties the player to those
 * lists: upDateProgress turns the player's position into a time of day for the presenter, and the
 * player's completion moves on to the next url. day has to be known before seekVideo builds a time
 * from it.
 */
package com.dormelin.weeye.play;

import android.content.Context;
import android.net.Uri;

import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.presenter.device.SingleVideoPlayContract;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;
import com.dormelin.weeye.view.activity.user.ScreenShotsActivity;
import com.dormelin.weeye.widget.media.IjkVideoView;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.listener.FenrofenSetPwdDeviceListener;
import com.fenrofen.sdk.utils.MMKVUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Plays a camera's cloud recordings (position 2): the cloud lists a day's recordings, each an
 * m3u8 played in the player's IjkVideoView from the second asked for.
 */
public class PlaybackCloudControlMode extends PlayVideoMode implements IjkVideoView.MediaCallback {
    /** The day's cloud alarm events come with their clips (event list) rather than as one timeline. */
    public boolean isNewCloudVersion;
    /** When the history-event switch was enabled (seconds or milliseconds; 0: never). */
    public long historyEventEnable;
    /**
     * Player the mode drives; it reports back through the MediaCallback methods at the end of this
     * class.
     */
    private final IjkVideoView videoView;
    /**
     * Recordings of the loaded day in list order; entry i is played from urls entry i.
     */
    private final List<VideoTimeRecord> videoTimeRecords = new ArrayList<>();
    private final List<String> urls = new ArrayList<>();
    /**
     * Holds the same objects as videoTimeRecords, not copies, for the recordings flagged as
     * alarms.
     */
    private final ArrayList<VideoTimeRecord> alarmTimeRecords = new ArrayList<>();
    /**
     * Time (yyyyMMddHHmmss) that loadDay(true) starts from; seeking does not change it, so a
     * refresh goes back to this time.
     */
    private String startTime;
    /**
     * Loaded day as yyyyMMdd; loadDay fills it from the presenter only while it is null, so later
     * loads keep the same day until selectDate changes it.
     */
    private String day;
    /**
     * Index into videoTimeRecords and urls of what the player holds; -1 means nothing, and
     * progress is then ignored.
     */
    private int playingIndex = -1;
    /**
     * Non-null only while a recording started by startRecordVideo is running; stopRecordVideo uses
     * it as its guard.
     */
    private String recordPath;
    private com.dormelin.weeye.view.adapter.NewPlaybackCloudAlarmMsgAdapter alarmMsgAdapter;

    public PlaybackCloudControlMode(SingleVideoPlayPresenter callback, SingleVideoPlayContract.View viewCallback,
                                    Context context, String time, IjkVideoView videoView) {
        super(callback, viewCallback, context);
        this.startTime = time;
        this.videoView = videoView;
        // Playing, failure, pause, progress, snapshot and recording-stop events all come back to
        // this object.
        videoView.setMediaCallback(this);
        videoView.setOnCompletionListener(mp -> playNext());
    }

    public void setHistoryEventEnable(long historyEventEnable) {
        this.historyEventEnable = historyEventEnable;
        // A camera whose history events are on keeps its alarms as events with clips.
        isNewCloudVersion = historyEventEnable != 0;
    }

    /** The day's alarm list the mode keeps (the hunting viewer's cloud page fills it and pages it on). */
    public com.dormelin.weeye.view.adapter.NewPlaybackCloudAlarmMsgAdapter getNewPlaybackCloudAlarmMsgAdapter() {
        // Made once and reused, so its pages persist across calls.
        if (alarmMsgAdapter == null) {
            alarmMsgAdapter = new com.dormelin.weeye.view.adapter.NewPlaybackCloudAlarmMsgAdapter(getControlCallback().getCameraInfo(), getControlCallback());
        }
        return alarmMsgAdapter;
    }

    private String deviceID() {
        return getControlCallback().getCameraInfo().getDeviceID();
    }

    /** Days of the month with cloud recordings, handed to the view as a calendar highlight. */
    public void searchVideoByMonth(int year, int month) {
        // The month goes out as a four-digit year followed by a two-digit month, for example year
        // 987 and month 3 become "098703".
        FenrofenUser.getInstance().getCloudVideoDays(deviceID(), String.format(Locale.US, "%04d%02d", year, month),
                new IStringResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        getViewCallback().showToast(com.dormelin.weeye.R.string.toast_server_error);
                    }
                });
    }

    /** Loads the recordings of the day and shows them on the ruler. */
    public void selectDate(Date date) {
        day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(date);
        loadDay(false);
    }

    /**
     * play false only refreshes the ruler; true also starts playback at startTime once the list
     * arrives.
     */
    private void loadDay(boolean play) {
        if (day == null) {
            SingleVideoPlayPresenter p = getControlCallback();
            day = String.format(Locale.US, "%04d%02d%02d", p.getYear(), p.getMonth(), p.getDay());
        }
        FenrofenUser.getInstance().getCloudVideos(deviceID(), day, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                // All three lists and the index are reset together, so an index from the previous
                // day never points into the new lists.
                videoTimeRecords.clear();
                urls.clear();
                alarmTimeRecords.clear();
                playingIndex = -1;
                try {
                    // Each entry needs startTime, endTime and url strings; a missing one throws
                    // and the catch below leaves all lists empty, never half filled.
                    JSONArray list = new JSONObject(result).getJSONArray("result");
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject v = list.getJSONObject(i);
                        videoTimeRecords.add(record(v.getString("startTime"), v.getString("endTime")));
                        urls.add(v.getString("url"));
                        // Recordings an alarm started are the alarm spans of the timeline.
                        if ("1".equals(v.optString("alarm"))) {
                            // Index i is valid because the record was added just above in this
                            // iteration.
                            alarmTimeRecords.add(videoTimeRecords.get(i));
                        }
                    }
                } catch (JSONException e) {
                    videoTimeRecords.clear();
                    urls.clear();
                    alarmTimeRecords.clear();
                    getViewCallback().showToast(com.dormelin.weeye.R.string.toast_server_error);
                }
                // The ruler is updated even after a parse error, then with an empty list.
                getViewCallback().setVideoTime(videoTimeRecords, false);
                // The cloud tab's alarm list follows the day just loaded.
                com.fenrofen.base.common.RxBus.getInstance().post(new com.dormelin.weeye.view.fragment.PlaybackCloudFragmentNew.EventAlarmListGet());
                if (play) {
                    playFrom(startTime);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                getViewCallback().videoViewStatus(1);
            }
        });
    }

    /**
     * Reads only the time of day from a yyyyMMddHHmmss string: characters 8-9 are the hour, 10-11
     * the minute and 12-13 the second, so one ending in "093015" gives 9:30:15.
     */
    private static VideoTimeRecord record(String start, String end) {
        VideoTimeRecord r = new VideoTimeRecord();
        r.StartHour = Integer.parseInt(start.substring(8, 10));
        r.StartMinute = Integer.parseInt(start.substring(10, 12));
        r.StartSecond = Integer.parseInt(start.substring(12, 14));
        r.EndHour = Integer.parseInt(end.substring(8, 10));
        r.EndMinute = Integer.parseInt(end.substring(10, 12));
        r.EndSecond = Integer.parseInt(end.substring(12, 14));
        r.bHasVideo = 1;
        return r;
    }

    /** Plays the recording holding time (yyyyMMddHHmmss; null: the first of the day). */
    private void playFrom(String time) {
        if (videoTimeRecords.isEmpty()) {
            getViewCallback().videoViewStatus(1);
            return;
        }
        int index = 0;
        // A null or short time plays the first recording of the day.
        if (time != null && time.length() >= 14) {
            VideoTimeRecord near = getNearVideoTime(Integer.parseInt(time.substring(8, 10)),
                    Integer.parseInt(time.substring(10, 12)), Integer.parseInt(time.substring(12, 14)));
            // getNearVideoTime gives the first record whose end is after the time, so a time in a
            // gap plays the next recording; a time after the last end gives -1.
            index = near == null ? -1 : videoTimeRecords.indexOf(near);
        }
        if (index < 0) {
            getViewCallback().videoViewStatus(1);
            return;
        }
        // Set before the path so upDateProgress maps the new stream's progress onto this record.
        playingIndex = index;
        getViewCallback().videoViewStatus(0);
        // The full time goes with the url, so the player receives the point to start from.
        videoView.setVideoPath(urls.get(index), time);
    }

    public void onResumeCloudVideo(boolean manual) {
        loadDay(true);
    }

    @Override
    public void onResumePlaybackVideo(boolean isSuccess, boolean manual) {
        onResumeCloudVideo(manual);
    }

    @Override
    public void seekVideo(boolean beginSeek, int hour, int minute, int second) {
        // While the ruler is still being dragged nothing is played; only the final position seeks.
        if (beginSeek) {
            return;
        }
        // For example hour 9, minute 5, second 3 appends "090503" to the day.
        playFrom(String.format(Locale.US, "%s%02d%02d%02d", day, hour, minute, second));
    }

    /** Asks for the cloud video password; the key is kept and the recording played again. */
    public void showCloudVideoPwdDialog() {
        getViewCallback().setCloudVideoPwdDialog(new FenrofenSetPwdDeviceListener() {
            @Override
            public void onSuccess(String pwd) {
                // The password is stored under a key ending in the camera's SN, then the day is
                // fetched and played again.
                MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD + getControlCallback().getCameraInfo().getSnNum(), pwd);
                loadDay(true);
            }

            @Override
            public void onFailed() {
            }
        });
    }

    @Override
    public void playNext() {
        // Moves on only while a next url exists; after the last one, or after a reset set the
        // index to -1, the pause view is shown instead.
        if (playingIndex >= 0 && playingIndex + 1 < urls.size()) {
            playingIndex++;
            videoView.setVideoPath(urls.get(playingIndex), null);
        } else {
            getViewCallback().showPauseView(false);
        }
    }

    public void onDestroy() {
        videoView.stopPlayback();
    }

    @Override
    public void stopPlay(int position) {
        videoView.stopPlayback();
    }

    @Override
    public void stopPlay(int position, FenrofenDeviceListener deviceListener) {
        videoView.stopPlayback();
        if (deviceListener != null) {
            // The listener gets success with null once the player has been stopped.
            deviceListener.onSuccess(null);
        }
    }

    @Override
    public void connectDevice(CameraInfo camera, int type, boolean ifFixPattern) {
        // The camera argument is not read; the day and device come from the presenter.
        loadDay(true);
    }

    @Override
    public void enableMute(boolean isEnable, int type) {
        getControlCallback().setEnableSound(isEnable);
        // isEnable means sound on, so the player's mute flag is its inverse.
        videoView.setMute(!isEnable);
    }

    @Override
    public boolean setVideoSpeed(double speed) {
        // The player reports failure as a negative value; the && then skips super, so
        // getVideoSpeed keeps the old speed.
        return videoView.setSpeed(speed) >= 0 && super.setVideoSpeed(speed);
    }

    @Override
    public void changePreviewVideo(int position) {
    }

    @Override
    public void startPreview3(PPSGLSurfaceView surfaceView, int position) {
    }

    @Override
    public void onResumePreview(int position) {
    }

    private File albumFile(String extension) {
        File dir = ScreenShotsActivity.albumDir(mContext, getControlCallback().getCameraInfo().getDeviceID());
        // Creates the album folder if it is not there yet; the file is named by the current time
        // to the second, as yyyyMMddHHmmss plus the extension.
        dir.mkdirs();
        return new File(dir, new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + extension);
    }

    @Override
    public void onScreenshot(int position) {
        // The snapshot's path arrives later through screenshotSuccess.
        videoView.snapshot(albumFile(".jpg").getPath());
    }

    @Override
    public void screenshotSuccess(String path) {
        currentPath = path;
        getViewCallback().showScreenShotImage(Uri.fromFile(new File(path)), 0);
    }

    @Override
    public void startRecordVideo(int position) {
        File file = albumFile(".mp4");
        // recordPath is only set when the player accepts the file, so a stop without a started
        // recording does nothing.
        if (videoView.startRecord(file.getPath())) {
            recordPath = file.getPath();
            getViewCallback().showPlayRecordView(position, true, false);
        }
    }

    @Override
    public void stopRecordVideo() {
        if (recordPath != null) {
            recordPath = null;
            videoView.stopRecord();
        }
    }

    @Override
    public void showStopRecordVideoView(String path) {
        // The record view is turned off for position 2 even when no file path came back; the
        // preview is shown only when there is one.
        getViewCallback().showPlayRecordView(2, false, false);
        if (path != null && !path.isEmpty()) {
            currentPath = path;
            getViewCallback().showScreenShotImage(Uri.fromFile(new File(path)), 1);
        }
    }

    @Override
    public void onRefreshClick() {
        loadDay(true);
    }

    @Override
    public void showCalendar() {
        SingleVideoPlayPresenter p = getControlCallback();
        // The calendar is filled for the presenter's current year and month.
        searchVideoByMonth(p.getYear(), p.getMonth());
    }

    @Override
    /** play true resumes the recording, false pauses it (as the player's playing box is checked). */
    public void onPausePlayback(boolean play) {
        if (play) {
            videoView.resume();
        } else {
            videoView.pause();
        }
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
        return alarmTimeRecords;
    }

    @Override
    public List<VideoTimeRecord> getVideoTimeRecordList() {
        return videoTimeRecords;
    }

    @Override
    public void resetAlarmAndVideoData(String time) {
        // Clearing the index first stops progress and playNext from reading the emptied lists.
        playingIndex = -1;
        videoTimeRecords.clear();
        urls.clear();
        alarmTimeRecords.clear();
    }

    // ---- IjkVideoView.MediaCallback ----

    @Override
    public void mediaPlayingCallback() {
        // Position 2 is the cloud playback slot in the view's calls.
        getViewCallback().videoViewStatus(3);
        getViewCallback().playSuccess(2);
    }

    @Override
    public void mediaPlayFailedCallback(int failedCode) {
        getViewCallback().videoViewStatus(1);
        getViewCallback().playFailed(failedCode);
    }

    @Override
    public void mediaPauseCallback() {
        getViewCallback().setPauseView(2, true);
    }

    @Override
    public void upDateProgress(long progress) {
        // Progress that arrives before a recording is picked, or after a reset, is dropped.
        if (playingIndex < 0) {
            return;
        }
        VideoTimeRecord r = videoTimeRecords.get(playingIndex);
        // Progress is in milliseconds from the recording's start, so a start of 10:00:00 (36000 s)
        // and progress 125500 give 36125, shown as 10:02:05.
        int t = seconds(r.StartHour, r.StartMinute, r.StartSecond) + (int) (progress / 1000);
        getControlCallback().freshCurPlayTime(2, t / 3600, t / 60 % 60, t % 60);
    }
}
