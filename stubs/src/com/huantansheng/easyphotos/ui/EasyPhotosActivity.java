// Stand-in for the EasyPhotos album library (com.huantansheng.easyphotos, not served by the registry):
// the album is the system picker (ACTION_GET_CONTENT), whose picks come back as Photo entries under
// "keyOfEasyPhotosResult", as the library answers.
// This screen opens the system picker and turns its picks into Photo entries (content is copied to
// the app's cache so that callers get file paths).
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Unlike the library's own album grid, this stub hands off to the system picker, so the count only
 * switches multiple picks on and does not cap them. Picks that are not file Uris are copied into
 * the cache, and any read failure clears the list and answers RESULT_CANCELED.
 */
public class EasyPhotosActivity extends Activity {
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_COUNT = "count";
    private static final int RC_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType(getIntent().getStringExtra(EXTRA_TYPE))
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_COUNT, 1) > 1), RC_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Photo> photos = new ArrayList<>();
        try {
            if (resultCode == RESULT_OK && data != null && data.getClipData() != null) {
                ClipData clip = data.getClipData();
                for (int i = 0; i < clip.getItemCount(); i++) photos.add(toPhoto(clip.getItemAt(i).getUri()));
            } else if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                photos.add(toPhoto(data.getData()));
            }
        } catch (IOException e) {
            photos.clear();
        }
        if (photos.isEmpty()) setResult(RESULT_CANCELED);
        else setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        finish();
    }

    private Photo toPhoto(Uri uri) throws IOException {
        String type = getContentResolver().getType(uri);
        File file = "file".equals(uri.getScheme()) ? new File(uri.getPath()) : new File(getCacheDir(), "album_" + System.nanoTime());
        if (!"file".equals(uri.getScheme())) {
            try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                if (in == null) throw new IOException("cannot read " + uri);
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
        }
        if (type == null) type = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                android.webkit.MimeTypeMap.getFileExtensionFromUrl(file.getName()));
        return new Photo(file.getPath(), type == null ? "" : type, file.length());
    }
}
