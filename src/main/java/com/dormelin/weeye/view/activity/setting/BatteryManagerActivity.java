/*
 * Shows battery usage for one camera as two swipeable tabs, with the first titled for today and
 * the second for the week. The camera comes from the intent's "cameraInfo" extra when any extras
 * exist, and otherwise from the user singleton. The two BatteryManagerFragment pages share that
 * camera's serial number and differ only in the index they are given. initView finds the views and
 * fills the tab titles, then calls initData, which builds the pages and the tab strip. A
 * MagicIndicator tab strip is kept in step with the ViewPager, both by title clicks and by swipes.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.fragment.BatteryManagerFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class BatteryManagerActivity extends BaseActivity {

    private ViewPager mViewPager;
    private MagicIndicator mMagicIndicator;
    /**
     * Parallel to dateList: the title at index i labels the fragment at index i, so both lists
     * must stay the same length and order.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private List<String> dateList = new ArrayList<>();
    /**
     * Public so that code holding this activity can read the selected camera.
     */
    public CameraInfo cameraInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_manager);
        // initData is not called here because initView calls it after the views are found.
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        mMagicIndicator = findViewById(R.id.magic_indicator);
        mViewPager = findViewById(R.id.view_pager);
        setTitle(getResources().getString(R.string.com_device_battery_use_total));
        dateList.add(getResources().getString(R.string.com_camera_setting_battery_management_today));
        dateList.add(getResources().getString(R.string.com_camera_setting_battery_management_week));
        // Must run after the two findViewById calls, because initData sets the adapter on
        // mViewPager and builds the indicator on mMagicIndicator.
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        // Any extras bundle takes precedence, and the user singleton's camera is used only when
        // there are no extras at all.
        if (getIntent().getExtras() != null) {
            cameraInfo = (CameraInfo) getIntent().getExtras().getSerializable("cameraInfo");
        } else {
            cameraInfo = FenrofenUser.getInstance().getCameraInfo();
        }
        // Index 0 pairs with the today title and index 1 with the week title added in initView.
        fragmentList.add(BatteryManagerFragment.newInstance(0, cameraInfo.getSnNum()));
        fragmentList.add(BatteryManagerFragment.newInstance(1, cameraInfo.getSnNum()));
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(tabPagerAdapter);
        initMagicIndicator1();
        // Explicitly opens on the first page.
        mViewPager.setCurrentItem(0);
    }

    private void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, the titles keep their natural width and the strip can scroll,
        // instead of the width being split evenly between the tabs.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows dateList, which holds two titles and matches the two
                // fragments.
                return dateList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(dateList.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.font_gray));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moves the pager and also updates the indicator at once, so the highlight
                        // follows the tap directly.
                        mViewPager.setCurrentItem(index);
                        mMagicIndicator.onPageSelected(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at a fixed line width rather than stretching it
                // to the title or tab width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // A 10 dp vertical offset, converted to pixels for this screen's density.
                indicator.setYOffset(UIUtil.dip2px(context, 10));
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the strip so swiping slides the
        // underline and recolors the titles.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    /**
     * Serves pre-built fragment instances by position, and the count comes from the list it is
     * given.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {   //自定义TabPager适配器
        private ArrayList<Fragment> fragment_list; //存放Fragment的数组
        private ArrayList<String> tab_title_list;   //存放标题的数组

        public TabPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragment_list) {
            super(fm);
            // Keeps the caller's list itself, so additions made through fragmentList are seen by
            // getCount and getItem.
            this.fragment_list = fragment_list;
        }

        @Override
        public Fragment getItem(int position) {  //得到相应位置的Fragment
            // Returns the stored instance, so each page keeps the arguments it was created with
            // rather than being rebuilt.
            return fragment_list.get(position);
        }

        @Override
        public int getCount() {
            return fragment_list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {   //返回相应position的title
            return tab_title_list.get(position);
        }
    }

}
