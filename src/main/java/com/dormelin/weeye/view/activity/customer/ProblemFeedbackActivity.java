/*
 * Collects a support ticket: a problem category, a device serial, an email, a text description and
 * media attached to two horizontal lists, then sends it through the FenrofenUser SDK. Each media
 * list always ends with one empty TImage placeholder; every add path removes that last entry,
 * appends the media and re-adds the placeholder. On submit, the non-empty paths of both lists are
 * uploaded to cloud storage one at a time, each upload started from the previous one's success
 * callback, and the returned URLs are joined with commas into ossUrl. A ticket with no topic extra
 * is created with the full device fields, while one with a topic extra is sent as a follow-up on
 * that topic. Video entries reach the lists only after a background thread saves a frame image and
 * posts it to pichandler on the main thread.
 */
package com.dormelin.weeye.view.activity.customer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrofen.base.route_name.AppSkip;
import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.uitl.TConstant;
import com.fenrofen.base.base.adapter.QuestionALLAdapter;
import com.fenrofen.base.common.PermissionCallBack;
import com.fenrofen.base.entity.app_bean.QuestionInfo;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.FileUtil;
import com.fenrofen.base.util.GlideEngine;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.base.util.OssUtils;
import com.fenrofen.base.util.ToastUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CustomerMsgType;
import com.fenrofen.sdk.bean.FenrofenDevice;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.callback.IDevListCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.user.TakePhotoActivity;
import com.dormelin.weeye.view.adapter.ProblemPhotoAdapter;
import com.dormelin.weeye.view.adapter.SelectCameraTwoAdapter;
import com.dormelin.weeye.view.pop.SelectPhotoPop;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@Route(path = AppSkip.PROBLEM_FEEDBACK_ACTIVITY)
public class ProblemFeedbackActivity extends TakePhotoActivity {
    private LinearLayout ll_route;
    private EditText etFeedback;
    private String content;
    /**
     * Comma-separated URLs built up by upLoadOSSPic; reset to empty at every submit so a retry
     * after a failure does not keep URLs from the earlier attempt.
     */
    private String ossUrl;
    private RecyclerView recyclerView;
    private RecyclerView recyclerView2;
    private LayoutInflater inflater;
    private ProblemPhotoAdapter adapter;
    private ProblemPhotoAdapter adapter2;
    /**
     * Media for the first list (currentImg 0); the last entry is always the empty placeholder, so
     * a size of 1 means nothing is attached.
     */
    private List<TImage> imageList;
    /**
     * Concatenation of both lists built at submit time, so it holds two placeholders, for example
     * [a, "", b, ""]; upLoadOSSPic walks it by index.
     */
    private List<TImage> totalList = new ArrayList<>();
    /**
     * Media for the second list (currentImg 1), with the same trailing-placeholder rule as
     * imageList.
     */
    private List<TImage> imageList2;

    private List<QuestionInfo> questionInfos;
    private LinearLayout mLlSelectQuestion;
    private LinearLayout mLlSelectDeviceSn;
    private LinearLayout mLlSelectDevice;
    private TextView et_question;
    private TextView mTvSubmit;
    private EditText mTvDeviceSn;
    private TextView mTvDevice;
    private View mVTop;
    /**
     * Filled only by choosing a device in the device popup; sent unchanged as empty when the
     * serial is typed by hand.
     */
    private String deviceName = "";
    /**
     * Starts from the snNum extra, is overwritten by a device pick, and on a first ticket is
     * re-read from the serial field at submit.
     */
    private String sn = "";
    private PopupWindow selectQuestionPop;
    private PopupWindow selectdevicePop;
    private LinearLayout mLlCreate;
    private LinearLayout mLlLink;
    private EditText mEtEmail;
    /**
     * A non-empty topic marks a follow-up ticket: it hides the creation fields and routes
     * submission to uploadOtherProblemFeedback.
     */
    private String topic;
    private ScrollView mScrollView;
    /**
     * True when no topic extra was given; selects which SDK call submits the ticket and whether
     * category and serial are required.
     */
    private boolean isFirstCreat;
    private String email;
    private TakePhoto takePhoto;
    /**
     * Which list (0 or 1) the pending pick, capture or video belongs to; set in showSelectPhotoPop
     * and read by every result path.
     */
    private int currentImg;
    private int cloudType;
    /**
     * Device cache filled on the first successful fetch; an empty result leaves it empty, so the
     * next tap fetches again.
     */
    private List<BaseDeviceInfo> deviceList;
    private OssUtils.OssType ossType;
    /**
     * Device type sent with a first ticket; starts from the KEY_CUS_TP extra and is replaced by
     * the picked device's value.
     */
    private String tp;
    /**
     * When true the serial field cannot take focus and tapping the device row does nothing, so the
     * serial from the intent is kept.
     */
    private boolean isfixed = false;
    private boolean isShowRoute = true;

    private SelectPhotoPop selectPhotoPop;
    /**
     * Stored from showSelectPhotoPop and handed to the picker methods for the first list;
     * imgNumber2 does the same for the second list.
     */
    private int imgNumber = 1;
    private int imgNumber2 = 1;
    /**
     * Category number, one more than the index in questionInfos, so 0 means none is chosen and
     * blocks a first ticket.
     */
    private int question = 0;
    private String buildDefault = "N";
    /**
     * Video path kept until its frame image is ready, then paired with that image in the list
     * entry.
     */
    private String currentMediaUrl;
    /**
     * 20 * 1024 * 1024 = 20,971,520 bytes; gallery videos larger than this are rejected in
     * onActivityResult, while images have no limit here.
     */
    private final long MAX_VIDOE_SIZE = 20 * 1024 * 1024;

    /**
     * Message code posted by dealVideo when the video frame has been written to disk.
     */
    private final int MSG_VIDEO_FIRST_PIC_SUCCESS = 1001;

    // Replaces the trailing placeholder with the video and its first frame once the frame is saved
    private Handler pichandler = new Handler(msg -> {
        // Drops the result once the screen is closing, so the lists and adapters are not touched
        // after teardown.
        if (isViewClose()) {
            return false;
        }
        // The entry is built from the video path and the frame path, so the list shows the frame
        // while upload uses the video path, which TImage.of takes first.
        if (msg.what == MSG_VIDEO_FIRST_PIC_SUCCESS) {
            if (currentImg == 0) {
                imageList.remove(imageList.size() - 1);
                imageList.add(TImage.of(currentMediaUrl, (String) msg.obj));
                imageList.add(TImage.of(""));
                adapter.notifyDataSetChanged();
            } else {
                imageList2.remove(imageList2.size() - 1);
                imageList2.add(TImage.of(currentMediaUrl, (String) msg.obj));
                imageList2.add(TImage.of(""));
                adapter2.notifyDataSetChanged();
            }
        }
        return false;
    });

    /**
     * From the isFail extra; when set, the category is preset to the second entry.
     */
    private boolean isFail = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_feedback);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        inflater = LayoutInflater.from(this);
        setTitle(getString(R.string.user_feedback));
        initView();
        takePhoto = getTakePhoto();
        // A KEY_CUS_CLOUDTYPE of 1, which is also the default when the extra is absent, uploads to
        // ALI storage; any other value uploads to AWS.
        cloudType = getIntent().getIntExtra("KEY_CUS_CLOUDTYPE", 1);
        if(cloudType == 1){
            ossType = OssUtils.OssType.ALI;
        }else{
            ossType = OssUtils.OssType.AWS;
        }
        imageList = new ArrayList<>();
        imageList2 = new ArrayList<>();
        imageList.add(TImage.of(""));
        imageList2.add(TImage.of(""));
        adapter = new ProblemPhotoAdapter(this, imageList, 0);
        adapter2 = new ProblemPhotoAdapter(this, imageList2, 1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView2.setLayoutManager(linearLayoutManager2);
        recyclerView.setAdapter(adapter);
        recyclerView2.setAdapter(adapter2);
    }

    @Override
    public void initView() {
        mScrollView = (ScrollView) findViewById(R.id.scroll_view);
        ll_route = (LinearLayout) findViewById(R.id.ll_route);
        etFeedback = (EditText) findViewById(R.id.et_feedback);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView2 = findViewById(R.id.recyclerView2);
        mLlSelectQuestion = (LinearLayout) findViewById(R.id.ll_select_question);
        et_question = (TextView) findViewById(R.id.et_question);
        mTvSubmit = (TextView) findViewById(R.id.tv_submit);

        mVTop = findViewById(R.id.v_top);
        mTvDevice = (TextView) findViewById(R.id.tv_device);
        mLlSelectDeviceSn = (LinearLayout) findViewById(R.id.ll_select_device_sn);
        mTvDeviceSn = (EditText) findViewById(R.id.tv_device_sn);
        mLlLink = (LinearLayout) findViewById(R.id.ll_link);
        mLlSelectDevice = (LinearLayout) findViewById(R.id.ll_select_device);
        mEtEmail = (EditText) findViewById(R.id.et_email);
        mLlCreate = (LinearLayout) findViewById(R.id.ll_create);
        sn = getIntent().getExtras().getString("snNum", "");
        tp = getIntent().getExtras().getString("KEY_CUS_TP", "");
        buildDefault = getIntent().getExtras().getString("buildDefault", "N");
        isfixed = getIntent().getExtras().getBoolean("WEBVIEW_FIXED", false);
        isShowRoute = getIntent().getExtras().getBoolean("isShowRoute", true);
        isFail = getIntent().getExtras().getBoolean("isFail", false);
        if(isfixed){
            mTvDeviceSn.setFocusable(false);
        }
        if(!isShowRoute){
            ll_route.setVisibility(View.GONE);
        }
        // Builds the six fixed categories; their order sets the category number, since a pick at
        // index i is stored as i + 1.
        questionInfos = new ArrayList<>();
        questionInfos.add(new QuestionInfo(getString(R.string.user_feedback_issue_1), 0));
        questionInfos.add(new QuestionInfo(getString(R.string.user_feedback_issue_2), 0));
        questionInfos.add(new QuestionInfo(getString(R.string.user_feedback_issue_3), 0));
        questionInfos.add(new QuestionInfo(getString(R.string.user_feedback_issue_4), 0));
        questionInfos.add(new QuestionInfo(getString(R.string.user_feedback_issue_5), 0));
        questionInfos.add(new QuestionInfo(getString(R.string.user_feedback_issue_6), 0));
        topic = getIntent().getExtras().getString("topic", "");
        // Index 1 is shown and 2 is stored, the same index-plus-one mapping the category popup
        // uses.
        if (isFail) {
            question = 2;
            et_question.setText(questionInfos.get(1).getQuestion());
            et_question.setTextColor(getResources().getColor(R.color.font_dark));
        }
        // A follow-up hides the creation section; only a first ticket fills the device name and
        // serial from the extras.
        if (!TextUtils.isEmpty(topic)) {
            isFirstCreat = false;
            mLlCreate.setVisibility(View.GONE);
        } else {
            isFirstCreat = true;
            mLlCreate.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(getIntent().getExtras().getString("KEY_CUS_NAME", ""))) {
                mTvDevice.setText(getIntent().getExtras().getString("KEY_CUS_NAME", ""));
            }
            if (!TextUtils.isEmpty(sn)) {
                mTvDeviceSn.setText(sn);
            }
        }
        etFeedback.setSingleLine(false);
        etFeedback.setHorizontallyScrolling(false);
        etFeedback.setHint(getResources().getString(R.string.user_feekback_suggest) + " (" + getResources().getString(R.string.user_feedback_router_desc) + ")");

        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps reported as double clicks are ignored, which keeps one submit from starting
                // two upload chains.
                if (NoDoubleClickUtil.isDoubleClick()) {
                } else {
                    uploadFeedback();
                }

            }
        });
        mLlSelectQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtil.isDoubleClick()) {
                } else {
                    showSelectQuestionPop();
                }
            }
        });
        mLlSelectDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtil.isDoubleClick()) {
                } else {
                    // A fixed device keeps the serial from the intent, so the device list is never
                    // fetched or shown.
                    if (!isfixed) {
                        getDeviceList();
                    }
                }
            }
        });
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        Log.i("tag", "-----" + msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        if (currentImg == 0) {
            imageList.remove(imageList.size() - 1);
            imageList.addAll(result.getImages());
            imageList.add(TImage.of(""));
            adapter.notifyDataSetChanged();
        } else {
            imageList2.remove(imageList2.size() - 1);
            imageList2.addAll(result.getImages());
            imageList2.add(TImage.of(""));
            adapter2.notifyDataSetChanged();
        }
    }

    /**
     * Removes an entry by adapter position from the list named by currentImg; callers must not
     * pass the placeholder's position, or the list loses its add slot.
     */
    public void deletePhoto(int position, int currentImg) {
        if (currentImg == 0) {
            imageList.remove(position);
            adapter.notifyDataSetChanged();
        } else {
            imageList2.remove(position);
            adapter2.notifyDataSetChanged();
        }
    }

    /**
     * Opens the gallery for one item, photo or video, with the puzzle and clean menus off; the
     * choice comes back to onActivityResult with request code 101.
     */
    public void selectPhoto(int picNumber) {
        EasyPhotos.createAlbum(this,false, GlideEngine.getInstance())
                .setFileProviderAuthority(TConstant.getFileProviderName(this))
                .setCount(1)
                .setVideo(true)
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(101);
    }

    /**
     * Same gallery as selectPhoto but limited to videos through onlyVideo(), also returning with
     * request code 101.
     */
    public void selectPhotoNoVideo(int picNumber) {
        EasyPhotos.createAlbum(this,false, GlideEngine.getInstance())
                .setFileProviderAuthority(TConstant.getFileProviderName(this))
                .setCount(1)
                .setVideo(true)
                .onlyVideo()
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(101);
    }

    /**
     * Captures into a cache file named by the current time in milliseconds, creating the folder
     * first; the result arrives in takeSuccess.
     */
    public void takePhoto() {
        File file = new File(FileUtil.getInstance().getCacheImagePath() + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        configCompress(getTakePhoto());
        configTakePhotoOpthion(getTakePhoto());
        takePhoto.onPickFromCapture(imageUri);
    }

    private void configCompress(TakePhoto photo) {
        // 500 * 1024 = 512,000 bytes and 800 pixels are the compression limits applied to captured
        // images.
        int maxSize = 500 * 1024;
        int width = 800;
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(maxSize)
                .setMaxPixel(width)
                .create();
        photo.onEnableCompress(config, false);
    }

    private void configTakePhotoOpthion(TakePhoto photo) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        boolean withOwnGallery = true;
        builder.setWithOwnGallery(withOwnGallery);
        photo.setTakePhotoOptions(builder.create());
    }

    /**
     * Builds a new full-screen popup on every call and shows it under the v_top view; the
     * transparent area, the cancel text and picking a row all dismiss it.
     */
    private void showSelectQuestionPop() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_select_question_all, null, false);
        selectQuestionPop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        selectQuestionPop.setOutsideTouchable(true);
        selectQuestionPop.setFocusable(true);
        RecyclerView rv = contentView.findViewById(R.id.recyclerView);
        View vTop = contentView.findViewById(R.id.v_tran);
        TextView mTvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView mTvTitle = contentView.findViewById(R.id.tv_title);
        mTvTitle.setText(getResources().getString(R.string.com_customer_select_question_classification));
        QuestionALLAdapter questionALLAdapter = new QuestionALLAdapter(questionInfos, this);
        rv.setAdapter(questionALLAdapter);
        rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_divider_vertical));
        rv.addItemDecoration(divider);
        vTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectQuestionPop.dismiss();
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectQuestionPop.dismiss();
            }
        });
        questionALLAdapter.setOnItemClickListener(new QuestionALLAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // Stored as index plus one so that 0 can keep meaning nothing is selected; for
                // example the third row stores 3.
                question = position + 1;
                et_question.setText(questionInfos.get(position).getQuestion());
                et_question.setTextColor(getResources().getColor(R.color.font_dark));
                selectQuestionPop.dismiss();
            }
        });
        selectQuestionPop.showAsDropDown(mVTop, 0, 0);
    }

    /**
     * Shows the cached devices when there are any; otherwise it shows a loading indicator and
     * fetches them, and on success the popup opens.
     */
    private void getDeviceList() {
        if (deviceList != null && deviceList.size() > 0) {
            showSelectDevicePop();
        } else {
            showLoading();
            FenrofenUser.getInstance().getDeviceList(new IDevListCallback() {
                @Override
                public void onSuccess(FenrofenDevice fenrofenDevice) {
                    dismissLoading();
                    // Merges the seven device groups into one list in a fixed order: NVRs, IPCs,
                    // doorbells, voice bells, fourth-generation, battery and flight cameras.
                    deviceList = new ArrayList<>();
                    deviceList.addAll(fenrofenDevice.getNvrs());
                    deviceList.addAll(fenrofenDevice.getIpcs());
                    deviceList.addAll(fenrofenDevice.getDoorBells());
                    deviceList.addAll(fenrofenDevice.getVoiceBells());
                    deviceList.addAll(fenrofenDevice.getFourthGenerations());
                    deviceList.addAll(fenrofenDevice.getBatteryCameras());
                    deviceList.addAll(fenrofenDevice.getFlightCameras());
                    showSelectDevicePop();
                }

                @Override
                public void onError(int errorCode, String message) {
                    // A failed fetch only hides the loading indicator; no popup and no message are
                    // shown.
                    dismissLoading();
                }
            });
        }

    }

    /**
     * Reuses the category popup layout with a two-column grid; with no devices it shows the empty
     * view and hides the grid.
     */
    private void showSelectDevicePop() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_select_question_all, null, false);
        selectdevicePop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        selectdevicePop.setOutsideTouchable(true);
        selectdevicePop.setFocusable(true);
        RecyclerView rv = contentView.findViewById(R.id.recyclerView);
        View vTop = contentView.findViewById(R.id.v_tran);
        TextView mTvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView mTvTitle = contentView.findViewById(R.id.tv_title);
        RelativeLayout mRlNoDevice = contentView.findViewById(R.id.rl_no_device);
        mTvTitle.setText(getResources().getString(R.string.add_my_camera));
        if (deviceList.size() > 0) {
            mRlNoDevice.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
            SelectCameraTwoAdapter deviceSelectAdapter = new SelectCameraTwoAdapter(this, deviceList);
            rv.setAdapter(deviceSelectAdapter);
            rv.setLayoutManager(new GridLayoutManager(this, 2));
            deviceSelectAdapter.setOnItemClickListener(new SelectCameraTwoAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    // A pick overwrites the name, serial and type used at submit and fills the
                    // serial field, which is read again at submit on a first ticket.
                    BaseDeviceInfo dInfo = deviceList.get(position);
                    deviceName = dInfo.getDeviceName();
                    sn = dInfo.getSnNum();
                    mTvDevice.setText(deviceName);
                    mTvDeviceSn.setText(sn);
                    tp = dInfo.getTp();
                    selectdevicePop.dismiss();
                }
            });
        } else {
            mRlNoDevice.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
        vTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectdevicePop.dismiss();
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectdevicePop.dismiss();
            }
        });

        selectdevicePop.showAsDropDown(mVTop, 0, 0);
    }

    /**
     * Records which list the next media goes into and its operateType, then shows the source
     * chooser at the bottom of the screen; the boolean passed to SelectPhotoPop differs between
     * the two lists.
     */
    public void showSelectPhotoPop(int operateType, int currentImg) {
        this.currentImg = currentImg;
        if (currentImg == 0) {
            imgNumber = operateType;
            selectPhotoPop = new SelectPhotoPop(this, itemsOnClick, true);
        } else {
            imgNumber2 = operateType;
            selectPhotoPop = new SelectPhotoPop(this, itemsOnClick, false);
        }
        selectPhotoPop.showAtLocation((View) findViewById(R.id.scroll_view), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            // Dismisses before acting, so the chooser is closed whether or not the action asks for
            // permissions or opens another screen.
            selectPhotoPop.dismiss();
            switch (v.getId()) {
                case R.id.btn_pick_photo:
                    // The first list gets the video-only gallery and the second list the
                    // photo-or-video gallery.
                    if (currentImg == 0) {
                        selectPhotoNoVideo(imgNumber);
                    } else {
                        selectPhoto(imgNumber2);
                    }
                    break;
                case R.id.btn_pick_video:
                    // Recording needs both the camera and microphone permissions; once granted,
                    // ShortVideoActivity opens with request code 1, and a denial only shows a
                    // toast.
                    requestPermission(new PermissionCallBack() {
                        @Override
                        public void permissionGranted() {
                            start2ActivityForResult(ShortVideoActivity.class, 1);
                        }

                        @Override
                        public void permissionDenied() {
                            showToast(R.string.toast_need_permission);
                        }
                    }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

                    break;
                case R.id.btn_take_photo:
                    takePhoto();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Replaces the category list reference, so later popups and the index-to-text lookup in the
     * popup use the new list.
     */
    public void update(List<QuestionInfo> questionALL) {
        this.questionInfos = questionALL;
    }

    /**
     * Checks the input, then submits directly when both lists hold only their placeholder, or else
     * starts the upload chain at index 0; the loading indicator shown here is hidden by the final
     * callback or an upload failure.
     */
    private void uploadFeedback() {
        // Only a first ticket requires a category and a serial; a follow-up skips both checks.
        if (isFirstCreat) {
            if (question == 0) {
                ToastUtils.getInstance().showToast(getResources().getString(R.string.com_customer_select_question_classification));
                return;
            }
            sn = mTvDeviceSn.getText().toString().trim();
            if (TextUtils.isEmpty(sn)) {
                showToast(getString(R.string.user_feedback_write_sn));
                return;
            }
        }
        email = mEtEmail.getText().toString().trim();
        content = etFeedback.getText().toString().trim();
        // The description is required in both modes, and no upload starts without it.
        if (TextUtils.isEmpty(content)) {
            CommonUtils.showToast(getString(R.string.toast_null_question_detail));
            return;
        }
        ossUrl = "";
        showLoading();
        if (imageList.size() <= 1 && imageList2.size() <= 1) {
            Logger.d("feedback-----5", "s");
            if (isFirstCreat) uploadProblemFeedback();
            else uploadOtherProblemFeedback();
        } else {
            Logger.d("feedback-----4", "s");
            totalList = new ArrayList<>();
            totalList.addAll(imageList);
            totalList.addAll(imageList2);
            upLoadOSSPic(0);
        }
    }

    /**
     * Uploads the entry at position and continues from its success callback, so uploads run one
     * after another in list order. Entries with no path are skipped. With [a, "", b, ""] it
     * uploads a, skips index 1, and at index 2, which equals size - 2, adds b's URL and submits.
     * With [a, "", ""] it uploads a, skips indexes 1 and 2, and submits from the end-of-list
     * branch at index 3.
     */
    private void upLoadOSSPic(int position) {
        Logger.d("feedback-----1", "" + position);
        if (position > totalList.size() - 1) {
            // the trailing entries were placeholders, so the last upload did not submit yet
            if (isFirstCreat) uploadProblemFeedback();
            else uploadOtherProblemFeedback();
            return;
        }
        if (totalList.get(position) == null || TextUtils.isEmpty(totalList.get(position).getPath())) {
            upLoadOSSPic(position + 1);
            return;
        }
        String path = totalList.get(position).getPath();
        Logger.d("feedback-----2", path);
        String objName = OssUtils.getCustomerOssObjectName(OssUtils.OssInterfaceType.CustomerService, path);
        // The object name comes from OssUtils for the customer-service type and the local path;
        // the target store is the one picked from the cloud type in onCreate.
        OssUtils.upLoadCustomerOss(ossType, new File(path), objName, new IBaseModelCallback<String>() {
            @Override
            public void onSuccess(String url) {
                Logger.d("feedback-----3", url);
                Logger.i("TAG", "--->uploadProblemFeedback: success--OSS" + url);
                // Size - 2 is the last real slot of the second list, just before its placeholder,
                // so its success ends the chain and submits instead of recursing.
                if (position == totalList.size() - 2) {
                    if (TextUtils.isEmpty(ossUrl)) {
                        ossUrl = url;
                    } else {
                        ossUrl = ossUrl + "," + url;
                    }
                    if (isFirstCreat) uploadProblemFeedback();
                    else uploadOtherProblemFeedback();
                } else {
                    if (TextUtils.isEmpty(ossUrl)) {
                        ossUrl = url;
                    } else {
                        ossUrl = ossUrl + "," + url;
                    }
                    upLoadOSSPic(position + 1);
                }

            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                dismissLoading();
                ToastUtils.getInstance().showToast(errorMsg);
            }
        });

    }


    /**
     * Sends a new ticket with the device fields, category number, joined URLs, email and
     * buildDefault; success shows a toast and closes the screen, and an error only hides the
     * loading indicator so the user can try again.
     */
    private void uploadProblemFeedback() {
        FenrofenUser.getInstance().uploadProblemFeedback(sn, tp, content, question, ossUrl, deviceName, email, buildDefault, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                dismissLoading();
                Logger.d("feedback-----6", result);
                CommonUtils.showToast(getString(R.string.toast_feedback_success));
                finish();
            }

            @Override
            public void onError(int code, String error) {
                Logger.d("feedback-----5", error);
                dismissLoading();
            }
        });
    }

    /**
     * Sends a follow-up on the topic with only the text, URLs and email; success returns RESULT_OK
     * to the caller before closing.
     */
    private void uploadOtherProblemFeedback() {
        FenrofenUser.getInstance().uploadOtherProblemFeedback(topic, content, ossUrl, email, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                dismissLoading();
                CommonUtils.showToast(getString(R.string.toast_feedback_success));
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(int code, String error) {
                dismissLoading();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if (requestCode == 1) {
            String videoPath = FileUtil.copyShortRecord(this);
            dealVideo(videoPath);
        } else if (requestCode == 101) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            CustomerMsgType msgType = CustomerMsgType.video;
            Photo photo = resultPhotos.get(0);
            // The media type is decided from the photo's MIME type text: anything containing
            // "video" is treated as video.
            if (photo.type.contains("video")) {
                msgType = CustomerMsgType.video;
            } else {
                msgType = CustomerMsgType.image;
            }
            // For example, a 30 MB video goes over the 20,971,520-byte limit, shows a toast and is
            // not added; images skip this check.
            if (msgType == CustomerMsgType.video && photo.size > MAX_VIDOE_SIZE) {
                showToast(R.string.com_customer_service_video_limit);
                return;
            }
            if (photo.type.contains("video")) {
                dealVideo(photo.path);
            } else {
                // Images are added at once with no frame step, using the same
                // swap-placeholder-and-re-add rule as the other add paths.
                if (currentImg == 0) {
                    imageList.remove(imageList.size() - 1);
                    imageList.add(TImage.of(photo.path));
                    imageList.add(TImage.of(""));
                    adapter.notifyDataSetChanged();
                } else {
                    imageList2.remove(imageList2.size() - 1);
                    imageList2.add(TImage.of(photo.path));
                    imageList2.add(TImage.of(""));
                    adapter2.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Stores the path first because the handler reads currentMediaUrl when the frame is ready; the
     * callback runs on the worker thread, so the result goes through pichandler to reach the main
     * thread, and a failure adds nothing to the list.
     */
    private void dealVideo(String videoPath) {
        currentMediaUrl = videoPath;
        getVideoFirstFrame(videoPath, new IBaseModelCallback<String>() {
            @Override
            public void onSuccess(String data) {
                Message msg = Message.obtain();
                msg.what = MSG_VIDEO_FIRST_PIC_SUCCESS;
                msg.obj = data;
                pichandler.sendMessage(msg);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Runs on a new thread: it reads a frame with MediaMetadataRetriever, writes it as a
     * quality-100 JPEG named by the first 10 characters of a random UUID, and reports the path;
     * any exception, including a missing frame, goes to onFailed with code -1.
     */
    private void getVideoFirstFrame(String videoUrl, IBaseModelCallback<String> iBaseModelCallback) {
        new Thread(() -> {
            try {
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                mmr.setDataSource(videoUrl);
                Bitmap bitmap = mmr.getFrameAtTime();
                String cacheDir = FileUtil.getCustomerFirstFrameCache(this);
                if (!new File(cacheDir).exists()) new File(cacheDir).mkdirs();
                String fileName = UUID.randomUUID().toString().substring(0, 10) + ".jpg";
                String firstFramePath = cacheDir + fileName;
                File file = new File(firstFramePath);
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
                bos.close();
                iBaseModelCallback.onSuccess(firstFramePath);
            } catch (Exception e) {
                iBaseModelCallback.onFailed(-1, e.getMessage());
            }
        }).start();
    }
}
