/*
 * Holds the views of the first add-pet step: the progress line and the cat and dog cards (layout activity_pet_add_type).
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dormelin.weeye.R;

/**
 * Built only through inflate or bind, with the three child views resolved once in the constructor.
 */
public final class ActivityPetAddTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLine;

  /**
   * Typed as LinearLayout, so the view with id cv_type_cat must be a LinearLayout or a subclass,
   * or the constructor throws ClassCastException.
   */
  @NonNull
  public final LinearLayout cvTypeCat;

  @NonNull
  public final LinearLayout cvTypeDog;

  /**
   * findViewById returns null for an id not under the root, and the field stores that as it is.
   */
  private ActivityPetAddTypeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.rvLine = rootView.findViewById(R.id.rv_line);
    this.cvTypeCat = rootView.findViewById(R.id.cv_type_cat);
    this.cvTypeDog = rootView.findViewById(R.id.cv_type_dog);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetAddTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return bind(inflater.inflate(R.layout.activity_pet_add_type, null, false));
  }

  @NonNull
  public static ActivityPetAddTypeBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the view is not a LinearLayout.
    return new ActivityPetAddTypeBinding((LinearLayout) rootView);
  }
}
