/*
 * Holds the views of a record item rooted in a ConstraintLayout: a SimpleDraweeView, a
 * SwitchButton, four TextViews, a LinearLayout and a CardView. Both inflate methods produce the
 * root and pass it to bind, which looks up the eight children by id in declaration order and hands
 * them to the private constructor. If the layout lacks any of them, bind names the first missing
 * one by resource name and throws. Because of that, every public field of a returned binding is
 * non-null.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

public final class ItemPetRecordInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imgPre;

  @NonNull
  public final SwitchButton sbEvent;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vEvent;

  @NonNull
  public final CardView vVideo;

  private ItemPetRecordInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imgPre, @NonNull SwitchButton sbEvent, @NonNull TextView tvDes,
      @NonNull TextView tvEvent, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull LinearLayout vEvent, @NonNull CardView vVideo) {
    this.rootView = rootView;
    this.imgPre = imgPre;
    this.sbEvent = sbEvent;
    this.tvDes = tvDes;
    this.tvEvent = tvEvent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vEvent = vEvent;
    this.vVideo = vVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPetRecordInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the item detached; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetRecordInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the item root, which bind needs;
    // when a parent is given, the root's layout params are still generated from it.
    View root = inflater.inflate(R.layout.item_pet_record_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetRecordInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the error path,
    // with id naming the failed view; a layout that holds the first four views but lacks tv_time
    // ends there with id equal to R.id.tv_time.
    missingId: {
      id = R.id.img_pre;
      SimpleDraweeView imgPre = ViewBindings.findChildViewById(rootView, id);
      if (imgPre == null) {
        break missingId;
      }

      id = R.id.sb_event;
      SwitchButton sbEvent = ViewBindings.findChildViewById(rootView, id);
      if (sbEvent == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_event;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_event;
      LinearLayout vEvent = ViewBindings.findChildViewById(rootView, id);
      if (vEvent == null) {
        break missingId;
      }

      id = R.id.v_video;
      CardView vVideo = ViewBindings.findChildViewById(rootView, id);
      if (vVideo == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout, so any other root type throws
      // ClassCastException even when all eight children were found.
      return new ItemPetRecordInfoBinding((ConstraintLayout) rootView, imgPre, sbEvent, tvDes,
          tvEvent, tvTime, tvTitle, vEvent, vVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
