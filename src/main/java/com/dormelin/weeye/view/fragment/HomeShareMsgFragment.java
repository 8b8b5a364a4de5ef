/*
 * Lists family-share messages fetched through FenrofenUser, wraps each in a
 * HomeShareMsgForMultiSelect for the BaseMsgFragment list, and lets the user accept, reject or
 * delete them. On a successful fetch, getDataList fills in each message's direction, counterpart
 * name and, where missing, a default family name, then replaces the list. It also tells
 * editableCallback whether anything is left to edit. Clicking a message opens a dialog whose
 * buttons call dealFamilyShareMessage and then reload through getData; accepting a msgType 1
 * message also posts RefreshDevices. Deleting sends the chosen msgIDs and reloads on success.
 */
package com.dormelin.weeye.view.fragment;

import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.ToastUtils;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.FamilyShareMsg;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;
import com.dormelin.weeye.bean.HomeShareMsgForMultiSelect;
import com.dormelin.weeye.utils.DefaultFamilyNameCreator;
import com.dormelin.weeye.view.adapter.HomeShareMsgAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeShareMsgFragment extends BaseMsgFragment<FamilyShareMsg, HomeShareMsgForMultiSelect> {
    private static final String TAG = "HomeShareMsgFragment";


    public static HomeShareMsgFragment newInstance() {
        return new HomeShareMsgFragment();
    }

    @Override
    protected BaseQuickAdapter<HomeShareMsgForMultiSelect, BaseViewHolder> createAdapter(ArrayList<HomeShareMsgForMultiSelect> dataList) {
        return new HomeShareMsgAdapter(dataList, CommonUtils.getLangType(context));
    }

    @Override
    protected void getDataList(BaseQuickAdapter<HomeShareMsgForMultiSelect, BaseViewHolder> adapter, List<HomeShareMsgForMultiSelect> dataList, SwipeRefreshLayout swipeRefreshLayout) {
        // The spinner is started here, because the fetch is asynchronous and the callbacks are
        // what stop it.
        this.swipeRefreshLayout.setRefreshing(true);
        FenrofenUser.getInstance().getFamilyShareMessages(new IBaseModelCallback<List<FamilyShareMsg>>() {
            @Override
            public void onSuccess(List<FamilyShareMsg> familyShareMsgList) {
                Logger.i(TAG, "获取家庭分享消息列表成功..." + familyShareMsgList);
                swipeRefreshLayout.setRefreshing(false);

                List<HomeShareMsgForMultiSelect> list = new ArrayList<>();
                for (int i = 0; i < familyShareMsgList.size(); i++) {
                    FamilyShareMsg msg = familyShareMsgList.get(i);
                    HomeShareMsgForMultiSelect forMulti = new HomeShareMsgForMultiSelect(msg);
                    // Mutates msg in place, setting otherName, direction and possibly familyName.
                    // showAcceptDialog later reads these same fields from the clicked message.
                    getDirectionAndHomeName(msg);
                    list.add(forMulti);
                }
                // The rows are replaced only on success. On failure the previous rows stay on
                // screen.
                dataList.clear();
                dataList.addAll(list);
                adapter.notifyDataSetChanged();

                // Both callbacks end by refreshing the edit button, so its state matches the list
                // whether the fetch worked or not.
                updateEditBtn();
            }

            @Override
            public void onFailed(int errCode, String message) {
                swipeRefreshLayout.setRefreshing(false);
                ToastUtils.getInstance().showToast(CommonUtils.getRequestDesc(context, errCode));
                Logger.i(TAG, "获取设备分享消息列表失败...");

                updateEditBtn();
            }
        });
    }

    private void updateEditBtn() {
        // Reports whether there are rows. For example, an empty list passes false.
        if (null != editableCallback) {
            editableCallback.callback(!dataList.isEmpty());
        }
    }

    /**
     * Direction is 0 when the current user is the inviter and 1 otherwise, and otherName is always
     * the other party. An empty family name is derived the same way from both sides: msgType 1
     * names it after the inviter and msgType 2 after the receiver. For example, when the user
     * received a type 1 invite, inviterName is used. Other types leave the name empty.
     */
    private void getDirectionAndHomeName(FamilyShareMsg data) {
        String otherName;
        int direction;
        if (FenrofenUser.getInstance().getUserInfo().getUserID() == data.inviter) {
            otherName = data.receiverName;
            if (TextUtils.isEmpty(data.familyName)) {
                if (data.msgType == 1) {
                    data.familyName = DefaultFamilyNameCreator.getDefaultFamilyName(FenrofenUser.getInstance().getUserInfo().getNickName());
                } else if (data.msgType == 2) {
                    data.familyName = DefaultFamilyNameCreator.getDefaultFamilyName(otherName);
                }
            }
            direction = 0;
        } else {
            otherName = data.inviterName;
            if (TextUtils.isEmpty(data.familyName)) {
                if (data.msgType == 1) {
                    data.familyName = DefaultFamilyNameCreator.getDefaultFamilyName(otherName);
                } else if (data.msgType == 2) {
                    data.familyName = DefaultFamilyNameCreator.getDefaultFamilyName(FenrofenUser.getInstance().getUserInfo().getNickName());
                }
            }
            direction = 1;
        }
        data.otherName = otherName;
        data.direction = direction;
    }

    @Override
    protected void handleItemClick(FamilyShareMsg data) {
        dealMsg(data);
    }

    @Override
    protected boolean isCanBeDeleted(HomeShareMsgForMultiSelect dataForDelete) {
        // Messages that are not type 1 or 2 can always be deleted. Types 1 and 2 can be deleted
        // unless dealFlag is 2.
        if (dataForDelete.data.msgType != 1 && dataForDelete.data.msgType != 2) {
            return true;
        }
        return !(dataForDelete.data.dealFlag == 2);
    }

    private void dealMsg(final FamilyShareMsg message) {
        showAcceptDialog(message);
    }

    private void showAcceptDialog(final FamilyShareMsg message) {
        // Builds a "#rrggbb" string from the main color for the HTML font tag. Each channel is
        // padded to two hex digits; for example, a red of 5 gives "5", which becomes "05".
        int textColor = getResources().getColor(R.color.color_main);
        String fromHtml = "#";
        String redHex = Integer.toHexString(Color.red(textColor));
        String greenHex = Integer.toHexString(Color.green(textColor));
        String blueHex = Integer.toHexString(Color.blue(textColor));
        if (redHex.length() == 1)
            redHex = "0" + redHex;
        if (greenHex.length() == 1)
            greenHex = "0" + greenHex;
        if (blueHex.length() == 1)
            blueHex = "0" + blueHex;
        fromHtml = fromHtml + redHex + greenHex + blueHex;

        // Only msgType 1 and 2 get a message text. For any other type, fromHtml1 stays null when
        // the dialog is shown.
        Spanned fromHtml1 = null;
        if (message.msgType == 1) {
            fromHtml1 = Html.fromHtml("" + String.format(getString(R.string.home_share_you_deal_other_request),
                    message.otherName, "<font color=" + fromHtml + ">" + message.familyName + "</font>"));
        } else if (message.msgType == 2) {
            fromHtml1 = Html.fromHtml("" + String.format(getString(R.string.home_share_other_request_join_you),
                    message.otherName, "<font color=" + fromHtml + ">" + message.familyName + "</font>"));
        }

        // Accept sends deal 1 and asks for a device refresh only for msgType 1. Reject sends deal
        // 0 with no refresh. Both buttons dismiss the dialog before the request starts.
        CommonUtils.showDlg(context, getString(R.string.alert_tips),
                fromHtml1,
                getString(R.string.com_accept), (dialog, which) -> {
                    dialog.dismiss();
                    dealHomeMsg(message.msgID, 1, message.msgType == 1);
                }, getString(R.string.com_reject), (dialog, which) -> {
                    dialog.dismiss();
                    dealHomeMsg(message.msgID, 0, false);
                }, true);
    }

    private void dealHomeMsg(String msgID, int deal, boolean needRefreshFamily) {
        showLoading();
        // The server call takes a list, so the single message is wrapped in a one-element list.
        List<String> ids = Collections.singletonList(msgID);
        FenrofenUser.getInstance().dealFamilyShareMessage(ids, deal, new IResultCallback() {

            @Override
            public void onSuccess() {
                dismissLoading();
                // RefreshDevices(true) is posted only after a successful accept of a msgType 1
                // message. The message list itself is reloaded in every success case.
                if (needRefreshFamily) {
                    RxBus.getInstance().post(new RxEvent.RefreshDevices(true));
                }
                getData();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                dismissLoading();
                // On error the list is not reloaded, so the message keeps its earlier state on
                // screen.
                showToast(CommonUtils.getRequestDesc(context, errorCode));
            }
        });
    }

    @Override
    protected void deleteMsgList(List<HomeShareMsgForMultiSelect> deleteList) {
        showLoading();
        // Collects the msgID of each selected row, in selection order, for one batch delete call.
        ArrayList<String> idList = new ArrayList<>();
        for (int i = 0; i < deleteList.size(); i++) {
            idList.add(deleteList.get(i).data.msgID);
        }
        FenrofenUser.getInstance().deleteFamilyShareMessage(idList, new IResultCallback() {
            @Override
            public void onSuccess() {
                dismissLoading();
                // Reloading after the delete removes the deleted rows and updates the edit button
                // through getDataList.
                getData();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                showToast(CommonUtils.getRequestDesc(context, errorCode));
                dismissLoading();
            }
        });
    }
}
