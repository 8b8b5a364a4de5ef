/*
 * Collects a feedback report for a device and uploads it. The user can enter a serial number,
 * attach a serial-label photo, pick question categories, pick one indicator-light state, and write
 * feedback text, a contact email and extra photos. Photo requests go through showSelectPhotoPop,
 * which records whether the next result is the serial photo. The popup listener then starts camera
 * capture or gallery picking, and takeSuccess routes the result by that flag. uploadFeedback
 * validates the text and email, gathers the photo files, light label and device info JSON, and
 * sends them in one call to FenrofenUser.uploadFeedback.
 */
package com.dormelin.weeye.view.activity.user;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.fenrofen.base.entity.app_bean.QuestionInfo;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.FileUtil;
import com.fenrofen.base.util.LoginFormatUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.adapter.PhotoAdapter;
import com.dormelin.weeye.view.pop.SelectPhotoPop;
import com.dormelin.weeye.view.pop.SelectQuestionPop;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends TakePhotoActivity {

    @BindView(R.id.sdv_sn)
    SimpleDraweeView sdvSn;
    @BindView(R.id.et_sn)
    EditText etSn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tagFlowLayout)
    TagFlowLayout tagFlowLayout;


    @BindView(R.id.iv_test)
    SimpleDraweeView ivTest;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_contact)
    EditText etContact;//联系邮箱
    @BindView(R.id.et_feedback)
    EditText etFeedback;
    /***********灯状态******************/
    @BindViews({R.id.layout_light_1, R.id.layout_light_2, R.id.layout_light_3, R.id.layout_light_4, R.id.layout_light_5, R.id.layout_light_6, R.id.layout_light_7})
    List<LinearLayout> list_layout_light;
    @BindViews({R.id.iv_light_1, R.id.iv_light_2, R.id.iv_light_3, R.id.iv_light_4, R.id.iv_light_5, R.id.iv_light_6, R.id.iv_light_7})
    List<ImageView> list_iv_light;

    @BindView(R.id.sdv_1)
    SimpleDraweeView sdv_1;
    @BindView(R.id.sdv_2)
    SimpleDraweeView sdv_2;
    @BindView(R.id.sdv_3)
    SimpleDraweeView sdv_3;
    @BindView(R.id.sdv_4)
    SimpleDraweeView sdv_4;
    @BindView(R.id.sdv_5)
    SimpleDraweeView sdv_5;
    @BindView(R.id.sdv_6)
    SimpleDraweeView sdv_6;
    @BindView(R.id.sdv_7)
    SimpleDraweeView sdv_7;
    @BindView(R.id.iv_select_sn)
    ImageView ivSelectSn;

    private SelectPhotoPop selectPhotoPop;
    private PhotoAdapter adapter;
    private TakePhoto takePhoto;
    private List<TImage> imageList;
    private SelectQuestionPop selectQuestionPop;

    private List<QuestionInfo> questionInfos;
    /**
     * Chooses where takeSuccess puts the next photo result: true puts it in the serial-photo slot,
     * false appends it to imageList. showSelectPhotoPop sets it each time the popup opens.
     */
    private boolean isSnImage = true;
    /**
     * True while a user-chosen serial photo is shown. A click on iv_select_sn then asks to delete
     * it instead of opening the photo popup.
     */
    private boolean isDeleteSnImage = false;
    /**
     * Local path of the chosen serial photo; an empty string means there is none, and
     * uploadFeedback then attaches no serial file.
     */
    private String snImgPath = "";
    /**
     * How many photos the gallery picker may return; showSelectPhotoPop stores it for the popup
     * listener.
     */
    private int imgNumber = 1;

    /**
     * Help texts from R.array.feedback_status, indexed by light position 0..6 in showTextDialog,
     * so the array needs at least seven entries.
     */
    private String[] dialogTexts;
    private LayoutInflater inflater;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView, because initView writes to the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        inflater = LayoutInflater.from(this);
        setTitle(getString(R.string.user_feedback));
        initView();
        takePhoto = getTakePhoto();
        // imageList always ends with a placeholder TImage.of(""). takeSuccess and uploadFeedback
        // rely on that last entry not being a real photo. The adapter is given this list, so later
        // changes are shown through notifyDataSetChanged.
        imageList = new ArrayList<>();
        imageList.add(TImage.of(""));
        adapter = new PhotoAdapter(this, imageList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initView() {
        // A "snNum" extra, when present, pre-fills the serial field; without extras the field
        // stays empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            String uid = bundle.getString("snNum", "");
            etSn.setText(uid);
        }
        Uri uri_sn = Uri.parse("res://" + getPackageName() + "/" + R.mipmap.img_feedback_sn);
        sdvSn.setImageURI(uri_sn);
        /***********选择问题内容******************/
        questionInfos = new ArrayList<>();
        // All six categories start unchecked (0). They become checked only through
        // SelectQuestionPop.
        questionInfos.add(new QuestionInfo(getString(R.string.user_feedback_issue_1), 0));
        questionInfos.add(new QuestionInfo(getString(R.string.user_feedback_issue_2), 0));
        questionInfos.add(new QuestionInfo(getString(R.string.user_feedback_issue_3), 0));
        questionInfos.add(new QuestionInfo(getString(R.string.user_feedback_issue_4), 0));
        questionInfos.add(new QuestionInfo(getString(R.string.user_feedback_issue_5), 0));
        questionInfos.add(new QuestionInfo(getString(R.string.user_feedback_issue_6), 0));
        /***********选择灯状态内容******************/
        sdv_1.setController(Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri(Uri.parse("res://" + getPackageName() + "/" + R.mipmap.img_feedback_light_1)).build());

        sdv_2.setController(Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri(Uri.parse("res://" + getPackageName() + "/" + R.mipmap.img_feedback_light_2)).build());

        sdv_3.setImageURI(Uri.parse("res://" + getPackageName() + "/" + R.mipmap.img_feedback_light_3));

        sdv_4.setController(Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri(Uri.parse("res://" + getPackageName() + "/" + R.mipmap.img_feedback_light_4)).build());

        sdv_5.setController(Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri(Uri.parse("res://" + getPackageName() + "/" + R.mipmap.img_feedback_light_5)).build());

        sdv_6.setImageURI(Uri.parse("res://" + getPackageName() + "/" + R.mipmap.img_feedback_light_6));

        sdv_7.setImageURI(Uri.parse("res://" + getPackageName() + "/" + R.mipmap.img_feedback_light_7));
        dialogTexts = getResources().getStringArray(R.array.feedback_status);
        // Makes the feedback box wrap text over several lines instead of scrolling sideways.
        etFeedback.setSingleLine(false);
        etFeedback.setHorizontallyScrolling(false);
        String hintText = getResources().getString(R.string.user_feekback_suggest) + " (" +
                getResources().getString(R.string.user_feedback_router_desc) + ")";
        etFeedback.setHint(hintText);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        // Only logs the failure message after the base handling; the user sees nothing extra here.
        Log.i("tag", "-----" + msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Example of the else branch: imageList [a, ""] with picked [b, c] becomes [a, b, c, ""].
        // The placeholder is removed, the picks are added, and the placeholder is re-appended so
        // it stays last.
        if (isSnImage) {
            sdvSn.setImageURI(Uri.parse("file://" + result.getImage().getPath()));
            snImgPath = result.getImage().getPath();
            // Switches the serial button to delete mode, so the next click on it calls
            // deleteSnImage.
            isDeleteSnImage = true;
            ivSelectSn.setImageResource(R.mipmap.img_feedback_delete);
        } else {
            super.takeSuccess(result);
            imageList.remove(imageList.size() - 1);
            imageList.addAll(result.getImages());
            imageList.add(TImage.of(""));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Called with an adapter position; removes that entry from the shared list and redraws it.
     */
    public void deletePhoto(int position) {
        imageList.remove(position);
        adapter.notifyDataSetChanged();
    }

    public void selectPhoto(int imgNumber) {
        takePhoto = getTakePhoto();

        // Caps each picked image at 500 * 1024 = 512000 bytes; unlike configCompress, no pixel
        // limit is set here.
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(500 * 1024)
                .create();
        takePhoto.onEnableCompress(config, false);
        // imgNumber limits how many images the picker returns in one pick.
        takePhoto.onPickMultiple(imgNumber);
    }

    public void takePhoto() {
        //创建图像地址文件夹和文件
        File file = new File(FileUtil.getInstance().getCacheImagePath() + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            Log.i("tag", "-----file mkdirs" + file.getParentFile().mkdirs() + "; path: " + file.getPath());
        }
        Uri imageUri = Uri.fromFile(file);
        configCompress(getTakePhoto());
        configTakePhotoOpthion(getTakePhoto());
        // Uses the takePhoto field set in onCreate, while the two config calls above use
        // getTakePhoto().
        takePhoto.onPickFromCapture(imageUri);
    }

    /*
     * 图像压缩
     */
    private void configCompress(TakePhoto takePhoto) {
        // Max size 512000 bytes and max pixel 800, the larger of width and height, both 800.
        int maxSize = 500 * 1024;
        int width = 800;
        int height = 800;
        CompressConfig config;
            config = new CompressConfig.Builder().setMaxSize(maxSize)
                    .setMaxPixel(width >= height ? width : height)
                    .create();
        takePhoto.onEnableCompress(config, false);
    }

    /*
     * 设置拍照参数
     */
    private void configTakePhotoOpthion(TakePhoto takePhoto) {
        boolean useOwnCrop = true;
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Despite the useOwnCrop name, the flag only turns on the library's own gallery.
        takePhoto.setTakePhotoOptions(builder.setWithOwnGallery(useOwnCrop).create());
    }


    @OnClick({R.id.iv_select_sn, R.id.ll_select_question, R.id.tv_submit, R.id.layout_light_1, R.id.layout_light_2,
            R.id.layout_light_3, R.id.layout_light_4, R.id.layout_light_5, R.id.layout_light_6, R.id.layout_light_7})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select_sn:
                // The same button either opens the photo popup for one serial image or, once a
                // serial photo is set, asks to delete it.
                if (!isDeleteSnImage) {
                    showSelectPhotoPop(true, 1);
                } else {
                    deleteSnImage();
                }
                break;
            case R.id.layout_light_1:
                checkLight(view, 0);
                break;
            case R.id.layout_light_2:
                checkLight(view, 1);
                break;
            case R.id.layout_light_3:
                checkLight(view, 2);
                break;
            case R.id.layout_light_4:
                checkLight(view, 3);
                break;
            case R.id.layout_light_5:
                checkLight(view, 4);
                break;
            case R.id.layout_light_6:
                checkLight(view, 5);
                break;
            case R.id.layout_light_7:
                checkLight(view, 6);
                break;
            case R.id.ll_select_question:
                showSelectQuestionPop();
                break;
            case R.id.tv_submit:
                uploadFeedback();
                break;
            default:
                break;
        }
    }

    /**
     * Radio-like selection by view tags, "0" for off and "1" for on. Each layout needs a String
     * tag, or the cast or equals fails. Clicking an unselected light marks only that index, shows
     * its help dialog and clears the others. Clicking the selected light clears all seven, leaving
     * no light chosen.
     */
    private void checkLight(View view, int index) {
        if (((String) view.getTag()).equals("0")) {
            for (int i = 0; i < list_layout_light.size(); i++) {
                if (i == index) {
                    list_layout_light.get(i).setTag("1");
                    list_iv_light.get(i).setImageResource(R.mipmap.ic_checkbox_circle_mid_p);
                    showTextDialog(index);
                } else {
                    list_iv_light.get(i).setImageResource(R.mipmap.ic_checkbox_circle_mid_n);
                    list_layout_light.get(i).setTag("0");
                }
            }
        } else {//已选中时再次点击，全部取消选中
            for (int i = 0; i < list_layout_light.size(); i++) {
                list_iv_light.get(i).setImageResource(R.mipmap.ic_checkbox_circle_mid_n);
                list_layout_light.get(i).setTag("0");
            }
        }
    }

    private void showTextDialog(int index) {
        // The dialog's only button just cancels it; the flag passed last is left to CommonUtils.
        CommonUtils.showDialog(this, dialogTexts[index], (dialog, which) -> dialog.cancel(), true);
    }


    private void showSelectQuestionPop() {
        // A new popup is built on every open and is given the current questionInfos.
        selectQuestionPop = new SelectQuestionPop(this, questionInfos, QuestionOnClick);
        selectQuestionPop.showAtLocation((View) this.findViewById(R.id.scroll_view), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void deleteSnImage() {
        CommonUtils.showDlg(this, getString(R.string.tip_tips), getString(R.string.alert_delete_image),
                getString(R.string.com_ok), (dialog, which) -> {
                    dialog.dismiss();
                    // Restores the default serial image and clears the path, so uploadFeedback
                    // sends no serial file. It also switches the button back to the photo icon, so
                    // the next click opens the popup again.
                    sdvSn.setImageURI(Uri.parse("res://abc/" + R.mipmap.img_feedback_sn));
                    snImgPath = "";
                    isDeleteSnImage = false;
                    ivSelectSn.setImageResource(R.mipmap.img_feedback_photo);
                }, getString(R.string.com_cancel), (dialog, which) -> dialog.dismiss(), false);
    }

    /**
     * 展示选择照片方式窗口
     */
    public void showSelectPhotoPop(boolean isSN, int imgNu) {
        selectPhotoPop = new SelectPhotoPop(this, itemsOnClick);
        selectPhotoPop.showAtLocation((View) this.findViewById(R.id.scroll_view), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The flags are set right after the popup opens, before the user can tap one of its
        // buttons, so itemsOnClick and takeSuccess read the values for this request.
        isSnImage = isSN;
        imgNumber = imgNu;
    }
    // 为弹出窗口实现监听类

    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The popup is closed before the camera or gallery starts, whichever button was
            // tapped.
            selectPhotoPop.dismiss();
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    takePhoto();
                    break;
                case R.id.btn_pick_photo:
                    selectPhoto(imgNumber);
                    break;
                default:
                    break;
            }
        }

    };

    private View.OnClickListener QuestionOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_ok:
                    // OK copies the popup's checked states and rebuilds the tags.
                    questionInfos = selectQuestionPop.getQuestionInfos();
                    selectQuestionPop.dismiss();
                    updateSelect();
                    break;
                case R.id.tv_reset:
                    // Reset updates questionInfos but does not rebuild the tags; they change only
                    // when OK is pressed.
                    selectQuestionPop.resetItem();
                    questionInfos = selectQuestionPop.getQuestionInfos();
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Shows each checked question as a tag in the flow layout, in list order; with none checked
     * the layout gets an empty adapter.
     */
    private void updateSelect() {
        List<String> questionLists = new ArrayList<>();
        for (int i = 0; i < questionInfos.size(); i++) {
            if (questionInfos.get(i).getIsCheck() == 1) {
                questionLists.add(questionInfos.get(i).getQuestion());
            }
        }
        tagFlowLayout.setAdapter(new TagAdapter<String>(questionLists) {
            @Override
            public View getView(FlowLayout parent, int position, String question) {
                TextView tv = (TextView) inflater.inflate(R.layout.item_flow_layout,
                        tagFlowLayout, false);
                tv.setText(question);
                return tv;
            }
        });
    }


    /**
     * Replaces the question list without calling updateSelect, so the tags stay as they were until
     * the next updateSelect.
     */
    public void update(List<QuestionInfo> questionInfos) {
        this.questionInfos = questionInfos;
    }

    private void uploadFeedback() {
        // Builds 1-based indices of the checked questions. For example, checked entries 0 and 2
        // give "1,3," and the substring trims it to "1,3". With none checked the value is "".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < questionInfos.size(); i++) {
            if (questionInfos.get(i).getIsCheck() == 1)
                sb.append(i + 1).append(",");
        }
        String questionTyps = TextUtils.isEmpty(sb) ? "" : sb.toString().substring(0, sb.length() - 1);
        String feedback = etFeedback.getText().toString().trim();
        // Checks run in order: feedback text present, email present, email format valid. The first
        // failure shows its toast and stops the upload.
        if (TextUtils.isEmpty(feedback)) {
            CommonUtils.showToast(getString(R.string.toast_null_question_detail));
            return;
        }
        String contacts = etContact.getText().toString().trim();//邮箱
        if (TextUtils.isEmpty(contacts)) {
            CommonUtils.showToast(getString(R.string.toast_email_not_null));
            return;
        }
        if(!LoginFormatUtils.isEmail(contacts)){
            CommonUtils.showToast(getString(R.string.toast_email_not_correct));
            return;
        }
        List<File> imagesAray = new ArrayList<>();
        if (!TextUtils.isEmpty(snImgPath)) {
            // The serial photo, if any, goes first in the file list.
            imagesAray.add(new File(snImgPath));
        }
        // The last imageList entry is the placeholder, so it is skipped; a list of size 1 adds no
        // extra photos.
        if (imageList.size() > 1) {
            for (int i = 0; i < imageList.size() - 1; i++) {
                imagesAray.add(new File(imageList.get(i).getPath()));
            }
        }
        String sn = etSn.getEditableText().toString().trim();
        // Stays -1 when no light tag is "1"; no case matches -1, so lightStatus is sent as an
        // empty string.
        int position = -1;
        for (int i = 0; i < list_layout_light.size(); i++) {
            if (((String) list_layout_light.get(i).getTag()).equals("1")) {
                position = i;
                break;
            }
        }
        String lightStatus = "";
        // Each light index 0..6 maps to a fixed label text, in the same order as the layout_light
        // views.
        switch (position) {
            case 0:
                lightStatus = "红灯慢闪";
                break;
            case 1:
                lightStatus = "红灯快闪";
                break;
            case 2:
                lightStatus = "红灯常亮";
                break;
            case 3:
                lightStatus = "蓝灯慢闪";
                break;
            case 4:
                lightStatus = "蓝灯快闪";
                break;
            case 5:
                lightStatus = "蓝灯常亮";
                break;
            case 6:
                lightStatus = "无灯";
                break;
        }
        String brand = android.os.Build.BRAND;//手机品牌
        String model = android.os.Build.MODEL;//手机型号
        String version = android.os.Build.VERSION.RELEASE;//系统版本
        String host = android.os.Build.HOST;
        // Device info (brand, model, OS release, build host) is sent as one JSON string.
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("brand", brand);
        jsonObject.put("model", model);
        jsonObject.put("version", version);
        jsonObject.put("host", host);

        String deviceData = jsonObject.toString();

        // The loading view is dismissed in both callbacks. Only success closes the screen; on
        // error the user stays with the form filled in.
        showLoading();
        FenrofenUser.getInstance().uploadFeedback(sn, contacts, questionTyps, feedback, lightStatus, deviceData, imagesAray, new IStringResultCallback() {
            @Override
            public void onSuccess(String data) {
                dismissLoading();
                CommonUtils.showToast(getString(R.string.toast_feedback_success));
                finish();
            }

            @Override
            public void onError(int errorCode, String error) {
                dismissLoading();
                // The error code is turned into a message by CommonUtils.getRequestDesc; the
                // server's error string is not shown.
                CommonUtils.showToast(CommonUtils.getRequestDesc(FeedbackActivity.this, errorCode));
            }
        });
    }
}
