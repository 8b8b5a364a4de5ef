/*
 * Generic RecyclerView adapter base: every row is inflated from the single layout id given to the
 * constructor, and each bind hands the subclass the item at that position in mListData. An
 * optional OnItemClickListener is attached while a row is bound and receives the row's position at
 * tap time. getListData gives callers a serialized copy rather than the backing list, and
 * getScreenWidth is a display helper for subclasses.
 */
package com.fenrofen.base.base.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected int layoutId;
    private long mCreateTime;
    /**
     * Stays null when the constructor receives null; getItemCount then reports 0, so no bind reads
     * it.
     */
    protected List<T> mListData;
    private OnItemClickListener onItemClickListener;


    /**
     * Set from the parent in onCreateViewHolder, so it is null until the first holder is created.
     */
    protected Context mContext;

    public BaseAdapter(List<T> listData, int layoutId) {
        if (listData != null) {
            this.mListData = listData;
        }
        this.layoutId = layoutId;
        mCreateTime = System.currentTimeMillis();
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // attachToRoot is false because RecyclerView adds the row itself; viewType is ignored, so
        // all rows share one layout.
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new BaseViewHolder(view);

    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        onBindViewHolder(holder, mListData.get(position), position);
    }


    /**
     * RecyclerView binds through this payload overload, so this is where the click listener gets
     * attached; payloads are ignored and the whole row is rebound every time.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position, List<Object> payloads) {

        onBindViewHolder(holder, mListData.get(position), position);

        // The listener must be set before rows are bound; rows bound while it is null get no click
        // handler until they are rebound.
        if (onItemClickListener == null) return;
        // The click reports the holder's current adapter position, looked up when the row is tapped.
        holder.itemView.setOnClickListener(view -> {
            int current = holder.getAdapterPosition();
            if (current != RecyclerView.NO_POSITION) onItemClickListener.onClick(current);
        });
    }


    public abstract void onBindViewHolder(BaseViewHolder holder, T t, int position);

    @Override
    public int getItemCount() {
        return mListData != null ? mListData.size() : 0;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }


    /**
     * A failed copy is printed and leaves list null, which becomes an empty list, so callers never
     * get null; changes to the result don't reach the adapter.
     */
    public List<T> getListData() {
        List<T> list = null;
        try {
            list = deepCopy(mListData);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        if (list == null) {
            list = new ArrayList<>();
        }

        return list;
    }

    // Copies the list through Java serialization; the elements must implement Serializable.
    private List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        // Null or empty input returns a fresh empty list before any serialization happens.
        if (src == null || src.isEmpty()) {
            return new ArrayList<>();
        }

        // Only the first element is checked; Serializable may come from the class itself, a
        // superclass or a parent interface.
        if (!(src.get(0) instanceof Serializable))
            throw new IllegalArgumentException("必须实现Serializable接口");

        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);
        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        // Deserialization builds new element objects, so the copy shares no elements with
        // mListData.
        List<T> dest = (List<T>) in.readObject();
        return dest;
    }

    /**
     * Width in pixels of the default display, queried on each call rather than cached.
     */
    public int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics outMetrics = new DisplayMetrics();

        windowManager.getDefaultDisplay()

                .getMetrics(outMetrics);

        return outMetrics.widthPixels;

    }


}
