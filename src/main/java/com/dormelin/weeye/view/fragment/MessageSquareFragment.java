/*
 * Hosts a message screen with a row of top tabs: alarm, share, system, and a customer service tab
 * only when the cloud config supports it. Each tab owns a child fragment that is shown while the
 * others are hidden. initView builds the tab buttons, their fragments and their red-dot views into
 * index-aligned lists, lays the buttons out as a horizontal chain and selects the first tab.
 * Clicks and RxBus SelectTab events both go through NavigationClickHandler to switchFragment. An
 * announcement banner is shown while the current time lies inside the announcement window and is
 * rechecked each minute, and the fragment's own visibility hint is forwarded to the current child.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.cloudconfig.ConfigUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.Announcement;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;
import com.dormelin.weeye.utils.FenrofenFragmentFix;
import com.dormelin.weeye.utils.MsgRedDotHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MessageSquareFragment extends BaseFragment {
    @BindView(R.id.layout_announcement)
    View announcementLayout;
    @BindView(R.id.tv_announcement)
    TextView announcementTv;
    Unbinder unbinder;

    //是否处于编辑状态，若处于编辑状态，需要先取消编辑状态，再做其他逻辑操作
    private boolean isOnEditState = false;
    //在编辑状态下切换了页面，则需要把之前的页面取消编辑状态
    private int tagOnEditState = 0;
    /**
     * Shows either the screen title or the edit label, switched by showHideEditUI.
     */
    private TextView titleTv;
    private Disposable disposable;
    /**
     * Restarts the announcement timer whenever an Announcement arrives on RxBus; it is disposed in
     * onDestroyView.
     */
    private Disposable mqttObservable;
    /**
     * Kept so that onDestroyView can remove this same listener instance from MsgRedDotHelper.
     */
    private MsgRedDotHelper.RedDotListener setRedDot;
    /**
     * fragmentList and fragmentTagList are index-aligned: entry i holds the child fragment for the
     * tab whose view tag is i, and that fragment's tag in the child fragment manager.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> fragmentTagList = new ArrayList<>();
    /**
     * Keyed by tab view ID, giving each tab's red-dot view.
     */
    private final SparseArray<View> navigationViewRedDotMap = new SparseArray<>();
    /**
     * Tab buttons in creation order, so a SelectTab index addresses the same position as
     * fragmentList.
     */
    private final List<View> navigationViewList = new ArrayList<>();
    /**
     * Set when onPause hid a visible fragment, so onResume knows to restore visibility.
     * isShowToUser mirrors the last visibility hint and is cleared during a pause.
     */
    private boolean isShowToUserPause = false;
    private boolean isShowToUser = false;

    /**
     * Index of the tab last switched to; syncLife forwards the visibility hint to this child.
     */
    private int curPosition = 0;

    public static MessageSquareFragment newInstance() {
        MessageSquareFragment fragment = new MessageSquareFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_square_message_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        FenrofenFragmentFix.handleFullScreenFragmentInViewPager(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);

        FenrofenUser.getInstance().getCurrentAnnouncement(new IBaseModelCallback<Announcement>() {
            @Override
            public void onSuccess(Announcement info) {
                // announcementLayout is null after unbind, so a callback that arrives after the
                // view is gone does nothing.
                if (info == null || announcementLayout == null) return;
                // Announcements with a protocol version above 1 are hidden. For example, version 2
                // hides the banner even inside its window.
                if (1 < info.getAppProtocolVersion()) {
                    hiddenAnnouncement();
                    return;
                }
                long currentTimeMillis = System.currentTimeMillis();
                // Both window bounds are exclusive, so the banner shows only when start < now <
                // end; the minute timer repeats the same test.
                if (currentTimeMillis < info.getEnd()
                        && currentTimeMillis > info.getStart()) {
                    showAnnouncement();
                    setTimeInterval(info);
                    // The dialog pops up by itself only once per announcement ID because the
                    // stored flag suppresses it afterwards. Tapping the banner still reopens it.
                    if (!PreferenceUtils.getInstance().getShowAnnouncementDialog(info.getAnnouncementId())) {
                        CommonUtils.showAnnouncementDialog(getActivity(), true, info.getAnnouncementContent());
                        PreferenceUtils.getInstance().setShowAnnouncementDialog(info.getAnnouncementId(), true);
                    }
                    announcementLayout.setOnClickListener(v ->
                            CommonUtils.showAnnouncementDialog(getActivity(), false, info.getAnnouncementContent())
                    );

                } else {
                    hiddenAnnouncement();
                }

            }

            // On failure the banner's visibility is left unchanged.
            @Override
            public void onFailed(int status, String msg) {

            }


        });
        // Each Announcement event restarts the minute timer with that event's window and replaces
        // any earlier timer.
        mqttObservable = RxBus.getInstance().toObservableSticky(Announcement.class).subscribe(this::setTimeInterval);
        enableTabAutoSelect(true);
    }

    /**
     * Live only between onViewCreated and onDestroyView.
     */
    private Disposable autoSelectTab;

    private void enableTabAutoSelect(boolean b) {
        if (b) {
            // Indexes follow navigationViewList order: 0 alarm, 1 share, 2 system, 3 customer
            // service. An index at or past the list size is ignored, so index 3 does nothing when
            // there is no customer service tab.
            autoSelectTab = RxBus.getInstance().toObservableSticky(RxEvent.SelectTab.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<RxEvent.SelectTab>() {
                        @Override
                        public void accept(RxEvent.SelectTab selectTab) throws Exception {
                            if (selectTab.index < navigationViewList.size()) {
                                navigationClickHandler.select(navigationViewList.get(selectTab.index));
                                // After the tab is selected, index 2 posts a system message
                                // refresh. Index 1 requests the red-dot state when the activity is
                                // alive, and index 3 forwards the event's extra as a sticky
                                // ShowFeedbackMsg.
                                if (selectTab.index == 2) {
                                    RxBus.getInstance().post(new RxEvent.RefreshSystemMsg());
                                } else {
                                    if (selectTab.index == 1) {
                                        if (getActivity() != null && !getActivity().isDestroyed()) {
                                            MsgRedDotHelper.getMsgRedDot();
                                        }
                                    } else if (selectTab.index == 3) {
                                        RxBus.getInstance().postSticky(new RxEvent.ShowFeedbackMsg(selectTab.extra));
                                    }
                                }
                            }
                        }
                    });
        } else {
            // Disabling disposes the subscription and nulls it, so a second disable does nothing.
            if (autoSelectTab != null) {
                autoSelectTab.dispose();
                autoSelectTab = null;
            }
        }
    }

    private NavigationClickHandler navigationClickHandler;

    private void initView(View view) {
        //标题区域
        initTitle(view);

        // Selecting a tab marks its view selected and switches to the fragment at the view's
        // integer tag. It then cancels any edit mode started on the previous tab.
        navigationClickHandler = new NavigationClickHandler(new NavigationClickHandler.OnSelectedListener() {
            @Override
            public void onSelected(View view) {
                view.setSelected(true);
                Object tag = view.getTag();
                if (tag != null && tag instanceof Integer) {
                    int pos = (int) tag;
                    switchFragment(pos, fragmentList, fragmentTagList);
                    checkEditState();
                }
            }

            @Override
            public void onUnselected(View view) {
                view.setSelected(false);
            }
        });
        ConstraintLayout constraintLayout = view.findViewById(R.id.constraint_top_navigation_bar);
        boolean hasCsServices;
        LayoutInflater layoutInflater = getLayoutInflater();
        // The lists are cleared first because onViewCreated runs again for each recreated view,
        // and initNavigationBtn appends to them.
        fragmentList.clear();
        fragmentTagList.clear();
        navigationViewList.clear();
        navigationViewRedDotMap.clear();
        // Buttons are created in a fixed order, so their tags, fragment positions and
        // navigationViewList positions all match: alarm 0, share 1, system 2, customer service 3.
        View btnAlarm = initNavigationBtn(constraintLayout, layoutInflater, navigationClickHandler, R.id.navigation_alarm_msg);
        navigationViewList.add(btnAlarm);
        View btnShare = initNavigationBtn(constraintLayout, layoutInflater, navigationClickHandler, R.id.navigation_share_msg);
        navigationViewList.add(btnShare);
        View btnSystem = initNavigationBtn(constraintLayout, layoutInflater, navigationClickHandler, R.id.navigation_system_msg);
        navigationViewList.add(btnSystem);
        //客服
        hasCsServices = ConfigUtils.getInstance().isSupportCustomerService(getActivity());
        if (hasCsServices) {
            View btnCustomerService = initNavigationBtn(constraintLayout, layoutInflater, navigationClickHandler, R.id.navigation_customer_service_msg);
            navigationViewList.add(btnCustomerService);
        }

        // The ID array must list exactly the buttons added above, in the same order, for the chain
        // to include them.
        int[] idList;
        if (hasCsServices) {
            idList = new int[]{R.id.navigation_alarm_msg, R.id.navigation_share_msg, R.id.navigation_system_msg, R.id.navigation_customer_service_msg};
        } else {
            idList = new int[]{R.id.navigation_alarm_msg, R.id.navigation_share_msg, R.id.navigation_system_msg};
        }
        //多按钮
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);
        // This value is passed as the chain style, for which ConstraintSet uses 0 for spread, 1
        // for spread inside and 2 for packed. UI type 4 gets 2, types 2 and 3 get 1, and every
        // other type gets 0.
        int chainBias = 0;
        if (CustomUiManager.getUIType() == 4) {
            chainBias = 2;
        } else if (CustomUiManager.getUIType() == 2 || CustomUiManager.getUIType() == 3) {
            chainBias = 1;
        }
        // The chain runs from the parent's start to its end and reverses under a right-to-left
        // layout. Null weights leave the buttons unweighted.
        constraintSet.createHorizontalChainRtl(ConstraintSet.PARENT_ID, ConstraintSet.START, ConstraintSet.PARENT_ID,
                ConstraintSet.END, idList, null, chainBias
        );
        constraintSet.applyTo(constraintLayout);
        // Selecting index 0 at startup shows the alarm fragment. Because the handler is new,
        // curSelected is null and no unselect is fired.
        navigationClickHandler.select(navigationViewList.get(0));
        MsgRedDotHelper.addListener(setRedDot = dot -> setRedDot(dot));
    }

    private void initTitle(View view) {
        TextView tvTitle = view.findViewById(R.id.tv_title);
        titleTv = tvTitle;
        titleTv.setText(R.string.msg_tab_title);
        listenEditShow();
    }

    /**
     * Runs on every tab switch. Only while edit mode is on does it restore the title and post
     * EditCancel with the tag from the last EditState, so the page that entered edit mode leaves
     * it.
     */
    private void checkEditState() {
        if (isOnEditState) {
            isOnEditState = false;
            //恢复到标题
            showHideEditUI(false);
            //通知之前页面取消编辑状态
            RxBus.getInstance().post(new RxEvent.EditCancel(tagOnEditState));
        }
    }

    /**
     * Disposing first keeps a single subscription even when the view is built again. Events are
     * observed on the main thread because the handler changes titleTv.
     */
    private void listenEditShow() {
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = RxBus.getInstance()
                .toObservable(RxEvent.EditState.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxEvent.EditState>() {
                    @Override
                    public void accept(RxEvent.EditState s) throws Exception {

                        showHideEditUI(s.isShow);
                        isOnEditState = s.isShow;
                        tagOnEditState = s.tag;
                    }
                });
    }

    /**
     * The edit-state subscription is created in onViewCreated and disposed here; a recreated view
     * disposes the previous one before subscribing again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        disposable.dispose();
    }

    /**
     * Inflates one tab button into rootLayout and registers its red dot. It sets the button's text
     * under UI type 3 or its icon otherwise, and creates or reuses the tab's child fragment. The
     * view tag becomes the fragment's index, so the third call tags its button 2. Any ID other
     * than the four tab IDs throws IllegalArgumentException.
     */
    private View initNavigationBtn(ConstraintLayout rootLayout, LayoutInflater inflater, NavigationClickHandler listener, int viewId) {
        View view = inflater.inflate(R.layout.layout_msg_top_navigation, rootLayout, false);
        view.setId(viewId);
        rootLayout.addView(view);

        view.setOnClickListener(listener);
        View viewRedDot = view.findViewById(R.id.v_red_dot);
        navigationViewRedDotMap.put(viewId, viewRedDot);

        Context context = view.getContext();
        if (CustomUiManager.getUIType() == 3) {
            int textId;
            if (viewId == R.id.navigation_alarm_msg) {
                textId = R.string.msg_alarm_messages;
            } else if (viewId == R.id.navigation_share_msg) {
                textId = R.string.msg_share_messages;
            } else if (viewId == R.id.navigation_system_msg) {
                textId = R.string.msg_system_message;
            } else if (viewId == R.id.navigation_customer_service_msg) {
                textId = R.string.com_customer_msg;
            } else {
                throw new IllegalArgumentException("id 不对");
            }
            TextView tv = view.findViewById(R.id.tv);
            tv.setText(textId);
        } else {
            Drawable drawable;
            if (viewId == R.id.navigation_alarm_msg) {
                drawable = ActivityCompat.getDrawable(context, R.drawable.sel_msg_top_navigation_0);
            } else if (viewId == R.id.navigation_share_msg) {
                drawable = ActivityCompat.getDrawable(context, R.drawable.sel_msg_top_navigation_1);
            } else if (viewId == R.id.navigation_system_msg) {
                drawable = ActivityCompat.getDrawable(context, R.drawable.sel_msg_top_navigation_2);
            } else if (viewId == R.id.navigation_customer_service_msg) {
                drawable = ActivityCompat.getDrawable(context, R.drawable.sel_msg_top_navigation_3);
            } else {
                throw new IllegalArgumentException("id 不对");
            }
            ImageView iv = view.findViewById(R.id.iv);
            iv.setImageDrawable(drawable);
        }

        String tag = getFragmentTag(viewId);
        Fragment fragment = createFragment(viewId, tag);
        fragmentList.add(fragment);
        fragmentTagList.add(tag);
        view.setTag(fragmentList.size() - 1);
        return view;
    }

    /**
     * The tag is the view ID as a string, which stays the same when the view is rebuilt. This lets
     * createFragment find a fragment the child manager already holds.
     */
    private String getFragmentTag(int viewId) {
        return String.valueOf(viewId);
    }

    private Fragment createFragment(int viewId, String tag) {
        // Reusing an existing fragment avoids adding a second copy when the child manager has kept
        // or restored one under this tag.
        Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            return fragment;
        }
        if (viewId == R.id.navigation_alarm_msg) {
            fragment = MainMsgAlarmFragment.newInstance();
        } else if (viewId == R.id.navigation_share_msg) {
            fragment = MainMsgShareFragment.newInstance();
        } else if (viewId == R.id.navigation_system_msg) {
            fragment = MainMsgSystemFragment.newInstance();
        } else if (viewId == R.id.navigation_customer_service_msg) {
            fragment = MainMsgCustomerServiceFragment.newInstance();
        }

        return fragment;
    }

    /**
     * Builds one transaction over all fragments. The chosen one is shown if already added, or else
     * added to the container under its tag. Each other fragment that is added and visible is
     * hidden and told it is not visible to the user.
     */
    private void switchFragment(int checkedPosition, List<Fragment> fragments, List<String> tags) {

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        int fragmentSize = fragments.size();
        for (int i = 0; i < fragmentSize; i++) {
            Fragment fragment = fragments.get(i);
            if (i == checkedPosition) {
                boolean isAdd = false;
                if (fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    transaction.add(R.id.container, fragment, tags.get(i));
                    isAdd = true;
                }

                // A freshly added fragment gets no hint here. An already added one gets true only
                // while this fragment is itself visible to the user.
                if (!isAdd && isShowToUser) {
                    fragment.setUserVisibleHint(true);
                }

            } else {
                if (fragment.isAdded() && !fragment.isHidden()) {
                    transaction.hide(fragment);
                    fragment.setUserVisibleHint(false);
                }
            }
        }
        transaction.commit();
        // Updated after commit so that syncLife targets the newly chosen fragment.
        curPosition = checkedPosition;
    }

    public void showHideEditUI(boolean isShow) {
        if (isShow) {
            titleTv.setText(R.string.com_edit);
        } else {
            titleTv.setText(R.string.msg_tab_title);
        }
    }

    private Disposable anDisposable;

    /**
     * Rechecks the announcement window every minute, starting at once, and stops itself once
     * outside it. Each call disposes the previous timer before replacing anDisposable.
     */
    private void setTimeInterval(Announcement info) {
        if (anDisposable != null) {
            anDisposable.dispose();
        }
        // The interval fires at once and then every minute. For an announcement ending 90 seconds
        // from now, ticks at 0 and 60 seconds show it, and the tick at 120 seconds hides it and
        // disposes the timer.
        anDisposable = Observable.interval(0, 1, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(e -> {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (currentTimeMillis < info.getEnd()
                            && currentTimeMillis > info.getStart()) {
                        showAnnouncement();
                        // The banner text is set only here, not in the announcement callback.
                        announcementTv.setText(info.getAnnouncementContent());
                    } else {
                        hiddenAnnouncement();
                        anDisposable.dispose();
                    }

                });
    }

    @Override
    public void onDestroyView() {
        // Red-dot updates and tab auto-select are stopped before the view goes away. The timers
        // are then disposed and the views unbound, after which the bound fields are null.
        MsgRedDotHelper.removeListener(setRedDot);
        enableTabAutoSelect(false);
        super.onDestroyView();
        if (anDisposable != null) {
            anDisposable.dispose();
        }
        if (mqttObservable != null) {
            mqttObservable.dispose();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Records whether the banner was last shown, so setUserVisibleHint can apply it again.
     */
    private boolean isShow;

    private void hiddenAnnouncement() {
        if (announcementLayout != null) {
            announcementLayout.setVisibility(View.GONE);
        }
        isShow = false;
    }

    private void showAnnouncement() {
        if (announcementLayout != null) {
            announcementLayout.setVisibility(View.VISIBLE);
        }
        isShow = true;
    }

    /**
     * Pushes this fragment's visibility to the current child only. The size check covers calls
     * made before initView fills fragmentList, such as a hint arriving before the view exists.
     */
    private void syncLife() {
        if (fragmentList.size() > curPosition) {
            fragmentList.get(curPosition).setUserVisibleHint(isShowToUser);
        }
    }

    @Override
    public void onPause() {
        // Only a visible fragment records the pause, so onResume restores visibility only when the
        // fragment was visible before.
        if (isShowToUser) {
            isShowToUser = false;
            syncLife();
            isShowToUserPause = true;
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isShowToUserPause) {
            isShowToUserPause = false;
            isShowToUser = true;
            syncLife();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isShowToUser = isVisibleToUser;
        syncLife();

        // On becoming visible, the red-dot state is requested and the banner is reapplied from
        // isShow, provided the activity exists and is not destroyed.
        if (isVisibleToUser) {
            if (getActivity() != null && !getActivity().isDestroyed()) {
                Logger.i("tag", "--->getMessageHas--setUserVisibleHint");
                MsgRedDotHelper.getMsgRedDot();
                if (isShow) {
                    showAnnouncement();
                } else {
                    hiddenAnnouncement();
                }
            }
        }
    }

    /**
     * The alarm dot follows hasAlert, and the share dot shows when either hasShare or hasHomeShare
     * is set. The system and customer service dots are not changed here.
     */
    private void setRedDot(MsgRedDotHelper.MsgRedDot dot) {
        boolean alarm = dot.hasAlert;
        boolean share = dot.hasShare;
        boolean homeShare = dot.hasHomeShare;

        navigationViewRedDotMap.get(R.id.navigation_alarm_msg).setVisibility(alarm ? View.VISIBLE : View.GONE);
        navigationViewRedDotMap.get(R.id.navigation_share_msg).setVisibility(share || homeShare ? View.VISIBLE : View.GONE);
    }

    /**
     * The map holds this key only when initView created the customer service tab.
     */
    public void setCustomerMsgRedDot(boolean isShow) {
        View viewRedDot = navigationViewRedDotMap.get(R.id.navigation_customer_service_msg);
        viewRedDot.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Tracks the single selected tab view. Reselecting the current view does nothing; otherwise
     * the old view gets onUnselected before the new one gets onSelected.
     */
    private static class NavigationClickHandler implements View.OnClickListener {
        private final OnSelectedListener listener;
        private View curSelected = null;

        public NavigationClickHandler(OnSelectedListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            select(v);
        }

        /**
         * Also called directly at startup and for SelectTab events, which pass the same reselect
         * check as clicks.
         */
        private void select(View v) {
            if (curSelected != v) {
                if (curSelected != null) {
                    listener.onUnselected(curSelected);
                }
                listener.onSelected(v);
                curSelected = v;
            }
        }

        interface OnSelectedListener {
            void onSelected(View v);

            void onUnselected(View v);
        }
    }
}
