/*
 * Lists quick-start guides and opens the chosen guide's document URL in an external viewer.
 * Entries come from the UI configuration; when it yields none, two fallback guides are added, with
 * document links picked by the region of the SDK's API server address. Each row click reads the
 * item at its position and hands its url to goViewPdf.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.FenrofenSmartSdk;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.adapter.FastInstructionAdapter;

import java.util.ArrayList;
import java.util.List;

public class FastInstructionActivity extends BaseActivity {
    /**
     * Filled once in onCreate by getInstructionData, before its contents are added to the adapter.
     */
    private ArrayList<CustomUiManager.Instruction> instructionList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_instruction);
        setTitle(getString(R.string.user_fast_guide));
        getInstructionData();

        // The list view is looked up directly, since this activity does not bind views with
        // ButterKnife.
        RecyclerView rcLink = (RecyclerView) findViewById(R.id.recyclerview);
        rcLink.setLayoutManager(new LinearLayoutManager(this));
        FastInstructionAdapter adapter = new FastInstructionAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<CustomUiManager.Instruction>() {
            @Override
            public void onItemClick(BaseQuickAdapter<CustomUiManager.Instruction, ? extends BaseViewHolder> adapter, View view, int position) {
                CustomUiManager.Instruction instruction = adapter.getItem(position);
                goViewPdf(instruction.url);
            }
        });
        adapter.addData(instructionList);
        adapter.bindToRecyclerView(rcLink);
    }

    private void getInstructionData() {
        List<CustomUiManager.Instruction> configInstructionList = CustomUiManager.getInstruction(this);
        instructionList.addAll(configInstructionList);
        // The fallback is used only when the configuration returns no entries; otherwise the
        // configured entries are shown alone.
        if (instructionList.isEmpty()) {
            String url_power = "https://static-ap.example/manual/ipc2-en.pdf";
            // The server address is checked for eu first, then us; any other address keeps the
            // default link, and an address containing both matches eu.
            if (FenrofenSmartSdk.apiServer.contains("eu")) {
                url_power = "https://static-eu.example/manual/ipc2-en.pdf";
            } else if (FenrofenSmartSdk.apiServer.contains("us")) {
                url_power = "https://static-us.example/manual/ipc2-en.pdf";
            }
            // Titles are the guide label with 1 or 2 appended, giving numbered entries.
            CustomUiManager.Instruction instruction_conn_power = new CustomUiManager.Instruction(getString(R.string.user_fast_guide) + "1",
                    getString(R.string.device_power_plug_camera), url_power);
            instructionList.add(instruction_conn_power);
            String url_ble = "https://static-ap.example/manual/l-en2.pdf";
            if (FenrofenSmartSdk.apiServer.contains("eu")) {
                url_ble = "https://static-eu.example/manual/l-en2.pdf";
            } else if (FenrofenSmartSdk.apiServer.contains("us")) {
                url_ble = "https://static-us.example/manual/l-en2.pdf";
            }
            CustomUiManager.Instruction instruction_conn_dl = new CustomUiManager.Instruction(getString(R.string.user_fast_guide) + "2",
                    getString(R.string.device_low_power_camera), url_ble);
            instructionList.add(instruction_conn_dl);
        }
    }

    private void goViewPdf(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK lets the viewer app open in its own task. If no installed app handles the URL,
        // startActivity throws ActivityNotFoundException.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }
}
