/*
 * Connects AccountMoreActivity to its layout: it looks up each bound view by id, stores it in the
 * activity's fields, and sends clicks from five views to onViewClicked. Each clickable view is
 * also kept in a field of its own, so unbind can remove its listener and drop the reference.
 * unbind clears the activity fields and listeners once, then hands off to the base binding.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

public class AccountMoreActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held until unbind and set to null there; a null target marks the binding as already cleared.
     */
    private AccountMoreActivity target;
    /**
     * One field per clickable view, used only to remove that view's click listener in unbind.
     */
    private View view7f090165;
    private View view7f090042;
    private View view7f090713;
    private View view7f090a83;
    private View view7f09009d;

    public AccountMoreActivity_ViewBinding(AccountMoreActivity target) {
        // The one-argument form binds against the window's decor view, so every id is looked up
        // across the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public AccountMoreActivity_ViewBinding(final AccountMoreActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has a different type, so
        // a layout mismatch shows up when the activity is created.
        target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
        target.ivUpdateDot = Utils.findRequiredViewAsType(source, R.id.iv_update_dot, "field 'ivUpdateDot'", ImageView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        // The about, delete and permission-tips views are both stored as fields and wired to
        // onViewClicked. The message passed in names both uses so a lookup failure can be traced.
        view = Utils.findRequiredView(source, R.id.about_layout, "field 'aboutLayout' and method 'onViewClicked'");
        target.aboutLayout = Utils.castView(view, R.id.about_layout, "field 'aboutLayout'", LinearLayout.class);
        view7f090042 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps
        // reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.aboveAboutLine = Utils.findRequiredViewAsType(source, R.id.line_above_about_layout, "field 'aboveAboutLine'", TextView.class);
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_keep_alive, "field 'switchButton'", SwitchButton.class);
        target.switchWindow = Utils.findRequiredViewAsType(source, R.id.switch_window_preview, "field 'switchWindow'", SwitchButton.class);
        target.openMqttButton = Utils.findRequiredViewAsType(source, R.id.switch_open_mqttpush, "field 'openMqttButton'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'deleteLayout' and method 'onViewClicked'");
        target.deleteLayout = Utils.castView(view, R.id.tv_delete, "field 'deleteLayout'", LinearLayout.class);
        view7f090a83 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.windowLayout = Utils.findRequiredViewAsType(source, R.id.window_layout, "field 'windowLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.permission_tips_layout, "field 'permissionTipsLayout' and method 'onViewClicked'");
        // The tips view is kept as a plain View, so no cast is needed here.
        target.permissionTipsLayout = view;
        view7f090713 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Clear-cache and app-version have no field in the activity; they are found only so their
        // clicks can be routed.
        view = Utils.findRequiredView(source, R.id.clear_cache_layout, "method 'onViewClicked'");
        view7f090165 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_version_layout, "method 'onViewClicked'");
        view7f09009d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AccountMoreActivity target = this.target;
        // A second unbind fails fast instead of running the clean-up again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCacheSize = null;
        target.ivUpdateDot = null;
        target.tvVersion = null;
        target.aboutLayout = null;
        target.aboveAboutLine = null;
        target.switchButton = null;
        target.switchWindow = null;
        target.openMqttButton = null;
        target.deleteLayout = null;
        target.windowLayout = null;
        target.permissionTipsLayout = null;

        // Removing each listener breaks the link from the view back to the activity before the
        // reference is dropped.
        view7f090042.setOnClickListener(null);
        view7f090042 = null;
        view7f090a83.setOnClickListener(null);
        view7f090a83 = null;
        view7f090713.setOnClickListener(null);
        view7f090713 = null;
        view7f090165.setOnClickListener(null);
        view7f090165 = null;
        view7f09009d.setOnClickListener(null);
        view7f09009d = null;

        // The base binding is released last, after this class's own fields are cleared.
        super.unbind();
    }
}
