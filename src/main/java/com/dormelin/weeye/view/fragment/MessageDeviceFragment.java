/*
 * Shows one device's alarm messages for a chosen day as a paged, pull-to-refresh list, with a
 * horizontal day strip, filter chips, a call-tab switch and a multi-select edit mode for marking
 * messages read and deleting them. The fragment is the view side of a presenter contract. It
 * forwards user actions (date picks, filter-screen results, refresh and next-page requests,
 * deletes) to the injected MessageDevicePresenter. That presenter holds the message adapter, the
 * filter state and the selected calendar, and calls back into the view methods here to show
 * results. Edit mode is tracked by isEditStatus and is left through onResumeDelStatus, which
 * restores the refresh and load-more state saved on entry. For low-power devices it also reads
 * device parameters and may offer a one-step change that moves the alarm frequency one entry
 * forward and the SD recording duration one entry back in their setting lists.
 */
package com.dormelin.weeye.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.base.common.Constant;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.util.CommonDateUtils;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.base.view.FlowLayout;
import com.fenrofen.base.view.pickerview.builder.TimePickerBuilder;
import com.fenrofen.base.view.pickerview.view.TimePickerView;
import com.fenrofen.base.view.pullToRefresh.PullToRefreshBase;
import com.fenrofen.base.view.pullToRefresh.PullToRefreshRecyclerView;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.loadmore.SimpleLoadMoreView;
import com.fenrofen.base.view.widget.CustomDialog;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.VideoInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.DeviceMessageStatus;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.device.DaggerMessageDeviceComponent;
import com.dormelin.weeye.di.modules.device.MessageDeviceModule;
import com.dormelin.weeye.presenter.device.MessageDeviceContract;
import com.dormelin.weeye.presenter.device.MessageDevicePresenter;
import com.dormelin.weeye.view.AlarmMsgTypeSelectDialog;
import com.dormelin.weeye.view.activity.device.CloudShortVideoActivity;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.activity.message.ImagePagerActivity;
import com.dormelin.weeye.view.activity.message.MessageFilterActivity;
import com.dormelin.weeye.view.adapter.AlertMsgDateAdapter;
import com.dormelin.weeye.view.adapter.MessageDeviceAdapterNew;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * The list data lives in the presenter's MessageDeviceAdapterNew, which getListAdapter returns, so
 * the base class's paging helpers work on that same adapter. The fragment also serves as the
 * load-more listener and as the click listener for the bound title-bar and bottom-bar buttons.
 */
public class MessageDeviceFragment extends BaseRecyclerFragment<DeviceAlarmMessage> implements MessageDeviceContract.View, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Root view returned from onCreateView; the layout is chosen by CustomUiManager rather than
     * inflated directly here.
     */
    public View mFragmentView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.pull_to_refresh_view)
    public PullToRefreshRecyclerView mPullToRefreshListView;

    @BindView(R.id.ll_select_msg_type)
    View ll_select_msg_type;

    @BindView(R.id.tv_all_call)
    TextView allCallTv;

    @BindView(R.id.tv_missed_call)
    TextView missedCallTv;

    //callV包括indicatorAllCall与indicatorMissedCall
    @BindView(R.id.v_call)
    View callV;

    @BindView(R.id.v1)
    View indicatorAllCall;

    @BindView(R.id.v2)
    View indicatorMissedCall;

    @BindView(R.id.rv_day)
    RecyclerView dayRecyclerView;

    @BindView(R.id.date_title)
    TextView dateTitle;

    @BindView(R.id.tv_msg_type)
    TextView msgTypeTv;

    @BindView(R.id.fl_filter)
    FlowLayout flFilter;

    @BindView(R.id.btn_delete)
    TextView btn_delete;

    /**
     * Built by Dagger in onCreateView with a module that holds this fragment, so it exists before
     * onViewCreated calls initData and initView, both of which read it.
     */
    @Inject
    MessageDevicePresenter presenter;

    /**
     * Device used by the alarm-optimization flow; set in showAlarmDialog and read by the
     * capability checks and setting-list lookups, separately from presenter.getCameraInfo().
     */
    private CameraInfo cameraInfo;
    private AlarmMsgTypeSelectDialog dialog;

    private AlertMsgDateAdapter adapter;

    private Calendar currentCalendar;

    /**
     * Index of the last message opened for playback, or -1 for none; onResume notifies that row so
     * the read flag set in startPlay is redrawn after returning.
     */
    private int refreshPosition = -1;

    private String deviceId;

    /**
     * Set when the optimization flow submits a new alarm frequency or SD duration;
     * showOptimization shows the success dialog only if at least one is true, and
     * showSuccessDialog adds one line per true flag.
     */
    private boolean setFrequency;
    private boolean setDuration;

    /**
     * True between showEditStatus and onResumeDelStatus; several handlers check it so they can
     * leave edit mode before reloading the list.
     */
    private boolean isEditStatus;
    /**
     * Toggled by the select-all button; onMessageMarkClick uses it to choose between marking read
     * by date and changeDbReadStatus.
     */
    private boolean selectFlag;
    /**
     * Number of checked items shown in the bottom bar; selectItemView raises and lowers it,
     * select-all sets it to the data count, and cancelling sets it to zero.
     */
    private int selectCount;
    /**
     * Adapter load-more status captured when edit mode starts and passed back to setEnableLoadMore
     * when it ends, so a failed or ended state is restored rather than reset.
     */
    private int loadMoreEndBeforeEdit = 0;

    private TimePickerView timePickerView;

    private CustomDialog mAlarmDialog;
    private Dialog mPop;

    /**
     * Parameters from the last successful getDeviceParams; the optimization steps read and update
     * it, and showSuccessDialog formats its values.
     */
    private DeviceParams mDeviceParams;

    /**
     * Creates the fragment with the message status stored under "msg"; the arguments bundle later
     * reaches presenter.initData through initData in onViewCreated.
     */
    public static MessageDeviceFragment newInstance(DeviceMessageStatus msg) {
        MessageDeviceFragment fragment = new MessageDeviceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("msg", msg);
        fragment.setArguments(bundle);
        return fragment;
    }

    private static final String TAG = "MessageDeviceFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentView = CustomUiManager.setMsgDeviceView(this, inflater);
        // Injection runs before ButterKnife binding and before the view is returned, so presenter
        // is ready when onViewCreated runs.
        DaggerMessageDeviceComponent.builder().messageDeviceModule(new MessageDeviceModule(this)).build().inject(this);
        ButterKnife.bind(this, mFragmentView);
        return mFragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must come before initView, because initView reads presenter.getMsgInfo() and
        // the presenter's type lists to build the title, filter chips and call tab.
        initData(getContext(), getArguments());
        initView();
    }

    /**
     * Switches the screen to another device message without recreating it. The filter is reset
     * first (type -1 for all, AI list emptied), the chips and call tab are rebuilt and edit mode
     * is left. Only then does the presenter get the new message. Returns early when the fragment
     * is detached.
     */
    public void updateNewDeviceMsg(DeviceMessageStatus msg) {
        if (isDetached()) {
            return;
        }
        // The type dialog is discarded rather than reused, so the next showMsgTypeSelectDialog
        // builds a new one from the current presenter.getMsgTypeList().
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        msgTypeTv.setText(R.string.alarm_all);

        //重置筛选条件
        presenter.setCurMsgType(-1);
        presenter.getCurAiTypeList().clear();
        initFilter();
        showHideCallTab();

        if (isEditStatus) {
            changeEditStatus(false);
        }

        presenter.updateNewDeviceMsg(msg);

        // Read after the presenter update so the title shows the new message's channel name.
        titleTv.setText(CommonUtils.getNvrChannelName(requireActivity(), presenter.getMsgInfo()));
    }

    @BindView(R.id.title)
    TextView titleTv;

    @BindView(R.id.edit)
    ImageView editTv;

    @BindView(R.id.iv_back)
    ImageView backIv;

    @BindView(R.id.bottom_view)
    View bottomView;

    @BindView(R.id.cancel)
    TextView cancelTv;

    @BindView(R.id.select_all)
    TextView selectAllTv;

    @BindView(R.id.selected_count)
    TextView selectedCountTv;

    /**
     * Sets up the title, both refresh mechanisms, the day strip, the filter chips and the call
     * tab, then subscribes to bus events; onViewCreated calls it after initData.
     */
    public void initView() {
        Rect bounds = new Rect();
        TextPaint textPaint = selectAllTv.getPaint();
        String selectText = getString(R.string.msg_alarm_detail_unselect_all);
        String editStr = getString(R.string.com_edit);
        textPaint.getTextBounds(selectText, 0, selectText.length(), bounds);
        int width = bounds.width();
        textPaint.getTextBounds(editStr, 0, editStr.length(), bounds);
        int editWidth = bounds.width();
        // Caps the title width so it cannot cover the side buttons. The wider of the unselect-all
        // and edit labels, plus 25 dp, is reserved on each side. For example, labels of 120 px and
        // 80 px at 3x density reserve 120 + 75 = 195 px, so a width of 1080 leaves the title 1080
        // − 390 = 690 px.
        if (width > editWidth) {
            width = width + DisplayUtil.dpToPx(getActivity(), 25);
        } else {
            width = editWidth + DisplayUtil.dpToPx(getActivity(), 25);
        }
        //防止标题过长盖住往前往后的按钮
        titleTv.setMaxWidth(Constant.width - width * 2);
        titleTv.setTypeface(null, Typeface.BOLD);
        titleTv.setText(CommonUtils.getNvrChannelName(requireActivity(), presenter.getMsgInfo()));

        // Messages with a positive channel hide the type-selector row.
        if (presenter.getMsgInfo() != null && presenter.getMsgInfo().getChannel() > 0) {
            ll_select_msg_type.setVisibility(View.GONE);
        }

        setRecyclerViewRefreshMode(PullToRefreshBase.Mode.BOTH);
        mPullToRefreshListView.setLastUpdatedLabel(CommonDateUtils.getRefreshDate());
        // Pull-down reloads from the first page and pull-up requests the next page; the
        // SwipeRefreshLayout below triggers the same onRefresh.
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                onRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                onNextPage();
            }
        });

        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_main));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                MessageDeviceFragment.this.onRefresh();
            }
        });

        // Starts at today. This same Calendar instance is passed to the day adapter and later
        // changed in place by selectDate and the time picker.
        currentCalendar = Calendar.getInstance();

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dayRecyclerView.setLayoutManager(manager);

        // Tapping a day stores it in the presenter, leaves edit mode without pushing a select
        // status, and reloads the messages and the red dots.
        adapter = new AlertMsgDateAdapter(currentCalendar, getActivity(), new AlertMsgDateAdapter.IDateSelectCallback() {

            @Override
            public void onDateSelected(final Calendar day) {
                presenter.setCalendar(day);
                onResumeDelStatus(false);
                onRefresh();
            }
        });
        dayRecyclerView.setAdapter(adapter);

        //显示日期
        refreshDay();
        // The day strip is highlighted by refreshDay first; the title then shows the month of the
        // same calendar.
        setDateTitle(currentCalendar);

        showUnEditStatus();
        showSelectCount();

        initFilter();
        initCallTab();

        registerEvent();
    }

    private Disposable refreshCloudStatusDisposable;
    private Disposable refreshMsgDisposable;

    /**
     * Subscribes to two RxBus events, disposing any earlier subscriptions first so a repeated call
     * leaves no duplicate listeners; onDestroy disposes both again.
     */
    private void registerEvent() {
        if (refreshCloudStatusDisposable != null) {
            refreshCloudStatusDisposable.dispose();
        }
        if (refreshMsgDisposable != null) {
            refreshMsgDisposable.dispose();
        }
        refreshCloudStatusDisposable = RxBus.getInstance().toObservable(RxEvent.RefreshCloudStatus.class).subscribe(new Consumer<RxEvent.RefreshCloudStatus>() {
            @Override
            public void accept(RxEvent.RefreshCloudStatus refreshCloudStatus) throws Exception {
                // Only an event for this device's serial number sets its cloud status to 3, the
                // value startPlay checks when it chooses playback type 2.
                if (refreshCloudStatus.sn.equals(presenter.getCameraInfo().getSnNum())) {
                    presenter.getCameraInfo().setCloudStatus(3);
                }
            }
        });
        refreshMsgDisposable = RxBus.getInstance().toObservable(RxEvent.RefreshMsgList.class).subscribe(new Consumer<RxEvent.RefreshMsgList>() {
            @Override
            public void accept(RxEvent.RefreshMsgList deviceMessage) throws Exception {
                onRefresh();
            }
        });
    }

    /**
     * Rebuilds the filter chips from presenter state. At most one chip is made for the current
     * message type: the first list entry whose type equals it, skipped when that type is -1. One
     * chip per selected AI type follows. Tapping a chip clears that criterion, rebuilds the chips
     * and call tab, leaves edit mode if it is active, and reloads the list.
     */
    private void initFilter() {
        List<View> itemList = new ArrayList<>();
        for (int i = 0; i < presenter.getMsgTypeList().size(); i++) {
            if (presenter.getMsgTypeList().get(i).getType() == presenter.getCurMsgType() && presenter.getMsgTypeList().get(i).getType() != -1) {
                RelativeLayout layout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_filter_ai_tag, flFilter, false);
                ImageView imageView = layout.findViewById(R.id.iv_tag);
                imageView.setImageResource(presenter.getMsgTypeList().get(i).getIconResId());
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.setCurMsgType(-1);
                        initFilter();
                        showHideCallTab();
                        if(isEditStatus){
                            onResumeDelStatus(false);
                        }
                        refreshMsgList();
                    }
                });
                itemList.add(layout);
                break;
            }
        }
        for (int i = 0; i < presenter.getCurAiTypeList().size(); i++) {
            final int type = presenter.getCurAiTypeList().get(i);
            // Types 0 and 1 use a 56 dp chip and types 2 to 7 a 66 dp chip; any other value keeps
            // iconResId at -1 and the 56 dp width.
            int iconResId = -1;
            int w = DisplayUtil.dpToPx(getContext(),56);
            if (presenter.getCurAiTypeList().get(i).intValue() == 0) {
                iconResId = R.drawable.icon_ai_person;
            } else if (presenter.getCurAiTypeList().get(i).intValue() == 1) {
                iconResId = R.drawable.icon_ai_pet;
            } else if (presenter.getCurAiTypeList().get(i).intValue() == 2) {
                iconResId = R.mipmap.ic_ai_car_come;
                w = DisplayUtil.dpToPx(getContext(),66);
            } else if (presenter.getCurAiTypeList().get(i).intValue() == 3) {
                iconResId = R.mipmap.ic_ai_car_stay;
                w = DisplayUtil.dpToPx(getContext(),66);
            } else if (presenter.getCurAiTypeList().get(i).intValue() == 4) {
                iconResId = R.mipmap.ic_ai_car_go;
                w = DisplayUtil.dpToPx(getContext(),66);
            } else if (presenter.getCurAiTypeList().get(i).intValue() == 5) {
                iconResId = R.mipmap.ic_ai_package_come;
                w = DisplayUtil.dpToPx(getContext(),66);
            } else if (presenter.getCurAiTypeList().get(i).intValue() == 6) {
                iconResId = R.mipmap.ic_ai_package_stay;
                w = DisplayUtil.dpToPx(getContext(),66);
            } else if (presenter.getCurAiTypeList().get(i).intValue() == 7) {
                iconResId = R.mipmap.ic_ai_package_go;
                w = DisplayUtil.dpToPx(getContext(),66);
            }
            RelativeLayout layout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_filter_ai_tag, flFilter, false);
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            layoutParams.width = w;
            layout.setLayoutParams(layoutParams);
            ImageView imageView = layout.findViewById(R.id.iv_tag);
            imageView.setImageResource(iconResId);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Integer.valueOf makes remove delete the matching value; remove(int) would
                    // treat type as an index.
                    presenter.getCurAiTypeList().remove(Integer.valueOf(type));
                    initFilter();
                    showHideCallTab();
                    if(isEditStatus){
                        onResumeDelStatus(false);
                    }
                    refreshMsgList();
                }
            });
            itemList.add(layout);
        }

        flFilter.setNeedFeed(false);
        flFilter.setItemList(itemList);
        flFilter.setExpand(true);
    }

    /**
     * Each tab acts only when it is not already current, so tapping the active tab does not
     * reload.
     */
    private void initCallTab() {
        allCallTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (presenter.getCurCallTabIndex() != 0) {
                    presenter.setCurCallTabIndex(0);
                    onRefresh();
                    showHideCallTab();
                }
            }
        });
        missedCallTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (presenter.getCurCallTabIndex() != 1) {
                    presenter.setCurCallTabIndex(1);
                    onRefresh();
                    showHideCallTab();
                }
            }
        });
        showHideCallTab();
    }

    /**
     * Call tabs are shown only when the current message type is 0. The chosen tab gets 18 sp text
     * and a visible indicator; the other gets 14 sp and an INVISIBLE indicator, which still keeps
     * its layout space.
     */
    private void showHideCallTab() {
        if (presenter.getCurMsgType() == 0) {
            if (presenter.getCurCallTabIndex() == 0) {
                allCallTv.setSelected(true);
                missedCallTv.setSelected(false);
                allCallTv.setTextSize(18);
                missedCallTv.setTextSize(14);
                indicatorAllCall.setVisibility(View.VISIBLE);
                indicatorMissedCall.setVisibility(View.INVISIBLE);
            } else {
                allCallTv.setSelected(false);
                missedCallTv.setSelected(true);
                allCallTv.setTextSize(14);
                missedCallTv.setTextSize(18);
                indicatorAllCall.setVisibility(View.INVISIBLE);
                indicatorMissedCall.setVisibility(View.VISIBLE);
            }
            callV.setVisibility(View.VISIBLE);
        } else {
            callV.setVisibility(View.GONE);
        }
    }

    /**
     * The only place isEditStatus becomes true; it swaps back for cancel and edit for select-all,
     * and reveals the bottom action bar.
     */
    private void showEditStatus() {
        isEditStatus = true;
        backIv.setVisibility(View.GONE);
        cancelTv.setVisibility(View.VISIBLE);
        editTv.setVisibility(View.GONE);
        selectAllTv.setVisibility(View.VISIBLE);
        bottomView.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves isEditStatus and editTv alone; onResumeDelStatus resets the flag and sets the edit
     * icon from the list contents.
     */
    private void showUnEditStatus() {
        backIv.setVisibility(View.VISIBLE);
        cancelTv.setVisibility(View.GONE);
        selectAllTv.setVisibility(View.GONE);
        bottomView.setVisibility(View.GONE);
    }

    /**
     * Reloads the first page and also fetches again which days have alarms, so the red dots in the
     * day strip match the list.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        refreshMsgList();
        presenter.getAlertMsghas();
    }

    /**
     * Resets load-more before asking the presenter for data with false. postDeviceAlarmMessageData
     * passes true for the next page instead.
     */
    private void refreshMsgList() {
        setRecyclerViewRefreshMode(PullToRefreshBase.Mode.BOTH);
        getListAdapter().resetLoadMore();
        refreshLayout.setRefreshing(true);
        presenter.postDeviceAlarmMessageData(false);
    }

    /**
     * Opens the filter screen with the current type and AI list; onActivityResult applies a result
     * with request code 2100 as the new filter.
     */
    @OnClick(R.id.ll_select_msg_type)
    public void onMsgTypeSelectClick() {
        MessageFilterActivity.startMessageFilter(this, presenter.getCameraInfo(), presenter.getCurMsgType(), presenter.getCurAiTypeList());
    }

    /**
     * The dialog is built lazily from the presenter's type list and kept until updateNewDeviceMsg
     * clears it; nothing is shown when no camera info is loaded.
     */
    private void showMsgTypeSelectDialog() {
        if (presenter.getCameraInfo() == null) {
            return;
        }
        if (dialog == null) {
            dialog = new AlarmMsgTypeSelectDialog(getContext(), new AlarmMsgTypeSelectDialog.onMsgTypeSelectedListener() {
                @Override
                public void onMsgTypeSelected(AlarmMsgTypeSelectDialog.AlarmMsgType msgType) {
                    msgTypeTv.setText(msgType.getTypeName());
                    presenter.setCurMsgType(msgType.getType());
                    showHideCallTab();
                    if (isEditStatus) {
                        onResumeDelStatus(false);
                    }
                    refreshMsgList();
                }
            });
            dialog.setSetCurSelectIndex(0);
            dialog.setDataList(presenter.getMsgTypeList());
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Applies a date chosen elsewhere: dismisses the picker if it is open, highlights that day,
     * reloads the messages and fetches the red dots again.
     */
    @Override
    public void selectDate(Date selectDate) {
        if (timePickerView != null && timePickerView.isShowing()) {
            timePickerView.dismiss();
        }

        currentCalendar.setTime(selectDate);
        adapter.setSelectDate(currentCalendar);

        // Day-of-month serves as a zero-based strip index, so the 15th maps to 14. The scroll to
        // 14 + 3 = 17 is posted 50 ms later, after notifyDataSetChanged, so a few days past the
        // selection come into view.
        final int position = currentCalendar.get(Calendar.DATE) - 1;

        adapter.setSelectPosition(position);
        adapter.notifyDataSetChanged();
        dayRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                dayRecyclerView.smoothScrollToPosition(position + 3);
            }
        }, 50);

        setDateTitle(currentCalendar);
        if (isEditStatus) {
            changeEditStatus(false);
        }
        presenter.setCalendar(currentCalendar);
        refreshMsgList();

        /**
         * 此处选择日期，也需要重新拉起报警消息的接口，展现选中过后的小红点
         */
        presenter.getAlertMsghas();

    }

    /**
     * Called after a delete succeeds; showLoadingView with false stops the progress dialog started
     * in onOkClick. A position of 1 runs presenter.deleteAlertMsgByDate on a background thread and
     * leaves edit mode. Any other value resets edit state with selections cleared. Both branches
     * reload the list.
     */
    @Override
    public void showDeleteSuccessView(int position) {
        showLoadingView(getString(R.string.toast_wait), false);
        showToast(getString(R.string.toast_delete_success));

        if (position == 1) {
            //删除全部消息
            new DeleteMessageTask().execute();
            changeEditStatus(false);
            onRefresh();
        } else {
            onResumeDelStatus(true);
            // Both branches reload; when the data source is empty before the reload, the edit icon
            // is also hidden.
            if (getDataSource() != null && getDataSource().size() > 0) {
                bindLoading();
                onRefresh();
            } else {
                bindLoading();
                onRefresh();
                editTv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showDeleteFailView() {
        showLoadingView(getString(R.string.toast_wait), false);
        showToast(getString(R.string.toast_fail));
    }

    /**
     * Opens a date picker bounded by a far-past minimum and now plus 86,400,000 ms (24 h). On
     * confirm the shared calendar is updated, the strip and title follow, edit mode is left
     * without pushing a select status, and the list reloads.
     */
    @OnClick(R.id.btn_select_date)
    public void onSelectDateClick() {
        Calendar minCal = Calendar.getInstance();
        minCal.set(1900, 0, 1);

        Calendar maxCal = Calendar.getInstance();
        maxCal.setTimeInMillis(maxCal.getTimeInMillis() + 60 * 60 * 24 * 1000);

        timePickerView = new TimePickerBuilder(getActivity(), (date, view) -> {
                currentCalendar.setTime(date);
                adapter.setSelectDate(currentCalendar);

                refreshDay();
                setDateTitle(currentCalendar);

                onResumeDelStatus(false);
                onRefresh();
        }).setCancelText(getString(R.string.com_cancel))
                .setSubmitText(getString(R.string.com_ok))
                .setSubmitColor(getResources().getColor(R.color.font_main))
                .setCancelColor(Color.parseColor("#777777"))
                .setLabel("", "", "", "", "", "")
                .setItemVisibleCount(5)
                .setContentTextSize(22)
                .setLineSpacingMultiplier(2.0f)
                .setTextColorCenter(getResources().getColor(R.color.font_main))
                .setTextColorOut(Color.parseColor("#777777"))
                .setLineSpacingMultiplier(2.0f)
                .setRangDate(minCal, maxCal)
                .setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .setDate(currentCalendar)
                .build();

        timePickerView.show();
    }

    /**
     * Pushes the calendar to the presenter and highlights day-of-month minus one (the 1st is index
     * 0), scrolling straight to it without selectDate's offset of three.
     */
    private void refreshDay() {
        presenter.setCalendar(currentCalendar);
        final int position = currentCalendar.get(Calendar.DATE) - 1;
        adapter.setSelectPosition(position);
        adapter.notifyDataSetChanged();
        dayRecyclerView.smoothScrollToPosition(position);
    }

    /**
     * Formats year and month with a pattern from string resources, always using Locale.CHINA for
     * the formatter.
     */
    private void setDateTitle(Calendar currentCalendar) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getString(R.string.com_format_ym), Locale.CHINA);
        String title = simpleDateFormat.format(currentCalendar.getTime());
        dateTitle.setText(title);
    }

    /**
     * Tapping the empty view shows loading and reloads; the network flag is not checked.
     */
    @Override
    public void onEmptyClick(boolean isNetEnable) {
        bindLoading();
        onRefresh();
    }

    /**
     * Next-page loads go through postDeviceAlarmMessageData so they share its detached, context
     * and network checks.
     */
    @Override
    public void onNextPage() {
        super.onNextPage();
        postDeviceAlarmMessageData();
    }

    /**
     * Returns silently when detached or without a context and shows the error view when offline.
     * Otherwise it shows the spinner and asks the presenter with true, where refreshMsgList passes
     * false after resetting load-more.
     */
    public void postDeviceAlarmMessageData() {
        if (isDetached()) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (!NetUtil.isConnected(context)) {
            bindError(getString(R.string.toast_network_error));
            return;
        }

        refreshLayout.setRefreshing(true);

        presenter.postDeviceAlarmMessageData(true);
    }

    /**
     * Sets a vertical LinearLayoutManager on the inner RecyclerView each time it is fetched.
     */
    @Override
    protected RecyclerView getListView() {
        RecyclerView recyclerView = mPullToRefreshListView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(null);//取消局部刷新事件动画，防止drawable放大
        return recyclerView;
    }

    /**
     * Attaches the presenter's adapter to the inner RecyclerView and sends its load-more trigger
     * to onNextPage.
     */
    @Override
    public void onListViewInitializedCallback() {
        MessageDeviceAdapterNew adapter = presenter.getMessageDeviceAdapter();
        adapter.setRecyclerView(mPullToRefreshListView.getRefreshableView());
        adapter.setLoadMoreView(new SimpleLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                onNextPage();
            }
        }, mPullToRefreshListView.getRefreshableView());
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return presenter.getMessageDeviceAdapter();
    }

    @Override
    protected Drawable getEmptyDrawable() {
        return getResources().getDrawable(R.drawable.ic_error);
    }

    @Override
    protected String getEmptyText() {
        return getString(R.string.toast_null_alert);
    }

    /**
     * Cancel and edit share one branch because changeEditStatus toggles: it enters edit mode when
     * it is off and leaves it otherwise. The delete button is hidden when the message has evt 1
     * and the camera is not isMaster.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.cancel, R.id.select_all, R.id.pps_message_mark_btn, R.id.btn_delete, R.id.edit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cancel:
            case R.id.edit:
                changeEditStatus(true);
                if(presenter.getMsgInfo().getEvt() == 1 && !presenter.getCameraInfo().isMaster()){
                    btn_delete.setVisibility(View.GONE);
                }
                break;
            case R.id.select_all:
                // Each tap flips selectFlag, either marking every item or clearing all, then
                // updates the count label.
                selectFlag = !selectFlag;
                if (selectFlag) {
                    showSelectAllStatus();
                } else {
                    showCancelSelectAllStatus(true);
                }
                showSelectCount();
                break;
            case R.id.pps_message_mark_btn:
                onMessageMarkClick();
                break;
            case R.id.btn_delete:
                onMessageDetailDelClick();
                break;
        }
    }

    /**
     * Main-thread handler used to delay re-enabling refresh and load-more.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Disabling takes effect at once; re-enabling is posted 50 ms later and restores the load-more
     * status saved when edit mode began.
     */
    private void enablePullAndLoadMoreForEdit(boolean enable) {
        if (enable) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setEnabled(true);
                    mListHelper.getListAdapter().setEnableLoadMore(true, loadMoreEndBeforeEdit);
                }
            }, 50);
        } else {
            refreshLayout.setEnabled(false);
            mListHelper.getListAdapter().setEnableLoadMore(false);
        }
    }

    /**
     * Passes status 2 to the presenter for select-all and sets the count to the adapter's data
     * count, so 20 loaded messages show 20.
     */
    private void showSelectAllStatus() {
        setSelectStatus(2);
        selectAllTv.setText(R.string.msg_alarm_detail_unselect_all);
        selectCount = presenter.getMessageDeviceAdapter().getDataCount();
    }

    /**
     * Pushes status 1 to the presenter only when flag is true; in both cases the label goes back
     * to select-all and the count to zero.
     */
    private void showCancelSelectAllStatus(boolean flag) {
        if (flag) {
            setSelectStatus(1);
        }
        selectAllTv.setText(R.string.com_select_all);
        selectCount = 0;
    }

    /**
     * Offline, only a toast is shown. Otherwise the adapter is marked "Y" and local read status is
     * changed by date when select-all is on, or through changeDbReadStatus otherwise. The list is
     * then redrawn, the mark request sent, and edit mode left with selections cleared.
     */
    private void onMessageMarkClick() {
        if (!NetUtil.isConnected(getActivity())) {
            showToast(getString(R.string.toast_network_error));
        } else {
            presenter.getMessageDeviceAdapter().setMarkRead("Y");
            if (selectFlag) {
                //已选
                presenter.changeDbReadStatusByDate();
            } else {
                //未选中
                presenter.changeDbReadStatus();
            }
            presenter.getMessageDeviceAdapter().notifyDataSetChanged();
            presenter.onPostMarkAlertMsg();
            onResumeDelStatus(true);
        }
    }

    /**
     * Does nothing while a refresh is running. Entering edit mode saves the current load-more
     * status, disables pull and load-more, and puts the adapter into edit state. If already
     * editing, it leaves through onResumeDelStatus with the given flag.
     */
    @Override
    public void changeEditStatus(boolean isSetSelectStatus) {
        if (refreshLayout.isRefreshing()) {
            return;
        }
        if (!isEditStatus) {//进入编辑状态
            //标记此时loadMore状态（可能处于load_more_fail状态），为了下次恢复状态 - - -
            loadMoreEndBeforeEdit = presenter.getMessageDeviceAdapter().getLoadMoreStatus();

            enablePullAndLoadMoreForEdit(false);//禁用下拉刷新
            //设置适配器编辑状态
            setDeleteStatus(1);
            presenter.getMessageDeviceAdapter().changeStatus(1);
            showEditStatus();
        } else {
            onResumeDelStatus(isSetSelectStatus);
        }
    }

    /**
     * The confirmation dialog is shown only when at least one message is selected.
     */
    private void onMessageDetailDelClick() {
        if (presenter.getMessageDeviceAdapter().getSelectDeviceList().size() == 0) {
            showToast(getString(R.string.toast_unselect));
        } else {
            onDelPop();
        }
    }

    /**
     * The presenter is torn down on detach; bus subscriptions are disposed in onDestroy.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        presenter.onDestroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshCloudStatusDisposable != null) {
            refreshCloudStatusDisposable.dispose();
        }
        if (refreshMsgDisposable != null) {
            refreshMsgDisposable.dispose();
        }
    }

    /**
     * 设置刷新HINT
     */
    @Override
    protected void setRefreshHint() {
        super.setRefreshHint();
        if (mPullToRefreshListView != null) {
            setRefreshHint(mPullToRefreshListView);
            setLoadHints(mPullToRefreshListView);
        }
    }

    /**
     * Status 0 takes the adapter out of edit state; any other value puts it in.
     */
    public void setDeleteStatus(int status) {
        if (status == 0) {
            presenter.getMessageDeviceAdapter().setEditStatus(false);
            setRecyclerViewRefreshMode(PullToRefreshBase.Mode.BOTH);
        } else {
            presenter.getMessageDeviceAdapter().setEditStatus(true);
            setRecyclerViewRefreshMode(PullToRefreshBase.Mode.DISABLED);
        }
    }

    private void setRecyclerViewRefreshMode(PullToRefreshBase.Mode mode) {
        if (mPullToRefreshListView != null) {
            mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }

    public void setSelectStatus(int status) {
        presenter.setSelectStatus(status);
    }

    /**
     * Opens playback for a message; event messages (evt above 0) without video URLs are ignored.
     * Because && binds tighter than ||, type 2 is chosen when isAsFriend is false and either the
     * cloud status is 3 or the message is an event; the camera is then set on FenrofenUser.
     * Otherwise type 1 is used, and device types 4 or 5 with an empty relay licence ID get a
     * remote wake-up whose result is ignored.
     */
    @Override
    public void startPlay(int position, long eventEnable) {

        DeviceAlarmMessage deviceAlarmMessage = getDataSource().get(position);
        CameraInfo cameraInfo = presenter.getCameraInfo();
        if (presenter.getMsgInfo().getEvt() > 0 && deviceAlarmMessage.getVideoUrl().size() == 0) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getActivity(), SingleVideoPlayActivity.class);
        Bundle bundle = new Bundle();

        if (cameraInfo.getCloudStatus() == 3 && !cameraInfo.isAsFriend() || presenter.getMsgInfo().getEvt() > 0 && !cameraInfo.isAsFriend()) {
            FenrofenUser.getInstance().setCameraInfo(cameraInfo);
            bundle.putInt("type", 2);
        } else {
            bundle.putInt("type", 1);
            if (cameraInfo.getRelayLicenseID().isEmpty()) {
                if (cameraInfo.getDevTypeID() == 4 || cameraInfo.getDevTypeID() == 5) {
                    //低功耗
                    FenrofenUser.getInstance().remoteWakeUp(presenter.getCameraInfo().getDeviceID(), new IResultCallback() {
                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            //do nothing
                        }

                        @Override
                        public void onSuccess() {
                            //do nothing
                        }
                    });
                }
            }
        }
        bundle.putLong("historyEventEnable", eventEnable);
        bundle.putBoolean("isFromMessage", true);
        bundle.putString("time", deviceAlarmMessage.getCreateDate());
        bundle.putSerializable("cameraInfo", cameraInfo);
        intent.putExtras(bundle);
        startActivity(intent);

        // The message is marked read in memory and through the presenter, and its position is kept
        // so onResume redraws the row.
        getDataSource().get(position).setIsRead("Y");
        refreshPosition = position;
        presenter.changeDbStatus(deviceAlarmMessage);

    }

    /**
     * Messages without video URLs open a one-item image preview instead. Cloud service counts as
     * enabled when getCloudEndTime is greater than System.currentTimeMillis(). isNeedCache is
     * always true past the first row. For the first row it depends on the message age from
     * getTime: 90 seconds gives true, while 30 seconds or a -1 parse failure gives false.
     */
    @Override
    public void startPlayCloudShorVideo(int position) {
        DeviceAlarmMessage deviceAlarmMessage = getDataSource().get(position);
        List<VideoInfo> videoUrl = deviceAlarmMessage.getVideoUrl();
        int videoDuration = deviceAlarmMessage.getVideoDuration();
        if (videoUrl.size() == 0) {
            ArrayList<DeviceAlarmMessage> list = new ArrayList<>();
            list.add(deviceAlarmMessage);
            ImagePagerActivity.startImagePreview(this, position, list);
            return;
        }
        CameraInfo cameraInfo = presenter.getCameraInfo();
        Intent intent = new Intent();
        intent.setClass(getActivity(), CloudShortVideoActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("time", deviceAlarmMessage.getCreateDate());
        bundle.putSerializable("cameraInfo", cameraInfo);
        bundle.putSerializable("videoInfoList", (Serializable) videoUrl);
        bundle.putSerializable("deviceAlarmMessage", deviceAlarmMessage);
        bundle.putInt("videoDuration", videoDuration);
        long endTime = cameraInfo.getCloudEndTime();
        long currentTime = System.currentTimeMillis();
        bundle.putBoolean("isCloudServiceEnable", endTime > currentTime);
        if (position > 0) {
            bundle.putBoolean("isNeedCache", true);
        } else {
            long time = getTime(deviceAlarmMessage.getCreateDate());
            Logger.i("diffTime", time + "");
            bundle.putBoolean("isNeedCache", time > 60);
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Returns whole seconds from strTime to now, or -1 when parsing fails. Now is formatted and
     * parsed again with the same pattern so both sides drop milliseconds; a time 125 seconds ago
     * gives 125.
     */
    public static long getTime(String strTime) {
        long diff = -1l;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            long longTime = sdf.parse(strTime).getTime();//毫秒
            String currentTime = sdf.format(new Date());
            //获取当前时间的毫秒数
            long now = sdf.parse(currentTime).getTime();
            diff = (now - longTime) / 1000;//相减后换算为秒
        } catch (Exception e) {
        }
        return diff;
    }

    @Override
    public void bindErrorView(String errorMessage) {
        super.bindError(errorMessage);
    }

    @Override
    public void selectItemView(View convertView, int position) {
        // Toggles one row: flag 1 becomes 2 with a checked icon and the count goes up by one; any
        // other flag becomes 1 with an unchecked icon and the count goes down by one.
        ImageView selectImg = (ImageView) convertView.findViewById(R.id.select_img);
        DeviceAlarmMessage deviceAlarmMessage = getDataSource().get(position);
        if (deviceAlarmMessage.getDelMsgFlag() == 1) {
            selectImg.setImageResource(R.drawable.icon_alert_selected);
            deviceAlarmMessage.setDelMsgFlag(2);
            selectCount++;
        } else {
            deviceAlarmMessage.setDelMsgFlag(1);
            selectImg.setImageResource(R.drawable.icon_alert_no_select);
            selectCount--;
        }
        showSelectCount();
        presenter.getMessageDeviceAdapter().isSelectAll();
    }

    private void showSelectCount() {
        selectedCountTv.setText(getString(R.string.msg_alarm_detail_selected) + selectCount);
    }

    /**
     * Runs only while attached; an empty result hides the edit icon and takes the adapter out of
     * edit state.
     */
    @Override
    public void bindEmptyView() {
        if (isAdded()) {
            bindEmpty(getString(R.string.toast_null_alert));

            editTv.setVisibility(View.GONE);

            setDeleteStatus(0);
        }
    }

    /**
     * Ignored while the select-all button is visible, which is during edit mode, so the icon stays
     * hidden then.
     */
    @Override
    public void showDeleteView(boolean isShow) {
        if (selectAllTv.getVisibility() == View.VISIBLE) {//全选按钮显示时不处理
            return;
        }
        editTv.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs presenter.deleteAlertMsgByDate off the main thread, with no result or progress
     * handling.
     */
    class DeleteMessageTask extends AsyncTask<Void, Integer, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            presenter.deleteAlertMsgByDate();
            return null;
        }


    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * The message text is used only when showing; false just stops the dialog.
     */
    @Override
    public void showLoadingView(String errorMessage, boolean isShowLoading) {
        if (isShowLoading) {
            startProgressDialog(errorMessage);
        } else {
            stopProgressDialog();
        }
    }

    @Override
    public void setPullRefreshMode(PullToRefreshBase.Mode mode) {

    }

    /**
     * Ends the pull animation and maps the presenter's outcome onto load-more: failure takes
     * priority over end, otherwise end or complete. The swipe spinner is stopped in every case.
     */
    @Override
    public void onRefreshComplete(boolean isNewData, boolean isLoadFail, boolean isLoadEnd) {
        mPullToRefreshListView.onRefreshComplete();

        if (isLoadFail) {
            getListAdapter().loadMoreFail();
        } else {
            if (isLoadEnd) {
                getListAdapter().loadMoreEnd();
            } else {
                getListAdapter().loadMoreComplete();
            }
        }
        refreshLayout.setRefreshing(false);
    }

    /**
     * Decides whether to start the optimization check. It stops for a null, shared or
     * non-low-power camera, or for one supporting neither alarm frequency nor SD duration. If the
     * prompt was already shown for this device, it also stops when no more than 259,200,000 ms (3
     * days) have passed: shown 2 days ago returns, 4 days ago goes on.
     */
    @Override
    public void showAlarmDialog(CameraInfo cameraInfo) {
        // Stored before the null check, so a null argument also clears the field.
        this.cameraInfo = cameraInfo;
        if (cameraInfo == null) {
            return;
        }
        if (cameraInfo.isShare()) {//分享设备没有权限
            return;
        }
        if (!FenrofenDeviceUtil.isLowPowerDevice(cameraInfo)) {
            return;
        }
        if (!hasCapability()) {
            return;
        }
        deviceId = cameraInfo.getDeviceID();
        if (PreferenceUtils.getInstance().init(getContext()).getShowAlarmDialog(deviceId)) {
            long showTime = PreferenceUtils.getInstance().getShowAlarmDialogTime(deviceId);
            long currentTime = System.currentTimeMillis();
            if (currentTime - showTime <= (1000 * 60 * 60 * 24 * 3)) {
                return;
            }
        }
        getDeviceParams();
    }

    /**
     * Passes the days that have messages to the strip adapter.
     */
    @Override
    public void showPoints(List<Integer> days) {
        adapter.updateHasMsgDays(days);
    }

    /**
     * Passes the date strings that should carry red dots to the strip adapter.
     */
    @Override
    public void showAlertMsgHas(List<String> date_has) {
        adapter.updateRedDot(date_has);
    }

    private DialogInterface.OnClickListener cancelListener = (dialog, which) -> dialog.dismiss();

    /**
     * Confirming the prompt runs the optimization with the parameters from the latest
     * getDeviceParams.
     */
    private DialogInterface.OnClickListener positiveListener = (dialog, which) -> {
        dialog.dismiss();
        optimizationFrequency(mDeviceParams);
    };

    /**
     * Builds the prompt once and shows it again later. In both cases the device is recorded as
     * prompted at the current time, which starts the 3-day quiet period checked in
     * showAlarmDialog.
     */
    private void showTipDialog() {
        if (mAlarmDialog == null) {
            mAlarmDialog = CommonUtils.showDlg(getContext(), getString(R.string.alert_message_oneclick_optimization),
                    getString(R.string.alert_message_optimization_des),
                    getString(R.string.com_ok), positiveListener, getString(R.string.com_cancel), cancelListener, false);
        } else {
            mAlarmDialog.show();
        }
        PreferenceUtils.getInstance().setShowAlarmDialog(deviceId, true);
        PreferenceUtils.getInstance().setShowAlarmDialogTime(deviceId, System.currentTimeMillis());
    }

    private void getDeviceParams() {
        // Connects to the camera, then reads its parameters. The prompt is posted to the UI thread
        // only when isNeedOptimization finds room to change and the fragment still has an
        // activity. Connection and read failures are ignored.
        FenrofenDeviceController fenrofenDeviceController = new FenrofenDeviceController(cameraInfo);
        // The controller is set on FenrofenUser first, because getDeviceParams and the set calls go
        // through the current controller.
        FenrofenUser.getInstance().setController(fenrofenDeviceController);
        fenrofenDeviceController.startConnect(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String msg) {
                FenrofenUser.getInstance().getDeviceParams(new IGetDeviceParamsCallback() {
                    @Override
                    public void onSuccess(DeviceParams deviceParams) {
                        mDeviceParams = deviceParams;
                        if (isNeedOptimization(deviceParams)) {
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> showTipDialog());
                            }
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {

                    }
                });
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * True when the camera supports alarm frequency or SD recording duration; showAlarmDialog goes
     * on only if at least one is supported.
     */
    private boolean hasCapability() {
        return FenrofenDeviceUtil.isSupportAlarmFrequency(cameraInfo) ||
                FenrofenDeviceUtil.isSupportSdRecordingDuration(cameraInfo);
    }

    /**
     * True when the current alarm frequency matches any index but the last of the frequency list,
     * or the current SD duration matches any index but the first of the duration list. For a list
     * of three frequencies, a match at index 1 gives true and at index 2 false. A value found in
     * neither list leaves it false.
     */
    private boolean isNeedOptimization(DeviceParams deviceParams) {
        boolean needOptimization = false;
        if (getContext() != null) {
            List<SettingItemInfo> alarmFrequencyList = CommonUtils.getAlarmFrequencyList(getContext(), cameraInfo);
            int alarmFrequency = deviceParams.getAlarmFrequency();
            for (int i = 0; i < alarmFrequencyList.size(); i++) {
                if (alarmFrequencyList.get(i).getValue() == alarmFrequency) {
                    if (i < alarmFrequencyList.size() - 1) {
                        needOptimization = true;
                    }
                }
            }
        }
        if (getContext() != null) {
            List<SettingItemInfo> sdRecordDurationList = CommonUtils.getSdRecordDurationList(getContext(), cameraInfo);
            int sdRecordDuration = deviceParams.getSdRecordDuration();
            for (int i = 0; i < sdRecordDurationList.size(); i++) {
                if (sdRecordDurationList.get(i).getValue() == sdRecordDuration) {
                    if (i > 0) {
                        needOptimization = true;
                    }
                }
            }
        }
        Logger.i("tag", "--->Optimization: " + needOptimization);
        return needOptimization;
    }

    /**
     * Shows progress, then, when frequency is supported and the current value is not last, sends
     * the next list entry and continues with duration from that callback. Otherwise it goes
     * straight to optimizationDuration. With the current value at index 0 of three, index 1's
     * value is sent.
     */
    private void optimizationFrequency(DeviceParams deviceParams) {
        startProgressDialog();
        if (FenrofenDeviceUtil.isSupportAlarmFrequency(cameraInfo) && getContext() != null) {
            List<SettingItemInfo> alarmFrequencyList = CommonUtils.getAlarmFrequencyList(getContext(), cameraInfo);
            int alarmFrequency = deviceParams.getAlarmFrequency();
            for (int i = 0; i < alarmFrequencyList.size(); i++) {
                if (alarmFrequencyList.get(i).getValue() == alarmFrequency) {
                    if (i < alarmFrequencyList.size() - 1) {
                        setFrequency = true;
                        Logger.i("tag", "--->Optimization: 优化间隔");
                        setAlarmFrequency(alarmFrequencyList.get(i + 1));
                        return;
                    }
                }
            }
            optimizationDuration(deviceParams);
        } else {
            optimizationDuration(deviceParams);
        }
    }

    /**
     * On success the cached params take the new value before duration is handled, so the success
     * dialog reports it; on failure the chain stops and only the progress dialog is closed.
     */
    private void setAlarmFrequency(SettingItemInfo item) {
        FenrofenUser.getInstance().setAlarmFrequency(item.getValue(), new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                mDeviceParams.setAlarmFrequency(item.getValue());
                optimizationDuration(mDeviceParams);
                Logger.i("tag", "--->Optimization: 优化间隔成功");
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                showOptimization(false);
                Logger.i("tag", "--->Optimization: 优化间隔失败");
            }
        });
    }

    /**
     * When supported and the current duration is past index 0, sends the previous entry (index 2
     * sends index 1). Otherwise it reports success directly, which shows the dialog only if the
     * frequency was changed.
     */
    private void optimizationDuration(DeviceParams deviceParams) {
        if (FenrofenDeviceUtil.isSupportSdRecordingDuration(cameraInfo) && getContext() != null) {
            List<SettingItemInfo> sdRecordDurationList = CommonUtils.getSdRecordDurationList(getContext(), cameraInfo);
            int sdRecordDuration = deviceParams.getSdRecordDuration();
            for (int i = 0; i < sdRecordDurationList.size(); i++) {
                if (sdRecordDurationList.get(i).getValue() == sdRecordDuration) {
                    if (i > 0) {
                        setDuration = true;
                        Logger.i("tag", "--->Optimization: 优化时长");
                        setRecordingDuration(sdRecordDurationList.get(i - 1));
                        return;
                    }
                }
            }
            showOptimization(true);
        } else {
            showOptimization(true);
        }
    }

    /**
     * Keeps the device's current SD record type and sends only the new duration; makes no request
     * when no params are cached.
     */
    private void setRecordingDuration(SettingItemInfo item) {
        if (mDeviceParams == null) {
            return;
        }
        FenrofenUser.getInstance().setPlaybackRecordVideo(mDeviceParams.getSdRecordType(), item.getValue(), new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                Logger.i("tag", "--->Optimization: 优化时长成功");
                showOptimization(true);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                Logger.i("tag", "--->Optimization: 优化时长失败");
                showOptimization(false);
            }
        });
    }

    /**
     * Posts to the UI thread to close progress; the success dialog needs a true result and at
     * least one changed setting.
     */
    private void showOptimization(boolean isSuccess) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                stopProgressDialog();
                if (isSuccess && (setFrequency || setDuration)) {
                    showSuccessDialog();
                }
            });
        }
    }

    /**
     * Builds HTML with one line per changed setting, each ending in <br>, followed by the reset
     * hint in grey, and shows it with a single OK button.
     */
    private void showSuccessDialog() {
        String nextAlarm = "";
        if (setFrequency) {
            String alarmTime = CommonUtils.getAlarmFrequencyTime(getContext(), cameraInfo, mDeviceParams.getAlarmFrequency());
            nextAlarm = getString(R.string.alert_message_alarm_changeinterval) + alarmTime + "<br>";
        }
        String sdTime = "";
        if (setDuration) {
            sdTime = CommonUtils.getSdRecordDurationTime(getContext(), cameraInfo, mDeviceParams.getSdRecordDuration());
            sdTime = getString(R.string.alert_message_sdcard_time) + sdTime + "<br>";
        }
        String reset = "<font color=\"#999999\">" + getString(R.string.alert_message_oneclick_reset) + "</font>";
        Spanned span = Html.fromHtml(nextAlarm + sdTime + reset);
        CommonUtils.showDlg(getContext(), getString(R.string.alert_message_oneclick_success), span,
                getString(R.string.com_ok), ((dialog, which) -> dialog.dismiss()), null, null, false);
    }

    /**
     * Confirming deletion dismisses the dialog and starts the delete in onOkClick.
     */
    DialogInterface.OnClickListener positiveClick = (dialog, which) -> {
        dialog.dismiss();
        onOkClick();
    };

    DialogInterface.OnClickListener negativeClick = (dialog, which) -> {
        dialog.dismiss();
    };

    /**
     * When the adapter reports every item selected, deletes on the server by the strip's selected
     * date; otherwise deletes by the chosen items' indices.
     */
    private void onOkClick() {
        startProgressDialog(getString(R.string.alert_is_deleting));
        if (presenter.getMessageDeviceAdapter().isSelectAll()) {//勾选全选按钮
            presenter.postDeleteDeviceServerMessage(adapter.getSelectDate().getTime());
        } else {
            presenter.postDeleteDeviceServerMessageByIndex();
        }
    }

    /**
     * Load-more requests are ignored while the pull view is in PULL_FROM_START mode.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!mPullToRefreshListView.getCurrentMode().equals(PullToRefreshBase.Mode.PULL_FROM_START)) {
            onNextPage();
        }
    }

    /**
     * The context parameter is not used; getContext() is passed to the presenter with the
     * arguments.
     */
    @Override
    public void initData(Context context, Bundle bundle) {
        presenter.initData(getContext(), bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            List<AlarmMsgTypeSelectDialog.AlarmMsgType> msgTypeList = (List<AlarmMsgTypeSelectDialog.AlarmMsgType>) bundle.getSerializable("alarmtype");
            getListAdapter().setNewData(msgTypeList);
        } else if (requestCode == 2100 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            int curEventType = bundle.getInt("curEventType");
            ArrayList<Integer> curAiTypeList = bundle.getIntegerArrayList("curAiTypeList");
            Logger.i("MessageFilter received", "curEventType=" + curEventType + " curAiTypeList=" + curAiTypeList);
            presenter.setCurMsgType(curEventType);
            presenter.setCurAiTypeList(curAiTypeList);
            initFilter();
            showHideCallTab();
            if (isEditStatus) {
                onResumeDelStatus(false);
            }
            refreshMsgList();
        }
    }

    /**
     * Leaves edit mode and does nothing when not editing. isSetSelect decides whether the
     * presenter gets select status 1 and the adapter gets changeStatus(0). In both cases the count
     * is zeroed, the edit icon shows only when the adapter has data, and pull and load-more are
     * re-enabled after 50 ms.
     */
    public void onResumeDelStatus(boolean isSetSelect) {
        if (!isEditStatus) {//如果不是编辑状态
            return;
        }
        setDeleteStatus(0);

        isEditStatus = false;
        selectFlag = false;
        showUnEditStatus();
        showCancelSelectAllStatus(isSetSelect);
        //先选全选，再点击编辑->点击选择按钮，有动画！！
        if (isSetSelect) {
            presenter.getMessageDeviceAdapter().changeStatus(0);
        }
        selectCount = 0;
        showSelectCount();

        setRecyclerViewRefreshMode(PullToRefreshBase.Mode.BOTH);

        if (presenter.getMessageDeviceAdapter() != null && presenter.getMessageDeviceAdapter().getData().size() > 0) {
            editTv.setVisibility(View.VISIBLE);
        } else {
            editTv.setVisibility(View.GONE);
        }

        /**
         * 编辑与非编辑状态都保证listView可以下拉刷新
         */
        enablePullAndLoadMoreForEdit(true);
    }

    /**
     * The delete confirmation is created once and shown on each call.
     */
    private void onDelPop() {
        if (mPop == null) {
            mPop = CommonUtils.showDlg(getActivity(), getString(R.string.tip_tips), getString(R.string.alert_delete),
                    getString(R.string.com_ok), positiveClick, getString(R.string.com_cancel), negativeClick, false);
        }
        mPop.show();
    }

    @Override
    public void onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu();
    }

    /**
     * Redraws the row opened by startPlay so its read state shows after returning from playback.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (refreshPosition != -1) {
            presenter.getMessageDeviceAdapter().notifyItemChanged(refreshPosition);
        }
    }

}
