/*
 * Holds the two child views of a list item layout rooted in a RelativeLayout: a TextView and an
 * ImageView. Inflation either leaves the item detached or adds it to a given parent, and then bind
 * finds both children by id. bind throws if either child is absent, so a returned binding always
 * has both fields set.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormelin.weeye.R;

public final class ItemAlarmHuntBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idIndexGalleryItemImage;

  @NonNull
  public final ImageView ivPlay;

  private ItemAlarmHuntBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView idIndexGalleryItemImage, @NonNull ImageView ivPlay) {
    this.rootView = rootView;
    this.idIndexGalleryItemImage = idIndexGalleryItemImage;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmHuntBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmHuntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so root is the item's own RelativeLayout;
    // when attaching is requested it is done with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_alarm_hunt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmHuntBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_index_gallery_item_image;
      TextView idIndexGalleryItemImage = ViewBindings.findChildViewById(rootView, id);
      if (idIndexGalleryItemImage == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of any other type throws
      // ClassCastException.
      return new ItemAlarmHuntBinding((RelativeLayout) rootView, idIndexGalleryItemImage, ivPlay);
    }
    // id still holds whichever lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
