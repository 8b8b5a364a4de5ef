/*
 * Row holder for a shared device with an image, an account text and a share icon. The constructor
 * sizes the image from the width in Constant, rounds its corners and sets a grey placeholder.
 */
package com.dormelin.weeye.view.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.common.Constant;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.dormelin.weeye.R;

public class ShareFriendDeviceHoler extends BaseViewHolder {

    @BindView(R.id.sdv_head_icon)
    public SimpleDraweeView sdvHeadIcon;

    @BindView(R.id.tv_user_account)
    public TextView tvUserAccount;

    @BindView(R.id.iv_share)
    public ImageView ivShare;

    public ShareFriendDeviceHoler(View itemView) {
        super(itemView);
        Context context = itemView.getContext();
        // The cast requires the image's parent in the row layout to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) sdvHeadIcon.getLayoutParams();
        // Height is Constant.width minus 48dp, times 9/32, using integer division. For example,
        // 1080 px with 48dp = 144 px gives (1080-144)*9/32 = 8424/32 = 263.
        layoutParam.height =
                (Constant.width - DisplayUtil.dip2px(context, 48)) * 9 / 32;
        sdvHeadIcon.setLayoutParams(layoutParam);
        RoundingParams roundingParams = RoundingParams
                .fromCornersRadius(DisplayUtil.dip2px(context, 5));
        sdvHeadIcon.getHierarchy().setRoundingParams(roundingParams);
        // The placeholder is shown while the image loads and is stretched with FIT_XY.
        sdvHeadIcon.getHierarchy().setPlaceholderImage(R.mipmap.home_slt_gray, ScalingUtils.ScaleType.FIT_XY);
    }
}
