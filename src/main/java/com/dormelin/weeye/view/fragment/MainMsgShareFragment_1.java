/*
 * Shows the device-share and home-share entries of the message center and opens NewMsgActivity for
 * the tapped one, with 0 for device and 1 for home under "intent_extra_share". Red dots on both
 * entries follow MsgRedDotHelper. A listener is registered once the view exists, the helper is
 * queried each time the page becomes visible to the user, and the listener is dropped when the
 * view is destroyed.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.base.base.BaseFragment;
import com.dormelin.weeye.R;
import com.dormelin.weeye.utils.MsgRedDotHelper;
import com.dormelin.weeye.view.activity.message.NewMsgActivity;

/**
 * 消息中心 -> 接收share的fragment
 * 消息2.0
 */
public class MainMsgShareFragment_1 extends BaseFragment {

    @BindView(R.id.v_red_dot_device)
    View deviceRedDot;
    @BindView(R.id.v_red_dot_home)
    View homeRedDot;

    /**
     * Kept so onDestroyView removes the same object that initView added.
     */
    private MsgRedDotHelper.RedDotListener setRedDot;

    public static MainMsgShareFragment_1 newInstance() {
        return new MainMsgShareFragment_1();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_main_msg_share_1, container, false);
        //绑定初始化
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        initView(view);
    }

    private void initView(final View view) {
        // Registration happens after binding, because the callback writes to the bound red-dot
        // views.
        MsgRedDotHelper.addListener(setRedDot = this::setRedDot);
    }

    @OnClick(R.id.v_device_share)
    public void onDeviceShareClick() {
        //设备共享
        Intent intent = new Intent(getContext(), NewMsgActivity.class);
        intent.putExtra("intent_extra_share", 0);
        startActivity(intent);
    }

    @OnClick(R.id.v_home_share)
    public void onHomeShareClick() {
        //家庭共享
        Intent intent = new Intent(getContext(), NewMsgActivity.class);
        intent.putExtra("intent_extra_share", 1);
        startActivity(intent);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // No query is made while the fragment lacks a live host activity.
            if (getActivity() == null || getActivity().isDestroyed()) {
                return;
            }
            MsgRedDotHelper.getMsgRedDot();
        }
    }

    @Override
    public void onDestroyView() {
        // Removed before super.onDestroyView so no callback reaches the red-dot views after
        // teardown.
        MsgRedDotHelper.removeListener(setRedDot);
        super.onDestroyView();
    }

    private void setRedDot(MsgRedDotHelper.MsgRedDot msgRedDot) {
        boolean redDotDevice = msgRedDot.hasShare;
        boolean redDotHome = msgRedDot.hasHomeShare;
        // Each flag maps to VISIBLE when true and GONE when false, so a false value also frees the
        // dot's space in the layout.
        deviceRedDot.setVisibility(redDotDevice ? View.VISIBLE : View.GONE);
        homeRedDot.setVisibility(redDotHome ? View.VISIBLE : View.GONE);
    }
}
