/*
 * Shows the chime ringtone settings as two swipeable tabs: a press-button page and a
 * motion-detection page. onCreate inflates the layout and binds the views with ButterKnife. It
 * then calls initData before initView, because initView hands the extras that initData read to
 * both fragments as their arguments.
 */
package com.dormelin.weeye.view.activity.setting.chime;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.adapter.DeviceSharePagerAdapter;
import com.dormelin.weeye.view.fragment.ChimeAudioMotionFragment;
import com.dormelin.weeye.view.fragment.ChimeAudioRingsFragment;

import java.util.ArrayList;

/**
 * 选择门铃按钮活动
 *
 */
public class ChimeAudioRingToneActivity extends BaseActivity {
    private ChimeAudioRingsFragment ringsFragment;
    /**
     * Holds the launching intent's extras from initData until initView passes them on, so the two
     * calls must keep that order.
     */
    private Bundle bundle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chimesetting_ringsetting);
        ButterKnife.bind(this);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        initData();
        initView();
    }

    @Override
    public void initData() {
        super.initData();
        // getExtras returns null when the intent carries no extras, and both fragments then
        // receive null arguments.
        bundle = getIntent().getExtras();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.device_setting_chime_ringtone));

        ArrayList<BaseFragment> fragmentList = new ArrayList<>();
        ringsFragment = new ChimeAudioRingsFragment();
        // Both fragments get the same caller-supplied extras, so the two tabs start from the same
        // input.
        ringsFragment.setArguments(bundle);

        ChimeAudioMotionFragment audioMotionFragment = new ChimeAudioMotionFragment();
        audioMotionFragment.setArguments(bundle);

        // List order sets tab order. Index 0 is the press-button page and index 1 the motion page,
        // matching the titles added below. The two lists must keep the same length and order.
        fragmentList.add(ringsFragment);
        fragmentList.add(audioMotionFragment);
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.device_setting_press_button));
        titles.add(getString(R.string.device_setting_motion_detection));
        DeviceSharePagerAdapter adapter = new DeviceSharePagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(adapter);
        // Must follow setAdapter so the tabs are populated from the adapter that is now attached.
        tabLayout.setupWithViewPager(viewPager);
    }
}
