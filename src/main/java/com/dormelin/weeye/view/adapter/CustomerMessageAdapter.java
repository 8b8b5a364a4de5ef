/*
 * Shows a list of customer-service conversations, one row per `CustomerMessage`. It starts empty
 * and is replaced wholesale by `setList`, which redraws every row. Each row shows the device icon,
 * name, an unread dot, a short description and a relative time. Tapping a row opens
 * `CustomerServiceActivity` with that message's customer, work order, cloud type, brand, license
 * and tp values.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.util.TimeUtil;
import com.fenrofen.sdk.bean.CustomerMessage;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.customer.CustomerServiceActivity;

import java.util.ArrayList;
import java.util.List;

public class CustomerMessageAdapter extends RecyclerView.Adapter<CustomerMessageAdapter.ViewHolder> {

    private Context context;
    /**
     * Starts as an empty list so `getItemCount` returns 0 before the first `setList`.
     */
    private List<CustomerMessage> list = new ArrayList<>();

    public CustomerMessageAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list object itself and redraws all rows; later changes to that list show
     * only after another notify.
     */
    public void setList(List<CustomerMessage> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_customer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CustomerMessage customerMessage = list.get(position);
        String imgUrl = customerMessage.getDeviceIcon();
        // When the icon URL is null the icon is cleared.
        if (imgUrl != null) {
            // Glide loads into the `SimpleDraweeView` as a plain image view; clearing in the else
            // branch stops a recycled row from keeping the previous message's icon.
            Glide.with(context).load(imgUrl).into(holder.iconImage);
        } else {
            Glide.with(context).clear(holder.iconImage);
        }
        holder.nameTextView.setText(customerMessage.getDeviceName());
        if (customerMessage.isShowRedDot()) {
            holder.dotImage.setVisibility(View.VISIBLE);
        } else {
            // `INVISIBLE` rather than `GONE` keeps the dot's space, so row layout does not shift
            // between read and unread messages.
            holder.dotImage.setVisibility(View.INVISIBLE);
        }
        // An empty message clears the description.
        // Images and videos show a placeholder label instead of the message body.
        if (!TextUtils.isEmpty(customerMessage.getMessage())) {
            switch (customerMessage.getMsgType()) {
                case image:
                    holder.descTextView.setText(context.getString(R.string.com_customer_photo));
                    break;
                case video:
                    holder.descTextView.setText(context.getString(R.string.com_customer_video));
                    break;
                default:
                    holder.descTextView.setText(customerMessage.getMessage());
            }
        } else {
            holder.descTextView.setText("");
        }
        // The raw message time is turned into display text by `TimeUtil` using the context's
        // resources.
        holder.timeTextView.setText(TimeUtil.getCustomerTimeDesc(customerMessage.getTime(), context));
        // The lambda captures this row's `customerMessage`, so each click opens the conversation
        // the row was last bound to.
        holder.itemLayout.setOnClickListener(view -> {
            // The cloud type is stored as a string and must parse as an integer, or the click
            // throws `NumberFormatException`.
            CustomerServiceActivity.start(context, customerMessage.getCustomerNo(), customerMessage.getWorkOrderNo(),
                    Integer.parseInt(customerMessage.getCloudType()), customerMessage.getBrand(),
                    customerMessage.getLicenseId(), customerMessage.getTp());
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up the six row views once at creation so binding does not search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View itemLayout;
        SimpleDraweeView iconImage;
        TextView nameTextView;
        TextView descTextView;
        TextView timeTextView;
        ImageView dotImage;

        public ViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.layout_item);
            iconImage = view.findViewById(R.id.sdv_device_icon);
            dotImage = view.findViewById(R.id.iv_customer_dot);
            nameTextView = view.findViewById(R.id.customer_name);
            timeTextView = view.findViewById(R.id.msg_time);
            descTextView = view.findViewById(R.id.tv_msg_desc);
        }
    }
}
