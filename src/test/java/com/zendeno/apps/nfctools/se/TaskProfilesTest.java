package com.zendeno.apps.nfctools.se;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;

import app.commands.ListItem;
import app.libs.nfc.core.NfcTag;

import com.zendeno.libs.commons.FileStorage;
import com.zendeno.libs.commons.TaskProfileManager;
import com.zendeno.libs.core.ProfileStore;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;

import nfcstandin.StandInTag;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The task profile screens: save, load, manage, import, run, shortcut and reuse. */
@RunWith(RobolectricTestRunner.class)
public class TaskProfilesTest {
    private static final String COMPANION = "com.zendeno.apps.nfctasks.se";
    private Application app;

    @Before
    public void twoTasksAndOneProfile() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // FileProvider caches the paths of the first test's external storage, a new folder in each test
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        ProfileStore store = ProfileStore.getInstance();
        store.clearTasks();
        HashMap<String, String> fields = new HashMap<>();
        fields.put("field1", "0");
        store.putTask(1, "0", "Wi-Fi off", null, false, fields);
        store.putTask(2, "1", "Bluetooth on", null, false, fields);
        assertEquals(1, TaskProfileManager.saveTaskProfile("Home", "home.json"));
    }

    private static HashMap<String, String> row(String file) {
        HashMap<String, String> values = new HashMap<>();
        values.put("dialog_hash_record", file);
        return values;
    }

    private static ListItem item(String file) {
        ListItem item = new ListItem();
        item.setKey(file);
        return item;
    }

    private void installCompanion() {
        PackageInfo info = new PackageInfo();
        info.packageName = COMPANION;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @SuppressWarnings("unchecked")
    private void assertLaunchProfile(int tasks) {
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(COMPANION + ".LAUNCH_PROFILE", launch.getAction());
        ArrayList<HashMap<String, Object>> list = (ArrayList<HashMap<String, Object>>) launch.getSerializableExtra("TasksProfile");
        assertEquals(tasks, list.size());
        assertEquals("1", list.get(0).get("requestType"));
        assertEquals("0", list.get(0).get("itemTask"));
    }

    @Test
    public void saveNewProfileAndReplaceOne() throws Exception {
        Activity list = Robolectric.buildActivity(SaveListTasksProfilesActivity.class).setup().get();
        ViewGroup screen = (ViewGroup) list.findViewById(R.id.mylistview_choose_option).getParent();
        screen.getChildAt(screen.getChildCount() - 1).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(SaveTasksProfilesActivity.class.getName(), next.getComponent().getClassName());

        SaveTasksProfilesActivity save = Robolectric.buildActivity(SaveTasksProfilesActivity.class, next).setup().get();
        save.onValidateButtonClick(null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(save).getResultCode());
        ((EditText) save.findViewById(R.id.myFavoriteTitle)).setText("Office");
        save.onValidateButtonClick(null);
        assertEquals(9, shadowOf(save).getResultIntent().getIntExtra("requestType", 0));
        assertEquals(2, TaskProfileManager.listTaskProfiles().size());

        ProfileStore.getInstance().removeTask(1);
        ((SaveListTasksProfilesActivity) list).onConfirmReplace("home.json", null, DialogInterface.BUTTON_POSITIVE);
        assertEquals(3, shadowOf(list).getResultIntent().getIntExtra("requestMode", 0));
        assertEquals("Home", TaskProfileManager.getProfileName("home.json"));
        assertTrue(FileStorage.readTextFile("/profiles/tasks/home.json").contains("\"tasks.profile.length\":\"1\""));

        // An empty list makes no profile, and replaces none
        ProfileStore.getInstance().clearTasks();
        save = Robolectric.buildActivity(SaveTasksProfilesActivity.class, next).setup().get();
        ((EditText) save.findViewById(R.id.myFavoriteTitle)).setText("Empty");
        save.onValidateButtonClick(null);
        assertEquals(app.getString(R.string.save_error), ShadowToast.getTextOfLatestToast());
        ((SaveListTasksProfilesActivity) list).onConfirmReplace("home.json", null, DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, TaskProfileManager.listTaskProfiles().size());
    }

    @Test
    public void loadReturnsTheProfileNewOrAppended() {
        LoadTasksProfilesActivity load = Robolectric.buildActivity(LoadTasksProfilesActivity.class).setup().get();
        load.onItemClick(item("home.json"));
        ShadowLooper.idleMainLooper();
        ((android.app.DialogFragment) load.getFragmentManager().findFragmentByTag("profileLoadDialog")).getView()
                .findViewById(R.id.dialog_append_button).performClick();
        Intent result = shadowOf(load).getResultIntent();
        assertEquals(10, result.getIntExtra("requestType", 0));
        assertTrue(result.getBooleanExtra("isAppend", false));
        assertEquals(FileStorage.readTextFile("/profiles/tasks/home.json"), result.getStringExtra("jsonData"));

        load = Robolectric.buildActivity(LoadTasksProfilesActivity.class).setup().get();
        load.onNewProfile(row("home.json"));
        assertFalse(shadowOf(load).getResultIntent().getBooleanExtra("isAppend", true));
    }

    @Test
    public void manageRenamesExportsAndDeletes() throws Exception {
        ManageTasksProfilesActivity manage = Robolectric.buildActivity(ManageTasksProfilesActivity.class).setup().get();
        manage.onItemClick(item("home.json"));
        manage.onRenameProfile(row("home.json"));
        Intent renameIntent = shadowOf(manage).getNextStartedActivity();
        RenameTasksProfilesActivity rename = Robolectric.buildActivity(RenameTasksProfilesActivity.class, renameIntent).setup().get();
        ((EditText) rename.findViewById(R.id.myFavoriteTitle)).setText("Car");
        rename.onValidateButtonClick(null);
        assertEquals("Car", TaskProfileManager.getProfileName("home.json"));
        shadowOf(manage).receiveResult(renameIntent, Activity.RESULT_OK, shadowOf(rename).getResultIntent());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        manage.onExportProfile(row("home.json"));
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.zendeno.apps.nfctools.se.FileProvider", stream.getAuthority());
        File exported = new File(Environment.getExternalStorageDirectory(), "Android/data/com.zendeno.apps.nfctools.se/exports/tasks").listFiles()[0];
        assertTrue(TaskProfileManager.isValidProfileArray(new String(Files.readAllBytes(exported.toPath()))));

        ProfileStore.getInstance().saveReuseId(app, "04A1B2", "home.json");
        manage.onItemClick(item("home.json"));
        manage.onDeleteProfile(row("home.json"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(FileStorage.readTextFile("/profiles/tasks/home.json"));
        assertNull(ProfileStore.getInstance().getReuseId(app, "04A1B2"));
    }

    @Test
    public void importWritesEachProfileOfTheFile() throws Exception {
        String file = "[" + FileStorage.readTextFile("/profiles/tasks/home.json") + "]";
        Intent intent = new Intent(app, ImportTasksProfilesActivity.class).putExtra("jsonData", file);
        ImportTasksProfilesActivity importScreen = Robolectric.buildActivity(ImportTasksProfilesActivity.class, intent).setup().get();
        importScreen.onValidateButtonClick(null);
        assertEquals(13, shadowOf(importScreen).getResultIntent().getIntExtra("requestType", 0));
        assertEquals(2, TaskProfileManager.listTaskProfiles().size());
    }

    @Test
    public void runSendsTheTasksOrWarnsWithoutTheCompanion() {
        RunTasksProfilesActivity run = Robolectric.buildActivity(RunTasksProfilesActivity.class).setup().get();
        run.onItemClick(item("home.json"));
        run.onNewProfile(row("home.json"));
        assertEquals("market://details?id=" + COMPANION, shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals(app.getString(R.string.warning_tasker), ShadowToast.getTextOfLatestToast());

        installCompanion();
        run.onItemClick(item("home.json"));
        run.onNewProfile(row("home.json"));
        assertLaunchProfile(2);
    }

    @Test
    public void shortcutNamesAProfileThatRunActivityRuns() {
        installCompanion();
        ShortcutActivity shortcut = Robolectric.buildActivity(ShortcutActivity.class, new Intent(Intent.ACTION_CREATE_SHORTCUT)).setup().get();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent result = shadowOf(shortcut).getResultIntent();
        assertEquals("Home", result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent runIntent = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(RunActivity.class.getName(), app.getPackageManager().resolveActivity(runIntent, 0).activityInfo.name);

        Robolectric.buildActivity(RunActivity.class, runIntent).setup();
        assertLaunchProfile(2);
    }

    private static void clickInDialog(Activity screen, int button) {
        ShadowLooper.idleMainLooper();
        ((android.app.DialogFragment) screen.getFragmentManager().findFragmentByTag("profileLoadDialog")).getView().findViewById(button).performClick();
    }

    @Test
    public void tagReadIsAssociatedAndItsIdRunsTheProfile() {
        ActivityController<ReuseTasksProfilesActivity> controller = Robolectric.buildActivity(ReuseTasksProfilesActivity.class).setup();
        ReuseTasksProfilesActivity reuse = controller.get();
        reuse.onItemClick(item("home.json"));
        clickInDialog(reuse, R.id.dialog_associate_button);
        StandInTag tag = new StandInTag(null);
        controller.newIntent(tag.intent());
        String tagId = new NfcTag(tag.tag()).getHashRecord();
        assertEquals("home.json", ProfileStore.getInstance().getReuseId(app, tagId));

        Intent fromPlugin = new Intent().putExtra("NFC_REUSE_ID", tagId);
        Robolectric.buildActivity(ReuseActivity.class, fromPlugin).setup();
        assertEquals(app.getString(R.string.warning_tasker), ShadowToast.getTextOfLatestToast());
        assertEquals("market://details?id=" + COMPANION, shadowOf(app).getNextStartedActivity().getDataString());
        installCompanion();
        Robolectric.buildActivity(ReuseActivity.class, fromPlugin).setup();
        assertLaunchProfile(2);

        reuse.onItemClick(item("home.json"));
        clickInDialog(reuse, R.id.dialog_disassociate_button);
        assertNull(ProfileStore.getInstance().getReuseId(app, tagId));
        Robolectric.buildActivity(ReuseActivity.class, fromPlugin).setup();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
