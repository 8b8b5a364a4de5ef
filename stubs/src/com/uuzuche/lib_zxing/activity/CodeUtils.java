// Stand-in for lib_zxing's CodeUtils (com.uuzuche.lib_zxing, a jitpack library, not served by the
// registry): the callback a scan reports to.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;

public class CodeUtils {
    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap bitmap, String result);

        void onAnalyzeFailed();
    }
}
