/*
 * Opens the offer web page for a promotion seeded in the stub and calls its native bridge the way
 * the page's script would, claiming the free trial twice. The first claim ends in a dialog giving
 * the months of service granted. The second ends in the toast for a refused claim.
 */
package com.dormelin.weeye.cloud;

import static com.dormelin.weeye.cloud.CloudTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.cloud_storage.DiscountsPageActivity;
import com.fenrofen.stub.cloud.CloudStorageRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** An offer's web page (started by the host: nothing in the app opens it) claims its free trial once. */
@RunWith(RobolectricTestRunner.class)
public class DiscountsPageTest {

    @Test
    public void theOfferIsClaimedOnceAndRefusedTheSecondTime() {
        CloudTestSupport.logIn("e2p@example.com");
        // a one-quarter offer: its span is told in months
        CloudStorageRoutes.Promotion quarter = new CloudStorageRoutes.Promotion();
        quarter.mealType = "S";
        CloudStorageRoutes.promotions.put("E2-OFFER", quarter);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscountsPageActivity.class)
                .putExtra("strData", "/html/offer/index.html").putExtra("promotionId", "E2-OFFER")
                .putExtra("fromSource", 1);
        DiscountsPageActivity page = Robolectric.buildActivity(DiscountsPageActivity.class, intent).setup().get();
        // The page loads the strData path with lang and theme query parameters appended.
        assertEquals(true, shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/html/offer/index.html?lang=en&theme=0"));

        // the page's button, through the bridge it is given
        DiscountsPageActivity.NativeBridge bridge = new DiscountsPageActivity.NativeBridge(page);
        bridge.JsToNativeAndroidBridge("{\"type\":\"claimFreeTrialSubmit\"}");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog got = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You got 3 month(s) of free service.", shadowOf(got).getMessage().toString());

        // The same claim is sent again with nothing reset, so the refusal comes from the stub
        // remembering the first claim.
        bridge.JsToNativeAndroidBridge("{\"type\":\"claimFreeTrialSubmit\"}");
        waitFor(() -> page.getString(R.string.devices_illegible_collection).equals(ShadowToast.getTextOfLatestToast()));
    }
}
