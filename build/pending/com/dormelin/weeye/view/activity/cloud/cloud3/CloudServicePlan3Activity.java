// Build placeholder for the first-commit class of this name, which is still on build/out-of-build.txt:
// only what in-build code names. build/prepare.sh drops it once the real class is in the build.
package com.dormelin.weeye.view.activity.cloud.cloud3;

public class CloudServicePlan3Activity extends androidx.appcompat.app.AppCompatActivity {
}
