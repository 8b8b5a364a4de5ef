/*
 * Binds recycler_view from the source view into the activity's field and fails if that view is
 * missing. The single-argument constructor uses the window's decor view as the source. unbind
 * clears the field and the target before chaining up, so a second unbind throws.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class SleepModeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SleepModeActivity target;

    public SleepModeActivity_ViewBinding(SleepModeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SleepModeActivity_ViewBinding(SleepModeActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SleepModeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        super.unbind();
    }
}
