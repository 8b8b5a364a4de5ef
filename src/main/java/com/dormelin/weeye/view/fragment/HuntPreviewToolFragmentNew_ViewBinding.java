/*
 * Looks up the widgets of a fragment's tool-bar layout inside a given root view, stores them in
 * the fragment's fields, and wires most of them to the fragment's single click handler. It also
 * undoes all of that on request. The constructor does every lookup at once through Butter Knife's
 * Utils helpers, which throw if an id is absent or the view has the wrong class, so the layout
 * passed in must contain every id listed here. Each view that gets a listener is also kept in a
 * private field of this object, because unbind needs those references to detach the listeners
 * after the fragment's own fields have been nulled. Binding happens once, and unbind may be called
 * only once afterwards.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.view.PTZRoundView;
import com.fenrofen.base.view.PetCircularProgressBar;
import com.dormelin.weeye.R;

/**
 * Implements Butter Knife's Unbinder, so the fragment can hold this object and release every
 * binding through unbind when its view goes away; one instance serves exactly one fragment and one
 * root view.
 */
public class HuntPreviewToolFragmentNew_ViewBinding implements Unbinder {
  /**
   * The fragment being bound, which also serves as the "still bound" flag: unbind sets it to null
   * and refuses to run when it already is.
   */
  private HuntPreviewToolFragmentNew target;

  /**
   * Each of these private View fields mirrors one clickable widget, so unbind can clear its
   * listener even after the matching fragment field is nulled; views bound without a listener have
   * no field here.
   */
  private View tvModeView;

  private View tvModeLView;

  private View tvAovView;

  private View tvAovLView;

  private View ivRecordLView;

  private View ivRecordLNewView;

  private View ivRecordLLasView;

  private View ivRecordLBabyView;

  private View ivSnapLView;

  private View ivSnapLNewView;

  private View ivSnapLLasView;

  private View ivSnapLBabyView;

  private View ivCloudLView;

  private View ivUnlockLView;

  private View ivVoiceLView;

  private View ivVoiceLNewView;

  private View ivVoiceLLasView;

  private View ivVoiceLBabyView;

  private View ivFullScreenView;

  private View llToolLView;

  private View ivVoiceView;

  private View ivFeedCallNewView;

  private View ivFeedCallLasView;

  private View ivPtzLLasView;

  private View ivLasLLasView;

  private View ivMode4LLasView;

  private View ivMode3LLasView;

  private View ivMode2LLasView;

  private View ivMode1LLasView;

  private View ivMode0LLasView;

  private View ivWeatherLView;

  private View ivMapLView;

  /**
   * Binds against source rather than the fragment itself, so the caller chooses the root view to
   * search. target is final because every anonymous listener below captures it, and those
   * listeners call into the fragment for as long as they stay attached.
   */
  public HuntPreviewToolFragmentNew_ViewBinding(final HuntPreviewToolFragmentNew target,
      View source) {
    this.target = target;

    // Reused scratch reference: each clickable widget is found once into it, then cast into the
    // fragment field, cached in this object and given its listener, which saves a second lookup
    // per widget.
    View view;
    // The description string is used only in the exception message when the id is missing, and it
    // names both the field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_mode, "field 'tv_mode' and method 'OnClickView'");
    // castView checks the found view against TextView, so a layout that puts another widget class
    // under this id fails here at bind time rather than later inside the fragment.
    target.tv_mode = Utils.castView(view, R.id.tv_mode, "field 'tv_mode'", TextView.class);
    tvModeView = view;
    // Butter Knife's DebouncingOnClickListener drops any click, on this or another debounced view,
    // that arrives before the re-enable step it posts to the view has run, so a fast double tap
    // reaches OnClickView only once; every handler in this constructor shares that behaviour.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable widgets funnel into the same OnClickView method and pass the clicked view,
        // so the fragment has to tell them apart by the view's id; adding a clickable widget here
        // means handling its id there.
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mode_l, "field 'tv_mode_l' and method 'OnClickView'");
    // Despite the tv_ prefix, this id is cast to ImageView, so the layout must declare an
    // ImageView or subclass here; the same holds for tv_aov_l below.
    target.tv_mode_l = Utils.castView(view, R.id.tv_mode_l, "field 'tv_mode_l'", ImageView.class);
    tvModeLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aov, "field 'tv_aov' and method 'OnClickView'");
    target.tv_aov = Utils.castView(view, R.id.tv_aov, "field 'tv_aov'", TextView.class);
    tvAovView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aov_l, "field 'tv_aov_l' and method 'OnClickView'");
    target.tv_aov_l = Utils.castView(view, R.id.tv_aov_l, "field 'tv_aov_l'", ImageView.class);
    tvAovLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // The record, snapshot and voice buttons each come in four variants (plain, _new, _las, _baby)
    // with separate ids, and all of them are required, so every layout bound with this class must
    // contain all four sets.
    view = Utils.findRequiredView(source, R.id.iv_record_l, "field 'iv_record_l' and method 'OnClickView'");
    target.iv_record_l = Utils.castView(view, R.id.iv_record_l, "field 'iv_record_l'", ImageView.class);
    ivRecordLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_record_l_new, "field 'iv_record_l_new' and method 'OnClickView'");
    target.iv_record_l_new = Utils.castView(view, R.id.iv_record_l_new, "field 'iv_record_l_new'", ImageView.class);
    ivRecordLNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_record_l_las, "field 'iv_record_l_las' and method 'OnClickView'");
    target.iv_record_l_las = Utils.castView(view, R.id.iv_record_l_las, "field 'iv_record_l_las'", ImageView.class);
    ivRecordLLasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_record_l_baby, "field 'iv_record_l_baby' and method 'OnClickView'");
    target.iv_record_l_baby = Utils.castView(view, R.id.iv_record_l_baby, "field 'iv_record_l_baby'", ImageView.class);
    ivRecordLBabyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_snap_l, "field 'iv_snap_l' and method 'OnClickView'");
    target.iv_snap_l = Utils.castView(view, R.id.iv_snap_l, "field 'iv_snap_l'", ImageView.class);
    ivSnapLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_snap_l_new, "field 'iv_snap_l_new' and method 'OnClickView'");
    target.iv_snap_l_new = Utils.castView(view, R.id.iv_snap_l_new, "field 'iv_snap_l_new'", ImageView.class);
    ivSnapLNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_snap_l_las, "field 'iv_snap_l_las' and method 'OnClickView'");
    target.iv_snap_l_las = Utils.castView(view, R.id.iv_snap_l_las, "field 'iv_snap_l_las'", ImageView.class);
    ivSnapLLasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_snap_l_baby, "field 'iv_snap_l_baby' and method 'OnClickView'");
    target.iv_snap_l_baby = Utils.castView(view, R.id.iv_snap_l_baby, "field 'iv_snap_l_baby'", ImageView.class);
    ivSnapLBabyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // These four widgets are bound with findRequiredViewAsType, which does the lookup and type
    // check in one call. They get no listener, so clicks on them never reach OnClickView.
    target.iv_pronunciation_l = Utils.findRequiredViewAsType(source, R.id.iv_pronunciation_l, "field 'iv_pronunciation_l'", ImageView.class);
    target.iv_pronunciation_l_new = Utils.findRequiredViewAsType(source, R.id.iv_pronunciation_l_new, "field 'iv_pronunciation_l_new'", ImageView.class);
    target.iv_pronunciation_l_las = Utils.findRequiredViewAsType(source, R.id.iv_pronunciation_l_las, "field 'iv_pronunciation_l_las'", ImageView.class);
    target.iv_pronunciation_l_baby = Utils.findRequiredViewAsType(source, R.id.iv_pronunciation_l_baby, "field 'iv_pronunciation_l_baby'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_cloud_l, "field 'iv_cloud_l' and method 'OnClickView'");
    target.iv_cloud_l = Utils.castView(view, R.id.iv_cloud_l, "field 'iv_cloud_l'", ImageView.class);
    ivCloudLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_unlock_l, "field 'iv_unlock_l' and method 'OnClickView'");
    target.iv_unlock_l = Utils.castView(view, R.id.iv_unlock_l, "field 'iv_unlock_l'", ImageView.class);
    ivUnlockLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voice_l, "field 'iv_voice_l' and method 'OnClickView'");
    target.iv_voice_l = Utils.castView(view, R.id.iv_voice_l, "field 'iv_voice_l'", ImageView.class);
    ivVoiceLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voice_l_new, "field 'iv_voice_l_new' and method 'OnClickView'");
    target.iv_voice_l_new = Utils.castView(view, R.id.iv_voice_l_new, "field 'iv_voice_l_new'", ImageView.class);
    ivVoiceLNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voice_l_las, "field 'iv_voice_l_las' and method 'OnClickView'");
    target.iv_voice_l_las = Utils.castView(view, R.id.iv_voice_l_las, "field 'iv_voice_l_las'", ImageView.class);
    ivVoiceLLasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voice_l_baby, "field 'iv_voice_l_baby' and method 'OnClickView'");
    target.iv_voice_l_baby = Utils.castView(view, R.id.iv_voice_l_baby, "field 'iv_voice_l_baby'", ImageView.class);
    ivVoiceLBabyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_full_screen, "field 'iv_full_screen' and method 'OnClickView'");
    target.iv_full_screen = Utils.castView(view, R.id.iv_full_screen, "field 'iv_full_screen'", ImageView.class);
    ivFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // ll_tool_l is stored as a plain View with no cast, so any widget class under this id is
    // accepted; it is still made clickable and routes to OnClickView like the image buttons.
    view = Utils.findRequiredView(source, R.id.ll_tool_l, "field 'll_tool_l' and method 'OnClickView'");
    target.ll_tool_l = view;
    llToolLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // The other tool containers are only looked up, not cast and not made clickable, yet they must
    // still exist in the layout or binding stops with an exception.
    target.ll_tool_l_new = Utils.findRequiredView(source, R.id.ll_tool_l_new, "field 'll_tool_l_new'");
    target.ll_tool_l_las = Utils.findRequiredView(source, R.id.ll_tool_l_las, "field 'll_tool_l_las'");
    target.ll_tool_l_baby = Utils.findRequiredView(source, R.id.ll_tool_l_baby, "field 'll_tool_l_baby'");
    target.ll_tool = Utils.findRequiredView(source, R.id.ll_tool, "field 'll_tool'");
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'iv_voice' and method 'OnClickView'");
    target.iv_voice = Utils.castView(view, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
    ivVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // Feed, food and pan widgets are looked up for display only, and none of them receives a
    // listener here, so any touch handling for them has to be attached by the fragment itself.
    target.rl_feed = Utils.findRequiredViewAsType(source, R.id.rl_feed, "field 'rl_feed'", RelativeLayout.class);
    target.iv_food = Utils.findRequiredViewAsType(source, R.id.iv_food, "field 'iv_food'", ImageView.class);
    target.iv_ptz_left = Utils.findRequiredViewAsType(source, R.id.iv_ptz_left, "field 'iv_ptz_left'", ImageView.class);
    target.iv_ptz_right = Utils.findRequiredViewAsType(source, R.id.iv_ptz_right, "field 'iv_ptz_right'", ImageView.class);
    // Unlike the widgets just above, the feed-call button and the _las pan and las buttons that
    // follow are clickable and share the common handler.
    view = Utils.findRequiredView(source, R.id.iv_feed_call_new, "field 'iv_feed_call_new' and method 'OnClickView'");
    target.iv_feed_call_new = Utils.castView(view, R.id.iv_feed_call_new, "field 'iv_feed_call_new'", ImageView.class);
    ivFeedCallNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_feed_call_las, "field 'iv_feed_call_las' and method 'OnClickView'");
    target.iv_feed_call_las = Utils.castView(view, R.id.iv_feed_call_las, "field 'iv_feed_call_las'", ImageView.class);
    ivFeedCallLasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ptz_l_las, "field 'iv_ptz_l_las' and method 'OnClickView'");
    target.iv_ptz_l_las = Utils.castView(view, R.id.iv_ptz_l_las, "field 'iv_ptz_l_las'", ImageView.class);
    ivPtzLLasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_las_l_las, "field 'iv_las_l_las' and method 'OnClickView'");
    target.iv_las_l_las = Utils.castView(view, R.id.iv_las_l_las, "field 'iv_las_l_las'", ImageView.class);
    ivLasLLasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.img_bone = Utils.findRequiredViewAsType(source, R.id.img_bone, "field 'img_bone'", ImageView.class);
    target.img_burger = Utils.findRequiredViewAsType(source, R.id.img_burger, "field 'img_burger'", ImageView.class);
    // The field name and the id differ here: progress_pet_food is filled from the
    // progress_pet_food_fullscreen id. Because the description string names the field, a
    // missing-id error mentions the field rather than the id.
    target.progress_pet_food = Utils.findRequiredViewAsType(source, R.id.progress_pet_food_fullscreen, "field 'progress_pet_food'", PetCircularProgressBar.class);
    target.rl_feed_pet2 = Utils.findRequiredViewAsType(source, R.id.rl_feed_pet2, "field 'rl_feed_pet2'", RelativeLayout.class);
    target.mTvCopies = Utils.findRequiredViewAsType(source, R.id.tv_copies, "field 'mTvCopies'", TextView.class);
    target.mIvFeed = Utils.findRequiredViewAsType(source, R.id.iv_feed, "field 'mIvFeed'", ImageView.class);
    target.mIvMinus = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'mIvMinus'", ImageView.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    target.iv_wifi_l_baby = Utils.findRequiredViewAsType(source, R.id.iv_wifi_l_baby, "field 'iv_wifi_l_baby'", ImageView.class);
    target.iv_face_l_baby = Utils.findRequiredViewAsType(source, R.id.iv_face_l_baby, "field 'iv_face_l_baby'", ImageView.class);
    target.tv_temp_l_baby = Utils.findRequiredViewAsType(source, R.id.tv_temp_l_baby, "field 'tv_temp_l_baby'", TextView.class);
    target.tv_hum_l_baby = Utils.findRequiredViewAsType(source, R.id.tv_hum_l_baby, "field 'tv_hum_l_baby'", TextView.class);
    target.tv_bitrate_l_baby = Utils.findRequiredViewAsType(source, R.id.tv_bitrate_l_baby, "field 'tv_bitrate_l_baby'", TextView.class);
    // PTZRoundView and PetCircularProgressBar are custom widgets from com.fenrofen.base.view, and the
    // type check requires the layout to use those classes or subclasses of them.
    target.rv_cloud_l_baby = Utils.findRequiredViewAsType(source, R.id.rv_cloud_l_baby, "field 'rv_cloud_l_baby'", PTZRoundView.class);
    target.rv_cloud_l_las = Utils.findRequiredViewAsType(source, R.id.rv_cloud_l_las, "field 'rv_cloud_l_las'", PTZRoundView.class);
    target.ll_mode_l_las = Utils.findRequiredViewAsType(source, R.id.ll_mode_l_las, "field 'll_mode_l_las'", LinearLayout.class);
    // The five mode buttons are bound from the highest number to the lowest, each with its own
    // required lookup that throws independently, all sharing the common click handler.
    view = Utils.findRequiredView(source, R.id.iv_mode_4_l_las, "field 'iv_mode_4_l_las' and method 'OnClickView'");
    target.iv_mode_4_l_las = Utils.castView(view, R.id.iv_mode_4_l_las, "field 'iv_mode_4_l_las'", ImageView.class);
    ivMode4LLasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode_3_l_las, "field 'iv_mode_3_l_las' and method 'OnClickView'");
    target.iv_mode_3_l_las = Utils.castView(view, R.id.iv_mode_3_l_las, "field 'iv_mode_3_l_las'", ImageView.class);
    ivMode3LLasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode_2_l_las, "field 'iv_mode_2_l_las' and method 'OnClickView'");
    target.iv_mode_2_l_las = Utils.castView(view, R.id.iv_mode_2_l_las, "field 'iv_mode_2_l_las'", ImageView.class);
    ivMode2LLasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode_1_l_las, "field 'iv_mode_1_l_las' and method 'OnClickView'");
    target.iv_mode_1_l_las = Utils.castView(view, R.id.iv_mode_1_l_las, "field 'iv_mode_1_l_las'", ImageView.class);
    ivMode1LLasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode_0_l_las, "field 'iv_mode_0_l_las' and method 'OnClickView'");
    target.iv_mode_0_l_las = Utils.castView(view, R.id.iv_mode_0_l_las, "field 'iv_mode_0_l_las'", ImageView.class);
    ivMode0LLasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // Bound after the mode buttons and without a listener; it is the last fragment field set by
    // this constructor, matching the last field nulled in unbind.
    target.iv_fish_eye_cal = Utils.findRequiredViewAsType(source, R.id.iv_fish_eye_cal, "field 'iv_fish_eye_cal'", ImageView.class);
    // The weather and map buttons have no fragment field at all, so the description mentions only
    // the method, and the private field kept here is the only reference to each view.
    view = Utils.findRequiredView(source, R.id.iv_weather_l, "method 'OnClickView'");
    ivWeatherLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_l, "method 'OnClickView'");
    ivMapLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  /**
   * Releases the bindings in two passes, first the fragment's view fields and then the listeners
   * held by this object, so neither side keeps views or the fragment reachable after the view
   * hierarchy is gone.
   */
  @Override
  public void unbind() {
    // Copies target to a local because this.target is cleared before the fields are nulled, and
    // the local still reaches the fragment.
    HuntPreviewToolFragmentNew target = this.target;
    // A second call finds target already null and throws, so callers must make sure unbind runs
    // exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the rest of the work means that even if a later step throws, a
    // repeated call fails fast instead of repeating partial cleanup.
    this.target = null;

    // Every field set in the constructor is nulled here, including the ones bound without a
    // listener; a field added to the constructor needs a matching line in this list, or the
    // fragment keeps the old view.
    target.tv_mode = null;
    target.tv_mode_l = null;
    target.tv_aov = null;
    target.tv_aov_l = null;
    target.iv_record_l = null;
    target.iv_record_l_new = null;
    target.iv_record_l_las = null;
    target.iv_record_l_baby = null;
    target.iv_snap_l = null;
    target.iv_snap_l_new = null;
    target.iv_snap_l_las = null;
    target.iv_snap_l_baby = null;
    target.iv_pronunciation_l = null;
    target.iv_pronunciation_l_new = null;
    target.iv_pronunciation_l_las = null;
    target.iv_pronunciation_l_baby = null;
    target.iv_cloud_l = null;
    target.iv_unlock_l = null;
    target.iv_voice_l = null;
    target.iv_voice_l_new = null;
    target.iv_voice_l_las = null;
    target.iv_voice_l_baby = null;
    target.iv_full_screen = null;
    target.ll_tool_l = null;
    target.ll_tool_l_new = null;
    target.ll_tool_l_las = null;
    target.ll_tool_l_baby = null;
    target.ll_tool = null;
    target.iv_voice = null;
    target.rl_feed = null;
    target.iv_food = null;
    target.iv_ptz_left = null;
    target.iv_ptz_right = null;
    target.iv_feed_call_new = null;
    target.iv_feed_call_las = null;
    target.iv_ptz_l_las = null;
    target.iv_las_l_las = null;
    target.img_bone = null;
    target.img_burger = null;
    target.progress_pet_food = null;
    target.rl_feed_pet2 = null;
    target.mTvCopies = null;
    target.mIvFeed = null;
    target.mIvMinus = null;
    target.mIvAdd = null;
    target.iv_wifi_l_baby = null;
    target.iv_face_l_baby = null;
    target.tv_temp_l_baby = null;
    target.tv_hum_l_baby = null;
    target.tv_bitrate_l_baby = null;
    target.rv_cloud_l_baby = null;
    target.rv_cloud_l_las = null;
    target.ll_mode_l_las = null;
    target.iv_mode_4_l_las = null;
    target.iv_mode_3_l_las = null;
    target.iv_mode_2_l_las = null;
    target.iv_mode_1_l_las = null;
    target.iv_mode_0_l_las = null;
    target.iv_fish_eye_cal = null;

    // Detaching each listener drops the anonymous object that captured the fragment, so a view
    // that outlives the fragment cannot call OnClickView on it; the cached field is then nulled as
    // well.
    tvModeView.setOnClickListener(null);
    tvModeView = null;
    tvModeLView.setOnClickListener(null);
    tvModeLView = null;
    tvAovView.setOnClickListener(null);
    tvAovView = null;
    tvAovLView.setOnClickListener(null);
    tvAovLView = null;
    ivRecordLView.setOnClickListener(null);
    ivRecordLView = null;
    ivRecordLNewView.setOnClickListener(null);
    ivRecordLNewView = null;
    ivRecordLLasView.setOnClickListener(null);
    ivRecordLLasView = null;
    ivRecordLBabyView.setOnClickListener(null);
    ivRecordLBabyView = null;
    ivSnapLView.setOnClickListener(null);
    ivSnapLView = null;
    ivSnapLNewView.setOnClickListener(null);
    ivSnapLNewView = null;
    ivSnapLLasView.setOnClickListener(null);
    ivSnapLLasView = null;
    ivSnapLBabyView.setOnClickListener(null);
    ivSnapLBabyView = null;
    ivCloudLView.setOnClickListener(null);
    ivCloudLView = null;
    ivUnlockLView.setOnClickListener(null);
    ivUnlockLView = null;
    ivVoiceLView.setOnClickListener(null);
    ivVoiceLView = null;
    ivVoiceLNewView.setOnClickListener(null);
    ivVoiceLNewView = null;
    ivVoiceLLasView.setOnClickListener(null);
    ivVoiceLLasView = null;
    ivVoiceLBabyView.setOnClickListener(null);
    ivVoiceLBabyView = null;
    ivFullScreenView.setOnClickListener(null);
    ivFullScreenView = null;
    // llToolLView is a container, not an image button, but it is released the same way because it
    // was given the same listener.
    llToolLView.setOnClickListener(null);
    llToolLView = null;
    ivVoiceView.setOnClickListener(null);
    ivVoiceView = null;
    ivFeedCallNewView.setOnClickListener(null);
    ivFeedCallNewView = null;
    ivFeedCallLasView.setOnClickListener(null);
    ivFeedCallLasView = null;
    ivPtzLLasView.setOnClickListener(null);
    ivPtzLLasView = null;
    ivLasLLasView.setOnClickListener(null);
    ivLasLLasView = null;
    ivMode4LLasView.setOnClickListener(null);
    ivMode4LLasView = null;
    ivMode3LLasView.setOnClickListener(null);
    ivMode3LLasView = null;
    ivMode2LLasView.setOnClickListener(null);
    ivMode2LLasView = null;
    ivMode1LLasView.setOnClickListener(null);
    ivMode1LLasView = null;
    ivMode0LLasView.setOnClickListener(null);
    ivMode0LLasView = null;
    // The weather and map views are reachable only through these cached fields, since the fragment
    // never stored them, so this is the one place their listeners are removed.
    ivWeatherLView.setOnClickListener(null);
    ivWeatherLView = null;
    ivMapLView.setOnClickListener(null);
    ivMapLView = null;
  }
}
