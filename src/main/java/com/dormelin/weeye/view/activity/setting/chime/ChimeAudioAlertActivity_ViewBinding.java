/*
 * Finds the alert list's RecyclerView and assigns it to the activity's field, and clears the field
 * again on unbind.
 */
package com.dormelin.weeye.view.activity.setting.chime;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class ChimeAudioAlertActivity_ViewBinding extends BaseActivity_ViewBinding {

    private ChimeAudioAlertActivity target;

    public ChimeAudioAlertActivity_ViewBinding(ChimeAudioAlertActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChimeAudioAlertActivity_ViewBinding(ChimeAudioAlertActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is cleared before the field, so a second unbind throws instead of running
        // twice.
        ChimeAudioAlertActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;

        super.unbind();
    }
}
