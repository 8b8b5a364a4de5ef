// Build placeholder for the first-commit class of this name, which is still on build/out-of-build.txt:
// only what in-build code names. build/prepare.sh drops it once the real class is in the build.
package com.dormelin.weeye.service;

public class BellCallService extends android.app.Service {
    public static void clearDisposable() {
    }

    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
        return null;
    }
}
