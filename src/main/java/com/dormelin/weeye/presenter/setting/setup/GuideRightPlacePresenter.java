package com.dormelin.weeye.presenter.setting.setup;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import com.dormelin.weeye.R;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the placement guide: the picture and text for the camera (the "cameraInfo" extra),
 * and the text read aloud while the sound is on (on unless the user turned it off).
 */
public class GuideRightPlacePresenter implements GuideRightPlaceContract.Presenter {
    private static final String KEY_SOUND = "guideSoundOn";
    /** Set when there is no camera to guide for: the screen has been closed. */
    public boolean isDestroyed;
    private final GuideRightPlaceContract.View view;
    private Context context;
    private CameraInfo cameraInfo;
    private boolean soundOn = true;
    private TextToSpeech speech;
    private List<Integer> imgList;
    private String[] desTitleArray;

    public GuideRightPlacePresenter(GuideRightPlaceContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        this.context = context;
        cameraInfo = bundle == null ? null : (CameraInfo) bundle.getSerializable("cameraInfo");
        if (bundle != null) soundOn = bundle.getBoolean(KEY_SOUND, true);
        if (cameraInfo == null) {
            isDestroyed = true;
            view.finishActivity();
        }
    }

    public void initGuideRes() {
        imgList = new ArrayList<>();
        imgList.add(FenrofenDeviceUtil.isLowPowerDevice(cameraInfo)
                ? R.drawable.ic_device_low_power_camera_guide_two : R.drawable.ic_device_power_plug_camera_guide_two);
        desTitleArray = context.getResources().getStringArray(R.array.guide_right_place_title);
    }

    public List<Integer> getImgList() {
        return imgList;
    }

    public String[] getDesTitleArray() {
        return desTitleArray;
    }

    /** Readies the voice; once it is ready the guide is read if the sound is on. */
    public void initSoundPlay() {
        speech = new TextToSpeech(context, status -> {
            if (status == TextToSpeech.SUCCESS) speak();
        });
    }

    @Override
    public void clickSoundIcon() {
        soundOn = !soundOn;
        initSoundIcon();
        if (soundOn) {
            if (speech == null) initSoundPlay(); else speak();
        } else releasePool();
    }

    public void initSoundIcon() {
        view.switchSoundIcon(soundOn);
    }

    /** Stops reading (the screen is left, or the sound turned off). */
    public void releasePool() {
        if (speech != null) {
            speech.stop();
            speech.shutdown();
            speech = null;
        }
    }

    public void onSaveInstance(Bundle outState) {
        outState.putSerializable("cameraInfo", cameraInfo);
        outState.putBoolean(KEY_SOUND, soundOn);
    }

    private void speak() {
        if (soundOn && speech != null) speech.speak(desTitleArray[0], TextToSpeech.QUEUE_FLUSH, null, "guide");
    }
}
