/*
 * Reads the order number, bound count and service type from the intent, then asks the cloud which
 * devices can join that order and shows them as a checkable list. The pay button gathers the
 * checked device IDs and binds them in one request. Success returns RESULT_OK with refresh "1" and
 * closes the screen; an error shows the cloud's message and keeps the screen open.
 */
package com.dormelin.weeye.view.activity.setting.cloud_storage;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.callback.ICloudDeviceIdListCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.adapter.BindDeviceOrderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds devices of the account to a paid multi-device order (extras orderNum, orderBoundSize,
 * servicePackageType); once the cloud has bound them it answers RESULT_OK with refresh "1".
 */
public class BindDeviceToOrderActivity extends BaseActivity {
    private BindDeviceOrderAdapter adapter;
    private String orderNum;
    private int servicePackageType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_device_to_order);
        setTitle(getString(R.string.add_select_device_title));
        orderNum = getIntent().getStringExtra("orderNum");
        // The service type defaults to 1 when the extra is absent, and the same value goes to both
        // the listing and the binding request.
        servicePackageType = getIntent().getIntExtra("servicePackageType", 1);
        adapter = new BindDeviceOrderAdapter(R.layout.item_more_device, null);
        // The order's already-bound count reaches the adapter before any rows arrive, defaulting
        // to 0.
        adapter.setOrderBoundSize(getIntent().getIntExtra("orderBoundSize", 0));
        RecyclerView list = findViewById(R.id.rv_alarm);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.btn_pay).setOnClickListener(v -> bind());
        FenrofenUser.getInstance().getCanBindOrder(orderNum, servicePackageType, new ICloudDeviceIdListCallback() {
            @Override
            public void onSuccess(List<CameraInfo> devices) {
                adapter.setNewData(devices);
            }

            @Override
            public void onError(int errorCode, String error) {
                showToast(error);
            }
        });
    }

    /**
     * Collects the IDs of rows whose isChecked flag is set, in list order. With nothing checked it
     * only shows a toast and sends no request.
     */
    private void bind() {
        List<String> ids = new ArrayList<>();
        for (CameraInfo device : adapter.getData()) {
            if (device.isChecked) ids.add(device.getDeviceID());
        }
        if (ids.isEmpty()) {
            showToast(getString(R.string.cloud_service_bind_select_device_toast));
            return;
        }
        // Both callbacks dismiss the loading view, so it never stays up after an answer.
        showLoading();
        FenrofenUser.getInstance().bindDevicesToOrder(orderNum, ids, servicePackageType, new IStringResultCallback() {
            @Override
            public void onSuccess(String response) {
                dismissLoading();
                // The refresh "1" extra is set only here, so the caller sees it only after a
                // successful bind.
                setResult(RESULT_OK, new Intent().putExtra("refresh", "1"));
                finish();
            }

            @Override
            public void onError(int errorCode, String error) {
                dismissLoading();
                showToast(error);
            }
        });
    }
}
