// Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceId; plain: there are no Google Play services on the
// host, so no token is issued and asking for one fails as the real one does without them.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

import java.io.IOException;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return new Task<>(null, new IOException("SERVICE_NOT_AVAILABLE"));
    }

    public void deleteInstanceId() throws IOException {
    }
}
