/*
 * Finds the tab indicator and view pager in a MainDeviceShareFragment's root view and writes them
 * to its bound fields. Both ids must be present with matching types, or construction fails. unbind
 * nulls both fields and the stored target, so calling it a second time throws
 * IllegalStateException.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelin.weeye.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainDeviceShareFragment_ViewBinding implements Unbinder {
  private MainDeviceShareFragment target;

  public MainDeviceShareFragment_ViewBinding(MainDeviceShareFragment target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MainDeviceShareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
