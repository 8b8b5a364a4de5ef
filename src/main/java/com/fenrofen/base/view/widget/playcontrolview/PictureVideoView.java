/*
 * Album button that calls the controller's picture/video handler when tapped. Icon and colour list
 * follow the background theme and the view style, and the label is explicitly enabled.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import com.fenrofen.base.R;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;

public class PictureVideoView extends BasePlayControlView {
    public PictureVideoView(Context context,ViewStyle viewStyleTyle, PlayControlImp playViewController) {
        super(context,"ScreenshotView",viewStyleTyle,playViewController);
        initView();
    }

    /**
     * Public and run by the constructor. Running it again rebuilds the look and replaces the
     * listener.
     */
    public void initView() {
        int picture_icon_res;
        int baby_picture_icon_res;
        ColorStateList colorStateList;
        ColorStateList babyColorStateList;

        // A black background selects the _w icons with colour lists 1 and 3, otherwise the plain
        // icons with 0 and 2. NORMAL picks the picture icon and the first list, and other styles
        // pick the baby icon and the second list. For example, a black background with NORMAL
        // style gives btn_picture_video_w with list 1.
        if(CustomUiManager.isPlayControlBlackBackground(getContext())){
            picture_icon_res = R.drawable.btn_picture_video_w;
            baby_picture_icon_res = R.drawable.btn_baby_picture_video_w;
            colorStateList = CommonUtils.getColorStateList(getContext(),1);
            babyColorStateList = CommonUtils.getColorStateList(getContext(),3);
        }else{
            picture_icon_res = R.drawable.btn_picture_video;
            baby_picture_icon_res = R.drawable.btn_baby_picture_video;
            colorStateList = CommonUtils.getColorStateList(getContext(),0);
            babyColorStateList = CommonUtils.getColorStateList(getContext(),2);
        }

        tvPlayControl.setText(getContext().getString(R.string.com_device_album));
        Drawable drawable;
        if (getViewStyleType() == ViewStyle.NORMAL){
            tvPlayControl.setTextColor(colorStateList);
            drawable = ResourcesCompat.getDrawable(getContext().getResources(),picture_icon_res,null);
        }else{
            tvPlayControl.setTextColor(babyColorStateList);
            drawable = ResourcesCompat.getDrawable(getContext().getResources(),baby_picture_icon_res,null);
        }

        tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);

        // Enabled at construction, so taps reach the listener without any later activation call.
        tvPlayControl.setEnabled(true);
        tvPlayControl.setOnClickListener(view -> {
            if (getPlayControlImp()!=null){
                getPlayControlImp().onPictureVideoViewClick();
            }
        });
    }
}
