/*
 * Drives the Wi-Fi step of adding a device: the screen collects a router SSID and password and
 * leaves the logic to RouterWiFiPresenter, which calls back through the RouterWiFiContract.View
 * methods to fill fields, show dialogs, refresh lists or open the next setup screen. Startup is
 * gated on location permission: onCreate injects the presenter and hands it the intent extras or
 * saved state, then handleLocationPermission either asks for permission or goes straight to
 * permissionGranted, which runs initData and then initView. Each next-step screen is started with
 * a request code, and onActivityResult closes this screen with RESULT_OK when that step returns
 * RESULT_OK. Later lifecycle callbacks release sound, stop Wi-Fi refresh and unregister the
 * receivers that initData set up.
 */
package com.elvifen.module_add_device.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.adapter.WifiListSelectAdapter;
import com.elvifen.module_add_device.contract.RouterWiFiContract;
import com.elvifen.module_add_device.di.components.DaggerRouterWiFiComponent;
import com.elvifen.module_add_device.di.modules.RouterWiFiModule;
import com.elvifen.module_add_device.presenter.RouterWiFiPresenter;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.base.adapter.BaseAdapter;
import com.fenrofen.base.common.PermissionCallBack;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.base.util.PermissionUtil;
import com.fenrofen.base.view.dialog.ButtomFullDialogView;
import com.fenrofen.base.view.widget.CustomDialog;
import com.fenrofen.sdk.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RouterWiFiActivity extends BaseActivity implements RouterWiFiContract.View {

    @BindView(R.id.wifi_name_et)
    public EditText wifi_name_et;
    @BindView(R.id.pwd_et)
    public EditText pwd_et;
    @BindView(R.id.tv_pwd_chk)
    public ImageView tv_pwd_chk;
    /**
     * Filled by the Dagger component in onCreate, so it stays null until that call and nothing may
     * touch it earlier.
     */
    @Inject
    RouterWiFiPresenter presenter;

    @BindView(R.id.tv_check_pwd)
    public TextView tv_check_pwd;

    /**
     * Intent extras kept so onSaveInstanceState can copy selected keys from them.
     */
    private Bundle bundle;

    private TextView mTvRouter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_list);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        // Must run before the presenter.initData call below, which would otherwise use a null
        // presenter.
        DaggerRouterWiFiComponent.builder().routerWiFiModule(new RouterWiFiModule(this))
                .build().inject(this);

        mTvRouter = findViewById(R.id.tv_router);

        bundle = getIntent().getExtras();
        // After a recreation the saved state replaces the extras, and it holds only the three keys
        // written in onSaveInstanceState.
        presenter.initData(this, (savedInstanceState == null) ? bundle : savedInstanceState);
        mTvRouter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    Intent intent = new Intent(RouterWiFiActivity.this, RouterSettingQuestionActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Runs last, so the presenter and views exist before permissionGranted goes on to initData
        // and initView.
        handleLocationPermission();
    }

    /**
     * 判断是否有定位权限
     */
    private void handleLocationPermission() {
        // b is true when the needed permission is missing: API 29 and above require both fine and
        // coarse location, while older versions need only coarse (LOCATION).
        boolean b ;
        if (Build.VERSION.SDK_INT >= 29) {
            b = !(rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) && rxPermissions.isGranted(LOCATION));
        } else {
            b = !rxPermissions.isGranted(LOCATION);
        }

        if (b) {
            showLocationPermissionDesc();
        } else {
            permissionGranted();
        }
    }

    /**
     * 申请定位权限
     */
    private void requestLocationPermission() {
        // Asks for fine and coarse location at every API level. The qualified this is needed
        // because the anonymous callback declares methods with the same names.
        requestPermission(new PermissionCallBack() {
            @Override
            public void permissionGranted() {
                RouterWiFiActivity.this.permissionGranted();
            }

            @Override
            public void permissionDenied() {
                RouterWiFiActivity.this.permissionDenied();
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, LOCATION);
    }

    /**
     * 显示定位权限说明
     */
    private void showLocationPermissionDesc() {
        // Explains why location is needed before the system prompt; the prompt appears only once
        // the user confirms.
        CommonUtils.showDialog(this, getString(R.string.com_need_location_permission), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                requestLocationPermission();
            }
        }, false);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // Sets up presenter state, receivers, the token post and the Wi-Fi scan, then checks
        // whether location services are on.
        presenter.initWifiHelper();
        presenter.getUtilsSharedPreference();
        presenter.registerQuitChangeReceiver();
        presenter.registerWiFiChangeReceiver();
        presenter.postDistributionTokenData();
        presenter.startScanWifi();
        requestGPSInfo();
    }

    private void requestGPSInfo() {
        // Takes the settings path only when coarse permission is held and location services are
        // off. In every other case, including a missing permission, it reads the Wi-Fi info
        // directly.
        if (PermissionUtil.with(this).has(Manifest.permission.ACCESS_COARSE_LOCATION) && !presenter.isLocationEnabled()) {
            // 未开enableLocation
            presenter.openGPSSettings();
        } else {
            presenter.getWifiInfo();
        }
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.add_wifi_setup));

        presenter.getWifiInfo();
        pwd_et.addTextChangedListener(pwdChangedListener);
        // Besides switching to plain text, this seeds the boolean tag on tv_pwd_chk that onPwdChk
        // reads to toggle.
        showPwd(true);

        ListView listView = (ListView) (findViewById(R.id.listview));
        // Starts empty. refreshWifiList fills it, and MyArrayAdapter colours the rows.
        stringArrayAdapter = new MyArrayAdapter<>(this, R.layout.item_wifi, new ArrayList<>());
        listView.setAdapter(stringArrayAdapter);

        // The check-password button starts hidden. Its click handler below still enforces an SSID
        // and a password before asking the presenter to test the connection.
        tv_check_pwd.setVisibility(View.GONE);
        tv_check_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    String ssid = String.valueOf(getWifiName());
                    String password = String.valueOf(getWifiPwd());
                    if (ssid == null || ssid.isEmpty()) {
                        showToast(getResources().getString(R.string.toast_ssid_null));
                        return;
                    }
                    // An empty password stops the check silently, while an empty SSID shows a
                    // toast first.
                    if (TextUtils.isEmpty(password)) {
                        return;
                    }

                    presenter.connectCheckWifi(ssid, password);
                }
            }
        });
    }

    private void onCenterClick(View v) {
        presenter.onCenterClick();
    }

    /**
     * Reached after permission is granted, either at once or through the request callback. The
     * sound pool is set up only when the add-device voice setting is 1, and onPause releases it
     * under the same condition.
     */
    protected void permissionGranted() {
        initData();
        initView();
        if (CustomUiManager.getAddDeviceVoice(this) == 1) {
            presenter.initSoundPlay();
        }
    }

    @Override
    protected void permissionDenied() {
        // On denial the user can either leave or open the app settings. No second request is made
        // from here.
        showLocationPermissionDialog();
    }

    /**
     * 显示定位权限dialog
     */
    private void showLocationPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.alert_tips));
        builder.setMessage(getString(R.string.alert_guide_grant_permissions));
        // Cancel closes the screen, because this step cannot go on without location permission.
        builder.setNegativeButton(getString(R.string.com_cancel), (dialog, which) -> {
            // 选择“取消”按钮，关闭界面
            finish();
        });
        builder.setPositiveButton(getString(R.string.com_ok), (dialog, which) -> {
            // 选择“确定”按钮，引导用户打开应用详情页面
            startAppSettings();
        });
        // Not cancelable, so the dialog closes only through one of the two buttons.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 打开手机系统设置界面
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI points the details page at this app.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
        finish();
    }


    @Override
    public void finish() {
        super.finish();
        // Lets the presenter clean up after the activity has been marked finishing. This also runs
        // when finish comes from onActivityResult or a dialog button.
        presenter.finish();
    }

    @Override
    public void goDeviceOperationActivity(Bundle bundle) {
        // 57 is the request code that onActivityResult checks to pass a successful result back up.
        intoNextStep(DeviceOperationActivity.class, bundle, 57);
    }

    @Override
    public void goLightDistributionActivity(Bundle bundle) {
        intoNextStep(LightDistributionActivity.class, bundle, 66);
    }

    @Override
    public void goApConnectActivity(Bundle bundle) {
        // Request code 0 is matched by the first branch in onActivityResult.
        intoNextStep(ApConnectActivity.class, bundle, 0);
    }

    @Override
    public void goSmartWiFiActivity(Bundle bundle) {
        intoNextStep(SmartWiFiActivity.class, bundle, 35);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the receiver registration done in initData.
        presenter.unRegisterReceiver();
    }

    @OnClick(R.id.tv_pwd_chk)
    public void onPwdChk() {
        // Reads the current visibility from the view tag set by showPwd and applies the opposite.
        showPwd(!(boolean) tv_pwd_chk.getTag());
    }

    private void showPwd(boolean show) {
        // The tag is the only record of whether the password is shown.
        tv_pwd_chk.setTag(show);
        if (!show) {
            tv_pwd_chk.setImageResource(R.drawable.ic_add_device_set_wifi_pwd_sercert);
            pwd_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            Editable editable = pwd_et.getText();
            // Setting the input type moves the cursor, so the selection is put back at the end of
            // the text.
            Selection.setSelection(editable, editable.length());
        } else {
            // The visible state uses the text class with the visible password variation.
            pwd_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            Editable editable = pwd_et.getText();
            Selection.setSelection(editable, editable.length());
            tv_pwd_chk.setImageResource(R.drawable.ic_add_device_set_wifi_pwd_see);
        }
    }

    @OnClick(R.id.tv_change_wifi)
    public void onChangeWiFiClick() {
        showSelectWifiPop();
    }

    @OnClick(R.id.btn_connect)
    public void btnNextClick(View view) {
        presenter.clickNext();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // The listener is bound only to iv_back, but the id is checked anyway before closing.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the connected Wi-Fi on each return, for example after the user comes back from
        // the system Wi-Fi settings.
        presenter.getWifiInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 0, 35, 57 and 66 belong to the next-step screens. A RESULT_OK from any of
        // them is passed up and this screen closes. Any other result leaves the user here.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
            }
            return;
        }
        if (requestCode == 35) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
            }
            return;
        }

        if (requestCode == 57) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
            }
            return;
        }
        if (requestCode == 66) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
            }
            return;
        }
        // 32 comes back from the location-settings screen. The GPS check runs again whatever the
        // result, so the dialog comes back if location is still off.
        if (requestCode == 32) {
            requestGPSInfo();
        } else if (requestCode == 9) {
            //wifi列表
            if (resultCode == RESULT_OK && data != null) {
                Bundle bundle = data.getExtras();
                ScanResult wifiResult = (ScanResult) bundle.getParcelable("ScanResult");
                presenter.setWifiByScanResult(wifiResult);
            }
        } else if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            this.finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventRecorder.recordEnterRouterWifi();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Matches the voice check in permissionGranted that set up the sound pool.
        if (CustomUiManager.getAddDeviceVoice(this) == 1) {
            presenter.releasePool();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only ApMode, deviceTypeID and DistributionType are kept, with defaults false, 2 and 2.
        // For example, extras without deviceTypeID save 2. Without extras nothing is added.
        if (bundle != null) {
            boolean isApMode = bundle.getBoolean("ApMode", false);
            int modelConfig = bundle.getInt("deviceTypeID", 2);
            int distribution = bundle.getInt("DistributionType", 2);
            outState.putBoolean("ApMode", isApMode);
            outState.putInt("deviceTypeID", modelConfig);
            outState.putInt("DistributionType", distribution);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public String getWifiName() {
        return wifi_name_et.getText().toString();
    }

    @Override
    public String getWifiPwd() {
        return pwd_et.getText().toString();
    }

    @Override
    public void setWifiName(String ssid) {
        wifi_name_et.setText(ssid);
    }

    @Override
    public void setWifiPwd(String pwd) {
        pwd_et.setText(pwd);
    }

    private CustomDialog gpsDialog;
    ButtomFullDialogView selectWifiDialogView;

    @Override
    public void showGPSDialog() {
        // Built once and reused on later calls, so repeated requests show the same dialog.
        if (gpsDialog == null) {
            gpsDialog = CommonUtils.showDlg(this, getString(R.string.alert_tips),
                    getString(R.string.device_location_warning),
                    getString(R.string.com_ok), gpsPositiveListener,
                    getString(R.string.com_cancel), gpsNegativeListener, false);
        }
        gpsDialog.show();
    }

    @Override
    public void showLocationDialog() {
        CommonUtils.showDialog(this, getString(R.string.alert_push_location), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startAppSettings();
            }
        }, false);
    }

    @Override
    public void showNetworkDialog() {
        //wifi
        CommonUtils.showDialog(this, getResources().getString(R.string.add_connect_wifi_des), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, true);
    }

    /**
     * Coarse location. As an instance field it is set at construction, before onCreate first reads
     * it.
     */
    final String LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;

    /**
     * 附近wifi列表
     *
     * @param deviceList
     * @param connectWiFiInfo
     */
    @Override
    public void refreshWifiList(final List<ScanResult> deviceList, final WifiInfo connectWiFiInfo) {
        //21以上可以区分5G
        runOnUiThread(() -> {
            // On API 21 and above the first row describes the current connection. MyArrayAdapter
            // relies on that when it colours position 0.
            stringArrayAdapter.clear();
            if (Build.VERSION.SDK_INT >= 21) {
                int frequency = connectWiFiInfo.getFrequency();

                // Bands are chosen by MHz: 2412 falls in 2000–3000 and shows 【2.4G】, 5180 falls in
                // 4901–5899 and shows 【5G】, and any other value such as 60480 is shown as a raw
                // number.
                if (frequency >= 2000 && frequency <= 3000) {
                    stringArrayAdapter.add("当前连接：" + connectWiFiInfo.getSSID() + "【2.4G】");
                } else if (frequency > 4900 && frequency < 5900) {
                    stringArrayAdapter.add("当前连接：" + connectWiFiInfo.getSSID() + "【5G】");
                } else {
                    stringArrayAdapter.add("当前连接：" + connectWiFiInfo.getSSID() + "【" + frequency + "】");
                }
            }
            // Scan rows are numbered from 1, so the third result reads "3. SSID【band】".
            for (int i = 0; i < deviceList.size(); i++) {
                ScanResult deviceBeas = deviceList.get(i);
                int frequency = deviceBeas.frequency;
                if (frequency >= 2000 && frequency <= 3000) {
                    stringArrayAdapter.add(i + 1 + ". " + deviceBeas.SSID + "【2.4G】");
                } else if (frequency > 4900 && frequency < 5900) {
                    stringArrayAdapter.add(i + 1 + ". " + deviceBeas.SSID + "【5G】");
                } else {
                    stringArrayAdapter.add(i + 1 + ". " + deviceBeas.SSID + "【" + frequency + "】");
                }
            }

            stringArrayAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void showLoadView() {
        showLoading();
    }

    @Override
    public void showConnectChimeFailed() {
        dismissLoading();
        showToast(R.string.toast_connect_fail);
    }

    @Override
    public void goChimeReset(Bundle bundle) {
        intoNextStep(ResetDeviceActivity.class, bundle, 60);
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.stopRefreshWifi();
    }


    public TextWatcher pwdChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Saves the SSID and password pair on each non-empty edit. Clearing the field does not
            // overwrite the last saved password.
            if (s.toString().length() > 0) {
                presenter.saveSSIDPassword(getWifiName(), getWifiPwd());
            }
        }
    };

    /**
     * 显示选择wifi列表
     */
    private void showSelectWifiPop() {
        // Each opening inflates a new view and dialog, replacing selectWifiDialogView and
        // mRecyclerView, which refreshDialogWifiList then uses.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_select_wifi_list, null);
        selectWifiDialogView = new ButtomFullDialogView(this, contentView, true);
        TextView tv_refresh = contentView.findViewById(R.id.tv_refresh);
        ImageView tv_change = contentView.findViewById(R.id.tv_change);
        View v_tran = contentView.findViewById(R.id.v_tran);
        mRecyclerView = contentView.findViewById(R.id.recyclerView);
        RelativeLayout rl_no_device = contentView.findViewById(R.id.rl_no_device);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The list comes back through refreshDialogWifiList, which fills mRecyclerView.
        presenter.getWifiList();

        v_tran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectWifiDialogView.dismiss();
            }
        });
        tv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    presenter.getWifiList();
                }
            }
        });

        tv_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    // Opens the system Wi-Fi settings. onResume reads the Wi-Fi info again when
                    // the user comes back.
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    selectWifiDialogView.dismiss();
                }
            }
        });

        selectWifiDialogView.show();
    }

    /**
     * Holds the list the dialog is showing, so click positions index into the same data as the
     * adapter.
     */
    List<ScanResult> wifiCurrentList = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private WifiListSelectAdapter wifiListSelectAdapter;
    DialogInterface.OnClickListener gpsPositiveListener = (dialog, which) -> {
        // 前往开启GPS界面
        dialog.dismiss();
        // Request code 32 makes onActivityResult run requestGPSInfo again.
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 32);
    };
    /**
     * 取消
     */
    DialogInterface.OnClickListener gpsNegativeListener = (dialog, which) -> {
        // Without location services the screen closes.
        dialog.dismiss();
        finish();
    };

    private MyArrayAdapter<String> stringArrayAdapter;

    /**
     * 附近wifi列表
     *
     * @param deviceList
     * @param connectWiFiInfo
     */
    @Override
    public void refreshDialogWifiList(final List<ScanResult> deviceList, final WifiInfo connectWiFiInfo) {

        runOnUiThread(() -> {

            // The shared list is cleared first. If deviceList is the same object as
            // wifiCurrentList, this empties the new data too. An empty or null result leaves the
            // old adapter in place, refreshed to show the cleared list.
            wifiCurrentList.clear();
            if (deviceList != null && deviceList.size() > 0) {
                Logger.d("wifi----", deviceList.size() + "---size");
                // After this assignment wifiCurrentList is the same list the new adapter displays.
                wifiCurrentList = deviceList;
                wifiListSelectAdapter = new WifiListSelectAdapter(deviceList, R.layout.wifi_list_item);
                mRecyclerView.setAdapter(wifiListSelectAdapter);
                wifiListSelectAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        if (wifiCurrentList.get(position) == null) return;
                        ScanResult scanResult = wifiCurrentList.get(position);

                        int frequency = scanResult.frequency;
                        // 5G wifi合法性校验
                        if (frequency > 4900 && frequency < 5900) {
                            showToast(getString(R.string.com_wifi_list_select_24_hz));
                            return;
                        }
                        if (selectWifiDialogView != null) {
                            selectWifiDialogView.dismiss();
                        }

                        String ssid = scanResult.SSID;
                        //获取密码
                        String savePwd = presenter.getPwd(ssid);
                        //如果是自己则不处理
                        if (getWifiName().equals(ssid))
                            return;

                        // The "unknown ssid" test below runs on the processed SSID, trimmed and
                        // ignoring case.
                        ssid = presenter.dealSSID(ssid);
                        //排除unknown ssid 不处理
                        if ("unknown ssid".equalsIgnoreCase(ssid.trim())) {
                            return;
                        }
                        setWifiName(ssid);
                        // A network with no saved password clears the field rather than keeping
                        // the previous network's password.
                        if (savePwd == null || savePwd.isEmpty()) {
                            setWifiPwd("");
                        } else {
                            setWifiPwd(savePwd);
                        }
                    }
                });
            } else if (wifiListSelectAdapter != null) {
                wifiListSelectAdapter.notifyDataSetChanged();
            }
        });
    }

    class MyArrayAdapter<T> extends ArrayAdapter {
        public MyArrayAdapter(Context context, int layout, List<T> objects) {
            super(context, layout, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every row starts white. The header row at position 0 turns yellow, and a row naming
            // the SSID in wifi_name_et turns red. Red is applied last, so it also wins on the
            // header.
            TextView v = (TextView) super.getView(position, convertView, parent);
            v.setTextColor(Color.WHITE);
            if (position == 0) {
                v.setTextColor(Color.YELLOW);
            }

            String wifiSSID = v.getText().toString();
            // Takes the text between the first space and the first 【: "3. Home【2.4G】" gives
            // "Home", which is compared with the SSID field.
            if (wifiSSID.substring(wifiSSID.indexOf(" ") + 1, wifiSSID.indexOf("【")).equals(wifi_name_et.getText().toString())) {
                v.setTextColor(Color.RED);
            }
            return v;
        }
    }

}
