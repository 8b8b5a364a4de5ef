/*
 * Looks up the views of MultiVideoActivity's layout, stores them in the activity's fields and
 * routes clicks on the portrait cloud text, the landscape cloud icon and the back button to
 * onClickView. Each click goes through a butterknife DebouncingOnClickListener, which filters
 * rapid repeat clicks. unbind undoes this: it clears every field and detaches the three listeners,
 * and it may run only once.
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

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.PTZRoundView;
import com.dormelin.weeye.R;

public class MultiVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The bound activity, set to null by unbind so a second unbind can be detected.
     */
    private MultiVideoActivity target;

    /**
     * The clickable views are kept only so unbind can detach their listeners.
     */
    private View tvCloudPClickView;
    private View ivCloudLClickView;
    private View ivBackClickView;

    /**
     * Uses the window's decor view as the search root, so it only works once the activity's
     * content view is set.
     */
    public MultiVideoActivity_ViewBinding(MultiVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MultiVideoActivity_ViewBinding(MultiVideoActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredView and findRequiredViewAsType fail at once with the quoted description
        // when the id is missing or the view has the wrong type. A layout change therefore shows
        // up at bind time rather than as a later null.
        target.ll_preview = Utils.findRequiredView(source, R.id.ll_preview, "field 'll_preview'");
        // Some field names differ from their ids (ll_tool_p uses bottomLayout, bottomSnap uses
        // bottom_snop, tv_model_l uses tv_mode_l), so keep ids and fields paired as written here.
        target.ll_tool_p = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'll_tool_p'", LinearLayout.class);
        target.bottomSnap = Utils.findRequiredViewAsType(source, R.id.bottom_snop, "field 'bottomSnap'", TextView.class);
        target.bottomRecord = Utils.findRequiredViewAsType(source, R.id.bottom_record, "field 'bottomRecord'", TextView.class);
        target.bottomCall = Utils.findRequiredViewAsType(source, R.id.bottom_pronunciation, "field 'bottomCall'", TextView.class);
        target.bottomVoice = Utils.findRequiredViewAsType(source, R.id.bottom_voice, "field 'bottomVoice'", TextView.class);
        target.bottomEnlarge = Utils.findRequiredViewAsType(source, R.id.bottom_enlarge, "field 'bottomEnlarge'", TextView.class);
        target.ivLandBack = Utils.findRequiredViewAsType(source, R.id.iv_land_back, "field 'ivLandBack'", ImageView.class);
        target.layout_cloud_p = Utils.findRequiredViewAsType(source, R.id.layout_cloud_p, "field 'layout_cloud_p'", LinearLayout.class);
        View tv_cloud_pView;
        // The view is kept in a local as well as in the field because the listener and the unbind
        // cleanup need the untyped view.
        target.tv_cloud_p = Utils.castView(tv_cloud_pView = Utils.findRequiredView(source, R.id.tv_cloud_p, "field 'tv_cloud_p' and method 'onClickView'"), R.id.tv_cloud_p, "field 'tv_cloud_p'", TextView.class);
        this.tvCloudPClickView = tv_cloud_pView;
        tv_cloud_pView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.rl_cloud_control_p = Utils.findRequiredViewAsType(source, R.id.rl_cloud_control_p, "field 'rl_cloud_control_p'", RelativeLayout.class);
        target.rv_cloud_p = Utils.findRequiredViewAsType(source, R.id.rv_cloud_p, "field 'rv_cloud_p'", PTZRoundView.class);
        target.rl_cloud_control = Utils.findRequiredViewAsType(source, R.id.rl_cloud_control, "field 'rl_cloud_control'", RelativeLayout.class);
        target.rv_cloud = Utils.findRequiredViewAsType(source, R.id.rv_cloud, "field 'rv_cloud'", PTZRoundView.class);
        target.ll_tool_l = Utils.findRequiredViewAsType(source, R.id.ll_tool_l, "field 'll_tool_l'", LinearLayout.class);
        target.iv_record_l = Utils.findRequiredViewAsType(source, R.id.iv_record_l, "field 'iv_record_l'", ImageView.class);
        target.iv_snap_l = Utils.findRequiredViewAsType(source, R.id.iv_snap_l, "field 'iv_snap_l'", ImageView.class);
        target.iv_pronunciation_l = Utils.findRequiredViewAsType(source, R.id.iv_pronunciation_l, "field 'iv_pronunciation_l'", ImageView.class);
        target.iv_voice_l = Utils.findRequiredViewAsType(source, R.id.iv_voice_l, "field 'iv_voice_l'", ImageView.class);
        View iv_cloud_lView;
        target.iv_cloud_l = Utils.castView(iv_cloud_lView = Utils.findRequiredView(source, R.id.iv_cloud_l, "field 'iv_cloud_l' and method 'onClickView'"), R.id.iv_cloud_l, "field 'iv_cloud_l'", ImageView.class);
        this.ivCloudLClickView = iv_cloud_lView;
        iv_cloud_lView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.tv_model_l = Utils.findRequiredViewAsType(source, R.id.tv_mode_l, "field 'tv_model_l'", TextView.class);
        target.iv_reduce_l = Utils.findRequiredViewAsType(source, R.id.iv_reduce_l, "field 'iv_reduce_l'", ImageView.class);
        target.layoutGuide = Utils.findRequiredViewAsType(source, R.id.layout_guide, "field 'layoutGuide'", RelativeLayout.class);
        target.noLongerShow = Utils.findRequiredViewAsType(source, R.id.chk_no_longer_show, "field 'noLongerShow'", CheckBox.class);
        target.btnGuideClose = Utils.findRequiredViewAsType(source, R.id.btn_guide_close, "field 'btnGuideClose'", TextView.class);

        View iv_backView;
        // The back button has no field; it is looked up only to attach the click handler.
        iv_backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
        this.ivBackClickView = iv_backView;
        iv_backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });

    }

    @Override
    public void unbind() {
        MultiVideoActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Nulling the fields stops the activity from keeping views from a released layout.
        target.ll_preview = null;
        target.ll_tool_p = null;
        target.bottomSnap = null;
        target.bottomRecord = null;
        target.bottomCall = null;
        target.bottomVoice = null;
        target.bottomEnlarge = null;
        target.ivLandBack = null;
        target.layout_cloud_p = null;
        target.tv_cloud_p = null;
        target.rl_cloud_control_p = null;
        target.rv_cloud_p = null;
        target.rl_cloud_control = null;
        target.rv_cloud = null;
        target.ll_tool_l = null;
        target.iv_record_l = null;
        target.iv_snap_l = null;
        target.iv_pronunciation_l = null;
        target.iv_voice_l = null;
        target.iv_cloud_l = null;
        target.tv_model_l = null;
        target.iv_reduce_l = null;
        target.layoutGuide = null;
        target.noLongerShow = null;
        target.btnGuideClose = null;

        // The listeners capture the activity, so they are detached as well as dropped.
        this.tvCloudPClickView.setOnClickListener(null);
        this.tvCloudPClickView = null;
        this.ivCloudLClickView.setOnClickListener(null);
        this.ivCloudLClickView = null;
        this.ivBackClickView.setOnClickListener(null);
        this.ivBackClickView = null;

        // Base bindings are released last, after this class's own fields and listeners.
        super.unbind();
    }
}
