/*
 * Holds the views of the plug's countdown (layout activity_receptacle_countdown): the time picked, the hour and minute wheels, the common countdowns with their add row, and OK.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenrofen.device.R;

/**
 * Only bind creates it; all nine views, the root included, are found once and kept in final
 * fields.
 */
public final class ActivityReceptacleCountdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCurrentTime;

  /**
   * Holds the hour and minute wheels; this binding gives the wheels themselves no fields.
   */
  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final TextView tvCommonCountdownTitle;

  /**
   * This binding only finds the list; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewCommonCountdown;

  @NonNull
  public final TextView tvAddCommonCountdown;

  @NonNull
  public final Button btnBottom;

  /**
   * Arguments come in the same order in which bind finds the views.
   */
  private ActivityReceptacleCountdownBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCurrentTime, @NonNull LinearLayout optionspicker, @NonNull LinearLayout ll, @NonNull ConstraintLayout constraint, @NonNull TextView tvCommonCountdownTitle, @NonNull RecyclerView recyclerViewCommonCountdown, @NonNull TextView tvAddCommonCountdown, @NonNull Button btnBottom) {
    this.rootView = rootView;
    this.tvCurrentTime = tvCurrentTime;
    this.optionspicker = optionspicker;
    this.ll = ll;
    this.constraint = constraint;
    this.tvCommonCountdownTitle = tvCommonCountdownTitle;
    this.recyclerViewCommonCountdown = recyclerViewCommonCountdown;
    this.tvAddCommonCountdown = tvAddCommonCountdown;
    this.btnBottom = btnBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceptacleCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are ignored until the caller attaches
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceptacleCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so inflate returns this layout's root; attaching, when asked, happens by
    // hand below.
    View root = inflater.inflate(R.layout.activity_receptacle_countdown, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceptacleCountdownBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so the message after the block names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.tv_current_time;
      // findChildViewById looks only below rootView, so an id set on the root itself would not be
      // found.
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, id);
      if (optionspicker == null) {
        break missingId;
      }

      // Lookups stop at the first gap: with both ll and constraint absent, only ll is reported.
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.tv_common_countdown_title;
      TextView tvCommonCountdownTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonCountdownTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view_common_countdown;
      RecyclerView recyclerViewCommonCountdown = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCommonCountdown == null) {
        break missingId;
      }

      id = R.id.tv_add_common_countdown;
      TextView tvAddCommonCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCommonCountdown == null) {
        break missingId;
      }

      id = R.id.btn_bottom;
      Button btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new ActivityReceptacleCountdownBinding((LinearLayout) rootView, tvCurrentTime, optionspicker, ll, constraint, tvCommonCountdownTitle, recyclerViewCommonCountdown, tvAddCommonCountdown, btnBottom);
    }
    // getResourceName returns the package, type and entry, e.g. the package followed by
    // :id/tv_add_common_countdown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
