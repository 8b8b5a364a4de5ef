/*
 * Fills a DeviceTypeViewHolder's two view fields from a source view when constructed, and sets
 * them back to null on unbind.
 */
package com.elvifen.module_add_device.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.base.R;

public class DeviceTypeViewHolder_ViewBinding implements Unbinder {
    private DeviceTypeViewHolder target;

    public DeviceTypeViewHolder_ViewBinding(DeviceTypeViewHolder target, View source) {
        this.target = target;

        // A layout missing either id, or holding a view of another type there, makes this lookup
        // throw at bind time.
        target.nameText = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameText'", TextView.class);
        target.device_img = Utils.findRequiredViewAsType(source, R.id.device_img, "field 'device_img'", ImageView.class);
    }

    @Override
    public void unbind() {
        DeviceTypeViewHolder target = this.target;
        // A second unbind throws here, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameText = null;
        target.device_img = null;
    }
}
