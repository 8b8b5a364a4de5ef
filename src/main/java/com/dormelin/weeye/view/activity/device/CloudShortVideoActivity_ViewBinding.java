/*
 * Binds the views of a CloudShortVideoActivity screen into the activity's fields and sends taps on
 * nine controls to its onClickView method, using ButterKnife's lookup and listener helpers. The
 * constructor resolves each required view by id under the root, casts it to the field's declared
 * class and stores it. Clickable controls are also kept in private fields and given a debouncing
 * listener that forwards the tapped view to the activity. Every lookup must succeed for the
 * constructor to finish, so the layout has to contain all of these ids. unbind nulls every
 * activity field, detaches the nine listeners and then calls the base cleanup; a second call
 * throws.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.ChrysanthemumView;
import com.fenrofen.base.view.FlowLayout;
import com.dormelin.weeye.R;
import com.dormelin.weeye.widget.media.IjkVideoView;

/**
 * Extends the base activity binding, so base views are bound before these in the constructor and
 * released after these in unbind.
 */
public class CloudShortVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity; unbind uses a null value here to detect that the binding was already
   * cleared.
   */
  private CloudShortVideoActivity target;

  /**
   * Each clickable view is also held by the binding so its listener can be removed in unbind even
   * after the activity's field has been nulled.
   */
  private View btnRefreshClickView;

  private View forwardBottomClickView;

  private View pauseBottomClickView;

  private View backwardBottomClickView;

  private View moreClickView;

  private View pauseClickView;

  private View deleteClickView;

  private View shareClickView;

  private View downloadClickView;

  public CloudShortVideoActivity_ViewBinding(CloudShortVideoActivity target) {
    // Looks up views under the window's decor view, so the activity's content layout must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public CloudShortVideoActivity_ViewBinding(final CloudShortVideoActivity target, View source) {
    // The base binding runs first; only after it returns are this screen's fields filled.
    super(target, source);

    this.target = target;

    View view;
    // Bound as a plain View without a cast, so the field accepts whatever view class sits at this
    // id; the same holds for the two later Ll fields.
    target.ll_preview = Utils.findRequiredView(source, R.id.ll_preview, "field 'll_preview'");
    // If the view at this id is not an IjkVideoView, the typed lookup throws rather than returning
    // a wrongly typed field.
    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", IjkVideoView.class);
    target.ll_video_view = Utils.findRequiredViewAsType(source, R.id.ll_video_view, "field 'll_video_view'", LinearLayout.class);
    // The loadingView field is filled from the preview_loading_view id, so renaming either the
    // field or the id must keep this pairing.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.preview_loading_view, "field 'loadingView'", ChrysanthemumView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_loading_progress, "field 'tvProgress'", TextView.class);
    target.tvReconnectionDes = Utils.findRequiredViewAsType(source, R.id.tv_reconnection_des, "field 'tvReconnectionDes'", TextView.class);
    // This check box is only bound to a field here; no listener is attached to it by this binding.
    target.chk_playback_playing = Utils.findRequiredViewAsType(source, R.id.chk_playback_playing, "field 'chk_playback_playing'", CheckBox.class);
    // Fetched once as a plain View, then cast into the field and stored, so the same reference
    // serves the field and the later listener removal.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'onClickView'");
    target.btn_refresh = Utils.castView(view, R.id.btn_refresh, "field 'btn_refresh'", ImageView.class);
    btnRefreshClickView = view;
    // ButterKnife's debouncing listener drops any tap on a debounced view that arrives before its
    // re-enable step, posted to the main thread, has run, so rapid repeat taps reach onClickView
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All nine controls share this one handler, which receives the tapped view to tell them
        // apart.
        target.onClickView(clickedView);
      }
    });
    target.img_black = Utils.findRequiredViewAsType(source, R.id.img_black, "field 'img_black'", ImageView.class);
    target.controlTools = Utils.findRequiredViewAsType(source, R.id.control_tools, "field 'controlTools'", LinearLayout.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    target.tvElapse = Utils.findRequiredViewAsType(source, R.id.tv_elapse, "field 'tvElapse'", TextView.class);
    // This seek bar and the bottom one at sb_time_bottom are bound to separate fields, each with
    // its own elapsed and duration text views.
    target.sbTime = Utils.findRequiredViewAsType(source, R.id.sb_time, "field 'sbTime'", SeekBar.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.ivFullScreen = Utils.findRequiredViewAsType(source, R.id.iv_full_screen, "field 'ivFullScreen'", ImageView.class);
    target.cloudEncryptedLl = Utils.findRequiredView(source, R.id.ll_cloud_encrypted, "field 'cloudEncryptedLl'");
    target.tvCloudOpenTip = Utils.findRequiredViewAsType(source, R.id.tv_cloud_open_tip, "field 'tvCloudOpenTip'", TextView.class);
    target.loadVideoFailedLl = Utils.findRequiredView(source, R.id.ll_load_video_failed, "field 'loadVideoFailedLl'");
    target.tvUploadNotComplete = Utils.findRequiredViewAsType(source, R.id.tv_upload_not_complete, "field 'tvUploadNotComplete'", TextView.class);
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    target.tvElapseBottom = Utils.findRequiredViewAsType(source, R.id.tv_elapse_bottom, "field 'tvElapseBottom'", TextView.class);
    target.tvDurationBottom = Utils.findRequiredViewAsType(source, R.id.tv_duration_bottom, "field 'tvDurationBottom'", TextView.class);
    target.sbTimeBottom = Utils.findRequiredViewAsType(source, R.id.sb_time_bottom, "field 'sbTimeBottom'", SeekBar.class);
    // The three bottom playback buttons below follow the same pattern: cast into a field, stored
    // for unbind, and forwarded to onClickView.
    view = Utils.findRequiredView(source, R.id.iv_forward_bottom, "field 'ivForwardBottom' and method 'onClickView'");
    target.ivForwardBottom = Utils.castView(view, R.id.iv_forward_bottom, "field 'ivForwardBottom'", ImageView.class);
    forwardBottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pause_bottom, "field 'ivPauseBottom' and method 'onClickView'");
    target.ivPauseBottom = Utils.castView(view, R.id.iv_pause_bottom, "field 'ivPauseBottom'", ImageView.class);
    pauseBottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_backward_bottom, "field 'ivBackwardBottom' and method 'onClickView'");
    target.ivBackwardBottom = Utils.castView(view, R.id.iv_backward_bottom, "field 'ivBackwardBottom'", ImageView.class);
    backwardBottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClickView'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    // The following views are typed lookups only; none of them gets a click listener from this
    // binding.
    target.layoutVideoAi = Utils.findRequiredViewAsType(source, R.id.layout_video_ai, "field 'layoutVideoAi'", LinearLayout.class);
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    target.tvEventTime = Utils.findRequiredViewAsType(source, R.id.tv_event_time, "field 'tvEventTime'", TextView.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    target.flVideoAiTag = Utils.findRequiredViewAsType(source, R.id.fl_video_ai_tag, "field 'flVideoAiTag'", FlowLayout.class);
    // This pause button is separate from the bottom one bound above; both forward to the same
    // handler, which gets whichever view was tapped.
    view = Utils.findRequiredView(source, R.id.iv_pause, "field 'ivPause' and method 'onClickView'");
    target.ivPause = Utils.castView(view, R.id.iv_pause, "field 'ivPause'", ImageView.class);
    pauseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.layoutControlBottom = Utils.findRequiredViewAsType(source, R.id.layout_control_bottom, "field 'layoutControlBottom'", LinearLayout.class);
    // Delete, share and download are text views that are made clickable here, each with its own
    // stored reference.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClickView'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClickView'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onClickView'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    downloadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CloudShortVideoActivity target = this.target;
    // Nulling target straight after this check means any second call fails here before touching
    // already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so after unbind the activity holds none of
    // these view references.
    target.ll_preview = null;
    target.video_view = null;
    target.ll_video_view = null;
    target.loadingView = null;
    target.tvProgress = null;
    target.tvReconnectionDes = null;
    target.chk_playback_playing = null;
    target.btn_refresh = null;
    target.img_black = null;
    target.controlTools = null;
    target.ivVoice = null;
    target.tvElapse = null;
    target.sbTime = null;
    target.tvDuration = null;
    target.ivFullScreen = null;
    target.cloudEncryptedLl = null;
    target.tvCloudOpenTip = null;
    target.loadVideoFailedLl = null;
    target.tvUploadNotComplete = null;
    target.tvHelp = null;
    target.tvElapseBottom = null;
    target.tvDurationBottom = null;
    target.sbTimeBottom = null;
    target.ivForwardBottom = null;
    target.ivPauseBottom = null;
    target.ivBackwardBottom = null;
    target.ivMore = null;
    target.layoutVideoAi = null;
    target.sdvImage = null;
    target.tvEventTime = null;
    target.tvFeedback = null;
    target.flVideoAiTag = null;
    target.ivPause = null;
    target.layoutControlBottom = null;
    target.tvDelete = null;
    target.tvShare = null;
    target.tvDownload = null;

    // Each anonymous listener captures the activity, so detaching all nine stops the views from
    // keeping it reachable through their click listeners.
    btnRefreshClickView.setOnClickListener(null);
    btnRefreshClickView = null;
    forwardBottomClickView.setOnClickListener(null);
    forwardBottomClickView = null;
    pauseBottomClickView.setOnClickListener(null);
    pauseBottomClickView = null;
    backwardBottomClickView.setOnClickListener(null);
    backwardBottomClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
    pauseClickView.setOnClickListener(null);
    pauseClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    downloadClickView.setOnClickListener(null);
    downloadClickView = null;

    // Base cleanup runs last, the reverse of the constructor, where the base binding ran first.
    super.unbind();
  }
}
