/*
 * Butter Knife binder for SearchDevicePop. The constructor finds the sketch image by id and stores
 * it on the popup, then finds the back, help, other-mode and retry views. Each gets a debouncing
 * click listener that calls onViewClicked with the clicked view. The four views are kept in fields
 * so unbind can remove their listeners; unbind also clears the image field and the target, and
 * throws if called twice.
 */
package com.dormelin.weeye.view.pop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormelin.weeye.R;

public class SearchDevicePop_ViewBinding implements Unbinder {
    private SearchDevicePop target;

    /**
     * These fields are kept only so unbind can reach the views and detach their listeners.
     */
    private View view7f0900b2;
    private View view7f090ad4;
    private View view7f090b49;
    private View view7f090ba6;

    public SearchDevicePop_ViewBinding(final SearchDevicePop target, View source) {
        this.target = target;


        target.sdv_sketch = Utils.findRequiredViewAsType(source, R.id.sdv_sketch, "field 'sdv_sketch'", SimpleDraweeView.class);

        View view;
        // findRequiredView throws if the id is missing from the layout; the message names the
        // method that needed the view.
        view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
        view7f0900b2 = view;
        // DebouncingOnClickListener drops clicks that arrive right after a handled one, so a fast
        // double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
        view7f090ad4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_other_mode, "method 'onViewClicked'");
        view7f090b49 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_retry, "method 'onViewClicked'");
        view7f090ba6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchDevicePop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second call fails the check above.
        this.target = null;

        target.sdv_sketch = null;

        // Detaching the listeners means these views no longer hold the popup through them after
        // unbind.
        view7f0900b2.setOnClickListener(null);
        view7f0900b2 = null;
        view7f090ad4.setOnClickListener(null);
        view7f090ad4 = null;
        view7f090b49.setOnClickListener(null);
        view7f090b49 = null;
        view7f090ba6.setOnClickListener(null);
        view7f090ba6 = null;
    }
}
