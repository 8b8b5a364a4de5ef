/*
 * Holds the views of the add-pet weight step: the progress line, the weight and unit, the scale, the breed's range and Done (layout activity_pet_add_weight).
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.fenrofen.base.view.widget.ScaleView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dormelin.weeye.R;

/**
 * Instances come only from inflate or bind. The constructor looks up each of the six child views
 * once by id.
 */
public final class ActivityPetAddWeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLine;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvUnit;

  /**
   * Typed as the ScaleView class from com.fenrofen.base.view.widget, so the view with id
   * scale_view must be that class or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final ScaleView scaleView;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvDone;

  /**
   * Each findViewById searches the whole tree under the root. An id it doesn't find leaves its
   * field null.
   */
  private ActivityPetAddWeightBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.rvLine = rootView.findViewById(R.id.rv_line);
    this.tvWeight = rootView.findViewById(R.id.tv_weight);
    this.tvUnit = rootView.findViewById(R.id.tv_unit);
    this.scaleView = rootView.findViewById(R.id.scale_view);
    this.tvRange = rootView.findViewById(R.id.tv_range);
    this.tvDone = rootView.findViewById(R.id.tv_done);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetAddWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes give no layout params until the
    // view is added somewhere.
    return bind(inflater.inflate(R.layout.activity_pet_add_weight, null, false));
  }

  @NonNull
  public static ActivityPetAddWeightBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the view is not a LinearLayout.
    return new ActivityPetAddWeightBinding((LinearLayout) rootView);
  }
}
