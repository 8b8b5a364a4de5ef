// Stand-in for AndroidVideoCache (com.danikula:videocache), not served by the registry. It runs no
// local proxy: getProxyUrl gives the cached file when a URL has been fetched whole before, else the
// original URL (the player streams it) while the file is fetched into the cache in the background.
// The cache keeps at most maxCacheFilesCount files and maxCacheSize bytes, dropping the oldest first.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpProxyCacheServer {
    private final File cacheDir;
    private final long maxCacheSize;
    private final int maxCacheFilesCount;
    private final ExecutorService fetcher = Executors.newSingleThreadExecutor();

    private HttpProxyCacheServer(Builder builder) {
        cacheDir = new File(builder.context.getExternalCacheDir() != null
                ? builder.context.getExternalCacheDir() : builder.context.getCacheDir(), "video-cache");
        maxCacheSize = builder.maxCacheSize;
        maxCacheFilesCount = builder.maxCacheFilesCount;
    }

    public String getProxyUrl(String url) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) return url;
        // Files are named from the URL's hash code and length here, not by the MD5 of the URL that
        // the library's default name generator gives.
        File cached = new File(cacheDir, Integer.toHexString(url.hashCode()) + "_" + url.length());
        if (cached.isFile()) {
            cached.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(cached).toString();
        }
        fetcher.execute(() -> fetch(url, cached));
        return url;
    }

    private void fetch(String url, File target) {
        if (target.isFile() || (!cacheDir.isDirectory() && !cacheDir.mkdirs())) return;
        File part = new File(cacheDir, target.getName() + ".download");
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        } catch (Exception e) {
            part.delete();
            return;
        }
        if (part.renameTo(target)) trim();
    }

    private void trim() {
        File[] files = cacheDir.listFiles(f -> f.isFile() && !f.getName().endsWith(".download"));
        if (files == null) return;
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
        long total = 0;
        for (int i = 0; i < files.length; i++) {
            total += files[i].length();
            // Both limits apply together in this stub; in the library the later call of
            // maxCacheSize or maxCacheFilesCount replaces the other limit.
            if (i >= maxCacheFilesCount || total > maxCacheSize) files[i].delete();
        }
    }

    public static final class Builder {
        private final Context context;
        private long maxCacheSize = 512L * 1024 * 1024;
        private int maxCacheFilesCount = Integer.MAX_VALUE;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder maxCacheSize(long bytes) {
            maxCacheSize = bytes;
            return this;
        }

        public Builder maxCacheFilesCount(int count) {
            maxCacheFilesCount = count;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
