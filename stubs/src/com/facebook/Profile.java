// Stand-in for the Facebook Android SDK's com.facebook.Profile; plain: the current profile stays null on the host, nobody signs in.
package com.facebook;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class Profile {
    static final List<ProfileTracker> TRACKERS = new ArrayList<>();
    private static Profile currentProfile;

    private final String id;
    private final String name;

    public Profile(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static Profile getCurrentProfile() {
        return currentProfile;
    }

    public static void setCurrentProfile(Profile profile) {
        Profile old = currentProfile;
        currentProfile = profile;
        if (!Objects.equals(old, profile)) {
            // Trackers are called at once on the caller's thread here, while the SDK notifies them
            // through a local broadcast.
            for (ProfileTracker tracker : new ArrayList<>(TRACKERS)) {
                tracker.onCurrentProfileChanged(old, profile);
            }
        }
    }

    public String getName() {
        return name;
    }

    public Uri getProfilePictureUri(int width, int height) {
        return Uri.parse("https://graph.facebook.com/" + id + "/picture").buildUpon()
                .appendQueryParameter("width", String.valueOf(width))
                .appendQueryParameter("height", String.valueOf(height)).build();
    }
}
