/*
 * Shows the message thread of one customer feedback topic and lets the user act on it. Pages come
 * from FenrofenUser.getTopicDetailMsgList into CustomerTopicMessageDetailAdapter. Pull-to-refresh
 * resets currentPage to 1 and load-more advances it; the callback branches on currentPage to
 * either replace the list or append to it. Only the first page sets up the no-reply panel, the
 * remind button and the bottom action bar. The bottom buttons either mark the topic finished,
 * which closes the screen on success, or open ProblemFeedbackActivity for a result, and an OK
 * result reloads page 1. A successful remind request reaches the views through mHandler, which
 * switches them to the already-reminded look.
 */
package com.dormelin.weeye.view.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.fenrofen.sdk.bean.TopicDetailBean;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.adapter.CustomerTopicMessageDetailAdapter;
import com.dormelin.weeye.view.pop.FeedbackNoticeDayTipDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class ProblemFeedBackTopicActivity extends BaseActivity {

    private LinearLayout mLlBottom;
    private TextView mTvSolved;
    private TextView mTvFeedback;

    private FrameLayout mLayoutLoadFailed;
    private TextView mTvErrorText;
    private RecyclerView mRvAlarm;
    private CustomerTopicMessageDetailAdapter adapter;
    /**
     * 1-based page number, sent to the server as a string. The listeners and onActivityResult set
     * it before calling initData, and the response callback reads it to choose between replacing
     * and appending.
     */
    private int currentPage = 1;
    private SmartRefreshLayout mSwipeRefreshLayout;
    /**
     * Read once from the "topic" extra in initView. It keys the list, finish and remind calls and
     * is forwarded to the feedback screen.
     */
    private String topic;
    private RelativeLayout mRlNoReplay;
    private TextView mTvNoReplay;
    private TextView mTvNoReplayRemind;
    /**
     * Request code for the feedback screen, matched in onActivityResult.
     */
    private final int FEED_BACK_NO_SOVELD = 1000;
    /**
     * Gates the remind tap: only "1" sends a request. It is taken from a first-page response and
     * becomes "2" after a successful remind.
     */
    private String remindStatus = "0";// 1、可以催一催
    // 2、已经催过了
    // 0、不可以催一催

    private final int REMIND_CUSTOMER_SUCCESS = 1001;
    /**
     * Message what values for mHandler; only the success code changes any view.
     */
    private final int REMIND_CUSTOMER_FAIL = 1002;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_feed_back_topic);
        // initView runs after setContentView because it looks views up by id and then starts the
        // first load.
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        CustomUiManager.initStatusBar(this,toolbarLayout);
        title.setText(R.string.com_customer_feedback_record);
        ivSubmit.setVisibility(View.VISIBLE);
        ivSubmit.setImageResource(R.drawable.ic_cloud_question);
        mLayoutLoadFailed = findViewById(R.id.layout_load_failed);
        mTvErrorText = findViewById(R.id.tv_error_text);
        mSwipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        mRvAlarm = findViewById(R.id.rv_alarm);
        mTvSolved = findViewById(R.id.tv_solved);
        mTvFeedback = findViewById(R.id.tv_feedback);
        mRlNoReplay = findViewById(R.id.rl_no_replay);
        mLlBottom = findViewById(R.id.ll_bottom);
        mTvNoReplay = findViewById(R.id.tv_no_replay);
        mTvNoReplayRemind = findViewById(R.id.tv_no_replay_remind);
        // Read before initData at the end of this method, since the request needs it.
        topic = getIntent().getExtras().getString("topic");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRvAlarm.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_divider_vertical));
        mRvAlarm.addItemDecoration(dividerItemDecoration);


        // The cloud type extra defaults to 1 when absent; the same value is forwarded to the
        // feedback screen.
        adapter = new CustomerTopicMessageDetailAdapter(this, getIntent().getIntExtra("KEY_CUS_CLOUDTYPE", 1));
        mRvAlarm.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes the callback replace the adapter list rather than append to it.
                currentPage = 1;
                initData();
            }
        });
        mSwipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent and is rolled back if this
                // load fails or returns nothing, so the next load-more asks for it again.
                currentPage++;
                initData();
            }
        });
        mTvSolved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap that NoDoubleClickUtil reports as a repeat is dropped, so one tap sends
                // one finish request.
                if (NoDoubleClickUtil.isDoubleClick()) {
                    return;
                }
                setFinish();
            }
        });
        mTvFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtil.isDoubleClick()) {
                    return;
                }
                // 去提交反馈界面
                Intent intent = new Intent(ProblemFeedBackTopicActivity.this, ProblemFeedbackActivity.class);
                intent.putExtra("topic", topic);
                intent.putExtra("KEY_CUS_CLOUDTYPE", getIntent().getIntExtra("KEY_CUS_CLOUDTYPE", 1));
                // Started for a result so that returning with RESULT_OK reloads the thread from
                // page 1.
                startActivityForResult(intent, FEED_BACK_NO_SOVELD);
            }
        });
        mTvNoReplayRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtil.isDoubleClick()) {
                    return;
                }
                // 催一催
                if (remindStatus.equals("1")) {
                    remindCustomer();
                }

            }
        });
        ivSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtil.isDoubleClick()) {
                    return;
                }
                FeedbackNoticeDayTipDialog dialog = new FeedbackNoticeDayTipDialog(ProblemFeedBackTopicActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                dialog.show();
            }
        });
        // First load, with currentPage still 1.
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Both the result code and the request code must match; any other result leaves the list
        // as it is.
        if (resultCode == RESULT_OK) {
            // 刷新一下数据
            if (requestCode == FEED_BACK_NO_SOVELD) {
                currentPage = 1;
                initData();
            }
        }

    }

    @Override
    public void initData() {
        super.initData();
        // The page is sent as text, for example 2 becomes "2".
        FenrofenUser.getInstance().getTopicDetailMsgList(topic, currentPage + "", new IBaseModelCallback<TopicDetailBean>() {
            @Override
            public void onSuccess(TopicDetailBean bean) {
                // Page 1 rebuilds the whole screen state. Later pages only append rows; for
                // example, a load-more that moved currentPage to 3 adds page 3 below pages 1 and
                // 2.
                if (currentPage == 1) {
                    mSwipeRefreshLayout.finishRefresh();
                    // An empty first page stops the spinner but leaves the old list, the panels
                    // and the error layout unchanged.
                    if (bean == null || bean.getDataList() == null || bean.getDataList().size() == 0) {
                        return;
                    }
                    // Only the first item's source decides this. "app" shows the no-reply panel
                    // with its remind button set from remindStatus; any other source hides the
                    // panel.
                    if (bean.getDataList().get(0).getSource().equals("app")) {
                        mRlNoReplay.setVisibility(View.VISIBLE);
                        // An empty remindStatus hides the button and keeps the previous value of
                        // the field.
                        if (!TextUtils.isEmpty(bean.getRemindStatus())) {
                            remindStatus = bean.getRemindStatus();
                            if (remindStatus.equals("0")) {
                                // 不可以催一催
                                mTvNoReplayRemind.setVisibility(View.GONE);
                            } else if (remindStatus.equals("1")) {
                                // 可以催一催
                                mTvNoReplayRemind.setVisibility(View.VISIBLE);
                                mTvNoReplay.setText(getString(R.string.com_customer_feedback_wait));
                                mTvNoReplayRemind.setBackgroundResource(R.drawable.bg_btn_main_color_radius10);
                                mTvNoReplayRemind.setText(getString(R.string.com_customer_feedback_wait_remind));
                            } else {
                                // 已经催过了
                                mTvNoReplayRemind.setVisibility(View.VISIBLE);
                                mTvNoReplay.setText(getString(R.string.com_customer_feedback_wait_already_remind_title));
                                mTvNoReplayRemind.setBackgroundResource(R.drawable.bg_btn_gray_ac_radius10);
                                mTvNoReplayRemind.setText(getString(R.string.com_customer_feedback_wait_already_remind));
                            }
                        } else {
                            mTvNoReplayRemind.setVisibility(View.GONE);
                        }
                    } else {
                        mRlNoReplay.setVisibility(View.GONE);
                    }
                    // Extra "status" equal to "1" hides the solved and feedback buttons; any other
                    // value shows them.
                    if (getIntent().getStringExtra("status").equals("1")) {
                        mLlBottom.setVisibility(View.GONE);
                    } else {
                        mLlBottom.setVisibility(View.VISIBLE);
                    }
                    mLayoutLoadFailed.setVisibility(View.GONE);
                    adapter.setList(bean.getDataList());
                } else {
                    mSwipeRefreshLayout.finishLoadMore();
                    // An empty later page stops the load-more spinner and steps currentPage back.
                    if (null == bean || null == bean.getDataList() || bean.getDataList().size() == 0) {
                        currentPage--;
                        return;
                    }
                    mLayoutLoadFailed.setVisibility(View.GONE);
                    adapter.addList(bean.getDataList());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Both spinners are stopped because the failure does not say whether a refresh or
                // a load-more started it. The page is stepped back only above 1, so a failed
                // load-more at page 3 returns to 2, while page 1 stays 1. The error layout is
                // shown even when rows are already listed.
                mSwipeRefreshLayout.finishRefresh();
                mSwipeRefreshLayout.finishLoadMore();
                if (currentPage > 1) {
                    currentPage--;
                }
                mLayoutLoadFailed.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Shows loading and asks the server to close the topic. It finishes the activity on success;
     * on failure it toasts the server message and stays open.
     */
    public void setFinish() {
        showLoading();
        FenrofenUser.getInstance().setTopicFinish(topic, new IBaseModelCallback<String>() {

            @Override
            public void onSuccess(String message) {
                dismissLoading();
                finish();
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                ToastUtils.getInstance().showToast(msg);
            }
        });

    }

    /**
     * Shows loading and sends the remind request for the topic. Success posts
     * REMIND_CUSTOMER_SUCCESS to mHandler. Failure toasts the message and leaves remindStatus at
     * "1", so the button can be tapped again.
     */
    public void remindCustomer() {
        showLoading();
        FenrofenUser.getInstance().remindCustomer(topic, new IBaseModelCallback<String>() {

            @Override
            public void onSuccess(String message) {
                dismissLoading();
                mHandler.sendEmptyMessage(REMIND_CUSTOMER_SUCCESS);
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                ToastUtils.getInstance().showToast(msg);
            }
        });

    }

    /**
     * Built with only a callback, so it uses the looper of the thread that creates the activity
     * and updates views there. Returning false lets the Handler also run its own handleMessage.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case REMIND_CUSTOMER_FAIL:
                    break;
                case REMIND_CUSTOMER_SUCCESS:
                    // Setting "2" makes later taps skip remindCustomer, because the click listener
                    // sends only for "1".
                    remindStatus = "2";
                    mTvNoReplay.setText(getString(R.string.com_customer_feedback_wait_already_remind_title));
                    mTvNoReplayRemind.setBackgroundResource(R.drawable.bg_btn_gray_ac_radius10);
                    mTvNoReplayRemind.setText(getString(R.string.com_customer_feedback_wait_already_remind));
                    break;
            }
            return false;
        }
    });
}
