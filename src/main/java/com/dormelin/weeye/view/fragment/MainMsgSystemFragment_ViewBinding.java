/*
 * Attaches MainMsgSystemFragment's list, edit, complete and delete-bar views by ID and sends taps
 * on both the edit view and the complete view to the fragment's onEditClick through debouncing
 * listeners. The two clickable views are also kept in their own fields so that unbind can remove
 * their listeners.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.BaseRecyclerViewFragment_ViewBinding;
import com.dormelin.weeye.R;

public class MainMsgSystemFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
    private MainMsgSystemFragment target;

    private View view7f090c73;

    private View view7f090a6b;

    public MainMsgSystemFragment_ViewBinding(final MainMsgSystemFragment target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View view;
        // The edit and complete views share one handler, onEditClick, which receives the tapped
        // view.
        view = Utils.findRequiredView(source, R.id.v_edit, "field 'editV' and method 'onEditClick'");
        target.editV = view;
        view7f090c73 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before
        // forwarding to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditClick(p0);
            }
        });
        target.bottomV = Utils.findRequiredView(source, R.id.rl_bottom, "field 'bottomV'");
        target.deleteTv = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'deleteTv'", TextView.class);
        target.deleteImg = Utils.findRequiredView(source, R.id.v_delete, "field 'deleteImg'");
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'completeV' and method 'onEditClick'");
        target.completeV = view;
        view7f090a6b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MainMsgSystemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.editV = null;
        target.bottomV = null;
        target.deleteTv = null;
        target.deleteImg = null;
        target.completeV = null;

        view7f090c73.setOnClickListener(null);
        view7f090c73 = null;
        view7f090a6b.setOnClickListener(null);
        view7f090a6b = null;

        super.unbind();
    }
}
