/*
 * Shows a camera's AI detection switches in a two-column grid and saves each change at the cloud
 * straight away. The camera arrives in the "cameraInfo" extra. The page asks the cloud for the
 * device's AI projects and rebuilds items from the answer on the UI thread. Every toggle then
 * sends the full set of switches as JSON. items is shared by the adapter, the toggle handler and
 * the load callback.
 */
package com.dormelin.weeye.view.activity.ai;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.cloud.AiUtils;
import com.dormelin.weeye.view.adapter.SettingAiItemAdapter;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingAiItemBean;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.base.entity.app_bean.AiAnalyzeProjectBean;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/** Chooses what a camera's AI detection looks for (person, vehicle, pet, package), kept at the cloud. */
public class AiAnalyzeCategoryCustomActivity extends BaseActivity {
    /**
     * Backs the adapter and stays empty until the cloud's answer fills it.
     */
    private final List<SettingAiItemBean> items = new ArrayList<>();
    private SettingAiItemAdapter adapter;
    private CameraInfo cameraInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_analyze_category_custom);
        if (title != null) title.setText(R.string.service_hunt_ai_detection);
        cameraInfo = (CameraInfo) getIntent().getSerializableExtra("cameraInfo");
        RecyclerView list = findViewById(R.id.recycler_view_ai);
        adapter = new SettingAiItemAdapter(items, R.layout.intelligent_detection_item_hunting_4g);
        // The item is updated before the request so getCloudAiData already carries the new state.
        // On failure only a toast is shown, and the switch keeps the position the user gave it.
        adapter.setOnItemCheckClickListener((position, switchButton, isCheck) -> {
            items.get(position).setCheck(isCheck);
            // Sends every switch, not just the toggled one. With a null extra the body is only the
            // switches, e.g. {"person":"1","car":"0"}.
            FenrofenUser.getInstance().updateAiProjects(AiUtils.getCloudAiData(items, null), cameraInfo.getDeviceID(),
                    new IStringResultCallback() {
                        @Override
                        public void onSuccess(String result) {
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            // The callback may come off the main thread, so the toast is posted to
                            // the UI thread.
                            runOnUiThread(() -> showToast(R.string.toast_setting_fail));
                        }
                    });
        });
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.setAdapter(adapter);
        FenrofenUser.getInstance().getAiProjects(cameraInfo.getDeviceID(), new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                // Only the answer's "result" member is turned into the project bean.
                AiAnalyzeProjectBean bean = GsonUtil.fromJson(new com.google.gson.JsonParser().parse(result)
                        .getAsJsonObject().get("result").toString(), AiAnalyzeProjectBean.class);
                runOnUiThread(() -> {
                    // Cleared first so a repeated answer rebuilds the list rather than adding
                    // duplicate rows.
                    items.clear();
                    // cai limits which switches appear; enable is true here, so every shown switch
                    // can be toggled.
                    AiUtils.createHunting4gAiList(AiAnalyzeCategoryCustomActivity.this, cameraInfo.getCai(), true, bean, items);
                    adapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                runOnUiThread(() -> showToast(errorMsg));
            }
        });
    }
}
