/*
 * Fills ChoiceFiveDeviceActivity's view fields by id through ButterKnife's Utils when constructed,
 * and sets them all back to null on unbind. The base binding does its own work first on
 * construction and last on unbind, so the two steps mirror each other.
 */
package com.dormelin.weeye.view.activity.setting.cloud_storage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class ChoiceFiveDeviceActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Kept so unbind can reach the activity. It becomes null after unbind, which is how a second
     * unbind is detected.
     */
    private ChoiceFiveDeviceActivity target;

    public ChoiceFiveDeviceActivity_ViewBinding(ChoiceFiveDeviceActivity target) {
        // With no root given, the window's decor view is searched, which covers the whole screen
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public ChoiceFiveDeviceActivity_ViewBinding(ChoiceFiveDeviceActivity target, View source) {
        // The base binding runs first, so its views are bound before the fields below.
        super(target, source);

        this.target = target;

        // Each lookup casts to the stated type and stops with an error naming the quoted field
        // when the id is absent, so the layout must hold every one of these ids.
        target.rvAlarm = Utils.findRequiredViewAsType(source, R.id.rv_alarm, "field 'rvAlarm'", RecyclerView.class);
        target.tv_cloud_price = Utils.findRequiredViewAsType(source, R.id.tv_cloud_price, "field 'tv_cloud_price'", TextView.class);
        target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", RelativeLayout.class);
        target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", TextView.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        target.iv_minus = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'iv_minus'", ImageView.class);
        target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
        target.icon_question_mark = Utils.findRequiredViewAsType(source, R.id.icon_question_mark, "field 'icon_question_mark'", ImageView.class);
        target.tv_count_ = Utils.findRequiredViewAsType(source, R.id.tv_count_, "field 'tv_count_'", TextView.class);
        target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
    }

    @Override
    public void unbind() {
        ChoiceFiveDeviceActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the screen's references to the views, so they are unusable
        // after unbind.
        target.rvAlarm = null;
        target.tv_cloud_price = null;
        target.ll_null = null;
        target.btn_pay = null;
        target.tv_count = null;
        target.iv_minus = null;
        target.iv_add = null;
        target.icon_question_mark = null;
        target.tv_count_ = null;
        target.tv_device_name = null;

        // The base unbinds last, reversing the order of construction.
        super.unbind();
    }
}
