/*
 * Butter Knife binder for ScaleRulePop. The constructor finds the seek bar by id in the inflated
 * layout and stores it on the popup, and fails if the view is missing or has another type. unbind
 * clears that field and may run only once.
 */
package com.dormelin.weeye.view.pop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.base.view.VerticalSeekBar;
import com.dormelin.weeye.R;

public class ScaleRulePop_ViewBinding implements Unbinder {
    private ScaleRulePop target;

    public ScaleRulePop_ViewBinding(ScaleRulePop target, View source) {
        this.target = target;

        target.vs_seek_bar = Utils.findRequiredViewAsType(source, R.id.vs_seek_bar, "field 'vs_seek_bar'", VerticalSeekBar.class);
    }

    @Override
    public void unbind() {
        ScaleRulePop target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vs_seek_bar = null;
    }
}
