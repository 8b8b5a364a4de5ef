/*
 * Holds the views of the repeat days screen (layout activity_timing_weekday): one check box a weekday, Sunday first.
 */
package com.fenrofen.scene.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenrofen.scene.R;

/**
 * Unlike the screen bindings, no child here is the root. Every field, including the spacer, is
 * searched for under the root.
 */
public final class ActivityTimingWeekdayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textWeek;

  /**
   * The spacer is typed as plain View, so any view class with this id passes the lookup without a
   * cast error.
   */
  @NonNull
  public final View textMargin;

  /**
   * The seven day boxes run Sunday to Saturday, and the fields and lookups keep the same order.
   */
  @NonNull
  public final CheckBox textSunCheck;

  @NonNull
  public final CheckBox textMonCheck;

  @NonNull
  public final CheckBox textTueCheck;

  @NonNull
  public final CheckBox textWenCheck;

  @NonNull
  public final CheckBox textThuCheck;

  @NonNull
  public final CheckBox textFriCheck;

  @NonNull
  public final CheckBox textSatCheck;

  private ActivityTimingWeekdayBinding(@NonNull LinearLayout rootView, @NonNull TextView textWeek, @NonNull View textMargin, @NonNull CheckBox textSunCheck, @NonNull CheckBox textMonCheck, @NonNull CheckBox textTueCheck, @NonNull CheckBox textWenCheck, @NonNull CheckBox textThuCheck, @NonNull CheckBox textFriCheck, @NonNull CheckBox textSatCheck) {
    this.rootView = rootView;
    this.textWeek = textWeek;
    this.textMargin = textMargin;
    this.textSunCheck = textSunCheck;
    this.textMonCheck = textMonCheck;
    this.textTueCheck = textTueCheck;
    this.textWenCheck = textWenCheck;
    this.textThuCheck = textThuCheck;
    this.textFriCheck = textFriCheck;
    this.textSatCheck = textSatCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This calls the three-argument form with a null parent and false, so addView is never reached.
   */
  @NonNull
  public static ActivityTimingWeekdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching, then added to parent only when attachToParent is true.
   * In that case parent must not be null.
   */
  @NonNull
  public static ActivityTimingWeekdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_timing_weekday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null from any lookup leaves the block with id naming that view. If both text_mon_check and
   * text_sat_check are missing, the Monday box is reported, because it is looked up first.
   */
  @NonNull
  public static ActivityTimingWeekdayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is no step for the root here, so the first check is already a child lookup.
      id = R.id.text_week;
      TextView textWeek = ViewBindings.findChildViewById(rootView, id);
      if (textWeek == null) {
        break missingId;
      }

      id = R.id.text_margin;
      View textMargin = ViewBindings.findChildViewById(rootView, id);
      if (textMargin == null) {
        break missingId;
      }

      id = R.id.text_sun_check;
      // The result is cast to CheckBox on assignment, so a view of the wrong class with this id
      // fails with ClassCastException instead of the missing-view error.
      CheckBox textSunCheck = ViewBindings.findChildViewById(rootView, id);
      if (textSunCheck == null) {
        break missingId;
      }

      id = R.id.text_mon_check;
      CheckBox textMonCheck = ViewBindings.findChildViewById(rootView, id);
      if (textMonCheck == null) {
        break missingId;
      }

      id = R.id.text_tue_check;
      CheckBox textTueCheck = ViewBindings.findChildViewById(rootView, id);
      if (textTueCheck == null) {
        break missingId;
      }

      id = R.id.text_wen_check;
      CheckBox textWenCheck = ViewBindings.findChildViewById(rootView, id);
      if (textWenCheck == null) {
        break missingId;
      }

      id = R.id.text_thu_check;
      CheckBox textThuCheck = ViewBindings.findChildViewById(rootView, id);
      if (textThuCheck == null) {
        break missingId;
      }

      id = R.id.text_fri_check;
      CheckBox textFriCheck = ViewBindings.findChildViewById(rootView, id);
      if (textFriCheck == null) {
        break missingId;
      }

      id = R.id.text_sat_check;
      CheckBox textSatCheck = ViewBindings.findChildViewById(rootView, id);
      if (textSatCheck == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found. A root that is not a
      // LinearLayout therefore fails only once the lookups have passed.
      return new ActivityTimingWeekdayBinding((LinearLayout) rootView, textWeek, textMargin, textSunCheck, textMonCheck, textTueCheck, textWenCheck, textThuCheck, textFriCheck, textSatCheck);
    }
    // getResourceName turns the int id into its full name, for example package:id/text_fri_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
