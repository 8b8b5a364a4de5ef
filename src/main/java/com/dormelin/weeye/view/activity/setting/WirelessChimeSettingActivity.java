/*
 * Lets the user configure a wireless chime linked to a camera. It offers an on/off reminder
 * switch, a ringtone list, a three-step volume indicator and pair and unpair buttons. Dagger
 * injects a presenter that takes the intent extras, supplies the ringtone items and the camera
 * info, and sends each change to the device. Every request first shows a loading state, and the
 * matching show callback dismisses it and toasts the outcome. The switch, volume indicator and
 * volume label are redrawn from the presenter's cached device parameters on resume and after each
 * enable or volume reply, and each settings section appears only if the camera reports support for
 * it.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.base.view.IndicatorView;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.setting.DaggerWirelessChimeSettingComponent;
import com.dormelin.weeye.di.modules.setting.WirelessChimeSettingModule;
import com.dormelin.weeye.presenter.setting.WirelessChimeSettingContract;
import com.dormelin.weeye.presenter.setting.WirelessChimeSettingPresenter;
import com.dormelin.weeye.view.adapter.ItemSelectAdapter;

import javax.inject.Inject;

public class WirelessChimeSettingActivity extends BaseActivity implements WirelessChimeSettingContract.View {
    @BindView(R.id.switch_chime_reminder)SwitchButton switchChimeReminder;
    @BindView(R.id.indicatorView_volume)IndicatorView indicatorView_volume;
    @BindView(R.id.tv_volume)TextView tvVolume;
    @BindView(R.id.recycler_view)RecyclerView recyclerView;
    @BindView(R.id.tv_match)TextView tvMatch;
    @BindView(R.id.tv_remove)TextView tvRemove;
    @BindView(R.id.tv_play)TextView tvPlay;
    @BindView(R.id.layoutReminder)View layoutReminder;
    @BindView(R.id.layoutSelectMusic)View layoutSelectMusic;
    @BindView(R.id.layoutVolume)View layoutVolume;
    @BindView(R.id.layoutPairing)View layoutPairing;

    /**
     * Built in initView from the presenter's currently selected item and its item list; the
     * song-selection callback later replaces the selected item.
     */
    private ItemSelectAdapter itemSelectAdapter;
    /**
     * Null until the Dagger inject call in onCreate has run.
     */
    @Inject
    WirelessChimeSettingPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wireless_chime_setting);
        ButterKnife.bind(this);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        // Injection must come before initData and initView, because both call into the presenter
        // and would otherwise hit a null field.
        DaggerWirelessChimeSettingComponent.builder()
                .wirelessChimeSettingModule(new WirelessChimeSettingModule(this))
                .build()
                .inject(this);
        // initData hands the intent extras to the presenter before initView asks the presenter for
        // items and camera info.
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the controls each time the screen returns to the foreground, so values changed
        // elsewhere show up again.
        initStatus();
    }

    @Override
    public void initData() {
        super.initData();
        presenter.initData(this, getIntent().getExtras());
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.com_wireless_bell));
        switchChimeReminder.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Changes are forwarded only while the button is enabled; while it is disabled the
            // switch can change state without sending a request.
            if (buttonView.isEnabled()) {
                showLoading();
                // The device takes 1 for on and 0 for off.
                presenter.setWirelessChimeEnable(isChecked ? 1 : 0);
            }
        });
        itemSelectAdapter = new ItemSelectAdapter(this, presenter.getSettingItemInfo());
        recyclerView.setAdapter(itemSelectAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        itemSelectAdapter.setNewData(presenter.getSettingItemInfoList());
        // Sends the tapped item as the new ringtone, and the list is refreshed only when the reply
        // reports success.
        itemSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
            showLoading();
            presenter.setWirelessChimeSelectSong(adapter.getItem(position));
        });
        // The indicator reports a position from 0 to 2, which positionToVolume turns into 25, 50
        // or 75 before it is sent.
        indicatorView_volume.setOnIndicatorChangeListener((first, second) -> {
            showLoading();
            presenter.setWirelessChimeVolume(positionToVolume(first));
        });

        tvMatch.setOnClickListener(v -> showBindDialog());
        tvRemove.setOnClickListener(v -> showUnbindDialog());

        // The flag is cleared before the dialog opens, so the pairing prompt appears automatically
        // only on the first visit.
        if (PreferenceUtils.getInstance().getIsFirstEnterWirelessChime()) {
            PreferenceUtils.getInstance().setIsFirstEnterWirelessChime(false);
            showBindDialog();
        }

        // The play label is always hidden, whatever the camera supports.
        tvPlay.setVisibility(View.GONE);
        // Each of the four sections is shown or hidden on its own, based on what the camera info
        // reports it supports.
        if(FenrofenDeviceUtil.isSupportWirelessBellReminder(presenter.getCameraInfo())){
            layoutReminder.setVisibility(View.VISIBLE);
        }else{
            layoutReminder.setVisibility(View.GONE);
        }
        if(FenrofenDeviceUtil.isSupportWirelessBellSelectMusic(presenter.getCameraInfo())){
            layoutSelectMusic.setVisibility(View.VISIBLE);
        }else{
            layoutSelectMusic.setVisibility(View.GONE);
        }
        if(FenrofenDeviceUtil.isSupportWirelessBellVolume(presenter.getCameraInfo())){
            layoutVolume.setVisibility(View.VISIBLE);
        }else{
            layoutVolume.setVisibility(View.GONE);
        }
        if(FenrofenDeviceUtil.isSupportWirelessBellPairing(presenter.getCameraInfo())){
            layoutPairing.setVisibility(View.VISIBLE);
        }else{
            layoutPairing.setVisibility(View.GONE);
        }

    }

    private void playVideo(String url, View videoLayout) {
        JzvdStd.startFullscreenDirectly(this, JzvdStd.class, url, "");
    }

    @Override
    public void onBackPressed() {
        // Lets the video player handle back first, for example to leave full screen. Only if it
        // does not take the press does the activity go back.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any video that is playing when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    private void initStatus() {
        DeviceParams deviceParams = presenter.getCacheDeviceParams();
        // With no cached parameters, the controls keep their current state.
        if (deviceParams == null) {
            return;
        }
        setSwitch(switchChimeReminder, deviceParams.getWirelessChimeEnable() == 1);
        // Moves the indicator 500 ms later through a Handler on the main thread; the label below
        // is set at once. Both use the same thresholds, so they agree: a volume of 50 gives
        // position 1 and the medium label.
        new Handler().postDelayed(() -> indicatorView_volume.setIndicatorPos(volumeToPosition(deviceParams.getWirelessChimeVolume())), 500);
        tvVolume.setText(volumeToDes(deviceParams.getWirelessChimeVolume()));
    }

    /**
     * The first button only closes the dialog; the second closes it, shows loading and starts
     * pairing, which is answered by showBindWirelessChime.
     */
    private void showBindDialog() {
        CommonUtils.showCharmDialog(this,
                getString(R.string.device_setting_wireless_install_title),
                getString(R.string.device_setting_wireless_install_desc),
                getString(R.string.device_setting_start_pair),
                (dialog, which) -> dialog.dismiss(),
                (dialog, which) -> {
                    dialog.dismiss();
                    showLoading();
                    presenter.bindWirelessChime();
                });
    }

    /**
     * Confirming starts the unpair request, which is answered by showUnbindWirelessChime;
     * cancelling only closes the dialog.
     */
    public void showUnbindDialog() {
        CommonUtils.showDlg(this,
                getString(R.string.tip_tips),
                getString(R.string.alert_bell_unbind),
                getString(R.string.com_ok),
                (dialog, which) -> {
                    dialog.dismiss();
                    showLoading();
                    presenter.unbindWirelessChime();
                },
                getString(R.string.com_cancel),
                (dialog, which) -> dialog.dismiss(), true
        );
    }

    @Override
    public void showSetWirelessChimeEnable(boolean success) {
        // Closes the loading state opened when the switch changed, then reports the result.
        dismissLoading();
        if (success) {
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
        // Redraws the switch from the cache, whether the request succeeded or failed.
        initStatus();
    }

    @Override
    public void showSetWirelessChimeSelectSong(boolean success) {
        dismissLoading();
        if (success) {
            // On success, the adapter takes the presenter's new selected item and redraws every
            // row.
            itemSelectAdapter.setItem(presenter.getSettingItemInfo());
            itemSelectAdapter.notifyDataSetChanged();
            showToast(getString(R.string.toast_set_success));
        } else {
            showToast(getString(R.string.toast_setting_fail));
        }
    }

    @Override
    public void showSetWirelessChimeVolume(boolean success) {
        dismissLoading();
        if (success) {
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
        // Moves the indicator and label back to the cached volume, so a failed change does not
        // leave the chosen position showing.
        initStatus();
    }

    @Override
    public void showBindWirelessChime(boolean success) {
        // Pairing and unpairing only report their result; the controls are not redrawn here.
        dismissLoading();
        if (success) {
            showToast(R.string.device_setting_bell_pair_success);
        } else {
            showToast(R.string.device_setting_fail_pairing);
        }
    }

    @Override
    public void showUnbindWirelessChime(boolean success) {
        dismissLoading();
        if (success) {
            showToast(R.string.toast_unbind_success);
        }else {
            showToast(R.string.device_setting_fail_unbind);
        }
    }

    /**
     * Above 66 is high, 34 to 66 is medium, and 33 or less is low; for example, 75 gives high and
     * 25 gives low.
     */
    private String volumeToDes(int volume){
        String des;
        if(volume > 66){
            des = getString(R.string.device_setting_motion_high);
        }else if(volume > 33){
            des = getString(R.string.device_setting_motion_medium);
        }else{
            des = getString(R.string.device_setting_motion_low);
        }
        return des;
    }

    @Override
    public void finish() {
        // Every exit through finish reports RESULT_OK to the caller, including the default back
        // press.
        setResult(RESULT_OK);
        super.finish();
    }

    /**
     * Maps position 2 to 75, 1 to 50 and any other value to 25. Each result falls inside the band
     * that volumeToPosition maps back to the same position.
     */
    private int positionToVolume(int position){
        return position == 2 ? 75 : position == 1? 50 : 25;
    }

    /**
     * The reverse of positionToVolume: 75 gives 2, 50 gives 1, and 25 or less gives 0.
     */
    private int volumeToPosition(int volume){
        return volume > 66 ? 2 : volume > 33 ? 1 : 0;
    }


}
