/*
 * Binds an InputAccountActivity's fields and click handling to views in a layout. The constructor
 * looks up each required view by id, assigns it to a field on the activity, and sends clicks on
 * the next button and the region row to the activity's onClick through debouncing listeners. It
 * keeps its own references to those two clickable views so that unbind can detach their listeners
 * later. unbind may run only once after construction; a second call throws.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class InputAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
    private InputAccountActivity target;

    private View tvNextView;
    private View layoutRegionView;

    public InputAccountActivity_ViewBinding(InputAccountActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole window.
        this(target, target.getWindow().getDecorView());
    }

    public InputAccountActivity_ViewBinding(final InputAccountActivity target, View source) {
        // The base binding runs first, so its own views are bound before this class binds its
        // fields.
        super(target, source);

        this.target = target;

        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.tvUserPolicy = Utils.findRequiredViewAsType(source, R.id.tv_user_policy, "field 'tvUserPolicy'", TextView.class);
        target.layoutUserPolicy = Utils.findRequiredViewAsType(source, R.id.layout_user_policy, "field 'layoutUserPolicy'", LinearLayout.class);
        // Throws if the id is missing, using the description in its message. The view is kept as a
        // plain View so unbind can clear its listener.
        View view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvRegionCode = Utils.findRequiredViewAsType(source, R.id.tv_region_code, "field 'tvRegionCode'", TextView.class);
        target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
        target.cbxUserPolicy = Utils.findRequiredViewAsType(source, R.id.cbx_user_policy, "field 'cbxUserPolicy'", CheckBox.class);
        target.tvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'tvBigTitle'", TextView.class);
        target.layoutInputAccount = Utils.findRequiredViewAsType(source, R.id.layout_input_account, "field 'layoutInputAccount'", TextInputLayout.class);
        // The region row has no field on the activity. Only its click is bound, and it shares
        // onClick with tvNext, so the activity must tell them apart by the clicked view.
        view = Utils.findRequiredView(source, R.id.layout_region, "method 'onClick'");
        layoutRegionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        InputAccountActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAccount = null;
        target.tvUserPolicy = null;
        target.layoutUserPolicy = null;
        target.tvNext = null;
        target.tvRegionCode = null;
        target.tvRegion = null;
        target.cbxUserPolicy = null;
        target.tvBigTitle = null;
        target.layoutInputAccount = null;

        // Clearing the listeners drops their captured reference to the activity.
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        layoutRegionView.setOnClickListener(null);
        layoutRegionView = null;

        super.unbind();
    }
}
