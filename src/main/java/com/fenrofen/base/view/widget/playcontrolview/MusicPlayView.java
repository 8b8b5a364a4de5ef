/*
 * Label button that starts music play through the controller when tapped. Its icon and colour list
 * are chosen at construction from the background theme and the view style.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import com.fenrofen.base.R;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;

public class MusicPlayView extends BasePlayControlView {
    public MusicPlayView(Context context,ViewStyle viewStyleTyle, PlayControlImp playViewController) {
        super(context,"MusicPlayView",viewStyleTyle,playViewController);
        initView();
    }

    /**
     * Public and also called by the constructor. Calling it again reapplies the look and replaces
     * the click listener.
     */
    public void initView() {
        int music_icon_res;
        int baby_music_icon_res;
        ColorStateList colorStateList;
        ColorStateList babyColorStateList;

        // A black background selects the _w icons and colour lists 1 and 3, otherwise lists 0 and
        // 2. NORMAL then takes the music icon with the first list, and any other style the baby
        // icon with the second. For example, a light background in NORMAL style gives
        // btn_play_music with list 0.
        if(CustomUiManager.isPlayControlBlackBackground(getContext())){
            music_icon_res = R.drawable.btn_play_music_w;
            baby_music_icon_res = R.drawable.btn_baby_play_music_w;
            colorStateList = CommonUtils.getColorStateList(getContext(),1);
            babyColorStateList = CommonUtils.getColorStateList(getContext(),3);
        }else{
            music_icon_res = R.drawable.btn_play_music;
            baby_music_icon_res = R.drawable.btn_baby_play_music;
            colorStateList = CommonUtils.getColorStateList(getContext(),0);
            babyColorStateList = CommonUtils.getColorStateList(getContext(),2);
        }

        tvPlayControl.setText(getContext().getString(R.string.com_music));
        Drawable drawable;
        if (getViewStyleType() == ViewStyle.NORMAL){
            tvPlayControl.setTextColor(colorStateList);
            drawable = ResourcesCompat.getDrawable(getContext().getResources(),music_icon_res,null);
        }else{
            tvPlayControl.setTextColor(babyColorStateList);
            drawable = ResourcesCompat.getDrawable(getContext().getResources(),baby_music_icon_res,null);
        }

        tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);

        // No action when the controller is null.
        tvPlayControl.setOnClickListener(view -> {
            if(getPlayControlImp()!=null){
                getPlayControlImp().startMusicPlay();
            }
        });
    }


}
