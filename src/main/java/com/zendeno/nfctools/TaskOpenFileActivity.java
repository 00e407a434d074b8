/*
 * Edits an open-file task whose only input is a file path, either typed or picked through an
 * external file-manager activity. onCreate binds the path field and calls loadItemState, which
 * refills it from the saved field map when an existing item is edited. onSelectFileClick starts
 * the picker with request code 1, and onActivityResult copies the returned path into the field.
 * Validation sends the path as task, description and field1 in a result intent and finishes.
 * Cancel, back and the toolbar up icon leave with the slide-right animation and no result data.
 */
package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import cyvitia.TaskType;
import com.zendeno.libs.commons.ItemSortHelper;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

public class TaskOpenFileActivity extends BaseActivity {

    private static final int requestType = TaskType.TASK_MISC_OPEN_FILE.value;

    private EditText filePathEdit;

    private boolean updateMode = false;
    private String itemHash = null;

    /**
     * Stores the raw text, so field1 always equals the itemTask sent alongside it.
     */
    private HashMap<String, String> buildItemFields() {
        HashMap<String, String> itemFields = new HashMap<>();
        itemFields.put("field1", filePathEdit.getText().toString());
        return itemFields;
    }

    private void loadItemState() {
        Intent intent = getIntent();

        updateMode = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");

        // Restoring needs both the update flag and a hash; otherwise the field keeps whatever the
        // layout gives it.
        if (updateMode && (itemHash != null)) {
            final HashMap<String,String> itemFields = (HashMap<String,String>)
                    intent.getSerializableExtra("itemFields");

            if (itemFields != null) {
                ViewValueBinder.setEditTextValue(filePathEdit, itemFields.get("field1"));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Always call the superclass first
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 matches the one passed to startActivityForResult in onSelectFileClick;
        // other codes and cancelled picks leave the field untouched.
        if (resultCode == RESULT_OK && requestCode == 1) {
            String destPath = data.getStringExtra("kIntentKeySelectedPath");
            // An empty or absent path is ignored, so a blank pick does not erase what was typed;
            // after a real pick the cursor is moved to the end of the new text.
            if (destPath != null && destPath.isEmpty() == false) {
                filePathEdit.setText(destPath);
                filePathEdit.setSelection(destPath.length());
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after the back handling finishes the activity, so the exit slides right.
        overridePendingTransition(R.anim.slide_right_in,R.anim.slide_right_out);
    }

    public void onCancelButtonClick(final View view) {
        setResult(RESULT_CANCELED,null);
        finish();
        overridePendingTransition(R.anim.slide_right_in,R.anim.slide_right_out);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_open_file);

        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        final Toolbar myToolBar =
                (Toolbar) findViewById(IdResources.my_awesome_toolbar);

        myToolBar.setNavigationIcon(ResourceIds.arrow_back_white);

        // Attach the toolbar to the activity
        setSupportActionBar(myToolBar);

        // Edit text
        filePathEdit = (EditText) findViewById(IdResources.myFilePath);

        // Load item state
        loadItemState();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, handing BaseActivity this screen's task type.
        setTaskType(requestType);
    }

    /**
     * Launches a file manager by intent action: the full version's own, or that of
     * com.zendeno.apps.nfctasks.se, which must be installed. onActivityResult reads the picked path
     * from kIntentKeySelectedPath.
     */
    public void onSelectFileClick(View view) {
        // Use the file manager of the full version, or of NFC Tasks if it is installed
        if (ProfileStore.getInstance().verifyLicense()) {
            final Intent intent = new Intent();
            intent.setAction("com.zendeno.apps.droidautomation.FILE_MANAGER");
            intent.putExtra("kIntentKeySelectionType",1);
            intent.putExtra("kIntentKeyFileManagerTitle", getString(StringResources.task_open_file_select));
            try {
                final int requestCode = 1;
                TaskOpenFileActivity.this.startActivityForResult(intent, requestCode);
            } catch (final Exception e) {
                ToastUtils.showToastOnUiThread(
                        TaskOpenFileActivity.this, getString(StringResources.error));
            }
        } else {
            // Without a valid license, the screen first checks that the other package is installed
            // and gives a distinct message when it is absent.
            if (ItemSortHelper.isAppInstalled("com.zendeno.apps.nfctasks.se") == false) {
                ToastUtils.showToastOnUiThread(
                        TaskOpenFileActivity.this, getString(StringResources.need_nfctasks));
            } else {
                final Intent intent = new Intent();
                intent.setAction("com.zendeno.apps.nfctasks.se.FILE_MANAGER");
                intent.putExtra("kIntentKeySelectionType",1);
                intent.putExtra("kIntentKeyFileManagerTitle", getString(StringResources.task_open_file_select));
                try {
                    final int requestCode = 1;
                    TaskOpenFileActivity.this.startActivityForResult(intent, requestCode);
                } catch (final Exception e) {
                    // Reaching this point means the package is installed but nothing answered its
                    // action, hence the update-needed message rather than the generic error.
                    ToastUtils.showToastOnUiThread(
                            TaskOpenFileActivity.this, getString(StringResources.need_update_nfctasks));
                }
            }
        }
    }

    public void onValidateButtonClick(final View view) {
        final String itemTask = filePathEdit.getText().toString();
        // The description is the same path text, so the caller receives the path in both extras.
        final String itemDescription = filePathEdit.getText().toString();

        // Only an empty field is rejected: a path of spaces passes, and nothing checks that the
        // file exists. On rejection the activity stays open and shows a toast.
        if (itemTask.isEmpty() == false) {
            final Intent resultIntent = new Intent();

            resultIntent.putExtra("requestMode",2);
            resultIntent.putExtra("requestType",requestType);
            resultIntent.putExtra("itemTask",itemTask);
            resultIntent.putExtra("itemDescription",itemDescription);
            resultIntent.putExtra("itemHash",itemHash);
            resultIntent.putExtra("itemUpdate",updateMode);
            resultIntent.putExtra("itemFields",buildItemFields());

            setResult(RESULT_OK,resultIntent);
            finish();
            overridePendingTransition(R.anim.slide_right_in,R.anim.slide_right_out);
        } else {
            ToastUtils.showToastOnUiThread(
                    TaskOpenFileActivity.this, getString(StringResources.err_some_fields_are_empty));
        }
    }
}
