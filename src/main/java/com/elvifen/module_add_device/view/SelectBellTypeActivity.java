/*
 * Lets the user pick one of three doorbell types from a two-column grid, then opens the next setup
 * step with a "bellTypeID" extra. It reuses the intent it was started with, so the earlier extras
 * are passed on as well. When a child screen returns RESULT_OK, this screen hands that result up
 * to its own caller and closes. A preview image plays its animation, and tapping it opens a video
 * player at the path taken from AddSeriesTypePresenter.doorbellUrl. initData must run before
 * initView because the grid needs bellList.
 */
package com.elvifen.module_add_device.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.R2;
import com.elvifen.module_add_device.adapter.BellTypeAdapter;
import com.elvifen.module_add_device.contract.SelectBellTypeContract;
import com.elvifen.module_add_device.presenter.AddSeriesTypePresenter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.entity.DeviceTypeInfo;
import com.fenrofen.base.util.CustomUiManager;

import java.util.ArrayList;

/**
 * 选择门铃类型页面
 *
 */
public class SelectBellTypeActivity extends BaseActivity implements SelectBellTypeContract.View {

    /**
     * Despite its name, this list shows the bell-type grid.
     */
    @BindView(R2.id.frameRateList)
    RecyclerView frameRateList;
    @BindView(R2.id.iv_doorbell_view)
    SimpleDraweeView iv_doorbell_view;
    private ArrayList<DeviceTypeInfo> bellList;
    /**
     * The intent this activity was started with. It is reused as the outgoing intent, so its
     * extras reach the next screen.
     */
    private Intent intent;
    /**
     * The incoming extras. "bellTypeID" is added to them before they are forwarded.
     */
    private Bundle bundle;
    /**
     * The video path for the preview. It is null or empty when the presenter has no URL.
     */
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bell_type);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        // This order matters: initBellList inside initData fills bellList, which initBellTypeView
        // then gives to the adapter.
        initData();
        initView();
    }

    @Override
    public void initData() {
        intent = getIntent();
        bundle = intent.getExtras();
        initBellList();
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.add_select_device));
        initBellTypeView();
        initPlayView();
    }

    //展示门铃视频
    private void initPlayView() {
        //设置播放内容
        Uri uri = Uri.parse("res://" + getPackageName() + "/" + R.mipmap.doorbell_ivew_img);
        AbstractDraweeController mDraweeController = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true) //自动播放
                .setUri(uri)
                .build();
        iv_doorbell_view.setController(mDraweeController);
        path = AddSeriesTypePresenter.doorbellUrl;
        // TextUtils.isEmpty is true for both null and "". In that case the preview is hidden, so
        // onViewClicked is never reached without a path.
        if (TextUtils.isEmpty(path)) {
            iv_doorbell_view.setVisibility(View.GONE);
        }
    }

    private void initBellList() {
        bellList = new ArrayList<>();

        // The three items are added in this order, so list index j is also the click position used
        // in initBellTypeView.
        for (int j = 0; j < 3; j++) {
            DeviceTypeInfo bellTypeInfo = new DeviceTypeInfo();
            switch (j) {
                case 0:
                    bellTypeInfo.setDeviceImageId(R.mipmap.ic_smart_vision_bell);
                    break;
                case 1:
                    bellTypeInfo.setDeviceImageId(R.mipmap.ic_vision_bell);
                    break;
                case 2:
                    bellTypeInfo.setDeviceImageId(R.mipmap.ic_bell_7);
                    break;
                default:
                    break;
            }

            bellList.add(bellTypeInfo);
        }
    }

    private void initBellTypeView() {
        BellTypeAdapter bellTypeAdapter = new BellTypeAdapter(this);
        bellTypeAdapter.setNewData(bellList);
        // Each position maps to a type id, a target screen and a request code. Position 0 gives id
        // 1, PowerOnActivity and request 59. Position 1 gives id 2, SelectVisualBellTypeActivity
        // and request 62. Position 2 gives id 3, PowerOnActivity and request 59. Any other
        // position does nothing.
        bellTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (position) {
                case 0://智能
                    bundle.putInt("bellTypeID", 1);
                    intent.setClass(SelectBellTypeActivity.this, PowerOnActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 59);
                    break;
                case 1://可视
                    bundle.putInt("bellTypeID", 2);
                    intent.setClass(SelectBellTypeActivity.this, SelectVisualBellTypeActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 62);
                    break;
                case 2:
                    bundle.putInt("bellTypeID", 3);
                    intent.setClass(SelectBellTypeActivity.this, PowerOnActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 59);
                    break;
                default:
                    break;
            }
        });
        frameRateList.setAdapter(bellTypeAdapter);
        // With two columns, the three items fill one full row and half of a second row.
        frameRateList.setLayoutManager(new GridLayoutManager(this, 2));
        DividerItemDecoration horizontalDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.HORIZONTAL);
        horizontalDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_divider_horizontal));
        DividerItemDecoration verticalDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        verticalDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_divider_vertical));
        // Both decorations are added, so dividers are drawn in both directions.
        frameRateList.addItemDecoration(horizontalDecoration);
        frameRateList.addItemDecoration(verticalDecoration);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code, known or not, is handled the same way: on RESULT_OK the data is
        // passed to this screen's caller and the screen closes. Any other result leaves it open.
        switch (requestCode) {
            case 59:
                if (resultCode == RESULT_OK) {
                    this.setResult(RESULT_OK, data);
                    finish();
                }
                break;
            case 62:
                if (resultCode == RESULT_OK) {
                    this.setResult(RESULT_OK, data);
                    finish();
                }
                break;
            default:
                if (resultCode == RESULT_OK) {
                    this.setResult(RESULT_OK, data);
                    finish();
                }
                break;
        }
    }

    @OnClick(R2.id.iv_doorbell_view)
    public void onViewClicked() {
        // A new bundle is built for the player, so it receives only "videoPath" and none of the
        // setup extras.
        Bundle bundle = new Bundle();
        bundle.putString("videoPath", path);

        Intent playIntent = new Intent(SelectBellTypeActivity.this, VideoPlayerActivity.class);
        playIntent.putExtras(bundle);
        startActivity(playIntent);
    }
}
