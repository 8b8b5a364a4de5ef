/*
 * Shows and edits a device's event-recording setting. A switch turns recording on or off, and a
 * list, shown only while recording is enabled, picks the recording time. The activity injects its
 * presenter, passes it the intent extras, builds the views and then asks the presenter for the
 * current data. Each presenter request is paired with a showX callback that dismisses the loading
 * indicator and updates the UI from presenter.getSettingItemInfo(). Programmatic switch changes
 * are wrapped in setEnabled(false)/setEnabled(true), because the change listener only acts while
 * the switch is enabled and so does not send them back to the device.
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
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.setting.DaggerPlaybackSettingComponent;
import com.dormelin.weeye.di.modules.setting.PlaybackSettingModule;
import com.dormelin.weeye.presenter.setting.PlaybackSettingContract;
import com.dormelin.weeye.presenter.setting.PlaybackSettingPresenter;
import com.dormelin.weeye.view.adapter.ItemSelectAdapter;

import javax.inject.Inject;

public class PlaybackSettingActivity extends BaseActivity implements PlaybackSettingContract.View {

    @Inject
    PlaybackSettingPresenter presenter;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.switch_eventRecord)
    public SwitchButton switch_event_record;

    private ItemSelectAdapter itemSelectAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playback_setting);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        // Injection must happen before initData, which dereferences the presenter.
        DaggerPlaybackSettingComponent.builder().playbackSettingModule(new PlaybackSettingModule(this)).build().inject(this);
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
        setTitle(getString(R.string.device_setting_playback_setting));
        // Disabling the switch around setChecked keeps the listener from treating this reset as a
        // user toggle.
        switch_event_record.setEnabled(false);
        switch_event_record.setChecked(false);
        switch_event_record.setEnabled(true);
        switch_event_record.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isEnabled()) {
                showLoading();
                // Sends 1 for on and 0 for off; the result arrives in showSwitchEventRecording.
                presenter.switchEventRecording(isChecked ? 1 : 0);
            }
        });

        // The adapter is given the current setting item and then the list of choices. The item is
        // replaced again in the show callbacks after each successful refresh.
        itemSelectAdapter = new ItemSelectAdapter(this, presenter.getSettingItemInfo());
        recyclerView.setAdapter(itemSelectAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        itemSelectAdapter.setNewData(presenter.getSettingItemInfoList());
        itemSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
            showLoading();
            // The tapped choice is sent as it is, and showSetEventRecordingTime reports the
            // outcome.
            presenter.setEventRecordingTime(adapter.getItem(position));
        });

        // The list stays hidden until the fetched data says recording is enabled.
        recyclerView.setVisibility(View.GONE);

        showLoading();
        presenter.getEventRecordingData();
    }

    @Override
    public void showGetEventRecordingData(boolean state) {
        dismissLoading();
        if (state) {
            switch_event_record.setEnabled(false);
            // An enable value of 1 checks the switch and reveals the list; any other value
            // unchecks the switch and hides the list.
            switch_event_record.setChecked(presenter.getSettingItemInfo().getEnable() == 1);
            switch_event_record.setEnabled(true);

            itemSelectAdapter.setItem(presenter.getSettingItemInfo());
            itemSelectAdapter.notifyDataSetChanged();

            if (presenter.getSettingItemInfo().getEnable() == 1) {
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            switch_event_record.setEnabled(false);
            switch_event_record.setChecked(false);
            switch_event_record.setEnabled(true);

            // On a failed fetch the switch is forced off and the list hidden, whatever the
            // previous state was.
            recyclerView.setVisibility(View.GONE);
            showToast(getString(R.string.toast_fail));
        }
    }

    @Override
    public void showSwitchEventRecording(boolean state) {
        dismissLoading();
        if (state) {
            // On success the visibility is flipped rather than read from the setting, so this
            // relies on the list having matched the switch before the toggle.
            if (recyclerView.getVisibility() == View.VISIBLE) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
            }
            showToast(getString(R.string.toast_set_success));
        } else {
            switch_event_record.setEnabled(false);
            // On failure the switch returns to the last known enable value, which undoes the
            // user's toggle.
            switch_event_record.setChecked(presenter.getSettingItemInfo().getEnable()==1 );
            switch_event_record.setEnabled(true);
            showToast(getString(R.string.toast_setting_fail));
        }
    }

    @Override
    public void showSetEventRecordingTime(boolean state) {
        dismissLoading();
        if (state) {
            itemSelectAdapter.setItem(presenter.getSettingItemInfo());
            itemSelectAdapter.notifyDataSetChanged();
            showToast(getString(R.string.toast_set_success));
        } else {
            showToast(getString(R.string.toast_setting_fail));
        }
    }
}
