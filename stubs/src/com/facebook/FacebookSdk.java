// Stand-in for the Facebook Android SDK's com.facebook.FacebookSdk (facebook-core); plain: no Facebook services on the host,
// so there is nothing to set up.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
    }
}
