/*
 * Android screen where the user picks a keyboard key from a spinner and sends it back to the
 * launching activity as a task. onCreate binds the layout and spinner, then loadExtras restores an
 * earlier selection when editing. onValidateButtonClick maps the spinner position through two
 * parallel string arrays to a description and a KeyEvent key code and returns them with RESULT_OK.
 * Cancel and back close the screen with a slide-right transition. The spinner position is the only
 * saved field.
 */
package com.zendeno.nfctools;

import android.app.Activity;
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

import cyvitia.TaskType;

import java.util.HashMap;

public class TaskKeyboardActivity extends BaseActivity {

    private static final int requestType = TaskType.TASK_KEYBOARD.value; // Task type for this Task

    private boolean isUpdate = false;

    private String itemHash = null;

    private Spinner stateSpinner;

    private HashMap<String, String> buildFields() {

        HashMap<String, String> items = new HashMap<>();

        // The stored value is the spinner position, not the key code, so loadExtras can restore it
        // with setSpinnerValue; e.g. selecting the third entry stores "2".
        items.put("field1", String.valueOf(stateSpinner.getSelectedItemPosition()));

        return items;

    }

    private void loadExtras() {

        final Intent intent = getIntent();

        isUpdate = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");

        // Restoring only happens when editing an existing item that has a hash; a new item keeps
        // the spinner's default selection.
        if(isUpdate && itemHash != null) {

            HashMap<String, String> itemFields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");

            if(itemFields != null) {

                ViewValueBinder.setSpinnerValue(this.stateSpinner, itemFields.get("field1"));

            }

        }

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

        this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

    }

    public void onCancelButtonClick(View view) {

        setResult(Activity.RESULT_CANCELED, null);

        finish();

        this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.task_keyboard);
        // Apply the screen orientation from the profile settings
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));
        // The toolbar's navigation icon is handled in onOptionsItemSelected as android.R.id.home.
        Toolbar toolbar = findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(toolbar);

        this.stateSpinner = findViewById(IdResources.state_spinner);

        // Must run after stateSpinner is assigned, because loadExtras writes into that spinner.
        this.loadExtras();

    }

    @Override
    // Toolbar back button -> same as the physical back button
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                // Routing through onBackPressed gives the toolbar button the same slide-right
                // transition as the hardware back key.
                this.onBackPressed();
                return true;

        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onResume() {

        super.onResume();

        // The task type is set again on every resume, not just once in onCreate.
        setTaskType(requestType);

    }

    public void onValidateButtonClick(View view) {

        // Initialize some vars
        String taskDescription = "";
        int taskCode = -1;
        // Both arrays are indexed by the same spinner position, so they must stay the same length
        // and order; a position past either array's end throws and is swallowed below, leaving
        // taskCode at -1.
        String[] taskArrayStr = this.getResources().getStringArray(ArrayResourceIds.keycodes_keyboard_names);
        String[] taskValArrayStr = this.getResources().getStringArray(ArrayResourceIds.keycodes_keyboard_values);

        // Try to generate task
        try {

            taskDescription = taskArrayStr[stateSpinner.getSelectedItemPosition()];
            taskCode = KeyEvent.keyCodeFromString(taskValArrayStr[stateSpinner.getSelectedItemPosition()]);

        } catch(Exception e) {
            // IGNORE
        }

        // -1 here means the lookup above threw, so the error toast is shown and the screen stays
        // open.
        if(taskCode != -1) {
            // Task generated successfully -> return to previous activity
            final Intent returnIntent = new Intent();

            returnIntent.putExtra("requestMode", 2);
            returnIntent.putExtra("requestType", requestType);
            returnIntent.putExtra("itemTask", String.valueOf(taskCode));
            returnIntent.putExtra("itemDescription", taskDescription);
            // The hash and update flag are passed back exactly as received, so a new item returns
            // a null hash and false.
            returnIntent.putExtra("itemHash", this.itemHash);
            returnIntent.putExtra("itemUpdate", this.isUpdate);
            returnIntent.putExtra("itemFields", this.buildFields());

            setResult(Activity.RESULT_OK, returnIntent);

            finish();

            this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

        }
        else {
            // Cannot generate task
            ToastUtils.showToastOnUiThread(this, this.getString(StringResources.err_some_fields_are_incorrect));
        }

    }

}
