/*
 * Shows the failure screen after a device search fails, adjusted to the device type and
 * distribution type in the launch extras. initData reads those values; initView then uses them to
 * pick the text, the hidden views, the feedback link and whether a "back to main page" dialog
 * appears, and slides the content in with a bounce. The buttons can retry by returning RESULT_OK
 * with a back_home code, open help, go to the main page, or start another setup path chosen by
 * device type. Any RESULT_OK delivered back to this screen is passed on to its caller and closes
 * it. Every back-key event is consumed, so back never closes this screen.
 */
package com.elvifen.module_add_device.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.R2;
import com.elvifen.module_add_device.view.chime.ChimeScanCodeActivity;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.ARouterUtil;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.base.view.widget.CustomDialog;
import com.fenrofen.cloudconfig.ConfigUtils;

import java.util.Locale;

public class SearchDeviceFailedActivity extends BaseActivity {

    @BindView(R2.id.ivRetry)
    ImageView ivRetry;
    @BindView(R2.id.tv_fail_des)
    TextView tv_fail_des;
    @BindView(R2.id.tv_other_method)
    TextView tvOtherMethod;
    @BindView(R2.id.tv_help)
    TextView tv_help;
    @BindView(R2.id.tv_feedback)
    TextView tv_feedback;

    /**
     * 2 when the extra is missing; stays 0 if there are no extras at all.
     */
    private int deviceTypeID;
    /**
     * The launch extras, kept so the chime scan screen can be started with them unchanged.
     */
    private Bundle bundle;
    /**
     * From the "DistributionType" extra, and 0 when that is absent.
     */
    private int distributionType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_device_failed);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        initData();
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventRecorder.recordEnterApConfigFailToAddDevice();
    }

    @Override
    public void initData() {
        bundle = getIntent().getExtras();
        if (bundle != null) {
            deviceTypeID = bundle.getInt("deviceTypeID", 2);
            distributionType = bundle.getInt("DistributionType",0);
        }
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.com_connect_camera));
        // Runs after initData, because whether the dialog shows depends on the device and
        // distribution types read there.
        initDialog();
        ivBack.setVisibility(View.GONE);
        tvLeftSet.setVisibility(View.VISIBLE);
        tvLeftSet.setText(getString(R.string.add_back_main_page));
        // Outside Chinese locales the title gets a 48dp left inset, converted to pixels for this
        // display.
        if (!Locale.getDefault().getLanguage().equals("zh"))
            title.setPadding(DisplayUtil.dip2px(this, 48), 0, 0, 0);
        // Feedback visibility comes from the cloud configuration; the click listener is attached
        // either way.
        if (ConfigUtils.getInstance().isSupportFeedBack(this)) {
            tv_feedback.setVisibility(View.VISIBLE);
        } else {
            tv_feedback.setVisibility(View.GONE);
        }
        tv_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a click that NoDoubleClickUtil flags as a repeat.
                if (NoDoubleClickUtil.isDoubleClick()) return;
                Bundle bundle = new Bundle();
                bundle.putInt("KEY_CUS_CLOUDTYPE", 1);
                bundle.putString("buildDefault", "Y");
                // Type 7 hides the route option in feedback; every other type shows it.
                if (deviceTypeID == 7) {
                    bundle.putBoolean("isShowRoute", false);
                } else {
                    bundle.putBoolean("isShowRoute", true);
                }
                bundle.putBoolean("isFail", true);
                ARouterUtil.goActivity("/app/problem/feedback/activity", bundle);
            }
        });
        initFailedView();
    }

    // 二级添加设备失败界面
    private void initFailedView() {
        // At most one branch applies. Types 1 and 9 hide the other-method option, and 7 changes
        // the message. Types 11 and 102 hide help and retry and relabel the other-method option as
        // retry, with 102 also hiding the submit icon. Other types keep the layout as it is.
        if (deviceTypeID == 1 || deviceTypeID == 9) {
            tvOtherMethod.setVisibility(View.GONE);
        } else if (deviceTypeID == 7) {
            tv_fail_des.setText(getString(R.string.add_fail_des2));
        } else if (deviceTypeID == 11) {
            tv_help.setVisibility(View.GONE);
            ivRetry.setVisibility(View.GONE);
            tv_fail_des.setText(getString(R.string.add_nvr_fail_des));
            tvOtherMethod.setText(getString(R.string.alert_retry));
        } else if (deviceTypeID == 102) {
            ivSubmit.setVisibility(View.GONE);
            tv_help.setVisibility(View.GONE);
            ivRetry.setVisibility(View.GONE);
            tv_fail_des.setText(getString(R.string.add_nvr_channel_fail_des));
            tvOtherMethod.setText(getString(R.string.alert_retry));
        }
        RelativeLayout layoutContent = (RelativeLayout) findViewById(R.id.layout_content);
        // The content starts 500 px above its place and drops in over one second, bouncing at the
        // end.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -500, 0);
        translateAnimation.setInterpolator(new BounceInterpolator());
        translateAnimation.setDuration(1000);
        layoutContent.startAnimation(translateAnimation);
    }

    public void initDialog() {
        // Confirming dismisses the dialog and broadcasts an exit-app action with msgId 1; this
        // screen does not finish itself here.
        DialogInterface.OnClickListener onClickListenerYes = (dialog, which) -> {
            dialog.dismiss();

            Intent intent = new Intent();
            intent.putExtra("msgId", 1);
            intent.setAction("com.fenrofen.test.exit_app");
            sendBroadcast(intent);

        };
        CustomDialog selectedDialog = showSelectDlg(SearchDeviceFailedActivity.this,
                getString(R.string.alert_tips), getString(R.string.add_connect_fail),
                getString(R.string.add_back_main_page), onClickListenerYes, false);
        // Type 8 shows the dialog only for distribution type 0, which is also the default when the
        // extra is missing; other types show it only for distribution type 2. Example: type 2 with
        // distribution 2 shows it, while type 8 with distribution 2 does not.
        if (deviceTypeID == 8) {
            if (distributionType == 0)
                selectedDialog.show();
        } else {
            if (distributionType == 2)
                selectedDialog.show();
        }
    }

    /**
     * A null label leaves out the OK button; if building throws, the exception is dropped and null
     * is returned.
     */
    public CustomDialog showSelectDlg(Context context, String title, String message,
                                      String strOKBtn, DialogInterface.OnClickListener onClickListenerYes, boolean cancelable) {
        CustomDialog dlgYesNo = null;
        try {
            CustomDialog.Builder builder = new CustomDialog.Builder(context);
            builder.setTitle(title).setMessage(message);
            if (strOKBtn != null) {
                builder.setPositiveButton(strOKBtn, onClickListenerYes);
            }
            dlgYesNo = builder.create();
            dlgYesNo.setCancelable(cancelable);
            dlgYesNo.setCanceledOnTouchOutside(cancelable);

        } catch (Exception e) {
        }
        return dlgYesNo;
    }

    @OnClick({R2.id.layout_retry, R2.id.tv_other_method, R2.id.tv_help, R2.id.tv_left_set})
    public void onViewClicked(View view) {
        // The intent and bundle are used only by the retry and other-method branches.
        Intent intent = new Intent();
        Bundle mBundle = new Bundle();
        int id = view.getId();
        if (id == R.id.tv_left_set) {
            ARouterUtil.goActivity("/app/main/activity");
        } else if (id == R.id.layout_retry) {
            // Retry hands RESULT_OK with back_home set to 3 to the caller and closes this screen.
            mBundle.putInt("back_home", 3);
            intent.putExtras(mBundle);
            setResult(RESULT_OK, intent);
            finish();
        } else if (id == R.id.tv_help) {
            startActivity(new Intent(this, ScanQRFailedActivity.class));
        } else if (id == R.id.tv_other_method) {
            // Types 7, 11 and 102 open their own screens, and only 7 passes on the launch extras.
            // Every other type reopens distribution setup for a result with code 36, distribution
            // type 1 and show_other set.
            if (deviceTypeID == 7) {
                start2Activity(ChimeScanCodeActivity.class, bundle);
            } else if (deviceTypeID == 11) {
                start2Activity(ConnectDeviceActivity.class);
            } else if (deviceTypeID == 102) {
                start2Activity(PowerOnActivity.class);
            } else {
                mBundle.putInt("deviceTypeID", deviceTypeID);
                mBundle.putInt("DistributionType", 1);
                mBundle.putBoolean("show_other", true);
                start2ActivityForResult(DistributionActivity.class, mBundle, 36);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any RESULT_OK closes this screen and passes its data
        // up, for example from distribution setup started with code 36.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both press and release of back are consumed, so back never closes this screen.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
