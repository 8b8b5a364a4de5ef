/*
 * Screen for the left and right double-PIR states of a device. The user can toggle each side,
 * choose a sensitivity from a list and, depending on the camera model, set the light duration or
 * the linked light and siren switches. The injected presenter holds the camera info and cached
 * device params, and every UI refresh re-reads that cache. Each user action shows loading and
 * calls a presenter setter. The presenter answers through a show* callback, which dismisses
 * loading, refreshes from the cache on success and shows a toast with the outcome.
 */
package com.dormelin.weeye.view.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.setting.DaggerPirDoubleComponent;
import com.dormelin.weeye.di.modules.setting.PirDoubleModule;
import com.dormelin.weeye.presenter.setting.PirDoubleContract;
import com.dormelin.weeye.presenter.setting.PirDoublePresenter;
import com.dormelin.weeye.view.adapter.ItemSelectAdapter;

import javax.inject.Inject;

public class PirDoubleActivity extends BaseActivity implements PirDoubleContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_pir_left)
    ImageView imgPirLeft;
    @BindView(R.id.img_pir_right)
    ImageView imgPirRight;
    @BindView(R.id.tv_light_duration)
    TextView tv_light_duration;
    @BindView(R.id.switch_link_light)
    SwitchButton switchLinkLight;
    @BindView(R.id.switch_link_siren)
    SwitchButton switchLinkSiren;
    @BindView(R.id.img_flight_icon)
    ImageView imgFlightIcon;
    @BindView(R.id.layout_light_duration)
    View layoutLightDuration;
    @BindView(R.id.layout_double_pir)
    View layoutDoublePir;
    @BindView(R.id.layout_flight_4t)
    View layoutFlight4t;
    @BindView(R.id.layout_flight_3t)
    View layoutFlight3t;

    @Inject
    PirDoublePresenter presenter;

    private ItemSelectAdapter itemSelectAdapter;
    /**
     * This starts at 2, but initView overwrites it from the camera info. Only 3 and 2 change the
     * layout; any other value leaves the views as the layout declares them and attaches no switch
     * listeners.
     */
    private int flightCameraModel = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pir_double);
        // Views must be bound before anything touches the annotated fields, and injection must
        // come before initData, which calls the presenter.
        ButterKnife.bind(this);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        DaggerPirDoubleComponent.builder()
                .pirDoubleModule(new PirDoubleModule(this))
                .build().inject(this);
        // initData runs first, so the presenter already holds the camera info and cached params
        // that initView reads.
        initData();
        initView();
    }

    @Override
    public void initData() {
        super.initData();
        presenter.initData(this, getIntent().getExtras());
    }

    @Override
    public void initView() {
        super.initView();

        flightCameraModel = FenrofenDeviceUtil.getFlightCameraModel(presenter.getCameraInfo());
        // Model 3 shows the 3t block with the linked light and siren switches and hides the
        // light-duration row. Model 2 shows the 4t block and the duration row.
        if (flightCameraModel == 3) {
            setTitle(getString(R.string.device_setting_motion_detection));
            imgFlightIcon.setImageResource(R.drawable.image_pir_flight_3t);
            layoutLightDuration.setVisibility(View.GONE);
            layoutFlight4t.setVisibility(View.GONE);
            layoutFlight3t.setVisibility(View.VISIBLE);
            // Only an enabled switch sends a request, so a checked change while it is disabled
            // just moves the switch. Each state is sent as 1 for on or 0 for off.
            switchLinkLight.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (buttonView.isEnabled()) {
                    showLoading();
                    presenter.setLinkLightOn(isChecked ? 1 : 0);
                }

            });
            switchLinkSiren.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (buttonView.isEnabled()) {
                    showLoading();
                    presenter.setLinkSiren(isChecked ? 1 : 0);
                }
            });
            init3TStatus();
        } else if (flightCameraModel == 2) {
            setTitle(getString(R.string.device_setting_light_motion));
            imgFlightIcon.setImageResource(R.drawable.image_pir_flight_4t);
            layoutLightDuration.setVisibility(View.VISIBLE);
            layoutFlight4t.setVisibility(View.VISIBLE);
            layoutFlight3t.setVisibility(View.GONE);
        }

        // initStatus runs for every model, so the sensor images and the duration text are filled
        // in even when the duration row is hidden.
        initStatus();
        // The adapter is built with the presenter's current setting item and then given the full
        // list. A tap shows loading and sends the tapped item to setPirSensitivity.
        itemSelectAdapter = new ItemSelectAdapter(this, presenter.getSettingItemInfo());
        recyclerView.setAdapter(itemSelectAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        itemSelectAdapter.setNewData(presenter.getSettingItemInfoList());
        itemSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
            showLoading();
            presenter.setPirSensitivity(adapter.getItem(position));
        });
    }


    private void init3TStatus() {
        DeviceParams deviceParams = presenter.getCacheDeviceParams();
        if (deviceParams == null) {
            return;
        }

        // A switch is checked only when its cached flag equals 1. With no cached params, the
        // switches keep their layout state.
        setSwitch(switchLinkLight, deviceParams.flightParams.getLinkLightingEnable() == 1);
        setSwitch(switchLinkSiren, deviceParams.flightParams.getLinkSirenEnable() == 1);
    }

    private void initStatus() {
        DeviceParams deviceParams = presenter.getCacheDeviceParams();
        if (deviceParams == null) {
            return;
        }
        // status packs both sides: 0 is neither, 1 is left, 2 is right and 3 is both, as the
        // images below show. The view tags record each side as 0 or 1 for the click handlers.
        int status = deviceParams.getDoublePirStatus();
        int detSensitivity = deviceParams.getPirDetSensitivity();//灵敏度
        // A status outside 0 to 3 matches no branch, so the images and tags stay as they were.
        if (status == 0) {
            imgPirLeft.setImageResource(R.drawable.image_double_pir_close_left);
            imgPirRight.setImageResource(R.drawable.image_double_pir_close_right);
            imgPirLeft.setTag(0);
            imgPirRight.setTag(0);
        } else if (status == 1) {
            // A sensitivity above 0 picks the high image for an active side, and 0 or below picks
            // the low image. Inactive sides always use the closed image.
            if (detSensitivity > 0) {
                imgPirLeft.setImageResource(R.drawable.image_double_pir_high_left);
            } else {
                imgPirLeft.setImageResource(R.drawable.image_double_pir_low_left);
            }
            imgPirRight.setImageResource(R.drawable.image_double_pir_close_right);
            imgPirLeft.setTag(1);
            imgPirRight.setTag(0);
        } else if (status == 2) {
            imgPirLeft.setImageResource(R.drawable.image_double_pir_close_left);
            if (detSensitivity > 0) {
                imgPirRight.setImageResource(R.drawable.image_double_pir_high_right);
            } else {
                imgPirRight.setImageResource(R.drawable.image_double_pir_low_right);
            }
            imgPirLeft.setTag(0);
            imgPirRight.setTag(1);
        } else if (status == 3) {
            if (detSensitivity > 0) {
                imgPirLeft.setImageResource(R.drawable.image_double_pir_high_left);
                imgPirRight.setImageResource(R.drawable.image_double_pir_high_right);
            } else {
                imgPirLeft.setImageResource(R.drawable.image_double_pir_low_left);
                imgPirRight.setImageResource(R.drawable.image_double_pir_low_right);
            }
            imgPirLeft.setTag(1);
            imgPirRight.setTag(1);
        }

        tv_light_duration.setText(presenter.getLightDurationName(deviceParams.flightParams.getPirDuration()));
    }

    @Override
    public void showSetDoublePir(boolean isSuccess) {
        dismissLoading();
        // On success the sensor images are redrawn from the cached params, so they show the new
        // state only if the presenter has already updated that cache.
        if (isSuccess) {
            initStatus();
            showToast(getString(R.string.toast_set_success));
        } else {
            showToast(getString(R.string.toast_setting_fail));
        }
    }

    @Override
    public void showSetPirSensitivity(boolean isSuccess) {
        dismissLoading();
        if (isSuccess) {
            initStatus();
            // Besides redrawing the images, the adapter gets the presenter's current item and is
            // fully refreshed, so the list reflects the new sensitivity.
            itemSelectAdapter.setItem(presenter.getSettingItemInfo());
            itemSelectAdapter.notifyDataSetChanged();
            showToast(getString(R.string.toast_set_success));
        } else {
            showToast(getString(R.string.toast_setting_fail));
        }
    }

    @Override
    public void showSetLinkLightOn(boolean isSuccess) {
        dismissLoading();
        if (isSuccess) {
            // Only the linked switches are refreshed from the cache here; the sensor images are
            // left untouched.
            init3TStatus();
            showToast(getString(R.string.toast_set_success));
        } else {
            showToast(getString(R.string.toast_setting_fail));
        }
    }

    @Override
    public void showSetLinkSiren(boolean isSuccess) {
        dismissLoading();
        if (isSuccess) {
            init3TStatus();
            showToast(getString(R.string.toast_set_success));
        } else {
            showToast(getString(R.string.toast_setting_fail));
        }
    }

    /**
     * One handler serves both sensor images and the duration row. The sensor cases show loading
     * before calling the toggle helpers, which dismiss it themselves when no tag is set.
     */
    @OnClick({R.id.img_pir_left, R.id.img_pir_right, R.id.layout_light_duration})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // getTag relies on initStatus having set a tag; if the cached params were null, the
            // click handlers send no request.
            case R.id.img_pir_left://左
                showLoading();
                onDoublePirLeftClick();
                break;
            case R.id.img_pir_right://右
                showLoading();
                onDoublePirRightClick();
                break;
            case R.id.layout_light_duration://光照控制
                Intent intent = new Intent(this, LightPirActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", presenter.getCameraInfo());
                // LightPirActivity receives the camera info and type 1. Its result comes back
                // under request code 1, and onActivityResult refreshes whatever the code is.
                bundle.putInt("type", 1);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }

    private void onDoublePirLeftClick() {
        if (imgPirLeft.getTag() == null || imgPirRight.getTag() == null) {
            dismissLoading();
            return;
        }
        int left = (int) imgPirLeft.getTag();
        int right = (int) imgPirRight.getTag();

        // A left tap flips only the left bit of status = left + 2 × right. For example, left 0 and
        // right 1 requests 3 (both), and left 1 and right 0 requests 0 (neither).
        int status;
        if (left == 0) {
            if (right == 0) {
                status = 1;
            } else {
                status = 3;
            }
        } else {
            if (right == 0) {
                status = 0;
            } else {
                status = 2;
            }
        }

        presenter.setDoublePir(status);
    }


    private void onDoublePirRightClick() {
        if (imgPirLeft.getTag() == null || imgPirRight.getTag() == null) {
            dismissLoading();
            return;
        }
        int left = (int) imgPirLeft.getTag();
        int right = (int) imgPirRight.getTag();
        int status;
        // This mirrors the left case but flips the right bit: left 1 and right 0 gives 3, and left
        // 1 and right 1 gives 1 (left only).
        if (right == 0) {
            if (left == 0) {
                status = 2;
            } else {
                status = 3;
            }
        } else {
            if (left == 0) {
                status = 0;
            } else {
                status = 1;
            }
        }
        presenter.setDoublePir(status);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return, including a cancelled LightPirActivity, redraws from the cached params so a
        // changed duration appears.
        initStatus();
    }

    @Override
    public void finish() {
        // Every exit reports RESULT_OK to the caller, whether or not a setting was changed.
        setResult(Activity.RESULT_OK);
        super.finish();
    }
}
