/*
 * Shows the signed-in user's head icon, nickname and account and draws a QR code that encodes the
 * account. initView reads each value from FenrofenUser and puts the account under the key
 * WYQRCodeAccount in a JSON object whose text becomes the QR content. setMyQRCode either renders
 * at once or first loads a logo through Fresco and then renders with it. createQRCode is the only
 * place the bitmap is made and shown.
 */
package com.dormelin.weeye.view.activity.user;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.sdk.FenrofenSdk;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.zxing.CodeUtils;
import com.dormelin.weeye.R;
import com.dormelin.weeye.utils.FenrofenGlideImgHelper;

/**
 * description: 我的二维码
 */
public class MyQRCodeActivity extends BaseActivity {

    @BindView(R.id.simple_drawee_view_head)
    SimpleDraweeView simpleDraweeViewHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.iv_my_qr_code)
    ImageView ivMyQrCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qr_code_new);
        // Views must be bound before initView, which writes to all four of them.
        ButterKnife.bind(this);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.user_qrcode));

        // Each getUserInfo() call assumes a signed-in user. No null check is made here.
        setProfilePhoto(FenrofenUser.getInstance().getUserInfo().getImageUrl());
        setNickname(FenrofenUser.getInstance().getUserInfo().getNickName());
        String userAccount = FenrofenUser.getInstance().getUserInfo().getUserAccount();
        setUserAccount(userAccount);

        String text = new BaseJSONObject().put("WYQRCodeAccount", userAccount).toString();
        Logger.i(TAG, "生成的二维码文本：" + text);
        // With a null logo, the code is drawn synchronously before initView returns.
        setMyQRCode(text, null);
    }

    private void setProfilePhoto(String url) {
        FenrofenGlideImgHelper.setHeadshotByOSS(simpleDraweeViewHead, url);
    }

    public void setUserAccount(String userAccount) {
        tvAccount.setText(userAccount);
    }

    public void setNickname(String nickname) {
        tvNickname.setText(nickname);
    }

    public void setMyQRCode(final String content, Uri logoUri) {
        // A null URI skips the image pipeline and renders the code without a logo.
        if (logoUri == null) {
            createQRCode(content, null);
            return;
        }
        // The activity is passed as the caller context for this Fresco request.
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(ImageRequestBuilder
                        .newBuilderWithSource(logoUri).build(), this);
        //订阅数据源，执行图片Bitmap计算完成后的回调，持有bitmap
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(Bitmap bitmap) {
                createQRCode(content, bitmap);
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    public void createQRCode(String content, Bitmap logoBitmap) {
        // The code is always 284 by 284 pixels. A null logoBitmap draws it without a logo.
        Bitmap image = CodeUtils.createImage(content, 284, 284, logoBitmap);
        ivMyQrCode.setImageBitmap(image);
    }


    @Override
    protected void onDestroy() {
        // SDK requests tagged with this activity are cancelled before the base teardown.
        FenrofenSdk.getInstance().cancelRequestByTag(this);
        super.onDestroy();
    }
}
