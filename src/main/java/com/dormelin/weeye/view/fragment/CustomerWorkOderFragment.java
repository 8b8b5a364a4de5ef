/*
 * Shows the user's feedback work orders in a pull-to-refresh list and opens
 * ProblemFeedBackTopicActivity for a tapped row. Each TopicMsgListBean from
 * FenrofenUser.getTopicMsgList is wrapped in a FeedbackWorkOderForMultiSelect before it goes into
 * the adapter's list. initView wires the divider, the swipe menu and the selection list, starts
 * the first load, and subscribes to RxBus ShowFeedbackMsg events so that index 0 reloads the list;
 * onDestroy disposes that subscription. Selected rows are tracked in chosenList, and changes to it
 * report whether anything is selected to the registered OnSelectListener. When the list is empty,
 * a button opens the feedback screen.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenrofen.base.base.BaseRecyclerViewFragment;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.util.ARouterUtil;
import com.fenrofen.base.view.SwipeLayout;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.TopicMsgListBean;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.dormelin.weeye.R;
import com.dormelin.weeye.bean.FeedbackWorkOderForMultiSelect;
import com.dormelin.weeye.view.OnSelectListener;
import com.dormelin.weeye.view.activity.customer.ProblemFeedBackTopicActivity;
import com.dormelin.weeye.view.adapter.CustomerTopicMessageAdapterNew;
import com.dormelin.weeye.view.adapter.IMultiChoose;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CustomerWorkOderFragment extends BaseRecyclerViewFragment<FeedbackWorkOderForMultiSelect> implements IListEdit{
    public static final String TAG = "CustomerWorkOderFragment";

    /**
     * Created in initBottomView and null before initView runs, so selectOrUnselectAll, read and
     * delete must only be called after initView.
     */
    private ArrayList<FeedbackWorkOderForMultiSelect> chosenList;
    private OnSelectListener onSelectListener;

    /**
     * Kept so that onDestroy can dispose the event subscription; it stays null if listenShowOrder
     * never ran.
     */
    private Disposable order;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_swipe_refresh_recyclerview;
    }

    public static CustomerWorkOderFragment newInstance() {
        return new CustomerWorkOderFragment();
    }

    @Override
    protected void initView() {
        // The base class call comes first because the steps below use the recyclerView, adapter
        // and swipeRefreshLayout fields. The spinner is switched on before getData so it shows
        // during the first load, and both getDataList callbacks switch it off.
        super.initView();
        extraInitRecyclerView();
        initSwipe();
        initBottomView();
        swipeRefreshLayout.setRefreshing(true);
        getData();
        listenShowOrder();
    }

    private void extraInitRecyclerView() {
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.shape_list_divider));
        recyclerView.addItemDecoration(divider);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<FeedbackWorkOderForMultiSelect>() {
            @Override
            public void onItemClick(BaseQuickAdapter<FeedbackWorkOderForMultiSelect, ? extends BaseViewHolder> adapter1, View view, int position) {
                // The row's wrapper exposes the bean through its data field. The cloud type extra
                // of 1 matches the value that the empty view's button passes.
                TopicMsgListBean bean = adapter1.getItem(position).data;
                Intent intent = new Intent(context, ProblemFeedBackTopicActivity.class);
                intent.putExtra("topic", bean.getTopic());
                intent.putExtra("status", bean.getStatus());
                intent.putExtra("KEY_CUS_CLOUDTYPE", 1);
                startActivity(intent);
            }
        });
    }

    @Override
    protected BaseQuickAdapter<FeedbackWorkOderForMultiSelect, BaseViewHolder> createAdapter(ArrayList<FeedbackWorkOderForMultiSelect> multiList) {
        return new CustomerTopicMessageAdapterNew(multiList);
    }

    /**
     * Builds a new list with one wrapper per source bean, in the same order; for example, three
     * beans give three wrappers at the same positions.
     */
    private List<FeedbackWorkOderForMultiSelect> translate(List<TopicMsgListBean> src) {
        List<FeedbackWorkOderForMultiSelect> target = new ArrayList<>();
        for (int i = 0; i < src.size(); i++) {
            target.add(new FeedbackWorkOderForMultiSelect(src.get(i)));
        }
        return target;
    }

    @Override
    protected void getDataList(
            final BaseQuickAdapter<FeedbackWorkOderForMultiSelect, BaseViewHolder> quickAdapt,
            final List<FeedbackWorkOderForMultiSelect> dataList,
            final SwipeRefreshLayout swipeRefreshLayout) {
        // onSuccess clears dataList before refilling it, so a reload replaces the rows instead of
        // appending to them. A null or empty result leaves the list empty, and
        // notifyDataSetChanged redraws in either case. onFailed keeps the rows already shown and
        // only displays the error message.
        FenrofenUser.getInstance().getTopicMsgList("0", "1", new IBaseModelCallback<List<TopicMsgListBean>>() {
            @Override
            public void onSuccess(List<TopicMsgListBean> topicMsgListBeans) {
                swipeRefreshLayout.setRefreshing(false);
                dataList.clear();
                if (topicMsgListBeans != null && !topicMsgListBeans.isEmpty()) {
                    List<FeedbackWorkOderForMultiSelect> feedbackWorkOders =
                            translate(topicMsgListBeans);
                    dataList.addAll(feedbackWorkOders);
                }
                quickAdapt.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                swipeRefreshLayout.setRefreshing(false);
                showError(errorMsg);
            }
        });
    }

    private void showError(String errMsg) {
        Toast.makeText(context, errMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected View getEmptyView() {
        // Inflated with no parent. The button passes the same cloud type of 1 used for row clicks,
        // plus buildDefault "Y", to the feedback route.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view_with_bottom_btn, null);
        ImageView icon = emptyView.findViewById(R.id.iv_empty_view_ic);
        icon.setImageResource(R.drawable.ic_empty_view_no_messages);
        TextView tipTv = emptyView.findViewById(R.id.tv_empty_view_tip);
        tipTv.setText(R.string.com_nodata);
        Button bottom = emptyView.findViewById(R.id.btn_bottom);
        bottom.setText(R.string.device_help_offline_feedback);
        bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("KEY_CUS_CLOUDTYPE", 1);
                bundle.putString("buildDefault", "Y");
                ARouterUtil.goActivity("/app/problem/feedback/activity", bundle);
            }
        });
        return emptyView;
    }

    @Override
    protected BaseQuickAdapter.OnItemClickListener<FeedbackWorkOderForMultiSelect> getItemClickListener(final List<FeedbackWorkOderForMultiSelect> dataList) {
        // Row clicks are attached directly to the adapter in extraInitRecyclerView rather than
        // through this hook.
        return null;
    }

    @Override
    public boolean checkExistUnread() {
        // Work orders report no unread state here.
        return false;
    }

    private void initSwipe() {
        // The tapped menu view's tag is cast to the row item, so the menu view must carry its
        // FeedbackWorkOderForMultiSelect as its tag. A single item is wrapped in a list for
        // handleDelete.
        SwipeLayout.OnSwipeItemTouchListener mItemTouchListener = new SwipeLayout.OnSwipeItemTouchListener();
        recyclerView.addOnItemTouchListener(mItemTouchListener);
        mItemTouchListener.setOnMenuClickListener(new SwipeLayout.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                FeedbackWorkOderForMultiSelect data =
                        (FeedbackWorkOderForMultiSelect) view.getTag();
                handleDelete(Arrays.asList(data));
            }
        });
    }

    private void initBottomView() {
        // Only add and remove are overridden, and they call updateBottomUI only when the list
        // actually changed. ArrayList.addAll and clear do not go through these methods, so callers
        // that use them must update the bottom UI themselves.
        chosenList = new ArrayList<FeedbackWorkOderForMultiSelect>(){
            @Override
            public boolean add(FeedbackWorkOderForMultiSelect feedbackWorkOderForMultiSelect) {
                boolean modify = super.add(feedbackWorkOderForMultiSelect);
                if (modify) {
                    updateBottomUI();
                }
                return modify;
            }

            @Override
            public boolean remove(Object o) {
                boolean modify = super.remove(o);
                if (modify) {
                    updateBottomUI();
                }
                return modify;
            }
        };
    }

    @Override
    public void selectOrUnselectAll(boolean selectAll, boolean needRefresh) {
        for (FeedbackWorkOderForMultiSelect data : dataList) {
            data.isSelected = selectAll;
        }
        chosenList.clear();
        if (selectAll) {
            chosenList.addAll(dataList);
        }
        if (needRefresh) {
            adapter.notifyDataSetChanged();
        }
        updateBottomUI();
    }

    public void showHideEditUI(boolean show) {
        showHideEditUI(show, false);
    }

    /** Work orders are neither read nor deleted here, so the list never offers editing. */
    @Override
    public void setEditableCallback(com.dormelin.weeye.view.EditableCallback callback) {
        callback.callback(false);
    }

    public void showHideEditUI(boolean show, boolean fromTopClick) {
        ((IMultiChoose) adapter).enableMultiChoose(show);
        swipeRefreshLayout.setEnabled(!show);
    }

    @Override
    public void read() {
        // With nothing selected, the whole list is marked read.
        if (chosenList.isEmpty()) {
            readAllMsg(dataList);
        } else {
            readAllMsg(chosenList);
        }
    }

    @Override
    public void delete() {
        // Passes only the selected rows; with no selection, the list passed is empty.
        handleDelete(chosenList);
    }

    /**
     * Neither hook does anything in this class. read, delete and the swipe menu all route through
     * them, so a subclass that overrides them handles all three paths.
     */
    protected void readAllMsg(List<FeedbackWorkOderForMultiSelect> dataList){};

    protected void handleDelete(List<FeedbackWorkOderForMultiSelect> checkedList){};

    @Override
    public void setSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    private void updateBottomUI() {
        // The listener is optional; selection changes are only reported once setSelectListener has
        // been called.
        if (onSelectListener != null) {
            onSelectListener.onExistSelected(!chosenList.isEmpty());
        }
    }

    @Override
    public void onDestroy() {
        // Disposing first stops an event that arrives during teardown from starting a reload.
        stopListenShowOrder();
        super.onDestroy();
    }

    private void listenShowOrder() {
        // observeOn moves delivery to the main thread, so getData and its UI updates run there.
        // Events with any index other than 0 are ignored.
        order = RxBus.getInstance().toObservable(RxEvent.ShowFeedbackMsg.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxEvent.ShowFeedbackMsg>() {
                    @Override
                    public void accept(RxEvent.ShowFeedbackMsg showFeedbackMsg) throws Exception {
                        if (showFeedbackMsg.index == 0) {
                            getData();
                        }
                    }
                });
    }

    private void stopListenShowOrder() {
        if (order != null) {
            order.dispose();
        }
    }

}
