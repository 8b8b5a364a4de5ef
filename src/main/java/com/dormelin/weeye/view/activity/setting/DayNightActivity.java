/*
 * Shows a selectable list of day/night or full-colour mode options and applies the tapped one
 * through an injected presenter. onCreate sets the layout, injects the presenter with Dagger, then
 * runs initData before initView, because the presenter must load the intent extras before the
 * adapter asks it for items. A tap shows a loading indicator and calls the presenter. The
 * presenter answers through showSetDayNightMode, which refreshes the selection or shows a failure
 * toast.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.setting.DaggerDayNightComponent;
import com.dormelin.weeye.di.modules.setting.DayNightModule;
import com.dormelin.weeye.presenter.setting.DayNightContract;
import com.dormelin.weeye.presenter.setting.DayNightPresenter;
import com.dormelin.weeye.view.adapter.ItemSelectAdapter;

import javax.inject.Inject;

public class DayNightActivity extends BaseActivity implements DayNightContract.View{


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_des)
    TextView tv_des;

    @Inject
    DayNightPresenter presenter;

    private ItemSelectAdapter itemSelectAdapter;

    /**
     * Time of the last accepted tap in epoch milliseconds; the starting value 0 lets the first tap
     * through.
     */
    private long millis=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_night);
        CustomUiManager.initStatusBar(this,toolbarLayout);
        // Injection must come before initData, which is the first use of presenter.
        DaggerDayNightComponent.builder()
                .dayNightModule(new DayNightModule(this))
                .build()
                .inject(this);
        initData();
        initView();
    }

    @Override
    public void initData() {
        super.initData();
        presenter.initData(this,getIntent().getExtras());
    }

    @Override
    public void initView() {
        super.initView();
        // A status of 1 picks the full-colour title; any other value, or a missing key, gives the
        // day/night title.
        int status = getIntent().getExtras().getInt("status", 0);
        if (status == 1) {
            setTitle(getString(R.string.com_device_full_color_mode));
        } else {
            setTitle(getString(R.string.device_setting_day_night_mode));
        }
        itemSelectAdapter = new ItemSelectAdapter(this,presenter.getSettingItemInfo());
        itemSelectAdapter.setItemType(1);
        recyclerView.setAdapter(itemSelectAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        itemSelectAdapter.setNewData(presenter.getSettingItemInfoList());
        presenter.getSelectIndex();

        itemSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps less than 500 ms after the last accepted one are ignored: a tap at 1,000,300
            // after one at 1,000,000 comes 300 ms later and is dropped.
            if(System.currentTimeMillis()-millis<500){
                return;
            }
            millis=System.currentTimeMillis();
            // The loading indicator stays up until showSetDayNightMode dismisses it.
            showLoading();
            presenter.setDayNightMode(adapter.getItem(position));
        });
    }
    @Override
    public void showSetDayNightMode(boolean isSuccess) {
        dismissLoading();
        if (isSuccess) {
            // On success the adapter's selected item is refreshed from the presenter and the whole
            // list is redrawn; on failure the list is left as it was.
            itemSelectAdapter.setItem(presenter.getSettingItemInfo());
            itemSelectAdapter.notifyDataSetChanged();
            showToast(R.string.toast_set_success);
        }else {
            showToast(R.string.toast_setting_fail);
        }
    }

    @Override
    public void finish() {
        // Always reports RESULT_OK to the caller, however the screen is closed.
        setResult(RESULT_OK);
        super.finish();
    }

}
