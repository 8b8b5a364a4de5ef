// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher, not served by the registry):
// schedule starts the job's service at once, as the dispatcher would when its constraints hold.
package com.firebase.jobdispatcher;

import android.content.Context;

public class GooglePlayDriver implements Driver {
    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }
}
