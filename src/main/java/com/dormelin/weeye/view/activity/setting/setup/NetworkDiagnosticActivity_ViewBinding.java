/*
 * Attaches NetworkDiagnosticActivity's annotated fields and its onClickView handler (refresh, back,
 * next) to the views under a root view, and detaches them again in unbind.
 */
package com.dormelin.weeye.view.activity.setting.setup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.ChrysanthemumView;

/**
 * Keeps the activity until unbind; a null here marks the bindings as already cleared, so a second
 * unbind throws.
 */
public class NetworkDiagnosticActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NetworkDiagnosticActivity target;

  /**
   * The three clickable views are kept only so that unbind can detach their listeners again.
   */
  private View btnRefreshView;

  private View ivBackView;

  private View nextView;

  public NetworkDiagnosticActivity_ViewBinding(NetworkDiagnosticActivity target) {
    // Binds against the window's decor view, so the lookups below search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public NetworkDiagnosticActivity_ViewBinding(final NetworkDiagnosticActivity target, View source) {
    // The base binding attaches the base class's own fields first.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with an exception that names the field when the id is missing from
    // the layout, so a renamed or removed view shows up when the screen opens, not as a later
    // null.
    target.ll_preview = Utils.findRequiredView(source, R.id.ll_preview, "field 'll_preview'");
    // The typed variant also casts the view, and fails in the same way when the view has another
    // class.
    target.tvBitrate = Utils.findRequiredViewAsType(source, R.id.tv_bitrate, "field 'tvBitrate'", TextView.class);
    target.tvWifiStrength = Utils.findRequiredViewAsType(source, R.id.tv_desc_wifi_strength, "field 'tvWifiStrength'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_desc_content, "field 'tvContent'", TextView.class);
    target.ivWifiStrength = Utils.findRequiredViewAsType(source, R.id.iv_wifi_strength, "field 'ivWifiStrength'", ImageView.class);
    target.ll_video_view = Utils.findRequiredViewAsType(source, R.id.ll_video_view, "field 'll_video_view'", LinearLayout.class);
    target.loading_view = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loading_view'", ChrysanthemumView.class);
    target.img_black = Utils.findRequiredViewAsType(source, R.id.img_black, "field 'img_black'", ImageView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_loading_progress, "field 'tvProgress'", TextView.class);
    target.tvReconnectionDes = Utils.findRequiredViewAsType(source, R.id.tv_reconnection_des, "field 'tvReconnectionDes'", TextView.class);
    target.tvSleep = Utils.findRequiredViewAsType(source, R.id.text_sleep, "field 'tvSleep'", TextView.class);
    // One lookup serves both the tvNext field and the click handler, and its description names
    // both.
    view = Utils.findRequiredView(source, R.id.next, "field 'tvNext' and method 'onClickView'");
    target.tvNext = Utils.castView(view, R.id.next, "field 'tvNext'", TextView.class);
    nextView = view;
    // The debouncing listener drops a click that comes before the previous one is done, so a quick
    // double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three handlers call the same onClickView and pass the clicked view, which is the
        // only thing that tells next, refresh and back apart there.
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'onClickView'");
    target.btn_refresh = Utils.castView(view, R.id.btn_refresh, "field 'btn_refresh'", ImageView.class);
    btnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The back arrow gets a listener but no field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NetworkDiagnosticActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so that if anything below fails, a later unbind throws instead of
    // running again.
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object lives on.
    target.ll_preview = null;
    target.tvBitrate = null;
    target.tvWifiStrength = null;
    target.tvContent = null;
    target.ivWifiStrength = null;
    target.ll_video_view = null;
    target.loading_view = null;
    target.img_black = null;
    target.tvProgress = null;
    target.tvReconnectionDes = null;
    target.tvSleep = null;
    target.tvNext = null;
    target.btn_refresh = null;

    // Removing the listeners breaks the views' references to the anonymous listeners, which hold
    // the activity.
    nextView.setOnClickListener(null);
    nextView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // The base class's bindings are released last.
    super.unbind();
  }
}
