/*
 * Binds the video play activity's layout views to its fields and routes clicks from six views to
 * the activity's onClickView. The constructor looks up each view by resource id under a root view,
 * assigns it to the matching activity field, and for clickable views also keeps the view in a
 * private field and attaches a debounced listener. unbind reverses this: it nulls every field it
 * assigned, removes each listener, and then lets the base binding clear its own state. Build it
 * only after the layout is inflated, and call unbind at most once.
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
import com.fenrofen.base.view.NoScrollViewPager;
import com.fenrofen.base.view.PTZRoundView;
import com.fenrofen.base.view.ruler.RulerViewNew;
import com.dormelin.weeye.R;
import com.dormelin.weeye.widget.media.IjkVideoView;

public class SingleVideoPlayActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity being bound; set in the constructor and nulled in unbind, so null means the
     * bindings were already cleared.
     */
    private SingleVideoPlayActivity target;
    /**
     * These six fields hold the views that received click listeners, so unbind can detach the
     * listeners; iv_back is kept only here, since the activity has no field for it.
     */
    private View view2131296498;
    private View view2131296604;
    private View view2131296662;
    private View view2131296838;
    private View view2131296900;
    private View view2131296988;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's window can be
     * found; setContentView must already have run, or the required lookups fail.
     */
    public SingleVideoPlayActivity_ViewBinding(SingleVideoPlayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root, which lets the same lookups run over any inflated hierarchy
     * that contains these ids.
     */
    public SingleVideoPlayActivity_ViewBinding(final SingleVideoPlayActivity target, View source) {
        // The base binding runs first and binds whatever it declares before this class assigns the
        // activity's own fields.
        super(target, source);
        this.target = target;
        // findRequiredView throws if the id is absent under source; the quoted text names the
        // field, and for clickable views also the method, in that error.
        target.loadingView = Utils.findRequiredView(source, R.id.preview_loading_view, "field 'loadingView'");
        target.loadingStateDescTv = Utils.findRequiredViewAsType(source, R.id.tv_loading_progress, "field 'loadingStateDescTv'", TextView.class);
        target.tvReconnectionDes = Utils.findRequiredViewAsType(source, R.id.tv_reconnection_des, "field 'tvReconnectionDes'", TextView.class);
        // The view is fetched untyped and cast separately so the same View object can be kept both
        // as the typed activity field and as the untyped listener holder below.
        View view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'onClickView'");
        // castView throws if the found view is not an ImageView, so a layout change to another
        // widget type fails here at bind time rather than later in the activity.
        target.btn_refresh = Utils.castView(view, R.id.btn_refresh, "field 'btn_refresh'", ImageView.class);
        this.view2131296604 = view;
        // Each of the six listeners forwards the clicked view to onClickView, so that one method
        // serves every button and must tell them apart by the view it receives. Debouncing
        // collapses rapid repeat taps into a single call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.img_black = Utils.findRequiredViewAsType(source, R.id.img_black, "field 'img_black'", ImageView.class);
        target.ll_video_view = Utils.findRequiredViewAsType(source, R.id.ll_video_view, "field 'll_video_view'", LinearLayout.class);
        target.noSdView = Utils.findRequiredView(source, R.id.v_no_sd, "field 'noSdView'");
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        // Typed lookups such as this one require the layout to use this exact class or a subclass;
        // a plain ViewPager in the layout would fail the cast.
        target.vp_single_play = Utils.findRequiredViewAsType(source, R.id.vp_single_play, "field 'vp_single_play'", NoScrollViewPager.class);
        target.ll_rec = Utils.findRequiredView(source, R.id.ll_rec, "field 'll_rec'");
        target.tv_bitrate = Utils.findRequiredViewAsType(source, R.id.tv_bitrate, "field 'tv_bitrate'", TextView.class);
        target.tv_wifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tv_wifi'", TextView.class);
        target.tv_wifi_content = Utils.findRequiredViewAsType(source, R.id.tv_wifi_content, "field 'tv_wifi_content'", TextView.class);
        target.tv_wifi_content_dot = Utils.findRequiredViewAsType(source, R.id.tv_wifi_content_dot, "field 'tv_wifi_content_dot'", TextView.class);
        target.iv_electricity = Utils.findRequiredViewAsType(source, R.id.iv_electricity, "field 'iv_electricity'", ImageView.class);
        target.ll_preview = Utils.findRequiredView(source, R.id.ll_preview, "field 'll_preview'");
        target.chk_playback_playing = Utils.findRequiredViewAsType(source, R.id.chk_playback_playing, "field 'chk_playback_playing'", CheckBox.class);
        target.ll_camera_info = Utils.findRequiredView(source, R.id.ll_camera_info, "field 'll_camera_info'");
        target.lowBatteryWarningTv = Utils.findRequiredView(source, R.id.tv_low_battery_warning, "field 'lowBatteryWarningTv'");
        // Field and id names differ here (tr_playback is bound from tr_line), as they also do for
        // loadingView, lowBatteryWarningTv, tvSleep and cloudEncryptedLl, so search by id when
        // tracing a field back to the layout.
        target.tr_playback = Utils.findRequiredViewAsType(source, R.id.tr_line, "field 'tr_playback'", RulerViewNew.class);
        target.rl_time = Utils.findRequiredView(source, R.id.rl_time, "field 'rl_time'");
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.rl_time_progress = Utils.findRequiredViewAsType(source, R.id.rl_time_progress, "field 'rl_time_progress'", RelativeLayout.class);
        target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", IjkVideoView.class);
        View view2 = Utils.findRequiredView(source, R.id.iv_tool_back, "field 'iv_tool_back' and method 'onClickView'");
        target.iv_tool_back = Utils.castView(view2, R.id.iv_tool_back, "field 'iv_tool_back'", ImageView.class);
        this.view2131296662 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.rl_cloud_control = Utils.findRequiredViewAsType(source, R.id.rl_cloud_control, "field 'rl_cloud_control'", RelativeLayout.class);
        target.tvSleep = Utils.findRequiredViewAsType(source, R.id.text_sleep, "field 'tvSleep'", TextView.class);
        target.rv_cloud = Utils.findRequiredViewAsType(source, R.id.rv_cloud, "field 'rv_cloud'", PTZRoundView.class);
        View view3 = Utils.findRequiredView(source, R.id.iv_screen_shot, "field 'ivScreenShot' and method 'onClickView'");
        target.ivScreenShot = Utils.castView(view3, R.id.iv_screen_shot, "field 'ivScreenShot'", SimpleDraweeView.class);
        this.view2131296900 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.ivScreenShotVideo = Utils.findRequiredViewAsType(source, R.id.iv_screen_shot_video, "field 'ivScreenShotVideo'", ImageView.class);
        target.ll_input_pwd = Utils.findRequiredViewAsType(source, R.id.ll_input_pwd, "field 'll_input_pwd'", LinearLayout.class);
        target.cloudEncryptedLl = Utils.findRequiredView(source, R.id.ll_cloud_encrypted, "field 'cloudEncryptedLl'");
        View view4 = Utils.findRequiredView(source, R.id.iv_scale, "field 'iv_scale' and method 'onClickView'");
        target.iv_scale = Utils.castView(view4, R.id.iv_scale, "field 'iv_scale'", ImageView.class);
        this.view2131296838 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.iv_signal = Utils.findRequiredViewAsType(source, R.id.iv_signal, "field 'iv_signal'", ImageView.class);
        target.ivNvrEntryList = Utils.findRequiredViewAsType(source, R.id.ivNvrEntryList, "field 'ivNvrEntryList'", ImageView.class);
        target.floatToolbar = Utils.findRequiredView(source, R.id.floatToolbar, "field 'floatToolbar'");
        target.floatBack = Utils.findRequiredViewAsType(source, R.id.floatBack, "field 'floatBack'", ImageView.class);
        target.floatTitle = Utils.findRequiredViewAsType(source, R.id.floatTitle, "field 'floatTitle'", TextView.class);
        target.floatSubmit = Utils.findRequiredViewAsType(source, R.id.floatSubmit, "field 'floatSubmit'", ImageView.class);
        target.tv_temp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tv_temp'", TextView.class);
        target.tv_hum = Utils.findRequiredViewAsType(source, R.id.tv_hum, "field 'tv_hum'", TextView.class);
        target.iv_4g_traffic_manager = Utils.findRequiredViewAsType(source, R.id.iv_4g_traffic_manager, "field 'iv_4g_traffic_manager'", ImageView.class);
        // This is a TextView, yet it is wired like the image buttons, so taps on the tip text also
        // reach onClickView.
        View view5 = Utils.findRequiredView(source, R.id.tv_cloud_open_tip, "field 'tvCloudOpenTip' and method 'onClickView'");
        target.tvCloudOpenTip = Utils.castView(view5, R.id.tv_cloud_open_tip, "field 'tvCloudOpenTip'", TextView.class);
        this.view2131296988 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // iv_back gets a listener but no activity field, so the activity can react to its clicks
        // without holding the view.
        View view6 = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
        this.view2131296498 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    /**
     * Clears every binding this constructor made. A second call throws, because target is already
     * null.
     */
    public void unbind() {
        SingleVideoPlayActivity target = this.target;
        if (target == null) {
            // Signals a double unbind instead of silently repeating it, which would otherwise hit
            // null listener holders below.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is nulled first, so any later call fails fast at the check above even if
            // clearing stops partway.
            this.target = null;
            // Nulling the view fields lets the activity drop its references to the view hierarchy
            // once the bindings are released.
            target.loadingView = null;
            target.loadingStateDescTv = null;
            target.tvReconnectionDes = null;
            target.btn_refresh = null;
            target.img_black = null;
            target.ll_video_view = null;
            target.noSdView = null;
            target.tv_desc = null;
            target.vp_single_play = null;
            target.ll_rec = null;
            target.tv_bitrate = null;
            target.tv_wifi = null;
            target.tv_wifi_content = null;
            target.tv_wifi_content_dot = null;
            target.iv_electricity = null;
            target.ll_preview = null;
            target.chk_playback_playing = null;
            target.ll_camera_info = null;
            target.lowBatteryWarningTv = null;
            target.tr_playback = null;
            target.rl_time = null;
            target.tv_time = null;
            target.rl_time_progress = null;
            target.video_view = null;
            target.iv_tool_back = null;
            target.rl_cloud_control = null;
            target.tvSleep = null;
            target.rv_cloud = null;
            target.ivScreenShot = null;
            target.ivScreenShotVideo = null;
            target.ll_input_pwd = null;
            target.cloudEncryptedLl = null;
            target.iv_scale = null;
            target.iv_signal = null;
            target.ivNvrEntryList = null;
            target.floatToolbar = null;
            target.floatBack = null;
            target.floatTitle = null;
            target.floatSubmit = null;
            target.tv_temp = null;
            target.tv_hum = null;
            target.iv_4g_traffic_manager = null;
            target.tvCloudOpenTip = null;
            // The anonymous listeners capture target, so each view's listener is removed before
            // the holder is dropped; otherwise a view that outlives the binding would still reach
            // the activity.
            this.view2131296604.setOnClickListener(null);
            this.view2131296604 = null;
            this.view2131296662.setOnClickListener(null);
            this.view2131296662 = null;
            this.view2131296900.setOnClickListener(null);
            this.view2131296900 = null;
            this.view2131296838.setOnClickListener(null);
            this.view2131296838 = null;
            this.view2131296988.setOnClickListener(null);
            this.view2131296988 = null;
            this.view2131296498.setOnClickListener(null);
            this.view2131296498 = null;
            // The base binding is cleared last, mirroring the constructor, where it was bound
            // first.
            super.unbind();
        }
    }
}
