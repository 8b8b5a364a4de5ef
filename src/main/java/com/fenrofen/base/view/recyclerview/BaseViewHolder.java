package com.fenrofen.base.view.recyclerview;

import android.view.View;

/**
 * The holder of BaseQuickAdapter rows; the view cache is the one of the base adapter's holder.
 */
public class BaseViewHolder extends com.fenrofen.base.base.adapter.BaseViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    // ---- part E ----
    /** The row's view. */
    public View getConvertView() {
        return itemView;
    }
    // ---- end part E ----
}
