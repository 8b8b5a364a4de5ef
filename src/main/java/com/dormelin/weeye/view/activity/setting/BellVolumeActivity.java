/*
 * Lets the user set a camera's speaker volume with a seek bar, backed by a presenter that Dagger
 * injects. The presenter gets the intent extras first, and then the view reads the cached
 * DeviceParams to place the slider. Releasing the slider sends the new volume. The presenter
 * answers through showSetBellVolume, which clears the loading state, shows a toast and reloads the
 * slider from the cache.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.setting.DaggerBellVolumeComponent;
import com.dormelin.weeye.di.modules.setting.BellVolumeModule;
import com.dormelin.weeye.presenter.setting.BellVolumeContract;
import com.dormelin.weeye.presenter.setting.BellVolumePresenter;

import javax.inject.Inject;

public class BellVolumeActivity extends BaseActivity implements BellVolumeContract.View {

    @Inject
    BellVolumePresenter presenter;
    @BindView(R.id.sb_volume)
    SeekBar sbVolume;
    @BindView(R.id.tv_volume)
    TextView tvVolume;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bell_volume);
        CustomUiManager.initStatusBar(this,toolbarLayout);
        // Injection has to come before initData and initView, because both use the presenter
        // field.
        DaggerBellVolumeComponent.builder().bellVolumeModule(new BellVolumeModule(this)).build().inject(this);
        // initData runs first so the presenter has the extras before initStatus asks it for cached
        // parameters.
        initData();
        initView();
    }

    @Override
    public void initData() {
        super.initData();
        presenter.initData(this,getIntent().getExtras());
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.device_setting_speaker_volume));
        initStatus();

        sbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label is updated on every change, including the setProgress call in
                // initStatus, so it follows the slider.
                tvVolume.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the final position is sent, once per drag; the loading indicator stays up
                // until showSetBellVolume dismisses it.
                showLoading();
                presenter.setBellVolume(seekBar.getProgress());
            }
        });

    }

    private void initStatus(){
        DeviceParams deviceParams = presenter.getCacheDeviceParams();
        // With no cached parameters, the slider and label are left as they are.
        if (deviceParams == null) {
            return;
        }
        int volume = deviceParams.getSpeakVolume();
        tvVolume.setText(String.valueOf(volume));
        sbVolume.setProgress(volume);
    }

    @Override
    public void showSetBellVolume(boolean result) {
        dismissLoading();
        if (result) {
            showToast(getString(R.string.toast_set_success));
        } else {
            showToast(getString(R.string.toast_setting_fail));
        }
        // Both outcomes reload the slider and label from the cached volume rather than keeping the
        // dragged position.
        initStatus();
    }
}
