package com.dormelin.weeye.view.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.presenter.setting.chime.ChimeMainContract;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.CameraInfo;

/**
 * The cameras that ring a chime, on its main screen: a tap opens the camera's live view (once,
 * until the screen shows again), a long press asks to remove it.
 */
public class ChimeMainAdapter extends BaseQuickAdapter<CameraInfo, ChimeMainAdapter.Holder> {
    private final ChimeMainContract.View view;
    private boolean click;
    private boolean needUpdateUI = true;

    public ChimeMainAdapter(ChimeMainContract.View view) {
        super(R.layout.item_chime_main);
        this.view = view;
        setOnItemLongClickListener((adapter, row, position) -> {
            view.showRemoveDialog(getItem(position));
            return true;
        });
    }

    /** Whether a card was tapped (and its live view opened) since the screen last showed. */
    public void setClick(boolean click) {
        this.click = click;
        needUpdateUI = true;
    }

    public void setNeedUpdateUI(boolean needUpdateUI) {
        this.needUpdateUI = needUpdateUI;
    }

    /** The cards hold nothing open (no preview runs on them). */
    public void onRelease() {
    }

    public void onDestroy() {
        onRelease();
    }

    @Override
    protected void convert(Holder holder, CameraInfo info) {
        if (!needUpdateUI) return;
        holder.name.setText(info.getDeviceName());
        holder.itemView.setOnClickListener(v -> {
            if (click) return;
            click = true;
            Bundle bundle = new Bundle();
            bundle.putSerializable("cameraInfo", info);
            bundle.putInt("type", 0);
            mContext.startActivity(new Intent(mContext, SingleVideoPlayActivity.class).putExtras(bundle));
        });
    }

    public class Holder extends BaseViewHolder {
        private final TextView name;

        public Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_device_name);
        }
    }
}
