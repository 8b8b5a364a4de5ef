/*
 * The tests move screen by screen: each activity is built from the intent the previous screen
 * started, read from its shadow. Where a screen was started for a result, that result is handed
 * back with receiveResult. Accounts, devices and orders are set up directly in CloudServer and
 * CloudStorageRoutes. The outcome is checked both in those routes (an order's device IDs, a plan's
 * AI due date) and in the extras given to the payment screen. servicePackageType 2 is used for the
 * order tests and 1 for the purchase.
 */
package com.dormelin.weeye.cloud;

import static com.dormelin.weeye.cloud.CloudTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.CloudPayNewActivity;
import com.dormelin.weeye.view.activity.setting.cloud_storage.BindDeviceToOrderActivity;
import com.dormelin.weeye.view.activity.setting.cloud_storage.BuyPackageInfoActivity;
import com.dormelin.weeye.view.activity.setting.cloud_storage.ChoiceFiveDeviceActivity;
import com.dormelin.weeye.view.activity.setting.cloud_storage.ChoiceOneDeviceActivity;
import com.dormelin.weeye.view.activity.setting.cloud_storage.ChoiceServiceDeviceActivity;
import com.dormelin.weeye.view.activity.setting.cloud_storage.CloudIntroduceActivity;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.fenrofen.stub.cloud.CloudServer;
import com.fenrofen.stub.cloud.CloudStorageRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Buying a plan from the service page (package, then the devices, then payment); the AI
 * service page lists a paid five-device order, and a second device is added to it.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudIntroduceTest {

    @Test
    public void aDeviceIsAddedToAPaidMultiDeviceOrder() {
        CloudStorageRoutes.Order order = paidAiOrder("e2i@example.com", "931", "932");
        CloudIntroduceActivity intro = Robolectric.buildActivity(CloudIntroduceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CloudIntroduceActivity.class).putExtra("servicePackageType", 2)).setup().get();
        RecyclerView orders = intro.findViewById(R.id.more_rv);
        // The service page lists one row, the paid order. Its add button starts the bind screen
        // for a result, with the order's number as an extra.
        waitFor(() -> orders.getChildCount() == 1);
        orders.getChildAt(0).findViewById(R.id.tv_add).performClick();

        ShadowActivity.IntentForResult toBind = shadowOf(intro).getNextStartedActivityForResult();
        assertEquals(order.orderNum, toBind.intent.getStringExtra("orderNum"));
        BindDeviceToOrderActivity bind = Robolectric.buildActivity(BindDeviceToOrderActivity.class, toBind.intent).setup().get();
        RecyclerView devices = bind.findViewById(R.id.rv_alarm);
        // The bind list has a single row, and binding it adds 932, so the device already in the
        // order is not the one offered.
        waitFor(() -> devices.getChildCount() == 1);
        devices.getChildAt(0).findViewById(R.id.cb_confirm).performClick();
        bind.findViewById(R.id.btn_pay).performClick();
        // After pay, the bind screen finishes. The order then lists both IDs, and the added
        // device's AI due date lies in the future.
        waitFor(bind::isFinishing);
        assertEquals(List.of("931", "932"), order.deviceIDs);
        assertTrue(CloudStorageRoutes.plans.get("932").aiDueDate > System.currentTimeMillis());

        // The bind screen's result is fed back to the service page, which the test waits on until
        // the order row names the added device.
        shadowOf(intro).receiveResult(toBind.intent, Activity.RESULT_OK, shadowOf(bind).getResultIntent());
        waitFor(() -> ((TextView) orders.getChildAt(0).findViewById(R.id.tv_devices)).getText().toString().contains("Porch 932"));
    }

    @Test
    public void aPlanIsBoughtThroughItsPackageAndDevices() {
        CloudTestSupport.logIn("e2k@example.com");
        CloudStorageRoutes.CloudPlan plan = CloudStorageRoutes.addDevice("941");
        plan.ownerID = CloudServer.get().users.get("e2k@example.com").userID;
        plan.deviceName = "Porch 941";
        // CLOUD_INTO is set to the device's ID before the service page opens.
        MMKVUtil.setData(MMKVUtil.CLOUD_INTO, "941");
        CloudIntroduceActivity intro = Robolectric.buildActivity(CloudIntroduceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CloudIntroduceActivity.class).putExtra("servicePackageType", 1)).setup().get();
        intro.findViewById(R.id.tv_buy).performClick();
        Intent toBuy = shadowOf(intro).getNextStartedActivity();
        BuyPackageInfoActivity buy = Robolectric.buildActivity(BuyPackageInfoActivity.class, toBuy).setup().get();
        RadioGroup packages = buy.findViewById(R.id.rg_package);
        // Eight package buttons load into the group.
        waitFor(() -> packages.getChildCount() == 8);

        // the device step fits the package: one device, Google Play, five devices
        Class<?>[] steps = {ChoiceOneDeviceActivity.class, ChoiceServiceDeviceActivity.class, null, null, ChoiceFiveDeviceActivity.class};
        for (int row : new int[]{0, 1, 4}) {
            packages.check(packages.getChildAt(row).getId());
            buy.findViewById(R.id.btn_next).performClick();
            assertEquals(steps[row].getName(), shadowOf(buy).peekNextStartedActivity().getComponent().getClassName());
            // Earlier rows' intents are taken off the queue so the next peek sees the new one. Row
            // 4's intent stays queued and is used to build the five-device screen.
            if (row != 4) shadowOf(buy).getNextStartedActivity();
        }
        ChoiceFiveDeviceActivity choice = Robolectric.buildActivity(ChoiceFiveDeviceActivity.class, shadowOf(buy).getNextStartedActivity()).setup().get();
        RecyclerView devices = choice.findViewById(R.id.rv_alarm);
        waitFor(() -> devices.getChildCount() == 1);
        // One device is enough for the five-device package. Pay passes the package ID, a device
        // count of 5, the price and that one device ID.
        choice.findViewById(R.id.btn_pay).performClick();
        Intent toPay = shadowOf(choice).getNextStartedActivity();
        assertEquals(CloudPayNewActivity.class.getName(), toPay.getComponent().getClassName());
        assertEquals("cloud-5-M-2", toPay.getStringExtra("packageId"));
        assertEquals(5, toPay.getIntExtra("bindDeviceNum", 0));
        assertEquals("9.99", toPay.getStringExtra("money"));
        assertEquals(List.of("941"), toPay.getStringArrayListExtra("deviceIdList"));
    }

    @Test
    public void bindingWithoutADeviceIsRefused() {
        CloudStorageRoutes.Order order = paidAiOrder("e2j@example.com", "933", "934");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindDeviceToOrderActivity.class)
                .putExtra("orderNum", order.orderNum).putExtra("orderBoundSize", 1).putExtra("servicePackageType", 2);
        BindDeviceToOrderActivity bind = Robolectric.buildActivity(BindDeviceToOrderActivity.class, intent).setup().get();
        // Pay with nothing checked gives the select-device toast, and the order keeps its single
        // device.
        bind.findViewById(R.id.btn_pay).performClick();
        assertEquals(bind.getString(R.string.cloud_service_bind_select_device_toast), ShadowToast.getTextOfLatestToast());
        assertEquals(1, order.deviceIDs.size());
    }

    /** An account with two devices and a five-device AI order, paid (by the test), holding the first. */
    private static CloudStorageRoutes.Order paidAiOrder(String account, String bound, String free) {
        CloudTestSupport.logIn(account);
        long userID = CloudServer.get().users.get(account).userID;
        for (String id : new String[]{bound, free}) {
            CloudStorageRoutes.CloudPlan plan = CloudStorageRoutes.addDevice(id);
            plan.ownerID = userID;
            plan.deviceName = "Porch " + id;
        }
        CloudStorageRoutes.Order order = new CloudStorageRoutes.Order();
        // The order number is "AI" plus the bound ID, e.g. "AI931"; payStatus 1 marks it paid.
        order.orderNum = "AI" + bound;
        order.kind = "ai";
        order.userID = userID;
        order.payStatus = 1;
        order.bindDeviceNum = 5;
        // The L makes the last multiplication long. 30 × 24 × 3600 × 1000 = 2,592,000,000 ms would
        // pass int's 2,147,483,647.
        order.serverEndTime = System.currentTimeMillis() + 30 * 24 * 3600 * 1000L;
        // The IDs are copied into an ArrayList because List.of alone is unmodifiable and the
        // order's device list must grow when a device is bound.
        order.deviceIDs = new ArrayList<>(List.of(bound));
        CloudStorageRoutes.orders.add(order);
        return order;
    }
}
