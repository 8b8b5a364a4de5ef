/*
 * Each test logs an account in, gives it a plan in CloudStorageRoutes and opens a screen with a
 * camera placed in the intent by withCamera. The order list sits inside a
 * PullToRefreshRecyclerView, so the tests take its inner RecyclerView and wait until rows are both
 * in the adapter and laid out before reading them. An empty or failed load shows a single TextView
 * row instead of an order row, which is how the last two tests tell their cases apart.
 */
package com.dormelin.weeye.cloud;

import static com.dormelin.weeye.cloud.CloudTestSupport.camera;
import static com.dormelin.weeye.cloud.CloudTestSupport.waitFor;
import static com.dormelin.weeye.cloud.CloudTestSupport.withCamera;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.CloudOrderActivity;
import com.dormelin.weeye.view.activity.setting.CloudStatus2Activity;
import com.fenrofen.base.view.pullToRefresh.PullToRefreshRecyclerView;
import com.fenrofen.stub.cloud.CloudStorageRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A device's orders, as the cloud keeps them, from the cloud status screen's "my orders". */
@RunWith(RobolectricTestRunner.class)
public class CloudOrderTest {

    @Test
    public void myOrdersListsTheDevicesOrders() {
        CloudTestSupport.logIn("e3@example.com");
        CloudStorageRoutes.addDevice("701");
        CloudStatus2Activity status = Robolectric.buildActivity(CloudStatus2Activity.class,
                withCamera(new Intent(RuntimeEnvironment.getApplication(), CloudStatus2Activity.class), camera("701", 2)))
                .setup().get();
        // An order made on another screen (Alipay, waiting to be paid).
        com.fenrofen.sdk.FenrofenUser.getInstance().createCloudAliPayOrder(1, List.of("701"), "P30", "5.99", 1,
                new com.fenrofen.sdk.callback.IPayCallback() {
                    @Override
                    public void onSuccess(com.fenrofen.sdk.bean.OrderInfo orderInfo) {
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                    }
                });
        waitFor(() -> CloudStorageRoutes.orders.stream().anyMatch(o -> o.deviceIDs.contains("701")));

        // tv_right_text on the status screen should start the orders screen, checked by the
        // started intent's class.
        status.findViewById(R.id.tv_right_text).performClick();
        Intent toOrders = shadowOf(status).getNextStartedActivity();
        assertEquals(CloudOrderActivity.class.getName(), toOrders.getComponent().getClassName());
        CloudOrderActivity orders = Robolectric.buildActivity(CloudOrderActivity.class, toOrders).setup().get();
        RecyclerView list = ((PullToRefreshRecyclerView) orders.findViewById(R.id.listview_layout)).getRefreshableView();
        // The wait needs one adapter item, one laid-out child and a child that has
        // tv_order_number, so an empty-text row cannot pass it.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.tv_order_number) != null);
        TextView number = list.getChildAt(0).findViewById(R.id.tv_order_number);
        // The shown number must end with the cloud's orderNum for that device; endsWith lets a
        // label come before it.
        assertEquals(true, number.getText().toString().endsWith(CloudStorageRoutes.orders.stream()
                .filter(o -> o.deviceIDs.contains("701")).findFirst().get().orderNum));
    }

    @Test
    public void noOrdersShowsTheEmptyLine() {
        CloudTestSupport.logIn("e3b@example.com");
        CloudStorageRoutes.addDevice("702");
        CloudOrderActivity orders = Robolectric.buildActivity(CloudOrderActivity.class,
                withCamera(new Intent(RuntimeEnvironment.getApplication(), CloudOrderActivity.class), camera("702", 2)))
                .setup().get();
        RecyclerView list = ((PullToRefreshRecyclerView) orders.findViewById(R.id.listview_layout)).getRefreshableView();
        String empty = orders.getString(R.string.cloud_order_empty);
        // With no orders, the list shows one TextView row holding the cloud_order_empty text.
        waitFor(() -> list.getChildCount() == 1 && list.getChildAt(0) instanceof TextView
                && empty.equals(((TextView) list.getChildAt(0)).getText().toString()));
    }

    @Test
    public void offlineTheListSaysSoInsteadOfWaiting() {
        CloudTestSupport.logIn("e3c@example.com");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network, set before the screen is built, means the app sees no connection
        // from its first load.
        shadowOf(cm).setActiveNetworkInfo(null);
        CloudOrderActivity orders = Robolectric.buildActivity(CloudOrderActivity.class,
                withCamera(new Intent(RuntimeEnvironment.getApplication(), CloudOrderActivity.class), camera("703", 2)))
                .setup().get();
        RecyclerView list = ((PullToRefreshRecyclerView) orders.findViewById(R.id.listview_layout)).getRefreshableView();
        String offline = orders.getString(R.string.toast_network_error);
        // Offline, the single row shows the network error text rather than an order or the empty
        // line.
        waitFor(() -> list.getChildCount() == 1 && list.getChildAt(0) instanceof TextView);
        assertEquals(offline, ((TextView) list.getChildAt(0)).getText().toString());
    }
}
