/*
 * Wires LocalRecordingActivity's recycler view from the source view by id, and unbind clears it
 * again, refusing a second unbind.
 */
package com.dormelin.weeye.view.activity.setting.voicebell;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class LocalRecordingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LocalRecordingActivity target;

  @UiThread
  public LocalRecordingActivity_ViewBinding(LocalRecordingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalRecordingActivity_ViewBinding(LocalRecordingActivity target, View source) {
    super(target, source);

    this.target = target;

    // The lookup throws if recycler_view is absent from the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LocalRecordingActivity target = this.target;
    // A null target means unbind already ran, so the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
