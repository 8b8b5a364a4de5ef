/*
 * Checks creating a home from the screens reached through the home screen's family picker, and
 * checks that a home with no name is refused. The first test walks the main screen, the picker
 * dialog, family management and the create screen. It then counts the families the stub stores for
 * the user. Login, waiting and layout come from MainScreenTest's helpers.
 */
package com.dormelin.weeye.family;

import static com.dormelin.weeye.home.MainScreenTest.idle;
import static com.dormelin.weeye.home.MainScreenTest.layOut;
import static com.dormelin.weeye.home.MainScreenTest.logIn;
import static com.dormelin.weeye.home.MainScreenTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.fragment.HomeViewModel;
import com.fenrofen.family.activity.CreateFamilyActivity;
import com.fenrofen.family.activity.FamilyManagerActivity;
import com.fenrofen.stub.cloud.CloudServer;
import com.fenrofen.stub.cloud.HomeRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The family picker of the home screen leads to family management, where a home is created. */
@RunWith(RobolectricTestRunner.class)
public class FamilyTest {

    @Test
    public void createAHomeFromFamilyManagement() {
        CloudServer.User mia = logIn("mia@example.com");
        // The user's existing home gets a name, and family management is expected to list it as
        // one row.
        HomeRoutes.homeOf(mia).familyName = "Mia's flat";
        FamilyManagerActivity manager = openFamilyManagement();
        RecyclerView families = manager.findViewById(R.id.recyclerViewFamily);
        waitFor(() -> families.getAdapter().getItemCount() == 1);

        manager.findViewById(R.id.layoutCreateFamily).performClick();
        // The create screen is built from the intent management started, so its extras are kept.
        Intent create = shadowOf(manager).getNextStartedActivity();
        assertEquals(CreateFamilyActivity.class.getName(), create.getComponent().getClassName());
        CreateFamilyActivity creator = Robolectric.buildActivity(CreateFamilyActivity.class, create).setup().get();
        ((EditText) creator.findViewById(R.id.etFamilyName)).setText("Beach house");
        creator.findViewById(R.id.tvSave).performClick();
        // Saving goes to the cloud, and the create screen finishes when the reply arrives.
        waitFor(creator::isFinishing);

        // The manager's list, built before the create step, is expected to refresh itself to two
        // rows.
        waitFor(() -> families.getAdapter().getItemCount() == 2);
        // Counting the stub's families by ownerId checks that the second home was stored for this
        // user, not only shown.
        long owned = HomeRoutes.families.values().stream().filter(f -> f.ownerId == mia.userID).count();
        assertEquals(2, owned);
    }

    @Test
    public void aHomeNeedsAName() {
        logIn("ned@example.com");
        // Built with no intent and an empty name field, so saving should only show the empty-name
        // toast.
        CreateFamilyActivity creator = Robolectric.buildActivity(CreateFamilyActivity.class).setup().get();
        creator.findViewById(R.id.tvSave).performClick();
        // The looper runs so the toast from the save tap is shown before it is read.
        idle();
        assertEquals(creator.getString(R.string.family_name_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(creator.isFinishing());
    }

    /** Home, the family name, "family management" in the picker. */
    private static FamilyManagerActivity openFamilyManagement() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeViewModel model = new ViewModelProvider(main).get(HomeViewModel.class);
        // The family must be loaded before tvFamilyName is tapped, since the picker lists the
        // loaded families.
        waitFor(() -> model.currentFamily.getValue() != null);
        layOut(main);
        main.findViewById(R.id.tvFamilyName).performClick();
        idle();
        // The picker is a dialog, read as the latest one shown after the tap.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        picker.findViewById(R.id.tvFamilyManager).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FamilyManagerActivity.class.getName(), next.getComponent().getClassName());
        FamilyManagerActivity manager = Robolectric.buildActivity(FamilyManagerActivity.class, next).setup().get();
        layOut(manager);
        return manager;
    }
}
