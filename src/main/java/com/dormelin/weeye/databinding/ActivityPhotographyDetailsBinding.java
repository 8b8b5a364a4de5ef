/*
 * Holds the views of a time-lapse task: waiting (cancel, modify) or filming (countdown, end) (layout activity_photography_details).
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dormelin.weeye.R;

/**
 * Instances come only from inflate or bind. The constructor resolves all sixteen child views once
 * by id.
 */
public final class ActivityPhotographyDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The container for the first group of views, which runs from tvTaskName to btnModifyTask. This
   * class never sets its visibility or the visibility of layoutFilming; that is left to the
   * caller.
   */
  @NonNull
  public final LinearLayout layoutWaitEffect;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvIntervalTime;

  @NonNull
  public final TextView tvVideoDuration;

  /**
   * Buttons in this layout are typed as TextView, so their click listeners are set on these fields
   * directly.
   */
  @NonNull
  public final TextView btnCancelTask;

  @NonNull
  public final TextView btnModifyTask;

  /**
   * The container for the second group of views, which runs from tvFilming to btnEnd.
   */
  @NonNull
  public final LinearLayout layoutFilming;

  @NonNull
  public final TextView tvFilming;

  @NonNull
  public final TextView tvTimeRemaining;

  @NonNull
  public final ImageView ivTask;

  /**
   * A separate view from tvTaskName with its own id, so setting the text of one leaves the other
   * unchanged.
   */
  @NonNull
  public final TextView tvTaskName2;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvVideoSize;

  @NonNull
  public final TextView btnEnd;

  /**
   * Each lookup searches the whole tree under the root. An id it doesn't find leaves its field
   * null, and a view of the wrong type throws ClassCastException.
   */
  private ActivityPhotographyDetailsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.layoutWaitEffect = rootView.findViewById(R.id.layout_wait_effect);
    this.tvTaskName = rootView.findViewById(R.id.tv_task_name);
    this.tvStartTime = rootView.findViewById(R.id.tv_start_time);
    this.tvEndTime = rootView.findViewById(R.id.tv_end_time);
    this.tvIntervalTime = rootView.findViewById(R.id.tv_interval_time);
    this.tvVideoDuration = rootView.findViewById(R.id.tv_video_duration);
    this.btnCancelTask = rootView.findViewById(R.id.btn_cancel_task);
    this.btnModifyTask = rootView.findViewById(R.id.btn_modify_task);
    this.layoutFilming = rootView.findViewById(R.id.layout_filming);
    this.tvFilming = rootView.findViewById(R.id.tv_filming);
    this.tvTimeRemaining = rootView.findViewById(R.id.tv_time_remaining);
    this.ivTask = rootView.findViewById(R.id.iv_task);
    this.tvTaskName2 = rootView.findViewById(R.id.tv_task_name2);
    this.tvDuration = rootView.findViewById(R.id.tv_duration);
    this.tvVideoSize = rootView.findViewById(R.id.tv_video_size);
    this.btnEnd = rootView.findViewById(R.id.btn_end);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotographyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes give no layout params until the
    // view is added somewhere.
    return bind(inflater.inflate(R.layout.activity_photography_details, null, false));
  }

  @NonNull
  public static ActivityPhotographyDetailsBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the view is not a LinearLayout.
    return new ActivityPhotographyDetailsBinding((LinearLayout) rootView);
  }
}
