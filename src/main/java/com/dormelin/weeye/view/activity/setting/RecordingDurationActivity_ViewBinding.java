/*
 * Finds the recycler view in a RecordingDurationActivity's view tree and assigns it to the
 * activity's field. unbind clears the field and may run only once; a second call throws
 * IllegalStateException.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class RecordingDurationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RecordingDurationActivity target;

  public RecordingDurationActivity_ViewBinding(RecordingDurationActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RecordingDurationActivity_ViewBinding(RecordingDurationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecordingDurationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
