/*
 * Holds the views of the plug's timer list (layout fragment_receptacle_timer): the list, its
 * pull-to-refresh and the delete bar (layout_receptacle_timer_delete) shown while editing.
 */
package com.fenrofen.device.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.fenrofen.device.R;

/**
 * Unlike the other bindings it has no inflate; views are found in the constructor with
 * findViewById.
 */
public final class FragmentReceptacleTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Bottom rlBottom;

  /**
   * findViewById matches rootView itself as well as its descendants.
   */
  private FragmentReceptacleTimerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.recyclerView = rootView.findViewById(R.id.recycler_view);
    this.swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
    // The delete bar is wrapped in Bottom, which finds its icon and label within the bar alone.
    this.rlBottom = new Bottom(rootView.findViewById(R.id.rl_bottom));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceptacleTimerBinding bind(@NonNull View rootView) {
    // The only way to build it; rootView must be a LinearLayout, or the cast throws
    // ClassCastException.
    return new FragmentReceptacleTimerBinding((LinearLayout) rootView);
  }

  /** The delete bar: its icon and label. */
  public static final class Bottom {
    @NonNull
    public final LinearLayout rlBottom;

    @NonNull
    public final View vDelete;

    @NonNull
    public final TextView tvDelete;

    /**
     * Searching rlBottom rather than the whole root limits v_delete and tv_delete to the views
     * inside the bar.
     */
    Bottom(@NonNull LinearLayout rlBottom) {
      this.rlBottom = rlBottom;
      // Typed as a plain View, so a view of any class with this id fits.
      this.vDelete = rlBottom.findViewById(R.id.v_delete);
      this.tvDelete = rlBottom.findViewById(R.id.tv_delete);
    }
  }
}
