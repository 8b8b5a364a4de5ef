/*
 * Shows a family message with its homes as a list of check boxes, plus two buttons. The item list
 * is wrapped in an ItemAdapter, which sets every item's isCheck to true in place and binds each
 * row's box back to its item. After a button tap, the listener can read the user's choice from
 * getBuilder().getAdapter().getItemList(). The buttons do not dismiss the dialog themselves; they
 * only call their listeners with this dialog and the button code.
 */
package com.fenrofen.base.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.R;
import com.fenrofen.sdk.bean.MqttMsg;

import java.util.List;

/**
 * Family invitation or join request: a title, a text, the homes concerned as a checked list, and
 * accept/reject buttons. The items start checked; the user may uncheck some before accepting.
 */
public class CustomApplyDialog extends Dialog {

    /**
     * It only holds the adapter, so callers can reach the items and their check state.
     */
    private final Builder builder;

    public CustomApplyDialog(Context context, String title, String message, List<MqttMsg.MsgItem> itemList,
                             String positiveText, DialogInterface.OnClickListener positiveListener,
                             String negativeText, DialogInterface.OnClickListener negativeListener,
                             boolean cancelable) {
        super(context, R.style.PPSDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom_apply);
        // One flag controls both the back key and taps outside the dialog.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        // The adapter's constructor marks every item checked, on the caller's own MqttMsg.MsgItem
        // objects.
        builder = new Builder(new ItemAdapter(itemList));
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(message);
        RecyclerView recyclerView = findViewById(R.id.recycler_apply_items);
        // A vertical list, one row per home.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(builder.getAdapter());
        TextView positive = findViewById(R.id.tv_dialog_positive);
        positive.setText(positiveText);
        // No dismiss happens here, so closing the dialog is up to the listener.
        positive.setOnClickListener(v -> positiveListener.onClick(this, BUTTON_POSITIVE));
        TextView negative = findViewById(R.id.tv_dialog_negative);
        negative.setText(negativeText);
        negative.setOnClickListener(v -> negativeListener.onClick(this, BUTTON_NEGATIVE));
    }

    public Builder getBuilder() {
        return builder;
    }

    public static class Builder {
        private final ItemAdapter adapter;

        Builder(ItemAdapter adapter) {
            this.adapter = adapter;
        }

        public ItemAdapter getAdapter() {
            return adapter;
        }
    }

    /**
     * The homes of the message, each with a check box bound to its isCheck.
     */
    public static class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemHolder> {
        private final List<MqttMsg.MsgItem> itemList;

        ItemAdapter(List<MqttMsg.MsgItem> itemList) {
            this.itemList = itemList;
            // The items are changed in place, and getItemList returns this same list, so
            // unchecking a box shows up in the caller's objects.
            for (MqttMsg.MsgItem item : itemList) {
                item.isCheck = true;
            }
        }

        public List<MqttMsg.MsgItem> getItemList() {
            return itemList;
        }

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with the parent but without attaching gives the row the parent's layout
            // params; RecyclerView adds it itself.
            return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apply_family, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            MqttMsg.MsgItem item = itemList.get(position);
            holder.tvName.setText(item.name);
            // The listener is cleared first because a recycled holder still carries the previous
            // item's listener. Without this, setChecked below would write this row's state into
            // the old item.
            holder.cbCheck.setOnCheckedChangeListener(null);
            holder.cbCheck.setChecked(item.isCheck);
            // Each tick writes straight into the item, and that item is what the button listeners
            // later read.
            holder.cbCheck.setOnCheckedChangeListener((buttonView, isChecked) -> item.isCheck = isChecked);
        }

        @Override
        public int getItemCount() {
            return itemList.size();
        }

        /**
         * Caches the name and check box views so binding does not look them up again.
         */
        static class ItemHolder extends RecyclerView.ViewHolder {
            final TextView tvName;
            final CheckBox cbCheck;

            ItemHolder(View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tv_item_name);
                cbCheck = itemView.findViewById(R.id.cb_item_check);
            }
        }
    }
}
