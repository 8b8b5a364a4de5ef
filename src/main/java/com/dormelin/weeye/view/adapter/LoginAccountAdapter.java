package com.dormelin.weeye.view.adapter;

import android.widget.TextView;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.weeye.R;

import java.util.List;

/**
 * The remembered accounts in the login screen's pop-up list; deleting one saves the list left, and
 * deleting the last one closes the pop-up.
 */
public class LoginAccountAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {
    private final LoginAccountCallback callback;

    public LoginAccountAdapter(LoginAccountCallback callback) {
        super(R.layout.item_account);
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfo userInfo) {
        TextView tvAccount = helper.getView(R.id.tv_account);
        tvAccount.setText(userInfo.getUserAccount());
        helper.getView(R.id.iv_delete).setOnClickListener(v -> {
            getData().remove(userInfo);
            notifyDataSetChanged();
            callback.saveAccountData(getData());
            if (getData().isEmpty()) {
                callback.showHideStatus();
            }
        });
    }

    public interface LoginAccountCallback {
        void saveAccountData(List<UserInfo> userInfoList);

        /**
         * Closes the account pop-up.
         */
        void showHideStatus();
    }
}
