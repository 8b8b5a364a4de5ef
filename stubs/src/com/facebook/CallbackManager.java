// Stand-in for the Facebook Android SDK's com.facebook.CallbackManager; plain: no Facebook screen is opened on the host, so no result is ever ours.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
