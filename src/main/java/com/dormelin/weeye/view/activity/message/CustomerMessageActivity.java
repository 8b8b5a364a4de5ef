/*
 * Shows customer service conversations as a refreshable list, with each entry updated from its
 * latest pulled message before display. Loading happens in initData, which runs on resume, on
 * pull-to-refresh, and from a controller listener registered in onCreate and removed in onDestroy.
 * initData first fetches the conversation list, then issues one pull request per conversation. It
 * hands the list to the adapter only once every pull has succeeded; a failure at either stage
 * shows the load-failed view instead.
 */
package com.dormelin.weeye.view.activity.message;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.sdk.FenrofenIotController;
import com.fenrofen.sdk.FenrofenIotManager;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CustomerMessage;
import com.fenrofen.sdk.bean.CustomerMsgType;
import com.fenrofen.sdk.bean.CustomerPullMsg;
import com.fenrofen.sdk.bean.CustomerPullMsgResponse;
import com.fenrofen.sdk.bean.CustomerPullResponse;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.adapter.CustomerMessageAdapter;

import java.util.List;

public class CustomerMessageActivity extends BaseActivity {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_alarm)
    RecyclerView recyclerView;
    @BindView(R.id.layout_load_failed)
    View failedView;

    private CustomerMessageAdapter adapter;

    /**
     * Pushed notifications reload data only when the application reports this activity as current,
     * so a backgrounded screen is not refreshed by them; onResume reloads when it returns.
     */
    private FenrofenIotController.CustomerMsgListener listener = notify -> {
        if (FenrofenApplication.getInstance().currentActivity instanceof CustomerMessageActivity)
            initData();
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_customer);

        initView();

        FenrofenIotController.getInstance().addCustomerMsgListener(listener);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FenrofenIotController.getInstance().removeCustomerMsgListener(listener);
    }

    @Override
    public void initView() {

        CustomUiManager.initStatusBar(this, toolbarLayout);
        title.setText(R.string.com_customer_msg);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_main));
        // Swipe refresh runs the same initData used by onResume and the push listener.
        swipeRefreshLayout.setOnRefreshListener(this::initData);

        LinearLayoutManager lm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lm);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_divider_vertical));
        recyclerView.addItemDecoration(itemDecoration);

        adapter = new CustomerMessageAdapter(this);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void initData() {
        super.initData();

        FenrofenUser.getInstance().getNewCustomerMsgList(new IBaseModelCallback<List<CustomerMessage>>() {
            @Override
            public void onSuccess(List<CustomerMessage> customerMessages) {
                // Empty result: there is nothing to pull, so stop the spinner and give the adapter
                // the empty list directly.
                if (customerMessages.size() == 0) {
                    swipeRefreshLayout.setRefreshing(false);
                    failedView.setVisibility(View.GONE);
                    adapter.setList(customerMessages);
                    return;
                }

                // This user's id, compared against each pulled message's sender to decide the red
                // dot.
                final String userId = String.valueOf(FenrofenUser.getInstance().getUserInfo().getUserID());

                // counts finished pulls so the list is shown once all messages are updated
                final int[] pullSuccessSize = {0};
                // The counter is a one-element array so the anonymous callbacks can increment it
                // while the local reference stays effectively final.
                for (CustomerMessage cm : customerMessages) {
                    String orderNo = cm.getWorkOrderNo();
                    // One pull per work order, each stamped with the current time. Display waits
                    // on the shared counter, not on this loop finishing.
                    FenrofenIotManager.getInstance().pullMsg(userId, cm.getBrand(), CustomerPullMsg.getPullMsgByPage(orderNo, 1, 1, System.currentTimeMillis()), new IBaseModelCallback<CustomerPullMsgResponse>() {
                        @Override
                        public void onSuccess(CustomerPullMsgResponse customerPullMsgResponse) {
                            // An empty pull leaves the message's fields as the list call returned
                            // them, but it still counts toward completion.
                            if (customerPullMsgResponse.params.data.size() > 0) {
                                Log.d("auto---custom", "1");
                                CustomerPullResponse customerPullResponse = customerPullMsgResponse.params.data.get(0);
                                // The red dot is set only when the latest entry came from someone
                                // other than this user and its status is 2; otherwise it is
                                // explicitly cleared.
                                if (!customerPullResponse.from.equals(userId) && customerPullResponse.status == 2) {
                                    cm.setShowRedDot(true);
                                } else {
                                    cm.setShowRedDot(false);
                                }
                                cm.setTime(customerPullResponse.t);
                                cm.setMessage(customerPullResponse.content);
                                cm.setMsgType(CustomerMsgType.fromString(customerPullResponse.type));
                            }
                            // Example: with three conversations, the first two successes bring the
                            // counter to 1 and 2, and only the third, reaching 3, updates the
                            // list. A failed pull never increments it, so in that round the
                            // adapter is not given the list.
                            if (++pullSuccessSize[0] == customerMessages.size()) {
                                Log.d("auto---custom", "2");
                                swipeRefreshLayout.setRefreshing(false);
                                failedView.setVisibility(View.GONE);
                                adapter.setList(customerMessages);
                            }
                        }

                        @Override
                        public void onFailed(int code, String errorMsg) {
                            // A single failed pull shows the failed view even if other pulls
                            // succeed.
                            swipeRefreshLayout.setRefreshing(false);
                            failedView.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                swipeRefreshLayout.setRefreshing(false);
                failedView.setVisibility(View.VISIBLE);
            }
        });

    }
}
