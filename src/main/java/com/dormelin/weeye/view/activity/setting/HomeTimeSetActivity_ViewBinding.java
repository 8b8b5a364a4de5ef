/*
 * Binds HomeTimeSetActivity's views and click handlers with ButterKnife. The constructor fills the
 * activity's two time TextView fields. It then attaches debounced click listeners that forward
 * taps on the start layout, end layout and submit icon to the matching activity methods. It keeps
 * each clicked view so that unbind can later remove the listeners, clear the activity's fields and
 * then let the base binding release its own state.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class HomeTimeSetActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HomeTimeSetActivity target;

  private View view7f0908ae;

  private View view7f0901fc;

  private View view7f0903fc;

  public HomeTimeSetActivity_ViewBinding(HomeTimeSetActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HomeTimeSetActivity_ViewBinding(final HomeTimeSetActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has the wrong type, and the quoted text
    // names the field in that error.
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.text_start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.text_end_time, "field 'mEndTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.start_layout, "method 'onStartClick'");
    // Kept only so unbind can detach this listener later.
    view7f0908ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.end_layout, "method 'onEndClick'");
    view7f0901fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_submit, "method 'onPostSleepTime'");
    view7f0903fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPostSleepTime();
      }
    });
  }

  @Override
  public void unbind() {
    HomeTimeSetActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStartTime = null;
    target.mEndTime = null;

    view7f0908ae.setOnClickListener(null);
    view7f0908ae = null;
    view7f0901fc.setOnClickListener(null);
    view7f0901fc = null;
    view7f0903fc.setOnClickListener(null);
    view7f0903fc = null;

    // Called last, after this class's own references are cleared, so the base binding releases its
    // bindings too.
    super.unbind();
  }
}
