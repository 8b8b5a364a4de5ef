/*
 * Shows the results of an NVR device search in a pull-to-refresh list whose adapter and search
 * logic live in the presenter. onCreate binds the views, injects the presenter with Dagger, and
 * passes it the launch extras. It then runs initData, which takes the presenter's adapter and
 * starts the search, before initView, which builds the list around that adapter. The list footer
 * holds an animated loading image. finish() also notifies the presenter, and the contract's
 * onRefreshComplete lets the presenter stop the pull-to-refresh indicator.
 */
package com.elvifen.module_add_device.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.R2;
import com.elvifen.module_add_device.adapter.ScanningNVRResultAdapter;
import com.elvifen.module_add_device.contract.AddNvrResultContract;
import com.elvifen.module_add_device.di.components.DaggerAddNvrResultComponent;
import com.elvifen.module_add_device.di.modules.AddNvrResultModule;
import com.elvifen.module_add_device.presenter.AddNvrResultPresenter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.view.pullToRefresh.PullToRefreshRecyclerView;

import javax.inject.Inject;

public class AddNvrResultActivity extends BaseActivity implements AddNvrResultContract.View{

    /**
     * Stays null until the Dagger inject call in onCreate, so nothing may touch it before that
     * call.
     */
    @Inject
    AddNvrResultPresenter presenter;
    @BindView(R2.id.ptr_recycler_view)
    PullToRefreshRecyclerView ptrRecyclerView;
    /**
     * The same instance the presenter returns, so whatever the presenter adds to it shows up in
     * this list.
     */
    private ScanningNVRResultAdapter adapter;
    /**
     * Footer row inflated once in initRecyclerView; initSimpleDraweeView later finds the loading
     * image inside it.
     */
    private View bottomView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanning);
        ButterKnife.bind(this);
        CustomUiManager.initStatusBar(this,toolbarLayout);
        // Injection must come before presenter.initData on the next statement, or the presenter
        // field is still null.
        DaggerAddNvrResultComponent.builder()
                .addNvrResultModule(new AddNvrResultModule(this))
                .build().inject(this);
        // The launch extras are kept with the intent, so a recreated screen starts again from the
        // original intent.
        presenter.initData(this,getIntent().getExtras());
        // Must run before initView, because initRecyclerView reads the adapter that initData takes
        // from the presenter.
        initData();
        initView();
    }
    @Override
    public void initData() {
        adapter=presenter.getAdapter();
        presenter.addNVRInfo();
        presenter.searchDevice();
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.add_nvr));
        initRecyclerView();
        initSimpleDraweeView();
    }

    private void initRecyclerView() {
        // Inflated with a null parent, so the root's layout attributes in the XML are not applied
        // as layout params.
        bottomView= LayoutInflater.from(this).inflate(R.layout.layout_add_bottom,null);
        adapter.addFooterView(bottomView);
        ptrRecyclerView.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        ptrRecyclerView.getRefreshableView().setAdapter(adapter);
    }

    private void initSimpleDraweeView(){
        // The image is looked up in the footer rather than the activity layout, so this only works
        // after initRecyclerView has inflated bottomView.
        SimpleDraweeView draweeView=bottomView.findViewById(R.id.bg_loading);
        DraweeController loadingController = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(Uri.parse("res://" + getPackageName() + "/" + R.mipmap.ic_loading))
                .build();
        draweeView.setController(loadingController);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 14 returning RESULT_OK closes this screen as well; every other result
        // leaves it open.
        if (requestCode==14&&resultCode== Activity.RESULT_OK){
            finish();
        }
    }

    @Override
    @OnClick(R2.id.tv_back_home)
    public void goBackHome(){
        // Sends a broadcast with the exit action and msgId 1. This activity does not finish itself
        // here; closing is left to whatever receives the action.
        Intent intent = new Intent();
        intent.putExtra("msgId", 1);
        intent.setAction("com.fenrofen.test.exit_app");
        sendBroadcast(intent);
    }


    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish(), including when finish() is reached from onActivityResult, so
        // the presenter hears about every close that goes through this method.
        presenter.finish();
    }

    @Override
    public void onRefreshComplete() {
        ptrRecyclerView.onRefreshComplete();
    }
}
