package com.zendeno.nfctools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;

import cyvitia.TaskType;
import com.zendeno.libs.commons.ItemSortHelper;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

/**
 * <p>
 * Activity responsible for configuring the
 * TASK_SOUND_PLAY_FILE task.
 */
public class TaskPlaySoundActivity extends BaseActivity {
    // Class constants
    // Set by TaskChangeWallpaperActivity and TaskShowImageActivity, which share this screen
    int taskType = TaskType.TASK_SOUND_PLAY_FILE.value;
    int layoutId = R.layout.task_play_sound;
    int selectTitle = R.string.task_play_sound_select;

    // Class members
    private EditText filePathInput;

    private boolean isUpdate = false;
    private String itemHash = null;

    /**
     * Builds the field map sent back with the result. The key "field1" must match the one
     * restoreFromIntent reads.
     */
    private HashMap<String, String> collectFields() {
        HashMap<String, String> f = new HashMap<>();
        f.put("field1", filePathInput.getText().toString());
        return f;
    }

    /**
     * Fills the path only in edit mode, which needs both the "itemUpdate" flag and an item hash. A
     * missing field map leaves the input blank.
     */
    private void restoreFromIntent() {
        Intent i = getIntent();
        isUpdate = i.getBooleanExtra("itemUpdate", false);
        itemHash = i.getStringExtra("itemHash");
        if (!isUpdate || itemHash == null) return;
        @SuppressWarnings("unchecked")
        HashMap<String, String> f = (HashMap<String, String>) i.getSerializableExtra("itemFields");
        if (f == null) return;
        ViewValueBinder.setEditTextValue(filePathInput, f.get("field1"));
    }

    /**
     * Resulting data from the file manager
     *
     * @param requestCode The request code of the app
     * @param resultCode  The result code
     * @param data        The intent containing the file selected by the user
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any non-OK result, such as a cancelled picker, leaves the current path unchanged.
        if (resultCode != Activity.RESULT_OK)
            return;

        // Request code 1 is the code both picker launches in onSelectFileClick use.
        switch (requestCode) {
            // Get the result of the selected file and return it to the EditText
            case 1:
                String filePath = data.getStringExtra("kIntentKeySelectedPath");
                // A null or empty selection is ignored, so the text already typed is kept.
                if (filePath != null && !filePath.isEmpty()) {
                    filePathInput.setText(filePath);
                    // Moves the cursor to the end so the end of a long path stays visible.
                    filePathInput.setSelection(filePath.length());
                }
                break;

            default:
                break;
        }
    }

    /**
     * Handle the back button behavior
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     * Handle click on the cancel button.
     *
     * @param view The View
     */
    public void onCancelButtonClick(View view) {
        setResult(RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     * Override onCreate() to add our own behavior
     *
     * @param savedInstanceState The Bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        // Initialization of the Toolbar
        Toolbar myToolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
        myToolbar.setNavigationIcon(R.drawable.arrow_back_white);
        setSupportActionBar(myToolbar);

        // Find the Views
        filePathInput = (EditText) findViewById(R.id.myFilePath);

        // Must run after filePathInput is looked up, because it writes into that view.
        restoreFromIntent();
    }

    @Override
    public void onResume() {
        super.onResume();

        setTaskType(taskType);
    }

    /**
     * Handle the toolbar button clicks
     *
     * @param item The menu item
     * @return True on success
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handle clicks for the "Select a file" button
     *
     * @param v The View
     */
    public void onSelectFileClick(View v) {
        // -1 means no error. Any other value is a string resource id shown once at the end.
        int error = -1;

        // Determine which version the user is using to choose the file manager
        int fileManagerMode = ProfileStore.getInstance().verifyLicense() ? 2 : 1;

        switch (fileManagerMode) {
            //
            // Pro version
            //
            case 2:
                // Open file manager for PRO version
                Intent pickerIntent = new Intent();
                pickerIntent.setAction("com.zendeno.apps.droidautomation.FILE_MANAGER");
                // Both branches send the same extras and request code 1, so onActivityResult
                // handles either picker.
                pickerIntent.putExtra("kIntentKeySelectionType", 4);
                pickerIntent.putExtra("kIntentKeyFileManagerTitle", getString(selectTitle));
                try {
                    startActivityForResult(pickerIntent, 1);
                } catch (Exception ex) {
                    error = R.string.error;
                }
                break;

            //
            // Free version
            //
            case 1:
                // The package is checked first so that a missing app gets its own message rather
                // than a failed launch.
                if (!ItemSortHelper.isAppInstalled("com.zendeno.apps.nfctasks.se")) {
                    error = R.string.need_nfctasks;
                    break;
                }

                // Open file manager for free version
                Intent pickerIntentFree = new Intent();
                pickerIntentFree.setAction("com.zendeno.apps.nfctasks.se.FILE_MANAGER");
                pickerIntentFree.putExtra("kIntentKeySelectionType", 4);
                pickerIntentFree.putExtra("kIntentKeyFileManagerTitle", getString(selectTitle));
                try {
                    startActivityForResult(pickerIntentFree, 1);
                } catch (Exception ex) {
                    // The package is installed but cannot handle the action, so the user is asked
                    // to update it.
                    error = R.string.need_update_nfctasks;
                }
                break;
        }

        // Show the error if we have one
        if (error != -1) {
            ToastUtils.showToastOnUiThread(this, getString(error));
        }
    }

    /**
     * Handle click on the validate button.
     *
     * @param view The view
     */
    public void onValidateButtonClick(View view) {
        String v = filePathInput.getText().toString();
        // Only emptiness is checked. The path is not checked for existence before it is returned.
        if (!v.isEmpty()) {
            // Return success
            Intent i = new Intent();
            i.putExtra("requestMode", 2);
            i.putExtra("requestType", taskType);
            i.putExtra("itemTask", v);
            i.putExtra("itemDescription", v);
            i.putExtra("itemHash", itemHash);
            i.putExtra("itemUpdate", isUpdate);
            i.putExtra("itemFields", collectFields());
            setResult(Activity.RESULT_OK, i);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        } else {
            // Show an error message
            ToastUtils.showToastOnUiThread(this, getString(R.string.err_some_fields_are_empty));
        }
    }
}
