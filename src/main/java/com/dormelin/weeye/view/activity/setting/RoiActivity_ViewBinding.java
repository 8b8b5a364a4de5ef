/*
 * Looks up the ROI activity's views in a layout tree and stores them in the activity's fields.
 * Clicks on the back, save, fill, erase and refresh views all go to the activity's one
 * onViewClicked handler. unbind undoes this: it clears the fields, detaches the five listeners and
 * then hands over to the base unbind. The target reference doubles as the bound flag, so a second
 * unbind call throws.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.PTZRoundView;
import com.fenrofen.base.view.RoiGridView;
import com.dormelin.weeye.R;

public class RoiActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a null value here means the bindings are already cleared.
   */
  private RoiActivity target;

  /**
   * The clickable views are kept separately so that unbind can still detach their listeners after
   * it has nulled the activity's fields.
   */
  private View viewLayoutBack;
  private View viewLayoutSave;
  private View viewLayoutFill;
  private View viewLayoutErase;
  private View viewBtnRefresh;

  public RoiActivity_ViewBinding(RoiActivity target) {
    // Searches the window's decor view, so the content view must be set before this constructor
    // runs or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RoiActivity_ViewBinding(final RoiActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the description text, when the id is
    // absent from the source tree. Binding therefore fails at once for a layout that lacks any of
    // these ids.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
        target.layoutBack = view;
    viewLayoutBack = view;
    // All five clickable views share one handler, so onViewClicked has to tell them apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_save, "field 'layoutSave' and method 'onViewClicked'");
        target.layoutSave = view;
    viewLayoutSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fill, "field 'layoutFill' and method 'onViewClicked'");
        target.layoutFill = view;
    viewLayoutFill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_erase, "field 'layoutErase' and method 'onViewClicked'");
        target.layoutErase = view;
    viewLayoutErase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFill = Utils.findRequiredViewAsType(source, R.id.iv_fill, "field 'ivFill'", ImageView.class);
    target.ivErase = Utils.findRequiredViewAsType(source, R.id.iv_erase, "field 'ivErase'", ImageView.class);
    target.roiGridView = Utils.findRequiredViewAsType(source, R.id.roi_grid_view, "field 'roiGridView'", RoiGridView.class);
    target.rv_cloud = Utils.findRequiredViewAsType(source, R.id.rv_cloud, "field 'rv_cloud'", PTZRoundView.class);
    target.rl_cloud_control = Utils.findRequiredViewAsType(source, R.id.rl_cloud_control, "field 'rl_cloud_control'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
        // The refresh view is found as a plain View first, so the same object serves both the
        // typed field and the listener; castView throws if it is not an ImageView.
        target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", ImageView.class);
    viewBtnRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSleep = Utils.findRequiredViewAsType(source, R.id.text_sleep, "field 'tvSleep'", TextView.class);
  }

  @Override
  public void unbind() {
    RoiActivity target = this.target;
    if (target == null) {
      // Reached on a repeated unbind, after the target was set to null below.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.layoutBack = null;
    target.layoutSave = null;
    target.layoutFill = null;
    target.layoutErase = null;
    target.ivFill = null;
    target.ivErase = null;
    target.roiGridView = null;
    target.rv_cloud = null;
    target.rl_cloud_control = null;
    target.btnRefresh = null;
    target.tvSleep = null;

    // The anonymous listeners capture the final target parameter, so detaching them drops their
    // hold on the activity.
    viewLayoutBack.setOnClickListener(null);
    viewLayoutBack = null;
    viewLayoutSave.setOnClickListener(null);
    viewLayoutSave = null;
    viewLayoutFill.setOnClickListener(null);
    viewLayoutFill = null;
    viewLayoutErase.setOnClickListener(null);
    viewLayoutErase = null;
    viewBtnRefresh.setOnClickListener(null);
    viewBtnRefresh = null;

    // The base bindings are released only after this class's own fields and listeners.
    super.unbind();
  }
}
