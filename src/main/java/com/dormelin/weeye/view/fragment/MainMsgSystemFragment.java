/*
 * Shows the user's system messages in a pull-to-refresh list, with swipe-to-delete on each row and
 * an edit mode for deleting several messages at once. getDataList fetches messages through
 * FenrofenUser, drops types 1 to 6, wraps each one as a SystemMsgForMultiSelect and puts them in
 * the shared dataList. Deletions go through deleteSystemMessage and then fetch the list again.
 * Selection is held in two places, each item's isSelected flag and chosenList, and
 * selectOrUnselectAll keeps the two in step. RxBus subscriptions started in initView let other
 * screens refresh the list, cancel edit mode or prompt for a device's settings screen, and
 * onDestroy disposes them.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrofen.base.base.BaseRecyclerViewFragment;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.DeviceMangerUtils;
import com.fenrofen.base.view.SwipeLayout;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.SystemMessage;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.ISystemMessageCallback;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.bean.SystemMsgForMultiSelect;
import com.dormelin.weeye.view.activity.setting.MotionActivity;
import com.dormelin.weeye.view.activity.setting.PirActivity;
import com.dormelin.weeye.view.adapter.IMultiChoose;
import com.dormelin.weeye.view.adapter.SystemMsgAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 系统消息
 */
public class MainMsgSystemFragment extends BaseRecyclerViewFragment<SystemMsgForMultiSelect> {

    private static final String TAG = MainMsgSystemFragment.class.getSimpleName();
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rl_bottom)
    View bottomV;
    @BindView(R.id.tv_delete)
    TextView deleteTv;
    @BindView(R.id.v_delete)
    View deleteImg;
    @BindView(R.id.v_edit)
    View editV;
    @BindView(R.id.tv_complete)
    View completeV;

    /**
     * Items currently checked in edit mode. It is created in initBottomView, which must run before
     * anything calls updateBottomUI.
     */
    private ArrayList<SystemMsgForMultiSelect> chosenList;
    /**
     * Marks this screen's edit events on the shared bus: EditCancel events with any other tag are
     * ignored, and every EditState post carries this value.
     */
    private int editTag = 2;
    /**
     * While true, getDataList skips the fetch, so the list cannot be replaced while the user is
     * selecting items.
     */
    private boolean isInEdit = false;
    private Disposable refresh;
    private Disposable disposable;
    private Disposable subscribe;

    public static MainMsgSystemFragment newInstance() {
        return new MainMsgSystemFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_msg_system;
    }

    /**
     * The order matters: initBottomView creates chosenList before any selection code can touch it,
     * and the spinner is turned on before getData so that it shows until a fetch callback turns it
     * off.
     */
    @Override
    protected void initView() {
        super.initView();

        initSwipe();
        initBottomView();
        initEditBtn();
        swipeRefreshLayout.setRefreshing(true);
        getData();
        listenEditCancel();
        startListenNewestMessage();
        listenRefreshData();
    }

    /**
     * dataList is normally still empty here, so the edit button starts hidden until a fetch fills
     * the list.
     */
    private void initEditBtn() {
        updateEditBtn();
    }

    /**
     * Called after each fetch, so edit mode can only be entered when there is at least one
     * message.
     */
    private void updateEditBtn() {
        if (dataList.isEmpty()) {
            editV.setVisibility(View.GONE);
        } else {
            editV.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Any RefreshSystemMsg posted on the bus runs getData again on the main thread.
     */
    private void listenRefreshData() {
        refresh = RxBus.getInstance().toObservable(RxEvent.RefreshSystemMsg.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxEvent.RefreshSystemMsg>() {
                    @Override
                    public void accept(RxEvent.RefreshSystemMsg refreshSystemMsg) throws Exception {
                        getData();
                    }
                });
    }

    /**
     * notify is false here, so leaving edit mode does not post a new EditState back onto the bus.
     * Selections are cleared without asking the adapter to redraw.
     */
    private void listenEditCancel() {
        disposable = RxBus.getInstance().toObservable(RxEvent.EditCancel.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxEvent.EditCancel>() {
                    @Override
                    public void accept(RxEvent.EditCancel action) throws Exception {
                        if (action.tag == editTag) {
                            showHideEditUI(false, false);
                            selectOrUnselectAll(false, false);
                        }
                    }
                });
    }

    /**
     * refresh and disposable are disposed with no null check, so this assumes initView has run.
     */
    @Override
    public void onDestroy() {
        refresh.dispose();
        disposable.dispose();
        stopListenNewestMessage();
        super.onDestroy();
    }

    /**
     * The swipe menu view's tag holds the row's item, and tapping the menu opens the delete dialog
     * for that single message.
     */
    private void initSwipe() {
        // 增加 SwipeToDelete 功能
        SwipeLayout.OnSwipeItemTouchListener swipeItemTouchListener = new SwipeLayout.OnSwipeItemTouchListener();
        recyclerView.addOnItemTouchListener(swipeItemTouchListener);
        swipeItemTouchListener.setOnMenuClickListener(view -> showDeleteSystemMsgDialog((SystemMsgForMultiSelect) view.getTag()));
    }

    /**
     * The bottom bar deletes whatever is in chosenList when it is tapped.
     */
    private void initBottomView() {
        bottomV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteSystemMsgDialog(chosenList);
            }
        });

        // Only add and remove are overridden to refresh the bottom bar. clear and addAll are not,
        // so selectOrUnselectAll calls updateBottomUI itself.
        chosenList = new ArrayList<SystemMsgForMultiSelect>() {
            @Override
            public boolean add(SystemMsgForMultiSelect object) {
                boolean add = super.add(object);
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
        // chosenList is empty at this point, so this call starts the delete controls disabled.
        updateBottomUI();
    }

    private void showDeleteSystemMsgDialog(SystemMsgForMultiSelect msg) {
        showDeleteSystemMsgDialog(Collections.singletonList(msg));
    }

    /**
     * msg may be chosenList itself. deleteMessages builds its ID list at once, before
     * selectOrUnselectAll clears chosenList. Reversing these two calls would send an empty ID
     * list.
     */
    private void showDeleteSystemMsgDialog(List<SystemMsgForMultiSelect> msg) {
        CommonUtils.showDlg(activity
                , getString(R.string.alert_tips)
                , getString(R.string.alert_delete)
                , getString(R.string.com_ok)
                // ok
                , (dialog, which) -> {
                    dialog.dismiss();

                    deleteMessages(msg);
                    showHideEditUI(false, true);
                    selectOrUnselectAll(false, false);

                }
                , getString(R.string.com_cancel)
                // cancel
                , (dialog, which) -> dialog.dismiss()
                , true);
    }

    private void deleteMessage(SystemMsgForMultiSelect msg) {
        deleteMessages(Arrays.asList(msg));
    }

    /**
     * The loading indicator stays up until one of the two callbacks runs. On success the list is
     * fetched again to match the server. On failure the request code is shown as a toast, but only
     * while the fragment still has a context.
     */
    private void deleteMessages(List<SystemMsgForMultiSelect> sms) {
        baseActivity.showLoading();
        List<String> msgIds = toIdList(sms);
        FenrofenUser.getInstance().deleteSystemMessage(msgIds, new IResultCallback() {
            @Override
            public void onSuccess() {
                baseActivity.dismissLoading();
                Logger.i(TAG, "删除系统消息成功...");
                getData();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                baseActivity.dismissLoading();
                Logger.i(TAG, "删除系统消息失败...");
                if (context != null) {
                    Toast.makeText(context, CommonUtils.getRequestDesc(context, errCode), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * IDs are turned into strings by concatenation and keep the list order, so a message whose ID
     * is 42 becomes "42".
     */
    private List<String> toIdList(List<SystemMsgForMultiSelect> sms) {
        ArrayList<String> ids = new ArrayList<>();
        for (int i = 0; i < sms.size(); i++) {
            ids.add(sms.get(i).data.getMsgID() + "");
        }
        return ids;
    }

    /**
     * The delete label, icon and bar are enabled or disabled together. When the list is not empty,
     * only deleteTv's state is checked, which skips repeat calls while the controls are already
     * enabled.
     */
    private void updateBottomUI() {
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
     * Edit enters edit mode and posts it. Complete leaves edit mode, posts that, and clears every
     * selection.
     */
    @OnClick({R.id.v_edit, R.id.tv_complete})
    public void onEditClick(View v) {
        int id = v.getId();
        if (id == R.id.v_edit) {
            showHideEditUI(true, true);

        } else if (id == R.id.tv_complete) {
            showHideEditUI(false, true);
            selectOrUnselectAll(false, false);

        }
    }

    /**
     * Sets every item's flag to the same value and rebuilds chosenList to match, holding all items
     * or none. The update flag decides whether the adapter redraws.
     */
    private void selectOrUnselectAll(boolean selectOrUnselect, boolean update) {
        Iterator<SystemMsgForMultiSelect> ir = dataList.iterator();
        while (ir.hasNext()) {
            SystemMsgForMultiSelect next = ir.next();
            next.isSelected = selectOrUnselect;
        }
        chosenList.clear();
        if (selectOrUnselect) {
            chosenList.addAll(dataList);
        }

        if (update) {
            adapter.notifyDataSetChanged();
        }
        updateBottomUI();
    }

    /**
     * The edit and complete buttons are never shown at the same time. The adapter must implement
     * IMultiChoose because of the casts below.
     */
    private void showHideEditUI(boolean isInEdit, boolean notify) {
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

        // Pull-to-refresh is turned off while editing, which goes with getDataList's edit-mode
        // guard.
        swipeRefreshLayout.setEnabled(!isInEdit);

        // The EditState post carries editTag so that listeners can tell which screen changed
        // state.
        if (notify) {
            RxBus.getInstance().post(new RxEvent.EditState(isInEdit, editTag));
        }
    }

    /**
     * Checkbox taps read the state before flipping it. Tapping an unchecked item adds it to
     * chosenList (enabling the bottom bar), checks the box and sets isSelected to true. Tapping a
     * checked item does the reverse.
     */
    @Override
    protected BaseQuickAdapter<SystemMsgForMultiSelect, BaseViewHolder> createAdapter(ArrayList<SystemMsgForMultiSelect> data) {
        SystemMsgAdapter adapter = new SystemMsgAdapter(data);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.ll_checkbox) {

                CheckBox checkBox = view.findViewById(R.id.checkbox);
                boolean checked = checkBox.isChecked();
                SystemMsgForMultiSelect sm = adapter1.getItem(position);
                if (checked) {
                    chosenList.remove(sm);
                } else {
                    chosenList.add(sm);
                }
                checkBox.setChecked(!checked);
                // mark checked
                sm.isSelected = !checked;

            } else if (view.getId() == R.id.layout) {
                // 不能多选时响应系统消息
                if (((IMultiChoose) adapter1).enableMultiChoose()) {
                    // Row taps do nothing while multi-select is on, so checking items never opens
                    // the device prompt.
                    return;
                }
                SystemMessage sm = adapter1.getItem(position).data;
                int msgType = sm.getMsgTypeID();

                // Only message types 16 and 17 lead to a device lookup; taps on other rows do
                // nothing.
                if (msgType == 16 || msgType == 17) {
                    long devId = sm.getDeviceID();
                    hasDevice(devId);
                }

            }
        });
        return adapter;
    }

    /**
     * Compares devId, written as a decimal string, with the IDs in the cached camera list. The
     * first match is handled and the method returns. With no match, or a null or empty list,
     * nothing happens.
     */
    private void hasDevice(long devId) {
        ArrayList<CameraInfo> list = DeviceMangerUtils.getInstance().getList();
        if (list != null && list.size() > 0) {
            for (CameraInfo cameraInfo : list) {
                if (String.valueOf(devId).equals(cameraInfo.getDeviceID())) {
                    Logger.i("tag", "DeviceID: " + cameraInfo.getDeviceID() + "; DeviceName:" + cameraInfo.getDeviceName());
                    // The chosen camera and a fresh controller are stored on FenrofenUser before the
                    // settings screen opens, so that screen works on this device.
                    FenrofenUser.getInstance().setCameraInfo(cameraInfo);
                    FenrofenDeviceController controller = new FenrofenDeviceController(cameraInfo);
                    FenrofenUser.getInstance().setController(controller);
                    Intent intent = new Intent();
                    // Cameras that support motion detection get MotionActivity and all others get
                    // PirActivity. Both receive the extra "type" = "SystemMessage".
                    if (FenrofenDeviceUtil.isSupportMotion(cameraInfo)) {
                        intent.setClass(context, MotionActivity.class);
                    } else {
                        intent.setClass(context, PirActivity.class);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "SystemMessage");
                    intent.putExtras(bundle);
                    // The activity is not started here; showTips asks the user first.
                    showTips(intent);
                    return;
                }

            }
        }
    }

    /**
     * Confirming starts the prepared intent and cancelling only closes the dialog.
     */
    private void showTips(final Intent intent) {
        CommonUtils.showDlg(context
                , context.getString(R.string.alert_tips)
                , "前往调整移动侦测灵敏度"
                , context.getString(R.string.com_ok)
                // ok
                , (dialog, which) -> {
                    dialog.dismiss();
                    context.startActivity(intent);
                }
                , context.getString(R.string.com_cancel)
                // cancel
                , (dialog, which) -> dialog.dismiss()
                , true);
    }

    /**
     * The dataList and swipeRefreshLayout parameters hide the fragment's fields of the same name,
     * which is why the edit-mode branch names the outer field explicitly.
     */
    @Override
    protected void getDataList(BaseQuickAdapter<SystemMsgForMultiSelect, BaseViewHolder> adapter, List<SystemMsgForMultiSelect> dataList, SwipeRefreshLayout swipeRefreshLayout) {

        if (isInEdit) {
            MainMsgSystemFragment.this.swipeRefreshLayout.setRefreshing(false);
            return;
        }
        
        FenrofenUser.getInstance().getSystemMessage(new ISystemMessageCallback() {
            @Override
            public void onSuccess(List<SystemMessage> systemMessages) {
                Logger.i(TAG, "获取系统消息列表成功..." + systemMessages);
                swipeRefreshLayout.setRefreshing(false);

                ArrayList<SystemMsgForMultiSelect> sms = translate(systemMessages);
                // Clearing first keeps repeated fetches from duplicating rows. A null result from
                // translate, meaning an empty response, leaves the list empty.
                dataList.clear();
                if (sms != null) {
                    dataList.addAll(sms);
                }
                adapter.notifyDataSetChanged();
                updateEditBtn();
            }

            @Override
            public void onError(int requestCode, String errorMsg) {
                swipeRefreshLayout.setRefreshing(false);
                Logger.i(TAG, "获取系统消息列表失败...");

                // A failed fetch empties the list rather than showing old data, and the edit
                // button is hidden to match.
                dataList.clear();
                adapter.notifyDataSetChanged();
                updateEditBtn();

                Toast.makeText(context, CommonUtils.getRequestDesc(context, requestCode), Toast.LENGTH_SHORT).show();
            }


            // Returns null for a null or empty input. Otherwise it keeps only types outside 1 to
            // 6, each starting unselected: for types 3, 7 and 16, the 3 is dropped and 7 and 16
            // are wrapped.
            private ArrayList<SystemMsgForMultiSelect> translate(List<SystemMessage> systemMessages) {
                // 组装过滤
                ArrayList<SystemMsgForMultiSelect> msgs = null;
                if (systemMessages != null && !systemMessages.isEmpty()) {

                    msgs = new ArrayList<>();
                    for (int i = 0; i < systemMessages.size(); i++) {
                        SystemMessage sm = systemMessages.get(i);

                        // 跳过类型 1 到 6 的消息
                        int msgTypeID = sm.getMsgTypeID();
                        if (msgTypeID > 6 || msgTypeID < 1) {
                            msgs.add(new SystemMsgForMultiSelect(sm, false));
                        }

                    }
                }
                return msgs;
            }
            
        });
    }

    /**
     * Inflated with no parent, and shows the no-messages icon with the no-data text.
     */
    @Override
    protected View getEmptyView() {
        View view = getLayoutInflater().inflate(R.layout.empty_view, null);
        ((ImageView) view.findViewById(R.id.iv_empty_view_ic)).setImageResource(R.drawable.ic_empty_view_no_messages);
        ((TextView) view.findViewById(R.id.tv_empty_view_tip)).setText(R.string.com_nodata);
        return view;
    }

    /**
     * No item click listener is supplied because row taps are handled by the child click listener
     * in createAdapter.
     */
    @Override
    protected BaseQuickAdapter.OnItemClickListener<SystemMsgForMultiSelect> getItemClickListener(List<SystemMsgForMultiSelect> dataList) {
        return null;
    }

    /**
     * The subscription is held in subscribe so that onDestroy can dispose it. The error consumer
     * only logs; under RxJava an error ends the subscription, so no more notifications are handled
     * after that.
     */
    private void startListenNewestMessage() {
        subscribe = RxBus.getInstance().toObservable(RxEvent.SystemMsgNotification.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxEvent.SystemMsgNotification>() {
                    @Override
                    public void accept(RxEvent.SystemMsgNotification sm) throws Exception {
                        String msgType = sm.msgType;
                        long deviceId = sm.deviceId;
                        // Only types "23" and "24" call hasDevice, so the prompt is shown once for
                        // those types and not at all for others.
                        if ("23".equals(msgType) || "24".equals(msgType)) {
                            hasDevice(deviceId);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.e(TAG, "SystemMsgNotification handle error");
                    }
                });
    }

    /**
     * subscribe is only set in startListenNewestMessage, hence the null check.
     */
    private void stopListenNewestMessage() {
        if (this.subscribe != null) {
            subscribe.dispose();
        }
    }

    /**
     * Each time the fragment becomes visible to the user, the list is fetched again. The edit-mode
     * guard in getDataList still applies.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getData();
        }
    }
}
