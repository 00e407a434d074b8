/*
 * Edits a task whose only setting is a spinner choice. onCreate binds the spinner before
 * restoreFromIntent, which reselects the stored choice when the launching intent marks an update
 * and carries a hash. Validate returns the task type, the selected position as the task value, the
 * label at that position as the description, the hash and update flag it received, and a field
 * map. Cancel and back finish with a slide animation.
 */
package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

import cyvitia.TaskType;

public class TaskExpandNotificationsActivity extends BaseActivity {

    /**
     * Sent back as "requestType" and set on the base class on each resume.
     */
    private final static int taskType = TaskType.TASK_MISC_EXPAND_NOTIFICATIONS.value;
    private Spinner stateSpinner;
    private boolean isUpdate = false;
    private String itemHash = null;


    private HashMap<String, String> buildFieldsMap() {
        HashMap<String, String> fields = new HashMap<>();
        // The position is stored as a decimal string, so the third entry becomes "2";
        // setSpinnerValue later gets that same string.
        fields.put("field1", String.valueOf(this.stateSpinner.getSelectedItemPosition()));
        return fields;
    }

    private void restoreFromIntent() {
        Intent intent = getIntent();
        this.isUpdate = intent.getBooleanExtra("itemUpdate", false);
        this.itemHash = intent.getStringExtra("itemHash");

        // Restoring needs both the update flag and a hash; otherwise the spinner keeps its layout
        // default.
        if (this.isUpdate && this.itemHash != null) {
            @SuppressWarnings("unchecked")
            HashMap<String, String> existingFields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
            if (existingFields != null) {
                ViewValueBinder.setSpinnerValue(this.stateSpinner, existingFields.get("field1"));
            }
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
        setContentView(R.layout.task_expand_notifications);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));
        final Toolbar myToolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        myToolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(myToolbar);
        this.stateSpinner = (Spinner) findViewById(IdResources.state_spinner);
        restoreFromIntent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setTaskType(taskType);
    }

    public void onValidateButtonClick(View view) {
        // The task value is the same position string that buildFieldsMap stores.
        String taskContent = String.valueOf(this.stateSpinner.getSelectedItemPosition());
        if (!taskContent.isEmpty()) {
            Intent intent = new Intent();
            intent.putExtra("requestMode", 2);
            intent.putExtra("requestType", taskType);
            intent.putExtra("itemTask", taskContent);
            // The description takes the label at the same position from a string array, so that
            // array must list entries in the spinner's order; for example, position 1 gives its
            // second label.
            intent.putExtra("itemDescription", getResources().getStringArray(ArrayResourceIds.task_expand_hide_notifications_array)[this.stateSpinner.getSelectedItemPosition()]);
            // Hash and flag are returned exactly as they were received.
            intent.putExtra("itemHash", this.itemHash);
            intent.putExtra("itemUpdate", this.isUpdate);
            intent.putExtra("itemFields", buildFieldsMap());
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            return;
        }
        ToastUtils.showToastOnUiThread(this, this.getString(StringResources.err_some_fields_are_incorrect));
    }
}
