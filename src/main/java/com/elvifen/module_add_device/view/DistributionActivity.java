/*
 * Screen where the user picks how a device being added joins the network (smart, access point or
 * QR) and which passes the chosen flow's result back to its caller. onCreate runs initData, which
 * reads the device, bell and distribution types from saved state or intent extras, and then
 * initView, which picks an animated sketch from those types. Each option starts a follow-up screen
 * for a result with request code 17 or 37, passing deviceTypeID, ApMode and DistributionType.
 * onActivityResult forwards an OK result upward and finishes, unless the result carries back_home
 * 2. Back opens a confirmation dialog, and confirming sends back_home 2 to the caller.
 */
package com.elvifen.module_add_device.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvifen.module_add_device.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;

public class DistributionActivity extends BaseActivity
{
  /**
   * Chooses the doorbell sketch when deviceTypeID is 4; it is read only from intent extras, with a
   * default of 1.
   */
  private int bellTypeID;
  private Bundle bundle;
  private int deviceTypeID;
  private int distributionType;
  /**
   * Forwarded as ApMode to the smart and QR flows and written to saved state.
   */
  private boolean isApMode;

  @BindView(6330)
  SimpleDraweeView sdv_sketch;

  @BindView(6676)
  TextView tv_add_ap;

  @BindView(6677)
  TextView tv_add_qr;

  @BindView(6678)
  TextView tv_add_smart;

  /**
   * A missing back_home key defaults to 1, so the result is forwarded. Only an explicit 2 keeps
   * this screen open; a non-OK result or null data does the same.
   */
  private void dealWiFiData(int resultCode, Intent data)
  {
    if ((resultCode == RESULT_OK) && (data != null) && (data.getExtras().getInt("back_home", 1) != 2))
    {
      setResult(RESULT_OK, data);
      finish();
    }
  }

  public void initData(Bundle savedInstanceState)
  {
    // On recreation only the device and distribution types are restored, and the method returns
    // early, so bundle stays null on this path.
    if (savedInstanceState != null)
    {
      this.deviceTypeID = savedInstanceState.getInt("deviceTypeID", 2);
      this.distributionType = savedInstanceState.getInt("DistributionType", 0);
      return;
    }
    Bundle extras = getIntent().getExtras();
    this.bundle = extras;
    // Without extras the fields keep their default of 0, which makes initView fall to its default
    // case and show add_icon_ipc.
    if (extras != null)
    {
      this.deviceTypeID = extras.getInt("deviceTypeID", 2);
      this.bellTypeID = this.bundle.getInt("bellTypeID", 1);
      this.distributionType = this.bundle.getInt("DistributionType", 0);
    }
  }

  public void initView()
  {
    setTitle(getString(R.string.add_configuration));
    // Sketch image depends on the device type; doorbells also on the bell type
    Uri uri = null;
    // Example: deviceTypeID 4 with bellTypeID 2 gives add_config_wifi_bell5c. A bell type outside
    // 1 to 3 leaves uri null, and types 1 to 3 and any unlisted type show add_icon_ipc.
    switch (this.deviceTypeID)
    {
    case 1:
    case 2:
    case 3:
      uri = Uri.parse("res://" + getPackageName() + "/" + R.mipmap.add_icon_ipc);
      break;
    case 4:
      switch (this.bellTypeID)
      {
      case 1:
        uri = Uri.parse("res://" + getPackageName() + "/" + R.mipmap.add_config_wifi_doorbell_2);
        break;
      case 2:
        uri = Uri.parse("res://" + getPackageName() + "/" + R.mipmap.add_config_wifi_bell5c);
        break;
      case 3:
        uri = Uri.parse("res://" + getPackageName() + "/" + R.mipmap.add_config_wifi_bell7);
        break;
      default:
        break;
      }
      break;
    case 5:
      uri = Uri.parse("res://" + getPackageName() + "/" + R.mipmap.add_config_wifi_battery_camera);
      break;
    case 8:
      uri = Uri.parse("res://" + getPackageName() + "/" + R.mipmap.add_config_wifi_flight_camera);
      break;
    default:
      uri = Uri.parse("res://" + getPackageName() + "/" + R.mipmap.add_icon_ipc);
      break;
    }
    // Auto-play starts an animated sketch as soon as the controller is attached.
    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri(uri).build();
    this.sdv_sketch.setController(controller);
  }

  @OnClick({5381})
  public void onBackClick()
  {
    // Confirming returns RESULT_OK with back_home 2 so callers can tell the add flow was
    // cancelled. The cancel button just finishes with no result set, which Android reports as
    // RESULT_CANCELED.
    CommonUtils.showDlg(this, getString(R.string.alert_tips), getString(R.string.alert_cancel_add), getString(R.string.com_ok), (DialogInterface dialog, int which) ->
    {
        Intent intent = new Intent();
        Bundle extras = new Bundle();
        extras.putInt("back_home", 2);
        intent.putExtras(extras);
        setResult(RESULT_OK, intent);
        finish();
        dialog.dismiss();
    }
    , getString(R.string.com_cancel), (DialogInterface dialog, int which) -> {
        finish();
        dialog.dismiss();
    }, true);
  }

  @Override
  public void onBackPressed()
  {
    // System back goes through the same confirmation instead of finishing at once.
    onBackClick();
  }

  @OnClick({6678, 6676, 6677})
  public void onViewClicked(View view)
  {
    Intent intent = new Intent();
    Bundle extras = new Bundle();
    int id = view.getId();
    // DistributionType sent per option: smart 0, QR 1, access point 2.
    if (id == R.id.tv_add_smart)
    {
      intent.setClass(this, ResetDeviceActivity.class);
      extras.putBoolean("ApMode", this.isApMode);
      extras.putInt("deviceTypeID", this.deviceTypeID);
      extras.putInt("DistributionType", 0);
      intent.putExtras(extras);
      // Request code 17 is routed to dealWiFiData in onActivityResult.
      startActivityForResult(intent, 17);
    }
    else if (id == R.id.tv_add_ap)
    {
      // In access-point mode a doorbell (type 4) goes straight to ConfigWifiActivity and skips the
      // reset screen. ApMode is always true on this branch.
      if (this.deviceTypeID == 4)
        intent.setClass(this, ConfigWifiActivity.class);
      else
        intent.setClass(this, ResetDeviceActivity.class);
      extras.putBoolean("ApMode", true);
      extras.putInt("deviceTypeID", this.deviceTypeID);
      extras.putInt("DistributionType", 2);
      intent.putExtras(extras);
      startActivityForResult(intent, 37);
    }
    else if (id == R.id.tv_add_qr)
    {
      intent.setClass(this, ResetDeviceActivity.class);
      extras.putBoolean("ApMode", this.isApMode);
      extras.putInt("deviceTypeID", this.deviceTypeID);
      extras.putInt("DistributionType", 1);
      intent.putExtras(extras);
      startActivityForResult(intent, 17);
    }
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Codes 9 and 17 fall out of the switch and reach the dealWiFiData call below, while 37 calls
    // it directly. So all three are handled the same way, and any other code is ignored.
    switch (requestCode)
    {
    default:
      return;
    case 37:
      dealWiFiData(resultCode, data);
      return;
    case 9:
    case 17:
    }
    dealWiFiData(resultCode, data);
  }

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_distribution);
    CustomUiManager.initStatusBar(this, this.toolbarLayout);
    // initData must run before initView, because the sketch choice reads deviceTypeID and
    // bellTypeID.
    initData(savedInstanceState);
    initView();
  }

  protected void onSaveInstanceState(Bundle outState)
  {
    // Keys match those read in initData, except ApMode, which initData does not read back.
    outState.putInt("deviceTypeID", this.deviceTypeID);
    outState.putBoolean("ApMode", this.isApMode);
    outState.putInt("DistributionType", this.distributionType);
    super.onSaveInstanceState(outState);
  }
}
