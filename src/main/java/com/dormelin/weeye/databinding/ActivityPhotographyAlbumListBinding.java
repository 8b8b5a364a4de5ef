/*
 * Holds the time-lapse album page: its fragment container (layout activity_photography_album_list).
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dormelin.weeye.R;

/**
 * Instances come only from inflate or bind, with both child views resolved once in the
 * constructor.
 */
public final class ActivityPhotographyAlbumListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.tv1 and typed as TextView.
   */
  @NonNull
  public final TextView tv1;

  /**
   * A FrameLayout, whose id is what a fragment transaction would name to place content in it.
   * Nothing in this class adds a fragment.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * findViewById returns null for an id not under the root, and the field stores that value.
   */
  private ActivityPhotographyAlbumListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tv1 = rootView.findViewById(R.id.tv1);
    this.container = rootView.findViewById(R.id.container);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotographyAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return bind(inflater.inflate(R.layout.activity_photography_album_list, null, false));
  }

  @NonNull
  public static ActivityPhotographyAlbumListBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the view is not a LinearLayout.
    return new ActivityPhotographyAlbumListBinding((LinearLayout) rootView);
  }
}
