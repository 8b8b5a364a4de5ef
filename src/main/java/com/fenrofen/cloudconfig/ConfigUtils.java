package com.fenrofen.cloudconfig;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.fenrofen.sdk.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's UI configuration: cloud_config/config.json (the app, layout and device switches, the
 * supported languages and devices), cloud_config/translate/&lt;language&gt;.json (string overrides),
 * cloud_config/issue/&lt;language&gt;.json (help texts) and cloud_config/image/&lt;name&gt;. Each file is read
 * from the app's files dir, where a downloaded config is kept, else from the assets; values a
 * file does not hold keep the defaults below.
 */
public class ConfigUtils {
    private static final String TAG = "ConfigUtils";
    private static final String DIR = "cloud_config";
    private static ConfigUtils instance;

    private CloudConfig config;
    private final Map<String, Map<String, String>> translateCache = new HashMap<>();

    public static synchronized ConfigUtils getInstance() {
        if (instance == null) {
            instance = new ConfigUtils();
        }
        return instance;
    }

    public synchronized CloudConfig getConfig(Context context) {
        if (config == null) {
            String json = readText(context, "config.json");
            try {
                config = json == null ? null : JSON.parseObject(json, CloudConfig.class);
            } catch (Exception e) {
                Logger.e(TAG, "config.json: " + e.getMessage());
            }
            if (config == null) {
                config = new CloudConfig();
            }
        }
        return config;
    }

    /** Deletes the downloaded config; the next read falls back to the assets or the defaults. */
    public synchronized void clearConfig(Context context) {
        deleteAll(new File(context.getFilesDir(), DIR));
        config = null;
        translateCache.clear();
    }

    /** The config image named by the last part of url, or null. */
    public Bitmap getImage(Context context, String url) {
        if (url == null) return null;
        byte[] bytes = read(context, "image/" + url.substring(url.lastIndexOf('/') + 1));
        return bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public ArrayList<String> getSupportLanguage(Context context) {
        return new ArrayList<>(getConfig(context).supportLanguage);
    }

    public HashMap<String, Integer> getSupportDevices(Context context) {
        return getConfig(context).supportDevices;
    }

    public HashMap<String, Integer> getNewSupportDevices(Context context) {
        return getConfig(context).newSupportDevices;
    }

    /** The string overrides for language, or null when there are none. */
    public synchronized Map<String, String> getTranslateData(Context context, String language) {
        if (!translateCache.containsKey(language)) {
            String json = readText(context, "translate/" + language + ".json");
            Map<String, String> data = null;
            try {
                data = json == null ? null : JSON.parseObject(json, new TypeReference<Map<String, String>>() {
                });
            } catch (Exception e) {
                Logger.e(TAG, "translate " + language + ": " + e.getMessage());
            }
            translateCache.put(language, data);
        }
        return translateCache.get(language);
    }

    public String getIssueData(Context context, String language) {
        return readText(context, "issue/" + language + ".json");
    }

    /**
     * Checks the downloaded translation of the current language: one that does not parse is
     * deleted, so the app's own strings show instead.
     */
    public synchronized void judgeTranslateFile(Context context) {
        String language = context.getResources().getConfiguration().locale.getLanguage();
        translateCache.remove(language);
        File file = new File(context.getFilesDir(), DIR + "/translate/" + language + ".json");
        if (file.exists() && getTranslateData(context, language) == null) {
            Logger.e(TAG, "bad translation file deleted: " + file);
            file.delete();
            translateCache.remove(language);
        }
    }

    private static String readText(Context context, String name) {
        byte[] bytes = read(context, name);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    private static byte[] read(Context context, String name) {
        File file = new File(context.getFilesDir(), DIR + "/" + name);
        try (InputStream in = file.exists() ? new FileInputStream(file) : context.getAssets().open(DIR + "/" + name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    private static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }

    /** config.json; the int switches are 1 for on and 0 for off. */
    public static class CloudConfig {
        public App app = new App();
        public Layout layout = new Layout();
        public Device device = new Device();
        public List<String> supportLanguage = new ArrayList<>();
        public HashMap<String, Integer> supportDevices = new HashMap<>();
        public HashMap<String, Integer> newSupportDevices = new HashMap<>();
    }

    public static class App {
        public int version;
        public int isOpendebug;
        public int isOpenBugly;
        public int isOpenAppUpdate = 1;
        public int appScore;
        public int isOpenBuriedPoint;
        public String manufacturerWebsite = "";
        public String manufacturerEmail = "";
        public String manufacturerMobile = "";
        public String manufacturerName = "";
    }

    public static class Layout {
        public int isShowFourVideos = 1;
        public int addDeviceIsNeedVoicePrompt = 1;
        public int isShowbuyCloudStorageBtn = 1;
        public int isShowCloudStorageActivationCodeBtn = 1;
        public int isShowHelpDoc = 1;
        public int isShowProblemFeedback = 1;
        public int isShowAboutUs = 1;
        public int isShowDialogWithReceiveMsg = 1;
        public int isOpenTelephoneRing = 1;
        public int isShowWriteOff = 1;
    }

    public static class Device {
        public int soundDetectionEnable = 1;
        public int geofenceEnable = 1;
        public int wirelessBellEnable = 1;
        public int mechanicalBellEnable = 1;
        public int playbackEnable = 1;
        public int cloudStorageEnable = 1;
        public int chromeCastEnable = 1;
        public int echoShowEnable = 1;
        public int twelveHourEnable = 1;
    }

    /** Whether the app offers live customer service: when its configuration is loaded. */
    public boolean isSupportCustomerService(Context context) {
        return getConfig(context) != null;
    }

    /** Whether the app takes feedback: when its configuration names the maker's e-mail. */
    public boolean isSupportFeedBack(Context context) {
        CloudConfig config = getConfig(context);
        return config != null && config.app.manufacturerEmail != null && !config.app.manufacturerEmail.isEmpty();
    }

}
