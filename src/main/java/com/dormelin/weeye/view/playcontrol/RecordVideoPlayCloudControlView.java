/*
 * Record toggle: a click asks the PlayControlImp to stop recording while isRecording is set and to
 * start it otherwise. The flag changes only through control(), which takes a RecordViewData. Type
 * 0 returns the current flag. Type 1 takes an active flag and a recording flag, enables or
 * disables the button, stores the recording flag and mirrors it in the selected state.
 */
package com.dormelin.weeye.view.playcontrol;

import android.content.Context;

import com.fenrofen.base.view.widget.playcontrolview.PlayControlImp;
import com.dormelin.weeye.R;

public class RecordVideoPlayCloudControlView extends BasePlayCloudControlView implements IPlayCloudExtraControl {
    private boolean isRecording=false;

    public RecordVideoPlayCloudControlView(Context context,ViewStyle viewStyle,PlayControlImp playControlImp) {
        super(context, "RecordVideoView",viewStyle,playControlImp);
    }

    @Override
    protected OnClickListener getOnClickListener() {
        return v -> {
            if (getPlayControlImp() != null){
                 // The choice uses the last flag pushed through control(). A click does not flip
                 // it, so repeated clicks before an update send the same request again.
                 if (isRecording){
                    getPlayControlImp().stopRecordVideo();
                } else{
                     getPlayControlImp().startRecordVideo();
                 }
            }
        };
    }

    @Override
    protected int getDrawableResId() {
        return getViewStyleType() == ViewStyle.NORMAL ? R.drawable.btn_record : R.drawable.btn_baby_record;
    }

    private void updateSelectedState()
    {
        // Selection is set on container, which is this whole control.
        container.setSelected(isRecording);
    }


    @Override
    public Object control(Object obj) {
        // The cast is unchecked, so any argument that is not a RecordViewData throws
        // ClassCastException.
        RecordViewData cdata=(RecordViewData)obj;
        // Example: control(new RecordViewData(0)) returns Boolean.TRUE while recording.
        if (cdata.type==0)
        {
            return isRecording;
        }
        else if (cdata.type==1)
        {
            // Type 1 needs at least two Boolean entries. new RecordViewData(1, true, false)
            // enables the button and clears recording. A shorter array, a non-Boolean entry or a
            // null entry throws.
            boolean isActive=(Boolean)cdata.data[0];
            boolean isreing=(Boolean)cdata.data[1];
            if (isActive)
            {
                activationView();
            }
            else
            {
                invalidView();
            }
            isRecording=isreing;
            updateSelectedState();
        }
        // Type 1 and unknown types return null; an unknown type changes nothing.
        return null;
    }

    /**
     * Command for control(): type selects the action and data carries its arguments in order.
     */
    public static class RecordViewData{
         int type;
         Object[] data;
         public RecordViewData(int t,Object... data){
             type=t;
             this.data=data;
         }
    }
}
