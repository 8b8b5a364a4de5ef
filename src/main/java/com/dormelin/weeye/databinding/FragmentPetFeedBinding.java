/*
 * Holds typed references to the views of the fragment_pet_feed layout, so callers reach them
 * without repeated id lookups. A caller gets an instance through inflate, which inflates the
 * layout and passes the resulting root to bind. A caller can also call bind directly on a view
 * that is already inflated. bind looks up twenty child views by id in a fixed order and builds the
 * binding only when every one is found; otherwise it throws, naming the first absent id. All
 * fields are final and set once in the private constructor, so an instance always points at the
 * same views.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormelin.weeye.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * One instance serves one inflated view tree; a new tree needs a new bind call, since the fields
 * cannot be reassigned.
 */
public final class FragmentPetFeedBinding implements ViewBinding {
  /**
   * The top of the layout and the value getRoot returns; bind casts the view it is given to
   * ConstraintLayout, so the layout root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is filled from the id of the matching snake-case name, such as ivCalendar
   * from R.id.iv_calendar, and is non-null whenever bind has returned.
   */
  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivDesiccantExpired;

  @NonNull
  public final ImageView ivTimeAlbumTip;

  @NonNull
  public final RecyclerView rvRecordList;

  @NonNull
  public final RecyclerView rvRecordType;

  @NonNull
  public final RecyclerView rvTimeAlbum;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final NestedScrollView svMain;

  @NonNull
  public final TextView tvDesiccantExpired;

  @NonNull
  public final TextView tvTimeAlbum;

  @NonNull
  public final TextView tvTimeAlbumMore;

  @NonNull
  public final TextView tvTimeAlbumTitle;

  @NonNull
  public final TextView tvTodayEat;

  @NonNull
  public final TextView tvTodayFood;

  @NonNull
  public final TextView tvTodayRecord;

  @NonNull
  public final ConstraintLayout vDesiccantExpired;

  @NonNull
  public final ConstraintLayout vFoodEmpty;

  @NonNull
  public final ConstraintLayout vTimeAlbum;

  @NonNull
  public final ConstraintLayout vTodayRecord;

  @NonNull
  public final LinearLayout vTop;

  /**
   * Private, so instances only come from bind, which has checked every argument for null before
   * calling it.
   */
  private FragmentPetFeedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCalendar,
      @NonNull ImageView ivDesiccantExpired, @NonNull ImageView ivTimeAlbumTip,
      @NonNull RecyclerView rvRecordList, @NonNull RecyclerView rvRecordType,
      @NonNull RecyclerView rvTimeAlbum, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull NestedScrollView svMain, @NonNull TextView tvDesiccantExpired,
      @NonNull TextView tvTimeAlbum, @NonNull TextView tvTimeAlbumMore,
      @NonNull TextView tvTimeAlbumTitle, @NonNull TextView tvTodayEat,
      @NonNull TextView tvTodayFood, @NonNull TextView tvTodayRecord,
      @NonNull ConstraintLayout vDesiccantExpired, @NonNull ConstraintLayout vFoodEmpty,
      @NonNull ConstraintLayout vTimeAlbum, @NonNull ConstraintLayout vTodayRecord,
      @NonNull LinearLayout vTop) {
    this.rootView = rootView;
    this.ivCalendar = ivCalendar;
    this.ivDesiccantExpired = ivDesiccantExpired;
    this.ivTimeAlbumTip = ivTimeAlbumTip;
    this.rvRecordList = rvRecordList;
    this.rvRecordType = rvRecordType;
    this.rvTimeAlbum = rvTimeAlbum;
    this.smartRefreshLayout = smartRefreshLayout;
    this.svMain = svMain;
    this.tvDesiccantExpired = tvDesiccantExpired;
    this.tvTimeAlbum = tvTimeAlbum;
    this.tvTimeAlbumMore = tvTimeAlbumMore;
    this.tvTimeAlbumTitle = tvTimeAlbumTitle;
    this.tvTodayEat = tvTodayEat;
    this.tvTodayFood = tvTodayFood;
    this.tvTodayRecord = tvTodayRecord;
    this.vDesiccantExpired = vDesiccantExpired;
    this.vFoodEmpty = vFoodEmpty;
    this.vTimeAlbum = vTimeAlbum;
    this.vTodayRecord = vTodayRecord;
    this.vTop = vTop;
  }

  /**
   * Returns the same object that was passed to bind, for example as the fragment's content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params from a
   * parent.
   */
  @NonNull
  public static FragmentPetFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPetFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so root stays the layout's
    // own top view rather than the parent, which is what bind must receive and cast.
    View root = inflater.inflate(R.layout.fragment_pet_feed, parent, false);
    // With attachToParent true and a null parent, the addView call below throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, and all twenty ids must be found under it;
   * otherwise this method throws and returns nothing.
   */
  @NonNull
  public static FragmentPetFeedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup jump out with id still holding the id that
    // failed. If iv_calendar is found but iv_desiccant_expired is not, id equals
    // R.id.iv_desiccant_expired at the break, and the eighteen later ids are never searched.
    missingId: {
      id = R.id.iv_calendar;
      // The lookup result is assigned to the declared view type without a check, so a view with
      // this id but of another class fails with a ClassCastException, not through missingId.
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_desiccant_expired;
      ImageView ivDesiccantExpired = ViewBindings.findChildViewById(rootView, id);
      if (ivDesiccantExpired == null) {
        break missingId;
      }

      id = R.id.iv_time_album_tip;
      ImageView ivTimeAlbumTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeAlbumTip == null) {
        break missingId;
      }

      id = R.id.rv_record_list;
      RecyclerView rvRecordList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecordList == null) {
        break missingId;
      }

      id = R.id.rv_record_type;
      RecyclerView rvRecordType = ViewBindings.findChildViewById(rootView, id);
      if (rvRecordType == null) {
        break missingId;
      }

      id = R.id.rv_time_album;
      RecyclerView rvTimeAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeAlbum == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.sv_main;
      NestedScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tv_desiccant_expired;
      TextView tvDesiccantExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvDesiccantExpired == null) {
        break missingId;
      }

      id = R.id.tv_time_album;
      TextView tvTimeAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAlbum == null) {
        break missingId;
      }

      id = R.id.tv_time_album_more;
      TextView tvTimeAlbumMore = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAlbumMore == null) {
        break missingId;
      }

      id = R.id.tv_time_album_title;
      TextView tvTimeAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAlbumTitle == null) {
        break missingId;
      }

      id = R.id.tv_today_eat;
      TextView tvTodayEat = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayEat == null) {
        break missingId;
      }

      id = R.id.tv_today_food;
      TextView tvTodayFood = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayFood == null) {
        break missingId;
      }

      id = R.id.tv_today_record;
      TextView tvTodayRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayRecord == null) {
        break missingId;
      }

      id = R.id.v_desiccant_expired;
      ConstraintLayout vDesiccantExpired = ViewBindings.findChildViewById(rootView, id);
      if (vDesiccantExpired == null) {
        break missingId;
      }

      id = R.id.v_food_empty;
      ConstraintLayout vFoodEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vFoodEmpty == null) {
        break missingId;
      }

      id = R.id.v_time_album;
      ConstraintLayout vTimeAlbum = ViewBindings.findChildViewById(rootView, id);
      if (vTimeAlbum == null) {
        break missingId;
      }

      id = R.id.v_today_record;
      ConstraintLayout vTodayRecord = ViewBindings.findChildViewById(rootView, id);
      if (vTodayRecord == null) {
        break missingId;
      }

      id = R.id.v_top;
      LinearLayout vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new FragmentPetFeedBinding((ConstraintLayout) rootView, ivCalendar,
          ivDesiccantExpired, ivTimeAlbumTip, rvRecordList, rvRecordType, rvTimeAlbum,
          smartRefreshLayout, svMain, tvDesiccantExpired, tvTimeAlbum, tvTimeAlbumMore,
          tvTimeAlbumTitle, tvTodayEat, tvTodayFood, tvTodayRecord, vDesiccantExpired, vFoodEmpty,
          vTimeAlbum, vTodayRecord, vTop);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly bound object. Only one
    // missing id is reported per call, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
