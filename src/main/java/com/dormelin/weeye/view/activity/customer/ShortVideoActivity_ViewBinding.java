/*
 * Binds ShortVideoActivity's views and clicks in the ButterKnife manner. The constructor finds
 * each required view under a root view, stores it in the activity's field, and routes the five
 * click targets to the activity's onClick through DebouncingOnClickListener. unbind reverses this,
 * and it may run only once per binding.
 */
package com.dormelin.weeye.view.activity.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.VideoCameraView;
import com.dormelin.weeye.R;

public class ShortVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShortVideoActivity target;

  private View recordClickTarget;

  private View previewClickTarget;

  private View finishClickTarget;

  private View changeCameraClickTarget;

  private View closeClickTarget;

  /**
   * Uses the window's decor view as the root to search.
   */
  public ShortVideoActivity_ViewBinding(ShortVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShortVideoActivity_ViewBinding(final ShortVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has the wrong type, and the quoted
    // text names the field in that error.
    target.videoCameraView = Utils.findRequiredViewAsType(source, R.id.camera, "field 'videoCameraView'", VideoCameraView.class);
    view = Utils.findRequiredView(source, R.id.record, "field 'record' and method 'onClick'");
    target.record = Utils.castView(view, R.id.record, "field 'record'", ImageView.class);
    // Kept so that unbind can detach this listener.
    recordClickTarget = view;
    // A debouncing listener drops a click that arrives while an earlier one is still being
    // handled, then forwards to the shared onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.recordTimeText = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'recordTimeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_preview, "field 'previewLayout' and method 'onClick'");
    // Stored as a plain View, so no cast is needed.
    target.previewLayout = view;
    previewClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_finish, "field 'finishLayout' and method 'onClick'");
    target.finishLayout = view;
    finishClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_camera, "field 'cameraView' and method 'onClick'");
    target.cameraView = Utils.castView(view, R.id.change_camera, "field 'cameraView'", ImageView.class);
    changeCameraClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close button has no field and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShortVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoCameraView = null;
    target.record = null;
    target.seekBar = null;
    target.recordTimeText = null;
    target.previewLayout = null;
    target.finishLayout = null;
    target.cameraView = null;

    recordClickTarget.setOnClickListener(null);
    recordClickTarget = null;
    previewClickTarget.setOnClickListener(null);
    previewClickTarget = null;
    finishClickTarget.setOnClickListener(null);
    finishClickTarget = null;
    changeCameraClickTarget.setOnClickListener(null);
    changeCameraClickTarget = null;
    closeClickTarget.setOnClickListener(null);
    closeClickTarget = null;

    super.unbind();
  }
}
