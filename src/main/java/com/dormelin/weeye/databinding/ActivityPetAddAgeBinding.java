/*
 * Holds the views of the add-pet birthday step: the progress line, the age shown, the date picker and Next (layout activity_pet_add_age).
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.loper7.date_time_picker.DateTimePicker;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dormelin.weeye.R;

/**
 * Instances come only from inflate or bind. Both pass the root to the private constructor, which
 * looks up each of the four child views once.
 */
public final class ActivityPetAddAgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLine;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final DateTimePicker dateTimePicker;

  @NonNull
  public final TextView tvNext;

  private ActivityPetAddAgeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // findViewById returns null for an id not found under the root, and each field stores whatever
    // comes back.
    this.rvLine = rootView.findViewById(R.id.rv_line);
    this.tvAge = rootView.findViewById(R.id.tv_age);
    this.dateTimePicker = rootView.findViewById(R.id.date_time_picker);
    this.tvNext = rootView.findViewById(R.id.tv_next);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetAddAgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root's layout_ attributes give no
    // layout params until the caller adds the view somewhere.
    return bind(inflater.inflate(R.layout.activity_pet_add_age, null, false));
  }

  @NonNull
  public static ActivityPetAddAgeBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given view is not a LinearLayout.
    return new ActivityPetAddAgeBinding((LinearLayout) rootView);
  }
}
