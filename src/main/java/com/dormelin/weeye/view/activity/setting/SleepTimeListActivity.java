/*
 * Shows a device's list of time periods for one kind of plan (sleep, lighting, chime, alarm or
 * jingle), lets the user add periods through a separate screen and delete them in an edit mode,
 * and sends the resulting list to the presenter as a JSON string. The presenter owns the list;
 * refreshList and initStatus copy it into the adapter and choose which views are visible, and the
 * presenter calls showSetTimeList when a save finishes. The icon tag of ivSubmit (0 normal, 1
 * editing) and the adapter's edit status together hold the mode. Jingle plans also hand their list
 * back to the caller through finish.
 */
package com.dormelin.weeye.view.activity.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.sdk.bean.SleepTimeInfo;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.setting.DaggerSleepTimeListComponent;
import com.dormelin.weeye.di.modules.setting.SleepTimeListModule;
import com.dormelin.weeye.presenter.setting.SleepTimeListContract;
import com.dormelin.weeye.presenter.setting.SleepTimeListPresenter;
import com.dormelin.weeye.view.adapter.HomeTimeAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONArray;

public class SleepTimeListActivity extends BaseActivity implements SleepTimeListContract.View{
    @BindView(R.id.layout_time_list)
    View layoutTimeList;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.time_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_bottom_view)
    View layoutBottomView;
    @BindView(R.id.btn_delete)
    View btnDelete;
    @BindView(R.id.btn_add)
    TextView btnAdd;
    @BindView(R.id.empty_view)
    View emptyView;

    /**
     * Holds the rows shown on screen; getTimeListString reads from this adapter, not from the
     * presenter's list.
     */
    private HomeTimeAdapter mAdapter;
    /**
     * Delete confirmation dialog, created on the first delete press and reused after that.
     */
    private Dialog mPop;

    @Inject
    SleepTimeListPresenter presenter;

    public SleepTimeListPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep_time_list);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        // Injection must come before initData and initView, because both call the presenter.
        DaggerSleepTimeListComponent.builder().sleepTimeListModule(new SleepTimeListModule(this)).build().inject(this);
        // initData must run before initView, since initView asks the presenter which plan kind it
        // holds and reads its list.
        initData();
        initView();
    }

    @Override
    public void initData() {
        super.initData();
        presenter.initData(this, getIntent().getExtras());
    }

    /**
     * Returns to normal mode: sets the delete icon with 12 dp padding, tag 0, and redraws the
     * list. initView calls it, so the tag is set before any click reaches onViewClicked.
     */
    private void initStatus(){
        ivSubmit.setImageResource(R.drawable.drawable_delete);
        int pad_value = DisplayUtil.dpToPx(this, 12);
        ivSubmit.setPadding(pad_value, pad_value, pad_value, pad_value);
        ivSubmit.setTag(0);
        ivSubmit.setVisibility(View.VISIBLE);
        refreshList();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.device_setting_time_set));
        // The hint text depends on the plan kind, checked in this fixed order, so a presenter that
        // reports more than one kind uses the first match.
        if (presenter.isLightingPlan())
            tvDes.setText(getString(R.string.device_setting_light_choose_time));
        else if (presenter.isChimePlan())
            tvDes.setText(getString(R.string.device_setting_disturb_choose_time));
        else if (presenter.isAlarmPlan())
            tvDes.setText(getString(R.string.device_setting_alarm_choose_time));
        else if(presenter.getJinglePlan())
            tvDes.setText(R.string.device_setting_disturb_choose_time);
        else
            tvDes.setText(getString(R.string.device_setting_sleep_choose_time));

        mAdapter = new HomeTimeAdapter(this, this);
        // Jingle plans have no per-row switch.
        if (presenter.getJinglePlan())
            mAdapter.hideSwitchBtn();
        mRecyclerView.setAdapter(mAdapter);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        initStatus();
    }


    @Override
    public void refreshList() {
        mAdapter.setSleepTimeInfos(presenter.getTimeInfoList());
        mAdapter.notifyDataSetChanged();
        if (presenter.getTimeInfoList() != null && presenter.getTimeInfoList().size() > 0) {
            if (presenter.getTimeInfoList().size() < presenter.getMaxSize()) {
                ivSubmit.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                layoutBottomView.setVisibility(View.VISIBLE);
                btnAdd.setVisibility(View.VISIBLE);
                btnDelete.setVisibility(View.GONE);
                tvDes.setVisibility(View.VISIBLE);
            } else {
                ivSubmit.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                layoutBottomView.setVisibility(View.GONE);
                btnAdd.setVisibility(View.GONE);
                btnDelete.setVisibility(View.GONE);
                tvDes.setVisibility(View.VISIBLE);
            }
        } else {
            ivSubmit.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            layoutBottomView.setVisibility(View.VISIBLE);
            btnAdd.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.GONE);
            tvDes.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSetTimeList(boolean success) {
        dismissLoading();
        if (success) {
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
        if (presenter.getTimeInfoList().size() <= 0) {
            mAdapter.setEditStatus(false);
            initStatus();
        } else {
            //移除增量删除的数据
            mAdapter.setSleepTimeInfos(presenter.getTimeInfoList());
            //重置编辑模式
            mAdapter.changAddDataDeviceMsg(1);
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.iv_submit, R.id.btn_add, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                // Adding is ignored while the list is in edit mode.
                if(mAdapter.isEditStatus()){
                    return;
                }
                // A blank period from 00:00 to 00:00, switched off, is sent as the starting value
                // for the add screen.
                SleepTimeInfo info = new SleepTimeInfo();
                info.setStartTime("00:00");
                info.setEndTime("00:00");
                info.setEnable(false);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                intent.setClass(this, com.dormelin.weeye.view.activity.setting.HomeTimeSetActivity.class);
                bundle.putSerializable("SleepTimeInfo", info);
                bundle.putBoolean("isAddMode", true);
                // Every plan flag is passed so the add screen knows which kind of plan it edits;
                // only jingle plans also get the current list.
                bundle.putBoolean("isAlarmPlan", presenter.isAlarmPlan());
                bundle.putBoolean("chimeplan", presenter.isChimePlan());
                bundle.putBoolean("isLightingPlan", presenter.isLightingPlan());
                bundle.putBoolean("isJinglePlan", presenter.getJinglePlan());
                if (presenter.getJinglePlan())
                    bundle.putSerializable("SleepTimeInfoList", presenter.getTimeInfoList());
                intent.putExtras(bundle);
                // The result arrives in onActivityResult, which checks only the result code, not
                // this request code.
                startActivityForResult(intent, 28);
                break;
            case R.id.btn_delete:
                // Nothing is sent if no row is marked.
                if (mAdapter.isNothingSelect()) {
                    showToast(R.string.toast_unselect);
                    return;
                }
                //二次确认弹窗
                if (mPop == null) {
                    mPop = CommonUtils.showDlg(this, getString(R.string.tip_tips), getString(R.string.alert_delete),
                            getString(R.string.com_ok), (dialog, which) -> {
                                dialog.dismiss();
                                showLoading();
                                // Deleting works by sending the whole list again without the
                                // marked rows. getTimeListString runs when OK is pressed, so the
                                // dialog uses the selection made at that moment, even when it is
                                // reused.
                                if (presenter.isLightingPlan())
                                    presenter.setLightingPlanTimes(getTimeListString());
                                else if (presenter.isChimePlan())
                                    presenter.setChimelanTimes(getTimeListString());
                                else if (presenter.isAlarmPlan())
                                    presenter.setAlarmPlanTimes(getTimeListString());
                                else if (presenter.getJinglePlan())
                                    presenter.setJinglePlan(getTimeListString());
                                else
                                    presenter.setSleepModeTimes(getTimeListString());
                            }, getString(R.string.com_cancel), (dialog, which) -> dialog.dismiss(), false);
                }
                if (mPop != null) {
                    mPop.show();
                }
                break;
            case R.id.iv_submit:
                // Tag 0 means normal mode, so this press enters edit mode; tag 1 leaves it.
                if ((int) ivSubmit.getTag() == 0) {
                    ivSubmit.setTag(1);
                    ivSubmit.setImageResource(R.drawable.btn_cancel);
                    layoutBottomView.setVisibility(View.VISIBLE);
                    btnAdd.setVisibility(View.GONE);
                    btnDelete.setVisibility(View.VISIBLE);
                    tvDes.setText(getString(R.string.device_setting_edit_time_period));

                    //进入编辑模式
                    mAdapter.setEditStatus(true);
                    //设置删除数据时的当前点击位置
                    mAdapter.changAddDataDeviceMsg(1);
                    mAdapter.notifyDataSetChanged();
                } else {
                    ivSubmit.setTag(0);
                    ivSubmit.setImageResource(R.drawable.drawable_delete);
                    // On leaving edit mode the add button comes back only while the list is below
                    // the maximum; at the maximum the bottom bar stays hidden.
                    if (presenter.getTimeInfoList().size() < presenter.getMaxSize()) {
                        layoutBottomView.setVisibility(View.VISIBLE);
                        btnAdd.setVisibility(View.VISIBLE);
                        btnDelete.setVisibility(View.GONE);
                    } else {
                        layoutBottomView.setVisibility(View.GONE);
                    }
                    //退出编辑模式
                    if (presenter.isLightingPlan())
                        tvDes.setText(getString(R.string.device_setting_light_choose_time));
                    else if (presenter.isChimePlan())
                        tvDes.setText(getString(R.string.device_setting_disturb_choose_time));
                    else if (presenter.isAlarmPlan())
                        tvDes.setText(getString(R.string.device_setting_alarm_choose_time));
                    else if (presenter.getJinglePlan())
                        tvDes.setText(R.string.device_setting_disturb_choose_time);
                    else
                        tvDes.setText(getString(R.string.device_setting_sleep_choose_time));

                    //重置编辑模式
                    mAdapter.setEditStatus(false);
                    mAdapter.changAddDataDeviceMsg(0);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Saves the current adapter rows for the active plan kind; the reply comes through
     * showSetTimeList.
     */
    public void postSleepTimeEnable(){
        showLoading();
        if (presenter.isLightingPlan())
            presenter.setLightingPlanTimes(getTimeListString());
        else if (presenter.isChimePlan())
            presenter.setChimelanTimes(getTimeListString());
        else if (presenter.isAlarmPlan())
            presenter.setAlarmPlanTimes(getTimeListString());
        else
            presenter.setSleepModeTimes(getTimeListString());
    }

    /**
     * Builds the JSON array sent to the device from the adapter's rows. Each row becomes an object
     * with enable, start_time, stop_time and repeat. For example, an enabled row 22:00–06:00
     * repeating on [1,2] gives enable true, start_time "22:00", stop_time "06:00", repeat [1,2].
     * Rows whose delMsgFlag is 2 are left out, and an empty adapter gives "[]".
     */
    public String getTimeListString() {
        BaseJSONArray array = new BaseJSONArray();
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            SleepTimeInfo info = mAdapter.getSleepTimeInfos().get(i);
            BaseJSONObject object = new BaseJSONObject();
            object.put("enable", info.isEnable());
            object.put("start_time", info.getStartTime());
            object.put("stop_time", info.getEndTime());
            object.put("repeat", getSleepDayToString(info.getRepeat()));
            // 只添加 delMsgFlag 不为2的
            if (info.getDelMsgFlag() != 2) {
                array.put(object);
            }
        }
        return array.toString();
    }

    /**
     * Copies the repeat days in order into a JSONArray; a null list gives an empty array, so the
     * repeat key is never missing.
     */
    public JSONArray getSleepDayToString(ArrayList<Integer> repeat) {
        if (repeat == null)
            return new JSONArray();
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < repeat.size(); i++) {
            jsonArray.put(repeat.get(i));
        }
        return jsonArray;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add screen leaves the list unchanged.
        if (resultCode != RESULT_OK)
            return;
        // A jingle plan takes the list handed back by the add screen. If no data came back, the
        // presenter loads the list again.
        if (presenter.getJinglePlan()){
            if (data != null){
                ArrayList<SleepTimeInfo> list = (ArrayList<SleepTimeInfo>) data.getSerializableExtra("SleepTimeInfoList");
                presenter.setTimeInfoList(list);
                refreshList();
            }
            else {
                presenter.getJinglePlanList();
            }
        }
        else {
            // Other plans rebuild the list from the presenter's stored string, then initStatus
            // resets the page to normal mode.
            presenter.stringToTimeList();
            initStatus();
        }
    }

    @Override
    public void finish() {
        // Every plan returns RESULT_OK; for jingle plans this result is replaced below by one that
        // carries data.
        setResult(RESULT_OK);
        if (presenter.getJinglePlan()) {
            Intent intent = new Intent();
            ArrayList<SleepTimeInfo> timeInfos = presenter.getTimeInfoList();
            // Tells the caller whether the jingle plan is now empty, with null counted as empty,
            // together with the list as JSON.
            intent.putExtra("jingle_plan_empty", timeInfos == null || timeInfos.isEmpty());
            intent.putExtra("SleepTimeInfoList", this.getPlanJson(timeInfos));
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    /**
     * Same object layout as getTimeListString, but it reads the given list and keeps every entry,
     * whatever its delMsgFlag; null gives "[]".
     */
    private String getPlanJson(ArrayList<SleepTimeInfo> sleepTimeInfos) {
        BaseJSONArray array = new BaseJSONArray();
        if (sleepTimeInfos != null) {
            for (int i = 0; i < sleepTimeInfos.size(); i++) {
                SleepTimeInfo info = sleepTimeInfos.get(i);
                BaseJSONObject object = new BaseJSONObject();
                object.put("enable", info.isEnable());
                object.put("start_time", info.getStartTime());
                object.put("stop_time", info.getEndTime());
                object.put("repeat", this.getSleepDayToString(info.getRepeat()));
                array.put(object);
            }
        }
        return array.toString();
    }
}
