// The host's part of starting the app under Robolectric: starts the cloud stand-in on this machine
// and points the app's own server setting (prefs sp_common, key base_url) at it, then runs the
// real FenrofenApplication.onCreate. robolectric.properties names it as the application.
package com.fenrofen.stub.host;

import android.content.Context;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.stub.cloud.CloudServer;

public class HostApplication extends FenrofenApplication {
    @Override
    public void onCreate() {
        getSharedPreferences("sp_common", Context.MODE_PRIVATE).edit()
                .putString("base_url", CloudServer.start()).commit();
        super.onCreate();
    }
}
