/*
 * Lets the user pick a gamepad button from a spinner and returns it as a task tagged TASK_GAMEPAD.
 * Two parallel string arrays supply a display label and a key code name for each spinner position.
 * onValidateButtonClick resolves the name to a KeyEvent code and sends that number as itemTask,
 * the label as itemDescription and the spinner position in itemFields. loadExistingItem restores
 * the spinner from field1 when the intent carries itemUpdate true and an itemHash.
 */
package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

import cyvitia.TaskType;

public class TaskGamePadActivity extends BaseActivity {

    static final private int taskType = TaskType.TASK_GAMEPAD.value;

    private boolean isUpdate = false;
    private String itemHash = null;

    private Spinner buttonSpinner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_gamepad);

        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));
        Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(toolbar);
        // Ui
        buttonSpinner = (Spinner) findViewById(IdResources.state_spinner);

        // loadExistingItem
        loadExistingItem();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Send usage
        setTaskType(taskType);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide-right exit animation after the default back handling; the toolbar home
        // button reaches this same path.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // Fill fields depending of fields content
    private void loadExistingItem() {
        Intent intent = getIntent();
        isUpdate = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");
        // The spinner is restored only when both the update flag and a hash are present.
        if (isUpdate && itemHash != null) {
            @SuppressWarnings("unchecked") HashMap<String, String> fields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
            if (fields != null) {
                ViewValueBinder.setSpinnerValue(buttonSpinner, fields.get("field1"));
            }
        }
    }

    private HashMap<String, String> buildFields() {
        HashMap<String, String> fields = new HashMap<>();
        // Only the position is kept, not the key code, so reopening an item depends on both arrays
        // keeping their order.
        fields.put("field1", String.valueOf(buttonSpinner.getSelectedItemPosition()));
        return fields;
    }

    /*
     * onClick
     */

    public void onCancelButtonClick(View view) {
        // Cancel
        setResult(RESULT_CANCELED, null);
        finish();

        // Animation
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onValidateButtonClick(View view) {
        // Validation
        String[] keyCodesNames = getResources().getStringArray(ArrayResourceIds.keycodes_gamepad_names);
        String[] keyCodesValues = getResources().getStringArray(ArrayResourceIds.keycodes_gamepad_values);
        String keyCodesTitle = "";
        // -1 marks failure; it remains when an array index is out of range, such as position -1
        // with no selection, because that exception is swallowed below.
        int keyCodeId = -1;
        try {
            keyCodesTitle = keyCodesNames[buttonSpinner.getSelectedItemPosition()];
            // Both arrays are read at the same index, so keycodes_gamepad_names and
            // keycodes_gamepad_values have to stay aligned entry for entry.
            keyCodeId = KeyEvent.keyCodeFromString(keyCodesValues[buttonSpinner.getSelectedItemPosition()]);
        } catch (Exception ignored) {
        }

        // Only a resolved code produces a result; otherwise the screen stays open with an error
        // toast.
        if (keyCodeId != -1) {
            Intent intent = new Intent();
            intent.putExtra("requestMode", 2);
            intent.putExtra("requestType", taskType);
            // itemTask holds the numeric key code as decimal text, while itemFields keeps the
            // spinner position for reopening.
            intent.putExtra("itemTask", String.valueOf(keyCodeId));
            intent.putExtra("itemDescription", keyCodesTitle);
            intent.putExtra("itemHash", itemHash);
            intent.putExtra("itemUpdate", isUpdate);
            intent.putExtra("itemFields", buildFields());

            setResult(RESULT_OK, intent);
            finish();

            // Animation
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        } else {
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_some_fields_are_incorrect));
        }
    }

}
