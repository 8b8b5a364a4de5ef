/*
 * Connects SearchDeviceActivity's progress bar, device list and bottom button to its fields, and
 * sends debounced clicks on the button to goBackHome. The progress bar and list are looked up as
 * optional, so they stay null if the layout lacks them. The button is required and must be a
 * TextView. unbind clears the fields and the click listener and may run only once.
 */
package com.elvifen.module_add_device.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.RoundProgressBar;
import com.fenrofen.base.view.pullToRefresh.PullToRefreshRecyclerView;

public class SearchDeviceActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SearchDeviceActivity target;

    private View backHomeView;

    @UiThread
    public SearchDeviceActivity_ViewBinding(SearchDeviceActivity target) {
        // Uses the decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchDeviceActivity_ViewBinding(final SearchDeviceActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.searchProgress = Utils.findOptionalViewAsType(source, R.id.search_progress, "field 'searchProgress'", RoundProgressBar.class);
        target.pullToRefreshRecyclerView = Utils.findOptionalViewAsType(source, R.id.rv_device_list, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.pps_back_home, "field 'pps_back_home' and method 'goBackHome'");
        // castView checks the type of the view found just above and fails, naming the field, if it
        // is not a TextView.
        target.pps_back_home = Utils.castView(view, R.id.pps_back_home, "field 'pps_back_home'", TextView.class);
        backHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBackHome();
            }
        });
    }

    @Override
    public void unbind() {
        SearchDeviceActivity target = this.target;
        // A second unbind finds the target already nulled and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchProgress = null;
        target.pullToRefreshRecyclerView = null;
        target.pps_back_home = null;

        // Removing the listener stops the view from holding a handler that references the
        // activity.
        backHomeView.setOnClickListener(null);
        backHomeView = null;

        super.unbind();
    }
}
