/*
 * Shows a 4G camera's data card: its SIM number with a copy button, the remaining quota, a usage
 * bar and a link to buy more data. initData reads the device key from the extras and fires two
 * FenrofenUser requests. Their callbacks store the parsed bean in a field and post a message code to
 * mHandler, which hides the loading indicator and updates the views on the main thread. Coming
 * back from the purchase screen with RESULT_OK reruns only the card request.
 */
package com.elvifen.module_add_device.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.TrafficNumberBean;
import com.fenrofen.base.entity.app_bean.TrafficPacketBean;
import com.fenrofen.base.util.ARouterUtil;
import com.fenrofen.base.util.ArithUtil;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.base.view.dialog.ButtomFullDialogView;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.utils.GsonUtil;
import com.fenrofen.sdk.utils.Logger;

/**
 * 流量详情
 */
public class TrafficDetailsActivity extends BaseActivity {
    private RelativeLayout mRlTraffic, mRlEx;
    private LinearLayout mLlCard, mLlHome;
    private TextView mTvCardNumber, mTvTrafficNumber, mTvExTraffic, mTvReceive, mTvGetMoreTraffic, mTvHaveTrafficTip,
    mTvGoHome;
    private ImageView mIvCopy;
    private ProgressBar mPbTrafficBar;
    /**
     * These are written in the request callbacks and read by the handler branches; each bean is
     * set before its success code is posted.
     */
    private TrafficPacketBean response;
    private TrafficNumberBean trafficNumberBean;
    private Bundle bundle;
    private String uuid;
    /**
     * Message codes passed from the request callbacks to mHandler; each request posts one success
     * or one failure code.
     */
    private final int GET_4G_TRAFFIC_PACKET_SUCCESS = 1001;
    private final int GET_4G_TRAFFIC_PACKET_FAIL = 1002;
    private final int GET_4G_TRAFFIC_NUMBER_SUCCESS = 1003;
    private final int GET_4G_TRAFFIC_NUMBER_FAIL = 1004;
    private final int SET_TRAFFIC_TRIAL_SUCCESS = 1005;
    private final int SET_TRAFFIC_TRIAL_FAIL = 1006;

    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Every branch dismisses loading. The packet failure hides the extra-traffic row
            // rl_ex, and card success fills the card views.
            switch (msg.what) {
                case GET_4G_TRAFFIC_PACKET_SUCCESS:
                    dismissLoading();
                    setTrial();
                    break;
                case GET_4G_TRAFFIC_PACKET_FAIL:
                    dismissLoading();
                    mRlEx.setVisibility(View.GONE);
                    break;
                case GET_4G_TRAFFIC_NUMBER_SUCCESS:
                    dismissLoading();
                    dealTrafficNumber();
                    break;
                case GET_4G_TRAFFIC_NUMBER_FAIL:
                    dismissLoading();
                    break;
                case SET_TRAFFIC_TRIAL_SUCCESS:
                    dismissLoading();
                    showGoHome();
                    break;
                case SET_TRAFFIC_TRIAL_FAIL:
                    dismissLoading();
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_details);
        // initView calls initData itself, so onCreate needs only this one call after
        // setContentView.
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.com_traffic_detail));
        mRlTraffic = (RelativeLayout) findViewById(R.id.rl_traffic);
        mLlCard = (LinearLayout) findViewById(R.id.ll_card);
        mTvCardNumber = (TextView) findViewById(R.id.tv_card_number);
        mIvCopy = (ImageView) findViewById(R.id.iv_copy);
        mTvTrafficNumber = (TextView) findViewById(R.id.tv_traffic_number);
        mPbTrafficBar = (ProgressBar) findViewById(R.id.pb_traffic_bar);
        mRlEx = (RelativeLayout) findViewById(R.id.rl_ex);
        mTvExTraffic = (TextView) findViewById(R.id.tv_ex_traffic);
        mTvReceive = (TextView) findViewById(R.id.tv_receive);
        mTvGetMoreTraffic = (TextView) findViewById(R.id.tv_get_more_traffic);
        mLlHome = (LinearLayout) findViewById(R.id.ll_home);
        mTvHaveTrafficTip = (TextView) findViewById(R.id.tv_have_traffic_tip);
        mTvGoHome = (TextView) findViewById(R.id.tv_go_home);
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        bundle = getIntent().getExtras();
        // CameraInfoSn is the device key for every request; a missing key becomes an empty string.
        uuid = bundle.getString("CameraInfoSn","");
        mTvGoHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NoDoubleClickUtil drops a quick second tap, so the route is not opened twice.
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    ARouterUtil.goActivity("/app/main/activity");
                }
            }
        });
        mTvGetMoreTraffic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    // Request code 40 is the one onActivityResult checks, so it can refresh the
                    // card data after a purchase.
                    ARouterUtil.goActivityForResult("/app/traffic/activity", bundle, TrafficDetailsActivity.this, 40);
                }
            }
        });
        // The two requests run side by side, and each one shows and dismisses the loading
        // indicator on its own.
        getTrafficPacket(uuid);
        getTrafficNumber(uuid);
    }


    /**
     * 获取流量情况
     */
    private void getTrafficPacket(String deviceKey) {
        // When offline, the user gets a toast and no request or loading indicator is started.
        if (!NetUtil.isConnected(this)) {
            showToast(getString(R.string.toast_network_error));
            return;
        }
        showLoading();
        FenrofenUser.getInstance().get4GDeviceFlow(deviceKey, null, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.i(TAG, "--->get4GDeviceFlow: TrafficDetailsActivity" + result);
                // Only a non-empty body that parses into a bean posts the success code; otherwise
                // the failure code is sent.
                if (!TextUtils.isEmpty(result)) {
                    response = GsonUtil.fromJson(result, TrafficPacketBean.class);
                    if (null != response) {
                        mHandler.sendEmptyMessage(GET_4G_TRAFFIC_PACKET_SUCCESS);
                        return;
                    }
                }
                mHandler.sendEmptyMessage(GET_4G_TRAFFIC_PACKET_FAIL);
            }

            @Override
            public void onError(int id, String error) {
                Logger.i(TAG, "--->get4GDeviceFlow: TrafficDetailsActivity error");
                mHandler.sendEmptyMessage(GET_4G_TRAFFIC_PACKET_FAIL);
            }
        });
    }


    /**
     * 获取流量卡信息
     */
    private void getTrafficNumber(String deviceKey) {
        if (!NetUtil.isConnected(this)) {
            showToast(getString(R.string.toast_network_error));
            return;
        }
        showLoading();
        FenrofenUser.getInstance().getTrafficNumber(deviceKey, null, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.i(TAG, "--->getTrafficNumber: " + result);
                // An empty or unparsable body posts no message.
                if (!TextUtils.isEmpty(result)) {
                    trafficNumberBean = GsonUtil.fromJson(result, TrafficNumberBean.class);
                    if (trafficNumberBean != null) {
                        mHandler.sendEmptyMessage(GET_4G_TRAFFIC_NUMBER_SUCCESS);
                    }
                }
            }

            @Override
            public void onError(int id, String error) {
                Logger.i(TAG, "--->getTrafficNumber: error");
                mHandler.sendEmptyMessage(GET_4G_TRAFFIC_NUMBER_FAIL);
            }
        });
    }

    /**
     * 开通试用流量
     */
    private void getTrafficTrial(String deviceKey) {
        if (!NetUtil.isConnected(this)) {
            showToast(getString(R.string.toast_network_error));
            return;
        }
        FenrofenUser.getInstance().getTrafficTrial(deviceKey, null, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                mHandler.sendEmptyMessage(SET_TRAFFIC_TRIAL_SUCCESS);
            }

            @Override
            public void onError(int id, String error) {
                mHandler.sendEmptyMessage(SET_TRAFFIC_TRIAL_FAIL);
            }
        });
    }


    /**
     * 处理流量卡情况
     */
    private void dealTrafficNumber() {
        // The copy button gets a listener only when a SIM id is present, so with no id tapping it
        // does nothing.
        if (!TextUtils.isEmpty(trafficNumberBean.getSimID())) {
            mTvCardNumber.setText(trafficNumberBean.getSimID());
            mIvCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NoDoubleClickUtil.isDoubleClick()) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies through android.text.ClipboardManager, which holds plain text.
                        clipboard.setText(trafficNumberBean.getSimID());
                        showToast(getString(R.string.toast_copy_success));
                    }
                }
            });
        }
        // The quota fields are strings, and each is used only when non-empty, so missing ones
        // leave the layout's defaults in place.
        if (trafficNumberBean.getResultData() != null && trafficNumberBean.getResultData().getSubscriberQuota() != null) {
            TrafficNumberBean.ResultDataDTO.SubscriberQuotaDTO subscriberQuota = trafficNumberBean.getResultData().getSubscriberQuota();
            if (!TextUtils.isEmpty(subscriberQuota.getQtabalance())) {
                mTvTrafficNumber.setText(subscriberQuota.getQtabalance() + "MB");
            }
            if (!TextUtils.isEmpty(subscriberQuota.getQtaconsumption()) && !TextUtils.isEmpty(subscriberQuota.getQtavalue())) {
                // Consumption is divided by the quota value through ArithUtil, and the returned
                // string is parsed as a whole number for the bar.
                String traffic = ArithUtil.division(subscriberQuota.getQtaconsumption(), subscriberQuota.getQtavalue(), 0, 5);
                mPbTrafficBar.setProgress(Integer.parseInt(traffic));
            }
            // ll_home appears only when compareNumber returns 1 for the balance against "0", that
            // is, when some data remains.
            if (!TextUtils.isEmpty(subscriberQuota.getQtabalance()) && ArithUtil.compareNumber(subscriberQuota.getQtabalance(), "0") == 1) {
                mLlHome.setVisibility(View.VISIBLE);
            }
        }
    }


    private void setTrial(){
    }


    /**
     * 显示回到首页的提示弹窗
     */
    private void showGoHome() {
        // Inflated without a parent and hosted by ButtomFullDialogView. Its local tv_go_home is
        // separate from the page's field of the same name.
        View dialog = LayoutInflater.from(this).inflate(R.layout.dialog_go_home_tip, null);
        ButtomFullDialogView selectlightStatusDialogView = new ButtomFullDialogView(this, dialog, false);
        TextView mTvGoHome = dialog.findViewById(R.id.tv_go_home);
        mTvGoHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the main route first, then dismisses the dialog.
                ARouterUtil.goActivity("/app/main/activity");
                selectlightStatusDialogView.dismiss();
            }
        });
        selectlightStatusDialogView.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the purchase screen triggers a refresh, and only of the
        // card data; the packet request is not rerun.
        if (requestCode == 40 && resultCode == RESULT_OK) {
            getTrafficNumber(uuid);
        }
    }

    private String getTrafficUnit(String traffic) {
        if (traffic.equalsIgnoreCase("g")) {
            return "GB";
        } else {
            return "MB";
        }
    }
}
