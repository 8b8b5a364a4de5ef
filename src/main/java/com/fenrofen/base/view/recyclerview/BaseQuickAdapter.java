/*
 * Maps a data list onto RecyclerView rows of three view types: data rows (type 0), one empty-view
 * slot while the list is empty and an empty view is set, and one footer after everything else.
 * Data rows are inflated from the layout id, wrapped in a holder made by reflection and bound by
 * the subclass's convert. They are wired so that taps, long taps and child taps reach the
 * listeners with the current adapter position. Binding the last data row can ask a
 * RequestLoadMoreListener for the next page, guarded by a status the caller moves on with
 * loadMoreComplete, loadMoreEnd, loadMoreFail or resetLoadMore.
 */
package com.fenrofen.base.view.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over one row layout: subclasses fill a row in convert. The holder type K is made
 * from the row view by reflection (an inner holder class gets the adapter as its outer instance).
 * While the list is empty an empty view, if set, is shown instead.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * View-type codes kept apart from 0, the type of every data row.
     */
    private static final int EMPTY_VIEW = 0x555;

    /**
     * Filled from the parent the first time a holder is made; null before that.
     */
    protected Context mContext;
    /**
     * Never null, because setNewData turns null into a fresh list. A list handed in is kept
     * itself, so addData appends to the caller's own list.
     */
    protected List<T> mData = new ArrayList<>();
    private final int mLayoutResId;
    private View mEmptyView;
    private OnItemClickListener<T> mOnItemClickListener;

    public interface OnItemClickListener<T> {
        void onItemClick(BaseQuickAdapter<T, ? extends BaseViewHolder> adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId) {
        this.mLayoutResId = layoutResId;
    }

    /** With the rows to show first; null for none. */
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this(layoutResId);
        // Null leaves the empty list made by the field.
        if (data != null) mData = data;
    }
    private static final int FOOTER_VIEW = 0x556;
    protected final String TAG = getClass().getSimpleName();
    private View mFooterView;

    /** A view shown below the rows. */
    public void addFooterView(View footer) {
        // A full refresh, since setting or replacing the footer can change the item count by one.
        mFooterView = footer;
        notifyDataSetChanged();
    }

    /** Drops every row (the empty view, if set, shows). */
    public void emptyList() {
        setNewData(null);
    }

    /** Rows above the data: none. */
    public int getHeaderLayoutCount() {
        // Read by BaseViewHolder.setNestView to turn an adapter position into a data position;
        // with 0 the two are equal.
        return 0;
    }


    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        // Out-of-range positions, such as the footer's or NO_POSITION, give null instead of
        // throwing.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        this.mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.mOnItemClickListener = listener;
    }

    private boolean showEmpty() {
        return mEmptyView != null && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        // For example, no rows with an empty view and a footer gives 1 + 1 = 2 items, and three
        // rows without a footer give 3.
        return (showEmpty() ? 1 : mData.size()) + (mFooterView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer test comes first, so the footer keeps the last position even while the empty
        // view takes position 0.
        if (mFooterView != null && position == getItemCount() - 1) return FOOTER_VIEW;
        return showEmpty() ? EMPTY_VIEW : 0;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        if (viewType == FOOTER_VIEW) {
            // Footer and empty slots get a plain BaseViewHolder cast to K, with no click listeners
            // attached.
            @SuppressWarnings("unchecked")
            K footer = (K) new BaseViewHolder(mFooterView);
            return footer;
        }
        if (viewType == EMPTY_VIEW) {
            // One view instance serves every empty holder, and a view that still has a parent
            // cannot be added again, so it is first taken off its old parent.
            if (mEmptyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mEmptyView.getParent()).removeView(mEmptyView);
            }
            return (K) new BaseViewHolder(mEmptyView); // the empty view has no row fields to bind
        }
        K holder = onCreateDefViewHolder(parent, viewType);
        // Lets setNestView reach this adapter's child-click listener.
        holder.adapter = this; // for the child-view clicks
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time because the holder is reused across rows; a row
            // being removed or not yet laid out gives NO_POSITION and the tap is ignored.
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // Only data rows are bound; the empty view and the footer are shown as they are.
        if (getItemViewType(position) == 0) {
            convert(holder, mData.get(position));
            // Binding the last data row is what triggers loading more.
            if (position == mData.size() - 1) requestLoadMore();
        }
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> holderClass = BaseViewHolder.class;
        // Walks up from the runtime class, reading each generic superclass's type arguments until
        // one is a BaseViewHolder subclass. For example, MyAdapter extends BaseQuickAdapter<Item,
        // MyHolder> gives MyHolder. With no such argument, the plain BaseViewHolder is made.
        for (Class<?> c = getClass(); c != null && holderClass == BaseViewHolder.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) arg)) {
                        holderClass = (Class<?>) arg;
                    }
                }
            }
        }
        try {
            // The constructor of a non-static nested holder takes the outer instance first, and
            // this adapter is passed as it.
            if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())) {
                Constructor<?> constructor = holderClass.getDeclaredConstructor(holderClass.getEnclosingClass(), View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(this, view);
            }
            Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (K) constructor.newInstance(view);
        } catch (ReflectiveOperationException e) {
            // A holder without the matching constructor ends here as an unchecked exception naming
            // the class.
            throw new IllegalStateException("cannot create " + holderClass.getName(), e);
        }
    }

    /** Appends the items to the list shown. */
    public void addData(java.util.Collection<? extends T> data) {
        int start = mData.size();
        // Read before appending: if the empty view held the only slot, a range insert would not
        // match, so the whole list is refreshed instead. For example, five rows plus three gives
        // notifyItemRangeInserted(5, 3), which also moves any footer from 5 to 8.
        boolean wasEmpty = showEmpty();
        mData.addAll(data);
        if (wasEmpty) notifyDataSetChanged();
        else notifyItemRangeInserted(start, data.size());
    }
    private OnItemLongClickListener<T> mOnItemLongClickListener;
    private RecyclerView mRecyclerView;

    public interface OnItemLongClickListener<T> {
        boolean onItemLongClick(BaseQuickAdapter<T, ? extends BaseViewHolder> adapter, View view, int position);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> listener) {
        this.mOnItemLongClickListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        // The pool keeps no footer holders, so a footer leaving the screen is discarded and made
        // anew from mFooterView.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(FOOTER_VIEW, 0);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull K holder) {
        super.onViewAttachedToWindow(holder);
        // Set again on each attach, and it reads the listener at tap time, so a listener set later
        // still applies; with no listener it returns false and the long tap is not consumed.
        holder.itemView.setOnLongClickListener(v -> mOnItemLongClickListener != null
                && holder.getAdapterPosition() != RecyclerView.NO_POSITION
                && mOnItemLongClickListener.onItemLongClick(this, v, holder.getAdapterPosition()));
    }

    /** The view viewId of the row at position, while that row is laid out (else null). */
    public View getViewByPosition(int position, int viewId) {
        // Only rows laid out now have a holder; any other position, or an adapter not yet
        // attached, gives null.
        RecyclerView.ViewHolder holder = mRecyclerView == null ? null : mRecyclerView.findViewHolderForLayoutPosition(position);
        return holder == null ? null : holder.itemView.findViewById(viewId);
    }
    public OnItemClickListener<T> getOnItemClickListener() {
        return mOnItemClickListener;
    }
    private OnItemChildClickListener<T> mOnItemChildClickListener;
    private RequestLoadMoreListener mLoadMoreListener;
    private boolean mLoadMoreEnable;
    private int mLoadMoreStatus = com.fenrofen.base.view.recyclerview.loadmore.LoadMoreView.STATUS_DEFAULT;

    /** Hears taps on the views a row made clickable with BaseViewHolder.setNestView. */
    public interface OnItemChildClickListener<T> {
        void onItemChildClick(BaseQuickAdapter<T, ? extends BaseViewHolder> adapter, View view, int position);
    }

    /** Asked for the next page when the last row shows. */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public void setOnItemChildClickListener(OnItemChildClickListener<T> listener) {
        mOnItemChildClickListener = listener;
    }

    void onItemChildClick(View view, int position) {
        // Taps while the row has no adapter position are dropped.
        if (mOnItemChildClickListener != null && position != RecyclerView.NO_POSITION) {
            mOnItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    /** Makes a data row's holder; subclasses may change its views. */
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, so the row gets the parent's layout
        // params.
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false));
    }

    public int getDataCount() {
        return mData.size();
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        // Setting the same adapter again would rebind all rows, so it is set only when different.
        if (recyclerView.getAdapter() != this) recyclerView.setAdapter(this);
    }

    public void setLoadMoreView(com.fenrofen.base.view.recyclerview.loadmore.LoadMoreView loadMoreView) {
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mLoadMoreListener = listener;
        // Registering a listener also turns loading more on.
        mLoadMoreEnable = true;
        setRecyclerView(recyclerView);
    }

    public void setEnableLoadMore(boolean enable) {
        mLoadMoreEnable = enable;
    }

    /** Turns loading more on or off and puts back a status read before with getLoadMoreStatus. */
    public void setEnableLoadMore(boolean enable, int status) {
        mLoadMoreEnable = enable;
        mLoadMoreStatus = status;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    /** The page came; the next one may be asked for. */
    public void loadMoreComplete() {
        // loadMoreComplete and resetLoadMore both return to DEFAULT, which lets the next bind of
        // the last row ask again.
        mLoadMoreStatus = com.fenrofen.base.view.recyclerview.loadmore.LoadMoreView.STATUS_DEFAULT;
    }

    /** There are no more pages. */
    public void loadMoreEnd() {
        mLoadMoreStatus = com.fenrofen.base.view.recyclerview.loadmore.LoadMoreView.STATUS_END;
    }

    public void loadMoreFail() {
        mLoadMoreStatus = com.fenrofen.base.view.recyclerview.loadmore.LoadMoreView.STATUS_FAIL;
    }

    /** Pages may be asked for again (a new list). */
    public void resetLoadMore() {
        mLoadMoreStatus = com.fenrofen.base.view.recyclerview.loadmore.LoadMoreView.STATUS_DEFAULT;
    }

    private void requestLoadMore() {
        // Only a DEFAULT status asks; it becomes LOADING at once, so later binds of the last row
        // do not ask again before the status is moved back.
        if (mLoadMoreEnable && mLoadMoreListener != null
                && mLoadMoreStatus == com.fenrofen.base.view.recyclerview.loadmore.LoadMoreView.STATUS_DEFAULT) {
            mLoadMoreStatus = com.fenrofen.base.view.recyclerview.loadmore.LoadMoreView.STATUS_LOADING;
            // The listener runs on a later main-thread turn, after the bind pass, so it can change
            // the data and notify the adapter outside of binding.
            new android.os.Handler(android.os.Looper.getMainLooper()).post(mLoadMoreListener::onLoadMoreRequested);
        }
    }

    /** A view shown below the rows (the same as addFooterView). */
    public void setFooterView(View footer) {
        addFooterView(footer);
    }
}
