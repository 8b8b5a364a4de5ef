/*
 * Attaches DeviceUpgradeActivity's upgrade-screen views to its fields and detaches them again. The
 * constructor fetches each id under the source view with a typed lookup, which throws if the view
 * is missing or not of the declared class. unbind nulls every field it set and then defers to the
 * base binding. A second unbind throws because the target is already cleared.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.RoundProgressBar;
import com.dormelin.weeye.R;

public class DeviceUpgradeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DeviceUpgradeActivity target;

  /**
   * The decor view is the search root, so setContentView must already have run.
   */
  public DeviceUpgradeActivity_ViewBinding(DeviceUpgradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceUpgradeActivity_ViewBinding(DeviceUpgradeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ppsDeviceInfo = Utils.findRequiredViewAsType(source, R.id.pps_device_info, "field 'ppsDeviceInfo'", TextView.class);
    target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tvCurrentVersion'", TextView.class);
    target.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'tvNewVersion'", TextView.class);
    target.tvUpdateDes = Utils.findRequiredViewAsType(source, R.id.tv_update_des, "field 'tvUpdateDes'", TextView.class);
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btnUpdate'", TextView.class);
    // The round progress bar and the linear progressBar are separate views, and the activity's
    // progress handlers write only the linear one.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.update_progress, "field 'mProgressBar'", RoundProgressBar.class);
    target.tvUpgradeDes = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_des, "field 'tvUpgradeDes'", TextView.class);
    target.tvProgressDes = Utils.findRequiredViewAsType(source, R.id.tv_progress_des, "field 'tvProgressDes'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DeviceUpgradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ppsDeviceInfo = null;
    target.tvCurrentVersion = null;
    target.tvNewVersion = null;
    target.tvUpdateDes = null;
    target.btnUpdate = null;
    target.mProgressBar = null;
    target.tvUpgradeDes = null;
    target.tvProgressDes = null;
    target.progressBar = null;

    super.unbind();
  }
}
