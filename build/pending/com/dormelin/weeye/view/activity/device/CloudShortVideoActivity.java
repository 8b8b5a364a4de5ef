// Build placeholder for the first-commit class of this name, which is still on build/out-of-build.txt:
// only what in-build code names. build/prepare.sh drops it once the real class is in the build.
package com.dormelin.weeye.view.activity.device;

public class CloudShortVideoActivity extends androidx.appcompat.app.AppCompatActivity {
}
