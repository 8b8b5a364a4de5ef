/*
 * Lets the user pick the ringtone and volume a chime plays for motion. onCreateView binds the
 * views with ButterKnife, has Dagger inject the presenter through a module given this view, hands
 * the arguments to the presenter, and then builds the list and the slider. That order matters,
 * because the adapter and the slider setup both use the presenter. The presenter answers through
 * showRings and the two save callbacks, and each time the screen resumes it is asked for the ring
 * setting again.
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
import com.dormelin.weeye.di.components.setting.chime.DaggerChimeAudioMotionComponent;
import com.dormelin.weeye.di.modules.setting.chime.ChimeAudioRingModule;
import com.dormelin.weeye.presenter.setting.chime.ChimeAudioContract;
import com.dormelin.weeye.presenter.setting.chime.ChimeAudioRingTonePresenter;
import com.dormelin.weeye.view.adapter.ChimeRingsAdapter;

import java.util.List;

import javax.inject.Inject;

public class ChimeAudioMotionFragment extends BaseFragment implements ChimeAudioContract.Ringtone.View {


    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.sb_volume)
    public SeekBar seekBar;
    @BindView(R.id.percent)
    public TextView volume;

    @Inject
    ChimeAudioRingTonePresenter presenter;

    private ChimeRingsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_chimesetting_ringsetting_rings, null);
        ButterKnife.bind(this, view);
        // Injection has to follow binding and come before initData and initView, which both call
        // the presenter.
        DaggerChimeAudioMotionComponent.builder().chimeAudioRingModule(new ChimeAudioRingModule(this)).build().inject(this);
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
        // Reloads the ring setting each time the screen comes back; the results arrive through
        // showRings.
        presenter.getRingSetting();
    }

    @OnClick({R.id.voice_max, R.id.voice_min})
    @Override
    public void onClick(View v) {
        // A programmatic setProgress runs onProgressChanged, which moves the label, but not
        // onStopTrackingTouch, so the value is stored only by the save call below.
        switch (v.getId()) {
            case R.id.voice_max:
                seekBar.setProgress(100);
                break;
            case R.id.voice_min:
                seekBar.setProgress(0);
                break;
            default:
                break;
        }
        // This saves through saveMotionVolume, the same as dragging.
        presenter.saveMotionVolume(seekBar.getProgress());
    }

    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ChimeRingsAdapter(presenter, ChimeRingsAdapter.RemindType.MOTION);
        recyclerView.setAdapter(adapter);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                volume.setText(progress + "%");
                // Keeps the percent label centered over the thumb as the progress changes.
                float textWidth = volume.getWidth();
                float left = seekBar.getLeft();
                float seekBarMax = Math.abs(seekBar.getMax());
                // 滑动条距离左边20dp，右边20dp
                float padding = (float) DisplayUtil.dip2px(getActivity(), 20);

                // For left 0, padding 60 px, width 960, max 100, progress 50 and a label 80 wide:
                // 0 + 60 + 840 / 100 * 50 - 40 = 440.
                float rowX = left +//seekbar离屏幕左边距离
                        padding + //滑动条最左边距离seekbar左边20dp
                        (seekBar.getWidth() - padding * 2) / seekBarMax * progress  //每份的长度 * 滑动的格数
                        - textWidth / 2; // Text离左边的距离 - （textview宽的一半）
                volume.setX(rowX);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saves once, when the drag ends, rather than on every step.
                presenter.saveMotionVolume(seekBar.getProgress());
            }
        });
        // Posting defers this until the slider has been laid out, so the widths are non-zero when
        // onProgressChanged places the label. Because a programmatic setProgress skips
        // onStopTrackingTouch, loading the cached volume does not save it again.
        seekBar.post(() -> seekBar.setProgress(presenter.getCacheDeviceParams().getChimeMotionVolume()));
    }

    @Override
    public void showRings(List<ChimeRingsResult.Ring> result) {
        // Replaces the list, then passes the cached motion ringtone uri so the adapter can mark
        // the current choice.
        adapter.setNewData(result);
        adapter.refreshSelectRing(presenter.getCacheDeviceParams().getChimeMotionUri());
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
