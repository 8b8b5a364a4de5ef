/*
 * The tests reach a pay screen in one of two ways. One walks from the cloud status screen through
 * the plan screen. The other builds CloudPayNewActivity directly from the intent newPayIntent
 * makes. Each pay tap is followed by a wait for a toast, and then CloudStorageRoutes.orders is
 * checked. The first test compares its size, since that path must not add an order; the alipay
 * test reads its last entry for the order that path adds. Before the new pay screen is built, the
 * user's country code is changed on the SDK's user info.
 */
package com.dormelin.weeye.cloud;

import static com.dormelin.weeye.cloud.CloudTestSupport.camera;
import static com.dormelin.weeye.cloud.CloudTestSupport.waitFor;
import static com.dormelin.weeye.cloud.CloudTestSupport.withCamera;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.CloudPayActivity;
import com.dormelin.weeye.view.activity.setting.CloudPayNewActivity;
import com.dormelin.weeye.view.activity.setting.CloudPlanActivity;
import com.dormelin.weeye.view.activity.setting.CloudStatus2Activity;
import com.fenrofen.stub.cloud.CloudStorageRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** A plan is picked and paid; the payment stand-ins answer unpaid, so no order is paid. */
@RunWith(RobolectricTestRunner.class)
public class CloudPayTest {

    @Test
    public void planPickedFromStatusIsPaidWithPayPalAndStaysUnpaid() {
        CloudTestSupport.logIn("e2@example.com");
        CloudStorageRoutes.addDevice("601").trialUsed = true;
        Intent intent = withCamera(new Intent(RuntimeEnvironment.getApplication(), CloudStatus2Activity.class), camera("601", 2));
        CloudStatus2Activity status = Robolectric.buildActivity(CloudStatus2Activity.class, intent).setup().get();
        // The test waits for the cloud section to show before tapping its operation button; the
        // dialog's positive button then leads to the plan screen.
        waitFor(() -> status.findViewById(R.id.layout_cloud).getVisibility() == View.VISIBLE);
        status.findViewById(R.id.tv_cloud_operation).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();

        Intent toPlan = shadowOf(status).getNextStartedActivity();
        assertEquals(CloudPlanActivity.class.getName(), toPlan.getComponent().getClassName());
        CloudPlanActivity plan = Robolectric.buildActivity(CloudPlanActivity.class, toPlan).setup().get();
        // a record type picked in rg_record_type reloads the tiles for that type
        plan.findViewById(R.id.rb_record_type_day).performClick();
        TextView month30 = plan.findViewById(R.id.tv_month_30);
        assertEquals(plan.getString(R.string.device_cloud_storage30), month30.getText().toString());
        // The same tv_month_30 TextView is relabelled when the record type changes, so it is read
        // once and checked after each switch.
        plan.findViewById(R.id.rb_record_type_event).performClick();
        assertEquals(plan.getString(R.string.device_cloud_event_storage30), month30.getText().toString());
        plan.findViewById(R.id.fl_month_30).performClick();
        // Picking the 30-day tile and paying passes money "5.99" to the pay screen.
        plan.findViewById(R.id.btn_pay).performClick();

        Intent toPay = shadowOf(plan).getNextStartedActivity();
        assertEquals(CloudPayActivity.class.getName(), toPay.getComponent().getClassName());
        assertEquals("5.99", toPay.getStringExtra("money"));
        // The order count is read before paying, so the check after the fail toast shows that no
        // order was added.
        int orders = CloudStorageRoutes.orders.size();
        CloudPayActivity pay = Robolectric.buildActivity(CloudPayActivity.class, toPay).setup().get();
        pay.findViewById(R.id.btn_pay).performClick();
        waitFor(() -> pay.getString(R.string.toast_pay_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(orders, CloudStorageRoutes.orders.size());

        // Finishing the pay screen returns RESULT_OK with payStatus 0 in the result extras.
        pay.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertEquals(0, shadowOf(pay).getResultIntent().getExtras().getInt("payStatus"));
    }

    @Test
    public void alipayOrderIsMadeButAlipayAnswersUnpaid() {
        CloudTestSupport.logIn("e2cn@example.com");
        // The country code is set to "CN" before the screen is built. The order that follows is
        // recorded with payType "alipay" and payStatus 0.
        com.fenrofen.sdk.FenrofenUser.getInstance().getUserInfo().setCountryCode("CN");
        CloudStorageRoutes.addDevice("602");
        CloudPayNewActivity pay = openPayNew(newPayIntent("602"));
        pay.findViewById(R.id.btn_pay).performClick();
        waitFor(() -> pay.getString(R.string.toast_pay_fail).equals(ShadowToast.getTextOfLatestToast()));
        // The newest order is the last entry in the list.
        CloudStorageRoutes.Order order = CloudStorageRoutes.orders.get(CloudStorageRoutes.orders.size() - 1);
        assertEquals("alipay", order.payType);
        assertEquals(0, order.payStatus);
    }

    @Test
    public void orderForADeviceUnknownToTheCloudIsRefused() {
        CloudTestSupport.logIn("e2cn2@example.com");
        com.fenrofen.sdk.FenrofenUser.getInstance().getUserInfo().setCountryCode("CN");
        // Device 699 has no plan in CloudStorageRoutes, so the cloud refuses the order and its
        // message shows as a toast.
        CloudPayNewActivity pay = openPayNew(newPayIntent("699"));
        pay.findViewById(R.id.btn_pay).performClick();
        waitFor(() -> "no such device".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Intent newPayIntent(String deviceId) {
        // The IDs go in an ArrayList because putStringArrayListExtra takes one; the other extras
        // match what the choice screens pass to this pay screen.
        ArrayList<String> ids = new ArrayList<>();
        ids.add(deviceId);
        return new Intent(RuntimeEnvironment.getApplication(), CloudPayNewActivity.class)
                .putExtra("packageId", "P30")
                .putStringArrayListExtra("deviceIdList", ids)
                .putExtra("money", "5.99")
                .putExtra("quantity", 1)
                .putExtra("servicePackageType", 1)
                .putExtra("bindDeviceNum", 1);
    }

    private static CloudPayNewActivity openPayNew(Intent intent) {
        return Robolectric.buildActivity(CloudPayNewActivity.class, intent).setup().get();
    }
}
