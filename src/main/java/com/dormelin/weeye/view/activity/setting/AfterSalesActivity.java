/*
 * Shows after-sales contact details (Facebook, email and phone) taken from the launching intent's
 * extras. Each row is visible only when its value is non-empty, and tapping the row's icon copies
 * that value to the clipboard. If there are no extras the activity finishes at once. initCustom,
 * when the cloud config supports customer service, fetches customer-service info for the given sn
 * and tp. If a customer id comes back, it turns the inherited ivSubmit image into a shortcut to
 * CustomerServiceActivity.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.cloudconfig.ConfigUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CustomerInfo;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.customer.CustomerServiceActivity;

public class AfterSalesActivity extends BaseActivity {
    private TextView mTvWay;

    private RelativeLayout mLayoutFacebook;
    private TextView mTvFacebookTitle;
    private TextView mTvFacebook;
    private ImageView mIvFacebook;

    private RelativeLayout mLayoutEmail;
    private TextView mTvEmailTitle;
    private TextView mTvEmail;
    private ImageView mIvEmail;

    private RelativeLayout mLayoutPhone;
    private TextView mTvPhoneTitle;
    private TextView mTvPhone;
    private ImageView mIvPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sales);
        initView();
    }


    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.com_after_sale));

        mTvWay = (TextView) findViewById(R.id.tv_way);

        mLayoutFacebook = (RelativeLayout) findViewById(R.id.layout_facebook);
        mTvFacebookTitle = (TextView) findViewById(R.id.tv_facebook_title);
        mTvFacebook = (TextView) findViewById(R.id.tv_facebook);
        mIvFacebook = (ImageView) findViewById(R.id.iv_facebook);

        mLayoutEmail = (RelativeLayout) findViewById(R.id.layout_email);
        mTvEmailTitle = (TextView) findViewById(R.id.tv_email_title);
        mTvEmail = (TextView) findViewById(R.id.tv_email);
        mIvEmail = (ImageView) findViewById(R.id.iv_email);

        mLayoutPhone = (RelativeLayout) findViewById(R.id.layout_phone);
        mTvPhoneTitle = (TextView) findViewById(R.id.tv_phone_title);
        mTvPhone = (TextView) findViewById(R.id.tv_phone);
        mIvPhone = (ImageView) findViewById(R.id.iv_phone);

        // Returning here when extras is null means no listener below is ever attached, so the
        // click handlers can read extras without a null check.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }

        // Each key is read with "" as its default, so a missing key and an empty value both hide
        // the row; for example, no "Facebook" extra leaves the Facebook row GONE.
        if (!TextUtils.isEmpty(extras.getString("Facebook", ""))) {
            mLayoutFacebook.setVisibility(View.VISIBLE);
            mTvFacebook.setText(extras.getString("Facebook", ""));
        } else {
            mLayoutFacebook.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(extras.getString("AfterSaleEmail", ""))) {
            mLayoutEmail.setVisibility(View.VISIBLE);
            mTvEmail.setText(extras.getString("AfterSaleEmail", ""));
        } else {
            mLayoutEmail.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(extras.getString("AfterSalePhone", ""))) {
            mLayoutPhone.setVisibility(View.VISIBLE);
            mTvPhone.setText(extras.getString("AfterSalePhone", ""));
        } else {
            mLayoutPhone.setVisibility(View.GONE);
        }

        // The click handler reads the captured extras again rather than the text view, so the
        // copied value is exactly the extra passed in.
        mIvFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isDoubleClick returning true skips the copy, so rapid repeat taps produce one
                // copy and one toast.
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    // setText on this android.text.ClipboardManager replaces the clipboard with
                    // the plain string.
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboardManager.setText(extras.getString("Facebook", ""));
                    showToast(getString(R.string.toast_copy_success));
                }
            }
        });

        mIvEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(extras.getString("AfterSaleEmail", ""));
                    showToast(getString(R.string.toast_copy_success));
                }
            }
        });

        mIvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(extras.getString("AfterSalePhone", ""));
                    showToast(getString(R.string.toast_copy_success));
                }
            }
        });
    }

    /**
     * Does nothing unless ConfigUtils reports customer-service support for this context, and in
     * that case no request is made.
     */
    private void initCustom(String sn, String tp) {
        if (ConfigUtils.getInstance().isSupportCustomerService(this)) {
            FenrofenUser.getInstance().getCustomerServiceInfo(sn, tp, new IBaseModelCallback<CustomerInfo>() {
                @Override
                public void onSuccess(CustomerInfo customerInfo) {
                    // The icon is shown and wired up only when the customer id is non-null and
                    // non-empty; otherwise ivSubmit is left as it was.
                    if (null != customerInfo.getCustomerId() && !customerInfo.getCustomerId().isEmpty()) {
                        ivSubmit.setVisibility(View.VISIBLE);
                        ivSubmit.setImageResource(R.drawable.ic_msg_new_customer_service_1);
                        ivSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!NoDoubleClickUtil.isDoubleClick()) {
                                    // Passes the customer id, work order number, cloud type, brand
                                    // and the same sn and tp on to CustomerServiceActivity.start.
                                    CustomerServiceActivity.start(AfterSalesActivity.this, customerInfo.getCustomerId(), customerInfo.getWoNo(), Integer.valueOf(customerInfo.getCloudType()), customerInfo.getBrand(), sn, tp);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {

                }
            });

        }
    }
}
