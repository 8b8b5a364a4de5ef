/*
 * Holds the views of the plug's help page (layout activity_receptacle_helper): the two reset hints and the feedback button. bind names the first missing view and throws.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrofen.device.R;

public final class ActivityReceptacleHelperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  /**
   * Parameters run tv4, tv5, btn2, the order bind finds them, not the order the fields are
   * declared in.
   */
  private ActivityReceptacleHelperBinding(@NonNull LinearLayout rootView, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView btn2) {
    this.rootView = rootView;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.btn2 = btn2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceptacleHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceptacleHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root, whatever parent is.
    View root = inflater.inflate(R.layout.activity_receptacle_helper, parent, false);
    if (attachToParent) {
      // parent must not be null here, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceptacleHelperBinding bind(@NonNull View rootView) {
    // id is left on the lookup that failed when the block is broken out of.
    int id;
    missingId: {
      // tv4 and tv5 are checked before btn2, so when several are missing the message names tv4.
      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.btn2;
      TextView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityReceptacleHelperBinding((LinearLayout) rootView, tv4, tv5, btn2);
    }
    // E.g. a layout without btn2 gives a message ending in :id/btn2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
