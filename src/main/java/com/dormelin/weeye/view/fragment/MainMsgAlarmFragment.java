/*
 * Shows one row per device, or per device channel, holding that device's newest alarm message, and
 * supports swipe-to-delete and multi-select batch deletion. getDataList zips two server queries,
 * and handleOldAndNew lets the second source win per device ID. Then handleData merges local
 * database messages, filterMsg keeps the newest row per channel device, and translateToAlarmMsg
 * sorts and reformats times. Edit mode is shared with other screens through RxBus events tagged
 * with editTag, and chosenList holds the selection that drives the bottom delete bar. Deletion
 * goes to the server first, then the database, then a reload; MQTT pushes for a listed device
 * reload the list while visible.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.base.BaseRecyclerViewFragment;
import com.fenrofen.base.common.Preference;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.common.SingleObserver;
import com.fenrofen.base.entity.app_bean.MqttPushMessage;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.util.LoginFormatUtils;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.base.util.db.AlertMsgDb;
import com.fenrofen.base.view.SwipeLayout;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceMessageStatus;
import com.fenrofen.sdk.bean.DevicesWithNewestMsg;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.bean.DevicesWithNewestMsgForMultiSelect;
import com.dormelin.weeye.utils.MsgRedDotHelper;
import com.dormelin.weeye.view.activity.message.MessageDeviceActivity;
import com.dormelin.weeye.view.adapter.IMultiChoose;
import com.dormelin.weeye.view.adapter.MainMsgAlarmAdapter;
import com.dormelin.weeye.view.pop.AlarmMsgTipDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * dataList, adapter, recyclerView, swipeRefreshLayout, context, activity, baseActivity and
 * getData() are not declared here, so they come from the base class; dataList is the same list
 * handed to createAdapter.
 */
public class MainMsgAlarmFragment extends BaseRecyclerViewFragment<DevicesWithNewestMsgForMultiSelect> {
    private static final String TAG = MainMsgAlarmFragment.class.getSimpleName();
    /**
     * Set by setUserVisibleHint; handleNewestDeviceMsg reloads only while this is true.
     */
    private boolean isShowToUser;
    /**
     * The MQTT push subscription; it is null until startListenNewestMessage first runs.
     */
    private Disposable subscribe;

    public static MainMsgAlarmFragment newInstance() {
        return new MainMsgAlarmFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_msg_alarm;
    }

    @BindView(R.id.rl_bottom)
    View bottomV;
    @BindView(R.id.tv_complete)
    View completeV;
    @BindView(R.id.v_delete)
    View deleteImg;
    @BindView(R.id.tv_delete)
    TextView deleteTv;
    @BindView(R.id.v_edit)
    View editV;

    /**
     * The EditCancel subscription made in listenEditCancel and disposed in onDestroy.
     */
    private Disposable disposable;

    /**
     * Identifies this screen in EditState and EditCancel events; an EditCancel carrying any other
     * tag is ignored.
     */
    private int editTag = 0;

    /**
     * Static and public, so it applies to every instance. While true, initView waits 1200 ms
     * before the first load.
     */
    public static boolean sNeedDelayLoadData = true;

    @Override
    protected void initView() {
        super.initView();

        initSwipe();

        initBottomView();

        initEditBtn();

        listenEditCancel();

        // Disposing before subscribing keeps a repeated initView from leaving two MQTT
        // subscriptions, each of which would trigger its own reload.
        stopListenNewestMessage();
        startListenNewestMessage();

        if (sNeedDelayLoadData) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The spinner is cleared by getDataList on success, on failure, and when it
                    // skips loading in edit mode.
                    swipeRefreshLayout.setRefreshing(true);
                    getData();
                }
            }, 1200L);
        } else {
            swipeRefreshLayout.setRefreshing(true);
            getData();
        }
    }


    private void initEditBtn() {
        updateEditBtn();
    }

    private void updateEditBtn() {
        // Called after every load, so the edit button appears only when there is at least one row
        // to select.
        if (dataList.isEmpty()) {
            editV.setVisibility(View.GONE);
        } else {
            editV.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_help)
    public void onMsgHelpClick() {
        new AlarmMsgTipDialog(getContext()).show();
    }

    private void listenEditCancel() {
        // Work is subscribed on an io thread and delivered on the main thread. A matching
        // EditCancel leaves edit mode with isNotifyAll false, so no EditState is posted back in
        // reply.
        disposable = RxBus.getInstance()
                .toObservable(RxEvent.EditCancel.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxEvent.EditCancel>() {
                    @Override
                    public void accept(RxEvent.EditCancel editCancel) throws Exception {
                        if (editCancel.tag == editTag) {
                            showHideEditUI(false, false);
                            selectOrUnselectAll(false, false);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // disposable is only assigned in initView, which must therefore have run before onDestroy.
        disposable.dispose();
        stopListenNewestMessage();
        super.onDestroy();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();

        // The footer is a plain, empty View whose 60 dp height is converted to pixels for the
        // screen density.
        View view = new View(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(context, 60)));
        adapter.setFooterView(view);
    }


    private void initSwipe() {
        // The menu view's tag is cast to the row item, so whatever binds the swipe menu must tag
        // it with its DevicesWithNewestMsgForMultiSelect.
        SwipeLayout.OnSwipeItemTouchListener onSwipeItemTouchListener = new SwipeLayout.OnSwipeItemTouchListener();
        recyclerView.addOnItemTouchListener(onSwipeItemTouchListener);
        onSwipeItemTouchListener.setOnMenuClickListener(view -> {
            DevicesWithNewestMsgForMultiSelect msgItem = (DevicesWithNewestMsgForMultiSelect) view.getTag();
            showDeleteAlarmMsgDialog(msgItem);
        });
    }

    private void initBottomView() {
        // The bottom bar deletes everything currently in chosenList, after a confirmation dialog.
        bottomV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteAlarmMsgDialog(chosenList);
            }
        });
        // Only add and remove refresh the bottom bar; clear and addAll do not, which is why
        // selectOrUnselectAll calls updateBottomUI itself. The list must exist before
        // updateBottomUI or any checkbox click runs.
        chosenList = new ArrayList<DevicesWithNewestMsgForMultiSelect>() {
            @Override
            public boolean add(DevicesWithNewestMsgForMultiSelect devicesWithNewestMsgForMultiSelect) {
                boolean add = super.add(devicesWithNewestMsgForMultiSelect);
                if (add) {
                    updateBottomUI();
                }
                return add;
            }

            @Override
            public boolean remove(Object o) {
                boolean remove = super.remove(o);
                if (remove) {
                    updateBottomUI();
                }
                return remove;
            }
        };
        updateBottomUI();
    }

    /**
     * 选中的列表
     */
    private ArrayList<DevicesWithNewestMsgForMultiSelect> chosenList;

    private void showDeleteAlarmMsgDialog(final DevicesWithNewestMsgForMultiSelect msgItem) {
        // Wraps the swipe-menu item in a one-element list so both delete paths share one dialog.
        showDeleteAlarmMsgDialog(Arrays.asList(msgItem));
    }

    private void showDeleteAlarmMsgDialog(final List<DevicesWithNewestMsgForMultiSelect> msgItems) {
        // On confirm the items are copied first, because msgItems may be chosenList itself, which
        // selectOrUnselectAll clears right after. The server callback still reads the list later
        // for dealNvrId. Edit mode is then left and broadcast, and the selection is reset without
        // an adapter refresh, since a successful delete reloads the list.
        CommonUtils.showDlg(activity, getString(R.string.alert_tips), getString(R.string.alert_delete),
                getString(R.string.com_ok), (dialog, which) -> {
                    dialog.dismiss();
                    deleteMessages(new ArrayList<>(msgItems));
                    showHideEditUI(false, true);
                    selectOrUnselectAll(false, false);
                }, getString(R.string.com_cancel), (dialog, which) -> dialog.dismiss(), true);
    }

    private void deleteMessage(DevicesWithNewestMsgForMultiSelect msgItem) {
        deleteMessages(Arrays.asList(msgItem));
    }

    /**
     * The server is given raw device IDs, while the database delete uses channel-shifted IDs from
     * dealNvrId. Only after server success are the red dot, the database and the list refreshed.
     * On error the loading indicator is closed and nothing else changes.
     */
    private void deleteMessages(List<DevicesWithNewestMsgForMultiSelect> msgAlarms) {
        baseActivity.showLoading();
        List<Long> deviceIDs = toIdList(msgAlarms);
        FenrofenUser.getInstance().deleteDevicesAlarmMessage(deviceIDs, new IResultCallback() {
            @Override
            public void onSuccess() {
                baseActivity.dismissLoading();
                Logger.i(TAG, "删除报警消息成功...");
                refreshRedDot();
                deleteDb(dealNvrId(msgAlarms));
                getData();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                baseActivity.dismissLoading();
                Logger.i(TAG, "删除报警消息失败...");
            }
        });
    }

    /**
     * A null or non-numeric channel counts as 0 and leaves the ID unchanged. For example, device
     * 123 on channel "2" becomes 20000123, the form handleNvr strips when reading local rows.
     */
    private List<Long> dealNvrId(List<DevicesWithNewestMsgForMultiSelect> msgAlarms) {
        ArrayList<Long> deviceIDs = new ArrayList<>();
        for (int i = 0; i < msgAlarms.size(); i++) {
            String channel = msgAlarms.get(i).data.channel;
            int channelInt = 0;
            if (channel != null) {
                channelInt = LoginFormatUtils.isNumeric(channel) ? Integer.parseInt(channel) : 0;
            }
            deviceIDs.add(getCompatibleDeviceId(msgAlarms.get(i).data.deviceID, channelInt, true));
        }
        return deviceIDs;
    }

    /**
     * 删除数据库中的消息
     *
     * @param deviceIDs
     */
    private void deleteDb(List<Long> deviceIDs) {
        // The database delete runs on an io thread. Success and failure are only logged, so a
        // failed local delete never reaches the UI.
        Observable.just(deviceIDs)
                .doOnNext(new Consumer<List<Long>>() {
                    @Override
                    public void accept(List<Long> longs) throws Exception {
                        // 删除数据库
                        AlertMsgDb.getInstance(context).deleteAlertMsgByDeviceID(longs, FenrofenUser.getInstance().getUserInfo().getUserID());

                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Long>>() {
                    @Override
                    public void accept(List<Long> userInfoBeans) throws Exception {
                        Logger.i(TAG, "delete ok...");

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.i(TAG, "delete【error】" + throwable.getMessage());

                    }
                });
    }

    /**
     * Keeps the input order and any duplicate device IDs.
     */
    private List<Long> toIdList(List<DevicesWithNewestMsgForMultiSelect> msgAlarms) {
        ArrayList<Long> deviceIDs = new ArrayList<>();
        for (int i = 0; i < msgAlarms.size(); i++) {
            deviceIDs.add(msgAlarms.get(i).data.deviceID);
        }
        return deviceIDs;
    }

    private void refreshRedDot() {
        MsgRedDotHelper.getMsgRedDot();
    }

    private void updateBottomUI() {
        // When enabling, deleteTv's state stands for all three views, so repeated adds skip the
        // setEnabled calls once the bar is already on.
        if (!chosenList.isEmpty()) {
            if (!deleteTv.isEnabled()) {
                deleteTv.setEnabled(true);
                deleteImg.setEnabled(true);
                bottomV.setEnabled(true);
            }
        } else {
            deleteTv.setEnabled(false);
            deleteImg.setEnabled(false);
            bottomV.setEnabled(false);
        }
    }

    /**
     * While true, getDataList skips loading, so a refresh cannot replace rows that are selected;
     * pull-to-refresh is also disabled.
     */
    private boolean isInEdit = false;

    @OnClick({R.id.v_edit, R.id.tv_complete})
    public void onEditClick(View v) {
        // Edit enters edit mode and broadcasts it. Complete leaves edit mode, broadcasts that, and
        // clears the selection.
        switch (v.getId()) {
            case R.id.v_edit:
                showHideEditUI(true, true);
                break;
            case R.id.tv_complete:
                showHideEditUI(false, true);
                selectOrUnselectAll(false, false);
                break;
        }
    }

    /**
     * Sets isSelected on every row and rebuilds chosenList from scratch; selecting adds all of
     * dataList. The adapter is redrawn only when isNotifyLocal is true.
     */
    private void selectOrUnselectAll(boolean select, boolean isNotifyLocal) {
        for (DevicesWithNewestMsgForMultiSelect msg : dataList) {
            msg.isSelected = select;
        }
        chosenList.clear();
        if (select) {
            chosenList.addAll(dataList);
        }
        if (isNotifyLocal) {
            adapter.notifyDataSetChanged();
        }
        updateBottomUI();
    }

    /**
     * The edit button and the complete/bottom pair are always shown opposite each other. The casts
     * require the adapter to implement IMultiChoose, as MainMsgAlarmAdapter is assumed to.
     */
    private void showHideEditUI(boolean isInEdit, boolean isNotifyAll) {
        this.isInEdit = isInEdit;
        if (isInEdit) {
            editV.setVisibility(View.GONE);
            ((IMultiChoose) adapter).enableMultiChoose(true);
            bottomV.setVisibility(View.VISIBLE);
            completeV.setVisibility(View.VISIBLE);
        } else {
            editV.setVisibility(View.VISIBLE);
            ((IMultiChoose) adapter).enableMultiChoose(false);
            bottomV.setVisibility(View.GONE);
            completeV.setVisibility(View.GONE);
        }

        swipeRefreshLayout.setEnabled(!isInEdit);

        if (isNotifyAll) {
            // The event carries editTag so listeners on other screens can tell which list changed
            // state.
            RxBus.getInstance().post(new RxEvent.EditState(isInEdit, editTag));
        }
    }

    @Override
    protected BaseQuickAdapter<DevicesWithNewestMsgForMultiSelect, BaseViewHolder> createAdapter(ArrayList<DevicesWithNewestMsgForMultiSelect> dataList) {
        MainMsgAlarmAdapter mainMsgAlarmAdapter = new MainMsgAlarmAdapter(dataList);
        mainMsgAlarmAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener<DevicesWithNewestMsgForMultiSelect>() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<DevicesWithNewestMsgForMultiSelect, ? extends BaseViewHolder> adapter, View view, int position) {
                // The current checkbox state is read before flipping it. Checked means the row
                // leaves chosenList, unchecked means it joins; either way chosenList refreshes the
                // bottom bar, then the box and isSelected are both flipped to stay in step.
                if (view.getId() == R.id.ll_checkbox) {
                    CheckBox checkBox = view.findViewById(R.id.checkbox);
                    boolean isChecked = checkBox.isChecked();
                    DevicesWithNewestMsgForMultiSelect msg = adapter.getItem(position);
                    if (isChecked) {
                        chosenList.remove(msg);
                    } else {
                        chosenList.add(msg);
                    }
                    checkBox.setChecked(!isChecked);
                    msg.isSelected = !isChecked;
                } else if (view.getId() == R.id.layout) {
                    // In multi-choose mode a row tap does nothing. Otherwise the row's device,
                    // name, UUID, event and channel go to MessageDeviceActivity under the
                    // "msgInfo" key.
                    if (((IMultiChoose) adapter).enableMultiChoose()) {
                        return;
                    }
                    DevicesWithNewestMsgForMultiSelect msgAlarm = adapter.getItem(position);
                    Bundle bundle = new Bundle();
                    long deviceID = msgAlarm.data.deviceID;
                    String deviceName = msgAlarm.data.deviceName;
                    String deviceUUID = msgAlarm.data.deviceUUID;
                    DeviceMessageStatus deviceMessageStatus = new DeviceMessageStatus();
                    deviceMessageStatus.setDeviceID(deviceID);
                    deviceMessageStatus.setDeviceName(deviceName);
                    deviceMessageStatus.setDeviceUUID(deviceUUID);
                    deviceMessageStatus.setEvt(msgAlarm.data.evt);

                    // The channel is set only when the text is non-empty and numeric; otherwise it
                    // stays at whatever DeviceMessageStatus starts with.
                    if (!TextUtils.isEmpty(msgAlarm.data.channel)) {
                        try {
                            deviceMessageStatus.setChannel(Integer.parseInt(msgAlarm.data.channel));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    bundle.putSerializable("msgInfo", deviceMessageStatus);
                    Intent intent = new Intent(context, MessageDeviceActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 7);
                }
            }
        });
        return mainMsgAlarmAdapter;
    }

    @Override
    protected void getDataList(BaseQuickAdapter<DevicesWithNewestMsgForMultiSelect, BaseViewHolder> adapter, List<DevicesWithNewestMsgForMultiSelect> dataList, SwipeRefreshLayout layout) {

        // Skipping the load keeps the rows and selection intact during edit mode; the spinner is
        // still stopped.
        if (isInEdit) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }

        // zip pairs the first list from each source and merges them with handleOldAndNew.
        // subscribeOn starts both create blocks on an io thread. observeOn delivers to the
        // observer on the main thread, so handleData and its database read run there.
        Observable.zip(getAllDeviceAlarmListWithNewestMsg(), getAllDeviceAlarmListWithNewestMsgNew(), (msgsOld, msgsNew) -> handleOldAndNew(msgsOld, msgsNew))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<List<DevicesWithNewestMsg>>() {
                    @Override
                    public void onSuccess(List<DevicesWithNewestMsg> devicesWithNewestMsgs) {

                        // A null context means the fragment is no longer attached, so no views are
                        // touched.
                        if (getContext() == null) {
                            return;
                        }

                        swipeRefreshLayout.setRefreshing(false);

                        // The cached camera list both filters rows, since devices missing from it
                        // are dropped, and decides 12-hour formatting.
                        Map<Long, CameraInfo> cameraInfoMap = getCachedDevices();

                        List<DevicesWithNewestMsg> newestMsgs = handleData(devicesWithNewestMsgs, cameraInfoMap);

                        // dataList is refilled in place because the adapter holds this same list;
                        // notifyDataSetChanged then redraws it.
                        dataList.clear();
                        ArrayList<DevicesWithNewestMsgForMultiSelect> msgAlarms = null;
                        if (null != newestMsgs) {
                            msgAlarms = translateToAlarmMsg(newestMsgs, cameraInfoMap);
                        }
                        if (msgAlarms != null) {
                            dataList.addAll(msgAlarms);
                        }
                        adapter.notifyDataSetChanged();

                        updateEditBtn();
                    }

                    @Override
                    public void onFailed(Throwable throwable) {

                        if (getContext() == null) {
                            return;
                        }

                        swipeRefreshLayout.setRefreshing(false);

                        // On failure the list is emptied rather than left with stale rows.
                        dataList.clear();
                        adapter.notifyDataSetChanged();

                        updateEditBtn();
                    }

                    // Returns null for a null or empty input, which leaves dataList empty.
                    private ArrayList<DevicesWithNewestMsgForMultiSelect> translateToAlarmMsg(List<DevicesWithNewestMsg> devicesWithNewestMsgs, Map<Long, CameraInfo> cameraInfoMap) {
                        if (devicesWithNewestMsgs != null && !devicesWithNewestMsgs.isEmpty()) {
                            ArrayList<DevicesWithNewestMsgForMultiSelect> msgAlarms = new ArrayList<>();
                            for (int i = 0; i < devicesWithNewestMsgs.size(); i++) {
                                DevicesWithNewestMsg msg = devicesWithNewestMsgs.get(i);
                                DevicesWithNewestMsgForMultiSelect alarm = new DevicesWithNewestMsgForMultiSelect(msg);
                                msgAlarms.add(alarm);
                            }

                            // Sorts newest first by devLocalTime in "yyyy-MM-dd HH:mm:ss" form.
                            // For example, a row at 10:00:05 gives time3 = 5000 against one at
                            // 10:00:00 on the same day, returns -1, and comes first. If either
                            // time fails to parse, both count as 0 and compare equal.
                            Collections.sort(msgAlarms, new Comparator<DevicesWithNewestMsgForMultiSelect>() {
                                @Override
                                public int compare(DevicesWithNewestMsgForMultiSelect o1, DevicesWithNewestMsgForMultiSelect o2) {

                                    String strTime1 = o1.data.devLocalTime;
                                    String strTime2 = o2.data.devLocalTime;
                                    Long time1stamp = 0L;
                                    Long time2stamp = 0L;
                                    try {
                                        time1stamp = MainMsgAlarmFragment.dateToStamp(strTime1);
                                        time2stamp = MainMsgAlarmFragment.dateToStamp(strTime2);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                        time1stamp = 0L;
                                        time2stamp = 0L;
                                    }
                                    long time3 = time1stamp - time2stamp;
                                    Log.i("dateToStamp", ": " + time3);

                                    if (time3 > 0) {
                                        return -1;
                                    } else if (time3 < 0) {
                                        return 1;
                                    } else
                                        return 0;
                                }
                            });


                            // formatMsg must run after sorting, because it rewrites devLocalTime
                            // into display forms that dateToStamp cannot parse.
                            formatMsg(msgAlarms, cameraInfoMap);
                            return msgAlarms;
                        }
                        return null;
                    }
                });
    }

    /**
     * An empty second list, which is also what NewAlarmListCallback sends on failure, returns the
     * first list unchanged. Otherwise all second-list entries come first, followed by first-list
     * entries whose deviceID is absent from the second. For example, old {1,2} and new {2,3} give
     * [2 (new), 3, 1]. Matching uses deviceID alone, not channel.
     */
    private List<DevicesWithNewestMsg> handleOldAndNew(List<DevicesWithNewestMsg> oldList, List<DevicesWithNewestMsg> newList) {
        if (newList.isEmpty()) {
            return oldList;
        }
        List<DevicesWithNewestMsg> all = new ArrayList<>();
        //首先处理新接口的数据
        List<Long> devices_old_about_new = new ArrayList<>();
        for (int i = 0; i < newList.size(); i++) {
            //根据新数据去寻找旧数据，DEVICE_ID一致的 需要干掉旧数据
            for (int j = 0; j < oldList.size(); j++) {
                if (newList.get(i).deviceID == oldList.get(j).deviceID) {
                    devices_old_about_new.add(newList.get(i).deviceID);
                    break;
                }
            }
            all.add(newList.get(i));
        }

        //最后 除了旧数据里devices_old_about_new中包含的 都留下
        for (int i = 0; i < oldList.size(); i++) {
            boolean save = true;
            for (int j = 0; j < devices_old_about_new.size(); j++) {
                if (oldList.get(i).deviceID == devices_old_about_new.get(j).longValue()) {
                    save = false;
                    break;
                }
            }
            if (save) {
                all.add(oldList.get(i));
            }
        }

        return all;
    }

    private Observable<List<DevicesWithNewestMsg>> getAllDeviceAlarmListWithNewestMsg() {
        // Each subscription makes one SDK request; AlarmListCallback either emits the list or
        // errors.
        return Observable.create(e -> {
            FenrofenUser.getInstance().getAllDeviceAlarmListWithNewestMsg(new AlarmListCallback(MainMsgAlarmFragment.this, e));
        });
    }

    private Observable<List<DevicesWithNewestMsg>> getAllDeviceAlarmListWithNewestMsgNew() {
        return Observable.create(e -> {
            // This source never errors, because its callback turns failure into an empty list.
            FenrofenUser.getInstance().getAllDeviceAlarmListWithNewestMsgNew(new NewAlarmListCallback(MainMsgAlarmFragment.this, e));
        });
    }

    private Map<Long, CameraInfo> getCachedDevices() {
        // Maps the parsed device ID to its cached CameraInfo. Cached entries whose ID is not a
        // number are skipped with a stack trace.
        List<CameraInfo> cameraInfos = Preference.getPreference().getCacheDeviceList();
        Map<Long, CameraInfo> cameraInfoMap = new HashMap<>();
        for (CameraInfo info : cameraInfos) {
            try {
                cameraInfoMap.put(Long.parseLong(info.getDeviceID()), info);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return cameraInfoMap;
    }

    /**
     * 将时间转换为时间戳
     */
    public static long dateToStamp(String time) throws ParseException {
        // A new formatter per call with the default locale and time zone; strings in any other
        // layout throw ParseException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(time);
        return date.getTime();
    }

    /**
     * 处理过一遍的消息
     *
     * @param newestMsgs
     * @param cameraInfoMap
     * @return 最终需要显示数据的消息
     */
    private List<DevicesWithNewestMsg> handleData(List<DevicesWithNewestMsg> newestMsgs, Map<Long, CameraInfo> cameraInfoMap) {
        // 加载本地数据库中的消息
        List<DevicesWithNewestMsg> localMsgs = AlertMsgDb.getInstance(FenrofenApplication.getInstance()).getNewestMsgGroupByDevice(FenrofenUser.getInstance().getUserInfo().getUserID() + "");
        // Local rows store deviceID plus channel × 10000000, so the offset is removed in place to
        // match server and cache IDs.
        handleNvr(localMsgs);
        List<DevicesWithNewestMsg> newestMsgsCopy = null;

        // sdf2 reads the server's compact 14-digit time and sdf writes it back in the dashed form.
        // Local messages are passed to handleOneDeviceMsg without these, since they are already
        // dashed.
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        Map<String, DevicesWithNewestMsg> newestMsgHashMap = null;
        // 处理从服务器拿下来的消息
        if (newestMsgs != null && !newestMsgs.isEmpty()) {
            // Server messages for devices missing from the cache are dropped. Kept ones are
            // indexed by channel-and-device key for the merge below.
            int size = newestMsgs.size();
            newestMsgHashMap = new HashMap<>();
            for (int i = 0; i < size; i++) {
                DevicesWithNewestMsg devicesWithNewestMsg = newestMsgs.get(i);
                if (handleOneDeviceMsg(sdf2, sdf, cameraInfoMap, devicesWithNewestMsg)) {
                    if (newestMsgsCopy == null) {
                        newestMsgsCopy = new ArrayList<>();
                    }
                    newestMsgsCopy.add(devicesWithNewestMsg);
                    newestMsgHashMap.put(getMsgUniqueKey(devicesWithNewestMsg), devicesWithNewestMsg);
                }
            }
        }

        // 合并本地和服务器的消息
        if (localMsgs != null && !localMsgs.isEmpty()) {
            int size = localMsgs.size();
            for (int i = 0; i < size; i++) {
                DevicesWithNewestMsg new_msg = localMsgs.get(i);
                DevicesWithNewestMsg old_msg = null;
                String msgFlag = "";
                boolean hasMsgFlag = false;  // 是否设置过【是否有消息】标记
                // needAdd starts true only when no server message shares the key. If one does and
                // it is strictly newer, the local one is ignored. Otherwise the server row is
                // swapped for the local one, which inherits its hasMsgFlag. If a time fails to
                // parse, needAdd stays false and the server row is kept.
                boolean needAdd = !(null != newestMsgHashMap && (old_msg = newestMsgHashMap.get(getMsgUniqueKey(new_msg))) != null);
                if (!needAdd) {
                    // 判断时间是否需要添加
                    try {
                        Date old_date = sdf.parse(old_msg.devLocalTime);
                        Date new_date = sdf.parse(new_msg.devLocalTime);

                        if (old_date.getTime() - new_date.getTime() > 0) {
                            needAdd = false;
                        } else {
                            // newestMsgsCopy is non-null here, because every entry in
                            // newestMsgHashMap was added to it at the same time.
                            newestMsgsCopy.remove(old_msg);
                            needAdd = true;
                            msgFlag = old_msg.hasMsgFlag;
                            hasMsgFlag = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        hasMsgFlag = true;
                    }
                }
                if (needAdd) {
                    // With null formats, only the cache check and the name and icon update apply
                    // to local messages.
                    needAdd = handleOneDeviceMsg(null, null, cameraInfoMap, new_msg);
                }

                if (needAdd) {
                    if (hasMsgFlag) {
                        new_msg.hasMsgFlag = msgFlag;
                    } else {
                        // A local message with no server counterpart is marked "N".
                        new_msg.hasMsgFlag = "N";
                    }
                    if (newestMsgsCopy == null) {
                        newestMsgsCopy = new ArrayList<>();
                    }
                    newestMsgsCopy.add(new_msg);
                }
            }
        }

        return filterMsg(newestMsgsCopy);
    }

    private String getMsgUniqueKey(DevicesWithNewestMsg msg) {
        String channelStr;
        try {
            // The parse only validates. A null or non-integer channel becomes "0", while a valid
            // one is kept as written, so channel "2" and device 123 give "2123".
            Integer.parseInt(msg.channel);
            channelStr = msg.channel;
        } catch (Exception e) {
            Log.w(TAG, "getMsgUniqueKey: " + e.getMessage() + " -> " + 0);
            channelStr = "0";
        }

        return channelStr + msg.deviceID;
    }

    /**
     * 兼容多通道DeviceID
     *
     * @param localMsgs
     */
    private void handleNvr(List<DevicesWithNewestMsg> localMsgs) {
        if (localMsgs != null && localMsgs.size() > 0) {
            for (DevicesWithNewestMsg devicesWithNewestMsg : localMsgs) {
                if (!TextUtils.isEmpty(devicesWithNewestMsg.channel)) {
                    try {
                        int channel = Integer.parseInt(devicesWithNewestMsg.channel);
                        // For example, a stored ID of 20000123 with channel "2" becomes 123.
                        // Non-numeric channels leave the ID as stored.
                        devicesWithNewestMsg.deviceID = devicesWithNewestMsg.deviceID - channel * 10000000L;

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 过滤只拥有相同channel和deviceID的，只取最新时间的那条
     *
     * @param devicesWithNewestMsgs
     */
    private List<DevicesWithNewestMsg> filterMsg(List<DevicesWithNewestMsg> devicesWithNewestMsgs) {
        List<DevicesWithNewestMsg> devices = new ArrayList<>();
        List<DevicesWithNewestMsg> channelDevices = new ArrayList<>();
        if (devicesWithNewestMsgs != null && devicesWithNewestMsgs.size() > 0) {
            for (DevicesWithNewestMsg devicesWithNewestMsg : devicesWithNewestMsgs) {
                // Rows whose channel FenrofenDeviceUtil.getChannel reports as above 0 are
                // deduplicated below. All others are kept as they are, even if repeated.
                if (FenrofenDeviceUtil.getChannel(devicesWithNewestMsg.channel) > 0) {
                    channelDevices.add(devicesWithNewestMsg);
                } else {
                    devices.add(devicesWithNewestMsg);
                }
            }
        }

        HashMap<String, DevicesWithNewestMsg> nvrs = new HashMap<>();
        if (channelDevices.size() > 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            for (DevicesWithNewestMsg devicesWithNewestMsg : channelDevices) {
                // The key concatenates deviceID and channel text, so device 123 on channel "2"
                // gives "1232". A later row replaces the stored one only if its time is strictly
                // newer, and unparseable times keep the first row.
                if (nvrs.get(devicesWithNewestMsg.deviceID + devicesWithNewestMsg.channel) == null) {
                    nvrs.put(devicesWithNewestMsg.deviceID + devicesWithNewestMsg.channel, devicesWithNewestMsg);
                } else {
                    DevicesWithNewestMsg devicesWithNewestMsg1 = nvrs.get(devicesWithNewestMsg.deviceID + devicesWithNewestMsg.channel);
                    if (devicesWithNewestMsg1 != null) {
                        try {
                            Date date1 = sdf.parse(devicesWithNewestMsg1.devLocalTime);
                            Date date2 = sdf.parse(devicesWithNewestMsg.devLocalTime);
                            if (date1 != null && date2 != null) {
                                if (date2.getTime() > date1.getTime()) {
                                    nvrs.put(devicesWithNewestMsg.deviceID + devicesWithNewestMsg.channel, devicesWithNewestMsg);
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        if (nvrs.size() > 0) {
            // Channel rows follow the others in HashMap order; translateToAlarmMsg re-sorts them
            // afterwards.
            devices.addAll(nvrs.values());
        }
        return devices;
    }

    /**
     * 格式化消息的时间【是12小时还是24小时】
     *
     * @param devicesWithNewestMsgs
     * @param cameraInfoMap
     */

    private void formatMsg(List<DevicesWithNewestMsgForMultiSelect> devicesWithNewestMsgs, Map<Long, CameraInfo> cameraInfoMap) {
        // Messages after today's local midnight show only the time, in 12-hour form when is12H
        // allows it or 24-hour form otherwise. Older ones become a full 12-hour date-time when
        // allowed, or are left in "yyyy-MM-dd HH:mm:ss". For example, 15:30:00 today with 12-hour
        // on becomes "03:30:00" plus the locale's PM marker.
        boolean defaultFlag12H = PreferenceUtils.getInstance().getOpen12HourFormat() == 1;
        SimpleDateFormat readDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        SimpleDateFormat h24DateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        SimpleDateFormat h12DateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.getDefault());
        SimpleDateFormat h12TimeFormat = new SimpleDateFormat("hh:mm:ss a", Locale.getDefault());
        long currentDayZeroPointTimestamps = getTodayZeroPointTimestamps();
        if (devicesWithNewestMsgs != null && devicesWithNewestMsgs.size() > 0) {
            for (DevicesWithNewestMsgForMultiSelect devicesWithNewestMsgForMultiSelect : devicesWithNewestMsgs) {
                try {
                    Date date = readDateFormat.parse(devicesWithNewestMsgForMultiSelect.data.devLocalTime);
                    if (date != null) {
                        CameraInfo cameraInfo = cameraInfoMap.get(devicesWithNewestMsgForMultiSelect.data.deviceID);
                        SimpleDateFormat formatter = null;
                        if (date.getTime() > currentDayZeroPointTimestamps) {
                            if (is12H(cameraInfo, defaultFlag12H)) {
                                formatter = h12TimeFormat;
                            } else {
                                formatter = h24DateFormat;
                            }
                        } else {
                            if (is12H(cameraInfo, defaultFlag12H)) {
                                formatter = h12DateFormat;
                            }
                        }
                        if (formatter != null) {
                            devicesWithNewestMsgForMultiSelect.data.devLocalTime = formatter.format(date);
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    private boolean is12H(CameraInfo cameraInfo, boolean defaultFlag12H) {
        // 12-hour form needs the device in the cache, the global preference set to 1, and the
        // camera's getTtp() above 0.
        return cameraInfo != null && defaultFlag12H && cameraInfo.getTtp() > 0;
    }

    /**
     * 获取当前时区今天零点的时间
     *
     * @return 时间戳
     */
    public static long getTodayZeroPointTimestamps() {
        // The raw zone offset is added to now to get local time. The remainder of one day
        // (86,400,000 ms) is the time since local midnight, which is then subtracted from now.
        // With a +8 h offset at 10:00 local, the remainder is 36,000,000 ms, giving ten hours
        // earlier.
        long change_timestamp = System.currentTimeMillis();//当前时间时间戳
        TimeZone timeZone = TimeZone.getDefault();
        int rawOffset = timeZone.getRawOffset();
        long localTimestamp = rawOffset + change_timestamp;
        return change_timestamp - (localTimestamp % (1000 * 60 * 60 * 24));
    }

    /**
     * 保存【设备】时间为用户时间 和 修改缩略图、设备名称
     *
     * @param sdf2
     * @param sdf
     * @param cameraInfoMap
     * @param devicesWithNewestMsg
     * @return 是否需要保留
     */
    private boolean handleOneDeviceMsg(SimpleDateFormat sdf2, SimpleDateFormat sdf, Map<Long, CameraInfo> cameraInfoMap, DevicesWithNewestMsg devicesWithNewestMsg) {
        // Returns false when the device is not cached. Otherwise it copies the cached name and
        // icon and, when sdf2 is given, converts the time with sdf, which must then be non-null. A
        // parse failure keeps the message with its original time.
        boolean need = true;

        CameraInfo cameraInfo = cameraInfoMap.get(devicesWithNewestMsg.deviceID);
        if (cameraInfo != null) {
            devicesWithNewestMsg.deviceName = cameraInfo.getDeviceName();
            devicesWithNewestMsg.deviceImg = cameraInfo.getDeviceIcon();
            try {
                if (sdf2 != null) {
                    Date d = sdf2.parse(devicesWithNewestMsg.devLocalTime);
                    devicesWithNewestMsg.devLocalTime = sdf.format(d);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            need = false;
        }
        return need;
    }

    @Override
    protected BaseQuickAdapter.OnItemClickListener<DevicesWithNewestMsgForMultiSelect> getItemClickListener(List<DevicesWithNewestMsgForMultiSelect> dataList) {
        // Row taps are handled by the child-click listener set in createAdapter, so no whole-item
        // listener is supplied.
        return null;
    }

    @Override
    protected View getEmptyView() {
        // Inflated without a parent; the base class decides where the view is placed.
        View view = getLayoutInflater().inflate(R.layout.empty_view, null);
        ((ImageView) view.findViewById(R.id.iv_empty_view_ic)).setImageResource(R.drawable.ic_empty_view_no_messages);
        ((TextView) view.findViewById(R.id.tv_empty_view_tip)).setText(R.string.com_nodata);
        return view;
    }

    private void startListenNewestMessage() {
        // Push messages arrive on the main thread, so handleNewestDeviceMsg can read dataList and
        // reload directly.
        subscribe = RxBus.getInstance().toObservable(MqttPushMessage.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MqttPushMessage>() {
                    @Override
                    public void accept(MqttPushMessage msg) throws Exception {
                        Log.e(TAG, "accept: " + msg);
                        handleNewestDeviceMsg(msg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.e(TAG, "mqttPushMsg handle error");
                    }
                });
    }

    private void handleNewestDeviceMsg(MqttPushMessage msg) {
        String deviceID = msg.getDeviceID();

        for (int i = 0; i < dataList.size(); i++) {
            // The row's numeric ID is compared as text with the pushed ID string. A device not yet
            // in the list causes no reload, and the break limits each push to at most one reload.
            if (TextUtils.equals("" + dataList.get(i).data.deviceID, deviceID)) {
                if (isShowToUser) {
                    getData();
                }
                break;
            }
        }
    }

    private void stopListenNewestMessage() {
        // subscribe is null before the first startListenNewestMessage, so the check is needed on
        // the first initView.
        if (null != subscribe) {
            subscribe.dispose();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored for the MQTT handler. Each time the page becomes visible it reloads, unless the
        // activity is gone.
        this.isShowToUser = isVisibleToUser;
        if (this.isShowToUser) {
            if (getActivity() == null || getActivity().isDestroyed()) {
                return;
            }
            getData();
        }
    }

    private long getCompatibleDeviceId(long deviceID, int channel, boolean isAdd) {
        // A channel of 0 or less leaves the ID unchanged. Otherwise channel × 10000000 is added or
        // subtracted, so (123, 2, true) gives 20000123 and (20000123, 2, false) gives 123.
        if (channel > 0) {
            if (isAdd) {
                deviceID = deviceID + channel * 10000000L;
            } else {
                deviceID = deviceID - channel * 10000000L;
            }
        }
        return deviceID;
    }
}
