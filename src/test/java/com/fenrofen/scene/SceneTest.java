/*
 * Robolectric tests cover the scene page, creating and editing scenes, the delay picker, the cover
 * colour chooser and the scene log, against the cloud routes in SmartDeviceRoutes. The cloud keeps
 * saved scenes as maps in SCENES under the family ID and the offered cover colours and pictures in
 * SCENE_APPEARANCE; the local logIn sets the current family and resets that appearance.
 * SceneHelper.sceneTasks is a static list shared by the pages and holds the tasks of the scene
 * being built, so tests clear it with clearSceneCache to keep it from leaking into the next one.
 * next() follows each click to the started activity and builds it from its intent.
 */
package com.fenrofen.scene;

import static com.fenrofen.device.DeviceTestSupport.idle;
import static com.fenrofen.device.DeviceTestSupport.layOut;
import static com.fenrofen.device.DeviceTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.common.Preference;
import com.fenrofen.scene.util.SceneHelper;
import com.fenrofen.scene.view.activity.SceneEditActivity;
import com.fenrofen.scene.view.activity.SceneLogActivity;
import com.fenrofen.scene.view.activity.SceneTimeDelayActivity;
import com.fenrofen.scene.view.fragment.SceneFragment;
import com.fenrofen.scene.view.fragment.SceneTypeFragment;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.scene.bean.SceneBean;
import com.fenrofen.sdk.scene.bean.SceneTask;
import com.fenrofen.stub.cloud.SmartDeviceRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The scene page; a timer scene that sends a message, made and saved; the scene log. */
@RunWith(RobolectricTestRunner.class)
public class SceneTest {

    @Test
    public void makeATimerSceneThatSendsAMessage() {
        logIn("scene-owner@example.com", "fam-s1");

        // A plain FragmentActivity hosts the scene page; commitNow attaches it at once, so getView
        // is not null when read.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SceneFragment page = new SceneFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle();
        page.setUserVisibleHint(true);
        // tab() finds the child SceneTypeFragment whose getType() is 1; fam-s1 has no scenes yet,
        // so its empty layout must become visible.
        SceneTypeFragment auto = tab(page, 1);
        waitFor(() -> auto.getView().findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, auto.getView().findViewById(R.id.layout_empty).getVisibility());

        // The chain goes add, timing, next, message center and ends on the edit page, each page
        // built from the intent its click started.
        page.getView().findViewById(R.id.img_add).performClick();
        Activity create = next(host);
        create.findViewById(R.id.layout_auto_execute_timing).performClick();
        Activity timing = next(create);
        timing.findViewById(R.id.next).performClick();
        Activity createNext = next(timing);
        createNext.findViewById(R.id.layout_message_center).performClick();
        SceneEditActivity edit = (SceneEditActivity) next(createNext);
        idle();
        // getOrDefault keeps the wait from hitting null while nothing is stored yet for fam-s1.
        edit.findViewById(R.id.save).performClick();
        waitFor(() -> !SmartDeviceRoutes.SCENES.getOrDefault("fam-s1", new ArrayList<>()).isEmpty());

        Map<String, Object> saved = SmartDeviceRoutes.SCENES.get("fam-s1").get(0);
        // The saved colour is the only cover colour logIn offers.
        assertEquals("3E7BFA", saved.get("displayColor"));
        // The message center step supplies the push action and the timing step supplies the timer
        // condition.
        assertEquals("appPushTrigger", ((Map<?, ?>) ((List<?>) saved.get("actions")).get(0)).get("actionExecutor"));
        assertEquals("timer", ((Map<?, ?>) ((List<?>) saved.get("conditions")).get(0)).get("entityId"));
        RecyclerView list = auto.getView().findViewById(R.id.recycler_view);
        // The tab's list fills in asynchronously after the save, so it is waited for.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        // The shared task list is empty after saving.
        assertEquals(0, SceneHelper.sceneTasks.size());

        // One run is added to the cloud's log for the saved scene's ID; the log page is then
        // expected to list two items.
        SmartDeviceRoutes.addSceneLog("fam-s1", (String) saved.get("id"), "Morning", 1_700_000_000_000L, true);
        SceneLogActivity log = Robolectric.buildActivity(SceneLogActivity.class).setup().get();
        RecyclerView runs = log.findViewById(R.id.recycler_view_scene_manage);
        waitFor(() -> runs.getAdapter().getItemCount() == 2);
        assertEquals(2, runs.getAdapter().getItemCount());
    }

    @Test
    public void savingASceneTheCloudDoesNotKnowShowsItsRefusal() {
        logIn("scene-gone@example.com", "fam-s2");
        // fam-s2 stores no scene with this ID, so opening it through ACTION_DATA and saving it is
        // refused with "no such scene".
        SceneBean gone = new SceneBean();
        gone.setId("scene-gone");
        gone.setName("Gone");
        gone.setDisplayColor("3E7BFA");
        gone.setActions(Collections.singletonList(com.fenrofen.scene.model.ISceneDataModelImpl.createPushMessage()));
        Intent intent = new Intent().putExtra("ACTION_DATA", gone);
        SceneEditActivity edit = Robolectric.buildActivity(SceneEditActivity.class, intent).setup().get();
        idle();
        edit.findViewById(R.id.save).performClick();
        waitFor(() -> "no such scene".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("no such scene", ShadowToast.getTextOfLatestToast());
        // Clears the shared tasks the edit page loaded so later tests start empty.
        SceneHelper.clearSceneCache();
    }

    @Test
    public void aSceneSavedWithoutAColourOpensForEditing() {
        logIn("scene-nocolour@example.com", "fam-s5");
        SceneBean plain = new SceneBean();
        plain.setId("scene-plain");
        plain.setName("Plain");
        // An empty colour must not stop the page from opening and showing the name.
        plain.setDisplayColor("");
        plain.setActions(Collections.singletonList(com.fenrofen.scene.model.ISceneDataModelImpl.createPushMessage()));
        Intent intent = new Intent().putExtra("ACTION_DATA", plain);
        SceneEditActivity edit = Robolectric.buildActivity(SceneEditActivity.class, intent).setup().get();
        idle();
        assertEquals("Plain", ((TextView) edit.findViewById(R.id.scene_name)).getText().toString());
        SceneHelper.clearSceneCache();
    }

    @Test
    public void aSceneWithoutANameIsNotSaved() {
        logIn("scene-noname@example.com", "fam-s3");
        // A task is present but no name is set, so saving shows toast_null_content and stores
        // nothing for fam-s3 (get returns null).
        SceneHelper.sceneTasks.add(com.fenrofen.scene.model.ISceneDataModelImpl.createPushMessage());
        SceneEditActivity edit = Robolectric.buildActivity(SceneEditActivity.class).setup().get();
        idle();
        edit.findViewById(R.id.save).performClick();
        idle();
        assertEquals(edit.getString(R.string.toast_null_content), ShadowToast.getTextOfLatestToast());
        assertEquals(null, SmartDeviceRoutes.SCENES.get("fam-s3"));
        SceneHelper.clearSceneCache();
    }

    @Test
    public void aSceneNamedInTheDialogIsSavedUnderThatName() {
        logIn("scene-named@example.com", "fam-s4");
        SceneBean morning = new SceneBean();
        morning.setId("scene-morning");
        morning.setName("Morning");
        // createSceneTask(morning) makes "Morning" the name the dialog starts with.
        SceneHelper.sceneTasks.add(com.fenrofen.scene.model.ISceneDataModelImpl.createSceneTask(morning));
        SceneEditActivity edit = Robolectric.buildActivity(SceneEditActivity.class).setup().get();
        idle();
        TextView name = edit.findViewById(R.id.scene_name);
        edit.findViewById(R.id.layout_scene_name).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText text = dialog.findViewById(R.id.et_dialog_message);
        assertEquals("Morning", text.getText().toString());
        text.setText("Evening");
        TextView ok = dialog.findViewById(R.id.tv_dialog_positive);
        assertEquals(edit.getString(R.string.com_ok), ok.getText().toString());
        // The dialog's OK puts "Evening" in the page's name field, and saving stores that name.
        ok.performClick();
        assertEquals("Evening", name.getText().toString());
        edit.findViewById(R.id.save).performClick();
        waitFor(() -> edit.getString(R.string.toast_set_success).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("Evening", SmartDeviceRoutes.SCENES.get("fam-s4").get(0).get("name"));
    }

    @Test
    public void aDelayOfFiveHoursKeepsNoHiddenMinutes() {
        // Cleared first because the test reads the task at index 0.
        SceneHelper.clearSceneCache();
        SceneTimeDelayActivity delay = Robolectric.buildActivity(SceneTimeDelayActivity.class).setup().get();
        ((NumberPicker) delay.findViewById(R.id.picker_minute)).setValue(30);
        ((NumberPicker) delay.findViewById(R.id.picker_second)).setValue(15);
        // The user scrolls the hour wheel up to its top, 5 hours; minutes and seconds then show 00.
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, delay.findViewById(R.id.picker_hour), "setValueInternal",
                ClassParameter.from(int.class, 5), ClassParameter.from(boolean.class, true));
        // Five hours are stored as 5 × 60 = 300 minutes, and the 30 minutes and 15 seconds set
        // earlier are dropped.
        delay.findViewById(R.id.tv_next).performClick();
        SceneTask task = SceneHelper.sceneTasks.get(0);
        // Clearing before the assertions empties the shared list even if one of them fails.
        SceneHelper.clearSceneCache();
        assertEquals("300", task.getExecutorProperty().get("minutes"));
        assertEquals("0", task.getExecutorProperty().get("seconds"));
    }

    @Test
    public void thePickedColourIsFramed() {
        logIn("scene-colour@example.com", "fam-s6");
        // Runs after logIn, which set a single colour, so the chooser gets two.
        SmartDeviceRoutes.SCENE_APPEARANCE.put("coverColors", Arrays.asList("3E7BFA", "FA7B3E"));
        SceneEditActivity edit = Robolectric.buildActivity(SceneEditActivity.class).setup().get();
        idle();
        edit.findViewById(R.id.layout_style).performClick();
        idle();
        // The style chooser shows as a popup window, fetched from the application's shadow.
        View style = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        layOut(style);
        // The first child of view_pager is taken as the colour grid; rows exist only after layOut.
        RecyclerView colours = (RecyclerView) ((ViewGroup) style.findViewById(R.id.view_pager)).getChildAt(0);
        // The second colour is clicked and the grid laid out again, so only that swatch's drawable
        // has a stroke and the first's width is 0.
        colours.getChildAt(1).performClick();
        layOut(style);
        assertTrue(shadowOf((GradientDrawable) colours.getChildAt(1).getBackground()).getStrokeWidth() > 0);
        assertEquals(0, shadowOf((GradientDrawable) colours.getChildAt(0).getBackground()).getStrokeWidth());
        SceneHelper.clearSceneCache();
    }

    private static SceneTypeFragment tab(SceneFragment page, int type) {
        // Goes over the page's child fragments and fails with AssertionError when none has the
        // type.
        for (Fragment fragment : page.getChildFragmentManager().getFragments()) {
            if (fragment instanceof SceneTypeFragment && ((SceneTypeFragment) fragment).getType() == type) {
                return (SceneTypeFragment) fragment;
            }
        }
        throw new AssertionError("no tab " + type);
    }

    private static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // Builds whichever activity class the intent names; an unknown class becomes an
            // AssertionError.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in with the family as the current one; the cloud offers scenes one cover colour and no pictures. */
    private static void logIn(String account, String familyId) {
        // The account is logged in before the family is set as current.
        com.fenrofen.device.DeviceTestSupport.logIn(account);
        FenrofenFamily family = new FenrofenFamily();
        family.setFamilyId(familyId);
        family.setFamilyDeviceList(new ArrayList<>());
        Preference.getPreference().setCurrentFamily(family);
        // Each call resets the appearance; a test wanting more colours sets them after calling
        // this.
        SmartDeviceRoutes.SCENE_APPEARANCE.put("coverColors", Collections.singletonList("3E7BFA"));
        SmartDeviceRoutes.SCENE_APPEARANCE.put("coverPics", new ArrayList<>());
    }
}
