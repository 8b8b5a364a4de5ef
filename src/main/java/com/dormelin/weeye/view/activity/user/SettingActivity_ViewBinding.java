/*
 * Connects SettingActivity's annotated fields and click handler to views in its layout, and later
 * disconnects them. The constructor looks up each required view by id and assigns it to the
 * matching field. It then routes the five clickable ids to onViewClicked through debouncing
 * listeners and keeps each of those views so unbind can detach them. unbind must run only once: it
 * nulls every field and listener, then lets the base class release its own bindings.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private SettingActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners. Most of them have no
   * matching field in the activity that could be used for that.
   */
  private View viewDelete;

  private View viewClearCache;

  private View viewAppVersion;

  private View viewUserAgreement;

  private View viewPrivacyPolicy;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing from the layout. A
    // layout change without a matching field update therefore fails at bind time rather than as a
    // later null.
    target.layoutReceiveMagAlarm = Utils.findRequiredViewAsType(source, R.id.layout_receive_msg_alarm, "field 'layoutReceiveMagAlarm'", RelativeLayout.class);
    target.tvDescReceiveMsgAlarm = Utils.findRequiredViewAsType(source, R.id.tv_desc_receive_msg_alarm, "field 'tvDescReceiveMsgAlarm'", TextView.class);
    target.switchHardDecoding = Utils.findRequiredViewAsType(source, R.id.switch_hard_decoding, "field 'switchHardDecoding'", SwitchButton.class);
    target.layoutCallRing = Utils.findRequiredView(source, R.id.layout_call_ring, "field 'layoutCallRing'");
    target.switchCallRing = Utils.findRequiredViewAsType(source, R.id.switch_call_ring, "field 'switchCallRing'", SwitchButton.class);
    target.switchKeepAlive = Utils.findRequiredViewAsType(source, R.id.switch_keep_alive, "field 'switchKeepAlive'", SwitchButton.class);
    target.switchWindow = Utils.findRequiredViewAsType(source, R.id.switch_window_preview, "field 'switchWindow'", SwitchButton.class);
    target.openMqttButton = Utils.findRequiredViewAsType(source, R.id.switch_open_mqttpush, "field 'openMqttButton'", SwitchButton.class);
    target.fingerprintLockButton = Utils.findRequiredViewAsType(source, R.id.switch_fingerprint_lock, "field 'fingerprintLockButton'", SwitchButton.class);
    target.windowLayout = Utils.findRequiredViewAsType(source, R.id.window_layout, "field 'windowLayout'", RelativeLayout.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    target.tvLineDelete = Utils.findRequiredViewAsType(source, R.id.tv_line_delete, "field 'tvLineDelete'", TextView.class);
    // One view serves both the deleteLayout field and a click binding, and castView checks that it
    // is a LinearLayout before assigning it.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'deleteLayout' and method 'onViewClicked'");
    target.deleteLayout = Utils.castView(view, R.id.tv_delete, "field 'deleteLayout'", LinearLayout.class);
    viewDelete = view;
    // The debouncing listener ignores a click that arrives too soon after one it has just handled,
    // so a fast double tap does not open the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.ivUpdateDot = Utils.findRequiredViewAsType(source, R.id.iv_update_dot, "field 'ivUpdateDot'", ImageView.class);
    // This view and the three after it have no field in the activity; only their click listeners
    // are bound.
    view = Utils.findRequiredView(source, R.id.clear_cache_layout, "method 'onViewClicked'");
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_version_layout, "method 'onViewClicked'");
    viewAppVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.com_user_agreement, "method 'onViewClicked'");
    viewUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.com_privacy_policy, "method 'onViewClicked'");
    viewPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws instead of running again on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutReceiveMagAlarm = null;
    target.tvDescReceiveMsgAlarm = null;
    target.switchHardDecoding = null;
    target.layoutCallRing = null;
    target.switchCallRing = null;
    target.switchKeepAlive = null;
    target.switchWindow = null;
    target.openMqttButton = null;
    target.fingerprintLockButton = null;
    target.windowLayout = null;
    target.tvCacheSize = null;
    target.tvLineDelete = null;
    target.deleteLayout = null;
    target.tvVersion = null;
    target.ivUpdateDot = null;

    // Removing the listeners stops these views from reaching the released activity through
    // onViewClicked.
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewAppVersion.setOnClickListener(null);
    viewAppVersion = null;
    viewUserAgreement.setOnClickListener(null);
    viewUserAgreement = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;

    // Called last, so the base class releases its bindings after this class's own.
    super.unbind();
  }
}
