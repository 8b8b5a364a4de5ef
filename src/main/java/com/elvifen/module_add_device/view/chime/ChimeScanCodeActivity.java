/*
 * Scans a device QR code, either live through a CaptureFragment or from an image picked in the
 * gallery, and starts the matching add-device screen from the decoded text. The camera view is
 * built only after camera permission is granted. For deviceTypeID 7 the text is reduced to a uuid
 * by dealUUiD and then either checked through a traffic-packet lookup or forwarded to
 * AddWiredActivity. Other types parse the text as JSON into ChimeQRData and open PowerOnActivity.
 * The intent's extras bundle is changed in place and passed on, and each failure restarts the
 * scanner after a one-second timer that onPause disposes.
 */
package com.elvifen.module_add_device.view.chime;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.view.AddWiredActivity;
import com.elvifen.module_add_device.view.NoFindCodeHelpActivity;
import com.elvifen.module_add_device.view.PowerOnActivity;
import com.google.gson.annotations.SerializedName;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.PermissionCallBack;
import com.fenrofen.base.entity.app_bean.TrafficPacketBean;
import com.fenrofen.base.util.ARouterUtil;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.FileUtil;
import com.fenrofen.base.util.GsonUtil;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.base.view.dialog.ButtomFullDialogView;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.utils.Logger;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.uuzuche.lib_zxing.camera.CameraManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ChimeScanCodeActivity extends BaseActivity {

    /**
     * Request code for the gallery picker, matched in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 16;

    /**
     * Prepended to the scanned sn in handleResult; for example, sn "A1" becomes "STRN_A1" under
     * the DEVICE_SNNUM key.
     */
    public static final String DEVICE_PREFIX = "STRN_";
    public static final String DEVICE_SNNUM = "DEVICE_SNNUM";

    private CaptureFragment captureFragment;
    private ImageView flashOpen;
    /**
     * Torch state: the flash button flips it, onPause resets it, and changeFlashLight clears it
     * when switching on fails.
     */
    private boolean isOpenFlash;
    private TextView desc_scan_code;

    /**
     * Seconds to wait before captureFragment.restart() after a rejected or failed scan.
     */
    private static final int ERROR_RETRY_TIME = 1;
    /**
     * Holds the most recently started restart timer so that onPause can dispose it.
     */
    private Disposable restartDisposable;
    /**
     * The launching intent's extras, changed in place by the scan handlers and forwarded to the
     * next screen.
     */
    private Bundle bundle;

    private int deviceTypeID;

    /**
     * Message codes sent to mHandler from the traffic-packet callback.
     */
    private final int GET_4G_TRAFFIC_PACKET_SUCCESS = 1001;
    private final int GET_4G_TRAFFIC_PACKET_FAIL = 1002;
    private TrafficPacketBean response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chime_scancode);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        initToolbar();
        bundle = getIntent().getExtras();
        // Defaults to 2 when the extra is absent; only the value 7 selects the uuid and URL
        // parsing path.
        deviceTypeID = bundle.getInt("deviceTypeID", 2);
        // Building the camera view waits for the permission result; a denial shows a toast and
        // finishes the activity.
        requestCameraPermission();
    }

    private void initToolbar() {
        setTitle(getString(R.string.add_scan_qrcode));
    }


    private void initCameraView() {
        captureFragment = new CaptureFragment();
        CodeUtils.setFragmentArgs(captureFragment, R.layout.fragment_chime_scancode);
        captureFragment.setAnalyzeCallback(new CodeUtils.AnalyzeCallback() {

            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                // deviceTypeID and DistributionType 3 are written into the shared bundle before
                // parsing, so they stay set even when the uuid is rejected.
                if (deviceTypeID == 7) {
                    bundle.putInt("deviceTypeID", 7);
                    bundle.putInt("DistributionType", 3);
                    try {
                        String uuid = dealUUiD(result);
                        if (TextUtils.isEmpty(uuid)) { //扫描的网址不正确
                            showToast(getString(R.string.com_enter_correct_code));
                            restartDisposable = Observable.timer(ERROR_RETRY_TIME,
                                    TimeUnit.SECONDS).subscribe(aLong -> captureFragment.restart());
                            return;
                        }
                        // 网络不佳, 查询流量包
                        if (bundle.getBoolean("isNetWorkBad", false)) {
                            // On the bad-network flag the uuid is stored and a traffic lookup
                            // runs; restarting and navigation are left to getTrafficPacket and
                            // mHandler.
                            bundle.putString("CameraInfoSn", uuid);
                            getTrafficPacket(uuid);

                        } else {
                            // Both the extracted uuid and the full scanned text are forwarded.
                            // This activity does not finish here.
                            bundle.putString("CameraInfoSn", uuid);
                            bundle.putString("Camera4GUuid", result);
                            go2AddWireless();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A failed JSON parse reaches handleResult as null and ends in showError.
                    handleResult(GsonUtil.fromJson(result, ChimeQRData.class));
                }
            }

            @Override
            public void onAnalyzeFailed() {
                showError();
            }
        });

        this.getSupportFragmentManager().beginTransaction().replace(R.id.layout_fl, this.captureFragment).commit();
        ChimeScanCodeActivity activity = this;
        // initCustomView receives the fragment's root view through this callback and wires the
        // flash, album and help controls on it.
        this.captureFragment.setViewInitCallBack(view -> activity.initCustomView(view));
    }

    //获取uuid
    private String dealUUiD(String r) {
        String uuid = "";
        if (r.startsWith("http")) {  //http 或者 https
            if (r.startsWith("https://")) {
                r = r.replaceFirst("https://", "");
            } else {
                r = r.replaceFirst("http://", "");
            }
            // Index 1 is the first path segment after the host. "h.com/" splits to a single
            // element because split drops trailing empty strings, so it yields "".
            final String[] split = r.split("/");
            if (split.length > 1) {
                final String segment = split[1];
                // The check is > 0, so a segment that begins with "?" is kept whole.
                if (segment.indexOf("?") > 0) {
                    uuid = segment.substring(0, segment.indexOf("?"));
                } else {
                    uuid = segment;
                }
            }
        } else {
            // For text without an http prefix, the part after the first "//" must be longer than
            // four characters. Its first four characters are dropped, so "WXYZ" gives "".
            final String[] split = r.split("//");
            if (split.length > 1) {
                String dealBef = split[1];
                if (dealBef.length() > 4) {
                    uuid = dealBef.substring(4);
                }
            }
        }

        return uuid;
    }

    private void getTrafficPacket(String mCameraUuid) {
        // Without a connection this returns after the toast, without showing loading or restarting
        // the scanner.
        if (!NetUtil.isConnected(this)) {
            showToast(getString(R.string.toast_network_error));
            return;
        }
        showLoading();
        FenrofenUser.getInstance().get4GDeviceFlow(mCameraUuid, null, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.i(TAG, "--->get4GDeviceFlow: TrafficDetailsActivity" + result);
                if (!TextUtils.isEmpty(result)) {
                    response = GsonUtil.fromJson(result, TrafficPacketBean.class);
                    // On an empty body or a failed parse, the loading indicator is dismissed and
                    // the scanner is restarted.
                    if (response != null) {
                        // A parsed response hands off to mHandler, which dismisses loading and
                        // navigates. The scanner is not restarted on this path.
                        mHandler.sendEmptyMessage(GET_4G_TRAFFIC_PACKET_SUCCESS);
                        return;
                    }
                }
                dismissLoading();
                restartDisposable = Observable.timer(ERROR_RETRY_TIME,
                        TimeUnit.SECONDS).subscribe(aLong -> captureFragment.restart());

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Logger.i(TAG, "--->get4GDeviceFlow: TrafficDetailsActivity error");
                dismissLoading();
                // Code 1202 shows the invalid-code toast, 1201 opens the go-home dialog through
                // mHandler, and any other code shows the server message. In every case the scanner
                // restarts after the timer.
                if (errorCode == 1202) {
                    showToast(getString(R.string.com_enter_correct_code));
                } else if (errorCode == 1201) {
                    mHandler.sendEmptyMessage(GET_4G_TRAFFIC_PACKET_FAIL);
                } else {
                    showToast(errorMsg);
                }

                restartDisposable = Observable.timer(ERROR_RETRY_TIME,
                        TimeUnit.SECONDS).subscribe(aLong -> captureFragment.restart());
            }
        });
    }

    /**
     * Created during construction on the main thread, so its messages run there. Returning false
     * lets the Handler's own handleMessage run too; for a plain Handler that does nothing.
     */
    Handler mHandler = new Handler(message -> {
        switch (message.what) {
            case GET_4G_TRAFFIC_PACKET_SUCCESS:
                dismissLoading();
                // The traffic screen receives the bundle with CameraInfoSn and request code 40,
                // and this activity then finishes.
                ARouterUtil.goActivityForResult("/app/traffic/activity", bundle, ChimeScanCodeActivity.this, 40);
                finish();
                break;
            case GET_4G_TRAFFIC_PACKET_FAIL:
                showGoHome();
                break;
            default:
                break;
        }
        return false;
    });

    private void go2AddWireless() {

        // The whole shared bundle is forwarded, including CameraInfoSn, Camera4GUuid and the type
        // extras set by the scan handler.
        Intent mIntent = new Intent(this, AddWiredActivity.class);
        mIntent.putExtras(bundle);
        startActivity(mIntent);


    }

    private void showGoHome() {
        View view = View.inflate(this, R.layout.dialog_go_home_tip, null);
        ButtomFullDialogView goHomePageDialogView = new ButtomFullDialogView(this, view, false);
        TextView tv_go_home = view.findViewById(R.id.tv_go_home);
        tv_go_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes to the main screen and closes the dialog.
                ARouterUtil.goActivity("/app/main/activity");
                goHomePageDialogView.dismiss();
            }
        });
        goHomePageDialogView.show();
    }

    private void initCustomView(View rootView) {
        flashOpen = (ImageView) rootView.findViewById(R.id.flash_open);
        desc_scan_code = (TextView) rootView.findViewById(R.id.desc_scan_code);
        // The flag flips before the camera call. If switching the torch on fails, changeFlashLight
        // clears the flag, so the icon then shows the torch as off.
        flashOpen.setOnClickListener(view -> {
            isOpenFlash = !isOpenFlash;
            changeFlashLight(isOpenFlash);
            if (isOpenFlash) {
                flashOpen.setImageResource(R.drawable.chime_scan_open_flash);
            } else {
                flashOpen.setImageResource(R.drawable.chime_scan_close_flash);
            }
        });

        // Underlines the help text, which opens NoFindCodeHelpActivity when tapped.
        desc_scan_code.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        desc_scan_code.getPaint().setAntiAlias(true);//抗锯齿

        ImageView albumOpenIv = (ImageView) rootView.findViewById(R.id.album_open);
        albumOpenIv.setOnClickListener(view -> {

            // 从相册选择二维码图片
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            // CATEGORY_OPENABLE and the image MIME type limit the picker to openable images; the
            // choice returns through onActivityResult with REQUEST_IMAGE.
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_IMAGE);

        });
        desc_scan_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The double-click guard keeps a fast double tap from opening the help screen
                // twice.
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    ChimeScanCodeActivity.this.start2Activity(NoFindCodeHelpActivity.class, bundle);
                }
            }
        });
        CameraManager.get().isFullScreen = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isOpenFlash can only become true after initCustomView has set flashOpen, so the icon
        // reference exists here. The torch is switched off so that the screen shows it off when
        // the user returns.
        if (isOpenFlash) {
            isOpenFlash = false;
            flashOpen.setImageResource(R.drawable.chime_scan_close_flash);
            changeFlashLight(false);
        }
        // Cancels a pending restart so it does not fire while the activity is paused. The timer is
        // not started again on resume.
        if (restartDisposable != null) {
            restartDisposable.dispose();
        }
    }

    private void requestCameraPermission() {
        requestPermission(new PermissionCallBack() {
            @Override
            public void permissionGranted() {
                initCameraView();
            }

            @Override
            public void permissionDenied() {
                showToast(R.string.toast_need_permission);
                finish();
            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * 处理二维码扫描结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; a null data Intent, as when the picker returns nothing,
        // simply returns.
        if (requestCode == REQUEST_IMAGE) {
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            if (uri != null) {
                // The picked URI is turned into a file path and decoded. The same branching as the
                // live scan follows, and its restart timers restart the live fragment.
                CodeUtils.analyzeBitmap(FileUtil.getFilePathByUri(this, uri), new CodeUtils.AnalyzeCallback() {
                    @Override
                    public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                        if (deviceTypeID == 7) {
                            bundle.putInt("deviceTypeID", 7);
                            bundle.putInt("DistributionType", 3);
                            try {
                                String uuid = dealUUiD(result);
                                if (TextUtils.isEmpty(uuid)) { //扫描的网址不正确
                                    showToast(getString(R.string.com_enter_correct_code));
                                    restartDisposable = Observable.timer(ERROR_RETRY_TIME,
                                            TimeUnit.SECONDS).subscribe(aLong -> captureFragment.restart());
                                    return;
                                }
                                // 网络不佳, 查询流量包
                                if (bundle.getBoolean("isNetWorkBad", false)) {
                                    bundle.putString("CameraInfoSn", uuid);
                                    getTrafficPacket(uuid);

                                } else {
                                    bundle.putString("CameraInfoSn", uuid);
                                    bundle.putString("Camera4GUuid", result);
                                    go2AddWireless();

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            handleResult(GsonUtil.fromJson(result, ChimeQRData.class));
                        }
                    }

                    @Override
                    public void onAnalyzeFailed() {
                        showError();
                    }
                });
            }
        }
    }

    private void handleResult(ChimeQRData qrData) {
        // A null object, a missing "s" key or an empty sn all count as a failed scan.
        if (qrData == null || qrData.sn == null || qrData.sn.isEmpty()) {
            showError();
            return;
        }
        // A fresh bundle is used, so none of the incoming extras reach PowerOnActivity; only type
        // 9, DistributionType 4 and the prefixed sn are passed.
        Bundle extras = new Bundle();
        extras.putInt("deviceTypeID", 9);
        extras.putInt("DistributionType", 4);
        String snNum = DEVICE_PREFIX + qrData.sn;
        extras.putString(DEVICE_SNNUM, snNum);

        Intent intent = new Intent(this, PowerOnActivity.class);
        intent.putExtras(extras);
        this.startActivity(intent);
    }

    private void showError() {
        // Shows the generic failure toast and schedules a scanner restart one second later.
        this.showToast(this.getString(R.string.toast_fail));
        restartDisposable = Observable.timer(ERROR_RETRY_TIME,
                TimeUnit.SECONDS).subscribe(aLong -> captureFragment.restart());
    }

    /**
     * 开关闪光灯
     *
     * @param newOpenState
     */
    public void changeFlashLight(boolean newOpenState) {
        try {
            // Any failure, such as the camera not being open yet, is caught and logged. A failed
            // switch-on clears isOpenFlash.
            Camera camera = CameraManager.get().getCamera();
            Camera.Parameters parameters = camera.getParameters();
            if (newOpenState) {
                // "torch" and "off" are the Camera.Parameters flash mode strings. Preview is
                // started again after the torch parameters are applied.
                parameters.setFlashMode("torch");
                camera.setParameters(parameters);
                camera.startPreview();
            } else {
                parameters.setFlashMode("off");
                camera.setParameters(parameters);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (newOpenState) {
                isOpenFlash = false;
            }
        }

    }

    /**
     * Gson maps the JSON keys "s" and "t" onto these fields; for example, {"s":"A1","t":"x"} gives
     * sn "A1". Only sn is read in this activity.
     */
    class ChimeQRData {

        @SerializedName("s")
        public String sn;
        @SerializedName("t")
        public String tp;

    }

}
