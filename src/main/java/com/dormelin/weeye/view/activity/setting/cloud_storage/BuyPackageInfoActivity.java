/*
 * Fetches the service's packages from the cloud as JSON, draws one radio button per package, and
 * on Next opens the device-choice page that fits the chosen one. Each radio button's id is its
 * package index plus one, which is how next() maps the checked button back into the packages list.
 * The query's service number is translated: servicePackageType 2 is sent as 1, and any other value
 * as 0.
 */
package com.dormelin.weeye.view.activity.setting.cloud_storage;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.ServicePackageBean;
import com.fenrofen.sdk.bean.ServicePackageInfo;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.utils.GsonUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.cloud.CloudUtils;

import java.util.List;

/**
 * Buying a plan: the cloud's packages of the service (servicePackageType 2 AI, else cloud storage;
 * cameraInfo, which may be null, the camera it is bought for), one chosen, then the device step
 * that fits it: a Google Play package ChoiceServiceDeviceActivity, a one-device package
 * ChoiceOneDeviceActivity, a multi-device one ChoiceFiveDeviceActivity.
 */
public class BuyPackageInfoActivity extends BaseActivity {
    /**
     * A JSON array of meal-type codes, passed as-is to the package query as its filter.
     */
    private static final String MEAL_TYPES = "[\"Y\", \"X\", \"S\", \"M\"]";
    /**
     * Stays 1 when the intent has no extras or no such key.
     */
    private int servicePackageType = 1;
    private RadioGroup rgPackage;
    private List<ServicePackageBean> packages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_package_info);
        Bundle bundle = getIntent().getExtras();
        CameraInfo cameraInfo = null;
        if (bundle != null) {
            servicePackageType = bundle.getInt("servicePackageType", 1);
            cameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
        }
        setTitle(getString(servicePackageType == 2 ? R.string.ai_intelligent_recognition : R.string.cloud_storage_service));
        rgPackage = findViewById(R.id.rg_package);
        findViewById(R.id.btn_next).setOnClickListener(v -> next());
        // The loading view stays until either callback runs. A null cameraInfo sends an empty
        // device ID.
        showLoading();
        // The plan pages number the services 0 cloud storage, 1 AI.
        FenrofenUser.getInstance().getServicePackageInfo(servicePackageType == 2 ? 1 : 0, MEAL_TYPES,
                cameraInfo == null ? "" : cameraInfo.getDeviceID(), new IStringResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        dismissLoading();
                        ServicePackageInfo info = GsonUtil.fromJson(result, ServicePackageInfo.class);
                        // When the JSON does not parse, packages stays null, so showPackages draws
                        // no rows and next() does nothing.
                        packages = info == null ? null : info.getPackageList();
                        showPackages();
                    }

                    @Override
                    public void onError(int errorCode, String error) {
                        dismissLoading();
                        showToast(error);
                    }
                });
    }

    /** One row a package: its devices, span and price; the first starts chosen. */
    private void showPackages() {
        // Clearing first means a repeated call never duplicates rows.
        rgPackage.removeAllViews();
        if (packages == null) return;
        for (int i = 0; i < packages.size(); i++) {
            ServicePackageBean bean = packages.get(i);
            String meal = CloudUtils.INSTANCE.getPackageName(this, false, bean.getMealType(), false);
            // A package for exactly one device gets the single-device label, and any other count
            // gets the five-device label.
            String devices = getString(bean.getBindDeviceNum() == 1 ? R.string.service_buy_single_package : R.string.service_buy_five_package);
            // Falls back to "$" when the package has no currency symbol.
            String symbol = bean.getCurrencySymbol() == null ? "$" : bean.getCurrencySymbol();
            RadioButton row = new RadioButton(this);
            // Package i gets id i + 1, so the first package has id 1 and next() subtracts one to
            // find it again.
            row.setId(i + 1);
            // toPlainString keeps the price out of exponent form, so 1E+1 shows as 10. The Google
            // Play suffix is added only when payType is 3.
            row.setText(devices + " · " + meal + " · " + symbol + CloudUtils.INSTANCE.getPayMoneyBigDecimal(bean).toPlainString()
                    + (bean.getPayType() == 3 ? " · Google Play" : ""));
            rgPackage.addView(row);
        }
        // Id 1 is the first package, so it starts checked whenever any package exists.
        if (!packages.isEmpty()) rgPackage.check(1);
    }

    /**
     * True only for a non-null discount above zero; a zero or negative amount counts as no
     * discount.
     */
    private static boolean isDiscount(ServicePackageBean bean) {
        return bean.getDiscountMoney() != null && bean.getDiscountMoney().signum() > 0;
    }

    private void next() {
        int checked = rgPackage.getCheckedRadioButtonId();
        // Returns silently with no packages, with nothing checked (the group reports -1), or with
        // an id outside 1 to size.
        if (packages == null || checked < 1 || checked > packages.size()) return;
        ServicePackageBean bean = packages.get(checked - 1);
        // payType 3 is checked first, so a Google Play package goes to the service page whatever
        // its device count.
        Class<?> choice = bean.getPayType() == 3 ? ChoiceServiceDeviceActivity.class
                : bean.getBindDeviceNum() == 1 ? ChoiceOneDeviceActivity.class : ChoiceFiveDeviceActivity.class;
        Bundle bundle = new Bundle();
        bundle.putSerializable("servicePackageBean", bean);
        bundle.putInt("servicePackageType", servicePackageType);
        bundle.putBoolean("isDiscount", isDiscount(bean));
        startActivity(new Intent(this, choice).putExtras(bundle));
    }
}
