/*
 * Connects the face-management screen's error text, face list, delete button and refresh layout to
 * their layout ids, and releases them on unbind.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class FaceManageActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FaceManageActivity target;

    /**
     * Uses the window decor view as the root, so the activity's content view must be set before
     * this runs.
     */
    public FaceManageActivity_ViewBinding(FaceManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing or the view has the wrong type, so a layout change
     * shows up at bind time rather than as a later null.
     */
    public FaceManageActivity_ViewBinding(FaceManageActivity target, View source) {
        super(target, source);
        this.target = target;

        target.tvErrorText = Utils.findRequiredViewAsType(source, R.id.tv_error_text, "field 'tvErrorText'", TextView.class);
        target.rvFace = Utils.findRequiredViewAsType(source, R.id.rv_face, "field 'rvFace'", RecyclerView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FaceManageActivity target = this.target;
        // A second unbind fails here because the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvErrorText = null;
        target.rvFace = null;
        target.tvDelete = null;
        target.swipeRefreshLayout = null;

        super.unbind();
    }
}
