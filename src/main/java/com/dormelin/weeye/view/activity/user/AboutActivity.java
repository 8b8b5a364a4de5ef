/*
 * Shows the app's "about" screen. It fills the version line and the label texts, then reads the
 * website, email, phone, company name and description from CustomUiManager. The phone row, the
 * company row and the description are each shown only when their value is non-empty. The app icon
 * is set from a fixed mipmap.
 */
package com.dormelin.weeye.view.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.dormelin.weeye.R;

public class AboutActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // toolbarLayout is inherited from BaseActivity, so this call relies on setContentView
        // having run first.
        CustomUiManager.initStatusBar(this, toolbarLayout);
        setTitle(getString(R.string.user_about_us));
        ((TextView)findViewById(R.id.tv_version)).setText(getString(R.string.android_version) + CommonUtils.getVersion(this));
        ((TextView) findViewById(R.id.tv_name_title)).setText(getString(R.string.company) + " : ");
        ((TextView) findViewById(R.id.tv_website_title)).setText(getString(R.string.user_web) + " : ");
        ((TextView) findViewById(R.id.tv_email_title)).setText(getString(R.string.user_email) + " : ");
        ((TextView) findViewById(R.id.tv_phone_title)).setText(getString(R.string.user_tel) + " : ");

        ((TextView)findViewById(R.id.tv_website)).setText(CustomUiManager.getCustomWebsite(this));
        ((TextView) findViewById(R.id.tv_email)).setText(CustomUiManager.getCustomEmail(this));

        // TextUtils.isEmpty treats both null and "" as empty, so the whole phone row is hidden
        // rather than showing a bare label.
        if(TextUtils.isEmpty(CustomUiManager.getCustomMobile(this)))
            findViewById(R.id.ll_phone).setVisibility(View.GONE);
        else{
            findViewById(R.id.ll_phone).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_phone)).setText(CustomUiManager.getCustomMobile(this));
        }

        String companyName = CustomUiManager.getCustomCompanyName(this);
        View name_layout =findViewById(R.id.ll_name);
        // The company row follows the same rule as the phone row: GONE when the value is null or
        // empty, otherwise VISIBLE and filled.
        if(TextUtils.isEmpty(companyName)){
            name_layout.setVisibility(View.GONE);
        }else{
            name_layout.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_name)).setText(companyName);
        }

        TextView desc = findViewById(R.id.tv_desc);
        String descStr = CustomUiManager.getAboutUsDesc(this);
        if(!TextUtils.isEmpty(descStr)){
            desc.setText(descStr);
            desc.setVisibility(View.VISIBLE);
        }else{
            desc.setVisibility(View.GONE);
        }
        ((ImageView)findViewById(R.id.iv_icon)).setImageResource(R.mipmap.ic_app);
        // The name image is hidden in every case, whatever the custom values are.
        findViewById(R.id.iv_name).setVisibility(View.GONE);
    }

}
