/*
 * Holds the views of the screen that copies a day's feeding plan to other days: the source day's
 * plan, the days to pick, select-all and OK (layout activity_pet_feed_plan_set_day).
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dormelin.weeye.R;

/**
 * Instances come only from inflate or bind. The constructor resolves the six child views once by
 * id.
 */
public final class ActivityPetFeedPlanSetDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPlanTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTimes;

  /**
   * The RecyclerView is only exposed here. The caller must set its adapter and layout manager
   * before any row shows.
   */
  @NonNull
  public final RecyclerView rvDay;

  /**
   * A TextView, so any select-all behavior comes from a click listener the caller sets. Nothing in
   * this class wires one.
   */
  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvOk;

  /**
   * Each lookup searches the whole tree under the root, and an absent id leaves its field null.
   */
  private ActivityPetFeedPlanSetDayBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tvPlanTitle = rootView.findViewById(R.id.tv_plan_title);
    this.tvCount = rootView.findViewById(R.id.tv_count);
    this.tvTimes = rootView.findViewById(R.id.tv_times);
    this.rvDay = rootView.findViewById(R.id.rv_day);
    this.tvSelect = rootView.findViewById(R.id.tv_select);
    this.tvOk = rootView.findViewById(R.id.tv_ok);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetFeedPlanSetDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return bind(inflater.inflate(R.layout.activity_pet_feed_plan_set_day, null, false));
  }

  @NonNull
  public static ActivityPetFeedPlanSetDayBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the view is not a LinearLayout.
    return new ActivityPetFeedPlanSetDayBinding((LinearLayout) rootView);
  }
}
