/*
 * Holds the views of a jingle's record list (layout activity_jingle_msg), rooted in a LinearLayout:
 * the date row (llSelectDate with dateTitle), the list and its empty view. bind names the first
 * missing view and throws, so every field of a returned binding is non-null.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrofen.device.R;

/**
 * Only bind builds it; both inflate overloads inflate the layout and pass its root to bind.
 */
public final class ActivityJingleMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final LinearLayout llSelectDate;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView vEmpty;

  private ActivityJingleMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTitle,
      @NonNull LinearLayout llSelectDate, @NonNull RecyclerView recyclerview, @NonNull TextView vEmpty) {
    this.rootView = rootView;
    this.dateTitle = dateTitle;
    this.llSelectDate = llSelectDate;
    this.recyclerview = recyclerview;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJingleMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJingleMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the layout's own root for bind rather than parent;
    // parent, when given, still supplies the root's LayoutParams, and the root is added by hand
    // below.
    View root = inflater.inflate(R.layout.activity_jingle_msg, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJingleMsgBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.date_title;
      // findChildViewById searches below rootView, not rootView itself; views are checked in
      // layout order and the first null ends the search.
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.ll_select_date;
      LinearLayout llSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (llSelectDate == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.v_empty;
      TextView vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityJingleMsgBinding((LinearLayout) rootView, dateTitle, llSelectDate,
          recyclerview, vEmpty);
    }
    // E.g. with ll_select_date missing, id is still R.id.ll_select_date, and the message ends in
    // the app package followed by :id/ll_select_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
