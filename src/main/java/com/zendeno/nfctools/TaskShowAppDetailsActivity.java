/*
 * Edits a task that holds one package name, typed into a text input or picked through
 * ChoosePackageActivity, and returns it to the calling screen. fillFieldsIfExtras prefills the
 * input when the launching intent marks an update with a hash and field map. onActivityResult
 * replaces the input's text with the picked package name. On validation the name must be
 * non-empty, and it is returned as both the task and the description, together with the hash,
 * update flag and a field map for later editing.
 */
package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import cyvitia.TaskType;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

public class TaskShowAppDetailsActivity extends BaseActivity {

    private static final int taskType = TaskType.TASK_MISC_SHOW_APP_DETAILS.value;
    private EditText packageInput;
    private boolean isUpdate = false;
    /**
     * Taken from the launching intent and returned unchanged, so the caller can match the result
     * to an existing item.
     */
    private String itemHash = null;

    private HashMap<String, String> collectFieldsData() {

        HashMap<String, String> hashMap = new HashMap<>();

        // The single key "field1" is the same one fillFieldsIfExtras reads when the screen is
        // reopened for an edit.
        hashMap.put("field1", packageInput.getText().toString());

        return hashMap;
    }

    private void fillFieldsIfExtras() {
        Intent intent = getIntent();

        isUpdate = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");

        // Without the update flag and a hash the input stays empty, though the read values still
        // go into the result.
        if (!(isUpdate) || itemHash == null) {
            return;
        }

        HashMap<String, String> itemFields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");

        if (itemFields != null) {
            ViewValueBinder.setEditTextValue(packageInput, itemFields.get("field1"));
        }

    }

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);

        if (resCode == RESULT_OK) {
            // The picker's result is read from the "packageName" extra; it overwrites the whole
            // input rather than inserting at the cursor.
            String selectedPackageName = data.getStringExtra("packageName");

            packageInput.setText(selectedPackageName);
            // The cursor moves to the end of the new text.
            packageInput.setSelection(selectedPackageName.length());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onCancelButtonClick(View view) {
        setResult(RESULT_CANCELED, null);
        finish();

        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.task_show_app_details);

        int selectedOrientation = ProfileStore.getInstance().getOrientation(getApplicationContext());
        setRequestedOrientation(selectedOrientation);

        Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(toolbar);

        // Bound before fillFieldsIfExtras runs, since prefilling writes into this input.
        packageInput = (EditText) findViewById(IdResources.myAppRecord);

        fillFieldsIfExtras();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        switch (itemId) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        setTaskType(taskType);
    }

    public void onSelectPackageButtonClick(View view) {

        Intent appActivityIntent = new Intent(this, ChoosePackageActivity.class);
        // The request code is not checked in onActivityResult, so any RESULT_OK result is treated
        // as a package pick.
        startActivityForResult(appActivityIntent, 1);

        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void onValidateButtonClick(View view) {
        String targetPackage = packageInput.getText().toString();

        // Only emptiness is checked; the name is not verified against installed packages.
        if (targetPackage.isEmpty()) {
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_package_name_is_empty));
            return;
        }

        Intent resultIntent = new Intent();
        resultIntent.putExtra("requestMode", 2);
        resultIntent.putExtra("requestType", taskType);
        // The package name serves as both the stored task and the readable description.
        resultIntent.putExtra("itemTask", targetPackage);
        resultIntent.putExtra("itemDescription", targetPackage);
        resultIntent.putExtra("itemHash", itemHash);
        resultIntent.putExtra("itemUpdate", isUpdate);
        resultIntent.putExtra("itemFields", collectFieldsData());
        setResult(RESULT_OK, resultIntent);
        finish();

        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

}
