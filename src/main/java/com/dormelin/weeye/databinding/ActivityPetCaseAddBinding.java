/*
 * Holds the views of the new-case screen: the picture, the text and the date row (layout
 * activity_pet_case_add).
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dormelin.weeye.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The only way to get an instance is inflate, which always inflates a fresh layout.
 */
public final class ActivityPetCaseAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imgHead;

  @NonNull
  public final EditText etContent;

  /**
   * Typed only as View, so callers get click and visibility handling but no subclass methods
   * without a cast.
   */
  @NonNull
  public final View vDate;

  @NonNull
  public final TextView tvDate;

  /**
   * A lookup that finds no view with the id stores null in its field.
   */
  private ActivityPetCaseAddBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.imgHead = rootView.findViewById(R.id.img_head);
    this.etContent = rootView.findViewById(R.id.et_content);
    this.vDate = rootView.findViewById(R.id.v_date);
    this.tvDate = rootView.findViewById(R.id.tv_date);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetCaseAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Casts and constructs directly, with no bind step, so a view inflated elsewhere can't be
    // wrapped. A non-LinearLayout root throws ClassCastException.
    return new ActivityPetCaseAddBinding((LinearLayout) inflater.inflate(R.layout.activity_pet_case_add, null, false));
  }
}
