/*
 * Lists device-share messages inside the shared message-list base class and lets the user act on
 * them. getDataList fetches the messages from the SDK and wraps each one in a multi-select item.
 * Tapping an item in state "2" or "3" opens an accept/reject dialog. For state "3", accepting
 * leads on to a bottom sheet that chooses between view and control permission. Every decision path
 * ends in dealShareMessage, which sends the choice to the SDK. Deletion splits the selected items
 * into two id lists by state and sends each list through its own SDK call.
 */
package com.dormelin.weeye.view.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.ToastUtils;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.ShareMessage;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.IShareMessageCallback;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;
import com.dormelin.weeye.bean.DeviceShareMsgForMultiSelect;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.adapter.DeviceShareMsgAdapter;

import java.util.ArrayList;
import java.util.List;

public class DeviceShareMsgFragment extends BaseMsgFragment<ShareMessage, DeviceShareMsgForMultiSelect> {

    private static final String TAG = DeviceShareMsgFragment.class.getSimpleName();

    public static DeviceShareMsgFragment newInstance() {
        return new DeviceShareMsgFragment();
    }

    /**
     * Other states are ignored, so tapping those messages does nothing.
     */
    private void dealMessage(final ShareMessage data) {
        String state = data.getState();

        if ("2".equals(state) || "3".equals(state)) {
            showAcceptShareDialog(data.getShareName(), data.getDeviceName(), data.getMsgID(), state);
        }
    }

    /**
     * The device name in the dialog is coloured with the theme's main color, which is turned into
     * a #RRGGBB string for an HTML font tag.
     */
    private void showAcceptShareDialog(String shareName, String deviceName, final String msgID, final String state) {

        int color = getResources().getColor(R.color.color_main);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        // toHexString adds no leading zero, so each channel is padded to two digits. For example,
        // red 10 gives "a", padded to "0a"; with green 255 and blue 0 the result is "#0aff00".
        String hexRed = Integer.toHexString(red);
        String hexGreen = Integer.toHexString(green);
        String hexBlue = Integer.toHexString(blue);

        if (hexRed.length() == 1) {
            hexRed = "0" + hexRed;
        }
        if (hexGreen.length() == 1) {
            hexGreen = "0" + hexGreen;
        }
        if (hexBlue.length() == 1) {
            hexBlue = "0" + hexBlue;
        }
        String colorHex = "#" + hexRed + hexGreen + hexBlue;

        Spanned content;
        // States "3" and "2" use different message strings. Both take the sharer name first, then
        // the coloured device name.
        if ("3".equals(state)) {
            content = Html.fromHtml(String.format(getResources().getString(R.string.msg_share_request_him), shareName,
                    "<font color=" + colorHex + ">" + deviceName + "</font>"));
        } else {
            content = Html.fromHtml(String.format(getResources().getString(R.string.msg_share_request_you), shareName,
                    "<font color=" + colorHex + ">" + deviceName + "</font>"));
        }
        // For state "3", accept holds the request back until a permission is chosen. For state
        // "2", it is sent at once with isControl 0. Reject always sends dealFlag 0 with isControl
        // 0.
        CommonUtils.showDlg(context, getString(R.string.alert_tips), content, getString(R.string.com_accept), (dialog, id) -> {
            dialog.dismiss();
            if ("3".equals(state)) {
                showSelectWindow(msgID, 1);
            } else {
                dealShareMessage(msgID, 1, 0);
            }
        }, getString(R.string.com_reject), (dialog, id) -> {
            dialog.dismiss();
            dealShareMessage(msgID, 0, 0);
        }, true);
    }

    /**
     * Shows the permission choices at the bottom of the screen. The view option sends isControl 0
     * and the control option sends 1. Cancel closes the sheet without sending anything, so the
     * message stays unhandled.
     */
    private void showSelectWindow(final String msgID, final int dealFlag) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_shared_permission);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        View selectView = dialog.findViewById(R.id.layoutView);
        View selectControl = dialog.findViewById(R.id.layoutControl);
        View selectUnavailable = dialog.findViewById(R.id.layoutUnavailable);
        final ImageView ivSelectedView = dialog.findViewById(R.id.ivSelectedView);
        final ImageView ivSelectedControl = dialog.findViewById(R.id.ivSelectedControl);
        // The third option is always hidden here, so only two choices are offered.
        selectUnavailable.setVisibility(View.GONE);
        selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivSelectedView.setVisibility(View.VISIBLE);
                dealShareMessage(msgID, dealFlag, 0);
                dialog.dismiss();
            }
        });
        selectControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivSelectedControl.setVisibility(View.VISIBLE);
                dealShareMessage(msgID, dealFlag, 1);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.mystyle);  //添加动画
    }

    /**
     * dealFlag is 1 from the accept paths and 0 from reject. isControl is 1 only when the control
     * option was picked.
     */
    public void dealShareMessage(String msgID, final int dealFlag, final int isControl) {
        Logger.i(TAG, "dealFlag:" + dealFlag);
        long longMsgID = 0;
        // An empty, non-numeric or out-of-range message ID is sent as 0.
        if (msgID.matches("[0-9]+")) {//消息ID 可能是字符
            try {
                longMsgID = Long.parseLong(msgID);
            } catch (NumberFormatException e) {
                longMsgID = 0;
            }
        }
        showLoading();
        FenrofenUser.getInstance().dealShareMessage(longMsgID, dealFlag, isControl, new IResultCallback() {
            @Override
            public void onSuccess() {
                Logger.i(TAG, "请求处理成功...");
                dismissLoading();
                // Only an accepted share posts a device refresh, and only while a MainActivity
                // instance exists. A reject skips it.
                if (dealFlag == 1) {
                    if (MainActivity.getInstance() != null) {
                        RxBus.getInstance().post(new RxEvent.RefreshDevices(true));
                    }
                }
                getData();
            }

            @Override
            public void onError(int code, String error) {
                dismissLoading();
                Logger.i(TAG, "请求处理失败...");
                // The toast text is looked up from the error code; the server's message is not
                // shown.
                ToastUtils.getInstance().showToast(CommonUtils.getRequestDesc(context, code));
            }
        });
    }

    @Override
    protected BaseQuickAdapter<DeviceShareMsgForMultiSelect, BaseViewHolder> createAdapter(ArrayList<DeviceShareMsgForMultiSelect> datas) {
        // The adapter gets the device language code, read once when the adapter is created.
        String language = CommonUtils.getLangType(context);
        return new DeviceShareMsgAdapter(datas, language);
    }

    @Override
    protected void getDataList(final BaseQuickAdapter<DeviceShareMsgForMultiSelect, BaseViewHolder> adapter, final List<DeviceShareMsgForMultiSelect> dataList, final SwipeRefreshLayout frameLayout) {
        swipeRefreshLayout.setRefreshing(true);
        FenrofenUser.getInstance().getShareMessage(new IShareMessageCallback() {
            @Override
            public void onSuccess(ArrayList<ShareMessage> shareMessages) {
                Logger.i(TAG, "获取设备分享消息列表成功..." + shareMessages);
                frameLayout.setRefreshing(false);
                ShareMessage messageIm;
                List<DeviceShareMsgForMultiSelect> messages2 = new ArrayList<>();
                for (int i = 0; i < shareMessages.size(); i++) {
                    messageIm = shareMessages.get(i);
                    DeviceShareMsgForMultiSelect multiSelect = new DeviceShareMsgForMultiSelect(messageIm);
                    messages2.add(multiSelect);
                }
                // The list is replaced whole rather than merged, keeping the server's order. An
                // empty result clears it.
                dataList.clear();
                dataList.addAll(messages2);
                adapter.notifyDataSetChanged();
                updateEditBtn();
            }

            @Override
            public void onError(int errorCode, String msg) {
                frameLayout.setRefreshing(false);
                ToastUtils.getInstance().showToast(CommonUtils.getRequestDesc(context, errorCode));
                Logger.i(TAG, "获取设备分享消息列表失败...");
                // The edit button is updated on error too, and reflects whatever list was already
                // loaded.
                updateEditBtn();
            }
        });
    }

    private void updateEditBtn() {
        // Tells the host whether there is anything to edit: true only when the list holds at least
        // one message.
        if (editableCallback != null) {
            editableCallback.callback(!dataList.isEmpty());
        }
    }

    @Override
    protected void handleItemClick(ShareMessage messageHistory) {
        dealMessage(messageHistory);
    }

    /**
     * TextUtils.equals accepts a null state, and a null state counts as deletable.
     */
    @Override
    protected boolean isCanBeDeleted(DeviceShareMsgForMultiSelect info) {
        return !TextUtils.equals(info.data.getState(), "3")                    // 分享他人设备请求 === 不能删除
                && !TextUtils.equals(info.data.getState(), "2");               // 他人分享设备请求 === 不能删除
    }

    @Override
    protected void deleteMsgList(List<DeviceShareMsgForMultiSelect> itemList) {
        // One callback serves both delete requests. When the selection holds both kinds of
        // message, it runs twice, hiding the loading view and calling getData each time.
        IResultCallback resultCallback = new IResultCallback() {
            @Override
            public void onSuccess() {
                Logger.i(TAG, "删除请求成功...");
                if (baseActivity != null) {
                    baseActivity.dismissLoading();
                    getData();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Logger.i(TAG, "删除请求失败...");
                if (baseActivity != null) {
                    baseActivity.dismissLoading();
                }
                showToast(getString(R.string.com_delete) + getString(R.string.toast_fail));
            }
        };

        // Slot 0 holds ids from state "0" or "1" messages and goes to deleteShareMessage. Slot 1
        // holds the others and goes to deleteSystemMessage. A null slot means no items of that
        // kind, and no request is sent for it.
        Object[] objArray = handleMessagesForDelete(itemList);
        if (objArray[0] != null) {
            baseActivity.showLoading();
            List<String> ids = (List<String>) objArray[0];
            FenrofenUser.getInstance().deleteShareMessage(ids, resultCallback);
        }
        if (objArray[1] != null) {
            baseActivity.showLoading();
            List<String> ids = (List<String>) objArray[1];
            FenrofenUser.getInstance().deleteSystemMessage(ids, resultCallback);
        }
    }

    /**
     * Example: items (state "1", id "7"), (state "4", id "12") and (state "4", id "a3") give slot
     * 0 = ["7"] and slot 1 = ["12"]. "a3" is dropped because it is not all digits, and slot 1 is
     * created only when a numeric id arrives.
     */
    private Object[] handleMessagesForDelete(List<DeviceShareMsgForMultiSelect> itemList) {
        Object[] object = new Object[2];

        for (DeviceShareMsgForMultiSelect multiSelectItem : itemList) {
            String state = multiSelectItem.data.getState();

            if (TextUtils.equals(state, "0")
                    || TextUtils.equals(state, "1")) {
                if (object[0] == null) {
                    object[0] = new ArrayList<String>();
                }

                ((List<String>) object[0]).add(multiSelectItem.data.getMsgID());
            } else {
                //msgID不是数字时跳过
                String msgID = multiSelectItem.data.getMsgID();
                // Only ids bound for the second list are checked. Ids from states "0" and "1" are
                // added as they are.
                if (!TextUtils.isEmpty(msgID) && msgID.matches("[0-9]*")) {
                    if (object[1] == null) {
                        object[1] = new ArrayList<String>();
                    }
                    ((List<String>) object[1]).add(msgID);
                }
            }
        }
        return object;
    }

}
