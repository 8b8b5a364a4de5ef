// Stand-in for com.test.ChangeLanguageActivity, a developer screen (the language switch) of a test module that is not part
// of this code: an empty screen that closes on back.
package com.test;

import android.app.Activity;

public class ChangeLanguageActivity extends Activity {
}
