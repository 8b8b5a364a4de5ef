package com.fenrofen.base.view.recyclerview;

import android.view.View;

/**
 * The holder of BaseQuickAdapter rows; the view cache is the one of the base adapter's holder.
 */
public class BaseViewHolder extends com.fenrofen.base.base.adapter.BaseViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    // ---- part H ----
    public BaseViewHolder setText(int viewId, CharSequence text) {
        ((android.widget.TextView) getView(viewId)).setText(text);
        return this;
    }
    // ---- end part H ----
}
