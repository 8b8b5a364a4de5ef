/*
 * Appends timestamped lines to log/app.log under the app's files directory, doing nothing before
 * the application context is set.
 */
package com.fenrofen.base.util;

import com.fenrofen.base.common.CommonData;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's own log file (files/log/app.log, one timed line an entry), which the log upload sends.
 */
public class LocalLog {
    public static synchronized void writeString(String text) {
        if (CommonData.applicationContext == null) return;
        File dir = new File(CommonData.applicationContext.getFilesDir(), "log");
        // Returns without logging when the folder is missing and cannot be made.
        if (!dir.exists() && !dir.mkdirs()) return;
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        // true opens in append mode; synchronized keeps concurrent callers' lines from
        // interleaving.
        try (FileWriter writer = new FileWriter(new File(dir, "app.log"), true)) {
            writer.write(time + " " + text + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
