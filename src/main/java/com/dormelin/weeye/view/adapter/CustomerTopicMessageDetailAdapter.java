/*
 * Binds each message bean of one topic to a row: the author label, the text, an optional count of
 * attached media and the creation time. The list is a copy owned by the adapter; setList replaces
 * it and addList appends a page, and both redraw all rows.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.util.TimeUtil;
import com.fenrofen.sdk.bean.TopicDetailBean;
import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A help-centre topic's messages: who wrote it (the user or customer service), the text, the
 * number of attached media and the time.
 */
public class CustomerTopicMessageDetailAdapter extends RecyclerView.Adapter<CustomerTopicMessageDetailAdapter.ViewHolder> {
    /**
     * Used only to inflate the rows.
     */
    private final Context context;
    private final List<TopicDetailBean.DataListBean> list = new ArrayList<>();

    public CustomerTopicMessageDetailAdapter(Context context, int cloudType) {
        this.context = context;
    }

    public void setList(List<TopicDetailBean.DataListBean> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void addList(List<TopicDetailBean.DataListBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_customer_topic_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TopicDetailBean.DataListBean bean = list.get(position);
        // Only the source "app" is shown as the user; any other value, null included, is shown as
        // customer service.
        holder.tvSource.setText("app".equals(bean.getSource()) ? R.string.com_customer_me : R.string.com_customer_service);
        holder.tvContent.setText(bean.getContent());
        // An empty or null url hides the media count.
        holder.tvMedia.setVisibility(TextUtils.isEmpty(bean.getUrl()) ? View.GONE : View.VISIBLE);
        // The count is the number of comma-separated parts of the url: "a.jpg,b.mp4" gives "2";
        // String.split drops trailing empty parts, so "a.jpg," gives "1".
        holder.tvMedia.setText(TextUtils.isEmpty(bean.getUrl()) ? "" : String.valueOf(bean.getUrl().split(",").length));
        holder.tvTime.setText(TimeUtil.toNYRSFM(bean.getCreateTime()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvSource, tvContent, tvMedia, tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvSource = itemView.findViewById(R.id.tv_source);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvMedia = itemView.findViewById(R.id.tv_media);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
