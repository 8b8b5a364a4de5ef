/*
 * initView sets up the list and the empty label, chooses the address from the extras and asks
 * getTrafficOrderList once. Only one of uuid and deviceId is set; the other stays null. The reply
 * is parsed with GsonUtil and either fills the adapter or shows the empty label.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.adapter.TrafficOrderAdapter;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.TrafficOrderBean;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.utils.GsonUtil;

/**
 * The 4G data orders of the device TrafficManagerActivity shows, addressed the same way: by its
 * serial number ("CameraInfoSn") on a poor network, else by its id.
 */
public class TrafficMyOrderActivity extends BaseActivity {
    private TrafficOrderAdapter adapter;
    private TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_my_order);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.cloud_pay_my_order));
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView list = findViewById(R.id.rv_order);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TrafficOrderAdapter(R.layout.item_traffic_order);
        list.setAdapter(adapter);
        // The extras must be present; this code reads them without a null check.
        Bundle bundle = getIntent().getExtras();
        String uuid = null;
        String deviceId = null;
        if (bundle.getBoolean("isNetWorkBad", false)) {
            // A missing serial number is sent as "" rather than null.
            uuid = bundle.getString("CameraInfoSn", "");
        } else {
            // This branch needs the "cameraInfo" extra, or it throws.
            deviceId = ((com.fenrofen.sdk.bean.CameraInfo) bundle.getSerializable("cameraInfo")).getDeviceID();
        }
        showLoading();
        FenrofenUser.getInstance().getTrafficOrderList(uuid, deviceId, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                dismissLoading();
                TrafficOrderBean orders = GsonUtil.fromJson(result, TrafficOrderBean.class);
                // A null reply, a null list and an empty list all show the empty label.
                boolean empty = orders == null || orders.getOrderList() == null || orders.getOrderList().isEmpty();
                tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
                if (!empty) adapter.setData(orders.getOrderList());
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                dismissLoading();
                // The list stays empty and there is no retry.
                showToast(errorMsg);
            }
        });
    }
}
