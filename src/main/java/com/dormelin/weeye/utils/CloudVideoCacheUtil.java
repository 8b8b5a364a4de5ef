package com.dormelin.weeye.utils;

import com.dormelin.utils.FenrofenFFmpeg;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.VideoInfo;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The local cache of downloaded cloud videos.
 */
public class CloudVideoCacheUtil {

    private static final long KEEP_MS = TimeUnit.DAYS.toMillis(7);

    /**
     * The cache folder: cloud_video in the app's external cache, else its internal cache.
     */
    public static File getCacheDir() {
        FenrofenApplication app = FenrofenApplication.getInstance();
        File base = app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir();
        return new File(base, "cloud_video");
    }

    /**
     * Deletes the cached videos last written more than seven days ago.
     */
    public static void deleteVideoCacheAfter7Days() {
        File[] files = getCacheDir().listFiles();
        if (files == null) {
            return;
        }
        long now = System.currentTimeMillis();
        for (File file : files) {
            if (file.isFile() && now - file.lastModified() > KEEP_MS) {
                file.delete();
            }
        }
    }

    /** What a clip download reports: the local file, or that it failed. */
    public interface IDownloadResult {
        void success(String url);

        void error();
    }

    /** The kept copy of the clip of an alarm time (yyyyMMddHHmmss), or "" when none is kept. */
    public static String getCachePath(String time) {
        File file = new File(getCacheDir(), time + ".mp4");
        return file.isFile() ? file.getAbsolutePath() : "";
    }

    /** Where the clip of an alarm time is downloaded when it is not to be kept. */
    public static String getTempPath(String time) {
        return new File(getCacheDir(), "tmp_" + time + ".mp4").getAbsolutePath();
    }

    /**
     * The playlist of a clip: its one m3u8, or a playlist written to the cache that plays the
     * parts one after the other.
     */
    public static String getM3U8Path(List<VideoInfo> videoInfoList) {
        if (videoInfoList.size() == 1) {
            return videoInfoList.get(0).getUrl();
        }
        File playlist = new File(getCacheDir(), "clip_" + videoInfoList.get(0).getStartTime() + ".m3u8");
        playlist.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(playlist)) {
            writer.write("#EXTM3U\n");
            for (VideoInfo info : videoInfoList) {
                writer.write("#EXTINF:" + Math.max(0, info.getEndTime() - info.getStartTime()) + ",\n" + info.getUrl() + "\n");
            }
            writer.write("#EXT-X-ENDLIST\n");
        } catch (IOException e) {
            return videoInfoList.get(0).getUrl();
        }
        return playlist.getAbsolutePath();
    }

    /**
     * Copies the clip's m3u8 into one mp4 with ffmpeg, decrypted with key when one is given: kept
     * in the cache (isNeedCache) or as a temporary file. Runs on the caller's thread.
     */
    public static void downloadMp4FromM3U8(String time, String m3u8Path, String key, boolean isNeedCache, IDownloadResult result) {
        File out = isNeedCache ? new File(getCacheDir(), time + ".mp4") : new File(getTempPath(time));
        out.getParentFile().mkdirs();
        String[] cmd = key == null || key.isEmpty()
                ? new String[]{"ffmpeg", "-y", "-i", m3u8Path, "-c", "copy", out.getAbsolutePath()}
                : new String[]{"ffmpeg", "-y", "-decryption_key", key, "-i", m3u8Path, "-c", "copy", out.getAbsolutePath()};
        if (FenrofenFFmpeg.ffmpegCmd(cmd.length, cmd) == 0 && out.isFile() && out.length() > 0) {
            result.success(out.getAbsolutePath());
        } else {
            out.delete();
            result.error();
        }
    }

    /** Seconds as mm:ss, or h:mm:ss from an hour on. */
    public static String secondToTime(int seconds) {
        int h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /**
     * Makes a feeder's time-album video with ffmpeg: the day's stream (url, decrypted with key when one
     * is given; a raw h264/h265 stream without timestamps when isMrAv) is fetched to h26xPath once,
     * then laid over the background music (bacMp3Path) and cut to duration seconds into outPath.
     * Runs on the caller's thread.
     */
    public static void downloadMp4FromH264Vlog(boolean isMrAv, String url, String key, String h26xPath, String bacMp3Path,
                                               String outPath, int duration, IDownloadResult result) {
        File raw = new File(h26xPath);
        File part = new File(raw.getParentFile(), "part_" + raw.getName());
        File out = new File(outPath);
        raw.getParentFile().mkdirs();
        out.getParentFile().mkdirs();
        List<String> fetch = new java.util.ArrayList<>(java.util.Arrays.asList("ffmpeg", "-y"));
        if (isMrAv) fetch.addAll(java.util.Arrays.asList("-fflags", "+genpts"));
        if (key != null && !key.isEmpty()) fetch.addAll(java.util.Arrays.asList("-decryption_key", key));
        fetch.addAll(java.util.Arrays.asList("-i", url, "-c", "copy", part.getAbsolutePath()));
        String[] mux = {"ffmpeg", "-y", "-i", h26xPath, "-stream_loop", "-1", "-i", bacMp3Path, "-map", "0:v", "-map", "1:a",
                "-c:v", "copy", "-t", String.valueOf(duration), "-shortest", outPath};
        if ((raw.isFile() || FenrofenFFmpeg.ffmpegCmd(fetch.size(), fetch.toArray(new String[0])) == 0 && part.isFile()
                && part.renameTo(raw))
                && FenrofenFFmpeg.ffmpegCmd(mux.length, mux) == 0 && out.isFile() && out.length() > 0) {
            result.success(outPath);
        } else {
            part.delete();
            out.delete();
            result.error();
        }
    }
}
