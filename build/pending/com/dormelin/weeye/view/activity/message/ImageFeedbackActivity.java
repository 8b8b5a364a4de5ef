// Build placeholder for the first-commit class of this name, which is still on build/out-of-build.txt:
// only what in-build code names. build/prepare.sh drops it once the real class is in the build.
package com.dormelin.weeye.view.activity.message;

public class ImageFeedbackActivity extends androidx.appcompat.app.AppCompatActivity {
    public static void startImageFeedback(android.app.Activity activity, com.fenrofen.sdk.bean.DeviceAlarmMessage deviceAlarmMessage, boolean isCloudServiceEnable, float ratio) {
        activity.startActivity(new android.content.Intent(activity, ImageFeedbackActivity.class).putExtra("deviceAlarmMessage", deviceAlarmMessage));
    }
    public static void startImageFeedback(androidx.fragment.app.Fragment fragment, int currentItem, com.fenrofen.sdk.bean.DeviceAlarmMessage deviceAlarmMessage) {
        fragment.startActivityForResult(new android.content.Intent(fragment.getActivity(), ImageFeedbackActivity.class).putExtra("deviceAlarmMessage", deviceAlarmMessage), 1002);
    }
}
