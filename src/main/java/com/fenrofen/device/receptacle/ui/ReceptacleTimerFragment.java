/*
 * Shows the timers passed in for one device, lets the user add timers through an add screen or
 * select and delete them in an edit mode, and on back offers to save the edited list. timerList is
 * the source list and getDataList rebuilds the displayed wrapper list dataList from it. chosenList
 * holds the current selection and drives the bottom delete bar. Edit mode is switched by EventEdit
 * bus events or by confirming a delete, and is kept in step with ReceptacleTimerActivity. On back,
 * a sorted-JSON snapshot of dataList is compared with the snapshot taken at start; if they differ,
 * saving sends the whole list to FenrofenUser for sn.
 */
package com.fenrofen.device.receptacle.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.fenrofen.base.base.BaseRecyclerViewFragment;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.device.R;
import com.dormelin.weeye.view.adapter.IMultiChoose;
import com.dormelin.weeye.view.EditableCallback;
import com.fenrofen.device.databinding.FragmentReceptacleTimerBinding;
import com.fenrofen.device.jingle.adapter.ReceptacleTimerAdapter;
import com.fenrofen.device.receptacle.entity.ReceptacleTimer;
import com.fenrofen.device.receptacle.entity.ReceptacleTimerWithMultiSelect;
import com.fenrofen.device.receptacle.event.EventEdit;
import com.fenrofen.device.receptacle.event.EventTimerList;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.IResultCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReceptacleTimerFragment extends BaseRecyclerViewFragment<ReceptacleTimerWithMultiSelect> {
    /**
     * Told whether the list has any rows, so the host can show or hide its edit control; when
     * null, nobody is told.
     */
    private EditableCallback editableCallback;

    /**
     * Also used as the extra name when reading a new timer from the add screen's result intent.
     */
    private static final String KEY_TIMER = "data";
    /**
     * Deletions and additions are applied here so that getDataList's rebuild keeps them; null when
     * the arguments held no list.
     */
    private ArrayList<ReceptacleTimer> timerList;
    private static final String KEY_SN = "sn";
    private String sn;

    /**
     * Baseline for isDataChanged; null when the starting list was null or empty, so "no timers"
     * compares equal either way.
     */
    private String originalListStr = null;

    /**
     * While true, a refresh only stops the spinner, so selections are not wiped by a rebuild.
     */
    private boolean isInEdit; //是否处于编辑状态
    private FragmentReceptacleTimerBinding viewBinding;
    /**
     * Created in initBottomView as a list whose single add and remove refresh the bottom bar.
     */
    private ArrayList<ReceptacleTimerWithMultiSelect> chosenList; //已选中列表


    public static ReceptacleTimerFragment newInstance(String sn, ArrayList<ReceptacleTimer> data) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_TIMER, data);
        args.putString(KEY_SN, sn);
        ReceptacleTimerFragment fragment = new ReceptacleTimerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            timerList = arguments.getParcelableArrayList(KEY_TIMER);
            sn = arguments.getString(KEY_SN);
        }

        // Taken before any edit can touch timerList, so it reflects the list exactly as it
        // arrived.
        originalListStr = getDataStr(timerList);
        super.initData();
    }

    /**
     * Serializes each timer to JSON, sorts the strings and joins them with List.toString, so order
     * does not matter: timers serialized as B then A give the same "[A, B]" as A then B. A null or
     * empty list gives null.
     */
    private String getDataStr(List<ReceptacleTimer> list) {
        String listStr = null;
        if (list != null && !list.isEmpty()) {
            List<String> strList = new ArrayList<>();
            for (ReceptacleTimer timer : list) {
                strList.add(JSON.toJSONString(timer));
            }
            Collections.sort(strList);
            listStr = strList.toString();
        }
        return listStr;
    }

    @Override
    protected void initView() {
        // Bound first because initBottomView and updateBottomUI read the bottom bar through this
        // binding.
        viewBinding = FragmentReceptacleTimerBinding.bind(requireView());
        super.initView();
        initBottomView();
        // The spinner is switched off again at the end of getDataList, or at once if in edit mode.
        swipeRefreshLayout.setRefreshing(true);
        getData();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.shape_list_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    private void initBottomView() {
        viewBinding.rlBottom.rlBottom.setOnClickListener(v -> {
            showDeleteDialog(chosenList);
        });
        // Only add(Object) and remove(Object) are overridden; clear, addAll and removeAll do not
        // refresh the bar, so callers using them call updateBottomUI themselves.
        chosenList = new ArrayList<ReceptacleTimerWithMultiSelect>() {
            @Override
            public boolean add(ReceptacleTimerWithMultiSelect timer) {
                boolean add = super.add(timer);
                if (add) {
                    updateBottomUI();
                }
                return add;
            }

            @Override
            public boolean remove(Object o) {
                boolean remove = super.remove(o);
                if (remove) {
                    updateBottomUI();
                }
                return remove;
            }
        };
        // The list starts empty, so this disables the delete bar.
        updateBottomUI();
    }

    public void setEditableCallback(EditableCallback editableCallback) {
        this.editableCallback = editableCallback;
    }

    private void updateEditBtn() {
        if (editableCallback != null) {
            editableCallback.callback(!dataList.isEmpty());
        }
    }

    /**
     * Sets every row's flag and rebuilds chosenList to all rows or none. Pass isInvokeNotify false
     * when the caller redraws the rows some other way.
     */
    public void selectOrUnselectAll(boolean isSelectAll, boolean isInvokeNotify) {
        for (ReceptacleTimerWithMultiSelect data : dataList) {
            data.isSelected = isSelectAll;
        }
        chosenList.clear();
        if (isSelectAll) {
            chosenList.addAll(dataList);
        }

        if (isInvokeNotify) {
            adapter.notifyDataSetChanged();
        }

        // Needed because clear and addAll skip the overridden methods.
        updateBottomUI();
    }

    private void updateBottomUI() {
        if (chosenList.isEmpty()) {
            viewBinding.rlBottom.tvDelete.setEnabled(false);
            viewBinding.rlBottom.vDelete.setEnabled(false);
            viewBinding.rlBottom.rlBottom.setEnabled(false);
        } else {
            // tvDelete's state stands for all three views, so they are only switched on when it is
            // currently off.
            if (!viewBinding.rlBottom.tvDelete.isEnabled()) {
                viewBinding.rlBottom.tvDelete.setEnabled(true);
                viewBinding.rlBottom.vDelete.setEnabled(true);
                viewBinding.rlBottom.rlBottom.setEnabled(true);
            }
        }
    }

    /**
     * isInvokeActivityCallback is true only when the change starts here; the activity is then
     * called with false so the two do not call each other back and forth.
     */
    private void showHideEditUI(boolean isInEdit, boolean isInvokeActivityCallback) {
        this.isInEdit = isInEdit;
        if (isInEdit) {
            ((IMultiChoose) adapter).enableMultiChoose(true);
            viewBinding.rlBottom.rlBottom.setVisibility(View.VISIBLE);
        } else {
            ((IMultiChoose) adapter).enableMultiChoose(false);
            viewBinding.rlBottom.rlBottom.setVisibility(View.GONE);
        }

        // Pull-to-refresh is off while editing; getDataList also ignores refreshes in this state.
        swipeRefreshLayout.setEnabled(!isInEdit);

        if (isInvokeActivityCallback) {
            if (activity instanceof ReceptacleTimerActivity) {
                ((ReceptacleTimerActivity) activity).showHideEditUI(isInEdit, false);
            }
        }
    }

    /**
     * Confirming deletes the chosen timers and leaves edit mode, also telling the activity;
     * cancelling keeps the selection.
     */
    private void showDeleteDialog(List<ReceptacleTimerWithMultiSelect> chosenList) {
        CommonUtils.showDlg(activity, getString(R.string.alert_tips), getString(R.string.alert_delete), getString(R.string.com_ok), (dialog, which) -> {
            dialog.dismiss();
            deleteTimers(chosenList);
            showHideEditUI(false, true);
        }, getString(R.string.com_cancel), (dialog, which) -> dialog.dismiss(), true);
    }

    /**
     * Removes the rows from dataList and their wrapped timers from timerList, so a later rebuild
     * does not bring them back. Nothing is sent to the device here; the change only counts once
     * setTimer runs.
     */
    private void deleteTimers(List<ReceptacleTimerWithMultiSelect> chosenList) {
        dataList.removeAll(chosenList);
        if (timerList != null) {
            for (ReceptacleTimerWithMultiSelect timer : chosenList) {
                timerList.remove(timer.data);
            }
        }
        // The argument is the chosenList field itself; clear skips the overridden methods, so the
        // bar is refreshed next.
        chosenList.clear();
        updateBottomUI();
        // If every timer was deleted, the host learns the list is now empty.
        updateEditBtn();

    }

    @Override
    protected BaseQuickAdapter<ReceptacleTimerWithMultiSelect, BaseViewHolder> createAdapter(ArrayList<ReceptacleTimerWithMultiSelect> dataList) {
        ReceptacleTimerAdapter adapter = new ReceptacleTimerAdapter(dataList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener<ReceptacleTimerWithMultiSelect>() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<ReceptacleTimerWithMultiSelect, ? extends BaseViewHolder> adapter, View view, int position) {
                // The box's state is read before toggling: a box that was checked means the user
                // is unchecking, so the timer leaves chosenList; an unchecked one joins it.
                if (view.getId() == R.id.ll_checkbox) {
                    CheckBox checkBox = view.findViewById(R.id.checkbox);
                    boolean isChecked = checkBox.isChecked();
                    ReceptacleTimerWithMultiSelect timer = adapter.getItem(position);
                    if (isChecked) {
                        chosenList.remove(timer);
                    } else {
                        chosenList.add(timer);
                    }
                    checkBox.setChecked(!isChecked);
                    // The wrapper's flag is kept in step with the box so selectOrUnselectAll and
                    // the adapter see the same state.
                    timer.isSelected = !isChecked;
                } else if (view.getId() == R.id.layout) { //编辑模式下不响应点击
                    if (((IMultiChoose) adapter).enableMultiChoose())
                        return;
                    ReceptacleTimer data = adapter.getItem(position).data;
                    String content = "修改 " + data;
                    showToast(content);
                }
            }
        });
        return adapter;
    }

    @Override
    protected BaseQuickAdapter.OnItemClickListener<ReceptacleTimerWithMultiSelect> getItemClickListener(List<ReceptacleTimerWithMultiSelect> dataList) {
        // No whole-row listener; taps are handled by the child click listener set in
        // createAdapter.
        return null;
    }

    @Override
    protected void getDataList(BaseQuickAdapter<ReceptacleTimerWithMultiSelect, BaseViewHolder> adapter, List<ReceptacleTimerWithMultiSelect> dataList, SwipeRefreshLayout swipeRefreshLayout) {
        if (isInEdit) {
            this.swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Rebuilds the rows from timerList; if translate returns null, the list stays empty.
        dataList.clear();

        List<ReceptacleTimerWithMultiSelect> timers = ReceptacleTimerWithMultiSelect.Companion.translate(timerList);
        if (timers != null) {
            dataList.addAll(timers);
        }
        adapter.notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(false);
        // Runs after every rebuild so the host's edit control follows whether rows exist.
        updateEditBtn();
    }

    @Override
    protected View getEmptyView() {
        // Shown when there are no timers; its button opens the add screen through toAdd.
        View inflate = getLayoutInflater().inflate(R.layout.empty_view_receptacle_timer, null);
        TextView tip = inflate.findViewById(R.id.tv_empty_view_tip);
        tip.setText(R.string.no_data);
        Button btnAdd = inflate.findViewById(R.id.btn_empty_view);
        btnAdd.setText("添加");
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toAdd();
            }
        });

        return inflate;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_receptacle_timer;
    }

    @Override
    protected Class<?> enableEventBus() {
        // Subscribes this fragment to EventEdit, which is why eventCallback can cast without
        // checking.
        return EventEdit.class;
    }

    @Override
    protected void eventCallback(Object event) {
        EventEdit eventEdit = (EventEdit) event;
        if (adapter != null) {
            ((ReceptacleTimerAdapter) adapter).enableMultiChoose(eventEdit.isEdit());

            // Leaving edit mode clears every row's flag and the selection, so the next edit
            // session starts with nothing chosen.
            if (!eventEdit.isEdit()) {
                selectOrUnselectAll(false, false);
            }
            // Passes false because the change came from the bus, not from this fragment.
            showHideEditUI(eventEdit.isEdit(), false);
        }
    }

    @Override
    protected boolean enableBackPressedCallback() {
        return true;
    }

    @Override
    protected void onBackPressed() {
        // OK saves through setTimer, which finishes only if the save succeeds; Cancel throws the
        // edits away and finishes.
        if (isDataChanged()) {
            CommonUtils.showDlg(context, getString(R.string.tip_tips), getString(R.string.alert_save_changes),
                    getString(R.string.com_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            setTimer();
                        }
                    }, getString(R.string.com_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }, false);
        } else {
            finish();
        }
    }

    private boolean isDataChanged() {
        // TextUtils.equals treats two nulls as equal, so a list that started empty and is still
        // empty counts as unchanged.
        return !TextUtils.equals(getNowData(), originalListStr);
    }

    private String getNowData() {
        // Uses the displayed rows, so deletions made in edit mode count as changes.
        List<ReceptacleTimer> list = ReceptacleTimerWithMultiSelect.Companion.toData(dataList);
        return getDataStr(list);
    }

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult to be
     * called before the fragment is created.
     */
    private final ActivityResultLauncher<Intent> timerAddLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // A timer missing from the result intent is ignored.
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                ReceptacleTimer timer = result.getData().getParcelableExtra(KEY_TIMER);
                if (timer != null) {
                    // timerList is null when no list came with the arguments, so it is created on
                    // the first addition.
                    if (timerList == null) {
                        timerList = new ArrayList<>();
                    }
                    timerList.add(timer);
                    //重新刷新
                    getData();
                }
            }
        }
    });

    /**
     * Skipped when the fragment is not attached to a context.
     */
    void toAdd() {
        if (getContext() != null) {
            Intent intent = new Intent(context, ReceptacleTimerAddActivity.class);
            timerAddLauncher.launch(intent);
        }
    }

    /**
     * Sends the whole displayed list as one JSON array for sn. On success it posts EventTimerList
     * so other screens can update, then closes; on error it stays open with the edits kept and
     * shows the message.
     */
    private void setTimer() {
        showLoading();
        List<ReceptacleTimer> list = ReceptacleTimerWithMultiSelect.Companion.toData(dataList);
        showToast(list + "");
        FenrofenUser.getInstance().setReceptacleTimerList(sn, JSON.toJSONString(list), new IResultCallback() {

            @Override
            public void onSuccess() {
                dismissLoading();
                RxBus.getInstance().post(new EventTimerList(list));
                finish();
            }

            @Override
            public void onError(int code, String errorMsg) {
                dismissLoading();
                showToast(errorMsg);
            }
        });
    }

}
