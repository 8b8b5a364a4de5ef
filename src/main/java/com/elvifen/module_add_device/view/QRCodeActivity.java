/*
 * Shows a QR code the camera scans to join the network, keeping the screen on at full brightness
 * while it is visible. The presenter fetches a token and calls back showQRCode with the bitmap and
 * showGetQRCodeToken to hide or show the refresh button. On pause the activity restores the
 * presenter's recorded brightness, and on save it hands its state to the presenter. A bus
 * subscription records the serial number from a successful distribution event, which the next step
 * passes to SmartWiFiActivity. OK results from that screen or from ScanQRFailedActivity are
 * forwarded up and close this one.
 */
package com.elvifen.module_add_device.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.contract.QRCodeContract;
import com.elvifen.module_add_device.di.components.DaggerQRCodeComponent;
import com.elvifen.module_add_device.di.modules.QRCodeModule;
import com.elvifen.module_add_device.presenter.QRCodePresenter;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.Constant;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.statistic.StatInterface;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

public class QRCodeActivity extends BaseActivity implements QRCodeContract.View {

    @Inject
    QRCodePresenter presenter;

    @BindView(R.id.rl_code)
    RelativeLayout rl_code;
    @BindView(R.id.qr_code_image)
    public ImageView qrCodeImage;
    @BindView(R.id.btn_refresh)
    public ImageView btnRefresh;
    @BindView(R.id.tv_next)
    public TextView tvNext;

    @BindView(R.id.tv_secret)
    public TextView tv_secret;

    /**
     * Holds the bus subscription made in registerDistributionEvent.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private ArrayList<CameraInfo> myDeviceList = new ArrayList<>();
    /**
     * Serial number from the last successful distribution event. It is null until one arrives, and
     * the next step then sends the bundle without it.
     */
    private String toAddSnNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //保持亮屏
        setContentView(R.layout.activity_qrcode);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        DaggerQRCodeComponent.builder().qRCodeModule(new QRCodeModule(this)).build().inject(this);
        initData(savedInstanceState);
        initView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Extras from a fresh launch, or the presenter's own saved state after a restore (see
        // onSaveInstanceState).
        presenter.initData(this, savedInstanceState == null ? bundle : savedInstanceState);
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Stops the system's forced dark mode from recoloring the code area and its children.
            rl_code.setForceDarkAllowed(false);
        }
        setTitle(getString(R.string.add_scan_qrcode));
        // Chinese locales get a different next-step label; other locales keep the layout's text.
        if ("zh".equals(getResources().getConfiguration().locale.getLanguage())) {
            tvNext.setText(R.string.add_hear_hint);
        }
        MMKVUtil.setData(MMKVUtil.ENTER_CODE_REFRESH,true);
        if (Constant.isOpenSecret) {
            tv_secret.setVisibility(View.VISIBLE);
            tv_secret.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.setSecret(true);
                    presenter.getQRCodeToken();
                }
            });
        }

        // The post runs after layout, when the width is known, and sets the height to that width
        // so the code is square: a 600-pixel-wide view becomes 600 by 600.
        if (Constant.densityDpi > 0) {
            qrCodeImage.post(() -> {
                int qrWidth = qrCodeImage.getWidth();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) qrCodeImage.getLayoutParams();
                layoutParams.width = qrWidth;
                layoutParams.height = qrWidth;
                qrCodeImage.setLayoutParams(layoutParams);
            });
        }
        presenter.getQRCodeToken();
        registerDistributionEvent();
    }

    private void registerDistributionEvent() {
        // Work subscribes on the io scheduler but observes on the main thread, so toAddSnNum is
        // written on the same thread that reads it in onViewClicked. Failed events leave it
        // unchanged, and each success overwrites it.
        compositeDisposable.add(RxBus.getInstance().toObservable(RxEvent.Distribution.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.isSuccess) {
                        Logger.i("tag", "--->addDevice---this: 1");
                        toAddSnNum = result.distributionInfo.getData().getSnNum();
                    }
                }));
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventRecorder.recordEnterQRShowToAddDevice();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 255 maps to a window brightness of 1.0, the maximum, so the code is easy to scan.
        setBrightness(this, 255);
    }

    @Override
    protected void onPause() {
        super.onPause();
        setBrightness(this, presenter.getMyBrightness()); //还原原来的亮度
    }

    /**
     * 设置屏幕亮度
     */
    public void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Values are scaled from 0–255 to 0.0–1.0, so 128 gives about 0.50. Zero or below gives
        // -1, which lets the window follow the system brightness again.
        lp.screenBrightness = brightness <= 0 ? -1.0f : (float) brightness / 255f;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
        presenter.onActivityDestory();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 35 comes from the next step and 55 from the help screen; other request codes are
        // ignored.
        switch (requestCode) {
            case 35:
            case 55:
                dealSearchCameraData(resultCode, data);
                break;
        }
    }

    private void dealSearchCameraData(int resultCode, Intent data) {
        // Only an OK result with data is passed on; a cancel leaves the user on the QR code.
        if (resultCode == Activity.RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter writes its state here so initData can restore from it instead of the
        // original extras.
        presenter.onSaveInstanceState(outState);
    }

    @OnClick({R.id.tv_help, R.id.iv_back, R.id.btn_refresh, R.id.tv_next})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_help) {
            StatInterface.getInstance().addData(null,"020602");
            // The help screen gets the presenter's bundle and reports back under request 55.
            start2ActivityForResult(ScanQRFailedActivity.class, presenter.getBundle(), 55);
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_refresh) {
            // The loading indicator is dismissed in showGetQRCodeToken when the presenter answers.
            showLoading();
            presenter.getQRCodeToken();
        } else if (id == R.id.tv_next) {
            // The serial number is added to the presenter's bundle only when one has arrived.
            if (!TextUtils.isEmpty(toAddSnNum)) {
                Bundle bundle = presenter.getBundle();
                bundle.putString("addSnNum", toAddSnNum);
                start2ActivityForResult(SmartWiFiActivity.class, bundle, 35);
            } else {
                start2ActivityForResult(SmartWiFiActivity.class, presenter.getBundle(), 35);
            }
        }
    }

    @Override
    public void showGetQRCodeToken(boolean isRefresh) {
        dismissLoading();
        // True hides the refresh button; false shows it so the user can ask for a new token.
        if (isRefresh)
            btnRefresh.setVisibility(View.GONE);
        else
            btnRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void showQRCode(Bitmap bitmap) {
        qrCodeImage.setImageBitmap(bitmap);
        // The next step becomes usable only once a code is on screen.
        tvNext.setEnabled(true);
    }
}
