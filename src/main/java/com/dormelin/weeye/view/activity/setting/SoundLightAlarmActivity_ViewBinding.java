/*
 * Binds the views of the sound-and-light alarm screen to fields of its activity and later clears
 * them. The one-argument constructor searches the window's decor view; the two-argument one lets
 * the base binding bind its own views first, then looks up each id under source and stores the
 * view on the target. unbind nulls those fields, then calls the base unbind, and works once per
 * binding.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

public class SoundLightAlarmActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SoundLightAlarmActivity target;

    public SoundLightAlarmActivity_ViewBinding(SoundLightAlarmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SoundLightAlarmActivity_ViewBinding(SoundLightAlarmActivity target, View source) {
        super(target, source);

        // Kept so unbind can reach the same activity; it is set to null there, which marks the
        // binding as cleared.
        this.target = target;

        // Each lookup throws, naming the field, when the id is absent or the view is of another
        // type, so a layout without one of these ids fails at binding time.
        target.switchSoundLight = Utils.findRequiredViewAsType(source, R.id.switch_sound_light, "field 'switchSoundLight'", SwitchButton.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.layoutAlarmType = Utils.findRequiredView(source, R.id.layout_alarm_type, "field 'layoutAlarmType'");
        target.layoutVolume = Utils.findRequiredView(source, R.id.layout_volume, "field 'layoutVolume'");
        target.layout_volume_des = Utils.findRequiredView(source, R.id.layout_volume_des, "field 'layout_volume_des'");
        target.seekBarVolume = Utils.findRequiredViewAsType(source, R.id.seek_bar_volume, "field 'seekBarVolume'", SeekBar.class);
        target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
    }

    @Override
    public void unbind() {
        SoundLightAlarmActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchSoundLight = null;
        target.recyclerView = null;
        target.layoutAlarmType = null;
        target.layoutVolume = null;
        target.layout_volume_des = null;
        target.seekBarVolume = null;
        target.tvVolume = null;

        // This class's fields are cleared before the base class clears its own.
        super.unbind();
    }
}
