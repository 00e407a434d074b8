/*
 * Shows the stored task profiles as a list sorted by title and lets the user delete, rename or
 * export each one through a shared manage dialog. loadProfiles rebuilds the rows from
 * TaskProfileManager.listTaskProfiles, keyed by file path; tapping a row or its icon opens
 * ManageProfilesDialogFragment with that path, and the dialog calls back into onDeleteProfile,
 * onRenameProfile, onExportProfile or onCancelled. Deleting asks for a yes/no confirmation,
 * renaming opens RenameTasksProfilesActivity and reloads the list when it reports success, and
 * exporting may first request the write-storage permission, keeping the path in
 * pendingProfileFilename until the answer arrives.
 */
package com.zendeno.apps.nfctools.se;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import app.commands.ItemAdapter;
import app.commands.ItemListener;
import app.commands.ListItem;

import com.zendeno.libs.commons.ErrorCodeException;
import com.zendeno.libs.commons.PermissionUtils;
import com.zendeno.libs.commons.TaskProfileManager;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.core.ProfileStore;
import com.zendeno.libs.core.WDCore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class ManageTasksProfilesActivity extends AppCompatActivity implements ItemListener, ManageProfilesDialogFragment.ManageProfilesDialogListener {

    // Variables globales
    private ArrayList<ListItem> profiles;
    private ListView listView;
    private ItemAdapter adapter;
    /**
     * Set in onCreate; deleteProfile uses it to clear the reuse id stored for a deleted path, so a
     * deletion depends on onCreate having run.
     */
    private ProfileStore profileStore;
    /**
     * Passed to requestPermissions; onRequestPermissionsResult acts only on results carrying this
     * code and hands all others to super.
     */
    private static int storagePermissionRequestCode = 42;
    /**
     * Set before the permission check so the chosen path survives the asynchronous permission
     * prompt; it is never cleared, so a later grant exports the profile chosen last.
     */
    private String pendingProfileFilename = null;


    // Export profile to the /sdcard/ directory
    private void exportPendingProfile() {
        // Still null when no export was ever requested, so a permission result arriving in that
        // case exports nothing.
        if (pendingProfileFilename != null) {
            TaskProfileManager.exportTaskProfile(pendingProfileFilename);
        }
    }


    // Create profile item for list
    private ListItem createProfileItem(String filepath, int iconResourceId, String title, String description) {

        // Initialisation
        ListItem newItem = new ListItem();

        // Ajout
        newItem.setKey(filepath);
        newItem.setImageResId(iconResourceId);
        newItem.setRightImageResId(R.drawable.action_menu_vertical_black);
        newItem.setTitle(title);
        newItem.setSubtitle(description);

        // Retour
        return newItem;

    }


    // Manage dialog asf
    private ManageProfilesDialogFragment manageDialog;


    // Open dialog
    private void showProfileDialog(ListItem listItem) {

        // Extraire le filepath
        String filepath = listItem.getKey();
        // The path travels to the dialog under "dialog_hash_record", the key that the delete,
        // rename and export handlers read back from the map they receive.
        HashMap<String, String> values = new HashMap<>();
        values.put("dialog_hash_record", filepath);

        // Dismiss previous
        if (manageDialog != null) {
            manageDialog.dismiss();
        }

        final FragmentTransaction ft = getFragmentManager().beginTransaction();
        // Removing a fragment still attached under the same tag, in the same transaction that
        // shows the new one, keeps at most one manage dialog on screen even when it is not the
        // instance held in manageDialog.
        Fragment prev = getFragmentManager().findFragmentByTag("manageProfileDialog");
        if (prev != null) {
            ft.remove(prev);
        }

        // Create and show the dialog
        // manageDialog always holds the newest instance. Delete, rename and cancel all dismiss it
        // without a null check, so they depend on this having run first.
        manageDialog = ManageProfilesDialogFragment.newInstance(R.layout.dialog_manage_profiles, values);
        manageDialog.setListener(this);
        manageDialog.show(ft, "manageProfileDialog");
    }


    // Supprimer le profil
    private void deleteProfile(String filepath) {
        // Supprimer le profil
        if (TaskProfileManager.deleteTaskProfile(filepath) == 1) {
            // Reset!
            profileStore.clearReuseId(this, filepath);

            // Fermer la fenêtre
            manageDialog.dismiss();

            // Message
            ToastUtils.showToastOnUiThread(this, getString(R.string.delete_success));

            // Mettre à jour la liste
            loadProfiles();
        } else {
            // Message
            ToastUtils.showToastOnUiThread(this, getString(R.string.delete_error));
        }
    }


    // Ask for storage permission
    public void requestStoragePermission(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, storagePermissionRequestCode);
    }


    // Click on item: open the manage dialog
    @Override
    public void onItemClick(ListItem item) {
        // Rows without a key are ignored, so the manage dialog is never opened with a null path.
        if (item.getKey() != null) {
            showProfileDialog(item);
        }
    }


    // Click on icon
    @Override
    public void onIconClick(ListItem item) {
        // A tap on the icon does exactly what a tap on the row does.
        onItemClick(item);
    }


    // On delete confirmation
    public void onDeleteConfirmed(String filepath, DialogInterface dialog, int which) {
        // Only the two buttons are handled; any other value of which does nothing and leaves the
        // manage dialog open.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                deleteProfile(filepath);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                manageDialog.dismiss();
                break;
        }
    }


    // Delete Profile
    @Override
    public void onDeleteProfile(HashMap<String, String> values) {

        // Legit
        if (values != null) {
            // Extraire le filepath
            String filepath = values.get("dialog_hash_record");
            if (filepath != null) {
                // One listener serves both buttons and onDeleteConfirmed tells them apart by
                // which; the lambda captures this path, so a confirmation deletes the profile the
                // dialog was opened for.
                DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> onDeleteConfirmed(filepath, dialog, which);
                AlertDialog.Builder builder = new AlertDialog.Builder(ManageTasksProfilesActivity.this);
                builder.setMessage(getString(R.string.manage_tasks_profile_sure_delete)).setPositiveButton(getString(R.string.yes), dialogClickListener).setNegativeButton(getString(R.string.no), dialogClickListener).setIcon(R.drawable.icon_delete).setTitle(getString(R.string.manage_tasks_profile_button_delete)).show();
            }
        }
    }


    // Rename Profile
    @Override
    public void onRenameProfile(HashMap<String, String> values) {

        // Legit
        if (values != null) {
            // Extraire le filepath
            String filepath = values.get("dialog_hash_record");
            // The manage dialog is closed before the rename screen starts; its reply comes back
            // through onActivityResult.
            if (filepath != null) {
                // Fermer la fenêtre
                manageDialog.dismiss();

                // Open rename dialog
                Intent intent = new Intent(this, RenameTasksProfilesActivity.class);
                intent.putExtra("profileFilename", filepath);
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
            }
        }
    }


    // Export Profile on system storage
    @Override
    public void onExportProfile(HashMap<String, String> values) {

        // Filename is here!
        if (values != null) {
            // Extraire le filepath
            String filepath = values.get("dialog_hash_record");
            if (filepath != null) {
                // Check permission
                pendingProfileFilename = filepath;
                // If the permission is already held, the export runs at once; otherwise an
                // explanation dialog appears that cannot be cancelled and whose only button calls
                // requestStoragePermission, and the export resumes in onRequestPermissionsResult.
                if (PermissionUtils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Export directly
                    exportPendingProfile();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ManageTasksProfilesActivity.this);
                    builder.setMessage(getString(R.string.perm_export_profile_message)).setNegativeButton(getString(android.R.string.ok), this::requestStoragePermission).setIcon(R.drawable.police_icon).setCancelable(false).setTitle(getString(R.string.perm_default_title)).show();
                }
            }
        }
    }


    // Dialog dismissed
    @Override
    public void onDismissed() {}


    // Dialog cancelled
    @Override
    public void onCancelled() {
        manageDialog.dismiss();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK reply is read, so a cancelled rename changes nothing. The list reloads
        // only when requestMode is 3 and requestType is 12; a missing extra reads as 0 and does
        // not match.
        if (resultCode == RESULT_OK) {
            int requestMode = data.getIntExtra("requestMode", 0);
            int requestType = data.getIntExtra("requestType", 0);

            // Profile renamed
            if (requestMode == 3 && requestType == 12) {
                // Message
                ToastUtils.showToastOnUiThread(this, getString(R.string.save_success));

                // Mettre à jour la liste
                loadProfiles();
            }
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide-right animation reverses the slide-left one used when the rename screen opens.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }


    // Create Activity
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Super
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manage_tasks_profiles);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        // Toolbar
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        toolbar.setNavigationIcon(R.drawable.arrow_back_white);

        // Toolbar rules
        setSupportActionBar(toolbar);

        // Must be set before any delete can run, because deleteProfile calls clearReuseId on it.
        profileStore = ProfileStore.getInstance();

        // Load profiles
        loadProfiles();
    }


    // Toolbar icon onclick
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == storagePermissionRequestCode) {
            // Only a single granted result counts as success; an empty array, returned when the
            // request is interrupted, is treated as a denial and shows the dialog that leads to
            // the app settings.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, we continue with the original request
                exportPendingProfile();
            } else {
                // Display a dialog with a link to open the application information and tell the user to grant them manually
                PermissionUtils.showDialog(ManageTasksProfilesActivity.this, R.drawable.police_icon, getString(R.string.perm_req_error_default_title), getString(R.string.perm_req_error_default_message), getString(R.string.perm_req_error_default_cancel_button), getString(R.string.perm_req_error_default_go_button), "com.zendeno.apps.nfctools.se");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    // Load this shit
    public void loadProfiles() {

        // ArrayList
        profiles = new ArrayList<>();

        // If listing throws, the list still gets bound with whatever rows were added before the
        // error; code -6 shows the no-profiles message, and any other code shows the generic load
        // error.
        try {

            // Load profiles
            ArrayList<HashMap<String, String>> list_profiles = TaskProfileManager.listTaskProfiles();

            // Boucler la merde
            for (HashMap<String, String> item : list_profiles) {

                // Information
                String filepath = item.get("tasks.profile.filepath");
                String name = item.get("tasks.profile.name");
                String length = item.get("tasks.profile.length");
                String size = item.get("tasks.profile.size");

                // Préparation
                if (length == null) {
                    // A missing count becomes 0, so such a row uses the plural form, for example
                    // "0 tasks - 120 bytes".
                    length = "0";
                }
                String description;
                // The singular form is used only when the count is exactly 1, as in "1 task - 84
                // bytes"; 0 or 3 take the plural string.
                if (Integer.valueOf(length) == 1) {
                    description = length + " " + getString(R.string.task) + " - " + size + " " + getString(R.string.bytes);
                } else {
                    description = length + " " + getString(R.string.tasks) + " - " + size + " " + getString(R.string.bytes);
                }

                // Ajout
                profiles.add(createProfileItem(filepath, R.drawable.tasks_profiles_item, name, description));
            }

        } catch (ErrorCodeException pe) {
            WDCore.logException(pe);
            ToastUtils.showToastOnUiThread(this, getString(pe.getCode() == -6 ? R.string.err_no_profiles_found : R.string.load_error));
        }

        // Tri par titre
        Collections.sort(profiles, ManageTasksProfilesComparator.INSTANCE);

        // Réservation de la listView
        listView = findViewById(R.id.mylistview_choose_option);

        // Instance de l'adaptateur
        adapter = new ItemAdapter(getApplicationContext(), profiles);

        // Listener
        adapter.setItemListener(this);

        // Ajouter l'adaptateur à la liste
        listView.setAdapter(adapter);
    }

    /**
     * Orders by title with String.compareTo, which is case-sensitive: "Zeta" sorts before "alpha".
     */
    static int compareItems(ListItem first, ListItem second) {
        return first.getTitle().compareTo(second.getTitle());
    }
}
