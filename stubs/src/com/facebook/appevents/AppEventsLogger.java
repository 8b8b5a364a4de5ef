// Stand-in for the Facebook Android SDK's com.facebook.appevents.AppEventsLogger; plain: no app events are sent from the host.
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {
    public static void activateApp(Application application) {
    }
}
