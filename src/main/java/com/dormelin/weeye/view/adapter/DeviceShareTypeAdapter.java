/*
 * Binds recent contacts into rows with an avatar, name and account, and forwards taps on the row's
 * item layout to one optional listener. The listener field is read at tap time, so a listener set
 * after binding still receives clicks, and taps with no listener do nothing.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.util.db.RecentContact;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.dormelin.weeye.R;
import com.dormelin.weeye.utils.FenrofenGlideImgHelper;

import java.util.ArrayList;

/**
 * 联系人列表 Adapter
 */
public class DeviceShareTypeAdapter extends BaseQuickAdapter<RecentContact, BaseViewHolder> {

    private OnItemClickListener onItemClickListener;

    @Override
    protected void convert(BaseViewHolder helper, RecentContact item) {
        // The views are looked up on each bind instead of through the holder's cache.
        View contentView = helper.getConvertView();
        ViewGroup viewGroup = (ViewGroup) contentView.findViewById(R.id.layout_item);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) contentView.findViewById(R.id.sdv_contact_icon);
        TextView textView1 = (TextView) contentView.findViewById(R.id.tv_contact_name);
        TextView textView2 = (TextView) contentView.findViewById(R.id.tv_contact_account);
        //加载联系人头像
        FenrofenGlideImgHelper.setHeadshot(simpleDraweeView, item.img);
        textView1.setText(item.name);
        textView2.setText(item.account);

        // The contact is stored on the row view, which the listener also receives as contactView.
        contentView.setTag(item);
        // A new listener is attached on every bind and captures this item, so a recycled row
        // always reports the contact it currently shows.
        viewGroup.setOnClickListener(v -> {
            if (null != onItemClickListener) {
                onItemClickListener.onItemClick(contentView, item);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View contactView, RecentContact recentContact);
    }

    public DeviceShareTypeAdapter(int layoutResId, @Nullable ArrayList<RecentContact> data) {
        super(layoutResId, data);
    }
}
