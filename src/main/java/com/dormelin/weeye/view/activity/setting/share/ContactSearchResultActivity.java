/*
 * Shows a found user and lets the current user act on them in one of three modes, chosen by the
 * presenter's share type: 0 shares a device, 1 adds the user to a home, and 2 asks to join the
 * user's homes. onCreate binds the views, injects the presenter and hands it either the launch
 * extras or the saved state. The presenter then calls back loadSuccess, showError,
 * shareRequestSuccess or shareRequestFail. loadSuccess fills the shared header and inflates a
 * mode-specific ViewStub. Tapping the share button goes to presenter.share(), and both request
 * results close the screen.
 */
package com.dormelin.weeye.view.activity.setting.share;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.statistic.StatInterface;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.FamilyMemberToAdd;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.bean.FenrofenFamilyToJoin;
import com.fenrofen.sdk.bean.ShareUserInfo;
import com.dormelin.weeye.R;
import com.dormelin.weeye.bean.HomeForJoin;
import com.dormelin.weeye.di.components.setting.DaggerContactSearchResultComponent;
import com.dormelin.weeye.di.modules.setting.ContactSearchResultModule;
import com.dormelin.weeye.presenter.setting.ContactSearchResultContract;
import com.dormelin.weeye.presenter.setting.ContactSearchResultPresenter;
import com.dormelin.weeye.utils.FenrofenGlideImgHelper;
import com.dormelin.weeye.view.DevicePermissionSettingDialog;
import com.dormelin.weeye.view.adapter.DeviceListPermissionAdapter;
import com.dormelin.weeye.view.adapter.HomeListJoinHomeAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ContactSearchResultActivity extends BaseActivity implements ContactSearchResultContract.View {


    @Inject
    ContactSearchResultPresenter presenter;


    @BindView(R.id.sdv_head_icon)
    SimpleDraweeView sdvHeadIcon;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_share_desc)
    TextView tvShareDesc;
    @BindView(R.id.tv_share)
    TextView tvShare;

    /**
     * Launch extras. They are kept so that onSaveInstanceState can copy two keys from them.
     */
    private Bundle bundle;
    /**
     * Created on the first device-row tap and then reused for every row. onDestroy dismisses it if
     * it is still showing.
     */
    private DevicePermissionSettingDialog permissionSettingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_contact);
        ButterKnife.bind(this);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        DaggerContactSearchResultComponent.builder().contactSearchResultModule(new ContactSearchResultModule(this)).build().inject(this);
        bundle = getIntent().getExtras();
        // A fresh start passes the intent extras. After recreation it passes the saved state,
        // which holds only the deviceID and userAccount written in onSaveInstanceState.
        presenter.initData(this, savedInstanceState == null ? bundle : savedInstanceState);

        // initView asks the presenter for the share type, so it runs only after initData has
        // received the bundle.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatInterface.getInstance().addData(null,"050301");
    }

    @Override
    public void initView() {
        // A share type outside 0 to 2 leaves the title unchanged.
        int shareType = presenter.getShareType();
        if (shareType == 0) {
            //设备分享
            setTitleResId(R.string.device_setting_share);
        }else if (shareType == 1){
            //添加房间成员
            setTitleResId(R.string.device_family_add_member);
        }else if (shareType == 2){
            //申请加入房间
            setTitleResId(R.string.device_family_join_family);
            // Only join mode relabels the button here. The other modes set the label once data
            // arrives in loadSuccess.
            tvShare.setText(R.string.device_family_request_join);
        }
    }

    @Override
    public void showError(String msg) {
        // Any load error shows the toast and then closes the screen.
        dismissLoading();
        showToast(msg);
        finish();
    }

    @Override
    public void loadSuccess(int shareType, Object... extraData) {
        dismissLoading();
        if (shareType == 0){
            //设备分享
            setDeviceShareContactInfo((ShareUserInfo) extraData[0], (String) extraData[1]);
        }else if (shareType == 1){
            //添加成员
            setAddHomeMemberUI((FamilyMemberToAdd) extraData[0], (String) extraData[1]);
        }else if((shareType == 2)){
            //加入房间
            setJoinHomeUI((FenrofenFamilyToJoin) extraData[0], (List<HomeForJoin>) extraData[1]);
        }
    }

    @Override
    public void shareRequestSuccess() {
        dismissLoading();
        showToast(getString(R.string.toast_friend_wait_deal));
        tvShare.setText(getString(R.string.device_share_waiting_acceptance));
        // The button is disabled before finish so that it cannot be tapped again while the
        // activity is closing.
        tvShare.setEnabled(false);
        finish();
    }

    @Override
    public void shareRequestFail(String msg) {
        dismissLoading();
        showToast(msg);
        // The button label shows the failure message itself.
        tvShare.setText(msg);
        tvShare.setEnabled(false);
        finish();
    }

    /**
     * 设备分享的UI
     * */
    private void initDeviceShareUI(ShareUserInfo data){
        final String shareStatus = data.getShareStatus();
        final int shareAccessSign = data.getShareAccessSign();

        // A ViewStub inflates only once and is removed from its parent afterwards. The getParent
        // check lets a later load reach this line again without inflate throwing.
        ViewStub viewStub = findViewById(R.id.view_stub_device_share);
        if (viewStub.getParent() != null) {
            viewStub.inflate();
        }
        // These are the check marks of the two permission rows. They exist only after the stub
        // above has been inflated.
        final View choose_0 = findViewById(R.id.iv_choose_0);
        final View choose_1 = findViewById(R.id.iv_choose_1);

        choose_0.setVisibility(View.VISIBLE);
        choose_1.setVisibility(View.INVISIBLE);
        // The starting check mark follows shareAccessSign (1 marks option 1), and the presenter
        // permission and curChosen start on the same option.
        if (shareAccessSign == 1) {
            choose_0.setVisibility(View.INVISIBLE);
            choose_1.setVisibility(View.VISIBLE);
        }
        // Any sign other than 1 maps to permission 0. For example, a sign of 2 shows option 0
        // checked and sends 0 to the presenter.
        presenter.setDeviceSharePermission(shareAccessSign == 1 ? 1 : 0);
        View.OnClickListener listener = new View.OnClickListener() {
            // Holds the id of the selected row, so a tap on the row that is already chosen does
            // nothing.
            int curChosen = shareAccessSign == 1 ? R.id.v_permission_1 : R.id.v_permission_0;

            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (curChosen == id)
                    return;
                if (id == R.id.v_permission_0) {
                    choose_0.setVisibility(View.VISIBLE);
                    choose_1.setVisibility(View.INVISIBLE);
                    presenter.setDeviceSharePermission(0);
                } else {
                    choose_0.setVisibility(View.INVISIBLE);
                    choose_1.setVisibility(View.VISIBLE);
                    presenter.setDeviceSharePermission(1);
                }
                curChosen = id;
            }
        };
        // For status 1 or 2 no listener is attached. The rows are then display-only and keep the
        // initial choice.
        if (!TextUtils.equals("1", shareStatus) && !TextUtils.equals("2", shareStatus)) {
            //1:已分享, 2:被要求分享
            //可以再分享
            findViewById(R.id.v_permission_0).setOnClickListener(listener);
            findViewById(R.id.v_permission_1).setOnClickListener(listener);
        }
    }

    /**
     * 设备分享
     * @param shareUserInfo xx账号信息
     * @param deviceName 设备名称
     *
     * */
    public synchronized void setDeviceShareContactInfo(ShareUserInfo shareUserInfo, String deviceName) {

        // An unknown status falls to default and behaves like "0". A null status throws
        // NullPointerException, because this is a switch on a String.
        switch (shareUserInfo.getShareStatus()) {
            case "0":
                //0:未分享
                tvShare.setText(getString(R.string.toast_request_share));
                tvShare.setEnabled(true);
                break;
            case "1":
                //1:已分享
                tvShare.setText(getString(R.string.add_shared));
                tvShare.setEnabled(false);
                break;
            case "2":
                //2:被要求分享
                tvShare.setText(getString(R.string.device_share_waiting_acceptance));
                tvShare.setEnabled(false);
                break;
            default:
                tvShare.setText(getString(R.string.toast_request_share));
                tvShare.setEnabled(true);
                break;
        }

        String headshotUrl = shareUserInfo.getUserIcon();
        setHeadshot(headshotUrl);
        // deviceName fills the placeholder in the description text.
        tvShareDesc.setText(String.format(getString(R.string.device_setting_share_confirm_des), deviceName));

        String userName = shareUserInfo.getUserName();
        String userAccount = shareUserInfo.getUserAccount();
        tvNickname.setText(userName);
        tvAccount.setText(userAccount);

        // This runs after the header is filled. It inflates the permission rows and seeds the
        // presenter's share permission.
        initDeviceShareUI(shareUserInfo);

        Map<String, String> map = new HashMap<>();
        map.put("account", userAccount);
        map.put("deviceid", deviceName);
        // Logs the button label set by the switch above, which is localized text and not the raw
        // status code.
        map.put("sharestatus", tvShare.getText().toString());
        StatInterface.getInstance().addData(map,"050302");

    }

    private void setHeadshot(String headshotUrl) {
        FenrofenGlideImgHelper.setHeadshot(sdvHeadIcon, headshotUrl);
    }

    private void setJoinHomeUI(FenrofenFamilyToJoin familyToJoin, List<HomeForJoin> homeList) {
        // The state is computed first, because the button's enabled flag depends on it.
        int joinHomeState = getJoinHomeState(familyToJoin);
        setJoinHomeBtn(joinHomeState);
        setHeadshot(familyToJoin.getImageUrl());
        tvShareDesc.setText(R.string.device_family_share_request_join_family);
        String userName = familyToJoin.getUserName();
        String userAccount = familyToJoin.getUserAccount();
        tvNickname.setText(userName);
        tvAccount.setText(userAccount);

        // The same single-inflate guard as the device share stub.
        ViewStub viewStub = findViewById(R.id.view_stub_home_list_join_member);
        if (viewStub.getParent() != null) {
            viewStub.inflate();
        }
        // The lookup searches the whole activity, so it has to come after the stub is inflated.
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        HomeListJoinHomeAdapter adapter = new HomeListJoinHomeAdapter(homeList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<HomeForJoin>() {
            @Override
            public void onItemClick(BaseQuickAdapter<HomeForJoin, ? extends BaseViewHolder> adapter, View view, int position) {
                HomeForJoin homeForJoin = adapter.getItem(position);
                // Only homes whose join status is 0 can be selected or unselected. Taps on other
                // rows are ignored.
                if (homeForJoin.data.getJoinStatus()==0) {
                    HomeListJoinHomeAdapter homeListJoinHomeAdapter = (HomeListJoinHomeAdapter) adapter;
                    homeListJoinHomeAdapter.selectOrUnselect(homeForJoin, view);
                }
            }
        });
        adapter.bindToRecyclerView(recyclerView);
    }

    /**
     * 获取申请房间的状态
     * */
    private int getJoinHomeState(FenrofenFamilyToJoin familyToJoin) {
        // Returns 0, which enables the button, when at least one family has join status 0.
        // Otherwise it returns 1, including for a null or empty list. For example, statuses [1, 0]
        // give 0 and [1, 1] give 1.
        List<FenrofenFamily> familyList = familyToJoin.getFamilyList();
        int joinHomeState = 1;
        if (familyList != null && !familyList.isEmpty()) {
            boolean hasJoined = false;
            for (FenrofenFamily family : familyList) {
                if (family.getJoinStatus() == 0) {
                    hasJoined = true;
                    break;
                }
            }
            joinHomeState = hasJoined ? 0 : 1;
        }
        return joinHomeState;
    }

    private void setAddHomeMemberUI(FamilyMemberToAdd familyMemberToAdd, String familyName) {

        int addMemberState = getAddMemberState(familyMemberToAdd);
        setAddMemberBtn(addMemberState);
        setHeadshot(familyMemberToAdd.getImageUrl());
        String userName = familyMemberToAdd.getUserName();
        String userAccount = familyMemberToAdd.getUserAccount();
        tvNickname.setText(userName);
        tvAccount.setText(userAccount);

        String familyJoinHint = getString(R.string.device_family_invite_join_family_android);
        // The first placeholder is the user name and the second is the home name passed in
        // loadSuccess.
        familyJoinHint = String.format(familyJoinHint, userName, familyName);
        tvShareDesc.setText(familyJoinHint);

        ViewStub viewStub = findViewById(R.id.view_stub_device_list_add_member);
        if (viewStub.getParent() != null) {
            viewStub.inflate();
        }
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Replaces the default divider with the app's list divider shape.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_list_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);
        // The second argument is 1 when the user has already been invited and 0 otherwise.
        DeviceListPermissionAdapter adapter = new DeviceListPermissionAdapter(familyMemberToAdd.getFamilyDevices(), familyMemberToAdd.isHasInvited() ? 1 : 0);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<CameraInfo>() {
            @Override
            public void onItemClick(BaseQuickAdapter<CameraInfo, ? extends BaseViewHolder> adapter, View view, int position) {
                // Device permissions of a user who has already been invited cannot be edited.
                if (familyMemberToAdd.isHasInvited()) {
                    return;
                }
                showSelectWindow(position, adapter);
            }
        });
        // Shown by the adapter when the home has no devices. It is inflated with no parent, so the
        // adapter's empty-view container lays it out.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
        ImageView ivEmptyViewIc = emptyView.findViewById(R.id.iv_empty_view_ic);
        ivEmptyViewIc.setImageResource(R.drawable.ic_empty_view_no_devices);
        TextView tvEmptyViewTip = emptyView.findViewById(R.id.tv_empty_view_tip);
        tvEmptyViewTip.setText(R.string.device_null);
        adapter.setEmptyView(emptyView);
        adapter.bindToRecyclerView(recyclerView);
    }

    private int getAddMemberState(FamilyMemberToAdd familyMemberToAdd) {
        // 1 means already invited, which makes setAddMemberBtn show the added label and disable
        // the button.
        return familyMemberToAdd.isHasInvited() ? 1 : 0;
    }

    private void setAddMemberBtn(int state) {
        if (state == 0) {
            // Any state other than 0 or 1 leaves the button unchanged.
            tvShare.setText(getString(R.string.com_add));
            tvShare.setEnabled(true);
        } else if (state == 1) {
            tvShare.setText(getString(R.string.com_added));
            tvShare.setEnabled(false);
        }
    }

    private void setJoinHomeBtn(int state) {
        // The label is always the same. Only the enabled flag depends on the state.
        tvShare.setText(R.string.device_family_request_join);
        if (state == 0) {
            tvShare.setEnabled(true);
        } else if (state == 1) {
            tvShare.setEnabled(false);
        }
    }

    private void showSelectWindow(final int position, final BaseQuickAdapter<CameraInfo, ? extends BaseViewHolder> adapter) {
        if (permissionSettingDialog == null) {
            // Because one dialog serves every row, the row is not captured here. It travels
            // through setData as the extra and comes back in the callback.
            permissionSettingDialog = new DevicePermissionSettingDialog(this, 1, new DevicePermissionSettingDialog.onPermissionSelectedListener() {
                @Override
                public void onPermissionSelected(int permission, Object extra) {
                    int position = (int) extra;
                    CameraInfo familyDevice = adapter.getItem(position);
                    familyDevice.setPermission(permission);
                    // Redraws only the edited row so that it shows the new permission.
                    adapter.notifyItemChanged(position);
                }
            });
        }
        // Opens the dialog preset to the row's current permission.
        int permission = adapter.getItem(position).getPermission();
        permissionSettingDialog.setData(permission, position);
        permissionSettingDialog.show();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before destruction so its window is not left attached to a
        // finished activity.
        if (permissionSettingDialog != null && permissionSettingDialog.isShowing()) {
            permissionSettingDialog.dismiss();
        }
        super.onDestroy();
    }

    @OnClick(R.id.tv_share)
    public void onViewClicked() {
        // presenter.share() returns the share type. Whenever it returns 2, the choose-home toast
        // is shown.
        int shareType = presenter.share();
        if (shareType == 2) {
            showToast(R.string.toast_choose_family);
        }
    }

    /**
     * 保存数据，以免activity被回收之后数据丢失
     * */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Copies only deviceID (default -1) and userAccount (default empty) from the launch
        // extras. No other extra survives recreation, so initData gets just these two keys.
        long cameraId = bundle.getLong("deviceID",-1);
        String account = bundle.getString("userAccount","");
        outState.putLong("deviceID",cameraId);
        outState.putString("userAccount",account);
        super.onSaveInstanceState(outState);
    }
}
