/*
 * Lets the user choose how to add a light. The AP option hands off to the injected presenter,
 * while the QR option opens DeviceOperationActivity for a result. When that result succeeds with
 * data, it passes the data back to its own caller and closes. onCreate binds views, injects the
 * presenter and feeds it either the saved state or the launch extras, then reads the device type
 * and distribution type back from it. Those two values are written to the saved state so a
 * recreated activity hands them to the presenter again.
 */
package com.elvifen.module_add_device.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.R2;
import com.elvifen.module_add_device.contract.LightDistributionContract;
import com.elvifen.module_add_device.di.components.DaggerLightDistributionComponent;
import com.elvifen.module_add_device.di.modules.LightDistributionModule;
import com.elvifen.module_add_device.presenter.LightDistributionPresenter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;

import javax.inject.Inject;

public class LightDistributionActivity extends BaseActivity implements LightDistributionContract.View {

    @BindView(R2.id.simple_draweeview_qr)
    SimpleDraweeView simple_draweeview_qr;

    @BindView(R2.id.simple_draweeview_ap)
    SimpleDraweeView simple_draweeview_ap;

    @Inject
    LightDistributionPresenter presenter;

    private int deviceTypeID;

    private int distributionType;

    private Bundle bundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distribution_light);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        // Injection has to come before the next line; until then presenter is null.
        DaggerLightDistributionComponent.builder().lightDistributionModule(new LightDistributionModule(this)).build().inject(this);
        // A fresh start uses the launch extras; after recreation it uses the saved bundle, which
        // holds the keys written in onSaveInstanceState.
        presenter.initData(this, savedInstanceState == null ? getIntent().getExtras() : savedInstanceState);
        initData();
        initView();
    }

    @Override
    public void initData() {
        // This is always the launch extras, even after recreation, and it is what the QR path
        // forwards.
        bundle = getIntent().getExtras();
        deviceTypeID = presenter.getDeviceTypeId();
        distributionType = presenter.getDistributionType();
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.add_configuration));
        simple_draweeview_qr.setController(Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri(Uri.parse("res://" + getPackageName() + "/" + R.mipmap.add_light_distribution_qr)).build());
        simple_draweeview_ap.setController(Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri(Uri.parse("res://" + getPackageName() + "/" + R.mipmap.add_light_distribution_ap)).build());
    }

    @OnClick({R2.id.tv_add_ap, R2.id.tv_add_qr})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.tv_add_ap) {
            presenter.goApActivity();
        } else if (i == R.id.tv_add_qr) {
            // Request code 57 is the only one onActivityResult acts on.
            start2ActivityForResult(DeviceOperationActivity.class, bundle, 57);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 57)
            dealSearchCameraData(resultCode, data);
    }

    private void dealSearchCameraData(int resultCode, Intent data) {
        // A cancelled result, or one without data, leaves this screen open.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("deviceTypeID", deviceTypeID);
        outState.putInt("DistributionType", distributionType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void goApConnectActivity(Bundle bundle) {
        Intent intent = new Intent(this, ApConnectActivity.class);
        // The passed bundle itself is changed before it is attached. Request code 0 is not handled
        // by onActivityResult, so that screen's result is ignored here.
        bundle.putInt("wifi_mode", 0);
        bundle.putBoolean("smartConfig", true);
        intent.putExtras(bundle);
        startActivityForResult(intent, 0);
    }
}
