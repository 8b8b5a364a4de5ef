/*
 * The order details are read from the intent in initData and the price is shown in initView;
 * nothing is paid until onPayCheckOut runs. onPayCheckOut gets a client token from the cloud,
 * builds a BraintreeFragment on this activity and starts a one-time PayPal payment for money.
 * Braintree then calls onPaymentMethodNonceCreated with the approval nonce, or onError. The nonce
 * goes to the traffic or cloud order call that type selects, together with deviceId, packageId,
 * money and amount. payStatus is the one value shared between the order callback and finish().
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.PayPal;
import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.ConfigurationListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.Configuration;
import com.braintreepayments.api.models.PayPalAccountNonce;
import com.braintreepayments.api.models.PayPalRequest;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.dormelin.weeye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.OrderInfo;
import com.fenrofen.sdk.callback.IPayCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;

import java.util.ArrayList;

/**
 * Confirms and pays with PayPal a cloud storage plan picked in CloudPlanActivity, or a 4G data
 * package picked in TrafficManagerActivity (type "TRAFFIC"). The cloud makes the order once PayPal
 * has approved the payment; finish() hands back payStatus 1 only after that.
 */
public class CloudPayActivity extends BaseActivity implements ConfigurationListener,
        PaymentMethodNonceCreatedListener, BraintreeErrorListener {

    RelativeLayout layout_order_num;
    RelativeLayout layout_order_amount;
    TextView order_amount;
    LinearLayout order_ll;
    TextView order_num_tv;
    TextView order_amount_tv;
    RelativeLayout layout_account_name;
    TextView account_name_tv;

    /**
     * Created anew on each checkout; Braintree reports back through the listener interfaces this
     * activity implements.
     */
    private BraintreeFragment mBraintreeFragment;
    private CameraInfo mCameraInfo;
    private String type;
    private String packageId;
    private String deviceId;
    private String money;
    private String currencySymbol;
    private int amount;
    /**
     * Stays 0 unless the cloud order succeeds; finish() reads it.
     */
    private int payStatus = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_pay);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    public void initData() {
        // Assumes the intent has extras; without them the getString call below throws.
        Bundle extras = getIntent().getExtras();
        // Any type other than "TRAFFIC", including the default "CLOUD", takes the cloud branch
        // here and in the order call.
        type = extras.getString("type", "CLOUD");
        mCameraInfo = (CameraInfo) extras.getSerializable("CameraInfo");
        // Kept as text and passed unchanged to both PayPalRequest and the order call.
        money = extras.getString("money", "0");
        currencySymbol = extras.getString("currencySymbol", "$");
        amount = extras.getInt("amount", 1);
        if ("TRAFFIC".equals(type)) {
            packageId = extras.getString("packageId");
            // Falls back to the "uuid" extra when "deviceId" is absent.
            deviceId = extras.getString("deviceId", extras.getString("uuid"));
        } else {
            // The plan is named by its record type (0 event, 1 continuous), its span (0 month,
            // 1 quarter, 2 year) and its days kept (0: 3, 1: 7, 2: 30 days).
            packageId = extras.getInt("recordType") + "-" + extras.getInt("buyType") + "-"
                    + extras.getInt("recordTimeType");
            // The cloud branch needs the "CameraInfo" extra, or this call throws. The packageId
            // above reads, for example, "1-2-1" for continuous recording bought for a year and
            // kept for 7 days.
            deviceId = mCameraInfo.getDeviceID();
        }
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.device_cloud_confirm_order));
        // The order-number and account rows stay hidden until the nonce and order callbacks show
        // them.
        layout_order_num.setVisibility(View.GONE);
        layout_account_name.setVisibility(View.GONE);
        // For example, "$" and "9.99" show as "$9.99".
        order_amount.setText(currencySymbol + money);
        order_amount_tv.setText(currencySymbol + money);
    }

    /** Asks the cloud for a PayPal client token, then asks PayPal to approve the amount. */
    public void onPayCheckOut() {
        showLoading(getString(R.string.toast_wait));
        FenrofenUser.getInstance().getPayPalToken(new IStringResultCallback() {
            @Override
            public void onSuccess(String token) {
                // The loading dialog covers only the token request; the PayPal approval runs after
                // it is dismissed.
                dismissLoading();
                try {
                    mBraintreeFragment = BraintreeFragment.newInstance(CloudPayActivity.this, token);
                } catch (InvalidArgumentException e) {
                    showToast(getString(R.string.cloud_init_pay_failed));
                    return;
                }
                PayPalRequest request = new PayPalRequest(money);
                request.displayName(getString(R.string.cloud_storage_service));
                // The result arrives later through onPaymentMethodNonceCreated or onError, not
                // from this call.
                PayPal.requestOneTimePayment(mBraintreeFragment, request);
            }

            @Override
            public void onError(int code, String message) {
                dismissLoading();
                showToast(message);
            }
        });
    }

    @Override
    public void onConfigurationFetched(Configuration configuration) {
    }

    @Override
    public void onError(Exception error) {
        // payStatus stays 0, so a later finish() reports no payment.
        CommonUtils.showToast(R.string.toast_pay_fail);
        EventRecorder.recordActionPayResultCloudStorage("error", error.getMessage());
    }

    @Override
    public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
        // Only a PayPal nonce has an account to show; any other nonce skips the account row but
        // still creates the order.
        if (paymentMethodNonce instanceof PayPalAccountNonce) {
            PayPalAccountNonce account = (PayPalAccountNonce) paymentMethodNonce;
            // Shows the email, or the phone when the email is empty.
            account_name_tv.setText(!TextUtils.isEmpty(account.getEmail()) ? account.getEmail() : account.getPhone());
            layout_account_name.setVisibility(View.VISIBLE);
        }
        showLoading(getString(R.string.toast_wait));
        ArrayList<String> deviceIds = new ArrayList<>();
        // The cloud call takes a list of devices; here it always holds one.
        deviceIds.add(deviceId);
        IPayCallback callback = new IPayCallback() {
            @Override
            public void onSuccess(OrderInfo orderInfo) {
                dismissLoading();
                // Set before finish() so that finish() puts 1 into the result.
                payStatus = 1;
                order_ll.setVisibility(View.VISIBLE);
                layout_order_num.setVisibility(View.VISIBLE);
                order_num_tv.setText(orderInfo.getOrderNum());
                startActivity(new Intent(CloudPayActivity.this, CloudPaySuccessActivity.class));
                finish();
            }

            @Override
            public void onError(int code, String message) {
                // The screen stays open with payStatus 0; the nonce is not sent again.
                dismissLoading();
                showToast(message);
            }
        };
        if ("TRAFFIC".equals(type)) {
            // The traffic call takes the single deviceId rather than the list.
            FenrofenUser.getInstance().createTrafficPayPalOrder(deviceId, packageId, money, amount,
                    paymentMethodNonce.getNonce(), callback);
        } else {
            FenrofenUser.getInstance().createCloudPayPalOrderNew(1, deviceIds, packageId, money, amount,
                    paymentMethodNonce.getNonce(), callback);
        }
    }

    @Override
    public void finish() {
        // Every exit goes through here, back press included, so the result is always RESULT_OK and
        // callers must check payStatus to tell whether the order was made.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("home", 0);
        bundle.putInt("payStatus", payStatus);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        super.finish();
    }
}
