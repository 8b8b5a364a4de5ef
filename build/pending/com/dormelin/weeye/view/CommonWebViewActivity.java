// Build placeholder for the first-commit class of this name, which is still on build/out-of-build.txt:
// only what in-build code names. build/prepare.sh drops it once the real class is in the build.
package com.dormelin.weeye.view;

public class CommonWebViewActivity extends androidx.appcompat.app.AppCompatActivity {
    public static void createWebView(android.content.Context context, String url, String title, int type) {
    }

    public static void createWebView(android.content.Context context, String url, String title, int type,
                                     int showType, String sn, String tp, String deviceName, boolean isFeedback) {
    }

    public static void createWebView(android.content.Context context, String fileName, String title, int type, int showType, String name) {
    }
}
