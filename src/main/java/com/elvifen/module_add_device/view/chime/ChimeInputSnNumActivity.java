/*
 * Collects a serial number typed by the user and forwards it to the next setup screen. The
 * launching intent's device type decides which screen that is and which extras it gets. The save
 * listener checks the entry and builds a fresh Bundle on each tap, while the underlined hint text
 * opens NoFindNumActivity instead.
 */
package com.elvifen.module_add_device.view.chime;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.view.AddWiredActivity;
import com.elvifen.module_add_device.view.NoFindNumActivity;
import com.elvifen.module_add_device.view.PowerOnActivity;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;

public class ChimeInputSnNumActivity extends BaseActivity {

    private int deviceTypeID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chime_input_sn);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        final EditText input_sn = findViewById(R.id.input_sn);
        TextView save = findViewById(R.id.save);
        TextView descScanCode = findViewById(R.id.desc_scan_code);
        descScanCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        descScanCode.getPaint().setAntiAlias(true);
        // Falls back to 2 when the extra is absent, so any type other than 7 takes the
        // PowerOnActivity branch.
        deviceTypeID = getIntent().getExtras().getInt("deviceTypeID", 2);
        save.setOnClickListener(v->{
            String snNum = input_sn.getText().toString();
            // Only an empty string is rejected; whitespace-only or padded input is passed on
            // unchanged.
            if (snNum.length() == 0) {
                showToast(getResources().getString(R.string.toast_null_content));
                return;
            }

            Bundle bundle = new Bundle();
            // Type 7 keeps its id and passes the raw serial under CameraInfoSn to
            // AddWiredActivity; every other incoming type is sent on as 9.
            if (deviceTypeID == 7) {
                bundle.putInt("deviceTypeID", 7);
                bundle.putInt("DistributionType", 3);
                bundle.putString("CameraInfoSn", snNum);
                Intent intent = new Intent(ChimeInputSnNumActivity.this, AddWiredActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                bundle.putInt("deviceTypeID", 9);
                bundle.putInt("DistributionType", 4);
                // The serial gets a fixed prefix, so typing ABC123 sends STRN_ABC123 under
                // DEVICE_SNNUM.
                bundle.putString("DEVICE_SNNUM", "STRN_" + snNum);
                Intent intent = new Intent(ChimeInputSnNumActivity.this, PowerOnActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        descScanCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start2Activity(NoFindNumActivity.class);
            }
        });

        setTitle(getString(R.string.device_add_gateway_enter_serial));
    }
}
