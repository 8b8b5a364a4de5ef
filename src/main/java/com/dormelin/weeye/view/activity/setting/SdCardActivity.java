/*
 * Shows and edits a camera's SD card recording settings: the record on/off toggle, a pair of
 * mutually exclusive day/event switches, an event-duration list, and the card's status, capacity
 * and formatting. onCreate injects the presenter before initData passes it the intent extras, and
 * initView then reads camera info and cached device params from it, so the order matters. Each
 * user change shows a loading indicator and calls a presenter setter. The presenter answers
 * through the show* callbacks, which dismiss loading and redraw the controls from cached params.
 * Formatting is polled: showFormatSdCard starts it, showFormatPercent reschedules every 1000 ms,
 * and finish cancels it.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.view.RoundProgressBar;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.base.view.widget.CustomDialog;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.SDCardInfo;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.setting.DaggerSdCardComponent;
import com.dormelin.weeye.di.modules.setting.SdCardModule;
import com.dormelin.weeye.presenter.setting.SdCardContract;
import com.dormelin.weeye.presenter.setting.SdCardPresenter;
import com.dormelin.weeye.view.adapter.ItemSelectAdapter;

import javax.inject.Inject;

public class SdCardActivity extends BaseActivity implements SdCardContract.View{
    @BindView(R.id.layout_record_method)
    View layoutRecordMethod;
    @BindView(R.id.layout_record_toggle)
    View layoutRecordToggle;
    @BindView(R.id.layout_event_record_only)
    View layoutEventRecordOnly;
    @BindView(R.id.layout_day_record)
    View layoutDayRecord;
    @BindView(R.id.layout_event_record)
    View layoutEventRecord;
    @BindView(R.id.switch_record_toggle)
    SwitchButton switchRecordToggle;
    @BindView(R.id.switch_day_record)
    SwitchButton switchDayRecord;
    @BindView(R.id.switch_event_record)
    SwitchButton switchEventRecord;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_format_sd)
    LinearLayout layoutFormatSd;
    @BindView(R.id.tv_capacity)
    TextView tv_capacity;
    @BindView(R.id.layout_remaining_capacity)
    View layout_remaining_capacity;
    @BindView(R.id.tv_remaining_capacity)
    TextView tv_remaining_capacity;
    @BindView(R.id.tv_warning)
    TextView tv_warning;
    @BindView(R.id.btn_format)
    TextView btn_format;
    @BindView(R.id.update_progress)
    RoundProgressBar progressBar;
    /**
     * Built on the first unsupported-card report and shown again on later ones.
     */
    private CustomDialog mSdCardDlg;
    /**
     * Lets a card stuck in "recognizing" be re-queried automatically once; later reports of that
     * state only show a toast.
     */
    private boolean isFirst = true;

    /**
     * Written by initSdRecord from the camera's capabilities, then read by setRecord to decide
     * whether to show and wire each switch row.
     */
    private boolean isSupportDay = false;
    private boolean isSupportEvent = false;

    @Inject
    SdCardPresenter presenter;

    private ItemSelectAdapter itemSelectAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomUiManager.setSdCardView(this);
        CustomUiManager.initStatusBar(this,toolbarLayout);
        // The presenter is null until this injection runs, so it has to come before initData and
        // initView.
        DaggerSdCardComponent.builder()
                .sdCardModule(new SdCardModule(this))
                .build()
                .inject(this);
        initData();
        initView();
    }

    @Override
    public void initData(){
        super.initData();
        presenter.initData(this,getIntent().getExtras());
    }

    @Override
    public void initView(){
        super.initView();
        setTitle(getString(R.string.device_setting_sdcard_recording_management));
        initSdRecordEnable();
        initSdRecord();

        // When the camera lacks SD support, no card query is sent, so showGetSdCardData is never
        // called and the format section stays hidden.
        if (FenrofenDeviceUtil.isSupportSDCard(presenter.getCameraInfo())){
            presenter.getSdCardData();
        }else{
            layoutFormatSd.setVisibility(View.GONE);
        }

    }

    /**
     * 初始化录像开关
     */
    private void initSdRecordEnable(){
        // A value of zero or below hides the toggle row entirely. Because this method runs again
        // after each toggle reply, the change listener is registered again each time and replaces
        // the earlier one.
        if (presenter.getCameraInfo().getRen() <= 0){
            layoutRecordToggle.setVisibility(View.GONE);
            return;
        }
        DeviceParams cacheDeviceParams = presenter.getCacheDeviceParams();
        if (cacheDeviceParams == null){
            // Without cached params the row keeps its current visibility and the switch is left
            // unset.
            return;
        }
        layoutRecordToggle.setVisibility(View.VISIBLE);
        setSwitch(switchRecordToggle, cacheDeviceParams.getSdRecordEnable() == 1);
        // Only a change on an enabled switch is sent to the device. The day switch is set to the
        // opposite of the toggle here, so on a reply both are redrawn from the cache.
        switchRecordToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isEnabled()) {
                showLoading();
                setSwitch(switchDayRecord, !isChecked);
                // Sends 1 when the toggle is turned on and 0 when it is turned off.
                presenter.setSdRecordVideoEnable(isChecked ? 1 : 0);
            }
        });
    }

    /**
     * 录像配置
      */
    private void initSdRecord() {
        CameraInfo cameraInfo = presenter.getCameraInfo();
        // Returning here leaves itemSelectAdapter null. That is why showSetSdRecordVideoEnable
        // checks the adapter before calling initStatus.
        if (!FenrofenDeviceUtil.isSupportEventRecordingDuration(cameraInfo)) {
            layoutRecordMethod.setVisibility(View.GONE);
            return;
        }

        // For version 57 and above, getRec() chooses the rows. 0 shows both switches, and 1 shows
        // only the event-only notice. Any other value hides the notice and both switch rows.
        // Example: ver 60 with rec 1 clears both flags, so setRecord hides both switch rows and
        // only the notice is visible.
        if (cameraInfo.getVer() >= 57) {
            if (cameraInfo.getRec() == 0) {
                isSupportDay = true;
                isSupportEvent = true;
                layoutEventRecordOnly.setVisibility(View.GONE);
            } else if (cameraInfo.getRec() == 1){
                isSupportDay = false;
                isSupportEvent = false;
                layoutEventRecordOnly.setVisibility(View.VISIBLE);
            }else{
                isSupportDay = false;
                isSupportEvent = false;
                layoutEventRecordOnly.setVisibility(View.GONE);
            }
            setRecord();
        } else {
            // Older low-power devices get the event-only notice. Their switch rows are hidden
            // directly without calling setRecord, so no switch listeners are registered.
            if (presenter.isLowPowerDevice()) {
                isSupportDay = false;
                isSupportEvent = false;
                layoutEventRecordOnly.setVisibility(View.VISIBLE);
                layoutDayRecord.setVisibility(View.GONE);
                layoutEventRecord.setVisibility(View.GONE);
            } else {
                isSupportDay = true;
                isSupportEvent = true;
                layoutEventRecordOnly.setVisibility(View.GONE);
                setRecord();
            }
        }

        // The adapter gets the currently selected item from the presenter and the list of choices.
        // Tapping a row sends that row's item as the new event recording time.
        recyclerView.setAdapter(itemSelectAdapter = new ItemSelectAdapter(this, presenter.getSettingItemInfo()));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        itemSelectAdapter.setNewData(presenter.getSettingItemInfoList());
        itemSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
            showLoading();
            presenter.setEventRecordingTime(adapter.getItem(position));
        });
        initStatus();
    }

    private void setRecord(){
        // The two switch listeners keep the switches opposite: each one flips the other before
        // sending. Both send the same record type value, where 1 means day recording and 0 means
        // event recording.
        if (isSupportDay) {
            layoutDayRecord.setVisibility(View.VISIBLE);
            switchDayRecord.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (buttonView.isEnabled()){
                    showLoading();
                    setSwitch(switchEventRecord, !isChecked);
                    presenter.switchSdRecordType(isChecked ? 1 : 0);
                }
            });
            // This toast appears for taps on a disabled switch; initSdcardView disables both
            // switches when no card is present.
            switchDayRecord.setDisableClickListener(() -> showToast(getString(R.string.toast_detect_no_sd)));
        } else {
            layoutDayRecord.setVisibility(View.GONE);
        }

        if (isSupportEvent) {
            layoutEventRecord.setVisibility(View.VISIBLE);
            switchEventRecord.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (buttonView.isEnabled()){
                    showLoading();
                    setSwitch(switchDayRecord, !isChecked);
                    // The value is inverted here: turning event recording on sends 0 and turning
                    // it off sends 1, which matches how initStatus reads the type.
                    presenter.switchSdRecordType(!isChecked?1:0);
                }
            });
            switchEventRecord.setDisableClickListener(() -> showToast(getString(R.string.toast_detect_no_sd)));
        } else {
            layoutEventRecord.setVisibility(View.GONE);
        }
    }

    private void initStatus() {
        DeviceParams cacheDeviceParams = presenter.getCacheDeviceParams();
        if(cacheDeviceParams == null){
            return;
        }
        // Record type 0 checks the event switch and 1 checks the day switch; any other value
        // leaves both unchecked.
        setSwitch(switchEventRecord, (cacheDeviceParams.getSdRecordType() == 0));
        setSwitch(switchDayRecord, (cacheDeviceParams.getSdRecordType() == 1));
        itemSelectAdapter.setItem(presenter.getSettingItemInfo());
        itemSelectAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSetSdRecordVideoEnable(boolean isSuccess) {
        dismissLoading();
        // The switches are redrawn from cached params whether or not the request succeeded; only
        // the toast differs between the two outcomes.
        initSdRecordEnable();
        if (itemSelectAdapter != null) {
            initStatus();
        }
        if (isSuccess) {
            showToast(getString(R.string.toast_set_success));
        } else {
            showToast(getString(R.string.toast_setting_fail));
        }
    }

    @Override
    public void showSwitchSdRecordType(boolean isSuccess) {
        dismissLoading();
        initStatus();
        if(isSuccess){
            showToast(getString(R.string.toast_set_success));
        }else{
            showToast(getString(R.string.toast_setting_fail));
        }
    }

    @Override
    public void showSetEventRecordingTime(boolean isSuccess){
        dismissLoading();
        initStatus();
        if(isSuccess){
            showToast(getString(R.string.toast_set_success));
        }else{
            showToast(getString(R.string.toast_setting_fail));
        }
    }

    @Override
    public void showGetSdCardData(boolean isSuccess) {
        dismissLoading();
        if (isSuccess) {
            SDCardInfo sdCardInfo = presenter.getSdCardInfo();
            // The status code decides which rows are visible, through initSdcardView; the capacity
            // texts are also written here before that call.
            int sdStatus = sdCardInfo.getSdStatus();
            String sdCapacity = sdCardInfo.getSdCapacity();
            String sdRemainingCapacity = sdCardInfo.getSdRemainingCapacity();
            this.tv_capacity.setText(sdCapacity);
            this.tv_remaining_capacity.setText(sdRemainingCapacity);

            initSdcardView(sdStatus, sdCapacity, sdRemainingCapacity);
        } else {
            // On a failed query the capacity line shows the error text, and every optional row,
            // including the progress bar, is hidden.
            this.tv_capacity.setText(getString(R.string.toast_get_sd_fail));
            this.layout_remaining_capacity.setVisibility(View.GONE);
            this.tv_warning.setVisibility(View.GONE);
            this.btn_format.setVisibility(View.GONE);
            this.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Updates the capacity, warning and format views for the given SD card status.
     * @param status
     */
    private void initSdcardView(int status,String capacity,String remainingCapacity) {
        dismissLoading();
        // Every optional row is hidden first, so each status case turns on only what it needs.
        this.layout_remaining_capacity.setVisibility(View.GONE);
        this.tv_warning.setVisibility(View.GONE);
        this.btn_format.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.GONE);

        switch (status) {
            case 0://No SD card
                this.tv_capacity.setText(R.string.camera_setting_no_sdcard);
                // With no card, both switches are disabled, so taps on them reach the disable
                // listeners' toast instead of the presenter.
                switchEventRecord.setEnabled(false);
                switchDayRecord.setEnabled(false);
                break;
            case 1://SD card is Normal
                this.tv_capacity.setText(capacity);
                this.tv_remaining_capacity.setText(remainingCapacity);
                this.layout_remaining_capacity.setVisibility(View.VISIBLE);
                this.tv_warning.setVisibility(View.VISIBLE);
                this.btn_format.setVisibility(View.VISIBLE);
                break;
            case 3://Formatting SD card
                this.tv_capacity.setText(capacity);
                this.tv_remaining_capacity.setText(remainingCapacity);
                this.layout_remaining_capacity.setVisibility(View.VISIBLE);
                this.tv_warning.setVisibility(View.VISIBLE);
                this.progressBar.setVisibility(View.VISIBLE);
                // The card is already formatting when the screen opens, so polling for its
                // progress is resumed.
                presenter.getFormatPercent();
                break;
            case 5://Recognizing SD card
                this.tv_capacity.setText(R.string.com_unknow);
                // Only the first "recognizing" report triggers a delayed re-query after 3000 ms
                // with loading shown. Later reports only show a toast, so the retry cannot loop.
                if (isFirst){
                    isFirst = false;
                    showLoading();
                    presenter.getSdCardDataDelay(3000);
                }else{
                    showToast(R.string.toast_setting_identify);
                }
                break;
            case 4:
            case 6://Unsupported SD card, offer formatting
                this.tv_capacity.setText(R.string.com_unknow);
                this.tv_warning.setVisibility(View.VISIBLE);
                this.btn_format.setVisibility(View.VISIBLE);
                // The unsupported-card prompt is skipped when the screen was opened from the
                // preview.
                if (!presenter.isFromPreview()){
                    showUnknownDialog();
                }
                break;
            default:
                this.tv_capacity.setText(R.string.com_unknow);
                break;
        }
    }

    @Override
    public void showFormatSdCard(boolean isSuccess) {
        dismissLoading();
        if (isSuccess) {
            btn_format.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            // The first progress poll runs 1000 ms after the format request is accepted.
            presenter.getFormatPercentDelay(1000);
        } else {
            btn_format.setVisibility(View.VISIBLE);
            progressBar.setProgress(0);
            progressBar.setVisibility(View.GONE);
            showToast(R.string.toast_format_sd_fail);
        }
    }

    @Override
    public void showFormatPercent(int percent) {
        Logger.i("tag", "---->showFormatPercent11:" + percent);
        // Readings lower than the bar's current value are ignored and polled again. For example,
        // with the bar at 40 a reading of 30 is skipped, while -1 bypasses this check. Readings
        // from 0 to 99 update the bar and keep polling. Anything else, including -1 and 100, ends
        // the loop: the bar is set to 100 and hidden, and the button reads Done.
        if (percent < progressBar.getProgress() && percent != -1) {
            presenter.getFormatPercentDelay(1000);
            return;
        }
        if (percent >= 0 && percent < 100) {
            progressBar.setProgress(percent);
            presenter.getFormatPercentDelay(1000);
        } else {
            progressBar.setProgress(100);
            progressBar.setVisibility(View.GONE);
            btn_format.setVisibility(View.VISIBLE);
            // onFormatSdClick compares the button text against this string to decide whether to
            // close the screen.
            btn_format.setText(R.string.com_done);
            // removeMsg stops the pending progress polls.
            presenter.removeMsg();
        }
    }

    @Override
    public void showFormatTimeout() {
        // Restores the format button so the user can try again.
        btn_format.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        showToast(getString(R.string.device_format_timeout));
    }

    private void showUnknownDialog(){
        if (mSdCardDlg ==  null){
            mSdCardDlg = CommonUtils.showDlg(this, getString(R.string.tip_tips),
                    getString(R.string.alert_unsupported_sd_card),
                    getString(R.string.com_ok), positiveListener, getString(R.string.com_cancel),
                    cancelListener, false);
        }else{
            mSdCardDlg.show();
        }
    }

    private DialogInterface.OnClickListener cancelListener = (dialog, which) -> {
        dialog.dismiss();
    };

    private DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog,int which){
            // The unsupported-card dialog and the format confirmation share this listener, so
            // confirming either one starts a format.
            dialog.dismiss();
            showLoading();
            presenter.formatSdCard();
        }
    };

    @OnClick(R.id.btn_format)
    public void onFormatSdClick() {
        // After formatting completes, the button text equals the Done string and a tap closes the
        // screen; otherwise the tap asks for confirmation to format.
        if (btn_format.getText().toString().equals(getString(R.string.com_done))){
            finish();
        }else{
            CommonUtils.showDlg(this, getString(R.string.tip_tips),
                    getString(R.string.device_setting_format),
                    getString(R.string.com_ok), positiveListener, getString(R.string.com_cancel),
                    cancelListener, false);
        }
    }

    @Override
    public void finish(){
        if (presenter != null){
            // Cancels any pending format polls before the activity goes away.
            presenter.removeMsg();
        }
        // RESULT_OK is returned whether or not any setting changed.
        setResult(RESULT_OK);
        super.finish();
    }
}
