/*
 * Shows several cameras as live video tiles in a paged two-by-two grid and drives one shared
 * toolbar for whichever tile is selected. The device list comes from the saved state or the launch
 * extras; it is padded and reordered into videoControllerList, with one SingleVideoPlay per slot,
 * and handed with a pager snap helper to MultiVideoAdapter. The adapter reports tile selection,
 * playback results, taps, long presses and resizes back through the NotifyActivityListener
 * methods. currentPreview records the selected slot, and the recording, snapshot, mute, talk, PTZ
 * and volume-key handlers act on that slot. Rotation is requested by onChangeScreen and the back
 * handlers, and the layout, fullscreen mode and landscape tools are switched in
 * onConfigurationChanged, where a timer hides the landscape tools after six seconds. Per-camera
 * mute choices persist in shared preferences keyed by serial number, and lifecycle calls go to the
 * players of the visible page or, in large mode, of the selected tile.
 */
package com.dormelin.weeye.view.activity.device;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrofen.base.route_name.AppSkip;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.Constant;
import com.fenrofen.base.common.PermissionCallBack;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.entity.entity.VideoTypeInfo;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.base.view.PTZRoundView;
import com.fenrofen.base.view.widget.SpeechDialog;
import com.fenrofen.base.view.widget.gridpagersnaphelper.GridPagerSnapHelper;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.R;
import com.dormelin.weeye.play.SingleVideoPlay;
import com.dormelin.weeye.view.adapter.MultiVideoAdapter;
import com.vc.audio.MwAudioListener;
import com.vc.audio.MwAudioSdk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

@Route(path = AppSkip.HOME_MULTI_VIDEO_ACTIVITY)
public class MultiVideoActivity extends BaseActivity implements MultiVideoAdapter.NotifyActivityListener {

    /**
     * One SingleVideoPlay per grid slot in display order, including placeholder entries for empty
     * slots, so its size is always a multiple of four; currentPreview, curPosition and the page
     * loops in onResume, onPause and onActivityResult all index into this list.
     */
    ArrayList<SingleVideoPlay> videoControllerList;
    public final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";
    /**
     * Number of real devices before padding with empty slots; it is passed to the adapter, while
     * the list itself holds the padded count.
     */
    private int size;
    /**
     * Index in videoControllerList of the selected tile; the toolbar actions, PTZ commands and
     * volume keys act on this entry, and switchPreview changes it. It starts at 0, so the first
     * device sets up the toolbar in handleDeviceListData.
     */
    private int currentPreview = 0;

    /**
     * The grid is two rows by two columns, matching the page size of four that
     * handleDeviceListData and the lifecycle loops assume.
     */
    private int mRows = 2, mColumns = 2;
    private RecyclerView.LayoutManager mLayoutManager;
    private GridPagerSnapHelper helper;
    private RecyclerView mRecyclerView;
    private MultiVideoAdapter mAdapter;
    @BindView(R.id.rl_cloud_control)
    RelativeLayout rl_cloud_control;
    @BindView(R.id.rl_cloud_control_p)
    RelativeLayout rl_cloud_control_p;
    @BindView(R.id.rv_cloud)
    PTZRoundView rv_cloud;
    @BindView(R.id.rv_cloud_p)
    PTZRoundView rv_cloud_p;
    @BindView(R.id.tv_cloud_p)
    TextView tv_cloud_p;
    /**
     * Refreshed in initView and onConfigurationChanged; decides whether back, enlarge and tap
     * actions rotate the screen, close it or toggle the landscape tools.
     */
    private int currentOrientation = Configuration.ORIENTATION_PORTRAIT;

    @BindView(R.id.ll_tool_l)
    LinearLayout ll_tool_l;
    @BindView(R.id.bottomLayout)
    LinearLayout ll_tool_p;
    @BindView(R.id.ll_preview)
    View ll_preview;
    @BindView(R.id.iv_land_back)
    ImageView ivLandBack;
    @BindView(R.id.bottom_record)
    TextView bottomRecord;//录像
    @BindView(R.id.iv_record_l)
    ImageView iv_record_l;
    @BindView(R.id.bottom_pronunciation)
    TextView bottomCall;//通话
    @BindView(R.id.iv_pronunciation_l)
    ImageView iv_pronunciation_l;
    @BindView(R.id.iv_cloud_l)
    ImageView iv_cloud_l;
    @BindView(R.id.layout_cloud_p)
    LinearLayout layout_cloud_p;
    @BindView(R.id.tv_mode_l)
    TextView tv_model_l;
    private View callView;

    /**
     * Only written by onLongPress.
     */
    private int goPreviewVideoIndex = 0;
    /**
     * Position reported by resetScreen; initVideoViewSize reads this entry's bps2 to pick the
     * aspect ratio in large mode.
     */
    private int curPosition = 0;
    private Animation mPushInAnimation;
    private Animation mPushOutAnimation;
    /**
     * Voice-call volume saved by setSpeakerOn(true) and written back when setSpeakerOn(false)
     * turns the speaker off.
     */
    private int currVolume = 0;
    /**
     * Mode restored by setSpeakerOn(false).
     */
    private int audioMode = AudioManager.MODE_NORMAL;
    @BindView(R.id.layout_guide)
    RelativeLayout layoutGuide;
    @BindView(R.id.btn_guide_close)
    TextView btnGuideClose;
    @BindView(R.id.bottom_snop)
    TextView bottomSnap;
    @BindView(R.id.iv_snap_l)
    ImageView iv_snap_l;
    @BindView(R.id.bottom_voice)
    TextView bottomVoice;
    @BindView(R.id.iv_voice_l)
    ImageView iv_voice_l;
    @BindView(R.id.bottom_enlarge)
    TextView bottomEnlarge;
    @BindView(R.id.iv_reduce_l)
    ImageView iv_reduce_l;
    /**
     * Either the saved state or the launch extras, chosen in initData.
     */
    private Bundle bundle;
    @BindView(R.id.chk_no_longer_show)
    CheckBox noLongerShow;

    /**
     * Keyed by camera serial number; a stored true means the user muted that camera, and a missing
     * key reads as false, so sound is on by default.
     */
    private SharedPreferences soundPreferences;
    private SpeechDialog mSpeechDialog;
    /**
     * Picks the baby-monitor colors and icons in setBellIntercomView while talk is active.
     */
    private boolean isBabyMonitor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isChangeToolbar = false;
        // Keeps the display awake while video is being watched.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_multi_video);
        // initData must run before initView because initView needs videoControllerList; if
        // initData finishes the activity, the list stays null and initView returns at once.
        initData(savedInstanceState);
        initView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A saved state that holds a device list takes priority over the launch intent. Otherwise
        // the original extras are read.
        if (savedInstanceState != null && savedInstanceState.containsKey("deviceList")) {
            bundle = savedInstanceState;
        } else {
            bundle = getIntent().getExtras();
        }
        // With neither source there is no device list to show, so the activity closes; the null
        // check at the start of initView then stops any view setup.
        if (bundle == null) {
            finish();
            return;
        }

        soundPreferences = getSharedPreferences("SOUNDINFOS", MODE_PRIVATE);

        // The list is read with an unchecked cast; handleDeviceListData closes the activity when
        // it is null.
        ArrayList<CameraInfo> deviceList = (ArrayList<CameraInfo>) bundle.getSerializable("deviceList");
        handleDeviceListData(deviceList);
    }

    /**
     * Builds videoControllerList from the device list: pads it with nulls to whole pages of four,
     * reorders each page, wraps each slot in a SingleVideoPlay and sets up the title, mute state
     * and PTZ panels for the slot at currentPreview. The null padding is appended to the caller's
     * own list.
     */
    public void handleDeviceListData(ArrayList<CameraInfo> deviceList) {
        if (deviceList == null) {
            finish();
            return;
        }

        ArrayList<CameraInfo> tempList = new ArrayList<>();

        int deviceSize = deviceList.size();
        size = deviceSize;
        int pageNums;
        // The page count rounds up: 5 devices give 5/4+1 = 2 pages and totalSize 8, so three null
        // slots are added; 8 devices give exactly 2 pages and no padding. An empty list gives 0
        // pages and an empty controller list.
        if (deviceSize % 4 == 0) {
            pageNums = (deviceSize / 4);
        } else {
            pageNums = (deviceSize / 4) + 1;
        }
        int totalSize = pageNums * 4;
        for (int i = deviceSize; i < totalSize; i++) {//填充空白位置
            deviceList.add(null);
            deviceSize++;
        }
        // Within a page, slots 1 and 2 change places, so page 0 holds devices 0, 2, 1, 3. The
        // horizontal GridLayoutManager with two rows fills each column top to bottom, so this
        // order puts devices 0 and 1 in the top row and devices 2 and 3 in the bottom row.
        for (int pageIndex = 0; pageIndex < pageNums; pageIndex++) {//每页 0~3 4~7 这种形式，页内第2、3个位置对调
            int startIndex = pageIndex * 4;
            int endIndex = startIndex + 3;
            for (int index = startIndex; index <= endIndex; index++) {
                // When exactly two nulls were added, which happens when the device count leaves
                // remainder 2 after dividing by four, the last page keeps its original order: 6
                // devices give a last page of 4, 5, null, null, so both devices end up in the
                // first column.
                if ((pageIndex == pageNums - 1) && totalSize - size == 2) {
                    tempList.add(deviceList.get(index));
                } else {
                    // An odd index that is not the page end takes its right neighbour (5 takes 6),
                    // an even index that is not the page start takes its left neighbour (6 takes
                    // 5), and the start and end of each page stay put.
                    if (index % 2 == 1 && index != endIndex) {
                        tempList.add(deviceList.get(index + 1));
                    } else if (index % 2 == 0 && index != startIndex) {
                        tempList.add(deviceList.get(index - 1));
                    } else {
                        tempList.add(deviceList.get(index));
                    }
                }
            }
        }

        // Slots are numbered after the reordering, so setIndex gets the display position, not the
        // device's position in the original list.
        videoControllerList = new ArrayList<>();
        for (int i = 0; i < tempList.size(); i++) {
            if (tempList.get(i) != null) {
                SingleVideoPlay videoPlay = new SingleVideoPlay(this, tempList.get(i), null);
                // The stored flag means muted, so the player's sound flag is its opposite. Only
                // the tile at currentPreview has the mute state pushed to its player here; the
                // others only carry the flag.
                boolean enableSound = soundPreferences.getBoolean(videoPlay.getCameraInfo().getSnNum(), false);
                videoPlay.setEnableSound(!enableSound);
                // Since currentPreview is 0 during setup, the first device sets the title, the
                // voice icon and the PTZ panels; switchPreview repeats this later for whichever
                // tile is selected.
                if (i == currentPreview) {
                    videoPlay.getPlayVideoMode().enableMute(enableSound, 0);
                    refreshBottomVoiceView(!enableSound);
                    setTitle(getTitleName(videoPlay.getCameraInfo()));
                    CameraInfo cameraInfo = videoPlay.getCameraInfo();
                    if (cameraInfo.getVst() == 1) {//电池相机不允许单路视频切换
                        tv_model_l.setVisibility(View.GONE);
                    }
                    int ptz = cameraInfo.getPtz();
                    // PTZ value 1 enables all four directions, 2 only up and down, 3 only left and
                    // right; any other positive value still shows the panels but with every
                    // direction disabled.
                    if (ptz > 0) {
                        initPTZCloudViewPortrait(ptz);
                        initPTZCloudView(ptz);
                        iv_cloud_l.setVisibility(View.VISIBLE);
                        showPTZCloudViewPortrait(true);
                    } else {
                        iv_cloud_l.setVisibility(View.GONE);
                        showPTZCloudViewPortrait(false);
                    }
                }
                videoPlay.setIndex(i);
                videoControllerList.add(videoPlay);
            } else {
                // Empty slots get a placeholder player with no camera, marked fake so onResume can
                // skip it; the toolbar code skips it because its camera info is null.
                SingleVideoPlay videoPlay = new SingleVideoPlay(this, null, null);
                videoPlay.setIndex(i);
                videoPlay.setIsFake(true);
                videoControllerList.add(videoPlay);

            }
        }
    }

    /**
     * 通道号重命名的界面，要显示带通道的名字
     */
    private String getTitleName(CameraInfo cameraInfo) {
        // A device named name on NVR channel 3 gives the title "name-CH3"; a channel of 0 or below
        // leaves the plain device name, and a null camera gives an empty title.
        if (cameraInfo != null) {
            if (cameraInfo.getNvrChannelId() > 0) {
                return cameraInfo.getDeviceName() + "-CH" + cameraInfo.getNvrChannelId();
            }
            return cameraInfo.getDeviceName();
        } else {
            return "";
        }
    }

    @Override
    public void initView() {
        // The list is null only when initData closed the activity.
        if (videoControllerList == null) {
            return;
        }
        setStatusBarColorSingle(R.color.dark);

        // The guide overlay shows while the preference is set; closing it with the checkbox ticked
        // clears the preference, so it stays hidden on later visits.
        boolean isOpenMultiViewGuide = PreferenceUtils.getInstance().getOpenMultiViewGuide();
        layoutGuide.setVisibility(isOpenMultiViewGuide ? View.VISIBLE : View.GONE);
        btnGuideClose.setOnClickListener(it -> {
            if (noLongerShow.isChecked()) PreferenceUtils.getInstance().setOpenMultiViewGuide(false);
            layoutGuide.setVisibility(View.GONE);
        });

        View toolbar = findViewById(R.id.tool_bar);
        toolbar.setBackground(getResources().getDrawable(R.color.transparent));
        toolbarLayout.setBackground(getResources().getDrawable(R.color.transparent));
        title.setTextColor(Color.WHITE);
        ivBack.setImageResource(R.mipmap.video_player_back);
        // Read from the current configuration, so an activity created in landscape starts with the
        // landscape sizing.
        currentOrientation = getResources().getConfiguration().orientation;
        initVideoViewSize(currentOrientation);
        callView = findViewById(R.id.layout_call);

        // The portrait bottom bar buttons and the landscape icons share the same handlers, so both
        // sets act on the tile at currentPreview.
        bottomRecord.setOnClickListener(v -> {
            dealRecord();
        });
        iv_record_l.setOnClickListener(v -> {
            dealRecord();
        });
        bottomSnap.setOnClickListener(v -> {
            // Takes a screenshot of channel 0 of the selected tile.
            videoControllerList.get(currentPreview).getPlayVideoMode().onScreenshot(0);
        });
        iv_snap_l.setOnClickListener(v -> {
            videoControllerList.get(currentPreview).getPlayVideoMode().onScreenshot(0);
        });
        bottomVoice.setOnClickListener(v -> {
            dealVoice();
        });
        iv_voice_l.setOnClickListener(v -> {
            dealVoice();
        });
        bottomEnlarge.setOnClickListener(v -> {
            onChangeScreen();
        });
        ivLandBack.setOnClickListener(v -> {
            onChangeScreen();
        });
        iv_reduce_l.setOnClickListener(v -> {
            onChangeScreen();
        });

        // With HORIZONTAL orientation and mRows spans, columns scroll sideways and items fill each
        // column top to bottom, which is why handleDeviceListData swaps slots; the snap helper
        // then snaps by pages of mRows by mColumns tiles.
        mLayoutManager = new GridLayoutManager(this, mRows, GridLayoutManager.HORIZONTAL, false);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(mLayoutManager);

        helper = new GridPagerSnapHelper(this);
        helper.setRow(mRows);
        helper.setColumn(mColumns);
        helper.attachToRecyclerView(mRecyclerView);

        // set adapter
        mAdapter = new MultiVideoAdapter(this, mRecyclerView, videoControllerList, mLayoutManager, helper, size);
        // The adapter starts with the orientation read above; onConfigurationChanged keeps it
        // updated afterwards.
        mAdapter.setIsLandScape(currentOrientation == Configuration.ORIENTATION_LANDSCAPE);
        mAdapter.setListener(this);
        // Each player holds a reference to the same adapter, and the links are made before
        // setAdapter, so they exist before any tile is bound.
        for (int i = 0; i < videoControllerList.size(); i++) {
            videoControllerList.get(i).setAdapter(mAdapter);
        }
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Only requests the rotation; the layout itself is changed in onConfigurationChanged once the
     * new orientation arrives.
     */
    public void onChangeScreen() {
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            // Leaving landscape starts the slide-out animation of the landscape PTZ panel, if it is
            // shown, before the rotation request.
            if (rl_cloud_control.getVisibility() == View.VISIBLE) {
                showPTZCloudView(false);
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        currentOrientation = newConfig.orientation;
        // The snap helper learns the new orientation before the preview is resized and the adapter
        // is switched, so paging matches the new layout.
        helper.setCurrentOrientation(newConfig.orientation);
        initVideoViewSize(newConfig.orientation);
        // Portrait restores the bottom bar, toolbar and system bars and shows the enlarge icon;
        // landscape hides them, goes fullscreen, shows the back and tool row and switches to the
        // reduce icon.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            bottomEnlarge.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_bottom_m_enlarge), null, null);
            ll_tool_p.setVisibility(View.VISIBLE);
            ivLandBack.setVisibility(View.GONE);
            ll_tool_l.setVisibility(View.GONE);
            fullscreen(false);
            View actionBar = findViewById(R.id.toolbar);
            actionBar.setVisibility(View.VISIBLE);
            mAdapter.setIsLandScape(false);
        } else {
            ll_tool_p.setVisibility(View.GONE);
            ivLandBack.setVisibility(View.VISIBLE);
            ll_tool_l.setVisibility(View.VISIBLE);
            bottomEnlarge.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_bottom_m_reduce), null, null);
            fullscreen(true);
            View actionBar = findViewById(R.id.toolbar);
            actionBar.setVisibility(View.GONE);
            mAdapter.setIsLandScape(true);
        }
        // After a switch to landscape the tool row is visible, so the six-second hide timer
        // starts; in portrait the row is gone and no timer starts.
        if (ll_tool_l.getVisibility() == View.VISIBLE) {
            autoHideToolView();
        }
    }

    /**
     * 根据横竖屏调整视频的控件的宽高
     */
    private void initVideoViewSize(int orientation) {
        // In portrait the preview width is Constant.width and its height follows an aspect ratio;
        // in landscape it fills the parent.
        System.out.println("initVideoViewSize:" + orientation + "," + (mAdapter != null && mAdapter.isLargeMode()));
        int rate_w = 16;
        int rate_h = 9;
        // In large mode the ratio comes from the first key of the selected camera's bps2 JSON,
        // whose value has the form "WxH": with "1280x720" and a width of 1080, height is
        // 1080*720/1280 = 607. Otherwise 16:9 is used. Any parse error is swallowed, keeping
        // whatever was assigned before it.
        if (mAdapter != null && mAdapter.isLargeMode() && !TextUtils.isEmpty(videoControllerList.get(curPosition).getCameraInfo().getBps2())) {
            String bps2 = videoControllerList.get(curPosition).getCameraInfo().getBps2();
            try {
                JSONObject jsonObject = new JSONObject(bps2);
                Iterator<String> iterator = jsonObject.keys();
                if (iterator.hasNext()) {
                    String resolution = jsonObject.getString(iterator.next());
                    rate_w = Integer.parseInt(resolution.split("x")[0]);
                    rate_h = Integer.parseInt(resolution.split("x")[1]);
                }
            } catch (Exception e) {

            }
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll_preview.getLayoutParams();
        // Landscape also hides the toolbar and bottom bar here, because this method runs from
        // initView before any configuration change.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            View actionBar = findViewById(R.id.toolbar);
            actionBar.setVisibility(View.GONE);
            ll_tool_p.setVisibility(View.GONE);
            fullscreen(true);
        } else {
            // Integer division truncates: with the default 16:9 and a width of 1080, height is
            // 1080*9/16 = 607.
            params.width = Constant.width;
            params.height = Constant.width * rate_h / rate_w;
        }
        ll_preview.setLayoutParams(params);
    }

    /**
     * 设置页面全屏
     */
    @SuppressLint("ObsoleteSdkInt")
    private void fullscreen(boolean enable) {
        // Enabling hides the status and navigation bars in sticky immersive mode on API 19 and
        // above, and adds FLAG_FULLSCREEN plus FLAG_LAYOUT_NO_LIMITS so the video can draw under
        // the system bars.
        if (enable) {
            if (Build.VERSION.SDK_INT < 19) { // lower api
                getWindow().getDecorView().setSystemUiVisibility(View.GONE);
            } else if (Build.VERSION.SDK_INT >= 19) {
                // for new api versions.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            // Disabling clears both window flags, and setSystemUiVisibility with View.VISIBLE,
            // whose value is 0, clears all the system UI flags set above.
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
        }
    }

    private Timer autoHideTimer;

    /**
     * 自动隐藏工具栏 6秒后隐藏
     */
    public void autoHideToolView() {
        // Any pending timer is cancelled first, so each call restarts the six-second delay instead
        // of stacking several hides.
        if (autoHideTimer != null) {
            autoHideTimer.cancel();
            autoHideTimer = null;
        }
        autoHideTimer = new Timer();
        // The task fires on the Timer's own thread; AutoHideTask moves the hide onto the UI
        // thread.
        autoHideTimer.schedule(new AutoHideTask(), 6000);
    }

    /**
     * Fills the portrait PTZ wheel with four segments in the order down, left, up, right; pressing
     * a segment starts moving the selected camera that way and releasing it stops the movement.
     * Old segments are cleared first, so selecting another tile replaces them instead of adding
     * more.
     */
    private void initPTZCloudViewPortrait(int ptz) {
        rv_cloud_p.cleanRoundMenu();
        PTZRoundView.RoundMenu roundMenu = new PTZRoundView.RoundMenu();
        roundMenu.selectSolidColor = ContextCompat.getColor(this, R.color.ptz_press);
        roundMenu.strokeColor = ContextCompat.getColor(this, R.color.ptz_press);
        roundMenu.solidColor = ContextCompat.getColor(this, R.color.ptz_bg);
        roundMenu.downListener = () -> {
            videoControllerList.get(currentPreview).getPlayVideoMode().startPTZControl("down");
        };
        roundMenu.upListener = () -> {
            videoControllerList.get(currentPreview).getPlayVideoMode().stopPTZControl();
        };
        // PTZ 1 or 2 enables the vertical moves.
        if (ptz == 1 || ptz == 2) {
            roundMenu.isEnable = true;
        } else {
            roundMenu.isEnable = false;
        }
        rv_cloud_p.addRoundMenu(roundMenu);

        roundMenu = new PTZRoundView.RoundMenu();
        roundMenu.selectSolidColor = ContextCompat.getColor(this, R.color.ptz_press);
        roundMenu.strokeColor = ContextCompat.getColor(this, R.color.ptz_press);
        roundMenu.solidColor = ContextCompat.getColor(this, R.color.ptz_bg);
        roundMenu.downListener = () -> {
            videoControllerList.get(currentPreview).getPlayVideoMode().startPTZControl("left");
        };
        roundMenu.upListener = () -> {
            videoControllerList.get(currentPreview).getPlayVideoMode().stopPTZControl();
        };
        // PTZ 1 or 3 enables the horizontal moves.
        if (ptz == 1 || ptz == 3) {
            roundMenu.isEnable = true;
        } else {
            roundMenu.isEnable = false;
        }
        rv_cloud_p.addRoundMenu(roundMenu);

        roundMenu = new PTZRoundView.RoundMenu();
        roundMenu.selectSolidColor = ContextCompat.getColor(this, R.color.ptz_press);
        roundMenu.strokeColor = ContextCompat.getColor(this, R.color.ptz_press);
        roundMenu.solidColor = ContextCompat.getColor(this, R.color.ptz_bg);
        roundMenu.downListener = () -> {
            videoControllerList.get(currentPreview).getPlayVideoMode().startPTZControl("up");
        };
        roundMenu.upListener = () -> {
            videoControllerList.get(currentPreview).getPlayVideoMode().stopPTZControl();
        };
        if (ptz == 1 || ptz == 2) {
            roundMenu.isEnable = true;
        } else {
            roundMenu.isEnable = false;
        }
        rv_cloud_p.addRoundMenu(roundMenu);
        roundMenu = new PTZRoundView.RoundMenu();
        roundMenu.selectSolidColor = ContextCompat.getColor(this, R.color.ptz_press);
        roundMenu.strokeColor = ContextCompat.getColor(this, R.color.ptz_press);
        roundMenu.solidColor = ContextCompat.getColor(this, R.color.ptz_bg);
        roundMenu.downListener = () -> {
            videoControllerList.get(currentPreview).getPlayVideoMode().startPTZControl("right");
        };
        roundMenu.upListener = () -> {
            videoControllerList.get(currentPreview).getPlayVideoMode().stopPTZControl();
        };
        if (ptz == 1 || ptz == 3) {
            roundMenu.isEnable = true;
        } else {
            roundMenu.isEnable = false;
        }
        rv_cloud_p.addRoundMenu(roundMenu);
    }

    /**
     * Builds the same four segments in the same order for the landscape wheel, each with an icon
     * bitmap, plus a centre button that hides the landscape panel.
     */
    private void initPTZCloudView(int ptz) {
        rv_cloud.cleanRoundMenu();
        PTZRoundView.RoundMenu roundMenu = new PTZRoundView.RoundMenu();
        roundMenu.selectSolidColor = ContextCompat.getColor(this, R.color.ptz_press);
        roundMenu.strokeColor = ContextCompat.getColor(this, R.color.ptz_press);
        roundMenu.icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ptz_right);
        roundMenu.solidColor = ContextCompat.getColor(this, R.color.ptz_bg);
        roundMenu.downListener = () -> {
            videoControllerList.get(currentPreview).getPlayVideoMode().startPTZControl("down");
        };
        roundMenu.upListener = () -> {
            videoControllerList.get(currentPreview).getPlayVideoMode().stopPTZControl();
        };
        if (ptz == 1 || ptz == 2) {
            roundMenu.isEnable = true;
        } else {
            roundMenu.isEnable = false;
        }
        rv_cloud.addRoundMenu(roundMenu);

        roundMenu = new PTZRoundView.RoundMenu();
        roundMenu.selectSolidColor = ContextCompat.getColor(this, R.color.ptz_press);
        roundMenu.strokeColor = ContextCompat.getColor(this, R.color.ptz_press);
        roundMenu.icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ptz_right);
        roundMenu.solidColor = ContextCompat.getColor(this, R.color.ptz_bg);
        roundMenu.downListener = () -> {
            videoControllerList.get(currentPreview).getPlayVideoMode().startPTZControl("left");
        };
        roundMenu.upListener = () -> {
            videoControllerList.get(currentPreview).getPlayVideoMode().stopPTZControl();
        };
        if (ptz == 1 || ptz == 3) {
            roundMenu.isEnable = true;
        } else {
            roundMenu.isEnable = false;
        }
        rv_cloud.addRoundMenu(roundMenu);

        roundMenu = new PTZRoundView.RoundMenu();
        roundMenu.selectSolidColor = ContextCompat.getColor(this, R.color.ptz_press);
        roundMenu.strokeColor = ContextCompat.getColor(this, R.color.ptz_press);
        roundMenu.icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ptz_right);
        roundMenu.solidColor = ContextCompat.getColor(this, R.color.ptz_bg);
        roundMenu.downListener = () -> {
            videoControllerList.get(currentPreview).getPlayVideoMode().startPTZControl("up");
        };
        roundMenu.upListener = () -> {
            videoControllerList.get(currentPreview).getPlayVideoMode().stopPTZControl();
        };
        if (ptz == 1 || ptz == 2) {
            roundMenu.isEnable = true;
        } else {
            roundMenu.isEnable = false;
        }
        rv_cloud.addRoundMenu(roundMenu);
        roundMenu = new PTZRoundView.RoundMenu();
        roundMenu.selectSolidColor = ContextCompat.getColor(this, R.color.ptz_press);
        roundMenu.strokeColor = ContextCompat.getColor(this, R.color.ptz_press);
        roundMenu.icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ptz_right);
        roundMenu.solidColor = ContextCompat.getColor(this, R.color.ptz_bg);
        roundMenu.downListener = () -> {
            videoControllerList.get(currentPreview).getPlayVideoMode().startPTZControl("right");
        };
        roundMenu.upListener = () -> {
            videoControllerList.get(currentPreview).getPlayVideoMode().stopPTZControl();
        };
        if (ptz == 1 || ptz == 3) {
            roundMenu.isEnable = true;
        } else {
            roundMenu.isEnable = false;
        }
        rv_cloud.addRoundMenu(roundMenu);

        // The centre button takes two click listeners, and both hide the panel through
        // onCloudControlClick.
        rv_cloud.setCoreMenu(ContextCompat.getColor(this, R.color.bg_color_white), ContextCompat.getColor(this, R.color.gray_bg)
                , ContextCompat.getColor(this, R.color.gray_bg)
                , 1, 0.4
                , BitmapFactory.decodeResource(getResources(), R.drawable.ic_cloud_control)
                , view -> {
                    onCloudControlClick();
                }
                , view -> {
                    onCloudControlClick();
                });
    }

    private boolean onCloudControlClickPortrait() {
        showPTZCloudViewPortrait(false);
        return false;
    }

    /**
     * Hides the landscape panel with its slide-out animation.
     */
    private boolean onCloudControlClick() {
        showPTZCloudView(false);
        return false;
    }

    /**
     * 隐藏工具栏
     */
    private void hideToolView() {
        // Used by AutoHideTask; it hides only the landscape controls and leaves the portrait bar
        // alone.
        ivLandBack.setVisibility(View.GONE);
        ll_tool_l.setVisibility(View.GONE);
    }

    @Override
    public void switchPreview(int currentPreview, VideoTypeInfo typeInfo) {
        // Adapter callback when the user selects a tile. The field is set before
        // setBottomViewEnable, which reads currentPreview; the camera info above comes from the
        // parameter, so it already belongs to the new tile.
        CameraInfo cameraInfo = videoControllerList.get(currentPreview).getCameraInfo();
        this.currentPreview = currentPreview;
        // Buttons are enabled only if the new tile is already playing; videoPlaySuccess and
        // videoPlayFail update them later.
        if (videoControllerList.get(currentPreview).isPlaying()) {
            setBottomViewEnable(true);
        } else {
            setBottomViewEnable(false);
        }

        // A null typeInfo leaves the mode label with its old text and tag.
        if (typeInfo != null) {
            tv_model_l.setText(typeInfo.getVideoTypeName());
            tv_model_l.setTag(typeInfo);
        }
        // A placeholder tile has no camera, so the title, mode label and PTZ panels stay as they
        // were.
        if (cameraInfo != null) {
            setTitle(getTitleName(cameraInfo));
            if (cameraInfo.getVst() == 1) {//电池相机不允许单路视频切换
                tv_model_l.setVisibility(View.GONE);
            } else {
                tv_model_l.setVisibility(View.VISIBLE);
            }
            int ptz = cameraInfo.getPtz();
            if (ptz > 0) {
                initPTZCloudViewPortrait(ptz);
                initPTZCloudView(ptz);
                iv_cloud_l.setVisibility(View.VISIBLE);
                showPTZCloudViewPortrait(true);
            } else {
                iv_cloud_l.setVisibility(View.GONE);
                showPTZCloudViewPortrait(false);
            }
            // The landscape panel is hidden at once, without the slide-out animation, so a newly
            // selected camera starts with the panel closed.
            if (rl_cloud_control.getVisibility() == View.VISIBLE) {
                rl_cloud_control.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void handleChangeRecordICON(int index) {
        setRecordView(false);
    }

    @Override
    public void handleChangeTalkICON(int index) {
        setBellIntercomView(false);
    }

    @Override
    public void videoPlaySuccess(int currentPreview) {
        if (this.currentPreview == currentPreview) {
            setBottomViewEnable(true);
        }
    }

    @Override
    public void videoPlayFail(int currentPreview) {
        if (this.currentPreview == currentPreview) {
            setBottomViewEnable(false);
        }
    }

    @Override
    public void onVideoClick(int position) {
        dealToolsView();
        if (rl_cloud_control.getVisibility() == View.VISIBLE) {
            rl_cloud_control.setVisibility(View.GONE);
        }
    }

    /**
     * In portrait the landscape row is already gone, so only the timer check runs and it does
     * nothing.
     */
    public void dealToolsView() {
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (ll_tool_l.getVisibility() == View.VISIBLE) {
                ivLandBack.setVisibility(View.GONE);
                ll_tool_l.setVisibility(View.GONE);
            } else {
                ivLandBack.setVisibility(View.VISIBLE);
                ll_tool_l.setVisibility(View.VISIBLE);
            }
        }
        // Showing the row restarts the six-second hide timer.
        if (ll_tool_l.getVisibility() == View.VISIBLE) {
            autoHideToolView();
        }
    }

    @Override
    public void setTalkVoiceVolume(int volume) {
        if (mSpeechDialog != null) {
            mSpeechDialog.setVolume(volume);
        }
    }

    @Override
    public void onLongPress(int position) {
        goPreviewVideoIndex = position;
    }

    @Override
    public void resetScreen(int position) {
        this.curPosition = position;
        initVideoViewSize(currentOrientation);
    }

    /**
     * Rebuilds the talk button listeners for the selected tile and then enables or disables every
     * tool button. Placeholder tiles return at once, leaving all buttons in their previous state.
     */
    private void setBottomViewEnable(boolean enable) {
        SingleVideoPlay videoPlay = videoControllerList.get(currentPreview);
        CameraInfo cameraInfo = videoPlay.getCameraInfo();
        if (cameraInfo == null) return;
        // With vtk 4 a tap toggles two-way talk. Any other type uses press-and-hold one-way talk:
        // the long click starts it and the touch listener stops it on release. The listeners of
        // the other mode are cleared, so only one mode is active.
        if (cameraInfo.getVtk() == 4) {//电子门铃
            //设置通话对讲
            bottomCall.setOnClickListener(v -> {
                dealBellInterCom();
            });
            iv_pronunciation_l.setOnClickListener(v -> {
                dealBellInterCom();
            });
            bottomCall.setOnLongClickListener(null);
            bottomCall.setOnTouchListener(null);
            iv_pronunciation_l.setOnLongClickListener(null);
            iv_pronunciation_l.setOnTouchListener(null);
        } else {
            //设置通话对讲
            bottomCall.setOnClickListener(null);
            iv_pronunciation_l.setOnClickListener(null);
            bottomCall.setOnLongClickListener(v -> {
                dealBellSingleComStart();
                return true;
            });
            // The touch listener returns false, so the view still handles the touch itself and can
            // detect the long click.
            bottomCall.setOnTouchListener((v, event) -> {
                dealBellSingleComFinish(event);
                return false;
            });
            iv_pronunciation_l.setOnLongClickListener(v -> {
                dealBellSingleComStart();
                return true;
            });
            iv_pronunciation_l.setOnTouchListener((v, event) -> {
                dealBellSingleComFinish(event);
                return false;
            });
        }

        // setEnabled must come before the calls at the end, because setRecordView,
        // setBellIntercomView and refreshBottomVoiceView pick icons from isEnabled.
        bottomRecord.setEnabled(enable);
        iv_record_l.setEnabled(enable);
        bottomSnap.setEnabled(enable);
        iv_snap_l.setEnabled(enable);
        bottomCall.setEnabled(enable);
        iv_pronunciation_l.setEnabled(enable);
        bottomVoice.setEnabled(enable);
        iv_voice_l.setEnabled(enable);
        iv_cloud_l.setEnabled(enable);
        if (!enable) {
            bottomRecord.setCompoundDrawablesWithIntrinsicBounds(null, getResources()
                    .getDrawable(R.drawable.ic_record_p_d), null, null);
            bottomCall.setCompoundDrawablesWithIntrinsicBounds(null, getResources()
                    .getDrawable(R.drawable.ic_talk_p_d), null, null);
            iv_record_l.setImageResource(R.drawable.ic_rec_video_l_d);
            iv_pronunciation_l.setImageResource(R.drawable.ic_pronunciation_l_d);
        } else {
            bottomRecord.setCompoundDrawablesWithIntrinsicBounds(null, getResources()
                    .getDrawable(R.drawable.ic_record_p_n), null, null);
            bottomCall.setCompoundDrawablesWithIntrinsicBounds(null, getResources()
                    .getDrawable(R.drawable.ic_talk_p_n), null, null);
            iv_record_l.setImageResource(R.drawable.ic_rec_video_l_n);
            iv_pronunciation_l.setImageResource(R.drawable.ic_pronunciation_l_n);
        }
        // The icons then follow the tile's own state: recording on channel 0, talk open and sound
        // on.
        setRecordView(videoPlay.isRecording(0));
        setBellIntercomView(videoPlay.isOpenIntercom());
        refreshBottomVoiceView(videoPlay.isEnableSound());

        callView.setVisibility(View.VISIBLE);
    }

    /**
     * Toggles recording of channel 0 on the selected tile, setting the pressed or idle icons
     * before starting or stopping.
     */
    void dealRecord() {
        SingleVideoPlay singleVideoPlay = videoControllerList.get(currentPreview);
        if (!singleVideoPlay.isRecording(0)) {//开始录像
            bottomRecord.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_record_p_p), null, null);
            iv_record_l.setImageResource(R.drawable.ic_rec_video_l_p);
            singleVideoPlay.startRecordVideo(0);
        } else {//停止录像
            bottomRecord.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_record_p_n), null, null);
            iv_record_l.setImageResource(R.drawable.ic_rec_video_l_n);
            singleVideoPlay.stopRecordVideo(0);
        }
    }

    /**
     * Returns early for placeholder tiles. Muting stores true under the serial number and unmuting
     * stores false, the same meaning handleDeviceListData and onActivityResult read back. When the
     * player mode is null, only the flag, the icon and the stored value change.
     */
    void dealVoice() {
        SingleVideoPlay singleVideoPlay = videoControllerList.get(currentPreview);
        if (singleVideoPlay.getCameraInfo() == null) return;
        if (singleVideoPlay.isEnableSound()) {//关闭声音
            singleVideoPlay.setEnableSound(false);
            refreshBottomVoiceView(false);
            if (singleVideoPlay.getPlayVideoMode() != null) {
                singleVideoPlay.getPlayVideoMode().enableMute(true, 0);
            }
            soundPreferences.edit().putBoolean(singleVideoPlay.getCameraInfo().getSnNum(), true).apply();
        } else {//开启声音
            singleVideoPlay.setEnableSound(true);
            refreshBottomVoiceView(true);
            if (singleVideoPlay.getPlayVideoMode() != null) {
                singleVideoPlay.getPlayVideoMode().enableMute(false, 0);
            }
            soundPreferences.edit().putBoolean(singleVideoPlay.getCameraInfo().getSnNum(), false).apply();
        }
    }

    /**
     * A disabled button always shows the disabled icons, whatever isRecord is.
     */
    public void setRecordView(boolean isRecord) {
        if (bottomRecord.isEnabled()) {
            if (isRecord) {
                bottomRecord.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_record_p_p), null, null);
                iv_record_l.setImageResource(R.drawable.ic_rec_video_l_p);
            } else {
                bottomRecord.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_record_p_n), null, null);
                iv_record_l.setImageResource(R.drawable.ic_rec_video_l_n);
            }
        } else {
            bottomRecord.setCompoundDrawablesWithIntrinsicBounds(null, getResources()
                    .getDrawable(R.drawable.ic_record_p_d), null, null);
            iv_record_l.setImageResource(R.drawable.ic_rec_video_l_d);
        }
    }

    /**
     * Two-way talk toggle for doorbell tiles; starting needs RECORD_AUDIO and happens only in the
     * granted callback, so a denial shows a toast and leaves talk off.
     */
    void dealBellInterCom() {
        SingleVideoPlay singleVideoPlay = videoControllerList.get(currentPreview);
        if (singleVideoPlay.isOpenIntercom()) {//停止通话
            singleVideoPlay.stopTwoWayIntercom();
            setBellIntercomView(false);
        } else {//开始通话
            requestPermission(new PermissionCallBack() {
                @Override
                public void permissionGranted() {
                    singleVideoPlay.startTwoWayIntercom();
                    setBellIntercomView(true);
                }

                @Override
                public void permissionDenied() {
                    CommonUtils.showToast(R.string.toast_need_permission);
                }
            }, RECORD_AUDIO);
        }
    }

    /**
     * If the permission is missing, it is requested but talk does not start, even once granted;
     * the user has to long-press again. With the permission held, the dialog opens, one-way talk
     * starts and the icon shows talking.
     */
    void dealBellSingleComStart() {
        SingleVideoPlay singleVideoPlay = videoControllerList.get(currentPreview);
        if (!rxPermissions.isGranted(RECORD_AUDIO)) {
            requestPermission(new PermissionCallBack() {
                @Override
                public void permissionGranted() {
                }

                @Override
                public void permissionDenied() {
                    CommonUtils.showToast(R.string.toast_need_permission);
                }
            }, RECORD_AUDIO);
        } else {
            showSpeedDialog(true);
            singleVideoPlay.startOneWayIntercom();
            singleVideoPlay.setVoiceTalkView(true, true);
            setBellIntercomView(true);
        }
    }

    /**
     * The dialog is created on first use and then reused; asking to show it while it is showing
     * has no effect.
     */
    public void showSpeedDialog(boolean isShow) {
        if (mSpeechDialog == null) mSpeechDialog = new SpeechDialog(this);
        if (isShow) {
            if (!mSpeechDialog.isShowing()) mSpeechDialog.show();
        } else {
            mSpeechDialog.dismiss();
        }
    }

    /**
     * Only ACTION_UP and ACTION_CANCEL end the talk, so the touch listener sees every event but
     * acts only on release; this also runs on release after a short tap.
     */
    void dealBellSingleComFinish(MotionEvent event) {
        SingleVideoPlay singleVideoPlay = videoControllerList.get(currentPreview);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            Log.i("tag", "===>send");
            showSpeedDialog(false);
            singleVideoPlay.stopOneWayIntercom();
            setBellIntercomView(false);
        }
    }

    /**
     * A disabled button shows the disabled icons. While talking, the text color and landscape icon
     * depend on isBabyMonitor; when idle, both cases use the same icons.
     */
    public void setBellIntercomView(boolean isTalk) {
        if (bottomCall.isEnabled()) {
            if (isTalk) {//对讲中
                if (!isBabyMonitor) {
                    bottomCall.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_talk_p_p), null, null);
                    bottomCall.setTextColor(getResources().getColor(R.color.color_main));
                    iv_pronunciation_l.setImageResource(R.drawable.ic_pronunciation_l_p);
                } else {
                    bottomCall.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_talk_p_p), null, null);
                    bottomCall.setTextColor(getResources().getColor(R.color.color_baby_monitor_main));
                    iv_pronunciation_l.setImageResource(R.drawable.ic_baby_pronunciation_p);
                }
            } else {
                bottomCall.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_talk_p_n), null, null);
                bottomCall.setTextColor(getResources().getColor(R.color.btn_tools_baby));
                iv_pronunciation_l.setImageResource(R.drawable.ic_pronunciation_l_n);
            }
        } else {
            bottomCall.setCompoundDrawablesWithIntrinsicBounds(null, getResources()
                    .getDrawable(R.drawable.ic_talk_p_d), null, null);
            iv_pronunciation_l.setImageResource(R.drawable.ic_pronunciation_l_d);
        }
    }

    /**
     * The portrait icon depends only on the sound state; the landscape icon also switches to its
     * disabled variant when the button is disabled.
     */
    private void refreshBottomVoiceView(boolean isEnableSound) {
        if (isEnableSound) {
            bottomVoice.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_bottom_m_voice), null, null);
        } else {
            bottomVoice.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_bottom_m_voice_close), null, null);
        }
        if (iv_voice_l.isEnabled()) {
            if (isEnableSound) {
                iv_voice_l.setImageResource(R.drawable.ic_voice_l_n);
            } else {
                iv_voice_l.setImageResource(R.drawable.ic_voice_close_l_n);
            }
        } else {
            if (isEnableSound) {
                iv_voice_l.setImageResource(R.drawable.ic_voice_l_d);
            } else {
                iv_voice_l.setImageResource(R.drawable.ic_voice_close_l_d);
            }
        }
    }

    /**
     * ButterKnife binds these ids to this method. Each PTZ control opens its panel when the panel
     * is GONE and closes it otherwise.
     */
    @OnClick({R.id.iv_back, R.id.iv_cloud_l, R.id.tv_cloud_p})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackClick();
                break;
            case R.id.iv_cloud_l:
                showPTZCloudView(rl_cloud_control.getVisibility() == View.GONE);
                break;
            case R.id.tv_cloud_p:
                showPTZCloudViewPortrait(rl_cloud_control_p.getVisibility() == View.GONE);
                break;
        }
    }

    /**
     * The toolbar back button rotates landscape to portrait and closes the screen only from
     * portrait, the same as the hardware back key in onKeyDown.
     */
    public void onBackClick() {
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            finish();
        }
    }

    /**
     * The portrait panel changes at once, without animation.
     */
    public void showPTZCloudViewPortrait(boolean isShow) {
        if (isShow) {
            rl_cloud_control_p.setVisibility(View.VISIBLE);
        } else {
            rl_cloud_control_p.setVisibility(View.GONE);
        }
    }

    /**
     * Slides the landscape PTZ panel in or out; each animation is loaded on first use and kept.
     */
    public void showPTZCloudView(boolean isShow) {
        if (isShow) {
            if (mPushInAnimation == null) {
                mPushInAnimation = AnimationUtils.loadAnimation(this, R.anim.push_up_in);
            }
            rl_cloud_control.setVisibility(View.VISIBLE);
            rl_cloud_control.startAnimation(mPushInAnimation);
        } else {
            // The panel is made visible before sliding out so the animation can be seen, and
            // becomes GONE only in onAnimationEnd; the listener is set again on every hide.
            rl_cloud_control.setVisibility(View.VISIBLE);
            if (mPushOutAnimation == null) {
                mPushOutAnimation = AnimationUtils.loadAnimation(this, R.anim.push_up_out);
            }
            mPushOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    rl_cloud_control.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            rl_cloud_control.startAnimation(mPushOutAnimation);
        }
    }

    /**
     * Scheduled by autoHideToolView; it runs on the Timer thread, so the hide is posted to the UI
     * thread, and it is skipped once the activity is finishing.
     */
    class AutoHideTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(() -> {
                if (MultiVideoActivity.this.isFinishing()) {
                    return;
                }
                hideToolView();
            });
        }
    }

    @Override
    public void finish() {
        // Overriding finish restores the speaker and audio mode whenever the screen closes through
        // finish, including the early exits in initData.
        super.finish();
        setSpeakerOn(false);
    }

    /**
     * True switches to in-call mode, saves the voice-call volume and, if the speaker is off, turns
     * it on at maximum volume; false returns to audioMode and, if the speaker is on, turns it off
     * and restores the saved volume. Exceptions are printed and ignored.
     */
    void setSpeakerOn(boolean isSpeakerOn) {
        AudioManager mAudioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        if (isSpeakerOn) {
            try {
                mAudioManager.setMode(AudioManager.MODE_IN_CALL);
                currVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
                if (!mAudioManager.isSpeakerphoneOn()) {
                    mAudioManager.setMode(AudioManager.MODE_IN_CALL);
                    mAudioManager.setSpeakerphoneOn(true);
                    mAudioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, mAudioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                            AudioManager.STREAM_VOICE_CALL);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (mAudioManager != null) {
                try {
                    mAudioManager.setMode(audioMode);
                    if (mAudioManager.isSpeakerphoneOn()) {
                        mAudioManager.setSpeakerphoneOn(false);
                        mAudioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, currVolume, AudioManager.STREAM_VOICE_CALL);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape the key is not passed to the superclass, so back rotates to portrait
        // instead of closing the screen.
        if (KeyEvent.KEYCODE_BACK == keyCode) {//点击返回键
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏时返回竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return false;
            } else {//竖屏时关闭Activity
                return super.onKeyDown(keyCode, event);
            }
        }

        // Every other key reaches this point and reads the controller of the selected tile.
        FenrofenDeviceController nowDeviceController = videoControllerList.get(currentPreview).getDeviceController();
        if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
            // With bit 0x10 set in the controller status, the volume keys change volume through
            // MwAudioSdk and are consumed; with a controller but no such bit, the system handles
            // them; with no controller the key is consumed and nothing changes. The SDK callbacks
            // ignore the results.
            if (nowDeviceController != null && (nowDeviceController.getStatus() & 0x10) == 16) {
                // 增大音量
                MwAudioSdk.addAudioVolume(new MwAudioListener() {
                    @Override
                    public void PPSuccessHandler(String toConfig) {
                    }

                    @Override
                    public void PPFailureError(int code, String err) {

                    }
                });
                return true;
            } else if (nowDeviceController != null) {
                return super.onKeyDown(keyCode, event);
            } else {
                return true;
            }
        } else if (KeyEvent.KEYCODE_VOLUME_DOWN == keyCode) {
            if (nowDeviceController != null && (nowDeviceController.getStatus() & 0x10) == 16) {
                // 减小音量
                MwAudioSdk.downAudioVolume(new MwAudioListener() {
                    @Override
                    public void PPSuccessHandler(String toConfig) {
                    }

                    @Override
                    public void PPFailureError(int code, String err) {

                    }
                });
                return true;
            } else if (nowDeviceController != null) {
                return super.onKeyDown(keyCode, event);
            } else {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 with RESULT_OK carries an updated CameraInfo under "cameraInfo"; it
        // replaces the matching tile's info and reapplies that camera's stored mute state.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            CameraInfo cameraInfo = (CameraInfo) data.getExtras().getSerializable("cameraInfo");
            if (cameraInfo != null) {//更新相机的声音
                // An empty list stops here because the code below indexes into it.
                if (videoControllerList.size() < 1) return;
                if (!mAdapter.isLargeMode()) {
                    // Grid mode searches only the page of currentPreview: a currentPreview of 6
                    // gives 6/4*4 = 4, so slots 4 to 7. Padding to whole pages keeps lastIndex
                    // inside the list. Matching is by device ID and stops at the first hit.
                    int firstIndex = currentPreview / 4 * 4;
                    int lastIndex = firstIndex + 3;
                    for (int i = firstIndex; i <= lastIndex; i++) {
                        SingleVideoPlay videoPlay = videoControllerList.get(i);
                        if (videoPlay.getCameraInfo() != null && videoPlay.getCameraInfo().getDeviceID().equals(cameraInfo.getDeviceID())) {
                            videoPlay.setCameraInfo(cameraInfo);
                            boolean enableSound = soundPreferences.getBoolean(videoPlay.getCameraInfo().getSnNum(), false);
                            videoPlay.setEnableSound(!enableSound);
                            videoPlay.getPlayVideoMode().enableMute(enableSound, 0);
                            if (i == currentPreview) {
                                setTitle(getTitleName(cameraInfo));
                                refreshBottomVoiceView(!enableSound);
                            }
                            break;
                        }
                    }
                } else {
                    // Large mode shows only one tile, so the current one is updated without
                    // matching the device ID.
                    SingleVideoPlay videoPlay = videoControllerList.get(currentPreview);
                    videoPlay.setCameraInfo(cameraInfo);
                    setTitle(getTitleName(cameraInfo));
                    boolean enableSound = soundPreferences.getBoolean(videoPlay.getCameraInfo().getSnNum(), false);
                    videoPlay.setEnableSound(!enableSound);
                    videoPlay.getPlayVideoMode().enableMute(enableSound, 0);
                    refreshBottomVoiceView(!enableSound);
                }
                // Posts a refresh event on the RxBus so that its subscribers reload their device
                // lists.
                RxBus.getInstance().post(new RxEvent.RefreshDevices(true));
            }
        }
    }

    @Override
    protected void onResume() {
        // Only the players on screen resume: the selected tile in large mode, or the four slots of
        // its page in grid mode. Players without a video view and placeholder tiles are skipped.
        super.onResume();
        if (videoControllerList.size() < 1) return;
        if (mAdapter.isLargeMode()) {
            SingleVideoPlay videoPlay = videoControllerList.get(currentPreview);
            if (videoPlay.getLlVideoView() != null && !videoPlay.isFake()) {
                videoPlay.onResume();
            }
        } else {
            int firstIndex = currentPreview / 4 * 4;
            int lastIndex = firstIndex + 3;
            for (int i = firstIndex; i <= lastIndex; i++) {
                SingleVideoPlay videoPlay = videoControllerList.get(i);
                if (videoPlay.getLlVideoView() != null && !videoPlay.isFake()) {
                    videoPlay.onResume();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        // Pauses the same set of slots as onResume, but checks only whether each player has a
        // video view, not whether it is a placeholder.
        super.onPause();
        if (videoControllerList.size() < 1) return;
        if (mAdapter.isLargeMode()) {
            SingleVideoPlay videoPlay = videoControllerList.get(currentPreview);
            if (videoPlay.getLlVideoView() != null) {
                videoPlay.onPause();
            }
        } else {
            int firstIndex = currentPreview / 4 * 4;
            int lastIndex = firstIndex + 3;
            for (int i = firstIndex; i <= lastIndex; i++) {
                SingleVideoPlay videoPlay = videoControllerList.get(i);
                if (videoPlay.getLlVideoView() != null) {
                    videoPlay.onPause();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Every player, visible or not and placeholders included, gets onDestroy; the list is null
        // only when initData closed the activity early.
        super.onDestroy();
        if (videoControllerList != null) {
            for (int i = 0; i < videoControllerList.size(); i++) {
                videoControllerList.get(i).onDestroy();
            }
        }
    }
}
