/*
 * Builds a single-choice list from two resource arrays paired by index, one of labels and one of
 * minute values. The entry whose value equals the cached snoozeInterval starts selected. Tapping
 * an entry sends its value to the device, and the selection mark moves only after the device
 * confirms.
 */
package com.dormelin.weeye.view.activity.setting.chime;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.adapter.ItemSelectAdapter;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;

import java.util.ArrayList;
import java.util.List;

/** How long the chime stays silent after it rang (snoozeInterval, in minutes), sent to the chime. */
public class ChimeSnoozeActivity extends BaseActivity {
    private ItemSelectAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chime_snooze);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        setTitle(getString(R.string.device_setting_chime_snooze));
        String[] names = getResources().getStringArray(R.array.chime_snooze);
        int[] values = getResources().getIntArray(R.array.chime_snooze_value);
        DeviceParams params = FenrofenUser.getInstance().getCachedDeviceParams();
        List<SettingItemInfo> list = new ArrayList<>();
        SettingItemInfo selected = null;
        // The loop runs over names.length, so the values array needs at least that many entries or
        // values[i] throws.
        for (int i = 0; i < names.length; i++) {
            SettingItemInfo info = new SettingItemInfo();
            info.setName(names[i]);
            info.setValue(values[i]);
            list.add(info);
            // With no cached params nothing starts selected. If two values match, the later row
            // wins: values {0, 5, 5} with an interval of 5 select the third row.
            if (params != null && params.getSnoozeInterval() == values[i]) selected = info;
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The preselected item goes in through the constructor, and the rows are supplied
        // afterwards by setNewData.
        adapter = new ItemSelectAdapter(this, selected);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(list);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The tapped position is looked up in the local list handed to setNewData, so the rows
            // must keep that list's order.
            SettingItemInfo info = list.get(position);
            FenrofenUser.getInstance().setDeviceParam("snoozeInterval", info.getValue(), new ISetDeviceParamsCallback() {
                @Override
                public void onSuccess() {
                    if (isViewClose()) return;
                    // The mark is moved only on success, so a refused change leaves the old choice
                    // showing. notifyDataSetChanged redraws every row so the previous mark clears.
                    adapter.setItem(info);
                    adapter.notifyDataSetChanged();
                    showToast(R.string.toast_set_success);
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    if (!isViewClose()) showToast(R.string.toast_setting_fail);
                }
            });
        });
    }
}
