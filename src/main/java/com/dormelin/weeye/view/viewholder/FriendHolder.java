/*
 * Holds the views of one friend-list row as public fields, each tied to a layout id by a
 * ButterKnife BindView annotation. The constructor only hands the row view to BaseViewHolder. Code
 * that binds rows reads and sets these fields directly to fill in the name, account, star,
 * selection image and avatar.
 */
package com.dormelin.weeye.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.dormelin.weeye.R;

/** A row of a friend list: name, account, star mark, selection and avatar. */
public class FriendHolder extends BaseViewHolder {

    @BindView(R.id.nickNameFriend)
    public TextView nickNameFriend;

    @BindView(R.id.accountNumFriend)
    public TextView accountNumFriend;

    @BindView(R.id.ivIsStar)
    public TextView ivIsStar;

    @BindView(R.id.friends_layout)
    public View friends_layout;

    @BindView(R.id.selectAllImgId)
    public ImageView selectImg;

    @BindView(R.id.head_icon)
    public SimpleDraweeView headIcon;

    public FriendHolder(View itemView) {
        super(itemView);
    }
}
