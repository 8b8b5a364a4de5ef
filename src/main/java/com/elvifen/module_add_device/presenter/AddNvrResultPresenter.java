/*
 * Runs the NVR result screen by filling a list adapter from NVRs passed in the bundle and adding
 * or share-requesting a device when its row is clicked. Found cameras come from bundled search
 * results or a live Wi-Fi search. Each one is stored in hasMap by serial and posted to
 * searchHandler. The handler checks its status through the SDK and merges the reply into
 * nvrInfoList before refreshing the adapter. initData must run first, since it sets the context
 * and builds the adapter that every later call uses.
 */
package com.elvifen.module_add_device.presenter;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.adapter.ScanningNVRResultAdapter;
import com.elvifen.module_add_device.contract.AddNvrResultContract;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.NVRInfo;
import com.fenrofen.sdk.callback.IAddDeviceCallback;
import com.fenrofen.sdk.callback.INVRStatusCallback;
import com.fenrofen.sdk.callback.IRequestDeviceShareCallback;
import com.fenrofen.sdk.listener.CameraSearchListener;
import com.fenrofen.sdk.utils.MangerCameraScanUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class AddNvrResultPresenter implements AddNvrResultContract.Presenter {
    private final AddNvrResultContract.View view;

    private Context context;

    private ScanningNVRResultAdapter adapter;

    //添加设备成功与失败的List;
    ArrayList<NVRInfo> nvrInfoList = new ArrayList<>();

    private ArrayList<CameraInfo> searchInfos;
    private MangerCameraScanUtils mangerCameraScanUtils;

    /**
     * Set by searchDevice and cleared by the finish message; after an add or share succeeds, the
     * screen goes home only while this is false and one row remains.
     */
    private boolean bSearch;

    /**
     * Message codes for searchHandler: ADD carries one CameraInfo in obj, FINISH carries nothing.
     */
    private final int HANDLER_MSG_ADD = 100;
    private final int HANDLER_MSG_FINISH = 101;

    /**
     * A one-item request list that searchInfo2NVRList clears and refills before each status check.
     */
    private List<NVRInfo> nvrStatusInfos;    //NVR设备检测集合;
    /**
     * Maps serial to the last CameraInfo found with it, so a status reply keyed by serial can
     * recover UUID and tp; a repeated serial replaces the earlier entry.
     */
    private HashMap<String, CameraInfo> hasMap = new HashMap<>();

    private String pwd = "";
    private String sid;

    @Inject
    public AddNvrResultPresenter(AddNvrResultContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        this.context = context;
        if (bundle.containsKey("nvrList")) {
            ArrayList<NVRInfo> nvrInfos = (ArrayList) bundle.getSerializable("nvrList");
            if (nvrInfoList != null) {
                nvrInfoList.addAll(nvrInfos);
            }
        }
        if (bundle.containsKey("searchInfos")) {
            searchInfos = (ArrayList) bundle.getSerializable("searchInfos");
        }
        initAdapter();
    }

    /**
     * Row clicks go to dealDevice. The adapter is given nvrInfoList only when that list is
     * non-empty.
     */
    private void initAdapter() {
        adapter = new ScanningNVRResultAdapter(context, new ScanningNVRResultAdapter.OnImgViewAddCameraClick() {
            @Override
            public void onItemClick(NVRInfo nvrInfo) {
                dealDevice(nvrInfo);
            }
        });

        if (nvrInfoList != null && nvrInfoList.size() > 0) {
            adapter.setNewData(nvrInfoList);
        }
    }


    @Override
    public ScanningNVRResultAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void addNVRInfo() {
        if (searchInfos != null) {
            for (CameraInfo info : searchInfos) {
                hasMap.put(info.getSnNum(), info);
                Message message = Message.obtain();
                message.what = HANDLER_MSG_ADD;
                message.obj = info;
                searchHandler.sendMessage(message);
            }
        }
    }

    @Override
    public void searchDevice() {
        // With no connected Wi-Fi it shows a hint and closes the screen; otherwise it scans the
        // current network.
        WifiInfo wifiInfo = NetUtil.getConnectWifiInfo(context);
        if (wifiInfo == null) {
            view.showToast(context.getString(R.string.alert_push_location));
            view.finish();
            return;
        }
        sid = wifiInfo.getSSID();
        // SSIDs may come wrapped in double quotes. For example, "MyNet" with its quotes becomes
        // MyNet, while an unquoted or one-character name stays as is.
        if (sid != null && sid.length() >= 2 && sid.startsWith("\"") && sid.endsWith("\"")) {
            sid = sid.substring(1, sid.length() - 1);
        }
        // The callbacks only record and post, so status checks and list changes run on
        // searchHandler's thread whichever thread the scanner calls back on.
        mangerCameraScanUtils = new MangerCameraScanUtils(sid, pwd, 1, new CameraSearchListener() {

            @Override
            public void onRefreshProgress(int progress) {
            }

            @Override
            public void onCameraSearchDetected(CameraInfo info) {
                hasMap.put(info.getSnNum(), info);
                Message message = Message.obtain();
                message.what = HANDLER_MSG_ADD;
                message.obj = info;
                searchHandler.sendMessage(message);
            }

            @Override
            public void onCameraSearchFinished() {
                Message message = Message.obtain();
                message.what = HANDLER_MSG_FINISH;
                searchHandler.sendMessage(message);
            }
        }, false);
        mangerCameraScanUtils.startSearchDevice(false, -1, 26);
        bSearch = true;
    }

    /**
     * Matches rows by device UUID. On a match it copies the new add status onto the existing row
     * and returns true, so the caller appends nothing.
     */
    private boolean IsExists(NVRInfo nvrInfo) {
        for (int i = 0; i < nvrInfoList.size(); i++) {
            if (nvrInfo.getDeviceUUID().equals(nvrInfoList.get(i).getDeviceUUID())) {
                nvrInfoList.get(i).setAddStatus(nvrInfo.getAddStatus());
                return true;
            }
        }
        return false;
    }


    @Override
    public void dealDevice(NVRInfo nvrInfo) {

        if (!NetUtil.isConnected(context)) {
            view.showToast(context.getString(R.string.toast_network_error));
            return;
        }
        if (nvrInfo.getAddStatus() == 3) {//可添加
            view.showLoading();
            addNVRDevice(nvrInfo);
        } else if (nvrInfo.getAddStatus() == 2) {//可申请
            FenrofenUser.getInstance().requestDeviceShare(nvrInfo, new IRequestDeviceShareCallback() {
                @Override
                public void onError(int error, String message) {
                    view.stopProgressDialog();
                    view.showToast(CommonUtils.getRequestDesc(context, error));
                }

                @Override
                public void onSuccess(String deviceUUID) {
                    view.stopProgressDialog();
                    view.showToast(context.getString(R.string.toast_friend_wait_deal));
                    adapter.setStatusBySn(deviceUUID, 5);
                    if (adapter.getItemCount() == 1 && !bSearch) {
                        view.goBackHome();
                    }
                }
            });
            view.showLoading();
        }
    }

    /**
     * Asks the SDK to add the NVR and marks the row with the returned UUID as status 1. A lone row
     * with no search running then sends the user home.
     */
    public void addNVRDevice(final NVRInfo nvrInfo) {
        if (!NetUtil.isConnected(context)) {
            view.showToast(context.getString(R.string.toast_network_error));
            return;
        }
        FenrofenUser.getInstance().addNvrDevice(nvrInfo, new IAddDeviceCallback() {
            @Override
            public void onError(int error, String message) {
                view.stopProgressDialog();
                view.showToast(CommonUtils.getRequestDesc(context, error));
            }

            @Override
            public void onSuccess(int errorCode, String deviceUUID, String message) {
                view.stopProgressDialog();
                view.showToast(context.getString(R.string.add_device_success));
                adapter.setStatusBySn(deviceUUID, 1);
                if (adapter.getItemCount() == 1 && !bSearch) {
                    view.goBackHome();
                }
            }
        });
        view.showLoading();
    }


    /**
     * Created with the looper of the thread that builds the presenter, so messages are handled
     * there. Returning false lets Handler's own handleMessage run as well.
     */
    private Handler searchHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_MSG_ADD:
                    // Being offline only shows a toast; the status check is still sent.
                    if (!NetUtil.isConnected(context)) {
                        view.showToast(context.getString(R.string.toast_network_error));
                    }
                    CameraInfo info = (CameraInfo) msg.obj;

                    if (nvrStatusInfos == null) {
                        nvrStatusInfos = new ArrayList<>();
                    }
                    searchInfo2NVRList(info);
                    FenrofenUser.getInstance().checkNvrStatus(nvrStatusInfos, new INVRStatusCallback() {
                        @Override
                        public void onSuccess(ArrayList<NVRInfo> deviceList) {
                            view.onRefreshComplete();
                            for (int i = 0; i < deviceList.size(); i++) {
                                NVRInfo result_info = deviceList.get(i);
                                // Only replies whose serial was seen in a search are kept, and
                                // each takes that camera's UUID and tp. For example, serial A
                                // found with UUID U either updates the row with UUID U or adds a
                                // new row.
                                if (hasMap.get(result_info.getSnNum()) != null) {
                                    String uuid = hasMap.get(result_info.getSnNum()).getDeviceUUID();
                                    String tpStr = hasMap.get(result_info.getSnNum()).getTp();
                                    result_info.setDeviceUUID(uuid);
                                    result_info.setTp(tpStr);
                                    if (!IsExists(result_info)) {
                                        nvrInfoList.add(result_info);
                                    }
                                }
                            }
                            // The whole accumulated list is passed back after each reply, so rows
                            // from earlier checks stay shown.
                            adapter.setNewData(nvrInfoList);
                        }

                        @Override
                        public void onError(int error, String message) {//获取状态失败
                            view.showToast(CommonUtils.getRequestDesc(context, error));
                        }
                    });

                    break;
                case HANDLER_MSG_FINISH:
                    mangerCameraScanUtils.stopDevieceSearch();
                    bSearch = false;
                    break;
            }
            return false;
        }
    });

    /**
     * Copies serial, tp, name and UUID into a new NVRInfo and makes it the sole entry of
     * nvrStatusInfos, which must already exist.
     */
    private List<NVRInfo> searchInfo2NVRList(CameraInfo info) {
        NVRInfo nvrInfo = new NVRInfo();
        nvrInfo.setSnNum(info.getSnNum());
        nvrInfo.setTp(info.getTp());
        nvrInfo.setDeviceName(info.getDeviceName());
        nvrInfo.setDeviceUUID(info.getDeviceUUID());
        nvrStatusInfos.clear();
        nvrStatusInfos.add(nvrInfo);
        return nvrStatusInfos;
    }

    @Override
    public void finish() {
        searchHandler.removeCallbacksAndMessages(null);
        nvrInfoList.clear();
        mangerCameraScanUtils.finish();
    }


}
