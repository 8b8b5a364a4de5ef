/*
 * Builds the messages tab: a card menu with one row per message category, each opening the message
 * activity at its own page index, plus red dots driven by listeners registered with
 * MsgRedDotHelper. It also fetches the current announcement and shows its banner only while the
 * current time lies strictly inside the announcement's start/end window. A dialog pops up once per
 * announcement id, and a one-minute timer re-checks the window. Listeners and the timer set up
 * here are released in onDestroyView.
 */
package com.dormelin.weeye.view.custom;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.fenrofen.base.base.NewBaseFragment;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.base.view.MineCardMenuCreator;
import com.fenrofen.cloudconfig.ConfigUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.Announcement;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.dormelin.weeye.R;
import com.dormelin.weeye.utils.FenrofenFragmentFix;
import com.dormelin.weeye.utils.MsgRedDotHelper;
import com.dormelin.weeye.view.activity.message.CommonMsgWrapperActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class MainMsgNoDetailFragment extends NewBaseFragment {

    @BindView(R.id.layout_announcement)
    View announcementLayout;
    @BindView(R.id.tv_announcement)
    TextView announcementTv;

    private View alarmRedDot;
    private View shareRedDot;
    private View systemRedDot;

    private View customerServiceRedDot;

    /**
     * Registered in initMsgRedDot and removed in onDestroyView.
     */
    private MsgRedDotHelper.RedDotListener redDotListener;

    /**
     * Drawer-button listener from initTitle; stays null when drawer navigation is off.
     */
    private MsgRedDotHelper.RedDotListener drawerRedDotListener;

    public static MainMsgNoDetailFragment newInstance() {
        return new MainMsgNoDetailFragment();
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_no_detail_main_msg;
    }
    @Override
    protected void initData() {
        initAnnouncement();
    }

    @Override
    protected void initView() {
        FenrofenFragmentFix.handleFullScreenFragmentInViewPager(getView());
        initTitle();
        initMsgItem();
        // Must follow initMsgItem, because this listener writes to alarmRedDot and shareRedDot,
        // which initMsgItem looks up.
        initMsgRedDot();
    }

    private void initMsgRedDot() {
        MsgRedDotHelper.addListener(redDotListener = new MsgRedDotHelper.RedDotListener() {
            @Override
            public void onNewRedDotReceived(MsgRedDotHelper.MsgRedDot redDot) {
                // Only the alarm and share dots react here; the share dot shows when either share
                // flag is set.
                alarmRedDot.setVisibility(redDot.hasAlert ? View.VISIBLE : View.GONE);
                shareRedDot.setVisibility(redDot.hasShare || redDot.hasHomeShare ?
                        View.VISIBLE : View.GONE);
            }
        });
    }

    private void initMsgItem() {
        // Ids are made at runtime so the rows built by the menu creator can be found afterwards;
        // customerServiceItemId stays 0 to mark that no customer-service row exists.
        int alarmItemId = View.generateViewId();
        int shareItemId = View.generateViewId();
        int systemItemId = View.generateViewId();
        int customerServiceItemId = 0;
        MineCardMenuCreator.Group group = new MineCardMenuCreator.Group()
                .addItem(alarmItemId, R.drawable.ic_label_msg_alarm_messages,
                        R.string.msg_alarm_messages, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //告警信息
                        toMsgActivity(0);
                    }
                })
                .addItem(shareItemId, R.drawable.ic_label_msg_share_messages,
                        R.string.msg_share_messages, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //分享信息
                        toMsgActivity(1);
                    }
                })
                .addItem(systemItemId, R.drawable.ic_label_msg_system_message,
                        R.string.msg_system_message, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //系统消息
                        toMsgActivity(2);
                    }
                });
        // The customer-service row is appended only when the cloud config enables it.
        if (ConfigUtils.getInstance().isSupportCustomerService(getActivity())) {
            customerServiceItemId = View.generateViewId();
            group = group.addItem(customerServiceItemId, R.drawable.ic_label_msg_customer_msg,
                    R.string.com_customer_msg, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //客服消息
                            toMsgActivity(3);
                        }
                    });
        }
        // The rows must be attached under ll_msg_ui before the lookups below, which find them by
        // the generated ids.
        new MineCardMenuCreator.Builder().setLayoutRes(R.layout.layout_msg_card, R.layout.layout_msg_card_item)
                .addGroup(group).build().createAndAttachTo((ViewGroup) getView().findViewById(R.id.ll_msg_ui));

        // Each row carries its own v_red_dot child, so the lookup is scoped to the row.
        alarmRedDot = getView().findViewById(alarmItemId).findViewById(R.id.v_red_dot);
        shareRedDot = getView().findViewById(shareItemId).findViewById(R.id.v_red_dot);
        systemRedDot = getView().findViewById(systemItemId).findViewById(R.id.v_red_dot);
        // Zero means the row was never added, so there is nothing to look up.
        if (customerServiceItemId != 0) {
            customerServiceRedDot = getView().findViewById(customerServiceItemId).findViewById(R.id.v_red_dot);
        }
    }

    private void initTitle() {
        TextView tvTitle = getView().findViewById(R.id.tv_title);
        tvTitle.setText(R.string.msg_tab_title);
        if (CustomUiManager.isDrawerNavigation()) {
            View btnDrawer = getView().findViewById(R.id.btn_drawer);
            btnDrawer.setVisibility(View.VISIBLE);
            // The drawer dot shows for any of the three flags; INVISIBLE keeps the button's space
            // unchanged.
            MsgRedDotHelper.addListener(drawerRedDotListener = new MsgRedDotHelper.RedDotListener() {
                @Override
                public void onNewRedDotReceived(MsgRedDotHelper.MsgRedDot redDot) {
                    boolean isVisible = redDot.hasAlert || redDot.hasHomeShare || redDot.hasShare;
                    btnDrawer.findViewById(R.id.v_red_dot).setVisibility(
                            isVisible ? View.VISIBLE : View.INVISIBLE);
                }
            });
        }
    }

    private void initAnnouncement() {
        FenrofenUser.getInstance().getCurrentAnnouncement(new IBaseModelCallback<Announcement>() {
            @Override
            public void onSuccess(Announcement announcement) {
                // A null announcement leaves the banner in whatever state the layout gives it.
                if (announcement == null) return;
                int current_version = 1;
                long currentTime = System.currentTimeMillis();
                // Hides announcements that require a protocol version above 1; for example, a
                // version of 2 gives 1 < 2, so the banner is hidden.
                if (current_version < announcement.getAppProtocolVersion()) {
                    hiddenAnnouncement();
                } else if (currentTime >= announcement.getEnd() || currentTime <= announcement.getStart()) {
                    hiddenAnnouncement();
                } else {
                    showAnnouncement();
                    setTimeInterval(announcement);

                    // The flag is stored per announcement id, so the automatic dialog (second
                    // argument true) appears once per id; later taps on the banner open it with
                    // false.
                    if (!PreferenceUtils.getInstance().getShowAnnouncementDialog(announcement.getAnnouncementId())) {
                        CommonUtils.showAnnouncementDialog(getActivity(), true, announcement.getAnnouncementContent());
                        PreferenceUtils.getInstance().setShowAnnouncementDialog(announcement.getAnnouncementId(), true);
                    }
                    announcementLayout.setOnClickListener(v ->
                            CommonUtils.showAnnouncementDialog(getActivity(), false, announcement.getAnnouncementContent()));
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    private void hiddenAnnouncement() {
        announcementLayout.setVisibility(View.GONE);
    }

    private void showAnnouncement() {
        announcementLayout.setVisibility(View.VISIBLE);
    }

    private Disposable anDisposable;

    private void setTimeInterval(Announcement announcement) {
        // The first tick fires immediately, which also sets the banner text; later ticks come
        // every minute on the main thread.
        anDisposable = Observable.interval(0, 1, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime >= announcement.getEnd() || currentTime <= announcement.getStart()) {
                        hiddenAnnouncement();
                        // Once the window has passed, the timer stops itself; clearing the field
                        // lets onDestroyView skip disposal.
                        anDisposable.dispose();
                        anDisposable = null;
                    } else {
                        showAnnouncement();
                        announcementTv.setText(announcement.getAnnouncementContent());
                    }
                });
    }

    private void toMsgActivity(int page) {
        Bundle bundle = new Bundle();
        // The page index follows the row order: 0 alarm, 1 share, 2 system, 3 customer service.
        bundle.putInt("bundle_key_page", page);
        startActivity(CommonMsgWrapperActivity.class, bundle);
    }

    @Override
    public void onDestroyView() {
        MsgRedDotHelper.removeListener(redDotListener);
        // The drawer listener exists only when drawer navigation was on in initTitle.
        if (drawerRedDotListener != null) {
            MsgRedDotHelper.removeListener(drawerRedDotListener);
            drawerRedDotListener = null;
        }
        super.onDestroyView();
        // Stops the minute timer so it no longer updates the banner views once the view is gone.
        if (anDisposable != null) {
            anDisposable.dispose();
            anDisposable = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The refresh runs only when the tab becomes visible and its activity is still alive.
        if (isVisibleToUser && getActivity() != null && !getActivity().isDestroyed()) {
            MsgRedDotHelper.getMsgRedDot();
        }
    }
}
