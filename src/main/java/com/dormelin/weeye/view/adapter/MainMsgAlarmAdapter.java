/*
 * Lists devices together with their newest alarm message. Each row is a swipe layout sized to the
 * screen width minus the page margins on both sides. A row shows the device or channel name, a
 * label for the alert type, the local time, an answered/unanswered icon for type-3 messages, an
 * unread dot and the device image. In multi-choose mode swipe is disabled and a checkbox is shown.
 * Switching the mode rebinds every row.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.view.SwipeLayout;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.DevicesWithNewestMsg;
import com.dormelin.weeye.R;
import com.dormelin.weeye.bean.DevicesWithNewestMsgForMultiSelect;
import com.dormelin.weeye.utils.FenrofenGlideImgHelper;
import com.dormelin.weeye.utils.ServerConstant;

import java.util.ArrayList;

public class MainMsgAlarmAdapter extends BaseQuickAdapter<DevicesWithNewestMsgForMultiSelect, BaseViewHolder>
        implements IMultiChoose {
    /**
     * Read in convert for every row, so changing it needs a full rebind, which
     * enableMultiChoose(boolean) triggers.
     */
    private boolean enableMultiChoose;

    public MainMsgAlarmAdapter(ArrayList<DevicesWithNewestMsgForMultiSelect> list) {
        super(R.layout.item_main_msg_alarm, list);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateDefViewHolder(parent, viewType);
        Context context = parent.getContext();
        int listPageMargin = context.getResources().getDimensionPixelSize(R.dimen.new_list_page_margin);
        // Row width is the display pixel width minus twice the page margin. For example, a 1080 px
        // screen with a 32 px margin gives 1016 px.
        int w = DisplayUtil.getDisplayPxWidth(context) - listPageMargin * 2;
        View rl = baseViewHolder.getView(R.id.rl);
        rl.getLayoutParams().width = w;
        rl.requestLayout();
        baseViewHolder.setNestView(R.id.ll_checkbox);
        baseViewHolder.setNestView(R.id.layout);
        return baseViewHolder;
    }

    @Override
    protected void convert(BaseViewHolder helper, DevicesWithNewestMsgForMultiSelect item) {
        // The item is stored as the row's tag so that handlers on the row view can get it back.
        helper.getConvertView().setTag(item);
        DevicesWithNewestMsg data = item.data;
        helper.setText(R.id.tv_device_name, CommonUtils.getNvrChannelName(helper.convertView.getContext(), data));
        String typeStr = null;
        // Types 1, 2 and 8 all map to the motion-detection label. Types not listed leave typeStr
        // null, and that null is passed to setText.
        if (data.imageAlertType == 1 || data.imageAlertType == 2) {
            typeStr = mContext.getString(R.string.device_setting_motion_detection);
        } else if (data.imageAlertType == 3) {
            typeStr = mContext.getString(R.string.device_visit);
        } else if (data.imageAlertType == 6) {
            typeStr = mContext.getString(R.string.device_setting_sound_detection);
        } else if (data.imageAlertType == 7) {
            typeStr = mContext.getString(R.string.device_setting_cry_detection);
        } else if (data.imageAlertType == 8) {
            typeStr = mContext.getString(R.string.device_setting_motion_detection);
        } else if (data.imageAlertType == 9) {
            typeStr = mContext.getString(R.string.device_call_message);
        } else if (data.imageAlertType == 10) {
            typeStr = mContext.getString(R.string.toast_demolitions);
        } else if (data.imageAlertType == 11) {
            typeStr = mContext.getString(R.string.device_setting_people_detection);
        }
        helper.setText(R.id.tv_msg_type, typeStr);
        helper.setText(R.id.tv_msg_time, data.devLocalTime);

        // Only type 3 shows the extra icon. It counts as answered when callbackUser is non-empty.
        if (data.imageAlertType == 3) {
            if (isAnswered(data)) {
                helper.setImageResource(R.id.iv_msg_extra, R.drawable.ic_call_accepted);
            } else {
                helper.setImageResource(R.id.iv_msg_extra, R.drawable.ic_call_not_accepted);
            }
            helper.setVisible(R.id.iv_msg_extra, true);
        } else {
            helper.setVisible(R.id.iv_msg_extra, false);
        }

        // The red dot follows hasMsgFlag, read as a boolean through
        // ServerConstant.StringFlagOfBool.
        helper.setVisible(R.id.v_red_dot, ServerConstant.StringFlagOfBool.isTrue(data.hasMsgFlag));
        SimpleDraweeView imageView = (SimpleDraweeView) helper.getView(R.id.fresco_iv);
        FenrofenGlideImgHelper.setDeviceIcon(imageView, data.deviceImg);
        SwipeLayout swipeLayout = (SwipeLayout) helper.getConvertView();
        //we enable swipe menu only when it's not in multi-choosing mode.
        swipeLayout.enableSwipe(!enableMultiChoose);
        swipeLayout.setTag(item);
        helper.setVisible(R.id.ll_checkbox, enableMultiChoose);
        // The checkbox state is updated only in multi-choose mode, because the checkbox is hidden
        // otherwise.
        if (enableMultiChoose) {
            helper.setChecked(R.id.checkbox, item.isSelected);
        }
    }

    private boolean isAnswered(DevicesWithNewestMsg msg) {
        return !TextUtils.isEmpty(msg.callbackUser);
    }

    @Override
    public void enableMultiChoose(boolean enable) {
        // A rebind happens only when the mode actually changes, so repeated calls with the same
        // value cost nothing.
        if (enable != this.enableMultiChoose) {
            this.enableMultiChoose = enable;
            notifyDataSetChanged();
        }
    }

    @Override
    public boolean enableMultiChoose() {
        return this.enableMultiChoose;
    }
}
