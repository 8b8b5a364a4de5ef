/*
 * Connects MainMsgCustomerServiceFragment_1 to its inflated view: the constructor looks up the two
 * required entries and routes their clicks to onOrderClick and onMsgClick, and unbind detaches
 * them again. The two view fields hold the clicked views only so unbind can clear their listeners.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.R;

public class MainMsgCustomerServiceFragment_1_ViewBinding implements Unbinder {
    private MainMsgCustomerServiceFragment_1 target;

    private View view2131299438;
    private View view2131299437;

    public MainMsgCustomerServiceFragment_1_ViewBinding(final MainMsgCustomerServiceFragment_1 target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, so a layout without this entry
        // fails at bind time rather than on click.
        view = Utils.findRequiredView(source, R.id.v_customer_order, "method 'onOrderClick'");
        view2131299438 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOrderClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.v_customer_msg, "method 'onMsgClick'");
        view2131299437 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMsgClick();
            }
        });
    }

    @Override
    public void unbind() {
        final MainMsgCustomerServiceFragment_1 target = this.target;
        // A second unbind call fails here, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        view2131299438.setOnClickListener(null);
        view2131299438 = null;
        view2131299437.setOnClickListener(null);
        view2131299437 = null;
    }
}
