/*
 * Walks the pet-adding flow screen by screen through type, breed, gender, name, birthday and
 * weight. Each screen is reached with DeviceTestSupport.next from the one before, and at the end
 * the test checks the pet the stub cloud stored under the account. breed() adds a breed to
 * SmartDeviceRoutes.PET_BREEDS for the breed screen to list. The second test starts screens
 * directly with hand-built extras: an empty name must disable Next, and a breed the cloud does not
 * know must be refused with a toast while the weight screen stays open. Pauses of 600 ms keep taps
 * outside the half-second window in which screens ignore a repeat.
 */
package com.dormelin.weeye.pet;

import static com.fenrofen.device.DeviceTestSupport.logIn;
import static com.fenrofen.device.DeviceTestSupport.next;
import static com.fenrofen.device.DeviceTestSupport.pause;
import static com.fenrofen.device.DeviceTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.pet.add.PetAddAgeActivity;
import com.dormelin.weeye.view.activity.pet.add.PetAddBreedActivity;
import com.dormelin.weeye.view.activity.pet.add.PetAddGenderActivity;
import com.dormelin.weeye.view.activity.pet.add.PetAddInfoActivity;
import com.dormelin.weeye.view.activity.pet.add.PetAddTypeActivity;
import com.dormelin.weeye.view.activity.pet.add.PetAddWeightActivity;
import com.fenrofen.sdk.bean.PetBreed;
import com.fenrofen.stub.cloud.SmartDeviceRoutes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/** Adding a pet - type, breed, gender, name, birthday and weight - kept by the cloud. */
@RunWith(RobolectricTestRunner.class)
public class PetAddTest {

    /** Screens ignore a tap within half a second of the last one (any screen's): let it pass. */
    @After
    public void letTheTapWindowPass() {
        pause(600);
    }

    @Test
    public void addACat() {
        logIn("pet-adder@example.com");
        // Registered as type 1 with a 4.5 to 9.0 kg range; the stored pet must carry the id
        // b-h5-cat.
        breed("b-h5-cat", 1, "Ragdoll");
        PetAddTypeActivity type = Robolectric.buildActivity(PetAddTypeActivity.class).setup().get();
        pause(600);
        type.findViewById(R.id.cv_type_cat).performClick();

        PetAddBreedActivity breed = next(type, PetAddBreedActivity.class);
        RecyclerView breeds = breed.findViewById(R.id.rv_breed);
        // The list fills asynchronously and has no child views until it is measured and laid out;
        // without that, findViewHolderForAdapterPosition(0) would return null.
        waitFor(() -> breeds.getAdapter().getItemCount() > 0);
        breeds.measure(0, 0);
        breeds.layout(0, 0, 1080, 1920);
        breeds.findViewHolderForAdapterPosition(0).itemView.performClick();

        PetAddGenderActivity gender = next(breed, PetAddGenderActivity.class);
        ((RadioButton) gender.findViewById(R.id.rb_female)).setChecked(true);
        ((CheckBox) gender.findViewById(R.id.cb_neutered)).setChecked(true);
        gender.findViewById(R.id.tv_next).performClick();

        PetAddInfoActivity info = next(gender, PetAddInfoActivity.class);
        ((EditText) info.findViewById(R.id.et_name)).setText("Mochi");
        pause(600);
        info.findViewById(R.id.tv_next).performClick();

        // No date is picked here, so the picker's default is what gets saved.
        PetAddAgeActivity age = next(info, PetAddAgeActivity.class);
        pause(600);
        age.findViewById(R.id.tv_next).performClick();

        PetAddWeightActivity weight = next(age, PetAddWeightActivity.class);
        // With nothing entered, the weight screen shows 6.8 for this breed's 4.5 to 9.0 range, and
        // that value is the one saved.
        assertEquals("6.8", ((TextView) weight.findViewById(R.id.tv_weight)).getText().toString());
        pause(600);
        weight.findViewById(R.id.tv_done).performClick();
        // The screen finishing marks a successful save; the cloud record is read only after this.
        waitFor(weight::isFinishing);

        // Takes the first pet stored under this account.
        Map<String, Object> pet = SmartDeviceRoutes.PETS.get("pet-adder@example.com").values().iterator().next();
        assertEquals("Mochi", pet.get("nickName"));
        assertEquals("b-h5-cat", pet.get("breedId"));
        assertEquals("2", pet.get("gender"));
        assertEquals("1", pet.get("isNeutered"));
        assertEquals("6.8", pet.get("weight"));
        // The picker's default day, today, was kept.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), pet.get("year"));
    }

    @Test
    public void anEmptyNameAndABreedTheCloudDoesNotKnowAreRefused() {
        logIn("pet-refused@example.com");
        PetAddInfoActivity info = Robolectric.buildActivity(PetAddInfoActivity.class).setup().get();
        EditText name = info.findViewById(R.id.et_name);
        // Typing a name and then clearing it checks the button after an edit, not only in the
        // screen's starting state.
        name.setText("Rex");
        name.setText("");
        assertFalse(info.findViewById(R.id.tv_next).isEnabled());

        // A breed id the cloud has not registered, passed with a nickname straight to the weight
        // screen, so the earlier steps are skipped.
        PetBreed unknown = new PetBreed();
        unknown.id = "b-h5-none";
        unknown.unit = "kg";
        unknown.max = 10;
        Intent toWeight = new Intent().putExtra("petBreed", unknown).putExtra("petNick", "Rex");
        PetAddWeightActivity weight = Robolectric.buildActivity(PetAddWeightActivity.class, toWeight).setup().get();
        pause(600);
        weight.findViewById(R.id.tv_done).performClick();
        waitFor(() -> "no such breed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("no such breed", ShadowToast.getTextOfLatestToast());
        // A refused save leaves the weight screen open.
        assertFalse(weight.isFinishing());
    }

    /**
     * Adds a breed to the stub cloud's static list; min and max give the breed's weight range in
     * its unit.
     */
    private static void breed(String id, int type, String name) {
        Map<String, Object> breed = new HashMap<>();
        breed.put("id", id);
        breed.put("type", type);
        breed.put("name", name);
        breed.put("unit", "kg");
        breed.put("min", 4.5);
        breed.put("max", 9.0);
        SmartDeviceRoutes.PET_BREEDS.add(breed);
    }
}
