/*
 * Shows the current family's devices so they can be reordered by dragging and deleted in a batch.
 * The "position" extra picks the scope: 0 means all devices, split into devices with a room, owned
 * devices without a room and shared devices, while N > 0 means only room N-1. Each non-empty group
 * gets its own RecyclerView, DeviceManagerAdapter and drag callback. The edit button switches
 * every adapter into check mode, and checks reported through onCheck enable the delete button.
 * Delete sends the checked devices of all groups to HomeViewModel, and a successful result closes
 * the screen, which clears check flags and asks for a device refresh.
 */
package com.dormelin.weeye.view.activity.device;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.Preference;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.FenrofenRoom;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.adapter.DeviceManagerAdapter;
import com.dormelin.weeye.view.fragment.HomeViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * description ： Device Management
 */
public class DeviceManagerActivity extends BaseActivity implements DeviceManagerAdapter.ManagerListener {

    /**
     * Source list for the chosen scope; it starts as an empty list so the size checks in initView
     * and finish never see null when no extras are passed.
     */
    private List<CameraInfo> deviceList = new ArrayList<>();
    private HomeViewModel homeViewModel;
    private DeviceManagerAdapter adapter;
    private DeviceManagerAdapter adapterAlone;
    private DeviceManagerAdapter adapterShared;
    private View layoutAlone;
    private View layoutShared;
    private TextView tvDelete;
    /**
     * Drag callbacks are kept next to their adapters so edit mode can switch long-press dragging
     * off and on later; each is non-null exactly when its adapter is.
     */
    private DeviceManagerAdapter.ItemDragHelperCallback callback;
    private DeviceManagerAdapter.ItemDragHelperCallback callbackAlone;
    private DeviceManagerAdapter.ItemDragHelperCallback callbackShared;
    /**
     * The three lists feed the three sections: room devices (or the single room's devices), owned
     * devices without a room, and shared devices.
     */
    private final List<CameraInfo> itemList = new ArrayList<>();
    private final List<CameraInfo> itemListAlone = new ArrayList<>();
    private final List<CameraInfo> itemListShared = new ArrayList<>();
    private boolean isAllDevice = true;
    /**
     * familyId and roomId stay empty strings unless a family, or a room within range, is found.
     */
    private String familyId = "";
    private String roomId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_manager);
        // The view model has to exist before initView, because initView wires the delete button
        // and the delete-result observer to it.
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // initData must run before initView, since initView sizes and builds its sections from the
        // lists that initData fills.
        initData();
        initView();
    }

    @Override
    public void initData() {
        super.initData();
        // selectNumber is a static field on the adapter, so its value would otherwise carry over
        // from an earlier visit to this screen; it is reset to 0 each time the screen loads its
        // data.
        DeviceManagerAdapter.selectNumber = 0;
        if (getIntent() != null && getIntent().getExtras() != null) {
            int index = getIntent().getExtras().getInt("position",0);
            // Only position 0 counts as all devices; any positive value selects a room.
            isAllDevice = index == 0;
            if(Preference.getPreference().getCurrentFamily()!=null) {
                familyId = Preference.getPreference().getCurrentFamily().getFamilyId();
            }
            if (Preference.getPreference().getCurrentFamily() == null) {
                return;
            }
            if (index > 0) {
                //Selected room
                if(Preference.getPreference().getCurrentFamily().getRoomList().size() >= index) {
                    roomId = Preference.getPreference().getCurrentFamily().getRoomList().get(index-1).getRoomId();
                    deviceList = Preference.getPreference().getCurrentFamily().getRoomList().get(index-1).getRoomDeviceList();
                    // In room mode only itemList is filled, so the alone and shared sections are
                    // hidden later.
                    itemList.addAll(deviceList);
                }
            } else {
                //All Devices
                deviceList = Preference.getPreference().getCurrentFamily().getFamilyDeviceList();
                // All-devices mode splits the family list into three sections instead of copying
                // it whole.
                FormatDeviceList(deviceList);
            }
        }
    }


    /**
     * Sorts each device into exactly one section, testing in this order. A device with a non-empty
     * room id goes to itemList whatever its ownership. Otherwise a non-master device is shared and
     * a master device is alone. For example, a shared camera that has a room id still lands in
     * itemList. Null or empty input adds nothing.
     */
    private void FormatDeviceList(List<CameraInfo> list) {
        if (list != null && list.size() > 0) {
            for (CameraInfo camera : list) {
                if (!TextUtils.isEmpty(camera.getRoomId())) {
                    itemList.add(camera);
                } else if (!camera.isMaster()){
                    itemListShared.add(camera);
                } else {
                    itemListAlone.add(camera);
                }
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        if (title != null) {
            title.setText(R.string.device_management);
        }
        if (ivSubmit != null && rightText != null) {
            ivSubmit.setVisibility(View.VISIBLE);
            ivSubmit.setImageResource(R.drawable.ic_new_edit);
            // The 13 dp padding is converted to pixels for the current screen density before it is
            // applied.
            int padding_size = DisplayUtil.dip2px(this,13);
            ivSubmit.setPadding(padding_size,padding_size,padding_size,padding_size);
            rightText.setText(R.string.com_done);
            rightText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.font_main,null));
            // The edit icon enters edit mode and the "done" text leaves it; both go through click.
            ivSubmit.setOnClickListener(v -> click(true));
            rightText.setOnClickListener(v -> click(false));
        }
        layoutAlone = findViewById(R.id.layoutAlone);
        layoutShared = findViewById(R.id.layoutShared);
        View vEmpty = findViewById(R.id.layoutEmptyDevice);
        // The empty view depends on the scope's full device list, not on any single section.
        if (deviceList.size() < 1) {
            vEmpty.setVisibility(View.VISIBLE);
        }
        tvDelete = findViewById(R.id.tvDelete);
        // Delete stays hidden until edit mode and disabled until onCheck reports a checked device.
        tvDelete.setVisibility(View.GONE);
        tvDelete.setEnabled(false);
        tvDelete.setOnClickListener(v -> {
            // The batch delete is only sent while onCheck has left the button enabled.
            if (tvDelete.isEnabled()) {
                homeViewModel.deleteDeviceBatch(getSelectDevice());
            }
        });
        if (itemList.size() > 0) {
            RecyclerView recyclerView = findViewById(R.id.recyclerView);
            adapter = new DeviceManagerAdapter(this);
            // The list-type key names this section for both the adapter and
            // CommonUtils.getDeviceTypeListOrder: "0" for all devices, "1" for alone, "2" for
            // shared, and "3" followed by the room id in room mode. For example room id "12" gives
            // "312".
            String listType = "0";
            if(!isAllDevice) {
                listType = 3 + roomId;
            }else {
                listType = "0";
            }
            adapter.setListType(listType);
            // Ordering runs before setItemList, so the adapter receives the list after that call
            // has handled it.
            CommonUtils.getDeviceTypeListOrder(itemList, listType);
            adapter.setItemList(itemList);
            adapter.setManagerListener(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
            callback = new DeviceManagerAdapter.ItemDragHelperCallback(adapter);
            // Attaching the ItemTouchHelper is what makes rows draggable; click later toggles
            // long-press on the stored callback.
            new ItemTouchHelper(callback).attachToRecyclerView(recyclerView);
        }
        // The alone and shared sections exist only in all-devices mode, and an empty one is hidden
        // with no adapter made. Other methods rely on that null adapter to skip the section.
        if (isAllDevice) {
            if (itemListAlone.size() > 0) {
                RecyclerView recyclerViewAlone = findViewById(R.id.recyclerViewAlone);
                adapterAlone = new DeviceManagerAdapter(this);
                CommonUtils.getDeviceTypeListOrder(itemListAlone, "1");
                adapterAlone.setItemList(itemListAlone);
                adapterAlone.setListType("1");
                adapterAlone.setManagerListener(this);
                recyclerViewAlone.setLayoutManager(new LinearLayoutManager(this));
                recyclerViewAlone.setAdapter(adapterAlone);
                callbackAlone = new DeviceManagerAdapter.ItemDragHelperCallback(adapterAlone);
                new ItemTouchHelper(callbackAlone).attachToRecyclerView(recyclerViewAlone);
            } else {
                layoutAlone.setVisibility(View.GONE);
            }
            if (itemListShared.size() > 0) {
                RecyclerView recyclerViewShared = findViewById(R.id.recyclerViewShared);
                adapterShared = new DeviceManagerAdapter(this);
                CommonUtils.getDeviceTypeListOrder(itemListShared, "2");
                adapterShared.setItemList(itemListShared);
                adapterShared.setListType("2");
                adapterShared.setManagerListener(this);
                recyclerViewShared.setLayoutManager(new LinearLayoutManager(this));
                recyclerViewShared.setAdapter(adapterShared);
                callbackShared = new DeviceManagerAdapter.ItemDragHelperCallback(adapterShared);
                new ItemTouchHelper(callbackShared).attachToRecyclerView(recyclerViewShared);
            } else {
                layoutShared.setVisibility(View.GONE);
            }
        } else {
            layoutAlone.setVisibility(View.GONE);
            layoutShared.setVisibility(View.GONE);
        }
        // A successful batch delete toasts and finishes the screen, so finish then clears checks
        // and posts the refresh. A failure only toasts and leaves edit mode as it is.
        homeViewModel.isDeleteDeviceBatchSuccess.observe(this,success -> {
            if (success) {
                showToast(getString(R.string.toast_operation_success));
                finish();
            } else {
                showToast(getString(R.string.toast_fail));
            }
        });
    }

    /**
     * Switches between edit mode (true) and normal mode (false) for every section that has an
     * adapter. Edit mode shows "done" and delete, hides the edit icon, puts adapters into check
     * mode and turns off long-press drag so checking does not start drags. Normal mode reverses
     * each of these. Each adapter is redrawn with notifyDataSetChanged so its rows pick up the new
     * mode.
     */
    private void click(boolean enable) {
        if (ivSubmit != null && rightText != null) {
            if (enable) {
                ivSubmit.setVisibility(View.GONE);
                rightText.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.VISIBLE);
                if (adapter != null) {
                    adapter.setEdit(true);
                    adapter.setScroll(true);
                    adapter.notifyDataSetChanged();
                    callback.setLongPressDragEnabled(false);
                }
                if (adapterAlone != null) {
                    adapterAlone.setEdit(true);
                    adapterAlone.setScroll(true);
                    adapterAlone.notifyDataSetChanged();
                    callbackAlone.setLongPressDragEnabled(false);
                }
                if (adapterShared != null) {
                    adapterShared.setEdit(true);
                    adapterShared.setScroll(true);
                    adapterShared.notifyDataSetChanged();
                    callbackShared.setLongPressDragEnabled(false);
                }
            } else {
                ivSubmit.setVisibility(View.VISIBLE);
                rightText.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                if (adapter != null) {
                    adapter.setEdit(false);
                    adapter.setScroll(true);
                    adapter.notifyDataSetChanged();
                    callback.setLongPressDragEnabled(true);
                }
                if (adapterAlone != null) {
                    adapterAlone.setEdit(false);
                    adapterAlone.setScroll(true);
                    adapterAlone.notifyDataSetChanged();
                    callbackAlone.setLongPressDragEnabled(true);
                }
                if (adapterShared != null) {
                    adapterShared.setEdit(false);
                    adapterShared.setScroll(true);
                    adapterShared.notifyDataSetChanged();
                    callbackShared.setLongPressDragEnabled(true);
                }
            }
        }
    }

    /**
     * Called by the adapters when the checked state changes. Checked switches delete to enabled
     * with red text and the active trash icon. Unchecked switches it back to disabled with light
     * text. The icon is drawn above the text.
     */
    @Override
    public void onCheck(boolean isCheck) {
        if (isCheck) {
            tvDelete.setEnabled(true);
            tvDelete.setTextColor(ResourcesCompat.getColor(getResources(),R.color.color_red_ff6969,null));
            Drawable dw = ResourcesCompat.getDrawable(getResources(),R.drawable.ic_delete_trash_can_1,null);
            tvDelete.setCompoundDrawablesWithIntrinsicBounds(null,dw,null,null);
        } else {
            tvDelete.setEnabled(false);
            tvDelete.setTextColor(ResourcesCompat.getColor(getResources(),R.color.font_light,null));
            Drawable dw = ResourcesCompat.getDrawable(getResources(),R.drawable.ic_delete_trash_can_0,null);
            tvDelete.setCompoundDrawablesWithIntrinsicBounds(null,dw,null,null);
        }
    }

    /**
     * Joins the checked devices of every existing section in a fixed order: main list, then alone,
     * then shared. It returns an empty list when nothing is checked or no section exists.
     */
    private List<CameraInfo> getSelectDevice() {
        List<CameraInfo> list = new ArrayList<>();
        if (adapter != null) {
            list.addAll(adapter.getCheckDevice());
        }
        if (adapterAlone != null) {
            list.addAll(adapterAlone.getCheckDevice());
        }
        if (adapterShared != null) {
            list.addAll(adapterShared.getCheckDevice());
        }
        return list;
    }

    /**
     * Removes checked devices from each adapter and hides the alone or shared section once its
     * list becomes empty. The main section is never hidden here.
     */
    private void updateDevice() {
        if (adapter != null) adapter.removeCheckDevice();
        if (adapterAlone != null) {
            adapterAlone.removeCheckDevice();
            if (adapterAlone.getItemList().size() < 1) {
                layoutAlone.setVisibility(View.GONE);
            }
        }
        if (adapterShared != null) {
            adapterShared.removeCheckDevice();
            if (adapterShared.getItemList().size() < 1) {
                layoutShared.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void finish() {
        // Check flags are stored on the CameraInfo objects, which come straight from the stored
        // family or room lists, so they are cleared here to keep selections from showing
        // elsewhere.
        if (deviceList != null && deviceList.size() > 0) {
            for (CameraInfo camera : deviceList) {
                camera.setCheck(false);
            }
        }
        // The refresh event is posted before the screen closes, on every exit path including a
        // successful delete.
        RxBus.getInstance().post(new RxEvent.RefreshDevices(false));
        super.finish();
    }

}
