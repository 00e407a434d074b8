/*
 * Lets the user type or pick an Android package name and returns it to the calling activity as a
 * kill-app task result. onCreate binds the text field and, when the launching Intent marks an
 * update, refills it from the saved field map. The select button opens ChoosePackageActivity, and
 * onActivityResult copies the chosen name back into the field. Validating packs the name, the
 * incoming hash and update flag, and a field map into the result Intent and finishes. Cancel
 * finishes with RESULT_CANCELED and no data.
 */
package com.zendeno.nfctools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

import cyvitia.TaskType;

public class TaskKillAppActivity extends BaseActivity {
    /**
     * Task type
     */
    int taskType = TaskType.TASK_MISC_KILL_APP.value;
    /**
     * Additional informations
     */
    private String itemHash = null;
    private boolean isUpdate = false;

    /**
     * UI components
     */
    private EditText packageInput = null;

    /**
     * Build HashMap with extra fields data
     * @return the builded HashMap
     */
    private HashMap<String, String> buildFields() {
        // The only key is "field1", holding the raw text of the input; readIntentData reads the
        // same key back, so the two must change together.
        HashMap<String, String> itemFields = new HashMap<>();

        String packageName = this.packageInput.getText().toString();

        itemFields.put("field1", packageName);

        return itemFields;
    }

    /**
     * Read data from Intent
     */
    private void readIntentData() {
        Intent intent = getIntent();
        this.isUpdate = intent.getBooleanExtra("itemUpdate", false);
        this.itemHash = intent.getStringExtra("itemHash");

        // Extra fields

        if (this.isUpdate && this.itemHash != null) {
            @SuppressWarnings("unchecked")
            HashMap<String, String> itemFields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
            if (itemFields != null) {
                ViewValueBinder.setEditTextValue(this.packageInput, itemFields.get("field1"));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // requestCode is not checked; the only activity this screen starts for a result is the
        // package chooser, launched with code 1.
        if(resultCode == RESULT_OK) {
            final String packageName = data.getStringExtra("packageName");

            this.packageInput.setText(packageName);
            // Puts the cursor after the inserted text, e.g. a 15-character name leaves the cursor
            // at position 15.
            this.packageInput.setSelection(packageName.length());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling so the closing screen uses the same slide-right
        // pair as cancel and validate.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onCancelButtonClick(View v)
    {
        // Canceled
        setResult(Activity.RESULT_CANCELED, null);

        // Animation is overridden right after finish so it applies to this screen's exit.
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_kill_app);

        // Orientation
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        final Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);

        toolbar.setNavigationIcon(R.drawable.arrow_back_white);
        setSupportActionBar(toolbar);

        // Must be bound before readIntentData, which writes the restored package name into this
        // field.
        this.packageInput = findViewById(R.id.myAppRecord);

        // Read data
        this.readIntentData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle clicks on the Home/Up button
        final int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        setTaskType(taskType);
    }

    public void onSelectPackageButtonClick(View v)
    {
        // The reply arrives in onActivityResult with the picked name under the "packageName"
        // extra.
        startActivityForResult(new Intent(this, ChoosePackageActivity.class), 1);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void onValidateButtonClick(View v)
    {
        String packageName = packageInput.getText().toString();

        // An empty field stops here with a toast and the screen stays open; text of spaces only
        // passes this check.
        if (!packageName.isEmpty()) {
            // Validate
            Intent returnIntent = new Intent();
            returnIntent.putExtra("requestMode", 2);
            returnIntent.putExtra("requestType", taskType);
            // The package name serves both as the task value and as the text shown to describe it.
            returnIntent.putExtra("itemTask", packageName);
            returnIntent.putExtra("itemDescription", packageName);
            returnIntent.putExtra("itemHash", this.itemHash);
            returnIntent.putExtra("itemUpdate", this.isUpdate);
            returnIntent.putExtra("itemFields", buildFields());
            // The result is set before finish so the caller receives it when this activity closes.
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        } else {
            ToastUtils.showToastOnUiThread(this, getString(R.string.err_package_name_is_empty));
        }
    }
}
