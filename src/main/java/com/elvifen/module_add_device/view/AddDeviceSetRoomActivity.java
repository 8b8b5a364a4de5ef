/*
 * Lets the user pick a family and a room for a device being added, optionally rename the device,
 * and then files it into that room before moving on. Families come from the cached list or, when
 * the cache is empty, from a network fetch. That fetch has its blank names filled in by checkName
 * and is then written back to the cache. setAdapter keeps only owned families and selects the
 * first, and setRoomAdapter selects the first room of the chosen family; addDeviceToRoom reads
 * both selections when the confirm text is tapped. goBackHome picks the next screen from the
 * device type and connection flag, and for deviceTypeID 7 with a non-empty Camera4GUuid extra a QR
 * code dialog is offered first, behind a storage permission check.
 */
package com.elvifen.module_add_device.view;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.adapter.AddDeviceFamilyAdapter;
import com.elvifen.module_add_device.adapter.AddDeviceRoomAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.base.adapter.BaseAdapter;
import com.fenrofen.base.common.CommonData;
import com.fenrofen.base.common.PermissionCallBack;
import com.fenrofen.base.common.Preference;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.ARouterUtil;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.EmojiFilter;
import com.fenrofen.base.util.FileUtil;
import com.fenrofen.base.util.GeneralGlideShowUtil;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.base.view.dialog.ButtomFullDialogView;
import com.fenrofen.base.view.widget.CustomEditDialog;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.bean.FenrofenRoom;
import com.fenrofen.sdk.callback.IFamilyListCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.http.ResponseData;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.fenrofen.sdk.zxing.CodeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AddDeviceSetRoomActivity extends BaseActivity {
    /**
     * Full cached family list before owner filtering; it is read in initView to choose between
     * cache and network, and read again in setAdapter.
     */
    private List<FenrofenFamily> cacheFamilyList;
    private ImageView mIvDeviceImg;
    private RecyclerView mRyRoom;
    private RecyclerView ry_family;
    private TextView mPpsBackHome;
    private TextView mTvDeviceName;
    private CustomEditDialog customEditDialog;
    private CameraInfo cameraInfo;

    /**
     * what code that renameDeviceNickname posts after a successful rename and that the handler
     * below reacts to.
     */
    private final int MSG_SUCCESS = 200;
    // Refreshes the shown device name after a successful rename
    private Handler handler = new Handler((Message msg) -> {
        // The message is posted with a delay after an asynchronous rename, so it can arrive after
        // the screen has closed; the update is then skipped.
        if (isViewClose()) {
            return false;
        }
        if (msg.what == MSG_SUCCESS) {
            mTvDeviceName.setText(cameraInfo.getDeviceName());
        }
        return false;
    });
    /**
     * Taken from the extras, with 2 when absent; it is sent with the rename request and compared
     * with 7 to decide on the QR code dialog.
     */
    private int deviceTypeID;
    /**
     * From the FLAG_CHIME extra; when true, goBackHome also routes to the chime main path for
     * devices whose type is not 9.
     */
    private boolean isChimeChild;
    /**
     * Decides in goBackHome whether the single video screen is opened for the device or the main
     * screen is shown.
     */
    private boolean hasConnected;
    private LinearLayout mLlTop;
    /**
     * Filled only by getFamilyList from the server result, cleared before each fill so repeated
     * fetches do not duplicate families.
     */
    public final List<FenrofenFamily> allFenrofenFamilies = new ArrayList<>();
    /**
     * Owned families only, in cache order, so a click position in the family list indexes straight
     * into it.
     */
    private List<FenrofenFamily> currentFamilyList;
    /**
     * Selected family; stays null until setAdapter finds at least one owned family.
     */
    private FenrofenFamily currentFamily;
    /**
     * Selected room of currentFamily, or null when that family has no rooms.
     */
    private FenrofenRoom fenrofenRoom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device_set_room);
        setTitle(getString(R.string.add_device));
        Bundle extras = getIntent().getExtras();
        // getExtras() is used without a null check, so the launching intent must carry extras with
        // a cameraInfo, which initView dereferences right away.
        cameraInfo = (CameraInfo) extras.getSerializable("cameraInfo");
        deviceTypeID = extras.getInt("deviceTypeID", 2);
        isChimeChild = extras.getBoolean("FLAG_CHIME", false);
        hasConnected = extras.getBoolean("hasConnected", false);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventRecorder.recordEnterRoomSetInAddDevice();
    }

    @Override
    public void initView() {
        // Called from onCreate only after the extras are read, because it needs cameraInfo and
        // deviceTypeID.
        super.initView();
        setTitle(getString(R.string.add_device));
        mLlTop = findViewById(R.id.ll_top);
        mIvDeviceImg = findViewById(R.id.iv_device_img);
        mTvDeviceName = findViewById(R.id.tv_device_name);
        mRyRoom = findViewById(R.id.ry_room);
        ry_family = findViewById(R.id.ry_family);
        mPpsBackHome = findViewById(R.id.pps_back_home);
        GeneralGlideShowUtil.toImgShow(mIvDeviceImg, cameraInfo.getDeviceIcon(), R.drawable.ic_default_ipc);
        mTvDeviceName.setText(cameraInfo.getDeviceName());



        // Both conditions are needed: a type-7 device without a Camera4GUuid extra gets no QR
        // dialog, since the QR image is built from that string.
        if (deviceTypeID == 7 && !TextUtils.isEmpty(getIntent().getExtras().getString("Camera4GUuid", ""))) {
            show4GDialog();
        }
        setListener();

        // The cache wins when it holds any family; the network is used only when it is null or
        // empty.
        cacheFamilyList = Preference.getPreference().getCacheFamilyList();
        if (cacheFamilyList != null && cacheFamilyList.size() > 0) {
            setAdapter();
        } else {
            getFamilyList();
        }
    }

    private void setListener() {
        mTvDeviceName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The double-click guard keeps a fast second tap from opening the rename dialog
                // twice.
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    editDevice();
                }
            }
        });

        mPpsBackHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same guard here, so a double tap cannot send two add-to-room requests.
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    addDeviceToRoom();
                }
            }
        });
    }

    private void setAdapter() {
        // Each RecyclerView gets its own layout manager, because one layout manager cannot be
        // attached to two RecyclerViews.
        FlexboxLayoutManager familyLayoutManager = new FlexboxLayoutManager(this);
        familyLayoutManager.setFlexDirection(FlexDirection.ROW);
        familyLayoutManager.setFlexWrap(FlexWrap.WRAP);
        familyLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        FlexboxLayoutManager roomLayoutManager = new FlexboxLayoutManager(this);
        roomLayoutManager.setFlexDirection(FlexDirection.ROW);
        roomLayoutManager.setFlexWrap(FlexWrap.WRAP);
        roomLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mRyRoom.setLayoutManager(roomLayoutManager);
        ry_family.setLayoutManager(familyLayoutManager);
        // Re-read from the cache rather than taken from allFenrofenFamilies, so this works for
        // both the cached path and the fetched path, which stores the list before calling here.
        cacheFamilyList = Preference.getPreference().getCacheFamilyList();
        currentFamilyList = new ArrayList<>();
        // Example: a cache of A (owner), B (not owner), C (owner) gives [A, C], and A becomes the
        // current family.
        for (int i = 0; i < cacheFamilyList.size(); i++) {
            if (cacheFamilyList.get(i).isOwner()) {
                currentFamilyList.add(cacheFamilyList.get(i));
            }
        }
        // With no owned family nothing is bound and currentFamily stays null, so the confirm tap
        // only shows the wait toast.
        if (null != currentFamilyList && currentFamilyList.size() > 0) {

            currentFamily = currentFamilyList.get(0);
            AddDeviceFamilyAdapter addDeviceFamilyAdapter = new AddDeviceFamilyAdapter(currentFamilyList,0,R.layout.add_camera_room_select_item);
            ry_family.setAdapter(addDeviceFamilyAdapter);
            addDeviceFamilyAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    // Switching family rebuilds the room list, which resets fenrofenRoom to the
                    // new family's first room or to null.
                    currentFamily = currentFamilyList.get(position);
                    addDeviceFamilyAdapter.setIndex(position);
                    addDeviceFamilyAdapter.notifyDataSetChanged();
                    setRoomAdapter();
                }
            });
            setRoomAdapter();
        }
    }

    private void setRoomAdapter() {
        // currentFamily is non-null here because both callers assign it before calling.
        List<FenrofenRoom> roomList = currentFamily.getRoomList();
        // If the chosen family has no rooms, fenrofenRoom is cleared and no room list is shown.
        if (null != roomList && roomList.size() > 0) {
            // The first room is preselected so the user can confirm without tapping a room.
            fenrofenRoom = roomList.get(0);
            AddDeviceRoomAdapter addDeviceRoomAdapter = new AddDeviceRoomAdapter(roomList,0,R.layout.add_camera_room_select_item);
            mRyRoom.setAdapter(addDeviceRoomAdapter);
            addDeviceRoomAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onClick(int pos) {
                    fenrofenRoom = roomList.get(pos);
                    addDeviceRoomAdapter.setIndex(pos);
                    addDeviceRoomAdapter.notifyDataSetChanged();
                }
            });
        } else {
            fenrofenRoom = null;
            // Removing the adapter hides the rooms of the previously selected family.
            mRyRoom.setAdapter(null);
        }
    }

    public void getFamilyList() {
        // With no connection the error dialog is shown at once, and confirming it leaves the
        // screen through goBackHome.
        if (NetUtil.isConnected(this)) {
            showLoading();
            FenrofenUser.getInstance().getFamilyList(new IFamilyListCallback() {
                @Override
                public void onSuccess(List<FenrofenFamily> fenrofenFamilies) {
                    dismissLoading();
                    // A null or empty result only dismisses the loading indicator; no dialog is
                    // shown and no list is bound.
                    if (fenrofenFamilies != null && fenrofenFamilies.size() > 0) {
                        allFenrofenFamilies.clear();
                        List<FenrofenFamily> temp = checkName(fenrofenFamilies);
                        allFenrofenFamilies.addAll(temp);
                        // allFenrofenFamilies was just filled from a non-empty list, so this check
                        // only guards against checkName returning fewer items.
                        if (allFenrofenFamilies != null && allFenrofenFamilies.size() > 0) {
                            // The cache is written before setAdapter because setAdapter reads its
                            // families from the cache.
                            Preference.getPreference().setCacheFamilyList(allFenrofenFamilies);
                            setAdapter();
                        } else {
                            showErrorDataDialog();
                        }
                    }
                }

                @Override
                public void onError(int errorCode, String error) {
                    dismissLoading();
                    showErrorDataDialog();
                }
            });
        } else {
            showErrorDataDialog();
        }
    }

    private void showErrorDataDialog() {
        // Its only action dismisses the dialog and leaves through goBackHome, since the screen
        // cannot work without families.
        CommonUtils.showDialog(this,
                getString(R.string.com_list_no_data),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        goBackHome();
                    }
                },
                false);
    }

    /**
     * Fills in blank family and room names in place on the given objects and returns the same
     * list; a null or empty list comes back unchanged.
     */
    private List<FenrofenFamily> checkName(List<FenrofenFamily> familiesTemp) {
        if (familiesTemp != null && familiesTemp.size() > 0) {
            for (FenrofenFamily fenrofenFamily : familiesTemp) {
                String familyName = fenrofenFamily.getFamilyName();
                // A blank family name becomes the default name pattern filled with the family's
                // user name, or with the signed-in user's nickname when that user name is blank
                // too.
                if (TextUtils.isEmpty(familyName)) {
                    if (TextUtils.isEmpty(fenrofenFamily.getUserName())) {
                        familyName = String.format(Locale.CHINA, CommonData.mNowContext.getString(R.string.device_home_default_name_android), FenrofenUser.getInstance().getUserInfo().getNickName());
                    } else {
                        familyName = String.format(Locale.CHINA, CommonData.mNowContext.getString(R.string.device_home_default_name_android), fenrofenFamily.getUserName());
                    }

                }
                // Called for every family, so a family whose name was already set is written back
                // unchanged.
                fenrofenFamily.setFamilyName(familyName);

                if (fenrofenFamily.getRoomList() != null && fenrofenFamily.getRoomList().size() > 0) {
                    for (FenrofenRoom fenrofenRoom : fenrofenFamily.getRoomList()) {
                        String roomName = fenrofenRoom.getRoomName();
                        if (TextUtils.isEmpty(roomName)) {
                            // Targets 1 to 4 map to fixed room name resources; any other target
                            // has no case, so roomName keeps its blank value.
                            switch (fenrofenRoom.getRoomTarget()) {
                                case 1:
                                    roomName = CommonData.mNowContext.getString(R.string.com_device_living_room);
                                    break;
                                case 2:
                                    roomName = CommonData.mNowContext.getString(R.string.device_home_bedroom);
                                    break;
                                case 3:
                                    roomName = CommonData.mNowContext.getString(R.string.device_home_door);
                                    break;
                                case 4:
                                    roomName = CommonData.mNowContext.getString(R.string.device_home_backyard);
                                    break;
                            }
                            // The derived name is also copied to each device in the room so device
                            // entries show the same room name.
                            fenrofenRoom.setRoomName(roomName);
                            List<CameraInfo> cameraInfos = fenrofenRoom.getRoomDeviceList();
                            for (CameraInfo cameraInfo : cameraInfos) {
                                cameraInfo.setRoomName(roomName);
                            }
                        }
                    }
                }
                // Runs for every family, including ones with a null or empty room list, and passes
                // the family id along.
                CommonUtils.getRoomListOrder(fenrofenFamily.getRoomList(), fenrofenFamily.getFamilyId());
            }
        }
        return familiesTemp;
    }

    public void editDevice() {
        // The dialog is built once and reused; the tag and message are refreshed on every show so
        // they follow the name after a rename.
        if (customEditDialog == null) {
            customEditDialog = showEditDlg(AddDeviceSetRoomActivity.this, getString(R.string.com_add_camera_modify_device_namer), cameraInfo.getDeviceName(),
                    getString(R.string.com_ok), positiveEditListener, getString(R.string.com_cancel), negativeEditListener, false);
        }

        customEditDialog.setTag(cameraInfo);
        customEditDialog.setMessage(cameraInfo.getDeviceName());
        customEditDialog.show();
    }

    private CustomEditDialog showEditDlg(final Context ctx, String title, String msg, String positiveBtnText, final DialogInterface.OnClickListener positiveBtnListener,
                                         String negativeBtnText, final DialogInterface.OnClickListener negativeBtnListener, boolean cancelable) {
        // Any exception while building the dialog yields null instead of a dialog.
        try {
            CustomEditDialog.Builder builder = new CustomEditDialog.Builder(ctx);
            builder.setTitle(title).setMessage(msg);
            // A null button text leaves that button out.
            if (null != positiveBtnText) {
                builder.setPositiveButton(positiveBtnText, positiveBtnListener);
            }
            if (null != negativeBtnText) {
                builder.setNegativeButton(negativeBtnText, negativeBtnListener);
            }
            CustomEditDialog dlg = builder.create();
            // One flag covers both back-key cancel and outside taps; editDevice passes false, so
            // only the buttons close the dialog.
            dlg.setCancelable(cancelable);
            dlg.setCanceledOnTouchOutside(cancelable);
            return dlg;
        } catch (Exception e) {
            return null;
        }

    }

    private DialogInterface.OnClickListener positiveEditListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The device comes from the tag set in editDevice, not straight from the field.
            CameraInfo tag = (CameraInfo) customEditDialog.getTag();
            String deviceName = customEditDialog.getMessage();
            // Both checks return before dismiss, so an empty or emoji-containing name keeps the
            // dialog open with a toast.
            if (deviceName == null || deviceName.length() == 0) {
                showToast(AddDeviceSetRoomActivity.this.getString(R.string.toast_alias_null));
                return;
            }
            if (EmojiFilter.containsEmoji(deviceName)) {
                showToast(getString(R.string.toast_name_format_error));
                return;
            }
            dialog.dismiss();
            // This loading indicator is closed in the rename callbacks below.
            showLoading(AddDeviceSetRoomActivity.this.getString(R.string.toast_wait));
            renameDeviceNickname(tag, deviceName);
        }
    };
    private DialogInterface.OnClickListener negativeEditListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };

    public void renameDeviceNickname(final CameraInfo tag, final String deviceName) {
        if (!NetUtil.isConnected(this)) {
            dismissLoading();
        }
        // The rename uses the tagged device's id together with this screen's deviceTypeID.
        FenrofenUser.getInstance().renameDevice(tag.getDeviceID(), deviceTypeID, deviceName, new IResultCallback() {
            @Override
            public void onSuccess() {
                stopProgressDialog();
                // The field is updated first and the handler then shows it; the handler was
                // created while the activity was being built, so the text update runs on that
                // thread whatever thread this callback uses.
                cameraInfo.setDeviceName(deviceName);
                handler.sendEmptyMessageDelayed(MSG_SUCCESS, 100);
            }

            @Override
            public void onError(int errorCode, String msg) {
                // After the screen is closed, errors are dropped silently instead of showing a
                // toast.
                if (isViewClose())
                    return;
                stopProgressDialog();
                showToast(CommonUtils.getRequestDesc(AddDeviceSetRoomActivity.this, errorCode));
            }
        });


    }

    private void addDeviceToRoom() {
        showLoading();
        // The add call takes a list, so the single device is wrapped in one.
        List<CameraInfo> cameraInfos = new ArrayList<>();
        cameraInfos.add(cameraInfo);
        // currentFamily is null while families are still loading or when none is owned, and
        // fenrofenRoom is null when the family has no room, so the user is asked to wait instead.
        if (null != currentFamily && null != fenrofenRoom) {
            String familyId = currentFamily.getFamilyId();
            // familyId is held in a final local so both callbacks log the id that was actually
            // sent.
            FenrofenUser.getInstance().addDeviceToRoom(familyId, fenrofenRoom.getRoomId(), cameraInfos, new IStringResultCallback() {
                @Override
                public void onSuccess(String result) {
                    // The screen is left first and the outcome recorded afterwards.
                    dismissLoading();
                    goBackHome();
                    // The result is recorded with the success code on success and with the server
                    // error code on failure.
                    EventRecorder.recordActionSetRoomInAddDevice(cameraInfo.getSnNum(), fenrofenRoom.getRoomId(), familyId, ResponseData.SUCCESS);
                }

                @Override
                public void onError(int errorCode, String error) {
                    dismissLoading();
                    showToast(CommonUtils.getRequestDesc(AddDeviceSetRoomActivity.this, errorCode));
                    EventRecorder.recordActionSetRoomInAddDevice(cameraInfo.getSnNum(), fenrofenRoom.getRoomId(), familyId, errorCode);
                }
            });
        } else {
            dismissLoading();
            showToast(getResources().getString(R.string.toast_wait));
        }
    }

    public void goBackHome() {
        // The ENTER_CODE_REFRESH flag is cleared before any routing.
        MMKVUtil.setData(MMKVUtil.ENTER_CODE_REFRESH, false);
        // Type 9 devices are set as the current camera and go to the chime main path; they get no
        // refresh event and no video screen.
        if (cameraInfo != null && cameraInfo.getDevTypeID() == 9) {
            FenrofenUser.getInstance().setCameraInfo(cameraInfo);
            ARouterUtil.goActivity("/app/chime/main/activity");
        } else {
            if (isChimeChild) {
                ARouterUtil.goActivity("/app/chime/main/activity");
            }
            // A device-list refresh event is posted 500 ms later; it comes before the null check,
            // so it is sent even without a cameraInfo.
            new Handler().postDelayed(() -> RxBus.getInstance().post(new RxEvent.RefreshDevices(true)), 500);
            if (cameraInfo == null) {
                return;
            }
            // Only a device this flow has connected opens the video screen; otherwise the main
            // screen is shown.
            if (hasConnected) {
                if (cameraInfo.getDevTypeID() == 4 || cameraInfo.getDevTypeID() == 6) {
                    // For types 4 and 6 a remote wake-up is sent first; its result is ignored, so
                    // a failure does not block the navigation.
                    FenrofenUser.getInstance().remoteWakeUp(cameraInfo.getDeviceID(), new IResultCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {

                        }
                    });
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", cameraInfo);
                bundle.putInt("type", 0);
                bundle.putBoolean("hasConnected", hasConnected);
                // The video screen is opened for a result with request code 10, and type 0 and the
                // connection flag are passed along.
                ARouterUtil.goActivityForResult("/app/device/single/video/activity", bundle, AddDeviceSetRoomActivity.this, 10);
            } else {
                ARouterUtil.goActivity("/app/main/activity");
            }
        }
    }

    private void show4GDialog() {
        // Either storage permission being granted is enough to show the code dialog directly;
        // otherwise an explanation comes first.
        boolean showDialog = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) || rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (!showDialog) {
            showWriteAndReadPermissionDesc();
        } else {
            showCodeDialog();
        }
    }

    private void showWriteAndReadPermissionDesc() {
        // The explanation comes before the system request; confirming it starts the request.
        CommonUtils.showDialog(this,
                getString(R.string.com_need_read_write_permission),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        requestWriteAndReadPermission();
                    }
                },
                false);
    }

    private void requestWriteAndReadPermission() {
        // Granting leads on to the code dialog, and denial goes to the activity's permissionDenied
        // handling.
        requestPermission(new PermissionCallBack() {
            @Override
            public void permissionGranted() {
                showCodeDialog();
            }

            @Override
            public void permissionDenied() {
                AddDeviceSetRoomActivity.this.permissionDenied();
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private void showCodeDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_code_pic_save, null);
        ButtomFullDialogView shareDialogView= new ButtomFullDialogView(this, dialogView, true);
        RelativeLayout rl_top = (RelativeLayout) dialogView.findViewById(R.id.rl_top);
        LinearLayout mLlCode = (LinearLayout) dialogView.findViewById(R.id.ll_code);
        TextView mTvSn = (TextView) dialogView.findViewById(R.id.tv_sn);
        ImageView mQrCodeImg = (ImageView) dialogView.findViewById(R.id.qr_code_image);
        TextView mTvCalcle = (TextView) dialogView.findViewById(R.id.tv_cancle_save);
        TextView mTvSave = (TextView) dialogView.findViewById(R.id.tv_save);

        // Tapping the top area closes the dialog.
        rl_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialogView.dismiss();
            }
        });
        // The empty listener makes the code area clickable, so taps on it are consumed rather than
        // acted on.
        mLlCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The label joins the device title resource, "id:" and the serial number, and it is part
        // of the saved image.
        mTvSn.setText(getString(R.string.device_title) + "id:" + cameraInfo.getSnNum());
        // The QR code encodes the Camera4GUuid extra at 284 by 284 pixels.
        Bitmap qrBitmap = CodeUtils.createImage(getIntent().getExtras().getString("Camera4GUuid", ""), 284, 284, null);
        mQrCodeImg.setImageBitmap(qrBitmap);
        // Drawing cache is enabled on the code area before the save button captures it.
        mLlCode.setDrawingCacheEnabled(true);
        mTvCalcle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialogView.dismiss();
            }
        });
        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The saved image is a capture of the code area, holding the serial label and the
                // QR code.
                Bitmap bitmap = AppUtil.createViewBitmap(mLlCode);
                // A return value of 0 counts as a failed save; any other value counts as success.
                if (FileUtil.bitmapToImage(bitmap, AddDeviceSetRoomActivity.this) == 0) {
                    showToast(getString(R.string.save_fail));
                } else {
                    showToast(getString(R.string.save_success));
                }
                // The dialog closes after either outcome.
                shareDialogView.dismiss();
            }
        });
        shareDialogView.show();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back on key release always goes through goBackHome and is consumed; other keys fall
        // through to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
               goBackHome();
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
