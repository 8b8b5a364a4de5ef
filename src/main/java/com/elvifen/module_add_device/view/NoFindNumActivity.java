/*
 * Shows help for when a number cannot be found, with part of the text drawn in the app's main
 * color. It does this by wrapping a help string in an HTML font tag and inserting that into a
 * format string resource.
 */
package com.elvifen.module_add_device.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.base.activity.BaseActivity;

public class NoFindNumActivity extends BaseActivity {

    private TextView mTvContent;
    private TextView mTvContent2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_find_num);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.com_device_no_find_num));
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mTvContent2 = (TextView) findViewById(R.id.tv_content2);

        // Builds a #rrggbb string: each channel is converted to hex and left-padded to two digits,
        // so red 10 gives a, padded to 0a. Alpha is dropped.
        int color = getResources().getColor(R.color.color_main);
        String r, g, b;
        StringBuilder su = new StringBuilder();
        r = Integer.toHexString(Color.red(color));
        g = Integer.toHexString(Color.green(color));
        b = Integer.toHexString(Color.blue(color));
        r = r.length() == 1 ? "0" + r : r;
        g = g.length() == 1 ? "0" + g : g;
        b = b.length() == 1 ? "0" + b : b;
        su.append("#");
        su.append(r);
        su.append(g);
        su.append(b);
        String colorStr = su.toString();
        // The format string must hold one placeholder, which receives the colored font fragment
        // before the whole text is parsed as HTML.
        Spanned spanned = Html.fromHtml(String.format("" + getString(R.string.com_add_number_not_find_slove_way),
                "<font color=" + colorStr + ">" + getString(R.string.com_add_number_not_find_help_blue) + "</font>"));

        mTvContent2.setText(spanned);
    }
}
