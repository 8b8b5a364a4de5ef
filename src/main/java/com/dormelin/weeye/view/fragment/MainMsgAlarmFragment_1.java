/*
 * Shows one row per device with that device's newest alarm message, and supports pull-to-refresh,
 * swipe-to-delete and a multi-select edit mode whose bottom bar deletes the chosen rows. A refresh
 * zips two remote listings: a failure of the older endpoint fails the whole load, while a failure
 * of the newer one yields an empty list. Newer entries replace older ones with the same device id,
 * then the newest per-device rows from the local alert database are merged in, only devices in the
 * cached device list are kept, and rows are sorted by device-local time, newest first. Deletion
 * splits the chosen rows by evt between a batch call plus a local database purge and a per-device
 * call, and reloads once both report. RxBus subscriptions deliver edit-cancel events and MQTT
 * pushes, and a push reloads the list only while the page is visible.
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

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.base.BaseRecyclerViewFragment;
import com.fenrofen.base.common.Preference;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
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
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.bean.DevicesWithNewestMsgForMultiSelect;
import com.dormelin.weeye.utils.MsgRedDotHelper;
import com.dormelin.weeye.view.EditableCallback;
import com.dormelin.weeye.view.activity.message.MessageDeviceActivity;
import com.dormelin.weeye.view.adapter.IMultiChoose;
import com.dormelin.weeye.view.adapter.MainMsgAlarmAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Implements IListEdit so a host screen can toggle edit mode, select or clear all rows, and learn
 * through EditableCallback whether the list has anything to edit.
 */
public class MainMsgAlarmFragment_1 extends BaseRecyclerViewFragment<DevicesWithNewestMsgForMultiSelect> implements IListEdit {

    private static final String TAG = "MainMsgAlarmFragment_1";
    /**
     * RxBus subscription to MqttPushMessage events, created in startListenNewestMessage and
     * disposed by stopListenNewestMessage.
     */
    private Disposable subscribe;

    public static MainMsgAlarmFragment_1 newInstance() {
        return new MainMsgAlarmFragment_1();
    }

    @Override
    protected BaseQuickAdapter.OnItemClickListener<DevicesWithNewestMsgForMultiSelect> getItemClickListener(List<DevicesWithNewestMsgForMultiSelect> dataList) {
        // No plain item listener is used; row taps and checkbox taps arrive through the
        // child-click listener installed in createAdapter.
        return null;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_msg_alarm_1;
    }


    /**
     * true:延迟1.2秒后再加载首屏数据  false:立即加载
     */
    public static boolean sNeedDelayLoadData = true;

    @BindView(R.id.rl_bottom)
    View bottomV;

    @BindView(R.id.v_delete)
    View deleteImg;

    @BindView(R.id.tv_delete)
    TextView deleteTv;

    /**
     * Set by the host through setEditableCallback; it stays null until then, so updateEditBtn does
     * nothing before it is set.
     */
    private EditableCallback editableCallback;

    @Override
    protected void initView() {
        super.initView();
        initSwipe();
        initBottomView();
        initEditBtn();
        listenEditCancel();
        // Disposing before subscribing keeps a single MQTT subscription if initView runs again on
        // the same instance, so one push cannot trigger several reloads.
        stopListenNewestMessage();
        startListenNewestMessage();

        // The flag is static, so it applies to every instance. When it is true, the first load and
        // its spinner start 1200 ms after the view is set up; otherwise they start immediately.
        if (sNeedDelayLoadData) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                    getData();
                }
            }, 1200);
        } else {
            swipeRefreshLayout.setRefreshing(true);
            getData();
        }
    }

    /**
     * Subscription to EditCancel events from listenEditCancel; onDestroy disposes it.
     */
    private Disposable disposable;
    /**
     * Tag this list attaches to the EditState events it posts and requires on EditCancel events,
     * so that edit events meant for other lists on the shared bus are ignored.
     */
    private int editTag = 0;


    private void initEditBtn() {
        updateEditBtn();
    }

    private void updateEditBtn() {
        if (editableCallback != null) {
            // Reports true when at least one row is loaded, so the host can enable its edit
            // control only when there is something to select.
            editableCallback.callback(!dataList.isEmpty());
        }
    }


    private void listenEditCancel() {
        // Events are delivered on the main thread because the handler changes views and the
        // adapter's multi-choose mode.
        disposable = RxBus.getInstance().toObservable(RxEvent.EditCancel.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxEvent.EditCancel>() {
                    @Override
                    public void accept(RxEvent.EditCancel editCancel) throws Exception {
                        // Only cancels that carry this list's tag (0) are handled. Edit mode is
                        // left without posting a new EditState, and the selection is cleared
                        // without redrawing the adapter.
                        if (editCancel.tag == editTag) {
                            showHideEditUI(false, false);
                            selectOrUnselectAll(false, false);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Both RxBus subscriptions are released here. Otherwise the bus would keep calling into a
        // destroyed fragment.
        disposable.dispose();

        //取消订阅
        stopListenNewestMessage();

        super.onDestroy();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();


        // A blank 60dp footer adds scrollable space after the last row.
        View footerView = new View(context);
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(context, 60)));

        adapter.setFooterView(footerView);
    }


    /**
     * 初始化侧滑功能
     */
    private void initSwipe() {
        SwipeLayout.OnSwipeItemTouchListener mSwipeItemTouchListener = new SwipeLayout.OnSwipeItemTouchListener();
        recyclerView.addOnItemTouchListener(mSwipeItemTouchListener);
        mSwipeItemTouchListener.setOnMenuClickListener(v -> {
            // The swipe menu view carries the row's item as its tag, so a swipe deletes just that
            // one row after the confirmation dialog.
            DevicesWithNewestMsgForMultiSelect item = (DevicesWithNewestMsgForMultiSelect) v.getTag();
            showDeleteAlarmMsgDialog(item);
        });
    }

    private void initBottomView() {
        bottomV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the live selection list. The dialog copies it before the selection is
                // cleared, so the deletion still sees the chosen rows.
                showDeleteAlarmMsgDialog(chosenList);
            }
        });
        // The add and remove overrides refresh the bottom bar on every single toggle. clear and
        // addAll are not overridden, so selectOrUnselectAll has to call updateBottomUI itself.
        chosenList = new ArrayList<DevicesWithNewestMsgForMultiSelect>() {
            @Override
            public boolean add(DevicesWithNewestMsgForMultiSelect alarmMsgBean) {
                boolean result = super.add(alarmMsgBean);
                if (result) {
                    updateBottomUI();
                }
                return result;
            }

            @Override
            public boolean remove(Object o) {
                boolean result = super.remove(o);
                if (result) {
                    updateBottomUI();
                }
                return result;
            }
        };
        // The list starts empty, so the delete bar starts disabled.
        updateBottomUI();
    }


    private void showDeleteAlarmMsgDialog(DevicesWithNewestMsgForMultiSelect item) {
        // Wraps the single swiped row in a one-element list so that swipe deletion and
        // multi-select deletion share one dialog path.
        showDeleteAlarmMsgDialog(Arrays.asList(item));
    }

    private void showDeleteAlarmMsgDialog(List<DevicesWithNewestMsgForMultiSelect> bean) {
        CommonUtils.showDlg(activity,
                getString(R.string.alert_tips), getString(R.string.alert_delete),
                getString(R.string.com_ok), (dialog, which) -> {
                    dialog.dismiss();
                    // The copy matters because bean may be chosenList itself, and
                    // selectOrUnselectAll below clears that list while the deletion is still
                    // running in the background.
                    deleteMessages(new ArrayList<>(bean));

                    // Leaves edit mode and posts an EditState so the host can update its edit
                    // control. The adapter is not redrawn here, because the reload after a
                    // successful deletion refreshes the rows.
                    showHideEditUI(false, true);
                    selectOrUnselectAll(false, false);
                }, getString(R.string.com_cancel), (dialog, which) -> {
                    dialog.dismiss();
                }, true);
    }

    private void deleteMessage(DevicesWithNewestMsgForMultiSelect item) {
        deleteMessages(Arrays.asList(item));
    }

    private void deleteMessages(List<DevicesWithNewestMsgForMultiSelect> bean) {
        baseActivity.showLoading();
        // zip emits only after both the older-API deletion and the newer-API deletion have each
        // emitted once. The result is true only if both are true, and an error from the older path
        // fails the whole deletion.
        Observable.zip(deleteOldMessageByDevice(bean), deleteNewMessageByDevice(bean), (oldM, newM) -> oldM && newM)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new com.fenrofen.base.common.SingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean success) {
                        // Skips UI work when the fragment is no longer attached to a context by
                        // the time the background deletion finishes.
                        if (getContext() == null) {
                            return;
                        }
                        baseActivity.dismissLoading();
                        Logger.i(TAG, "删除报警消息成功...");

                        refreshRedDot();
                        // Refreshes the message badge and reloads the list, so the deleted devices
                        // disappear from the server-backed data.
                        getData();
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        baseActivity.dismissLoading();
                        Logger.i(TAG, "删除报警消息失败...");
                    }
                });
    }

    private Observable<Boolean> deleteOldMessageByDevice(List<DevicesWithNewestMsgForMultiSelect> data) {
        return Observable.create(e -> {
            // Only rows whose evt is not 1 go to the batch call. When every chosen row has evt 1,
            // the list is empty and this branch reports success without calling the server or
            // touching the database.
            List<Long> ids = toIdList(data);

            if (ids.size() == 0) {
                e.onNext(true);
                return;
            }
            FenrofenUser.getInstance().deleteDevicesAlarmMessage(ids, new IResultCallback() {
                @Override
                public void onSuccess() {
                    // The local purge uses the NVR-encoded ids of every chosen row, not only the
                    // ids sent to the batch call, because database rows store channel-offset
                    // device ids.
                    deleteDb(dealNvrId(data));
                    e.onNext(true);
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    // The error carries a localized message and fails the zip in deleteMessages,
                    // so onFailed only dismisses the loading indicator.
                    e.onError(new Throwable(context.getString(R.string.device_get_data_failed)));
                }
            });
        });
    }

    private Observable<Boolean> deleteNewMessageByDevice(List<DevicesWithNewestMsgForMultiSelect> data) {
        //逐个设备删除新消息,单个失败也视为完成
        return Observable.create(e -> {
            List<Long> ids = toNewIdList(data);
            List<Observable<?>> observables = new ArrayList<>();
            // Builds one deferred call per evt-1 device on the io scheduler. Each call emits true
            // from both callbacks, so a failing device never blocks the zip below.
            for (int i = 0; i < ids.size(); i++) {
                final int index = i;
                observables.add(
                        Observable.create(new ObservableOnSubscribe<Object>() {
                            @Override
                            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                                FenrofenUser.getInstance().delAlertEventByDevice(String.valueOf(ids.get(index)), new IResultCallback() {
                                    @Override
                                    public void onSuccess() {
                                        Logger.i("deleteNew", ids.get(index) + " success");
                                        emitter.onNext(true);
                                    }

                                    @Override
                                    public void onError(int errorCode, String errorMsg) {
                                        Logger.i("deleteNew", ids.get(index) + " error: " + errorMsg);
                                        // Even a failure is reported as a success, so the zip
                                        // always gets one item per device and completes.
                                        emitter.onNext(true);
                                    }
                                });
                            }
                        }).subscribeOn(Schedulers.io())
                );
            }
            if (!observables.isEmpty()) {
                // Waits for every per-device call to emit, then signals the outer observable once.
                // Its error consumer also emits true, so this path never fails the deletion.
                Observable.zip(observables, new Function<Object[], Object>() {
                    @Override
                    public Object apply(Object[] objects) throws Exception {
                        return true;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                e.onNext(true);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                e.onNext(true);
                            }
                        });
            } else {
                // With no evt-1 devices there is nothing to wait for, and the result is reported
                // at once.
                e.onNext(true);
            }
        });
    }

    /**
     * Turns each row into the device id used in the local database. The channel is added only when
     * LoginFormatUtils.isNumeric accepts the channel string; for example, device 123 on channel
     * "2" becomes 20000123, while a null or non-numeric channel leaves 123.
     */
    final List<Long> dealNvrId(List<DevicesWithNewestMsgForMultiSelect> bean) {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < bean.size(); i++) {
            String str = bean.get(i).data.channel;
            int channel = 0;
            // A null or non-numeric channel counts as channel 0, which getCompatibleDeviceId
            // leaves unchanged.
            if (str != null && LoginFormatUtils.isNumeric(str)) {
                channel = Integer.parseInt(bean.get(i).data.channel);
            }
            ids.add(getCompatibleDeviceId(bean.get(i).data.deviceID, channel, true));
        }
        return ids;
    }

    /**
     * Deletes the alert rows of the given encoded device ids for the logged-in user on the io
     * scheduler. The result only affects logging.
     */
    final void deleteDb(List<Long> ids) {
        Observable.just(ids)
                .doOnNext(new Consumer<List<Long>>() {
                    @Override
                    public void accept(List<Long> longs) throws Exception {
                        // The user id comes from FenrofenUser at the moment of deletion, so only
                        // the current account's stored alerts are matched.
                        AlertMsgDb.getInstance(context).deleteAlertMsgByDeviceID(longs, FenrofenUser.getInstance().getUserInfo().getUserID());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Long>>() {
                               @Override
                               public void accept(List<Long> aBoolean) throws Exception {
                                   Logger.i(TAG, "delete ok...");
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   Logger.i(TAG, "delete【error】" + throwable.getMessage());
                               }
                           }
                );
    }

    /**
     * Ids for the older deletion API: every row whose evt is not 1, in list order. Duplicates are
     * kept as given.
     */
    private List<Long> toIdList(List<DevicesWithNewestMsgForMultiSelect> data) {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).data.evt != 1) {
                ids.add(data.get(i).data.deviceID);
            }
        }
        return ids;
    }

    /**
     * Ids for the per-device deletion on the newer API: rows whose evt is exactly 1. This
     * complements toIdList, so each row lands in exactly one of the two lists.
     */
    private List<Long> toNewIdList(List<DevicesWithNewestMsgForMultiSelect> data) {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).data.evt == 1) {
                ids.add(data.get(i).data.deviceID);
            }
        }
        return ids;
    }

    private void refreshRedDot() {
        // Recomputes the unread-message badge after a deletion.
        MsgRedDotHelper.getMsgRedDot();
    }

    /**
     * Rows currently ticked in edit mode. It is created in initBottomView, so it is null until
     * initView has run.
     */
    private ArrayList<DevicesWithNewestMsgForMultiSelect> chosenList;

    private void updateBottomUI() {
        // When rows are chosen, deleteTv's state stands for all three views, so they are enabled
        // together only if it is still disabled. When no rows are chosen, all three are disabled
        // every time.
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

    public MainMsgAlarmFragment_1() {
        super();
    }

    @Override
    public void showHideEditUI(boolean isVisble) {
        // The interface variant never posts an EditState, because the change comes from the host
        // itself.
        showHideEditUI(isVisble, false);
    }

    @Override
    public void selectOrUnselectAll(boolean isSelectAll, boolean notifyDataSetChanged) {
        // Marks every loaded row, so the adapter shows the right checkbox state the next time it
        // binds them.
        for (DevicesWithNewestMsgForMultiSelect elem : dataList) {
            elem.isSelected = isSelectAll;
        }
        // Rebuilds the selection from scratch, so selecting all twice in a row does not add
        // duplicates.
        chosenList.clear();
        if (isSelectAll) {
            chosenList.addAll(dataList);
        }

        if (notifyDataSetChanged) {
            adapter.notifyDataSetChanged();
        }
        updateBottomUI();
    }

    @Override
    public void setEditableCallback(EditableCallback callback) {
        editableCallback = callback;
    }

    /**
     * While true, getDataList refuses to reload, so a refresh cannot wipe the rows and selection
     * the user is editing.
     */
    private boolean isInEdit = false;

    private void showHideEditUI(boolean isInEdit, boolean notify) {
        // The adapter cast assumes createAdapter's MainMsgAlarmAdapter implements IMultiChoose.
        // Both branches switch its checkbox mode, and the bottom bar is shown only in edit mode.
        this.isInEdit = isInEdit;

        if (isInEdit) {
            ((IMultiChoose) adapter).enableMultiChoose(true);
            bottomV.setVisibility(View.VISIBLE);
        } else {
            ((IMultiChoose) adapter).enableMultiChoose(false);
            bottomV.setVisibility(View.GONE);
        }
        // Pull-to-refresh is disabled during editing, in line with the isInEdit guard in
        // getDataList.
        swipeRefreshLayout.setEnabled(!isInEdit);
        if (notify) {
            // The event carries editTag so that listeners on the shared bus can tell which list
            // changed state.
            RxBus.getInstance().post(new RxEvent.EditState(isInEdit, editTag));
        }
    }

    @Override
    protected BaseQuickAdapter<DevicesWithNewestMsgForMultiSelect, BaseViewHolder> createAdapter(ArrayList<DevicesWithNewestMsgForMultiSelect> dataList) {
        final MainMsgAlarmAdapter adapter = new MainMsgAlarmAdapter(dataList);
        // Handles two child views: the checkbox area toggles the selection, and the row body opens
        // the device's message screen.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener<DevicesWithNewestMsgForMultiSelect>() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<DevicesWithNewestMsgForMultiSelect, ? extends BaseViewHolder> adapter, View view, int position) {
                if (view.getId() == R.id.ll_checkbox) {
                    CheckBox cb = view.findViewById(R.id.checkbox);
                    // The state is read before it is flipped. An already checked box is therefore
                    // removed from chosenList, and an unchecked one is added; both paths refresh
                    // the bottom bar through the overridden list methods.
                    boolean checked = cb.isChecked();
                    DevicesWithNewestMsgForMultiSelect data = adapter.getItem(position);
                    if (checked) {
                        chosenList.remove(data);
                    } else {
                        chosenList.add(data);
                    }
                    cb.setChecked(!checked);
                    data.isSelected = !checked;
                } else if (view.getId() == R.id.layout) {
                    // In multi-choose mode a tap on the row body does nothing, so it cannot open
                    // the detail screen while the user is selecting.
                    if (((IMultiChoose) adapter).enableMultiChoose()) {
                        return;
                    }

                    DevicesWithNewestMsgForMultiSelect data = adapter.getItem(position);
                    //send bean
                    Bundle bundle = new Bundle();
                    long deviceID = data.data.deviceID;
                    String deviceName = data.data.deviceName;
                    String deviceUuid = data.data.deviceUUID;
                    DeviceMessageStatus status = new DeviceMessageStatus();
                    status.setDeviceID(deviceID);
                    status.setDeviceName(deviceName);
                    status.setDeviceUUID(deviceUuid);
                    // Passes evt on so the message screen can tell which API family the device's
                    // messages come from, the same split used for deletion.
                    status.setEvt(data.data.evt);

                    // A non-numeric channel is logged and left unset instead of aborting the
                    // navigation.
                    if (!TextUtils.isEmpty(data.data.channel)) {
                        try {
                            int chl = Integer.parseInt(data.data.channel);
                            status.setChannel(chl);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    bundle.putSerializable("msgInfo", status);
                    Intent intent = new Intent(context, MessageDeviceActivity.class);
                    intent.putExtras(bundle);
                    // The detail screen is started for a result with request code 7.
                    startActivityForResult(intent, 7);
                }
            }
        });
        return adapter;
    }

    @Override
    protected void getDataList(BaseQuickAdapter<DevicesWithNewestMsgForMultiSelect, BaseViewHolder> adapter,
                               List<DevicesWithNewestMsgForMultiSelect> dataList, SwipeRefreshLayout swipeRefreshLayout) {
        // A reload during edit mode only stops the spinner. It does not replace the rows, which
        // would drop the user's selection.
        if (isInEdit) {
            this.swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Both remote listings are fetched on the io scheduler and merged there by
        // handleOldAndNew, and the result is delivered on the main thread. Any error from the
        // older listing lands in onFailed.
        Observable.zip(getAllDeviceAlarmListWithNewestMsg(), getAllDeviceAlarmListWithNewestMsgNew(), (old, n) -> handleOldAndNew(old, n))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new com.fenrofen.base.common.SingleObserver<List<DevicesWithNewestMsg>>() {
                    @Override
                    public void onSuccess(List<DevicesWithNewestMsg> devicesWithNewestMsgs) {
                        if (getContext() == null) {
                            return;
                        }
                        MainMsgAlarmFragment_1.this.swipeRefreshLayout.setRefreshing(false);
                        List<DevicesWithNewestMsg> messages;
                        // The cached device list serves both as a filter, keeping only the user's
                        // known devices, and as the source of display names, icons and the 12-hour
                        // capability check.
                        Map<Long, CameraInfo> cacheDeviceList = getCachedDevices();
                        // Merges in the database rows and applies the cache filter; see
                        // handleData.
                        messages = handleData(devicesWithNewestMsgs, cacheDeviceList);

                        // The list is cleared even when nothing survives the filtering, so a
                        // failed merge cannot leave stale rows on screen.
                        dataList.clear();
                        ArrayList<DevicesWithNewestMsgForMultiSelect> datasToAdd = translateToAlarmMsg(messages, cacheDeviceList);
                        // translateToAlarmMsg returns null for an empty message list, which shows
                        // the empty view.
                        if (datasToAdd != null) {
                            dataList.addAll(datasToAdd);
                        }
                        adapter.notifyDataSetChanged();
                        updateEditBtn();
                    }

                    // Wraps each message in a selectable row, sorts the rows, and only then
                    // formats the times. The sort must run first because formatMsg rewrites
                    // devLocalTime into strings that dateToStamp cannot parse.
                    private ArrayList<DevicesWithNewestMsgForMultiSelect> translateToAlarmMsg(List<DevicesWithNewestMsg> messages, Map<Long, CameraInfo> cacheDeviceList) {
                        if (messages != null && !messages.isEmpty()) {
                            ArrayList<DevicesWithNewestMsgForMultiSelect> datasToAdd = new ArrayList<>();
                            for (int i = 0; i < messages.size(); i++) {
                                DevicesWithNewestMsg elem = messages.get(i);
                                datasToAdd.add(new DevicesWithNewestMsgForMultiSelect(elem));
                            }
                            // Sorts by device-local time in descending order. For example, rows at
                            // 10:00 and 09:00 compare with a positive difference, so the 10:00 row
                            // comes first.
                            Collections.sort(datasToAdd, (o1, o2) -> {
                                long o1DevLocalTime = 0;
                                long o2DevLocalTime = 0;
                                String start = o1.data.devLocalTime;
                                String end = o2.data.devLocalTime;
                                try {
                                    o1DevLocalTime = dateToStamp(start);
                                    o2DevLocalTime = dateToStamp(end);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                    // If either time cannot be parsed, the pair counts as equal,
                                    // and the sort leaves that pair's relative order unchanged.
                                    o1DevLocalTime = 0;
                                    o2DevLocalTime = 0;
                                }

                                long time = o1DevLocalTime - o2DevLocalTime;
                                // The sign is mapped to -1, 0 or 1 instead of casting the long
                                // difference to int. A cast could overflow for times far apart and
                                // flip the order.
                                return time > 0 ? -1 : (time < 0 ? 1 : 0);
                            });
                            formatMsg(datasToAdd, cacheDeviceList);
                            return datasToAdd;
                        }
                        return null;
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        if (getContext() == null) {
                            return;
                        }
                        MainMsgAlarmFragment_1.this.swipeRefreshLayout.setRefreshing(false);

                        // On any failure the list is emptied and the edit control is told there is
                        // nothing to edit.
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                        updateEditBtn();
                    }
                });
    }

    private List<DevicesWithNewestMsg> handleOldAndNew(List<DevicesWithNewestMsg> oldMessages, List<DevicesWithNewestMsg> newMessages) {
        // Without newer-API data, the older list is used as is.
        if (newMessages.isEmpty()) {
            return oldMessages;
        }
        List<DevicesWithNewestMsg> result = new ArrayList<>();

        List<Long> repeatIds = new ArrayList<>();
        for (int i = 0; i < newMessages.size(); i++) {
            for (int j = 0; j < oldMessages.size(); j++) {
                // Collects the device ids that appear in both lists. Every newer entry is kept,
                // and older entries with those ids are dropped below. For example, old [A, B] and
                // new [B', C] give [B', C, A].
                if (newMessages.get(i).deviceID == oldMessages.get(j).deviceID) {
                    repeatIds.add(newMessages.get(i).deviceID);
                    break;
                }
            }
            result.add(newMessages.get(i));
        }

        // Older entries are appended after all newer entries. Order here does not matter because
        // the list is sorted later.
        for (int i = 0; i < oldMessages.size(); i++) {
            boolean has = false;
            for (int j = 0; j < repeatIds.size(); j++) {
                if (oldMessages.get(i).deviceID == repeatIds.get(j)) {
                    //oldDevice id 在new中存在,所以应该使用New中的Data,old数据是不正确的
                    has = true;
                    break;
                }
            }
            if (!has) {
                result.add(oldMessages.get(i));
            }
        }

        return result;
    }


    /**
     * 获取设备报警列表（最新的一条数据）老设备请调用此接口
     */
    private Observable<List<DevicesWithNewestMsg>> getAllDeviceAlarmListWithNewestMsg() {
        // Wraps the older API callback in an Observable. A failure becomes an error with a
        // localized message, or the plain text "failed" when the fragment has no context.
        return Observable.create(emitter -> FenrofenUser.getInstance().getAllDeviceAlarmListWithNewestMsg(new IBaseModelCallback<List<DevicesWithNewestMsg>>() {
            @Override
            public void onSuccess(List<DevicesWithNewestMsg> data) {
                emitter.onNext(data);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                if (context == null) {
                    emitter.onError(new Throwable("failed"));
                } else {
                    emitter.onError(new Throwable(context.getString(R.string.device_get_data_failed)));
                }
            }
        }));
    }

    private Observable<List<DevicesWithNewestMsg>> getAllDeviceAlarmListWithNewestMsgNew() {
        //失败时不报错,返回空列表
        return Observable.create(emitter -> FenrofenUser.getInstance().getAllDeviceAlarmListWithNewestMsgNew(new IBaseModelCallback<List<DevicesWithNewestMsg>>() {
            @Override
            public void onSuccess(List<DevicesWithNewestMsg> data) {
                emitter.onNext(data);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                emitter.onNext(new ArrayList<>());
            }
        }));
    }

    private Map<Long, CameraInfo> getCachedDevices() {
        List<CameraInfo> cacheDeviceList = Preference.getPreference().getCacheDeviceList();
        Map<Long, CameraInfo> map = new HashMap<>();
        // The device ids in the cache are strings. Entries whose id is not a valid long are
        // skipped, so their devices drop out of the list.
        for (CameraInfo elem : cacheDeviceList) {
            try {
                long deviceID = Long.parseLong(elem.getDeviceID());
                map.put(deviceID, elem);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    public static long dateToStamp(String time) throws ParseException {
        // Parses with the device's default locale and time zone and throws ParseException for any
        // text not shaped like "yyyy-MM-dd HH:mm:ss".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(time);
        return date.getTime();
    }


    /**
     * Server rows are first reduced to devices in the cache, with their compact times converted to
     * readable form. Each database row is then compared with the server row that has the same
     * channel-and-device key. The later of the two wins: a strictly later server time keeps the
     * server row, while an equal or earlier one swaps in the database row. A database row inherits
     * the server row's hasMsgFlag, or gets "N" when there is no server row, and filterMsg finishes
     * the result.
     */
    private List<DevicesWithNewestMsg> handleData(List<DevicesWithNewestMsg> devicesWithNewestMsgs, Map<Long, CameraInfo> cacheDeviceList) {
        //从数据库获取各设备消息
        List<DevicesWithNewestMsg> messagesFromDb = AlertMsgDb.getInstance(FenrofenApplication.getInstance())
                .getNewestMsgGroupByDevice("" + FenrofenUser.getInstance().getUserInfo().getUserID());
        // Database rows store NVR channels as device id offsets. Stripping the offset first lets
        // their keys and cache lookups match the server rows.
        handleNvr(messagesFromDb);

        // Server rows carry compact 14-digit times such as "HHmmss"-suffixed stamps. They are
        // rewritten into the dashed and colon form that the later comparisons and the sort expect.
        SimpleDateFormat compactFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        SimpleDateFormat readableFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        List<DevicesWithNewestMsg> result = null;
        HashMap<String, DevicesWithNewestMsg> newMessageMap = null;
        if (devicesWithNewestMsgs != null && !devicesWithNewestMsgs.isEmpty()) {
            newMessageMap = new HashMap<>();
            int size = devicesWithNewestMsgs.size();
            for (int i = 0; i < size; i++) {
                DevicesWithNewestMsg newestMsg = devicesWithNewestMsgs.get(i);
                // Only rows whose device is in the cache are kept and indexed by getMsgUniqueKey.
                // Devices not in the cache are dropped entirely.
                if (handleOneDeviceMsg(compactFormat, readableFormat, cacheDeviceList, newestMsg)) {
                    if (result == null) {
                        result = new ArrayList<>();
                    }
                    result.add(newestMsg);
                    // A later server row with the same key overwrites the map entry, while both
                    // rows stay in result.
                    newMessageMap.put(getMsgUniqueKey(newestMsg), newestMsg);
                }
            }
        }

        if (messagesFromDb != null && !messagesFromDb.isEmpty()) {
            int size = messagesFromDb.size();
            for (int i = 0; i < size; i++) {
                DevicesWithNewestMsg newestMsg = messagesFromDb.get(i);
                boolean handle = true;

                //检测是否报警需要显示,原则是最新的消息会显示报警内容(在列表展示报警内容)
                String hasMsgFlag = null;
                boolean hasSetFlag = false;
                if (newMessageMap != null) {
                    // The key ties a database row to the server row for the same device and
                    // channel, using the offset-free id produced by handleNvr.
                    DevicesWithNewestMsg newMessage = newMessageMap.get(getMsgUniqueKey(newestMsg));
                    if (newMessage == null) {
                        //新接口没有数据items
                    } else {
                        try {
                            // Both times are in readable form here: the server row was converted
                            // above, and database rows are assumed to be stored that way.
                            Date newMessageTime = readableFormat.parse(newMessage.devLocalTime);
                            Date dbMessageTime = readableFormat.parse(newestMsg.devLocalTime);
                            //new message > db message
                            if (newMessageTime.getTime() - dbMessageTime.getTime() > 0) {
                                // The server message is strictly newer, so the database row is
                                // skipped and the server row stays.
                                handle = false;
                            } else {
                                // new message <= db message
                                result.remove(newMessage);
                            }
                            // The flag is taken from the server row whichever row wins, so the
                            // list keeps the server's view of unread state.
                            hasMsgFlag = newMessage.hasMsgFlag;
                            hasSetFlag = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If either time is unreadable, the database row is dropped and the
                            // server row is kept.
                            handle = false;
                        }
                    }
                }


                if (handle) {
                    // Database rows pass null formats, so their times are not reconverted. Their
                    // names and icons still come from the cache, and devices not in the cache are
                    // dropped.
                    handle = handleOneDeviceMsg(null, null, cacheDeviceList, newestMsg);
                }

                if (handle) {
                    if (hasSetFlag) {
                        newestMsg.hasMsgFlag = hasMsgFlag;
                    } else {
                        // A database row with no matching server row is marked "N".
                        newestMsg.hasMsgFlag = "N";
                    }
                    if (result == null) {
                        result = new ArrayList<>();
                    }
                    result.add(newestMsg);
                }
            }
        }
        // filterMsg always returns a list, so null from this method only arises upstream, never
        // here.
        return filterMsg(result);
    }

    /**
     * Builds a lookup key from the channel text followed by the device id. For example, channel
     * "2" and device 123 give "2123", while a null or non-integer channel is treated as "0" and
     * gives "0123".
     */
    private String getMsgUniqueKey(DevicesWithNewestMsg msg) {
        String logcalId = "0";
        try {
            int id = Integer.parseInt(msg.channel);
            logcalId = msg.channel;
        } catch (Exception e) {
            Log.w(TAG, "getMsgUniqueKey: " + e.getMessage() + " -> 0");
        }
        return logcalId + msg.deviceID;
    }

    /**
     * Rewrites database rows in place by subtracting channel times 10000000 from each device id.
     * For example, 20000123 on channel "2" becomes 123; rows with an empty or non-numeric channel
     * keep their id.
     */
    private void handleNvr(List<DevicesWithNewestMsg> messagesFromDb) {
        if (messagesFromDb != null && messagesFromDb.size() > 0) {
            for (DevicesWithNewestMsg elem : messagesFromDb) {
                if (!TextUtils.isEmpty(elem.channel)) {
                    try {
                        int channel = Integer.parseInt(elem.channel);
                        elem.deviceID = elem.deviceID - channel * 10000000L;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Keeps every row for which FenrofenDeviceUtil.getChannel returns 0 or less. Among the other
     * rows, only the newest is kept per device id and channel. A null or empty input gives an
     * empty list.
     */
    private List<DevicesWithNewestMsg> filterMsg(List<DevicesWithNewestMsg> messagesFromDb) {
        List<DevicesWithNewestMsg> result = new ArrayList<>();
        List<DevicesWithNewestMsg> nvrElems = new ArrayList<>();
        if (messagesFromDb != null && messagesFromDb.size() > 0) {
            for (DevicesWithNewestMsg elem : messagesFromDb) {
                if (FenrofenDeviceUtil.getChannel(elem.channel) > 0) {
                    nvrElems.add(elem);
                } else {
                    result.add(elem);
                }
            }
        }
        Map<String, DevicesWithNewestMsg> map = new HashMap<>();
        if (nvrElems.size() > 0) {
            SimpleDateFormat readableFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

            for (DevicesWithNewestMsg elem : nvrElems) {
                // The key is string concatenation of the id and the channel text, for example 123
                // and "2" giving "1232". The first row for a key is stored, and later rows replace
                // it only if strictly newer.
                if (map.get(elem.deviceID + elem.channel) == null) {
                    map.put(elem.deviceID + elem.channel, elem);
                } else {
                    DevicesWithNewestMsg msg = map.get(elem.deviceID + elem.channel);
                    if (msg == null) {
                        continue;
                    }
                    try {
                        Date newMessageTime = readableFormat.parse(msg.devLocalTime);
                        Date nvrMessageTime = readableFormat.parse(elem.devLocalTime);
                        if (newMessageTime == null || nvrMessageTime == null) {
                            continue;
                        }
                        // Equal times keep the row seen first, and unreadable times leave the
                        // stored row in place.
                        if (nvrMessageTime.getTime() > newMessageTime.getTime()) {
                            map.put(elem.deviceID + elem.channel, elem);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Rows with positive channels are appended after the others, which the later sort reorders
        // anyway.
        if(map.size()>0){
            result.addAll(map.values());
        }
        return result;
    }

    private void formatMsg(List<DevicesWithNewestMsgForMultiSelect> devicesWithNewestMsgs, Map<Long, CameraInfo> cacheDeviceList) {
        //转换时间显示
        boolean is12Hour = PreferenceUtils.getInstance().getOpen12HourFormat() == 1;
        // df parses the merged readable times. The other three formats produce the displayed text:
        // a time only for today, or a full date with AM/PM for earlier days when 12-hour display
        // applies.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat timeFormat = new SimpleDateFormat(" HH:mm:ss", Locale.getDefault());
        SimpleDateFormat timeFormat12H = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.getDefault());
        SimpleDateFormat timeFormat12HOfToday = new SimpleDateFormat(" hh:mm:ss a", Locale.getDefault());

        // Computed once per pass, so every row in the pass is compared against the same local
        // midnight.
        long todayZeroPointTimestamps = getTodayZeroPointTimestamps();

        if (devicesWithNewestMsgs != null && !devicesWithNewestMsgs.isEmpty()) {
            for (DevicesWithNewestMsgForMultiSelect elem : devicesWithNewestMsgs) {
                try {
                    Date date = df.parse(elem.data.devLocalTime);
                    if (date != null) {
                        CameraInfo camera = cacheDeviceList.get(elem.data.deviceID);
                        SimpleDateFormat f = null;
                        boolean isToday = false;
                        // A message after local midnight shows only its time, using 12-hour or
                        // 24-hour form, and is prefixed below with the localized "today" label.
                        if (date.getTime() > todayZeroPointTimestamps) {
                            isToday = true;
                            if (is12H(camera, is12Hour)) {
                                f = timeFormat12HOfToday;
                            } else {
                                f = timeFormat;
                            }
                        } else {
                            // For earlier days, only 12-hour rows are rewritten. Other rows keep
                            // the parsed "yyyy-MM-dd HH:mm:ss" text, because f stays null.
                            if (is12H(camera, is12Hour)) {
                                f = timeFormat12H;
                            }
                        }
                        if (f != null) {
                            String dateStr = f.format(date);
                            elem.data.devLocalTime = dateStr;
                            // The resource text is prepended directly, and the leading space in
                            // the today formats separates it from the time.
                            if (isToday)
                                elem.data.devLocalTime = getString(R.string.com_camera_setting_battery_management_today) + elem.data.devLocalTime;
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private boolean is12H(CameraInfo camera, boolean is12Hour) {
        // 12-hour display needs all three: the device must be in the cache, the app preference
        // must be set to 12-hour, and the camera's getTtp() must be positive.
        return camera != null && is12Hour && camera.getTtp() > 0;
    }

    public static long getTodayZeroPointTimestamps() {
        long current = System.currentTimeMillis();
        // Adding the raw zone offset turns the current epoch millis into local wall-clock millis.
        long zero = current + TimeZone.getDefault().getRawOffset();
        // The remainder modulo one day is the time elapsed since local midnight, and subtracting
        // it from now gives midnight as epoch millis. For example, at UTC+8 and 09:00 local, the
        // remainder is 32,400,000 ms, so the result is 9 hours before now.
        return current - zero % (24 * 3600 * 1000);
    }

    private boolean handleOneDeviceMsg(SimpleDateFormat compactFormat, SimpleDateFormat readableFormat, Map<Long, CameraInfo> cacheDeviceList, DevicesWithNewestMsg elem) {
        // Returns true only for devices in the cache, copying the cached name and icon onto the
        // message. Messages for unknown devices are rejected by the callers.
        CameraInfo camera = cacheDeviceList.get(elem.deviceID);
        if (camera != null) {
            elem.deviceName = camera.getDeviceName();
            elem.deviceImg = camera.getDeviceIcon();
            // Time conversion runs only when formats are supplied, which happens for server rows.
            // A time that fails to parse as compact is left unchanged.
            if (compactFormat != null) {
                try {
                    elem.devLocalTime = readableFormat.format(compactFormat.parse(elem.devLocalTime));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
        return false;
    }


    @Override
    protected View getEmptyView() {
        // The empty view shows a no-messages icon and the no-data text.
        final View customView = getLayoutInflater().inflate(R.layout.empty_view, null);
        ((ImageView) customView.findViewById(R.id.iv_empty_view_ic)).setImageResource(R.drawable.ic_empty_view_no_messages);
        ((TextView) customView.findViewById(R.id.tv_empty_view_tip)).setText(R.string.com_nodata);
        return customView;
    }

    /**
     * 开始监听最新消息
     */
    private void startListenNewestMessage() {
        // Pushes are handled on the main thread because the handler reads dataList and may start a
        // reload.
        subscribe = RxBus.getInstance().toObservable(MqttPushMessage.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MqttPushMessage>() {
                    @Override
                    public void accept(MqttPushMessage mqttPushMessage) throws Exception {
                        Log.e(TAG, "accept: " + mqttPushMessage);

                        handleNewestDeviceMsg(mqttPushMessage);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.e(TAG, "mqttPushMsg handle error");
                    }
                });
    }

    private void handleNewestDeviceMsg(MqttPushMessage mqttMessage) {
        String deviceID = mqttMessage.getDeviceID();

        for (int i = 0; i < dataList.size(); i++) {
            // The device id is compared as text with the push's id. Only a push for a device
            // already shown in the list can cause a reload.
            if (!TextUtils.equals("" + dataList.get(i).data.deviceID, deviceID)) {
                continue;
            }
            // The reload happens only while the page is visible, and at most once per push because
            // the loop breaks on the first match.
            if (isShowToUser) {
                getData();
            }
            break;
        }
    }


    private void stopListenNewestMessage() {
        // Safe to call before startListenNewestMessage has ever run, since a null subscription is
        // skipped.
        if (subscribe != null)
            subscribe.dispose();
    }

    /**
     * Updated by setUserVisibleHint and read by handleNewestDeviceMsg to decide whether a push
     * triggers a reload.
     */
    private boolean isShowToUser;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible triggers a reload, but only while the host activity is still alive.
        isShowToUser = isVisibleToUser;
        //用户可见时刷新页面
        if (isVisibleToUser && getActivity() != null && !getActivity().isDestroyed()) {
            getData();
        }
    }


    /**
     * Adds or removes the NVR offset of channel times 10000000. For example, device 123 on channel
     * 2 becomes 20000123 with toNvr, and 20000123 becomes 123 without it. A channel of 0 or less
     * returns the id unchanged.
     */
    private long getCompatibleDeviceId(long deviceId, int channel, boolean toNvr) {
        if (channel > 0) {
            if (toNvr) {
                deviceId = deviceId + channel * 10000000L;
            } else {
                deviceId = deviceId - channel * 10000000L;
            }
        }
        return deviceId;
    }
}
