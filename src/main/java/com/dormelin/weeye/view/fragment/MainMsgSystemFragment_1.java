/*
 * Shows the user's system messages in a pull-to-refresh list, with an edit mode for choosing
 * several rows and deleting them. getDataList asks the SDK user singleton for messages, drops type
 * IDs 1 through 6, wraps each remaining message as an unselected item and redraws the adapter.
 * Deletion sends the chosen message IDs to the SDK and reloads on success. chosenList is the
 * shared selection: it is kept in step with each item's isSelected flag and decides whether the
 * bottom delete bar is enabled. RxBus subscriptions opened in initView reload the list, leave edit
 * mode or react to pushed notifications, and onDestroy disposes them. Tapping some message types,
 * or receiving some pushes, looks up the matching camera and offers to open its motion or PIR
 * settings.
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
import com.dormelin.weeye.view.EditableCallback;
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
 * Fills the base fragment's list hooks (layout, adapter, loading, empty view) and implements
 * IListEdit so an outer screen can switch edit mode and select or clear all rows.
 */
public class MainMsgSystemFragment_1 extends BaseRecyclerViewFragment<SystemMsgForMultiSelect> implements IListEdit {

    private static final String TAG = MainMsgSystemFragment_1.class.getSimpleName();

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rl_bottom)
    View bottomV;
    @BindView(R.id.tv_delete)
    TextView deleteTv;
    @BindView(R.id.v_delete)
    View deleteImg;
    private Disposable subscribe;

    /**
     * Rows chosen in edit mode. It is created in initBottomView, so it must exist before
     * selectOrUnselectAll or updateBottomUI runs. Its overridden add and remove refresh the delete
     * bar, but clear and addAll do not.
     */
    private ArrayList<SystemMsgForMultiSelect> chosenList;
    /**
     * True while multi-select is on. getDataList returns early while it is set, so a reload cannot
     * replace rows under an active selection.
     */
    private boolean isInEdit = false;
    private Disposable disposable;
    private Disposable refresh;
    /**
     * Tags this list on RxBus edit events: only EditCancel events carrying this value are handled,
     * and EditState posts carry it.
     */
    private int editTag=2;
    /**
     * Told whether there is anything to edit. It stays null until setEditableCallback is called,
     * and updateEditBtn checks for that.
     */
    private EditableCallback editableCallback;

    @Override
    public void selectOrUnselectAll(boolean selectAll, boolean update) {
        for (SystemMsgForMultiSelect systemMsg : dataList) {
            systemMsg.isSelected = selectAll;
        }
        chosenList.clear();
        if (selectAll) {
            chosenList.addAll(dataList);
        }
        if (update) {
            adapter.notifyDataSetChanged();
        }
        updateBottomUI();
    }

    public static MainMsgSystemFragment_1 newInstance() {
        return new MainMsgSystemFragment_1();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_msg_system_1;
    }

    @Override
    protected void initView() {
        super.initView();
        initSwipe();
        initBottomView();
        initEditBtn();
        //进来时下拉刷新的动画，数据获取成功或失败时停止动画
        swipeRefreshLayout.setRefreshing(true);
        getData();
        listenEditCancel();
        startListenNewestMessage();
        listenRefreshData();
    }

    private void initEditBtn() {
        updateEditBtn();
    }

    private void updateEditBtn() {
        // Reports true only when the list holds at least one row, so the outer screen offers
        // editing only when there is something to edit.
        if (editableCallback != null) {
            editableCallback.callback(!dataList.isEmpty());
        }
    }

    private void listenRefreshData() {
        // Any RefreshSystemMsg posted on RxBus triggers a reload on the main thread. getDataList
        // still skips the load while in edit mode.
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

    private void listenEditCancel() {
        disposable = RxBus.getInstance().toObservable(RxEvent.EditCancel.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxEvent.EditCancel>() {
                    @Override
                    public void accept(RxEvent.EditCancel editCancel) throws Exception {
                        // Acts only on this list's tag. It leaves edit mode without posting
                        // EditState again, then clears the selection without redrawing the rows.
                        if (editCancel.tag == editTag) {
                            showHideEditUI(false, false);
                            selectOrUnselectAll(false, false);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Disposes the three RxBus subscriptions so later events no longer reach this fragment.
        // refresh and disposable are assigned in initView, so initView must have run first.
        refresh.dispose();
        disposable.dispose();
        stopListenNewestMessage();
        super.onDestroy();
    }

    private void initSwipe() {
        // Swipe-to-reveal menu on rows: tapping its item asks to delete the single message stored
        // as the row view's tag.
        SwipeLayout.OnSwipeItemTouchListener onSwipeItemTouchListener = new SwipeLayout.OnSwipeItemTouchListener();
        recyclerView.addOnItemTouchListener(onSwipeItemTouchListener);
        onSwipeItemTouchListener.setOnMenuClickListener(item -> showDeleteSystemMsgDialog((SystemMsgForMultiSelect) item.getTag()));
    }

    private void initBottomView() {
        // The bottom bar asks to delete the whole current selection.
        bottomV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteSystemMsgDialog(chosenList);
            }
        });
        // Anonymous subclass so that each single add or remove from the checkbox handler updates
        // the delete bar at once. Only a change that actually happens triggers the update.
        chosenList = new ArrayList<SystemMsgForMultiSelect>() {
            @Override
            public boolean add(SystemMsgForMultiSelect systemMsgForMultiSelect) {
                boolean add = super.add(systemMsgForMultiSelect);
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
        // The selection starts empty, so the bar starts disabled.
        updateBottomUI();
    }

    private void showDeleteSystemMsgDialog(SystemMsgForMultiSelect systemMsg) {
        showDeleteSystemMsgDialog(Collections.singletonList(systemMsg));
    }

    /**
     * On OK the dialog deletes, leaves edit mode while posting EditState so listeners learn of it,
     * and clears the selection. The list may be chosenList itself. deleteMessages copies the IDs
     * out synchronously, so clearing chosenList afterwards does not change the request.
     */
    private void showDeleteSystemMsgDialog(List<SystemMsgForMultiSelect> systemMsgs) {
        CommonUtils.showDlg(activity, getString(R.string.alert_tips),
                getString(R.string.alert_delete), getString(R.string.com_ok),
                (di, position) -> {
                    di.dismiss();
                    deleteMessages(systemMsgs);
                    showHideEditUI(false, true);
                    selectOrUnselectAll(false, false);
                }, getString(R.string.com_cancel), (di, position) -> di.dismiss(), true);
    }

    /**
     * Single-row form that wraps the item in a one-element fixed-size list.
     */
    private void deleteMessage(SystemMsgForMultiSelect systemMsg) {
        deleteMessages(Arrays.asList(systemMsg));
    }

    /**
     * The list is only reloaded on success; on failure rows stay shown and an error toast is
     * shown.
     */
    private void deleteMessages(List<SystemMsgForMultiSelect> systemMsgs) {
        // Shows a blocking loader, which both callbacks dismiss. On success the reload removes the
        // deleted rows.
        baseActivity.showLoading();
        List<String> ids = toIdList(systemMsgs);
        FenrofenUser.getInstance().deleteSystemMessage(ids, new IResultCallback() {
            @Override
            public void onSuccess() {
                baseActivity.dismissLoading();
                Logger.i(TAG, "删除系统消息成功...");
                getData();
            }

            @Override
            public void onError(int errorCode, String description) {
                baseActivity.dismissLoading();
                Logger.i(TAG, "删除系统消息失败...");
                if (context != null) {
                    Toast.makeText(context, CommonUtils.getRequestDesc(context, errorCode), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds the string form of each message ID in input order; for example, an ID of 42 becomes
     * "42". An empty input gives an empty list.
     */
    private List<String> toIdList(List<SystemMsgForMultiSelect> systemMsgs) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < systemMsgs.size(); i++) {
            list.add(systemMsgs.get(i).data.getMsgID() + "");
        }
        return list;
    }

    private void updateBottomUI() {
        // The isEnabled check skips redundant calls when the bar is already active, while
        // disabling always runs. deleteTv's state stands for all three views.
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

    @Override
    public void showHideEditUI(boolean showEdit) {
        showHideEditUI(showEdit, false);
    }

    @Override
    public void setEditableCallback(EditableCallback editableCallback) {
        this.editableCallback = editableCallback;
    }

    /**
     * Records the edit state, switches the adapter's checkbox mode and shows or hides the delete
     * bar. notifyNow posts EditState with editTag so listeners hear of changes made inside this
     * fragment, such as after a delete.
     */
    private void showHideEditUI(boolean showEdit, boolean notifyNow) {
        isInEdit = showEdit;
        if (showEdit) {
            ((IMultiChoose) adapter).enableMultiChoose(true);
            bottomV.setVisibility(View.VISIBLE);
        } else {
            ((IMultiChoose) adapter).enableMultiChoose(false);
            bottomV.setVisibility(View.GONE);
        }
        //编辑时，下拉刷新不可用
        swipeRefreshLayout.setEnabled(!isInEdit);
        if (notifyNow) {
            RxBus.getInstance().post(new RxEvent.EditState(isInEdit, editTag));
        }
    }


    @Override
    protected BaseQuickAdapter<SystemMsgForMultiSelect, BaseViewHolder> createAdapter(ArrayList<SystemMsgForMultiSelect> dataList) {
        SystemMsgAdapter msgAdapter = new SystemMsgAdapter(dataList);
        msgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener<SystemMsgForMultiSelect>() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<SystemMsgForMultiSelect, ? extends BaseViewHolder> adapter, View view, int position) {
                if (view.getId() == R.id.ll_checkbox) {
                    CheckBox checkbox = view.findViewById(R.id.checkbox);
                    // Reads the old state first, then updates chosenList, the checkbox and the
                    // item flag together so all three agree. For example, an unchecked row becomes
                    // checked, is added, and the delete bar enables.
                    boolean oldChecked = checkbox.isChecked();
                    SystemMsgForMultiSelect item = adapter.getItem(position);
                    if (oldChecked) {
                        chosenList.remove(item);
                    } else {
                        chosenList.add(item);
                    }
                    checkbox.setChecked(!oldChecked);
                    item.isSelected = !oldChecked;
                } else if (view.getId() == R.id.layout){
                    //通过编辑状态判断一下是否可以产生跳转。
                    if (((IMultiChoose)adapter).enableMultiChoose()){
                        return;
                    }
                    SystemMsgForMultiSelect msgForMultiSelectItem = adapter.getItem(position);
                    SystemMessage data = msgForMultiSelectItem.data;
                    int msgTypeID = data.getMsgTypeID();
                    // Only message types 16 and 17 lead to the device lookup; taps on other rows
                    // do nothing.
                    if (msgTypeID == 16 || msgTypeID == 17) {
                        hasDevice(data.getDeviceID());
                    }
                }
            }
        });
        return msgAdapter;
    }

    /**
     * Finds the first camera whose ID string equals deviceId's decimal text and makes it, with a
     * new controller, current on the SDK user. It then offers MotionActivity if the camera
     * supports motion detection, or PirActivity otherwise. These are set before the dialog, so
     * they stay changed even if the user cancels. A null or empty list, or no match, does nothing.
     */
    private void hasDevice(long deviceId) {
        //获取设备列表
        ArrayList<CameraInfo> list = DeviceMangerUtils.getInstance().getList();
        if (list != null && list.size() > 0) {
            Iterator<CameraInfo> iterator = list.iterator();
            while (iterator.hasNext()) {
                CameraInfo cameraInfo = iterator.next();
                if (String.valueOf(deviceId).equals(cameraInfo.getDeviceID())) {
                    Logger.i("tag", "DeviceID: " + cameraInfo.getDeviceID() + "; DeviceName:" + cameraInfo.getDeviceName());
                    //保存摄像机信息
                    FenrofenUser.getInstance().setCameraInfo(cameraInfo);
                    //创建摄像机的操作对象
                    FenrofenDeviceController controller = new FenrofenDeviceController(cameraInfo);
                    FenrofenUser.getInstance().setController(controller);
                    Intent intent = new Intent();
                    if(FenrofenDeviceUtil.isSupportMotion(cameraInfo)) {
                        intent.setClass(context, MotionActivity.class);
                    } else {
                        intent.setClass(context, PirActivity.class);
                    }
                    Bundle bundle = new Bundle();
                    // Marks the settings screen as opened from a system message.
                    bundle.putString("type", "SystemMessage");
                    intent.putExtras(bundle);
                    showTips(intent);
                    return;
                }
            }
        }
    }

    /**
     * The settings screen starts only when the user taps OK.
     */
    private void showTips(Intent intent) {
        CommonUtils.showDlg(context, context.getString(R.string.alert_tips),
                "前往调整移动侦测灵敏度", context.getString(R.string.com_ok),
                (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    context.startActivity(intent);
                }, context.getString(R.string.com_cancel), (dialogInterface, i) -> dialogInterface.dismiss(), true);
    }


    @Override
    protected BaseQuickAdapter.OnItemClickListener<SystemMsgForMultiSelect> getItemClickListener(List<SystemMsgForMultiSelect> dataList) {
        return null;
    }

    @Override
    protected void getDataList(BaseQuickAdapter<SystemMsgForMultiSelect, BaseViewHolder> adapter, List<SystemMsgForMultiSelect> dataList, SwipeRefreshLayout swipeRefreshLayout) {
        if (isInEdit) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        FenrofenUser.getInstance().getSystemMessage(new ISystemMessageCallback() {
            @Override
            public void onSuccess(List<SystemMessage> systemMessages) {
                Logger.i(TAG, "获取系统消息列表成功..." + systemMessages);
                swipeRefreshLayout.setRefreshing(false);
                ArrayList<SystemMsgForMultiSelect> systemMsgForMultiSelects = translate(systemMessages);
                // Clears before adding so a reload replaces the rows rather than appending to
                // them. A null result from translate leaves the list empty.
                dataList.clear();
                if (systemMsgForMultiSelects != null) {
                    dataList.addAll(systemMsgForMultiSelects);
                }
                adapter.notifyDataSetChanged();
                updateEditBtn();
            }

            // Keeps only messages whose type ID is below 1 or above 6, each unselected; for
            // example, types 0 and 7 stay while 1 to 6 are dropped. Null or empty input returns
            // null, which onSuccess treats as no rows.
            private ArrayList<SystemMsgForMultiSelect> translate(List<SystemMessage> systemMessages) {
                if (systemMessages == null || systemMessages.isEmpty()) {
                    return null;
                }
                ArrayList<SystemMsgForMultiSelect> systemMsgForMultiSelects = new ArrayList<>();
                for (int i = 0; i < systemMessages.size(); i++) {
                    SystemMessage systemMessage = systemMessages.get(i);
                    int msgTypeID = systemMessage.getMsgTypeID();
                    if (msgTypeID > 6 || msgTypeID < 1) {
                        systemMsgForMultiSelects.add(new SystemMsgForMultiSelect(systemMessage, false));
                    }
                }
                return systemMsgForMultiSelects;
            }

            @Override
            public void onError(int errorCode, String description) {
                swipeRefreshLayout.setRefreshing(false);
                Logger.i(TAG, "获取系统消息列表失败...");
                // On error the list is emptied rather than left with the previous rows.
                dataList.clear();
                adapter.notifyDataSetChanged();
                updateEditBtn();
                if (context != null) {
                    Toast.makeText(context, CommonUtils.getRequestDesc(context, errorCode), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected View getEmptyView() {
        // Inflated without a parent; shows the no-messages icon and the generic no-data text.
        View view = getLayoutInflater().inflate(R.layout.empty_view, null);
        ImageView iv_empty_view_ic = view.findViewById(R.id.iv_empty_view_ic);
        iv_empty_view_ic.setImageResource(R.drawable.ic_empty_view_no_messages);
        TextView tv_empty_view_tip = view.findViewById(R.id.tv_empty_view_tip);
        tv_empty_view_tip.setText(R.string.com_nodata);
        return view;
    }

    /**
     * 监听最新一条系统消息推送
     */
    private void startListenNewestMessage() {
        // Pushed types arrive as strings, while rows use int type IDs. Matching pushes reuse
        // hasDevice. An error is only logged, and under RxJava rules it ends this subscription, so
        // later pushes go unhandled.
        subscribe = RxBus.getInstance().toObservable(RxEvent.SystemMsgNotification.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxEvent.SystemMsgNotification>() {
                    @Override
                    public void accept(RxEvent.SystemMsgNotification systemMsgNotification) throws Exception {
                        String msgType = systemMsgNotification.msgType;
                        long deviceId = systemMsgNotification.deviceId;
                        // Only types 23 and 24 offer the jump to the device's detection settings.
                        if("23".equals(msgType) || "24".equals(msgType)){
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

    private void stopListenNewestMessage() {
        // The null check allows this to run even if listening never started.
        if (subscribe != null) {
            subscribe.dispose();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getData();
        }
    }

}
