/*
 * Connects RouterWiFiActivity to its layout in ButterKnife style. The constructor looks up the
 * required views in source, stores them in the activity's fields and sets debounced click
 * listeners that call onPwdChk, onChangeWiFiClick, btnNextClick and onViewClicked. unbind reverses
 * all of this and may run once per binding.
 */
package com.elvifen.module_add_device.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class RouterWiFiActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RouterWiFiActivity target;

    private View tvPwdChkView;
    private View tvChangeWifiView;
    private View btnConnectView;
    private View ivBackView;

    public RouterWiFiActivity_ViewBinding(RouterWiFiActivity target) {
        // With no source view given, the activity's window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public RouterWiFiActivity_ViewBinding(final RouterWiFiActivity target, View source) {
        super(target, source);

        this.target = target;

        target.wifi_name_et = Utils.findRequiredViewAsType(source, R.id.wifi_name_et, "field 'wifi_name_et'", EditText.class);
        target.pwd_et = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwd_et'", EditText.class);
        // tv_pwd_chk is both a field and a click target, so one lookup serves both, and the view
        // is cast to ImageView afterwards.
        View view = Utils.findRequiredView(source, R.id.tv_pwd_chk, "field 'tv_pwd_chk' and method 'onPwdChk'");
        target.tv_pwd_chk = Utils.castView(view, R.id.tv_pwd_chk, "field 'tv_pwd_chk'", ImageView.class);
        tvPwdChkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPwdChk();
            }
        });
        target.tv_check_pwd = Utils.findRequiredViewAsType(source, R.id.tv_check_pwd, "field 'tv_check_pwd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_change_wifi, "method 'onChangeWiFiClick'");
        tvChangeWifiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeWiFiClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_connect, "method 'btnNextClick'");
        btnConnectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnNextClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RouterWiFiActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wifi_name_et = null;
        target.pwd_et = null;
        target.tv_pwd_chk = null;
        target.tv_check_pwd = null;

        // Removes each listener so the views no longer hold the anonymous listeners that reference
        // the activity.
        tvPwdChkView.setOnClickListener(null);
        tvPwdChkView = null;
        tvChangeWifiView.setOnClickListener(null);
        tvChangeWifiView = null;
        btnConnectView.setOnClickListener(null);
        btnConnectView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;

        super.unbind();
    }
}
