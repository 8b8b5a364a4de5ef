/*
 * Binds the list and description views of a DayNightActivity from its window, throwing if either
 * id is missing or has the wrong type. unbind clears both fields once and then lets the base
 * binding clean up; a second call throws.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class DayNightActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DayNightActivity target;

  @UiThread
  public DayNightActivity_ViewBinding(DayNightActivity target) {
    // The decor view serves as the root, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DayNightActivity_ViewBinding(DayNightActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
  }

  @Override
  public void unbind() {
    DayNightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_des = null;

    super.unbind();
  }
}
