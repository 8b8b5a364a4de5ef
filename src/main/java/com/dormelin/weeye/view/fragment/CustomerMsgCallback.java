/*
 * Handles the result of a customer-message pull for the home screen and decides, from the newest
 * entry, whether the parent fragment's red-dot view is shown. It reads and writes the parent's
 * isRed flag and sets the visibility of its dot view directly, so the parent's view must be bound
 * when the result arrives.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import com.fenrofen.sdk.bean.CustomerPullMsgResponse;
import com.fenrofen.sdk.bean.CustomerPullResponse;
import com.fenrofen.sdk.callback.IBaseModelCallback;

class CustomerMsgCallback implements IBaseModelCallback<CustomerPullMsgResponse>
{
    final String userId;
    final HomeFragment parent;
    
    CustomerMsgCallback(HomeFragment parent, String userId) {
        this.parent = parent;
        this.userId = userId;
    }
    
    /**
     * A failure leaves the dot as it was.
     */
    @Override
    public void onFailed(int code, String errorMsg) {
    }
    
    @Override
    public void onSuccess(CustomerPullMsgResponse customerPullMsgResponse) {
        // An empty list changes nothing, and only entry 0 is ever examined.
        if (customerPullMsgResponse.params.data.size() > 0) {
            CustomerPullResponse customerPullResponse = customerPullMsgResponse.params.data.get(0);
            // The dot is shown when the first entry came from someone else and has status 2. isRed
            // then latches, so later results never hide it.
            if (!customerPullResponse.from.equals(this.userId) && customerPullResponse.status == 2) {
                this.parent.isRed = true;
                this.parent.customerMsgRedDotTv.setVisibility(View.VISIBLE);
            }
            else {
                if (this.parent.isRed) {
                    return;
                }
                this.parent.customerMsgRedDotTv.setVisibility(View.GONE);
            }
        }
    }
}
