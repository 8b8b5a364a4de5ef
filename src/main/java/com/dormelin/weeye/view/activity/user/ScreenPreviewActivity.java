/*
 * Shows one saved album item full screen. newInstance passes the whole list and the chosen index
 * as extras, and onCreate reads them back through initData. The file extension alone decides
 * whether the path is played in the VideoView or decoded into the ImageView.
 */
package com.dormelin.weeye.view.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.dormelin.weeye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.FileInfo;

import java.util.ArrayList;

/** One snapshot or recording of the album full screen: a picture is shown, a video played. */
public class ScreenPreviewActivity extends BaseActivity {

    /**
     * The list goes in as a Serializable extra, and initData reads it back with getSerializable.
     */
    public static void newInstance(Activity activity, ArrayList<FileInfo> files, int index) {
        Intent intent = new Intent(activity, ScreenPreviewActivity.class);
        intent.putExtra("files", files);
        intent.putExtra("index", index);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_preview);
        initData(getIntent().getExtras());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData(Bundle bundle) {
        ArrayList<FileInfo> files = (ArrayList<FileInfo>) bundle.getSerializable("files");
        // An index outside the list throws here; callers pass a position taken from the same list.
        FileInfo file = files.get(bundle.getInt("index"));
        // Only the ".mp4" suffix counts, and case matters, so any other file is decoded as a
        // picture.
        if (file.getPath().endsWith(".mp4")) {
            VideoView video = findViewById(R.id.vv_preview_video);
            // Only the video view is made visible; the image view's visibility is left to the
            // layout.
            video.setVisibility(View.VISIBLE);
            // A plain file path has no scheme, and the VideoView treats the parsed Uri as a local
            // file.
            video.setVideoURI(Uri.parse(file.getPath()));
            video.start();
        } else {
            ((ImageView) findViewById(R.id.iv_preview_image)).setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        }
    }
}
