/*
 * Shows the device's timed patrol schedule as a list sorted by time of day, and lets the user add,
 * switch on or off and delete entries. updateMethod fetches device params through the FenrofenUser
 * singleton, parses the patrol time list, sorts it and loads it into HomeTimeTwoAdapter. Every
 * toggle or deletion sends the whole adapter list back through sendPatrol. Adding goes through
 * TimeSetPopActivity, and either an RxBus refresh event or the return from that activity leads to
 * a re-fetch. The title bar's right text and small edit icon switch between view mode (tag 0) and
 * edit mode (tag 1), and the delete button and the adapter's edit status follow that mode.
 */
package com.dormelin.weeye.view.activity.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.PatrolBean;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.utils.JsonUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.setting.DaggerRegularlyPatrolComponent;
import com.dormelin.weeye.di.modules.setting.RegularlyPatrolModule;
import com.dormelin.weeye.presenter.setting.RegularlyPatrolContract;
import com.dormelin.weeye.presenter.setting.RegularlyPatrolPresenter;
import com.dormelin.weeye.view.adapter.HomeTimeTwoAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class RegularlyPatrolActivity extends BaseActivity implements RegularlyPatrolContract.View{

    /**
     * Injected by DaggerRegularlyPatrolComponent in onCreate; initStatus reads its time list and
     * maximum size, and onActivityResult asks it to rebuild the time list.
     */
    @Inject
    RegularlyPatrolPresenter presenter;

    @BindView(R.id.layout_time_list)
    View layoutTimeList;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.time_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_add)
    TextView btnAdd;
    @BindView(R.id.btn_delete)
    RelativeLayout btn_delete;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.empty_view)
    View emptyView;
    /**
     * Owns the list that is shown and edited; sendPatrol is always given the adapter's own list
     * object from getPatrolBeans.
     */
    private HomeTimeTwoAdapter mAdapter;
    private Dialog mPop;

    private boolean isShow = false;
    /**
     * Non-null once onResume has subscribed to the refresh event; onDestroy disposes it and sets
     * it back to null.
     */
    private Disposable refreshDisposable;
    /**
     * Static, so the list can be reached outside this instance without going through the Intent;
     * it is set only when the adapter list is non-empty at add time, otherwise it keeps whatever
     * value it held before.
     */
    public static List<PatrolBean> patrolList;

    public RegularlyPatrolPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regularly_patrol);
        // Injection comes before the first fetch because the fetch's success path calls
        // initStatus, which reads the presenter.
        DaggerRegularlyPatrolComponent.builder()
                .regularlyPatrolModule(new RegularlyPatrolModule(this))
                .build()
                .inject(this);
        // initView must run before initData: it creates mAdapter, which the fetch callback fills.
        initView();
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        updateMethod();
    }

    /**
     * Serialises the full list with fastjson and sends it as the new schedule; on failure only a
     * toast is shown, so the adapter keeps the edited list.
     */
    private void sendPatrol(List<PatrolBean> info) {
        FenrofenUser.getInstance().setTimedPatrol(JSON.toJSON(info).toString(), new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                Log.i("modely", "onSuccess: "+JSON.toJSON(info).toString());
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                showToast("保存失败！");
            }
        });
    }

    /**
     * Shows loading and asks the SDK for device params. On success it parses getPatrolTimeList
     * into PatrolBeans, sorts them, replaces the adapter contents and calls initStatus. A failure
     * or null params only dismiss loading and leave the list as it was. Parse or sort exceptions
     * are caught and printed, and then neither the adapter nor initStatus is updated.
     */
    private void updateMethod(){
        showLoading();
        FenrofenUser.getInstance().getDeviceParams(new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams deviceParams) {
                dismissLoading();
                if (deviceParams != null){
                    try {
                        // This local list shadows the static patrolList field, which is not
                        // changed here.
                        ArrayList<PatrolBean> patrolList = JsonUtil.getPatrolTimingInfos(new BaseJSONArray(deviceParams.getPatrolTimeList()));
                        // sort by time of day, "HH:mm" compared as a number
                        Collections.sort(patrolList, new Comparator<PatrolBean>() {
                            @Override
                            public int compare(PatrolBean o1, PatrolBean o2) {
                                // Worked example: "08:30" becomes 830 and "12:05" becomes 1205, so
                                // 830 - 1205 is negative and 08:30 sorts first. A time that is not
                                // digits once the colon is removed throws NumberFormatException,
                                // which the catch below handles.
                                return Integer.parseInt(o1.getT().replace(":", ""))
                                        - Integer.parseInt(o2.getT().replace(":", ""));
                            }
                        });
                        mAdapter.setPatrolBeans(patrolList);
                        mAdapter.notifyDataSetChanged();
                        initStatus();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                dismissLoading();
                Log.i("modely", "onFailed: "+errorMsg);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.device_patrol_regular));
        mAdapter = new HomeTimeTwoAdapter(this, this);
        mRecyclerView.setAdapter(mAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Raw list of the entries selected in edit mode; removeAll below drops every bean
                // in the adapter list that is contained in it.
                ArrayList deletePosList = mAdapter.getDeletePosList();
                // With nothing selected a tap does nothing, matching the grey look set by
                // setButton(false).
                if (deletePosList.size() > 0) {
                    mPop = CommonUtils.showDlg(RegularlyPatrolActivity.this,
                            getString(R.string.alert_tips),
                            getString(R.string.alert_delete),
                            getString(R.string.com_ok), (dialog, which) -> {
                                dialog.dismiss();
                                ArrayList<PatrolBean> patrolBeans = mAdapter.getPatrolBeans();
                                patrolBeans.removeAll(deletePosList);
                                mAdapter.notifyDataSetChanged();
                                // Deleting the last entry leaves edit mode automatically, with the
                                // same steps as the done button, and also shows the empty view.
                                if (mAdapter.getPatrolBeans() == null || mAdapter.getPatrolBeans().size() <= 0) {
                                    emptyView.setVisibility(View.VISIBLE);
                                    rightText.setTag(Integer.valueOf(0));
                                    rightText.setVisibility(View.GONE);
                                    ivSmallSubmit.setVisibility(View.VISIBLE);
                                    btn_delete.setVisibility(View.GONE);
                                    btnAdd.setVisibility(View.VISIBLE);
                                    mAdapter.setEditStatus(false);
                                    mAdapter.notifyDataSetChanged();
                                }
                                // The shortened list is sent even when it is empty, so an empty
                                // array is written after deleting everything.
                                sendPatrol(patrolBeans);
                            }, getString(R.string.com_cancel), (dialog, which) -> dialog.dismiss(), false);
                }
            }
        });
        // Toggling an entry's switch sets enable 1 for on or 0 for off on the bean at position,
        // then saves the full list.
        mAdapter.setItemUpdate(new HomeTimeTwoAdapter.ItemUpdate() {
            @Override
            public void ItemUpdate(PatrolBean patrolBean, int position, boolean isOn) {
                ArrayList<PatrolBean> patrolBeans = mAdapter.getPatrolBeans();
                if (patrolBeans != null){
                    for (int i = 0;i < patrolBeans.size();i++){
                        if (isOn) {
                            patrolBeans.get(position).setEnable(1);
                        }else {
                            patrolBeans.get(position).setEnable(0);
                        }
                    }
                    sendPatrol(patrolBeans);
                }
            }
        });
        mAdapter.setItemDelete(new HomeTimeTwoAdapter.ItemDelete() {
            @Override
            public void onItemClick(PatrolBean timeInfo, int position) {
                // Each tap on an item in edit mode recolours the delete button: red trash icon
                // while at least one item is selected, grey otherwise.
                if (mAdapter.getDeletePosList().size() > 0){
                    setButton(true);
                }else {
                    setButton(false);
                }
            }
        });
    }

    /**
     * isShow is set only by the refresh event. When it is true, the next status update leaves the
     * right text's label and tag as they were instead of resetting them to Edit.
     */
    private void initStatus() {
        if (!isShow){
            rightText.setText(getString(R.string.com_edit));
            rightText.setTag(Integer.valueOf(0));
        }
        isShow = false;
        // Runs after each successful load and after a RESULT_OK return; it resets the right text's
        // colour and padding and shows the edit icon.
        rightText.setTextColor(getResources().getColor(R.color.color_main));
        // Holds 12 dp converted to pixels, used as padding on all four sides.
        int tenDp = DisplayUtil.dpToPx(this, 12);
        rightText.setPadding(tenDp, tenDp, tenDp, tenDp);
        ivSmallSubmit.setImageResource(R.drawable.ic_new_edit);
        ivSmallSubmit.setVisibility(View.VISIBLE);
        // A non-empty list shows the right text and description and hides the empty view; both
        // branches of the size check do the same. An empty or null list hides the right text and
        // description and shows the empty view.
        if (mAdapter.getPatrolBeans() != null && mAdapter.getPatrolBeans().size() > 0) {
                if (presenter.getTimeInfoList().size() < presenter.getMaxSize()){
                    rightText.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    tvDes.setVisibility(View.VISIBLE);
                }else {
                    rightText.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    tvDes.setVisibility(View.VISIBLE);
                }
        } else {
            rightText.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            tvDes.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSetTimeList(boolean success) {
        // Presenter callback that only ends the loading indicator.
        dismissLoading();
    }

    @OnClick({R.id.btn_add, R.id.tv_right_text, R.id.iv_small_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                //添加模式
                if (mAdapter.getPatrolBeans() != null && mAdapter.getPatrolBeans().size() > 0){
                    patrolList = mAdapter.getPatrolBeans();
                    Log.i("modely", "Adapter.getPatrolBeans().size()"+mAdapter.getPatrolBeans().size());
                }
                Intent intent = new Intent();
                intent.setClass(this, TimeSetPopActivity.class);
                startActivityForResult(intent, 28);
                break;
            case R.id.iv_small_submit:
                //编辑模式
                rightText.setTag(Integer.valueOf(1));
                rightText.setText(getString(R.string.com_done));
                rightText.setVisibility(View.VISIBLE);
                ivSmallSubmit.setVisibility(View.GONE);
                btnAdd.setVisibility(View.GONE);
                btn_delete.setVisibility(View.VISIBLE);
                setButton(false);
                mAdapter.setEditStatus(true);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_right_text:
                //完成编辑
                rightText.setTag(Integer.valueOf(0));
                rightText.setVisibility(View.GONE);
                ivSmallSubmit.setVisibility(View.VISIBLE);
                btn_delete.setVisibility(View.GONE);
                btnAdd.setVisibility(View.VISIBLE);
                mAdapter.setEditStatus(false);
                mAdapter.notifyDataSetChanged();

                break;
        }
    }

    /**
     * Changes only the look; the delete click handler checks the selection itself.
     */
    private void setButton(boolean onOff) {
        if (onOff){
            tvDelete.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_red_ff6969, null));
            tvDelete.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), R.drawable.ic_delete_trash_can_1, null), null, null);
        }else {
            tvDelete.setTextColor(ResourcesCompat.getColor(getResources(), R.color.font_light, null));
            tvDelete.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), R.drawable.ic_delete_trash_can_0, null), null, null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The subscription is made on the first resume only and disposed in onDestroy, so one
        // listener for the refresh event stays active, also while TimeSetPopActivity (which posts
        // it) is in front.
        if (refreshDisposable != null) {
            return;
        }
        RxBus.getInstance().toObservable(String.class)
                .filter(s -> s.equals("EVENT_REFRESH_TIME_LIST"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    private Disposable d;
                    @Override
                    public void onSubscribe(Disposable d) {
                        refreshDisposable = d;
                    }

                    @Override
                    public void onNext(String o) {
                        // Each refresh event empties the list and hides the empty view before the
                        // re-fetch, and sets isShow so that the following initStatus keeps the
                        // right text's label.
                        mAdapter.getPatrolBeans().clear();
                        emptyView.setVisibility(View.GONE);
                        updateMethod();
                        isShow = true;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        d.dispose();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (refreshDisposable != null) {
            // Disposing stops the bus from calling into this destroyed activity; the reset to null
            // matches the check in onResume.
            refreshDisposable.dispose();
            refreshDisposable = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from any request only rebuilds the presenter's list and refreshes the status
        // without a fetch; any other result for request 28, such as backing out, clears the list
        // and reloads it from the device.
        if (resultCode == RESULT_OK) {
            presenter.stringToTimeList();
            initStatus();

        } else if (requestCode == 28) {
            mAdapter.getPatrolBeans().clear();
            emptyView.setVisibility(View.GONE);
            updateMethod();
        }
    }

    @Override
    public void finish() {
        // Every exit reports RESULT_OK to the caller, whether or not anything changed.
        setResult(RESULT_OK);
        super.finish();
    }
}
