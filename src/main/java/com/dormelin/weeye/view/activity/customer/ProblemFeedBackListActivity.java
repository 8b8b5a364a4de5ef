/*
 * Shows the user's feedback topics page by page, filtered by a status that the toolbar's right
 * text toggles between 0 and 1. Pull-to-refresh and status changes reset to page 1, load-more asks
 * for the next page, and onResume reloads page 1 each time the screen returns. The bottom feedback
 * button first asks the SDK whether a new ticket may be submitted for the sn and tp taken from the
 * intent. Item taps open the topic detail, and both paths carry the caller's cloud type on,
 * defaulting to 1.
 */
package com.dormelin.weeye.view.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.base.util.ToastUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.TopicCanBean;
import com.fenrofen.sdk.bean.TopicMsgListBean;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.adapter.CustomerTopicMessageAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ProblemFeedBackListActivity extends BaseActivity{

    private RecyclerView rvAlarm;
    private CustomerTopicMessageAdapter adapter;
    private View failedView;
    private SmartRefreshLayout swipeRefreshLayout;
    /**
     * 0 lists topics under the to-be-processed label and 1 under the completed label; the value is
     * sent to the server as a string.
     */
    private int status = 0;
    /**
     * One-based page number sent with each request: refresh resets it and load-more advances it.
     */
    private int currentPage = 1;
    private TextView mTvFeedback;
    private String sn, tp;
    private RelativeLayout mRlBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_feed_back_list);
        initView();
    }

    @Override
    public void initView() {
        swipeRefreshLayout = (SmartRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        failedView = findViewById(R.id.layout_load_failed);
        rvAlarm = (RecyclerView) findViewById(R.id.rv_alarm);
        mTvFeedback = (TextView) findViewById(R.id.tv_feedback);
        mRlBottom = (RelativeLayout) findViewById(R.id.rl_bottom);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        title.setText(R.string.com_customer_feedback_record);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(getResources().getString(R.string.com_customer_to_processed));
        // getExtras() must not be null. The help screen's launch puts KEY_CUS_CLOUDTYPE, so extras
        // exist, and the missing serial number and type keys fall back to empty strings.
        sn = getIntent().getExtras().getString("snNum", "");
        tp = getIntent().getExtras().getString("KEY_CUS_TP", "");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvAlarm.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_divider_vertical));
        rvAlarm.addItemDecoration(dividerItemDecoration);
        adapter = new CustomerTopicMessageAdapter(this);
        rvAlarm.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                initData();
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request and is rolled back if it fails, so
                // the next load asks for the same page again.
                currentPage++;
                initData();
            }
        });


        mTvFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting is gated by the server check in canEnter rather than opening the form
                // directly.
                canEnter();
            }
        });

        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    // Flips between the two statuses, updates the label to match, and reloads from
                    // page 1 so the list reflects the new status.
                    if (status == 0) {
                        status = 1;
                        rightText.setText(getResources().getString(R.string.com_customer_completed));
                    } else {
                        status = 0;
                        rightText.setText(getResources().getString(R.string.com_customer_to_processed));
                    }
                    currentPage = 1;
                    initData();
                }
            }
        });

        adapter.setOnItemClickListener(new CustomerTopicMessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position, TopicMsgListBean bean) {
                Intent intent = new Intent(ProblemFeedBackListActivity.this,
                        ProblemFeedBackTopicActivity.class);
                intent.putExtra("topic", bean.getTopic());
                intent.putExtra("status", bean.getStatus());
                // The cloud type this screen was started with is forwarded, defaulting to 1.
                intent.putExtra("KEY_CUS_CLOUDTYPE", getIntent().getIntExtra("KEY_CUS_CLOUDTYPE", 1));
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also covers the first start, since onResume follows onCreate,
        // which is why initView makes no request of its own.
        currentPage = 1;
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        // The page a reply belongs to is judged from currentPage when the callback runs, not from
        // the value that was sent.
        FenrofenUser.getInstance().getTopicMsgList(status+"", currentPage+"",
                new IBaseModelCallback<List<TopicMsgListBean>>() {
                    @Override
                    public void onSuccess(List<TopicMsgListBean> data) {
                        // Only the first page decides the empty state. Later pages just append;
                        // an empty one steps currentPage back.
                        if (currentPage == 1) {
                            swipeRefreshLayout.finishRefresh();
                            if (data.size() > 0) {
                                mRlBottom.setVisibility(View.GONE);
                                failedView.setVisibility(View.GONE);
                                swipeRefreshLayout.setVisibility(View.VISIBLE);
                                adapter.setList(data);
                            } else {
                                // An empty first page swaps the list for the empty view, and the
                                // bottom bar shows only for status 0.
                                failedView.setVisibility(View.VISIBLE);
                                swipeRefreshLayout.setVisibility(View.GONE);
                                if (status == 0) {
                                    mRlBottom.setVisibility(View.VISIBLE);
                                } else {
                                    mRlBottom.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            swipeRefreshLayout.finishLoadMore();
                            if (data.isEmpty()) {
                                // For example, an empty reply for page 3 sets currentPage back to
                                // 2, so the next load-more asks for page 3 again.
                                currentPage--;
                            }
                            adapter.addList(data);
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String error) {
                        // Both finish calls run because the failure may come from either a refresh
                        // or a load-more.
                        swipeRefreshLayout.finishRefresh();
                        swipeRefreshLayout.finishLoadMore();
                        // Page 1 is never stepped below 1, while a failed page 3 returns to 2.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        // The failed view is shown on later pages as well, without hiding the rows
                        // already loaded.
                        failedView.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * 判断是否可以提交工单
     */
    private void canEnter() {
        showLoading();
        FenrofenUser.getInstance().getJudge(sn, tp, new IBaseModelCallback<TopicCanBean>() {
            @Override
            public void onSuccess(TopicCanBean data) {
                dismissLoading();
                // Status "0" from the server means a ticket may be submitted. Any other value
                // shows a message and stays on this screen. The same sn, tp and cloud type go on
                // to the submit screen.
                if (data.getStatus().equals("0")) {
                    Intent intent = new Intent(ProblemFeedBackListActivity.this, ProblemFeedbackActivity.class);
                    intent.putExtra("snNum", sn);
                    intent.putExtra("KEY_CUS_TP", tp);
                    intent.putExtra("KEY_CUS_CLOUDTYPE", getIntent().getIntExtra("KEY_CUS_CLOUDTYPE", 1));
                    ProblemFeedBackListActivity.this.startActivity(intent);
                } else {
                    ToastUtils.getInstance().showToast(getResources().getString(R.string.com_customer_un_feedback));
                }
            }

            @Override
            public void onFailed(int errorCode, String error) {
                dismissLoading();
                // The SDK's error text is shown as given.
                ToastUtils.getInstance().showToast(error);
            }
        });
    }

}
