/*
 * Final doorbell installation step: shows a sound toggle, lets the user go on to the reset screen,
 * and passes a successful result back to its caller. onCreate injects the presenter through
 * Dagger, stores the intent extras, and gives the presenter either those extras or the saved
 * state. It then sets the title and asks the presenter to prepare sound playback. The presenter
 * drives the sound icon through switchSoundIcon; onResume asks it to refresh the icon and onPause
 * asks it to release its pool.
 */
package com.elvifen.module_add_device.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.contract.DoneInstallBellContract;
import com.elvifen.module_add_device.di.components.DaggerDoneInstallBellComponent;
import com.elvifen.module_add_device.di.modules.DoneInstallBellModule;
import com.elvifen.module_add_device.presenter.DoneInstallBellPresenter;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;

import javax.inject.Inject;

public class DoneInstallBellActivity extends BaseActivity
  implements DoneInstallBellContract.View
{
  /**
   * Intent extras, passed unchanged to ResetDeviceActivity.
   */
  private Bundle bundle;

  @BindView(5528)
  ImageView iv_sound_img;

  @Inject
  DoneInstallBellPresenter presenter;

  public void initData()
  {
    this.bundle = getIntent().getExtras();
  }

  public void initView()
  {
    setTitle(getString(R.string.add_install_doorbell));
  }

  @OnClick({6032, 5528})
  public void onViewClicked(View view)
  {
    int id = view.getId();
    if (id == R.id.next_step)
    {
      // Request code 60 is handled in onActivityResult.
      start2ActivityForResult(ResetDeviceActivity.class, this.bundle, 60);
    }
    else if (id == R.id.iv_sound_img)
    {
      this.presenter.clickSoundIcon();
    }
  }

  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Both branches behave the same: an OK result with any request code is forwarded to the caller
    // and this screen finishes, while other results leave it open.
    if (requestCode != 60)
    {
      if (resultCode == RESULT_OK)
      {
        setResult(RESULT_OK, data);
        finish();
      }
    }
    else if (resultCode == RESULT_OK)
    {
      setResult(RESULT_OK, data);
      finish();
    }
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_done_install_bell);
    CustomUiManager.initStatusBar(this, this.toolbarLayout);
    // Injection must come before any presenter call, because the presenter field is null until
    // inject runs.
    DaggerDoneInstallBellComponent.builder().doneInstallBellModule(new DoneInstallBellModule(this)).build().inject(this);
    initData();
    // Saved state takes priority over extras for the presenter, but this.bundle always comes from
    // the intent.
    this.presenter.initData(this, savedInstanceState == null ? this.bundle : savedInstanceState);
    initView();
    this.presenter.initSoundPlay();
  }

  protected void onPause()
  {
    super.onPause();
    // Each pause releases the presenter's pool; onResume only asks the presenter to refresh the
    // icon.
    this.presenter.releasePool();
  }

  protected void onResume()
  {
    super.onResume();
    this.presenter.initSoundIcon();
  }

  /**
   * View callback from the contract that shows the on or off sound image.
   */
  public void switchSoundIcon(boolean isOpen)
  {
    if (isOpen)
    {
      this.iv_sound_img.setImageResource(R.mipmap.sound_img_on);
      return;
    }
    this.iv_sound_img.setImageResource(R.mipmap.sound_img_off);
  }
}
