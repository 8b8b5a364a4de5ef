/*
 * Fills the three view fields of a SeriesTypeViewHolder from a source view on construction and
 * nulls them on unbind, holding the target until then.
 */
package com.elvifen.module_add_device.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.base.R;

public class SeriesTypeViewHolder_ViewBinding implements Unbinder {
    private SeriesTypeViewHolder target;

    public SeriesTypeViewHolder_ViewBinding(SeriesTypeViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or the view is of another class, so binding fails
        // at once rather than leaving a field null.
        target.tv_series_name = Utils.findRequiredViewAsType(source, R.id.tv_series_name, "field 'tv_series_name'", TextView.class);
        target.tv_series_number = Utils.findRequiredViewAsType(source, R.id.tv_series_number, "field 'tv_series_number'", TextView.class);
        target.iv_device = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'iv_device'", ImageView.class);
    }

    @Override
    public void unbind() {
        SeriesTypeViewHolder target = this.target;
        // A null target means unbind already ran, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_series_name = null;
        target.tv_series_number = null;
        target.iv_device = null;
    }
}
