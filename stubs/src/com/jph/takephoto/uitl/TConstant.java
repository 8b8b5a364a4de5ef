// Stand-in for the TakePhoto library (com.jph.takephoto, not served by the registry): the system camera
// and gallery through startActivityForResult, results handed to the TakeResultListener.
package com.jph.takephoto.uitl;

import android.content.Context;

public class TConstant {
    /** The FileProvider authority the app declares for shared pictures. */
    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".fileprovider";
    }
}
