/*
 * Shows the screen that prepares a doorbell install before the QR code step, with a sound icon the
 * presenter controls. onCreate injects the presenter, reads the launch extras, gives the presenter
 * those extras or the restored state, and starts sound playback. Resume refreshes the icon and
 * pause releases the presenter's pool. The presenter reports the icon state back through
 * switchSoundIcon.
 */
package com.elvifen.module_add_device.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.contract.PrepInstallBellContract;
import com.elvifen.module_add_device.di.components.DaggerPrepInstallBellComponent;
import com.elvifen.module_add_device.di.modules.PrepInstallBellModule;
import com.elvifen.module_add_device.presenter.PrepInstallBellPresenter;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;

import javax.inject.Inject;

public class PrepInstallBellActivity extends BaseActivity implements PrepInstallBellContract.View {
    @Inject
    PrepInstallBellPresenter presenter;

    /**
     * Launch extras, filled by initData; stays null if the intent carried none.
     */
    private Bundle bundle;
    @BindView(R.id.iv_sound_img)
    ImageView iv_sound_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_per_install_bell);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        // Injection must come before the presenter calls below, which would otherwise hit a null
        // field.
        DaggerPrepInstallBellComponent.builder().prepInstallBellModule(new PrepInstallBellModule(this))
                .build()
                .inject(this);
        initData();
        // initData has to run first so bundle is set; after a restore, the saved state replaces
        // the original extras.
        presenter.initData(this, savedInstanceState == null ? bundle : savedInstanceState);
        initView();
        presenter.initSoundPlay();
    }

    @Override
    public void initData() {
        bundle = getIntent().getExtras();
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.add_install_doorbell));
    }

    @OnClick({R.id.next_step, R.id.iv_sound_img})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.next_step) {
            intoNextStep(QRCodeActivity.class, bundle, 36);
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_sound_img) {
            // A tap on the sound icon reaches the presenter only when the add-device voice setting
            // equals 1; with any other value the tap does nothing.
            if (CustomUiManager.getAddDeviceVoice(this) == 1) {
                presenter.clickSoundIcon();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either branch copies an OK result to this activity and finishes, sending the outcome up
        // the add-device chain; other result codes keep this screen open.
        switch (requestCode) {
            case 64:
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
                break;
            default:
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }

                break;
        }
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
    public void switchSoundIcon(boolean status) {
        if (status) {
            iv_sound_img.setImageResource(R.mipmap.sound_img_on);
        } else {
            iv_sound_img.setImageResource(R.mipmap.sound_img_off);
        }
    }

}
