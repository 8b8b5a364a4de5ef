/*
 * Base class for the play-control buttons. It inflates a layout holding a TextView with id
 * tv_play_control, keeps that view in tvPlayControl for subclasses to style, and stores the
 * feature tag, view style and PlayControlImp a subclass passes in. Subclass constructors call
 * super first, so the layout exists and the fields are set before their own init code runs. The
 * button starts disabled, and activationView and invalidView switch it on and off. Some subclasses
 * override activationView to redraw their own state.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrofen.base.R;

/**
 * 控制view的基类
 */
public abstract class BasePlayControlView extends RelativeLayout {
    /**
     * Feature tags: each subclass passes one to the constructor, for example AlarmEventView passes
     * ALARM_EVENT, and getFeaturesTag returns it.
     */
    public static final String SCREEN_SHOT = "ScreenshotView"; //截屏
    public static final String RECORD_VIDEO = "RecordVideoView";//录视频
    public static final String CALENDAR = "CalendarOpenView";//日历
    public static final String PICTURE_VIDEO_VIEW = "PictureVideoView";
    public static final String HUMITURE = "HumitureView"; //温湿度
    public static final String ALARM_EVENT = "AlarmView"; //报警事件列表
    public static final String INTERCOM = "IntercomView"; //对讲
    public static final String DEGREE_TORU = "DegreeTour"; //自定义环绕 360°平移
    public static final String BELL_INTERCOM = "BellIntercomView"; //门铃对讲
    public static final String SOUND_LIGHT_ALARM = "SoundLightAlarmView"; //声光报警
    public static final String PIR_ALARM = "PirAlarmView"; //PIR报警开关
    public static final String LIGHT_SCHEDULE = "LightScheduleView"; //定时灯的开关
    public static final String FULL_COLOR_MODE = "NightColorSwitchView"; //全彩模式
    public static final String LIGHT_SWITCH = "LightSwitchView"; // 灯的开关
    public static final String LIGHT_BRIGHTNESS = "LightBrightnessView"; //灯的亮度调节
    public static final String BELL_INTERCOM_SOUND_TOUCH = "SoundTouchView"; //门铃声音触发开关
    public static final String MOTION_ALARM = "MotionAlarmView"; //动检报警开关（移动侦测报警）
    public static final String RGB_LIGHT_SWITCH = "RgbLightSwitchView"; //rgb等开关
    public static final String TAMPER_ALARM = "TamperAlarmView"; //防拆报警开关
    public static final String SWITCH_CLOUD_VERSION = "SwitchCloudVersionView";
    public static final String CHIME_REMINDER = "charmView"; // chime reminder
    public static final String PTZ_CONTROL = "PtzControlView"; // ptz控制
    public static final String OPEN_DOOR = "OpenDoor"; // 开门
    public static final String CLOSE_CAMERA = "CloseCamera"; // 关闭摄像头
    public static final String MUSIC_PLAY = "MusicPlayView"; // 音乐播放
    public static final String SIREN_VIEW = "SirenView"; // 警报器
    public static final String VOICE_CHANGER = "voiceChanger"; // 变声器
    public static final String VOICE_MICROPHONE = "voiceMicrophone"; // 麦克风
    public static final String VOICE_RECORD = "voiceRecord"; // 录制声音开关
    public static final String VOICE_HANG_UP = "voiceHangUp"; // 挂断
    public static final String MULTI_VIEW = "MultiView"; //多画面模式

    /**
     * 当前控件的功能标识
     */
    private String featuresTag; // 当前控件的功能标识
    /**
     * 操作的实现接口
     */
    private PlayControlImp playControlImp;
    /**
     * Set at construction. initRealView reads it to pick the default layout, and subclasses read
     * it to pick icons and colors.
     */
    private ViewStyle viewStyleType;
    /**
     * 子类直接用这个操作
     */
    public TextView tvPlayControl;

    /**
     * 初始化view实例的必须参数
     */
    public BasePlayControlView(Context mContext, String featuresTag, ViewStyle viewStyleType, PlayControlImp playControlImp) {
        // viewStyleType is assigned before initRealView because the default layout depends on it.
        // playControlImp is set only after inflation, so code run inside initRealView sees
        // getPlayControlImp() return null.
        super(mContext);
        this.featuresTag = featuresTag;
        this.viewStyleType = viewStyleType;
        initRealView(-1);
        this.playControlImp = playControlImp;
    }

    /**
     * 子类自行实现界面
     */
    public BasePlayControlView(Context mContext, String featuresTag, ViewStyle viewStyleType, PlayControlImp playControlImp, int resId) {
        super(mContext);
        this.featuresTag = featuresTag;
        this.viewStyleType = viewStyleType;
        initRealView(resId);
        this.playControlImp = playControlImp;
    }


    /**
     * A negative resId selects the default layout by style: for example, -1 with BABY_MONITOR
     * inflates item_play_baby_control. Any other value is inflated as given, so a custom layout
     * must contain tv_play_control for the lookup and setEnabled below to work.
     */
    protected void initRealView(int resId) {
        if (resId < 0) {
            if (viewStyleType == ViewStyle.NORMAL) {
                LayoutInflater.from(getContext()).inflate(R.layout.item_play_control, this);
            } else {
                LayoutInflater.from(getContext()).inflate(R.layout.item_play_baby_control, this);
            }
        } else {
            LayoutInflater.from(getContext()).inflate(resId, this);
        }

        tvPlayControl = findViewById(R.id.tv_play_control);
        // The button starts disabled until activationView is called, unless a subclass enables it
        // itself, as CalendarOpenView does.
        tvPlayControl.setEnabled(false);
    }

    public ViewStyle getViewStyleType() {
        return viewStyleType;
    }

    public PlayControlImp getPlayControlImp() {
        return playControlImp;
    }

    public String getFeaturesTag() {
        return featuresTag;
    }

    public void activationView() {
        tvPlayControl.setEnabled(true);
    }

    public void invalidView() {
        tvPlayControl.setEnabled(false);
    }

    public void setName(String nameStr){
        tvPlayControl.setText(nameStr);
    }


    /**
     * NORMAL uses the standard layout and drawables. BABY_MONITOR switches to the baby layout and,
     * in subclasses, to baby icons and accent colors.
     */
    public enum ViewStyle {
        NORMAL, BABY_MONITOR
    }

}
