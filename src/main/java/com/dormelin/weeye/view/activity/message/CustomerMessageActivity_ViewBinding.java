/*
 * Butter Knife view binding for CustomerMessageActivity. The constructor looks up the three
 * annotated views under a root view and assigns them to the activity's fields, and unbind clears
 * them again. Both steps also run the base binding, which is called first in the constructor and
 * last in unbind.
 */
package com.dormelin.weeye.view.activity.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class CustomerMessageActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CustomerMessageActivity target;

    public CustomerMessageActivity_ViewBinding(CustomerMessageActivity target) {
        // Without an explicit root, the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CustomerMessageActivity_ViewBinding(CustomerMessageActivity target, View source) {
        super(target, source);

        this.target = target;

        // Required lookups throw if the id is absent, and the typed ones also throw if the view is
        // not of the expected class.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_alarm, "field 'recyclerView'", RecyclerView.class);
        target.failedView = Utils.findRequiredView(source, R.id.layout_load_failed, "field 'failedView'");
    }

    @Override
    public void unbind() {
        CustomerMessageActivity target = this.target;
        // A second unbind fails here because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        // Fields are nulled before the base unbind, the reverse of the constructor's order.
        target.failedView = null;

        super.unbind();
    }
}
