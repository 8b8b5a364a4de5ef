package com.dormelin.weeye.view.activity.setting;

import android.net.Uri;
import android.os.Bundle;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.R;

public class ForgetPwdActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
    }

    @Override
    public void initView() {
        super.initView();

        setTitle(getString(R.string.user_forgot_password));

        SimpleDraweeView simpleDraweeView = findViewById(R.id.sdv_sketch);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(Uri.parse("res://" + getPackageName() + "/" + R.mipmap.img_forget_pwd_sketch))
                .build();
        simpleDraweeView.setController(controller);
    }
}
