/*
 * Attaches MainMsgSystemFragment_1's four view fields to views found by ID in the layout, fails at
 * once if one is missing, and clears the fields on unbind.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.fenrofen.base.base.BaseRecyclerViewFragment_ViewBinding;
import com.dormelin.weeye.R;

public class MainMsgSystemFragment_1_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
    private MainMsgSystemFragment_1 target;

    public MainMsgSystemFragment_1_ViewBinding(MainMsgSystemFragment_1 target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the ID is absent, and the quoted text names the field in that
        // error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.bottomV = Utils.findRequiredView(source, R.id.rl_bottom, "field 'bottomV'");
        target.deleteTv = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'deleteTv'", TextView.class);
        target.deleteImg = Utils.findRequiredView(source, R.id.v_delete, "field 'deleteImg'");
    }

    @Override
    public void unbind() {
        MainMsgSystemFragment_1 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.bottomV = null;
        target.deleteTv = null;
        target.deleteImg = null;

        super.unbind();
    }
}
