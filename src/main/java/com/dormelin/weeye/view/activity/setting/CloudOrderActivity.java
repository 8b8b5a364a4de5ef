/*
 * Hosts OrderFragment to list orders for one device. onCreate reads the optional "cameraInfo" and
 * "servicePackageType" extras, then initView sets the title and places the fragment into the
 * fragment_content container.
 */
package com.dormelin.weeye.view.activity.setting;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrofen.base.route_name.AppSkip;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.fragment.OrderFragment;

@Route(path = AppSkip.SETTING_CLOUD_ORDER)
public class CloudOrderActivity extends BaseActivity {

    private CameraInfo mInfo;//设备信息的传入
    /**
     * Stays 1 only when there are no extras; with extras present but the key absent, Bundle.getInt
     * yields 0.
     */
    private int servicePackageType = 1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_content);
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null) {
            mInfo = (CameraInfo) getIntent().getExtras().getSerializable("cameraInfo");
            servicePackageType = bundle.getInt("servicePackageType");
        }

        initView();
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.cloud_pay_my_order));
        createFragment();
    }

    //传入相关参数，并且获得实例
    public void createFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace drops any fragment already in the container before adding the new one; mInfo is
        // null when no extras were passed.
        transaction.replace(R.id.fragment_content, OrderFragment.newInstance(mInfo,servicePackageType));
        transaction.commit();

    }

}
