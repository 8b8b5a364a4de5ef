/*
 * Button labelled with the screenshot string that asks the controller to start a screenshot when
 * tapped. NORMAL style uses btn_snop and any other style uses btn_bayby_snop. No text colour is
 * set here.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.fenrofen.base.R;

public class OpenDoorView extends BasePlayControlView {
    public OpenDoorView(Context context,ViewStyle viewStyleTyle, PlayControlImp playViewController) {
        super(context,"OpenDoor",viewStyleTyle,playViewController);
        initView();
    }

    public void initView() {
        tvPlayControl.setText(getContext().getString(R.string.com_screenshots));
        if(getViewStyleType() == ViewStyle.NORMAL){
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.btn_snop);
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
        }else{
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,getContext().getResources().getDrawable(R.drawable.btn_bayby_snop),null,null);
        }
        // When the controller is null, a tap does nothing.
        tvPlayControl.setOnClickListener(view -> {
            if(getPlayControlImp()!=null){
                getPlayControlImp().startScreenshot();
            }
        });
    }
}
