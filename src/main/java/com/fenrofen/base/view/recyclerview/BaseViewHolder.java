package com.fenrofen.base.view.recyclerview;

import android.view.View;

/**
 * The holder of BaseQuickAdapter rows; the view cache is the one of the base adapter's holder.
 * A holder subclass with @BindView fields gets them bound from the row view here.
 */
public class BaseViewHolder extends com.fenrofen.base.base.adapter.BaseViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        butterknife.ButterKnife.bind(this, itemView);
    }

    /** The row's view. */
    public View getConvertView() {
        return itemView;
    }
    public BaseViewHolder setText(int viewId, CharSequence text) {
        ((android.widget.TextView) getView(viewId)).setText(text);
        return this;
    }

    public BaseViewHolder setChecked(int viewId, boolean checked) {
        ((android.widget.Checkable) getView(viewId)).setChecked(checked);
        return this;
    }
    /** The row's view. */
    public final View convertView = itemView;
    /** The adapter the row belongs to (set when it makes the holder). */
    @SuppressWarnings("rawtypes")
    BaseQuickAdapter adapter;

    public BaseViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ((android.widget.ImageView) getView(viewId)).setImageResource(imageResId);
        return this;
    }

    /** Taps on the view go to the adapter's OnItemChildClickListener. */
    public BaseViewHolder setNestView(int viewId) {
        getView(viewId).setOnClickListener(v -> {
            if (adapter != null) adapter.onItemChildClick(v, getAdapterPosition() - adapter.getHeaderLayoutCount());
        });
        return this;
    }

    public BaseViewHolder clearNestView(int viewId) {
        getView(viewId).setOnClickListener(null);
        getView(viewId).setClickable(false);
        return this;
    }

    public BaseViewHolder setText(int viewId, int strId) {
        ((android.widget.TextView) getView(viewId)).setText(strId);
        return this;
    }
    public BaseViewHolder setTextColor(int viewId, int color) {
        ((android.widget.TextView) getView(viewId)).setTextColor(color);
        return this;
    }
}
