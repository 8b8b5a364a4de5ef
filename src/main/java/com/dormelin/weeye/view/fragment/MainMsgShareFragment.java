/*
 * Shows the device-share and home-share entries of the message center, each opening NewMsgActivity
 * with its own share value, and keeps a red dot on each entry in step with MsgRedDotHelper. After
 * binding in onCreateView, initView registers a listener with the helper and adjusts the help icon
 * and home entry. The listener is removed in onDestroyView. Becoming visible to the user prompts a
 * fresh red-dot query.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.base.util.CustomUiManager;
import com.dormelin.weeye.R;
import com.dormelin.weeye.utils.MsgRedDotHelper;
import com.dormelin.weeye.view.activity.message.NewMsgActivity;
import com.dormelin.weeye.view.pop.NotificationPermissionDialog;

/**
 * 消息中心2.0
 * 消息中心 -> 设备共享的fragment
 */
public class MainMsgShareFragment extends BaseFragment {

    @BindView(R.id.v_red_dot_device)
    View deviceRedDot;
    @BindView(R.id.v_red_dot_home)
    View homeRedDot;

    /**
     * Holds the exact listener object registered in initView. A new method reference would be a
     * different object, so removal needs this one.
     */
    private MsgRedDotHelper.RedDotListener setRedDot;

    public static MainMsgShareFragment newInstance() {
        return new MainMsgShareFragment();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_main_msg_share, container, false);
        //绑定初始化
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        initView(view);
    }

    private void initView(final View view) {
        // The help icon appears only while the app's notifications are turned off, and tapping it
        // opens the permission dialog.
        if(!NotificationManagerCompat.from(getContext()).areNotificationsEnabled()){
            view.findViewById(R.id.iv_msg_help).setVisibility(View.VISIBLE);
        }else{
            view.findViewById(R.id.iv_msg_help).setVisibility(View.GONE);
        }
        MsgRedDotHelper.addListener(setRedDot = this::setRedDot);
        // Without the family UI the home-share entry is hidden, so only device sharing is
        // reachable.
        if (CustomUiManager.isNoFamilyUI()) {
            View homeShare = view.findViewById(R.id.v_home_share);
            if (homeShare != null) {
                homeShare.setVisibility(View.GONE);
            }
        }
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

    @OnClick(R.id.iv_msg_help)
    public void onMsgHelpClick(){
        NotificationPermissionDialog dialog = new NotificationPermissionDialog(getContext());
        dialog.show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The hint can arrive while the fragment has no live activity, in which case no query
            // is made.
            if (getActivity() == null || getActivity().isDestroyed()) {
                return;
            }
            MsgRedDotHelper.getMsgRedDot();
        }
    }

    @Override
    public void onDestroyView() {
        // The listener is removed before the base teardown so the helper stops reaching setRedDot
        // once the bound views go away.
        MsgRedDotHelper.removeListener(setRedDot);
        super.onDestroyView();
    }

    private void setRedDot(MsgRedDotHelper.MsgRedDot msgRedDot) {
        boolean redDotDevice = msgRedDot.hasShare;
        // For example, hasShare true and hasHomeShare false show the device dot and hide the home
        // dot.
        boolean redDotHome = msgRedDot.hasHomeShare;
        deviceRedDot.setVisibility(redDotDevice ? View.VISIBLE : View.GONE);
        homeRedDot.setVisibility(redDotHome ? View.VISIBLE : View.GONE);
    }
}
