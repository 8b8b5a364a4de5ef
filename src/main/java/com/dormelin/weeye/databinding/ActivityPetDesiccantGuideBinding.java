/*
 * Holds the desiccant replacement guide (layout activity_pet_desiccant_guide), a LinearLayout with the shared action bar and the guide text.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormelin.weeye.R;

/**
 * Exposes no child view, only the root. Anything inside it has to be reached through getRoot().
 */
public final class ActivityPetDesiccantGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only inflate and bind reach this constructor.
   */
  private ActivityPetDesiccantGuideBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetDesiccantGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetDesiccantGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned, not the parent.
    View root = inflater.inflate(R.layout.activity_pet_desiccant_guide, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetDesiccantGuideBinding bind(@NonNull View rootView) {
    // With no child lookups, any LinearLayout root binds. Any other root type throws
    // ClassCastException.
    return new ActivityPetDesiccantGuideBinding((LinearLayout) rootView);
  }
}
