/*
 * Holds the views of the add-pet name step: the progress line, the avatar, the name field with its clear icon and Next (layout activity_pet_add_info).
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dormelin.weeye.R;

/**
 * Instances come only from inflate or bind. The constructor resolves all six child views once, so
 * later access is a plain field read.
 */
public final class ActivityPetAddInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLine;

  @NonNull
  public final FrameLayout vAvatar;

  /**
   * A Fresco SimpleDraweeView, which shows the image that Fresco loads for the URI or controller
   * set on it.
   */
  @NonNull
  public final SimpleDraweeView imgHead;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvNext;

  private ActivityPetAddInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Each lookup searches the whole tree under the root and yields null for an absent id. The
    // field keeps that value.
    this.rvLine = rootView.findViewById(R.id.rv_line);
    this.vAvatar = rootView.findViewById(R.id.v_avatar);
    this.imgHead = rootView.findViewById(R.id.img_head);
    this.etName = rootView.findViewById(R.id.et_name);
    this.ivDelete = rootView.findViewById(R.id.iv_delete);
    this.tvNext = rootView.findViewById(R.id.tv_next);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetAddInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes stay without layout params
    // until the view is added somewhere.
    return bind(inflater.inflate(R.layout.activity_pet_add_info, null, false));
  }

  @NonNull
  public static ActivityPetAddInfoBinding bind(@NonNull View rootView) {
    // A root of any type other than LinearLayout throws ClassCastException here.
    return new ActivityPetAddInfoBinding((LinearLayout) rootView);
  }
}
