package com.dormelin.weeye.view.adapter;

import android.content.Context;

import com.fenrofen.sdk.bean.BaseDeviceInfo;

import java.util.List;

/** The user's devices by name, to pick the one a feedback is about; a tap hands its position on. */
public class SelectCameraTwoAdapter extends SelectCameraHelpAdapter {
    public SelectCameraTwoAdapter(Context context, List<BaseDeviceInfo> list) {
        super(context, list);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener((view, position, device) -> onItemClickListener.onClick(position));
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
