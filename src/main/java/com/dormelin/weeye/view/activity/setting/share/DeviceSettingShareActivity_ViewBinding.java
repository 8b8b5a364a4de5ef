/*
 * Connects DeviceSettingShareActivity to its layout. The constructor looks up each required view
 * by id, stores it in the activity's field, and attaches click listeners that call the activity's
 * handlers. Both the "how to share" text and the video cover go to onViewClicked(View), while
 * tv_go_share calls the no-argument overload and ll_delete calls onMultiDeleteClick. unbind undoes
 * all of this, clearing the fields and listeners before the base binding releases its own.
 */
package com.dormelin.weeye.view.activity.setting.share;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class DeviceSettingShareActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DeviceSettingShareActivity target;

    /**
     * Views with listeners are kept here so unbind can detach them; tv_go_share has no activity
     * field, so this is its only reference.
     */
    private View deleteLayoutView;
    private View tvHowShareView;
    private View layoutVideoContentView;
    private View goShareView;

    public DeviceSettingShareActivity_ViewBinding(DeviceSettingShareActivity target) {
        // Uses the window's decor view as the root, so every id in the content layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public DeviceSettingShareActivity_ViewBinding(final DeviceSettingShareActivity target, View source) {
        super(target, source);
        this.target = target;

        // A missing id or a view of the wrong type throws right away instead of leaving the field
        // null.
        target.tvErrorText = Utils.findRequiredViewAsType(source, R.id.tv_error_text, "field 'tvErrorText'", TextView.class);
        target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", LinearLayout.class);
        target.rvShare = Utils.findRequiredViewAsType(source, R.id.rv_share, "field 'rvShare'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_delete, "field 'deleteLayout' and method 'onMultiDeleteClick'");
        target.deleteLayout = view;
        deleteLayoutView = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a double tap opens only one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiDeleteClick();
            }
        });
        target.deleteV = Utils.findRequiredView(source, R.id.v_delete, "field 'deleteV'");
        target.deleteTv = Utils.findRequiredView(source, R.id.tv_delete, "field 'deleteTv'");
        target.shareTipLayout = Utils.findRequiredView(source, R.id.ll_share_tip, "field 'shareTipLayout'");
        view = Utils.findRequiredView(source, R.id.tv_how_share, "field 'tvHowShare' and method 'onViewClicked'");
        target.tvHowShare = Utils.castView(view, R.id.tv_how_share, "field 'tvHowShare'", TextView.class);
        tvHowShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivShareVideoGuide = Utils.findRequiredViewAsType(source, R.id.iv_share_video_guide, "field 'ivShareVideoGuide'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_video_content, "field 'layoutVideoContent' and method 'onViewClicked'");
        target.layoutVideoContent = Utils.castView(view, R.id.layout_video_content, "field 'layoutVideoContent'", FrameLayout.class);
        layoutVideoContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Binds only the click method; the activity keeps no field for this view.
        view = Utils.findRequiredView(source, R.id.tv_go_share, "method 'onViewClicked'");
        goShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

    }

    @Override
    public void unbind() {
        DeviceSettingShareActivity target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvErrorText = null;
        target.ll_error = null;
        target.rvShare = null;
        target.swipeRefreshLayout = null;
        target.deleteLayout = null;
        target.deleteV = null;
        target.deleteTv = null;
        target.shareTipLayout = null;
        target.tvHowShare = null;
        target.ivShareVideoGuide = null;
        target.layoutVideoContent = null;


        // Listeners are removed so that the views no longer hold a reference back to the activity.
        deleteLayoutView.setOnClickListener(null);
        deleteLayoutView = null;
        tvHowShareView.setOnClickListener(null);
        tvHowShareView = null;
        layoutVideoContentView.setOnClickListener(null);
        layoutVideoContentView = null;
        goShareView.setOnClickListener(null);
        goShareView = null;

        super.unbind();
    }
}
