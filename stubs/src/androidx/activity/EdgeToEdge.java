// Stand-in for androidx.activity's EdgeToEdge (activity 1.8 and newer; its androidx.core declares
// the lStar attribute that Debian's aapt cannot link, so the build keeps activity 1.2.4): the
// window is laid out behind the system bars.
package androidx.activity;

import androidx.core.view.WindowCompat;

public final class EdgeToEdge {
    private EdgeToEdge() {
    }

    public static void enable(ComponentActivity activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
    }
}
