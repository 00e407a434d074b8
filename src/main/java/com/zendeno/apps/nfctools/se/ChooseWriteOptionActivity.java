/*
 * Shows a list of record-list and tag-profile options and sends each choice to another screen, a
 * dialog, a file picker, an NFC tag read or tag emulation. Taps arrive in onItemClick, which
 * parses each item's numeric key. pendingAction records which NFC-driven option is running, so the
 * NfcReader callbacks act only while it is 6 and resetNfcState clears it when the wait dialog
 * closes. Results sent back to the caller carry requestMode 3 and a requestType. Child results
 * with requestMode 3 are passed up. Other successful results are treated as a picked JSON file,
 * which is checked and then handed to the import screen.
 */
package com.zendeno.apps.nfctools.se;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import app.commands.ItemAdapter;
import app.commands.ItemListener;
import app.commands.ListItem;
import app.libs.nfc.core.NfcReader;
import app.libs.nfc.core.NfcReaderListener;
import app.libs.nfc.core.NfcTag;
import app.nfc.io.ReadBuffer;

import com.zendeno.libs.commons.DeviceUtils;
import com.zendeno.libs.commons.FileStorage;
import com.zendeno.libs.commons.PermissionUtils;
import com.zendeno.libs.commons.TagProfileBuilder;
import com.zendeno.libs.commons.TagProfiles;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.core.ProfileStore;
import com.zendeno.nfctools.InfoDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class ChooseWriteOptionActivity extends AppCompatActivity implements ItemListener, NfcReaderListener, InfoDialogFragment.DialogListener {
    /**
     * Created and wired in onCreate, paused and resumed with the activity, and fed NFC intents
     * from onNewIntent.
     */
    public NfcReader nfcReader;
    private ListView optionsListView;
    private ItemAdapter optionsAdapter;
    private ArrayList<ListItem> options;
    /**
     * 0 when idle, 6 while waiting to read a tag for import, 22 while emulation is active;
     * resetNfcState puts it back to 0.
     */
    private int pendingAction = 0;
    /**
     * Dialog last shown by showDialog; each new dialog dismisses it first.
     */
    private InfoDialogFragment dialogFragment;
    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult to tell this
     * request from others.
     */
    private static int permissionRequestCode = 42;
    /**
     * Same singleton as ProfileStore.getInstance(), set in onCreate before any click can reach
     * onItemClick.
     */
    private ProfileStore profileStore;
    /**
     * Handed to the reader's setFilter during onCreate.
     */
    private static final String startupFilter = null;

    public ChooseWriteOptionActivity() {
    }

    /**
     * Result 1 shows nothing; -6 shows the no-profiles message and any other code the generic
     * export error; reached directly when storage permission is held, or after it is granted.
     */
    private void exportAllProfiles() {
        int result = TagProfiles.exportAllTags();
        if (result != 1) {
            ToastUtils.showToastOnUiThread(this, this.getString(result == -6 ? R.string.err_no_profiles_found : R.string.err_export));
        }

    }

    /**
     * Asks before clearing; the Yes and No buttons share one ChooseWriteOptionClickListener bound
     * to this activity.
     */
    private void confirmClearRecords() {
        ChooseWriteOptionClickListener dialogClickListener = new ChooseWriteOptionClickListener(this);
        (new AlertDialog.Builder(this)).setMessage(this.getString(R.string.clear_record_list_are_you_sure)).setPositiveButton(this.getString(R.string.yes), dialogClickListener).setNegativeButton(this.getString(R.string.no), dialogClickListener).setIcon(R.drawable.clear_records_list).setTitle(this.getString(R.string.clear_record_list)).show();
    }

    /**
     * Passes icon 0, so the row gets no right-hand image.
     */
    private ListItem createOption(int id, int imageId, int titleId, int textId) {
        return this.createOptionWithIcon(id, imageId, titleId, textId, 0);
    }

    /**
     * The key is the id in decimal (17 becomes "17"), which onItemClick parses back to choose the
     * action; iconId 0 leaves the right image unset.
     */
    private ListItem createOptionWithIcon(int id, int imageId, int titleId, int descId, int iconId) {
        ListItem option = new ListItem();
        option.setKey(String.valueOf(id));
        option.setImageResId(imageId);
        if(iconId != 0) {
            option.setRightImageResId(iconId);
        }
        option.setTitle(this.getString(titleId));
        option.setSubtitle(this.getString(descId));
        return option;
    }

    /**
     * Acts only during a tag import; if buildProfileData gives null nothing happens, so the screen
     * stays open with pendingAction still 6. On success the caller gets requestMode 3, requestType
     * 2, isAppend false and the profile JSON as a string.
     */
    private void returnTagData(NfcTag tag) {
        if(this.pendingAction == 6) {
            JSONObject jsonData = TagProfileBuilder.buildProfileData(tag);
            if(jsonData != null) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("requestMode", 3);
                returnIntent.putExtra("requestType", 2);
                returnIntent.putExtra("isAppend", false);
                returnIntent.putExtra("jsonData", jsonData.toString());
                this.setResult(RESULT_OK, returnIntent);
                this.finish();
                this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            }
        }

    }

    /**
     * Starts a read. A wrapper without an underlying platform tag is ignored.
     */
    private void readRecords(NfcTag tag) {
        if(tag != null && tag.getTag() != null) {
            this.nfcReader.readTag(tag);
        }

    }

    /**
     * Also clears the ProfileStore enabled flag that starting emulation sets, so closing the wait
     * dialog ends both an import and an emulation.
     */
    private void resetNfcState() {
        this.pendingAction = 0;
        ProfileStore.getInstance().setEnabled(false);
    }

    /**
     * Only adapter errors, read errors, tag discovery and completed reads are handled here; the
     * other listener callbacks do nothing.
     */
    @Override
    public void onNfcReady() {
    }

    @Override
    public void onAdapterError(int errorCode) {
        // ERR_ADAPTER_DISABLED gets its own message and any other code the generic one; the text
        // is shown both in a dialog and as a toast.
        String errorText = this.getString(errorCode == NfcReader.ERR_ADAPTER_DISABLED ? R.string.err_adapter_disable : R.string.err_adapter_unknow);
        if(this.dialogFragment != null) {
            this.dialogFragment.dismiss();
        }

        HashMap<String, String> dialogFragmentOptions = InfoDialogFragment.createInfoOptions(R.drawable.error, errorText, errorText, this.getString(R.string.valid_button));
        this.showDialog(R.layout.dialog_info, dialogFragmentOptions);
        ToastUtils.showToastOnUiThread(this, errorText);
    }

    @Override
    public void onWriteError(int errorCode) {
    }

    @Override
    public void onLockError(int errorCode) {
    }

    @Override
    public void onReadError(int errorCode) {
        // Read errors outside a tag import are ignored.
        if(this.pendingAction == 6) {
            if(this.dialogFragment != null) {
                this.dialogFragment.dismiss();
            }

            // State is reset before the error dialog appears, so a tag presented afterwards is not
            // read.
            this.resetNfcState();
            this.showDialog(R.layout.dialog_info, InfoDialogFragment.createInfoOptions(R.drawable.error, this.getString(R.string.err_nfc_reading), this.getString(R.string.err_nfc_reading), this.getString(R.string.valid_button)));
        }

    }

    @Override
    public void onEraseError(int errorCode) {
    }

    @Override
    public void onFormatError(int errorCode) {
    }

    @Override
    public void onTagDiscovered(NfcTag tag) {
        // A tag only starts a read while an import is waiting; readRecords then also skips
        // wrappers without a platform tag.
        if(this.pendingAction == 6) {
            if(tag != null) {
                this.readRecords(tag);
            }
        }

    }

    @Override
    public void onTagWritten(NfcTag tag) {
    }

    @Override
    public void onTagRead(NfcTag tag) {
        // returnTagData checks pendingAction again, so this check and that one must agree.
        if(this.pendingAction == 6) {
            this.returnTagData(tag);
        }

    }

    @Override
    public void onRecordsRead(ReadBuffer readBuffer) {
    }

    @Override
    public void onNfcStopped() {
    }

    @Override
    public void onDialogDismissed() {
        // Dismissing the wait dialog in any way stops the import or emulation it belongs to.
        this.resetNfcState();
    }

    @Override
    public void onDialogCancelClick() {
        // State is reset before dismissing, so nothing is still marked pending while the dialog
        // closes.
        this.resetNfcState();
        this.dialogFragment.dismiss();
    }

    /**
     * Confirming returns requestType 17 under requestMode 3 and closes this screen. The caller does the clearing.
     */
    public void onClearRecordsConfirmed(DialogInterface dialog, int which) {
        // Any other button does nothing here; the AlertDialog closes by itself.
        if(which == DialogInterface.BUTTON_POSITIVE) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("requestMode", 3);
            returnIntent.putExtra("requestType", 17);
            this.setResult(RESULT_OK, returnIntent);
            this.finish();
            this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }

    }

    /**
     * Has the DialogInterface.OnClickListener signature; the outcome returns through
     * onRequestPermissionsResult under permissionRequestCode.
     */
    public void requestStoragePermission(DialogInterface dialog, int id) {
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, permissionRequestCode);
    }

    /**
     * Tapping a row's right-hand icon does the same as tapping the row.
     */
    @Override
    public void onIconClick(ListItem item) {
        this.onItemClick(item);
    }

    @Override
    public void onItemClick(ListItem item) {
        // Only keys 1, 2 and 3 set this, and the screen it names is opened at the end with request
        // code 1.
        Intent nextIntent = null;
        // Each of the eight keys added in onCreate has a case here.
        switch(Integer.parseInt(item.getKey())) {
            case 1:
                // Saving needs at least one record; with an empty list an information dialog is
                // shown instead.
                if(!this.profileStore.isTagsEmpty()) {
                    nextIntent = new Intent(this, SaveListTagsProfilesActivity.class);
                } else {
                    (new AlertDialog.Builder(this)).setMessage(this.getString(R.string.err_save_list_empty)).setNegativeButton(this.getString(android.R.string.ok), null).setIcon(R.drawable.tags_profiles_add).setTitle(this.getString(R.string.save_tag_profile)).show();
                }
                break;
            case 2:
                nextIntent = new Intent(this, LoadTagsProfilesActivity.class);
                break;
            case 3:
                nextIntent = new Intent(this, ManageTagsProfilesActivity.class);
                break;
            case 5:
                // If no app handles GET_CONTENT, startActivityForResult throws and only a toast is
                // shown; the picked file returns in onActivityResult under request code 0.
                try {
                    Intent pickFileIntent = new Intent("android.intent.action.GET_CONTENT");
                    pickFileIntent.setType("application/json");
                    this.startActivityForResult(pickFileIntent, 0);
                } catch (Exception e) {
                    ToastUtils.showToastOnUiThread(this, this.getString(R.string.error));
                }
                break;
            case 6:
                // Set before the wait dialog opens so the next tag the reader finds is read for
                // import.
                this.pendingAction = 6;
                this.showDialog(R.layout.dialog_info, InfoDialogFragment.createWaitOptions(R.drawable.anim_approach, this.getString(R.string.import_records_from_tag), this.getString(R.string.approach_nfc_tag), true));
                break;
            case 8:
                // Without the permission, an explanation dialog appears that can't be cancelled;
                // its only button uses ChooseWriteOptionNegativeClickListener.
                if(PermissionUtils.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    this.exportAllProfiles();
                } else {
                    (new AlertDialog.Builder(this)).setMessage(this.getString(R.string.perm_export_profile_message)).setNegativeButton(this.getString(android.R.string.ok), new ChooseWriteOptionNegativeClickListener(this)).setIcon(R.drawable.police_icon).setCancelable(false).setTitle(this.getString(R.string.perm_default_title)).show();
                }
                break;
            case 17:
                this.confirmClearRecords();
                break;
            case 22:
                // On devices below KitKat or without HCE, key 22 does nothing here; onCreate marks
                // that row with a warning icon.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DeviceUtils.isHceSupported()) {
                    String errorMessage = null;
                    if(this.profileStore.isTagsEmpty()) {
                        errorMessage = this.getString(R.string.option_emulate_nfc_tag_no_record);
                    } else if(this.profileStore.getActiveSize() > 253) {
                        // Record list too large to be emulated
                        errorMessage = this.getString(R.string.option_emulate_nfc_tag_size_exceed);
                    }

                    // Worked limit: an active size of 253 is accepted, 254 is rejected with the
                    // size message.
                    if(errorMessage != null) {
                        (new AlertDialog.Builder(this)).setMessage(errorMessage).setNegativeButton(this.getString(android.R.string.ok), null).setIcon(R.drawable.emulate1).setTitle(this.getString(R.string.option_emulate_nfc_tag)).show();
                    } else {
                        this.pendingAction = 22;
                        // Stays enabled until resetNfcState runs when the wait dialog is dismissed
                        // or cancelled.
                        ProfileStore.getInstance().setEnabled(true);
                        this.showDialog(R.layout.dialog_info, InfoDialogFragment.createWaitOptions(R.drawable.anim_emulate, this.getString(R.string.option_emulate_nfc_tag), this.getString(R.string.option_emulate_nfc_tag_active), true));
                    }
                }
        }

        // Child screens answer through onActivityResult, which forwards results that carry
        // requestMode 3.
        if(nextIntent != null) {
            this.startActivityForResult(nextIntent, 1);
            this.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.choose_write_option);
        // Locks the screen to the orientation stored in ProfileStore.
        this.setRequestedOrientation(ProfileStore.getInstance().getOrientation(this.getApplicationContext()));
        Toolbar myToolbar = (Toolbar)this.findViewById(R.id.my_awesome_toolbar);
        myToolbar.setNavigationIcon(R.drawable.arrow_back_white);
        this.setSupportActionBar(myToolbar);
        this.profileStore = ProfileStore.getInstance();
        // The order of adds is the order on screen; keys are action codes, not positions.
        this.options = new ArrayList();
        this.options.add(this.createOption(17, R.drawable.clear_records_list, R.string.clear_record_list, R.string.clear_record_list_description));
        this.options.add(this.createOptionWithIcon(1, R.drawable.tags_profiles_add, R.string.save_tag_profile, R.string.save_tag_profile_description, R.drawable.item_next));
        this.options.add(this.createOptionWithIcon(2, R.drawable.tags_profiles_load, R.string.load_tag_profile, R.string.load_tag_profile_description, R.drawable.item_next));
        this.options.add(this.createOptionWithIcon(3, R.drawable.tags_profiles_manage, R.string.manage_tag_profile, R.string.manage_tag_profile_description, R.drawable.item_next));
        this.options.add(this.createOption(8, R.drawable.tags_profiles_export_all, R.string.export_all_tag_profile, R.string.export_all_tag_profile_description));
        this.options.add(this.createOptionWithIcon(5, R.drawable.tags_profiles_import, R.string.import_tag_profile, R.string.import_tag_profile_description, R.drawable.item_next));
        this.options.add(this.createOption(6, R.drawable.import_from_tag, R.string.import_records_from_tag, R.string.import_records_from_tag_description));
        // Key 22 is added either way; when HCE is unavailable the row shows a warning icon and the
        // text for unavailable, and onItemClick checks support again.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DeviceUtils.isHceSupported()) {
            this.options.add(this.createOption(22, R.drawable.emulate1, R.string.option_emulate_nfc_tag, R.string.option_emulate_nfc_tag_description));
        } else {
            this.options.add(this.createOptionWithIcon(22, R.drawable.emulate1, R.string.option_emulate_nfc_tag, R.string.option_emulate_nfc_tag_not_available, R.drawable.lock_warning_icon));
        }

        this.optionsListView = (ListView)this.findViewById(R.id.mylistview_choose_option);
        this.optionsAdapter = new ItemAdapter(this.getApplicationContext(), this.options);
        this.optionsAdapter.setItemListener(this);
        this.optionsListView.setAdapter(this.optionsAdapter);
        // Starts idle; the listener is attached before init so reader callbacks reach this
        // activity.
        this.pendingAction = 0;
        this.nfcReader = new NfcReader(this);
        this.nfcReader.setListener(this);
        this.nfcReader.setFilter(startupFilter);
        this.nfcReader.init();
        this.nfcReader.writeMode = false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home) {
            this.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * A null map becomes a new empty map and layout 0 becomes dialog_info. A missing dialog_title
     * is added into the caller's own map.
     */
    public void showDialog(int layoutId, HashMap<String, String> options) {
        if(this.dialogFragment != null) {
            this.dialogFragment.dismiss();
        }

        FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
        // The earlier fragment under "tagDialog" is removed in the same transaction that shows the
        // new one, so only one such fragment is added at a time.
        Fragment prevFragment = this.getFragmentManager().findFragmentByTag("tagDialog");
        if(prevFragment != null) {
            transaction.remove(prevFragment);
        }

        if(options == null) {
            options = new HashMap();
        }

        if(layoutId == 0) {
            layoutId = R.layout.dialog_info;
        }

        if(options.get("dialog_title") == null) {
            options.put("dialog_title", this.getString(R.string.write_dialog_title));
        }

        this.dialogFragment = InfoDialogFragment.newInstance(layoutId, options);
        this.dialogFragment.setDialogListener(this);
        this.dialogFragment.show(transaction, "tagDialog");
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.nfcReader.resume();
    }

    @Override
    protected void onPause() {
        // The reader is paused before super.onPause, the reverse of the order in onResume.
        this.nfcReader.pause();
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // NFC intents delivered to this running activity go straight to the reader.
        this.nfcReader.handleIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
        if(requestCode == permissionRequestCode) {
            // An empty or denied result shows a dialog that links to the app's settings.
            if(grantResult.length == 1 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
                this.exportAllProfiles();
            } else {
                PermissionUtils.showDialog(this, R.drawable.police_icon, this.getString(R.string.perm_req_error_default_title), this.getString(R.string.perm_req_error_default_message), this.getString(R.string.perm_req_error_default_cancel_button), this.getString(R.string.perm_req_error_default_go_button), "com.zendeno.apps.nfctools.se");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResult);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK, including a cancelled picker, are ignored.
        if(resultCode == RESULT_OK) {
            // A picker result has no requestMode extra, so it reads as 0 and takes the file
            // branch; child screens return 3.
            int requestMode = data.getIntExtra("requestMode", 0);
            if(requestMode != 3) {
                Uri uri = data.getData();
                if(uri == null) {
                    ToastUtils.showToastOnUiThread(this, this.getString(R.string.load_error));
                    return;
                }

                String jsonData = FileStorage.readContent(uri);
                // An empty string from readContent is reported as file not found.
                if(jsonData.isEmpty()) {
                    ToastUtils.showToastOnUiThread(this, this.getString(R.string.err_file_not_found));
                    return;
                }

                // Only content that TagProfiles accepts as a profile list reaches the import
                // screen, which opens with request code 1.
                if(!TagProfiles.isValidProfileList(jsonData)) {
                    ToastUtils.showToastOnUiThread(this, this.getString(R.string.err_import_incorrect_file));
                    return;
                }

                Intent importByRefIntent = new Intent(this, ImportTagsProfilesActivity.class);
                importByRefIntent.putExtra("jsonData", jsonData);
                this.startActivityForResult(importByRefIntent, 1);
                this.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
            } else {
                int requestType = data.getIntExtra("requestType", 0);
                // requestType 5 keeps this screen open; any other requestMode 3 result, such as
                // type 2 or 17, is passed to the caller and closes the screen.
                if(requestType == 5) {
                    return;
                }

                this.setResult(RESULT_OK, data);
                this.finish();
                this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            }
        }

    }
}
