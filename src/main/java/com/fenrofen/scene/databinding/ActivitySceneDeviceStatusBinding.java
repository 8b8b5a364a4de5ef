/*
 * Holds the views of a device status condition (layout activity_scene_device_status): on/off, one of a list, or a value compared.
 */
package com.fenrofen.scene.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenrofen.scene.R;

/**
 * Holds the root and seventeen views found under it; it sets no listeners, checked states or
 * progress, so all of that is left to the code that uses the binding.
 */
public final class ActivitySceneDeviceStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout actionbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final RadioGroup radioGroupBool;

  @NonNull
  public final RadioButton cbOpen;

  @NonNull
  public final RadioButton cbClose;

  @NonNull
  public final RecyclerView recyclerViewEnum;

  @NonNull
  public final RelativeLayout rlValue;

  @NonNull
  public final RadioGroup radioGroupOperation;

  @NonNull
  public final RadioButton rbLess;

  @NonNull
  public final RadioButton rbEqual;

  @NonNull
  public final RadioButton rbOver;

  @NonNull
  public final TextView percent;

  @NonNull
  public final ImageView reduce;

  @NonNull
  public final SeekBar sbBrightness;

  @NonNull
  public final ImageView increase;

  /**
   * Private and called only from bind. The parameter order must match both the assignments here
   * and the argument list in bind, because several neighbours share a type (cbOpen and cbClose are
   * both RadioButton), so a swap would still compile.
   */
  private ActivitySceneDeviceStatusBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout actionbar, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull TextView tvNext, @NonNull RadioGroup radioGroupBool, @NonNull RadioButton cbOpen, @NonNull RadioButton cbClose, @NonNull RecyclerView recyclerViewEnum, @NonNull RelativeLayout rlValue, @NonNull RadioGroup radioGroupOperation, @NonNull RadioButton rbLess, @NonNull RadioButton rbEqual, @NonNull RadioButton rbOver, @NonNull TextView percent, @NonNull ImageView reduce, @NonNull SeekBar sbBrightness, @NonNull ImageView increase) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvNext = tvNext;
    this.radioGroupBool = radioGroupBool;
    this.cbOpen = cbOpen;
    this.cbClose = cbClose;
    this.recyclerViewEnum = recyclerViewEnum;
    this.rlValue = rlValue;
    this.radioGroupOperation = radioGroupOperation;
    this.rbLess = rbLess;
    this.rbEqual = rbEqual;
    this.rbOver = rbOver;
    this.percent = percent;
    this.reduce = reduce;
    this.sbBrightness = sbBrightness;
    this.increase = increase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind was given, cast to LinearLayout; all seventeen public views lie
    // below it.
    return rootView;
  }

  @NonNull
  public static ActivitySceneDeviceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and the inflater has no parent from
    // which to build layout params for the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneDeviceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build the root's layout
    // params from parent without adding the root; the add happens only in the branch below, so the
    // root is never added twice.
    View root = inflater.inflate(R.layout.activity_scene_device_status, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneDeviceStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores an id, searches the root's children for it and breaks out on null; the
    // lookups run in the order written here, and the first missing view stops the rest.
    missingId: {
      id = R.id.actionbar;
      // findChildViewById searches below rootView, not rootView itself, and its result is cast to
      // the declared type, so a view with this id but of another class throws ClassCastException.
      RelativeLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.radio_group_bool;
      RadioGroup radioGroupBool = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupBool == null) {
        break missingId;
      }

      id = R.id.cb_open;
      RadioButton cbOpen = ViewBindings.findChildViewById(rootView, id);
      if (cbOpen == null) {
        break missingId;
      }

      id = R.id.cb_close;
      RadioButton cbClose = ViewBindings.findChildViewById(rootView, id);
      if (cbClose == null) {
        break missingId;
      }

      id = R.id.recycler_view_enum;
      RecyclerView recyclerViewEnum = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEnum == null) {
        break missingId;
      }

      id = R.id.rl_value;
      RelativeLayout rlValue = ViewBindings.findChildViewById(rootView, id);
      if (rlValue == null) {
        break missingId;
      }

      id = R.id.radio_group_operation;
      RadioGroup radioGroupOperation = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupOperation == null) {
        break missingId;
      }

      id = R.id.rb_less;
      RadioButton rbLess = ViewBindings.findChildViewById(rootView, id);
      if (rbLess == null) {
        break missingId;
      }

      // For example, if the layout lacked rb_equal, the steps from actionbar through rb_less
      // succeed, id is set to R.id.rb_equal, the null result breaks out, and the exception names
      // rb_equal; rb_over and the views after it are never searched.
      id = R.id.rb_equal;
      RadioButton rbEqual = ViewBindings.findChildViewById(rootView, id);
      if (rbEqual == null) {
        break missingId;
      }

      id = R.id.rb_over;
      RadioButton rbOver = ViewBindings.findChildViewById(rootView, id);
      if (rbOver == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.reduce;
      ImageView reduce = ViewBindings.findChildViewById(rootView, id);
      if (reduce == null) {
        break missingId;
      }

      id = R.id.sb_brightness;
      SeekBar sbBrightness = ViewBindings.findChildViewById(rootView, id);
      if (sbBrightness == null) {
        break missingId;
      }

      id = R.id.increase;
      ImageView increase = ViewBindings.findChildViewById(rootView, id);
      if (increase == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivitySceneDeviceStatusBinding((LinearLayout) rootView, actionbar, ivBack, tvTitle, tvNext, radioGroupBool, cbOpen, cbClose, recyclerViewEnum, rlValue, radioGroupOperation, rbLess, rbEqual, rbOver, percent, reduce, sbBrightness, increase);
    }
    // Here id always holds the id of the first lookup that failed, since each step writes it
    // before searching.
    String missingId = rootView.getResources().getResourceName(id);
    // A failure surfaces as a NullPointerException carrying the resource name, never as a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
