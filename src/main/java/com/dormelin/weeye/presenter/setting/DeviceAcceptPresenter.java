/*
 * Builds the list adapter over its own message list, hands it to the view, and loads the incoming
 * share messages from the cloud, wrapping each in a multi-select holder. Accepting or refusing one
 * message and deleting a batch go through the SDK, and the outcomes are relayed to the view.
 * Accepting also posts a device-refresh event on the bus. initData must run first, since it sets
 * the adapter and the context that the callbacks use.
 */
package com.dormelin.weeye.presenter.setting;

import android.content.Context;

import com.dormelin.weeye.bean.DeviceShareMsgForMultiSelect;
import com.dormelin.weeye.view.adapter.DeviceShareAcceptAdapter;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.ShareMessage;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.IShareMessageCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/** Presenter of the shares offered to the account, from the cloud. */
public class DeviceAcceptPresenter implements DeviceAcceptContract.Presenter {
    private final DeviceAcceptContract.View view;
    /**
     * Refilled in place on each load, after which the adapter is notified.
     */
    private final ArrayList<DeviceShareMsgForMultiSelect> messages = new ArrayList<>();
    private DeviceShareAcceptAdapter adapter;
    private Context context;

    @Inject
    public DeviceAcceptPresenter(DeviceAcceptContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context) {
        this.context = context;
        adapter = new DeviceShareAcceptAdapter(messages, CommonUtils.getLangType(context));
        // Hands the view the raw ShareMessage held inside the clicked holder.
        adapter.setOnItemClickListener((a, v, position) -> view.onItemClick(messages.get(position).data));
        view.setAdapter(adapter);
        view.showLoading();
        getShareAcceptList();
    }

    @Override
    public void getShareAcceptList() {
        FenrofenUser.getInstance().getShareMessage(new IShareMessageCallback() {
            @Override
            public void onSuccess(ArrayList<ShareMessage> list) {
                // Cleared before the refill, so a repeated load replaces the list instead of
                // appending to it.
                messages.clear();
                for (ShareMessage message : list) messages.add(new DeviceShareMsgForMultiSelect(message));
                adapter.notifyDataSetChanged();
                // Emptiness is checked after wrapping, so a successful reply with no messages
                // shows the empty state, not an error.
                if (messages.isEmpty()) {
                    view.showEmpty(true);
                } else {
                    view.loadSuccess(true);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // The error text comes from the error code via the stored context; the SDK's own
                // message is ignored.
                view.showError(CommonUtils.getRequestDesc(context, errorCode));
            }
        });
    }

    @Override
    public void dealShareMessage(String msgID, int dealFlag, int deviceID) {
        // An empty, non-numeric or out-of-range message ID is sent as 0.
        long longMsgID = 0;
        try {
            longMsgID = Long.parseLong(msgID);
        } catch (NumberFormatException e) {
            longMsgID = 0;
        }
        FenrofenUser.getInstance().dealShareMessage(longMsgID, dealFlag, deviceID, new IResultCallback() {
            @Override
            public void onSuccess() {
                // Only an accepted share (flag 1) adds a device, so only then is the device list
                // asked to refresh.
                if (dealFlag == 1) RxBus.getInstance().post(new RxEvent.RefreshDevices(true));
                view.dealShareMessageSuccess(dealFlag);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // dealFlag is echoed on both paths so the view can tell an accept from a refuse.
                view.dealShareMessageFail(dealFlag);
            }
        });
    }

    @Override
    public void deleteShareMessage(List<String> msgIDs) {
        // IDs are passed as strings, unlike dealShareMessage, which parses its ID to a long.
        FenrofenUser.getInstance().deleteShareMessage(msgIDs, new IResultCallback() {
            @Override
            public void onSuccess() {
                view.deleteShareMessageSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                view.deleteShareMessageFail();
            }
        });
    }
}
