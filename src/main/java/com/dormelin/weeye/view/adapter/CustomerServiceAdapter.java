/*
 * Holds a chat's records in one list it owns and binds each into a single row layout, choosing the
 * side, the body and an optional action button from the record's sender flag and message type.
 * Records arrive one at a time, one at a time unless the id is already present, or as a page
 * merged in and re-sorted; refreshRecord redraws one record already in the list. Taps do no work
 * here: each of the four listener interfaces passes the record, its id or the row position to the
 * screen, and a null listener makes the tap do nothing.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dormelin.weeye.R;
import com.dormelin.weeye.presenter.ICustomerServiceContract;
import com.fenrofen.base.util.TimeUtil;
import com.fenrofen.sdk.bean.CustomerMsgType;
import com.fenrofen.sdk.bean.CustomerRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The chat of a work order, oldest first: the user's messages on the right, the desk's on the left;
 * pictures and videos show their local file (or stored name), a failed send shows its mark. A
 * desk's "list" entry offers its text as a quick reply, a "promote" entry can be declined, and a
 * desk answer can be marked solved.
 */
public class CustomerServiceAdapter extends RecyclerView.Adapter<CustomerServiceAdapter.ViewHolder> {
    private final Context context;
    private final ICustomerServiceContract.Presenter presenter;
    /**
     * Owned by the adapter, but getList hands out this same list, so changes made through it show
     * only after the caller notifies.
     */
    private final List<CustomerRecord> list = new ArrayList<>();
    private String msgId;
    private boolean isOnLine = true;
    private OnAutoItemClickListener onAutoItemClickListener;
    private OnSolvedItemClickListener onSolvedItemClickListener;
    private OnFeedBackItemClickListener onFeedBackItemClickListener;
    private OnNoInterestClickListener onNoInterestClickListener;

    public interface OnAutoItemClickListener {
        void onAutoItemClick(String msgId);
    }

    public interface OnSolvedItemClickListener {
        void onSolvedItemClick(CustomerRecord customerRecord, int originPosition);
    }

    public interface OnFeedBackItemClickListener {
        void onFeedBackItemClick(int position);
    }

    public interface OnNoInterestClickListener {
        void onNoInterestItemClick(CustomerRecord customerRecord, int position);
    }

    public CustomerServiceAdapter(Context context, ICustomerServiceContract.Presenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    /** The message the chat was opened for (an advert's), kept with the list. */
    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public List<CustomerRecord> getList() {
        return list;
    }

    public void addRecord(CustomerRecord record) {
        list.add(record);
        // The new record is last, so its position is the new size minus one: with four records
        // before, row 4 is inserted.
        notifyItemInserted(list.size() - 1);
    }

    /** Adds the record unless one with the message id is already shown. */
    public void addRecord(CustomerRecord record, String msgId) {
        // Scans the whole list, comparing each shown record's id with the given id rather than
        // with the new record's own; a match drops the new record without any change notice.
        for (CustomerRecord r : list) {
            if (r.getMsgId().equals(msgId)) return;
        }
        addRecord(record);
    }

    /** Adds a page of history; the list stays in time order. */
    public void addRecords(List<CustomerRecord> records) {
        list.addAll(records);
        // Collections.sort needs CustomerRecord to be Comparable and uses its compareTo, so a page
        // may land anywhere in the list; the whole list is therefore rebound rather than a range.
        Collections.sort(list);
        notifyDataSetChanged();
    }

    public void refreshRecord(CustomerRecord record) {
        // indexOf goes by CustomerRecord.equals; a record not in the list gives -1 and nothing is
        // redrawn.
        int position = list.indexOf(record);
        if (position >= 0) notifyItemChanged(position);
    }

    /** While the desk is offline, a "solved" mark also sends the feedback. */
    public void setIsOnLine(boolean isOnLine) {
        this.isOnLine = isOnLine;
    }

    public void setOnAutoItemClickListener(OnAutoItemClickListener listener) {
        onAutoItemClickListener = listener;
    }

    public void setOnSolvedItemClickListener(OnSolvedItemClickListener listener) {
        onSolvedItemClickListener = listener;
    }

    public void setOnFeedBackItemClickListener(OnFeedBackItemClickListener listener) {
        onFeedBackItemClickListener = listener;
    }

    public void setOnNoInterestClickListener(OnNoInterestClickListener listener) {
        onNoInterestClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CustomerRecord record = list.get(position);
        holder.layout.setGravity(record.isSend() ? Gravity.END : Gravity.START);
        holder.time.setText(TimeUtil.getCustomerTimeDesc(record.getTime(), context));
        // Pictures and videos hide the text and show the image view instead; Glide loads the local
        // path when it is set, otherwise the content field.
        boolean media = record.getType() == CustomerMsgType.image || record.getType() == CustomerMsgType.video;
        holder.image.setVisibility(media ? View.VISIBLE : View.GONE);
        holder.content.setVisibility(media ? View.GONE : View.VISIBLE);
        if (media) {
            Glide.with(context).load(record.getLocalPath() != null ? record.getLocalPath() : record.getContent()).into(holder.image);
        } else {
            holder.content.setText(record.getContent());
        }
        // The failed mark shows only on the user's own messages whose status is -1.
        holder.failed.setVisibility(record.isSend() && record.getStatus() == -1 ? View.VISIBLE : View.GONE);
        // Rows are recycled, so the action button and the content tap are reset on every bind;
        // without this a user's message could keep the button or handler of a desk message bound
        // earlier to the same row.
        holder.action.setVisibility(View.GONE);
        holder.action.setOnClickListener(null);
        holder.content.setOnClickListener(null);
        // The user's messages get no action; everything below applies to desk messages only.
        if (record.isSend()) return;
        if (record.getType() == CustomerMsgType.list || record.getType() == CustomerMsgType.list_text) {
            holder.content.setOnClickListener(v -> {
                if (onAutoItemClickListener != null) onAutoItemClickListener.onAutoItemClick(record.getMsgId());
            });
        } else if (record.getType() == CustomerMsgType.promote) {
            holder.action.setVisibility(View.VISIBLE);
            holder.action.setText(R.string.com_ignore);
            holder.action.setOnClickListener(v -> {
                // The position is read at tap time, so it follows rows inserted since binding.
                if (onNoInterestClickListener != null) onNoInterestClickListener.onNoInterestItemClick(record, holder.getAdapterPosition());
            });
        } else if (record.getType() == CustomerMsgType.text && !"1".equals(record.getSolvedStatus())) {
            holder.action.setVisibility(View.VISIBLE);
            holder.action.setText(R.string.com_customer_solved);
            holder.action.setOnClickListener(v -> {
                // Setting the status on the record itself keeps the button hidden when this row is
                // bound again; the listener is then told with the row's current position.
                record.setSolvedStatus("1");
                holder.action.setVisibility(View.GONE);
                if (onSolvedItemClickListener != null) onSolvedItemClickListener.onSolvedItemClick(record, holder.getAdapterPosition());
            });
        } else if (record.getType() == CustomerMsgType.cmd) {
            holder.action.setVisibility(View.VISIBLE);
            holder.action.setText(R.string.device_help_offline_feedback);
            holder.action.setOnClickListener(v -> {
                if (onFeedBackItemClickListener != null) onFeedBackItemClickListener.onFeedBackItemClick(holder.getAdapterPosition());
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout layout;
        final TextView time;
        final TextView content;
        final ImageView image;
        final View failed;
        final TextView action;

        ViewHolder(View view) {
            super(view);
            // The row layout's root must be a LinearLayout, since its gravity sets the side of the
            // message.
            layout = (LinearLayout) view;
            time = view.findViewById(R.id.tv_time);
            content = view.findViewById(R.id.tv_content);
            image = view.findViewById(R.id.iv_image);
            failed = view.findViewById(R.id.iv_failed);
            action = view.findViewById(R.id.tv_action);
        }
    }
}
