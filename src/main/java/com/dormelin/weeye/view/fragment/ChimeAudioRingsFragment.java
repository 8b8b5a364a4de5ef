/*
 * Shows the chime ringtone list and a volume slider whose percent label follows the thumb. The
 * injected presenter loads settings, supplies the cached device values and saves changes, and it
 * reports back through showRings and the save callbacks. onCreateView must bind the views and
 * inject the presenter before initData and initView run, because both of them use the presenter
 * and the bound views. The volume is saved when a drag ends or when the min or max button is
 * tapped.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.base.entity.app_bean.ChimeRingsResult;
import com.fenrofen.base.util.DisplayUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.setting.chime.DaggerChimeAudioRingComponent;
import com.dormelin.weeye.di.modules.setting.chime.ChimeAudioRingModule;
import com.dormelin.weeye.presenter.setting.chime.ChimeAudioContract;
import com.dormelin.weeye.presenter.setting.chime.ChimeAudioRingTonePresenter;
import com.dormelin.weeye.view.adapter.ChimeRingsAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * @Describe 门铃铃声列表Fragment
 */
public class ChimeAudioRingsFragment extends BaseFragment implements ChimeAudioContract.Ringtone.View {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.sb_volume)
    public SeekBar seekBar;
    @BindView(R.id.percent)
    public TextView volume;
    @Inject
    public ChimeAudioRingTonePresenter presenter;

    private ChimeRingsAdapter adapter = null;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_chimesetting_ringsetting_rings,
                null);
        ButterKnife.bind(this, view);
        // Injection must come before initData and initView because both of them call presenter,
        // which is null until this line runs.
        DaggerChimeAudioRingComponent.builder().chimeAudioRingModule(new ChimeAudioRingModule(this)).build().inject(this);
        initData(getActivity(), getArguments());
        initView();
        return view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        presenter.initData(context, bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the ring list and selection reload each time the fragment comes
        // back into view.
        presenter.getRingSetting();
    }

    @OnClick({R.id.voice_min, R.id.voice_max})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.voice_min:
                seekBar.setProgress(0);
                break;
            case R.id.voice_max:
                seekBar.setProgress(100);
                break;
        }
        // The save happens here because onStopTrackingTouch fires only for drags, and a
        // programmatic setProgress never reaches it.
        presenter.saveRingVolume(seekBar.getProgress());
    }

    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets the presenter, so a ring picked in the list is handled there and not in
        // this fragment.
        adapter = new ChimeRingsAdapter(presenter, ChimeRingsAdapter.RemindType.RING);
        recyclerView.setAdapter(adapter);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                volume.setText(progress + "%");
                float width = volume.getWidth();
                // Maps progress onto the track between 20dp insets on each side. For example, at
                // density 3 with left 0, width 960, max 100 and progress 50: 60 + (960 - 120) /
                // 100 * 50 = 480. Centring a label 80px wide then gives an x of 440.
                float effectWidth = seekBar.getLeft()
                        + DisplayUtil.dip2px(getActivity(), 20)
                        + ((seekBar.getMeasuredWidth() - 2 * DisplayUtil.dip2px(getActivity(), 20)) * 1.0f) / Math.abs(seekBar.getMax()) * progress;
                volume.setX(effectWidth - width / 2);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                presenter.saveRingVolume(seekBar.getProgress());
            }
        });
        // Posted so that it runs after the current pass, when getLeft and getMeasuredWidth hold
        // layout values for placing the label.
        seekBar.post(() -> seekBar.setProgress(presenter.getCacheDeviceParams().getChimeRingVolume()));
    }

    @Override
    public void showRings(List<ChimeRingsResult.Ring> rings) {
        adapter.setNewData(rings);
        // The data is set first so that the cached ring URI can be matched against the new list.
        adapter.refreshSelectRing(presenter.getCacheDeviceParams().getChimeRingUri());
    }

    @Override
    public void saveRingtoneSuccess() {
        showToast(R.string.toast_change_success);
    }

    @Override
    public void saveRingtoneFailed() {
        showToast(R.string.toast_fail);
    }
}
