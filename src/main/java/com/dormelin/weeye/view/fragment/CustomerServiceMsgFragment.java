/*
 * Fills the base message page with customer-service conversations. getDataList asks FenrofenUser
 * for the newest list, wraps each message for the multi-select adapter and refreshes both the
 * adapter and the pull-to-refresh spinner. A tap starts CustomerServiceActivity for that message's
 * work order and brand. Edit support is turned off: every row answers false to isCanBeDeleted and
 * deleteMsgList does nothing.
 */
package com.dormelin.weeye.view.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dormelin.weeye.bean.CustomerMsgForMultiSelect;
import com.dormelin.weeye.view.activity.customer.CustomerServiceActivity;
import com.dormelin.weeye.view.adapter.CustomerMsgAdapter;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CustomerMessage;
import com.fenrofen.sdk.callback.IBaseModelCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's customer-service conversations, one row per work order; a row opens its chat. The
 * conversations are kept by customer service, so none can be deleted here.
 */
public class CustomerServiceMsgFragment extends BaseMsgFragment<CustomerMessage, CustomerMsgForMultiSelect> {

    public static CustomerServiceMsgFragment newInstance() {
        return new CustomerServiceMsgFragment();
    }

    @Override
    protected BaseQuickAdapter<CustomerMsgForMultiSelect, BaseViewHolder> createAdapter(ArrayList<CustomerMsgForMultiSelect> dataList) {
        return new CustomerMsgAdapter(dataList);
    }

    @Override
    protected void getDataList(BaseQuickAdapter<CustomerMsgForMultiSelect, BaseViewHolder> adapter,
                               List<CustomerMsgForMultiSelect> dataList, SwipeRefreshLayout refreshLayout) {
        // On success the list is cleared and rebuilt, not appended to, so repeated refreshes never
        // duplicate rows. On failure only the spinner stops and the rows already shown stay.
        FenrofenUser.getInstance().getNewCustomerMsgList(new IBaseModelCallback<List<CustomerMessage>>() {
            @Override
            public void onSuccess(List<CustomerMessage> messages) {
                dataList.clear();
                for (CustomerMessage message : messages) dataList.add(new CustomerMsgForMultiSelect(message));
                adapter.notifyDataSetChanged();
                // The null checks let a load run without a refresh layout.
                if (refreshLayout != null) refreshLayout.setRefreshing(false);
                // Each successful load reports false through editableCallback when one is set; a
                // failed load reports nothing.
                if (editableCallback != null) editableCallback.callback(false);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                if (refreshLayout != null) refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected void handleItemClick(CustomerMessage data) {
        // Needs a logged-in user, because getUserInfo() is used without a null check; the numeric
        // user ID is passed on as a string.
        CustomerServiceActivity.start(getContext(), String.valueOf(FenrofenUser.getInstance().getUserInfo().getUserID()),
                data.getWorkOrderNo(), 0, data.getBrand(), null, null);
    }

    @Override
    protected boolean isCanBeDeleted(CustomerMsgForMultiSelect msg) {
        return false;
    }

    @Override
    protected void deleteMsgList(List<CustomerMsgForMultiSelect> selectedList) {
    }
}
