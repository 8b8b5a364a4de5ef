/*
 * Lists incoming device-share messages and lets the user accept, reject or delete them through
 * DeviceAcceptPresenter, which Dagger injects in onViewCreated. The presenter supplies the adapter
 * through setAdapter and reports results through loadSuccess, showEmpty, showError and the deal
 * and delete callbacks. Each successful accept, reject or delete fetches the list again. Tapping a
 * row with state "2" or "3" opens the accept dialog, and the swipe menu opens a delete
 * confirmation. List loading uses the swipe-refresh spinner, while accept, reject and delete use
 * the host activity's loading indicator.
 */
package com.dormelin.weeye.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.view.SwipeLayout;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.ShareMessage;
import com.dormelin.weeye.R;
import com.dormelin.weeye.bean.DeviceShareMsgForMultiSelect;
import com.dormelin.weeye.di.components.setting.DaggerDeviceAcceptComponent;
import com.dormelin.weeye.di.modules.setting.DeviceAcceptModule;
import com.dormelin.weeye.presenter.setting.DeviceAcceptContract;
import com.dormelin.weeye.presenter.setting.DeviceAcceptPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Device accept fragment
 */
public class DeviceAcceptFragment extends BaseFragment implements DeviceAcceptContract.View {

    @Inject
    DeviceAcceptPresenter presenter;
    @BindView(R.id.rv_accept)
    RecyclerView rvAccept;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_error_text)
    TextView tvErrorText;
    @BindView(R.id.layout_load_failed)
    FrameLayout layoutLoadFailed;
    /**
     * Reused for every delete and cleared each time, so each request carries exactly one message
     * id.
     */
    List<String> msgIDList = new ArrayList<>();

    /**
     * Created with the fragment and attached to the list in initSwipeBehavior.
     */
    private SwipeLayout.OnSwipeItemTouchListener mItemTouchListener =
            new SwipeLayout.OnSwipeItemTouchListener();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_device_accept, container, false);
        // Fills the @BindView fields; the views exist only after this point.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before presenter.initData, because the presenter field is null until
        // inject runs.
        DaggerDeviceAcceptComponent.builder().deviceAcceptModule(new DeviceAcceptModule(this)).build().inject(this);
        presenter.initData(getActivity());
        initView();
    }

    private void initView() {
        initRefreshListener();
        initSwipeBehavior();
    }

    private void initSwipeBehavior() {
        rvAccept.addOnItemTouchListener(mItemTouchListener);
        mItemTouchListener.setOnMenuClickListener(new SwipeLayout.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                // The menu view's tag must be the row's DeviceShareMsgForMultiSelect, whose data
                // field holds the ShareMessage.
                DeviceShareMsgForMultiSelect multiMsg = (DeviceShareMsgForMultiSelect) view.getTag();
                ShareMessage shareMessage = multiMsg.data;
                showDeleteContactDialog(shareMessage.getMsgID());
            }
        });
    }

    private void showAcceptShareDialog(String name, String device, String msgID,String state) {
        // Converts the theme color into an HTML "#rrggbb" string, padding each channel to two hex
        // digits and dropping alpha. For example, channels 10, 153 and 204 become "a", "99" and
        // "cc", which are padded to "#0a99cc".
        int colorId = getResources().getColor(R.color.color_main);
        String red = Integer.toHexString(Color.red(colorId));
        String green = Integer.toHexString(Color.green(colorId));
        String blue = Integer.toHexString(Color.blue(colorId));
        if (red.length() == 1) {
            red = "0" + red;
        }
        if (green.length() == 1) {
            green = "0" + green;
        }
        if (blue.length() == 1) {
            blue = "0" + blue;
        }
        String strColorId = "#" + red + green + blue;
        Spanned msg;
        // State "3" uses the msg_share_request_him text and any other state uses
        // msg_share_request_you. The device name is wrapped in a font tag in the theme color.
        if("3".equals(state)){
            msg = Html.fromHtml(String.format(getResources().getString(R.string.msg_share_request_him),name, "<font color=" + strColorId + ">" + device + "</font>"));
        }else {
            msg = Html.fromHtml(String.format(getResources().getString(R.string.msg_share_request_you),name, "<font color=" + strColorId + ">" + device + "</font>"));
        }
        // Accept sends dealShareMessage(msgID, 1, 0) and reject sends (msgID, 0, 0). Both require
        // the host activity to be a BaseActivity, and the activity loading shown here is dismissed
        // in the deal callbacks.
        CommonUtils.showDlg(getContext(), getString(R.string.alert_tips), msg, getString(R.string.com_accept), (di, which) -> {
            di.dismiss();
            ((BaseActivity) getActivity()).showLoading();
            presenter.dealShareMessage(msgID, 1, 0);
        }, getString(R.string.com_reject), (dialog, which) -> {
            dialog.dismiss();
            ((BaseActivity) getActivity()).showLoading();
            presenter.dealShareMessage(msgID, 0, 0);
        }, true);
    }

    private void showDeleteContactDialog(String msgID) {
        msgIDList.clear();
        msgIDList.add(msgID);
        CommonUtils.showDlg(getContext(), getString(R.string.alert_tips), getString(R.string.alert_delete), getString(R.string.com_ok), (dialog, which) -> {
            dialog.dismiss();
            ((BaseActivity) getActivity()).showLoading();
            presenter.deleteShareMessage(msgIDList);
        }, getString(R.string.com_cancel), (dialog, which) -> dialog.dismiss(), true);
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvAccept.setLayoutManager(manager);
        // The presenter creates the adapter; this only attaches it to the list with a vertical
        // LinearLayoutManager.
        adapter.bindToRecyclerView(rvAccept);
    }

    private void initRefreshListener() {
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_main));
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // When the user pulls, the spinner is already running, so showLoading leaves it as it
            // is.
            showLoading();
            presenter.getShareAcceptList();
        });
    }

    @Override
    public void loadSuccess(boolean finishLoading) {
        // Presenter callbacks can arrive after the fragment is detached, when getString and the
        // bound views can no longer be used, so they return early in that case.
        if (isAdded()) {
            dismissLoading();
            layoutLoadFailed.setVisibility(View.GONE);
            rvAccept.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmpty(boolean finishLoading) {
        // The empty case reuses the failure layout with a fixed "no share messages" text.
        if (isAdded()) {
            dismissLoading();
            layoutLoadFailed.setVisibility(View.VISIBLE);
            rvAccept.setVisibility(View.GONE);
            tvErrorText.setText(getString(R.string.toast_null_share_message));
        }
    }

    @Override
    public void showError(String error) {
        if (isAdded()) {
            dismissLoading();
            layoutLoadFailed.setVisibility(View.VISIBLE);
            rvAccept.setVisibility(View.GONE);
            tvErrorText.setText(error);
        }
    }

    @Override
    public void deleteShareMessageFail() {
        if (!isAdded()) return;
        ((BaseActivity)getActivity()).dismissLoading();
        showToast(getString(R.string.com_delete) + getString(R.string.toast_fail));
    }

    @Override
    public void deleteShareMessageSuccess() {
        if (!isAdded()) return;
        ((BaseActivity)getActivity()).dismissLoading();
        showToast(getString(R.string.toast_delete_success));
        // Refetches so the deleted message leaves the list.
        presenter.getShareAcceptList();
    }

    @Override
    public void dealShareMessageSuccess(int msgState) {
        if (!isAdded()) return;
        ((BaseActivity)getActivity()).dismissLoading();
        presenter.getShareAcceptList();
    }

    @Override
    public void dealShareMessageFail(int msgState) {
        if (!isAdded()) return;
        ((BaseActivity)getActivity()).dismissLoading();
        showToast(getString(R.string.toast_fail));
    }


    @Override
    public void onItemClick(ShareMessage data) {
        String name = data.getShareName();
        String deviceName = data.getDeviceName();
        String msgID = data.getMsgID();
        String state = data.getState();
        // Rows with any state other than "2" or "3" do nothing when tapped.
        if("2".equals(state) || "3".equals(state)){
            showAcceptShareDialog(name, deviceName, msgID,state);
        }

    }

    @Override
    public void showLoading() {
        // The guard avoids restarting a spinner that is already running.
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    private void dismissLoading() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
