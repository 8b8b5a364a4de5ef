/*
 * Lets the user choose a device for online help, either by ticking one in a horizontal list or by
 * typing a serial number or name, and then routes them to customer service or problem feedback.
 * initView builds the adapter on the shared deviceList and then loads devices through the SDK, and
 * convertDeviceData fills that list in place. On the done tap, getSnString reads the ticked state
 * back from the adapter, the loop matches a device, and getCustomerServiceInfo picks the next
 * screen. That choice depends on the cloud config and on the service reply.
 */
package com.dormelin.weeye.view.activity.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.cloudconfig.ConfigUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CustomerInfo;
import com.fenrofen.sdk.bean.FenrofenDevice;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.callback.IDevListCallback;
import com.fenrofen.sdk.callback.IOnlineHelpCallback;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.customer.CustomerServiceActivity;
import com.dormelin.weeye.view.activity.customer.ProblemFeedBackListActivity;
import com.dormelin.weeye.view.adapter.SelectCameraAdapter;

import java.util.ArrayList;
import java.util.List;

public class OnlineHelpSelectActivity extends BaseActivity {

    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place and never
     * replaced; a new list object would leave the adapter showing stale rows.
     */
    private List<BaseDeviceInfo> deviceList = new ArrayList<>();
    private SelectCameraAdapter adapter;
    /**
     * Device-list section; hidden until at least one device arrives.
     */
    private LinearLayout mLlMyDevice;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.edt_sn)
    EditText edtSn;
    @BindView(R.id.tv_sn_picture)
    TextView tvSnPicture;
    @BindView(R.id.tv_done)
    TextView tvDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_help_select);
        ButterKnife.bind(this);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.user_online_title));
        mLlMyDevice = findViewById(R.id.ll_my_device);
        // The adapter must exist before getDeviceList runs, because the success callback calls
        // notifyDataSetChanged on it.
        adapter = new SelectCameraAdapter(this, deviceList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        getDeviceList();
    }

    private void getDeviceList() {
        showLoading();
        FenrofenUser.getInstance().getDeviceList(new IDevListCallback() {
            @Override
            public void onSuccess(FenrofenDevice fenrofenDevice) {
                dismissLoading();
                convertDeviceData(fenrofenDevice);
            }

            @Override
            public void onError(int code, String msg) {
                dismissLoading();
            }
        });
    }

    /**
     * 设置上方设备列表
     */
    private void convertDeviceData(FenrofenDevice deviceInfo) {
        // Group order is kept as list order, so NVRs come first. This order decides which device
        // wins when several match in onViewClicked.
        deviceList.clear();
        deviceList.addAll(deviceInfo.getNvrs());
        deviceList.addAll(deviceInfo.getIpcs());
        deviceList.addAll(deviceInfo.getDoorBells());
        deviceList.addAll(deviceInfo.getVoiceBells());
        deviceList.addAll(deviceInfo.getFourthGenerations());
        deviceList.addAll(deviceInfo.getBatteryCameras());
        deviceList.addAll(deviceInfo.getFlightCameras());
        // Only ever shows the section; an empty result leaves it as it was.
        if (deviceList.size() > 0)
            mLlMyDevice.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_sn_picture, R.id.tv_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sn_picture:
                CommonUtils.showImageDialog(this);
                break;
            case R.id.tv_done:
                // Empty only when nothing is ticked and the text field is blank or whitespace.
                String res = getSnString();
                if (TextUtils.isEmpty(res)){
                    showToast(R.string.toast_null_content);
                    return;
                }
                // Scans in list order and stops at the first device that is ticked or whose serial
                // or name equals the input. For a ticked device it sends that device's own serial,
                // not the joined string in res.
                for (BaseDeviceInfo info : deviceList){
                    //判断SN
                    if (info.isCheck()){
                        getCustomerServiceInfo(info.getSnNum(),info.getTp());
                        return;
                    }
                    if (info.getSnNum().equals(res)){
                        getCustomerServiceInfo(info.getSnNum(),info.getTp());
                        return;
                    }
                    if (info.getDeviceName().equals(res)){
                        getCustomerServiceInfo(info.getSnNum(),info.getTp());
                        return;
                    }
                }
                // When no device matches, the raw input goes out with an empty type.
                getCustomerServiceInfo(res,"");
                break;
        }
    }

    private void getCustomerServiceInfo(String snNum,String tp){
        // If the config does not allow customer service, the user goes straight to feedback with
        // no request.
        if (ConfigUtils.getInstance().isSupportCustomerService(this)){
            showLoading();
            FenrofenUser.getInstance().getCustomerServiceInfo(snNum, tp, new IBaseModelCallback<CustomerInfo>() {
                @Override
                public void onSuccess(CustomerInfo customerInfo) {
                    dismissLoading();
                    // Opens the chat screen only when the reply carries a non-empty customer id; a
                    // null or empty id falls back to feedback.
                    if (customerInfo.getCustomerId() != null && !customerInfo.getCustomerId().isEmpty()){
                        CustomerServiceActivity.start(OnlineHelpSelectActivity.this,customerInfo.getCustomerId(),customerInfo.getWoNo(),Integer.valueOf(customerInfo.getCloudType()),customerInfo.getBrand(),snNum,tp);
                    } else {
                        toFeedback(snNum,tp);
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    dismissLoading();
                    //请求失败时跳转问题反馈
                    toFeedback(snNum,tp);
                }
            });
        } else {
            toFeedback(snNum,tp);
        }
    }

    private void getHelpUrl(String snNum) {
        showLoading();
        FenrofenUser.getInstance().getOnlineHelpUrl(snNum, this, new IOnlineHelpCallback() {
            @Override
            public void onSuccess(String url, String title) {
                dismissLoading();
                // An empty URL, or one equal to this fixed string, counts as having no help page
                // and goes to feedback.
                if (TextUtils.isEmpty(url)||"https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TENANT_ID&scene=YOUR_SCENE_ID".equals(url)){
                    toFeedback(snNum,"");
                } else {
                    toOnlineHelp(snNum,url,title);
                }
            }

            @Override
            public void onError(int code, String msg) {
                dismissLoading();
                showToast(R.string.toast_fail);
            }
        });
    }

    /**
     * The serial and type travel in a bundle that is merged into the intent's extras, and the
     * cloud type is fixed at 1.
     */
    private void toFeedback(String snNum,String tp){
        Intent intent = new Intent(this, ProblemFeedBackListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("snNum", snNum);
        bundle.putString("KEY_CUS_TP", tp);
        intent.putExtra("KEY_CUS_CLOUDTYPE", 1);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void toOnlineHelp(String snNum,String url,String title) {
        // Hands the URL to whatever app handles ACTION_VIEW for it; the serial and title are not
        // passed on.
        Uri uri = Uri.parse(url);
        Intent intentUrl = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intentUrl);
    }

    /**
     * Disabling the field also clears it, so getSnString cannot fall back to typed text while
     * editing is off.
     */
    public void enableEdit(boolean isLocalDevice) {
        edtSn.setEnabled(isLocalDevice);
        if (!isLocalDevice) {
            edtSn.setText("");
        }
    }

    private String getSnString() {
        // Reads ticked state from the adapter's list rather than from deviceList.
        List<BaseDeviceInfo> deviceDataList = adapter.getDeviceList();
        String snNum = "";
        if (deviceDataList != null && deviceDataList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < deviceDataList.size(); i++) {
                if (deviceDataList.get(i).isCheck()) {
                    sb.append(deviceDataList.get(i).getSnNum());
                    sb.append(",");
                }
            }
            String tempSn = sb.toString();
            if (!TextUtils.isEmpty(tempSn)) {
                // Drops the trailing comma. With "A1" and "B2" ticked, "A1,B2," becomes "A1,B2".
                tempSn = tempSn.substring(0, tempSn.length() - 1);
                snNum = tempSn;
            }
        }
        String sn = edtSn.getText().toString().trim();
        if (!TextUtils.isEmpty(snNum)) {//优先使用设备列表中选中的设备SN
            return snNum;
        } else if (!TextUtils.isEmpty(sn)) {
            return sn;
        }
        return "";
    }
}
