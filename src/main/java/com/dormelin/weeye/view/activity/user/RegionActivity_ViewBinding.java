/*
 * Binds RegionActivity's recycler, index bar and search field from a root view by id, and clears
 * them again on unbind; the one-argument constructor uses the window's decor view as that root.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SelectRegionView;
import com.dormelin.weeye.R;

public class RegionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegionActivity target;

  @UiThread
  public RegionActivity_ViewBinding(RegionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegionActivity_ViewBinding(RegionActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all three views.
    target.recyclerRegion = Utils.findRequiredViewAsType(source, R.id.recycler_region, "field 'recyclerRegion'", RecyclerView.class);
    target.selectRegionView = Utils.findRequiredViewAsType(source, R.id.select_region_view, "field 'selectRegionView'", SelectRegionView.class);
    target.etRegionSearch = Utils.findRequiredViewAsType(source, R.id.et_region_search, "field 'etRegionSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    RegionActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerRegion = null;
    target.selectRegionView = null;
    target.etRegionSearch = null;

    super.unbind();
  }
}
