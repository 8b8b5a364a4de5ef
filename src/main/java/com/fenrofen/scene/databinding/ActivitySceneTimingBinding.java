/*
 * Holds the views of the timer condition screen (layout activity_scene_timing): start time and repeat rows.
 */
package com.fenrofen.scene.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenrofen.scene.R;

/**
 * Instances come only from inflate or bind, because the constructor is private. Each public field
 * then holds one view of the inflated layout, found once when the binding is made.
 */
public final class ActivitySceneTimingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RelativeLayout actionbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView next;

  @NonNull
  public final LinearLayout startTime;

  @NonNull
  public final TextView startTimeContent;

  @NonNull
  public final LinearLayout layoutRepeat;

  @NonNull
  public final TextView repeatContent;

  private ActivitySceneTimingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout parentLayout, @NonNull RelativeLayout actionbar, @NonNull ImageView ivBack, @NonNull TextView next, @NonNull LinearLayout startTime, @NonNull TextView startTimeContent, @NonNull LinearLayout layoutRepeat, @NonNull TextView repeatContent) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.actionbar = actionbar;
    this.ivBack = ivBack;
    this.next = next;
    this.startTime = startTime;
    this.startTimeContent = startTimeContent;
    this.layoutRepeat = layoutRepeat;
    this.repeatContent = repeatContent;
  }

  /**
   * This returns the root as a LinearLayout, so callers can pass it to setContentView or add it to
   * a container without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the root gets no layout params built from a container and stays detached
   * until the caller places it.
   */
  @NonNull
  public static ActivitySceneTimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached and then added by hand when asked. When attachToParent is true,
   * parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivitySceneTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater build the root's layout params from
    // parent without attaching the root yet.
    View root = inflater.inflate(R.layout.activity_scene_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if a required child is missing, so a layout edit that drops or renames one of
    // these ids fails here, at inflation time.
    return bind(root);
  }

  /**
   * The required views are looked up in order, and the labelled block is left by break at the
   * first one not found. At that point id still holds that view's id, so the error names exactly
   * the missing one.
   */
  @NonNull
  public static ActivitySceneTimingBinding bind(@NonNull View rootView) {
    int id;
    // Each successful path returns inside this block, so only a break reaches the code after it.
    missingId: {
      // The root itself carries parent_layout. ViewBindings.findChildViewById searches only the
      // root's descendants, so the root is cast instead. A root that is not a LinearLayout fails
      // here with ClassCastException.
      id = R.id.parent_layout;
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.actionbar;
      RelativeLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.start_time;
      LinearLayout startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.start_time_content;
      TextView startTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (startTimeContent == null) {
        break missingId;
      }

      id = R.id.layout_repeat;
      LinearLayout layoutRepeat = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepeat == null) {
        break missingId;
      }

      id = R.id.repeat_content;
      TextView repeatContent = ViewBindings.findChildViewById(rootView, id);
      if (repeatContent == null) {
        break missingId;
      }

      // The root is cast again so that getRoot can return the narrower LinearLayout type.
      return new ActivitySceneTimingBinding((LinearLayout) rootView, parentLayout, actionbar, ivBack, next, startTime, startTimeContent, layoutRepeat, repeatContent);
    }
    // getResourceName gives the full name, for example package:id/iv_back when iv_back is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, with its resource name in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
