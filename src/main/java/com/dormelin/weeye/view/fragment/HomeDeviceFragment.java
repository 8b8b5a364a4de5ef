/*
 * Shows a list of camera devices, either every device in the family or those of one room chosen by
 * a position argument, all drawn from a HomeViewModel shared with the host activity. onCreateView
 * gets the view model, and onViewCreated reads the arguments, builds two adapters and subscribes
 * to the view model's LiveData plus an RxBus alarm stream. Each device-list emission refreshes or
 * reattaches whichever adapter the view model's isSimpleList and isSwitchList flags select. Taps
 * reported by the adapters go through homeListener, which either calls back into the view model or
 * starts playback, sharing, message, settings and feedback screens. Result LiveData from the view
 * model then patch the matching items in homeAdapter's list.
 */
package com.dormelin.weeye.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvifen.module_add_device.view.AddSeriesTypeActivity;
import com.fenrofen.base.common.Preference;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.entity.app_bean.MqttAlarmFrequentlyBean;
import com.fenrofen.base.entity.app_bean.ToolItem;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.base.view.ToolItemAdapter;
import com.fenrofen.base.view.widget.CustomDialog;
import com.fenrofen.cloudconfig.ConfigUtils;
import com.fenrofen.sdk.FenrofenSmartSdk;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CustomerInfo;
import com.fenrofen.sdk.bean.DeviceMessageStatus;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.CommonWebViewActivity;
import com.dormelin.weeye.view.activity.customer.CustomerServiceActivity;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.activity.message.MessageDeviceActivity;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;
import com.dormelin.weeye.view.activity.setting.CloudExActivity;
import com.dormelin.weeye.view.activity.setting.FastInstructionActivity;
import com.dormelin.weeye.view.activity.setting.NotificationTestActivity;
import com.dormelin.weeye.view.activity.setting.share.DeviceSettingShareActivity;
import com.dormelin.weeye.view.adapter.HomeAdapter;
import com.dormelin.weeye.view.adapter.HomeSimplifyAdapter;
import com.dormelin.weeye.view.adapter.HomeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeDeviceFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Argument keys: ARG_IS_ALL chooses the all-devices source over the per-room source, and
     * ARG_POSITION is the room index into the family's room list, read with a default of -1.
     */
    private static final String ARG_IS_ALL = "is_all";
    private static final String ARG_POSITION = "position";
    private static final String ARG_DEVICE_LIST = "device_list";
    private String mParam1;
    private String mParam2;
    /**
     * Read from the arguments in onViewCreated rather than onCreate, so it must be assigned before
     * initView runs, because both initRecyclerViewDevices and observerData branch on it.
     */
    private boolean isAllDevice = false;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerViewDevice;
    private View layoutEmptyDevice;
    private ImageView ivEmpty;
    private TextView tvTips;
    private TextView tvAddDevice;
    private TextView tvFastGuide;
    /**
     * Detailed card adapter; homeSimplifyAdapter is the compact one. Both are created once per
     * view, and both receive params and status updates whichever of them is attached to the
     * RecyclerView.
     */
    public HomeAdapter homeAdapter;
    private HomeSimplifyAdapter homeSimplifyAdapter;
    /**
     * Holds the RxBus subscription made in onViewCreated; onDestroyView disposes it so the handler
     * stops touching an adapter whose view is gone.
     */
    private Disposable alarmFrequentlyDisposable;


    /**
     * Logs the instance identity; the log lines in observerData and updateDevice print this as
     * well, so emissions can be matched to the instance that received them.
     */
    public HomeDeviceFragment() {
        Logger.i("tag","HomeDeviceFragment--new: "+this);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeDeviceFragment.
     */
    public static HomeDeviceFragment newInstance(String param1, String param2) {
        HomeDeviceFragment fragment = new HomeDeviceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The cast needs a list implementation that is Serializable, for example ArrayList; any other
     * list type throws ClassCastException here at runtime.
     */
    public static HomeDeviceFragment newInstance(List<CameraInfo> itemList, boolean allDevice) {
        HomeDeviceFragment fragment = new HomeDeviceFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_DEVICE_LIST, (Serializable) itemList);
        args.putBoolean(ARG_IS_ALL, allDevice);
        fragment.setArguments(args);
        return fragment;
    }

    public static HomeDeviceFragment newInstance(boolean isAllDevice) {
        HomeDeviceFragment fragment = new HomeDeviceFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_ALL, isAllDevice);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only this factory stores a room position; the other factories leave ARG_POSITION absent, so
     * onViewCreated falls back to -1.
     */
    public static HomeDeviceFragment newInstance(boolean isAllDevice,int position) {
        HomeDeviceFragment fragment = new HomeDeviceFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_ALL, isAllDevice);
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }




    /**
     * Passes two nulls, but an arguments Bundle is still set, so onViewCreated finds isAllDevice
     * false and position -1 and runs in room mode.
     */
    public static HomeDeviceFragment newInstance() {
        return newInstance(null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    private HomeViewModel homeViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Scoped to requireActivity so the activity and every sibling fragment share one
        // HomeViewModel, including its isSimpleList and isSwitchList flags. It is fetched here,
        // before onViewCreated and initView use it.
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home_device, container, false);
    }

    /**
     * Room index used by updateDevice; -1 means no room was given in the arguments.
     */
    private  int position = -1;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            isAllDevice = bundle.getBoolean(ARG_IS_ALL,false);
            position = bundle.getInt(ARG_POSITION,-1);
        }
        initView(view);

        // Work is subscribed on the io scheduler but observed on the main thread, so
        // notifyDataSetChanged in the handler runs on the UI thread.
        alarmFrequentlyDisposable  = RxBus.getInstance().toObservable(MqttAlarmFrequentlyBean.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Reacts only to message id "228", only while the detailed list is in use, and
                    // only for a serial number present in homeAdapter's current list.
                    if(data.getMsgid().equals("228")&&!homeViewModel.isSimpleList&&needUpdate(data.getSnNum())){
                        // The stored value is keyed by the constant prefix plus the user ID plus
                        // the serial, and is compared as an epoch-millisecond deadline. If it is
                        // 60,000 ms later than now, the list is redrawn; once that time has
                        // passed, nothing happens.
                        long timePeriod = MMKVUtil.getLongData(MMKVUtil.MMKV_MQTT_ALARM_FREQUENTLY + FenrofenUser.getInstance().getUserInfo().getUserID()+data.getSnNum());
                        if(timePeriod>System.currentTimeMillis()){
                            if(homeAdapter!=null){
                                homeAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * Scans homeAdapter's list, not the compact adapter's, comparing the serial number against
     * each item's device ID; it returns false when the adapter is missing or its list is empty.
     */
    private boolean needUpdate(String snNum){
        if(homeAdapter!=null&&homeAdapter.getItemList().size()>0){
            for(CameraInfo cameraInfo:homeAdapter.getItemList()){
                if(snNum.equals(cameraInfo.getDeviceID())){
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * LiveData observers bound to getViewLifecycleOwner are removed by the framework, but the
     * RxBus subscription is not, so it is disposed here. The observe flags are cleared so that a
     * recreated view registers again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (homeViewModel != null) {
            isAllDeviceObserve = false;
            isRoomDeviceObserve = false;
        }
        if (alarmFrequentlyDisposable != null) {
            alarmFrequentlyDisposable.dispose();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Order matters: the adapters must exist before observerData and the LiveData observers below
     * run, because every callback dereferences homeAdapter and homeSimplifyAdapter.
     */
    private void initView(View view) {
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        recyclerViewDevice = view.findViewById(R.id.recyclerViewDevice);
        layoutEmptyDevice = view.findViewById(R.id.layoutEmptyDevice);
        ivEmpty = view.findViewById(R.id.ivEmpty);
        tvTips = view.findViewById(R.id.tvTips);
        tvAddDevice = view.findViewById(R.id.tvAddDevice);
        tvFastGuide = view.findViewById(R.id.tv_fast_guide);
        // The quick-guide link appears only when CustomUiManager enables instructions for this
        // context.
        tvFastGuide.setVisibility(CustomUiManager.isShowInstruction(getContext())?View.VISIBLE:View.GONE);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_main));
        // Pull-to-refresh asks the view model to reload the family list. The spinner is stopped
        // later by an allDevices or roomDevices emission, or by requestFailedData.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            homeViewModel.getFamilyList();
        });
        tvAddDevice.setOnClickListener((v) -> {
            addDevice();
        });
        tvFastGuide.setOnClickListener((v) -> {
            goFastGuide();
        });
        layoutEmptyDevice.setVisibility(View.GONE);
        initRecyclerViewDevices();
        observerData();




        // These observers are bound to the view lifecycle, so they are removed in onDestroyView.
        homeViewModel.listUpdateData.observe(getViewLifecycleOwner(), listUpdateData -> {
            // Both adapters are updated because either one may be attached at the moment. The
            // compact adapter receives only the params list and not the cloud info.
            homeAdapter.setParamsList(listUpdateData.getDeviceParamsList());
            homeAdapter.setCloudInfoList(listUpdateData.getCloudInfoBeanList());
            homeAdapter.notifyDataSetChanged();
            homeSimplifyAdapter.setParamsList(listUpdateData.getDeviceParamsList());
            homeSimplifyAdapter.notifyDataSetChanged();

        });
        // Pushes the same status map to both adapters so that a later layout switch shows current
        // states.
        homeViewModel.fenrofenDeviceStatus.observe(getViewLifecycleOwner(), map -> {
            homeAdapter.setFenrofenDeviceStatus(map);
            homeAdapter.notifyDataSetChanged();
            homeSimplifyAdapter.setFenrofenDeviceStatus(map);
            homeSimplifyAdapter.notifyDataSetChanged();
        });
        // A non-null emission carries the new closePush value, which is copied onto the first item
        // with the same device ID and then redrawn. A null emission means the request failed and
        // only a toast is shown. Only homeAdapter's list is patched.
        homeViewModel.switchAlarmPushStatus.observe(getViewLifecycleOwner(), (cameraInfo) -> {
            if (cameraInfo != null) {
                for (CameraInfo item : homeAdapter.getItemList()) {
                    if (cameraInfo.getDeviceID().equals(item.getDeviceID())) {
                        item.setClosePush(cameraInfo.getClosePush());
                        homeAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            } else {
                CommonUtils.showToast(R.string.toast_fail);
            }
        });
        // Same pattern as the push switch, but it copies the sleep value from the emitted
        // CameraInfo onto the matching item.
        homeViewModel.switchCameraStatus.observe(getViewLifecycleOwner(), (cameraInfo) -> {
            if (cameraInfo != null) {
                for (CameraInfo item : homeAdapter.getItemList()) {
                    if (cameraInfo.getDeviceID().equals(item.getDeviceID())) {
                        item.setSleep(cameraInfo.getSleep());
                        homeAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            } else {
                CommonUtils.showToast(R.string.toast_fail);
            }
        });



        // Any failed request stops the refresh spinner so it does not keep spinning.
        homeViewModel.requestFailedData.observe(getViewLifecycleOwner(), info -> {
            swipeRefreshLayout.setRefreshing(false);
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // Device states are refreshed each time the fragment starts, not only when the view is
        // first created.
        homeViewModel.refreshDeviceSt();
    }

    /**
     * Guards that keep observerData from adding a second observer to the same LiveData;
     * onDestroyView resets both.
     */
    private boolean isAllDeviceObserve = false;
    private boolean isRoomDeviceObserve = false;

    /**
     * Chooses the data source by mode. In all-devices mode the allDevices list is used directly;
     * in room mode the roomDevices family is handed to updateDevice, which selects the room at
     * position.
     */
    private void observerData() {
        if (isAllDevice) {
            if (!isAllDeviceObserve) {
                Logger.i("tag","HomeDeviceFragment--allDevices--observe--position: "+position+"--"+this);
                homeViewModel.allDevices.observe(getViewLifecycleOwner(), list -> {
                    Logger.i("tag","HomeDeviceFragment--allDevices--position: "+position+"--size"+(list == null ? 0 : list.size())+"--object: "+this);
                    swipeRefreshLayout.setRefreshing(false);
                    // A null list hides both the empty placeholder and the list, which differs
                    // from an empty list, where the placeholder is shown.
                    if (list == null) {
                        layoutEmptyDevice.setVisibility(View.GONE);
                        recyclerViewDevice.setVisibility(View.GONE);
                    } else {
                        showNoDevice(list.size() < 1 ? true : false);
                        // NVR channel handling runs on the list before either adapter receives it.
                        HomeUtil.dealNvrChannel(list, getContext());
                        // When the view model signals a layout switch, setAdapter attaches the
                        // chosen adapter; otherwise the already-attached one is only notified.
                        // Privacy status from preferences is loaded only for the detailed adapter.
                        if (homeViewModel.isSwitchList) {
                            if(homeViewModel.isSimpleList){
                                homeSimplifyAdapter.setItemList(list);
                                recyclerViewDevice.setAdapter(homeSimplifyAdapter);
                            }else{
                                updateStatus(list);
                                homeAdapter.setItemList(list);
                                recyclerViewDevice.setAdapter(homeAdapter);
                            }
                        } else {
                            if(homeViewModel.isSimpleList){
                                homeSimplifyAdapter.setItemList(list);
                                homeSimplifyAdapter.notifyDataSetChanged();
                            }else{
                                updateStatus(list);
                                homeAdapter.setItemList(list);
                                homeAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
            }
        } else {
            if (!isRoomDeviceObserve) {
                Logger.i("tag","HomeDeviceFragment--roomDevices--observe--position: "+position+"--"+this);
                // The lambda forwards each family emission to updateDevice on this instance.
                HomeDeviceFragment fragment = this;
                homeViewModel.roomDevices.observe(getViewLifecycleOwner(), family -> {
                    fragment.updateDevice(family);
                });
            }
        }
    }

    /**
     * Stops the spinner first, then returns with the list unchanged when there is no family, no
     * rooms, or position is not below the room count. For example, with 3 rooms, position 3
     * returns early and position 1 shows the second room.
     */
    private void updateDevice(FenrofenFamily family) {
        swipeRefreshLayout.setRefreshing(false);
        if(family==null||family.getRoomList()==null||family.getRoomList().size()<1||family.getRoomList().size()<=position){
            return;
        }
        // The sort key handed to getDeviceTypeListOrder below is "3" followed by this room's ID.
        List<CameraInfo> roomDeviceList = family.getRoomList().get(position).getRoomDeviceList();
        Logger.i("tag","HomeDeviceFragment--roomDevices--position: "+position+"--size"+(roomDeviceList == null ? 0 : roomDeviceList.size())+"--object: "+this);

        if(roomDeviceList==null||roomDeviceList.size()<1){
            showNoDevice(true);
        }else{
            showNoDevice(false);
            // Sort the room's devices
            CommonUtils.getDeviceTypeListOrder(roomDeviceList,"3"+family.getRoomList().get(position).getRoomId());
        }
        // This runs for an empty room too, so the adapters below are given the empty or null list
        // and clear their display.
        HomeUtil.dealNvrChannel(roomDeviceList, getContext());
        if (homeViewModel.isSwitchList) {
            if (homeViewModel.isSimpleList) {
                homeSimplifyAdapter.setItemList(roomDeviceList);
                recyclerViewDevice.setAdapter(homeSimplifyAdapter);
            } else {
                updateStatus(roomDeviceList);
                homeAdapter.setItemList(roomDeviceList);
                recyclerViewDevice.setAdapter(homeAdapter);
            }
        } else {
            if(homeViewModel.isSimpleList){
                homeSimplifyAdapter.setItemList(roomDeviceList);
                homeSimplifyAdapter.notifyDataSetChanged();
            }else{
                updateStatus(roomDeviceList);
                homeAdapter.setItemList(roomDeviceList);
                homeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Preference access is initialised with the activity before reading. NVR channels are keyed as
     * "deviceID-channel", so device "1001" on channel 2 reads "1001-2", while other devices use
     * the bare device ID.
     */
    private void updateStatus(List<CameraInfo> list){
        if(list!=null){
            PreferenceUtils.getInstance().init(getActivity());
            for(CameraInfo cameraInfo:list){
                if(cameraInfo.getNvrChannelId()>0){
                    cameraInfo.setPrivacyStatus(PreferenceUtils.getInstance().getPrivacyStatus(cameraInfo.getDeviceID()+"-"+cameraInfo.getNvrChannelId()));
                }else{
                    cameraInfo.setPrivacyStatus(PreferenceUtils.getInstance().getPrivacyStatus(cameraInfo.getDeviceID()));
                }
            }
        }
    }

    /**
     * Opens the add-device flow from the empty-state button.
     */
    private void addDevice() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), AddSeriesTypeActivity.class);
        startActivity(intent);
    }
    /**
     * Opens the quick instruction screen from the guide link, which is visible only when initView
     * enabled it.
     */
    private void goFastGuide(){
        Intent intent = new Intent();
        intent.setClass(getActivity(), FastInstructionActivity.class);
        startActivity(intent);
    }


    /**
     * Passing true shows the placeholder image, tip text and add-device label; passing false hides
     * the placeholder and makes the list visible again.
     */
    private void showNoDevice(boolean show) {
        if (show) {
            layoutEmptyDevice.setVisibility(View.VISIBLE);
            ivEmpty.setImageResource(R.drawable.ic_empty_home_device);
            tvTips.setText(R.string.device_null);
            tvAddDevice.setText(R.string.add_device);
        } else {
            layoutEmptyDevice.setVisibility(View.GONE);
            recyclerViewDevice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The isAllDevice flag is set on the detailed adapter only in all-devices mode. The initial
     * adapter follows isSimpleList, and later swaps happen in the observers.
     */
    private void initRecyclerViewDevices() {
        homeAdapter = new HomeAdapter(getActivity());
        homeAdapter.setHomeListener(homeListener);
        if (isAllDevice) {
            homeAdapter.isAllDevice = true;
        }

        homeSimplifyAdapter = new HomeSimplifyAdapter(getActivity());
        homeSimplifyAdapter.setHomeListener(homeListener);
        recyclerViewDevice.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (homeViewModel.isSimpleList) {
            recyclerViewDevice.setAdapter(homeSimplifyAdapter);
        } else {
            recyclerViewDevice.setAdapter(homeAdapter);
        }
    }

    /**
     * Kept so that showSetAllDialog ignores a second tap while its dialog is still showing.
     */
    private Dialog dialog;
    /**
     * Device opened by goPreviewActivity; startSingleVideo assigns it before calling, and
     * mNegativeOnClickListener relies on whatever was stored last.
     */
    CameraInfo cameraInfo;

    /**
     * The cast requires that this listener be attached to a CustomDialog. If the never-tip option
     * is set, the doorbell lock-screen guide preference is turned off; preview opens either way.
     */
    public DialogInterface.OnClickListener mNegativeOnClickListener = (dialog, which) -> {
        dialog.dismiss();
        if (((CustomDialog) dialog).isNeverTip()) {
            PreferenceUtils.getInstance().setShowDoorBellLockScreenGuide(false);
        }
        goPreviewActivity();
    };

    /**
     * Low-power devices are sent a wake-up on a background thread whose result is ignored. The
     * player starts straight away without waiting and is given IS_DELAY_INIT true.
     */
    private void goPreviewActivity() {
        new Thread(() -> {
            //唤醒设备
            if (FenrofenDeviceUtil.isLowPowerDevice(cameraInfo)) {
                FenrofenUser.getInstance().remoteWakeUp(cameraInfo.getDeviceID(), new IResultCallback() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onSuccess() {

                    }
                });
            }
        }).start();

        Intent intent = new Intent(getActivity(), SingleVideoPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", cameraInfo);
        bundle.putInt("type", 0);
        bundle.putBoolean("IS_DELAY_INIT", true);
        intent.putExtras(bundle);
        startActivityForResult(intent, 10);
    }

    /**
     * Turns the lock-screen guide preference off and opens the notification test screen.
     */
    public DialogInterface.OnClickListener mPositiveOnClickListener = (dialog, which) -> {
        dialog.dismiss();
        PreferenceUtils.getInstance().setShowDoorBellLockScreenGuide(false);
        startActivity(new Intent(getActivity(), NotificationTestActivity.class));
    };

    /**
     * One listener instance serves both adapters, so a tap in either layout follows the same path.
     */
    private final HomeAdapter.HomeAdapterListener homeListener = new HomeAdapter.HomeAdapterListener() {
        @Override
        public void startSingleVideo(CameraInfo item, int type) {

            // Type 0 goes through goPreviewActivity, which can wake the device. Type 1 starts the
            // player directly. Any other type also stores the item on FenrofenUser before starting
            // the player.
            if (type == 0) {
                cameraInfo = item;
                goPreviewActivity();
            } else if (type == 1) {
                Intent intent = new Intent(requireActivity(), SingleVideoPlayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", item);
                bundle.putInt("type", type);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10);
            } else {
                FenrofenUser.getInstance().setCameraInfo(item);
                Intent intent = new Intent(requireActivity(), SingleVideoPlayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", item);
                bundle.putInt("type", type);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10);
            }
        }

        @Override
        public void onPreview(CameraInfo item) {
            homeViewModel.onPreview(item);
        }

        @Override
        public void onDelete(CameraInfo item) {
            // Asks for confirmation first; deleteDevice runs only from the OK button.
            CommonUtils.showDlg(requireActivity(),
                    requireActivity().getString(R.string.tip_tips),
                    requireActivity().getString(R.string.alert_delete),
                    requireActivity().getString(R.string.com_ok), (dialog, which) -> {
                        dialog.dismiss();
                        homeViewModel.deleteDevice(item);
                    }, requireActivity().getString(R.string.com_cancel),
                    (dialog, which) -> dialog.dismiss(), true);
        }

        @Override
        public void onCloseCamera(CameraInfo item, DeviceParams deviceParams) {

            // Nothing is sent when the device params are not yet known.
            if (deviceParams != null) {
                homeViewModel.switchCamera(item, deviceParams);
            }
        }

        @Override
        public void onSetAll(CameraInfo item, DeviceParams deviceParams) {
            showSetAllDialog(item, deviceParams);
        }

        @Override
        public void onSwitchPush(CameraInfo item) {
            if (item != null) {
                // A closePush of 0 means push is on, so turning it off requires confirmation, and
                // that dialog sets 1. Any other value is reset to 0 and sent at once.
                if (item.getClosePush() == 0) {
                    showSwitchPushDialog(item);
                } else {
                    item.setClosePush(0);
                    homeViewModel.switchAlarmPush(item);
                }
            }
        }

        @Override
        public void onShare(CameraInfo item) {
            Bundle bundle = new Bundle();
            bundle.putInt("key_share_type", 0);
            // Long.parseLong throws NumberFormatException if the device ID is not numeric.
            bundle.putLong("deviceID", Long.parseLong(item.getDeviceID()));
            bundle.putSerializable("cameraInfo", item);
            Intent intent = new Intent(requireActivity(), DeviceSettingShareActivity.class);
            intent.putExtras(bundle);
            requireActivity().startActivity(intent);
        }

        @Override
        public void onAlarmMessage(CameraInfo item) {
            Bundle bundle = new Bundle();
            // Copies the identifying fields of the item into a DeviceMessageStatus for the message
            // screen.
            DeviceMessageStatus msgInfo = new DeviceMessageStatus();
            msgInfo.setDeviceUUID(item.getDeviceUUID());
            msgInfo.setDeviceID(Long.parseLong(item.getDeviceID()));
            msgInfo.setSnNum(item.getSnNum());
            msgInfo.setUserAccount(item.getUserAccount());
            msgInfo.setDeviceName(item.getDeviceName());
            msgInfo.setEvt(item.getEvt());
            bundle.putSerializable("msgInfo", msgInfo);
            Intent intent = new Intent(getActivity(), MessageDeviceActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 7);
        }

        @Override
        public void onSettings(CameraInfo item) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("cameraInfo", item);
            bundle.putBoolean("FLAG_CHIME_SUB_DEVICE", true);
            Intent intent = new Intent(requireActivity(), CameraSettingActivity.class);
            intent.putExtras(bundle);
            requireActivity().startActivity(intent);
        }
    };

    /**
     * The item is set to 1 before the request is sent; the switchAlarmPushStatus observer then
     * writes the server's returned value back onto the list item.
     */
    private void showSwitchPushDialog(CameraInfo item) {
        CommonUtils.showSwitchPushDialog(requireActivity(),
                getString(R.string.alert_close_push_title),
                getString(R.string.alert_close_push_des),
                requireActivity().getString(R.string.com_ok), (dialog, which) -> {
                    dialog.dismiss();
                    item.setClosePush(1);
                    homeViewModel.switchAlarmPush(item);
                }, requireActivity().getString(R.string.com_cancel),
                (dialog, which) -> dialog.dismiss(), true);
    }

    /**
     * Returns early if the dialog is still showing. The tool list is built in grid order. Tags 1,
     * 3 and 7 are always added. Tag 0 needs an iothub device with control allowed and slp 1. Tags
     * 2 and 6 need an unshared device in a current family the user owns, and tag 6 also needs
     * feedback enabled. Tag 4 additionally needs cloud experience. Tag 5 needs an unshared device
     * with cloudStatus 3. A shared device therefore gets 1, 3 and 7, plus 0 when the iothub
     * conditions hold.
     */
    private void showSetAllDialog(CameraInfo item, DeviceParams deviceParams) {
        if (dialog != null&&dialog.isShowing()) {
            return;
        }

        dialog = new Dialog(requireActivity(), R.style.PPSDialog);
        //填充布局
        View inflate = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_home_set_all, null);
        dialog.setContentView(inflate);
        // The dialog is shown before its window attributes are changed; setAttributes applies the
        // centred, full-width layout to the open window.
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.y = 0;
        window.setAttributes(params);//使参数生效
        TextView tvDeviceName = dialog.findViewById(R.id.tvDeviceName);
        // An NVR channel is labelled with a suffix, so "Garage" on channel 2 becomes "Garage-CH2".
        if (item.getNvrChannelId() > 0) {
            tvDeviceName.setText(item.getDeviceName() + "-CH" + item.getNvrChannelId());
        } else {
            tvDeviceName.setText(item.getDeviceName());
        }
        List<ToolItem> toolItemList = new ArrayList<>();
        if (FenrofenDeviceUtil.isIothub(item)) {
            if (item.isAllowControl()) {
                if (item.getSlp() == 1) {
                    //睡眠模式
                    toolItemList.add(new ToolItem(0));
                }
            }
        }
        toolItemList.add(new ToolItem(1));
        if(item.isShare()||Preference.getPreference().getCurrentFamily() == null||!Preference.getPreference().getCurrentFamily().isOwner()){
            //分享不用Share
        }else{
            toolItemList.add(new ToolItem(2));
        }
        toolItemList.add(new ToolItem(3));
        if(item.isShare()||Preference.getPreference().getCurrentFamily() == null||!Preference.getPreference().getCurrentFamily().isOwner()){
            //分享不用云体验
        }else{
            if(item.isCloudExperience()){
                toolItemList.add(new ToolItem(4));
            }
        }
        if(!item.isShare()){
            if (item.getCloudStatus() == 3) {
                toolItemList.add(new ToolItem(5));
            }
        }
        //分享不用反馈
        if(CustomUiManager.getShowFeedback(getActivity())!=0){
            if(item.isShare()||Preference.getPreference().getCurrentFamily() == null||!Preference.getPreference().getCurrentFamily().isOwner()){
            }else{
                toolItemList.add(new ToolItem(6));
            }
        }
        toolItemList.add(new ToolItem(7));
        // The sleep mode is written onto the item before ToolItemAdapter is built, so the adapter
        // reads the current value.
        if (deviceParams != null) {
            item.setSleepModeByCode(deviceParams.getSleepMode());
        }
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerTool);
        ToolItemAdapter toolItemAdapter = new ToolItemAdapter(requireActivity(), item, toolItemList);
        toolItemAdapter.setItemClickListener(toolItem -> {
            // Each tag maps to one action: 0 toggles sleep, 1 toggles push, 2 opens sharing, 3
            // opens messages, 4 opens the cloud experience screen, 5 starts the player with type
            // 2, 6 starts feedback and 7 opens settings. Every tap then closes the dialog.
            if (toolItem.getTag() == 0) {
                //睡眠模式
                homeViewModel.switchCamera(item, deviceParams);
            } else if (toolItem.getTag() == 1) {
                if (item.getClosePush() == 0) {
                    showSwitchPushDialog(item);
                } else {
                    item.setClosePush(0);
                    homeViewModel.switchAlarmPush(item);
                }
            } else if (toolItem.getTag() == 2) {
                Bundle bundle = new Bundle();
                bundle.putInt("key_share_type", 0);
                bundle.putLong("deviceID", Long.parseLong(item.getDeviceID()));
                bundle.putSerializable("cameraInfo", item);
                Intent intent = new Intent(requireActivity(), DeviceSettingShareActivity.class);
                intent.putExtras(bundle);
                requireActivity().startActivity(intent);
            } else if (toolItem.getTag() == 3) {
                Bundle bundle = new Bundle();
                DeviceMessageStatus msgInfo = new DeviceMessageStatus();
                msgInfo.setDeviceUUID(item.getDeviceUUID());
                msgInfo.setDeviceID(Long.parseLong(item.getDeviceID()));
                msgInfo.setSnNum(item.getSnNum());
                msgInfo.setUserAccount(item.getUserAccount());
                msgInfo.setDeviceName(item.getDeviceName());
                msgInfo.setEvt(item.getEvt());
                bundle.putSerializable("msgInfo", msgInfo);
                Intent intent = new Intent(getActivity(), MessageDeviceActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 7);
            } else if (toolItem.getTag() == 4) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", item);
                Intent intent = new Intent(requireActivity(), CloudExActivity.class);
                intent.putExtras(bundle);
                requireActivity().startActivity(intent);
            } else if (toolItem.getTag() == 5) {
                FenrofenUser.getInstance().setCameraInfo(item);
                Intent intent = new Intent(requireActivity(), SingleVideoPlayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", item);
                bundle.putInt("type", 2);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10);
            } else if (toolItem.getTag() == 6) {
                //反馈
                getCustomerServiceInfo(item);
            } else if (toolItem.getTag() == 7) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", item);
                bundle.putBoolean("FLAG_CHIME_SUB_DEVICE", true);
                Intent intent = new Intent(requireActivity(), CameraSettingActivity.class);
                intent.putExtras(bundle);
                requireActivity().startActivity(intent);

            }
            dialog.dismiss();
        });
        recyclerView.setAdapter(toolItemAdapter);
        // The column count comes from CustomUiManager, so the grid width is set by configuration
        // rather than by the item count.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(CustomUiManager.getCameraSettingDialogColumnCount(), StaggeredGridLayoutManager.VERTICAL));
    }

    /**
     * When customer service is supported, the server is asked for a customer ID. A non-empty ID
     * opens the customer service screen; an empty ID, a failed call or no support falls back to
     * the feedback web page. The isAdded checks stop requireActivity from throwing when the reply
     * arrives after the fragment is detached.
     */
    private void getCustomerServiceInfo(BaseDeviceInfo data) {
        String sn = data.getSnNum();
        String tp = data.getTp();
        if (ConfigUtils.getInstance().isSupportCustomerService(requireActivity())) {
            FenrofenUser.getInstance().getCustomerServiceInfo(sn, tp,new IBaseModelCallback<CustomerInfo>() {
                @Override
                public void onSuccess(CustomerInfo info) {
                    if (!isAdded()) {
                        return;
                    }
                    if (info.getCustomerId() != null && !info.getCustomerId().isEmpty()) {
                        CustomerServiceActivity.start(requireActivity(), info.getCustomerId(), info.getWoNo(), info.getCloudType(), info.getBrand(), sn, tp);
                    } else {
                        goFeedback(data);
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    if (!isAdded()) {
                        return;
                    }
                    //客户中心接口异常，跳转原来的webview
                    goFeedback(data);
                }
            });
        } else {
            goFeedback(data);
        }
    }

    /**
     * The device type ID picks the help page type and the page title. Types 4 and 6 use page 2,
     * types 5 and 7 use pages 3 and 6, and any other type uses page 1 for low-power devices or
     * page 3 otherwise. The default branch casts the item to CameraInfo.
     */
    public void goFeedback(BaseDeviceInfo item) {
        String url = "";
        String lang = CommonUtils.getLangType(requireActivity());
        switch (item.getDevTypeID()) {
            case 4:
            case 6:
                url = getUrl(2);
                CommonWebViewActivity.createWebView(requireActivity(), url,
                        getResources().getString(R.string.com_doorbell),
                        1, 1, item.getSnNum(), item.getTp(), item.getDeviceName(), true);
                break;
            case 5:
                url = getUrl(3);
                CommonWebViewActivity.createWebView(requireActivity(), url,
                        getResources().getString(R.string.com_battery_camera),
                        1, 1, item.getSnNum(), item.getTp(), item.getDeviceName(), true);
                break;
            case 7:
                url = getUrl(6);
                CommonWebViewActivity.createWebView(requireActivity(), url,
                        getResources().getString(R.string.add_4g),
                        1, 1, item.getSnNum(), item.getTp(), item.getDeviceName(), true);
                break;
            default:
                if (FenrofenUser.getInstance().isLowPowerDevice((CameraInfo) item)) {
                    url = getUrl(1);
                } else {
                    url = getUrl(3);
                }
                CommonWebViewActivity.createWebView(requireActivity(), url,
                        getResources().getString(R.string.com_camera),
                        1, 1, item.getSnNum(), item.getTp(), item.getDeviceName(), true);
                break;
        }
    }

    /**
     * An empty configured value becomes apiServer + "/help/" + lang + "/" + type + ".html", so
     * lang "en" and type 2 give apiServer/help/en/2.html. A value not starting with "http" is
     * prefixed with apiServer, and any other value is returned unchanged.
     */
    public String getUrl(int type) {
        Context context = getContext();
        String url = CustomUiManager.getHelpAndProblemFeedback(context, type);
        if (TextUtils.isEmpty(url)) {
            String lang = CommonUtils.getLangType(context);
            url = FenrofenSmartSdk.apiServer + "/help/" + lang + "/" + type + ".html";
        } else if (!url.startsWith("http")) {
            url = FenrofenSmartSdk.apiServer + url;
        }
        return url;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
