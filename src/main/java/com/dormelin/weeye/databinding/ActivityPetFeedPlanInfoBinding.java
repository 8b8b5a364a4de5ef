/*
 * Holds the views of one day's feeding plan: the feedings, portions and food weight, the list of
 * feedings and Save (layout activity_pet_feed_plan_info).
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
 * Instances come only from inflate or bind. The constructor looks up each of the five child views
 * once.
 */
public final class ActivityPetFeedPlanInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvWeight;

  /**
   * The RecyclerView is only exposed here. Its adapter and layout manager must be set by the
   * caller before it shows rows.
   */
  @NonNull
  public final RecyclerView rvPlan;

  @NonNull
  public final TextView tvSave;

  /**
   * findViewById returns null for an id not found under the root, and the field keeps that value.
   */
  private ActivityPetFeedPlanInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tvCount = rootView.findViewById(R.id.tv_count);
    this.tvTimes = rootView.findViewById(R.id.tv_times);
    this.tvWeight = rootView.findViewById(R.id.tv_weight);
    this.rvPlan = rootView.findViewById(R.id.rv_plan);
    this.tvSave = rootView.findViewById(R.id.tv_save);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetFeedPlanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes give no layout params until the
    // view is added somewhere.
    return bind(inflater.inflate(R.layout.activity_pet_feed_plan_info, null, false));
  }

  @NonNull
  public static ActivityPetFeedPlanInfoBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the view is not a LinearLayout.
    return new ActivityPetFeedPlanInfoBinding((LinearLayout) rootView);
  }
}
