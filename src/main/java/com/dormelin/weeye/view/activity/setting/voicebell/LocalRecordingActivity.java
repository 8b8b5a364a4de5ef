/*
 * Lists the wav recordings found in the record-voice directory and plays them one at a time. Each
 * file becomes a RecordVoice carrying its path, a date parsed from the file name, the weekday, the
 * duration and any saved rename; the first entry starts expanded. A single MediaPlayer, with this
 * activity as its prepared, completion, seek and error listener, plays the chosen clip. The flags
 * isPlaying and isPause, together with curPosition, decide whether playRecording resumes, restarts
 * or loads a new clip. Once playback first starts, a timer pushes a progress percentage to the
 * adapter every second. release stops both the timer and the player.
 */
package com.dormelin.weeye.view.activity.setting.voicebell;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.RecordVoice;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.FileUtil;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.adapter.RecordVoiceAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class LocalRecordingActivity extends BaseActivity implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private ArrayList<RecordVoice> recordVoiceList;
    private RecordVoiceAdapter adapter;
    private MediaPlayer mediaPlayer;
    /**
     * These flags are shared by the player callbacks, the progress task and
     * playRecording/stopPlayRecording, and they must stay consistent with whether mediaPlayer
     * exists.
     */
    private boolean isPlaying = false,isPause = false;
    /**
     * The list index of the recording loaded last; progress updates go to this row.
     */
    private int curPosition = 0;
    private Timer timer;
    private TimerTask progressTask = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Runs on the UI thread and only while playing. Example: a position of 1500
                    // and a duration of 6000 give 1500*100/6000 = 25 percent.
                    if (isPlaying && mediaPlayer != null){
                        final int position = mediaPlayer.getCurrentPosition();
                        final int duration = mediaPlayer.getDuration();
                        adapter.updateProgress(curPosition,position*100/duration);
                    }
                }
            });
        }
    };

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {

            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_recording);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        initData();
        initView();
    }

    @Override
    public void initData() {
        super.initData();
        recordVoiceList = new ArrayList<>();
        getRecordVoice();
        // The player is created here with this activity as all four listeners; later plays
        // recreate it the same way after a release.
        if (this.mediaPlayer == null) {
            this.mediaPlayer = new android.media.MediaPlayer();
            this.mediaPlayer.setOnPreparedListener(this);
            this.mediaPlayer.setOnCompletionListener(this);
            this.mediaPlayer.setOnSeekCompleteListener(this);
            this.mediaPlayer.setOnErrorListener(this);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The adapter wraps the list that initData filled, so initData must run first.
        adapter = new RecordVoiceAdapter(this,recordVoiceList);
       recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    private void getRecordVoice(){
        // Each file path is built by appending the file name to this string, so it must end with a
        // path separator.
        String voicePath = FileUtil.getInstance().getRecordVoicePath();
        File file = new File(voicePath);
        String[] voiceList = file.list();
        // file.list() returns null when the path is not a readable directory; that case is
        // skipped.
        if (voiceList != null && voiceList.length > 0) {
            for (int i = 0; i  < voiceList.length;i++){
                RecordVoice recordVoice = new RecordVoice();
                // Only the first recording starts expanded; the position stored equals the list
                // index, which later becomes curPosition.
                if (i == 0){
                    recordVoice.setExpand(true);
                }else {
                    recordVoice.setExpand(false);
                }
                recordVoice.setPosition(i);
                recordVoice.setPath(voicePath + voiceList[i]);
                recordVoice.setSimplePath(voiceList[i]);
                // Any user-given name is looked up in preferences under the bare file name.
                String rename = PreferenceUtils.getInstance().getVoiceRename(voiceList[i]);
                recordVoice.setName(getVoiceName(voiceList[i]));
                recordVoice.setRename(rename);
                recordVoice.setWeek(getVoiceWeek(voiceList[i]));
                recordVoice.setTime(getVoiceTime(voicePath + voiceList[i]));
                recordVoiceList.add(recordVoice);
                Logger.i("tag","RecordVoice--path:" + voicePath + voiceList[i]);
                Logger.i("tag","RecordVoice--long:" + CommonUtils.getWavLength(voicePath + voiceList[i]));
            }
        }
    }

    private String getVoiceName(String fileName){
        // The file name's text between "pp_" and ".wav" is parsed as yyyyMMddHHmmss and
        // reformatted as yyyy-MM-dd; a name without "pp_" throws ArrayIndexOutOfBoundsException.
        String simpleName = fileName.split("pp_")[1].split(".wav")[0];
        long timeToLong = Long.parseLong(CommonUtils.timeToLong(simpleName, "yyyyMMddHHmmss") + "");
        return CommonUtils.longToTime(timeToLong, "yyyy-MM-dd");
    }

    private String getVoiceWeek(String fileName){
        return getWeek(getVoiceName(fileName));

    }

    private String getVoiceTime(String path){
        // The length is cast to int and then divided by 1000, truncating: 2999 gives 2.
        int second = (int)CommonUtils.getWavLength(path)/1000;
        return CommonUtils.getShowTime(second);
    }

    /**
     * @fun 输入日期 返回周几
     */
    public String getWeek(String dateTime) {
        String week="";
        long timeToLong = CommonUtils.timeToLong(dateTime, "yyyy-MM-dd");
        Date date = new Date(timeToLong);
        Calendar cal = Calendar.getInstance();
        String[] weekDays = {getString(R.string.device_week_Sunday), getString(R.string.device_week_Monday),
                getString(R.string.device_week_Tuesday), getString(R.string.device_week_Wednesday),
                getString(R.string.device_week_Thursday), getString(R.string.device_week_Friday),
                getString(R.string.device_week_Saturday)};
        try {
            cal.setTime(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes
        // weekDays, which starts at Sunday; 7 gives 6, Saturday.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        week = weekDays[w];
        return week;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The finished player is released and cleared, so the next playRecording builds a fresh
        // one.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.stop();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        isPlaying = false;
        adapter.playComplete();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // The player is released and the field cleared; the next play builds a new one.
        this.mediaPlayer.release();
        this.mediaPlayer = null;
        isPlaying = false;
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Reached after prepareAsync in playRecording completes.
        this.mediaPlayer.start();
        isPlaying = true;
        // A single timer is started on the first playback and keeps running until finish or
        // onDestroy cancels it.
        if(timer == null){
            timer = new Timer();
            timer.schedule(progressTask,0,1000);
        }
    }

    //播放录音
    public void playRecording(RecordVoice recordVoice) {
        // A playing clip, or a paused one other than the chosen recording, is torn down fully
        // before the next one starts; the pause flag then decides between resuming and loading.
        if (isPlaying || (isPause && recordVoice.getPosition() != curPosition)){
            isPlaying = false;
            isPause = false;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
        // Resuming from pause plays the paused player, which holds the chosen recording.
        if(isPause){
            isPause = false;
            if(mediaPlayer != null){
                isPlaying = true;
                mediaPlayer.start();
            }
        }else {
            // Example: paused on position 2 and position 3 chosen. The first block clears isPause
            // and releases the player, so this branch builds a new one and loads 3. Choosing 2
            // instead skips the first block and resumes.
            if (this.mediaPlayer == null) {
                this.mediaPlayer = new android.media.MediaPlayer();
                this.mediaPlayer.setOnPreparedListener(this);
                this.mediaPlayer.setOnCompletionListener(this);
                this.mediaPlayer.setOnSeekCompleteListener(this);
                this.mediaPlayer.setOnErrorListener(this);
            }
            try {
                // curPosition is set before preparing, so the progress ticks go to the new row.
                curPosition = recordVoice.getPosition();
                this.mediaPlayer.setDataSource(recordVoice.getPath());// 设置数据源
                this.mediaPlayer.prepareAsync();
            } catch (IOException e) {
                Logger.e(this.getClass().getName(), e.getMessage());
            }
        }
    }

    //暂停播放录音
    public void stopPlayRecording() {
        // The player is paused, not released, so a later playRecording of the same position
        // resumes from where it stopped.
        isPlaying = false;
        if (this.mediaPlayer != null) {
            this.mediaPlayer.pause();
            isPause = true;
        }
    }

    @Override
    public void finish() {
        // Both finish and onDestroy call release; the null checks make the second call do nothing.
        release();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        release();
        super.onDestroy();
    }

    private void release() {
        if(timer != null){
            timer.cancel();
            timer = null;
        }
        if (this.mediaPlayer != null) {
            this.mediaPlayer.stop();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
    }
}
