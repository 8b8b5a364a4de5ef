/*
 * Wires the online-help screen's views to its fields and routes both clickable labels to
 * onViewClicked, then undoes all of it in unbind. The one-argument constructor uses the window's
 * decor view as the root for the lookups. Each required lookup fails with an exception if the
 * layout lacks that id.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class OnlineHelpSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OnlineHelpSelectActivity target;

  /**
   * Kept so unbind can remove the picture label's click listener.
   */
  private View view7f090bd5;

  /**
   * Kept so unbind can remove the done label's click listener.
   */
  private View view7f090aa7;

  public OnlineHelpSelectActivity_ViewBinding(OnlineHelpSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlineHelpSelectActivity_ViewBinding(final OnlineHelpSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.edtSn = Utils.findRequiredViewAsType(source, R.id.edt_sn, "field 'edtSn'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sn_picture, "field 'tvSnPicture' and method 'onViewClicked'");
    target.tvSnPicture = Utils.castView(view, R.id.tv_sn_picture, "field 'tvSnPicture'", TextView.class);
    view7f090bd5 = view;
    // The debouncing listener drops a click that comes too soon after the previous one, which
    // guards against double submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onViewClicked'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    view7f090aa7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OnlineHelpSelectActivity target = this.target;
    // A second call to unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.edtSn = null;
    target.tvSnPicture = null;
    target.tvDone = null;

    view7f090bd5.setOnClickListener(null);
    view7f090bd5 = null;
    view7f090aa7.setOnClickListener(null);
    view7f090aa7 = null;

    // The base class releases its own bindings last, after this class has cleared its fields.
    super.unbind();
  }
}
