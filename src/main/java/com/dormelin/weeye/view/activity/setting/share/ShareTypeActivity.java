/*
 * Runs the screen for choosing how to share: by scanning a QR code, by typing an account, or by
 * picking one of the recent contacts listed below. Dagger injects the presenter in onCreate, and
 * the presenter reads the launch or restored bundle before the view is built. The presenter then
 * drives the view back through the contract callbacks: setAdapter, loadSuccess, showEmpty,
 * showError and the delete results. The pull-to-refresh spinner is the loading indicator. Request
 * codes 70 (scan) and 73 (contact search) tie the screens this activity starts to
 * onActivityResult.
 */
package com.dormelin.weeye.view.activity.setting.share;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrofen.base.route_name.AppSkip;
import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.PermissionCallBack;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.db.RecentContact;
import com.fenrofen.base.util.statistic.StatInterface;
import com.fenrofen.base.view.SwipeLayout;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.setting.DaggerShareTypeComponent;
import com.dormelin.weeye.di.modules.setting.ShareTypeModule;
import com.dormelin.weeye.presenter.setting.ShareTypeContract;
import com.dormelin.weeye.presenter.setting.ShareTypePresenter;
import com.dormelin.weeye.view.adapter.DeviceShareTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 分享类型
 */
@Route(path = AppSkip.SHARE_TYPE_ACTIVITY)
public class ShareTypeActivity extends BaseActivity implements ShareTypeContract.View {

    /**
     * Filled by the Dagger injection in onCreate, so every use below depends on that injection
     * having already run.
     */
    @Inject
    ShareTypePresenter presenter;

    /**
     * Holds the intent extras as launched; it is forwarded to the scan, account-input and
     * contact-search screens, and its deviceID is copied out on state save.
     */
    private Bundle launchExtras;

    /**
     * Attached to the list in initSwipeBehavior; it reports clicks on the menu of a swiped row.
     */
    private SwipeLayout.OnSwipeItemTouchListener onSwipeItemTouchListener = new SwipeLayout.OnSwipeItemTouchListener();

    @BindView(R.id.rv_history)
    RecyclerView rvHistory;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.ll_empty)
    View emptyView;

    /**
     * Reused for each delete; it is cleared and then holds exactly the one account chosen.
     */
    List<String> accountList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_share_type_new);
        ButterKnife.bind(this);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        // Injection must come before presenter.initData and initView, because both dereference the
        // presenter.
        DaggerShareTypeComponent.builder()
                .shareTypeModule(new ShareTypeModule(this))
                .build()
                .inject(this);
        Bundle bundle = getIntent().getExtras();
        launchExtras = bundle;
        // On recreation, savedInstanceState replaces the intent bundle for the presenter, and it
        // holds only deviceID. launchExtras still comes from the intent.
        presenter.initData(this, savedInstanceState == null ? bundle : savedInstanceState);
        // Runs after initData so that initTitle reads the share type the presenter has just set
        // up.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatInterface.getInstance().addData(null, "050201");
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down before the base activity finishes its own destruction.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void initView() {
        initTitle();
        initRefreshListener();
        initSwipeBehavior();
    }

    private void initTitle() {
        // Share types 0, 1 and 2 each pick a title string; any other value leaves the title as the
        // base class set it.
        int type = presenter.getShareType();
        if (type == 0) {
            setTitleResId(R.string.device_setting_share);
        } else if (type == 1) {
            setTitleResId(R.string.device_family_add_member);
        } else if (type == 2) {
            setTitleResId(R.string.device_family_join_family);
        }
    }

    private void initSwipeBehavior() {
        rvHistory.addOnItemTouchListener(onSwipeItemTouchListener);
        onSwipeItemTouchListener.setOnMenuClickListener(view -> {
            // The contact is identified from the text shown in the swiped row's views, not from an
            // adapter item.
            String name = ((TextView) view.findViewById(R.id.tv_contact_name)).getText().toString();
            String contactAccount = ((TextView) view.findViewById(R.id.tv_contact_account)).getText().toString();

            showDeleteContactDialog(name, contactAccount);

        });
    }

    private void showDeleteContactDialog(String name, String contactAccount) {
        // Confirming dismisses the dialog, starts loading and asks the presenter to delete the one
        // account. The presenter answers through deleteContactSuccess or deleteContactFail.
        accountList.clear();
        accountList.add(contactAccount);
        CommonUtils.showDlg(this, getString(R.string.alert_tips),
                String.format(getString(R.string.alert_delete_historical_share), name), getString(R.string.com_ok), (d, w) -> {
                    d.dismiss();
                    // The super call runs BaseActivity's showLoading, not this class's override
                    // that drives the refresh spinner.
                    super.showLoading();
                    presenter.deleteHistoryContact(accountList);
                }, getString(R.string.com_cancel), (d, w) -> d.dismiss(), true);
    }

    @Override
    public void deleteContactSuccess() {
        super.dismissLoading();
        showToast(getString(R.string.toast_delete_success));
        // After a successful delete, the presenter is asked to reload the recent contact list.
        presenter.getRecentContactList();
    }

    @Override
    public void deleteContactFail() {
        super.dismissLoading();
        showToast(getString(R.string.com_delete) + getString(R.string.toast_fail));
    }

    @Override
    public void onItemClick(View view, RecentContact contact) {
        // Request code 73 is matched in onActivityResult, which reloads the contacts when the
        // search screen returns.
        Intent intent = new Intent(this, ContactSearchResultActivity.class);
        // Writes into the shared launch bundle, so userAccount and activityType 69 stay in
        // launchExtras for later intents built from it.
        launchExtras.putString("userAccount", contact.account);
        launchExtras.putInt("activityType", 69);
        intent.putExtras(launchExtras);
        startActivityForResult(intent, 73);
        StatInterface.getInstance().addData(null, "050204");
    }

    private void initRefreshListener() {
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_main));
        // A pull gesture shows the spinner and reloads the recent contacts through the presenter.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            showLoading();
            presenter.getRecentContactList();
        });
    }

    @Override
    public void loadSuccess() {
        dismissLoading();
        emptyView.setVisibility(View.GONE);
        rvHistory.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty() {
        dismissLoading();
        emptyView.setVisibility(View.VISIBLE);
        rvHistory.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error) {
        // The error text is not displayed; the empty view is shown exactly as in showEmpty.
        dismissLoading();
        emptyView.setVisibility(View.VISIBLE);
        rvHistory.setVisibility(View.GONE);
    }

    @Override
    public void setAdapter(DeviceShareTypeAdapter adapter) {
        // The adapter is supplied by the presenter; the layout manager and the divider are set
        // before it is attached.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvHistory.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_list_divider));
        rvHistory.addItemDecoration(dividerItemDecoration);
        rvHistory.setAdapter(adapter);
    }

    @Override
    public void showLoading() {
        // The swipe spinner doubles as the loading indicator; the isRefreshing check skips
        // redundant state changes.
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void dismissLoading() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 73 (contact search) triggers a reload, code 70 (scan) is checked for a result type,
        // and any other code is ignored.
        if (requestCode != 70) {
            if (requestCode == 73) {
                presenter.getRecentContactList();
            }
        } else {
            // A scan result of type 2 shows the "can't recognize" toast.
            if (resultCode == RESULT_OK && data != null && data.getExtras() != null
                    && 2 == data.getExtras().getInt("result_type", -1)) {
                showToast(getString(R.string.com_cant_unrecognized));
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (launchExtras != null) {
            // Only deviceID survives recreation, stored as -1 if the launch bundle lacks it.
            // onCreate hands this bundle to presenter.initData.
            outState.putLong("deviceID", launchExtras.getLong("deviceID", -1));
        }
        super.onSaveInstanceState(outState);
    }

    @OnClick({R.id.tv_qr_code_share, R.id.tv_account_share})
    public void onViewClicked(View v) {
        Intent it;
        switch (v.getId()) {
            case R.id.tv_qr_code_share:
                // The scanner needs the CAMERA permission. When it is granted, the scan screen
                // starts with request code 70; when it is denied, a toast is shown.
                requestPermission(new PermissionCallBack() {
                    @Override
                    public void permissionGranted() {
                        Intent intent = new Intent(ShareTypeActivity.this, ScanQRCodeActivity.class);
                        // launchExtras may be null if the activity was started without extras, and
                        // putExtras is given it unchanged.
                        intent.putExtras(launchExtras);
                        startActivityForResult(intent, 70);
                        StatInterface.getInstance().addData(null, "050202");
                    }

                    @Override
                    public void permissionDenied() {
                        showToast(R.string.toast_need_permission);
                    }
                }, Manifest.permission.CAMERA);

                break;

            case R.id.tv_account_share:
                // Started without a request code, so returning from account input does not reload
                // the contact list.
                it = new Intent(this, InputShareAccountActivity.class);
                it.putExtras(launchExtras);
                startActivity(it);
                StatInterface.getInstance().addData(null, "050203");
                break;
        }
    }
}
