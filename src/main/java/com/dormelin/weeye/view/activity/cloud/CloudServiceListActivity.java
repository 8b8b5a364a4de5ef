/*
 * Lists, as plain text rows, each device covered by the account's cloud storage and AI services.
 * Two requests go out together, and each gets a ServicesCallback that carries the service name
 * printed on its rows. Each answer appends its rows to the same layout, so the two blocks appear
 * in the order the answers arrive.
 */
package com.dormelin.weeye.view.activity.cloud;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormelin.weeye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.TimeUtil;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.AllDeviceServiceInfo;
import com.fenrofen.sdk.bean.SingleDeviceServiceInfo;
import com.fenrofen.sdk.callback.IAllDeviceServiceCallback;

/** "My services": the account's paid cloud storage and AI services and the devices they cover. */
public class CloudServiceListActivity extends BaseActivity {
    private LinearLayout layoutList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_service_list);
        if (title != null) title.setText(R.string.service_my_service);
        layoutList = findViewById(R.id.layout_service_list);
        // One loading indicator serves both requests, and whichever answer comes first dismisses
        // it.
        showLoading();
        FenrofenUser.getInstance().getAllDeviceCloudStorageInfo(new ServicesCallback(R.string.com_cloud));
        FenrofenUser.getInstance().getAllDeviceAiInfo(new ServicesCallback(R.string.ai_plan_high_grade));
    }

    /**
     * Holds the string resource that names the service, so one class serves both requests.
     */
    private class ServicesCallback implements IAllDeviceServiceCallback {
        private final int nameRes;

        ServicesCallback(int nameRes) {
            this.nameRes = nameRes;
        }

        @Override
        public void onSuccess(AllDeviceServiceInfo info) {
            runOnUiThread(() -> {
                dismissLoading();
                // Both device lists of the answer are shown one after the other; a null list adds
                // nothing.
                addRows(info.getSingleDeviceServiceInfoList());
                addRows(info.getServiceDeviceList());
            });
        }

        private void addRows(java.util.List<SingleDeviceServiceInfo> list) {
            if (list == null) return;
            for (SingleDeviceServiceInfo item : list) {
                TextView row = new TextView(CloudServiceListActivity.this);
                // Each row joins the service name, the device name and the due date formatted by
                // TimeUtil.toNYR, with two spaces between them.
                row.setText(getString(nameRes) + "  " + item.getDeviceName() + "  " + TimeUtil.toNYR(item.getDueDate()));
                layoutList.addView(row);
            }
        }

        @Override
        public void onError(int errorCode, String error) {
            // An error from one request shows its message, and rows already added by the other
            // request stay.
            runOnUiThread(() -> {
                dismissLoading();
                showToast(error);
            });
        }
    }
}
