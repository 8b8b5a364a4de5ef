/*
 * Shows and changes a camera's sound detection settings: an on/off switch, a sensitivity list and,
 * only when the camera info has a positive getDbc(), an abnormal noise switch. Every change the
 * user makes shows a loading indicator and calls the presenter. The presenter answers through one
 * of the show callbacks, which hide the indicator, rebuild the screen from the presenter's cached
 * DeviceParams through initStatus and show a success or failure toast. The presenter must be
 * injected and given the intent extras before initView, because initView reads its camera info and
 * item lists.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.setting.DaggerDecibelAlarmComponent;
import com.dormelin.weeye.di.modules.setting.DecibelAlarmModule;
import com.dormelin.weeye.presenter.setting.DecibelAlarmContract;
import com.dormelin.weeye.presenter.setting.DecibelAlarmPresenter;
import com.dormelin.weeye.view.adapter.ItemSelectAdapter;

import javax.inject.Inject;

public class DecibelAlarmActivity extends BaseActivity implements DecibelAlarmContract.View {
    @Inject
    public DecibelAlarmPresenter presenter;

    @BindView(R.id.switch_sound)
    SwitchButton switchSound;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_sensitivity)
    View layoutSensitivity;

    @BindView(R.id.layoutAbnormalNoise)
    View layoutAbnormalNoise;
    @BindView(R.id.switchAbnormalNoise)
    SwitchButton switchAbnormalNoise;

    private ItemSelectAdapter itemSelectAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decibel_alarm);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        // Injection has to come before initData and initView because both call the presenter; the
        // module is given this activity as the contract view.
        DaggerDecibelAlarmComponent.builder().decibelAlarmModule(new DecibelAlarmModule(this)).build().inject(this);
        initData();
        initView();

    }

    @Override
    public void initData() {
        super.initData();
        presenter.initData(this, getIntent().getExtras());
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.device_setting_noise_detection));

        // Only an enabled switch sends a request, so a change made while it is disabled does
        // nothing; checked is sent as 1 and unchecked as 0.
        switchSound.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isEnabled()) {
                showLoading();
                presenter.switchSoundEnable(isChecked ? 1 : 0);
            }
        });

        // The adapter starts from the presenter's current item info and is then filled with the
        // full item list; a tapped row's item goes to the presenter as the new sensitivity.
        itemSelectAdapter = new ItemSelectAdapter(this, presenter.getSettingItemInfo());
        recyclerView.setAdapter(itemSelectAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        itemSelectAdapter.setNewData(presenter.getSettingItemInfoList());
        itemSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
            showLoading();
            presenter.setSoundSensitivity(adapter.getItem(position));
        });

        // A null camera info or a getDbc() of zero or less hides the abnormal noise row, and its
        // switch then never gets a listener.
        if(presenter.getCameraInfo() != null && presenter.getCameraInfo().getDbc()>0){
            layoutAbnormalNoise.setVisibility(View.VISIBLE);
            switchAbnormalNoise.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (buttonView.isEnabled()) {
                    showLoading();
                    presenter.setAbnormalNoiseEnable(isChecked ? 1 : 0);
                }
            });
        }else{
            layoutAbnormalNoise.setVisibility(View.GONE);
        }

        initStatus();
    }

    /**
     * Syncs the switches, the sensitivity row and the adapter's selected item with the cached
     * params; if nothing is cached yet it returns early and the views stay as laid out.
     */
    private void initStatus(){
        DeviceParams deviceParams = presenter.getCacheDeviceParams();
        if(deviceParams == null) return;

        setSwitch(switchSound, deviceParams.getSoundDetEnable() == 1);

        // Uses the same check as initView, so the abnormal noise switch is only set when its row
        // is shown.
        if(presenter.getCameraInfo() != null && presenter.getCameraInfo().getDbc()>0) {
            setSwitch(switchAbnormalNoise, deviceParams.getAbnormalNoiseEnable() == 1);
        }

        //声音检测灵敏度
        if (deviceParams.getSoundDetEnable() == 1) {
            // The sensitivity list is shown only while sound detection is on; any value other than
            // 1, such as 0 or 2, hides it.
            layoutSensitivity.setVisibility(View.VISIBLE);
        } else {
            layoutSensitivity.setVisibility(View.GONE);
        }

        // The selection is set again and the whole list is redrawn, so a failed change goes back
        // to the cached item.
        itemSelectAdapter.setItem(presenter.getSettingItemInfo());
        itemSelectAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSwitchSoundEnable(boolean isSuccess) {
        dismissLoading();
        // Rebuilds from the cached params after both success and failure, so the switch ends up
        // showing the cached state, not just what the user tapped.
        initStatus();
        if(isSuccess) showToast(getString(R.string.toast_set_success));
        else showToast(getString(R.string.toast_setting_fail));
    }

    @Override
    public void showSetSoundSensitivity(boolean isSuccess) {
        dismissLoading();
        initStatus();
        if(isSuccess) showToast(getString(R.string.toast_set_success));
        else showToast(getString(R.string.toast_setting_fail));
    }

    @Override
    public void showSetAbnormalNoiseEnable(boolean isSuccess){
        dismissLoading();
        initStatus();
        if(isSuccess) showToast(getString(R.string.toast_set_success));
        else showToast(getString(R.string.toast_setting_fail));
    }

    @Override
    public void finish() {
        // Always reports RESULT_OK, so the detection alarm screen's onActivityResult refreshes its
        // sensitivity texts whenever this screen closes.
        setResult(RESULT_OK);
        super.finish();
    }
}
