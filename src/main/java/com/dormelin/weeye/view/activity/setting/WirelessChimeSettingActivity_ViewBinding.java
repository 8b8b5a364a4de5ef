/*
 * Connects each view field of the chime settings screen to its view in the layout, and clears
 * those fields again on unbind. The base binding's constructor runs first through super, and its
 * unbind runs last, after this class's fields are cleared.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.IndicatorView;
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

public class WirelessChimeSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WirelessChimeSettingActivity target;

    /**
     * With no root view given, the binding searches the window's decor view, which holds the whole
     * content set in onCreate.
     */
    public WirelessChimeSettingActivity_ViewBinding(WirelessChimeSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WirelessChimeSettingActivity_ViewBinding(WirelessChimeSettingActivity target, View source) {
        super(target, source);

        this.target = target;

        // A view that is missing, or that is not of the stated class, causes an exception naming
        // the quoted field, so the layout must hold every ID used here.
        target.switchChimeReminder = Utils.findRequiredViewAsType(source, R.id.switch_chime_reminder, "field 'switchChimeReminder'", SwitchButton.class);
        target.indicatorView_volume = Utils.findRequiredViewAsType(source, R.id.indicatorView_volume, "field 'indicatorView_volume'", IndicatorView.class);
        target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvMatch = Utils.findRequiredViewAsType(source, R.id.tv_match, "field 'tvMatch'", TextView.class);
        target.tvRemove = Utils.findRequiredViewAsType(source, R.id.tv_remove, "field 'tvRemove'", TextView.class);
        target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tvPlay'", TextView.class);
        // The section layouts are only shown or hidden, so they are kept as plain View.
        target.layoutReminder = Utils.findRequiredView(source, R.id.layoutReminder, "field 'layoutReminder'");
        target.layoutSelectMusic = Utils.findRequiredView(source, R.id.layoutSelectMusic, "field 'layoutSelectMusic'");
        target.layoutVolume = Utils.findRequiredView(source, R.id.layoutVolume, "field 'layoutVolume'");
        target.layoutPairing = Utils.findRequiredView(source, R.id.layoutPairing, "field 'layoutPairing'");
    }

    @Override
    public void unbind() {
        // The target is taken into a local and cleared before anything else, so a second unbind
        // throws instead of running twice.
        WirelessChimeSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields lets the view tree be collected even if the activity object is still
        // referenced.
        target.switchChimeReminder = null;
        target.indicatorView_volume = null;
        target.tvVolume = null;
        target.recyclerView = null;
        target.tvMatch = null;
        target.tvRemove = null;
        target.tvPlay = null;
        target.layoutReminder = null;
        target.layoutSelectMusic = null;
        target.layoutVolume = null;
        target.layoutPairing = null;

        super.unbind();
    }
}
