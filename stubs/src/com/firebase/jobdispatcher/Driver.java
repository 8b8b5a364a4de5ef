// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher, not served by the registry):
// schedule starts the job's service at once, as the dispatcher would when its constraints hold.
package com.firebase.jobdispatcher;

public interface Driver {
    android.content.Context getContext();
}
