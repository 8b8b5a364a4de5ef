/*
 * Builds the image-settings screen for the current camera, showing or hiding its rows from the
 * cached CameraInfo capability fields and filling their values from the cached DeviceParams.
 * Turning the rotate switch sends a mirror request through FenrofenUser; the SDK callback posts a
 * success or failure message to a Handler, which drops the loading state, shows a toast and
 * re-reads the cached parameters. Both day/night rows open DayNightActivity for a result, and a
 * RESULT_OK return refreshes the displayed values the same way.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.dormelin.weeye.R;

public class ImageSettingActivity extends BaseActivity {

    private SwitchButton mSwitchRotate;

    private RelativeLayout mLayoutDayColor;
    private TextView mTvDayColor;
    private ImageView mArrowDayColor;
    private RelativeLayout mLayoutDayNight;
    private TextView mDayNightValue;
    private ImageView mArrowDayNight;
    private View imageModeV;

    private RelativeLayout mLayoutRotate;

    private RelativeLayout mLayoutNoGitter;

    /**
     * Distinct what-codes let the one handler tell the two outcomes of a mirror request apart.
     */
    private final int MSG_SWITCH_ROTATE_SUCCESS = 2003;
    private final int MSG_SWITCH_ROTATE_FAILED = 2004;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_setting);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        // CameraInfo is read once, here, and only decides which rows exist; the row values come
        // later from the cached DeviceParams in initStatus.
        CameraInfo cameraInfo = FenrofenUser.getInstance().getCameraInfo();
        setTitle(getResources().getString(R.string.device_setting_image));
        mLayoutNoGitter = findViewById(R.id.layout_no_gitter);
        mLayoutRotate = findViewById(R.id.layout_rotate);
        mSwitchRotate = findViewById(R.id.switch_rotate);

        mLayoutDayColor = findViewById(R.id.layout_day_color);
        mTvDayColor = findViewById(R.id.tv_day_color);
        mArrowDayColor = findViewById(R.id.arrow_day_color);
        mLayoutDayNight = findViewById(R.id.layout_day_night);
        mDayNightValue = findViewById(R.id.day_night_value);
        mArrowDayNight = findViewById(R.id.arrow_day_night);
        imageModeV = findViewById(R.id.v_mode);
        // The row appears only when getFlk() is positive; the double-click guard stops one tap
        // from opening NoGlitterActivity twice.
        if (cameraInfo.getFlk() > 0) {
            mLayoutNoGitter.setVisibility(View.VISIBLE);
            mLayoutNoGitter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NoDoubleClickUtil.isDoubleClick()) {
                        startActivity(new Intent(ImageSettingActivity.this, NoGlitterActivity.class));
                    }
                }
            });
        } else {
            mLayoutNoGitter.setVisibility(View.GONE);
        }

        // With getVer() of 6 or more only getFlp() decides, and a positive value leaves the row at
        // its layout visibility; older versions hide it by device type 4 or 6, or by the tp check
        // below.
        if (cameraInfo.getVer() >= 6) {
            if (cameraInfo.getFlp() <= 0) {
                mLayoutRotate.setVisibility(View.GONE);
            }
        } else {
            if (cameraInfo.getDevTypeID() == 4 || cameraInfo.getDevTypeID() == 6) {
                mLayoutRotate.setVisibility(View.GONE);
            }
            String tp = cameraInfo.getTp();
            // The four characters ending two before the end are compared, e.g. tp "ab0402cd" gives
            // substring(2, 6) = "0402" and hides the row; strings shorter than six are skipped, so
            // substring cannot go out of range.
            if (tp != null && tp.length() >= 6 && "0402".equals(tp.substring(tp.length() - 6, tp.length() - 2))) {
                mLayoutRotate.setVisibility(View.GONE);
            }
        }

        // A value of 1 shows only the day/night row, 2 only the full-colour row, and both use the
        // imageModeV view; a value above 2 matches no branch, so all three keep their layout
        // visibility.
        if (cameraInfo.getDnm() <= 0) {
            mLayoutDayNight.setVisibility(View.GONE);
            mLayoutDayColor.setVisibility(View.GONE);
            imageModeV.setVisibility(View.GONE);

        } else if (cameraInfo.getDnm() == 1) {
            mLayoutDayNight.setVisibility(View.VISIBLE);
            mLayoutDayColor.setVisibility(View.GONE);
            imageModeV.setVisibility(View.VISIBLE);

        } else if (cameraInfo.getDnm() == 2) {
            mLayoutDayNight.setVisibility(View.GONE);
            mLayoutDayColor.setVisibility(View.VISIBLE);
            imageModeV.setVisibility(View.VISIBLE);
        }
        initStatus();

        // The request is sent only while the button is enabled, so a checked change made while it
        // is disabled triggers nothing.
        mSwitchRotate.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isEnabled()) {
                showLoading();
                switchRotate(isChecked ? 1 : 0);
            }
        });

        mLayoutDayNight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Both rows launch the same activity with request code 54; the full-colour row
                // differs only by the "status" extra of 1.
                start2ActivityForResult(DayNightActivity.class, bundle, 54);
            }
        });

        mLayoutDayColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("status", 1);
                start2ActivityForResult(DayNightActivity.class, bundle, 54);
            }
        });
    }

    /**
     * mirror is 1 for on and 0 for off; the result comes back only through the handler, and
     * nothing is posted once the view is closed.
     */
    public void switchRotate(int mirror) {
        FenrofenUser.getInstance().setMirror(mirror, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler != null && !isViewClose()) {
                    handler.sendEmptyMessage(MSG_SWITCH_ROTATE_SUCCESS);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (handler != null && !isViewClose()) {
                    handler.sendEmptyMessage(MSG_SWITCH_ROTATE_FAILED);
                }
            }
        });
    }

    /**
     * Created with the activity, so results from the SDK callback are handled on the main thread;
     * the switch tells success from failure by what-code, and any message arriving after the view
     * closes is dropped.
     */
    private Handler handler = new Handler(msg -> {
        if (isViewClose()) {
            return false;
        }
        switch (msg.what) {
            case MSG_SWITCH_ROTATE_SUCCESS:
                showSwitchRotateSet(true);
                break;
            case MSG_SWITCH_ROTATE_FAILED:
                showSwitchRotateSet(false);
                break;
        }
        return false;
    });

    /**
     * Both outcomes end in initStatus, so the switch is reset to the cached mirror flag; after a
     * failure it goes back to the cached state unless the cache has changed.
     */
    public void showSwitchRotateSet(boolean isSuccess) {
        dismissLoading();
        if (isSuccess) {
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
        initStatus();
    }

    /**
     * Does nothing if no DeviceParams are cached yet. A mode is shown only when it is 0 to 2,
     * because each string array is indexed by it. A negative mode is not shown.
     */
    private void initStatus() {
        DeviceParams deviceParams = getCacheDeviceParams();
        if (deviceParams == null) return;

        // The switch is on only for a mirror flag of exactly 1; any other value shows it off.
        setSwitch(mSwitchRotate, deviceParams.getMirrorEnable() == 1);
        String[] day_night_mode = getResources().getStringArray(R.array.day_night_mode);
        String[] full_color_mode = getResources().getStringArray(R.array.full_color_mode);

        final int fullMode = deviceParams.getFullColorMode();
        if (fullMode >= 0 && fullMode <= 2) {
            mTvDayColor.setText(full_color_mode[fullMode]);
        }

        final int dayMode = deviceParams.getDayNightMode();
        if (dayMode >= 0 && dayMode <= 2) {
            mDayNightValue.setText(day_night_mode[dayMode]);
        }
    }

    public DeviceParams getCacheDeviceParams() {
        return FenrofenUser.getInstance().getCachedDeviceParams();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code refreshes, since both rows use the same code and the same target
        // activity.
        if (resultCode == RESULT_OK) {
            initStatus();
        }
    }
}
