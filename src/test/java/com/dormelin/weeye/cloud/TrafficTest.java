/*
 * Checks a 4G camera's data screens against SIMs seeded in the stubbed cloud: the traffic
 * manager's packages, remaining data and unpaid payment, the details screen reached by serial, its
 * no-SIM case, and the empty order list. The manager and order screens take the camera through
 * withCamera, while the details screen gets only a serial in "CameraInfoSn". Each test logs in its
 * own account and seeds its SIM before opening a screen.
 */
package com.dormelin.weeye.cloud;

import static com.dormelin.weeye.cloud.CloudTestSupport.camera;
import static com.dormelin.weeye.cloud.CloudTestSupport.waitFor;
import static com.dormelin.weeye.cloud.CloudTestSupport.withCamera;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.CloudPayActivity;
import com.dormelin.weeye.view.activity.setting.TrafficManagerActivity;
import com.dormelin.weeye.view.activity.setting.TrafficMyOrderActivity;
import com.elvifen.module_add_device.view.TrafficDetailsActivity;
import com.fenrofen.stub.cloud.CloudStorageRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A 4G camera's SIM data, its packages and their payment (unpaid), as the cloud keeps them. */
@RunWith(RobolectricTestRunner.class)
public class TrafficTest {

    @Test
    public void dataIsShownAndAPackageGoesToPaymentWhichStaysUnpaid() {
        CloudTestSupport.logIn("e5@example.com");
        // The SIM object the stub keeps is changed in place: 1024 total and 300 used give the 1024
        // − 300 = 724 that the remaining-data text is awaited to start with.
        CloudStorageRoutes.Sim sim = CloudStorageRoutes.addSim("SN801", "801", "8986001");
        sim.total = 1024;
        sim.used = 300;
        sim.history.put("20261201", 120L);
        TrafficManagerActivity traffic = Robolectric.buildActivity(TrafficManagerActivity.class,
                withCamera(new Intent(RuntimeEnvironment.getApplication(), TrafficManagerActivity.class), camera("801", 2)))
                .setup().get();
        androidx.recyclerview.widget.RecyclerView packets = traffic.findViewById(R.id.rv_traffic_packet);
        // The adapter may still be null before the cloud answers, so it is checked before its
        // count of three packages.
        waitFor(() -> packets.getAdapter() != null && packets.getAdapter().getItemCount() == 3);
        TextView surplus = traffic.findViewById(R.id.tv_surplus_ing);
        waitFor(() -> surplus.getText().toString().startsWith("724"));
        assertEquals("8986001", ((TextView) traffic.findViewById(R.id.tv_card_number)).getText().toString());

        // The pay screen is started at once on the click, so its intent is read without waiting.
        // It carries the traffic type and the first package's id.
        traffic.findViewById(R.id.btn_pay).performClick();
        Intent toPay = shadowOf(traffic).getNextStartedActivity();
        assertEquals(CloudPayActivity.class.getName(), toPay.getComponent().getClassName());
        assertEquals("TRAFFIC", toPay.getStringExtra("type"));
        assertEquals("T1", toPay.getStringExtra("packageId"));
        int orders = CloudStorageRoutes.orders.size();
        CloudPayActivity pay = Robolectric.buildActivity(CloudPayActivity.class, toPay).setup().get();
        pay.findViewById(R.id.btn_pay).performClick();
        // Payment ends in the failure toast. The order count taken before the click and the SIM
        // total of 1024 are both unchanged.
        waitFor(() -> pay.getString(R.string.toast_pay_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(orders, CloudStorageRoutes.orders.size());
        assertEquals(1024, sim.total);
    }

    @Test
    public void detailsAfterScanningShowTheCardAndOfferMoreData() {
        CloudTestSupport.logIn("e5b@example.com");
        CloudStorageRoutes.Sim sim = CloudStorageRoutes.addSim("SN802", "802", "8986002");
        sim.total = 2048;
        TrafficDetailsActivity details = Robolectric.buildActivity(TrafficDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrafficDetailsActivity.class).putExtra("CameraInfoSn", "SN802"))
                .setup().get();
        TextView number = details.findViewById(R.id.tv_traffic_number);
        // The shown amount is the SIM total of 2048 followed by "MB".
        waitFor(() -> "2048MB".equals(number.getText().toString()));
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_home).getVisibility());

        details.findViewById(R.id.tv_get_more_traffic).performClick();
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(TrafficManagerActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aDeviceWithoutSimGetsNoData() {
        CloudTestSupport.logIn("e5c@example.com");
        // "SN899" matches no SIM added in this test, so the details screen has no card to show.
        TrafficDetailsActivity details = Robolectric.buildActivity(TrafficDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrafficDetailsActivity.class).putExtra("CameraInfoSn", "SN899"))
                .setup().get();
        // The poll ends when rl_ex is hidden, and only after that is ll_home checked to be hidden
        // too.
        waitFor(() -> details.findViewById(R.id.rl_ex).getVisibility() == View.GONE);
        assertEquals(View.GONE, details.findViewById(R.id.ll_home).getVisibility());
    }

    @Test
    public void myDataOrdersOfADeviceWithNoneShowTheEmptyLine() {
        CloudTestSupport.logIn("e5d@example.com");
        CloudStorageRoutes.addSim("SN803", "803", "8986003");
        TrafficMyOrderActivity orders = Robolectric.buildActivity(TrafficMyOrderActivity.class,
                withCamera(new Intent(RuntimeEnvironment.getApplication(), TrafficMyOrderActivity.class), camera("803", 2)))
                .setup().get();
        // The SIM exists but has no orders in the stub, so the screen shows its empty line.
        waitFor(() -> orders.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
    }
}
