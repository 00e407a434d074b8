package com.zendeno.apps.nfctools.se;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import app.commands.ItemListener;
import app.commands.ListItem;
import com.zendeno.libs.commons.FileStorage;
import com.zendeno.libs.commons.TagProfiles;
import com.zendeno.libs.core.ProfileStore;
import com.zendeno.nfctools.ConfirmationActivity;
import com.zendeno.nfctools.ProEditionActivity;
import nfcstandin.ShadowStandInNfcAdapter;
import nfcstandin.StandInTag;
import nfc.record.list.model.RecordItem;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WriteOptionsTest {
    private final ProfileStore store = ProfileStore.getInstance();

    @Before
    public void oneRecord() throws Exception {
        // FileProvider caches the paths of the first test's external storage, a new folder in each test
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        store.clearTags();
        store.setEnabled(false);
        RecordItem item = new RecordItem();
        item.setType(1);
        item.setValue("hello");
        item.setDescription("hello");
        item.setFields(new HashMap<>(Collections.singletonMap("field1", "hello")));
        store.putRecord(item, false);
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static ListItem row(Activity screen, int listId) {
        return (ListItem) ((ListView) screen.findViewById(listId)).getAdapter().getItem(0);
    }

    // Opens the row's dialog (load or manage) and presses one of its buttons
    private static void press(Activity screen, String tag, int buttonId) {
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) screen.getFragmentManager().findFragmentByTag(tag)).getDialog().findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void saveLoadRenameExportDeleteImport() throws Exception {
        // Save as new from the profiles list: refused while the list is empty, then saved under its title
        SaveListTagsProfilesActivity saveList = start(SaveListTagsProfilesActivity.class, null);
        saveList.saveNewButton(null);
        Intent saveIntent = shadowOf(saveList).getNextStartedActivity();
        SaveTagsProfilesActivity save = start(SaveTagsProfilesActivity.class, saveIntent);
        ((EditText) save.findViewById(R.id.myFavoriteTitle)).setText("Home");
        store.clearTags();
        save.onValidateButtonClick(null);
        assertEquals(save.getString(R.string.save_error), ShadowToast.getTextOfLatestToast());
        oneRecord();
        save.onValidateButtonClick(null);
        shadowOf(saveList).receiveResult(saveIntent, Activity.RESULT_OK, shadowOf(save).getResultIntent());
        assertEquals(1, shadowOf(saveList).getResultIntent().getIntExtra("requestType", 0));
        // Save over the existing profile
        saveList = start(SaveListTagsProfilesActivity.class, null);
        saveList.onItemClick(row(saveList, R.id.mylistview_choose_option));
        confirm();
        assertEquals(3, shadowOf(saveList).getResultIntent().getIntExtra("requestMode", 0));
        assertEquals(1, FileStorage.listFiles("/profiles/tags/").size());

        // Load: Append and New return the profile to the Write tab
        for (int button : new int[]{R.id.dialog_append_button, R.id.dialog_new_button}) {
            LoadTagsProfilesActivity load = start(LoadTagsProfilesActivity.class, null);
            assertEquals("Home", row(load, R.id.mylistview_choose_option).getTitle());
            load.onItemClick(row(load, R.id.mylistview_choose_option));
            press(load, "profileLoadDialog", button);
            Intent result = shadowOf(load).getResultIntent();
            assertEquals(2, result.getIntExtra("requestType", 0));
            assertEquals(button == R.id.dialog_append_button, result.getBooleanExtra("isAppend", false));
            store.loadTags(result.getStringExtra("jsonData"), result.getBooleanExtra("isAppend", false));
        }
        assertEquals(1, store.getTags().size());

        // Manage: rename
        ManageTagsProfilesActivity manage = start(ManageTagsProfilesActivity.class, null);
        manage.onItemClick(row(manage, R.id.mylistview_choose_option));
        press(manage, "manageProfileDialog", R.id.dialog_rename_button);
        Intent renameIntent = shadowOf(manage).getNextStartedActivity();
        RenameTagsProfilesActivity rename = start(RenameTagsProfilesActivity.class, renameIntent);
        ((EditText) rename.findViewById(R.id.myFavoriteTitle)).setText("Office");
        rename.onValidateButtonClick(null);
        shadowOf(manage).receiveResult(renameIntent, Activity.RESULT_OK, shadowOf(rename).getResultIntent());
        assertEquals("Office", row(manage, R.id.mylistview_choose_option).getTitle());

        // Manage: export writes the JSON and shares it through the FileProvider
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        manage.onItemClick(row(manage, R.id.mylistview_choose_option));
        press(manage, "manageProfileDialog", R.id.dialog_export_button);
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shared = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.zendeno.apps.nfctools.se.FileProvider", shared.getAuthority());
        File exported = new File(Environment.getExternalStorageDirectory(),
                "Android/data/com.zendeno.apps.nfctools.se/exports/tags/" + shared.getLastPathSegment());
        String exportedJson = new String(Files.readAllBytes(exported.toPath()), "UTF-8");
        assertTrue(TagProfiles.isValidProfileList(exportedJson));
        assertEquals(1, TagProfiles.exportAllTags());

        // Manage: delete, after the confirmation
        manage.onItemClick(row(manage, R.id.mylistview_choose_option));
        press(manage, "manageProfileDialog", R.id.dialog_delete_button);
        confirm();
        assertTrue(FileStorage.listFiles("/profiles/tags/").isEmpty());

        // Import the exported file
        Intent importIntent = new Intent().putExtra("jsonData", exportedJson);
        ImportTagsProfilesActivity importScreen = start(ImportTagsProfilesActivity.class, importIntent);
        assertEquals("Office", row(importScreen, R.id.mylistview_summary).getTitle());
        importScreen.onValidateButtonClick(null);
        assertEquals(5, shadowOf(importScreen).getResultIntent().getIntExtra("requestType", 0));
        assertEquals("Office", TagProfiles.listTags().get(0).get("tag.profile.name"));
    }

    private static void click(Activity options, String key) {
        ListView list = options.findViewById(R.id.mylistview_choose_option);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((ListItem) list.getAdapter().getItem(i)).getKey().equals(key)) {
                ((ItemListener) options).onItemClick((ListItem) list.getAdapter().getItem(i));
            }
        }
    }

    // The options screen's result, as the main screen receives it from the screen it opened
    private static void toWriteTab(Activity main, Activity options, Class<?> opened) {
        Intent intent = new Intent(main, opened);
        main.startActivityForResult(intent, 1);
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, shadowOf(options).getResultIntent());
    }

    @Test
    public void importRecordsFromTagReplacesTheWriteTabList() {
        ConfirmationActivity main = start(ConfirmationActivity.class, null);
        ActivityController<ChooseWriteOptionActivity> controller = Robolectric.buildActivity(ChooseWriteOptionActivity.class).setup();
        ChooseWriteOptionActivity options = controller.get();
        StandInTag tag = new StandInTag(new NdefMessage(NdefRecord.createTextRecord("en", "hi"), NdefRecord.createUri("https://example.org")));
        controller.newIntent(tag.intent());
        assertFalse(options.isFinishing());
        click(options, "6");
        controller.newIntent(tag.intent());
        toWriteTab(main, options, ChooseWriteOptionActivity.class);
        assertEquals(2, store.getTags().size());
        assertEquals(1, store.getTags().get(0).getType());
        assertEquals("hi", store.getTags().get(0).getFields().get("field1"));
        assertEquals(2, store.getTags().get(1).getType());
        assertEquals("example.org", store.getTags().get(1).getFields().get("field1"));
        assertEquals("https://example.org", store.getTags().get(1).getValue());
        assertEquals(3, ((ListView) main.findViewById(R.id.mylistview_section1)).getAdapter().getCount());
    }

    @Test
    public void disabledAdapterIsReportedOnce() {
        ActivityController<ChooseWriteOptionActivity> controller = Robolectric.buildActivity(ChooseWriteOptionActivity.class);
        ((ShadowStandInNfcAdapter) Shadow.extract(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication()))).setEnabled(false);
        controller.setup();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(controller.get().getString(R.string.err_adapter_disable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emulationAnswersWhileItsDialogIsUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true);
        ChooseWriteOptionActivity options = start(ChooseWriteOptionActivity.class, null);
        TagEmulationService service = Robolectric.buildService(TagEmulationService.class).create().get();
        byte[] selectApp = {0x00, (byte) 0xA4, 0x04, 0x00, 0x07, (byte) 0xD2, 0x76, 0x00, 0x00, (byte) 0x85, 0x01, 0x01, 0x00};
        byte[] message = store.buildNdefMessage().toByteArray();
        store.clearTags();
        for (String key : new String[]{"1", "22"}) {
            click(options, key);
            assertNull(shadowOf(options).getNextStartedActivity());
            assertEquals(options.getString(key.equals("1") ? R.string.err_save_list_empty : R.string.option_emulate_nfc_tag_no_record),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        }
        assertFalse(store.isEnabled());

        oneRecord();
        click(options, "22");
        assertTrue(store.isEnabled());
        service.processCommandApdu(selectApp, null);
        service.processCommandApdu(new byte[]{0x00, (byte) 0xA4, 0x00, 0x0C, 0x02, (byte) 0xE1, 0x04}, null);
        byte[] read = service.processCommandApdu(new byte[]{0x00, (byte) 0xB0, 0x00, 0x02, (byte) message.length}, null);
        assertArrayEquals(message, Arrays.copyOf(read, message.length));
        press(options, "tagDialog", R.id.dialog_cancel_button);
        assertFalse(store.isEnabled());
        assertArrayEquals(new byte[]{0x6A, (byte) 0x82}, service.processCommandApdu(selectApp, null));
    }

    @Test
    public void exportAllAndTheImportFilePicker() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ChooseWriteOptionActivity options = start(ChooseWriteOptionActivity.class, null);
        assertEquals(1, TagProfiles.saveTagFromDevice("Home"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(options, "8");
        Uri shared = shadowOf(app).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(shared.getLastPathSegment().startsWith("export_all_tag_profiles_"));

        click(options, "5");
        Intent picker = shadowOf(options).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File file = new File(Environment.getExternalStorageDirectory(), "Android/data/com.zendeno.apps.nfctools.se/exports/tags/" + shared.getLastPathSegment());
        shadowOf(options).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Intent importIntent = shadowOf(options).getNextStartedActivity();
        assertEquals(ImportTagsProfilesActivity.class.getName(), importIntent.getComponent().getClassName());
        assertTrue(importIntent.getStringExtra("jsonData").contains("Home"));

        // An import keeps this screen open; a save is passed up and leaves the Write tab's list as it is
        shadowOf(options).receiveResult(importIntent, Activity.RESULT_OK, new Intent().putExtra("requestMode", 3).putExtra("requestType", 5));
        assertFalse(options.isFinishing());
        click(options, "1");
        shadowOf(options).receiveResult(shadowOf(options).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("requestMode", 3).putExtra("requestType", 1));
        toWriteTab(start(ConfirmationActivity.class, null), options, ChooseWriteOptionActivity.class);
        assertEquals(1, store.getTags().size());
    }

    @Test
    public void unlicensedStartReachesOnlyClear() throws Exception {
        Activity main = AppStartTest.startFromLauncher();
        ((ConfirmationActivity) main).onHelpSkipClick(null);
        ViewGroup writeTab = (ViewGroup) main.findViewById(R.id.mylistview_section1).getParent();
        ((ViewGroup) writeTab.getChildAt(2)).getChildAt(0).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ChooseWriteOptionLockedActivity.class.getName(), opened.getComponent().getClassName());
        ChooseWriteOptionLockedActivity locked = start(ChooseWriteOptionLockedActivity.class, opened);
        ListView options = locked.findViewById(R.id.mylistview_choose_option);
        assertEquals(8, options.getAdapter().getCount());
        for (int i = 1; i < options.getAdapter().getCount(); i++) {
            locked.onItemClick((ListItem) options.getAdapter().getItem(i));
            assertEquals(ProEditionActivity.class.getName(),
                    shadowOf(locked).getNextStartedActivity().getComponent().getClassName());
        }
        locked.onItemClick(row(locked, R.id.mylistview_choose_option));
        assertNull(shadowOf(locked).getNextStartedActivity());
        confirm();
        shadowOf(main).receiveResult(opened, Activity.RESULT_OK, shadowOf(locked).getResultIntent());
        assertTrue(store.getTags().isEmpty());
    }

    @Test
    public void emulationServesTheListAsType4Tag() {
        TagEmulationService service = Robolectric.buildService(TagEmulationService.class).create().get();
        byte[] selectApp = {0x00, (byte) 0xA4, 0x04, 0x00, 0x07, (byte) 0xD2, 0x76, 0x00, 0x00, (byte) 0x85, 0x01, 0x01, 0x00};
        byte[] ok = {(byte) 0x90, 0x00};
        assertArrayEquals(new byte[]{0x6A, (byte) 0x82}, service.processCommandApdu(selectApp, null));

        store.setEnabled(true);
        assertArrayEquals(ok, service.processCommandApdu(selectApp, null));
        byte[] cc = service.processCommandApdu(new byte[]{0x00, (byte) 0xA4, 0x00, 0x0C, 0x02, (byte) 0xE1, 0x03}, null);
        assertArrayEquals(ok, cc);
        byte[] ccData = service.processCommandApdu(new byte[]{0x00, (byte) 0xB0, 0x00, 0x00, 0x0F}, null);
        assertEquals(0x20, ccData[2]);
        assertArrayEquals(ok, service.processCommandApdu(new byte[]{0x00, (byte) 0xA4, 0x00, 0x0C, 0x02, (byte) 0xE1, 0x04}, null));
        byte[] message = store.buildNdefMessage().toByteArray();
        byte[] nlen = service.processCommandApdu(new byte[]{0x00, (byte) 0xB0, 0x00, 0x00, 0x02}, null);
        assertArrayEquals(new byte[]{0x00, (byte) message.length, (byte) 0x90, 0x00}, nlen);
        byte[] read = service.processCommandApdu(new byte[]{0x00, (byte) 0xB0, 0x00, 0x02, (byte) message.length}, null);
        assertArrayEquals(message, Arrays.copyOf(read, message.length));
        assertArrayEquals(ok, Arrays.copyOfRange(read, message.length, read.length));
        store.setEnabled(false);
    }
}
