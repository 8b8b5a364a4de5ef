/*
 * Drives a pet's medical cases through the app's screens against the cloud stub. The info page
 * opens the case list, and the list opens the add screen. A saved case comes back in the list and
 * opens its detail page, whose delete empties the pet's entry at the cloud. The second test checks
 * two refusals from the add screen: an empty case caught on the device, and a pet the cloud does
 * not know. Each test logs in its own account and registers its pet through the helper at the end,
 * and each tap follows a pause so the half-second tap guard lets it through.
 */
package com.dormelin.weeye.pet;

import static com.fenrofen.device.DeviceTestSupport.logIn;
import static com.fenrofen.device.DeviceTestSupport.next;
import static com.fenrofen.device.DeviceTestSupport.pause;
import static com.fenrofen.device.DeviceTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.pet.PetInfoActivity;
import com.dormelin.weeye.view.activity.pet.case_.PetCaseAddActivity;
import com.dormelin.weeye.view.activity.pet.case_.PetCaseDetailActivity;
import com.dormelin.weeye.view.activity.pet.case_.PetCaseManageActivity;
import com.fenrofen.sdk.bean.PetInfo;
import com.fenrofen.stub.cloud.SmartDeviceRoutes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A pet's info page, its medical cases - a new case kept by the cloud, listed, shown and deleted. */
@RunWith(RobolectricTestRunner.class)
public class PetCaseTest {

    /** Screens ignore a tap within half a second of the last one (any screen's): let it pass. */
    @After
    public void letTheTapWindowPass() {
        pause(600);
    }

    @Test
    public void addACaseFromThePetsInfoPage() {
        logIn("pet-case-owner@example.com");
        // The cloud holds this pet under the account, and the app's copy carries the same id and
        // name that the info page shows.
        PetInfo pet = pet("pet-case-owner@example.com", "h5-case-pet", "Biscuit");
        // Nothing in the code opens the info page: the host starts it with the pet, as the page reads it.
        PetInfoActivity info = Robolectric.buildActivity(PetInfoActivity.class,
                new Intent().putExtra("petInfo", pet)).setup().get();
        assertEquals("Biscuit", ((TextView) info.findViewById(R.id.tv_nick)).getText().toString());
        // Without this pause, the click could fall inside the tap guard's half second and be
        // ignored.
        pause(600);
        info.findViewById(R.id.v_case).performClick();

        // The list screen is built from the intent the info page started, so it gets whatever
        // extras the page put there.
        ActivityController<PetCaseManageActivity> manage = Robolectric.buildActivity(PetCaseManageActivity.class,
                shadowOf(info).getNextStartedActivity()).setup();
        pause(600);
        manage.get().rightText.performClick();
        PetCaseAddActivity add = next(manage.get(), PetCaseAddActivity.class);
        ((EditText) add.findViewById(R.id.et_content)).setText("Vaccinated against rabies");
        pause(600);
        add.rightText.performClick();
        // The add screen finishes only after its save succeeds, and the second test shows it
        // staying open on a refusal. The assert turns a timed-out wait into a failure.
        waitFor(add::isFinishing);
        assertTrue(add.isFinishing());

        // Pausing and resuming the list stands for coming back from the add screen. The count of
        // one checked below relies on the list reading its cases again at that point.
        manage.pause().resume();
        RecyclerView cases = manage.get().findViewById(R.id.rv_case);
        waitFor(() -> cases.getAdapter().getItemCount() == 1);
        // Robolectric does not lay the list out by itself. Without measure and layout, the view
        // holder at position 0 is null.
        cases.measure(0, 0);
        cases.layout(0, 0, 1080, 1920);
        cases.findViewHolderForAdapterPosition(0).itemView.performClick();
        PetCaseDetailActivity detail = next(manage.get(), PetCaseDetailActivity.class);
        assertEquals("Vaccinated against rabies", ((TextView) detail.findViewById(R.id.tv_context)).getText().toString());
        // Delete, from the case's page, removes it at the cloud.
        pause(600);
        detail.rightText.performClick();
        waitFor(detail::isFinishing);
        // The stub keys its cases by pet id, and after the delete that pet's entry holds no case.
        assertTrue(SmartDeviceRoutes.PET_CASES.get("h5-case-pet").isEmpty());
    }

    @Test
    public void anEmptyCaseAndAPetTheCloudDoesNotKnowAreRefused() {
        logIn("pet-case-refused@example.com");
        PetInfo known = pet("pet-case-refused@example.com", "h5-case-known", "Pip");
        PetCaseAddActivity add = Robolectric.buildActivity(PetCaseAddActivity.class,
                new Intent().putExtra("petInfo", known)).setup().get();
        pause(600);
        // Saving with no text is stopped on the device: the toast asks for content, and no cloud
        // entry is made for the pet.
        add.rightText.performClick();
        assertEquals(add.getString(R.string.com_input_case), ShadowToast.getTextOfLatestToast());
        assertFalse(SmartDeviceRoutes.PET_CASES.containsKey("h5-case-known"));

        // This pet was never put into the stub's pets, so the cloud answers with the error text
        // that the toast shows.
        PetInfo unknown = new PetInfo();
        unknown.id = "h5-case-gone";
        add = Robolectric.buildActivity(PetCaseAddActivity.class, new Intent().putExtra("petInfo", unknown)).setup().get();
        ((EditText) add.findViewById(R.id.et_content)).setText("Limping");
        pause(600);
        add.rightText.performClick();
        waitFor(() -> "no such pet".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("no such pet", ShadowToast.getTextOfLatestToast());
        // A refused save leaves the add screen open, unlike the successful save in the first test.
        assertFalse(add.isFinishing());
    }

    /** A pet the account has at the cloud, and the same pet as the app holds it. */
    private static PetInfo pet(String account, String id, String name) {
        // The cloud's record of the pet, holding only id and nickName.
        Map<String, Object> kept = new ConcurrentHashMap<>();
        kept.put("id", id);
        kept.put("nickName", name);
        // An account's first pet creates that account's map. Later pets with another id join it,
        // and a pet with the same id replaces the record.
        SmartDeviceRoutes.PETS.computeIfAbsent(account, a -> new ConcurrentHashMap<>()).put(id, kept);
        PetInfo pet = new PetInfo();
        pet.id = id;
        pet.nickName = name;
        return pet;
    }
}
