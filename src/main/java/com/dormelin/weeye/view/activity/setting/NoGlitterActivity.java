/*
 * Shows the anti-flicker modes a camera supports and switches between them. initData reads a bit
 * mask from the current camera info to reveal rows and dividers, then marks the mode stored in the
 * cached device params. A row tap goes through select, which moves the checkmark at once and sends
 * the new mode through the SDK. The callback posts to the handler, which on failure puts the
 * checkmark back on the cached mode. The field index is the shared state (0 off, 1 50 Hz, 2 60 Hz,
 * 3 auto), and getImageView and cancelSelect both read it.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.dormelin.weeye.R;

/**
 * 去闪烁
 */
public class NoGlitterActivity extends BaseActivity {

    /**
     * Currently marked mode, -1 until initData reads the cached value. cancelSelect and
     * getImageView read this field rather than an argument, so it must hold the right value before
     * either is called.
     */
    private int index = -1;
    /**
     * Support flags from the flk mask; the close, 50 Hz and 60 Hz flags decide whether the divider
     * between that row and the next visible one is shown.
     */
    private boolean isSupportClose = false;
    private boolean isSupport50 = false;
    private boolean isSupport60 = false;
    private boolean isSupportAuto = false;
    private CameraInfo cameraInfo;
    private RelativeLayout mRlClose;
    private ImageView mIvSelectClose;
    private View mVClose;
    private RelativeLayout mRl50Hz;
    private ImageView mIvSelect50Hz;
    private View mV50Hz;
    private RelativeLayout mRl60Hz;
    private ImageView mIvSelect60Hz;
    private View mV60Hz;
    private RelativeLayout mRlAuto;
    private ImageView mIvSelectAuto;
    private final int MSG_SUCCESS = 10001;
    private final int MSG_Fail = 10002;
    /**
     * Brings SDK callback results onto the thread that created the activity before views are
     * touched, and ignores messages once the view is closed. On failure it hides the optimistic
     * checkmark, resets index to the cached antiflicker value and shows that checkmark, so the
     * screen again matches the device.
     */
    private final Handler handler = new Handler(msg -> {
        if (isViewClose()) {
            return false;
        }
        switch (msg.what) {
            case MSG_SUCCESS:
                showToast(getString(R.string.toast_set_success));
                dismissLoading();
                break;
            case MSG_Fail:
                dismissLoading();
                showToast(getString(R.string.toast_setting_fail));
                cancelSelect();
                // The assignment inside the argument runs first, so getImageView, which reads the
                // field, sees the restored value.
                getImageView(index = getCacheDeviceParams().getAntiflicker()).setVisibility(View.VISIBLE);
                break;
        }
        return false;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_glitterctivity);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.com_device_shine_setting));
        mRlClose = findViewById(R.id.rl_close);
        mIvSelectClose = findViewById(R.id.iv_select_close);
        mVClose = findViewById(R.id.v_close);
        mRl50Hz = findViewById(R.id.rl_50Hz);
        mIvSelect50Hz = findViewById(R.id.iv_select_50Hz);
        mV50Hz = findViewById(R.id.v_50Hz);
        mRl60Hz = findViewById(R.id.rl_60Hz);
        mIvSelect60Hz = findViewById(R.id.iv_select_60Hz);
        mV60Hz = findViewById(R.id.v_60Hz);
        mRlAuto = findViewById(R.id.rl_auto);
        mIvSelectAuto = findViewById(R.id.iv_select_auto);
        initData();
    }


    @Override
    public void initData() {
        super.initData();
        cameraInfo = FenrofenUser.getInstance().getCameraInfo();
        DeviceParams deviceParams = getCacheDeviceParams();
        // Bit mask of supported modes: 0x08 off, 0x01 50 Hz, 0x02 60 Hz, 0x04 auto. Each set bit
        // reveals its row, and a divider shows only when the following row is also shown. For flk
        // 0x0B (8+2+1) the off, 50 Hz and 60 Hz rows appear with dividers under off and 50 Hz, and
        // auto stays hidden. Zero or a negative value leaves every row as the layout set it.
        int supportResult = cameraInfo.getFlk();
        if (supportResult > 0) {
            if (8 == (supportResult & 0x08)) {
                isSupportClose = true;
                mRlClose.setVisibility(View.VISIBLE);
            }

            if (1 == (supportResult & 0x01)) {
                isSupport50 = true;
                mRl50Hz.setVisibility(View.VISIBLE);
                if (isSupportClose) {
                    mVClose.setVisibility(View.VISIBLE);
                }
            }

            if (2 == (supportResult & 0x02)) {
                isSupport60 = true;
                mRl60Hz.setVisibility(View.VISIBLE);
                if (isSupport50) {
                    mV50Hz.setVisibility(View.VISIBLE);
                }
            }

            if (4 == (supportResult & 0x04)) {
                isSupportAuto = true;
                mRlAuto.setVisibility(View.VISIBLE);
                if (isSupport60) {
                    mV60Hz.setVisibility(View.VISIBLE);
                }
            }

        }
        // Marks the cached mode; the field is set inside the argument so getImageView picks the
        // matching image.
        getImageView(index = deviceParams.getAntiflicker()).setVisibility(View.VISIBLE);
        mRlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtil.isDoubleClick()) {
                    return;
                }
                // Ignoring a tap on the already marked row avoids resending the same mode; rapid
                // repeat taps are dropped by the check above.
                if (index == 0) {
                    return;
                }
                select(0);
            }
        });

        mRl50Hz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtil.isDoubleClick()) {
                    return;
                }
                if (index == 1) {
                    return;
                }
                select(1);
            }
        });

        mRl60Hz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtil.isDoubleClick()) {
                    return;
                }
                if (index == 2) {
                    return;
                }
                select(2);
            }
        });

        mRlAuto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtil.isDoubleClick()) {
                    return;
                }
                if (index == 3) {
                    return;
                }
                select(3);
            }
        });
    }

    /**
     * Sends the mode held in the field index, not a parameter, so select must set the field first.
     * Callbacks post messages only while the view is open, and loading is dismissed by the
     * handler.
     */
    private void setAntiflicker() {
        showLoading();
        FenrofenUser.getInstance().setAntiflicker(index, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler != null && !isViewClose()) {
                    handler.sendEmptyMessage(MSG_SUCCESS);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (handler != null && !isViewClose()) {
                    //恢复原来的选择
                    handler.sendEmptyMessage(MSG_Fail);
                }
            }
        });
    }

    /**
     * Hides the old checkmark while index still holds the old mode, then stores the new mode,
     * shows its checkmark and sends the request. Swapping the first two steps would hide the new
     * checkmark instead of the old one.
     */
    private void select(int index) {
        cancelSelect();
        this.index = index;
        getImageView(index).setVisibility(View.VISIBLE);
        setAntiflicker();
    }

    /**
     * Chooses by the field this.index; the argument is not read. Any value other than 0, 1 or 2,
     * including -1, returns the auto checkmark.
     */
    private ImageView getImageView(int index) {
        if (this.index == 0) {
            return mIvSelectClose;
        } else if (this.index == 1) {
            return mIvSelect50Hz;
        } else if (this.index == 2) {
            return mIvSelect60Hz;
        } else {
            return mIvSelectAuto;
        }
    }

    /**
     * Hides the checkmark of the mode in the field index; -1 or any value above 3 hides nothing.
     */
    private void cancelSelect() {
        if (this.index == 0) {
            mIvSelectClose.setVisibility(View.GONE);
        } else if (this.index == 1) {
            mIvSelect50Hz.setVisibility(View.GONE);
        } else if (this.index == 2) {
            mIvSelect60Hz.setVisibility(View.GONE);
        } else if (this.index == 3) {
            mIvSelectAuto.setVisibility(View.GONE);
        }
    }


    /**
     * Reads the SDK's cached params, used both for the initial mark and to restore the mark after
     * a failed set.
     */
    public DeviceParams getCacheDeviceParams() {
        return FenrofenUser.getInstance().getCachedDeviceParams();
    }
}
