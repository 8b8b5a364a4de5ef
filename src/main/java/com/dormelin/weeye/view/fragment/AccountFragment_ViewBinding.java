/*
 * Binds an AccountFragment's views to its fields and click handlers, and later undoes that
 * binding. The constructor finds each required view in the source hierarchy by resource id and
 * stores it on the target, casting it when the field has a narrower type. For each clickable view
 * it keeps its own reference and attaches a debouncing listener that forwards to the target's
 * onViewClicked or onQRCodeClick. Call unbind at most once after construction: it clears the
 * target's fields and detaches every listener the constructor attached.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormelin.weeye.R;

public class AccountFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; unbind sets it to null, and a null value tells a later call that the
   * bindings are already cleared.
   */
  private AccountFragment target;

  /**
   * The view7f... fields hold each view that received a click listener, so unbind can detach it.
   * This matters for iv_qr_code, user_information_layout and more_layout, which the target never
   * stores.
   */
  private View view7f090884;

  private View view7f090921;

  private View view7f09014a;

  private View view7f090c5c;

  private View view7f0903c5;

  private View view7f090c60;

  private View view7f0906a0;

  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from source, so
    // every id bound here must exist in the inflated layout.
    target.layoutAppDebug = Utils.findRequiredView(source, R.id.layoutAppDebug, "field 'layoutAppDebug'");
    view = Utils.findRequiredView(source, R.id.simple_drawee_view_head, "field 'simpleDraweeViewHead' and method 'onViewClicked'");
    // castView checks the found view against SimpleDraweeView, so a layout with a different view
    // type at this id fails during binding rather than on first use.
    target.simpleDraweeViewHead = Utils.castView(view, R.id.simple_drawee_view_head, "field 'simpleDraweeViewHead'", SimpleDraweeView.class);
    view7f090884 = view;
    // The debouncing listener filters rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Most bound views share this one handler, so onViewClicked receives the clicked view and
        // has to branch on it.
        target.onViewClicked(p0);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.test_network, "field 'layoutTestNetwork' and method 'onViewClicked'");
    target.layoutTestNetwork = Utils.castView(view, R.id.test_network, "field 'layoutTestNetwork'", LinearLayout.class);
    view7f090921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_language, "field 'changeLanguageLayout' and method 'onViewClicked'");
    target.changeLanguageLayout = Utils.castView(view, R.id.change_language, "field 'changeLanguageLayout'", LinearLayout.class);
    view7f09014a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutUploadLog = Utils.findRequiredView(source, R.id.layoutUploadLog, "field 'layoutUploadLog'");
    view = Utils.findRequiredView(source, R.id.upload_jni_log, "field 'uploadJNILog' and method 'onViewClicked'");
    // Assigned without a cast because the field is a plain View.
    target.uploadJNILog = view;
    view7f090c5c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newUI = Utils.findRequiredViewAsType(source, R.id.new_ui, "field 'newUI'", ViewGroup.class);
    // Only a method is bound to this view, so the target gets no field and view7f0903c5 is its
    // only reference.
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "method 'onQRCodeClick'");
    view7f0903c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because onQRCodeClick takes no arguments.
        target.onQRCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_information_layout, "method 'onViewClicked'");
    view7f090c60 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_layout, "method 'onViewClicked'");
    view7f0906a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be nulled before the fields are cleared; a second call
    // then sees null and throws.
    AccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views in this hierarchy.
    target.layoutAppDebug = null;
    target.simpleDraweeViewHead = null;
    target.tvNickname = null;
    target.tvAccount = null;
    target.layoutTestNetwork = null;
    target.changeLanguageLayout = null;
    target.layoutUploadLog = null;
    target.uploadJNILog = null;
    target.newUI = null;

    // Each listener is removed so the views no longer hold anonymous classes that reference the
    // target.
    view7f090884.setOnClickListener(null);
    view7f090884 = null;
    view7f090921.setOnClickListener(null);
    view7f090921 = null;
    view7f09014a.setOnClickListener(null);
    view7f09014a = null;
    view7f090c5c.setOnClickListener(null);
    view7f090c5c = null;
    view7f0903c5.setOnClickListener(null);
    view7f0903c5 = null;
    view7f090c60.setOnClickListener(null);
    view7f090c60 = null;
    view7f0906a0.setOnClickListener(null);
    view7f0906a0 = null;
  }
}
