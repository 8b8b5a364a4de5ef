/*
 * Binds the DeviceOperationActivity's views from a root view and sends their clicks to the
 * activity, then undoes every binding in unbind. The constructor looks up each required view by
 * id, fills the target's typed fields and keeps each clickable view in a field of its own. It
 * attaches a debouncing listener to each clickable view, and each listener calls onNextClick.
 * unbind clears the target reference, the target's fields and every listener, then lets the base
 * class clear its own bindings.
 */
package com.elvifen.module_add_device.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class DeviceOperationActivity_ViewBinding extends BaseActivity_ViewBinding
{
  /**
   * Set to null by unbind, so a second unbind call finds it null and throws.
   */
  private DeviceOperationActivity target;
  private View view1ad9;
  private View view1598;
  private View view1505;

  public DeviceOperationActivity_ViewBinding(DeviceOperationActivity activity)
  {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout.
    this(activity, activity.getWindow().getDecorView());
  }

  public DeviceOperationActivity_ViewBinding(final DeviceOperationActivity target, View source)
  {
    super(target, source);
    this.target = target;
    target.sdv_sketch = Utils.findRequiredViewAsType(source, R.id.sdv_sketch, "field 'sdv_sketch'", ImageView.class);
    // Butter Knife's findRequiredView throws if the id is missing, and the description string
    // names the field and method in that error.
    View view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onNextClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    // Kept so unbind can detach this view's listener.
    this.view1ad9 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onNextClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sound_img, "field 'iv_sound_img' and method 'onNextClick'");
    target.iv_sound_img = Utils.castView(view, R.id.iv_sound_img, "field 'iv_sound_img'", ImageView.class);
    this.view1598 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onNextClick(clicked);
      }
    });
    // iv_back has no field on the target; the view is kept only so its listener can be removed in
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onNextClick'");
    this.view1505 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onNextClick(clicked);
      }
    });
  }

  @Override
  public void unbind()
  {
    DeviceOperationActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.sdv_sketch = null;
    target.tv_next = null;
    target.iv_sound_img = null;
    // Removing each listener drops the anonymous class's reference to target, so the views no
    // longer keep the activity reachable.
    this.view1ad9.setOnClickListener(null);
    this.view1ad9 = null;
    this.view1598.setOnClickListener(null);
    this.view1598 = null;
    this.view1505.setOnClickListener(null);
    this.view1505 = null;
    // The base class is unbound last, after this class's own fields are cleared.
    super.unbind();
  }
}
