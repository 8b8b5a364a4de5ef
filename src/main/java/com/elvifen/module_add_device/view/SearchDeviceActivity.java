/*
 * Runs the device-search step of adding a device. It injects its presenter through Dagger, hands
 * it the launch extras, starts the search and shows the presenter's adapter in a list with an
 * animated loading footer. The presenter drives the screen back through the contract methods:
 * setBottomNameNext turns the bottom button into "Next", editDevice opens a rename dialog, and
 * goSingleVideoPlayActivity opens live video. The bottom button either passes the found camera on
 * to room setup or the routed guide screen, or asks the presenter to go home. In every case the
 * screen then finishes, and finish also notifies the presenter.
 */
package com.elvifen.module_add_device.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.R2;
import com.elvifen.module_add_device.adapter.SearchResultAdapter;
import com.elvifen.module_add_device.contract.SearchDeviceContract;
import com.elvifen.module_add_device.di.components.DaggerSearchDeviceComponent;
import com.elvifen.module_add_device.di.modules.SearchDeviceModule;
import com.elvifen.module_add_device.presenter.SearchDevicePresenter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.ARouterUtil;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.EmojiFilter;
import com.fenrofen.base.view.RoundProgressBar;
import com.fenrofen.base.view.pullToRefresh.PullToRefreshBase;
import com.fenrofen.base.view.pullToRefresh.PullToRefreshRecyclerView;
import com.fenrofen.base.view.widget.CustomEditDialog;
import com.fenrofen.sdk.bean.CameraInfo;

import javax.inject.Inject;

public class SearchDeviceActivity extends BaseActivity implements SearchDeviceContract.View {

    @Inject
    SearchDevicePresenter presenter;
    private SearchResultAdapter searchResultAdapter;
    @BindView(R2.id.rv_device_list)
    public PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R2.id.pps_back_home)
    public TextView pps_back_home;
    @BindView(R2.id.search_progress)
    public RoundProgressBar searchProgress;

    private View bottomView;
    /**
     * Set only by setBottomNameNext; while false, the bottom button sends the user home instead of
     * continuing.
     */
    private boolean isNext = false;
    /**
     * Created on the first rename and reused afterwards, with the camera being renamed carried in
     * its tag.
     */
    private CustomEditDialog customEditDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_device);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        // Injection has to come first, because every later step in onCreate calls the presenter.
        DaggerSearchDeviceComponent.builder().searchDeviceModule(new SearchDeviceModule(this)).build().inject(this);
        // The launch extras are kept with the intent, so a recreated screen starts again from them.
        presenter.initData(this, getIntent().getExtras());
        // initData must run before initView: it fetches the adapter that initView attaches to the
        // list and to which the footer is added.
        initData();
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventRecorder.recordEnterDeviceAdd1();
    }

    @Override
    public void initData() {
        searchResultAdapter = presenter.getAdapter();
        presenter.startSearchDevice();
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.com_device_connect_success));
        ivBack.setVisibility(View.GONE);
        // Pull-to-refresh is turned off; only the presenter's search fills the list.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        pullToRefreshRecyclerView.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        pullToRefreshRecyclerView.getRefreshableView().setAdapter(searchResultAdapter);
        addFooterView();
    }

    private void addFooterView() {
        bottomView = LayoutInflater.from(this).inflate(R.layout
                .layout_add_bottom, null);
        searchResultAdapter.addFooterView(bottomView);
        SimpleDraweeView bottomImageView = bottomView.findViewById(R.id
                .bg_loading);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(Uri.parse("res://" + getPackageName() + "/" + R.mipmap
                        .ic_loading))
                .build();
        bottomImageView.setController(controller);
    }

    @OnClick({R2.id.pps_back_home})
    public void goBackHome() {
        // Forward path: the found camera and device flags copied from the launch extras are passed
        // on, so the screen must have been launched with extras.
        if(isNext){
            Bundle bundle = new Bundle();
            bundle.putSerializable("cameraInfo", presenter.getCameraInfo());
            // Missing extras fall back to defaults: device type 2, no chime, not connected.
            bundle.putInt("deviceTypeID", getIntent().getExtras().getInt("deviceTypeID", 2));
            bundle.putBoolean("FLAG_CHIME", getIntent().getExtras().getBoolean("FLAG_CHIME", false));
            bundle.putBoolean("hasConnected", getIntent().getExtras().getBoolean("hasConnected", false));

            // The 4G UUID is forwarded only when it is present and non-empty.
            if (!TextUtils.isEmpty(getIntent().getExtras().getString("Camera4GUuid", "")))
                bundle.putString("Camera4GUuid", getIntent().getExtras().getString("Camera4GUuid", ""));

            // Device types 9, 11, 12 and 13, or distribution type 5, go straight to room setup.
            // For example, a type 2 device with distribution type 1 goes to the routed guide
            // screen with the isSetRoom marker instead.
            if (getIntent().getExtras().getInt("deviceTypeID", 2) == 9
                    || getIntent().getExtras().getInt("DistributionType",1) == 5
                    || getIntent().getExtras().getInt("deviceTypeID", 2) == 12
                    || getIntent().getExtras().getInt("deviceTypeID", 2) == 11
                    || getIntent().getExtras().getInt("deviceTypeID", 2) == 13) {
                Intent intent = new Intent(this, AddDeviceSetRoomActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                bundle.putString("isSetRoom", "isSetRoom");
                ARouterUtil.goActivity("/app/device/guide/right/activity", bundle);
            }
        }else
            presenter.goBackHome();
        // Runs for both branches, and through the finish override it also tells the presenter.
        finish();
    }

    @Override
    public void setBottomNameNext(boolean isNext){
        this.isNext = isNext;
        if(isNext)
            pps_back_home.setText(getResources().getString(R.string.com_next));
    }

    @Override
    public void finish() {
        // The presenter is told after the activity has begun finishing, whichever path led here.
        super.finish();
        presenter.finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back does not close the screen directly: the event is consumed and the presenter decides
        // what to do through goBackHome.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                presenter.goBackHome();
                return true;
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    public void onRefreshComplete() {
        pullToRefreshRecyclerView.onRefreshComplete();
    }

    @Override
    public void editDevice(CameraInfo cameraInfo) {
        // The dialog is built once with the first camera's name; later calls only swap the tag and
        // message before showing it again.
        if (customEditDialog == null) {
            customEditDialog = showEditDlg(this, getString(R.string.com_add_camera_modify_device_namer), cameraInfo.getDeviceName(), getString(R.string.com_ok), positiveEditListener, getString(R.string.com_cancel), negativeEditListener, false);
        }
        customEditDialog.setTag(cameraInfo);
        customEditDialog.setMessage(cameraInfo.getDeviceName());
        customEditDialog.show();
    }

    private CustomEditDialog showEditDlg(Context context, String title, String message,
                                         String strBtnPositive, DialogInterface.OnClickListener onClickListenerPositive, String strBtnNegative,
                                         DialogInterface.OnClickListener onClickListenerNegative, boolean cancelable) {
        CustomEditDialog dlgYesNo = null;
        try {
            CustomEditDialog.Builder builder = new CustomEditDialog.Builder(context);
            builder.setTitle(title).setMessage(message);
            if (strBtnPositive != null) {
                builder.setPositiveButton(strBtnPositive, onClickListenerPositive);
            }
            if (strBtnNegative != null) {
                builder.setNegativeButton(strBtnNegative, onClickListenerNegative);
            }

            dlgYesNo = builder.create();
            // cancelable controls both back-key and outside-touch dismissal; editDevice passes
            // false, so the dialog closes only through its buttons.
            dlgYesNo.setCancelable(cancelable);
            dlgYesNo.setCanceledOnTouchOutside(cancelable);

        } catch (Exception e) {
        }
        return dlgYesNo;
    }

    @Override
    public void goSingleVideoPlayActivity(Bundle bundle) {
        // Opened through the router for a result, with request code 10.
        ARouterUtil.goActivityForResult("/app/device/single/video/activity", bundle, this, 10);
    }

    /**
     * Reads the camera from the dialog's tag and the edited text from its message field, both set
     * in editDevice.
     */
    private DialogInterface.OnClickListener positiveEditListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            CameraInfo cameraInfo = (CameraInfo) customEditDialog.getTag();
            String editStr = customEditDialog.getMessage();
            // check name is valid or not.
            if (editStr == null || editStr.length() == 0) {
                showToast(getString(R.string.toast_alias_null));
                return;
            } else if(EmojiFilter.containsEmoji(editStr)) {
                showToast(getString(R.string.toast_name_format_error));
                return;
            }
            // Reached only for a non-empty, emoji-free name; a rejected name leaves the dialog
            // open with a toast so the user can correct it.
            dialog.dismiss();
            showLoading(getString(R.string.toast_wait));
            presenter.renameDeviceNickname(cameraInfo, editStr);
        }
    };
    //---set edit dialog ----
    private DialogInterface.OnClickListener negativeEditListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };

}
