/*
 * Hosts a tabbed message page in a ViewPager2 with a MagicIndicator title strip, an edit/complete
 * toggle and a timed announcement banner. The pages are alarm, share and system, plus customer
 * service when cloud config allows it. initData builds the parallel title and page lists, reusing
 * page instances the activity already holds. initView then wires the edit callbacks, tabs, title
 * and bus subscriptions. Edit state lives in isInEdit, curIndex and editableSet: updateEditBtn,
 * updateTitle and updateViewPagerScroll redraw from it, showHideEdit flips it, and an EditState
 * bus event can clear it. onDestroyView disposes the timer and every bus subscription.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.fenrofen.base.base.NewBaseFragment;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.cloudconfig.ConfigUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.Announcement;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;
import com.dormelin.weeye.utils.FenrofenFragmentFix;
import com.dormelin.weeye.utils.MsgRedDotHelper;
import com.dormelin.weeye.view.EditableCallback;
import com.dormelin.weeye.view.adapter.ViewPagerAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Package: com.dormelin.weeye.view.fragment
 * Description: 消息广场（包含告警、分享、系统）
 */
public class NewMsgSquareFragment extends NewBaseFragment {
    /**
     * Bound from the inflated layout by the generated binding class; all seven views are required
     * there and are set back to null on unbind.
     */
    @BindView(R.id.layout_announcement)
    View announcementLayout;
    @BindView(R.id.tv_announcement)
    TextView announcementTv;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;//指示器
    @BindView(R.id.view_pager)
    ViewPager2 viewPager2;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.iv_edit)
    View editV;
    @BindView(R.id.tv_complete)
    View completeV;
    /**
     * Title string ids, one per tab, added in the same order as the pages in fragmentList so index
     * i labels page i.
     */
    private List<Integer> titleResList;
    private List<Fragment> fragmentList;
    /**
     * Position of the selected page, kept by onPageSelected; updateEditBtn and showHideEdit use it
     * to index fragmentList.
     */
    private int curIndex = 0;
    /**
     * True while the current page shows its edit UI; it switches the title text and turns off
     * swiping.
     */
    private boolean isInEdit = false;
    private Disposable autoSelectTab;
    private Disposable editListener;
    /**
     * Indices of pages whose IListEdit callback last reported true; the edit button is offered
     * only when curIndex is in this set.
     */
    private HashSet<Integer> editableSet;
    /**
     * Last banner visibility set by showAnnouncement or hiddenAnnouncement, reapplied each time
     * the fragment becomes visible.
     */
    private boolean isAnnouncementShow;
    /**
     * The one-minute banner timer; setTimeInterval disposes the old one before storing a new one.
     */
    private Disposable anDisposable;
    /**
     * Sticky bus subscription that restarts the banner timer for each posted Announcement.
     */
    private Disposable mqttObservable;

    public static NewMsgSquareFragment newInstance() {
        return new NewMsgSquareFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_new_msg_square;
    }

    @Override
    protected void initData() {
        titleResList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        editableSet = new HashSet<>(8);
        // With no activity the list stays empty, so addFragment falls through to creating fresh
        // instances.
        List<Fragment> childFragmentList = Collections.emptyList();
        if (activity != null) {
            // Pages already held by the activity's fragment manager are reused rather than created
            // a second time.
            childFragmentList = activity.getSupportFragmentManager().getFragments();
        }
        // The order of adds fixes the tab positions: alarm 0, share 1, system 2; the SelectTab
        // handler relies on index 2 being the system page.
        titleResList.add(R.string.msg_alarm);
        addFragment(MainMsgAlarmFragment_1.class, childFragmentList);
        titleResList.add(R.string.msg_share);
        addFragment(MainMsgShareFragment_1.class, childFragmentList);
        titleResList.add(R.string.msg_system);
        addFragment(MainMsgSystemFragment_1.class, childFragmentList);
        // The customer-service tab is appended only when cloud config supports it, giving four
        // pages instead of three.
        if (ConfigUtils.getInstance().isSupportCustomerService(getActivity())) {
            titleResList.add(R.string.msg_customer);
            addFragment(MainMsgCustomerServiceFragment_1.class, childFragmentList);
        }
    }

    /**
     * Looks for an instance whose runtime class equals fragmentClass exactly (subclasses do not
     * match), taking the first hit. Otherwise it calls the class's public static no-argument
     * newInstance through reflection. When reflection fails, the stack trace is printed and no
     * page is added.
     */
    private void addFragment(Class<?> fragmentClass, List<Fragment> fragmentList) {
        Fragment fragment = null;
        for (Fragment f : fragmentList) {
            if (f.getClass() == fragmentClass) {
                fragment = f;
                break;
            }
        }
        // 找不到实例时自定义创建
        if (fragment == null) {
            try {
                Method newInstance = fragmentClass.getMethod("newInstance");
                // The receiver is null because newInstance is static.
                fragment = (Fragment) newInstance.invoke(null);
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        if (fragment != null) {
            this.fragmentList.add(fragment);
        }
    }

    @Override
    protected void initView() {
        FenrofenFragmentFix.handleFullScreenFragmentInViewPager(getView());
        // Runs after initData, since initEdit and initTabLayout both iterate the lists built
        // there.
        initEdit();
        initTabLayout(curIndex);
        updateTitle();
        updateViewPagerScroll();
        // The subscription is sticky, so a SelectTab posted before this view existed is still
        // applied now.
        enableTabAutoSelect(true);

        initAnnouncement();
    }

    private void initAnnouncement() {
        FenrofenUser.getInstance().getCurrentAnnouncement(new IBaseModelCallback<Announcement>() {
            @Override
            public void onSuccess(Announcement model) {
                // The callback can arrive after the view is gone, and the bound banner views would
                // then be unusable.
                if (model == null || getView() == null) return;
                int appProtocolVersion = model.getAppProtocolVersion();
                // Protocol version above 1 hides the banner; lower versions go on to the time
                // check.
                if (appProtocolVersion > 1) {
                    hiddenAnnouncement();
                } else {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Both bounds are strict: the banner shows only for start < now < end, so at
                    // exactly start or end it is hidden.
                    if (currentTimeMillis < model.getEnd() && currentTimeMillis > model.getStart()) {
                        showAnnouncement();
                        setTimeInterval(model);
                        // The stored flag is keyed by announcement id, so the dialog opens by
                        // itself once per announcement; tapping the banner reopens it with the
                        // second argument false.
                        if (!PreferenceUtils.getInstance().getShowAnnouncementDialog(model.getAnnouncementId())) {
                            CommonUtils.showAnnouncementDialog(getActivity(), true, model.getAnnouncementContent());
                            PreferenceUtils.getInstance().setShowAnnouncementDialog(model.getAnnouncementId(), true);
                        }
                        announcementLayout.setOnClickListener(view ->
                                CommonUtils.showAnnouncementDialog(getActivity(), false, model.getAnnouncementContent()));
                    } else {
                        hiddenAnnouncement();
                    }
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
            }
        });
        // Announcements from the bus only restart the timer; they skip the protocol check and the
        // one-time dialog.
        mqttObservable = RxBus.getInstance().toObservableSticky(Announcement.class).subscribe(announcement -> {
            setTimeInterval(announcement);
        });
    }

    /**
     * Replaces any running timer with one that ticks at once and then every minute, showing the
     * banner and its text while inside the window. Once a tick falls outside the window, the
     * banner is hidden and the timer disposes itself until another announcement arrives. For
     * example, with end = start + 30 min and a call at start + 29.5 min, the first tick shows it
     * and the tick at start + 30.5 min hides it and stops.
     */
    private void setTimeInterval(Announcement announcement) {
        if (anDisposable != null) {
            anDisposable.dispose();
        }
        anDisposable = Observable.interval(0, 1, TimeUnit.MINUTES).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis < announcement.getEnd() && currentTimeMillis > announcement.getStart()) {
                showAnnouncement();
                announcementTv.setText(announcement.getAnnouncementContent());
            } else {
                hiddenAnnouncement();
                anDisposable.dispose();
            }
        });
    }

    private void hiddenAnnouncement() {
        announcementLayout.setVisibility(View.GONE);
        isAnnouncementShow = false;
    }

    private void showAnnouncement() {
        announcementLayout.setVisibility(View.VISIBLE);
        isAnnouncementShow = true;
    }

    /**
     * true subscribes; false disposes and clears the field, so repeated false calls do nothing.
     */
    private void enableTabAutoSelect(boolean yes) {
        if (yes) {
            autoSelectTab = RxBus.getInstance().toObservableSticky(RxEvent.SelectTab.class).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<RxEvent.SelectTab>() {
                        @Override
                        public void accept(RxEvent.SelectTab tab) throws Exception {
                            // Indices outside the page list are ignored, e.g. index 3 when the
                            // customer-service tab is absent.
                            if (tab.index < fragmentList.size()) {
                                viewPager2.setCurrentItem(tab.index);
                                // Selecting the system page also posts a request to refresh system
                                // messages.
                                if (tab.index == 2) {
                                    RxBus.getInstance().post(new RxEvent.RefreshSystemMsg());
                                }
                            }
                        }
                    });
        } else {
            if (autoSelectTab != null) {
                autoSelectTab.dispose();
                autoSelectTab = null;
            }
        }
    }

    private void updateViewPagerScroll() {
        // Swiping is disabled while editing; tab clicks leave edit mode first, so the page never
        // changes under an open edit UI.
        viewPager2.setUserInputEnabled(!isInEdit);
    }

    /**
     * Non-sticky, so only EditState events posted after this call arrive, and events with isShow
     * true are ignored. An isShow false event clears edit mode here without calling the child's
     * showHideEditUI, unlike showHideEdit.
     */
    private void listenEditShow() {
        editListener = RxBus.getInstance().toObservable(RxEvent.EditState.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxEvent.EditState>() {
                    @Override
                    public void accept(RxEvent.EditState state) throws Exception {
                        if (!state.isShow) {
                            isInEdit = false;
                            updateEditBtn();
                            updateTitle();
                            updateViewPagerScroll();
                        }
                    }
                });
    }

    private void initEdit() {
        editV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHideEdit(true);
            }
        });
        completeV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHideEdit(false);
            }
        });
        for (int i = 0, len = fragmentList.size(); i < len; i++) {
            Fragment fragment = fragmentList.get(i);
            if (fragment instanceof IListEdit) {
                // Captures the page index so each callback updates only its own entry in
                // editableSet; pages that are not IListEdit get no callback.
                int tag = i;
                ((IListEdit) fragment).setEditableCallback(new EditableCallback() {
                    @Override
                    public void callback(boolean isEditable) {
                        if (isEditable) {
                            editableSet.add(tag);
                        } else {
                            editableSet.remove(tag);
                        }
                        // Called even when the reporting page is not current, because
                        // updateEditBtn only reads the entry for curIndex.
                        updateEditBtn();
                    }
                });
            }
        }
        listenEditShow();
    }

    private void initTabLayout(int initIndex) {
        // Colors are resolved once and captured by the adapter for every title view it builds.
        int txtSelectedColor = ResourcesCompat.getColor(getResources(), R.color.font_dark, null);
        int mainColor = ResourcesCompat.getColor(getResources(), R.color.color_main, null);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleResList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorFontPagerTitleView commonPagerTitleView = new ColorFontPagerTitleView(context);
                commonPagerTitleView.setNormalColor(Color.parseColor("#666666"));
                commonPagerTitleView.setSelectedColor(txtSelectedColor);
                commonPagerTitleView.setNormalSpSize(16);
                commonPagerTitleView.setSelectedSpSize(16);
                // The int passed here is a string resource id from titleResList.
                commonPagerTitleView.setText(titleResList.get(index));
                commonPagerTitleView.setSelectedTxtBold(true);
                commonPagerTitleView.setPaddingRelative(UIUtil.dip2px(context, 16), 0, UIUtil.dip2px(context, 16), 0);
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Edit mode must end before the page changes, because showHideEdit acts on
                        // the page at curIndex, which onPageSelected will move.
                        showHideEdit(false);
                        viewPager2.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(mainColor);
                indicator.setRoundRadius(DisplayUtil.dip2px(context, 1.5f));
                indicator.setLineWidth(DisplayUtil.dip2px(context, 16));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // The indicator is driven by forwarding all three pager callbacks to it.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                // curIndex is updated before updateEditBtn so the buttons reflect the newly
                // selected page.
                curIndex = position;
                updateEditBtn();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // A limit of 5 covers at most four pages, so every page stays created next to the current
        // one.
        viewPager2.setOffscreenPageLimit(5);
        ViewPagerAdapter mAdapter = new ViewPagerAdapter(getActivity(), fragmentList);
        viewPager2.setAdapter(mAdapter);
        // initIndex is curIndex, which is 0 on first build.
        viewPager2.setCurrentItem(initIndex);
    }

    /**
     * Three outcomes: an editable current page in edit mode shows complete; an editable page
     * outside edit mode shows edit; any other case hides both. It needs curIndex to be a valid
     * index into fragmentList.
     */
    private void updateEditBtn() {
        boolean show = false;
        if (fragmentList.get(curIndex) instanceof IListEdit) {
            if (editableSet.contains(curIndex)) {
                if (isInEdit) {
                    completeV.setVisibility(View.VISIBLE);
                    editV.setVisibility(View.GONE);
                } else {
                    completeV.setVisibility(View.GONE);
                    editV.setVisibility(View.VISIBLE);
                }
                show = true;
            }
        }
        if (!show) {
            completeV.setVisibility(View.GONE);
            editV.setVisibility(View.GONE);
            // A page that is no longer editable ends edit mode, as its complete button is gone.
            if (isInEdit) {
                showHideEdit(false);
            }
        }
    }

    private void updateTitle() {
        if (isInEdit) {
            titleTv.setText(R.string.com_edit);
        } else {
            titleTv.setText(R.string.msg_tab_title);
        }
    }

    /**
     * Acts only on an IListEdit page and only when yes differs from isInEdit, so repeated calls
     * with the same value do nothing. Leaving edit mode also clears the page's selection before
     * the state flips. Entering edit on a page not in editableSet flips isInEdit to true;
     * updateEditBtn then finds no button to show and calls showHideEdit(false), which hides the
     * child's edit UI and flips it back.
     */
    private void showHideEdit(boolean yes) {
        Fragment fragment = fragmentList.get(curIndex);
        if (fragment instanceof IListEdit) {
            if (yes != isInEdit) {
                IListEdit listEdit = (IListEdit) fragment;
                listEdit.showHideEditUI(yes);
                if (isInEdit) {
                    listEdit.selectOrUnselectAll(false, false);
                }
                isInEdit = !isInEdit;
                updateEditBtn();
                updateTitle();
                updateViewPagerScroll();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible with a live activity, the red-dot state is requested
        // again and the stored banner visibility is reapplied.
        if (isVisibleToUser && getActivity() != null && !getActivity().isDestroyed()) {
            Logger.i("tag", "--->getMessageHas--setUserVisibleHint");
            MsgRedDotHelper.getMsgRedDot();

            if (isAnnouncementShow) {
                showAnnouncement();
            } else {
                hiddenAnnouncement();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Everything is disposed before super.onDestroyView so that no timer or bus callback
        // touches this view afterwards.
        if (anDisposable != null) {
            anDisposable.dispose();
        }
        if (mqttObservable != null) {
            mqttObservable.dispose();
        }
        enableTabAutoSelect(false);
        if (editListener != null) {
            editListener.dispose();
        }
        super.onDestroyView();
    }
}
