/*
 * Binds the views of a BellCallActivity screen into the activity's fields and routes taps on six
 * controls to its onClickView method, using ButterKnife's lookup and listener helpers. The
 * constructor resolves each view by resource id under the given root, casts it to the field's
 * class and assigns it. For clickable controls it also keeps the view in a private field and
 * attaches a debouncing listener that calls back into the activity. unbind reverses this: it nulls
 * every activity field, detaches and drops the six listeners, then runs the base cleanup, and it
 * works only once per binding.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.LoadingView;
import com.dormelin.weeye.R;

/**
 * Extends the base activity binding, so the base constructor binds its own views before this one
 * and the base unbind runs after this one clears its fields.
 */
public class BellCallActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity, set once in the constructor; unbind nulls it, and a null here means the
   * binding was already cleared.
   */
  private BellCallActivity target;

  /**
   * Listener-carrying views are held here rather than read back from the activity, because unbind
   * nulls the activity fields first and three of these buttons have no activity field at all.
   */
  private View refreshClickView;

  private View callCallClickView;

  private View messageClickView;

  private View acceptClickView;

  private View refuseClickView;

  private View hangupClickView;

  public BellCallActivity_ViewBinding(BellCallActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public BellCallActivity_ViewBinding(final BellCallActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view is not of the
    // requested class; the quoted text only names the field in that error.
    target.sdvPreviewImage = Utils.findRequiredViewAsType(source, R.id.sdv_preview_image, "field 'sdvPreviewImage'", SimpleDraweeView.class);
    target.ivVoiceBell = Utils.findRequiredViewAsType(source, R.id.iv_voice_bell, "field 'ivVoiceBell'", ImageView.class);
    target.tvBellName = Utils.findRequiredViewAsType(source, R.id.tv_bell_name, "field 'tvBellName'", TextView.class);
    target.tvBellNameFullScreen = Utils.findRequiredViewAsType(source, R.id.tv_bell_name_full_screen, "field 'tvBellNameFullScreen'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.layoutCalling = Utils.findRequiredViewAsType(source, R.id.layout_calling, "field 'layoutCalling'", LinearLayout.class);
    target.layoutPreview = Utils.findRequiredViewAsType(source, R.id.layout_preview, "field 'layoutPreview'", RelativeLayout.class);
    target.anchorView = Utils.findRequiredViewAsType(source, R.id.rl_anchor, "field 'anchorView'", RelativeLayout.class);
    target.layoutPreviewPlay = Utils.findRequiredViewAsType(source, R.id.layout_preview_play, "field 'layoutPreviewPlay'", RelativeLayout.class);
    target.layoutPreviewSurface = Utils.findRequiredViewAsType(source, R.id.layout_preview_surface, "field 'layoutPreviewSurface'", LinearLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    // Found first as a plain View so one reference can both be cast into the activity field and be
    // stored for removing the listener later.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onClickView'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    refreshClickView = view;
    // ButterKnife's debouncing listener drops any tap on a debounced view that arrives before its
    // re-enable step, posted to the main thread, has run, so a fast double tap reaches onClickView
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The same handler gets all six controls and receives the tapped view, which is how it
        // tells them apart.
        target.onClickView(clickedView);
      }
    });
    target.layoutStatus = Utils.findRequiredViewAsType(source, R.id.layout_status, "field 'layoutStatus'", LinearLayout.class);
    target.tvVoiceStatus = Utils.findRequiredViewAsType(source, R.id.tv_voice_status, "field 'tvVoiceStatus'", TextView.class);
    target.layoutSpeak = Utils.findRequiredViewAsType(source, R.id.layout_speak, "field 'layoutSpeak'", LinearLayout.class);
    target.cbxTalk = Utils.findRequiredViewAsType(source, R.id.cbx_talk, "field 'cbxTalk'", CheckBox.class);
    target.cbxMute = Utils.findRequiredViewAsType(source, R.id.cbx_mute, "field 'cbxMute'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_call_call, "field 'layoutCallCall' and method 'onClickView'");
    target.layoutCallCall = Utils.castView(view, R.id.layout_call_call, "field 'layoutCallCall'", RelativeLayout.class);
    callCallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.ivCallCall = Utils.findRequiredViewAsType(source, R.id.iv_call_call, "field 'ivCallCall'", ImageView.class);
    target.tvCallCall = Utils.findRequiredViewAsType(source, R.id.tv_call_call, "field 'tvCallCall'", TextView.class);
    target.tvSpeakTime = Utils.findRequiredViewAsType(source, R.id.tv_speak_time, "field 'tvSpeakTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_message, "field 'btnMessage' and method 'onClickView'");
    target.btnMessage = Utils.castView(view, R.id.btn_message, "field 'btnMessage'", ImageView.class);
    messageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    // Bound as a plain View with no cast, so any view class at this id is accepted.
    target.layoutVoiceMail = Utils.findRequiredView(source, R.id.layout_voice_mail, "field 'layoutVoiceMail'");
    // Accept, refuse and hang-up are wired only for clicks; the activity gets no field for them,
    // so the binding's stored reference is the only one kept here.
    view = Utils.findRequiredView(source, R.id.btn_accept, "method 'onClickView'");
    acceptClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refuse, "method 'onClickView'");
    refuseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hangup, "method 'onClickView'");
    hangupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BellCallActivity target = this.target;
    // Clearing target on the next line, before anything else, makes any second call fail here
    // instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvPreviewImage = null;
    target.ivVoiceBell = null;
    target.tvBellName = null;
    target.tvBellNameFullScreen = null;
    target.tvStatus = null;
    target.layoutCalling = null;
    target.layoutPreview = null;
    target.anchorView = null;
    target.layoutPreviewPlay = null;
    target.layoutPreviewSurface = null;
    target.loadingView = null;
    target.ivRefresh = null;
    target.layoutStatus = null;
    target.tvVoiceStatus = null;
    target.layoutSpeak = null;
    target.cbxTalk = null;
    target.cbxMute = null;
    target.layoutCallCall = null;
    target.ivCallCall = null;
    target.tvCallCall = null;
    target.tvSpeakTime = null;
    target.btnMessage = null;
    target.layoutVoiceMail = null;

    // Each anonymous listener captures the activity, so detaching them stops the views from
    // keeping the activity reachable through their click listeners.
    refreshClickView.setOnClickListener(null);
    refreshClickView = null;
    callCallClickView.setOnClickListener(null);
    callCallClickView = null;
    messageClickView.setOnClickListener(null);
    messageClickView = null;
    acceptClickView.setOnClickListener(null);
    acceptClickView = null;
    refuseClickView.setOnClickListener(null);
    refuseClickView = null;
    hangupClickView.setOnClickListener(null);
    hangupClickView = null;

    // Base cleanup runs last, the reverse of the constructor, where the base binding ran first.
    super.unbind();
  }
}
