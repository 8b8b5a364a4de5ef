/*
 * Abstract base for playback screens that pairs a list of alarm events with pages of playback
 * controls in a ViewPager with dot indicators. The host must implement
 * SingleVideoPlayContract.View, or attaching throws. initView needs presenter and fragmentView set
 * first, because it reads the camera info and looks views up in fragmentView. It builds the alarm
 * list, then the control pages, then one dot per page, then the pager. Jumping to the selected
 * event is blocked while the user drags the list, and a delayed handler message turns it back on 2
 * seconds after scrolling stops.
 */
package com.dormelin.weeye.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.CalendarOpenView;
import com.fenrofen.base.view.widget.playcontrolview.EmptyFeatureView;
import com.fenrofen.base.view.widget.playcontrolview.IntercomView;
import com.fenrofen.base.view.widget.playcontrolview.PlayControlImp;
import com.fenrofen.base.view.widget.playcontrolview.PlayControlViewUtil;
import com.fenrofen.base.view.widget.playcontrolview.RecordVideoView;
import com.fenrofen.base.view.widget.playcontrolview.ScreenshotView;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.weeye.R;
import com.dormelin.weeye.presenter.device.SingleVideoPlayContract;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;
import com.dormelin.weeye.view.adapter.AlarmRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * This fragment is passed to AlarmRecyclerAdapter as its event callback in initAlarmView.
 */
public abstract class PlaybackFragment extends BasePlayFragment implements AlarmRecyclerAdapter.VideoEventImplement {


    /**
     * Null until setPresenter is called; initFeaturesView dereferences it without a check, but
     * isLowPowerDevice does check.
     */
    public SingleVideoPlayPresenter presenter;

    private SingleVideoPlayContract.View viewCallback;

    @BindView(R.id.rl_alarm)
    public RelativeLayout rl_alarm;

    /**
     * 报警图片列表
     */
    protected AlarmRecyclerAdapter mAdapter;

    /**
     * Holds one inflated page per ViewPager page; the pager adapter hands these exact objects out.
     */
    protected List<View> views;

    //指示器
    protected LinearLayout indicatorLayout;

    private Animation mPushInAnimation;

    private Animation mPushOutAnimation;
    protected View fragmentView;

    /**
     * Gets one dot per page, but only when there is more than one page.
     */
    protected ArrayList<ImageView> indicators = new ArrayList<>();


    @Override
    public void onAttach(Context context) {
        // The host is checked and stored before super.onAttach runs, so the callback is already
        // set during the rest of attachment.
        if (!(context instanceof SingleVideoPlayContract.View)) {
            throw new RuntimeException(context.toString()
                    + " must implement ABC_Listener");
        } else {
            viewCallback = (SingleVideoPlayContract.View) context;
        }
        super.onAttach(context);
    }

    @Override
    public void onAttach(Activity act) {
        // When the host is an Activity, the Context overload's super call also lands here, so the
        // same check and assignment run again.
        if (!(act instanceof SingleVideoPlayContract.View)) {
            throw new RuntimeException(act.toString()
                    + " must implement ABC_Listener");
        } else {
            viewCallback = (SingleVideoPlayContract.View) act;
        }
        super.onAttach(act);
    }

    /**
     * The layout manager is kept in a field so refreshSelectVideoRec can scroll to an item by
     * position. The adapter reads the low-power flag once, at construction.
     */
    private void initAlarmView() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        getAlarmRecyclerView().setLayoutManager(linearLayoutManager);
        mAdapter = new AlarmRecyclerAdapter(getActivity(), this, isLowPowerDevice());
        getAlarmRecyclerView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        getAlarmRecyclerView().setAdapter(mAdapter);
        getAlarmRecyclerView().setLayoutManager(linearLayoutManager);
        getAlarmRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Each idle state cancels any pending message before posting a new one. The 2000
                // ms countdown therefore restarts after every scroll, and states other than idle
                // and dragging leave the flag as it is.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mScrollHandle.removeMessages(MSG_PROGRESS);
                    mScrollHandle.sendEmptyMessageDelayed(MSG_PROGRESS, 2000);
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Stops programmatic jumps to the selected item from fighting the user's drag.
                    isCanRefreshItem = false;
                }
            }
        });
    }

    protected void initView(LayoutInflater inflater, PlayControlImp controlImp) {
        // The order matters: the indicators are sized from views, which initFeaturesView fills,
        // and the pager adapter reads the same list.
        initAlarmView();
        initFeaturesView(inflater, controlImp);
        initIndicatorView(views.size());
        initViewPager();
    }

    private void initFeaturesView(LayoutInflater inflater, PlayControlImp controlImp) {

        featuresViews = PlayControlViewUtil.getPlaybackControlView(getContext(), presenter.getCameraInfo(), controlImp);
        views = new ArrayList<>();
        // With no controls, views stays empty, so the indicator step adds no dots and the pager
        // has zero pages.
        if (featuresViews == null || featuresViews.size() == 0) {
            return;
        }
        if (CustomUiManager.isPlayControlAtBottom(getContext())) {
            // Matching views are gathered first and removed afterwards, which avoids changing the
            // list while iterating over it.
            List<BasePlayControlView> tmpView = new ArrayList<>();
            for (BasePlayControlView view : featuresViews) {
                if (view instanceof ScreenshotView || view instanceof RecordVideoView || view instanceof IntercomView || view instanceof CalendarOpenView) {
                    tmpView.add(view);
                }
            }
            featuresViews.removeAll(tmpView);
        }
        int needViewCount = 0;
        // Pads with empty views up to a multiple of three so every row is full; for example, 7
        // controls get 2 blanks and become 9.
        if (featuresViews.size() % 3 != 0) {
            needViewCount = 3 - featuresViews.size() % 3;
        }
        for (int i = 0; i < needViewCount; i++) {
            featuresViews.add(new EmptyFeatureView(getContext(), BasePlayControlView.ViewStyle.NORMAL, controlImp));
        }
        // Adapted-preview cameras get one row of three per page; the others get two rows, six per
        // page.
        if (CommonUtils.isAdaptPreview(presenter.getCameraInfo())) {
            initFeaturesPageSingle(inflater);
        } else {
            initFeaturesPage(inflater);
        }
    }

    private void initFeaturesPage(LayoutInflater inflater) {
        // Ceiling division: 9 views give (9+5)/6 = 2 pages, holding 6 and 3 views.
        int pageCount = (featuresViews.size() + 5) / 6;
        //初始化view
        for (int i = 0; i < pageCount; i++) {
            views.add(CustomUiManager.getPreviewFeatureView(getContext(), inflater));
        }
        for (int i = 0; i < featuresViews.size(); i++) {
            int pageIndex = i / 6;
            if (pageIndex < views.size()) {
                View view = views.get(pageIndex);
                LinearLayout ll_common_features = (LinearLayout) view.findViewById(R.id.ll_common_features);
                LinearLayout ll_other_features = (LinearLayout) view.findViewById(R.id.ll_other_features);
                BasePlayControlView tmpView = featuresViews.get(i);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.weight = 1;
                tmpView.setLayoutParams(layoutParams);
                // Slots 0 to 2 of each page go in the top row and 3 to 5 in the second. For
                // example, i=7 lands on page 1, slot 1, in the top row.
                if (i % 6 < 3) {
                    ll_common_features.addView(tmpView);
                } else {
                    ll_other_features.addView(tmpView);
                }
                // After padding, a count below 4 can only be 3, meaning a single row; the empty
                // second row is then painted white.
                if (CustomUiManager.isPlayControlAtBottom(getContext()) && featuresViews.size() < 4) {
                    ll_other_features.setBackgroundColor(getResources().getColor(R.color.white));
                }
            }
        }
    }

    private void initFeaturesPageSingle(LayoutInflater inflater) {
        // Since the count is already a multiple of three, this ceiling equals count / 3.
        int pageCount = (featuresViews.size() + 2) / 3;
        //初始化view
        for (int i = 0; i < pageCount; i++) {
            views.add(CustomUiManager.getPreviewFeatureView(getContext(), inflater));
        }
        for (int i = 0; i < featuresViews.size(); i++) {
            int pageIndex = i / 3;
            if (pageIndex < views.size()) {
                View view = views.get(pageIndex);
                LinearLayout ll_common_features = (LinearLayout) view.findViewById(R.id.ll_common_features);
                BasePlayControlView tmpView = featuresViews.get(i);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.weight = 1;
                tmpView.setLayoutParams(layoutParams);
                ll_common_features.addView(tmpView);
                // Every page background is painted white, once for each view added to it.
                view.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
    }

    public void initViewPager() {
        // Pages are pre-built, so instantiating a page just adds the stored view and returns it.
        // isViewFromObject can therefore compare by identity.
        PagerAdapter mPagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            // destroy item
            @Override
            public void destroyItem(ViewGroup container, int position,
                                    Object object) {
                container.removeView((View) object);
            }

            // instantiate item
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(views.get(position));// add to container
                return views.get(position);
            }
        };
        // Requires fragmentView to be set and its layout to contain vp_playback.
        ViewPager vp_preview_function = (ViewPager) fragmentView.findViewById(R.id.vp_playback);
        vp_preview_function.setAdapter(mPagerAdapter);// set adapter
        vp_preview_function.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int page) {
                if (indicators.size() == 1) {
                    return;
                }
                // Every dot is set green first, then every dot other than the selected page is
                // reset to gray.
                for (int i = 0; i < indicators.size(); i++) {
                    indicators.get(i).setBackgroundResource(R.drawable.shap_oval_gree);
                    if (page != i) {
                        indicators.get(i).setBackgroundResource(R.drawable.shape_oval_gray);
                    }
                }
            }

            public void onPageScrolled(int index, float positionOffset, int positionOffsetPixels) {

            }

            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void initIndicatorView(int pageSize) {
        indicatorLayout = (LinearLayout) (fragmentView.findViewById(R.id.indicator));
        // A single page shows no dots, though the indicator layout is still looked up and kept.
        if (pageSize == 1) {
            return;
        }
        for (int i = 0; i < pageSize; i++) {
            ImageView indicatorPoint = new ImageView(getContext());
            if (i == 0) {
                indicatorPoint.setBackgroundResource(R.drawable.shap_oval_gree);
                LinearLayout.LayoutParams parames = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                parames.width = DisplayUtil.dip2px(getContext(), 7);
                parames.height = DisplayUtil.dip2px(getContext(), 7);
                indicatorPoint.setLayoutParams(parames);
            } else {
                indicatorPoint.setBackgroundResource(R.drawable.shape_oval_gray);
                LinearLayout.LayoutParams parames = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                parames.width = DisplayUtil.dip2px(getContext(), 7);
                parames.height = DisplayUtil.dip2px(getContext(), 7);
                // This left margin is a raw 7 pixels, unlike the 7 dp size, which goes through
                // dip2px.
                parames.setMargins(7, 0, 0, 0);
                indicatorPoint.setLayoutParams(parames);
            }
            // Dots are recorded even when the indicator layout is missing, so page changes still
            // recolor them.
            indicators.add(indicatorPoint);
            if (indicatorLayout != null) {
                indicatorLayout.addView(indicatorPoint);
            }

        }

    }

    public void showAlarmList(View view, boolean isShow) {
        // The event time view is refreshed on both show and hide.
        setEventTimeView();
        if (isShow) {
            if (mPushInAnimation == null) {
                mPushInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
            }
            view.setVisibility(View.VISIBLE);
            view.startAnimation(mPushInAnimation);
        } else {
            // The view is made visible first so the exit animation can be seen, and it becomes
            // GONE only when the animation ends.
            view.setVisibility(View.VISIBLE);
            if (mPushOutAnimation == null) {
                mPushOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_out);
            }
            // Both animations are loaded lazily and reused; this listener is replaced on every
            // hide.
            mPushOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            view.startAnimation(mPushOutAnimation);
        }
    }

    /**
     * False while the user drags the list; the handler sets it back to true 2 seconds after
     * scrolling goes idle.
     */
    protected boolean isCanRefreshItem = true;

    @Override
    public void seekAlarmVideo(VideoTimeRecord pos, boolean autoPlay) {
        // Does nothing before initAlarmView has created the adapter. Otherwise it passes the seek
        // to the host, marks the record as selected and redraws the whole list.
        if (mAdapter == null) {
            return;
        }
        getViewCallback().seekAlarmVideo(pos, autoPlay);
        mAdapter.setSelectVideoRec(pos);
        mAdapter.notifyDataSetChanged();

    }

    public void refreshAlarmList(ArrayList<VideoTimeRecord> video_vec) {
        if (mAdapter != null) {
            // Clears the list before adding, so the new records replace it rather than append.
            mAdapter.clearData();
            mAdapter.addData(video_vec);
            mAdapter.notifyDataSetChanged();
        }
    }

    private LinearLayoutManager linearLayoutManager;

    @OnClick(R.id.iv_close)
    @Optional
    public void closeAlarmList() {
        showAlarmList(rl_alarm, false);
    }

    public int getAlarmDataCount() {
        if (mAdapter == null) {
            return 0;
        }
        return mAdapter.getItemCount();
    }

    /**
     * The scroll listener and mScrollHandle use this id to tell this delayed message apart.
     */
    protected final int MSG_PROGRESS = 0x1234;

    public void refreshSelectVideoRec(VideoTimeRecord pos) {
        if (mAdapter != null) {
            // The adapter reports whether a scroll is wanted; the scroll happens only if dragging
            // has not blocked it.
            boolean isScroll = mAdapter.refreshSelectVideoRec(pos);
            if (isCanRefreshItem && isScroll) {
                int index = mAdapter.getCurPosition();
                // -1 means the adapter has no current position, so there is nowhere to scroll.
                if (index == -1) {
                    return;
                }
                if (getAlarmRecyclerView() != null && linearLayoutManager != null) {
                    // An offset of 0 brings the selected item to the top of the list.
                    linearLayoutManager.scrollToPositionWithOffset(index, 0);
                }
            }

        }
    }

    public void clearAlarmData() {
        if (mAdapter != null) {
            mAdapter.clearData();
            mAdapter.notifyDataSetChanged();
        }
    }

    // re-enables item auto-scrolling some time after the list stops scrolling
    protected Handler mScrollHandle = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_PROGRESS) {
                isCanRefreshItem = true;
            }
            // Returning false lets Handler's own handleMessage run afterwards as well.
            return false;
        }
    });

    public boolean isLowPowerDevice() {
        // Reports false until a presenter is set, and initAlarmView passes this value on to the
        // adapter.
        if (presenter == null) {
            return false;
        }
        return presenter.isLowPowerDevice();
    }

    public abstract void setEventTimeView();

    public abstract RecyclerView getAlarmRecyclerView();

    protected void setPresenter(SingleVideoPlayPresenter presenter) {
        this.presenter = presenter;
    }

    public SingleVideoPlayContract.View getViewCallback() {
        return viewCallback;
    }

    public void setViewCallback(SingleVideoPlayContract.View viewCallback) {
        this.viewCallback = viewCallback;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the alarm list on resume, but only once the adapter exists.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
