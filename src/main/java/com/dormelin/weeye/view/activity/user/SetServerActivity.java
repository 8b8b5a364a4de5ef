/*
 * Shows a settings screen that chooses the server base address and a custom UI style, and keeps
 * each choice in the private "sp_common" preferences. init reads the stored values and shows them
 * in the radio groups, the switch and the text box. Only after that does it attach the listeners,
 * so restoring state when the screen opens writes nothing back. A preset choice or a checked
 * custom address is stored under "base_url" and passed to the SDK at once. The style switch and
 * the style group store "custom_ui_enable" and "custom_ui_type", and each radio group's enabled
 * flag acts as a mute that its listener checks first.
 */
package com.dormelin.weeye.view.activity.user;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.FenrofenSdk;
import com.dormelin.weeye.R;

public class SetServerActivity extends BaseActivity{
    RadioGroup radioGroup;
    RadioGroup radioGroupUi;
    private EditText editText;
    private SharedPreferences sp;
    SwitchButton switchUi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_server);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        init();
    }

    private void init() {
        sp = getSharedPreferences("sp_common", MODE_PRIVATE);
        radioGroup = (RadioGroup)findViewById(R.id.group);
        editText = (EditText)findViewById(R.id.edt_custom);
        final RadioButton rad_1 = (RadioButton) findViewById(R.id.btn_1);
        final RadioButton rad_2 = (RadioButton) findViewById(R.id.btn_2);
        final RadioButton rad_3 = (RadioButton) findViewById(R.id.btn_3);
        rad_1.setText("正式环境: https://api.main.example");
        rad_2.setText("预发环境: https://api.preview.example");
        rad_3.setText("开发环境: http://api.sandbox.example");
        // When nothing is stored, the first preset is the default. A stored address that matches
        // none of the three presets leaves every button unchecked and appears in the text box, so
        // a custom address is still there when the screen reopens.
        String  url = sp.getString("base_url","https://api.main.example");
        if ("https://api.main.example".equals(url)){
            radioGroup.check(R.id.btn_1);
        }else if ("https://api.preview.example".equals(url)){
            radioGroup.check(R.id.btn_2);
        }else if ("http://api.sandbox.example".equals(url)){
            radioGroup.check(R.id.btn_3);
        }else {
            editText.setText(url);
        }
        // 服务器接口 监听
        radioGroup.setOnCheckedChangeListener((radioGroup, checkId) -> {
            // Returns early while the group is disabled. setCustom disables the group around
            // clearCheck, whose change event arrives with checkId -1. Without this check, that
            // event would fall through to default, still clear the text box and show a success
            // toast.
            if (!radioGroup.isEnabled()) return;
            switch (checkId) {
                case R.id.btn_1:
                    sp.edit().putString("base_url", "https://api.main.example").apply();
                    FenrofenSdk.getInstance().setPrivateCloudUrl("https://api.main.example");
                    break;
                case R.id.btn_2:
                    sp.edit().putString("base_url", "https://api.preview.example").apply();
                    FenrofenSdk.getInstance().setPrivateCloudUrl("https://api.preview.example");
                    break;
                case R.id.btn_3:
                    sp.edit().putString("base_url", "http://api.sandbox.example").apply();
                    FenrofenSdk.getInstance().setPrivateCloudUrl("http://api.sandbox.example");
                    break;
                default:
                    break;
            }
            // Runs on every enabled change, so picking a preset throws away any custom address
            // typed in the box.
            editText.setText("");
            showToast(R.string.toast_set_success);
        });
        Button btnCustom  = (Button)findViewById(R.id.btn_custom);
        btnCustom.setOnClickListener(view->{
            setCustom();
        });

        switchUi = (SwitchButton)findViewById(R.id.switch_ui);
        radioGroupUi = (RadioGroup)findViewById(R.id.group_ui);
        // A missing key counts as enabled (1), and any stored value other than 1 is treated as
        // disabled.
        int ui = sp.getInt("custom_ui_enable", 1);
        setSwitch(switchUi, ui == 1);
        // Attached after setSwitch above, so the restored state is not written back on open.
        switchUi.setOnCheckedChangeListener((compoundButton, isCheck)-> {
            if (isCheck){
                //开启自定义样式
                sp.edit().putInt("custom_ui_enable",1).apply();
                radioGroupUi.setVisibility(View.VISIBLE);
            } else {
                //关闭自定义样式
                sp.edit().putInt("custom_ui_enable",0).apply();
                radioGroupUi.setVisibility(View.GONE);
            }
        });
        if (ui == 1) {
            radioGroupUi.setVisibility(View.VISIBLE);
        }else {
            radioGroupUi.setVisibility(View.GONE);
        }
        // The user cannot pick the fourth style, but a stored type of 4 still checks it below. A
        // missing key defaults to type 2, and a stored type outside 1 to 4 leaves no style
        // checked.
        findViewById(R.id.btn_ui_4).setEnabled(false);
        int type = sp.getInt("custom_ui_type", 2);
        if (type == 1) {
            radioGroupUi.check(R.id.btn_ui_1);
        } else if (type == 2) {
            radioGroupUi.check(R.id.btn_ui_2);
        } else if (type == 3) {
            radioGroupUi.check(R.id.btn_ui_3);
        } else if (type == 4) {
            radioGroupUi.check(R.id.btn_ui_4);
        }
        // Attached after the restoring check above, so opening the screen neither writes a type
        // nor shows a toast.
        radioGroupUi.setOnCheckedChangeListener((radioGroup, checkId) -> {
            if (!radioGroup.isEnabled()) return;
            switch (checkId) {
                case R.id.btn_ui_1:
                    sp.edit().putInt("custom_ui_type", 1).apply();
                    break;
                case R.id.btn_ui_2:
                    sp.edit().putInt("custom_ui_type", 2).apply();
                    break;
                case R.id.btn_ui_3:
                    sp.edit().putInt("custom_ui_type", 3).apply();
                    break;
                case R.id.btn_ui_4:
                    sp.edit().putInt("custom_ui_type", 4).apply();
                    break;
                default:
                    break;
            }
            showToast(R.string.toast_set_success);
        });
    }

    private void setCustom() {
        // Trimmed first, so an input of only spaces counts as empty and surrounding spaces are
        // never stored.
        String url = editText.getText().toString().trim();
        if (TextUtils.isEmpty(url)){
            showToast("服务器地址不能为空");
            return;
        }
        if (!url.startsWith("http://")&&!url.startsWith("https://")){
            showToast("请输入有效的服务器地址");
            return;
        }
        // Performs the same store-then-apply pair as a preset choice, before the preset selection
        // is cleared.
        sp.edit().putString("base_url", url).apply();
        FenrofenSdk.getInstance().setPrivateCloudUrl(url);
        // Clear the preset selection without triggering the listener
        radioGroup.setEnabled(false);
        radioGroup.clearCheck();
        radioGroup.setEnabled(true);
        showToast("自定义服务器设置成功");
    }
}
