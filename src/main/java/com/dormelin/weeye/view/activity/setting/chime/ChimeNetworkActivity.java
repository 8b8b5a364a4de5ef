/*
 * Starts chime network setup along two paths. The single-bell entry opens a dialog of three device
 * rows, and the suit entry opens ChimeAddSuitActivity. The dialog reads the chime from the
 * FenrofenUser singleton and fills one Bundle with the chime flag and its Wi-Fi credentials. Each
 * row then adds its own type values before starting PowerOnActivity for a result.
 */
package com.dormelin.weeye.view.activity.setting.chime;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.elvifen.module_add_device.view.PowerOnActivity;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.R;

public class ChimeNetworkActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chime_com_main);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        // Each tap builds a fresh dialog and Bundle, so values put during one dialog do not carry
        // into the next.
        findViewById(R.id.layout_single_bell).setOnClickListener((v)->{
            initDialog();
        });
        findViewById(R.id.layout_suit_bell).setOnClickListener((v)->{
            startActivity(new Intent(this,ChimeAddSuitActivity.class));
        });

        setTitle(getString(R.string.device_setting_chime_confige_network));
    }

    private void initDialog() {
        // One Bundle is shared by all three row listeners, and each writes deviceTypeID and
        // DistributionType just before use.
        Bundle bundle = new Bundle();
        // Reads the chime from the FenrofenUser singleton, set earlier, for example by
        // ChimeMainActivity.start.
        CameraInfo chimeInfo = FenrofenUser.getInstance().getCameraInfo();

        // Requires a CameraInfo already in the singleton, since its getters are called on it
        // directly.
        bundle.putBoolean("FLAG_CHIME", true);
        bundle.putString("WIFINAME", chimeInfo.getChimeWifiName());
        bundle.putString("WIFIPWD", chimeInfo.getChimeWifiPwd());
        AlertDialog.Builder dialogBuild = new AlertDialog.Builder(this,R.style.MyMiddleDialogStyle);
        // Inflated with a null parent and attachToRoot false, because setView supplies the dialog
        // as the container.
        View mView = LayoutInflater.from(this).inflate(R.layout.chime_net_work_dialog, null,false);
        LinearLayout ll_doorbell_network = (LinearLayout) mView.findViewById(R.id.ll_doorbell);
        LinearLayout ll_battery_network = (LinearLayout) mView.findViewById(R.id.ll_battery);
        LinearLayout ll_camera_network = (LinearLayout) mView.findViewById(R.id.ll_camera);
        dialogBuild.setView(mView);
        // show creates and displays the dialog in one step. The returned instance is captured so
        // each row can dismiss it.
        AlertDialog dialog = dialogBuild.show();
        ll_doorbell_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only when isDoubleClick returns false does the row fill the bundle, start
                // PowerOnActivity and dismiss the dialog.
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    // Doorbell row: deviceTypeID 4. The battery row uses 5 and the camera row 2.
                    // All three set DistributionType to 1 and use request code 0x3B.
                    bundle.putInt("deviceTypeID", 4);
                    bundle.putInt("DistributionType", 1);
                    //配网指示灯操作页面
                    start2ActivityForResult(PowerOnActivity.class, bundle, 0x3B);
                    // Dismissed only inside the guard, so a filtered tap leaves the dialog open.
                    dialog.dismiss();
                }
            }
        });
        ll_battery_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    // Battery row: the same steps as the doorbell row, with deviceTypeID 5.
                    bundle.putInt("deviceTypeID", 5);
                    bundle.putInt("DistributionType", 1);
                    //配网指示灯操作页面
                    start2ActivityForResult(PowerOnActivity.class, bundle, 0x3B);
                    dialog.dismiss();
                }
            }
        });
        ll_camera_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    // Camera row: the same steps, with deviceTypeID 2.
                    bundle.putInt("deviceTypeID", 2);
                    bundle.putInt("DistributionType", 1);
                    //配网指示灯操作页面
                    start2ActivityForResult(PowerOnActivity.class, bundle, 0x3B);
                    dialog.dismiss();
                }
            }
        });
    }
}
