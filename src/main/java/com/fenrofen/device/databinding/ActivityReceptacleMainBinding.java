/*
 * Holds the views of a smart plug's page (layout activity_receptacle_main), rooted in the LinearLayout vBg: state, switch, timer and countdown buttons, power use and help. bind names the first missing view and throws.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrofen.device.R;

/**
 * Built only by bind: fifteen views are looked up, and vBg is the root itself.
 */
public final class ActivityReceptacleMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCountdownTimer;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ImageView ivTimer;

  @NonNull
  public final LinearLayout llCountdownTimer;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final LinearLayout llTimer;

  @NonNull
  public final TextView tvCountdownTimer;

  @NonNull
  public final TextView tvDayPowerConsumption;

  @NonNull
  public final TextView tvHelper;

  @NonNull
  public final TextView tvMonthPowerConsumption;

  @NonNull
  public final TextView tvSeeDetail;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTimer;

  /**
   * The same object as getRoot(); bind never looks it up, so it can never be why bind throws.
   */
  @NonNull
  public final LinearLayout vBg;

  /**
   * Parameters follow bind's lookup order, not the alphabetical order of the fields.
   */
  private ActivityReceptacleMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSwitch, @NonNull ImageView ivSwitch, @NonNull TextView tvSwitch, @NonNull LinearLayout llTimer, @NonNull ImageView ivTimer, @NonNull TextView tvTimer, @NonNull LinearLayout llCountdownTimer, @NonNull ImageView ivCountdownTimer, @NonNull TextView tvCountdownTimer, @NonNull ImageView ivState, @NonNull TextView tvState, @NonNull TextView tvHelper, @NonNull TextView tvDayPowerConsumption, @NonNull TextView tvMonthPowerConsumption, @NonNull TextView tvSeeDetail, @NonNull LinearLayout vBg) {
    this.rootView = rootView;
    this.llSwitch = llSwitch;
    this.ivSwitch = ivSwitch;
    this.tvSwitch = tvSwitch;
    this.llTimer = llTimer;
    this.ivTimer = ivTimer;
    this.tvTimer = tvTimer;
    this.llCountdownTimer = llCountdownTimer;
    this.ivCountdownTimer = ivCountdownTimer;
    this.tvCountdownTimer = tvCountdownTimer;
    this.ivState = ivState;
    this.tvState = tvState;
    this.tvHelper = tvHelper;
    this.tvDayPowerConsumption = tvDayPowerConsumption;
    this.tvMonthPowerConsumption = tvMonthPowerConsumption;
    this.tvSeeDetail = tvSeeDetail;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceptacleMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are ignored until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceptacleMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root for bind; parent, if given, only sets
    // LayoutParams here.
    View root = inflater.inflate(R.layout.activity_receptacle_main, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceptacleMainBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress, so a break leaves it on the missing view's id.
    int id;
    missingId: {
      // Looked up as three ll, iv, tv groups for switch, timer and countdown timer, then state,
      // helper, the two power figures and the detail link.
      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.ll_timer;
      LinearLayout llTimer = ViewBindings.findChildViewById(rootView, id);
      if (llTimer == null) {
        break missingId;
      }

      id = R.id.iv_timer;
      ImageView ivTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivTimer == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.ll_countdown_timer;
      LinearLayout llCountdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (llCountdownTimer == null) {
        break missingId;
      }

      id = R.id.iv_countdown_timer;
      ImageView ivCountdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivCountdownTimer == null) {
        break missingId;
      }

      id = R.id.tv_countdown_timer;
      TextView tvCountdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTimer == null) {
        break missingId;
      }

      // Checks go on in order: a layout missing both iv_state and tv_helper reports only iv_state.
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_helper;
      TextView tvHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvHelper == null) {
        break missingId;
      }

      id = R.id.tv_day_power_consumption;
      TextView tvDayPowerConsumption = ViewBindings.findChildViewById(rootView, id);
      if (tvDayPowerConsumption == null) {
        break missingId;
      }

      id = R.id.tv_month_power_consumption;
      TextView tvMonthPowerConsumption = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthPowerConsumption == null) {
        break missingId;
      }

      // The last lookup that can fail; once past it, bind cannot throw NullPointerException.
      id = R.id.tv_see_detail;
      TextView tvSeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeDetail == null) {
        break missingId;
      }

      // The root is used directly as vBg, since findChildViewById searches only below rootView and
      // could not find it.
      LinearLayout vBg = (LinearLayout) rootView;

      // This cast and the one above both throw ClassCastException if the root is not a
      // LinearLayout.
      return new ActivityReceptacleMainBinding((LinearLayout) rootView, llSwitch, ivSwitch, tvSwitch, llTimer, ivTimer, tvTimer, llCountdownTimer, ivCountdownTimer, tvCountdownTimer, ivState, tvState, tvHelper, tvDayPowerConsumption, tvMonthPowerConsumption, tvSeeDetail, vBg);
    }
    // E.g. without tv_see_detail, the message ends in :id/tv_see_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
