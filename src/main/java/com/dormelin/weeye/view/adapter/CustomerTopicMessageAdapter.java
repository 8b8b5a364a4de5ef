/*
 * Keeps its own copy of the topic beans and binds each to a row with a status label, the title and
 * the creation time. setList replaces the copy and addList appends a page, both redrawing every
 * row; a tap reports the row view, its current position and the bean to the listener set with
 * setOnItemClickListener.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.util.TimeUtil;
import com.fenrofen.sdk.bean.TopicMsgListBean;
import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.List;

/** The user's help-centre topics: state, text and time; a tap hands the topic to the listener. */
public class CustomerTopicMessageAdapter extends RecyclerView.Adapter<CustomerTopicMessageAdapter.ViewHolder> {
    private final Context context;
    private final List<TopicMsgListBean> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public CustomerTopicMessageAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<TopicMsgListBean> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void addList(List<TopicMsgListBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_customer_topic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TopicMsgListBean bean = list.get(position);
        // Status "1" reads as completed and "3" as replied; any other value, null included, reads
        // as waiting to be processed, so "2" shows the to-be-processed label.
        holder.tvStatus.setText("1".equals(bean.getStatus()) ? R.string.com_customer_completed
                : "3".equals(bean.getStatus()) ? R.string.com_customer_replied : R.string.com_customer_to_processed);
        holder.tvContent.setText(bean.getTitle());
        holder.tvTime.setText(TimeUtil.toNYRSFM(bean.getCreateTime()));
        holder.itemView.setOnClickListener(v -> {
            // The listener is looked up when the tap happens, so one set after binding still gets
            // taps; without one a tap does nothing.
            if (onItemClickListener != null) {
                // The bean is the one captured at bind time, while the position is read at tap
                // time.
                onItemClickListener.onItemClickListener(v, holder.getAdapterPosition(), bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onItemClickListener(View view, int position, TopicMsgListBean bean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvStatus, tvContent, tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
