// Stand-in for the Facebook Android SDK's com.facebook.ProfileTracker: tracks from construction until stopTracking,
// told of changes by Profile.setCurrentProfile.
package com.facebook;

public abstract class ProfileTracker {
    public ProfileTracker() {
        Profile.TRACKERS.add(this);
    }

    public void stopTracking() {
        Profile.TRACKERS.remove(this);
    }

    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);
}
