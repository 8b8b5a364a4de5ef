/*
 * Builds the help and feedback screen from three parts: a horizontal strip of the user's devices
 * loaded from the SDK, fixed topic rows that each open a help web page, and an entry to the
 * feedback record list. Tapping a device asks the SDK for customer-service info when the cloud
 * config allows it. If a customer id comes back, a customer-service chat opens; otherwise the
 * device's help page opens instead. Every help page URL comes from getUrl, which takes a topic
 * number, and goFeedback maps device type IDs onto the same topic numbers the rows use.
 */
package com.dormelin.weeye.view.activity.customer;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.cloudconfig.ConfigUtils;
import com.fenrofen.sdk.FenrofenSmartSdk;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CustomerInfo;
import com.fenrofen.sdk.bean.FenrofenDevice;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.callback.IDevListCallback;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.CommonWebViewActivity;
import com.dormelin.weeye.view.adapter.SelectCameraHelpAdapter;

import java.util.ArrayList;
import java.util.List;

public class HelpAndProblemFeedBackActivity extends BaseActivity {


    private LinearLayout mLlMyDevice, mLlHelp;
    private RecyclerView mRecyclerView;

    private LinearLayout mTvCamera;
    private LinearLayout mTvDoorbell;
    private LinearLayout mTvBatteryCamera;
    private LinearLayout mTv4GCamera;
    private LinearLayout mTvAppFunction;
    private LinearLayout mTvAccount;

    private SelectCameraHelpAdapter adapter;
    /**
     * The adapter is built with this same instance, and convertDeviceData refills it in place
     * before notifying the adapter.
     */
    private List<BaseDeviceInfo> deviceList = new ArrayList<>();
    @BindView(R.id.iv_submit)
    public ImageView ivSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding and before initView, because both look up views in
        // it.
        setContentView(R.layout.activity_help_and_problem_feed_back);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        ButterKnife.bind(this);
        setTitle(getString(R.string.user_help_feedback));
        initView();
    }



    @Override
    public void initView() {
        super.initView();

        mLlMyDevice = (LinearLayout) findViewById(R.id.ll_my_device);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mLlHelp = (LinearLayout) findViewById(R.id.ll_help);
        mTvCamera = (LinearLayout) findViewById(R.id.tv_camera);//camera
        mTvDoorbell = (LinearLayout) findViewById(R.id.tv_doorbell);//DoorBell
        mTvBatteryCamera = (LinearLayout) findViewById(R.id.tv_battery_camera);//BatteryCamera
        mTv4GCamera = (LinearLayout) findViewById(R.id.tv_4g_camera);//4G camera
        mTvAppFunction = (LinearLayout) findViewById(R.id.tv_app_function);//APP experience
        mTvAccount = (LinearLayout) findViewById(R.id.tv_account);//account

        // The adapter starts with the still-empty device list; rows appear only after
        // convertDeviceData fills it.
        adapter = new SelectCameraHelpAdapter(this, deviceList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        // The strip is filled only once the SDK reports the device list; until then it shows
        // nothing.
        getDeviceList();

        adapter.setOnItemClickListener(new SelectCameraHelpAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseDeviceInfo cameraInfo) {
                // A device tap goes through the customer-service check, which ends in either a
                // chat screen or that device's help page.
                getCustomerServiceInfo(cameraInfo);
            }
        });

        CommonUtils.getLangType(this);

        mTvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each topic row passes its own topic number to getUrl: 1 camera, 2 doorbell, 3
                // battery camera, 6 4G camera, 4 app experience, 5 account. goFeedback reuses 1,
                // 2, 3 and 6 for devices.
                String url = getUrl(1);
                // No device is involved here, so serial number, type and name are passed as empty
                // strings.
                CommonWebViewActivity.createWebView(HelpAndProblemFeedBackActivity.this, url, getString(R.string.com_camera), 1, 1, "","","","Y");
            }
        });

        mTvDoorbell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = getUrl(2);
                CommonWebViewActivity.createWebView(HelpAndProblemFeedBackActivity.this, url, getString( R.string.com_doorbell), 1, 1, "","","","Y");
            }
        });

        mTvBatteryCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = getUrl(3);
                CommonWebViewActivity.createWebView(HelpAndProblemFeedBackActivity.this, url, getString(R.string.com_battery_camera), 1, 1, "","","","Y");
            }
        });

        mTv4GCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = getUrl(6);
                CommonWebViewActivity.createWebView(HelpAndProblemFeedBackActivity.this, url, getString(R.string.add_4g), 1, 1,"","","","Y");
            }
        });

        mTvAppFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = getUrl(4);
                CommonWebViewActivity.createWebView(HelpAndProblemFeedBackActivity.this, url, getString(R.string.user_help_feedback_app_experience), 1, 1,"","","","Y");
            }
        });

        mTvAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = getUrl(5);
                CommonWebViewActivity.createWebView(HelpAndProblemFeedBackActivity.this, url, getString(R.string.user_account), 1, 1, "","","","Y");
            }
        });

        findViewById(R.id.tv_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that NoDoubleClickUtil reports as double clicks are ignored, so a quick
                // second tap does not open a second list screen.
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    Intent intent = new Intent(HelpAndProblemFeedBackActivity.this, ProblemFeedBackListActivity.class);
                    Bundle bundle = new Bundle();
                    // Only cloud type 1 is sent. With no serial number or type extras, the list
                    // screen reads both as empty strings.
                    intent.putExtra("KEY_CUS_CLOUDTYPE", 1);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    private void getDeviceList() {
        // Both callbacks dismiss the loader. On error the list is left as it was and no message is
        // shown.
        showLoading();
        FenrofenUser.getInstance().getDeviceList(new IDevListCallback() {
            @Override
            public void onSuccess(FenrofenDevice dataBean) {
                dismissLoading();
                convertDeviceData(dataBean);
            }

            @Override
            public void onError(int errorCode, String error) {
                dismissLoading();
            }
        });
    }


    /**
     * Decides between a customer-service chat and a help page for one tapped device. sn and tp are
     * captured here for the request and are forwarded to whichever screen opens.
     */
    private void getCustomerServiceInfo(BaseDeviceInfo data) {
        showLoading();
        String sn = data.getSnNum();
        String tp = data.getTp();

        if (ConfigUtils.getInstance().isSupportCustomerService(HelpAndProblemFeedBackActivity.this)) {
            // showLoading is called twice on this path. When customer service is not supported,
            // the first call is dismissed in the else branch.
            showLoading();
            FenrofenUser.getInstance().getCustomerServiceInfo(sn, tp, new IBaseModelCallback<CustomerInfo>() {
                @Override
                public void onSuccess(CustomerInfo info) {
                    dismissLoading();
                    // A null or empty customer id means no chat is offered, so the device help
                    // page opens instead; a failed request falls back the same way.
                    if (info.getCustomerId() != null && !info.getCustomerId().isEmpty()) {
                        // The cloud type string must parse as an integer, otherwise
                        // Integer.valueOf throws NumberFormatException here.
                        CustomerServiceActivity.start(HelpAndProblemFeedBackActivity.this, info.getCustomerId(), info.getWoNo(), Integer.valueOf(info.getCloudType()), info.getBrand(), sn, tp);
                    } else {
                        goFeedback(data);
                    }
                }

                @Override
                public void onFailed(int errorCode, String error) {
                    dismissLoading();
                    goFeedback(data);
                }
            });
        } else {
            dismissLoading();
            goFeedback(data);
        }
    }

    private void convertDeviceData(FenrofenDevice data) {
        // Clearing first keeps a repeated success from duplicating entries. Groups are appended in
        // a fixed order, NVRs first and flight cameras last, which sets their order in the list.
        deviceList.clear();
        deviceList.addAll(data.getNvrs());
        deviceList.addAll(data.getIpcs());
        deviceList.addAll(data.getDoorBells());
        deviceList.addAll(data.getVoiceBells());
        deviceList.addAll(data.getFourthGenerations());
        deviceList.addAll(data.getBatteryCameras());
        deviceList.addAll(data.getFlightCameras());
        // The device row is only ever made visible here, never hidden, so it stays shown once any
        // device has loaded.
        if (deviceList.size() > 0) {
            mLlMyDevice.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the help page that matches the device type.
     *
     * @param mCameraInfo
     */
    public void goFeedback(BaseDeviceInfo mCameraInfo) {
        Resources res = getResources();
        // Device type IDs map to help topics: 5 gives 3, 4 and 6 give 2, and 7 gives 6. The
        // device's serial number, type and name go along with the page.
        switch (mCameraInfo.getDevTypeID()) {
            case 5:  // battery device
                CommonWebViewActivity.createWebView(HelpAndProblemFeedBackActivity.this, getUrl(3), res.getString(R.string.com_battery_camera), 1, 1, mCameraInfo.getSnNum(), mCameraInfo.getTp(), mCameraInfo.getDeviceName(), true);
                break;
            case 4:
            case 6:
                CommonWebViewActivity.createWebView(HelpAndProblemFeedBackActivity.this, getUrl(2), res.getString(R.string.com_doorbell), 1, 1, mCameraInfo.getSnNum(), mCameraInfo.getTp(), mCameraInfo.getDeviceName(),true);
                break;
            case 7:
                CommonWebViewActivity.createWebView(HelpAndProblemFeedBackActivity.this, getUrl(6), res.getString(R.string.add_4g), 1, 1, mCameraInfo.getSnNum(), mCameraInfo.getTp(), mCameraInfo.getDeviceName(),true);
                break;
            default:
                // The cast assumes every other device type is a CameraInfo and throws
                // ClassCastException otherwise. Low-power devices get topic 3, others topic 1.
                boolean newDevice = FenrofenUser.getInstance().isLowPowerDevice((CameraInfo) mCameraInfo);
                CommonWebViewActivity.createWebView(HelpAndProblemFeedBackActivity.this, newDevice ? getUrl(3) : getUrl(1), res.getString(R.string.com_camera), 1, 1, mCameraInfo.getSnNum(), mCameraInfo.getTp(), mCameraInfo.getDeviceName(), true);
                break;
        }
    }

    /**
     * Builds the help page URL for a topic number, and a configured URL takes priority. A full
     * address starting with http, which also covers https, is used as is, and a relative path such
     * as /faq/2.html becomes apiServer followed by /faq/2.html. With nothing configured, the
     * default is apiServer + /help/<lang>/<type>.html; for example, topic 2 with language code en
     * gives apiServer/help/en/2.html.
     */
    public String getUrl(int type) {
        String url = CustomUiManager.getHelpAndProblemFeedback(this, type);
        if (TextUtils.isEmpty(url)) {
            String mCurrentLanguage = CommonUtils.getLangType(this);
            url = FenrofenSmartSdk.apiServer + "/help/" + mCurrentLanguage + "/" +type+ ".html";
        } else {
            if (!url.startsWith("http")) {
                url = FenrofenSmartSdk.apiServer + url;
            }
        }
        return url;
    }
}
