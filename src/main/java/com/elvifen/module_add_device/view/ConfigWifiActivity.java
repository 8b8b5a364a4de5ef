/*
 * Shows the Wi-Fi setup guide step of adding a device. It picks a title, description text and
 * guide image from the device type, distribution type and bell type that the injected presenter
 * reads from the launch extras. The user can continue only once the confirm box is ticked. When
 * the add-device voice setting is 1, the presenter starts sound playback on create, refreshes the
 * sound icon on each resume and releases its sound pool on each pause. Tapping next forwards the
 * unchanged extras to the reset or router step with request code 60, and an OK result that comes
 * back is relayed to the caller before this screen finishes.
 */
package com.elvifen.module_add_device.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.R2;
import com.elvifen.module_add_device.adapter.ImageGuideAdapter;
import com.elvifen.module_add_device.contract.ConfigWifiContract;
import com.elvifen.module_add_device.di.components.DaggerConfigWifiComponent;
import com.elvifen.module_add_device.di.modules.ConfigWifiModule;
import com.elvifen.module_add_device.presenter.ConfigWifiPresenter;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

public class ConfigWifiActivity extends BaseActivity implements ConfigWifiContract.View  {

    /**
     * Set by the Dagger component in onCreate and null until that inject call returns, so nothing
     * may use it earlier.
     */
    @Inject
    ConfigWifiPresenter presenter;

    @BindView(R2.id.viewPager)
    ViewPager viewPager;

    @BindView(R2.id.tv_des)
    TextView tv_des;

    @BindView(R2.id.tv_des_title)
    TextView tv_des_title;

    @BindView(R2.id.cb_confirm)
    CheckBox cb_confirm;

    @BindView(R2.id.tv_next)
    TextView tv_next;

    @BindView(R2.id.indicator)
    CircleIndicator indicator;

    @BindView(R2.id.iv_play_sound)
    ImageView iv_play_sound;


    private ImageGuideAdapter adapter;

    /**
     * Read from the presenter rather than the intent; only initView's doorbell branch uses it.
     */
    private int mBellTypeID;//门铃类型

    /**
     * Holds the launch extras unchanged; onViewClicked forwards it as is to the next step.
     */
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_wifi);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        // Injection has to come before presenter.initData below, because presenter is only
        // assigned by inject.
        DaggerConfigWifiComponent.builder()
                .configWifiModule(new ConfigWifiModule(this))
                .build()
                .inject(this);
        // The launch extras are used on first start and after recreation alike, since the intent
        // keeps them.
        presenter.initData(this, getIntent().getExtras());
        // initData runs before initView because initView reads mBellTypeID, which initData sets.
        initData();
        initView();
        if (CustomUiManager.getAddDeviceVoice(this) == 1) {// 配网引导页添加声音引导开关
            presenter.initSoundPlay();
        } else {
            iv_play_sound.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        bundle = getIntent().getExtras();
        mBellTypeID = presenter.getBellTypeID();
    }

    @Override
    public void initView() {
        // device_typeId is captured by the page-change listener below, so it must stay effectively
        // final.
        int device_typeId = presenter.getDeviceTypeID();
        int distributionType = presenter.getDistributionType();
        List<String> list = new ArrayList<>();
        switch (device_typeId) {
            case 1:
            case 2:
            case 3:
                setTitle(getString(R.string.add_camera));
                // For types 1 to 3, distribution type 2 shows the reset-click texts and the AP
                // image. Any other value shows the general Wi-Fi description and the IPC image,
                // leaving tv_des_title as the layout set it.
                if (distributionType == 2) {
                    tv_des_title.setText(getString(R.string.add_reset_click_title1));
                    tv_des.setText(getString(R.string.add_reset_click_des1));
                    list.add("res://" + getPackageName() + "/" + R.mipmap.add_config_ap_ipc);
                } else {
                    tv_des.setText(getString(R.string.add_config_wifi_des));
                    list.add("res://" + getPackageName() + "/" + R.mipmap.add_config_wifi_ipc);
                }
                break;
            case 4:
            case 6:
                setTitle(getString(R.string.add_doorbell));
                tv_des_title.setText(getString(R.string.add_config_wifi_des_title_bell));
                tv_des.setVisibility(View.GONE);
                // Bell type 2 picks the 5c image and 1 picks the doorbell image; every other
                // value, 0 included, falls back to the bell7 image.
                if (mBellTypeID == 2) {
                    list.add("res://" + getPackageName() + "/" + R.mipmap.add_config_wifi_bell5c);
                } else if (mBellTypeID == 1) {
                    list.add("res://" + getPackageName() + "/" + R.mipmap.add_config_wifi_doorbell);
                } else {
                    list.add("res://" + getPackageName() + "/" + R.mipmap.add_config_wifi_bell7);
                }
                break;
            case 5:
                setTitle(getString(R.string.add_battery_camera_add));
                tv_des_title.setText(getString(R.string.add_config_wifi_des_title_battery_camera));
                tv_des.setVisibility(View.GONE);
                list.add("res://" + getPackageName() + "/" + R.mipmap.add_config_wifi_battery_camera);
                break;
            case 8:
                setTitle(getString(R.string.add_flight_camera));
                tv_des.setText(getString(R.string.add_config_wifi_des));
                list.add("res://" + getPackageName() + "/" + R.mipmap.add_config_wifi_flight_camera);
                break;
            // Unlisted types, such as 7, get the same title, text and image as the camera branch
            // with a distribution type other than 2.
            default:
                setTitle(getString(R.string.add_camera));
                tv_des.setText(getString(R.string.add_config_wifi_des));
                list.add("res://" + getPackageName() + "/" + R.mipmap.add_config_wifi_ipc);
                break;

        }
        adapter = new ImageGuideAdapter(this, list);
        viewPager.setAdapter(adapter);
        if (list.size() > 1) {
            indicator.setViewPager(viewPager);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only types 2 and 3 swap texts per page: page 0 shows the first reset-click pair
                // and any later page shows the second pair. Other types keep the texts set above.
                if (device_typeId == 2 || device_typeId == 3) {
                    if (position == 0) {
                        tv_des_title.setText(getString(R.string.add_reset_click_title1));
                        tv_des.setText(getString(R.string.add_reset_click_des1));
                    } else {
                        tv_des_title.setText(getString(R.string.add_reset_click_title2));
                        tv_des.setText(getString(R.string.add_reset_click_des2));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The next button's enabled state follows the checkbox on each change; before the first
        // change, its state comes from the layout.
        cb_confirm.setOnCheckedChangeListener((v, isChecked) -> {
            if (isChecked){
                tv_next.setEnabled(true);
            }else {
                tv_next.setEnabled(false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with releasePool in onPause under the same voice-setting check, so the presenter
        // redoes its icon setup every time the screen returns to the foreground.
        if (CustomUiManager.getAddDeviceVoice(this) == 1) {
            presenter.initSoundIcon();
        }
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
        // An OK result is relayed to this activity's caller with the same data and the step
        // finishes, whatever the request code. Other result codes leave the screen open.
        if (requestCode == 60) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        } else {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        }
    }

    @OnClick({R2.id.tv_next, R2.id.iv_play_sound, R2.id.tv_help})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.tv_next) {//点击开始
            // Only type 4 goes to ResetDeviceActivity. Type 6, although initView shows it as a
            // doorbell, goes to RouterWiFiActivity like every other type.
            if (presenter.getDeviceTypeID() == 4) {//门铃跳转重置设备页面
                intoNextStep(ResetDeviceActivity.class, bundle,60);
            } else {//其余添加类型跳转 选择WiFi页面
                intoNextStep(RouterWiFiActivity.class, bundle,60);
            }
        } else if (i == R.id.iv_play_sound) {//声音图标
            if (CustomUiManager.getAddDeviceVoice(this) == 1) {// 配网引导页添加声音引导开关
                presenter.clickSoundIcon();
            }

        } else if (i == R.id.tv_help) {//帮助按钮

        }
    }

    /**
     * Swaps the sound icon through the view contract: true shows the on image and false the off
     * image.
     */
    @Override
    public void switchSoundIcon(boolean isOn) {
        if (isOn) {
            iv_play_sound.setImageResource(R.mipmap.sound_img_on);
        } else {
            iv_play_sound.setImageResource(R.mipmap.sound_img_off);
        }
    }
}
