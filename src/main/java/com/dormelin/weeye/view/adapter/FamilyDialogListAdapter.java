/*
 * Binds each family to a row with its name and a tick shown from the family's own check flag; a
 * tap hands the family itself, not its position, to the listener.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.fenrofen.sdk.bean.FenrofenFamily;

import java.util.ArrayList;
import java.util.List;

/**
 * The families in the home screen's family picker; the current one is ticked.
 */
public class FamilyDialogListAdapter extends RecyclerView.Adapter<FamilyDialogListAdapter.Holder> {
    private final Context context;
    /**
     * setItemList copies the given families in, so later changes to the caller's list don't alter
     * the rows.
     */
    private final List<FenrofenFamily> itemList = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(FenrofenFamily family);
    }

    public FamilyDialogListAdapter(Context context) {
        this.context = context;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemList(List<FenrofenFamily> families) {
        itemList.clear();
        // A null list leaves the picker empty; no change notice is sent, so the caller must notify
        // for new rows to show.
        if (families != null) itemList.addAll(families);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_family_dialog, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FenrofenFamily family = itemList.get(position);
        holder.tvFamilyName.setText(family.getFamilyName());
        // INVISIBLE keeps the tick's space on unticked rows; which family is ticked is decided by
        // isCheck, not by anything kept here.
        holder.ivCheck.setVisibility(family.isCheck() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // The listener is read at tap time; without one a tap does nothing.
            if (itemClickListener != null) itemClickListener.onItemClick(family);
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvFamilyName;
        final ImageView ivCheck;

        Holder(View view) {
            super(view);
            tvFamilyName = view.findViewById(R.id.tvFamilyName);
            ivCheck = view.findViewById(R.id.ivCheck);
        }
    }
}
