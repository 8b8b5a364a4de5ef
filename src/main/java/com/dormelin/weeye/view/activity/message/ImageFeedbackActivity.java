/*
 * Lets the user report problems with one alarm message's image or video and sends the chosen
 * problem tags to the server. The message arrives through the intent. initData builds seven fixed
 * feedback rows and relabels the AI rows from the objects detected in the message. initView shows
 * the snapshot and wires the row toggles, the free-text field, the policy checkbox and the submit
 * button. A per-user key/value flag remembers which messages were already reported, so the button
 * reads as a repeat report next time.
 */
package com.dormelin.weeye.view.activity.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.DrawRectPostprocessor;
import com.fenrofen.base.util.FileUtil;
import com.fenrofen.base.util.GsonUtil;
import com.fenrofen.sdk.FenrofenSmartSdk;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.AiInfo;
import com.fenrofen.sdk.bean.AiVideoInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.fenrofen.sdk.utils.SdkUtils;
import com.dormelin.weeye.R;
import com.dormelin.weeye.bean.BaseItemInfo;
import com.dormelin.weeye.utils.AppConfigInfoManager;
import com.dormelin.weeye.view.CommonWebViewActivity;
import com.dormelin.weeye.view.adapter.ImageFeedbackAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * initData must run before initView: it fills alarmMessage and itemInfoList, and initView reads
 * both without null checks.
 */
public class ImageFeedbackActivity extends BaseActivity{
    private RecyclerView recyclerView;
    private EditText etContent;
    private ImageView ivOtherCheck;
    private SimpleDraweeView image;
    private CheckBox cbPolicy;
    private TextView tvPolicy,btnAdd;
    private ImageFeedbackAdapter adapter;
    /**
     * Always exactly seven rows, in a fixed order; the detection pass and the submit loop address
     * them by index 3 to 6.
     */
    private List<BaseItemInfo> itemInfoList = new ArrayList<>();
    /**
     * Rebuilt from the checked rows on every submit press; each entry is a row's remark tag.
     */
    private List<String> typeList = new ArrayList<>();
    DeviceAlarmMessage alarmMessage;
    /**
     * Aspect ratio given to the image view; it comes from the intent extra or from the default in
     * initData.
     */
    private float ratio;
    /**
     * The "other" option is kept outside itemInfoList, so the submit loop never reads its check
     * state; only its remark, the typed text, is sent.
     */
    private BaseItemInfo otherInfo = new BaseItemInfo();
    /**
     * True when this user already reported this device and message pair; it only changes the
     * submit button label.
     */
    private boolean isFeedback = false;

    /**
     * The message list goes out as a sticky RxBus event holding a copy of the list, not in the
     * Bundle. Only the index goes in the extras.
     */
    public static void startImageFeedback(Fragment mContext, int currentItem, List<DeviceAlarmMessage> deviceAlarmMessageList) {
        Intent intent = new Intent(mContext.getActivity(), ImageFeedbackActivity.class);
        Bundle bundle = new Bundle();
        RxBus.getInstance().postSticky(new RxEvent.AlertImageData(new ArrayList<>(deviceAlarmMessageList)));
        bundle.putInt("image_index", currentItem);
        bundle.putSerializable("deviceAlarmMessage",deviceAlarmMessageList.get(currentItem));
        intent.putExtras(bundle);
        mContext.startActivityForResult(intent, 1002);
    }

    /**
     * Puts the message in the extras under the key initData reads; the caller's fragment receives
     * the result under request code 1002.
     */
    public static void startImageFeedback(Fragment mContext, int currentItem, DeviceAlarmMessage deviceAlarmMessage) {
        Intent intent = new Intent(mContext.getActivity(), ImageFeedbackActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("image_index", currentItem);
        bundle.putSerializable("deviceAlarmMessage",deviceAlarmMessage);
        intent.putExtras(bundle);
        mContext.startActivityForResult(intent, 1002);
    }

    /**
     * Passes the message, a cloud-service flag and the image aspect ratio; initData reads the
     * message and the ratio.
     */
    public static void startImageFeedback(Activity mContext, DeviceAlarmMessage deviceAlarmMessage, boolean isCloudServiceEnable, float ratio) {
        Intent intent = new Intent(mContext, ImageFeedbackActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("deviceAlarmMessage",deviceAlarmMessage);
        bundle.putBoolean("isCloudServiceEnable",isCloudServiceEnable);
        bundle.putFloat("ratio",ratio);
        intent.putExtras(bundle);
        mContext.startActivityForResult(intent, 1002);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_feedback);
        initData();
        // initData finishes the activity when no message was passed
        if (alarmMessage == null) {
            return;
        }
        initView();
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent()!=null&&getIntent().getExtras()!=null){
            alarmMessage  = (DeviceAlarmMessage) getIntent().getExtras().getSerializable("deviceAlarmMessage");
            // When the ratio extra is missing, this default is used. The field stays 0 if the
            // intent has no extras at all.
            ratio = getIntent().getExtras().getFloat("ratio",1.7777778f);
        }
        if (alarmMessage==null){
            finish();
            return;
        }
        if (alarmMessage!=null){
            // Device and message IDs are turned into strings here and in saveFeedback in the same
            // way, so the stored key matches on lookup.
            isFeedback = isFeedback(alarmMessage.getDeviceID()+"",alarmMessage.getMsgID()+"");
        }
        // Rows 0 and 1 (type 0) are video and audio problems. Row 2 (type 1) has no remark set.
        // Rows 3 to 6 (type 2) start as "not recognized" for person, pet, car and package, with
        // tags ending in 2.
        for (int i=0;i<7;i++){
            BaseItemInfo itemInfo = new BaseItemInfo();
            itemInfo.setIconRes(R.drawable.icon_ai_unrecognized);
            if (i==0){
                itemInfo.setType(0);
                itemInfo.setContent(getString(R.string.feedback_video_problem));
                itemInfo.setRemark("picture_error");
            }else if (i==1){
                itemInfo.setType(0);
                itemInfo.setContent(getString(R.string.feedback_audio_problem));
                itemInfo.setRemark("audio_error");
            }else if (i==2){
                itemInfo.setType(1);
                itemInfo.setContent(getString(R.string.feedback_ai_identification_problem));
            }else if (i==3){
                itemInfo.setType(2);
                itemInfo.setContent(getString(R.string.feedback_person_unrecognized));
                itemInfo.setRemark("a2");
            }else if (i==4){
                itemInfo.setType(2);
                itemInfo.setContent(getString(R.string.feedback_pet_unrecognized));
                itemInfo.setRemark("c2");
            }else if (i==5){
                itemInfo.setType(2);
                itemInfo.setContent(getString(R.string.feedback_car_unrecognized));
                itemInfo.setRemark("b2");
            }else {
                itemInfo.setType(2);
                itemInfo.setContent(getString(R.string.feedback_package_unrecognized));
                itemInfo.setRemark("d2");
            }
            itemInfoList.add(itemInfo);
        }
        // An empty event time marks an image message, read from AiInfo boxes. Otherwise it is a
        // video message, read from AiVideoInfo entries. The two sources use different label names.
        if (alarmMessage != null) {
            if (TextUtils.isEmpty(alarmMessage.getEventTime())) {
                List<AiInfo> mAiInfoList = alarmMessage.getAiInfoList();
                if (mAiInfoList != null && mAiInfoList.size() > 0) {
                    // Only the first AiInfo's boxes are read. Any label that is detected turns its
                    // row into a "mistaken detection" row whose tag ends in 1. For example, a
                    // "car" box sets row 5 to tag b1 in place of b2.
                    List<AiInfo.RectInfo> circleFrameInfos = mAiInfoList.get(0).rectInfoList;
                    if (circleFrameInfos != null && circleFrameInfos.size() > 0) {
                        for (AiInfo.RectInfo info : circleFrameInfos) {
                            // Labels not listed here leave the rows unchanged. Repeated labels
                            // write the same values again, so duplicates are harmless.
                            switch (info.name) {
                                case "person":
                                    itemInfoList.get(3).setIconRes(R.drawable.icon_ai_person);
                                    itemInfoList.get(3).setContent(getString(R.string.feedback_person_mistaken));
                                    itemInfoList.get(3).setRemark("a1");
                                    break;
                                case "car":
                                    itemInfoList.get(5).setIconRes(R.drawable.icon_ai_car);
                                    itemInfoList.get(5).setContent(getString(R.string.feedback_car_mistaken));
                                    itemInfoList.get(5).setRemark("b1");
                                    break;
                                case "pet":
                                    itemInfoList.get(4).setIconRes(R.drawable.icon_ai_pet);
                                    itemInfoList.get(4).setContent(getString(R.string.feedback_pet_mistaken));
                                    itemInfoList.get(4).setRemark("c1");
                                    break;
                                case "packageAi":
                                    itemInfoList.get(6).setIconRes(R.drawable.icon_ai_package);
                                    itemInfoList.get(6).setContent(getString(R.string.feedback_package_mistaken));
                                    itemInfoList.get(6).setRemark("d1");
                                    break;
                            }
                        }
                    }
                }
            } else {
                // Video labels are "people" and "package", where the image path uses "person" and
                // "packageAi". They map to the same rows and tags.
                List<AiVideoInfo> circleVideoInfos = alarmMessage.getAiVideoInfoList();
                if (circleVideoInfos != null && circleVideoInfos.size() > 0) {
                    for (AiVideoInfo info : circleVideoInfos) {
                        switch (info.name) {
                            case "people":
                                itemInfoList.get(3).setIconRes(R.drawable.icon_ai_person);
                                itemInfoList.get(3).setContent(getString(R.string.feedback_person_mistaken));
                                itemInfoList.get(3).setRemark("a1");
                                break;
                            case "car":
                                itemInfoList.get(5).setIconRes(R.drawable.icon_ai_car);
                                itemInfoList.get(5).setContent(getString(R.string.feedback_car_mistaken));
                                itemInfoList.get(5).setRemark("b1");
                                break;
                            case "pet":
                                itemInfoList.get(4).setIconRes(R.drawable.icon_ai_pet);
                                itemInfoList.get(4).setContent(getString(R.string.feedback_pet_mistaken));
                                itemInfoList.get(4).setRemark("c1");
                                break;
                            case "package":
                                itemInfoList.get(6).setIconRes(R.drawable.icon_ai_package);
                                itemInfoList.get(6).setContent(getString(R.string.feedback_package_mistaken));
                                itemInfoList.get(6).setRemark("d1");
                                break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        if (title!=null){
            title.setText(getString(R.string.user_feedback));
        }
        recyclerView = findViewById(R.id.recyclerView);
        image = findViewById(R.id.image);
        etContent = findViewById(R.id.etContent);
        ivOtherCheck = findViewById(R.id.ivOtherCheck);
        cbPolicy = findViewById(R.id.cbPolicy);
        tvPolicy = findViewById(R.id.tvPolicy);
        btnAdd = findViewById(R.id.btnAdd);
        // Must be set before the image loads so the view reserves the right height.
        image.setAspectRatio(ratio);
        // Video messages load through Fresco with DrawRectPostprocessor, which draws the AI video
        // boxes onto the bitmap. The default image covers both the loading and the failure states.
        // Image messages load plainly through Glide.
        if (!TextUtils.isEmpty(alarmMessage.getEventTime())) {
            image.getHierarchy().setFailureImage(R.drawable.img_meassage_default, ScalingUtils.ScaleType.FIT_XY);
            image.getHierarchy().setPlaceholderImage(R.drawable.img_meassage_default, ScalingUtils.ScaleType.FIT_XY);
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(FileUtil.getFileUri(this, alarmMessage.getImageUrl1()))
                    .setPostprocessor(new DrawRectPostprocessor(alarmMessage.getAiVideoInfoList(),alarmMessage.getCreateDate()))
                    .build();
            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setOldController(image.getController())
                    .build();
            image.setController(controller);
        } else {
            Glide.with(this).load(alarmMessage.getImageUrl1()).into(image);
        }
        adapter = new ImageFeedbackAdapter(itemInfoList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tapping a row flips its check flag and redraws only that row; the flag is what the
        // submit loop reads.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            BaseItemInfo itemInfo = (BaseItemInfo) adapter1.getData().get(position);
            itemInfo.setCheck(!itemInfo.isCheck());
            adapter1.notifyItemChanged(position);
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing checks the "other" option and clearing the text unchecks it, so its icon
                // follows whether text is present.
                select(!TextUtils.isEmpty(s.toString()));
                otherInfo.setRemark(s.toString());
            }
        });
        // A tap flips the option's state without changing the text. A later edit resets the state
        // from the text again.
        ivOtherCheck.setOnClickListener(v -> select(!otherInfo.isCheck()));

        // Submit is enabled only while the policy box is checked.
        cbPolicy.setOnCheckedChangeListener((buttonView, isChecked) -> btnAdd.setEnabled(isChecked));
        String privacyContent = getString(R.string.ai_feedback_protocol);
        int colorMain = getResources().getColor(R.color.color_main);
        // The main color's int goes into the font tag as a decimal number. The pair of tags is
        // passed as the two format arguments, so whatever the string resource puts between them
        // shows underlined and colored.
        String privacyUrl = "<u><font color='" + colorMain + "'>";
        String endUrl = "</font></u>";
        String formatText = String.format(Locale.CHINA, privacyContent, privacyUrl, endUrl);
        tvPolicy.setText(Html.fromHtml(formatText));
        tvPolicy.setOnClickListener(v -> toPrivacyPolicy());

        if (isFeedback){
            btnAdd.setText(getString(R.string.device_feedback_again));
        }
        // Only checked rows count. With rows 0 and 5 checked after a car detection, tagJson is
        // ["picture_error","b1"], and the typed text goes along as the remark.
        btnAdd.setOnClickListener(v -> {
            typeList.clear();
            for (BaseItemInfo itemInfo : itemInfoList){
                if (itemInfo.isCheck() && itemInfo.getRemark() != null) {
                    typeList.add(itemInfo.getRemark());
                }
            }
            String tagJson = GsonUtil.toJson(typeList);
            String remark = otherInfo.getRemark();
            // With no row checked, nothing is sent and a tip is shown. Typed text alone does not
            // allow a submit.
            if (typeList.size()>0) {
                FenrofenUser.getInstance().feedbackAlarmImage(String.valueOf(alarmMessage.getDeviceID()),
                        String.valueOf(alarmMessage.getMsgID()), tagJson, remark, new IStringResultCallback() {
                            @Override
                            public void onSuccess(String data) {
                                // The flag is stored only after the server accepts the report, so
                                // a failed request can be retried and still shows the first-time
                                // label.
                                saveFeedback(String.valueOf(alarmMessage.getDeviceID()),
                                        String.valueOf(alarmMessage.getMsgID()));
                                showToast(getString(R.string.toast_feedback_success));
                                finish();
                            }

                            @Override
                            public void onError(int errorCode, String errorMsg) {
                                // On error the screen stays open so the user can submit again.
                                showToast(CommonUtils.getRequestDesc(ImageFeedbackActivity.this, errorCode));
                            }
                        });
            }else {
                showToast(getString(R.string.ai_feedback_tip));
            }

        });
    }

    /**
     * Opens the AI privacy agreement page in the in-app web view.
     */
    private void toPrivacyPolicy() {
        String stringMateData = CommonUtils.getStringMateData("APP_STORE_CHANNEL", this);
        // The "google" channel always gets the English page. Other channels get the Chinese page
        // when the app language is "zh", and the English page otherwise.
        String privacy_agreement_url = stringMateData.equals("google") ? FenrofenSmartSdk.apiServer + "/html/cloudstorage/dist/ai_privacy_agreement_en.html" : SdkUtils.getLangType(this).equals("zh") ? FenrofenSmartSdk.apiServer + "/html/cloudstorage/dist/ai_privacy_agreement_cn.html" : FenrofenSmartSdk.apiServer + "/html/cloudstorage/dist/ai_privacy_agreement_en.html";
        CommonWebViewActivity.createWebView(this, privacy_agreement_url, getResources().getString(R.string.device_cloud_storage_desc_key), 1);
    }

    /**
     * 设备id+消息id
     */
    final void saveFeedback(String deviceId, String msgId) {
        // The key is the user ID, device ID and message ID joined with no separator, for example
        // "12"+"34"+"5" gives "12345". Nothing is stored when no user is logged in.
        if (FenrofenUser.getInstance().getUserInfo() != null) {
            MMKVUtil.setData(FenrofenUser.getInstance().getUserInfo().getUserID() + deviceId + msgId, 1);
        }
    }
    /**
     * Reads the same key saveFeedback writes and treats only the value 1 as reported. With no
     * logged-in user it returns false.
     */
    private boolean isFeedback(String deviceId, String msgId) {
        return FenrofenUser.getInstance().getUserInfo()!=null&&MMKVUtil.getIntData(FenrofenUser.getInstance().getUserInfo().getUserID() + deviceId + msgId) == 1;
    }

    /**
     * Keeps otherInfo's check flag and the circle icon in step. Both callers go through here, so
     * they never drift apart.
     */
    private void select(boolean isSelect){
        if(isSelect) {
            otherInfo.setCheck(true);
            ivOtherCheck.setImageResource(R.drawable.ic_checkbox_circle_small_p);
        }else {
            otherInfo.setCheck(false);
            ivOtherCheck.setImageResource(R.drawable.ic_checkbox_circle_small_n);
        }
    }
    @Override
    protected void onDestroy() {
        // Cancels whatever AppConfigInfoManager holds for this activity before the base class
        // tears it down.
        AppConfigInfoManager.cancel(this);
        super.onDestroy();
    }
}
