/*
 * Searches for wired cameras and lists the ones that can be added. initData reads the device type
 * from the extras, builds a scan helper and starts it. Each detected wired camera is sent alone to
 * checkDeviceStatus, and results with add status 3 that are not already listed are appended to
 * totalList, the adapter's backing list. The first such hit swaps the searching animation for the
 * list. If the search ends with an empty list, a rescan dialog is offered. Tapping an item stops
 * the scan and opens AddWiredActivity with the camera's config IP and serial added to the extras,
 * using request code 93; an OK result is passed back to the caller.
 */
package com.elvifen.module_add_device.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.adapter.SearchWiredDeviceAdapter;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.base.adapter.BaseAdapter;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.view.widget.CustomDialog;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.callback.IDeviceStatusCallback;
import com.fenrofen.sdk.listener.CameraSearchListener;
import com.fenrofen.sdk.utils.MangerCameraScanUtils;

import java.util.ArrayList;
import java.util.List;

public class ConnectDeviceActivity extends BaseActivity {
    private RecyclerView mRvDevice;
    private RelativeLayout mRlSearch;
    private ImageView mIvSearch;

    /**
     * Shares totalList with this activity: items are added to that list directly, and the adapter
     * is then told the data changed.
     */
    private SearchWiredDeviceAdapter searchWiredDeviceAdapter;
    /**
     * Set from the launch extras in initData; the item click adds the chosen camera's keys before
     * passing it on.
     */
    public Bundle bundle;
    private CustomDialog failDialog;
    /**
     * Replaced on each rescan; startSearchDevice assumes initSearchDeviceParams has already set
     * it.
     */
    private MangerCameraScanUtils mangerCameraScan;
    /**
     * Stays 0 when there are no extras and defaults to 2 when the extras lack the key; it is
     * passed to every status check.
     */
    private int deviceTypeID;
    private int distributionType;//添加类型

    //搜索到的CameraInfo集合
    private ArrayList<CameraInfo> cameraStatusInfos = new ArrayList<>();

    private final int HANDLER_MSG_ADD = 0x100;
    private final int HANDLER_MSG_FINISH = 0x101;

    private ArrayList<String> myFirstSnList = new ArrayList<>();

    private ArrayList<CameraInfo> myDeviceList = new ArrayList<>();

    /**
     * Backs the adapter, so it must be changed in place and never reassigned. isExists keeps the
     * serial numbers in it unique.
     */
    private List<CameraInfo> totalList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_device);
        initView();
        // initView must come first, because the search callbacks touch mRvDevice, mRlSearch and
        // the adapter that initView creates.
        initData(savedInstanceState);
    }

    @Override
    public void initView() {
        CustomUiManager.initStatusBar(this, toolbarLayout);
        setTitle(getString(R.string.com_connect_camera));
        mRlSearch = findViewById(R.id.rl_search);
        mIvSearch = findViewById(R.id.iv_search);
        mRvDevice = findViewById(R.id.rv_device);
        Glide.with(ConnectDeviceActivity.this).load(R.drawable.add_device_connect_search_device).into(mIvSearch);
        mRvDevice.setLayoutManager(new LinearLayoutManager(this));
        searchWiredDeviceAdapter = new SearchWiredDeviceAdapter(totalList, R.layout.item_search_wired_square_camera);
        mRvDevice.setAdapter(searchWiredDeviceAdapter);
        searchWiredDeviceAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent();
                // bundle is null when the activity was started without extras, so an empty one
                // is used then.
                if (bundle == null) {
                    bundle = new Bundle();
                }
                // The keys are written into the shared bundle, so choosing another item later
                // overwrites them.
                bundle.putString("CameraInfoConfigIp", totalList.get(position).getWireConfigIp());
                bundle.putString("CameraInfoSn", totalList.get(position).getSnNum());
                intent.setClass(ConnectDeviceActivity.this, AddWiredActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 93);
                // The scan is stopped once a camera is chosen, so it does not keep reporting
                // devices while AddWiredActivity is open.
                if (mangerCameraScan != null) {
                    mangerCameraScan.finish();
                }
            }
        });
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        bundle = getIntent().getExtras();
        if (bundle != null) {
            deviceTypeID = bundle.getInt("deviceTypeID", 2);
        }
        initSearchDeviceParams();
        startSearchDevice();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    public void startSearchDevice() {
        mangerCameraScan.startSearchDevice(false, -1, 93);
    }

    public void initSearchDeviceParams() {
        mangerCameraScan = new MangerCameraScanUtils(null, null, 0, new CameraSearchListener() {
            @Override
            public void onCameraSearchDetected(CameraInfo cameraDetail) {
                // Null or non-wired detections are ignored.
                if (cameraDetail != null && cameraDetail.isWireDevice()) {
                    if (cameraStatusInfos == null) {
                        cameraStatusInfos = new ArrayList<>();
                    }
                    // The same list is cleared and reused, so each status check is sent only the
                    // latest camera.
                    cameraStatusInfos.clear();
                    cameraStatusInfos.add(cameraDetail);
                    // 未连接的
                    FenrofenUser.getInstance().checkDeviceStatus(cameraStatusInfos, deviceTypeID, new IDeviceStatusCallback() {
                        @Override
                        public void onSuccess(ArrayList<CameraInfo> list) {
                            for (int i = 0; i < list.size(); i++) {
                                CameraInfo cameraInfo = list.get(i);
                                // isExists also copies the new add status onto a camera that is
                                // already listed, so a repeat detection updates that entry instead
                                // of adding it again.
                                if (!isExists(cameraInfo)) {
                                    if (cameraInfo.getAddStatus() == 3) {
                                        // The first accepted camera hides the search area and
                                        // shows the list; later ones find the list already
                                        // visible.
                                        if (mRvDevice.getVisibility() == View.GONE) {
                                            mRlSearch.setVisibility(View.GONE);
                                            mRvDevice.setVisibility(View.VISIBLE);
                                        }
                                        totalList.add(cameraInfo);
                                        searchWiredDeviceAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(int errCode, String msg) {

                        }
                    });
                }
            }

            @Override
            public void onRefreshProgress(int progress) {
            }

            @Override
            public void onCameraSearchFinished() {
                // The rescan dialog is offered if totalList is empty when the search ends, for
                // example because every detected camera had an add status other than 3.
                if (totalList == null || totalList.size() <= 0) {
                    if (failDialog == null) {
                        failDialog = CommonUtils.showDlg(ConnectDeviceActivity.this, getString(R.string.alert_tips),
                                getString(R.string.alert_search_bluetooth_unfound),
                                getString(R.string.alert_search_bluetooth_rescan), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Rescan stops the old search, builds new search
                                        // parameters and starts searching again.
                                        if (mangerCameraScan != null) {
                                            mangerCameraScan.finish();
                                        }
                                        initSearchDeviceParams();
                                        startSearchDevice();
                                        dialog.dismiss();
                                    }
                                }, getString(R.string.com_cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }, false);
                        failDialog.show();
                    }
                }
            }
        }, false);
    }

    /**
     * Compares serial numbers using equals on the incoming camera's serial. On a match it
     * overwrites the listed camera's add status and returns true; otherwise it returns false after
     * scanning the whole list.
     */
    private boolean isExists(CameraInfo cameraInfo) {
        for (int i = 0; i < totalList.size(); i++) {
            if (cameraInfo.getSnNum().equals(totalList.get(i).getSnNum())) {
                totalList.get(i).setAddStatus(cameraInfo.getAddStatus());
                return true;
            }
        }
        return false;
    }

    /**
     * super.finish runs first and then the scan is stopped, so every way this screen closes,
     * including after an OK result, ends the search.
     */
    @Override
    public void finish() {
        super.finish();
        if (mangerCameraScan != null) {
            mangerCameraScan.finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 93 is the code used when opening AddWiredActivity. An OK result with any request code is
        // passed back to the caller with its data, and this screen closes.
        if (requestCode == 93) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        } else {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        }
    }


}
