/*
 * Binds each user a device is shared with into a swipeable list row that shows avatar, name,
 * account, share status and permission level. Rows have two modes. In normal mode the permission
 * text is shown and only accepted shares (status "1") can be swiped. In delete mode, switched by
 * setItemState, the permission text is hidden and a checkbox appears only for accepted shares.
 * Taps go to the OnDeleteClickListener, which must be registered before any row is tapped, and
 * selection flags live on the data items so they survive view recycling.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.view.SwipeLayout;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.ShareUserInfo;
import com.dormelin.weeye.R;
import com.dormelin.weeye.bean.DeviceShareInfoForMultiSelect;
import com.dormelin.weeye.utils.FenrofenGlideImgHelper;

import java.util.ArrayList;

public class DeviceSettingShareAdapter extends BaseQuickAdapter<DeviceShareInfoForMultiSelect, DeviceSettingShareAdapter.ShareViewHolder> {

    /**
     * True while rows show selection checkboxes instead of permission text; every bind reads it,
     * so change it through setItemState so that visible rows are refreshed.
     */
    private boolean isDeleteState = false;
    private OnDeleteClickListener onDeleteClickListener;

    public DeviceSettingShareAdapter(int layoutResId, ArrayList<DeviceShareInfoForMultiSelect> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ShareViewHolder helper, DeviceShareInfoForMultiSelect deviceShareInfoForMultiSelect) {

        SimpleDraweeView sdvContactIcon = helper.sdvContactIcon;
        TextView tvContactName = helper.tvContactName;
        TextView tvShareState = helper.tvShareState;
        TextView tvContactAccount = helper.tvContactAccount;


        final ShareUserInfo user = deviceShareInfoForMultiSelect.data;
        FenrofenGlideImgHelper.setHeadshot(sdvContactIcon, user.getUserIcon());
        tvContactName.setText(user.getUserName());
        tvContactAccount.setText(user.getUserAccount());
        // Status "1" is an accepted share and "2" a pending request; any other value leaves the
        // label's text and color as they were. A String switch dereferences its value, so
        // getShareStatus() must not return null here.
        final String state = user.getShareStatus();
        switch (state) {
            case "1":
                tvShareState.setText(mContext.getString(R.string.add_shared));
                tvShareState.setTextColor(mContext.getResources().getColor(R.color.color_main));
                break;
            case "2":
                tvShareState.setText(mContext.getString(R.string.device_setting_share_requesting));
                tvShareState.setTextColor(mContext.getResources().getColor(R.color.com_yellow));
                break;
        }

        // Runs after the status is read because checkbox visibility and swipe depend on both the
        // adapter-wide mode and this row's status.
        helper.changeItemDeleteState(isDeleteState, state, deviceShareInfoForMultiSelect.isSelected);

        // An access sign of 0 means view-only; every other value, positive or negative, is shown
        // as view-and-control.
        if (user.getShareAccessSign() == 0) {
            helper.tvSharePermission.setText(mContext.getString(R.string.set_share_view_only));
        } else {
            helper.tvSharePermission.setText(mContext.getString(R.string.set_share_view_and_control));
        }
        // A card tap hands the listener the user's ID and current access sign, so it can offer a
        // permission change.
        helper.cardV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Permission can't be changed while the share request is still pending
                if (!"2".equals(state)) {
                    onDeleteClickListener.onPermissionClick(user.getShareUserID(), user.getShareAccessSign());
                }
            }
        });


        helper.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped on the data item itself, so a recycled row gets it back
                // through changeItemDeleteState on rebind. The position is read at click time
                // because the row may have moved since it was bound.
                deviceShareInfoForMultiSelect.isSelected = !deviceShareInfoForMultiSelect.isSelected;
                helper.checkBox.setChecked(deviceShareInfoForMultiSelect.isSelected);
                onDeleteClickListener.onSelectClick(helper.getAdapterPosition(), deviceShareInfoForMultiSelect.isSelected);
            }
        });

        helper.convertView.setTag(user);
    }

    /**
     * Switches every row between normal and delete mode; notifyDataSetChanged makes all bound rows
     * rebind and pick up the new mode.
     */
    public void setItemState(boolean isDeleteState) {
        this.isDeleteState = isDeleteState;
        notifyDataSetChanged();
    }

    public class ShareViewHolder extends BaseViewHolder {
        private View cardV;
        private SimpleDraweeView sdvContactIcon;
        private TextView tvContactName;
        private TextView tvContactAccount;
        private TextView tvShareState;
        private TextView tvSharePermission;
        private View ivDelete;
        private CheckBox checkBox;

        public ShareViewHolder(View itemView) {
            super(itemView);
            cardV = itemView.findViewById(R.id.card);
            ViewGroup.LayoutParams rlParams = cardV.getLayoutParams();
            Context context = itemView.getContext();
            int margin = context.getResources().getDimensionPixelSize(R.dimen.new_list_page_margin);
            // Stretches the card to the screen width minus a page margin on each side; for
            // example, a 1080 px screen with a 40 px margin gives 1000 px, and requestLayout
            // applies the changed params.
            rlParams.width = DisplayUtil.getDisplayPxWidth(context) - 2 * margin;
            cardV.requestLayout();
            sdvContactIcon = itemView.findViewById(R.id.fresco_iv);
            tvContactName = itemView.findViewById(R.id.tv_name);
            tvContactAccount = itemView.findViewById(R.id.tv_share_desc);
            tvShareState = itemView.findViewById(R.id.tv_share_state);
            tvSharePermission = itemView.findViewById(R.id.tv_permission);
            ivDelete = itemView.findViewById(R.id.ll_checkbox);
            checkBox = itemView.findViewById(R.id.checkbox);
        }


        /**
         * In delete mode the checkbox area appears only for accepted shares, checked from
         * isSelect, and swiping is off for every row. In normal mode the checkbox is hidden and
         * only accepted shares can be swiped. The casts need the row's root view to be a
         * SwipeLayout.
         */
        public void changeItemDeleteState(boolean isDeleteState, String state, boolean isSelect) {
            if (isDeleteState) {
                tvSharePermission.setVisibility(View.GONE);
                if ("1".equals(state)) {
                    ivDelete.setVisibility(View.VISIBLE);
                    checkBox.setChecked(isSelect);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
                ((SwipeLayout) getConvertView()).enableSwipe(false);
            } else {
                ivDelete.setVisibility(View.GONE);
                tvSharePermission.setVisibility(View.VISIBLE);
                if ("1".equals(state)) {
                    ((SwipeLayout) getConvertView()).enableSwipe(true);
                } else {
                    ((SwipeLayout) getConvertView()).enableSwipe(false);
                }

            }
        }

    }


    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    /**
     * onSelectClick receives the adapter position and the new selection after a checkbox-area tap;
     * onPermissionClick receives the share user ID and access sign after a card tap on a row that
     * is not pending.
     */
    public interface OnDeleteClickListener {
        void onSelectClick(int position, boolean isSelected);

        void onPermissionClick(long shareUserID, int shareAccessSign);
    }
}
