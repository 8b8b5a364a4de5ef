/*
 * Lets the user pick devices and a purchase quantity for a cloud-storage service package, shows
 * the running total and opens the payment screen. initData reads the package, its unit price and
 * the currency symbol, then asks the user SDK for devices that can be bound; the success callback
 * preselects a device, fills the adapter and calls setPrice. initView reads servicePackageBean, so
 * initData must run first with the bean extra present. The quantity lives both in the num field
 * and in the tv_count text, and setPrice stores totalPrice, which the pay checks and toPay then
 * read.
 */
package com.dormelin.weeye.view.activity.setting.cloud_storage;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.ToastUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.ServicePackageBean;
import com.fenrofen.sdk.callback.ICloudDeviceIdListCallback;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.CloudPayNewActivity;
import com.dormelin.weeye.view.adapter.ChooseMoreDeviceAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChoiceFiveDeviceActivity extends BaseActivity {

    @BindView(R.id.rv_alarm)
    RecyclerView rvAlarm;
    @BindView(R.id.tv_cloud_price)
    TextView tv_cloud_price;
    @BindView(R.id.ll_null)
    RelativeLayout ll_null;
    @BindView(R.id.btn_pay)
    TextView btn_pay;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.iv_minus)
    ImageView iv_minus;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.icon_question_mark)
    ImageView icon_question_mark;
    @BindView(R.id.tv_count_)
    TextView tv_count_;
    @BindView(R.id.tv_device_name)
    TextView tv_device_name;
    private ChooseMoreDeviceAdapter adapter;
    /**
     * Default of 1 is replaced by the extra whenever extras exist; Bundle.getInt yields 0 if that
     * key is absent.
     */
    private int servicePackageType = 1;
    private ServicePackageBean servicePackageBean;
    /**
     * Price of one unit (one month or one year), taken from the discount or regular amount of the
     * package.
     */
    private double productPrice;
    /**
     * Format with one %s slot that receives the two-decimal total, e.g. "$%s" with "14.97" gives
     * "$14.97".
     */
    private String mMoneyPriceFormat = "$%s";

    /**
     * Kept in step with tv_count on each add or minus click; getNum falls back to it when the text
     * does not parse.
     */
    private int num = 1;//购买数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_five_device);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    public void initData() {
        super.initData();
        // Without extras the bean stays null, and initView dereferences it, so callers must pass
        // "servicePackageBean".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            boolean isDiscount = bundle.getBoolean("isDiscount", false);
            servicePackageType = bundle.getInt("servicePackageType");
            servicePackageBean = (ServicePackageBean) bundle.getSerializable("servicePackageBean");
            // The isDiscount flag picks which money field of the package becomes the unit price.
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
        // The loading indicator is dismissed in both onSuccess and onError.
        showLoading();
        FenrofenUser.getInstance().getCanBindOrder(null,servicePackageType, new ICloudDeviceIdListCallback() {
            @Override
            public void onSuccess(List<CameraInfo> list) {
                dismissLoading();
                if (list.size() > 0) {
                    ll_null.setVisibility(View.GONE);
                    // Preselection: an empty stored id checks the first device; any other value
                    // checks each device whose ID equals it.
                    String deviceId = MMKVUtil.getData(MMKVUtil.CLOUD_INTO);
                    if (deviceId != null && deviceId.equals("")) {
                        list.get(0).isChecked = true;
                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getDeviceID().equals(deviceId)) {
                                list.get(i).isChecked = true;
                            }
                        }
                    }
                } else {
                    ll_null.setVisibility(View.VISIBLE);
                }
                // The list is passed even when empty, and setPrice then shows a total of 0.00
                // because the adapter has no data.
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
        setTitle(this.getResources().getString(R.string.add_select_device_title));
        adapter = new ChooseMoreDeviceAdapter(R.layout.item_more_device, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvAlarm.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ResourcesCompat.getDrawable(getResources(),
                R.drawable.shape_divider_vertical, null);
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable);
        }
        rvAlarm.addItemDecoration(dividerItemDecoration);
        rvAlarm.setAdapter(adapter);

        // Meal type "M" is sold in months; any other value is treated as years, which changes the
        // unit labels and the add limit.
        if ("M".equals(servicePackageBean.getMealType())) {
            tv_count_.setText(getString(R.string.cloud_service_month_unit));
            tv_device_name.setText(getString(R.string.cloud_service_buy_month_num));
        } else {
            tv_count_.setText(getString(R.string.cloud_service_year_unit));
            tv_device_name.setText(getString(R.string.cloud_service_buy_year_num));
        }

        icon_question_mark.setOnClickListener(v -> CommonUtils.showDialog(ChoiceFiveDeviceActivity.this,
                getString(R.string.cloud_service_binding_tip), (dialog, which) -> dialog.dismiss(), false));

        // Caps the quantity at 12 for monthly packages and 10 for yearly ones, with a toast when
        // the cap is reached; the current count is read from the text, not the field.
        iv_add.setOnClickListener(v -> {
            int count = getNum();
            if ("M".equals(servicePackageBean.getMealType())) {
                if (count >= 12) {
                    ToastUtils.getInstance().showToast(getString(R.string.cloud_service_buy_no_more_than_12months));
                    return;
                }
            } else {
                if (count >= 10) {
                    ToastUtils.getInstance().showToast(getString(R.string.cloud_service_buy_no_more_than_10years));
                    return;
                }
            }
            num = getNum();
            num++;
            tv_count.setText(String.valueOf(num));
            setPrice();
        });

        // The quantity never drops below 1; a click at 1 does nothing.
        iv_minus.setOnClickListener(v -> {
            int count = getNum();
            if (count <= 1) {
                return;
            }
            num = getNum();
            num--;
            tv_count.setText(String.valueOf(num));
            setPrice();
        });

        btn_pay.setOnClickListener(v -> {
            // Payment needs at least one checked device, a positive total from the last setPrice
            // call, and a positive quantity; otherwise the select-device toast is shown.
            if (adapter.getCheckDevice().size() > 0 && !(totalPrice <= 0) && num > 0) {
                toPay();
            } else {
                showToast(R.string.cloud_service_bind_select_device_toast);
            }
        });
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
        ArrayList<String> list = adapter.getCheckDevice();
        // Repeats the click handler's checks before building the payment extras.
        if (list.size() > 0 && !(totalPrice <= 0) && num > 0) {
            Intent intent = new Intent(this, CloudPayNewActivity.class);
            Bundle bundle = new Bundle();
            // quantity is the count of months or years, money is totalPrice to two decimals, and
            // the checked device IDs travel as a string list; request code 40.
            bundle.putInt("quantity", getNum());
            bundle.putString("money", String.format("%.2f", totalPrice));
            bundle.putString("packageId", String.valueOf(servicePackageBean.getId()));
            bundle.putStringArrayList("deviceIdList", list);
            bundle.putInt("servicePackageType", servicePackageType);
            bundle.putInt("bindDeviceNum", servicePackageBean.getBindDeviceNum());
            intent.putExtras(bundle);
            startActivityForResult(intent, 40);
        } else {
            showToast(R.string.cloud_service_bind_select_device_toast);
        }
    }

    /**
     * Written only by setPrice and read by the pay checks and toPay.
     */
    double totalPrice = 0;

    /**
     * Total is quantity times unit price, e.g. 3 × 4.99 = 14.97, shown as "$14.97" or "￥14.97"; it
     * stays 0 while the device list is empty, whatever the quantity.
     */
    private void setPrice() {
        totalPrice = 0;
        if (adapter.getData().size() > 0) {
            int num = getNum();
            totalPrice = num * productPrice;
        }
        String s = String.format("%.2f", totalPrice);
        String mTopTotalPrice = String.format(Locale.CHINA, mMoneyPriceFormat, s);
        tv_cloud_price.setText(mTopTotalPrice);
    }

    /**
     * Reads the quantity shown on screen; if the text is not an integer, the last value in num is
     * returned instead.
     */
    private int getNum() {
        int count;
        try {
            count = Integer.parseInt(tv_count.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            count = num;
        }
        return count;
    }

}
