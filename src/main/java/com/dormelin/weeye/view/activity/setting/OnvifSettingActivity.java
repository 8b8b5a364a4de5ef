/*
 * Manages a camera's ONVIF access: a switch to enable it, the service address, and a password the
 * user can view and change. The Dagger component injects the presenter, which reads the intent
 * extras and holds the cached device params that initStatus draws from. Switch changes and
 * password submits go to the presenter, which reports back through showSwitchOnvifEnable and
 * showChangeOnvifPwd; the former redraws from the cache. Turning ONVIF on with no stored password
 * opens a set-password dialog instead and resets the switch, and isNoDeal keeps that reset from
 * sending a disable request.
 */
package com.dormelin.weeye.view.activity.setting;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.setting.DaggerOnvifSettingComponent;
import com.dormelin.weeye.di.modules.setting.OnvifSettingModule;
import com.dormelin.weeye.presenter.setting.OnvifSettingContact;
import com.dormelin.weeye.presenter.setting.OnvifSettingPresenter;

import java.util.Locale;

import javax.inject.Inject;

public class OnvifSettingActivity extends BaseActivity implements OnvifSettingContact.View {
    @BindView(R.id.switch_onvif)
    SwitchButton switchOnvif;
    @BindView(R.id.layout_onvif_info)
    LinearLayout layoutOnvifInfo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.cb_show_pwd)
    CheckBox cbShowPwd;
    @BindView(R.id.iv_send_pwd)
    TextView ivSendPwd;
    private Dialog pwdDialog;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    /**
     * Cleared by showPwdDialog, so the change-password tip appears at most once per activity
     * instance even though initStatus reruns after each switch result.
     */
    private boolean isFirstShowTips = true;
    private boolean isNoDeal = false;//如果未处理，就不会再次触发
    @Inject
    OnvifSettingPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onvif_setting);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        // Injection must come before initData and initView, which both use presenter.
        DaggerOnvifSettingComponent.builder().onvifSettingModule(new OnvifSettingModule(this)).build().inject(this);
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
        TextView tvUrl = findViewById(R.id.tv_url);
        // In right-to-left locales the last character of the URL text is moved to the front; text
        // "ab:" becomes ":ab".
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            String url = tvUrl.getText().toString().trim();
            tvUrl.setText(url.substring(url.length() - 1) + url.substring(0, url.length() - 1));
        }
        setTitle(getString(R.string.device_setting_onvif));
        tvDeviceName.setText(presenter.getCameraInfo().getDeviceName());
        initStatus();
        switchOnvif.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only reacts while the switch is enabled.
            if (buttonView.isEnabled()) {
                if (isChecked) {
                    DeviceParams deviceParams = presenter.getCacheDeviceParams();
                    if (deviceParams == null) return;//返回但是没有请求过网络或者网络请求失败
                    // With no password yet, the dialog is shown and the switch is turned back off.
                    // isNoDeal makes the next unchecked event only clear the flag, so that reset
                    // sends no disable request.
                    if (TextUtils.isEmpty(deviceParams.getOnvifPwd())) {
                        isNoDeal = true;
                        showSetPwdDialog();
                        switchOnvif.setChecked(false);
                    } else {
                        isNoDeal = false;
                        presenter.switchOnvifEnable(1);
                    }
                } else if (isNoDeal) {
                    isNoDeal = false;
                } else {
                    // A user-made uncheck hides the keyboard and asks the presenter to disable
                    // ONVIF.
                    hideSoftInput();
                    presenter.switchOnvifEnable(0);
                }
            }
        });
        cbShowPwd.setChecked(false);
        cbShowPwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                // Masked password when unchecked, visible password when checked. The cursor is
                // moved to the end after each change.
                edtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                Editable etable = edtPwd.getText();
                Selection.setSelection(etable, etable.length());
            } else {
                edtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                Editable etable = edtPwd.getText();
                Selection.setSelection(etable, etable.length());
            }
        });
        // Submits the typed password from the main field; only the 16-character cap is checked
        // here, while the dialog path in onBtnClick also checks network and empty input.
        ivSendPwd.setOnClickListener(v -> {
            String newPwd = edtPwd.getText().toString().trim();
            if (newPwd.length() > 16) {
                CommonUtils.showToast(R.string.toast_onvif_pwd_length);
                return;
            }
            showLoading();
            presenter.changeOnvifPwd(newPwd);
        });
    }

    /**
     * Redraws switch, address, password and info-layout visibility from the cached params; does
     * nothing when the cache is null.
     */
    private void initStatus() {
        DeviceParams deviceParams = presenter.getCacheDeviceParams();
        if (deviceParams == null) return;//返回但是没有请求过网络或者网络请求失败
        setSwitch(switchOnvif, deviceParams.getOnvifEnable() == 1);
        String address;
        if (!TextUtils.isEmpty(deviceParams.getOnvifUrl())) {
            // Takes the host between "//" and ":8000". When either is missing, the whole URL is
            // shown.
            int start = deviceParams.getOnvifUrl().indexOf("//");
            int end = deviceParams.getOnvifUrl().indexOf(":8000");
            if (start >= 0 && end >= 0) {
                address = deviceParams.getOnvifUrl().substring(start + 2, end);
            } else {
                address = deviceParams.getOnvifUrl();
            }
        } else {
            address = deviceParams.getOnvifUrl();
        }
        tvAddress.setText(address);
        edtPwd.setText(deviceParams.getOnvifPwd());
        if (deviceParams.getOnvifEnable() == 1) {
            layoutOnvifInfo.setVisibility(View.VISIBLE);
        } else {
            layoutOnvifInfo.setVisibility(View.GONE);
        }
        // The tip shows only when ONVIF is on and the stored password is exactly "admin", and only
        // on the first pass that meets this.
        if (isFirstShowTips && deviceParams.getOnvifEnable() == 1 && !TextUtils.isEmpty(deviceParams.getOnvifPwd()) && deviceParams.getOnvifPwd().equals("admin")) {
            showPwdDialog();
        }
    }

    @Override
    public void showPwdDialog() {
        isFirstShowTips = false;
        CommonUtils.showDlg(this, getString(R.string.alert_tips), getString(R.string.alert_tips_change_pwd), getString(R.string.com_ok), (dialog, which) -> {
            dialog.dismiss();
            showSoftInput();
        }, getString(R.string.com_cancel), (dialog, which) -> dialog.dismiss(), false);
    }

    /**
     * Builds a custom dialog for entering a first password. The keyboard's action key and the
     * positive button both submit through onBtnClick, while the negative button only dismisses.
     * Nothing is shown when the cache is null.
     */
    public void showSetPwdDialog() {
        DeviceParams deviceParams = presenter.getCacheDeviceParams();
        if (deviceParams == null) return;//返回但是没有请求过网络或者网络请求失败

        pwdDialog = new Dialog(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_onvif_pwd, null);
        TextView tvNegative = (TextView) view.findViewById(R.id.negativeButton);
        TextView tvPositive = (TextView) view.findViewById(R.id.positiveButton);
        EditText etPassword = view.findViewById(R.id.et_password);
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                OnvifSettingActivity.this.onBtnClick(etPassword);
                // Returning false leaves the editor's default action handling in place.
                return false;
            }
        });
        tvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnvifSettingActivity.this.pwdDialog.dismiss();
            }
        });
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnvifSettingActivity.this.onBtnClick(etPassword);
            }
        });
        // The 200 ms delay lets the dialog attach before focus and the keyboard are requested. Any
        // existing password is cleared so a new one is typed.
        etPassword.postDelayed(() -> {
            etPassword.setFocusable(true);
            etPassword.setFocusableInTouchMode(true);
            etPassword.requestFocus();
            if (!TextUtils.isEmpty(deviceParams.getOnvifPwd())) {
                etPassword.setText("");
            }
            InputMethodManager inputManager = (InputMethodManager) getSystemService("input_method");
            inputManager.showSoftInput(etPassword, InputMethodManager.SHOW_FORCED);
        }, 200L);
        pwdDialog.setCancelable(true);
        Window window = pwdDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Sizes the dialog window to its content before showing.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        pwdDialog.setContentView(view);
        pwdDialog.show();
    }

    /**
     * After a 200 ms delay, as in the dialog path, focuses the main password field, clears it and
     * forces the keyboard open.
     */
    private void showSoftInput() {
        edtPwd.postDelayed(() -> {
            edtPwd.setFocusable(true);
            edtPwd.setFocusableInTouchMode(true);
            edtPwd.requestFocus();
            edtPwd.setText("");
            InputMethodManager inputManager = (InputMethodManager) getSystemService("input_method");
            inputManager.showSoftInput(edtPwd, InputMethodManager.SHOW_FORCED);
        }, 200L);
    }

    /**
     * Validates in order: rapid repeat taps, network, empty text, then more than 16 characters
     * after trimming. Each failure returns, with a toast except for repeat taps. On success the
     * keyboard and dialog close before the request. It is called from the dialog's listeners, so
     * pwdDialog is already set.
     */
    public void onBtnClick(EditText etPassword) {
        boolean is_fast_click = NoDoubleClickUtil.isDoubleClick();
        if (is_fast_click) return;
        if (!NetUtil.isConnected(this)) {
            showToast(getString(R.string.toast_network_error));
            return;
        }
        String newPwdVerify = etPassword.getText().toString().trim();
        if (newPwdVerify.isEmpty()) {
            showToast(getString(R.string.toast_null_password));
            return;
        }
        if (newPwdVerify.length() > 16) {
            CommonUtils.showToast(R.string.toast_onvif_pwd_length);
            return;
        }
        CommonUtils.hideKeyBoard(this);
        pwdDialog.dismiss();
        showLoading();
        presenter.changeOnvifPwd(newPwdVerify);
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtPwd.getWindowToken(), 0);

    }

    @Override
    public void showSwitchOnvifEnable(boolean isSuccess) {
        dismissLoading();
        initStatus();
        if (isSuccess) {
            showToast(getString(R.string.toast_set_success));
        } else {
            showToast(getString(R.string.toast_setting_fail));
        }
    }

    @Override
    public void showChangeOnvifPwd(boolean isSuccess) {
        dismissLoading();
        if (isSuccess) {
            showToast(getString(R.string.toast_set_success));
        } else {
            showToast(getString(R.string.toast_setting_fail));
        }
    }
}
