/*
 * Runs the power-on step of adding a device. onCreate builds the Dagger component and hands the
 * launch extras to PowerOnPresenter. initView then sets the title, sketch image, hint text and
 * confirm checkbox according to the presenter's device type ID. distributionType starts from the
 * "DistributionType" extra and can be changed through a popup opened from the toolbar's right
 * text. The presenter handles "next" and calls back one of the go... methods, which pass the
 * bundle to intoNextStep with a request code. Any RESULT_OK that comes back finishes this screen
 * with the same data, and the sound calls run only while the add-device voice setting equals 1.
 */
package com.elvifen.module_add_device.view;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrofen.base.route_name.AppSkip;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.R2;
import com.elvifen.module_add_device.contract.PowerOnContract;
import com.elvifen.module_add_device.di.components.DaggerPowerOnComponent;
import com.elvifen.module_add_device.di.modules.PowerOnModule;
import com.elvifen.module_add_device.presenter.PowerOnPresenter;
import com.elvifen.module_add_device.view.chime.ChimeProNetActivity;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.GeneralGlideShowUtil;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.base.util.statistic.StatInterface;
import com.fenrofen.base.view.dialog.ButtomFullDialogView;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.fenrofen.sdk.utils.SdkCacheUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 添加设备上电
 */

@Route(path = AppSkip.ADD_POWER_ON_ACTIVITY)
public class PowerOnActivity extends BaseActivity implements PowerOnContract.View {

    /**
     * Filled by DaggerPowerOnComponent in onCreate, so it is null for any code that runs before
     * that inject call.
     */
    @Inject
    PowerOnPresenter presenter;
    @BindView(R2.id.sdv_sketch)
    ImageView sdv_sketch;
    @BindView(R2.id.iv_play_sound)
    ImageView iv_play_sound;
    @BindView(R2.id.layout_play)
    RelativeLayout layout_play;
    @BindView(R2.id.cb_confirm)
    CheckBox cb_confirm;
    @BindView(R2.id.tv_next)
    TextView tv_next;
    @BindView(R2.id.tv_power_on_title)
    TextView tv_power_on_title;
    @BindView(R2.id.tv_power_on_des)
    TextView tv_power_on_des;

    /**
     * Holds the most recent connection-mode popup, so a second tap on the right text can dismiss
     * it instead of opening another.
     */
    private PopupWindow popupwindow;

    /**
     * Connection mode: the popup records 1 as "qrcode", 5 as "wired" and 2 as "ap". It defaults to
     * 1 when the extra is absent.
     */
    private int distributionType;
    /**
     * Either the launching intent's extras or, after recreation, the saved state;
     * onSaveInstanceState copies it back so the presenter gets the same data both times.
     */
    private Bundle thisBuddle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_on);
        CustomUiManager.initStatusBar(this,toolbarLayout);
        // Injection must precede presenter.initData below; without it the presenter field is null.
        DaggerPowerOnComponent.builder()
                .powerOnModule(new PowerOnModule(this))
                .build().inject(this);
        distributionType = getIntent().getIntExtra("DistributionType", 1);
        thisBuddle = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;
        // Stores the serial numbers of the devices already in SdkCacheUtil's cache under
        // DEVICE_LIST_FIRST, a snapshot of the list as it was when this step opened.
        MMKVUtil.setArrayString(PowerOnActivity.this, getAllListSn2(), MMKVUtil.DEVICE_LIST_FIRST);
        // initData has to run before initView, because initView reads the device type ID and the
        // video path from the presenter.
        presenter.initData(this, thisBuddle);
        initView();
        // With any value other than 1, the sound icon is hidden, and onResume, onPause and icon
        // clicks skip the presenter's sound methods.
        if (CustomUiManager.getAddDeviceVoice(PowerOnActivity.this) == 1) {
            presenter.initSoundPlay();
        } else {
            iv_play_sound.setVisibility(View.GONE);
        }

    }

    /**
     * Builds the list in cache order, one entry per cached device, keeping duplicates; an empty
     * cache yields an empty list.
     */
    public ArrayList<String> getAllListSn2() {
        List<CameraInfo> cameraInfos = SdkCacheUtil.getInstance().getMyDevices();
        ArrayList<String> cacheListSN = new ArrayList<>();
        for (CameraInfo item : cameraInfos) {
            cacheListSN.add(item.getSnNum());
        }
        return cacheListSN;
    }

    @Override
    public void initView() {
        // Default sketch, kept by type IDs 101, 102 and 3, by the default branch, and by case 2.
        int resId = R.mipmap.add_power_on_ipc;
        int typeId = presenter.getDeviceTypeID();
        // Type IDs 101 and 102 get the camera title and the mode selector but keep the layout's
        // default texts.
        if (typeId == 101 || typeId == 102) {
            setTitle(getString(R.string.add_camera));
            setNetWorkModeSelect();
        } else {
            switch (typeId) {
                case 1: {
                    setTitle(getString(R.string.add_nvr));
                    tv_power_on_title.setText(getString(R.string.add_power_on_nvr_des_title));
                    tv_power_on_des.setText(getString(R.string.add_power_on_nvr_des));
                    resId = R.mipmap.add_power_on_nvr;
                    // For type 1 the next button starts enabled and the checkbox is hidden, so the
                    // user confirms nothing.
                    tv_next.setEnabled(true);
                    cb_confirm.setVisibility(View.GONE);
                }

                break;
                case 2: {
                    // When the launch extra is 5, type 2 shows the cable text and a selector that
                    // offers the wired row; the inner break skips setTips.
                    if (distributionType == 5) {
                        setTitle(getString(R.string.add_camera));
                        tv_power_on_des.setText(getString(R.string.com_link_and_insert_cable));
                        resId = R.mipmap.add_power_on_ipc;
                        setNetWorkModeSelect(true);
                        break;
                    }
                    setTitle(getString(R.string.add_camera));
                    setTips();
                    resId = R.mipmap.add_power_on_ipc;
                    setNetWorkModeSelect();
                }
                break;
                case 3: {
                    setTitle(getString(R.string.add_camera));
                    resId = R.mipmap.add_power_on_ipc;
                    setNetWorkModeSelect();
                }
                break;
                case 11: {
                    setTitle(getString(R.string.add_nvr_neutral));
                    resId = R.mipmap.add_new_nvr_power_on;
                    tv_power_on_des.setText(getString(R.string.add_nvr_step_power));
                    // Next starts enabled but the checkbox stays visible, so checking and then
                    // unchecking it disables the button again.
                    tv_next.setEnabled(true);
                }
                break;
                case 4: {
                    layout_play.setVisibility(View.GONE);
                    setTitle(getString(R.string.add_doorbell));
                    tv_power_on_title.setText(getString(R.string.add_install_bell_title));
                    resId = R.mipmap.add_power_on_doorbell;
                    cb_confirm.setText(R.string.add_bell_power_check_des);
                    setNetWorkModeSelect();
                }

                break;
                // Same set-up as type 4 except that no mode selector is added to the toolbar.
                case 6: {
                    layout_play.setVisibility(View.GONE);
                    setTitle(getString(R.string.add_doorbell));
                    tv_power_on_title.setText(getString(R.string.add_install_bell_title));
                    resId = R.mipmap.add_power_on_doorbell;
                    cb_confirm.setText(R.string.add_bell_power_check_des);
                }
                break;
                case 5: {
                    setTitle(getString(R.string.add_battery_camera_add));
                    tv_power_on_title.setText(getString(R.string.add_wake_battery));
                    tv_power_on_des.setText(getString(R.string.add_battery_camera_power_step));
                    cb_confirm.setText(R.string.add_red_light_flash);
                    resId = R.mipmap.add_wake_battery;
                    setNetWorkModeSelect();
                }

                break;
                case 9: {
                    setTitle(getString(R.string.add_chime_pro));
                    resId = R.mipmap.add_power_on_chime;
                }
                break;
                case 12: {
                    setTitle(getString(R.string.add_jingle));
                    resId = R.mipmap.ic_power_on_jingle4;
                    tv_power_on_title.setText(getString(R.string.add_power_on_des_title));
                    tv_next.setEnabled(true);
                }
                break;
                case 13: {
                    setTitle(getString(R.string.add_jingle));
                    resId = R.mipmap.ic_power_on_jingle5;
                    tv_power_on_title.setText(getString(R.string.add_jingle5_power_on_des_title));
                    tv_next.setEnabled(true);
                }
                break;
                // Type 7 leaves the next button and the checkbox in their layout state and builds
                // three bullet lines; goResetDeviceActivity also skips writing DistributionType
                // for this type.
                case 7:
                    setTitle(getString(R.string.add_4G_camera));
                    resId = R.mipmap.add_wake_4g_camera;
                    tv_power_on_title.setText(getString(R.string.com_add_4g_power_on_title));
                    tv_power_on_des.setText("\u2022 " + getString(R.string.com_add_4g_device_tip1) + "\n"
                            + "\u2022 " + getString(R.string.com_add_4g_device_tip2) + "\n"
                            + "\u2022 " + getString(R.string.com_add_4g_device_tip4));
                    break;
                case 8:
                    setTitle(getString(R.string.add_flight_camera));
                    setTips();
                    resId = R.mipmap.add_power_on_flight_camera;
                    setNetWorkModeSelect();
                    break;
                default: {
                    setTitle(getString(R.string.add_camera));
                    resId = R.mipmap.add_power_on_ipc;
                    break;
                }
            }
        }
        // The image is loaded once, after the switch has settled resId.
        GeneralGlideShowUtil.toImgShow(sdv_sketch, resId);
        // Ties the next button to the checkbox for every type, including those that enabled the
        // button above.
        cb_confirm.setOnCheckedChangeListener((view, checked) -> {
            if (checked) {
                tv_next.setEnabled(true);
            } else {
                tv_next.setEnabled(false);
            }
        });
        // Hides the video row when the presenter has no video path.
        initPlayView();
    }

    /**
     * Inserts the red-light phrase into the tip string and colours that phrase with text_red, with
     * no underline.
     */
    private void setTips() {
        String text = String.format(getString(R.string.add_search_smart_plug_tips), getString(R.string.com_red_light_flashing));

        SpannableStringBuilder spName = new SpannableStringBuilder();
        spName.append(text);
        String key = getString(R.string.com_red_light_flashing);
        // Span bounds come from the first occurrence; for example, a 12-character phrase found at
        // index 30 gets the span 30 to 42.
        int start = text.indexOf(key);
        int end = start + key.length();
        // The onClick is empty; the span is used only for its drawing hook in updateDrawState.
        ClickableSpan listener = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //将修改文字前景颜色
                ds.setColor(getResources().getColor(R.color.text_red));
                //下划线
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
            }
        };
//设置给对应位置

        spName.setSpan(listener, start, end, 0);
        tv_power_on_des.setText(spName, TextView.BufferType.SPANNABLE);
        // Uses LinkMovementMethod so that touches reach the span, and replaces the highlight
        // colour so that a tap does not show the default link highlight.
        tv_power_on_des.setMovementMethod(LinkMovementMethod.getInstance());
        tv_power_on_des.setHighlightColor(ContextCompat.getColor(this, R.color.bg_color_trans_black_00));

    }

    private void setNetWorkModeSelect() {
        setNetWorkModeSelect(false);
    }

    /**
     * Shows the current mode icon on the toolbar's right text; a distributionType other than 1, 5
     * or 2 leaves the text empty with no icon. The listener captures isFourWiredMode, which
     * decides whether the popup offers the wired row.
     */
    private void setNetWorkModeSelect(boolean isFourWiredMode) {
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("");
        if (distributionType == 1) {
            GeneralGlideShowUtil.toImgTextViewDrwableRight(rightText, R.drawable.ic_add_device_select_connect_type_code_dark, AppUtil.dp2px(this, 25));
        } else if (distributionType == 5) {
            GeneralGlideShowUtil.toImgTextViewDrwableRight(rightText, R.drawable.ic_add_device_select_connect_type_wired_dark, AppUtil.dp2px(this, 25));
        } else if (distributionType == 2) {
            GeneralGlideShowUtil.toImgTextViewDrwableRight(rightText, R.drawable.ic_add_device_select_connect_type_ap_dark, AppUtil.dp2px(this, 25));
        }
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NoDoubleClickUtil drops rapid repeat taps; a tap while the popup is showing
                // closes it.
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    if (popupwindow != null && popupwindow.isShowing()) {
                        popupwindow.dismiss();
                    } else {
                        if (isFourWiredMode) {
                            showSelectDialog(v, true);
                        } else {
                            showSelectDialog(v);
                        }
                    }
                }
            }
        });
    }

    private void showSelectDialog(View v) {
        showSelectDialog(v, false);
    }

    /**
     * Builds a new popup on each call and replaces the field with it.
     */
    private void showSelectDialog(View v, boolean isFourWiredMode) {
        View view = LayoutInflater.from(PowerOnActivity.this)
                .inflate(R.layout.add_device_select_pop, null, false);
        popupwindow = new PopupWindow(view,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout ll_qc = (RelativeLayout) view.findViewById(R.id.ll_qc);
        RelativeLayout ll_wired = (RelativeLayout) view.findViewById(R.id.ll_wired);
        RelativeLayout ll_ap = (RelativeLayout) view.findViewById(R.id.ll_ap);
        if (isFourWiredMode) {
            ll_wired.setVisibility(View.VISIBLE);
        } else {
            ll_wired.setVisibility(View.GONE);
        }
        ll_qc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    // A pick changes only distributionType and the toolbar icon, drawn here at 30
                    // dp against 25 dp elsewhere; the screen texts are not rebuilt, and the new
                    // value reaches the next screen through the go... methods.
                    distributionType = 1;
                    popupwindow.dismiss();
                    GeneralGlideShowUtil.toImgTextViewDrwableRight(rightText, R.drawable.ic_add_device_select_connect_type_code_dark, AppUtil.dp2px(PowerOnActivity.this, 30));
                    EventRecorder.recordActionSelectDeviceAddWay("qrcode");
                }
            }
        });
        ll_wired.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    distributionType = 5;
                    popupwindow.dismiss();
                    GeneralGlideShowUtil.toImgTextViewDrwableRight(rightText, R.drawable.ic_add_device_select_connect_type_wired_dark, AppUtil.dp2px(PowerOnActivity.this, 25));
                    EventRecorder.recordActionSelectDeviceAddWay("wired");
                }
            }
        });
        ll_ap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    distributionType = 2;
                    GeneralGlideShowUtil.toImgTextViewDrwableRight(rightText, R.drawable.ic_add_device_select_connect_type_ap_dark, AppUtil.dp2px(PowerOnActivity.this, 25));
                    popupwindow.dismiss();
                    EventRecorder.recordActionSelectDeviceAddWay("ap");
                }
            }
        });

        // Being focusable lets the popup take touches and dismiss when the user touches outside
        // it.
        popupwindow.setFocusable(true);
        // Anchored under the right text and shifted 400 pixels to the left.
        popupwindow.showAsDropDown(v, -400, 0);

    }

    private void initPlayView() {
        if (TextUtils.isEmpty(presenter.getVideoPath())) {
            layout_play.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Puts the original extras into outState before the base call, so the check in onCreate
        // finds them again after recreation.
        if (thisBuddle != null) {
            outState.putAll(thisBuddle);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventRecorder.recordEnterPowerOn();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (CustomUiManager.getAddDeviceVoice(PowerOnActivity.this) == 1) {
            // Refreshes the sound icon on each resume, and onPause releases the presenter's sound
            // pool, so the icon has to be rebuilt after the screen returns.
            presenter.initSoundIcon();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (CustomUiManager.getAddDeviceVoice(PowerOnActivity.this) == 1) {
            presenter.releasePool();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 60 and every other code are handled alike: RESULT_OK forwards the data and
        // finishes, and any other result keeps this screen open.
        switch (requestCode) {
            case 60:
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
                break;
            default:
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
        }
    }

    /**
     * Clicks arrive through the listeners set up by the view binding.
     */
    @OnClick({R2.id.tv_next, R2.id.iv_play_sound, R2.id.layout_play, R2.id.iv_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_next) {
            presenter.clickNext();
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_play_sound) {
            // The icon is hidden when the voice setting is off, but the check repeats the rule in
            // case the click is delivered anyway.
            if (CustomUiManager.getAddDeviceVoice(PowerOnActivity.this) == 1) {
                presenter.clickSoundIcon();
            }
        } else if (id == R.id.layout_play) {
            // Opens the video player with the presenter's path under the "videoPath" key and
            // records statistic code "020202".
            Bundle bundle = new Bundle();
            bundle.putString("videoPath", presenter.getVideoPath());
            Intent intent = new Intent(PowerOnActivity.this, VideoPlayerActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            StatInterface.getInstance().addData(null, "020202");
        }
    }

    @Override
    public void switchSoundIcon(boolean isVoicePlay) {
        if (isVoicePlay) {
            iv_play_sound.setImageResource(R.mipmap.sound_img_on);
        } else {
            iv_play_sound.setImageResource(R.mipmap.sound_img_off);
        }
    }

    @Override
    public void goResetDeviceActivity(Bundle bundle) {
        // A null bundle means no navigation at all.
        if (bundle != null) {
            // For type 7 the bundle keeps whatever DistributionType it already had.
            if (presenter.getDeviceTypeID() != 7) {
                bundle.putInt("DistributionType", distributionType);
            }
            intoNextStep(ResetDeviceActivity.class, bundle, 60);
        }
    }

    @Override
    public void goChimeProActivity(Bundle bundle) {
        intoNextStep(ChimeProNetActivity.class, bundle, 35);
    }

    @Override
    public void goChimeScanCodeActivity(Bundle bundle) {
        // Reaches the next step through the light-status dialog instead of starting an activity
        // directly.
        show4GLightStatusDialog(bundle);
    }

    @Override
    public void goSmartWiFiActivity(Bundle bundle) {
        intoNextStep(SmartWiFiActivity.class, bundle, 35);
    }

    @Override
    public void goConfigWifiActivity(Bundle bundle) {
        // Needs a non-null bundle, because putInt is called on it without a check.
        bundle.putInt("DistributionType", distributionType);
        intoNextStep(ConfigWifiActivity.class, bundle, 61);
    }

    @Override
    public void goConnectDeviceActivity(Bundle bundle) {
        intoNextStep(ConnectDeviceActivity.class, bundle, 61);
    }

    /**
     * Asks which lights the device shows. The red-and-blue choice opens AddCamera4GHelpActivity,
     * and the blue choice opens DeviceOperationActivity; both pass the same bundle with request
     * code 35. The top area only closes the dialog.
     */
    public void show4GLightStatusDialog(final Bundle bundle) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_4g_add_device_select_red_blue_light, null);
        final ButtomFullDialogView selectlightStatusDialogView = new ButtomFullDialogView(this, view, false);
        RelativeLayout rlTop = view.findViewById(R.id.rl_top);
        LinearLayout redblue = view.findViewById(R.id.rl_red_blue);
        LinearLayout blue = view.findViewById(R.id.rl_blue);
        rlTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectlightStatusDialogView.dismiss();
            }
        });
        redblue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intoNextStep(AddCamera4GHelpActivity.class, bundle, 35);
                selectlightStatusDialogView.dismiss();
            }
        });
        blue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intoNextStep(DeviceOperationActivity.class, bundle, 35);
                selectlightStatusDialogView.dismiss();
            }
        });
        selectlightStatusDialogView.show();
    }
}
