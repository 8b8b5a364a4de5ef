// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher, not served by the registry):
// schedule starts the job's service at once, as the dispatcher would when its constraints hold.
package com.firebase.jobdispatcher;

import android.content.Intent;

public class FirebaseJobDispatcher {
    private final Driver driver;

    public FirebaseJobDispatcher(Driver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    public int schedule(Job job) {
        driver.getContext().startService(new Intent(driver.getContext(), job.service).putExtra("tag", job.tag));
        return 0;
    }
}
