/*
 * Paged doorbell installation guide: a ViewPager of images, each page with its own title and
 * description, plus a page indicator, previous and next buttons and a sound toggle. The presenter
 * supplies the image list and text arrays. currentItem follows the pager position and is updated
 * by both swipes (onPageSelected) and the buttons. Going forward from the last page starts
 * DoneInstallBellActivity, and any OK result from that or another started screen is passed to the
 * caller and ends this screen. onCreate injects the presenter, initializes it with the extras or
 * saved state, then pulls the guide data, builds the pager and prepares sound.
 */
package com.elvifen.module_add_device.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.adapter.ImageGuideAdapter;
import com.elvifen.module_add_device.contract.GuideInstallBellContract;
import com.elvifen.module_add_device.di.components.DaggerGuideInstallBellComponent;
import com.elvifen.module_add_device.di.modules.GuideInstallBellModule;
import com.elvifen.module_add_device.presenter.GuideInstallBellPresenter;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;

import java.util.List;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

public class GuideInstallBellActivity extends BaseActivity
  implements GuideInstallBellContract.View
{
  /**
   * Intent extras, passed unchanged to DoneInstallBellActivity.
   */
  private Bundle bundle;

  @BindView(5331)
  CircleIndicator indicator;

  @BindView(5528)
  ImageView iv_sound_img;
  /**
   * Its size sets the page count and the last-page index. The title and content arrays are indexed
   * by page position, so they need at least this many entries.
   */
  private List<String> imgList;

  @Inject
  GuideInstallBellPresenter presenter;
  private SharedPreferences sp;

  @BindView(6429)
  LinearLayout step_view;

  @BindView(6764)
  TextView tv_des_content;

  @BindView(6765)
  TextView tv_des_title;

  @BindView(6031)
  TextView next;

  @BindView(7138)
  ViewPager vp_install_guide;
  /**
   * Index of the shown page, kept equal to the pager's position.
   */
  private int currentItem = 0;
  private String[] desTitleArray = null;
  private String[] desContentArray = null;
  /**
   * Compared with 3 in onPageSelected, where it hides the description on the first page.
   */
  private int chimeTypeID = 1;

  protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Both cases act the same: an OK result, whether from request 65 or any other, is forwarded to
    // the caller and this screen finishes.
    switch (requestCode) {
      case 65: {
        if (resultCode == RESULT_OK) {
          this.setResult(RESULT_OK, data);
          this.finish();
          break;
        }
        break;
      }
      default: {
        if (resultCode == RESULT_OK) {
          this.setResult(RESULT_OK, data);
          this.finish();
        }
        break;
      }
    }
  }

  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_installing_bell);
    CustomUiManager.initStatusBar(this, this.toolbarLayout);
    DaggerGuideInstallBellComponent.builder().guideInstallBellModule(new GuideInstallBellModule(this)).build().inject(this);
    // The presenter is initialized here, before initData asks it for guide resources.
    this.presenter.initData(this, (savedInstanceState == null) ? this.getIntent().getExtras() : savedInstanceState);
    this.initData();
    this.initView();
    this.presenter.initSoundPlay();
  }

  protected void onPause() {
    super.onPause();
    this.presenter.releasePool();
  }

  protected void onResume() {
    super.onResume();
    this.presenter.initSoundIcon();
  }

  public void initData() {
    this.bundle = this.getIntent().getExtras();
    // Called before the getters; the list and arrays are kept for initView and the page listener.
    this.presenter.initGuideRes();
    this.imgList = this.presenter.getImgList();
    this.desTitleArray = this.presenter.getDesTitleArray();
    this.desContentArray = this.presenter.getDesContentArray();
  }

  public void initView() {
    this.setTitle(this.getString(R.string.add_install_doorbell));
    this.vp_install_guide.setAdapter(new ImageGuideAdapter(this, this.imgList));
    // The indicator is attached only when there is more than one page, so a single-image guide
    // shows no dots.
    if (this.imgList.size() > 1) {
      this.indicator.setViewPager(this.vp_install_guide);
    }
    // The first page's text is set here because ViewPager does not call onPageSelected for the
    // initial page 0.
    this.tv_des_title.setText(this.desTitleArray[0]);
    this.tv_des_content.setText(this.desContentArray[0]);
    this.vp_install_guide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      public void onPageScrollStateChanged(final int state) {
      }

      public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
      }

      public void onPageSelected(final int position) {
        GuideInstallBellActivity.this.currentItem = position;
        GuideInstallBellActivity.this.tv_des_title.setText(GuideInstallBellActivity.this.desTitleArray[position]);
        GuideInstallBellActivity.this.tv_des_content.setText(GuideInstallBellActivity.this.desContentArray[position]);
        // The first page shows the single next button and hides step_view; every later page does
        // the reverse and always shows the description.
        if (position == 0) {
          GuideInstallBellActivity.this.next.setVisibility(View.VISIBLE);
          GuideInstallBellActivity.this.step_view.setVisibility(View.GONE);
          if (GuideInstallBellActivity.this.chimeTypeID == 3) {
            GuideInstallBellActivity.this.tv_des_content.setVisibility(View.GONE);
          }
        }
        else {
          GuideInstallBellActivity.this.next.setVisibility(View.GONE);
          GuideInstallBellActivity.this.step_view.setVisibility(View.VISIBLE);
          GuideInstallBellActivity.this.tv_des_content.setVisibility(View.VISIBLE);
        }
        // The presenter switches the sound to match the selected page.
        GuideInstallBellActivity.this.presenter.switchSoundPlay(position);
      }
    });
  }

  @OnClick({6031, 6114, 6032, 5528})
  public void onViewClicked(final View view) {
    int id = view.getId();
    if (id == R.id.previous_step) {
      // Previous on the first page leaves the guide.
      if (this.currentItem == 0) {
        this.finish();
        return;
      }
      // The pre-decrement updates currentItem before paging; onPageSelected then sets it to the
      // same value.
      this.vp_install_guide.setCurrentItem(--this.currentItem);
    }
    else if (id == R.id.next || id == R.id.next_step) {
      // next and next_step share this path. Example: with 3 images and currentItem 2, 2 equals 3 -
      // 1, so DoneInstallBellActivity starts with request code 65; at 0 or 1 the pager advances
      // one page.
      if (this.currentItem != this.imgList.size() - 1) {
        this.vp_install_guide.setCurrentItem(++this.currentItem);
        return;
      }
      this.start2ActivityForResult(DoneInstallBellActivity.class, this.bundle, 65);
    }
    else if (id == R.id.iv_sound_img) {
      this.presenter.clickSoundIcon();
    }
  }

  /**
   * View callback from the contract that shows the on or off sound image.
   */
  public void switchSoundIcon(final boolean isOpen) {
    if (isOpen) {
      this.iv_sound_img.setImageResource(R.mipmap.sound_img_on);
      return;
    }
    this.iv_sound_img.setImageResource(R.mipmap.sound_img_off);
  }
}
