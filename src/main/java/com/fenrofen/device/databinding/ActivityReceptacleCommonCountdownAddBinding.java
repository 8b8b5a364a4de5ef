/*
 * Holds the views of a new common countdown (layout activity_receptacle_common_countdown_add): the time picked, the wheels, cancel and save.
 */
package com.fenrofen.device.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenrofen.device.R;

/**
 * Built only through bind, which both inflate overloads end in; each field is found once and never
 * reassigned.
 */
public final class ActivityReceptacleCommonCountdownAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCurrentTime;

  /**
   * Holds the time wheels, but it is bound as a plain LinearLayout, so the wheels inside it get no
   * fields here.
   */
  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final Button btnBottomCancel;

  @NonNull
  public final Button btnBottom;

  private ActivityReceptacleCommonCountdownAddBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCurrentTime, @NonNull LinearLayout optionspicker, @NonNull Button btnBottomCancel, @NonNull Button btnBottom) {
    this.rootView = rootView;
    this.tvCurrentTime = tvCurrentTime;
    this.optionspicker = optionspicker;
    this.btnBottomCancel = btnBottomCancel;
    this.btnBottom = btnBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceptacleCommonCountdownAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped until the caller attaches the view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceptacleCommonCountdownAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root itself for bind; a given parent still sets the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_receptacle_common_countdown_add, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceptacleCommonCountdownAddBinding bind(@NonNull View rootView) {
    // id follows the lookup in progress; breaking out of missingId leaves it on the view that was
    // absent.
    int id;
    missingId: {
      id = R.id.tv_current_time;
      // Lookups run tv_current_time, optionspicker, btn_bottom_cancel, btn_bottom; only the first
      // one missing is reported.
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.btn_bottom_cancel;
      Button btnBottomCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomCancel == null) {
        break missingId;
      }

      id = R.id.btn_bottom;
      Button btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout root; any other view type fails this cast.
      return new ActivityReceptacleCommonCountdownAddBinding((LinearLayout) rootView, tvCurrentTime, optionspicker, btnBottomCancel, btnBottom);
    }
    // getResourceName gives the full name, e.g. the package followed by :id/btn_bottom when
    // btn_bottom is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
