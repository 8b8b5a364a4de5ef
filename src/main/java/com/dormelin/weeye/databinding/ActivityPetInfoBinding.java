/*
 * Holds the views of a pet's profile: the avatar and the rows (nickname, breed, gender, age, weight,
 * cases, delete) with their values (layout activity_pet_info).
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dormelin.weeye.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Created only through inflate, which inflates a fresh layout on each call. There is no bind for a
 * view inflated elsewhere.
 */
public final class ActivityPetInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imgHead;

  /**
   * One declaration with eight fields of type View that share the annotation. Each is assigned
   * separately in the constructor, and callers get click and visibility handling but need a cast
   * for subclass methods.
   */
  @NonNull
  public final View vAvatar, vNick, vBreed, vGender, vAge, vWeight, vCase, vDelete;

  /**
   * Five TextView fields in one declaration. Each is paired by name with a row field above, for
   * example tvNick with vNick, but they are looked up as separate ids.
   */
  @NonNull
  public final TextView tvNick, tvBreed, tvGender, tvAge, tvWeight;

  /**
   * All fourteen lookups run here, and any id not found under the root leaves its field null.
   */
  private ActivityPetInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.imgHead = rootView.findViewById(R.id.img_head);
    this.vAvatar = rootView.findViewById(R.id.v_avatar);
    this.vNick = rootView.findViewById(R.id.v_nick);
    this.vBreed = rootView.findViewById(R.id.v_breed);
    this.vGender = rootView.findViewById(R.id.v_gender);
    this.vAge = rootView.findViewById(R.id.v_age);
    this.vWeight = rootView.findViewById(R.id.v_weight);
    this.vCase = rootView.findViewById(R.id.v_case);
    this.vDelete = rootView.findViewById(R.id.v_delete);
    this.tvNick = rootView.findViewById(R.id.tv_nick);
    this.tvBreed = rootView.findViewById(R.id.tv_breed);
    this.tvGender = rootView.findViewById(R.id.tv_gender);
    this.tvAge = rootView.findViewById(R.id.tv_age);
    this.tvWeight = rootView.findViewById(R.id.tv_weight);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching. A root that isn't a LinearLayout throws ClassCastException.
    return new ActivityPetInfoBinding((LinearLayout) inflater.inflate(R.layout.activity_pet_info, null, false));
  }
}
