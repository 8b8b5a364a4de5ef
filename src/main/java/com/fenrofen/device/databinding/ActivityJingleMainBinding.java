/*
 * Binds the activity_jingle_main layout to typed fields. inflate builds the view tree from the
 * layout resource, and bind looks up each required child by id under the root and passes them all
 * to the private constructor. The root ConstraintLayout is stored twice, as rootView and as vBg. A
 * lookup that returns null stops binding and throws a NullPointerException naming that id's
 * resource. So a layout change that drops or renames any of these ids fails at bind time, not when
 * a field is first used. Fields are final, so views swapped into the tree later are not picked up.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.device.R;

public final class ActivityJingleMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bottom;

  @NonNull
  public final ImageView ivBatteryPercent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivNetState;

  @NonNull
  public final LinearLayout llChargeWarning;

  @NonNull
  public final LinearLayout llSleelpSchedule;

  @NonNull
  public final LinearLayout llStateOffline;

  @NonNull
  public final LinearLayout llStateOn;

  /**
   * Declared as a LinearLayout, so the view with id rl_network must be a LinearLayout or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rlNetwork;

  @NonNull
  public final RelativeLayout rlNewest;

  @NonNull
  public final SwitchButton switchBtnSchedules;

  /**
   * Typed as plain View, so any view class with the toolbar id satisfies the lookup.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvBatteryPercent;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvNightMode;

  @NonNull
  public final TextView tvOfflineTip;

  @NonNull
  public final TextView tvTip;

  /**
   * Refers to the same object as rootView; bind assigns the root itself here rather than searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout vBg;

  @NonNull
  public final CardView vHistory;

  /**
   * Only bind calls this, after every view has been found, so no argument is null here.
   */
  private ActivityJingleMainBinding(@NonNull ConstraintLayout rootView, @NonNull CardView bottom,
      @NonNull ImageView ivBatteryPercent, @NonNull ImageView ivClose, @NonNull ImageView ivHistory,
      @NonNull ImageView ivNetState, @NonNull LinearLayout llChargeWarning,
      @NonNull LinearLayout llSleelpSchedule, @NonNull LinearLayout llStateOffline,
      @NonNull LinearLayout llStateOn, @NonNull LinearLayout rlNetwork,
      @NonNull RelativeLayout rlNewest, @NonNull SwitchButton switchBtnSchedules,
      @NonNull View toolbar, @NonNull TextView tvBatteryPercent, @NonNull TextView tvDot,
      @NonNull TextView tvNightMode, @NonNull TextView tvOfflineTip, @NonNull TextView tvTip,
      @NonNull ConstraintLayout vBg, @NonNull CardView vHistory) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.ivBatteryPercent = ivBatteryPercent;
    this.ivClose = ivClose;
    this.ivHistory = ivHistory;
    this.ivNetState = ivNetState;
    this.llChargeWarning = llChargeWarning;
    this.llSleelpSchedule = llSleelpSchedule;
    this.llStateOffline = llStateOffline;
    this.llStateOn = llStateOn;
    this.rlNetwork = rlNetwork;
    this.rlNewest = rlNewest;
    this.switchBtnSchedules = switchBtnSchedules;
    this.toolbar = toolbar;
    this.tvBatteryPercent = tvBatteryPercent;
    this.tvDot = tvDot;
    this.tvNightMode = tvNightMode;
    this.tvOfflineTip = tvOfflineTip;
    this.tvTip = tvTip;
    this.vBg = vBg;
    this.vHistory = vHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJingleMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJingleMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // False here keeps the inflater from attaching, and the parent only gives layout parameters.
    // When attachToRoot is true the view is added explicitly, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_jingle_main, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJingleMainBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A null lookup breaks out of this labeled block to the error path below with id still set.
    // Reaching the return means all lookups succeeded.
    missingId: {
      id = R.id.bottom;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type. A view with this id but another class throws ClassCastException instead of reaching
      // the null check.
      CardView bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.iv_battery_percent;
      ImageView ivBatteryPercent = rootView.findViewById(id);
      if (ivBatteryPercent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = rootView.findViewById(id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_net_state;
      ImageView ivNetState = rootView.findViewById(id);
      if (ivNetState == null) {
        break missingId;
      }

      id = R.id.ll_charge_warning;
      LinearLayout llChargeWarning = rootView.findViewById(id);
      if (llChargeWarning == null) {
        break missingId;
      }

      id = R.id.ll_sleelp_schedule;
      LinearLayout llSleelpSchedule = rootView.findViewById(id);
      if (llSleelpSchedule == null) {
        break missingId;
      }

      id = R.id.ll_state_offline;
      LinearLayout llStateOffline = rootView.findViewById(id);
      if (llStateOffline == null) {
        break missingId;
      }

      id = R.id.ll_state_on;
      LinearLayout llStateOn = rootView.findViewById(id);
      if (llStateOn == null) {
        break missingId;
      }

      id = R.id.rl_network;
      LinearLayout rlNetwork = rootView.findViewById(id);
      if (rlNetwork == null) {
        break missingId;
      }

      id = R.id.rl_newest;
      RelativeLayout rlNewest = rootView.findViewById(id);
      if (rlNewest == null) {
        break missingId;
      }

      id = R.id.switch_btn_schedules;
      SwitchButton switchBtnSchedules = rootView.findViewById(id);
      if (switchBtnSchedules == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_battery_percent;
      TextView tvBatteryPercent = rootView.findViewById(id);
      if (tvBatteryPercent == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      TextView tvDot = rootView.findViewById(id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tv_night_mode;
      TextView tvNightMode = rootView.findViewById(id);
      if (tvNightMode == null) {
        break missingId;
      }

      id = R.id.tv_offline_tip;
      TextView tvOfflineTip = rootView.findViewById(id);
      if (tvOfflineTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // No lookup is needed for vBg: it is the root itself, so it can never be missing.
      ConstraintLayout vBg = (ConstraintLayout) rootView;

      id = R.id.v_history;
      CardView vHistory = rootView.findViewById(id);
      if (vHistory == null) {
        break missingId;
      }

      return new ActivityJingleMainBinding((ConstraintLayout) rootView, bottom, ivBatteryPercent,
          ivClose, ivHistory, ivNetState, llChargeWarning, llSleelpSchedule, llStateOffline,
          llStateOn, rlNetwork, rlNewest, switchBtnSchedules, toolbar, tvBatteryPercent, tvDot,
          tvNightMode, tvOfflineTip, tvTip, vBg, vHistory);
    }
    // Only the first missing id in lookup order is reported. For example, if iv_close and tv_tip
    // are both absent, id holds R.id.iv_close and the message ends with that resource's full name,
    // in the form package:id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
