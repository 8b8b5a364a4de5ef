/*
 * Produces one row of a fixed line layout for each entry in the list, without binding any data
 * from the entries. Only the list's size matters, so the column is as long as the list it is
 * given: a list of 5 rights gives 5 line pieces.
 */
package com.dormelin.weeye.view.activity.cloud.cloud2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.fenrofen.base.entity.app_bean.BaseItemInfo;

import java.util.List;

/** The dividing column between a plan's two rights columns: one line piece per row. */
public class LineAdapter extends RecyclerView.Adapter<LineAdapter.Holder> {
    private final Context context;
    private final List<BaseItemInfo> items;

    public LineAdapter(Context context, List<BaseItemInfo> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_hunting_line, parent, false));
    }

    /**
     * Nothing is bound, because the row's look comes entirely from item_hunting_line, so a
     * recycled row needs no reset.
     */
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }
}
