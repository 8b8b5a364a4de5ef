/*
 * Holds the views of the add-task page: the name, interval, start and end rows and the video it will make (layout activity_add_photography_task).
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
 * findViewById returns null for an id missing from the layout, so every id looked up here has to
 * exist there.
 */
public final class ActivityAddPhotographyTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTaskName;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final LinearLayout layoutSetInterval;

  @NonNull
  public final TextView tvIntervalTime;

  @NonNull
  public final LinearLayout layoutStartTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final LinearLayout layoutEndTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final TextView tvVideoSize;

  private ActivityAddPhotographyTaskBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Each lookup returns the first view with that id in the tree under rootView, rootView itself
    // included.
    this.layoutTaskName = rootView.findViewById(R.id.layout_task_name);
    this.tvTaskName = rootView.findViewById(R.id.tv_task_name);
    this.layoutSetInterval = rootView.findViewById(R.id.layout_set_interval);
    this.tvIntervalTime = rootView.findViewById(R.id.tv_interval_time);
    this.layoutStartTime = rootView.findViewById(R.id.layout_start_time);
    this.tvStartTime = rootView.findViewById(R.id.tv_start_time);
    this.layoutEndTime = rootView.findViewById(R.id.layout_end_time);
    this.tvEndTime = rootView.findViewById(R.id.tv_end_time);
    this.tvVideoDuration = rootView.findViewById(R.id.tv_video_duration);
    this.tvVideoSize = rootView.findViewById(R.id.tv_video_size);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that inflate or bind received.
    return rootView;
  }

  @NonNull
  public static ActivityAddPhotographyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not applied and the view is left
    // detached. The caller attaches getRoot(), for example through setContentView.
    return bind(inflater.inflate(R.layout.activity_add_photography_task, null, false));
  }

  @NonNull
  public static ActivityAddPhotographyTaskBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the root is not a LinearLayout, for example a view
    // from another layout.
    return new ActivityAddPhotographyTaskBinding((LinearLayout) rootView);
  }
}
