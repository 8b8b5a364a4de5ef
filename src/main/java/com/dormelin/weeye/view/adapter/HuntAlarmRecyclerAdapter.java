package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dormelin.weeye.databinding.ItemAlarmHuntBinding;

/**
 * The SD-card day's alarm events of a hunting camera: the same list as AlarmRecyclerAdapter, each
 * row in the hunting layout (item_alarm_hunt: the time and a play mark).
 */
public class HuntAlarmRecyclerAdapter extends AlarmRecyclerAdapter {

    public HuntAlarmRecyclerAdapter(Context context, VideoEventImplement host, boolean lowPowerDevice) {
        super(context, host, lowPowerDevice);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAlarmHuntBinding binding = ItemAlarmHuntBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(binding.getRoot(), binding.idIndexGalleryItemImage);
    }
}
