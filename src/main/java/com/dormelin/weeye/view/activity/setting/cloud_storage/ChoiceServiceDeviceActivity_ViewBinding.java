/*
 * Fills ChoiceServiceDeviceActivity's view fields by id through ButterKnife's Utils when built,
 * and clears each of them on unbind. The base binding runs before these lookups and after the
 * clearing.
 */
package com.dormelin.weeye.view.activity.setting.cloud_storage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class ChoiceServiceDeviceActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set on construction and nulled on unbind; the null is what marks this binding as spent.
     */
    private ChoiceServiceDeviceActivity target;

    public ChoiceServiceDeviceActivity_ViewBinding(ChoiceServiceDeviceActivity target) {
        // Without an explicit root, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ChoiceServiceDeviceActivity_ViewBinding(ChoiceServiceDeviceActivity target, View source) {
        super(target, source);

        this.target = target;

        // Every id listed here must exist in the layout with a compatible view type; otherwise the
        // lookup fails and names the quoted field.
        target.rvAlarm = Utils.findRequiredViewAsType(source, R.id.rv_alarm, "field 'rvAlarm'", RecyclerView.class);
        // ll_null must be a RelativeLayout in the layout, because the lookup casts it to that
        // type.
        target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", RelativeLayout.class);
        target.tv_package_type = Utils.findRequiredViewAsType(source, R.id.tv_package_type, "field 'tv_package_type'", TextView.class);
        target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", TextView.class);
        target.tv_plan_name = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tv_plan_name'", TextView.class);
        target.tv_plan_price = Utils.findRequiredViewAsType(source, R.id.tv_plan_price, "field 'tv_plan_price'", TextView.class);
        target.tv_plan_des = Utils.findRequiredViewAsType(source, R.id.tv_plan_des, "field 'tv_plan_des'", TextView.class);
        target.tv_cloud_price = Utils.findRequiredViewAsType(source, R.id.tv_cloud_price, "field 'tv_cloud_price'", TextView.class);
        target.tv_plan_price_des = Utils.findRequiredViewAsType(source, R.id.tv_plan_price_des, "field 'tv_plan_price_des'", TextView.class);
    }

    @Override
    public void unbind() {
        ChoiceServiceDeviceActivity target = this.target;
        // Calling unbind twice throws, because the target is already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the view fields, so even a failure during
        // clearing leaves this binding spent.
        this.target = null;

        target.rvAlarm = null;
        target.ll_null = null;
        target.tv_package_type = null;
        target.btn_pay = null;
        target.tv_plan_name = null;
        target.tv_plan_price = null;
        target.tv_plan_des = null;
        target.tv_cloud_price = null;
        target.tv_plan_price_des = null;

        // The base class releases its own bindings after this class's fields are cleared.
        super.unbind();
    }
}
