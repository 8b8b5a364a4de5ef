// Build placeholder for the first-commit class of this name, which is still on build/out-of-build.txt:
// only what in-build code names. build/prepare.sh drops it once the real class is in the build.
package com.dormelin.weeye.view.activity.customer;

public class CustomerServiceActivity extends androidx.appcompat.app.AppCompatActivity {
    public static void start(android.content.Context context, String customerId, String woNo, int cloudType,
                             String brand, String sn, String tp) {
    }
}
