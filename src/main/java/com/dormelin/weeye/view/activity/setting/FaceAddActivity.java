/*
 * Takes a face photo from a circular camera preview, has it checked and uploaded, then asks the
 * user to name it before going back to the face list screen. The status field drives the whole
 * flow. The capture button freezes a frame and lays it over the preview. The confirm button either
 * starts detection or reopens the naming dialog. The back button either discards the frame or
 * closes the screen. Detection results come in on a device callback and are passed through
 * mEventHandler to the presenter, which reports back through uploadFaceSuccess/uploadFaceFailed
 * and the notifyDeviceRefresh callbacks.
 */
package com.dormelin.weeye.view.activity.setting;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.PermissionCallBack;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.base.view.CircleCameraPreview;
import com.fenrofen.base.view.widget.CustomInputDialog;
import com.fenrofen.sdk.callback.IGetFaceDetectResultCallback;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.setting.DaggerFaceAddComponent;
import com.dormelin.weeye.di.modules.setting.FaceAddModule;
import com.dormelin.weeye.presenter.setting.FaceAddContract;
import com.dormelin.weeye.presenter.setting.FaceAddPresenter;

import javax.inject.Inject;

public class FaceAddActivity extends BaseActivity implements FaceAddContract.View {

    /**
     * The same permission string is used for both the granted check and the request, so the two
     * always agree.
     */
    public final String CAMERA = Manifest.permission.CAMERA;
    @Inject
    FaceAddPresenter presenter;

    /**
     * Looked up with findViewById in initView rather than bound by ButterKnife, so it is null
     * until initView runs.
     */
    CircleCameraPreview circleCameraPreview;
    @BindView(R.id.tv_face_add_hint)
    TextView tv_face_add_hint;
    @BindView(R.id.iv_capture)
    ImageView iv_capture;
    @BindView(R.id.tv_capture)
    TextView tv_capture;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    /**
     * The overlay built on each capture to show the frozen frame. Only the latest one is kept, and
     * it is removed whenever the flow resets to status 0.
     */
    private CircleCameraPreview circleImage;
    private FrameLayout fl_face_view;
    public static final int QUALITY = 90;
    /**
     * The raw frame from the last capture. It is sent to detection and then to the token request
     * that uploads it.
     */
    byte[] nv21;
    Bitmap bitmap;
    /**
     * Set by uploadFaceSuccess and sent with the chosen name in showRenameDialog, so naming is
     * only possible after an upload succeeds.
     */
    String faceUrl;
    CustomInputDialog customInputDialog;

    public static final int MSG_FACE_DETECT_SUCCESS = 1;
    public static final int MSG_FACE_DETECT_FAILED = 2;
    public static final int MSG_FACE_DETECT_ERROR = 3;

    /**
     * Set in onDestroy so that a detection message already queued when the screen closes is
     * ignored instead of touching the presenter or views.
     */
    private boolean isFinished = false;
    int status = 0;//0代表刚进入，1代表拍照完成待确认，3识别中，4上传成功待命名

    /**
     * Created on the activity's thread, so detection callbacks posted here run their presenter and
     * UI work on that thread in message order.
     */
    private Handler mEventHandler = new Handler(message -> {
        if (isFinished) {
            return false;
        }

        switch (message.what) {
            case MSG_FACE_DETECT_SUCCESS://人脸识别成功
                Logger.i("tag","-----人脸识别成功");
                // The storage token follows the device's getIotType(): 2 goes to getS3Token and
                // any other value to getOssToken. Both upload the stored frame.
                if (presenter.getCameraInfo().getIotType() == 2) {
                    presenter.getS3Token(nv21);
                } else {
                    presenter.getOssToken(nv21);
                }
                break;

            case MSG_FACE_DETECT_FAILED://人脸识别失败
                Logger.i("tag","-----人脸识别失败");
                uploadFaceFailed();
                break;

            case MSG_FACE_DETECT_ERROR://人脸识别异常
                Logger.i("tag","-----人脸识别错误");
                status = 0;
                uploadFaceFailed();
                break;

            default:
                break;
        }

        return false;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_add);
        ButterKnife.bind(this);
        CustomUiManager.initStatusBar(this, toolbarLayout);

        DaggerFaceAddComponent.builder()
                .faceAddModule(new FaceAddModule(this))
                .build()
                .inject(this);

        initData();
        initView();
    }

    @Override
    public void initData() {
        presenter.initData(this, getIntent().getExtras());
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.device_setting_face_collect));
        fl_face_view = (FrameLayout) findViewById(R.id.fl_face_view);
        circleCameraPreview = (CircleCameraPreview) findViewById(R.id.circle_camera_preview);
        // The camera opens only once the preview surface exists. If the permission is missing it
        // is requested first, and a denial only shows a toast, leaving the preview closed.
        circleCameraPreview.setSurfaceListener(holder -> {
            if (!rxPermissions.isGranted(CAMERA)) {
                requestPermission(new PermissionCallBack() {
                    @Override
                    public void permissionGranted() {
                        circleCameraPreview.openCamera(holder);
                    }

                    @Override
                    public void permissionDenied() {
                        CommonUtils.showToast(R.string.toast_need_permission);
                    }
                }, CAMERA);
            } else {
                circleCameraPreview.openCamera(holder);
            }
        });
        // Keeps the frame and bitmap, then stacks a new preview view in waiting-confirm mode,
        // sized to the frame's width and height, on top of the live preview.
        circleCameraPreview.setOnTakePictureListener((nv21, bitmap, width, height) -> {
            this.nv21 = nv21;
            this.bitmap = bitmap;
            circleImage = new CircleCameraPreview(this);
            circleImage.setBitmap(bitmap);
            circleImage.setWaitingConfirm(true);
            circleImage.setBackgroundColor(Color.parseColor("#00000000"));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            circleImage.setLayoutParams(layoutParams);
            fl_face_view.addView(circleImage);
            circleImage.bringToFront();
        });

        // A tap is ignored unless the preview is running. A capture moves to status 1, turns the
        // back icon into a cancel icon and swaps the capture controls for the confirm button.
        iv_capture.setOnClickListener(v -> {
            if (circleCameraPreview.isPreviewing()) {
                circleCameraPreview.doTakePicture();
                status = 1;
                ivBack.setImageResource(R.drawable.ic_face_cancel);
                tv_face_add_hint.setText("");
                tv_confirm.setText(getString(R.string.com_ok));
                tv_confirm.setVisibility(View.VISIBLE);
                iv_capture.setVisibility(View.GONE);
                tv_capture.setVisibility(View.GONE);
            }
        });

        // In status 1 with no network, the UI goes back to status 0 with the failure hint and
        // nothing is sent. Otherwise it moves to status 3 and disables confirm until a result
        // re-enables it, which prevents a second detection. In status 4 the button reopens the
        // naming dialog. In status 0 or 3 taps do nothing.
        tv_confirm.setOnClickListener(v -> {
            if (status == 1) {//识别流程
                if(!NetUtil.isConnected(FaceAddActivity.this)){
                    status = 0;
                    if (circleImage != null) {
                        fl_face_view.removeView(circleImage);
                    }
                    tv_face_add_hint.setText(getString(R.string.device_setting_face_recognize_failed));
                    tv_confirm.setVisibility(View.GONE);
                    iv_capture.setVisibility(View.VISIBLE);
                    tv_capture.setVisibility(View.VISIBLE);
                    ivBack.setImageResource(R.drawable.btn_back_white);
                    circleCameraPreview.pause(false);
                }else {
                    status = 3;
                    tv_face_add_hint.setText(getString(R.string.device_setting_face_recognize));
                    tv_confirm.setEnabled(false);
                    ivBack.setImageResource(R.drawable.btn_back_white);
                    startFaceDetect(nv21);
                }
            } else if(status == 4){
                showRenameDialog();
            }
        });

        // Only in status 1 does back discard the captured frame and resume the live preview with
        // pause(false). In every other status, including status 3 while recognition is running, it
        // closes the screen.
        ivBack.setOnClickListener(v -> {
            if (status == 1) {
                status = 0;
                if (circleImage != null) {
                    fl_face_view.removeView(circleImage);
                }
                circleCameraPreview.pause(false);
                ivBack.setImageResource(R.drawable.btn_back_white);
                tv_face_add_hint.setText("");
                tv_confirm.setVisibility(View.GONE);
                iv_capture.setVisibility(View.VISIBLE);
                tv_capture.setVisibility(View.VISIBLE);
            } else {
                finish();
            }
        });
    }

    /**
     * When getFcr() is not 1, on-device detection is skipped and the frame goes straight to
     * getS3Token for IoT type 2 or getOssToken otherwise. When it is 1, the device controller
     * checks the frame and its answer is posted
     * to mEventHandler.
     */
    private void startFaceDetect(byte[] nv21) {
        if (presenter.getCameraInfo().getFcr() != 1) {
            if (presenter.getCameraInfo().getIotType() == 2) {
                presenter.getS3Token(nv21);
            } else {
                presenter.getOssToken(nv21);
            }
        } else {
            if (presenter.getDeviceController() != null) {
                presenter.getDeviceController()
                        .getFaceDetectResult(nv21, new IGetFaceDetectResultCallback() {
                            @Override
                            public void onSuccess(int faceId) {
                                Logger.d(TAG, "Face recognition success：" + faceId);
                                // A face id of zero or less counts as a failure: for example, 0
                                // posts MSG_FACE_DETECT_FAILED and 5 posts
                                // MSG_FACE_DETECT_SUCCESS.
                                if (faceId <= 0) {
                                    if (mEventHandler != null) {
                                        Message message = Message.obtain();
                                        message.what = MSG_FACE_DETECT_FAILED;
                                        message.arg1 = faceId;
                                        mEventHandler.sendMessage(message);
                                    }
                                } else {
                                    if (mEventHandler != null) {
                                        Message message = Message.obtain();
                                        message.what = MSG_FACE_DETECT_SUCCESS;
                                        message.arg1 = faceId;
                                        mEventHandler.sendMessage(message);
                                    }
                                }
                            }

                            @Override
                            public void onFailed(int errCode, String msg) {
                                Logger.d(TAG, "Face recognition failed：" + msg);

                                if (mEventHandler != null) {
                                    Message message = Message.obtain();
                                    message.what = MSG_FACE_DETECT_ERROR;
                                    message.arg1 = errCode;
                                    mEventHandler.sendMessage(message);
                                }
                            }
                        });
            }
        }
    }

    /**
     * On an empty name or one longer than 15 characters, the handler shows a toast and returns
     * without dismissing, so the user can correct it; for example, a 16-character name is refused.
     * A valid name dismisses the dialog, shows loading and posts the name with faceUrl. The result
     * comes back through notifyDeviceRefreshFaceSuccess or notifyDeviceRefreshFaceFailed.
     */
    private void showRenameDialog() {
        customInputDialog = CommonUtils.showInputDlg(this, getString(R.string.friend_remark_title),
                null, getString(R.string.com_ok), (dialog, item) -> {
                    //输入重命名
                    String newNicknamne = customInputDialog.getMessage();

                    if (TextUtils.isEmpty(newNicknamne)) {
                        showToast(R.string.toast_null_content);
                        return;
                    }

                    if (newNicknamne.length() > 15) {
                        showToast(R.string.toast_hostmsg_title_long);
                        return;
                    }

                    dialog.dismiss();
                    showLoading();
                    presenter.postFaceInfoToServer(newNicknamne, faceUrl);
                }, getString(R.string.com_cancel), (dialog, item) -> dialog.dismiss(), false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Moves to status 4 and re-enables confirm, relabelled as done, so the user can reopen the
     * naming dialog if they cancel it.
     */
    @Override
    public void uploadFaceSuccess(String faceUrl) {
        this.faceUrl = faceUrl;
        status = 4;
        ivBack.setImageResource(R.drawable.btn_back_white);
        tv_face_add_hint.setText("");
        tv_confirm.setEnabled(true);
        tv_confirm.setText(getString(R.string.com_done));
        showRenameDialog();
    }

    @Override
    public void uploadFaceFailed() {
        status = 0;
        if (circleImage != null) {
            fl_face_view.removeView(circleImage);
        }
        ivBack.setImageResource(R.drawable.btn_back_white);
        tv_face_add_hint.setText(getString(R.string.device_setting_face_recognize_failed));
        tv_confirm.setEnabled(true);
        tv_confirm.setVisibility(View.GONE);
        iv_capture.setVisibility(View.VISIBLE);
        tv_capture.setVisibility(View.VISIBLE);
        circleCameraPreview.pause(false);
    }

    @Override
    public void notifyDeviceRefreshFaceSuccess() {
        dismissLoading();
        goBackToFirst();
    }

    /**
     * With CLEAR_TOP, if FaceRecognitionChooseActivity is already in the task, every activity
     * above it is finished, including this one and the chooser that opened it.
     */
    void goBackToFirst() {
        Intent intent = new Intent(this, FaceRecognitionChooseActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void notifyDeviceRefreshFaceFailed() {
        dismissLoading();
        status = 0;
        if (circleImage != null) {
            fl_face_view.removeView(circleImage);
        }
        ivBack.setImageResource(R.drawable.btn_back_white);
        tv_face_add_hint.setText(getString(R.string.device_setting_face_recognize_failed));
        tv_confirm.setEnabled(true);
        tv_confirm.setVisibility(View.GONE);
        iv_capture.setVisibility(View.VISIBLE);
        tv_capture.setVisibility(View.VISIBLE);
        circleCameraPreview.pause(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The flag is set before anything else, pending messages are dropped, and then the
        // presenter is released, so a late callback cannot act on a destroyed screen.
        isFinished = true;
        super.onDestroy();

        if (mEventHandler != null) {
            mEventHandler.removeCallbacksAndMessages(null);
        }
        presenter.onDestroy();
    }
}
