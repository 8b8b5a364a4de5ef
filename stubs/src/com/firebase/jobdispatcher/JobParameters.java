// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher, not served by the registry):
// schedule starts the job's service at once, as the dispatcher would when its constraints hold.
package com.firebase.jobdispatcher;

public class JobParameters {
    private final String tag;

    JobParameters(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
