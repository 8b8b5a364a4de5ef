/*
 * Face-management screen: it lists stored faces and lets the user rename one, preview their
 * images, or enter a selection mode to delete chosen faces. The injected presenter owns the data,
 * supplies the list adapter through setAdapter, and reports outcomes through the load, empty,
 * error, rename and delete callbacks, which switch between the list and an error text.
 * isDeleteState mirrors selection mode and is passed to the presenter through updateItemState. A
 * successful rename or delete, and every pull-to-refresh, call getFaceList again.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.view.widget.CustomDialog;
import com.fenrofen.base.view.widget.CustomInputDialog;
import com.fenrofen.sdk.bean.FileInfo;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.setting.DaggerFaceManageComponent;
import com.dormelin.weeye.di.modules.setting.FaceManageModule;
import com.dormelin.weeye.presenter.setting.FaceManageContract;
import com.dormelin.weeye.presenter.setting.FaceManagePresenter;
import com.dormelin.weeye.view.adapter.FaceAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

public class FaceManageActivity extends BaseActivity implements FaceManageContract.View {

    @Inject
    FaceManagePresenter presenter;
    @BindView(R.id.tv_error_text)
    TextView tvErrorText;
    @BindView(R.id.rv_face)
    RecyclerView rvFace;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private ImageView ivRight;
    /**
     * True while in selection mode; flipped by the toolbar icon and forced back to false by
     * resetDeleteState.
     */
    private boolean isDeleteState = false;
    /**
     * The dialogs are kept in fields so onBackPressed can close an open one instead of leaving the
     * screen.
     */
    private CustomDialog customDialog;
    private CustomInputDialog customInputDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_manage);
        //绑定ButterKnife
        ButterKnife.bind(this);
        //初始化透明状态栏透明度
        CustomUiManager.initStatusBar(this, toolbarLayout);
        //依赖注入
        DaggerFaceManageComponent
                .builder()
                .faceManageModule(new FaceManageModule(this))
                .build()
                .inject(this);
        //初始化View
        initView();
        //初始化数据
        initData(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter.initData(this, getIntent().getExtras());
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.device_setting_face_manager));
        initActionBar();
        initRefreshListener();
    }

    private void initActionBar() {
        ivRight = findViewById(R.id.toolbar).findViewById(R.id.iv_submit);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.btn_manage);
        // Each tap flips selection mode, swaps the icon and title, and passes the new state to the
        // presenter. Leaving the mode hides the delete button; entering it does not show the
        // button, which is left to the adapter's choice listener.
        ivRight.setOnClickListener(v -> {
            isDeleteState = !isDeleteState;
            if (isDeleteState) {
                ivRight.setImageResource(R.drawable.ic_manage);
                setTitle(getString(R.string.device_setting_face_select));
            } else {
                ivRight.setImageResource(R.drawable.btn_manage);
                setTitle(getString(R.string.device_setting_face_manager));
            }
            presenter.updateItemState(isDeleteState);
            if (!isDeleteState) {
                tvDelete.setVisibility(View.GONE);
            }
        });
        tvDelete.setOnClickListener(v -> {
            customDialog = CommonUtils.getDlg(this, getString(R.string.android_app_name),
                    getString(R.string.device_setting_face_delete_desc),
                    getString(R.string.com_ok),
                    (dialog, which) -> {
                        dialog.dismiss();
                        presenter.deleteFace();
                    }, getString(R.string.com_cancel),
                    (dialog, which) -> dialog.dismiss(), true);
            customDialog.show();
        });
    }

    private void initRefreshListener() {
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_main));
        swipeRefreshLayout.setOnRefreshListener(() -> {
            showLoading();
            presenter.getFaceList();
        });
    }

    @Override
    public void showLoading() {
        // Guarded so that repeated calls leave the indicator as it is, including a call during a
        // pull gesture that has already set refreshing.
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
    public void loadSuccess() {
        dismissLoading();
        ivRight.setVisibility(View.VISIBLE);
        tvErrorText.setVisibility(View.GONE);
        rvFace.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty() {
        dismissLoading();
        // With no faces, the manage icon is hidden and selection mode is cleared, so the screen
        // cannot stay in selection mode over an empty list.
        ivRight.setVisibility(View.GONE);
        tvErrorText.setVisibility(View.VISIBLE);
        rvFace.setVisibility(View.GONE);
        tvErrorText.setText(getString(R.string.device_setting_face_empty));
        resetDeleteState();
    }

    @Override
    public void showError(String error) {
        dismissLoading();
        // Unlike showEmpty, an error leaves selection mode as it was.
        ivRight.setVisibility(View.GONE);
        tvErrorText.setVisibility(View.VISIBLE);
        rvFace.setVisibility(View.GONE);
        tvErrorText.setText(error);
    }

    @Override
    public void resetDeleteState() {
        isDeleteState = false;
        setTitle(getString(R.string.device_setting_face_manager));
        presenter.updateItemState(false);
        ivRight.setImageResource(R.drawable.btn_manage);
        tvDelete.setVisibility(View.GONE);
    }

    @Override
    public void setAdapter(FaceAdapter adapter) {
        adapter.setOnGoPreviewClickListener((dataList, data) -> {
            // One FileInfo is built per item, in dataList order, each pointing at the cached image
            // named after its face ID. The tapped item's index in dataList is therefore also its
            // start position in the preview: tapping the second of three faces opens the preview
            // at index 1.
            ArrayList<FileInfo> fileList = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                FileInfo fileInfo = new FileInfo();
                fileInfo.setPath(FenrofenApplication.getInstance().getCacheDir() + File.separator + dataList.get(i).getFaceID() + ".jpg");
                fileInfo.setFace(true);
                fileList.add(fileInfo);
            }
            FaceImagePreviewActivity.newInstance(this, fileList, dataList.indexOf(data));
        });
        adapter.setOnChangeUIListener((isChosen, chosenNum) -> {
            tvDelete.setVisibility(isChosen ? View.VISIBLE : View.GONE);
            // With two faces chosen, the title becomes the chosen label followed by (2); with none
            // chosen, it returns to the select prompt and the delete button hides.
            setTitle(isChosen ? (getString(R.string.device_setting_face_chosen) + " " + "(" + chosenNum + ")")
                    : getString(R.string.device_setting_face_select));
        });
        adapter.setOnChangeNameClickListener((faceId, oldName) -> {
            // The field holds the dialog returned once setMessage has prefilled the current name;
            // the OK handler reads it only when clicked, after this assignment has run.
            customInputDialog = CommonUtils.showInputDlg(this, getString(R.string.device_setting_chime_modify_nickname),
                    null,
                    getString(R.string.com_ok),
                    (dialog, which) -> {
                        String newName = customInputDialog.getMessage();
                        // Empty names and names over 15 characters show a toast and return before
                        // dismiss, so the dialog stays open for correction. A 16-character name is
                        // rejected and a 15-character one accepted.
                        if (TextUtils.isEmpty(newName)) {
                            showToast(R.string.toast_null_content);
                            return;
                        }
                        if (newName.length() > 15) {
                            showToast(R.string.toast_hostmsg_title_long);
                            return;
                        }
                        dialog.dismiss();
                        // An unchanged name closes the dialog without sending a request.
                        if (!newName.equals(oldName)) {
                            presenter.changeName(faceId, oldName, newName);
                        }
                    },
                    getString(R.string.com_cancel), (dialog, which) ->
                            dialog.dismiss(), true
            ).setMessage(oldName);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvFace.setLayoutManager(layoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // requireNonNull throws if the divider drawable cannot be loaded, rather than passing null
        // to the decoration.
        divider.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(this,
                R.drawable.shape_divider_vertical)));
        rvFace.addItemDecoration(divider);
        rvFace.setAdapter(adapter);
    }

    @Override
    public void changeNameSuccess() {
        showToast(getString(R.string.toast_modify_success));
        // Refetching brings the renamed entry into the list.
        presenter.getFaceList();
    }

    @Override
    public void changeNameFail() {
        // This calls the base class's dismissLoading, not the override above, so the swipe
        // indicator is left untouched.
        super.dismissLoading();
        showToast(getString(R.string.device_setting_chime_modify_nickname) + getString(R.string.toast_fail));
    }

    @Override
    public void deleteFaceSuccess() {
        showToast(getString(R.string.toast_delete_success));
        // Selection mode is cleared before the refetch, so the reloaded list starts outside it.
        resetDeleteState();
        presenter.getFaceList();
    }

    @Override
    public void deleteFaceFail() {
        super.dismissLoading();
        showToast(getString(R.string.com_delete) + getString(R.string.toast_fail));
    }

    @Override
    public void onBackPressed() {
        // Each back press closes at most one open dialog, the input dialog first; the screen
        // closes only when neither dialog is showing.
        if (customInputDialog != null && customInputDialog.isShowing()) {
            customInputDialog.dismiss();
            return;
        }
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
            return;
        }
        super.onBackPressed();
    }

}
