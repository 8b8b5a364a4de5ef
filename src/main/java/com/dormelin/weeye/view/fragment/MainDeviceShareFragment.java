/*
 * Shows two child pages in a ViewPager under a tab strip, and an int type passed through the
 * arguments picks which pair of fragments. newInstance stores the type in a Bundle, onCreateView
 * inflates and binds the views, and onViewCreated reads the type back before initView builds the
 * pages. initMagic then attaches a MagicIndicator to the pager and selects the first page. Type 0
 * gives the home share and share-message fragments, and any other value gives the device share and
 * accept fragments. The two tab titles are the same in both cases.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.base.util.DisplayUtil;
import com.next.easynavigation.adapter.ViewPagerAdapter;
import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 分享
 */
public class MainDeviceShareFragment extends BaseFragment {

    /**
     * Argument key written by newInstance and read in onViewCreated.
     */
    private static final String BUNDLE_KEY_TYPE = "type";
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Stays 0 when the fragment has no arguments, which selects the home share pages.
     */
    private int curType = 0;

    public static MainDeviceShareFragment newInstance(int type) {
        MainDeviceShareFragment fragment = new MainDeviceShareFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_main, container, false);
        // Binding here fills magicIndicator and viewPager, which initView uses later from
        // onViewCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments is null when the fragment was built with its constructor instead of
        // newInstance, so curType keeps its default.
        Bundle bundle = getArguments();
        if (bundle != null) {
            curType = bundle.getInt(BUNDLE_KEY_TYPE, 0);
        }
        initView();
    }

    private void initView() {
        //固定数据
        List<Fragment> cidDatas = new ArrayList<>();
        // Example: newInstance(1) gives curType 1, so the pager holds DeviceShareFragment at index
        // 0 and DeviceAcceptFragment at index 1.
        if (curType == 0) {
            cidDatas.add(HomeShareFragment.newInstance());
            cidDatas.add(HomeShareMsgFragment.newInstance());
        } else {
            cidDatas.add(new DeviceShareFragment());
            cidDatas.add(new DeviceAcceptFragment());
        }

        ArrayList<String> zoneTitleList = new ArrayList<>();
        zoneTitleList.add(getString(R.string.toast_request_share));
        zoneTitleList.add(getString(R.string.com_accept));
        // The child fragment manager nests the pages inside this fragment's own fragment
        // lifecycle.
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), cidDatas);
        viewPager.setAdapter(pagerAdapter);
        // Selects page 0, the first tab.
        initMagic(0);
    }


    /**
     * Builds a navigator whose tab count comes from a two-entry title list. Tab index i maps
     * directly to pager item i, so the titles must stay in the same order as the pages.
     */
    private void initMagic(int default_position) {
        ArrayList<String> mTitleDataList = new ArrayList<>();
        mTitleDataList.add(getString(R.string.toast_request_share));
        mTitleDataList.add(getString(R.string.com_accept));
        int txtSelectedColor = ResourcesCompat.getColor(getResources(), R.color.font_dark, null);
        int mainColor = ResourcesCompat.getColor(getResources(), R.color.color_main, null);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Normal and selected sizes are both 16sp, so the tabs differ only in color.
                ColorFontPagerTitleView simplePagerTitleView = new ColorFontPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#7a7a7a"));
                simplePagerTitleView.setSelectedColor(txtSelectedColor);
                simplePagerTitleView.setNormalSpSize(16);
                simplePagerTitleView.setSelectedSpSize(16);
                simplePagerTitleView.setText(mTitleDataList.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tab click only moves the pager, and the binding at the end of
                        // initMagic then moves the highlight to match.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 12dp width set below, whatever the
                // title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(mainColor);
                indicator.setRoundRadius(DisplayUtil.dip2px(context, 1.5f));
                indicator.setLineWidth(DisplayUtil.dip2px(context, 12));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so swiping pages also
        // moves the tab highlight.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        viewPager.setCurrentItem(default_position);
    }
}
