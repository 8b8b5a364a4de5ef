/*
 * Runs the v3 plan page of a 4G camera under Robolectric against the stubbed cloud in
 * CloudStorageRoutes, and each test logs in its own account first. Both tests reach the page
 * through openPlanPage. The first test follows a purchase from the plan list to the device-select
 * page, then the pay dialog, then the checkout launch, and checks the order the stub recorded. The
 * second shows that a SIM-less camera is offered no plan, and that an order still waiting at
 * checkout blocks a new purchase. Orders are read from the stub's static list, whose last entry is
 * taken as the order a click made.
 */
package com.dormelin.weeye.cloud;

import static com.dormelin.weeye.cloud.CloudTestSupport.camera;
import static com.dormelin.weeye.cloud.CloudTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.cloud.CloudUtils;
import com.dormelin.weeye.view.activity.cloud.cloud3.CloudSelectDevice3Activity;
import com.dormelin.weeye.view.activity.cloud.cloud3.CloudServicePlan3Activity;
import com.dormelin.weeye.view.activity.setting.cloud_storage.PaypalCheckoutActivity;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.stub.cloud.CloudStorageRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The v3 plan page of a 4G camera, opened by the intent and extras CloudUtils builds for it. */
@RunWith(RobolectricTestRunner.class)
public class CloudServicePlan3Test {

    /**
     * Intent and extras come from CloudUtils itself, so the page is opened with the keys the app
     * uses. setup() takes the activity through create, start and resume before it is returned.
     */
    private static ActivityController<CloudServicePlan3Activity> openPlanPage(String deviceId) {
        // The camera is put after createBundle's extras, so it replaces any "cameraInfo" that
        // bundle might carry.
        Intent intent = CloudUtils.INSTANCE.create4GIntent(RuntimeEnvironment.getApplication(), true)
                .putExtras(CloudUtils.INSTANCE.createBundle(2, true, 1))
                .putExtra("cameraInfo", camera(deviceId, 0));
        return Robolectric.buildActivity(CloudServicePlan3Activity.class, intent).setup();
    }

    @Test
    public void theCloudsPlansAreShownAndAnOrderStaysUnpaid() {
        CloudTestSupport.logIn("e6v3@example.com");
        // camera("E631") sets the serial to "SN" + "E631" = "SNE631", which is the serial given
        // here, so the page's camera has this SIM.
        CloudStorageRoutes.addSim("SNE631", "E631", "8986631");
        ActivityController<CloudServicePlan3Activity> controller = openPlanPage("E631");
        CloudServicePlan3Activity plan = controller.get();
        // a first 4G purchase: the plan list, its first tab the cloud's PLUS plans paid by PayPal
        RecyclerView packages = plan.findViewById(R.id.RecyclerViewPackage);
        // Both the count of four plans and the enabled subscribe button are polled, so the tap
        // comes only after the page has loaded its plans and enabled the button.
        waitFor(() -> packages.getAdapter().getItemCount() == 4 && plan.findViewById(R.id.btn_subscribe).isEnabled());
        assertEquals(View.VISIBLE, plan.findViewById(R.id.layout_cloud_plan).getVisibility());

        CloudTestSupport.freshClickTimer();
        plan.findViewById(R.id.btn_subscribe).performClick();
        // getNextStartedActivityForResult pops the recorded intent, so the device page is built
        // from exactly what the plan page sent.
        Intent select = shadowOf(plan).getNextStartedActivityForResult().intent;
        assertEquals(CloudSelectDevice3Activity.class.getName(), select.getComponent().getClassName());
        ActivityController<CloudSelectDevice3Activity> devicePage = Robolectric.buildActivity(CloudSelectDevice3Activity.class, select).setup();
        CloudSelectDevice3Activity devices = devicePage.get();
        devices.findViewById(R.id.btn_pay).performClick();
        Dialog payDialog = ShadowDialog.getLatestDialog();
        assertEquals("89.99", ((TextView) payDialog.findViewById(R.id.tvPriceDialog)).getText().toString());
        CloudTestSupport.freshClickTimer();
        payDialog.findViewById(R.id.btnPayDialog).performClick();
        // The checkout starts only after the order request is answered, so peek polls without
        // removing the intent, and the next line pops it.
        waitFor(() -> shadowOf(devices).peekNextStartedActivityForResult() != null);
        Intent checkout = shadowOf(devices).getNextStartedActivityForResult().intent;
        assertEquals(PaypalCheckoutActivity.class.getName(), checkout.getComponent().getClassName());
        // The order is read from the stub rather than the intent: it holds the package, the single
        // device E631 and a payStatus of 0, as no payment happens.
        CloudStorageRoutes.Order order = CloudStorageRoutes.orders.get(CloudStorageRoutes.orders.size() - 1);
        assertEquals("H-PLUS-Y-2", order.packageId);
        assertEquals(java.util.List.of("E631"), order.deviceIDs);
        assertEquals(0, order.payStatus);
        devicePage.destroy();
        controller.destroy();
    }

    @Test
    public void refusalsAndWaitingOrdersHoldThePurchaseBack() {
        CloudTestSupport.logIn("e6v3b@example.com");
        // a camera without a SIM card: the cloud refuses its 4G data, no plan is offered
        ActivityController<CloudServicePlan3Activity> noSim = openPlanPage("E632");
        // String.valueOf turns a missing toast into "null", so the poll keeps going instead of
        // failing. Only the "(" is matched, because refusal toasts carry their code in
        // parentheses.
        waitFor(() -> String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).contains("("));
        assertEquals(View.GONE, noSim.get().findViewById(R.id.layout_cloud_plan).getVisibility());
        noSim.destroy();

        // an order of a 4G plan made a minute ago still waits at PayPal: buying again must wait (some 9 minutes)
        CloudStorageRoutes.addSim("SNE633", "E633", "8986633");
        // The order is written straight into the stub's list. It is tied to the user logged in
        // above, and createdAt is 60,000 ms, one minute, in the past.
        CloudStorageRoutes.Order waiting = new CloudStorageRoutes.Order();
        waiting.kind = "plan2";
        waiting.orderNum = "E6V3-WAIT";
        waiting.packageId = "H-PLUS-Y-2";
        waiting.deviceIDs = java.util.List.of("E633");
        waiting.userID = FenrofenUser.getInstance().getUserInfo().getUserID();
        waiting.createdAt = System.currentTimeMillis() - 60_000L;
        CloudStorageRoutes.orders.add(waiting);
        ActivityController<CloudServicePlan3Activity> controller = openPlanPage("E633");
        CloudServicePlan3Activity plan = controller.get();
        RecyclerView packages = plan.findViewById(R.id.RecyclerViewPackage);
        // The tap waits until the view model also holds the order-deal status, so the click is
        // handled after the cloud has answered about the waiting order.
        waitFor(() -> packages.getAdapter().getItemCount() == 4 && plan.getViewModel().getOrderDealStatusData().getValue() != null);
        CloudTestSupport.freshClickTimer();
        plan.findViewById(R.id.btn_subscribe).performClick();
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // The full message is passed as the assertion's text, so a mismatch prints it. Only its
        // start is compared with the resource formatted with "0".
        assertTrue(message, message.startsWith(
                plan.getString(R.string.service_payment_order_being_processed_check_later, "0")));
        // A null peek means no device-select or checkout page was started.
        assertEquals(null, shadowOf(plan).peekNextStartedActivityForResult());
        controller.destroy();
    }
}
