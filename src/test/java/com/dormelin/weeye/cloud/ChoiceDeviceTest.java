/*
 * Each test builds a device-choice screen from an intent that carries servicePackageType and a
 * ServicePackageBean. It waits for the account's devices to load into rv_alarm, then taps rows and
 * pay. Results are read from the shadow's next started activity, the latest toast and
 * CloudStorageRoutes.orders. Devices are CloudStorageRoutes plans with ownerID set to the
 * logged-in user's ID. The open helper covers the one-device package, and the store-plan test
 * builds its own bean and screen.
 */
package com.dormelin.weeye.cloud;

import static com.dormelin.weeye.cloud.CloudTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.CloudPayNewActivity;
import com.dormelin.weeye.view.activity.setting.cloud_storage.ChoiceOneDeviceActivity;
import com.dormelin.weeye.view.activity.setting.cloud_storage.ChoiceServiceDeviceActivity;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.ServicePackageBean;
import com.fenrofen.stub.cloud.CloudServer;
import com.fenrofen.stub.cloud.CloudStorageRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A one-device plan is given a device of the account, then goes to payment; a Google Play plan
 * finds no Play Store on the host, so nothing is bought.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoiceDeviceTest {

    @Test
    public void aPickedDeviceAndItsMonthsGoToPayment() {
        ChoiceOneDeviceActivity choice = open("e2c@example.com", "901");
        RecyclerView list = choice.findViewById(R.id.rv_alarm);
        waitFor(() -> list.getChildCount() == 1);
        // Two taps on iv_add of the only row.
        list.getChildAt(0).findViewById(R.id.iv_add).performClick();
        list.getChildAt(0).findViewById(R.id.iv_add).performClick();
        choice.findViewById(R.id.btn_pay).performClick();

        Intent toPay = shadowOf(choice).getNextStartedActivity();
        assertEquals(CloudPayNewActivity.class.getName(), toPay.getComponent().getClassName());
        assertEquals("901", toPay.getStringArrayListExtra("deviceIdList").get(0));
        // The first device starts with one month; two taps make three.
        assertEquals(3, toPay.getIntExtra("quantity", 0));
        // The money is the package price times the months, passed as a string: 4.99 × 3 = 14.97.
        assertEquals("14.97", toPay.getStringExtra("money"));
    }

    @Test
    public void anAccountWithoutDevicesCannotPay() {
        ChoiceOneDeviceActivity choice = open("e2d@example.com", null);
        // With no plan for the account, the empty layout shows and pay gives the device_null
        // toast.
        waitFor(() -> choice.findViewById(R.id.ll_null).getVisibility() == android.view.View.VISIBLE);
        choice.findViewById(R.id.btn_pay).performClick();
        assertEquals(choice.getString(R.string.device_null), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void googlePlayFindsNoStoreSoNothingIsBought() {
        CloudTestSupport.logIn("e2g@example.com");
        CloudStorageRoutes.CloudPlan plan = CloudStorageRoutes.addDevice("911");
        plan.ownerID = CloudServer.get().users.get("e2g@example.com").userID;
        ServicePackageBean bean = new ServicePackageBean();
        bean.setId("G1M");
        bean.setProductId("Cloud_One_Month");
        bean.setMoney(new java.math.BigDecimal("2.99"));
        bean.setMealType("M");
        bean.setCurrencyCode("USD");
        bean.setGroupFlag("null");
        bean.setBindDeviceNum(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoiceServiceDeviceActivity.class)
                .putExtra("servicePackageType", 1)
                .putExtra("servicePackageBean", bean);
        ChoiceServiceDeviceActivity choice = Robolectric.buildActivity(ChoiceServiceDeviceActivity.class, intent).setup().get();
        RecyclerView list = choice.findViewById(R.id.rv_alarm);
        waitFor(() -> list.getChildCount() == 1);
        // The first device comes checked; unchecked, there is nothing to pay for.
        list.getChildAt(0).findViewById(R.id.cb_confirm).performClick();
        choice.findViewById(R.id.btn_pay).performClick();
        assertEquals(choice.getString(R.string.cloud_service_bind_select_device_toast), ShadowToast.getTextOfLatestToast());

        // Checked again, pay goes ahead. idle(2) lets the purchase attempt run out, after which no
        // screen has been started and the order count is unchanged.
        list.getChildAt(0).findViewById(R.id.cb_confirm).performClick();
        int orders = CloudStorageRoutes.orders.size();
        choice.findViewById(R.id.btn_pay).performClick();
        CloudTestSupport.idle(2);
        assertNull(shadowOf(choice).getNextStartedActivity());
        assertEquals(orders, CloudStorageRoutes.orders.size());
    }

    /**
     * Logs the account in and, when deviceId is non-null, adds a plan owned by it named "Porch "
     * plus the ID; null leaves the account with no device. It then opens the one-device choice for
     * a one-device monthly package priced 4.99.
     */
    private static ChoiceOneDeviceActivity open(String account, String deviceId) {
        CloudTestSupport.logIn(account);
        if (deviceId != null) {
            CloudStorageRoutes.CloudPlan plan = CloudStorageRoutes.addDevice(deviceId);
            plan.ownerID = CloudServer.get().users.get(account).userID;
            plan.deviceName = "Porch " + deviceId;
        }
        ServicePackageBean bean = new ServicePackageBean();
        bean.setId("P1M");
        bean.setMoney(new java.math.BigDecimal("4.99"));
        bean.setMealType("M");
        bean.setBindDeviceNum(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoiceOneDeviceActivity.class)
                .putExtra("servicePackageType", 1)
                .putExtra("servicePackageBean", bean);
        return Robolectric.buildActivity(ChoiceOneDeviceActivity.class, intent).setup().get();
    }
}
