/*
 * Builds the album list from the files under the app's external DCIM folder. It reads one camera's
 * subfolder, or every subfolder when no deviceID is given. It keeps .jpg and .mp4 files, sorts
 * them by modification time, and turns each one into a FileInfo plus a display line. The FileInfo
 * list and the row texts are built in the same order, so a tapped row's position indexes the
 * FileInfo list directly when it opens the preview.
 */
package com.dormelin.weeye.view.activity.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dormelin.weeye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CommonDateUtils;
import com.fenrofen.sdk.bean.FileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The album: the snapshots and recordings the player saved, newest first, of one camera (extra
 * "deviceID") or of all. A tap opens the item full screen.
 */
public class ScreenShotsActivity extends BaseActivity {
    /**
     * Filled once in initData and handed whole to the preview; its order matches the rows of the
     * list view.
     */
    private final ArrayList<FileInfo> files = new ArrayList<>();

    /** Where the player keeps a camera's snapshots and recordings. */
    public static File albumDir(Context context, String deviceID) {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_DCIM), deviceID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_shots);
        initData(getIntent().getExtras());
    }

    @Override
    public void initData(Bundle bundle) {
        // Missing extras or a missing deviceID both mean every camera.
        String deviceID = bundle == null ? null : bundle.getString("deviceID");
        List<File> found = new ArrayList<>();
        File root = getExternalFilesDir(Environment.DIRECTORY_DCIM);
        // With an ID only that camera's folder is read; without one, each subfolder of DCIM is
        // read, or none when external storage is unavailable.
        File[] dirs = deviceID != null ? new File[]{albumDir(this, deviceID)} : root == null ? new File[0] : root.listFiles(File::isDirectory);
        // listFiles returns null on an I/O error, which is treated as an empty folder.
        for (File dir : dirs == null ? new File[0] : dirs) {
            // The suffix check is case-sensitive, so ".JPG" files are skipped.
            File[] list = dir.listFiles(f -> f.getName().endsWith(".jpg") || f.getName().endsWith(".mp4"));
            if (list != null) {
                for (File f : list) {
                    found.add(f);
                }
            }
        }
        // Newest first: times 300 and 100 compare as (100, 300) reversed, so the file stamped 300
        // comes first.
        found.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<String> names = new ArrayList<>();
        for (File f : found) {
            FileInfo info = new FileInfo();
            info.setPath(f.getPath());
            info.setChangeTime(f.lastModified());
            info.setTime(CommonDateUtils.paserTimeToYMD(this, f.lastModified()));
            files.add(info);
            // The row shows the formatted date, two spaces, and the file name.
            names.add(info.getTime() + "  " + f.getName());
        }
        // The empty message shows only when no file matched.
        findViewById(R.id.tv_album_empty).setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        ListView list = findViewById(R.id.lv_album);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // position indexes files directly because the rows were added in the same order.
        list.setOnItemClickListener((parent, view, position, id) -> ScreenPreviewActivity.newInstance(this, files, position));
    }
}
