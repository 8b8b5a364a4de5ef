/*
 * Row holder for a user in the share list, with an avatar, nickname, account text and a check
 * image. The constructor makes the avatar circular and sets a fallback image.
 */
package com.dormelin.weeye.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.dormelin.weeye.R;

public class ShareDeviceHolder extends BaseViewHolder {

    @BindView(R.id.head_img)
    public SimpleDraweeView headIcon;

    @BindView(R.id.tv_nickname)
    public TextView userNickname;

    @BindView(R.id.rightArrowsImgId)
    public ImageView shareCheck;

    @BindView(R.id.tv_account)
    public TextView account_text;

    public ShareDeviceHolder(View itemView) {
        super(itemView);
        // headIcon is used right after super, so it must already be bound at that point; otherwise
        // this throws NullPointerException.
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(true);
        headIcon.getHierarchy().setRoundingParams(roundingParams);
        // The fallback is shown only when loading fails, stretched with FIT_XY to fill the circle.
        headIcon.getHierarchy().setFailureImage(R.drawable.personalhead, ScalingUtils.ScaleType.FIT_XY);
    }
}
