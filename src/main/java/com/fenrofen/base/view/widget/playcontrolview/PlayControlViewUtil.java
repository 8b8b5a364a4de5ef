/*
 * Builds the list of play-control buttons for the live, playback and cloud playback pages, then
 * switches them on or off. Each get*ControlView method picks an ordered array of feature names by
 * CameraInfo.getDevTypeID(). It passes that array to getControlView, which turns each name into a
 * view only when the device's capability fields allow it. The list order follows the array order.
 * Callers then use activationCommonView or activationAllView to enable the views and
 * invalidAllView to disable them. getFeaturesViewByTag finds a single view by its feature tag.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import com.fenrofen.base.R;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;

import java.util.ArrayList;
import java.util.List;

public class PlayControlViewUtil {

    /**
     * Default live-page feature order, used for device types 2 and 7 and for any type with no case
     * in getPlayLiveControlView. Array order becomes button order, and getControlView's conditions
     * decide which names actually produce a view.
     */
    private static final String[] cameraLiveFeatures = {
            "ScreenshotView",
            "IntercomView",
            "BellIntercomView",
            "SoundTouchView",
            "RecordVideoView",
            "MotionAlarmView",
            "PirAlarmView",
            "CloseCamera",
            "HumitureView",
            "PtzControlView",
            "MusicPlayView",
            "MultiView",
            "TamperAlarmView",
            "LightSwitchView",
            "SirenView",
            "SoundLightAlarmView",
            "NightColorSwitchView",
            "DegreeTour",
            "PictureVideoView",
    };

    /**
     * Local playback names. getControlView has no case for AlarmView's sibling names beyond those
     * listed there, so only names it handles produce buttons.
     */
    private static final String[] cameraPlaybackFeatures = {
            "CalendarOpenView",
            "AlarmView",
            "ScreenshotView",
            "RecordVideoView",
            "PictureVideoView",
    };


    private static final String[] cameraPlaybackCloudFeatures = {
            "ScreenshotView",
            "RecordVideoView",
            "PictureVideoView",
    };

    /**
     * Names matched against getFeaturesTag() by activationCommonView. A view whose tag is missing
     * here, such as MotionAlarmView or voiceRecord, is not activated by that method.
     */
    private static final String[] commonFeatures = {
            "ScreenshotView",
            "IntercomView",
            "RecordVideoView",
            "PtzControlView",
            "AlarmView",
            "BellIntercomView",
            "SoundTouchView",
            "HumitureView",
            "LightScheduleView",
            "LightBrightnessView",
            "MusicPlayView",
            "MultiView",
            "TamperAlarmView",
            "PirAlarmView",
            "PictureVideoView",
            "DeleteVideo",
            "SirenView",
            "SwitchCloudVersionView"
    };

    private static final String[] bellFeatures = {
            "ScreenshotView",
            "IntercomView",
            "BellIntercomView",
            "SoundTouchView",
            "RecordVideoView",
            "MotionAlarmView",
            "PirAlarmView",
            "CloseCamera",
            "PtzControlView",
            "MultiView",
            "TamperAlarmView",
            "HumitureView",
            "MusicPlayView",
            "SirenView",
            "LightSwitchView",
            "SoundLightAlarmView",
            "NightColorSwitchView",
            "DegreeTour",
            "PictureVideoView",
    };


    private static final String[] batteryFeatures = {
            "ScreenshotView",
            "IntercomView",
            "BellIntercomView",
            "SoundTouchView",
            "RecordVideoView",
            "MotionAlarmView",
            "PirAlarmView",
            "CloseCamera",
            "PtzControlView",
            "MultiView",
            "LightSwitchView",
            "TamperAlarmView",
            "LightScheduleView",
            "LightBrightnessView",
            "SirenView",
            "SoundLightAlarmView",
            "NightColorSwitchView",
            "DegreeTour",
            "PictureVideoView",
    };


    private static final String[] babyFeatures = {
            "ScreenshotView",
            "IntercomView",
            "BellIntercomView",
            "SoundTouchView",
            "RecordVideoView",
            "HumitureView",
            "MotionAlarmView",
            "PirAlarmView",
            "RgbLightSwitchView",
            "CloseCamera",
            "PtzControlView",
            "MusicPlayView",
            "MultiView",
            "TamperAlarmView",
            "LightSwitchView",
            "SoundLightAlarmView",
            "NightColorSwitchView",
            "DegreeTour",
            "PictureVideoView",
    };

    /**
     * The only list built from the voice* and charmView names. getControlView has cases for all of
     * them, so they produce views only through this array.
     */
    private static final String[] voiceBellFeatures = {
            "voiceRecord",
            "voiceMicrophone",
            "voiceChanger",
            "charmView",
            "voiceHangUp",
            "SoundLightAlarmView",
            "NightColorSwitchView",
    };

    private static final String[] lightFeatures = {
            "ScreenshotView",
            "IntercomView",
            "BellIntercomView",
            "SoundTouchView",
            "RecordVideoView",
            "MotionAlarmView",
            "PirAlarmView",
            "CloseCamera",
            "LightSwitchView",
            "TamperAlarmView",
            "LightScheduleView",
            "LightBrightnessView",
            "SirenView",
            "PtzControlView",
            "SoundLightAlarmView",
            "NightColorSwitchView",
            "DegreeTour",
            "PictureVideoView",
    };


    /**
     * Type 3 gets babyFeatures, 4 bellFeatures, 5 batteryFeatures, 6 voiceBellFeatures and 8
     * lightFeatures. Types 2, 7 and any other value keep cameraLiveFeatures.
     */
    public static List<BasePlayControlView> getPlayLiveControlView(Context context, CameraInfo cameraInfo, PlayControlImp controlListener) {
        String[] features = cameraLiveFeatures;
        switch (cameraInfo.getDevTypeID()) {
            case 2:
            case 7:
                features = cameraLiveFeatures;
                break;
            case 3:
                features = babyFeatures;
                break;
            case 4:
                features = bellFeatures;
                break;
            case 5:
                features = batteryFeatures;
                break;
            case 6:
                features = voiceBellFeatures;
                break;
            case 8:
                features = lightFeatures;
                break;
        }
        return getControlView(context, cameraInfo, features, controlListener);
    }

    /**
     * Every device type gets cameraPlaybackFeatures, because the case for type 2 assigns the same
     * array as the default.
     */
    public static List<BasePlayControlView> getPlaybackControlView(Context context, CameraInfo cameraInfo, PlayControlImp controlListener) {
        String[] features = cameraPlaybackFeatures;
        switch (cameraInfo.getDevTypeID()) {
            case 2:
                features = cameraPlaybackFeatures;
                break;
        }
        return getControlView(context, cameraInfo, features, controlListener);
    }

    /** The hunting camera's SD playback controls: calendar, recording, album. */
    public static List<BasePlayControlView> getHuntPlaybackControlView(Context context, CameraInfo cameraInfo, PlayControlImp controlListener) {
        // Fixed list of three views, always in NORMAL style and in this order. cameraInfo plays no
        // part and no capability check is made.
        List<BasePlayControlView> controlViews = new ArrayList<>();
        controlViews.add(new com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntCalendarOpenView(context, BasePlayControlView.ViewStyle.NORMAL, controlListener));
        controlViews.add(new com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntRecordVideoView(context, BasePlayControlView.ViewStyle.NORMAL, controlListener));
        controlViews.add(new com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntDeviceAlbumView(context, BasePlayControlView.ViewStyle.NORMAL, controlListener));
        return controlViews;
    }

    /** The pet feeder's controls in the live page's menu row: add a meal; call the pet and talk. */
    public static List<BasePlayControlView> getPetFeedPlayControlView(Context context, CameraInfo cameraInfo, PlayControlImp controlListener) {
        // Always returns these two views in NORMAL style, whatever the device type.
        List<BasePlayControlView> controlViews = new ArrayList<>();
        controlViews.add(new com.fenrofen.base.view.widget.playcontrolview.feedplaycontrol.PetAddMealView(context, BasePlayControlView.ViewStyle.NORMAL, controlListener));
        controlViews.add(new com.fenrofen.base.view.widget.playcontrolview.feedplaycontrol.PetBellIntercomView(context, BasePlayControlView.ViewStyle.NORMAL, controlListener));
        return controlViews;
    }

    /**
     * As with local playback, every device type ends up with cameraPlaybackCloudFeatures.
     */
    public static List<BasePlayControlView> getPlaybackCloudControlView(Context context, CameraInfo cameraInfo, PlayControlImp controlListener) {
        String[] features = cameraPlaybackCloudFeatures;
        switch (cameraInfo.getDevTypeID()) {
            case 2:
                features = cameraPlaybackCloudFeatures;
                break;
        }
        return getControlView(context, cameraInfo, features, controlListener);
    }


    /**
     * Maps each name in features to zero or more views. Most names are gated by capability fields,
     * and names with no case add nothing. For example, MultiView and the separate SoundTouchView
     * entry add nothing, because SoundTouchView is only created inside the BellIntercomView case.
     */
    private static List<BasePlayControlView> getControlView(Context context, CameraInfo cameraInfo, String[] features, PlayControlImp controlListener) {
        List<BasePlayControlView> controlViews = new ArrayList<BasePlayControlView>();
        // Returns null rather than an empty list for a null array. The arrays passed by this
        // class's callers are never null.
        if (features == null)
            return null;


        // Device type 3 is the only type given BABY_MONITOR style. Every view built below shares
        // this style.
        BasePlayControlView.ViewStyle viewStyleType = BasePlayControlView.ViewStyle.NORMAL;
        if (cameraInfo.getDevTypeID() == 3) {
            viewStyleType = BasePlayControlView.ViewStyle.BABY_MONITOR;
        }

        for (String s : features) {
            switch (s) {
                case "ScreenshotView":
                    ScreenshotView screenshotView = new ScreenshotView(context, viewStyleType, controlListener);
                    controlViews.add(screenshotView);
                    break;
                case "IntercomView":
                    // IntercomView needs vtk == 3 while BellIntercomView needs vtk == 4, so a
                    // device gets at most one of the two intercom buttons.
                    if (cameraInfo.getVtk() == 3) {
                        IntercomView intercomView = new IntercomView(context, viewStyleType, controlListener);
                        controlViews.add(intercomView);
                    }
                    break;
                case "RecordVideoView":
                    RecordVideoView recordVideoView = new RecordVideoView(context, viewStyleType, controlListener);
                    controlViews.add(recordVideoView);
                    break;
                case "MotionAlarmView":
                    // Most controls that change device settings also require isAllowControl().
                    // Screenshot, recording, alarm list, picture/video and the voice buttons skip
                    // that check.
                    if (cameraInfo.isAllowControl() && FenrofenDeviceUtil.isSupportMotion(cameraInfo)) {
                        MotionAlarmView motionAlarmView = new MotionAlarmView(context, viewStyleType, controlListener);
                        controlViews.add(motionAlarmView);
                    }
                    break;
                case "PirAlarmView":
                    if (cameraInfo.isAllowControl() && FenrofenDeviceUtil.isSupportPir(cameraInfo)) {
                        PirAlarmView pirAlarmView = new PirAlarmView(context, viewStyleType, controlListener);
                        controlViews.add(pirAlarmView);
                    }
                    break;
                case "HumitureView":
                    // Shown if either the temperature or the humidity field is positive, for
                    // example tmpr 1 and hmd 0.
                    if (cameraInfo.getTmpr() > 0 || cameraInfo.getHmd() > 0) {
                        HumitureView humitureView = new HumitureView(context, viewStyleType, controlListener);
                        controlViews.add(humitureView);
                    }
                    break;
                case "PtzControlView":
                    if (cameraInfo.getPtz() > 0) {
                        PtzControlView ptzControlView = new PtzControlView(context, viewStyleType, controlListener);
                        controlViews.add(ptzControlView);
                    }
                    break;
                case "AlarmView":
                    AlarmEventView alarmEventView = new AlarmEventView(context, viewStyleType, controlListener);
                    controlViews.add(alarmEventView);
                    break;
                case "BellIntercomView":
                    // One name yields two buttons. With vtk 4 the list gets BellIntercomView
                    // followed by SoundTouchView.
                    if (cameraInfo.getVtk() == 4) {
                        BellIntercomView bellIntercomView = new BellIntercomView(context, viewStyleType, controlListener);
                        controlViews.add(bellIntercomView);
                        SoundTouchView soundTouchView = new SoundTouchView(context, viewStyleType, controlListener);
                        controlViews.add(soundTouchView);

                    }
                    break;
                case "LightScheduleView":
                    // Light scheduling is gated on flt > 0. For firmware below 56, the light
                    // switch and siren also rely on flt.
                    if (cameraInfo.isAllowControl() && cameraInfo.getFlt() > 0) {
                        LightScheduleView lightScheduleView = new LightScheduleView(context, viewStyleType, controlListener);
                        controlViews.add(lightScheduleView);
                    }
                    break;

                case "LightBrightnessView":
                    if (cameraInfo.isAllowControl() && FenrofenDeviceUtil.isSupportLightBrightness(cameraInfo)) {
                        LightBrightnessView lightBrightnessView = new LightBrightnessView(context, viewStyleType, controlListener);
                        controlViews.add(lightBrightnessView);
                    }
                    break;

                //播放音乐控制
                case "MusicPlayView":
                    if (cameraInfo.isAllowControl()) {
                        // From version 28 on, the mpc field decides. Below 28 only device type 3
                        // gets the button. For example, ver 27 with type 3 shows it, while ver 27
                        // with type 2 does not.
                        if (cameraInfo.getVer() >= 28) {
                            if (cameraInfo.getMpc() > 0) {
                                MusicPlayView musicPlayView = new MusicPlayView(context, viewStyleType, controlListener);
                                controlViews.add(musicPlayView);
                            }
                        } else if (cameraInfo.getDevTypeID() == 3) {
                            MusicPlayView musicPlayView = new MusicPlayView(context, viewStyleType, controlListener);
                            controlViews.add(musicPlayView);
                        }
                    }

                    break;
                case "TamperAlarmView":
                    if (cameraInfo.isAllowControl() && FenrofenDeviceUtil.isSupportTamperAlarm(cameraInfo)) {
                        TamperAlarmView tamperAlarmView = new TamperAlarmView(context, viewStyleType, controlListener);
                        controlViews.add(tamperAlarmView);
                    }
                    break;
                case "LightSwitchView":
                    // From version 56 the separate lgl/lgh fields decide, so ver 56 with lgl 1
                    // shows the switch even when flt is 0. Older firmware falls back to flt.
                    if (cameraInfo.getVer() >= 56) {
                        if (cameraInfo.isAllowControl() && (cameraInfo.getLgl() > 0 || cameraInfo.getLgh() > 0)) {
                            LightSwitchView lightSwitchView = new LightSwitchView(context, viewStyleType, controlListener);
                            controlViews.add(lightSwitchView);
                        }
                    } else {
                        if (cameraInfo.isAllowControl() && cameraInfo.getFlt() > 0) {
                            LightSwitchView lightSwitchView = new LightSwitchView(context, viewStyleType, controlListener);
                            controlViews.add(lightSwitchView);
                        }
                    }
                    break;
                case "SirenView": {
                    // The same version split as the light switch: sir > 0 from 56 on, otherwise
                    // flt > 0. Both branches build the view with layout_siren_item.
                    if (cameraInfo.getVer() >= 56) {
                        if (cameraInfo.isAllowControl() && cameraInfo.getSir() > 0) {
                            SirenView sirenView = new SirenView(context, viewStyleType, controlListener, R.layout.layout_siren_item);
                            controlViews.add(sirenView);
                        }
                    } else {
                        if (cameraInfo.isAllowControl() && cameraInfo.getFlt() > 0) {
                            SirenView sirenView = new SirenView(context, viewStyleType, controlListener, R.layout.layout_siren_item);
                            controlViews.add(sirenView);
                        }
                    }
                }
                break;
                //录音
                case "voiceRecord":
                    RecordVoiceView recordVoiceView = new RecordVoiceView(context, viewStyleType, controlListener);
                    controlViews.add(recordVoiceView);
                    break;
                // This name builds a TourView. It is shown only when pcr is positive.
                case "DegreeTour":
                    if (cameraInfo.getPcr() > 0) {
                        TourView tourView = new TourView(context, viewStyleType, controlListener);
                        controlViews.add(tourView);
                    }
                    break;
                case "PictureVideoView":
                    PictureVideoView pictureVideoView = new PictureVideoView(context, viewStyleType, controlListener);
                    controlViews.add(pictureVideoView);
                    break;
                //摄像机休眠
                case "CloseCamera":
                    // The sleep button needs control rights and a positive slp value.
                    if (cameraInfo.isAllowControl() && cameraInfo.getSlp() > 0) {
                        CloseCamera closeCamera = new CloseCamera(context, viewStyleType, controlListener);
                        controlViews.add(closeCamera);
                    }
                    break;
                //声音麦克风开关
                case "voiceMicrophone":
                    MicrophoneView microphoneView = new MicrophoneView(context, viewStyleType, controlListener);
                    controlViews.add(microphoneView);
                    break;
                //变声开关
                case "voiceChanger":
                    VoiceChangerView voiceChanger = new VoiceChangerView(context, viewStyleType, controlListener);
                    controlViews.add(voiceChanger);
                    break;
                //铃声提醒
                case "charmView":
                    // Both 0 and -1 hide the chime button. Any other value, including other
                    // negatives such as -2, shows it.
                    if (cameraInfo.isAllowControl() && cameraInfo.getRng() != 0 && cameraInfo.getRng() != -1) {
                        ChimeReminderView chimeReminderView = new ChimeReminderView(context, viewStyleType, controlListener);
                        controlViews.add(chimeReminderView);
                    }
                    break;
                case "SoundLightAlarmView":
                    if (cameraInfo.isAllowControl() && cameraInfo.getSla() > 0) {
                        SoundLightAlarmSwitchView soundAlarmView = new SoundLightAlarmSwitchView(context, viewStyleType, controlListener);
                        controlViews.add(soundAlarmView);
                    }
                    break;
                case "RgbLightSwitchView":
                    // Needs version 49 or later and rgb > 0. It does not check isAllowControl().
                    if (cameraInfo.getVer() >= 49) {
                        if (cameraInfo.getRgb() > 0) {
                            RgbLightSwitchView RgbLightSwitchView = new RgbLightSwitchView(context, viewStyleType, controlListener);
                            controlViews.add(RgbLightSwitchView);
                        }
                    }
                    break;
                case "NightColorSwitchView":
                    // Only the exact value 2 shows the night-colour switch. Any other dnm value
                    // hides it.
                    if (cameraInfo.isAllowControl() && cameraInfo.getDnm() == 2) {
                        NightColorSwitchView NightColorSwitchView = new NightColorSwitchView(context, viewStyleType, controlListener);
                        controlViews.add(NightColorSwitchView);
                    }
                    break;
                case "voiceHangUp":
                    HangUpView hangUp = new HangUpView(context, viewStyleType, controlListener);
                    controlViews.add(hangUp);
                    break;


                case "CalendarOpenView":
                    CalendarOpenView calendarOpenView = new CalendarOpenView(context, viewStyleType, controlListener);
                    controlViews.add(calendarOpenView);
                    break;

            }

        }
        // May be empty if no name passed its check, but it is never null on this path.
        return controlViews;
    }

    /**
     * Enables only the views whose tag appears in getButtonFeatures. It loops over names, then
     * over views, so duplicate tags in the list are all activated. A null list or a null array
     * does nothing.
     */
    public static void activationCommonView(List<BasePlayControlView> list, CameraInfo cameraInfo) {
        String[] buttonFeatures = getButtonFeatures(cameraInfo);
        if (buttonFeatures != null && list != null) {
            for (String s : buttonFeatures) {
                for (BasePlayControlView basePlayControlView : list) {
                    if (basePlayControlView.getFeaturesTag().equals(s)) {
                        basePlayControlView.activationView();
                    }
                }
            }
        }
    }

    /**
     * Unlike activationCommonView, there is no null check, so list must not be null.
     */
    public static void activationAllView(List<BasePlayControlView> list) {
        for (BasePlayControlView basePlayControlView : list) {
            basePlayControlView.activationView();
        }
    }

    /**
     * Disables every view through invalidView. list must not be null.
     */
    public static void invalidAllView(List<BasePlayControlView> list) {
        for (BasePlayControlView basePlayControlView : list) {
            basePlayControlView.invalidView();
        }
    }

    /**
     * Returns commonFeatures for every device type, because the type 2 case picks the same array.
     */
    private static String[] getButtonFeatures(CameraInfo cameraInfo) {
        String[] features = commonFeatures;
        switch (cameraInfo.getDevTypeID()) {
            case 2:
                features = commonFeatures;
                break;
        }
        return features;
    }


    /**
     * Returns the first view whose tag equals featureTag. It returns null for a null list or when
     * nothing matches.
     */
    public static BasePlayControlView getFeaturesViewByTag(List<BasePlayControlView> list, String featureTag) {
        if (list == null)
            return null;
        for (BasePlayControlView basePlayControlView : list) {
            if (basePlayControlView.getFeaturesTag().equals(featureTag)) {
                return basePlayControlView;
            }
        }
        return null;
    }
}
