/*
 * ViewHolder that caches child views by id, so repeated getView calls skip findViewById.
 */
package com.fenrofen.base.base.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> viewArray;

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.viewArray = new SparseArray<>();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int id) {
        View view = viewArray.get(id);
        // An id with no matching view caches null, which looks missing again, so the search
        // repeats on every call; the cast to T is unchecked.
        if (view == null) {
            view = itemView.findViewById(id);
            viewArray.put(id, view);
        }
        return (T) view;
    }
}
