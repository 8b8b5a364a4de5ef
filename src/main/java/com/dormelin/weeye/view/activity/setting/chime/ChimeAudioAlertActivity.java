/*
 * Lists the chime's alert sub-devices. After Dagger injects the presenter, the intent extras are
 * passed to it and the list is built. Only then are the alerts requested, so the adapter exists by
 * the time the presenter calls showAlerts. The two save callbacks only report the outcome as a
 * toast.
 */
package com.dormelin.weeye.view.activity.setting.chime;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.ChimeSubDeviceResult;
import com.fenrofen.base.util.CustomUiManager;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.setting.chime.DaggerChimeAudioAlertComponent;
import com.dormelin.weeye.di.modules.setting.chime.ChimeAudioAlertModule;
import com.dormelin.weeye.presenter.setting.chime.ChimeAudioAlertPresenter;
import com.dormelin.weeye.presenter.setting.chime.ChimeAudioContract;
import com.dormelin.weeye.view.adapter.ChimeAudioAlertAdapter;

import java.util.List;

import javax.inject.Inject;

public class ChimeAudioAlertActivity extends BaseActivity implements ChimeAudioContract.Alert.View {

    @Inject
    ChimeAudioAlertPresenter presenter;

    /**
     * Public so that the binding class can assign it.
     */
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    private ChimeAudioAlertAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chimesetting_audio_alert);
        CustomUiManager.initStatusBar(this,toolbarLayout);
        DaggerChimeAudioAlertComponent.builder()
                .chimeAudioAlertModule(new ChimeAudioAlertModule(this))
                .build()
                .inject(this);
        initData();
        initView();
        // Requested after initView because the reply goes through showAlerts into the adapter
        // created there.
        presenter.getAlerts();
    }

    @Override
    public void initData() {
        super.initData();
        presenter.initData(this, getIntent().getExtras());
    }


    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.device_setting_chime_alert));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChimeAudioAlertAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showAlerts(List<ChimeSubDeviceResult.SubDevice> datas) {
        // Replaces the whole list with the sub-devices received.
        adapter.setNewData(datas);
    }

    @Override
    public void saveAlertsSuccess() {
        showToast(R.string.toast_set_success);
    }

    @Override
    public void saveAlertsFailed() {
        showToast(R.string.toast_fail);
    }

}
