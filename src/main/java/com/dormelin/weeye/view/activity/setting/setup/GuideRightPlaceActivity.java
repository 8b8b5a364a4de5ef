/*
 * Shows a placement guide screen. A presenter built with this activity as its view supplies the
 * images, titles and sound state; the activity renders the first image and title and forwards
 * clicks to it. onCreate must run the presenter's initData before anything else, and stops early
 * if the presenter marks itself destroyed. Sound playback is set up at creation, the icon is
 * refreshed on every resume and the pool is released on every pause.
 */
package com.dormelin.weeye.view.activity.setting.setup;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;
import com.dormelin.weeye.R;
import com.dormelin.weeye.presenter.setting.setup.GuideRightPlaceContract;
import com.dormelin.weeye.presenter.setting.setup.GuideRightPlacePresenter;

import java.util.List;

public class GuideRightPlaceActivity extends BaseActivity implements GuideRightPlaceContract.View {

    @BindView(R.id.tv_des_title)
    TextView tv_des_title;
    @BindView(R.id.iv_install_guide)
    ImageView iv_install_guide;
    @BindView(R.id.iv_sound_img)
    ImageView iv_sound_img;
    private List<Integer> imgList;
    private String[] desTitleArray;
    private Bundle bundle;
    GuideRightPlacePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_right_place);
        CustomUiManager.initStatusBar(this, toolbarLayout);

        presenter = new GuideRightPlacePresenter(this);
        // Restored state takes priority over the intent extras, so a recreated activity resumes
        // from what onSaveInstanceState wrote through the presenter.
        presenter.initData(this, savedInstanceState == null ? getIntent().getExtras() : savedInstanceState);
        // Stops before touching views or resources when the presenter has already ended the screen
        // during its initData.
        if (presenter.isDestroyed) {
            return;
        }
        initData();
        initView();
        presenter.initSoundPlay();
    }

    @Override
    public void initData() {
        // Always the launching intent's extras, even after a restore. This is the bundle the next
        // button passes on.
        bundle = getIntent().getExtras();
        presenter.initGuideRes();
        imgList = presenter.getImgList();
        desTitleArray = presenter.getDesTitleArray();
    }

    @Override
    public void initView() {
        this.setTitle(getString(R.string.device_setting_installation_guide));
        // Shows entry 0 of each, so the presenter must supply at least one image and one title.
        iv_install_guide.setImageResource(imgList.get(0));
        tv_des_title.setText(desTitleArray[0]);
    }


    @OnClick({R.id.next, R.id.iv_sound_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sound_img:
                presenter.clickSoundIcon();
                break;
            case R.id.next:
                start2Activity(NetworkDiagnosticActivity.class, bundle);
                // Finishing removes this guide from the back stack once network diagnostics
                // starts.
                finish();
                break;
        }
    }

    @Override
    public void switchSoundIcon(boolean isChecked) {
        if (isChecked)
            iv_sound_img.setImageResource(R.drawable.sound_img_on);
        else
            iv_sound_img.setImageResource(R.drawable.sound_img_off);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.initSoundIcon();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.releasePool();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state before the superclass saves, so both end up in the same
        // bundle.
        presenter.onSaveInstance(outState);
        super.onSaveInstanceState(outState);
    }
}
