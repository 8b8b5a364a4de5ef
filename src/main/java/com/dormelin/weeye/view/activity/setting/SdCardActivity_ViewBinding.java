/*
 * Looks up the SD card screen's views in a layout tree and assigns each to its matching field on
 * the activity. Only the format button gets a click listener, which calls onFormatSdClick. unbind
 * nulls every bound field, detaches that listener and then calls the base unbind. The target
 * reference marks whether the bindings are live, so a second unbind throws.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.RoundProgressBar;
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

public class SdCardActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Becomes null once unbind runs; later unbind calls check this to detect a repeat.
   */
  private SdCardActivity target;

  /**
   * Kept so that unbind can remove the click listener from the format button.
   */
  private View viewBtnFormat;

  public SdCardActivity_ViewBinding(SdCardActivity target) {
    // Searches the whole window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SdCardActivity_ViewBinding(final SdCardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws IllegalStateException quoting its description when the id is missing, so
    // a layout without any of these ids fails when binding starts.
    target.layoutRecordMethod = Utils.findRequiredView(source, R.id.layout_record_method, "field 'layoutRecordMethod'");
    target.layoutRecordToggle = Utils.findRequiredView(source, R.id.layout_record_toggle, "field 'layoutRecordToggle'");
    target.layoutEventRecordOnly = Utils.findRequiredView(source, R.id.layout_event_record_only, "field 'layoutEventRecordOnly'");
    target.layoutDayRecord = Utils.findRequiredView(source, R.id.layout_day_record, "field 'layoutDayRecord'");
    target.layoutEventRecord = Utils.findRequiredView(source, R.id.layout_event_record, "field 'layoutEventRecord'");
    target.switchRecordToggle = Utils.findRequiredViewAsType(source, R.id.switch_record_toggle, "field 'switchRecordToggle'", SwitchButton.class);
    target.switchDayRecord = Utils.findRequiredViewAsType(source, R.id.switch_day_record, "field 'switchDayRecord'", SwitchButton.class);
    target.switchEventRecord = Utils.findRequiredViewAsType(source, R.id.switch_event_record, "field 'switchEventRecord'", SwitchButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutFormatSd = Utils.findRequiredViewAsType(source, R.id.layout_format_sd, "field 'layoutFormatSd'", LinearLayout.class);
    target.tv_capacity = Utils.findRequiredViewAsType(source, R.id.tv_capacity, "field 'tv_capacity'", TextView.class);
    // Bound as a plain View with no type check, because the activity only changes its visibility.
    target.layout_remaining_capacity = Utils.findRequiredView(source, R.id.layout_remaining_capacity, "field 'layout_remaining_capacity'");
    target.tv_remaining_capacity = Utils.findRequiredViewAsType(source, R.id.tv_remaining_capacity, "field 'tv_remaining_capacity'", TextView.class);
    target.tv_warning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tv_warning'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_format, "field 'btn_format' and method 'onFormatSdClick'");
        // castView throws if the format button view is not a TextView.
        target.btn_format = Utils.castView(view, R.id.btn_format, "field 'btn_format'", TextView.class);
    viewBtnFormat = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFormatSdClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.update_progress, "field 'progressBar'", RoundProgressBar.class);
  }

  @Override
  public void unbind() {
    SdCardActivity target = this.target;
    if (target == null) {
      // Thrown when unbind is called again after the target was cleared.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.layoutRecordMethod = null;
    target.layoutRecordToggle = null;
    target.layoutEventRecordOnly = null;
    target.layoutDayRecord = null;
    target.layoutEventRecord = null;
    target.switchRecordToggle = null;
    target.switchDayRecord = null;
    target.switchEventRecord = null;
    target.recyclerView = null;
    target.layoutFormatSd = null;
    target.tv_capacity = null;
    target.layout_remaining_capacity = null;
    target.tv_remaining_capacity = null;
    target.tv_warning = null;
    target.btn_format = null;
    target.progressBar = null;

    // The listener captures the final target parameter, so removing it releases the listener's
    // reference to the activity.
    viewBtnFormat.setOnClickListener(null);
    viewBtnFormat = null;

    super.unbind();
  }
}
