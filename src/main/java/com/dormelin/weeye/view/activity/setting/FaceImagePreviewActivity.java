/*
 * Shows a full-screen, swipeable pager of FileInfo images, one PreViewImageFragment per entry,
 * opened at a given position; a single tap closes it. newInstance packs the list and starting
 * position into the intent extras. initData reads them back, builds the adapter and sends the
 * pager's touch events through a GestureDetector. If there are no extras, none of this is set up
 * and the pager stays empty.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.view.MyViewPager;
import com.fenrofen.sdk.bean.FileInfo;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.fragment.PreViewImageFragment;

import java.io.Serializable;
import java.util.List;

public class FaceImagePreviewActivity extends BaseActivity {

    private static final String FILE_DATA = "FILE_DATA";
    private static final String CURRENT_POSITION = "CURRENT_POSITION";

    @BindView(R.id.preview_view_pager)
    MyViewPager viewPager;
    @BindView(R.id.rl_face_preview)
    View rlFacePreview;

    private PreviewAdapter adapter;

    private GestureDetector gestureDetector;

    /**
     * The list is cast to Serializable, so it must be a serializable implementation such as
     * ArrayList; any other kind throws ClassCastException here.
     */
    public static void newInstance(Context context, List<FileInfo> infoList, int currentPosition) {
        Intent intent = new Intent(context, FaceImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(FILE_DATA, (Serializable) infoList);
        bundle.putInt(CURRENT_POSITION, currentPosition);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_image_preview);
        CustomUiManager.initStatusBar(this, toolbarLayout);

        initData();
        initTitle();
    }

    private void initTitle() {
        setTitle(getString(R.string.more_photo));
    }

    @Override
    public void initData() {
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }

        List<FileInfo> infoList =
                (List<FileInfo>) getIntent().getExtras().getSerializable(FILE_DATA);
        // If the position was never put in the extras, getInt returns 0 and the pager opens on the
        // first image.
        int position = getIntent().getExtras().getInt(CURRENT_POSITION);
        // With this behaviour only the visible page's fragment is resumed, and pages scrolled out
        // of reach are destroyed and rebuilt from the list.
        adapter = new PreviewAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, infoList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);

        // 手势控制
        gestureDetector = new GestureDetector(this, new TapGestureListener());
        viewPager.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
    }

    class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            finish();
            return super.onSingleTapConfirmed(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    class PreviewAdapter extends FragmentStatePagerAdapter {
        private List<FileInfo> fileInfoList;

        PreviewAdapter(FragmentManager fm, int behavior, List<FileInfo> data) {
            super(fm, behavior);
            fileInfoList = data;
        }

        public List<FileInfo> getFileInfoList() {
            return fileInfoList;
        }

        @Override
        public Fragment getItem(int position) {
            // Makes a new fragment from the list entry each time, so the shown image always comes
            // from the list held here.
            return PreViewImageFragment.newInstance(fileInfoList.get(position));
        }

        @Override
        public int getCount() {
            return fileInfoList.size();
        }
    }
}
