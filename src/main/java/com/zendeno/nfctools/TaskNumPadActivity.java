/*
 * Edits a key-press task: the user picks a key from a spinner, and the screen returns its Android
 * key code to the launching activity. The layout and the names and values arrays come from
 * instance fields rather than fixed references, so the same flow can serve another key set.
 * onCreate binds the spinner and calls loadItemState to restore a previous pick in update mode.
 * Validation maps the selected position through both arrays and finishes with a result intent;
 * cancel, back and the toolbar up icon leave with the slide-right animation and no result data.
 */
package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import cyvitia.TaskType;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

public class TaskNumPadActivity extends BaseActivity {

    // Set by TaskDPadActivity, which shares this screen
    int requestType = TaskType.TASK_NUMPAD.value;
    /**
     * Any layout set here must contain the my_awesome_toolbar and state_spinner ids that onCreate
     * looks up. The names and values arrays are indexed by the same spinner position, so they must
     * have the same length and order.
     */
    int layoutId = R.layout.task_numpad;
    int namesArrayId = ArrayResourceIds.keycodes_numpad_names, valuesArrayId = ArrayResourceIds.keycodes_numpad_values;

    private Spinner keySpinner;

    private boolean updateMode = false;
    private String itemHash = null;

    private HashMap<String, String> buildItemFields() {
        HashMap<String, String> itemFields = new HashMap<>();
        // Saves the position rather than the key code, so loadItemState can reselect the same row.
        itemFields.put("field1", String.valueOf(keySpinner.getSelectedItemPosition()));
        return itemFields;
    }

    private void loadItemState() {
        Intent intent = getIntent();

        updateMode = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");

        // Without both the update flag and a hash, the spinner keeps its default selection.
        if (updateMode && (itemHash != null)) {
            final HashMap<String,String> itemFields = (HashMap<String,String>)
                    intent.getSerializableExtra("itemFields");

            if (itemFields != null) {
                ViewValueBinder.setSpinnerValue(keySpinner, itemFields.get("field1"));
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
        setContentView(layoutId);

        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        final Toolbar myToolBar =
                (Toolbar) findViewById(IdResources.my_awesome_toolbar);

        myToolBar.setNavigationIcon(ResourceIds.arrow_back_white);

        // Attach the toolbar to the activity
        setSupportActionBar(myToolBar);

        // Spinners
        keySpinner = (Spinner) findViewById(IdResources.state_spinner);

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
        // Runs on every resume, passing the current requestType field to BaseActivity.
        setTaskType(requestType);
    }

    public void onValidateButtonClick(final View view) {
        final String [] itemTaskList =
                getResources().getStringArray(namesArrayId);

        final String [] itemTaskValuesList =
                getResources().getStringArray(valuesArrayId);

        String itemTask = "";
        int keyCodeNumber = -1;

        // Any exception here leaves keyCodeNumber at -1 and triggers the error toast; with no
        // selection, getSelectedItemPosition returns -1 and the array lookup throws.
        try {
            itemTask = itemTaskList[keySpinner.getSelectedItemPosition()];
            keyCodeNumber = KeyEvent.keyCodeFromString(
                    itemTaskValuesList[keySpinner.getSelectedItemPosition()]);
        } catch (final Exception e) {}

        // Only -1 is rejected. A values entry such as KEYCODE_5 sends itemTask "12", the key code
        // as a string, while itemDescription carries the matching display name.
        if (keyCodeNumber != -1) {
            final Intent resultIntent = new Intent();

            resultIntent.putExtra("requestMode",2);
            resultIntent.putExtra("requestType",requestType);
            resultIntent.putExtra("itemTask",String.valueOf(keyCodeNumber));
            resultIntent.putExtra("itemDescription",itemTask);
            resultIntent.putExtra("itemHash",itemHash);
            resultIntent.putExtra("itemUpdate",updateMode);
            resultIntent.putExtra("itemFields",buildItemFields());

            setResult(RESULT_OK,resultIntent);
            finish();
            overridePendingTransition(R.anim.slide_right_in,R.anim.slide_right_out);
        } else {
            ToastUtils.showToastOnUiThread(
                    TaskNumPadActivity.this, getString(StringResources.err_some_fields_are_incorrect));
        }
    }
}
