/*
 * Binds AddNvrResultActivity's views in the ButterKnife style and then runs the base-class
 * binding. It looks up the required list view and back-home button in a source view and assigns
 * the list to the activity field. The button gets a debounced click that calls goBackHome. unbind
 * undoes these steps and may be called only once.
 */
package com.elvifen.module_add_device.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.pullToRefresh.PullToRefreshRecyclerView;

public class AddNvrResultActivity_ViewBinding extends BaseActivity_ViewBinding{
    private AddNvrResultActivity target;
    private View goBackHomeView;

    public AddNvrResultActivity_ViewBinding(AddNvrResultActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public AddNvrResultActivity_ViewBinding(final AddNvrResultActivity target, View source) {
        super(target,source);
        this.target = target;
        target.ptrRecyclerView = Utils.findRequiredViewAsType(source, R.id.ptr_recycler_view, "field 'ptrRecyclerView'", PullToRefreshRecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.tv_back_home, "method 'goBackHome'");
        goBackHomeView = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so goBackHome is not fired twice
        // for one double tap.
        this.goBackHomeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBackHome();
            }
        });
    }

    @Override
    public void unbind() {
        AddNvrResultActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the bindings
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ptrRecyclerView = null;
        this.goBackHomeView.setOnClickListener(null);
        this.goBackHomeView = null;
        super.unbind();
    }
}
