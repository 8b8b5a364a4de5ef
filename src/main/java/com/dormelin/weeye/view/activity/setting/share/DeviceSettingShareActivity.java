/*
 * Shows the users a camera is shared with and lets the owner change each user's permission, cancel
 * one share from a swipe menu or several at once in an edit mode, and open the flow for sharing
 * with someone new. The activity is the view side of a presenter contract. It hands the launch or
 * saved Bundle to the presenter, which owns the adapter, the selection and the requests, and which
 * reports back through loadSuccess, showEmpty, showError and the delete and permission callbacks.
 * The isOnEditState flag is the shared UI state. Every change to it goes with showOrHideEditUI and
 * presenter.updateItemState, so that the toolbar buttons, the bottom bar and the list items stay
 * in step. When the list is empty, a guide video's early frame is shown as a cover, and tapping
 * the cover plays the video fullscreen.
 */
package com.dormelin.weeye.view.activity.setting.share;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrofen.base.route_name.AppSkip;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.util.FileUtil;
import com.fenrofen.base.util.statistic.StatInterface;
import com.fenrofen.base.view.SwipeLayout;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.ShareUserInfo;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.setting.DaggerDeviceSettingShareComponent;
import com.dormelin.weeye.di.modules.setting.DeviceSettingShareModule;
import com.dormelin.weeye.presenter.setting.DeviceSettingShareContract;
import com.dormelin.weeye.presenter.setting.DeviceSettingSharePresenter;
import com.dormelin.weeye.view.DevicePermissionSettingDialog;
import com.dormelin.weeye.view.OnSelectListener;
import com.dormelin.weeye.view.adapter.DeviceSettingShareAdapter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The annotated fields are filled by DeviceSettingShareActivity_ViewBinding, and the presenter is
 * injected in onCreate, so neither may be touched before those steps run.
 */
@Route(path = AppSkip.SET_SHARE_DEVICE_ACTIVITY)
public class DeviceSettingShareActivity extends BaseActivity implements DeviceSettingShareContract.View {

    @BindView(R.id.tv_error_text)
    TextView tvErrorText;
    @BindView(R.id.ll_error)
    LinearLayout ll_error;
    @BindView(R.id.rv_share)
    RecyclerView rvShare;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_delete)
    View deleteLayout;
    @BindView(R.id.v_delete)
    View deleteV;
    @BindView(R.id.tv_delete)
    View deleteTv;
    @BindView(R.id.ll_share_tip)
    View shareTipLayout;
    @BindView(R.id.tv_how_share)
    TextView tvHowShare;
    @BindView(R.id.iv_share_video_guide)
    ImageView ivShareVideoGuide;
    @BindView(R.id.layout_video_content)
    FrameLayout layoutVideoContent;
    /**
     * These toolbar views are looked up by hand in initActionBar rather than bound. ivRight enters
     * edit mode and tvRight ("done") leaves it, and updateRightTopBtn keeps exactly one of them
     * visible.
     */
    private TextView tvRight;
    private ImageView ivRight;
    /**
     * True while the multi-select delete mode is on; while it is true, permission taps are ignored
     * and the back keys leave edit mode instead of closing the screen.
     */
    private boolean isOnEditState = false;
    /**
     * The launch extras, kept so onSaveInstanceState can copy "cameraInfo" out of them;
     * onViewClicked also writes into this same Bundle and passes it on to the share screen.
     */
    private Bundle bundle;
    private String videoPath;


    @Inject
    DeviceSettingSharePresenter presenter;

    /**
     * Created lazily on the first permission tap and then reused, with setData refreshing it
     * before each show.
     */
    private DevicePermissionSettingDialog permissionSettingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_setting_share);
        // Binding comes first because everything below, including the status bar setup and
        // initView, reads bound views.
        ButterKnife.bind(this);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        // Injection has to happen before initData and initView, since initCancelShareBehavior
        // reaches into presenter.adapter.
        DaggerDeviceSettingShareComponent.builder()
                .deviceSettingShareModule(new DeviceSettingShareModule(this))
                .build()
                .inject(this);


        bundle = getIntent().getExtras();
        // After a recreation the saved state wins; it carries only the "cameraInfo" entry written
        // in onSaveInstanceState.
        Bundle data = savedInstanceState == null ? bundle : savedInstanceState;
        presenter.initData(this, data);

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        Map<String, String> map = new HashMap<>();
        // Logs a statistics event tagged with the device ID each time the screen comes to the
        // front.
        map.put("deviceid", presenter.getCameraInfo().getDeviceID());
        StatInterface.getInstance().addData(map, "050101");
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.device_setting_share));
        initActionBar();
        initRefreshListener();
        initCancelShareBehavior();
        // initVideoPath must run before initVideoCover, because the cover reads videoPath.
        initVideoPath();
        initVideoCover();
        findViewById(R.id.layout_share_video).setVisibility(View.GONE);
        // The presenter reports whether any item is selected, and that alone enables the bulk
        // delete bar.
        presenter.setSelectListener(new OnSelectListener() {
            @Override
            public void onExistSelected(boolean existSelected) {
                updateDeleteLayout(existSelected);
            }
        });
        // The delete bar starts disabled until a selection exists.
        updateDeleteLayout(false);
    }

    private void initVideoPath() {
        videoPath = FileUtil.getVideoFileDir(this) + "/share_guide.mp4";
    }

    private void initVideoCover() {
        // The cover is two-thirds of the screen width at a 16:9 ratio; for a 1080 px screen that
        // gives 720 x 405 px.
        int w = DisplayUtil.getDisplayPxWidth(this) * 2 / 3;
        layoutVideoContent.getLayoutParams().width = w;
        layoutVideoContent.getLayoutParams().height = w * 9 / 16;
        // Takes the frame at 1 microsecond as the cover. If the file is missing or unreadable, the
        // exception is only logged and the image is left unchanged.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(videoPath);
            Bitmap bitmap = media.getFrameAtTime(1);
            ivShareVideoGuide.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The "how to share" text and the video cover are alternatives; the cover is shown only for an
     * empty list.
     */
    private void showVideoCover(boolean show) {
        if (show) {
            tvHowShare.setVisibility(View.GONE);
            layoutVideoContent.setVisibility(View.VISIBLE);
        } else {
            tvHowShare.setVisibility(View.VISIBLE);
            layoutVideoContent.setVisibility(View.GONE);
        }
    }

    private void initActionBar() {
        tvRight = findViewById(R.id.tv_right_text);
        tvRight.setVisibility(View.GONE);
        tvRight.setText(R.string.com_done);
        View view = findViewById(R.id.toolbar);
        ivRight = view.findViewById(R.id.iv_submit);
        ivRight.setImageResource(R.drawable.ic_new_edit);
        int padding = DisplayUtil.dip2px(this, 13);
        ivRight.setPadding(padding, padding, padding, padding);
        ivRight.setVisibility(View.VISIBLE);
        // Entering edit mode sets the flag first, then redraws the bars, then tells the presenter,
        // so the items draw their selection controls.
        ivRight.setOnClickListener(v -> {
            isOnEditState = true;
            showOrHideEditUI();
            presenter.updateItemState(isOnEditState);
        });
        // Leaving edit mode through "done" also disables the delete bar, the same steps that
        // checkEditState takes.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isOnEditState = false;
                showOrHideEditUI();
                presenter.updateItemState(isOnEditState);
                updateDeleteLayout(false);
            }
        });
        initEditBtn();
    }

    /**
     * The edit button stays hidden until loadSuccess shows it; showEmpty and showError hide it
     * again.
     */
    private void initEditBtn() {
        updateEditBtn(false);
    }

    public void updateEditBtn(boolean isEnable) {
        if (isEnable) {
            ivRight.setVisibility(View.VISIBLE);
        } else {
            ivRight.setVisibility(View.GONE);
        }
    }

    private void showOrHideEditUI() {
        updateRightTopBtn();
        updateBottom();
    }

    /**
     * The bottom area shows either the delete bar while editing or the share tip otherwise.
     */
    private void updateBottom() {
        if (isOnEditState) {
            deleteLayout.setVisibility(View.VISIBLE);
            shareTipLayout.setVisibility(View.GONE);

        } else {
            deleteLayout.setVisibility(View.GONE);
            shareTipLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the enabled state of the bar and its icon and text together; a disabled bar does not
     * fire onMultiDeleteClick.
     */
    private void updateDeleteLayout(boolean enable) {
        deleteLayout.setEnabled(enable);
        deleteV.setEnabled(enable);
        deleteTv.setEnabled(enable);

    }

    private void updateRightTopBtn() {
        if (isOnEditState) {
            ivRight.setVisibility(View.GONE);
            tvRight.setVisibility(View.VISIBLE);

        } else {
            ivRight.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.GONE);
        }
    }

    private void initCancelShareBehavior() {
        // presenter.adapter must already exist here, which initData in onCreate ensures.
        presenter.adapter.setOnDeleteClickListener(new DeviceSettingShareAdapter.OnDeleteClickListener() {
            @Override
            public void onSelectClick(int position, boolean isSelect) {
                presenter.selectOrUnselectOne(position, isSelect);
            }

            @Override
            public void onPermissionClick(long userId, int mode) {
                // Permission changes are blocked in edit mode, so a tap there only affects
                // selection.
                if (isOnEditState)
                    return;
                showPermissionDialog(userId, mode);
            }
        });
    }

    private void showPermissionDialog(long userId, int mode) {
        if (permissionSettingDialog == null) {
            // The userId handed to setData comes back as the Object data and is cast to Long
            // before it reaches the presenter.
            permissionSettingDialog = new DevicePermissionSettingDialog(this, 0, new DevicePermissionSettingDialog.onPermissionSelectedListener() {
                @Override
                public void onPermissionSelected(int permission, Object data) {
                    presenter.updateSharePermission((Long) data, permission);
                }
            });
        }
        permissionSettingDialog.setData(mode, userId);
        permissionSettingDialog.show();
    }

    private void cancelPermissionDialog() {
        if (permissionSettingDialog != null && permissionSettingDialog.isShowing()) {
            permissionSettingDialog.dismiss();
        }
    }

    /**
     * Confirming calls presenter.cancelShare with the account, and the result arrives in
     * deleteContactSuccess or deleteContactFail. super.showLoading calls the base loader, not this
     * class's refresh spinner.
     */
    public void showCancelShareDialog(String userName, String account) {
        CommonUtils.showDlg(this, getString(R.string.alert_tips), getString(R.string.device_share_cancel), getString(R.string.com_ok),
                (dialog, which) -> {
                    dialog.dismiss();
                    super.showLoading();
                    presenter.cancelShare(account);
                }, getString(R.string.com_cancel),
                (dialog, which) -> dialog.dismiss(), true);
    }


    /**
     * Reloads the list after a deletion. isOnEditState is not cleared here, so the edit UI is only
     * redrawn and the screen stays in edit mode.
     */
    @Override
    public void deleteContactSuccess() {
        super.dismissLoading();
        showToast(getString(R.string.toast_delete_success));
        presenter.getShareList();
        if (isOnEditState) {
            showOrHideEditUI();
        }
    }

    @Override
    public void deleteContactFail() {
        super.dismissLoading();
        showToast(getString(R.string.com_delete) + getString(R.string.toast_fail));
        if (isOnEditState) {
            showOrHideEditUI();
        }
    }

    @Override
    public void showUpdateSharePermission(boolean isSuc) {
        if (isSuc) {
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
    }

    /**
     * During a swipe the spinner is already running, so the guard inside showLoading makes that
     * call a no-op.
     */
    private void initRefreshListener() {
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_main));
        swipeRefreshLayout.setOnRefreshListener(() -> {
            showLoading();
            presenter.getShareList();
        });
    }

    /**
     * A non-empty list hides the error and cover views and allows edit mode.
     */
    @Override
    public void loadSuccess() {
        dismissLoading();
        ll_error.setVisibility(View.GONE);
        rvShare.setVisibility(View.VISIBLE);
        showVideoCover(false);
        updateEditBtn(true);
    }

    /**
     * An empty list also leaves edit mode, because there is nothing left to select.
     */
    @Override
    public void showEmpty() {
        dismissLoading();
        ll_error.setVisibility(View.VISIBLE);
        rvShare.setVisibility(View.GONE);
        tvErrorText.setText(getString(R.string.com_share_self_empty));
        showVideoCover(true);
        resetDeleteState();
        updateEditBtn(false);
    }

    private void resetDeleteState() {
        isOnEditState = false;
        presenter.updateItemState(isOnEditState);
        showOrHideEditUI();
    }

    /**
     * Unlike showEmpty, an error keeps the current edit state and leaves the cover as it was.
     */
    @Override
    public void showError(String msg) {
        dismissLoading();
        ll_error.setVisibility(View.VISIBLE);
        rvShare.setVisibility(View.GONE);
        tvErrorText.setText(msg);
        updateEditBtn(false);
    }

    @Override
    public void setAdapter(DeviceSettingShareAdapter adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvShare.setLayoutManager(layoutManager);
        // The divider is added only if the drawable resolves.
        Drawable drawable = ActivityCompat.getDrawable(this, R.drawable.shape_list_divider);
        if (null != drawable) {
            DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(drawable);
            rvShare.addItemDecoration(itemDecoration);
        }
        rvShare.setAdapter(adapter);

        SwipeLayout.OnSwipeItemTouchListener touchListener = new SwipeLayout.OnSwipeItemTouchListener();
        rvShare.addOnItemTouchListener(touchListener);
        // The swipe menu view's tag must hold the row's ShareUserInfo; any other tag makes the
        // cast throw.
        touchListener.setOnMenuClickListener(v -> {
            ShareUserInfo shareUserInfo = (ShareUserInfo) v.getTag();
            showCancelShareDialog(shareUserInfo.getUserName(), shareUserInfo.getUserAccount());
        });
    }

    /**
     * The checks avoid restarting or re-stopping the refresh animation when its state already
     * matches.
     */
    @Override
    public void showLoading() {
        if (!swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only "cameraInfo" is kept; any other launch extras are not restored after recreation.
        if (bundle != null) {
            outState.putSerializable("cameraInfo", bundle.getSerializable("cameraInfo"));
        }
        super.onSaveInstanceState(outState);
    }

    @OnClick({R.id.tv_go_share})
    public void onViewClicked() {
        CameraInfo cameraInfo = presenter.getCameraInfo();
        if (null != cameraInfo) {
            Intent intent = new Intent(this, ShareTypeActivity.class);
            String deviceID = cameraInfo.getDeviceID();
            String deviceVideoTitle = cameraInfo.getDeviceName();
            // deviceID must be a numeric string for Long.valueOf. The extras are added to the
            // reused launch Bundle, so the share screen also receives the original extras, and 69
            // is the request code checked in onActivityResult.
            bundle.putLong("deviceID", Long.valueOf(deviceID));
            bundle.putString("deviceName", deviceVideoTitle);
            bundle.putInt("key_share_type", 0);
            intent.putExtras(bundle);
            startActivityForResult(intent, 69);
        } else {
            showToast(getString(R.string.device_get_data_failed));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // returning from the share screen refreshes the list
        if (requestCode == 69) {
            presenter.getShareList();
        }

    }


    @OnClick(R.id.ll_delete)
    public void onMultiDeleteClick() {
        CommonUtils.showDlg(this, getString(R.string.alert_tips), getString(R.string.device_share_cancel), getString(R.string.com_ok),
                (dialog, which) -> {
                    dialog.dismiss();
                    super.showLoading();
                    // Cancels every share the presenter currently has selected, reporting through
                    // the same success and fail callbacks as a single cancel.
                    presenter.cancelShareList();
                }, getString(R.string.com_cancel),
                (dialog, which) -> dialog.dismiss(), true);
    }


    @OnClick({R.id.layout_video_content, R.id.tv_how_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_video_content:
            case R.id.tv_how_share:
                // Both the cover and the "how to share" text start fullscreen playback of
                // videoPath with an empty title.
                StatInterface.getInstance().addData(null, "050104");
                JzvdStd.startFullscreenDirectly(this, JzvdStd.class,
                        this.videoPath, "");
                break;
            default:
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Back is handled in order: first close fullscreen video, then leave edit mode, and only
        // then finish.
        if (Jzvd.backPress()) {
            return;
        }
        if (checkEditState()) {
            return;
        }
        super.onBackPressed();

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing guide video when the screen loses focus.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackClick(View view) {
        if (Jzvd.backPress()) {
            return;
        }
        if (checkEditState()) {
            return;
        }
        super.onBackClick(view);
    }

    /**
     * Returns true when it consumed the back action by leaving edit mode.
     */
    private boolean checkEditState() {
        if (isOnEditState) {
            isOnEditState = false;
            showOrHideEditUI();
            presenter.updateItemState(isOnEditState);
            updateDeleteLayout(false);
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Pending SDK requests are cancelled and the presenter is released before the base
        // teardown runs.
        FenrofenUser.getInstance().cancelRequest();
        presenter.onDestroy();
        super.onDestroy();
    }
}
