/*
 * Fills a RecyclerView with the entries of the menu_list string array, pairing each index with an
 * icon from mDrawables. While hasNewMsg is set, the row at index 1 shows an unread marker. A click
 * stores the row's index in currentPosition, rebinds every row and then reports the index to the
 * IMenuListener given at construction.
 */
package com.dormelin.weeye.arenti;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;

public class ArentiMenuAdapter extends RecyclerView.Adapter<ArentiMenuAdapter.ViewHolder> {
    private Context context;
    private String[] menus;
    /**
     * Icons are read by adapter position. With three entries here, menu_list may hold at most
     * three strings, or binding a fourth row throws ArrayIndexOutOfBoundsException.
     */
    private int[] mDrawables = {R.drawable.ic_menu_home,
            R.drawable.ic_menu_message,
            R.drawable.ic_menu_me};
    private int[] mSelDrawables = {R.drawable.ic_menu_home,
            R.drawable.ic_menu_message,
            R.drawable.ic_menu_me};
    private IMenuListener listener;
    private int currentPosition;
    /**
     * Controls the unread marker on row 1. Changing it through the setter rebinds every row.
     */
    private boolean hasNewMsg = false;

    public boolean isHasNewMsg() {
        return hasNewMsg;
    }

    public void setHasNewMsg(boolean hasNewMsg) {
        this.hasNewMsg = hasNewMsg;
        notifyDataSetChanged();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Only stores the index. Unlike a click, it does not call notifyDataSetChanged, so no row is
     * rebound.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }


    public ArentiMenuAdapter(Context context, IMenuListener listener) {
        this.context = context;
        this.menus = context.getResources().getStringArray(R.array.menu_list);
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_menu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textView.setText(menus[position]);
        holder.imageView.setImageResource(mDrawables[position]);
        holder.textView.setTextColor(context.getResources().getColor(R.color.text_title));
        // Only the row at index 1 can show the marker. Hiding it in every other case matters
        // because a recycled holder keeps the visibility set for its previous row.
        if(hasNewMsg && position == 1) {
            holder.hotImage.setVisibility(View.VISIBLE);
        } else {
            holder.hotImage.setVisibility(View.GONE);
        }
        // The index is stored before the listener runs, so a listener calling getCurrentPosition
        // already sees the clicked row.
        holder.layout.setOnClickListener(view -> {
            currentPosition = position;
            notifyDataSetChanged();
            listener.onMainMenuItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return menus.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;
        View layout;
        View hotImage;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.menu_image);
            textView = view.findViewById(R.id.menu_text);
            layout = view.findViewById(R.id.menu_layout);
            hotImage = view.findViewById(R.id.msgIsReadFlag);
        }
    }

    public interface IMenuListener {
        void onMainMenuItemClick(int position);
    }
}
