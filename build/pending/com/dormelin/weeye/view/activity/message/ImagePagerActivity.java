// Build placeholder for the first-commit class of this name, which is still on build/out-of-build.txt:
// only what in-build code names. build/prepare.sh drops it once the real class is in the build.
package com.dormelin.weeye.view.activity.message;

public class ImagePagerActivity extends androidx.appcompat.app.AppCompatActivity {
    public static void startImagePreview(android.app.Activity activity, int index, java.util.List<com.fenrofen.sdk.bean.DeviceAlarmMessage> alarmMessageList) {
        activity.startActivity(new android.content.Intent(activity, ImagePagerActivity.class).putExtra("image_index", index));
    }
    public static void startImagePreview(androidx.fragment.app.Fragment fragment, int index, java.util.List<com.fenrofen.sdk.bean.DeviceAlarmMessage> alarmMessageList) {
        fragment.startActivity(new android.content.Intent(fragment.getActivity(), ImagePagerActivity.class).putExtra("image_index", index));
    }
}
