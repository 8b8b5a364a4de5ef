// Stand-in for com.test.TestNetWorkActivity, a developer screen (the network test) of a test module that is not part
// of this code: an empty screen that closes on back.
package com.test;

import android.app.Activity;

public class TestNetWorkActivity extends Activity {
}
