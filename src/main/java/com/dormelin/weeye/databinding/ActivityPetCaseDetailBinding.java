/*
 * Holds the views of one pet case: its text and its picture (layout activity_pet_case_detail).
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dormelin.weeye.R;

/**
 * Created only by inflate, which inflates a fresh layout each call.
 */
public final class ActivityPetCaseDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContext;

  /**
   * A plain ImageView, so the picture must be set on it as a drawable, bitmap or resource.
   */
  @NonNull
  public final ImageView ivUrl;

  /**
   * Either lookup stores null when its id is not found under the root.
   */
  private ActivityPetCaseDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tvContext = rootView.findViewById(R.id.tv_context);
    this.ivUrl = rootView.findViewById(R.id.iv_url);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetCaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching. A root that isn't a LinearLayout throws ClassCastException.
    return new ActivityPetCaseDetailBinding((LinearLayout) inflater.inflate(R.layout.activity_pet_case_detail, null, false));
  }
}
