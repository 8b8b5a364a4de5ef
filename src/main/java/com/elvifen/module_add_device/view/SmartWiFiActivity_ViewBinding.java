/*
 * Connects the two annotated SmartWiFiActivity fields to their views and routes taps on the sound
 * icon to onSoundClick through a DebouncingOnClickListener, which drops rapid repeat taps. The
 * base class binds its own fields in the constructor, and unbind releases this class's references
 * before the base class releases its own.
 */
package com.elvifen.module_add_device.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class SmartWiFiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SmartWiFiActivity target;

  private View ivPlaySoundView;

  public SmartWiFiActivity_ViewBinding(SmartWiFiActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public SmartWiFiActivity_ViewBinding(final SmartWiFiActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description names both the field and the method, so the failure message points at them
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_play_sound, "field 'ivPlaySound' and method 'onSoundClick'");
    target.ivPlaySound = Utils.castView(view, R.id.iv_play_sound, "field 'ivPlaySound'", ImageView.class);
    ivPlaySoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSoundClick(clickedView);
      }
    });
    target.tvDeviceRegister = Utils.findRequiredViewAsType(source, R.id.tvDeviceRegister, "field 'tvDeviceRegister'", TextView.class);
  }

  @Override
  public void unbind() {
    SmartWiFiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of releasing the views twice.
    this.target = null;

    target.ivPlaySound = null;
    target.tvDeviceRegister = null;

    ivPlaySoundView.setOnClickListener(null);
    ivPlaySoundView = null;

    super.unbind();
  }
}
