/*
 * Shows a list of ringtones in which at most one row is selected, and saves the chosen tone's URL
 * through the presenter. The selection is kept only as the adapter position `selectPostion`.
 * `convert` draws the icons from that position, and `refreshSelectRing` or a click moves it and
 * redraws every row. The `RemindType` given at construction decides whether a click saves the ring
 * sound or the motion sound.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrofen.base.entity.app_bean.ChimeRingsResult;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.dormelin.weeye.R;
import com.dormelin.weeye.presenter.setting.chime.ChimeAudioContract;

/**
 * 铃音列表adapter
 */
public class ChimeRingsAdapter extends BaseQuickAdapter<ChimeRingsResult.Ring, ChimeRingsAdapter.Holder> {

    private ChimeAudioContract.Ringtone.Presenter presenter;

    /**
     * Picks which presenter save call a click makes: `RING` calls `saveRingsUri` and `MOTION`
     * calls `saveMotionUri`.
     */
    public enum RemindType{
        RING,MOTION
    }

    private RemindType remindType;

    public ChimeRingsAdapter(ChimeAudioContract.Ringtone.Presenter presenter, RemindType type){
        super(R.layout.item_chime_rings);
        this.presenter = presenter;
        this.remindType = type;
    }
    /**
     * 刷新选中的铃音
     * @param url 铃音url
     */
    public void refreshSelectRing(String url){
        // Scans in list order and stops at the first ring whose URL equals the argument. If
        // nothing matches, the selection and the display stay as they were. A null `url` throws on
        // `equals`.
        for(int i = 0;i < mData.size();i++){
            if(url.equals(mData.get(i).getRingUrl())){
                selectPostion = i;
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * -1 means nothing is selected, because no row position equals it.
     */
    private int  selectPostion = -1;
    @Override
    protected void convert(Holder holder, ChimeRingsResult.Ring ring) {
        holder.ringName.setText(ring.getRingName());
        // The position is read from the holder while binding, so the selected icon follows adapter
        // positions rather than ring identity.
        int poistion = holder.getAdapterPosition();
        holder.selectImg.setTag(poistion);
        if(poistion == selectPostion) {
            holder.selectImg.setImageResource(R.drawable.ic_checkbox_circle_big_p);
        }else{
            holder.selectImg.setImageResource(R.drawable.ic_checkbox_circle_big_n);
        }

        holder.selectImg.setOnClickListener(view -> {
            int pos = holder.getAdapterPosition();
            // Tapping the row that is already selected does nothing, so the same URL is not saved
            // twice.
            if(selectPostion != pos){
                selectPostion = pos;
                // Rebinds all rows so that the previously selected row gets its unselected icon
                // back.
                notifyDataSetChanged();
                if(remindType == RemindType.RING){
                    presenter.saveRingsUri(ring.getRingUrl());
                }else if(remindType == RemindType.MOTION){
                    presenter.saveMotionUri(ring.getRingUrl());
                }
            }
        });
    }

    public class Holder extends BaseViewHolder {

        private TextView ringName;

        private ImageView selectImg;

        public Holder(View convertView) {
            super(convertView);
            ringName = (TextView) convertView.findViewById(R.id.ring_name);
            selectImg = (ImageView) convertView.findViewById(R.id.checkbox);
        }
    }

}
