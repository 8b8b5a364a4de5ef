/*
 * Holds the views of the time-lapse page: the task card, the latest album video, the add buttons and the empty state (layout activity_time_lapse_photography).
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
 * Instances come only from inflate or bind. The constructor resolves all twenty child views once
 * by id.
 */
public final class ActivityTimeLapsePhotographyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The container that holds the task and album groups. This class leaves it to the caller to
   * switch between it and layoutEmpty.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutTask;

  @NonNull
  public final TextView tvTaskTitle;

  /**
   * An ImageView by its declared type. This class neither sets nor changes its image.
   */
  @NonNull
  public final ImageView ivRed;

  @NonNull
  public final TextView tvTimeRemaining;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskTime;

  @NonNull
  public final ImageView ivTask;

  @NonNull
  public final TextView tvTaskDetails;

  /**
   * Typed only as View, so only generic view calls such as setVisibility apply without a cast.
   */
  @NonNull
  public final View divideLine;

  @NonNull
  public final LinearLayout layoutAlbum;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final TextView tvAlbumTime;

  @NonNull
  public final TextView tvAlbumDuration;

  @NonNull
  public final TextView tvAlbumDetails;

  /**
   * Typed only as View, and looked up by R.id.fill.
   */
  @NonNull
  public final View fill;

  /**
   * btnAddTask and btnAddTaskEmpty are two views with their own ids. A listener set on one does
   * not reach the other.
   */
  @NonNull
  public final TextView btnAddTask;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final TextView btnAddTaskEmpty;

  /**
   * A TextView with its own id, separate from the layoutEmpty container.
   */
  @NonNull
  public final TextView emptyView;

  /**
   * findViewById searches the whole tree under the root and returns null for an absent id. The
   * field stores that value, and a view of the wrong type throws ClassCastException.
   */
  private ActivityTimeLapsePhotographyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.layoutContent = rootView.findViewById(R.id.layout_content);
    this.layoutTask = rootView.findViewById(R.id.layout_task);
    this.tvTaskTitle = rootView.findViewById(R.id.tv_task_title);
    this.ivRed = rootView.findViewById(R.id.iv_red);
    this.tvTimeRemaining = rootView.findViewById(R.id.tv_time_remaining);
    this.tvTaskName = rootView.findViewById(R.id.tv_task_name);
    this.tvTaskTime = rootView.findViewById(R.id.tv_task_time);
    this.ivTask = rootView.findViewById(R.id.iv_task);
    this.tvTaskDetails = rootView.findViewById(R.id.tv_task_details);
    this.divideLine = rootView.findViewById(R.id.divide_line);
    this.layoutAlbum = rootView.findViewById(R.id.layout_album);
    this.ivAlbum = rootView.findViewById(R.id.iv_album);
    this.tvAlbumTime = rootView.findViewById(R.id.tv_album_time);
    this.tvAlbumDuration = rootView.findViewById(R.id.tv_album_duration);
    this.tvAlbumDetails = rootView.findViewById(R.id.tv_album_details);
    this.fill = rootView.findViewById(R.id.fill);
    this.btnAddTask = rootView.findViewById(R.id.btn_add_task);
    this.layoutEmpty = rootView.findViewById(R.id.layout_empty);
    this.btnAddTaskEmpty = rootView.findViewById(R.id.btn_add_task_empty);
    this.emptyView = rootView.findViewById(R.id.empty_view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeLapsePhotographyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes give no layout params until the
    // view is added somewhere.
    return bind(inflater.inflate(R.layout.activity_time_lapse_photography, null, false));
  }

  @NonNull
  public static ActivityTimeLapsePhotographyBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the view is not a LinearLayout.
    return new ActivityTimeLapsePhotographyBinding((LinearLayout) rootView);
  }
}
