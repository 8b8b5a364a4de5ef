/*
 * Shows the reset-guide step of adding a device. Once location permission is held, it picks a
 * title, one guide image and hint texts by device type, and lets the user continue only after
 * ticking the confirm box. ResetDevicePresenter, injected in onCreate, supplies the device and
 * bell types and handles sound and Wi-Fi work. The activity forwards clicks to it, and the go*
 * contract methods each open a next step under their own request code. Lifecycle hooks pair the
 * presenter calls: sound icon and Wi-Fi registration on resume, sound release on pause, Wi-Fi
 * unregistration on stop. A RESULT_OK from a later step is passed back and closes this screen.
 */
package com.elvifen.module_add_device.view;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.R2;
import com.elvifen.module_add_device.adapter.ImageGuideAdapter;
import com.elvifen.module_add_device.contract.ResetDeviceContract;
import com.elvifen.module_add_device.di.components.DaggerResetDeviceComponent;
import com.elvifen.module_add_device.di.modules.ResetDeviceModule;
import com.elvifen.module_add_device.presenter.ResetDevicePresenter;
import com.elvifen.module_add_device.view.chime.ChimeScanCodeActivity;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.PermissionCallBack;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.ARouterUtil;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

public class ResetDeviceActivity extends BaseActivity implements ResetDeviceContract.View {

    /**
     * Injected by the Dagger component in onCreate, so nothing may use it before that call.
     */
    @Inject
    ResetDevicePresenter presenter;
    @BindView(R2.id.iv_play_sound)
    ImageView iv_play_sound;
    @BindView(R2.id.tv_des_title)
    TextView tv_des_title;
    @BindView(R2.id.tv_des)
    TextView tv_des;
    @BindView(R2.id.cb_confirm)
    CheckBox cb_confirm;
    @BindView(R2.id.tv_next)
    TextView tv_next;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.indicator)
    CircleIndicator indicator;

    private ImageGuideAdapter adapter;
    /**
     * Copied from the presenter in initData; initView switches on them, so initData must run
     * first.
     */
    private int deviceTypeID;
    private int bellTypeID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_device);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        // Injection must come before presenter.initData below, which uses the presenter.
        DaggerResetDeviceComponent.builder().resetDeviceModule(new ResetDeviceModule(this)).build().inject(this);
        // The launch extras are kept with the intent, so a recreated screen starts again from them.
        presenter.initData(this, getIntent().getExtras());
        // Views are set up only once permission is confirmed, either at once here or later from
        // the permission callback; until then the layout shows its default content.
        handleLocationPermission();
    }

    /**
     * Loads the type fields first because initView reads them. The sound feature is on only when
     * the add-device voice setting equals 1; otherwise the speaker icon is hidden.
     */
    protected void permissionGranted() {
        initData();
        initView();
        if (CustomUiManager.getAddDeviceVoice(this) == 1) {
            presenter.initSoundPlay();
        } else {
            iv_play_sound.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        deviceTypeID = presenter.getDeviceTypeID();
        bellTypeID = presenter.getBellTypeID();
    }

    @Override
    public void initView() {
        List<String> imgRes = new ArrayList<>();
        switch (deviceTypeID) {
            case 1:
            case 3:
            case 101:
                setTitle(getString(R.string.add_camera));
                imgRes.add("res://" + getPackageName() + "/" + R.mipmap.add_device_reset_ipc);
                break;
            case 102:
                // When isNvrHelp is true the button reads done, which matches onViewClicked: there
                // it routes to the NVR QR-code page instead of the reset flow.
                if (presenter.isNvrHelp()) {
                    tv_next.setText(getString(R.string.com_done));
                }
                setTitle(getString(R.string.add_camera));
                imgRes.add("res://" + getPackageName() + "/" + R.mipmap.add_device_reset_ipc);
                break;
            case 2:
                // setTips replaces tv_des with the two-part hint, which has red highlights.
                setTips();
                setTitle(getString(R.string.add_camera));
                imgRes.add("res://" + getPackageName() + "/" + R.mipmap.add_device_reset_ipc);
                break;
            case 4://门铃
                setTitle(getString(R.string.add_doorbell));
                // Bell type 2 gets its own image; any other bell value uses the second generic
                // image.
                if (bellTypeID == 2) {
                    imgRes.add("res://" + getPackageName() + "/" + R.mipmap.add_device_reset_bell5c);
                } else {
                    imgRes.add("res://" + getPackageName() + "/" + R.mipmap.add_device_reset_ipc_2);
                }
                tv_des_title.setText(getString(R.string.add_reset_des_title));
                tv_des.setText(getString(R.string.add_reset_des));
                indicator.setVisibility(View.GONE);
                break;
            case 5: //电池ipc
                setTitle(getString(R.string.add_battery_camera_add));
                imgRes.add("res://" + getPackageName() + "/" + R.mipmap.add_device_reset_battery_camera);
                tv_des_title.setText(getString(R.string.add_reset_des_title));
                tv_des.setText(getString(R.string.add_camera_des));
                indicator.setVisibility(View.GONE);
                break;
            case 7: //4G ipc
                setTitle(getString(R.string.add_4G_camera));
                imgRes.add("res://" + getPackageName() + "/" + R.mipmap.add_device_reset_battery_camera);
                tv_des.setText(getString(R.string.add_reset_click_des3));
                tv_next.setText(getString(R.string.add_start_connect));
                break;
            case 12:
                setTitle(getString(R.string.add_jingle));
                imgRes.add("res://" + getPackageName() + "/" + R.mipmap.add_device_reset_jingle4);
                tv_des.setText(getString(R.string.add_reset_click_des3));
                break;
            case 13:
                setTitle(getString(R.string.add_jingle));
                imgRes.add("res://" + getPackageName() + "/" + R.mipmap.add_device_reset_jingle5);
                tv_des.setText(getString(R.string.add_reset_click_des3));
                break;
            case 8://飞鹰系列
                setTitle(getString(R.string.add_flight_camera));
                imgRes.add("res://" + getPackageName() + "/" + R.mipmap.add_device_reset_flight_camera);
                tv_des_title.setText(getString(R.string.add_reset_des_title));
                setTips();
                indicator.setVisibility(View.GONE);
                break;
            case 9://和弦
                setTitle(getString(R.string.add_chime_pro));
                imgRes.add("res://" + getPackageName() + "/" + R.mipmap.add_device_reset_chime);
                break;
            case 11://nvr
                setTitle(getString(R.string.add_nvr_neutral));
                imgRes.add("res://" + getPackageName() + "/" + R.mipmap.add_new_nvr_status);
                tv_des_title.setText(getString(R.string.add_nvr_step_indicator));
                tv_des.setVisibility(View.GONE);
                // With the checkbox hidden the user cannot toggle it, so tv_next keeps whatever
                // enabled state the layout gives it.
                cb_confirm.setVisibility(View.GONE);
                break;
            default:
                setTitle(getString(R.string.add_camera));
                imgRes.add("res://" + getPackageName() + "/" + R.mipmap.add_device_reset_ipc_1);
                indicator.setVisibility(View.GONE);
                break;
        }
        adapter = new ImageGuideAdapter(this, imgRes);
        viewPager.setAdapter(adapter);
        // The dot indicator is attached only when there is more than one page to swipe.
        if (imgRes.size() > 1) {
            indicator.setViewPager(viewPager);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    if (deviceTypeID == 4) {
                        tv_des_title.setText(getString(R.string.add_reset_des_title));
                        tv_des.setText(getString(R.string.add_reset_des_2));
                    } else {
                        tv_des_title.setText(getString(R.string.add_reset_des_title));
                        tv_des.setText(getString(R.string.add_reset_des_1));
                    }
                } else {
                    tv_des_title.setText(getString(R.string.add_reset_des_title));
                    tv_des.setText(getString(R.string.add_reset_des_2));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // tv_next is enabled exactly while the box is ticked, so the user must confirm the reset
        // before moving on.
        cb_confirm.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tv_next.setEnabled(true);
            } else {
                tv_next.setEnabled(false);
            }
        });
    }

    private void setTips() {
        // Formats the hint with two inserted phrases, then colors each phrase red where it first
        // appears in the result. Both phrases must occur in the formatted text, because indexOf
        // returns -1 otherwise and setSpan rejects a negative start.
        String demean = String.format(getString(R.string.add_search_smart_plug_two_tips)
                , getString(R.string.com_red_light_flashing_sure), getString(R.string.com_red_light_flashing));
        int[] data = new int[2];
        data[0] = demean.indexOf(getString(R.string.com_red_light_flashing_sure));
        data[1] = demean.indexOf(getString(R.string.com_red_light_flashing));
        SpannableStringBuilder builder = new SpannableStringBuilder(demean);
        // EXCLUSIVE_INCLUSIVE gives text added right after a phrase the red color too, but not
        // text added before it.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_red)), data[0],
                data[0] + getString(R.string.com_red_light_flashing_sure).length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_red)), data[1],
                data[1] + getString(R.string.com_red_light_flashing).length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_des.setText(builder);
    }

    private void handleLocationPermission() {
        if (isLocationPermissionDenied()) {
            showLocationPermissionDesc();
        } else {
            permissionGranted();
        }
    }

    private boolean isLocationPermissionDenied() {
        // From API 29, fine and coarse location must both be granted; below that, coarse alone is
        // enough. The request always asks for both.
        if (Build.VERSION.SDK_INT >= 29) {
            return !rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                    || !rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
        } else {
            return !rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }

    private void requestLocationPermission() {
        // Both callbacks forward to this activity's methods. Denial leads to the settings dialog
        // rather than a second prompt.
        requestPermission(new PermissionCallBack() {
            @Override
            public void permissionGranted() {
                ResetDeviceActivity.this.permissionGranted();
            }

            @Override
            public void permissionDenied() {
                ResetDeviceActivity.this.permissionDenied();
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void showLocationPermissionDesc() {
        // Explains why location is needed before the system prompt appears; the prompt is
        // requested only from this dialog's button.
        CommonUtils.showDialog(this, getString(R.string.com_need_location_permission),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        requestLocationPermission();
                    }
                }, false);
    }

    @Override
    protected void permissionDenied() {
        showLocationPermissionDialog();
    }

    /**
     * Non-cancelable, so the user must choose: cancel closes this screen, and OK opens the app's
     * system settings page.
     */
    private void showLocationPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.alert_tips));
        builder.setMessage(getString(R.string.alert_guide_grant_permissions));
        builder.setNegativeButton(getString(R.string.com_cancel), (dialog, which) -> {
            finish();
        });
        builder.setPositiveButton(getString(R.string.com_ok), (dialog, which) -> {
            startAppSettings();
        });
        builder.setCancelable(false);
        builder.show();
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
        // This screen closes after opening settings, so the permission check runs again only when
        // the step is opened anew.
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Recorded on every start, including each return from a later step.
        EventRecorder.recordEnterResetDevice();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Gated by the same voice setting as permissionGranted, so the presenter's sound work is
        // set up and released only while the feature is on.
        if (CustomUiManager.getAddDeviceVoice(this) == 1) {
            presenter.initSoundIcon();
        }
        // Wi-Fi listening is registered on every resume and removed in onStop.
        presenter.registerWifi();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (CustomUiManager.getAddDeviceVoice(this) == 1) {
            presenter.releasePool();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // getInt returns 0 when the key is missing, so only an explicit back_home of 3 skips the
        // handling below and keeps this screen open.
        if (data != null && data.getExtras() != null && data.getExtras().getInt("back_home") == 3) {
            return;
        }
        // Request 61 and every other code behave alike: a RESULT_OK result is handed up with its
        // data and this screen closes. Any other result keeps it open.
        switch (requestCode) {
            case 61:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
            default:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
        }
    }

    @OnClick({R2.id.tv_next, R2.id.iv_play_sound, R2.id.iv_back})
    public void onViewClicked(View view) {
        int i = view.getId();
        // Order matters: the isNvrHelp route is checked first. When isInsertReticle is false, the
        // presenter decides the next step. Otherwise the chime AP-connect screen opens with the
        // presenter's bundle under request 60.
        if (i == R.id.tv_next) {
            if (presenter.isNvrHelp()) {
                ARouterUtil.goActivity("/module_device/nvr/qrcode");
            } else if (!presenter.isInsertReticle) {
                presenter.clickNext();
            } else {
                intoNextStep(ChimeApConnectActivity.class, presenter.bundle, 60);
            }
        } else if (i == R.id.iv_play_sound) {
            // Tapping the speaker does nothing when the voice setting is off, and the icon is
            // hidden in that case.
            if (CustomUiManager.getAddDeviceVoice(this) == 1) {
                presenter.clickSoundIcon();
            }
        } else if (i == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void showToast(String msg) {
        // Showing any message also dismisses the loading indicator, so it does not keep spinning
        // behind the toast.
        super.showToast(msg);
        dismissLoading();
    }

    @Override
    public void switchSoundIcon(boolean isOn) {
        if (isOn) {
            iv_play_sound.setImageResource(R.mipmap.sound_img_on);
        } else {
            iv_play_sound.setImageResource(R.mipmap.sound_img_off);
        }
    }

    @Override
    public void goRouterWiFiActivity(Bundle bundle) {
        intoNextStep(RouterWiFiActivity.class, bundle, 60);
    }

    @Override
    public void goConfigWifiActivity(Bundle bundle) {
        intoNextStep(ConfigWifiActivity.class, bundle, 61);
    }

    @Override
    public void goDeviceOperationActivity(Bundle bundle) {
        intoNextStep(DeviceOperationActivity.class, bundle, 57);
    }

    @Override
    public void goChimeScanCodeActivity(Bundle bundle) {
        intoNextStep(ChimeScanCodeActivity.class, bundle, 35);
    }

    @Override
    public void goConnectDeviceActivity(Bundle bundle) {
        intoNextStep(ConnectDeviceActivity.class, bundle, 93);
    }

    @Override
    public void goSmartWiFiActivity(Bundle bundle) {
        intoNextStep(SmartWiFiActivity.class, bundle, 35);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with registerWifi in onResume.
        presenter.unRegisterWifi();
    }
}
