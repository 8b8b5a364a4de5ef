/*
 * Binds the thirteen views of a cloud-order row to the public fields of its `CloudOrderHolder`,
 * and clears them again. The constructor looks up each view by id inside the row view `source`. It
 * checks each view against the field's declared type, so a row layout that lacks an id or uses a
 * different widget class fails here rather than later. `unbind` hands the holder back to a null
 * state and can run only once per binding.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelin.weeye.R;

public class CloudOrderAdapter$CloudOrderHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is set to null by `unbind`, so a non-null value means the bindings are
   * still live.
   */
  private CloudOrderAdapter.CloudOrderHolder target;

  public CloudOrderAdapter$CloudOrderHolder_ViewBinding(CloudOrderAdapter.CloudOrderHolder target,
      View source) {
    this.target = target;

    // The quoted "field '...'" text is the description ButterKnife uses in the exception when the
    // view is missing or has the wrong type.
    target.tv_service_checkout = Utils.findRequiredViewAsType(source, R.id.tv_service_checkout, "field 'tv_service_checkout'", TextView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.cloud_mount_tv = Utils.findRequiredViewAsType(source, R.id.cloud_mount_tv, "field 'cloud_mount_tv'", TextView.class);
    target.validity_tv = Utils.findRequiredViewAsType(source, R.id.validity_tv, "field 'validity_tv'", TextView.class);
    target.cloud_price_tv = Utils.findRequiredViewAsType(source, R.id.cloud_price_tv, "field 'cloud_price_tv'", TextView.class);
    target.order_create_tv = Utils.findRequiredViewAsType(source, R.id.order_create_tv, "field 'order_create_tv'", TextView.class);
    target.order_end_tv = Utils.findRequiredViewAsType(source, R.id.order_end_tv, "field 'order_end_tv'", TextView.class);
    // The field name and the layout id differ here: `package_type_tv` is filled from
    // `R.id.tv_package_type`.
    target.package_type_tv = Utils.findRequiredViewAsType(source, R.id.tv_package_type, "field 'package_type_tv'", TextView.class);
    target.pay_tv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'pay_tv'", TextView.class);
    // The last four lookups are row containers (`RelativeLayout`) whose visibility the adapter
    // toggles as whole groups.
    target.rl_expiration_time = Utils.findRequiredViewAsType(source, R.id.rl_expiration_time, "field 'rl_expiration_time'", RelativeLayout.class);
    target.rl_package_type = Utils.findRequiredViewAsType(source, R.id.rl_package_type, "field 'rl_package_type'", RelativeLayout.class);
    target.pay_rl = Utils.findRequiredViewAsType(source, R.id.pay_rl, "field 'pay_rl'", RelativeLayout.class);
    target.create_time_rl = Utils.findRequiredViewAsType(source, R.id.create_time_rl, "field 'create_time_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CloudOrderAdapter.CloudOrderHolder target = this.target;
    // A second `unbind` call finds `target` already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer keeps the
    // holder reachable once this method returns.
    this.target = null;

    target.tv_service_checkout = null;
    target.tv_order_number = null;
    target.cloud_mount_tv = null;
    target.validity_tv = null;
    target.cloud_price_tv = null;
    target.order_create_tv = null;
    target.order_end_tv = null;
    target.package_type_tv = null;
    target.pay_tv = null;
    target.rl_expiration_time = null;
    target.rl_package_type = null;
    target.pay_rl = null;
    target.create_time_rl = null;
  }
}
