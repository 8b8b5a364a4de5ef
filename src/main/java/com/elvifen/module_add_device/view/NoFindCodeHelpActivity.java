/*
 * Shows help for when a code cannot be found, as two bold headings each followed by its text. The
 * next button opens ChimeInputSnNumActivity with the same extras this screen was started with.
 */
package com.elvifen.module_add_device.view;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.view.chime.ChimeInputSnNumActivity;
import com.fenrofen.base.base.activity.BaseActivity;

public class NoFindCodeHelpActivity extends BaseActivity {

    private TextView mTvContent;
    private TextView mTvNext;
    private TextView mTvContent2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_find_code_help);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.com_device_no_find_code_help));
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mTvNext = (TextView) findViewById(R.id.tv_next);
        mTvContent2 = (TextView) findViewById(R.id.tv_content2);

        // The string resources are joined into HTML, so any markup characters inside them are
        // parsed as markup. Two line breaks separate the sections.
        mTvContent.setText(Html.fromHtml(
                "<strong>" + getString(R.string.com_device_no_find_code_help_one) + "</strong>"
                        + getString(R.string.com_device_no_find_code_help_one_content)
                        + "<br><br><strong>" + getString(R.string.com_device_no_find_code_help_two) + "</strong>"
                        + getString(R.string.com_device_no_find_code_help_two_contet)
        ));

        mTvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getIntent is read at click time and its extras are passed through unchanged, so
                // the next screen receives the same data this one got.
                start2Activity(ChimeInputSnNumActivity.class, getIntent().getExtras());
            }
        });
    }
}
