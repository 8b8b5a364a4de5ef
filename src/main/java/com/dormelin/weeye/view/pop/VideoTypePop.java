/*
 * Lets the user pick a video stream from a radio group whose buttons are each tied to a stream
 * entry. The choice is remembered per camera in shared preferences. The constructor inflates the
 * layout and opens the preferences. init must then be called before the popup is shown: it
 * resolves the current stream, installs the change listener, fills the buttons and measures the
 * content. That measured size is what showUp uses. Picking a button dismisses the popup, stores
 * the stream id under a key built from the camera's serial number, and hands the entry to the
 * callback.
 */
package com.dormelin.weeye.view.pop;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.fenrofen.base.entity.entity.VideoTypeInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Desc ${选择码流的弹窗}
 */
public class VideoTypePop extends PopupWindow {

    private final RadioGroup mRadioGroup;
    private ArrayList<VideoTypeInfo> mVideoTypeLists;
    private View mRootView;
    /**
     * These are set only by initViewTypeList and stay 0 until then; showUp uses them to position
     * the popup.
     */
    private int popupWidth;
    private int popupHeight;
    private String mVideoType;
    private final Context mContext;
    private VideoTypeCallback mCallback;
    private SharedPreferences mVideoTypePreferences;
    private CameraInfo mCameraInfo;

    public VideoTypePop(final Context context, CameraInfo cameraInfo, VideoTypeCallback callback) {
        super(context);
        // This full-screen size is replaced by the measured content size once initViewTypeList
        // runs.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The last background set in the constructor, the transparent one, replaces this white
        // drawable.
        setBackgroundDrawable(context.getResources().getDrawable(R.color.white));
        //点击外部关闭
        setOutsideTouchable(true);
        mContext = context;
        mCameraInfo = cameraInfo;
        mRootView = LayoutInflater.from(context).inflate(R.layout.pop_video_type, null);
        mRootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mRadioGroup = mRootView.findViewById(R.id.rp_pre_type);
        setContentView(mRootView);
        ButterKnife.bind(this,mRootView);
        mCallback = callback;
        // This private preference file holds one stream id per camera.
        mVideoTypePreferences = context.getSharedPreferences("videoType_Preference", Context.MODE_PRIVATE);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
    }

    /**
     * videoTypeLists must be non-empty, because resolving the current stream falls back to index
     * 0.
     */
    public void init(ArrayList<VideoTypeInfo> videoTypeLists, String videoType) {
        this.mVideoTypeLists = videoTypeLists;
        this.mVideoType = videoType;
        initVideoTypeView();
    }

    public void initVideoTypeView() {
        // An unknown or null requested stream is replaced by the first entry's id before the
        // buttons are checked.
        mVideoType = getCurVideoType(mVideoTypeLists, mVideoType);
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            dismiss();
            if (mCallback == null) return;
            // initViewTypeList disables the group while it checks the current button. This early
            // return stops that setup check from saving or reporting. The dismiss call above still
            // runs first.
            if (!group.isEnabled()) return;
            RadioButton checkedButton = mRadioGroup.findViewById(checkedId);
            // The tag is the stream entry attached when the buttons were filled.
            VideoTypeInfo videoTypeInfo = (VideoTypeInfo) checkedButton.getTag();
            SharedPreferences.Editor editor = mVideoTypePreferences.edit();
            // The key is the serial number followed by "extend"; for a serial "ABC" the key is
            // "ABCextend". The value is the stream id as a string.
            editor.putString(mCameraInfo.getSnNum()+"extend", String.valueOf(videoTypeInfo.getStreamId()));
            editor.apply();
            mCallback.changeVideoType(videoTypeInfo);
        });
        initViewTypeList(mVideoTypeLists, mVideoType);
    }

    /**
     * Returns the requested id if some entry has it, otherwise the first entry's id. For example,
     * ids ["0","1"] with request "5" give "0". An empty list throws IndexOutOfBoundsException.
     */
    private String getCurVideoType(ArrayList<VideoTypeInfo> videoTypeLists, String videoType) {
        for (VideoTypeInfo v : videoTypeLists) {
            if (v.getStreamId().equals(videoType)) {
                return videoType;
            }
        }
        return videoTypeLists.get(0).getStreamId();
    }

    /**
     * Ids "0" to "9" map to the buttons of the same number, and "100" to "103" reuse buttons 1 to
     * 4. If both "1" and "100" are listed, the later entry overwrites that button's text and tag.
     * Ids with no case get no button. Buttons are only made visible here, never hidden.
     */
    public void initViewTypeList(ArrayList<VideoTypeInfo> typeInfoList, String videoType) {
        Iterator<VideoTypeInfo> itVideoTypeList = typeInfoList.iterator();
        // Disabling the group makes the change listener ignore the setChecked calls below.
        mRadioGroup.setEnabled(false);
        while (itVideoTypeList.hasNext()) {
            VideoTypeInfo videoTypeInfo = itVideoTypeList.next();
            RadioButton btnType = null;
            String videoTypeStr = videoTypeInfo.getStreamId();
            switch (videoTypeStr) {
                case "0":
                    btnType = mRadioGroup.findViewById(R.id.btn_video_type_0);
                    mRadioGroup.findViewById(R.id.btn_video_type_0).setTag(videoTypeInfo);
                    break;
                case "1":
                    btnType = mRadioGroup.findViewById(R.id.btn_video_type_1);
                    mRadioGroup.findViewById(R.id.btn_video_type_1).setTag(videoTypeInfo);
                    break;
                case "2":
                    btnType = mRadioGroup.findViewById(R.id.btn_video_type_2);
                    mRadioGroup.findViewById(R.id.btn_video_type_2).setTag(videoTypeInfo);
                    break;
                case "3":
                    btnType = mRadioGroup.findViewById(R.id.btn_video_type_3);
                    mRadioGroup.findViewById(R.id.btn_video_type_3).setTag(videoTypeInfo);
                    break;
                case "4":
                    btnType = mRadioGroup.findViewById(R.id.btn_video_type_4);
                    mRadioGroup.findViewById(R.id.btn_video_type_4).setTag(videoTypeInfo);
                    break;
                case "5":
                    btnType = mRadioGroup.findViewById(R.id.btn_video_type_5);
                    mRadioGroup.findViewById(R.id.btn_video_type_5).setTag(videoTypeInfo);
                    break;
                case "6":
                    btnType = mRadioGroup.findViewById(R.id.btn_video_type_6);
                    mRadioGroup.findViewById(R.id.btn_video_type_6).setTag(videoTypeInfo);
                    break;
                case "7":
                    btnType = mRadioGroup.findViewById(R.id.btn_video_type_7);
                    mRadioGroup.findViewById(R.id.btn_video_type_7).setTag(videoTypeInfo);
                    break;
                case "8":
                    btnType = mRadioGroup.findViewById(R.id.btn_video_type_8);
                    mRadioGroup.findViewById(R.id.btn_video_type_8).setTag(videoTypeInfo);
                    break;
                case "9":
                    btnType = mRadioGroup.findViewById(R.id.btn_video_type_9);
                    mRadioGroup.findViewById(R.id.btn_video_type_9).setTag(videoTypeInfo);
                    break;
                case "100":
                    btnType = mRadioGroup.findViewById(R.id.btn_video_type_1);
                    mRadioGroup.findViewById(R.id.btn_video_type_1).setTag(videoTypeInfo);
                    break;
                case "101":
                    btnType = mRadioGroup.findViewById(R.id.btn_video_type_2);
                    mRadioGroup.findViewById(R.id.btn_video_type_2).setTag(videoTypeInfo);
                    break;
                case "102":
                    btnType = mRadioGroup.findViewById(R.id.btn_video_type_3);
                    mRadioGroup.findViewById(R.id.btn_video_type_3).setTag(videoTypeInfo);
                    break;
                case "103":
                    btnType = mRadioGroup.findViewById(R.id.btn_video_type_4);
                    mRadioGroup.findViewById(R.id.btn_video_type_4).setTag(videoTypeInfo);
                    break;
            }
            if (btnType != null) {
                // Only the button whose id equals the resolved stream is checked.
                if (videoType.equals(videoTypeInfo.getStreamId())) {
                    btnType.setChecked(true);
                }
                btnType.setText(videoTypeInfo.getVideoTypeName());
                btnType.setVisibility(View.VISIBLE);
                btnType.setTag(videoTypeInfo);
            }
        }
        mRadioGroup.setEnabled(true);
        // The root is measured at its natural size, and the popup is fixed to that size so showUp
        // can offset it by its own width and height.
        if (mRootView != null) {
            mRootView.measure(0, 0);
            popupWidth = mRootView.getMeasuredWidth();
            popupHeight = mRootView.getMeasuredHeight();
            this.setWidth(popupWidth);
            this.setHeight(popupHeight);
        }
    }

    /**
     * Places the popup's bottom edge at the anchor's top on screen. Example: an anchor at
     * (200,800) with width 100 and a popup of 300x150. With xOffset 0 the popup is centred: x =
     * 200-150+50 = 100 and y = 800-150 = 650. With xOffset 30, x = 200-150+30 = 80, so xOffset is
     * the distance from the anchor's left edge to the popup's centre.
     */
    public void showUp(View anchorView, int xOffset) {
        //获取需要在其上方显示的控件的位置信息
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // This is the anchor's natural width from an unspecified measure, which can differ from
        // its laid-out width.
        anchorView.measure(0, 0);
        int measuredWidth = anchorView.getMeasuredWidth();
        if (xOffset == 0) {
            showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0] - popupWidth / 2 + measuredWidth / 2, location[1] - popupHeight);
        } else {
            showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0] - popupWidth / 2 + xOffset, location[1] - popupHeight);
        }
    }

    /**
     * Unlike showUp, this path measures the content again itself instead of using the stored size
     * fields.
     */
    public void show(final View v) {
        v.post(new Runnable() {
            @Override
            public void run() {
                View contentView = VideoTypePop.this.getContentView();
                contentView.measure(0, 0);
                int popupWidth = contentView.getMeasuredWidth();
                int popupHeight = contentView.getMeasuredHeight();
                // 水平居中于锚点，并显示在锚点上方
                showAsDropDown(v, (v.getWidth() - popupWidth) / 2, -popupHeight - v.getHeight());
            }
        });
    }

    public interface VideoTypeCallback {
        void changeVideoType(VideoTypeInfo videoTypeInfo);
    }

}
