/*
 * Holds the views of one time-lapse video's details (layout activity_photography_video_info).
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dormelin.weeye.R;

/**
 * Instances come only from inflate or bind. The constructor looks up each of the six text fields
 * once.
 */
public final class ActivityPhotographyVideoInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field here is a TextView that this class only exposes. The values shown come from
   * whatever text the caller sets.
   */
  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvInterval;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSize;

  /**
   * findViewById returns null for an id not found under the root, and the field keeps that value.
   */
  private ActivityPhotographyVideoInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tvTaskName = rootView.findViewById(R.id.tv_task_name);
    this.tvInterval = rootView.findViewById(R.id.tv_interval);
    this.tvStartTime = rootView.findViewById(R.id.tv_start_time);
    this.tvEndTime = rootView.findViewById(R.id.tv_end_time);
    this.tvDuration = rootView.findViewById(R.id.tv_duration);
    this.tvSize = rootView.findViewById(R.id.tv_size);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotographyVideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing. The root's layout_ attributes give no layout
    // params until the view is added somewhere.
    return bind(inflater.inflate(R.layout.activity_photography_video_info, null, false));
  }

  @NonNull
  public static ActivityPhotographyVideoInfoBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the view is not a LinearLayout.
    return new ActivityPhotographyVideoInfoBinding((LinearLayout) rootView);
  }
}
