/*
 * Binds MainMsgCustomerServiceFragment to its view: it fills the fragment's view fields from
 * source and routes clicks on both the multi-choose icon and the checkbox row to onMultiClick.
 * onMultiClick receives the clicked view, so it can tell the two apart. unbind must run once,
 * after the fragment stops using the views; it nulls every field it set and detaches both
 * listeners.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 消息中心->接收customer service
 */

public class MainMsgCustomerServiceFragment_ViewBinding implements Unbinder {
    private MainMsgCustomerServiceFragment target;

    private View view2131299446;
    private View view2131297136;

    public MainMsgCustomerServiceFragment_ViewBinding(final MainMsgCustomerServiceFragment target, View source) {
        this.target = target;

        View view;
        // The same lookup feeds both the fragment field and the local listener slot, so one view
        // serves as bound field and click target.
        view = Utils.findRequiredView(source, R.id.iv_multi_choose, "field 'multiChooseV' and method 'onMultiClick'");
        target.multiChooseV = view;
        view2131299446 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        // findRequiredViewAsType also casts, throwing if the view under this id is not a CheckBox.
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.rl_checkbox, "field 'checkBoxRl' and method 'onMultiClick'");
        target.checkBoxRl = view;
        view2131297136 = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap on the row runs onMultiClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMultiClick(p0);
            }
        });
        target.bottomV = Utils.findRequiredView(source, R.id.rl_bottom, "field 'bottomV'");
        target.deleteTv = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'deleteTv'", TextView.class);
        target.readTv = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'readTv'", TextView.class);
        target.singleTitle = Utils.findRequiredView(source, R.id.tv_single_title, "field 'singleTitle'");
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        final MainMsgCustomerServiceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind throws at the check above
        // instead of touching the fragment again.
        this.target = null;
        target.multiChooseV = null;
        target.checkBox = null;
        target.checkBoxRl = null;
        target.bottomV = null;
        target.deleteTv = null;
        target.readTv = null;
        target.singleTitle = null;
        target.magicIndicator = null;
        target.viewPager = null;
        view2131299446.setOnClickListener(null);
        view2131299446 = null;
        view2131297136.setOnClickListener(null);
        view2131297136 = null;
    }
}
