/*
 * Binds DistributionActivity's sketch view and three option text views from a root view and wires
 * their clicks, then undoes all of it in unbind. Each option view gets a debouncing listener that
 * calls onViewClicked with the clicked view, and that method dispatches on the view's id. The back
 * image has no field and its listener calls onBackClick instead. The constructor keeps every
 * clickable view in a field of its own so unbind can remove exactly those listeners before
 * clearing the target's fields and calling the base class.
 */
package com.elvifen.module_add_device.view;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class DistributionActivity_ViewBinding extends BaseActivity_ViewBinding
{
  /**
   * Becomes null after unbind, so a repeated unbind throws IllegalStateException.
   */
  private DistributionActivity target;
  private View view1a16;
  private View view1a14;
  private View view1a15;
  private View view1505;

  public DistributionActivity_ViewBinding(DistributionActivity activity)
  {
    // The decor view is the search root, so ids resolve across the whole window.
    this(activity, activity.getWindow().getDecorView());
  }

  public DistributionActivity_ViewBinding(final DistributionActivity target, View source)
  {
    super(target, source);
    this.target = target;
    // The sketch view is looked up and cast in one step; findRequiredViewAsType throws if the id
    // is missing or the type does not match.
    target.sdv_sketch = Utils.findRequiredViewAsType(source, R.id.sdv_sketch, "field 'sdv_sketch'", SimpleDraweeView.class);
    // The description names both the field and the click method, so a missing view reports what
    // depended on it.
    View view = Utils.findRequiredView(source, R.id.tv_add_smart, "field 'tv_add_smart' and method 'onViewClicked'");
    target.tv_add_smart = Utils.castView(view, R.id.tv_add_smart, "field 'tv_add_smart'", TextView.class);
    this.view1a16 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap cannot start two activities.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_ap, "field 'tv_add_ap' and method 'onViewClicked'");
    target.tv_add_ap = Utils.castView(view, R.id.tv_add_ap, "field 'tv_add_ap'", TextView.class);
    this.view1a14 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_qr, "field 'tv_add_qr' and method 'onViewClicked'");
    target.tv_add_qr = Utils.castView(view, R.id.tv_add_qr, "field 'tv_add_qr'", TextView.class);
    this.view1a15 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    // iv_back is only wired for clicks and is not copied into a field on the target.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    this.view1505 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind()
  {
    DistributionActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails fast.
    this.target = null;
    target.sdv_sketch = null;
    target.tv_add_smart = null;
    target.tv_add_ap = null;
    target.tv_add_qr = null;
    // Each stored view has its listener removed so the anonymous listeners no longer reference the
    // activity.
    this.view1a16.setOnClickListener(null);
    this.view1a16 = null;
    this.view1a14.setOnClickListener(null);
    this.view1a14 = null;
    this.view1a15.setOnClickListener(null);
    this.view1a15 = null;
    this.view1505.setOnClickListener(null);
    this.view1505 = null;
    // The base binding is cleared after this class's own bindings.
    super.unbind();
  }
}
