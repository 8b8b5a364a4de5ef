/*
 * Shows the cloud plan screen for one camera, passed in as the serializable extra "cameraInfo".
 * initView reads that extra and the highlight color, then fills two tip texts. The first tip is
 * filled after an asynchronous promotion lookup that may supply an after-sale email. The second is
 * filled at once and carries a link that opens CloudPlanActivity. Spans in the first tip copy the
 * serial number or the email to the clipboard, and the question icon in the title bar opens an
 * explanatory dialog.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.reflect.TypeToken;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CloudInfoBean;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.utils.GsonUtil;
import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.List;

public class CloudExActivity extends BaseActivity {

    /**
     * Main theme color, resolved once in initView; both tip texts and the dialog use it for their
     * highlighted parts.
     */
    private int color;
    private TextView mTvTipOne;
    private TextView mTvTipTwo;
    /**
     * Device shown on this screen; set from the intent extras and read later by the promotion
     * request and the click handlers.
     */
    public CameraInfo cameraInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_ex);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.device_cloud_plan));
        // Must run before initCloud and setTextTwo, which both dereference cameraInfo; the caller
        // must put the device under the "cameraInfo" key.
        cameraInfo = (CameraInfo) getIntent().getExtras().getSerializable("cameraInfo");
        ivSubmit.setVisibility(View.VISIBLE);
        ivSubmit.setImageResource(R.drawable.ic_cloud_question);

        mTvTipOne = (TextView) findViewById(R.id.tv_tip_one);
        mTvTipTwo = (TextView) findViewById(R.id.tv_tip_two);

        // Resolved before the tip texts are built because their color spans and font tags capture
        // this value.
        color = getResources().getColor(R.color.color_main);
        initCloud();
        setTextTwo();
        ivSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog();
            }
        });
    }

    private void setTextTwo() {
        String deal = getResources().getString(R.string.device_cloud_plan_two_detail);
        // The template's placeholder receives the link phrase, so deal appears verbatim inside
        // allStr and can be located by indexOf below.
        String allStr = String.format("" + getString(R.string.device_cloud_plan_two), deal);
        ClickableSpan dealSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Ignores the tap when isDoubleClick reports true, so rapid taps do not start the
                // plan screen twice.
                if (!NoDoubleClickUtil.isDoubleClick()){
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("exChange", true);
                    bundle.putSerializable("cameraInfo", cameraInfo);
                    // Opens the plan screen in exchange mode with the same device, using request
                    // code 40.
                    start2ActivityForResult(CloudPlanActivity.class, bundle, 40);
                }

            }
        };
        // Splitting at deal and appending both halves rebuilds exactly allStr; only first's length
        // matters, as the span start. For allStr "Read terms here" and deal "terms", first is
        // "Read " (length 5), so the span covers offsets 5 to 10.
        String first = allStr.substring(0, allStr.indexOf(deal));
        SpannableStringBuilder spanBuild = new SpannableStringBuilder();
        String three = allStr.substring(allStr.indexOf(deal));
        spanBuild.append(first).append(three);
        spanBuild.setSpan(dealSpan, first.length(), first.length() + deal.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foreSpan = new ForegroundColorSpan(color);
        spanBuild.setSpan(foreSpan, first.length(), first.length() + deal.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        mTvTipTwo.setMovementMethod(LinkMovementMethod.getInstance());
        mTvTipTwo.setText(spanBuild);
    }


    /**
     * 获取售后信息
     */
    private void initCloud() {
        // Both onSuccess and onError call dismissLoading, so the indicator is cleared on either
        // outcome.
        showLoading();
        final List<String> type = new ArrayList<>();
        // The lookup is keyed only by the device's tp value, sent as a one-element list.
        type.add(cameraInfo.getTp());

        FenrofenUser.getInstance().getPromotion(type, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                dismissLoading();
                // Stays empty when result is null, when the list is empty, or when the first entry
                // lacks after-sale info or an email; entries after the first are never examined.
                String afterSaleEmail = "";
                if (result != null) {
                    List<CloudInfoBean> list = GsonUtil.fromJson(result, new TypeToken<List<CloudInfoBean>>() {
                    });
                    if (list != null && list.size() > 0) {
                        if (list.get(0).getAfterSaleInfo() != null && !TextUtils.isEmpty(list.get(0).getAfterSaleInfo().getEmail())) {
                            afterSaleEmail = list.get(0).getAfterSaleInfo().getEmail();
                        }
                    }

                }
                final String dealText = cameraInfo.getSnNum();

                // Fills the template with the serial number first and the email second; the email
                // may be empty here.
                final String allStr = String.format("" + getString(R.string.device_cloud_plan_one), dealText, afterSaleEmail);
                ClickableSpan dealSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (!NoDoubleClickUtil.isDoubleClick()){
                            //获取剪贴板管理器：
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            cm.setText(dealText);
                            showToast(getString(R.string.toast_copy_success));
                        }

                    }
                };
                // afterSaleEmail is reassigned above, so a final copy is needed for the anonymous
                // span to capture it.
                final String finalAfterSaleEmail = afterSaleEmail;
                ClickableSpan emailSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (!NoDoubleClickUtil.isDoubleClick()){
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            cm.setText(finalAfterSaleEmail);
                            showToast(getString(R.string.toast_copy_success));
                        }

                    }
                };
                // Same split-and-rebuild as setTextTwo, so the serial span starts at the serial's
                // first occurrence in allStr.
                String first = allStr.substring(0, allStr.indexOf(dealText));
                SpannableStringBuilder spanBuild = new SpannableStringBuilder();
                String three = allStr.substring(allStr.indexOf(dealText));
                spanBuild.append(first).append(three);
                spanBuild.setSpan(dealSpan, first.length(), first.length() + dealText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The email span is skipped when the email is empty. Otherwise its position is the
                // first occurrence of the email anywhere in allStr.
                if (!TextUtils.isEmpty(afterSaleEmail)) {
                    spanBuild.setSpan(emailSpan, allStr.indexOf(finalAfterSaleEmail), allStr.indexOf(finalAfterSaleEmail) + finalAfterSaleEmail.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                ForegroundColorSpan foreSpan = new ForegroundColorSpan(color);
                spanBuild.setSpan(foreSpan, first.length(), first.length() + dealText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (!TextUtils.isEmpty(afterSaleEmail)) {
                    // separate span instance, so the serial number keeps its color
                    spanBuild.setSpan(new ForegroundColorSpan(color), allStr.indexOf(finalAfterSaleEmail), allStr.indexOf(finalAfterSaleEmail) + finalAfterSaleEmail.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                mTvTipOne.setMovementMethod(LinkMovementMethod.getInstance());
                mTvTipOne.setText(spanBuild);


            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                dismissLoading();
                // On failure the tip still shows, with the serial wrapped in a font tag and an
                // empty font tag in the email slot. No clickable spans are attached, so nothing
                // can be copied.
                mTvTipOne.setText(Html.fromHtml(String.format("" + getString(R.string.device_cloud_plan_one),"<font color='" + color + "'>" + cameraInfo.getSnNum() + "</font>",
                        "<font color='" + color + "'>" + "</font>")));
            }
        });
    }

    public void customDialog() {
        // Builds a fresh dialog from cloud_ex_dialog on each tap; it is shown at once and no
        // reference is kept.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyMiddleDialogStyle);
        View finishedView = LayoutInflater.from(this).inflate(R.layout.cloud_ex_dialog, null, false);

        TextView tvCloud2 = finishedView.findViewById(R.id.tv_cloud2);
        TextView tvCloudFive = finishedView.findViewById(R.id.tv_cloud_five);

        // The second line puts its highlighted phrase into the template's placeholder, while the
        // sixth appends its highlighted phrase after the plain text.
        tvCloud2.setText(Html.fromHtml(String.format
                ("" + getString(R.string.device_cloud_plan_cloud_two),"<font color='" + color + "'>" + getString(R.string.device_cloud_plan_cloud_two_two) + "</font>")));
        tvCloudFive.setText(Html.fromHtml(getString(R.string.device_cloud_plan_cloud_six) + "<font color='" + color + "'>" + getString(R.string.device_cloud_plan_cloud_six_two) + "</font>"));

        builder.setView(finishedView).show();
    }

}
