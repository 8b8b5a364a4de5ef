/*
 * Binds DoneInstallBellActivity's sound icon and next-step button from a root view and routes both
 * clicks to onViewClicked, which dispatches on the view id. The sound icon also fills the target's
 * iv_sound_img field; the next-step button has no field. Both views are kept here so unbind can
 * remove their listeners, clear the target's field and then call the base class.
 */
package com.elvifen.module_add_device.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class DoneInstallBellActivity_ViewBinding extends BaseActivity_ViewBinding
{
  /**
   * Becomes null after unbind, so a second unbind throws.
   */
  private DoneInstallBellActivity target;
  private View view1598;
  private View view1790;

  public DoneInstallBellActivity_ViewBinding(DoneInstallBellActivity activity)
  {
    // The window's decor view serves as the root for every id lookup.
    this(activity, activity.getWindow().getDecorView());
  }

  public DoneInstallBellActivity_ViewBinding(final DoneInstallBellActivity target, View source)
  {
    super(target, source);
    this.target = target;
    // Throws if iv_sound_img is absent, naming the field and method in the error.
    View view = Utils.findRequiredView(source, R.id.iv_sound_img, "field 'iv_sound_img' and method 'onViewClicked'");
    target.iv_sound_img = Utils.castView(view, R.id.iv_sound_img, "field 'iv_sound_img'", ImageView.class);
    this.view1598 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    // next_step is stored only so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.next_step, "method 'onViewClicked'");
    this.view1790 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind()
  {
    DoneInstallBellActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail fast.
    this.target = null;
    target.iv_sound_img = null;
    // Removing the listeners drops their references to the activity.
    this.view1598.setOnClickListener(null);
    this.view1598 = null;
    this.view1790.setOnClickListener(null);
    this.view1790 = null;
    super.unbind();
  }
}
