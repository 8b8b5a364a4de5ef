/*
 * Gives typed access to the views of the activity_nvr_search_device layout, whose root is a
 * LinearLayout. The inflate overloads inflate that layout and pass its root to bind. bind finds
 * each required id in turn, wraps the included tool bar in an ActivityActionbarBinding, and builds
 * the object through the private constructor. If any id is absent, bind throws a
 * NullPointerException naming the first one missing, so a returned binding has every field set.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.device.R;

public final class ActivityNvrSearchDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivRetry;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchRotate;

  @NonNull
  public final CardView layoutConnectNvr;

  @NonNull
  public final CardView layoutConnectRouter;

  @NonNull
  public final LinearLayout layoutSearchDevice;

  @NonNull
  public final LinearLayout layoutSearchResult;

  /**
   * The list is only found and stored here; nothing in this class sets an adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the nested binding built from the included tool bar view, not that View itself.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvNotFound;

  @NonNull
  public final TextView tvNotFound2;

  private ActivityNvrSearchDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLoading, @NonNull ImageView ivRetry, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSearchRotate, @NonNull CardView layoutConnectNvr,
      @NonNull CardView layoutConnectRouter, @NonNull LinearLayout layoutSearchDevice,
      @NonNull LinearLayout layoutSearchResult, @NonNull RecyclerView recyclerView,
      @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvNotFound,
      @NonNull TextView tvNotFound2) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.ivRetry = ivRetry;
    this.ivSearch = ivSearch;
    this.ivSearchRotate = ivSearchRotate;
    this.layoutConnectNvr = layoutConnectNvr;
    this.layoutConnectRouter = layoutConnectRouter;
    this.layoutSearchDevice = layoutSearchDevice;
    this.layoutSearchResult = layoutSearchResult;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
    this.tvNotFound = tvNotFound;
    this.tvNotFound2 = tvNotFound2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNvrSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNvrSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout's own root is returned. Attaching, when asked
    // for, happens next and needs a non-null parent, since a null one makes parent.addView throw.
    View root = inflater.inflate(R.layout.activity_nvr_search_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root. The final constructor call casts it, so a
   * different root type throws ClassCastException there, after all lookups have passed.
   */
  @NonNull
  public static ActivityNvrSearchDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it naming the missing view. For example, a
    // root lacking only tvNotFound2 exits with id equal to R.id.tvNotFound2, after all earlier
    // views were found.
    missingId: {
      id = R.id.ivLoading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ivRetry;
      ImageView ivRetry = rootView.findViewById(id);
      if (ivRetry == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSearchRotate;
      ImageView ivSearchRotate = rootView.findViewById(id);
      if (ivSearchRotate == null) {
        break missingId;
      }

      id = R.id.layoutConnectNvr;
      CardView layoutConnectNvr = rootView.findViewById(id);
      if (layoutConnectNvr == null) {
        break missingId;
      }

      id = R.id.layoutConnectRouter;
      CardView layoutConnectRouter = rootView.findViewById(id);
      if (layoutConnectRouter == null) {
        break missingId;
      }

      id = R.id.layoutSearchDevice;
      LinearLayout layoutSearchDevice = rootView.findViewById(id);
      if (layoutSearchDevice == null) {
        break missingId;
      }

      id = R.id.layoutSearchResult;
      LinearLayout layoutSearchResult = rootView.findViewById(id);
      if (layoutSearchResult == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // The included tool bar is checked as a plain View before ActivityActionbarBinding.bind is
      // called on it.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tvNotFound;
      TextView tvNotFound = rootView.findViewById(id);
      if (tvNotFound == null) {
        break missingId;
      }

      id = R.id.tvNotFound2;
      TextView tvNotFound2 = rootView.findViewById(id);
      if (tvNotFound2 == null) {
        break missingId;
      }

      return new ActivityNvrSearchDeviceBinding((LinearLayout) rootView, ivLoading, ivRetry,
          ivSearch, ivSearchRotate, layoutConnectNvr, layoutConnectRouter, layoutSearchDevice,
          layoutSearchResult, recyclerView, binding_toolBar, tvNotFound, tvNotFound2);
    }
    // Reached only through a break. The resource name of the missing id becomes part of the
    // exception message, so only the first absent view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
