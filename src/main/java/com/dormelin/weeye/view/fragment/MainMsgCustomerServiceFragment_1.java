/*
 * Shows the customer-service page of the message center and opens NewMsgActivity for whichever of
 * its two entries is tapped. The layout is inflated and bound in onCreateView. Each bound click
 * handler then starts the activity with its own value under the extra key "intent_extra_share".
 */
package com.dormelin.weeye.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.base.base.BaseFragment;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.message.NewMsgActivity;

/**
 * 消息2.0
 * 消息中心 -> 接收customer service的fragment
 */
public class MainMsgCustomerServiceFragment_1 extends BaseFragment {
    public static MainMsgCustomerServiceFragment_1 newInstance() {
        return new MainMsgCustomerServiceFragment_1();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_main_msg_customer_service_1, container, false);
        //绑定初始化
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.v_customer_order)
    public void onOrderClick() {
        Intent intent = new Intent(getContext(), NewMsgActivity.class);
        // Value 2 selects the order entry. The share fragments send 0 and 1, and onMsgClick sends
        // 3.
        intent.putExtra("intent_extra_share", 2);
        startActivity(intent);
    }

    @OnClick(R.id.v_customer_msg)
    public void onMsgClick() {
        Intent intent = new Intent(getContext(), NewMsgActivity.class);
        intent.putExtra("intent_extra_share", 3);
        startActivity(intent);
    }

}
