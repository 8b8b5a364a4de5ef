/*
 * Lets the user pick a single device for a cloud-storage package, with the purchase quantity
 * stored on each device item, then opens the payment screen. initData reads the package, unit
 * price and currency symbol and asks the user SDK for bindable devices; the callback marks a
 * preselected device with quantity 1, fills the adapter and calls setPrice. Each adapter item
 * click runs setPrice again, so totalPrice follows whatever quantities the adapter holds. toPay
 * sends the device with a positive quantity, its quantity and that total. initView reads
 * servicePackageBean, so it must run after initData with the bean extra present.
 */
package com.dormelin.weeye.view.activity.setting.cloud_storage;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.ServicePackageBean;
import com.fenrofen.sdk.callback.ICloudDeviceIdListCallback;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.CloudPayNewActivity;
import com.dormelin.weeye.view.adapter.ChooseSingleDeviceAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChoiceOneDeviceActivity extends BaseActivity {

    private ChooseSingleDeviceAdapter adapter;
    /**
     * Set in initView and used by setPrice to show the formatted total.
     */
    private TextView tv_cloud_price;
    /**
     * Empty-state view, shown by the device callback when no device can be bound.
     */
    private RelativeLayout ll_null;
    private ServicePackageBean servicePackageBean;
    private int servicePackageType = 1;
    /**
     * Unit price, taken from the discount or regular money field depending on the isDiscount
     * extra.
     */
    private double productPrice;
    private String mMoneyPriceFormat = "$%s";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_one_device);
        initData();
        initView();
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            boolean isDiscount = bundle.getBoolean("isDiscount", false);
            // Stays at 1 without extras; with extras but no such key, Bundle.getInt gives 0.
            servicePackageType = bundle.getInt("servicePackageType");
            servicePackageBean = (ServicePackageBean) bundle.getSerializable("servicePackageBean");
            if (isDiscount) {
                productPrice = servicePackageBean.getDiscountMoney().doubleValue();
            } else {
                productPrice = servicePackageBean.getMoney().doubleValue();
            }
        }

        //中国区显示人民币符号
        if (FenrofenUser.getInstance().getUserInfo().getCountryCode().equals("CN")) {
            mMoneyPriceFormat = "￥%s";
        } else {
            mMoneyPriceFormat = "$%s";
        }
        // Dismissed again in both onSuccess and onError.
        showLoading();
        FenrofenUser.getInstance().getCanBindOrder(null,servicePackageType, new ICloudDeviceIdListCallback() {
            @Override
            public void onSuccess(List<CameraInfo> list) {
                dismissLoading();
                if (list.size() > 0) {
                    ll_null.setVisibility(View.GONE);
                    // Preselection sets quantity 1 on the first item when the stored id is empty,
                    // otherwise on each item whose ID equals the stored value.
                    String deviceId = MMKVUtil.getData(MMKVUtil.CLOUD_INTO);
                    if (deviceId != null && deviceId.equals("")) {
                        list.get(0).setNum(1);
                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getDeviceID().equals(deviceId)) {
                                list.get(i).setNum(1);
                            }
                        }
                    }
                } else {
                    ll_null.setVisibility(View.VISIBLE);
                }
                // An empty list is still set, so setPrice shows 0.00.
                adapter.setNewData(list);
                //总价格
                setPrice();
            }

            @Override
            public void onError(int code, String error) {
                dismissLoading();
                showToast(error);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Views are looked up here rather than bound, so initView must run before the callback or
        // setPrice touch ll_null or tv_cloud_price.
        RecyclerView rv_alarm = findViewById(R.id.rv_alarm);
        tv_cloud_price = findViewById(R.id.tv_cloud_price);
        ll_null = findViewById(R.id.ll_null);
        TextView btn_pay = findViewById(R.id.btn_pay);

        setTitle(this.getResources().getString(R.string.add_select_device_title));
        adapter = new ChooseSingleDeviceAdapter(R.layout.item_single_device, null);
        // The adapter needs the meal type, which is why servicePackageBean must already be read by
        // initData.
        adapter.setMealType(servicePackageBean.getMealType());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_alarm.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ResourcesCompat.getDrawable(getResources(),
                R.drawable.shape_divider_vertical, null);
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable);
        }
        rv_alarm.addItemDecoration(dividerItemDecoration);
        rv_alarm.setAdapter(adapter);

        btn_pay.setOnClickListener(v -> toPay());

        // The item click listener takes no arguments here, so it only triggers a price
        // recalculation from the quantities the adapter holds.
        adapter.setOnItemClickListener(this::setPrice);

    }
    /**
     * Confirmation dialog whose checkout button calls toPay and whose cancel button only dismisses
     * it.
     */
    private void showBuyAITips() {
        CommonUtils.showDlg(this, getString(R.string.service_purchase_notes), getString(R.string.service_purchase_notes_description),
                getString(R.string.cloud_service_checkout), (dialog, which) -> toPay(), getString(R.string.com_cancel),
                (dialog, which) -> dialog.dismiss(), false);
    }
    private void toPay() {
        // An empty adapter shows the device_null toast instead of the select-device one.
        List<CameraInfo> list = adapter.getData();
        if (list.size() > 0) {
            CameraInfo cameraInfo = null;//只有一个设备
            // When several items have a positive quantity, the last one in list order is the one
            // sent.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getNum() > 0) {
                    cameraInfo = list.get(i);
                }
            }
            if (cameraInfo == null) {
                showToast(R.string.cloud_service_bind_select_device_toast);
                return;
            }
            // The single device ID goes in a one-element list so the extras match the multi-device
            // screen; quantity is that item's num, and money is totalPrice to two decimals, e.g.
            // "19.80".
            Intent intent = new Intent();
            intent.setClass(this, CloudPayNewActivity.class);
            Bundle bundle = new Bundle();
            ArrayList<String> deviceIds = new ArrayList<>();
            deviceIds.add(cameraInfo.getDeviceID());
            bundle.putStringArrayList("deviceIdList", deviceIds);
            bundle.putString("packageId", String.valueOf(servicePackageBean.getId()));
            bundle.putInt("quantity", cameraInfo.getNum());
            bundle.putString("money", String.format("%.2f", totalPrice));
            bundle.putInt("servicePackageType", servicePackageType);
            bundle.putInt("bindDeviceNum", servicePackageBean.getBindDeviceNum());
            intent.putExtras(bundle);
            startActivityForResult(intent, 40);
        } else {
            showToast(R.string.device_null);
        }
    }

    double totalPrice = 0;

    /**
     * Each item with a positive quantity overwrites the total, so the last such item decides it:
     * num 2 at 9.90 gives 19.80, shown as "$19.80" or "￥19.80"; with no such item the total stays
     * 0.
     */
    private void setPrice() {
        totalPrice = 0;
        if (adapter.getData().size() > 0) {
            List<CameraInfo> list = adapter.getData();
            for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getNum() > 0) {
                        int num = list.get(i).getNum();
                        totalPrice = num * productPrice;
                }
            }
        }
        String s = String.format("%.2f", totalPrice);
        String mTopTotalPrice = String.format(Locale.CHINA, mMoneyPriceFormat, s);
        tv_cloud_price.setText(mTopTotalPrice);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
