/*
 * Gathers the app's file and storage helpers: it builds per-account folder paths, downloads alarm
 * pictures over HTTP, decrypts them according to their URL suffix, draws detection boxes on them
 * and records each saved local path through AlertMsgDb. Downloaded bytes pass through
 * getImgFromNetSync, handleEncodedImage, drawRectangles and saveImage in that order, and a decoded
 * flag travels with the bytes so that a failed decryption stops before anything is written. The
 * singleton instance holds the last computed path strings. Each path getter derives its value
 * again from the application's external files or cache directory and the logged-in account, and
 * creates the folder if it is missing. Other helpers turn content URIs into file paths, copy and
 * read files, save pictures and videos to the shared gallery, and upload pictures and log files to
 * OSS object storage.
 */
package com.fenrofen.base.util;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.graphics.YuvImage;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.fenrofen.base.R;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.base.common.Constant;
import com.fenrofen.base.util.db.AlertMsgDb;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.AiInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.dormelin.utils.FenrofenMediaUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.locks.LockSupport;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

import org.json.JSONException;

public class FileUtil {
    private static final String TAG = "FileUtil";
    /**
     * Root of shared external storage, read once when the class loads; ADPATH below is the
     * "/Owspace" folder under it, which the ad-image helpers use.
     */
    public static final String SDPATH = Environment.getExternalStorageDirectory()
            .getAbsolutePath();// 获取根目录
    public static final String ADPATH = SDPATH + "/Owspace";
    private static final String SD_PATH = Constant.DOCUMENT_ROOT_PATH + "/code_img";

    // 检查目录是否存在，没有则创建
    public static void createSdDir() {
        // Ensures ADPATH is a directory. When a plain file already sits at that path, it is
        // deleted and a directory is made in its place, so callers can then create files under it.
        File dir = new File(ADPATH);
        if (!dir.exists()) {
            dir.mkdirs();
        } else {
            if (!dir.isDirectory()) {
                dir.delete();
                dir.mkdir();
            }
        }
    }

    // 检查文件是否存在
    public static boolean isFileExist(String fileName) {
        // A null name is reported as absent instead of building a path that ends in "/null".
        if (fileName == null) {
            return false;
        }
        return new File(ADPATH + "/" + fileName).exists();
    }

    // 创建文件
    public static File createFile(String name) throws IOException {
        // The directory must already exist, so call createSdDir first. createNewFile returns false
        // for an existing file, and that result is ignored, so the same File comes back whether it
        // was just created or already there.
        File file = new File(ADPATH, name);
        file.createNewFile();
        return file;
    }

    // 返回广告图片列表
    public static List<String> getAllAD() {
        // Lists every entry in ADPATH as an absolute path. listFiles returns null for a missing or
        // unreadable folder, which gives an empty list here; getFilesAllName returns null in that
        // case.
        File file = new File(ADPATH);
        File[] files = file.listFiles();
        List<String> list = new ArrayList<String>();
        if (files != null) {
            for (File f : files) {
                list.add(f.getAbsolutePath());
            }
        }
        return list;
    }

    public static void copyFilesFromRaw(Context context, int id, String fileName, String filePath) {
        // Copies a raw resource to filePath/fileName only when the target is absent, so an
        // existing copy is never overwritten. The resource stream is opened before the check and
        // closed at the end of the method in every case.
        InputStream inputStream = context.getResources().openRawResource(id);// 生成InputStream对象和照片源
        File destDir = new File(filePath);
        if (!destDir.exists()) {
            destDir.mkdirs();
            //如果路径不存在，那么文件也一定不存在
            File file = new File(filePath, fileName);
            readInputStream(file, inputStream);
        } else {
            //如果路径存在才需要判断这个文件存不存在
            File file = new File(filePath, fileName);
            if (!file.exists()) {
                readInputStream(file, inputStream);
            }
        }
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the stream to storeFile only if the file does not exist yet. The buffer is sized from
     * available(), and the loop keeps reading until the stream reports end. Both streams are
     * closed on success; any I/O error is only printed.
     */
    public static void readInputStream(File storeFile, InputStream inputStream) {
        FileOutputStream fos = null;
        try {
            if (!storeFile.exists()) {
                fos = new FileOutputStream(storeFile);
                int count = inputStream.available();
                byte[] buffer = new byte[count];
                int read = 0;
                while ((read = inputStream.read(buffer)) != -1) {
                    fos.write(buffer, 0, read);
                }
                fos.flush();
                fos.close();
                inputStream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String getVideoFileDir(Context context) {
        String cachePath;
        // Uses the app-specific external "video" folder when external storage is mounted or cannot
        // be removed. Otherwise, or when getExternalFilesDir returns null, it falls back to a
        // "video" folder under the internal cache directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            File videoDir = context.getExternalFilesDir("video");
            cachePath = videoDir != null ? videoDir.getPath() : context.getCacheDir().getPath() + "/video";
        } else {
            cachePath = context.getCacheDir().getPath() + "/video";
        }
        return cachePath;
    }

    public static String getAlertImageCacheDir(Context context) {
        return Constant.DOCUMENT_ALERT_IMAGE_CACHE_PATH;
    }

    public static String getAlertImageCacheDirNew() {
        return Constant.DOCUMENT_ALERT_IMAGE_CACHE_PATH_NEW;
    }

    public static List<String> getFilesAllName(String path) {
        // Returns null rather than an empty list when path is not a readable directory, so callers
        // must check for null before iterating.
        File file = new File(path);
        File[] files = file.listFiles();
        if (files == null) return null;
        List<String> s = new ArrayList<>();
        for (int i = 0; i < files.length; i++) {
            String fileAbsolutePath = files[i].getAbsolutePath();
            s.add(fileAbsolutePath);
        }
        return s;
    }

    /**
     * 将bitmap以jpge格式存到sdcard
     *
     * @param bitmap
     * @param url 用于生成图片名字
     */
    public static void saveBitmapToJPGE(Context context, Bitmap bitmap, String url) {
        String fileName = url.substring(url.lastIndexOf("/") + 1) + ".jpg";
        File file = new File(getAlertImageCacheDir(context));
        // The alert cache folder is made with mkdir, which creates one level only, so its parent
        // must already exist. A plain file found at that path is replaced by a directory.
        if (!file.exists()) {
            try {
                file.mkdir();
            } catch (Exception e) {
                Logger.e("Exception", e.getMessage());
            }
        } else {
            if (!file.isDirectory()) {
                file.delete();
                file.mkdir();
            }
        }
        File myCaptureFile = new File(getAlertImageCacheDir(context), fileName);
        Logger.i(TAG, "saveBitmapToJPGE: " + myCaptureFile.getPath());
        try {
            // An existing picture with the same name is kept as it is, so this acts as a
            // write-once cache keyed by the URL's last segment. JPEG quality 100 is the highest
            // setting, and the stream is closed in finally even when compression fails.
            if (!myCaptureFile.exists()) {
                myCaptureFile.createNewFile();
                FileOutputStream fos = new FileOutputStream(myCaptureFile);
                try {
                    if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                        fos.flush();
                    }
                } finally {
                    fos.close();
                }

            }
        } catch (Exception e) {
            Logger.e("Exception", e.getMessage());
        }
    }

    /**
     * Only "content" and "file" schemes are handled; any other scheme, such as http, returns null.
     * Content URIs go through the document-aware lookup on API 19 and above, and through a direct
     * _data query below that.
     */
    @SuppressLint("NewApi")
    public static String getFilePathByUri(Context context, Uri uri) {
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                return getRealPathFromUriAboveApi19(context, uri);
            } else {
                return getRealPathFromUriBelowAPI19(context, uri);
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    private static String getRealPathFromUriAboveApi19(Context context, Uri uri) {
        String filePath = null;
        boolean isDocumentUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Document URIs come from the system document picker; their document id names the item
            // inside its provider and must be interpreted per provider before the media tables can
            // be queried.
            isDocumentUri = DocumentsContract.isDocumentUri(context, uri);
        } else {
            isDocumentUri = false;
        }
        if (isDocumentUri) {
            // 如果是document类型的 uri, 则通过document id来进行处理
            String documentId = DocumentsContract.getDocumentId(uri);
            if (isMediaDocument(uri)) { // MediaProvider
                // 使用':'分割
                String type = documentId.split(":")[0];
                String id = documentId.split(":")[1];

                String selection = MediaStore.Images.Media._ID + "=?";
                String[] selectionArgs = {id};
                // For a type other than image, video or audio, contentUri stays null.
                // getDataColumn catches any query failure, so in that case the result comes back
                // as null.
                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                filePath = getDataColumn(context, contentUri, selection, selectionArgs);
            } else if (isDownloadsDocument(uri)) { // DownloadsProvider
                try {
                    // A numeric downloads id is appended to the public downloads URI, so "17"
                    // becomes ".../public_downloads/17". A non-numeric id throws
                    // NumberFormatException, and the original document URI is queried directly
                    // instead.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId));
                    filePath = getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    filePath = getDataColumn(context, uri, null, null);
                }
            } else if (isExternalStorageDocument(uri)) {
                // An external storage document id has the form "volume:relativePath". For example,
                // "primary:DCIM/a.jpg" maps to the external storage root followed by
                // "/DCIM/a.jpg". Ids on any other volume leave filePath null.
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    filePath = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是 content 类型的 Uri
            filePath = getDataColumn(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) {
            // 如果是 file 类型的 Uri,直接获取图片对应的路径
            filePath = uri.getPath();
        }
        return filePath;
    }

    private static String getRealPathFromUriBelowAPI19(Context context, Uri uri) {
        return getDataColumn(context, uri, null, null);
    }

    /**
     * 获取数据库表中的 _data 列，返回 Uri 对应的文件路径
     */
    private static String getDataColumn(Context context, @Nullable Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        // Reads the _data column from the first matching row only. An empty cursor, a null cursor
        // or any thrown exception yields null, and the cursor is closed in finally on every path.
        String filePath = null;
        String[] column = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, column, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(column[0]);
                filePath = cursor.getString(columnIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return filePath;
    }

    /**
     * Blocking wrapper that fetches only the first picture of each message; it passes flag 1 to
     * syncDownloadAlertImage.
     */
    public static void syncDownloadAlertImage1(Context context, List<DeviceAlarmMessage> datas,
                                               @NonNull String sn) {
        syncDownloadAlertImage(context, datas, sn, 1);
    }

    /**
     * Blocking wrapper that fetches both pictures of each message; it passes flag 3 to
     * syncDownloadAlertImage.
     */
    public static void syncDownloadAlertImage1AndImage2(Context context, List<DeviceAlarmMessage> datas,
                                                        @NonNull String sn) {
        syncDownloadAlertImage(context, datas, sn, 3);
    }

    //flag 1:下载img1;3:下载img1和img2
    private static void syncDownloadAlertImage(Context context, List<DeviceAlarmMessage> datas, String sn, int flag) {
        // Builds one download task per picture URL, runs them all in parallel on the io scheduler,
        // and parks the calling thread until they finish. The result consumers run on the main
        // thread and unpark the caller, so this method must not be called from the main thread,
        // which would then be parked.
        if (datas == null || datas.isEmpty()) return;
        final Thread curThread = Thread.currentThread();
        // The account alert-image folder is created before any task starts, so saveImage can write
        // into it without checking for the folder.
        String accountRootPath = FileUtil.getInstance().getAlertImagePath();
        File alarmPicCatche = new File(accountRootPath);
        if (!alarmPicCatche.exists()) {
            alarmPicCatche.mkdirs();
        }
        // 过滤需要下载的图片url
        ArrayList<Observable<Object>> downloadTasks = new ArrayList<>();

        for (final DeviceAlarmMessage alertMsg : datas) {
            if (flag == 1) {
                getDownloadTask(context, sn, alarmPicCatche, downloadTasks, alertMsg, alertMsg.getImageUrl1());
            } else if (flag == 3) {
                // With flag 3, the last argument tells the task which URL field to mark and which
                // picture slot to update in the database: 0 for the first picture, 1 for the
                // second.
                getDownloadTask(context, sn, alarmPicCatche, downloadTasks, alertMsg, alertMsg.getImageUrl1(), 0);
                getDownloadTask(context, sn, alarmPicCatche, downloadTasks, alertMsg, alertMsg.getImageUrl2(), 1);
            }
        }
        // When no URL qualifies, nothing is parked and the method returns at once.
        if (!downloadTasks.isEmpty()) {
            // zip emits once, after every task has emitted its single value. The combined value is
            // ignored; only the fact of completion matters.
            Observable.zip(downloadTasks, new Function<Object[], Object>() {
                        @Override
                        public Object apply(Object[] objects) throws Exception {
                            return true;
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object aBoolean) throws Exception {
                            // Releases the thread parked below. unpark given before park is
                            // remembered, so a very fast completion still lets park return
                            // immediately.
                            LockSupport.unpark(curThread);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Log.e("download_img", "error: " + throwable.getMessage());
                            // An error from any task also unparks the caller, so the calling
                            // thread resumes on success and failure alike.
                            LockSupport.unpark(curThread);
                        }
                    });
            // Blocks here until one of the two consumers above calls unpark.
            LockSupport.park();
        }
    }

    /**
     * Shorthand that treats the URL as the first picture, slot 0.
     */
    private static void getDownloadTask(Context context, String sn, File alarmPicCatche,
                                        ArrayList<Observable<Object>> downloadTasks, final DeviceAlarmMessage alertMsg, String alarmImg) {
        getDownloadTask(context, sn, alarmPicCatche, downloadTasks, alertMsg, alarmImg, 0);
    }

    private static void getDownloadTask(Context context, String sn, File alarmPicCatche,
                                        ArrayList<Observable<Object>> downloadTasks, final DeviceAlarmMessage alertMsg, String alarmImg, int imgFlg) {
        // Only http URLs that contain ".jpg" get a task. Local paths that are already saved and
        // URLs without ".jpg" are skipped, so a finished message is not downloaded again.
        if (!TextUtils.isEmpty(alarmImg) && alarmImg.startsWith("http")) {
            final int jpgIndex = alarmImg.indexOf(".jpg");
            if (jpgIndex < 0) return;
            downloadTasks.add(Observable.create(new ObservableOnSubscribe<Object>() {
                        @Override
                        public void subscribe(ObservableEmitter<Object> emitter) {
                            AlertMsgDb alertMsgDb = AlertMsgDb.getInstance(context);
                            // Download, decode, box drawing and saving all happen inside
                            // subscribe, which runs on an io thread because of subscribeOn below.
                            byte[] originalBytes = getImgFromNetSync(alarmImg);
                            Object[] result = handleEncodedImage(alarmImg, originalBytes, sn);
                            boolean decFlag = (boolean) result[1];
                            byte[] bytes = (byte[]) result[0];
                            // On a failed decryption, the message's URL field is prefixed with
                            // DEC_ERROR_PREFIX. This lets later code tell an undecodable picture
                            // apart from one that has not been downloaded yet.
                            if (!decFlag) {
                                if (imgFlg == 0) {
                                    alertMsg.setImageUrl1(addDecErrorFlag(alarmImg));
                                } else {
                                    alertMsg.setImageUrl2(addDecErrorFlag(alarmImg));
                                }
                            }

                            // 提取图片名称
                            String oriJpg = alarmImg.substring(0, jpgIndex + 4);
                            String oriName = oriJpg.substring(oriJpg.lastIndexOf("/") + 1);
                            oriName = oriName.substring(0, oriName.indexOf(".jpg") + 4);
                            bytes = drawRectangles(alertMsg, decFlag, oriName, bytes);

                            // saveImage returns null when decryption failed or there are no bytes,
                            // which leads to the failure log below and no database update.
                            File file = saveImage(alarmPicCatche, decFlag, alarmImg, bytes);

                            if (file != null) {
                                // The database row now points at the local file instead of the
                                // URL, so the filter in getDownloadTask will skip it next time.
                                alertMsgDb.updateAlertMsgImageUrl(alertMsg, file.getAbsolutePath(), imgFlg);
                                Logger.i("tag", "downloadAlertImage ok:" + file.getAbsolutePath());
                            } else {
                                Logger.e("tag", "downloadAlertImage fail...:" + alarmImg);
                            }
                            // Exactly one onNext per task is what zip counts; onComplete is never
                            // sent.
                            emitter.onNext(true);
                        }
                    }).subscribeOn(Schedulers.io())
            );
        }
    }

    public static String addDecErrorFlag(String url) {
        return  DEC_ERROR_PREFIX + url;
    }

    public static final String DEC_ERROR_PREFIX = "decErr:";

    /**
     * Tests whether the marker occurs anywhere in the string, not only at the start. Null or empty
     * input gives false.
     */
    public static boolean isDecError(String url) {
        if (!TextUtils.isEmpty(url)) {
            return url.indexOf(DEC_ERROR_PREFIX) >= 0;
        }
        return false;
    }

    public static String removeDecInfoFlag(String url) {
        if (!TextUtils.isEmpty(url)) {
            int index = url.indexOf(DEC_ERROR_PREFIX);
            if (index >= 0) {
                url = url.substring(index + DEC_ERROR_PREFIX.length());
            }
        }
        return url;
    }

    /**
     * Writes the decoded picture into alarmPicCatche under the name cut at the first ".jpg" and
     * returns the file. It returns null when decFlag is false, when bytes is null, or when the
     * write throws.
     */
    public static File saveImage(File alarmPicCatche, boolean decFlag, String alarmImg, byte[] bytes) {
        if (!decFlag) {
            return null;
        }
        if (bytes == null) return null;

        String oriName = "";
        // 图片名称
        if (decFlag) {
            String oriJpg = alarmImg.substring(0, alarmImg.indexOf(".jpg") + 4);
            oriName = oriJpg.substring(oriJpg.lastIndexOf("/") + 1);
            Logger.i(TAG, "----save img = " + " " + oriName);
        } else {
            String oriJpg = alarmImg.substring(0, alarmImg.indexOf("?"));
            oriName = oriJpg.substring(oriJpg.lastIndexOf("/") + 1);
            Logger.i(TAG, "----save img. oriName= " + " " + oriName);
        }

        File file = new File(alarmPicCatche, oriName);

        BufferedSink sink = null;
        try {
            sink = Okio.buffer(Okio.sink(file));
            sink.write(bytes);
            sink.close();
        } catch (IOException e) {
            file = null;
            Logger.e("tag", "downloadAlertImage:write file:fail..." + alarmImg + "___" + e.getMessage());
        }
        return file;
    }

    /**
     * 在图片上画出AI识别的矩形框
     *
     * @param alertMsg
     * @param filePath
     */
    public static void drawRectangles(final DeviceAlarmMessage alertMsg, File filePath) {
        // Finds the AiInfo whose imgUrl occurs in the file path; with several matches, the last
        // one wins because the loop does not break. It then redraws that entry's rectangles onto
        // the picture and overwrites the same file through saveBitmap.
        String imgPath = filePath.getAbsolutePath();
        List<AiInfo> datas = alertMsg.getAiInfoList();
        AiInfo aiInfo = null;
        if (datas != null && datas.size() > 0) {// 存在框的数据
            for (AiInfo tag : datas) {
                if (imgPath.contains(tag.imgUrl)) {
                    aiInfo = tag;
                }
            }
            // No matching entry leaves the file untouched.
            if (aiInfo == null) return;

            Bitmap img = BitmapFactory.decodeFile(imgPath);
            // 创建一个和原始图片一样大小位图
            Bitmap ycBitmap = img.copy(Bitmap.Config.ARGB_8888, true);
            img.recycle();
            Canvas canvas = new Canvas(ycBitmap);// 创建canvas对象
            // 创建画笔
            Paint p = new Paint();
            List<AiInfo.RectInfo> rectInfoList = aiInfo.rectInfoList;
            if (rectInfoList != null && rectInfoList.size() > 0) {
                for (AiInfo.RectInfo rect : rectInfoList) {
                    p.setColor(0xFFFF6969);// 设置画笔颜色
                    p.setStyle(Paint.Style.STROKE);// 设置画笔的风格
                    p.setStrokeWidth(2);// 设置画笔的宽度
                    canvas.drawRect(new android.graphics.Rect(rect.left, rect.top, rect.right, rect.bottom), p);
                }
                // The file is rewritten only when at least one rectangle was drawn; saveBitmap
                // also recycles ycBitmap.
                saveBitmap(ycBitmap, imgPath);
            }
        } else {
            return;
        }
    }

    /**
     * Byte-array variant used by the download tasks. It returns null when decryption failed or
     * bytes are missing, returns the input unchanged when no boxes apply, and otherwise returns a
     * freshly encoded JPEG with the boxes drawn in.
     */
    public static byte[] drawRectangles(final DeviceAlarmMessage alertMsg, boolean isDec, String jpgFileName, byte[] srcBytes) {
        if (!isDec) return null;
        if (srcBytes == null) return null;

        List<AiInfo> datas = alertMsg.getAiInfoList();
        AiInfo aiInfo = null;
        if (datas != null && datas.size() > 0) {// 存在框的数据
            for (AiInfo tag : datas) {
                // Each tag's imgUrl is cut down to end at ".jpg" and stored back on the shared
                // AiInfo, so the message's own list changes as a side effect. This makes
                // "…/abc.jpg?x" comparable with a file name such as "abc.jpg".
                if (tag.imgUrl.contains(".jpg")) {
                    String oriJpg = tag.imgUrl.substring(0, tag.imgUrl.indexOf(".jpg") + 4);
                    tag.imgUrl = oriJpg;
                }
                // The first tag whose trimmed imgUrl occurs in the file name is used, and the loop
                // stops there.
                if (jpgFileName.contains(tag.imgUrl)) {
                    aiInfo = tag;
                    break;
                }
            }
            if (aiInfo == null) return srcBytes;
            List<AiInfo.RectInfo> rectInfoList = aiInfo.rectInfoList;
            if (rectInfoList == null || rectInfoList.isEmpty()) return srcBytes;

            // The bytes are decoded, copied into a mutable ARGB_8888 bitmap that a Canvas can draw
            // on, and the immutable original is recycled straight away.
            Bitmap img = BitmapFactory.decodeByteArray(srcBytes, 0, srcBytes.length);
            // 创建一个和原始图片一样大小位图
            Bitmap ycBitmap = img.copy(Bitmap.Config.ARGB_8888, true);
            img.recycle();
            Canvas canvas = new Canvas(ycBitmap);// 创建canvas对象
            // 创建画笔
            Paint p = new Paint();
            p.setColor(0xFFFF6969);// 设置画笔颜色
            p.setStyle(Paint.Style.STROKE);// 设置画笔的风格
            p.setStrokeWidth(2);// 设置画笔的宽度

            for (AiInfo.RectInfo rect : rectInfoList) {
                canvas.drawRect(new android.graphics.Rect(rect.left, rect.top, rect.right, rect.bottom), p);
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Re-encoding at quality 100 produces new bytes with the boxes drawn in; the working
            // bitmap is recycled after that.
            ycBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] bytes = baos.toByteArray();
            ycBitmap.recycle();
            return bytes;
        } else {
            return srcBytes;
        }
    }

    //存储处理后的图片
    public static void saveBitmap(Bitmap mBitmap, String bitName) {
        // Writes the bitmap as JPEG to the absolute path bitName only while external storage is
        // mounted, creating parent folders if needed. On success the caller's bitmap is recycled,
        // so it must not be used afterwards.
        File f = null;
        // 判断sd卡是否挂载
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            FileOutputStream fOut = null;
            try {
                f = new File(bitName);
                if (!f.exists()) {
                    f.getParentFile().mkdirs();
                    f.createNewFile();
                }
                fOut = new FileOutputStream(f);
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                fOut.flush();
                fOut.close();
                mBitmap.recycle();
            } catch (IOException e) {
                Log.e("tag", "saveBitmap: " + e.getMessage());
                return;
            }
            Log.i("tag", "saveBitmap success: " + f.getAbsolutePath());
        } else {// 如果SD卡不存在或无法使用，则无法存储Bitmap对象
            Log.e("tag", "saveBitmap failure : sdcard not mounted");
        }
    }

    /**
     * Returns a two-element array: index 0 holds the bytes and index 1 a Boolean that says whether
     * they are decoded. The URL suffix picks the scheme. A URL with no known suffix returns the
     * input bytes flagged true.
     */
    public static Object[] handleEncodedImage(String url, byte[] encryptBuffer, String deviceId) {
        Object[] resultArr = new Object[]{encryptBuffer, true};
        // For ".jpgx1", the flag stays true even when decodeImg returns null; the null bytes then
        // make drawRectangles and saveImage return null.
        if (url.indexOf(".jpgx1") > 0) {
            // v0
            resultArr[0] = decodeImg(encryptBuffer, deviceId);
        } else if (url.indexOf(".jpgx2") > 0) {
            // v1
            resultArr[1] = false;
            try {
                String oriJpg = url.substring(0, url.indexOf(".jpg") + 4);
                String oriUrlName = oriJpg.substring(oriJpg.lastIndexOf("/") + 1);
                // Stored cloud passwords for the device are tried together with the device video
                // password from MMKV. Empty entries are skipped, and the loop stops at the first
                // password that decodes.
                Set<String> allPasswordSet = CloudPwdHelper.getAllPwd(deviceId);
                if (allPasswordSet.isEmpty()){// 防空，也进来试试
                    allPasswordSet = new HashSet<>();
                }

                String devicePwd = MMKVUtil.getData(MMKVUtil.DEVICE_VIDEO_PASSWORD + deviceId);
                if (!TextUtils.isEmpty(devicePwd)) allPasswordSet.add(devicePwd);

                for(String pwd : allPasswordSet) {
                    if (TextUtils.isEmpty(pwd)) continue;
                    int result = FenrofenMediaUtil.decodePic(oriUrlName, pwd, encryptBuffer);
                    resultArr[1] = (result == 0);
                    if ((boolean) resultArr[1]) break;
                }
                if (!(boolean) resultArr[1]) {
                    Logger.e(TAG, "jpgx2 --- v1 ... ERR! key err!");
                }
                // Index 0 still holds the same array reference that was passed to decodePic; only
                // the flag depends on the result.
                return resultArr;
            } catch (Exception e) {
                e.printStackTrace();
                Logger.e(TAG, "jpgx2 --- v1 ... ERR! " + e.getMessage());
            }
        } else if (url.indexOf(".jpgx3") > 0) {
            // v2
            resultArr[1] = false;
            try {
                String oriJpg = url.substring(0, url.indexOf(".jpg") + 4);
                String oriUrlName = oriJpg.substring(oriJpg.lastIndexOf("/") + 1);
                // For ".jpgx3", the key is the device id as converted by SdkUtils.formatLicenceId;
                // an empty result leaves the flag false.
                String devId = com.fenrofen.sdk.utils.SdkUtils.formatLicenceId(deviceId);
                if (!TextUtils.isEmpty(devId)) {
                    int ret = FenrofenMediaUtil.decodePic(oriUrlName, devId, encryptBuffer);
                    resultArr[1] = (ret == 0);
                }

                if (!(boolean) resultArr[1]) {
                    Logger.e(TAG, "jpgx3 --- v2 ... ERR! key err!");
                }
                return resultArr;
            } catch (Exception e) {
                e.printStackTrace();
                Logger.e(TAG, "jpgx3 --- v2 ... ERR! " + e.getMessage());
            }
        }
        return resultArr;
    }

    /**
     * Builds a 16-character key from characters 4 to 19 of the device id, padding with '0' when
     * the id is shorter than 20. Only the first 1024 bytes are decrypted; the rest of the buffer
     * is copied after them unchanged. It needs non-null bytes and an id of at least 4 characters,
     * otherwise getChars throws.
     */
    private static byte[] decodeImg(byte[] bytes, String deviceId) {
        byte[] decrData;
        String sn = deviceId;
        int length = sn.length();
        String aesKey;
        // For example, a 6-character id "ABC123" gives "23" followed by fourteen '0' characters.
        // This is the same key downloadAlertImage builds by padding the id to 20 characters and
        // cutting out characters 4 to 19.
        if (16 + 4 > length){
            char[] chars = new char[16];
            sn.getChars(4, length, chars, 0);
            java.util.Arrays.fill(chars, length - 4, 16, '0');
            aesKey = new String(chars);
        }else {
            aesKey = sn.substring(4, 4 + 16);
        }
        if (bytes.length <= 1024) {
            decrData = AesHelper.decrypt(aesKey, bytes);
        } else {
            // For a 3000-byte buffer, bytes 0 to 1023 are decrypted and the remaining 1976 are
            // appended as they are. If decrypting the first part returns null, the whole result is
            // null.
            byte[] decrDataPart1 = AesHelper.decrypt(aesKey, bytes, 0, 0 + 1024);
            if (decrDataPart1 != null) {
                int part2Len = bytes.length - 1024;
                decrData = new byte[decrDataPart1.length + part2Len];
                System.arraycopy(decrDataPart1, 0, decrData, 0, decrDataPart1.length);
                System.arraycopy(bytes, 0 + 1024, decrData, decrDataPart1.length, part2Len);
            } else {
                decrData = null;
            }
        }
        return decrData;
    }

    /**
     * A single shared client used by getImgFromNetSync, so that repeated alarm downloads share one
     * connection pool.
     */
    private static final OkHttpClient okHttpClient = new OkHttpClient();
    /**
     * Downloads each message's pictures on the calling thread, because fromIterable is subscribed
     * without a scheduler, so every network call blocks the caller. It saves each picture and
     * stores its local path in AlertMsgDb, using the URL's position in getUrList as the picture
     * slot.
     */
    public static void downloadAlertImage(final Context context, List<DeviceAlarmMessage> datas, final String sn) {
        String accountRootPath = FileUtil.getInstance().getAlertImagePath();
        File alarmPicCatche = new File(accountRootPath);
        if (!alarmPicCatche.exists()) {
            alarmPicCatche.mkdirs();
        }
        final AlertMsgDb alertMsgDb = AlertMsgDb.getInstance(context);
        Observable.fromIterable(datas)
                .filter(
                        new Predicate<DeviceAlarmMessage>() {
                            @Override
                            public boolean test(
                                    DeviceAlarmMessage devMsg) throws Exception {
                                // Keeps messages whose first picture is not yet a local path:
                                // null, empty, or still an http URL.
                                return (devMsg.getImageUrl1() == null
                                        || devMsg.getImageUrl1().isEmpty()
                                        || devMsg.getImageUrl1().startsWith("http"));
                            }
                        })
                .subscribe(
                        new Consumer<DeviceAlarmMessage>() {
                            @Override
                            public void accept(final DeviceAlarmMessage alarmInfo) throws Exception {
                                List<String> urlList = alarmInfo.getUrList();
                                for (int i = 0; i < urlList.size(); i++) {
                                    String filePath = urlList.get(i);

                                    // 提取图片名称
                                    File file = null;
                                    int jpgIndex = filePath.indexOf(".jpg");
                                    // Because ".jpgx1" contains ".jpg", file is always set when
                                    // the encrypted branch below runs. For plain URLs without
                                    // ".jpg", file stays null and nothing is written.
                                    if (jpgIndex != -1) {
                                        String oriJpg = filePath.substring(0, jpgIndex + 4);
                                        String oriName = oriJpg.substring(oriJpg.lastIndexOf("/") + 1);
                                        oriName = oriName.substring(0, oriName.indexOf(".jpg") + 4);
                                        file = new File(alarmPicCatche, oriName);
                                    }

                                    if (filePath.indexOf(".jpgx1") > 0) {
                                        OkHttpClient client = new OkHttpClient();
                                        Request request = new Request.Builder().url(filePath).build();
                                        Call call = client.newCall(request);
                                        try {
                                            Response response = call.execute();
                                            byte[] bytes = response.body().bytes();
                                            String devicePwd = sn;
                                            // The key is the serial padded with '0' to 20
                                            // characters, then characters 4 to 19. For example,
                                            // "ABC123" gives "23" followed by fourteen '0'
                                            // characters.
                                            while (devicePwd.length() < 20) {
                                                devicePwd = devicePwd + "0";
                                            }
                                            byte[] decrData;
                                            String aesKey = devicePwd.substring(4, 20);
                                            ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);
                                            int bufLen = bytes.length;
                                            // Only the first 1024 bytes are encrypted; they are
                                            // decrypted and joined with the untouched remainder. A
                                            // null decrypt result makes joinByteArray throw, and
                                            // the catch below logs the failure.
                                            if (1024 < bufLen) {
                                                byte[] bytesTemp1 = new byte[1024];
                                                byte[] bytesTemp2 = new byte[bufLen - 1024];
                                                byteBuffer.get(bytesTemp1, 0, 1024);
                                                byteBuffer.get(bytesTemp2, 0, bufLen - 1024);
                                                decrData = FileUtil.joinByteArray(
                                                        AesHelper.decrypt(aesKey, bytesTemp1), bytesTemp2);
                                            } else {
                                                decrData = AesHelper.decrypt(aesKey, bytes);
                                            }
                                            // Replaces any existing file, then points the database
                                            // row for slot i at it.
                                            createFileWithByte(decrData, file);
                                            alertMsgDb.updateAlertMsgImageUrl(alarmInfo, file.getAbsolutePath(), i);
                                            Logger.i("tag", "333 filePath--alarmImage--down:" + file.getAbsolutePath());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Logger.i("tag", "111 filePath--alarmImage--down:fail" + e.toString());
                                        }
                                    } else {
                                        // Unencrypted pictures are written as downloaded. A null
                                        // download writes nothing, and the database is updated
                                        // only if a file exists under that name.
                                        byte[] bytes = getImgFromNetSync(filePath);
                                        if (bytes != null && file != null) {
                                            BufferedSink sink = null;
                                            sink = Okio.buffer(Okio.sink(file));
                                            sink.write(bytes);
                                            sink.close();
                                        }
                                        if (file != null && file.exists()) {
                                            Log.e("eeeeeeeeeeee", "downloadAlertImage: " + file.length());
                                            alertMsgDb.updateAlertMsgImageUrl(
                                                    alarmInfo, file.getAbsolutePath(), i);
                                            Logger.i("tag", "222 filePath--alarmImage--down:" + file.getAbsolutePath());
                                        }
                                    }
                                }
                            }
                        });
    }

    /**
     * Blocking GET on the shared client. Only status 200 returns the body bytes; any other status
     * or thrown exception is logged and yields null.
     */
    public static byte[] getImgFromNetSync(String url){
        Request request = new Request.Builder().url(url).build();
        Call call = okHttpClient.newCall(request);
        try {
            Response response = call.execute();
            if (response.code() == 200) {
                return response.body().bytes();
            } else {
                Logger.e("oss_img", "oss img download [server] error = " + response.message() + " url=" + url);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.i("oss_img", "oss img download [local exception] error = " + e.getMessage() + " url=" + url);
        }
        return null;
    }

    /**
     * Preview path for a single picture. Only ".jpgx1" URLs are handled; any other URL does
     * nothing. The download is asynchronous, and once the picture is decrypted it is shown in
     * img_pre.
     */
    public static void downloadAlertImage(final Context context, String filePath, final String licenseId, final SimpleDraweeView img_pre) {

        String accountRootPath = FileUtil.getInstance().getAlertImagePath();
        final File alarmPicCatche = new File(accountRootPath);
        if (!alarmPicCatche.exists()) {
            alarmPicCatche.mkdirs();
        }

        // 提取图片名称
        File file = null;
        int jpgIndex = filePath.indexOf(".jpg");
        if (jpgIndex != -1) {
            String oriJpg = filePath.substring(0, jpgIndex + 4);
            String oriName = oriJpg.substring(oriJpg.lastIndexOf("/") + 1);
            oriName = oriName.substring(0, oriName.indexOf(".jpg") + 4);
            // The "copy" prefix keeps this preview file apart from the file that the list download
            // writes under the bare name.
            file = new File(alarmPicCatche, "copy" + oriName);
        }

        if (filePath.indexOf(".jpgx1") > 0) {
            final File finalFile = file;
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().url(filePath).build();
            // enqueue runs the callbacks on an OkHttp worker thread. A failure is ignored, so the
            // view keeps whatever it showed before.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    byte[] bytes = response.body().bytes();
                    // Same key rule as downloadAlertImage: pad to 20 characters with '0', then
                    // take characters 4 to 19 of the padded id.
                    String devicePwd = licenseId;
                    while (devicePwd.length() < 20) {
                        devicePwd = devicePwd + "0";
                    }
                    byte[] decrData;
                    String aesKey = devicePwd.substring(4, 20);
                    ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);
                    int bufLen = bytes.length;
                    if (1024 < bufLen) {
                        byte[] bytesTemp1 = new byte[1024];
                        byte[] bytesTemp2 = new byte[bufLen - 1024];
                        byteBuffer.get(bytesTemp1, 0, 1024);
                        byteBuffer.get(bytesTemp2, 0, bufLen - 1024);
                        decrData = FileUtil.joinByteArray(
                                AesHelper.decrypt(aesKey, bytesTemp1), bytesTemp2);
                    } else {
                        decrData = AesHelper.decrypt(aesKey, bytes);
                    }
                    createFileWithByte(decrData, finalFile);
                    // Fresco decodes the file at a reduced 320x180 size for the preview, which
                    // saves memory compared with decoding the full picture.
                    ImageRequest imageRequest = ImageRequestBuilder
                            .newBuilderWithSource(getFileUri(context, finalFile.getAbsolutePath()))
                            .setResizeOptions(new ResizeOptions(320, 180))
                            .build();
                    PipelineDraweeController controller = (PipelineDraweeController) Fresco
                            .newDraweeControllerBuilder()
                            .setImageRequest(imageRequest)
                            .build();
                    // The controller must be set on the view's thread, so it is posted from this
                    // background callback.
                    img_pre.post(() -> img_pre.setController(controller));
                }
            });
        }
    }

    /**
     * Decrypts already downloaded bytes with a given key, using the same 1024-byte split as
     * downloadAlertImage, writes them to file and stores the path in slot i of the message's
     * database row. bytes must be non-null.
     */
    public static void getImg(byte[] bytes, String decKey, File file, AlertMsgDb db, DeviceAlarmMessage alarmInfo, int i) {
        byte[] decrData;
        String aesKey = decKey;
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);
        int bufLen = bytes.length;
        if (1024 < bufLen) {
            byte[] bytesTemp1 = new byte[1024];
            byte[] bytesTemp2 = new byte[bufLen - 1024];
            byteBuffer.get(bytesTemp1, 0, 1024);
            byteBuffer.get(bytesTemp2, 0, bufLen - 1024);
            decrData = FileUtil.joinByteArray(
                    AesHelper.decrypt(aesKey, bytesTemp1), bytesTemp2);
        } else {
            decrData = AesHelper.decrypt(aesKey, bytes);
        }
        createFileWithByte(decrData, file);
        db.updateAlertMsgImageUrl(alarmInfo, file.getAbsolutePath(), i);
        Logger.i("tag", "333 filePath--alarmImage--down:" + file.getAbsolutePath());
    }

    /**
     * Deletes any existing file and writes all bytes to it. An exception is printed and the file
     * may be left empty or partly written; both streams are closed in finally.
     */
    private static void createFileWithByte(byte[] bytes, File file) {
        FileOutputStream fos = null; // 文件输出流
        BufferedOutputStream bos = null; // 缓冲输出流
        try {
            // 如果文件存在则删除
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile(); // 创建文件
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(bytes);
            bos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same as the File variant, except the path is resolved relative to the external storage root,
     * so "a/b.bin" lands at root/a/b.bin and its folder must already exist.
     */
    public static void createFileWithByte(byte[] bytes, String path) {
        FileOutputStream fos = null; // 文件输出流
        BufferedOutputStream bos = null; // 缓冲输出流
        try {
            File file = new File(Environment.getExternalStorageDirectory(),
                    path);
            // 如果文件存在则删除
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile(); // 创建文件
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(bytes);
            bos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads the file with a single read into a buffer sized by available(). It returns null when
     * opening or reading throws.
     */
    public static byte[] getByteStream(File file) {
        byte[] buffer = null;
        try {
            FileInputStream fis = new FileInputStream(file);
            byte[] b = new byte[fis.available()];
            fis.read(b);
            fis.close();
            return b;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buffer;
    }

    /**
     * Concatenates two arrays into a new one. For example, a 1024-byte first array and a 1976-byte
     * second array give 3000 bytes. Neither argument may be null.
     */
    public static byte[] joinByteArray(byte[] first, byte[] second) {
        int firstLength = first.length;
        int secondLength = second.length;
        byte[] newByte;
        ByteBuffer byteBuffer = ByteBuffer.allocate(firstLength + secondLength);
        byteBuffer.put(first).put(second);
        newByte = byteBuffer.array();
        return newByte;
    }

    public static void splitByteArray(byte[] bytes, int firstLength) {
        int bufLen = bytes.length;
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);
        if (firstLength < bufLen) {
            byte[] bytesTemp1 = new byte[firstLength];
            byte[] bytesTemp2 = new byte[bufLen - firstLength];
            byteBuffer.get(bytesTemp1, 0, firstLength);
            byteBuffer.get(bytesTemp2, 0, bufLen - firstLength);
        }
    }

    public static Uri getFileUri(Context mContext, String filePath) {
        Uri imageUri = Uri.parse(filePath);
        if (!filePath.startsWith("http")) {
            File file = new File(filePath);
            if (Build.VERSION.SDK_INT > 23) {
                imageUri = FileProvider.getUriForFile(mContext, mContext.getPackageName()
                                + ".fileprovider",
                        file);
            } else {
                imageUri = Uri.fromFile(file);
            }
            Logger.i("tag", "getFileUri 【out】 filePath--alarmImage = " + imageUri.toString());
        }
        return imageUri;
    }

    /**
     * Deletes each listed path that exists. Entries that are already gone are skipped, and failed
     * deletes are not reported.
     */
    public static void deleterFiles(List<String> files) {
        File file;
        for (String filePath : files) {
            file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * nio 文件拷贝
     *
     * @param source
     * @param target
     * @return
     */
    public static boolean copy1(File source, File target) {
        // Copies the whole file with one channel transfer and returns false on any IOException.
        // Both channels are closed in finally even if one close throws.
        FileChannel in = null;
        FileChannel out = null;
        try {
            in = new FileInputStream(source).getChannel();
            out = new FileOutputStream(target).getChannel();
            // transferTo may move fewer bytes than requested in one call; the result here is not
            // checked against in.size().
            in.transferTo(0, in.size(), out); //连接两个通道，并且从in通道读取，然后写入out通道
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (in != null) in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (out != null) out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stream copy in 1024-byte chunks. The target is created or truncated, and the method returns
     * false on any exception, such as a missing source.
     */
    public static boolean copy(File src, File dest) {
        int BUFFER_SIZE = 1024;
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dest);
            byte[] buffer = new byte[BUFFER_SIZE];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (null != in) {
                    in.close();
                }
                if (null != out) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Whether the uri authority is ExternalStorageProvider
     *
     * @param uri
     * @return
     */
    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * Whether the uri authority is DownloadsProvider
     *
     * @param uri
     * @return
     */
    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * Whether the uri authority is MediaProvider
     *
     * @param uri
     * @return
     */
    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * NV21类型的数据转为JPG图片
     *
     */
    public static byte[] convertNV21ToJPG(byte[] data, int width, int height) {
        // data must hold a full NV21 frame of width × height × 3 / 2 bytes, for example 460800
        // bytes at 640x480. The whole frame is compressed at quality 100.
        YuvImage image = new YuvImage(data, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        image.compressToJpeg(new android.graphics.Rect(0, 0, width, height), 100, os);
        return os.toByteArray();
    }

    /**
     * Scales the picture so that its shorter side equals edgeLength, then crops the centred
     * square. Null input or edgeLength of 0 or less returns null, as does a failure in either
     * bitmap call.
     */
    public static Bitmap centerSquareScaleBitmap(final @NonNull Bitmap bitmap, final int edgeLength) {
        if (null == bitmap || edgeLength <= 0) {
            return null;
        }

        Bitmap resizedBitmap = null;

        int originWidth = bitmap.getWidth();
        int originHeight = bitmap.getHeight();

        // no need to resize
        if (originWidth < edgeLength || originHeight < edgeLength) {
            // A picture smaller than the square on either side is returned as the same object, not
            // copied, so the caller may receive its own input back.
            return bitmap;
        }

        // 宽高至少一个值为edgeLength
        int newWidth = edgeLength;
        int newHeight = edgeLength;
        int max = Math.max(originWidth, originHeight);// 最大值
        int min = Math.min(originWidth, originHeight);// 最小值
        // Scaling keeps the aspect ratio. For example, 1920x1080 with edge 200 gives 1920*200/1080
        // = 355 in integer maths, so the scaled size is 355x200.
        int scale = max * edgeLength / min;// 最大值缩放后的值

        if (originWidth > originHeight) {
            newWidth = scale;
        } else if (originWidth < originHeight) {
            newHeight = scale;
        }

        try {
            resizedBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
        } catch (Exception e) {
            return null;
        }

        // Centres the crop. For 355x200 with edge 200, the offsets are x = 77 and y = 0.
        int xTopLeft = (newWidth - edgeLength) / 2;
        int yTopLeft = (newHeight - edgeLength) / 2;

        try {
            Bitmap centerSquareScaleBitmap = Bitmap.createBitmap(resizedBitmap, xTopLeft, yTopLeft, edgeLength, edgeLength);
            // The intermediate scaled bitmap is recycled; the caller's original bitmap is left
            // alone.
            resizedBitmap.recycle();
            return centerSquareScaleBitmap;
        } catch (Exception e) {
            return null;
        }

    }
    public String AUTO_RECEIVE = "cloudAutoReceive";

    // 文件迁移方法
    public void fileMigration() {
        // 文档目录 -旧
        String path = Constant.DOCUMENT_ALERT_IMAGE_CACHE_PATH;
        // Moves files from the old alert cache into the current account's alert folder, then moves
        // the old per-account document folder into the screenshots and videos folder. It needs a
        // logged-in user, because both targets are built from the account name.
        File alert = new File(path);
        if (alert.exists()) {
            alarmImageMigration(alert);
        }
        // 文档目录 -新
        String account = FenrofenUser.getInstance().getUserInfo().getUserAccount();
        String documentPath = Constant.DOCUMENT_ROOT_PATH + account;
        File document = new File(documentPath);
        if (document.exists()) {
            screenshotsVideosMigration(document);
        }

    }

    // -------------------------------告警图片迁移------------------------------------
    private void alarmImageMigration(File file) {
        // Flattens the old folder: every file, from any depth, is renamed directly into the alert
        // image folder under its own name, and the emptied sub-folders stay where they are.
        String alarmImagePath = FileUtil.getInstance().getAlertImagePath();
        if (file.exists()) {//判断文件是否存在
            File[] files = file.listFiles();

            if (files != null && files.length > 0) {
                for (File file1 : files) {//遍历目录下面的所有文件
                    if (file1.isDirectory()) {
                        //如果当前项为子目录 进行递归
                        alarmImageMigration(file1);
                    } else {
                        //如果当前项为文件则移动到新目录
                        file1.renameTo(new File(alarmImagePath + "/" + file1.getName()));
                    }
                }
            }
        }
    }
    // -------------------------------告警图片迁移End------------------------------------


    // -------------------------------截图、视频迁移------------------------------------
    private void screenshotsVideosMigration(File file) {
        // Only a sub-folder named "screenshots_videos" is walked by subFileMigration. Every other
        // file and folder in the old account folder is renamed as a whole into the new screenshots
        // and videos path.
        String screenshotsVideosPath = FileUtil.getInstance().getScreenshotsVideosPath();
        if (file.exists()) {//判断文件是否存在
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File file1 : files) {//遍历目录下面的所有文件
                    //如果当前项为截图视频目录 进行递归
                    if (file1.isDirectory() && "screenshots_videos".equals(file1.getName())) {
                        subFileMigration(file1);
                    } else {
                        //其余项移动到新目录
                        file1.renameTo(new File(screenshotsVideosPath + "/" + file1.getName()));
                    }
                }
            }
        }
    }

    /**
     * A file is moved into a sub-folder of the new path named after its immediate parent. For
     * example, old/screenshots_videos/cam1/a.jpg ends up at new/cam1/a.jpg. Files lying directly
     * in "screenshots_videos" are not moved.
     */
    private void subFileMigration(File file) {
        String screenshotsVideosPath = FileUtil.getInstance().getScreenshotsVideosPath();
        String fileName = file.getName();
        if (file.exists()) {//判断文件是否存在
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File file1 : files) {//遍历目录下面的所有文件
                    if (file1.isDirectory()) {
                        //如果当前项为子目录 进行递归
                        subFileMigration(file1);
                    } else {
                        //如果当前项为文件则移动到同名子目录
                        if (!"screenshots_videos".equals(fileName)) {
                            // Creates the same-named target sub-folder before the rename, because
                            // renameTo does not create folders.
                            isExist(screenshotsVideosPath + "/" + fileName);
                            file1.renameTo(new File(screenshotsVideosPath + "/" + fileName + "/" + file1.getName()));
                        }

                    }
                }
            }
        }

    }

    // -------------------------------截图、视频迁移End------------------------------------

    private static FileUtil instance;

    /**
     * Lazily creates the single instance whose path fields the getters below fill in, using
     * double-checked locking on the class.
     */
    public static FileUtil getInstance() {
        if (instance == null) {
            synchronized (FileUtil.class) {
                if (instance == null) {
                    instance = new FileUtil();
                }
            }
        }
        return instance;
    }

    // 文档目录
    private String DOCUMENT_RECORD_VOICE_PATH;
    /**
     * Each path field caches the value its getter computed last; every getter recomputes and
     * overwrites it before returning it.
     */
    private String DOCUMENT_VOICE_MAIL_PATH;
    private String DOCUMENT_SCREENSHOTS_VIDEOS_PATH;
    private String DOCUMENT_ALERT_IMAGE_PATH;

    // 账号目录
    private String ACCOUNT_ROOT_PATH;

    // 根目录
    private String FILE_ROOT_PATH;


    // 缓存目录
    private String CACHE_ROOT_PATH;
    private String CACHE_IMAGE_PATH;
    private String CACHE_FILE_PATH;

    /**
     * Creates the folder and any missing parents, and logs whether mkdirs succeeded.
     */
    private void isExist(String filePath) {
        File createPath = new File(filePath);
        if (!createPath.exists()) {
            boolean mkdirs = createPath.mkdirs();
            Logger.i(TAG, "createFile: " + mkdirs + "; " + filePath);
        }
    }

    // ---------------通用路径-------------------------

    public String getCacheRootPath() {
        // Reads the application's external cache folder on each call. When it is unavailable, the
        // value from the previous call is returned, which is null if none was ever found.
        if (FenrofenApplication.getInstance() != null && FenrofenApplication.getInstance().getExternalCacheDir() != null) {
            CACHE_ROOT_PATH = FenrofenApplication.getInstance().getExternalCacheDir().getAbsolutePath();
        }
        return CACHE_ROOT_PATH;
    }

    /**
     * Creates and returns root + "/image/" only when a cache root is known; otherwise the previous
     * value is returned without checking the folder.
     */
    public String getCacheImagePath() {

        if (!TextUtils.isEmpty(getCacheRootPath())) {
            CACHE_IMAGE_PATH = getCacheRootPath() + "/image/";
            isExist(CACHE_IMAGE_PATH);
        }
        return CACHE_IMAGE_PATH;
    }

    /**
     * Builds root + "/file/" and creates the folder on each call; wirteCache and readCache keep
     * their text files here.
     */
    public String getCacheFilePath() {
        CACHE_FILE_PATH = getCacheRootPath() + "/file/";
        isExist(CACHE_FILE_PATH);
        return CACHE_FILE_PATH;
    }

    /**
     * App-specific external files folder. getExternalFilesDir must not return null here, since its
     * path is read directly.
     */
    public String getFileRootPath() {
        FILE_ROOT_PATH = FenrofenApplication.getInstance().getExternalFilesDir(null).getAbsolutePath();
        return FILE_ROOT_PATH;
    }

    // ---------------通用路径-------------------------

    // ---------------账号路径-------------------------
    public String getAccountRootPath() {
        // Per-account folder under the files root, created if missing; it is the parent of all the
        // document paths below.
        String account = FenrofenUser.getInstance().getUserInfo().getUserAccount();
        ACCOUNT_ROOT_PATH = getFileRootPath() + "/" + account;
        isExist(ACCOUNT_ROOT_PATH);
        return ACCOUNT_ROOT_PATH;
    }

    // ---------------账号路径End-------------------------

    // ------------------document路径-------------------------
    // 截图，视频
    public String getScreenshotsVideosPath() {
        // Each document getter appends its sub-folder, with a trailing "/", to the account root
        // and creates it, so callers can append a file name directly.
        DOCUMENT_SCREENSHOTS_VIDEOS_PATH = getAccountRootPath() + "/screenshots_videos/";
        isExist(DOCUMENT_SCREENSHOTS_VIDEOS_PATH);
        return DOCUMENT_SCREENSHOTS_VIDEOS_PATH;
    }

    // 录音
    public String getRecordVoicePath() {
        DOCUMENT_RECORD_VOICE_PATH = getAccountRootPath() + "/recordVoice/";
        isExist(DOCUMENT_RECORD_VOICE_PATH);
        return DOCUMENT_RECORD_VOICE_PATH;
    }

    // 语音留言
    public String getVoiceMailPath() {
        DOCUMENT_VOICE_MAIL_PATH = getAccountRootPath() + "/voiceMail/";
        isExist(DOCUMENT_VOICE_MAIL_PATH);
        return DOCUMENT_VOICE_MAIL_PATH;
    }

    // 告警图片
    public String getAlertImagePath() {
        DOCUMENT_ALERT_IMAGE_PATH = getAccountRootPath() + "/AlertImage/";
        isExist(DOCUMENT_ALERT_IMAGE_PATH);
        return DOCUMENT_ALERT_IMAGE_PATH;
    }


    /**
     * [短视频]
     *
     * @param fileName 文件名，如 a7bd7d48.mp4
     * @return
     */
    public static String getShortVideoPath(Context context, String fileName) {
        // Short videos go into the internal files folder under the account name, unlike the
        // external document paths above. For example, "a7bd7d48.mp4" ends up in
        // files/<account>/ShortRecord/a7bd7d48.mp4.
        String videoFilePath = context.getFilesDir()
                + "/" + FenrofenUser.getInstance().getUserInfo().getUserAccount() + "/ShortRecord/";
        File fileTemp = new File(videoFilePath);
        if (!fileTemp.exists()) {
            fileTemp.mkdirs();
        }
        return videoFilePath + fileName;
    }
    // ------------------------日志保存----------------------------------------
    public String getJNILogPath(){
        // JNI logs are not per account; they sit directly under the files root. uploadLog collects
        // them from here.
        String jnilogDir = getFileRootPath() + "/AndroidJNI/";
        isExist(jnilogDir);
        return jnilogDir;
    }

    /**
     * A fixed file name in the external cache, so each new recording replaces the previous
     * temporary one until copyShortRecord copies it out.
     */
    public static String getCustomerRecordTempPath(Context context) {
        return context.getExternalCacheDir() + File.separator + "temp_record.mp4";
    }


    /**
     * 把拍摄完的短视频复制到应用 files 目录下
     *
     * @return 小视频地址
     */
    public static String copyShortRecord(Context context) {
        // The new name uses the first 10 characters of a random UUID, for example "3f2a9c1e-7", so
        // earlier copies are not overwritten.
        String videoTempPath = getCustomerRecordTempPath(context);
        String s = UUID.randomUUID().toString().substring(0, 10);
        String shortVideoPath = getShortVideoPath(context, s + ".mp4");
        File videoTemp = new File(videoTempPath);
        File videoNew = new File(shortVideoPath);
        FileUtil.copy(videoTemp, videoNew);
        return shortVideoPath;
    }

    /**
     * 把拍摄的照片复制到应用 files 目录下
     *
     * @return 图片地址
     */
    public static String copyTakePhoto(Context context, String photoTempPath) {
        // Copies the photo into the account's Customer/Images folder under a random 10-character
        // UUID prefix plus ".jpg", creating the folder first, and returns the new path.
        String imageFilePath = getCustomerCacheImage(context);
        File fileTemp = new File(imageFilePath);
        if (!fileTemp.exists()) {
            fileTemp.mkdirs();
        }
        String s = UUID.randomUUID().toString().substring(0, 10);
        String takePhotoPath = imageFilePath + s + ".jpg";
        File photoTemp = new File(photoTempPath);
        File photoNew = new File(takePhotoPath);
        FileUtil.copy(photoTemp, photoNew);
        return takePhotoPath;
    }

    /**
     * [拍照] 临时图片保存
     *
     * @return files/账号/Customer/Images/
     */
    public static String getCustomerCacheImage(Context context) {
        // The returned path ends in "/", so callers add a file name directly; this method does not
        // create the folder.
        return context.getFilesDir()
                + "/" + FenrofenUser.getInstance().getUserInfo().getUserAccount() + "/Customer/Images/";
    }

    /**
     * [拍照] 第一帧图片保存
     *
     * @return files/账号/Customer/Images/FirstFrame/
     */
    public static String getCustomerFirstFrameCache(Context context) {
        return context.getFilesDir()
                + "/" + FenrofenUser.getInstance().getUserInfo().getUserAccount() + "/Customer/Images/FirstFrame/";
    }

    public static String getImageName(String imgUrl){
        String[] strArr = imgUrl.split("/");
        String fileName = strArr[strArr.length - 1];
        return fileName;
    }

    /**
     * Maps a remote image URL to its expected local copy by putting the URL's last segment inside
     * the Customer/Images folder; the file may not exist yet.
     */
    public static String getCustomerSavedImgLocalPath(Context context,String imgUrl) {
        String[] strArr = imgUrl.split("/");
        String fileName = strArr[strArr.length - 1];
        return getCustomerCacheImage(context) + fileName;
    }

    /**
     * [oss下载保存] 保存图片到本地
     *
     * @param inputStream oss下载的数据流
     * @param fileName    保存的文件名称
     * @return 完整的路径
     */
    public static String downloadCustomerOssImage(Context context, InputStream inputStream, String fileName) {
        // Takes ownership of inputStream and closes it on both success and failure. The saved name
        // is a random 10-character prefix, "_" and the source name, so repeated downloads of the
        // same object do not collide.
        File dir = new File(getCustomerCacheImage(context));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String s = UUID.randomUUID().toString().substring(0, 10);
        File imgFile = new File(dir, s + "_" + getImageName(fileName));
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(imgFile);
            byte[] bufffer = new byte[1024];
            int len;
            while ((len = inputStream.read(bufffer)) != -1) {
                fileOutputStream.write(bufffer, 0, len);
            }
            inputStream.close();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure, both streams are closed, the partial file is deleted and null is
            // returned.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            try {
                inputStream.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            imgFile.delete();
            return null;
        }
        return imgFile.getPath();
    }


    // 保存到缓存文件目录下；文件已存在时只删除文件
    public void wirteCache(String docName, String value) {
        // 1、文件路径
        File file = new File(getCacheFilePath(), docName + ".txt");
        // The file is "<docName>.txt" in the cache file folder. A second call with the same name
        // deletes it without writing, so calls alternate between writing and clearing.
        if (file.exists()) {
            if (file.delete()) {
                Log.e("delete", "success");
            }
            return;
        }

        FileOutputStream fos = null;
        // 2、保存内容
        byte[] buytes = value.getBytes();// 内容转成字节数组
        // The value is encoded with the platform default charset, which readCache uses again when
        // decoding.
        try {
            fos = new FileOutputStream(file);
            fos.write(buytes, 0, buytes.length);// 将内容写入到文件中
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A missing file gives "". An existing file that is empty gives null, because the first read
     * returns 0 and the loop body never runs.
     */
    public String readCache(String docName) {
        // 获取文件路径
        File file = new File(getCacheFilePath() + File.separator + docName + ".txt");
        if (file.exists()) {
            FileInputStream fis = null;
            String content = null;

            try {
                fis = new FileInputStream(file);
                // The buffer is sized from available(), and the loop decodes the buffer again
                // after each read that returns bytes.
                byte[] buytes = new byte[fis.available()];// 数组长度，就是文件的长度
                // 读取文件中的内容到字节数组中
                while (fis.read(buytes) > 0) {
                    content = new String(buytes);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return content;
        }
        return "";
    }

    /**
     * Reads the whole raw resource into memory. try-with-resources closes the stream, and any
     * failure returns null.
     */
    public byte[] getFromRaw(Context context, int resId) {
        Resources r = context.getResources();

        byte[] bt4getmusic;
        try (InputStream in = r.openRawResource(resId)) {
            bt4getmusic = input2byte(in);
            return bt4getmusic;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Copies the stream in 100-byte chunks until read returns 0 or less. The stream is left open
     * for the caller to close.
     */
    public static final byte[] input2byte(InputStream inStream)
            throws IOException {
        ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
        byte[] buff = new byte[100];
        int rc = 0;
        while ((rc = inStream.read(buff, 0, 100)) > 0) {
            swapStream.write(buff, 0, rc);
        }
        return swapStream.toByteArray();
    }

    // 读数据
    public static InputStream read_user(String filename, Context context) throws Exception {
        // Reads the whole private file into memory and hands back a ByteArrayInputStream, so the
        // file itself is closed before returning. A missing file throws FileNotFoundException.
        FileInputStream inStream = context.openFileInput(filename);
        byte[] data = new byte[1024];
        int len = 0;
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        while ((len = inStream.read(data)) != -1) {
            outStream.write(data, 0, len);
        }
        byte[] rawData = outStream.toByteArray();
        ByteArrayInputStream is = new ByteArrayInputStream(rawData);
        outStream.close();
        inStream.close();
        return is;
    }

    /**
     * Reads the file in 1024-byte chunks into a new array. It returns null if the file cannot be
     * opened or read.
     */
    public static byte[] File2byte(File file) {
        byte[] buffer = null;
        try {
            FileInputStream fis = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            fis.close();
            bos.close();
            buffer = bos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    /**
     * 截图功能，只保留目录中最新的1张截图，其余删除
     *
     * @param cid
     * @return
     */
    public static File getLocalSnapshotFile(String cid) {
        // Only files directly in the folder are considered. With equal modification times, the
        // file seen later is deleted and the earlier one kept. A missing or empty folder returns
        // null.
        String path = FileUtil.getInstance().getCacheImagePath() + cid + "/";
        File dir = new File(path);
        File jpgFile = null;
        if (dir.exists()) {
            File[] files = dir.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    // The newer of the current file and the kept file survives; the other is
                    // deleted immediately, so at most one file remains when the loop ends.
                    if (jpgFile != null) {
                        if (file.lastModified() > jpgFile.lastModified()) {
                            jpgFile.delete();
                        } else {
                            file.delete();
                            continue;
                        }
                    }
                    jpgFile = file;
                }
            }
        }
        if (jpgFile != null && jpgFile.exists()) {
            String filePath = jpgFile.getAbsolutePath();
        }
        return jpgFile;
    }

    /**
     * 未及时回收的缓存文件
     */
    public static void copyLocalSnapshotFile() {
        // Moves each "<cid>.jpg" in the image cache root into its own folder under a
        // millisecond-timestamp name, for example "cam01.jpg" into "cam01/<millis>.jpg", where
        // getLocalSnapshotFile looks for it.
        String path = FileUtil.getInstance().getCacheImagePath();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File dir = new File(path);
        if (dir.exists()) {
            File[] files = dir.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    String name = file.getName();
                    Log.i("tag", "fimename--" + name);
                    if (name.endsWith(".jpg")) {
                        String cid = name.substring(0, name.length() - 4);
                        File s = new File(path + cid + "/");
                        if (!s.exists()) {
                            s.mkdir();
                        }
                        // The original is deleted even when the copy returns false.
                        copy(file, new File(path + cid + "/" + System.currentTimeMillis() + ".jpg"));
                        file.delete();
                    }
                }
            }
        }
    }


    /**
     * Saves the bitmap as PNG in the shared Pictures/<app name> folder and recycles the bitmap
     * once it is written. It returns 1 on success and 0 when opening or writing the output throws.
     */
    public static int bitmapToImage(Bitmap endBitmap, Context mContext) {
        // 配置文件保存的文件路径、名字、类型
        String saveFileName = System.currentTimeMillis() + ".png";
        String saveFilePath = Environment.DIRECTORY_PICTURES + "/" + mContext.getString(R.string.android_app_name);
        ContentResolver resolver = mContext.getContentResolver();
        ContentValues values = new ContentValues();
        Uri uri = null;
        File file = null;
        // On API 29 and above, the row is inserted with a relative path into the primary volume
        // and the resolver places the file. Below that, the absolute file path goes in the DATA
        // column and the folder is created by hand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, saveFilePath);
            values.put(MediaStore.Images.Media.TITLE, saveFileName);
            values.put(MediaStore.Images.Media.DISPLAY_NAME, saveFileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
            uri = resolver.insert(MediaStore.Images.Media.getContentUri("external_primary"), values);
        } else {
            String imagePathFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
            File saveFile = new File(imagePathFile + "/" + mContext.getString(R.string.android_app_name));
            if (!saveFile.exists()) {
                saveFile.mkdir();
            }
            file = new File(saveFile, saveFileName);
            values.put(MediaStore.Images.Media.TITLE, saveFileName);
            values.put(MediaStore.Images.Media.DISPLAY_NAME, saveFileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            uri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            values.put(MediaStore.Images.Media.IS_PENDING, 1);
        }
        try {
            OutputStream os = mContext.getContentResolver().openOutputStream(uri);
            endBitmap.compress(Bitmap.CompressFormat.PNG, 90, os);
            os.close();
            endBitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        // On API 29 and above, IS_PENDING is cleared so other apps can see the new picture. Older
        // versions send a media-scanner broadcast for the file instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.clear();
            values.put(MediaStore.Images.Media.IS_PENDING, 0);
            mContext.getContentResolver().update(uri, values, null, null);
        } else {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            mContext.sendBroadcast(intent);
        }
        return 1;
    }


    /**
     * 获取某文件夹下所有文件绝对路径
     */
    public static List<String> getAllFile(String path, boolean isAddDirectory) {
        // Walks the tree depth first and returns absolute paths of files. With isAddDirectory,
        // each folder is added before its contents. A path that is a file or does not exist gives
        // an empty list.
        List<String> fileList = new ArrayList<>();
        File file = new File(path);
        if (file.isFile() || !file.exists()) {
            return fileList;
        }
        File[] tempList = file.listFiles();
        for (File file1 : tempList) {
            if (file1.isDirectory()) {
                if (isAddDirectory) {
                    fileList.add(file1.getAbsolutePath());
                }
                // Recursion collects the whole sub-tree, so the list includes files at any depth.
                fileList.addAll(getAllFile(file1.getAbsolutePath(), isAddDirectory));
            } else { // 将所有文件存入list中
                fileList.add(file1.getAbsolutePath());
            }
        }
        return fileList;
    }

    /**
     * 上传本地日志
     */
    public void uploadLog(BaseFragment mView) {
//      阿里OSS  --- 日志上传
        if (mView == null) return;
        // Shows progress, requests temporary OSS credentials, then uploads every JNI log file
        // except ".h264" files on a new thread. The dialog is closed once every upload has
        // reported, or immediately when there is nothing to upload or the token request fails.
        mView.startProgressDialog();

        FenrofenUser.getInstance().getCloudResourceOssToken(new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.i("uploadLog", "--->AppConfig--getCloudResourceOssToken: " + result);
                new Thread(() -> {
                    String ACCESS_ID = "";
                    String ACCESS_KEY = "";
                    String bucketName = "";
                    String endpoint = "";
                    String token = "";
                    try {
                        // The token result carries access key, secret, security token, endpoint
                        // and bucket under "result"; a parse error leaves the empty defaults in
                        // place.
                        BaseJSONObject resultObj = new BaseJSONObject(result).optBaseJSONObject("result");
                        ACCESS_ID = resultObj.optString("ak");
                        ACCESS_KEY = resultObj.optString("sk");
                        token = resultObj.optString("token");
                        endpoint = resultObj.optString("endpoint");
                        bucketName = resultObj.optString("bucket");
                    } catch (JSONException e) {
                        System.err.println(e.getMessage());
                    }

                    // Client limits: 15-second connection and socket timeouts, at most 5
                    // concurrent requests, and 2 retries after a failure.
                    OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ACCESS_ID, ACCESS_KEY, token);
                    ClientConfiguration conf = new ClientConfiguration();
                    conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                    conf.setSocketTimeout(15 * 1000); // socket超时15秒
                    conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
                    conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
                    OSSClient myoss = new OSSClient(mView.getActivity(), endpoint, credentialProvider, conf);
                    final String finalBucketName = bucketName;

                    ArrayList<Observable<Object>> downloadTasks = new ArrayList<>();
                    List<String> files = FileUtil.getAllFile(getJNILogPath(), false);
                    for (int k = 0; k < files.size(); k++) {
                        final File file = new File(files.get(k));
                        // ".h264" dumps in the log folder are skipped; every other file in the
                        // tree gets its own upload task.
                        if (file.getName().endsWith(".h264")) continue;
                        Logger.i("uploadLog", "fileName:" + file.getName());
                        downloadTasks.add(Observable.create(new ObservableOnSubscribe<Object>() {
                                    @Override
                                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                                        String filePath = file.getAbsolutePath();
                                        // The object key puts the file under the user's id, so
                                        // uploads from different users land in separate folders
                                        // and a file with the same name replaces that user's
                                        // earlier upload.
                                        String objectKey = "common/app/config/log/android/velrizo/" + FenrofenUser.getInstance().getUserInfo().getUserID() + "/" + file.getName();
                                        // 构造上传请求
                                        PutObjectRequest put = new PutObjectRequest(finalBucketName, objectKey, filePath);
                                        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                                            @Override
                                            public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
                                            }
                                        });
                                        myoss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                            @Override
                                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                                Logger.i("uploadLog", "ossUploadLogFiles-上传成功:" + "RequestId:" + result.getRequestId());
                                                // A local log is deleted only after its upload
                                                // succeeds, so failed files stay and are sent again
                                                // next time.
                                                file.delete();
                                                emitter.onNext(true);
                                            }

                                            @Override
                                            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                                // 请求异常
                                                if (clientExcepion != null) {
                                                    // 本地异常如网络异常等
                                                    Logger.i("uploadLog", "ossUploadLogFiles-上传失败：本地异常，如网络异常等，" + clientExcepion.getMessage());
                                                    clientExcepion.printStackTrace();
                                                }
                                                if (serviceException != null) {
                                                    // 服务异常
                                                    Logger.i("uploadLog", "ossUploadLogFiles-上传失败：服务异常，" + serviceException.getErrorCode());
                                                }

                                                // Failures also emit a value, so zip still completes
                                                // and the dialog closes; at that point success is
                                                // reported even if some uploads failed.
                                                emitter.onNext(true);
                                            }
                                        });
                                    }
                                }).subscribeOn(Schedulers.io())
                        );
                    }
                    if (!downloadTasks.isEmpty()) {
                        Observable.zip(downloadTasks, new Function<Object[], Object>() {
                                    @Override
                                    public Object apply(Object[] objects) throws Exception {
                                        return true;
                                    }
                                }).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Object>() {
                                    @Override
                                    public void accept(Object aBoolean) throws Exception {
                                        Log.i("uploadLog", "success");
                                        mView.stopProgressDialog();
                                        ToastUtils.getInstance().showToast("success");
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        Log.e("uploadLog", "error: " + throwable.getMessage());
                                        mView.stopProgressDialog();
                                        ToastUtils.getInstance().showToast("fail");
                                    }
                                });
                    } else {
                        // With no files to upload, the dialog is closed at once instead of waiting
                        // on an empty zip.
                        mView.stopProgressDialog();
                    }
                }).start();

            }

            @Override
            public void onError(int errorCode, String error) {
                Logger.i("uploadLog", "--->AppConfig--getCloudResourceOssToken--Failed: " + errorCode + "," + error);
                mView.stopProgressDialog();
            }
        });
    }

    /**
     * Copies a local picture or video, taken from imgUri's path, into the shared gallery under
     * DCIM or Pictures/<app name>. Errors are printed and not returned.
     */
    public static void saveFile2Gallery(Context mContext, boolean isVideo, Uri imgUri, String fileName) {
        String saveFilePath = isVideo ? Environment.DIRECTORY_DCIM + "/" + mContext.getString(R.string.android_app_name) : Environment.DIRECTORY_PICTURES + "/" + mContext.getString(R.string.android_app_name);
        ContentResolver resolver = mContext.getContentResolver();
        ContentValues values = new ContentValues();
        Uri uri = null;
        File file = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, saveFilePath);
            values.put(MediaStore.Images.Media.TITLE, fileName);
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, isVideo ? "video/mp4" : "image/jpeg");
            values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
            uri = resolver.insert(isVideo ? MediaStore.Video.Media.getContentUri("external_primary") : MediaStore.Images.Media.getContentUri("external_primary"), values);
        } else {
            String imagePathFile = Environment.getExternalStoragePublicDirectory(isVideo ? Environment.DIRECTORY_DCIM : Environment.DIRECTORY_PICTURES).getAbsolutePath();
            File saveFile = new File(imagePathFile + "/" + mContext.getString(R.string.android_app_name));
            if (!saveFile.exists()) {
                saveFile.mkdir();
            }
            // Below API 29 the extension is added to the name, ".mp4" or ".jpg"; on API 29 and
            // above the display name is used as given.
            file = new File(saveFile, fileName + (isVideo ? ".mp4" : ".jpg"));
            values.put(MediaStore.Images.Media.TITLE, fileName);
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, isVideo ? "video/mp4" : "image/jpeg");
            values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            uri = isVideo ? mContext.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values) : mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            values.put(MediaStore.Images.Media.IS_PENDING, 1);
        }
        try {
            // Videos are copied as bytes in 8 KB chunks through a writable file descriptor.
            // Pictures are decoded and re-encoded as JPEG at quality 90, so the saved picture is
            // not byte-identical to the source.
            if (isVideo) {
                ParcelFileDescriptor parcelFileDescriptor = mContext.getContentResolver().openFileDescriptor(uri, "w");
                final FileOutputStream outputStream = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());
                File saveFile = new File(imgUri.getPath());
                FileInputStream inputStream = new FileInputStream(saveFile);
                byte [] buffer = new byte[8192];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer))>0){
                    outputStream.write(buffer,0,bytesRead);
                }
                outputStream.close();
                inputStream.close();
                parcelFileDescriptor.close();
            } else {
                OutputStream os = mContext.getContentResolver().openOutputStream(uri);
                BitmapFactory.Options options = new BitmapFactory.Options();
                Bitmap endBitmap = BitmapFactory.decodeFile(imgUri.getPath(), options);
                endBitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
                os.close();
                endBitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // As in bitmapToImage, API 29 and above clears IS_PENDING to publish the item, while older
        // versions ask the media scanner to index the new file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.clear();
            values.put(MediaStore.Images.Media.IS_PENDING, 0);
            mContext.getContentResolver().update(uri, values, null, null);
        } else {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            mContext.sendBroadcast(intent);
        }

    }

    /**
     * Returns true only when storage permission is already granted. Otherwise it starts an
     * asynchronous request and returns false at once, so the caller must try again after the user
     * grants it.
     */
    public static boolean checkAndRequestStoragePermission(Context mContext) {
        if (!XXPermissions.isGranted(mContext, Permission.Group.STORAGE)) {
            XXPermissions.with(mContext)
                    .permission(Permission.Group.STORAGE)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {

                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            // When the user chose not to be asked again, the system settings page
                            // for these permissions is opened; otherwise a toast explains that
                            // storage permission is needed.
                            if (doNotAskAgain) {
                                XXPermissions.startPermissionActivity(mContext, permissions);
                            } else {
                                ToastUtils.getInstance().showToast(mContext.getString(R.string.toast_permission_storage));
                            }
                        }
                    });
            return false;
        }
        return true;
    }

    /**
     * Uploads a picture to the cloud's object storage under path (a folder, e.g. appV2/pet/<user>/avatars/)
     * with the user's token; the listener hears the picture's address, or why it failed, on the main thread.
     */
    public static void uploadImage(Context context, File file, String path, com.fenrofen.sdk.listener.FenrofenDeviceListener listener) {
        // A main-looper Handler is created here so that both OSS callbacks, which arrive on SDK
        // threads, deliver their result on the main thread.
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        // The object name is path plus the first 10 characters of a random UUID plus ".jpg", so
        // uploads to the same folder do not replace each other.
        String objName = path + java.util.UUID.randomUUID().toString().substring(0, 10) + ".jpg";
        new com.alibaba.sdk.android.oss.OSSClient(context, com.fenrofen.sdk.FenrofenSmartSdk.apiServer,
                new com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider("", "",
                        com.fenrofen.sdk.FenrofenUser.getInstance().getUserInfo().getUserToken()), null)
                .asyncPutObject(new com.alibaba.sdk.android.oss.model.PutObjectRequest("storage", objName, file.getPath()),
                        new com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<com.alibaba.sdk.android.oss.model.PutObjectRequest,
                                com.alibaba.sdk.android.oss.model.PutObjectResult>() {
                            @Override
                            public void onSuccess(com.alibaba.sdk.android.oss.model.PutObjectRequest request,
                                                  com.alibaba.sdk.android.oss.model.PutObjectResult result) {
                                // The returned address is the API server, "/storage/" and the
                                // object name, matching the "storage" bucket used in the request.
                                main.post(() -> listener.onSuccess(com.fenrofen.sdk.FenrofenSmartSdk.apiServer + "/storage/" + objName));
                            }

                            @Override
                            public void onFailure(com.alibaba.sdk.android.oss.model.PutObjectRequest request,
                                                  com.alibaba.sdk.android.oss.ClientException clientException,
                                                  com.alibaba.sdk.android.oss.ServiceException serviceException) {
                                // The failure text comes from the client exception when there is
                                // one, otherwise from the service exception.
                                main.post(() -> listener.onFailed(String.valueOf(clientException != null ? clientException : serviceException)));
                            }
                        });
    }
    /** The folder (ending in "/") of a feeder's finished time-album videos, one folder a day under it. */
    public static String getVlogPath(Context context) {
        // Sits under the video folder chosen by getVideoFileDir. Unlike getVlogCachePath, this
        // method does not create the folder.
        return getVideoFileDir(context) + "/vlog/";
    }

    /** The folder (ending in "/") where a feeder's time-album streams are fetched before they are made into videos. */
    public static String getVlogCachePath(Context context) {
        // Creates the "vlog_cache" folder on every call, so callers can write into the returned
        // path, which ends in "/", straight away.
        File dir = new File(getVideoFileDir(context), "vlog_cache");
        dir.mkdirs();
        return dir.getPath() + "/";
    }
}
