/*
 * Lets the user pick which of their cameras a chosen cloud service package will cover, then pays
 * for it through Google Play. onCreate runs initData, which connects the billing manager, reads
 * the package, its type and discount flag from the launching intent, and asks the server for the
 * devices that can be bound; initView then builds the device list and the plan header. Checking a
 * device refreshes the total, the pay button launches the purchase, and the billing callback turns
 * purchases into server orders through handlePurchase. The adapter, idList, servicePackageBean and
 * productPrice are shared by all of these steps.
 */
package com.dormelin.weeye.view.activity.setting.cloud_storage;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.DialogUtils;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.util.GooglePayManager;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.ServicePackageBean;
import com.fenrofen.sdk.callback.ICloudDeviceIdListCallback;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.CloudPaySuccessActivity;
import com.dormelin.weeye.view.adapter.ChooseServiceDeviceAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 云服务套餐选择添加设备
 */
public class ChoiceServiceDeviceActivity extends BaseActivity {
    @BindView(R.id.rv_alarm)
    RecyclerView rvAlarm;

    @BindView(R.id.ll_null)
    RelativeLayout ll_null;

    @BindView(R.id.tv_package_type)
    TextView tv_package_type;

    @BindView(R.id.btn_pay)
    TextView btn_pay;

    @BindView(R.id.tv_plan_name)
    TextView tv_plan_name;

    @BindView(R.id.tv_plan_price)
    TextView tv_plan_price;

    @BindView(R.id.tv_plan_des)
    TextView tv_plan_des;

    @BindView(R.id.tv_cloud_price)
    TextView tv_cloud_price;

    @BindView(R.id.tv_plan_price_des)
    TextView tv_plan_price_des;


    private ChooseServiceDeviceAdapter adapter;
    /**
     * Multiplier applied to productPrice in setPrice; nothing here changes it, so the total is
     * always one package price.
     */
    private int number = 1;
    /**
     * Device IDs that were checked when pay was tapped; handlePurchase reuses them and reads the
     * adapter again only if this is empty.
     */
    private ArrayList<String> idList = new ArrayList<>();
    private boolean isDiscount;
    /**
     * A value of 2 makes callBackPrice expect the AI subscription group flag, and any other value
     * expects the cloud one. initData overwrites the default 1 with getInt, which gives 0 when the
     * extra is missing.
     */
    private int servicePackageType = 1;
    /**
     * The leading "$" must equal symbol, because setPriceSpannable finds where the bold span
     * starts by searching for symbol.
     */
    private String mMoneyPriceFormat = "$%s";
    private int num = 1;
    /**
     * Keeps its previous value when the device list is empty, because setPrice assigns it only for
     * a non-empty list.
     */
    double totalPrice = 0.0;
    private ServicePackageBean servicePackageBean;
    private boolean isDefaultSub;


    private String symbol = "$";
    /**
     * Unit price charged, set in initData from the discount money or the regular money; it is both
     * the displayed total and the price sent with the order.
     */
    private double productPrice;


    /**
     * Group flags that callBackPrice compares against for the one-device subscription price.
     */
    public static final String CLOUD_ONE_SUB = "sub_cloud_one";
    public static final String AI_ONE_SUB = "sub_ai_one";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_cloud_device);
        ButterKnife.bind(this);
        initData();
        initView();
    }


    @Override
    public void initData() {
        super.initData();
        // Registers the callback before any purchase can be launched, so results from the pay
        // button always reach this activity.
        GooglePayManager.getInstance().startConnection(this, callback);
        Bundle bundle = getIntent().getExtras();
        // The package bean must arrive in the extras, because initView reads servicePackageBean
        // without a null check.
        if (null != bundle) {
            isDiscount = bundle.getBoolean("isDiscount", false);
            servicePackageType = bundle.getInt("servicePackageType");
            servicePackageBean = (ServicePackageBean) bundle.getSerializable("servicePackageBean");
            isDefaultSub = bundle.getBoolean("isDefaultSub", false);
            if (isDiscount) {
                productPrice = servicePackageBean.getDiscountMoney().doubleValue();
            } else {
                productPrice = servicePackageBean.getMoney().doubleValue();
            }
        }
        showLoading();
        // adapter is assigned only in initView, which onCreate calls after initData, so onSuccess
        // relies on being delivered after that point.
        FenrofenUser.getInstance().getCanBindOrder(null, servicePackageType, new ICloudDeviceIdListCallback() {
            @Override
            public void onSuccess(List<CameraInfo> deviceIDs) {
                dismissLoading();
                if (deviceIDs.size() > 0) {
                    ll_null.setVisibility(View.GONE);
                    String cloudInto = MMKVUtil.getData(MMKVUtil.CLOUD_INTO);
                    // Preselection rule: a null or non-empty stored value checks the device whose
                    // ID equals it, and an empty stored value checks the first device. With a
                    // stored "abc" and devices [x, abc], the second is checked; a null value
                    // matches no device.
                    if (cloudInto == null || !cloudInto.equals("")) {
                        for (int i = 0; i < deviceIDs.size(); i++) {
                            if (deviceIDs.get(i).getDeviceID().equals(cloudInto)) {
                                deviceIDs.get(i).isChecked = true;
                            }
                        }
                    } else {
                        deviceIDs.get(0).isChecked = true;
                    }
                } else {
                    ll_null.setVisibility(View.VISIBLE);
                }
                // Runs for an empty list too, so the list is cleared and setPrice still refreshes
                // the total label.
                adapter.setNewData(deviceIDs);
                setPrice();
            }

            @Override
            public void onError(int errorCode, String error) {
                dismissLoading();
                showToast(error);
            }
        });

    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.add_select_device_title));
        adapter = new ChooseServiceDeviceAdapter(R.layout.item_more_device, null);
        // The adapter uses the package's bind count as the limit on how many devices can be
        // checked.
        adapter.setMaxNum(servicePackageBean.getBindDeviceNum());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvAlarm.setLayoutManager(linearLayoutManager);
        DividerItemDecoration itemDecorator = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(this, R.drawable.shape_divider_vertical);
        itemDecorator.setDrawable(dividerDrawable);
        rvAlarm.addItemDecoration(itemDecorator);
        rvAlarm.setAdapter(adapter);
        // One-device packages get the single header; every other count gets the five header and is
        // priced with a bind count of 5.
        if (servicePackageBean.getBindDeviceNum() == 1) {
            tv_package_type.setText(getString(R.string.service_buy_single_package));
            // Any group flag other than the literal string "null" is shown as a continuous monthly
            // subscription and priced with cloudSub true, which ignores the discount when choosing
            // the main price.
            if (!servicePackageBean.getGroupFlag().equals("null")) {
                tv_plan_name.setText("连续包月");
                setPriceSpannable(true, tv_plan_price, tv_plan_price_des, "M", servicePackageBean.getCurrencyCode(), 1, isDiscount, "/" + getString(R.string.cloud_service_month_unit));
            } else {
                if (servicePackageBean.getMealType().equals("M")) {
                    tv_plan_name.setText(getString(R.string.service_buy_one_month));
                    setPriceSpannable(false, tv_plan_price, tv_plan_price_des, "M", servicePackageBean.getCurrencyCode(), 1, isDiscount, "/" + getString(R.string.cloud_service_month_unit));
                } else {
                    tv_plan_name.setText(getString(R.string.service_buy_one_year));
                    setPriceSpannable(false, tv_plan_price, tv_plan_price_des, "Y", servicePackageBean.getCurrencyCode(), 1, isDiscount, "/" + getString(R.string.cloud_service_year_unit));
                }
            }
        } else {
            tv_package_type.setText(getString(R.string.service_buy_five_package));
            if (servicePackageBean.getMealType().equals("M")) {
                tv_plan_name.setText(getString(R.string.service_buy_one_month));
                setPriceSpannable(false, tv_plan_price, tv_plan_price_des, "M", servicePackageBean.getCurrencyCode(), 5, isDiscount, "/" + getString(R.string.cloud_service_month_unit));
            } else {
                tv_plan_name.setText(getString(R.string.service_buy_one_year));
                setPriceSpannable(false, tv_plan_price, tv_plan_price_des, "Y", servicePackageBean.getCurrencyCode(), 5, isDiscount, "/" + getString(R.string.cloud_service_year_unit));
            }
        }
        // Every check change recomputes the total label.
        adapter.setOnItemClickListener(() -> {
            setPrice();
        });
        btn_pay.setOnClickListener(v -> {
            // Stores the checked IDs in the field so that handlePurchase can send them when the
            // purchase result arrives.
            idList = adapter.getCheckId();
            if (idList.size() <= 0) {
                showToast(getString(R.string.cloud_service_bind_select_device_toast));
            } else {
                Logger.i("tag", "--->getProductId: " + servicePackageBean.getProductId());
                // The product ID is lowercased before the query, and isDefaultSub is passed to the
                // manager unchanged.
                GooglePayManager.getInstance().queryAndLaunch(this, servicePackageBean.getProductId().toLowerCase(), isDefaultSub);
            }
        });
    }


    /**
     * Builds "$<price><unit>" and makes the number between the symbol and the first "/" bold and
     * 20sp. For example, a price of 4.99 with a unit of "/" plus the month text gives "$4.99/…"
     * with "4.99" enlarged, so the unit must start with "/". When isDiscount is set, the
     * undiscounted price is also shown, struck through and at 12sp, in tvPlanPriceDes; otherwise
     * that view is hidden.
     */
    private void setPriceSpannable(boolean cloudSub, TextView tvPlanPrice, TextView tvPlanPriceDes, String mealType, String currencyCode, int bindDeviceNum, boolean isDiscount, String cloudServiceUnit) {
        String price = String.format(Locale.CHINA, mMoneyPriceFormat, callBackPrice(cloudSub, mealType, currencyCode, bindDeviceNum, isDiscount) + cloudServiceUnit);
        Spannable sp = new SpannableStringBuilder(price);
        //设置粗体
        sp.setSpan(new StyleSpan(Typeface.BOLD), price.indexOf(symbol) + 1, price.indexOf("/"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        //设置字体大小为20sp
        sp.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(this, 20)), price.indexOf(symbol) + 1, price.indexOf("/"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvPlanPrice.setText(sp);
        if (isDiscount) {
            // Passing false forces the regular price, so the struck-through text shows the price
            // before the discount.
            String priceDes = String.format(Locale.CHINA, mMoneyPriceFormat, callBackPrice(cloudSub, mealType, currencyCode, bindDeviceNum, false) + cloudServiceUnit);
            Spannable spDes = new SpannableStringBuilder(priceDes);
            spDes.setSpan(new StyleSpan(Typeface.BOLD), priceDes.indexOf(symbol) + 1, priceDes.indexOf("/"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            //设置字体大小为12sp
            spDes.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(this, 12)), priceDes.indexOf(symbol) + 1, priceDes.indexOf("/"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvPlanPriceDes.setVisibility(View.VISIBLE);
            tvPlanPriceDes.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvPlanPriceDes.setText(spDes);
        } else {
            tvPlanPriceDes.setVisibility(View.GONE);
        }
    }

    /**
     * Returns a bean price only when the bean's meal type, currency code and bind count all equal
     * the arguments. Without a subscription, isDiscount chooses between the discount money and the
     * regular money. With a subscription, the regular money is returned only when the group flag
     * matches the flag for servicePackageType. In every other case it returns 0, which is
     * displayed as "$0.0"; for example, type 2 with the flag sub_cloud_one gives 0.
     */
    private double callBackPrice(boolean cloudSub, String mealType, String currencyCode, int bindDeviceNum, boolean isDiscount) {
        if (!cloudSub && servicePackageBean.getMealType().equals(mealType) && servicePackageBean.getCurrencyCode().equals(currencyCode) && servicePackageBean.getBindDeviceNum() == bindDeviceNum && isDiscount) {
            return servicePackageBean.getDiscountMoney().doubleValue();
        } else if (!cloudSub && servicePackageBean.getMealType().equals(mealType) && servicePackageBean.getCurrencyCode().equals(currencyCode) && servicePackageBean.getBindDeviceNum() == bindDeviceNum && !isDiscount) {
            return servicePackageBean.getMoney().doubleValue();
        } else if (cloudSub && (servicePackageType == 2 ? servicePackageBean.getGroupFlag().equals(AI_ONE_SUB) : servicePackageBean.getGroupFlag().equals(CLOUD_ONE_SUB)) && servicePackageBean.getMealType().equals(mealType) && servicePackageBean.getCurrencyCode().equals(currencyCode) && servicePackageBean.getBindDeviceNum() == bindDeviceNum) {
            return servicePackageBean.getMoney().doubleValue();
        }
        return 0;
    }

    /**
     * The total does not depend on how many devices are checked. %s prints Double.toString, so a
     * productPrice of 9.99 shows "$9.99" and 10 shows "$10.0".
     */
    private void setPrice() {
        if (adapter.getData() != null && adapter.getData().size() > 0) {
            totalPrice = number * productPrice;
        }
        String s = String.format(Locale.CHINA, mMoneyPriceFormat, totalPrice);
        Logger.i("tag", "calculatePrice: ", totalPrice + "");
        tv_cloud_price.setText(s);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Callback registered in initData; each handler runs against this activity's fields and views.
     */
    private final GooglePayManager.GooglePayCallback callback = new GooglePayManager.GooglePayCallback() {
        @Override
        public void onPurchasesUpdated(@NonNull BillingResult billingResult, @androidx.annotation.Nullable List<Purchase> purchases) {
            // Only an OK result with a non-null list is processed. Every purchase state other than
            // PENDING is passed to handlePurchase, so an order is created for PURCHASED and for
            // any unrecognized state, while PENDING only shows a toast.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK &&
                    purchases != null) {
                Logger.i("tag", "--->GooglePlay--购买回调--购买成功：");
                for (Purchase purchase : purchases) {
                    Logger.i("tag", "--->GooglePlay--购买回调--购买成功：" + purchase.toString());
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        handlePurchase(purchase);
                    } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                        showToast("Purchase.PurchaseState.PENDING");
                    } else {
                        handlePurchase(purchase);
                    }
                }
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                Logger.i("tag", "--->GooglePlay--购买回调--用户取消");
                // Handle an error caused by a user cancelling the purchase flow.
                showToast(getString(R.string.com_cancel));
            } else {
                Logger.i("tag", "--->GooglePlay--购买回调--其他错误");
                // Handle any other error codes.
                showToast(getString(R.string.toast_pay_fail));
            }
        }

        @Override
        public void onSuccess() {
            // Passes the package type on to the success screen; this activity itself is not
            // finished here.
            Bundle bundle = new Bundle();
            bundle.putInt("servicePackageType", servicePackageType);
            Intent intent = new Intent(ChoiceServiceDeviceActivity.this, CloudPaySuccessActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        @Override
        public void onFailed(int failType) {
            // A failType of 1 selects the one-time consumable message and any other value selects
            // the subscription message; the dialog's button only dismisses it.
            String failMsg = failType == 1 ? "购买一次性消耗品失败" : "购买订阅产品失败";
            DialogUtils.showConfirmDialog(ChoiceServiceDeviceActivity.this, failMsg, new DialogUtils.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, String... para) {
                    dialog.dismiss();
                }
            });
        }

        @Override
        public void onCreateOrderFailed() {
            showToast("创建订单失败");
        }
    };


    /**
     * If a purchase result arrives before the pay button has filled idList, the adapter's
     * currently checked IDs are used instead. The order carries the package bind count, the
     * purchase, those IDs and productPrice as a string (for example "9.99"), together with the
     * bean and the package type.
     */
    private void handlePurchase(Purchase purchase) {
        if (idList.size() <= 0) {
            idList = adapter.getCheckId();
        }
        GooglePayManager.getInstance().createGooglePayOrder(servicePackageBean.getBindDeviceNum(), purchase, idList, productPrice + "", servicePackageBean, false, servicePackageType);
    }


}
