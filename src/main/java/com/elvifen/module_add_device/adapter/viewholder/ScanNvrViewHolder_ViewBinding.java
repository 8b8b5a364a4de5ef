/*
 * Fills four fields of a ScanNvrViewHolder from child views of the row when constructed and
 * releases them on unbind. The four are two labels, an add control and a drawee image.
 */
package com.elvifen.module_add_device.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.R;

public class ScanNvrViewHolder_ViewBinding implements Unbinder {
    private ScanNvrViewHolder target;

    public ScanNvrViewHolder_ViewBinding(ScanNvrViewHolder target, View source) {
        this.target = target;

        target.txtViewCameraName = Utils.findRequiredViewAsType(source, R.id.scan_camera_name, "field 'txtViewCameraName'", TextView.class);
        target.txtViewCameraType = Utils.findRequiredViewAsType(source, R.id.scan_camera_type, "field 'txtViewCameraType'", TextView.class);
        // The view with id add_cameraclick must be a TextView, because that is the class this
        // field is fetched as; any other class makes the lookup throw.
        target.imgViewAddCamera = Utils.findRequiredViewAsType(source, R.id.add_cameraclick, "field 'imgViewAddCamera'", TextView.class);
        target.device_img = Utils.findRequiredViewAsType(source, R.id.device_img, "field 'device_img'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        ScanNvrViewHolder target = this.target;
        // target also marks whether binding is live. Once unbind has nulled it, any later call
        // throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtViewCameraName = null;
        target.txtViewCameraType = null;
        target.imgViewAddCamera = null;
        target.device_img = null;
    }
}
