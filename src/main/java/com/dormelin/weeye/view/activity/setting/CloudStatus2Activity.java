/*
 * Shows a camera's cloud storage status card and lets the user start a free trial, enter an
 * activation code, buy a plan and turn cloud video upload on or off. onCreate reads the camera and
 * an optional device controller from the launch extras, initView then fetches the cloud service
 * info, and updateCloudStatus redraws the card from the integer cloudStatus together with that
 * info. A successful trial, activation or payment sets cloudStatus to 3 locally and then refetches
 * after a delay, so the card redraws from new server data. The upload switch reads and writes
 * device params through the shared FenrofenUser instance and passes each result to mHandler as a
 * message.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.base.util.ScreenUtils;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.base.view.widget.CustomInputDialog;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CloudServiceInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.callback.ICloudServiceCallback;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CloudStatus2Activity extends BaseActivity {

    @BindView(R.id.layout_cloud)
    View cloudView;
    @BindView(R.id.iv_try_day)
    ImageView ivTryDay;
    @BindView(R.id.iv_change)
    ImageView ivChange;
    @BindView(R.id.tv_activation_code)
    TextView tv_activation_code;
    @BindView(R.id.tv_or)
    TextView tv_or;
    @BindView(R.id.tv_activation)
    TextView tv_activation;
    @BindView(R.id.iv_cloud_status)
    ImageView iv_cloud_status;
    @BindView(R.id.tv_cloud_status)
    TextView tv_cloud_status;
    @BindView(R.id.tv_buy_cloud)
    TextView tv_buy_cloud;
    @BindView(R.id.tv_cloud_operation)
    TextView tv_cloud_operation;
    @BindView(R.id.ll_cloud_ex_tip)
    View ll_cloud_ex_tip;
    @BindView(R.id.status_img)
    ImageView status_img;
    @BindView(R.id.nickname_tv)
    TextView nickname_tv;
    @BindView(R.id.validity_tv)
    TextView validity_tv;
    @BindView(R.id.status_tv)
    TextView status_tv;
    @BindView(R.id.ll_cloud_upload)
    View ll_cloud_upload;
    @BindView(R.id.loading_upload_video)
    ImageView loading_upload_video;
    @BindView(R.id.sb_upload_cloud)
    SwitchButton sb_upload_cloud;

    private AnimationDrawable uploadAnimationDrawable;
    //用于判断上传状态
    private DeviceParams mDeviceParams;
    /**
     * Drives every branch of updateCloudStatus and getStateAndDate; the code handles 1 to 4. Only
     * 3 shows the due date, the enabled icon and the upload row. Any other value, such as 0 when
     * no camera was passed, leaves the card in its default unopened look.
     */
    private int cloudStatus;
    private int cloudSupport;
    /**
     * Stays null until the first getCloudServiceInfo success. The purchase button checks it, and
     * the due-date and trial formatting read it.
     */
    private CloudServiceInfo mCloudServiceInfo;
    private CameraInfo mCameraInfo;
    /**
     * Holds the dialog that is currently open so its button lambda can read the typed activation
     * code back from it.
     */
    private CustomInputDialog customInputDialog;
    /**
     * Created lazily in requestActive and posted on myHandler. onDestroy drops both, so a pending
     * refetch does not run after the activity is gone.
     */
    private DelayRunnable delayRunnable;
    private FenrofenDeviceController deviceController;

    private MyHandler myHandler;
    /**
     * Set when CloudPlanActivity asks to go home. finish reuses this intent as the result, so the
     * caller still receives the "home" flag together with the camera.
     */
    private Intent homeResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomUiManager.setCloudView(this);
        ButterKnife.bind(this);
        // toolbarLayout is not declared here, so it must come from BaseActivity. ButterKnife.bind
        // has to run first so that the bound views exist.
        CustomUiManager.initStatusBar(this,toolbarLayout);
        // initData must run before initView, because initView starts the network fetch that reads
        // mCameraInfo.
        initData();
        initView();
    }

    @Override
    public void initData() {
        Bundle mBundle = getIntent().getExtras();
        if (mBundle == null) {
            // With no extras, mCameraInfo stays null and cloudStatus stays 0.
            return;
        }
        mCameraInfo = (CameraInfo) mBundle.getSerializable("cameraInfo");
        deviceController = (FenrofenDeviceController) mBundle.getSerializable("deviceController");
        if (mCameraInfo != null){
            cloudStatus = mCameraInfo.getCloudStatus();
        }
    }

    @Override
    public void initView() {
        // The card and the upload row stay hidden until the cloud info arrives; updateCloudStatus
        // shows them again.
        cloudView.setVisibility(View.GONE);
        ll_cloud_upload.setVisibility(View.GONE);
        setTitle(getString(R.string.cloud_storage_service));
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(getString(R.string.cloud_pay_my_order));
        // Measures the "my orders" text with unbounded specs so its natural width is known before
        // layout. The title is then shifted right by that width minus 48 dp to balance the
        // toolbar; for example, a 200 px label with a dip2px(48) of 144 gives 56 px of left
        // padding.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        rightText.measure(w, h);
        int width = rightText.getMeasuredWidth();
        title.setPadding(width - DisplayUtil.dip2px(this,48), 0, 0, 0);
        if (CustomUiManager.getShowCloudStorageActivationCode(this)==1) {
            tv_activation_code.setVisibility(View.VISIBLE);
        } else {
            tv_activation_code.setVisibility(View.GONE);
        }
        if (CustomUiManager.getShowCloudStorageBuyBtn(this)==1) {
            tv_cloud_operation.setVisibility(View.VISIBLE);
        } else {
            tv_cloud_operation.setVisibility(View.GONE);
        }
        sb_upload_cloud.setOnCheckedChangeListener((compoundButton, checked) -> {
            // Reacts only while the switch is enabled, so that state set from code while it is
            // disabled does not send a request to the device.
            if (sb_upload_cloud.isEnabled()) {
                int enable = checked ? 1 : 0;
                setCloudUploadEnable(enable);
            }


        });
        getCloudServiceInfo();
    }

    /**
     * 获取云服务信息
     */
    private void getCloudServiceInfo() {
        // dismissLoading runs in both callbacks. Any showLoading called before a refetch, such as
        // after a trial, an activation or a payment, therefore stays on screen until this reply
        // arrives.
        FenrofenUser.getInstance().getCloudServiceInfo(mCameraInfo.getDeviceID(), new ICloudServiceCallback() {
            @Override
            public void onSuccess(CloudServiceInfo cloudServiceInfo) {
                Logger.i(TAG, "CloudStorage--获取云存储信息成功");
                // The reply can arrive after the user has left the screen, so nothing touches
                // views once the activity is finishing or destroyed.
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                dismissLoading();
                mCloudServiceInfo = cloudServiceInfo;
                setLeftIcon(mCloudServiceInfo.getStorageTime());
                updateCloudStatus();
            }

            @Override
            public void onError(int code, String error) {
                Logger.i(TAG, "CloudStorage--获取云存储信息失败：" + code + error);
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                dismissLoading();
                showToast(error);
            }
        });
    }

    /**
     * Picks a badge for a retention of 3, 7 or 30 days. Any other value sets a null drawable,
     * which leaves the image view visible but empty.
     */
    private void setLeftIcon(int storageTime) {
        ivTryDay.setVisibility(View.VISIBLE);
        Drawable drawable ;
        switch (storageTime){
            case 3:
                drawable = ContextCompat.getDrawable(CloudStatus2Activity.this, R.drawable.ic_cycle_3day);
                break;
            case 7:
                drawable = ContextCompat.getDrawable(CloudStatus2Activity.this, R.drawable.ic_cycle_7day);
                break;
            case 30:
                drawable = ContextCompat.getDrawable(CloudStatus2Activity.this, R.drawable.ic_cycle_30day);
                break;
            default: drawable = null;
        }
        ivTryDay.setImageDrawable(drawable);
    }

    /**
     * 查询返回的云服务
     */
    private void updateCloudStatus() {
        // Starts from the disabled icon and the "unopened" text, then each status branch below
        // overrides what it needs.
        cloudView.setVisibility(View.VISIBLE);
        iv_cloud_status.setImageResource(R.drawable.ic_cloud_disabled);
        tv_cloud_status.setText(getString(R.string.cloud_service_status_unopened));
        int screenWidth = ScreenUtils.getScreenWidth(this);
        int viewWidth = screenWidth - DisplayUtil.dip2px(this,40);
        // Keeps the card at a 670:376 aspect ratio across the screen width minus 40 dp of margins.
        // For example, a 1080 px screen with dip2px(40) returning 120 gives 960 px wide and
        // 960*376/670 = 538 px high after integer division.
        int viewHeight = viewWidth * 376 / 670;
        ViewGroup.LayoutParams params = cloudView.getLayoutParams();
        params.height = viewHeight;
        cloudView.setLayoutParams(params);
        // Status 1 is the only case where the operation button shows the trial text and always
        // becomes visible, whatever the buy-button setting is. A tap on it then runs
        // freeTrialCloudService.
        if (cloudStatus == 1) {
            tv_activation_code.setVisibility(View.GONE);
            tv_cloud_status.setText(R.string.device_cloud_nonactivated);
            tv_cloud_operation.setText(getTryTime());
            tv_cloud_operation.setVisibility(View.VISIBLE);
            ll_cloud_ex_tip.setVisibility(View.VISIBLE);
        } else if (cloudStatus == 2) { // 支持云服务
            tv_cloud_status.setText(R.string.device_cloud_nonactivated);
            tv_cloud_operation.setText(R.string.device_cloud_buy_now);
            ll_cloud_ex_tip.setVisibility(View.GONE);
            if (CustomUiManager.getShowCloudStorageBuyBtn(this)==1) {
                tv_cloud_operation.setVisibility(View.VISIBLE);
            } else {
                tv_cloud_operation.setVisibility(View.GONE);
            }

            if (CustomUiManager.getCustomUiType(this) == 2) {
                tv_cloud_operation.setTextColor(getResources().getColor(R.color.font_light));
            }
        } else if (cloudStatus == 3) {  //激活
            ll_cloud_ex_tip.setVisibility(View.GONE);
            iv_cloud_status.setImageResource(R.drawable.ic_cloud_enabled);
            // getDueDate is passed to Date as milliseconds since the epoch. The fixed pattern and
            // Locale.CHINA keep the digits the same in every device language.
            String date = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(new Date(mCloudServiceInfo.getDueDate()));
            tv_cloud_status.setText(date + getString(R.string.device_cloud_expire));
            tv_cloud_operation.setText(R.string.cloud_service_buy);
            if (CustomUiManager.getShowCloudStorageBuyBtn(this)==1) {
                tv_cloud_operation.setVisibility(View.VISIBLE);
            } else {
                tv_cloud_operation.setVisibility(View.GONE);
            }
        } else if (cloudStatus == 4) {
            ll_cloud_ex_tip.setVisibility(View.GONE);
            iv_cloud_status.setImageResource(R.drawable.ic_cloud_disabled);
            String date = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(new Date(mCloudServiceInfo.getDueDate()));
            if (CustomUiManager.getCustomUiType(this)!=2) {
                // The fixed highlight color for the expired date is skipped for custom UI type 2.
                tv_cloud_status.setTextColor(Color.parseColor("#ED5144"));
            }
            tv_cloud_status.setText(date + getString(R.string.device_cloud_expired));
            tv_cloud_operation.setText(R.string.cloud_service_buy);
            if (CustomUiManager.getShowCloudStorageBuyBtn(this)==1) {
                tv_cloud_operation.setVisibility(View.VISIBLE);
            } else {
                tv_cloud_operation.setVisibility(View.GONE);
            }
        }

        // The upload-to-cloud row exists only for status 3. It starts as a spinner, then
        // getUploadStatus asks the device for its current setting and mHandler swaps the spinner
        // for the switch.
        if (cloudStatus == 3){
            ll_cloud_upload.setVisibility(View.VISIBLE);
            loading_upload_video.setVisibility(View.VISIBLE);
            loading_upload_video.setClickable(false);
            sb_upload_cloud.setVisibility(View.GONE);
            // The cast assumes the image in loading_upload_video is an AnimationDrawable, as set
            // in the layout or by the retry tap.
            uploadAnimationDrawable = (AnimationDrawable) loading_upload_video.getDrawable();
            uploadAnimationDrawable.start();
            getUploadStatus();
            if (CustomUiManager.getCustomUiType(this) == 2) {
                cloudView.setBackground(getResources().getDrawable(R.drawable.bg_cloud_status));
                tv_cloud_operation.setTextColor(getResources().getColor(R.color.color_main));
                ivChange.setImageResource(R.drawable.bg_cloud_status_change);
            }
        }else {
            ll_cloud_upload.setVisibility(View.GONE);
            if (CustomUiManager.getCustomUiType(this) == 2) {
                cloudView.setBackground(getResources().getDrawable(R.drawable.bg_cloud_status_d));
                tv_cloud_operation.setTextColor(getResources().getColor(R.color.font_light));
                ivChange.setImageResource(R.drawable.bg_cloud_status_d_change);
            }
        }

        // Runs every time the card redraws and replaces the earlier listener. It opens the same
        // activation-code dialog as tv_activation_code, throttled by NoDoubleClickUtil.
        ivChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtil.isDoubleClick()){
                    customInputDialog = CommonUtils.showInputDlg(
                            CloudStatus2Activity.this, getString(R.string.alert_tips),
                            getString(R.string.device_cloud_activation_please),
                            getString(R.string.alert_siren_activate), (dialog, which) -> {
                                Logger.i("====>激活码", customInputDialog.getMessage());
                                // dismiss is called only for a non-empty code; an empty entry
                                // shows a toast and returns before requestActive.
                                if (TextUtils.isEmpty(customInputDialog.getMessage())) {
                                    CommonUtils.showToast(R.string.device_cloud_activation_empty);
                                    return;
                                }
                                dialog.dismiss();
                                requestActive(customInputDialog.getMessage());
                            }, getString(R.string.com_cancel), (dialog, which) -> dialog.dismiss(), true);
                }
            }
        });

        // Index 0 is the mapped status number and index 1 the due date, which is non-empty only
        // for status 3.
        String[] values = getStateAndDate();
        EventRecorder.recordActionGetCloudStorageState(values[0], values[1], mCameraInfo.getDeviceID());

    }

    /**
     * 免费试用剩余时间
     */
    private String getTryTime() {
        // Builds the trial label from the unit code and the count. For example, unit "M" with
        // tryTime 1 picks the singular month string, and tryTime 2 picks the plural one. Any unit
        // other than D, M or Y falls back to days, and the chosen span is then put into the
        // cloud_service_try format.
        String trySpan;
        String tryUnit = mCloudServiceInfo.getTryUnit();
        int tryTime = mCloudServiceInfo.getTryTime();
        switch (tryUnit) {
            case "D":
                trySpan = tryTime > 1 ? String.format(Locale.CHINA, getString(R.string.cloud_service_days), tryTime)
                        : String.format(Locale.CHINA, getString(R.string.cloud_service_day), tryTime);
                break;
            case "M":
                trySpan = tryTime > 1 ? String.format(Locale.CHINA, getString(R.string.cloud_service_months), tryTime)
                        : String.format(Locale.CHINA, getString(R.string.cloud_service_month), tryTime);
                break;
            case "Y":
                trySpan = tryTime > 1 ? String.format(Locale.CHINA, getString(R.string.cloud_service_years), tryTime)
                        : String.format(Locale.CHINA, getString(R.string.cloud_service_year), tryTime);
                break;
            default:
                trySpan = tryTime > 1 ? String.format(Locale.CHINA, getString(R.string.cloud_service_days), tryTime)
                        : String.format(Locale.CHINA, getString(R.string.cloud_service_day), tryTime);
                break;
        }
        return String.format(Locale.CHINA, "" + getString(R.string.cloud_service_try), trySpan);
    }

    @OnClick({R.id.tv_right_text, R.id.tv_activation_code, R.id.tv_cloud_operation,R.id.loading_upload_video})
    public void onViewClicked(View view) {
        // One intent and one bundle are made per tap; only the order and purchase paths fill them.
        Intent intent = new Intent();
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_right_text:
                mBundle.putSerializable("cameraInfo", mCameraInfo);
                intent.setClass(CloudStatus2Activity.this, CloudOrderActivity.class);
                intent.putExtras(mBundle);
                startActivity(intent);
                break;
            case R.id.tv_activation_code:
                customInputDialog = CommonUtils.showInputDlg(CloudStatus2Activity.this, getString(R.string.alert_tips),
                        getString(R.string.device_cloud_activation_please),
                        getString(R.string.alert_siren_activate), (dialog, which) -> {
                            Logger.i("====>激活码", customInputDialog.getMessage());
                            if (TextUtils.isEmpty(customInputDialog.getMessage())) {
                                CommonUtils.showToast(R.string.device_cloud_activation_empty);
                                return;
                            }
                            dialog.dismiss();
                            requestActive(customInputDialog.getMessage());
                        }, getString(R.string.com_cancel), (dialog, which) -> dialog.dismiss(), true);
                break;
            case R.id.tv_cloud_operation:
                // Without cloud info there are no prices to pass on. The toast is shown and the
                // button is disabled, so it stays off until the activity is opened again.
                if (mCloudServiceInfo == null) {
                    showToast(R.string.toast_network_error);
                    tv_cloud_operation.setEnabled(false);
                    return;
                }
                // Status 1 starts a trial directly; every other status goes through the purchase
                // confirmation.
                if (cloudStatus == 1) {
                    freeTrialCloudService();
                } else {
                    showConfirmDialog(mBundle);
                }
                break;
            case R.id.loading_upload_video:
                // The loader is clickable only after a failed status fetch. Tapping it turns the
                // refresh icon back into the spinning animation and retries, and clickable stays
                // off until the next failure.
                loading_upload_video.setClickable(false);
                loading_upload_video.setImageResource(R.drawable.dialog_anim);
                uploadAnimationDrawable = (AnimationDrawable) loading_upload_video.getDrawable();
                uploadAnimationDrawable.start();
                getUploadStatus();
                break;
            default:
                break;
        }
    }

    private void showConfirmDialog(Bundle mBundle) {
        // Puts the device name under the tip text in bold, larger text and the main color. The
        // color resource int is written into the font tag, and Html.fromHtml turns the whole
        // string into styled text.
        String weightText = mCameraInfo.getDeviceName();
        int textColor = getResources().getColor(R.color.color_main);
        String text = getString(R.string.device_setting_cloud_buy_tip) + "<br /><b><big><font color=" + textColor + ">" + weightText + "</font></big></b>";
        Spanned spanned = Html.fromHtml(text);
        CommonUtils.showDlg(CloudStatus2Activity.this, getString(R.string.tip_tips), spanned,
                getString(R.string.com_ok), (dialog, which) -> {
                    dialog.dismiss();
                    // Prices, currency and camera go to CloudPlanActivity under request code 40,
                    // which onActivityResult matches when the plan screen returns.
                    mBundle.putSerializable("storageEvent", mCloudServiceInfo.getEventCloudPriceInfo());
                    mBundle.putSerializable("storageContinue", mCloudServiceInfo.getContinueCloudPriceInfo());
                    mBundle.putString("currencySymbol", mCloudServiceInfo.getCurrencySymbol());
                    mBundle.putString("currencyCode", mCloudServiceInfo.getCurrencyCode());
                    mBundle.putSerializable("cameraInfo", mCameraInfo);
                    start2ActivityForResult(CloudPlanActivity.class, mBundle, 40);
                }, getString(R.string.com_cancel), (dialog, which) -> dialog.dismiss(), true);
    }

    /**
     * Maps cloudStatus 1 to 4 onto the reported numbers 0 to 3. Only status 3 adds a yyyy-MM-dd
     * due date; any other value reports "0" with an empty date.
     */
    private String[] getStateAndDate() {
        String cloudStatusStr = "";
        int status = 0;
        if (cloudStatus == 1) {
            cloudStatusStr = "";
            status = 0;
        } else if (cloudStatus == 2) {
            cloudStatusStr = "";
            status = 1;
        } else if (cloudStatus == 3) {
            cloudStatusStr = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(mCloudServiceInfo.getDueDate()));
            status = 2;
        } else if (cloudStatus == 4) {
            cloudStatusStr = "";
            status = 3;
        }
        return new String[]{String.valueOf(status), cloudStatusStr};
    }

    /**
     * 免费试用
     */
    private void freeTrialCloudService() {
        // Checks the network first, so the loading spinner is not shown for a request that can't
        // be sent.
        if (!NetUtil.isConnected(this)) {
            CommonUtils.showToast(getString(R.string.toast_network_error));
            return;
        }
        showLoading();
        FenrofenUser.getInstance().freeTrialCloudService(mCameraInfo.getDeviceID(), new IResultCallback() {
            @Override
            public void onSuccess() {
                Logger.i(TAG, "CloudStorage--免费试用成功");
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                // The card is set to active locally before the server is asked again. The
                // one-second delay gives the server time before the device list refresh and the
                // refetch, and the loading spinner started above stays up until that refetch
                // answers.
                cloudStatus = 3;//试用
                mCameraInfo.setCloudStatus(3);
                new Handler().postDelayed(() -> {
                    refreshDeviceList();
                    if (isDestroyed() || isFinishing()) {
                        return;
                    }
                    getCloudServiceInfo();
                }, 1000);

                // Runs after the local switch to status 3, so it reports status "2" with the due
                // date from the cloud info held before the refetch. The code 1001 marks success;
                // on error the server code is recorded instead.
                String[] values = getStateAndDate();
                EventRecorder.recordActionTryOutCloudStorage(values[0], values[1], mCameraInfo.getDeviceID(), 1001);
            }

            @Override
            public void onError(int code, String error) {
                Logger.i(TAG, "CloudStorage--免费试用失败：" + code + error);
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                dismissLoading();
                showToast(error);

                String[] values = getStateAndDate();
                EventRecorder.recordActionTryOutCloudStorage(values[0], values[1], mCameraInfo.getDeviceID(), code);
            }
        });
    }

    private void requestActive(String msg) {
        FenrofenUser.getInstance().requestActive(msg, mCameraInfo.getDeviceID(), new IResultCallback() {
            @Override
            public void onSuccess() {
                Logger.i(TAG, "--->requestActive--1");
                // The loading spinner is shown only after the server accepts the code, and it
                // stays until the delayed refetch in DelayRunnable gets an answer.
                showLoading();
                cloudStatus = 3;
                mCameraInfo.setCloudStatus(3);
                Logger.i(TAG, "--->requestActive--2");
                // The handler and the runnable are created once and reused. myHandler.postDelayed
                // then schedules a single refetch one second later, and onDestroy removes it if
                // the activity goes away first.
                if (myHandler == null) {
                    myHandler = new MyHandler(CloudStatus2Activity.this);
                }
                if (delayRunnable == null) {
                    delayRunnable = new DelayRunnable(CloudStatus2Activity.this);
                }
                myHandler.postDelayed(delayRunnable, 1000);
                Logger.i(TAG, "--->requestActive--3");
                EventRecorder.recordActionActiveCloudStorage(msg, mCameraInfo.getDeviceID(), 1001);
                Logger.i(TAG, "--->requestActive--4");
            }

            @Override
            public void onError(int code, String error) {
                // The server code is turned into a readable message here, rather than showing the
                // raw error string.
                showToast(CommonUtils.getRequestDesc(CloudStatus2Activity.this, code));
                EventRecorder.recordActionActiveCloudStorage(msg, mCameraInfo.getDeviceID(), code);
            }
        }, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with a non-empty extras bundle is handled; any other return
        // changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        Bundle bundle = data.getExtras();
        if (bundle == null) {
            return;
        }

        if (requestCode == 40) {
            // The "home" request finishes this screen and passes the same data upward. The
            // payStatus check below still runs in the same call.
            if (bundle.getInt("home") == 1) {
                setResult(RESULT_OK, data);
                homeResult = data;
                finish();
            }
            int payStatus = bundle.getInt("payStatus");
            // After payment the card is set to active and the spinner is shown, then the info is
            // refetched after 5000 ms. That delay is much longer than the trial and activation
            // delays of one second.
            if (payStatus == 1) { //支付成功
                cloudStatus = 3;//开通
                mCameraInfo.setCloudStatus(3);
                showLoading();
                new Handler().postDelayed(() -> {
                    // This plain Handler is not removed in onDestroy, so the lambda checks the
                    // activity state itself.
                    if (isDestroyed() || isFinishing()) {
                        return;
                    }
                    getCloudServiceInfo();
                }, 5000);
            }
        }

    }

    /**
     * Static, with only a weak reference to the activity, so queued work does not keep it alive.
     * It serves only to post and cancel delayRunnable.
     */
    private static class MyHandler extends Handler {

        WeakReference<CloudStatus2Activity> mWeakReference;

        MyHandler(CloudStatus2Activity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

    }

    /**
     * A non-static inner class, so the state checks and calls in run go to the enclosing activity.
     * The weak reference only decides whether the refetch happens.
     */
    private class DelayRunnable implements Runnable {
        WeakReference<CloudStatus2Activity> mWeakReference;

        DelayRunnable(CloudStatus2Activity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            Logger.i(TAG, "--->requestActive--5");
            CloudStatus2Activity activity = mWeakReference.get();
            // The device list refresh is posted on the bus even when the activity is already
            // closing. Only the loading spinner and the refetch are skipped in that case.
            refreshDeviceList();
            if (activity != null && !isDestroyed() && !isFinishing()) {
                showLoading();
                getCloudServiceInfo();
            }
        }
    }

    public void refreshDeviceList() {
        Logger.i(TAG, "--->refreshDeviceList--RxBus");
        // Posts a refresh event on the app-wide bus; any screen subscribed to
        // RxEvent.RefreshDevices reloads its device list.
        RxBus.getInstance().post(new RxEvent.RefreshDevices(true));
    }

    @Override
    public void finish() {
        // An active camera gets a cloud status refresh event keyed by its serial number when the
        // screen closes.
        if (mCameraInfo != null && mCameraInfo.getCloudStatus() == 3) {
            RxBus.getInstance().post(new RxEvent.RefreshCloudStatus(mCameraInfo.getSnNum()));
        }
        // The result is always RESULT_OK and carries the camera with any local status change. It
        // is built on homeResult when the plan screen asked to go home.
        Intent intent = homeResult != null ? homeResult : new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", mCameraInfo);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (delayRunnable != null) {
            delayRunnable = null;
        }
        if (myHandler != null) {
            // Passing null removes every callback and message, including a pending delayRunnable.
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }
    }

    private void getUploadStatus() {
        // Uses the controller passed in the extras when there is one, otherwise builds one for
        // this camera.
        if (deviceController == null) {
            deviceController = new FenrofenDeviceController(mCameraInfo);
        }
        // The controller is set on the shared FenrofenUser instance first, because getDeviceParams
        // takes no device argument.
        FenrofenUser.getInstance().setController(deviceController);

        FenrofenUser.getInstance().getDeviceParams(new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams deviceParams) {
                // Results are handed to mHandler as messages so the view changes run in its
                // handleMessage. Nothing is sent once the view reports closed.
                if (mHandler != null && !isViewClose()) {
                    mDeviceParams = deviceParams;
                    mHandler.sendEmptyMessage(MSG_GET_DEVICE_STATUS_SUCCESS);
                }
            }

            @Override
            public void onFailed(int errno, String error) {
                if (mHandler != null && !isViewClose()) {
                    mHandler.sendEmptyMessage(MSG_GET_DEVICE_STATUS_FAILED);
                }
            }
        });
    }

    /**
     * The four message codes are distinct and are read only by mHandler's switch.
     */
    private final int MSG_GET_DEVICE_STATUS_SUCCESS = 1002;
    private final int MSG_GET_DEVICE_STATUS_FAILED = 1003;
    private final int MESSAGE_SETTING_UPLOAD_CLOUD_SUCCESS = 1017;
    private final int MESSAGE_SETTING_UPLOAD_CLOUD_FAILED = 1018;
    /**
     * Bound to the looper of the thread that builds the activity. Returning false from the
     * callback lets the handler's own handleMessage also run.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (isFinishing()) {
                return false;
            }
            if (mHandler == null) {
                return false;
            }

            switch (message.what) {
                case MSG_GET_DEVICE_STATUS_SUCCESS: {
                    ll_cloud_upload.setVisibility(View.VISIBLE);
                    if (uploadAnimationDrawable != null) {
                        uploadAnimationDrawable.stop();
                    }
                    loading_upload_video.setVisibility(View.GONE);
                    sb_upload_cloud.setVisibility(View.VISIBLE);
                    // The switch shows on when the device reports cloudUploadEnable equal to 1,
                    // and off for any other value.
                    setSwitch(sb_upload_cloud, mDeviceParams.getCloudUploadEnable() == 1);
                    break;
                }
                case MSG_GET_DEVICE_STATUS_FAILED:  {
                    uploadAnimationDrawable.stop();
                    loading_upload_video.setImageResource(R.drawable.img_set_refresh);
                    // Making the loader clickable turns it into a retry button that onViewClicked
                    // handles.
                    loading_upload_video.setClickable(true);
                    CommonUtils.showToast(getString(R.string.toast_connect_fail));
                    break;
                }
                case MESSAGE_SETTING_UPLOAD_CLOUD_SUCCESS: {
                    dismissLoading();
                    showToast(R.string.toast_set_success);
                    // message.obj carries the requested state as a boxed Integer. Saving it makes
                    // it the last confirmed value that a later failure restores.
                    mDeviceParams.setCloudUploadEnable((Integer) message.obj);

                    break;
                }
                case MESSAGE_SETTING_UPLOAD_CLOUD_FAILED: {
                    dismissLoading();
                    showToast(R.string.toast_setting_fail);
                    // On failure the switch goes back to the last confirmed state kept in
                    // mDeviceParams.
                    setSwitch(sb_upload_cloud, mDeviceParams.getCloudUploadEnable() == 1);
                    break;
                }
            }
            return false;
        }
    });

    private void setCloudUploadEnable(int enable) {
        // The loading spinner is shown before the request. mHandler dismisses it when the success
        // or failure message arrives.
        showLoading();
        if (deviceController == null) {
            deviceController = new FenrofenDeviceController(mCameraInfo);
        }
        // The request is sent only when the shared FenrofenUser instance already has a camera.
        if (FenrofenUser.getInstance().getCameraInfo() != null) {
            FenrofenUser.getInstance().setCloudUploadEnable(enable, new ISetDeviceParamsCallback() {
                @Override
                public void onSuccess() {
                    if (mHandler != null && !isViewClose()) {
                        Message message = Message.obtain();
                        message.what = MESSAGE_SETTING_UPLOAD_CLOUD_SUCCESS;
                        message.obj = enable;
                        mHandler.sendMessage(message);
                    }
                }

                @Override
                public void onFailed(int errno, String error) {
                    if (mHandler != null && !isViewClose()) {
                        mHandler.sendEmptyMessage(MESSAGE_SETTING_UPLOAD_CLOUD_FAILED);
                    }
                }
            });
        }
    }
}
