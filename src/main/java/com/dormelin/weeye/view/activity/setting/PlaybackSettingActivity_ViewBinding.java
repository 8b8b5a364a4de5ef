/*
 * Binds the event-recording switch and the time list of PlaybackSettingActivity from the inflated
 * layout and clears both on unbind. There are no click listeners here, since the activity attaches
 * its own. unbind may run only once; a second call throws IllegalStateException.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

public class PlaybackSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PlaybackSettingActivity target;

  @UiThread
  public PlaybackSettingActivity_ViewBinding(PlaybackSettingActivity target) {
    // Searches from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaybackSettingActivity_ViewBinding(PlaybackSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.switch_event_record = Utils.findRequiredViewAsType(source, R.id.switch_eventRecord, "field 'switch_event_record'", SwitchButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlaybackSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switch_event_record = null;
    target.recyclerView = null;

    super.unbind();
  }
}
