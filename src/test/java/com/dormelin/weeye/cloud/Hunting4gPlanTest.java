/*
 * Drives a hunting camera's 4G plan page and status page against the stubbed cloud. The tests
 * cover ordering a PLUS plan and backing out of checkout, following the user-agreement link,
 * showing what a paid plan adds, and what a SIM-less camera or a Google Play payment leaves
 * behind. planIntent gives every plan-page test the same extras. Each test logs in its own account
 * and destroys its controllers at the end. What a step created is read from the stub's static
 * order list, either its last entry or its size before and after a click.
 */
package com.dormelin.weeye.cloud;

import static com.dormelin.weeye.cloud.CloudTestSupport.camera;
import static com.dormelin.weeye.cloud.CloudTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.CommonWebViewActivity;
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServicePlanActivity;
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServiceStatusActivity;
import com.dormelin.weeye.view.activity.setting.cloud_storage.PaypalCheckoutActivity;
import com.fenrofen.stub.cloud.CloudStorageRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** A 4G hunting camera's plan page (opened as the hunting viewer opens it) and its status page. */
@RunWith(RobolectricTestRunner.class)
public class Hunting4gPlanTest {

    /** The extras HuntVideoPlayActivity opens the plan page with. */
    private static Intent planIntent(String deviceId) {
        // The camera goes in with cloud status 0, beside servicePackageType 2 and formSetting
        // true, the same keys the hunting viewer uses.
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", camera(deviceId, 0));
        bundle.putInt("servicePackageType", 2);
        bundle.putBoolean("formSetting", true);
        return new Intent(RuntimeEnvironment.getApplication(), Hunting4gServicePlanActivity.class).putExtras(bundle);
    }

    @Test
    public void aPlusPlanIsOrderedAndThePaymentProviderLeavesItUnpaid() {
        CloudTestSupport.logIn("e6@example.com");
        ActivityController<Hunting4gServicePlanActivity> controller = Robolectric.buildActivity(
                Hunting4gServicePlanActivity.class, planIntent("E601")).setup();
        Hunting4gServicePlanActivity plan = controller.get();
        RecyclerView packages = plan.findViewById(R.id.recycler_view_package);
        // Subscribe is tapped only once the cloud's four packages are listed.
        waitFor(() -> packages.getAdapter().getItemCount() == 4);

        // No freshClickTimer call is made before this tap; it relies on the reset done by logIn.
        plan.findViewById(R.id.btn_subscribe).performClick();
        Dialog payDialog = ShadowDialog.getLatestDialog();
        assertEquals("9.99", ((TextView) payDialog.findViewById(R.id.tvPriceDialog)).getText().toString());
        CloudTestSupport.freshClickTimer();
        payDialog.findViewById(R.id.btnPayDialog).performClick();
        waitFor(() -> shadowOf(plan).peekNextStartedActivityForResult() != null);
        Intent checkout = shadowOf(plan).getNextStartedActivityForResult().intent;
        assertEquals(PaypalCheckoutActivity.class.getName(), checkout.getComponent().getClassName());
        CloudStorageRoutes.Order order = CloudStorageRoutes.orders.get(CloudStorageRoutes.orders.size() - 1);
        assertEquals("H-PLUS-M-2", order.packageId);
        // The checkout URL ends with token= and the stub's order number, which ties the provider's
        // page to the recorded order.
        assertTrue(checkout.getStringExtra("url").endsWith("token=" + order.orderNum));

        // the user leaves the provider's page without paying: the cloud won't take the money
        PaypalCheckoutActivity page = Robolectric.buildActivity(PaypalCheckoutActivity.class, checkout).setup().get();
        // Backing out finishes the checkout page. Robolectric does not pass results between
        // separately built activities, so the result is handed to the plan page by hand with
        // receiveResult.
        page.onBackPressed();
        waitFor(page::isFinishing);
        shadowOf(plan).receiveResult(checkout, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(plan.getString(R.string.apple_pay_payment_failed), shadowOf(failed).getMessage().toString());
        // The order is the same object kept in the stub's list, and its payStatus stays 0 after
        // the failed payment.
        assertEquals(0, order.payStatus);
        controller.destroy();
    }

    @Test
    public void theUserAgreementLinkOpensItsPage() {
        CloudTestSupport.logIn("e6d@example.com");
        ActivityController<Hunting4gServicePlanActivity> controller = Robolectric.buildActivity(
                Hunting4gServicePlanActivity.class, planIntent("E605")).setup();
        Hunting4gServicePlanActivity plan = controller.get();
        // the agreement sheet a subscription's pay button shows before paying
        plan.showPayConfirmDialog(0);
        TextView text = (TextView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        ClickableSpan userAgreement = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0];
        userAgreement.onClick(text);
        // The agreement is started with startActivity, not for a result, so
        // peekNextStartedActivity is polled.
        waitFor(() -> shadowOf(plan).peekNextStartedActivity() != null);
        Intent page = shadowOf(plan).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("WEBVIEW_FILENAME").endsWith("/user_agreement_en.html"));
        controller.destroy();
    }

    @Test
    public void theStatusPageShowsWhatAPaidPlusPlanBrings() {
        CloudTestSupport.logIn("e6b@example.com");
        CloudStorageRoutes.addSim("SNE602", "E602", "8986602");
        CloudStorageRoutes.Order paid = new CloudStorageRoutes.Order();
        paid.kind = "plan2";
        paid.orderNum = "E6-PAID";
        paid.packageId = "H-PLUS-Y-2";
        paid.payStatus = 1;
        // 300L makes the product long: 300 × 24 × 3600 × 1000 = 25,920,000,000 ms, far above int's
        // range, giving an end time 300 days ahead.
        paid.serverEndTime = System.currentTimeMillis() + 300L * 24 * 3600 * 1000;
        paid.deviceIDs = java.util.List.of("E602");
        CloudStorageRoutes.orders.add(paid);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Hunting4gServiceStatusActivity.class);
        // The extras are put one by one here rather than through a Bundle as planIntent does.
        intent.putExtra("servicePackageType", 2).putExtra("cameraInfo", camera("E602", 0));
        ActivityController<Hunting4gServiceStatusActivity> statusPage = Robolectric.buildActivity(
                Hunting4gServiceStatusActivity.class, intent).setup();
        Hunting4gServiceStatusActivity status = statusPage.get();
        TextView card = status.findViewById(R.id.tv_card_num);
        // The card number shown is the third argument given to addSim for this camera's serial.
        waitFor(() -> "8986602".equals(card.getText().toString()));
        assertEquals(View.VISIBLE, status.findViewById(R.id.layout_map_service).getVisibility());
        assertEquals(View.VISIBLE, status.findViewById(R.id.layout_hd_images).getVisibility());
        assertEquals("HD images left: 600/600",
                ((TextView) status.findViewById(R.id.tv_hd_image_des)).getText().toString());
        statusPage.destroy();
    }

    @Test
    public void refusalsLeaveNothingBought() {
        CloudTestSupport.logIn("e6c@example.com");
        // a camera without a SIM card: the cloud refuses its status, so nothing is shown as bought
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Hunting4gServiceStatusActivity.class);
        intent.putExtra("servicePackageType", 2).putExtra("cameraInfo", camera("E603", 0));
        ActivityController<Hunting4gServiceStatusActivity> statusPage = Robolectric.buildActivity(
                Hunting4gServiceStatusActivity.class, intent).setup();
        Hunting4gServiceStatusActivity status = statusPage.get();
        // The view model's value is awaited first, and then checked to be a failure, since "E603"
        // has no SIM in the stub.
        waitFor(() -> status.getViewModel().getHunting4gAddValueInfoData().getValue() != null);
        assertTrue(!status.getViewModel().getHunting4gAddValueInfoData().getValue().isSuccess());
        // With the refusal, the card number stays empty and the HD images block stays hidden.
        assertEquals("", ((TextView) status.findViewById(R.id.tv_card_num)).getText().toString());
        assertEquals(View.GONE, status.findViewById(R.id.layout_hd_images).getVisibility());
        statusPage.destroy();

        // paying in Google Play: the host has no Play Store, so billing refuses and no order is made
        ActivityController<Hunting4gServicePlanActivity> controller = Robolectric.buildActivity(
                Hunting4gServicePlanActivity.class, planIntent("E604")).setup();
        Hunting4gServicePlanActivity plan = controller.get();
        RecyclerView packages = plan.findViewById(R.id.recycler_view_package);
        waitFor(() -> packages.getAdapter().getItemCount() == 4);
        // The order count is noted before the tap, so any order the Google Play path creates would
        // show as a change.
        int orders = CloudStorageRoutes.orders.size();
        plan.findViewById(R.id.btn_subscribe).performClick();
        Dialog payDialog = ShadowDialog.getLatestDialog();
        RecyclerView ways = payDialog.findViewById(R.id.recyclerViewPayment);
        // Robolectric does not lay out a dialog's list on its own. Measuring it and laying it out
        // at 1000 × 1000 creates the rows, so findViewHolderForAdapterPosition(2) is not null.
        ways.measure(0, 0);
        ways.layout(0, 0, 1000, 1000);
        ways.findViewHolderForAdapterPosition(2).itemView.performClick();
        CloudTestSupport.freshClickTimer();
        payDialog.findViewById(R.id.btnPayDialog).performClick();
        // One second of main-looper time lets the billing refusal run. After that, both the order
        // count and the absent checkout show that nothing was bought.
        CloudTestSupport.idle(1);
        assertEquals(orders, CloudStorageRoutes.orders.size());
        assertNull(shadowOf(plan).peekNextStartedActivityForResult());
        controller.destroy();
    }
}
