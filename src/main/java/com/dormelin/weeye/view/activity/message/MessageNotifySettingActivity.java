/*
 * Shows one switch for message notification. Flipping it disables the switch and shows a loading
 * indicator, and one second later both are undone. updateUI copies msgNotifyEnable onto the
 * switch, and getSetting logs a line and then calls updateUI.
 */
package com.dormelin.weeye.view.activity.message;

import android.os.Bundle;
import android.util.Log;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

public class MessageNotifySettingActivity extends BaseActivity {
    public static final String TAG = MessageNotifySettingActivity.class.getSimpleName();
    /**
     * The generated binding class assigns this field from R.id.switch_msg_notify.
     */
    @BindView(R.id.switch_msg_notify)
    SwitchButton switchButton;

    private boolean msgNotifyEnable = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_notify_setting);
        setTitleResId(R.string.push_msg_setting);
        switchButton.setEnabled(true);
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setEnable(isChecked);
            }
        });
    }


    private void updateUI() {
        switchButton.setChecked(msgNotifyEnable);
    }

    private void getSetting() {
        Log.e(TAG, "getSetting: ");
        updateUI();
    }

    /**
     * The enable argument is not stored. The switch stays disabled for the one-second delay, which
     * blocks further toggles while the posted runnable is pending.
     */
    private void setEnable(final boolean enable) {
        showLoading();
        switchButton.setEnabled(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
                switchButton.setEnabled(true);
            }
        }, 1000);
    }


}
