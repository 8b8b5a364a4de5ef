/*
 * Binds the views of AddSeriesTypeActivity: the constructor looks up five required views in a
 * source view by id and stores them in the activity's fields, and unbind clears those fields
 * before handing off to the base binding. The one-argument constructor uses the window's decor
 * view as the source, so the content view must already be set.
 */
package com.elvifen.module_add_device.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.fenrofen.base.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class AddSeriesTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AddSeriesTypeActivity target;

    public AddSeriesTypeActivity_ViewBinding(AddSeriesTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddSeriesTypeActivity_ViewBinding(AddSeriesTypeActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_main, "field 'leftRecyclerView'", RecyclerView.class);
        target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_detail, "field 'rightRecyclerView'", RecyclerView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AddSeriesTypeActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding instance can be
        // unbound only once; target is nulled before the fields are cleared so that this check
        // holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.iv_back = null;
        target.leftRecyclerView = null;
        target.rightRecyclerView = null;
        target.gridView = null;

        super.unbind();
    }
}
