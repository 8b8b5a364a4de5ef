/*
 * Lets the user pick which kind of device to add, then opens the setup screen for that device.
 * CustomUiManager.isNoFamilyUI() selects one of two layouts. The first is a two-column grid built
 * from a fixed list. The second is two panes: a left list of main types read from the raw "device"
 * JSON resource and ordered by priority, and a right grid of detail types for the selected main
 * type. Tapping a detail type maps its series id to extras and starts PowerOnActivity or
 * ChimeScanCodeActivity with request code 59. A result carrying back_home 1 is passed up to the
 * caller and this screen finishes.
 */
package com.elvifen.module_add_device.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.R2;
import com.elvifen.module_add_device.adapter.DeviceSlectAdapter;
import com.elvifen.module_add_device.adapter.DeviceSlectCategoryAdapter;
import com.elvifen.module_add_device.adapter.OldAddDeviceListAdapter;
import com.elvifen.module_add_device.contract.AddSeriesTypeContract;
import com.elvifen.module_add_device.di.components.DaggerAddSeriesTypeComponent;
import com.elvifen.module_add_device.di.modules.AddSeriesTypeModule;
import com.elvifen.module_add_device.presenter.AddSeriesTypePresenter;
import com.elvifen.module_add_device.view.chime.ChimeScanCodeActivity;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.base.adapter.BaseAdapter;
import com.fenrofen.base.entity.add_device.DeviceDetailType;
import com.fenrofen.base.entity.add_device.DeviceMainType;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import javax.inject.Inject;

import org.json.JSONException;

public class AddSeriesTypeActivity extends BaseActivity implements AddSeriesTypeContract.View {

    /**
     * Fallback priorities keyed by the JSON key names; a higher value sorts earlier. The static
     * block gives 8 entries values 8 down to 1: batterycamera 8, bell 7, camera 6, baby 5,
     * 4g_camera 2, flightcamera 1. "NVR" is put twice (4, then 3), and the second put overwrites
     * the first, so NVR ends at 3.
     */
    private static final HashMap<String, Integer> DEFAULT_DEVICE_MAIN_TYPE_PRIORITY = new HashMap<>();

    static {
        ArrayList<String> types = new ArrayList<>();
        types.add("batterycamera");
        types.add("bell");
        types.add("camera");
        types.add("baby");
        types.add("NVR");
        types.add("NVR");
        types.add("4g_camera");
        types.add("flightcamera");
        final int size = types.size();
        for (int i = 0; i < size; i++) {
            DEFAULT_DEVICE_MAIN_TYPE_PRIORITY.put(types.get(i), size - i);
        }
    }

    @Inject
    AddSeriesTypePresenter presenter;
    @BindView(R2.id.tv_title)
    TextView tv_title;
    @BindView(R2.id.iv_back)
    ImageView iv_back;
    @BindView(R2.id.gridView)
    RecyclerView gridView;
    private OldAddDeviceListAdapter gridAdapter;
    /**
     * Filled only by initOldUiData, and only when the old layout is in use.
     */
    private ArrayList<DeviceDetailType> oldUiData;

    private DeviceSlectCategoryAdapter deviceSlectCategoryAdapter;
    /**
     * Main-type rows for the left pane; getMainData resets this list and addMainDeviceType appends
     * to it.
     */
    private ArrayList<DeviceMainType> deviceMainTypes;

    private DeviceSlectAdapter deviceSlectAdapter;
    /**
     * Replaced with a new list by each getDetailData call. The right pane's click listener reads
     * whichever list is current at click time.
     */
    private ArrayList<DeviceDetailType> deviceDetailTypes;

    @BindView(R2.id.left_recycler_view)
    RecyclerView leftRecyclerView;
    @BindView(R2.id.right_recycler_view)
    RecyclerView rightRecyclerView;
    /**
     * Index into deviceMainTypes of the highlighted category; starts at the first row.
     */
    private int preSelectedPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_series_type_1);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        DaggerAddSeriesTypeComponent.builder()
                .addSeriesTypeModule(new AddSeriesTypeModule(this))
                .build().inject(this);
        // When the activity is recreated, its saved state is passed to the presenter in place of
        // the launch extras.
        presenter.initData(this, savedInstanceState == null ? getIntent().getExtras() : savedInstanceState);
        // Must run before initView, because initOldUI builds its adapter from oldUiData, which
        // initData fills.
        initData();
        setTitle(getString(R.string.add_select_device));
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Called on every onStart, so the event is recorded again each time the user comes back to
        // this screen, not just on first entry.
        EventRecorder.recordEnterSelectDeviceToAdd();
    }

    @Override
    public void initData() {
        if (CustomUiManager.isNoFamilyUI()) {
            initOldUiData();
        }
    }

    private void initOldUiData() {
        // The order of the adds is the order of the cells in the old grid.
        oldUiData=new ArrayList<>();
        oldUiData.add(new DeviceDetailType(0,getString(R.string.device_type_1_smart_camera),R.drawable.ic_device_type_0_0,1));
        oldUiData.add(new DeviceDetailType(1,getString(R.string.com_battery_camera),R.drawable.ic_device_type_1_0,3));
        oldUiData.add(new DeviceDetailType(2,getString(R.string.com_smart_video_doorbell),R.drawable.ic_device_type_2_0,2));
        oldUiData.add(new DeviceDetailType(3,getString(R.string.com_flight_camera),R.drawable.ic_device_type_3_0,4));
        oldUiData.add(new DeviceDetailType(4,getString(R.string.add_4g),R.drawable.ic_device_type_4_0,10));
        oldUiData.add(new DeviceDetailType(5,getString(R.string.device_setting_chime_add_kits_bell),R.drawable.ic_device_type_5_0,8));
        oldUiData.add(new DeviceDetailType(5,getString(R.string.device_type_1_nvr_suit),R.drawable.ic_device_type_5_1,11));
        oldUiData.add(new DeviceDetailType(0,getString(R.string.device_baby_camera),R.drawable.ic_device_baby_camera,14));
    }

    private  void setStartActivity(int seriesId){
        // Starts from the launch extras when they exist, so the keys added below travel to the
        // next screen together with them.
        Bundle bundle=getIntent().getExtras()!=null?getIntent().getExtras():new Bundle();
        // Example: series 11 puts deviceTypeID 11 and DistributionType 5 and opens
        // PowerOnActivity. Series 14 puts deviceTypeID 101. Series 8 opens ChimeScanCodeActivity
        // and sets no DistributionType. Series 5 does nothing. Any id without a case, such as 6 or
        // 7, shows the unsupported-device toast.
        switch (seriesId){
            case 1:
                bundle.putInt("deviceTypeID", 2);
                bundle.putInt("DistributionType", 1);
                start2ActivityForResult(PowerOnActivity.class, bundle, 59);
                break;
            case 2:
                bundle.putInt("deviceTypeID", 4);
                bundle.putInt("DistributionType", 1);
                start2ActivityForResult(PowerOnActivity.class, bundle, 59);
                break;
            case 3:
                bundle.putInt("deviceTypeID", 5);
                bundle.putInt("DistributionType", 1);
                start2ActivityForResult(PowerOnActivity.class, bundle, 59);
                break;
            case 4:
                bundle.putInt("deviceTypeID", 8);
                bundle.putInt("DistributionType", 1);
                start2ActivityForResult(PowerOnActivity.class, bundle, 59);
                break;
            case 5:
                break;
            case 8:
                bundle.putInt("deviceTypeID", 9);
                start2ActivityForResult(ChimeScanCodeActivity.class, bundle, 59);
                break;
            case 9:
                bundle.putInt("deviceTypeID", 2);
                bundle.putInt("DistributionType", 5);
                start2ActivityForResult(PowerOnActivity.class, bundle, 59);
                break;
            case 10:
                bundle.putInt("deviceTypeID", 7);
                bundle.putInt("DistributionType", 3);
                start2ActivityForResult(PowerOnActivity.class, bundle, 59);
                break;
            case 11:
                bundle.putInt("deviceTypeID", 11);
                bundle.putInt("DistributionType", 5);
                start2ActivityForResult(PowerOnActivity.class, bundle, 59);
                break;
            case 12:
                bundle.putInt("deviceTypeID", 12);
                bundle.putInt("DistributionType", 2);
                start2ActivityForResult(PowerOnActivity.class, bundle, 59);
                break;
            case 13:
                bundle.putInt("deviceTypeID", 13);
                bundle.putInt("DistributionType", 2);
                start2ActivityForResult(PowerOnActivity.class, bundle, 59);
                break;
            case 14:
                bundle.putInt("deviceTypeID", 101);
                bundle.putInt("DistributionType", 1);
                start2ActivityForResult(PowerOnActivity.class, bundle, 59);
                break;
            case 15:
                bundle.putInt("deviceTypeID", 15);
                bundle.putInt("DistributionType", 6);
                start2ActivityForResult(PowerOnActivity.class, bundle, 59);
                break;
            case 16:
                bundle.putInt("deviceTypeID", 14);
                bundle.putInt("DistributionType", 2);
                start2ActivityForResult(PowerOnActivity.class, bundle, 59);
                break;
            default:
                showToast(R.string.toast_add_device_unsupport);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches act the same way: any request that returns RESULT_OK with back_home 1
        // forwards the same data and finishes, so the flag travels back up through each screen.
        switch (requestCode) {
            case 59:
                if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
                    // getInt returns 0 when the key is missing, so a result without back_home
                    // keeps this screen open.
                    if (data.getExtras().getInt("back_home") == 1) {
                        setResult(RESULT_OK, data);
                        finish();
                    }
                }
                break;
            default:
                if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
                    //回首页
                    if (data.getExtras().getInt("back_home") == 1) {
                        setResult(RESULT_OK, data);
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    public void initView() {
        if (CustomUiManager.isNoFamilyUI()) {
            initOldUI();
        }else{
            initNewUI();
        }
    }

    private void initOldUI(){
        // Two columns; one horizontal and one vertical divider decoration draw the grid lines
        // between cells.
        gridView.setLayoutManager(new GridLayoutManager(this, 2));
        gridAdapter = new OldAddDeviceListAdapter(oldUiData);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_divider_horizontal));
        DividerItemDecoration itemDecoration2 = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration2.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_divider_vertical));
        gridView.addItemDecoration(itemDecoration);
        gridView.addItemDecoration(itemDecoration2);
        gridAdapter.bindToRecyclerView(gridView);
        gridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<DeviceDetailType>() {
            @Override
            public void onItemClick(BaseQuickAdapter<DeviceDetailType, ? extends BaseViewHolder> adapter, View view, int position) {
                setStartActivity(oldUiData.get(position).getSeriesId());
            }
        });
        findViewById(R.id.iv_bg).setVisibility(View.VISIBLE);
    }

    private void initNewUI(){
        deviceMainTypes = getMainData();
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the initial selected index so the first category is highlighted
        // from the start.
        deviceSlectCategoryAdapter = new DeviceSlectCategoryAdapter(deviceMainTypes, preSelectedPosition, R.layout.item_device_main_type);
        leftRecyclerView.setAdapter(deviceSlectCategoryAdapter);

        rightRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        deviceSlectAdapter = new DeviceSlectAdapter(R.layout.item_device_detail_type);
        rightRecyclerView.setAdapter(deviceSlectAdapter);

        // Needs at least one main type. If the JSON yields no known keys, get(0) throws an
        // IndexOutOfBoundsException here.
        getDetailData(deviceMainTypes.get(preSelectedPosition).getType());
        initDetail();
        deviceSlectCategoryAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Tapping the category that is already selected does nothing, so the detail list
                // is not rebuilt.
                if (position == preSelectedPosition) return;
                preSelectedPosition = position;
                // The new index must be set before the full refresh so that both the old row and
                // the new row redraw their highlight.
                deviceSlectCategoryAdapter.setIndex(preSelectedPosition);
                deviceSlectCategoryAdapter.notifyDataSetChanged();
                getDetailData(deviceMainTypes.get(position).getType());
                initDetail();
            }
        });
    }

    /**
     * 从raw资源读取设备列表，按优先级生成主类型列表
     */
    private ArrayList<DeviceMainType> getMainData() {
        // The field must be reset here because handleTypeOrder fills it by side effect through
        // addMainDeviceType; the method then returns that same field.
        deviceMainTypes = new ArrayList<>();
        String result = CommonUtils.getStringDataByResourceId(this, R.raw.device);

        BaseJSONObject devicelist = null;
        try {
            devicelist = new BaseJSONObject(result);
        } catch (JSONException e) {
            Logger.e(getClass().getName(), e.getMessage());
        }
        // Reads the "devicelist" object; if the key is absent, handleTypeOrder receives null and
        // returns, leaving the list empty.
        handleTypeOrder(devicelist.optBaseJSONObject("devicelist"));
        return deviceMainTypes;
    }

    private void initDetail() {
        // The adapter is pointed at the newly built list each time. Setting the listener again
        // replaces the previous one, which still indexes the current deviceDetailTypes.
        deviceSlectAdapter.setData(deviceDetailTypes);
        deviceSlectAdapter.notifyDataSetChanged();
        deviceSlectAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                setStartActivity(deviceDetailTypes.get(position).getSeriesId());
            }
        });
    }

    /**
     * 根据主类型填充deviceDetailTypes
     */
    private void getDetailData(int pType) {
        deviceDetailTypes = new ArrayList<>();
        getString(R.string.device_type_wire);
        String type1Battery = getString(R.string.device_type_battery);
        getString(R.string.device_type_wireless);
        getString(R.string.device_type_wifi_bt);
        // pType is the DeviceMainType id chosen in addMainDeviceType. Type 5 yields two entries.
        // Type 7 yields the baby camera. Any other value, such as 6, leaves the right pane empty.
        switch (pType) {
            case 0:
                deviceDetailTypes.add(new DeviceDetailType(0, getString(R.string.device_type_1_smart_camera), "(WIFI)", R.drawable.ic_device_type_0_0, 1));
                break;
            case 1:
                deviceDetailTypes.add(new DeviceDetailType(1, getString(R.string.com_battery_camera), R.drawable.ic_device_type_1_0, 3));
                break;
            case 2:
                deviceDetailTypes.add(new DeviceDetailType(2, getString(R.string.com_smart_video_doorbell), R.drawable.ic_device_type_2_0, 2));
                break;
            case 3:
                deviceDetailTypes.add(new DeviceDetailType(3, getString(R.string.com_flight_camera), "(WIFI)", R.drawable.ic_device_type_3_0, 4));
                break;
            case 4:
                deviceDetailTypes.add(new DeviceDetailType(4, getString(R.string.add_4g), type1Battery, R.drawable.ic_device_type_4_0, 10));
                break;
            case 5:
                deviceDetailTypes.add(new DeviceDetailType(5, getString(R.string.device_setting_chime_add_kits_bell), type1Battery, R.drawable.ic_device_type_5_0, 8));
                deviceDetailTypes.add(new DeviceDetailType(5, getString(R.string.device_type_1_nvr_suit), R.drawable.ic_device_type_5_1, 11));
                break;
            case 7:
                deviceDetailTypes.add(new DeviceDetailType(0, getString(R.string.device_baby_camera), "(WIFI)", R.drawable.ic_device_baby_camera, 14));
                break;
            default:
                break;
        }
    }

    /**
     * Pairs a JSON key with its priority for sorting; priority is not final because a default may
     * replace it.
     */
    private static class InnerDeviceType {

        String name;
        int priority;

        public InnerDeviceType(String name, int priority) {
            this.name = name;
            this.priority = priority;
        }
    }

    private void handleTypeOrder(BaseJSONObject devicelist) {
        if (devicelist == null) {
            return;
        }
        // mainType is -1 until the first positive priority is seen, then holds that value, and
        // becomes 0 once two different positive priorities appear. A nonzero value at the end
        // means every kept entry had the same priority, so the config sets no order.
        int mainType = -1;
        ArrayList<InnerDeviceType> datatypes = null;
        Iterator<String> it = devicelist.keys();
        if (it.hasNext()) {
            datatypes = new ArrayList<>();
            while (it.hasNext()) {
                String name = it.next();
                int priority = devicelist.optInt(name, 0);
                // Entries with a value of 0 or less, including values optInt cannot read (it falls
                // back to 0), are dropped and get no category.
                if (priority > 0) {
                    if (mainType < 0) {
                        mainType = priority;
                    } else if (mainType != 0 && priority != mainType) {
                        mainType = 0;
                    }
                    datatypes.add(new InnerDeviceType(name, priority));
                }
            }
        }
        // With no usable keys, deviceMainTypes stays empty.
        if (datatypes == null || datatypes.isEmpty()) {
            return;
        }
        // Example: {"camera":1,"bell":1,"NVR":1} leaves mainType at 1, so the defaults apply: bell
        // 7, camera 6, NVR 3, giving the order bell, camera, NVR. With {"camera":2,"bell":1},
        // mainType becomes 0 and the config order camera, bell is kept.
        if (mainType != 0) {
            //如果配置文件中，没有指定类型的优先级，使用默认类型的优先级列表
            for (InnerDeviceType type : datatypes) {
                // A key missing from the default map keeps its priority from the config.
                type.priority = getDefaultPriority(type);
            }
        }
        // Sorts by descending priority. Collections.sort is stable, so entries with equal priority
        // keep the order in which the key iterator returned them.
        Collections.sort(datatypes, (o1, o2) -> {
            if (o1 == null) {
                return 1;
            }
            if (o2 == null) {
                return -1;
            }
            // Both priorities are positive here, so the subtraction cannot overflow.
            return o2.priority - o1.priority;
        });
        for (int i = 0; i < datatypes.size(); i++) {
            InnerDeviceType type = datatypes.get(i);
            addMainDeviceType(type.name, type.priority);
        }
    }

    /**
     * 获取默认的类型优先级
     */
    private int getDefaultPriority(InnerDeviceType type) {
        Integer priority = DEFAULT_DEVICE_MAIN_TYPE_PRIORITY.get(type.name);
        return priority == null ? type.priority : priority;
    }

    private void addMainDeviceType(String datatype, int priority) {
        // Entries that reach this point already have positive priorities, so this guard only
        // matters for other callers.
        if (priority <= 0) {
            return;
        }
        // Keys without a case are ignored, so an unknown config key produces no category. Each id
        // set here is a pType that getDetailData handles.
        switch (datatype) {
            case "camera":
                deviceMainTypes.add(new DeviceMainType(0, getString(R.string.device_power_plug_camera)));
                break;
            case "batterycamera":
                deviceMainTypes.add(new DeviceMainType(1, getString(R.string.com_battery_camera)));
                break;
            case "bell":
                deviceMainTypes.add(new DeviceMainType(2, getString(R.string.device_type_0_i_bell)));
                break;
            case "flightcamera":
                deviceMainTypes.add(new DeviceMainType(3, getString(R.string.com_flight_camera)));
                break;
            case "4g_camera":
                deviceMainTypes.add(new DeviceMainType(4, getString(R.string.add_4g)));
                break;
            case "NVR":
                deviceMainTypes.add(new DeviceMainType(5, getString(R.string.device_setting_chime_add_kits_bell)));
                break;
            case "baby":
                deviceMainTypes.add(new DeviceMainType(7, getString(R.string.device_baby_camera)));
                break;
            default:
                break;
        }
    }

}
