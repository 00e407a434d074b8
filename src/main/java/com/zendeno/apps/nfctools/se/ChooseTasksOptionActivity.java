package com.zendeno.apps.nfctools.se;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.nfc.NdefRecord;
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
import app.libs.nfc.core.NfcRecord;
import app.libs.nfc.core.NfcTag;

import com.zendeno.libs.commons.FileStorage;
import com.zendeno.libs.commons.ItemSortHelper;
import com.zendeno.libs.commons.PermissionUtils;
import com.zendeno.libs.commons.StoreLauncher;
import com.zendeno.libs.commons.TaskProfileManager;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.core.ProfileStore;
import com.zendeno.nfctools.InfoDialogFragment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Task-list options screen, built like ChooseWriteOptionActivity. Its option ids are the record
 * screen's plus 8 (save 9, load 10, manage 11, import 13, export all 16, clear 25), then run 26,
 * import from a tag 14, reuse 27 and the execution settings 28. Clearing returns requestMode 3 /
 * requestType 25; the tasks of a tag come back as a loaded profile (requestType 10).
 */
public class ChooseTasksOptionActivity extends AppCompatActivity implements ItemListener, NfcReaderListener, InfoDialogFragment.DialogListener {
    private ListView optionsListView;
    private ItemAdapter optionsAdapter;
    private ArrayList<ListItem> options;
    private static int permissionRequestCode = 42;
    public NfcReader nfcReader;
    // 14 while waiting for a tag to import
    private int pendingAction = 0;
    private InfoDialogFragment dialogFragment;

    // The Tasks tab writes the list as one external record (com.zendeno.apps.nfctasks.se:tasks), its payload each
    // task's config in JSON with its itemFields; they come back as a profile that replaces the list
    private void returnTagTasks(NfcTag tag) {
        try {
            JSONArray data = new JSONArray();
            for (NfcRecord record : tag.getRecords()) {
                NdefRecord ndefRecord = record.getNdefRecord();
                if (ndefRecord.getTnf() == NdefRecord.TNF_EXTERNAL_TYPE
                        && "com.zendeno.apps.nfctasks.se:tasks".equals(new String(ndefRecord.getType(), StandardCharsets.UTF_8))) {
                    JSONArray tasks = new JSONArray(new String(ndefRecord.getPayload(), StandardCharsets.UTF_8));
                    for (int i = 0; i < tasks.length(); i++) {
                        JSONObject task = tasks.getJSONObject(i);
                        Object fields = task.remove("itemFields");
                        data.put(new JSONObject().put("tasks.profile.config", task).put("tasks.profile.fields", fields));
                    }
                }
            }
            if (data.length() == 0) {
                return;
            }
            Intent returnIntent = new Intent();
            returnIntent.putExtra("requestMode", 3);
            returnIntent.putExtra("requestType", 10);
            returnIntent.putExtra("isAppend", false);
            returnIntent.putExtra("jsonData", new JSONObject().put("tasks.profile.data", data).toString());
            this.setResult(RESULT_OK, returnIntent);
            this.finish();
            this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        } catch (Exception e) {
            ToastUtils.showToastOnUiThread(this, this.getString(R.string.load_error));
        }
    }

    @Override
    public void onTagRead(NfcTag tag) {
        if (this.pendingAction == 14) {
            this.returnTagTasks(tag);
        }
    }

    @Override
    public void onReadError(int errorCode) {
        if (this.pendingAction == 14) {
            this.pendingAction = 0;
            this.showDialog(R.layout.dialog_info, InfoDialogFragment.createInfoOptions(R.drawable.error, this.getString(R.string.err_nfc_reading), this.getString(R.string.err_nfc_reading), this.getString(R.string.valid_button)));
        }
    }

    @Override
    public void onAdapterError(int errorCode) {
        String errorText = this.getString(errorCode == NfcReader.ERR_ADAPTER_DISABLED ? R.string.err_adapter_disable : R.string.err_adapter_unknow);
        this.showDialog(R.layout.dialog_info, InfoDialogFragment.createInfoOptions(R.drawable.error, errorText, errorText, this.getString(R.string.valid_button)));
        ToastUtils.showToastOnUiThread(this, errorText);
    }

    @Override
    public void onDialogDismissed() {
        this.pendingAction = 0;
    }

    @Override
    public void onDialogCancelClick() {
        this.pendingAction = 0;
        this.dialogFragment.dismiss();
    }

    // One dialog under the tag "tagDialog", as on the write options screen
    public void showDialog(int layoutId, HashMap<String, String> options) {
        if (this.dialogFragment != null) {
            this.dialogFragment.dismiss();
        }
        FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
        Fragment prevFragment = this.getFragmentManager().findFragmentByTag("tagDialog");
        if (prevFragment != null) {
            transaction.remove(prevFragment);
        }
        this.dialogFragment = InfoDialogFragment.newInstance(layoutId, options);
        this.dialogFragment.setDialogListener(this);
        this.dialogFragment.show(transaction, "tagDialog");
    }

    private void exportAllProfiles() {
        int result = TaskProfileManager.exportAllTaskProfiles();
        if (result != 1) {
            ToastUtils.showToastOnUiThread(this, this.getString(result == -6 ? R.string.err_no_profiles_found : R.string.err_export));
        }
    }

    private void confirmClearTasks() {
        ChooseTasksOptionClickListener dialogClickListener = new ChooseTasksOptionClickListener(this);
        (new AlertDialog.Builder(this)).setMessage(this.getString(R.string.clear_tasks_list_are_you_sure)).setPositiveButton(this.getString(R.string.yes), dialogClickListener).setNegativeButton(this.getString(R.string.no), dialogClickListener).setIcon(R.drawable.clear_records_list).setTitle(this.getString(R.string.clear_tasks_list)).show();
    }

    private ListItem createOption(int id, int imageId, int titleId, int descId, int iconId) {
        ListItem option = new ListItem();
        option.setKey(String.valueOf(id));
        option.setImageResId(imageId);
        if (iconId != 0) {
            option.setRightImageResId(iconId);
        }
        option.setTitle(this.getString(titleId));
        option.setSubtitle(this.getString(descId));
        return option;
    }

    public void onClearConfirmed(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("requestMode", 3);
            returnIntent.putExtra("requestType", 25);
            this.setResult(RESULT_OK, returnIntent);
            this.finish();
            this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }
    }

    public void requestStoragePermission(DialogInterface dialog, int id) {
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, permissionRequestCode);
    }

    @Override
    public void onIconClick(ListItem item) {
        this.onItemClick(item);
    }

    @Override
    public void onItemClick(ListItem item) {
        Intent nextIntent = null;
        switch (Integer.parseInt(item.getKey())) {
            case 9:
                nextIntent = new Intent(this, SaveListTasksProfilesActivity.class);
                break;
            case 10:
                nextIntent = new Intent(this, LoadTasksProfilesActivity.class);
                break;
            case 11:
                nextIntent = new Intent(this, ManageTasksProfilesActivity.class);
                break;
            case 13:
                try {
                    Intent picker = new Intent(Intent.ACTION_GET_CONTENT);
                    picker.setType("application/json");
                    this.startActivityForResult(picker, 0);
                } catch (Exception e) {
                    ToastUtils.showToastOnUiThread(this, this.getString(R.string.error));
                }
                break;
            case 14:
                this.pendingAction = 14;
                this.showDialog(R.layout.dialog_info, InfoDialogFragment.createWaitOptions(R.drawable.anim_approach, this.getString(R.string.import_tasks_from_tag), this.getString(R.string.approach_nfc_tag), true));
                break;
            case 16:
                if (PermissionUtils.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    this.exportAllProfiles();
                } else {
                    (new AlertDialog.Builder(this)).setMessage(this.getString(R.string.perm_export_profile_message)).setNegativeButton(this.getString(android.R.string.ok), new ChooseTasksOptionNegativeClickListener(this)).setIcon(R.drawable.police_icon).setCancelable(false).setTitle(this.getString(R.string.perm_default_title)).show();
                }
                break;
            case 25:
                this.confirmClearTasks();
                break;
            case 26:
                nextIntent = new Intent(this, RunTasksProfilesActivity.class);
                break;
            case 27:
                nextIntent = new Intent(this, ReuseTasksProfilesActivity.class);
                break;
            case 28:
                // The execution settings belong to the companion app that runs the tasks
                Intent launch = this.getPackageManager().getLaunchIntentForPackage("com.zendeno.apps.nfctasks.se");
                if (ItemSortHelper.isAppInstalled("com.zendeno.apps.nfctasks.se") && launch != null) {
                    this.startActivity(launch);
                } else {
                    ToastUtils.showToastOnUiThread(this, this.getString(R.string.warning_tasker));
                    StoreLauncher.openAppPage("com.zendeno.apps.nfctasks.se", 1);
                }
                break;
        }

        if (nextIntent != null) {
            this.startActivityForResult(nextIntent, 1);
            this.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.choose_write_option);
        this.setRequestedOrientation(ProfileStore.getInstance().getOrientation(this.getApplicationContext()));
        Toolbar myToolbar = (Toolbar) this.findViewById(R.id.my_awesome_toolbar);
        myToolbar.setNavigationIcon(R.drawable.arrow_back_white);
        this.setSupportActionBar(myToolbar);
        this.options = new ArrayList<>();
        this.options.add(this.createOption(25, R.drawable.clear_records_list, R.string.clear_tasks_list, R.string.clear_tasks_list_description, 0));
        this.options.add(this.createOption(9, R.drawable.tasks_profiles_add, R.string.save_tasks_profile, R.string.save_tasks_profile_description, R.drawable.item_next));
        this.options.add(this.createOption(10, R.drawable.tasks_profiles_load, R.string.load_tasks_profile, R.string.load_tasks_profile_description, R.drawable.item_next));
        this.options.add(this.createOption(11, R.drawable.tasks_profiles_manage, R.string.manage_tasks_profile, R.string.manage_tasks_profile_description, R.drawable.item_next));
        this.options.add(this.createOption(16, R.drawable.tasks_profiles_export_all, R.string.export_all_tasks_profile, R.string.export_all_tasks_profile_description, 0));
        this.options.add(this.createOption(13, R.drawable.tasks_profiles_import, R.string.import_tasks_profile, R.string.import_tasks_profile_description, R.drawable.item_next));
        this.options.add(this.createOption(14, R.drawable.import_from_tag, R.string.import_tasks_from_tag, R.string.import_tasks_from_tag_description, 0));
        this.options.add(this.createOption(26, R.drawable.tasks_profiles_run, R.string.run_tasks_profile, R.string.run_tasks_profile_description, R.drawable.item_next));
        this.options.add(this.createOption(27, R.drawable.tasks_profiles_reuse, R.string.reuse_tasks_profiles, R.string.reuse_tasks_profiles_description, R.drawable.item_next));
        this.options.add(this.createOption(28, R.drawable.option_execution_settings, R.string.configure_tasks_execution, R.string.configure_tasks_execution_description, 0));
        this.optionsListView = (ListView) this.findViewById(R.id.mylistview_choose_option);
        this.optionsAdapter = new ItemAdapter(this.getApplicationContext(), this.options);
        this.optionsAdapter.setItemListener(this);
        this.optionsListView.setAdapter(this.optionsAdapter);
        this.nfcReader = new NfcReader(this);
        this.nfcReader.setListener(this);
        this.nfcReader.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.nfcReader.resume();
    }

    @Override
    protected void onPause() {
        this.nfcReader.pause();
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.nfcReader.handleIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
        if (requestCode == permissionRequestCode) {
            if (grantResult.length == 1 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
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
        if (resultCode == RESULT_OK) {
            int requestMode = data.getIntExtra("requestMode", 0);
            // The file picker's result has no requestMode: it is the JSON file to import
            if (requestMode != 3) {
                Uri uri = data.getData();
                if (uri == null) {
                    ToastUtils.showToastOnUiThread(this, this.getString(R.string.load_error));
                    return;
                }
                String jsonData = FileStorage.readContent(uri);
                if (jsonData.isEmpty()) {
                    ToastUtils.showToastOnUiThread(this, this.getString(R.string.err_file_not_found));
                    return;
                }
                if (!TaskProfileManager.isValidProfileArray(jsonData)) {
                    ToastUtils.showToastOnUiThread(this, this.getString(R.string.err_import_incorrect_file));
                    return;
                }
                Intent importIntent = new Intent(this, ImportTasksProfilesActivity.class);
                importIntent.putExtra("jsonData", jsonData);
                this.startActivityForResult(importIntent, 1);
                this.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
            } else {
                // Import (13) stays on this screen; the other results go up unchanged
                if (data.getIntExtra("requestType", 0) == 13) {
                    return;
                }
                this.setResult(RESULT_OK, data);
                this.finish();
                this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            }
        }
    }
}
