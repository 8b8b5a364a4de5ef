/*
 * Lets the user choose between taking a face photo with the camera and picking one from the
 * gallery. The camera option opens FaceAddActivity with empty extras. The gallery option first
 * makes sure the storage read permission is granted, then opens TakePhoto's picker, and the picked
 * image's path is passed to FaceAddActivity under "face_form_album". The picker's result only
 * arrives because onActivityResult forwards it to takePhotoImpl. initData creates takePhotoImpl,
 * so it must run before any click can reach choosePhoto.
 */
package com.dormelin.weeye.view.activity.setting;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.PermissionCallBack;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.setting.DaggerFaceAddChooseComponent;
import com.dormelin.weeye.di.modules.setting.FaceAddChooseModule;
import com.dormelin.weeye.presenter.setting.FaceAddChooseContract;
import com.dormelin.weeye.presenter.setting.FaceAddChoosePresenter;

import javax.inject.Inject;

public class FaceAddChooseActivity extends BaseActivity implements FaceAddChooseContract.View {

//    声明TakePhoto接口和实现类
    private TakePhotoImpl takePhotoImpl;
    /**
     * Receives the picker's outcome. Only a success leaves this screen; a failure or cancel is
     * just printed and the user stays here.
     */
    private TakePhoto.TakeResultListener takeResultListener;

    public final String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final int ALBUM_OK = 0;

    @Inject
    FaceAddChoosePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_add_choose);
        ButterKnife.bind(this);
        CustomUiManager.initStatusBar(this, toolbarLayout);

        DaggerFaceAddChooseComponent.builder()
                .faceAddChooseModule(new FaceAddChooseModule(this))
                .build()
                .inject(this);

        initData();
        initView();
    }

    @Override
    public void initData() {
        super.initData();
        // Built before takePhotoImpl so the implementation is given a non-null listener.
        takeResultListener = new TakePhoto.TakeResultListener() {
            @Override
            public void takeSuccess(TResult result) {
                TImage tImage = result.getImage();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("face_form_album",tImage.getPath());
                intent.setClass(FaceAddChooseActivity.this,FaceAddActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void takeFail(TResult result, String msg) {
                System.out.println("tImage:"+"error");
            }

            @Override
            public void takeCancel() {
                System.out.println("tImage:"+"cancel");
            }
        };
        takePhotoImpl = new TakePhotoImpl(this, takeResultListener);
        presenter.initData(this, getIntent().getExtras());
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.device_setting_face_add));
    }

    /**
     * Bound to both buttons, so the view ID decides which path runs. Any other ID falls through
     * the switch and does nothing.
     */
    @OnClick({R.id.tv_go_face_camera, R.id.tv_go_face_album})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_face_camera:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                intent.setClass(this,FaceAddActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_go_face_album:
                // If the permission is denied, only a toast is shown and the gallery is not
                // opened.
                if (!rxPermissions.isGranted(READ_EXTERNAL_STORAGE)) {
                    requestPermission(new PermissionCallBack() {
                        @Override
                        public void permissionGranted() {
                            choosePhoto();
                        }

                        @Override
                        public void permissionDenied() {
                            CommonUtils.showToast(R.string.toast_need_permission);
                        }
                    }, READ_EXTERNAL_STORAGE);
                } else {
                    choosePhoto();
                }
                break;
        }
    }

    /**
     * Launches the gallery picker. The chosen image comes back later through onActivityResult and
     * takeSuccess, not as a return value.
     */
    void choosePhoto(){
        takePhotoImpl.onPickFromGallery();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, TakePhotoImpl never sees the picker's result and takeSuccess is
        // never called.
        takePhotoImpl.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finishActivity() {
        finish();
    }

}
