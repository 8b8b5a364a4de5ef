// Stand-in for the FlowLayout tag library (com.zhy.view.flowlayout, hongyangAndroid, not served by
// the registry): children laid out left to right, wrapping into rows; tags come from a TagAdapter.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> data;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
