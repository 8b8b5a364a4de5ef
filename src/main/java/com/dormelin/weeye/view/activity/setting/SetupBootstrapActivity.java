/*
 * Walks the user through a three-page setup guide. curIndex holds the page shown; each tap on the
 * next button moves it forward and updates the radio indicators, image and description text. The
 * third page changes the button label to done, and a fourth tap closes the screen. The skip text
 * in the title bar closes it from any page.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.R;

public class SetupBootstrapActivity extends BaseActivity {

    private RadioButton rb1, rb2, rb3;
    private TextView textView, tv_power_on_des;
    private ImageView imageview_show;

    /**
     * Starts at 1 for the page the layout shows first, so the first tap lands on case 2.
     */
    private int curIndex = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_bootstrap);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        // The title and page descriptions are literal strings, not resources like the skip and
        // done labels.
        setTitle("使用指导");
        rightText.setVisibility(View.VISIBLE);
        rightText.setTextColor(getResources().getColor(R.color.color_main));
        rightText.setText(getString(R.string.com_skip));
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rb1 = (RadioButton) findViewById(R.id.rb1);
        rb2 = (RadioButton) findViewById(R.id.rb2);
        rb3 = (RadioButton) findViewById(R.id.rb3);
        textView = (TextView) findViewById(R.id.tv_next);
        tv_power_on_des = (TextView) findViewById(R.id.tv_power_on_des);

        imageview_show = (ImageView) findViewById(R.id.guide_imageview);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trace: 1 to 2 shows the second image, 2 to 3 shows the third image and the done
                // label, 3 to 4 finishes.
                curIndex++;
                switch (curIndex) {
                    case 2:
                        rb1.setChecked(false);
                        rb2.setChecked(true);
                        rb3.setChecked(false);
                        imageview_show.setImageResource(R.mipmap.ic_parcel_2);
                        tv_power_on_des.setText("摄像头应能够探测到通向门口的走道和包裹放置区 " +
                                "域。探测人员的理想范围应至少距门口6米开外。");
                        break;
                    case 3:
                        rb1.setChecked(false);
                        rb2.setChecked(false);
                        rb3.setChecked(true);
                        imageview_show.setImageResource(R.mipmap.ic_parcel_3);
                        tv_power_on_des.setText("移动所有障碍物，确保摄像头能清晰探测包裹放置区域。");
                        textView.setText(getString(R.string.com_done));
                        break;
                    case 4:
                        finish();
                        break;
                }
            }
        });

    }
}
