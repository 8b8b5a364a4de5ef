/*
 * Confirms and pays for a cloud storage or AI service package. onCreate picks Alipay when the
 * user's country code is "CN" and PayPal through Braintree otherwise. initData reads the package,
 * devices, amount and quantity from the intent, and initView shows the amount. For Alipay, the pay
 * button creates a server order once, then runs the SDK on a worker thread that posts its result
 * to mHandler. For PayPal, a fetched token builds mBraintreeFragment, the pay button requests a
 * payment, and the nonce callback creates the order. payStatus goes back to the caller through
 * finish.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.DataCollector;
import com.braintreepayments.api.PayPal;
import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.BraintreeResponseListener;
import com.braintreepayments.api.interfaces.ConfigurationListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.Configuration;
import com.braintreepayments.api.models.PayPalAccountNonce;
import com.braintreepayments.api.models.PayPalRequest;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.fenrofen.base.alipay.PayResult;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.OrderInfo;
import com.fenrofen.sdk.callback.IPayCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 云储存支付实现类
 */


public class CloudPayNewActivity extends BaseActivity implements ConfigurationListener, PaymentMethodNonceCreatedListener, BraintreeErrorListener
{
    /**
     * Key of a boolean intent extra that onConfigurationFetched reads with a default of true, so
     * device data is collected unless the caller passes false.
     */
    final String EXTRA_COLLECT_DEVICE_DATA = "collect_device_data";
    /**
     * Client token from the server; postPaypalPayToken passes it to BraintreeFragment.newInstance.
     */
    private String mAuthorization = "";
    /**
     * Amount both shown and sent to the server. The Alipay order callbacks replace it with the
     * server's amount when the two differ.
     */
    private BigDecimal mMoney;
    /**
     * Set in onPaymentMethodNonceCreated. Reset to null after the PayPal order succeeds or fails
     * with code 1052.
     */
    private PaymentMethodNonce mPaymentMethodNonce;
    //1:支付宝 2：Paypal
    protected int mPayType = 1;
    /**
     * Built in postPaypalPayToken once the token arrives; onPayCheckOut passes it to
     * PayPal.requestOneTimePayment.
     */
    protected BraintreeFragment mBraintreeFragment;
    //传递过来的套餐id
    private String packageId;
    /**
     * Has one %s that receives mMoney.toString(); for example, "$%s" with 12.50 gives "$12.50".
     */
    private String mMoneyPriceFormat = "";
    /**
     * Stays null until the first Alipay order succeeds. Once set, later pay taps reuse its pay URL
     * instead of creating another order.
     */
    private OrderInfo mOrderInfo;
    /**
     * 0 until a payment is confirmed and 1 after. finish sends this value back to the caller.
     */
    private int payStatus = 0;
    // 1代表云存储套餐
    private int servicePackageType = 1;

    @BindView(R.id.layout_order_num)
    RelativeLayout layout_order_num;
    @BindView(R.id.order_amount)
    TextView order_amount;
    @BindView(R.id.order_ll)
    LinearLayout order_ll;
    @BindView(R.id.order_num_tv)
    TextView order_num_tv;
    @BindView(R.id.order_amount_tv)
    TextView order_amount_tv;
    @BindView(R.id.layout_account_name)
    RelativeLayout layout_account_name;
    @BindView(R.id.account_name_tv)
    TextView account_name_tv;
    /**
     * quantity, deviceIdList and bindDeviceNum are sent unchanged with every order request in both
     * pay paths.
     */
    private int quantity;
    private List<String> deviceIdList = new ArrayList<>();
    private int bindDeviceNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Default; one branch below always overwrites it.
        mMoneyPriceFormat = "￥%s";
        // The country code sets both the pay type and the currency sign, so Alipay amounts show
        // "￥" and PayPal amounts show "$".
        if (FenrofenUser.getInstance().getUserInfo().getCountryCode().equals("CN"))
        {
            mPayType = 1;
            mMoneyPriceFormat = "￥%s";
        } else
        {
            mPayType = 2;
            mMoneyPriceFormat = "$%s";
        }

        // The layout is set before initData and initView, because initView looks up its views.
        setContentView(R.layout.activity_cloud_pay_new);

        initData();
        initView();
    }

    @Override
    public void initData()
    {
        Bundle extras = getIntent().getExtras();
        if (extras == null)
        {
            // With no extras, every field keeps its default value.
            return;
        }
        // Defaults to "0" when the extra is absent.
        packageId = extras.getString("packageId", "0");
        deviceIdList = extras.getStringArrayList("deviceIdList");
        // BigDecimal keeps the exact text and its scale, so "9.90" prints back as "9.90". Text
        // that is not a number throws NumberFormatException.
        mMoney = new BigDecimal(extras.getString("money", "0"));
        quantity = extras.getInt("quantity", 0);
        // No default is given, so a missing extra reads as 0, which takes the cloud branch
        // everywhere.
        servicePackageType = extras.getInt("servicePackageType");
        bindDeviceNum = extras.getInt("bindDeviceNum");
    }

    @Override
    public void initView()
    {
        setTitle(getString(R.string.device_cloud_confirm_order));
        rightText.setVisibility(View.GONE);

        Log.i("tag", "---传递的数据：" + String.format(mMoneyPriceFormat, mMoney.toString()));
        // The order number and account rows stay hidden until an Alipay order or a PayPal nonce
        // exists to fill them.
        layout_order_num.setVisibility(View.GONE);
        layout_account_name.setVisibility(View.GONE);
        order_amount.setText(String.format(mMoneyPriceFormat, mMoney.toString()));
        order_amount_tv.setText(String.format(mMoneyPriceFormat, mMoney.toString()));

        if (mPayType == 2)
        {
            // The token is fetched at once, so the Braintree fragment is ready before the user
            // taps pay.
            postPaypalPayToken();
            findViewById(R.id.alipay_rl).setVisibility(View.GONE);
            findViewById(R.id.paypal_rl).setVisibility(View.VISIBLE);
        } else
        {
            findViewById(R.id.alipay_rl).setVisibility(View.VISIBLE);
            findViewById(R.id.paypal_rl).setVisibility(View.GONE);
        }
    }

    /**
     * 向服务器发送支付请求
     */
    private void createAliPayOrder()
    {
        // Both branches send the same arguments and treat the reply the same way; only the server
        // endpoint differs.
        if (servicePackageType == 2)
        {
            FenrofenUser.getInstance().createAiAliPayOrder(bindDeviceNum, deviceIdList, packageId, mMoney.toString(), quantity, new IPayCallback()
            {
                @Override
                public void onSuccess(OrderInfo orderInfo)
                {
                    dismissLoading();
                    mOrderInfo = orderInfo;
                    mOrderInfo.setPayStatus(0);
                    // Compares string forms, so 9.9 and 9.90 count as different and the server's
                    // value is taken. In every case the amount shown afterwards matches the
                    // server.
                    if (!mOrderInfo.getPayMoney().toString().equals(mMoney.toString()))
                    {
                        //服务器的金额和本地的不相等
                        mMoney = mOrderInfo.getPayMoney();
                    }
                    order_amount.setText(String.format(Locale.CHINA, mMoneyPriceFormat, mMoney.toString()));
                    order_amount_tv.setText(String.format(Locale.CHINA, mMoneyPriceFormat, mMoney.toString()));
                    order_ll.setVisibility(View.VISIBLE);
                    layout_order_num.setVisibility(View.VISIBLE);
                    order_num_tv.setText(mOrderInfo.getOrderNum());
                    // Payment starts as soon as the order exists, so the first tap both creates
                    // the order and opens Alipay.
                    payAlipay(mOrderInfo.getPayUrl());
                    // In these records Alipay calls pass 2 and PayPal calls pass 1. Success passes
                    // 1001, and failure passes the code the server returned.
                    EventRecorder.recordActionCreateOrderCloudStorage(2, mMoney.toString(), deviceIdList.get(0), 1001);

                }

                @Override
                public void onError(int code, String message)
                {
                    // On failure mOrderInfo stays null, so the next tap tries to create the order
                    // again.
                    dismissLoading();
                    showToast(message);
                    EventRecorder.recordActionCreateOrderCloudStorage(2, mMoney.toString(), deviceIdList.get(0), code);
                }
            });
        } else
        {
            // Cloud package path; it behaves the same as the AI branch above.
            FenrofenUser.getInstance().createCloudAliPayOrder(bindDeviceNum, deviceIdList, packageId, mMoney.toString(), quantity, new IPayCallback()
            {
                @Override
                public void onSuccess(OrderInfo orderInfo)
                {
                    dismissLoading();
                    mOrderInfo = orderInfo;
                    mOrderInfo.setPayStatus(0);
                    if (!mOrderInfo.getPayMoney().toString().equals(mMoney.toString()))
                    {//服务器的金额和本地的不相等
                        mMoney = mOrderInfo.getPayMoney();
                    }
                    order_amount.setText(String.format(Locale.CHINA, mMoneyPriceFormat, mMoney.toString()));
                    order_amount_tv.setText(String.format(Locale.CHINA, mMoneyPriceFormat, mMoney.toString()));
                    order_ll.setVisibility(View.VISIBLE);
                    layout_order_num.setVisibility(View.VISIBLE);
                    order_num_tv.setText(mOrderInfo.getOrderNum());
                    payAlipay(mOrderInfo.getPayUrl());
                    EventRecorder.recordActionCreateOrderCloudStorage(2, mMoney.toString(), deviceIdList.get(0), 1001);
                }

                @Override
                public void onError(int code, String message)
                {
                    dismissLoading();
                    showToast(message);
                    EventRecorder.recordActionCreateOrderCloudStorage(2, mMoney.toString(), deviceIdList.get(0), code);
                }
            });
        }
    }

    /**
     * 使用支付宝支付
     */
    private static final int SDK_PAY_FLAG = 1;
    //支付结果
    private final Handler mHandler = new Handler(message ->
    {
        // The handler was built on the activity's main thread, so this result handling and its UI
        // updates run there. Only SDK_PAY_FLAG messages are handled.
        if (message.what == SDK_PAY_FLAG)
        {
            // message.obj is the Map that payV2 returned in payAlipay, so this unchecked cast
            // matches what is sent.
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) message.obj);
            /**
             对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultStatus = payResult.getResultStatus();
            Logger.i("tag", "--->支pay: resultStatus:" + resultStatus);
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000"))
            {
                // Set before leaving, so finish reports 1 to the caller.
                payStatus = 1;
                Bundle bundle = new Bundle();
                bundle.putInt("servicePackageType", servicePackageType);
                start2Activity(CloudPaySuccessActivity.class, bundle);
                EventRecorder.recordActionPayResultCloudStorage("ok", "alipay");
            } else
            {
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                CommonUtils.showToast(TextUtils.equals(resultStatus, "8000") ? getString(R.string.toast_payment_result_confirmation) : getString(R.string.toast_pay_fail));
                // Any status other than "9000" is recorded as its raw text; only "8000" gets the
                // separate confirmation toast.
                EventRecorder.recordActionPayResultCloudStorage(resultStatus, "alipay");
            }
        }
        // Returning false lets the Handler's own handleMessage run as well; it is not overridden
        // here.
        return false;
    });

    /**
     * call alipay sdk pay. 调用SDK支付
     */
    public void payAlipay(String payUrl)
    {
        // payV2 blocks until the Alipay flow ends, which is why the call runs off the main thread
        // and posts its result through mHandler.
        Runnable payRunnable = () ->
        {
            EventRecorder.recordActionPayCloudStorageOrder("alipay", null, payUrl, "unkown");
            PayTask alipay = new PayTask(CloudPayNewActivity.this);
            Map<String, String> result = alipay.payV2(payUrl, true);
            // Message.obtain takes a message from the shared pool instead of allocating a new one.
            Message msg = Message.obtain();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 使用paypal支付
     */
    public void postPaypalPayToken()
    {
        // The loading indicator stays up until either token callback dismisses it.
        showLoading(getString(R.string.toast_wait));
        FenrofenUser.getInstance().getPayPalToken(new IStringResultCallback()
        {
            @Override
            public void onSuccess(String token)
            {
                dismissLoading();
                mAuthorization = token;
                try
                {
                    // The activity implements the Braintree listener interfaces, so the new
                    // fragment delivers its callbacks to onConfigurationFetched,
                    // onPaymentMethodNonceCreated and onError here.
                    mBraintreeFragment = BraintreeFragment.newInstance(CloudPayNewActivity.this, mAuthorization);
                } catch (InvalidArgumentException e)
                {
                    // A rejected token leaves no way to pay, so the dialog's button closes the
                    // activity, and finish returns payStatus 0.
                    CommonUtils.showDialog(CloudPayNewActivity.this, getString(R.string.cloud_init_pay_failed), (dialog, which) -> CloudPayNewActivity.this.finish(), false);
                }
            }

            @Override
            public void onError(int code, String message)
            {
                dismissLoading();
                showToast(message);
                // Token fetch failure ends the same way as a rejected token: the dialog closes the
                // activity.
                CommonUtils.showDialog(CloudPayNewActivity.this, getString(R.string.cloud_init_pay_failed), (dialog, which) -> CloudPayNewActivity.this.finish(), false);
            }
        });
    }


    /**
     * 获取paypal支付的请求
     */
    private PayPalRequest getPayPalRequest(String amount)
    {
        // amount is mMoney.toString(), so a value like 12.50 is sent as "12.50" without any
        // reformatting.
        PayPalRequest request = new PayPalRequest(amount);
        request.displayName(getString(R.string.cloud_storage_service));
        return request;
    }

    @Override
    public void onConfigurationFetched(Configuration configuration)
    {
        // True unless the launching intent passed false for this key.
        if (getIntent().getBooleanExtra(EXTRA_COLLECT_DEVICE_DATA, true))
        {
            // The collected device data string is not stored or used.
            DataCollector.collectDeviceData(mBraintreeFragment, new BraintreeResponseListener<String>()
            {
                @Override
                public void onResponse(String deviceData)
                {
                }
            });
        }
    }

    @Override
    public void onError(Exception error)
    {
        // Logs the package type along with the error, so AI and cloud failures can be told apart.
        Logger.i("paypal:", "servicePackageType=" + servicePackageType + " error=" + error.getMessage());
        CommonUtils.showToast(R.string.toast_pay_fail);
        EventRecorder.recordActionPayResultCloudStorage("error", error.getMessage());
    }

    @Override
    public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce)
    {
        // Recorded as "ok" when the nonce arrives, before the server order is created.
        EventRecorder.recordActionPayResultCloudStorage("ok", "paypal");
        this.mPaymentMethodNonce = paymentMethodNonce;
        // The pay button and order panel are shown again, because a success or a 1052 error below
        // hides them.
        findViewById(R.id.btn_pay).setEnabled(true);
        findViewById(R.id.btn_pay).setVisibility(View.VISIBLE);
        findViewById(R.id.order_ll).setVisibility(View.VISIBLE);
        order_amount_tv.setText(String.format(mMoneyPriceFormat, mMoney.toString()));
        // 2 shows the account row and hides the order number row, because a PayPal payment has no
        // order number yet.
        showOrderDetail(2);
        if (paymentMethodNonce instanceof PayPalAccountNonce)
        {
            PayPalAccountNonce payPalAccountNonce = (PayPalAccountNonce) paymentMethodNonce;
            // The email is preferred; the phone number is used when the email is null or empty.
            String account = !TextUtils.isEmpty(payPalAccountNonce.getEmail()) ? payPalAccountNonce.getEmail() : payPalAccountNonce.getPhone();
            account_name_tv.setText(account);
        }

        if (mPaymentMethodNonce == null)
        {
            return;
        } else
        {
            showLoading(getString(R.string.toast_wait));
            // The nonce string is sent as deviceData to the server order and to the event record.
            String deviceData = mPaymentMethodNonce.getNonce();
            EventRecorder.recordActionPayCloudStorageOrder("paypal", deviceData, null, "unkown");
            if (servicePackageType == 2)
            {
                FenrofenUser.getInstance().createAiPayPalOrderNew(bindDeviceNum, deviceIdList, packageId, mMoney.toString(), quantity, deviceData, new IPayCallback()
                {
                    @Override
                    public void onSuccess(OrderInfo orderInfo)
                    {
                        dismissLoading();
                        // After a successful order the nonce is dropped and the pay controls are
                        // hidden, so the same nonce is never sent again.
                        mPaymentMethodNonce = null;
                        findViewById(R.id.btn_pay).setEnabled(false);
                        findViewById(R.id.btn_pay).setVisibility(View.GONE);
                        findViewById(R.id.order_ll).setVisibility(View.GONE);
                        payStatus = 1;
                        Bundle bundle = new Bundle();
                        bundle.putInt("servicePackageType", servicePackageType);
                        start2Activity(CloudPaySuccessActivity.class, bundle);
                        EventRecorder.recordActionCreateOrderCloudStorage(1, mMoney.toString(), deviceIdList.get(0), 1001);
                    }

                    @Override
                    public void onError(int code, String message)
                    {
                        dismissLoading();
                        showToast(message);
                        // Only code 1052 drops the nonce and hides the pay controls. Other errors
                        // leave them shown, so the user can tap pay and request a new PayPal
                        // payment.
                        if (code == 1052)
                        {
                            mPaymentMethodNonce = null;
                            findViewById(R.id.btn_pay).setEnabled(false);
                            findViewById(R.id.btn_pay).setVisibility(View.GONE);
                            findViewById(R.id.order_ll).setVisibility(View.GONE);
                        }
                        EventRecorder.recordActionCreateOrderCloudStorage(1, mMoney.toString(), deviceIdList.get(0), code);
                    }
                });
            } else
            {
                FenrofenUser.getInstance().createCloudPayPalOrderNew(bindDeviceNum, deviceIdList, packageId, mMoney.toString(), quantity, deviceData, new IPayCallback()
                {
                    @Override
                    public void onSuccess(OrderInfo orderInfo)
                    {
                        dismissLoading();
                        // Same success handling as the AI branch: clear the nonce, hide the
                        // controls, set payStatus and open the success screen.
                        mPaymentMethodNonce = null;
                        findViewById(R.id.btn_pay).setEnabled(false);
                        findViewById(R.id.btn_pay).setVisibility(View.GONE);
                        findViewById(R.id.order_ll).setVisibility(View.GONE);
                        payStatus = 1;
                        Bundle bundle = new Bundle();
                        bundle.putInt("servicePackageType", servicePackageType);
                        start2Activity(CloudPaySuccessActivity.class, bundle);
                        EventRecorder.recordActionCreateOrderCloudStorage(1, mMoney.toString(), deviceIdList.get(0), 1001);
                    }

                    @Override
                    public void onError(int code, String message)
                    {
                        dismissLoading();
                        showToast(message);
                        // As in the AI branch, only 1052 resets the pay controls.
                        if (code == 1052)
                        {
                            mPaymentMethodNonce = null;
                            findViewById(R.id.btn_pay).setEnabled(false);
                            findViewById(R.id.btn_pay).setVisibility(View.GONE);
                            findViewById(R.id.order_ll).setVisibility(View.GONE);
                        }
                        EventRecorder.recordActionCreateOrderCloudStorage(1, mMoney.toString(), deviceIdList.get(0), code);
                    }
                });
            }
        }
    }

    /**
     * 显示订单详情
     */
    public void showOrderDetail(int type)
    {
        // 1 shows the order number row; any other value shows the account row instead. Only 2 is
        // passed here.
        if (type == 1)
        {
            findViewById(R.id.layout_order_num).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_account_name).setVisibility(View.GONE);
        } else
        {
            findViewById(R.id.layout_order_num).setVisibility(View.GONE);
            findViewById(R.id.layout_account_name).setVisibility(View.VISIBLE);

        }
    }


    /**
     * 执行支付
     */
    @OnClick(R.id.btn_pay)
    public void onPayCheckOut()
    {
        // Each PayPal tap opens a new one-time payment for mMoney. The result arrives in
        // onPaymentMethodNonceCreated or onError.
        if (mPayType == 2)
        {
            PayPal.requestOneTimePayment(mBraintreeFragment, getPayPalRequest(mMoney.toString()));
        } else
        {
            // The first Alipay tap creates the order. Later taps reopen Alipay with the stored pay
            // URL, so a cancelled payment can be retried on the same order.
            if (mOrderInfo == null)
            {
                createAliPayOrder();
            } else
            {
                payAlipay(mOrderInfo.getPayUrl());
                Logger.i("tag", "--->支pay: PayUrl:" + mOrderInfo.getPayUrl());
            }
        }
    }

    /**
     * The "0.00" pattern always gives two decimals: 2 becomes "2.00", and 3.456 rounds to "3.46".
     */
    public static String doubleToString(double num)
    {
        //保留两位小数
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(num);
    }

    @Override
    public void finish()
    {
        // Overriding finish means every exit returns this bundle, including the error dialogs and
        // the back button; "home" is always 0.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("home", 0);
        bundle.putInt("payStatus", payStatus);
        intent.putExtras(bundle);
        // RESULT_OK is sent on every finish, so callers must read payStatus to tell whether
        // anything was paid.
        setResult(RESULT_OK, intent);
        super.finish();
    }
}
