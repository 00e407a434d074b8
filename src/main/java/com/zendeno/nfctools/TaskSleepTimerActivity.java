/*
 * Edits a sleep-timer task chosen from a spinner and returns it to the calling screen.
 * getSelectedSeconds maps the spinner position to a duration in seconds, validation rejects an
 * unmapped position, and the result carries the seconds as the task, the spinner's label from a
 * string array as the description, and the position in the field map. fillFieldsIfExtras reads the
 * update flag and hash from the launching intent and, when editing, restores the spinner from that
 * stored position.
 */
package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import cyvitia.TaskType;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

public class TaskSleepTimerActivity extends BaseActivity {

    private static final int taskType = TaskType.TASK_MISC_SLEEP_TIMER.value;
    private Spinner stateSpinner;
    private boolean isUpdate = false;
    private String itemHash = null;

    private HashMap<String, String> collectFieldsData() {

        HashMap<String, String> hashMap = new HashMap<>();
        // The position is stored, not the seconds, so reordering the spinner entries changes what
        // a saved item restores to.
        int selectedState = stateSpinner.getSelectedItemPosition();
        hashMap.put("field1", String.valueOf(selectedState));

        return hashMap;
    }

    // Maps the spinner position to the timer duration, or -1 for an unknown position
    private int getSelectedSeconds() {
        // Positions 0 to 4 give 1 to 5 seconds, then 5 gives 10, 6 gives 30, 7 gives 60, 8 gives
        // 120 and 9 gives 300; any other position, including -1 when nothing is selected, keeps
        // -1.
        int selectedSeconds = -1;

        switch (stateSpinner.getSelectedItemPosition()) {
            case 0:
                selectedSeconds = 1;
                break;

            case 1:
                selectedSeconds = 2;
                break;

            case 2:
                selectedSeconds = 3;
                break;

            case 3:
                selectedSeconds = 4;
                break;

            case 4:
                selectedSeconds = 5;
                break;

            case 5:
                selectedSeconds = 10;
                break;

            case 6:
                selectedSeconds = 30;
                break;

            case 7:
                selectedSeconds = 60;
                break;

            case 8:
                selectedSeconds = 120;
                break;

            case 9:
                selectedSeconds = 300;
                break;
        }

        return selectedSeconds;
    }

    private void fillFieldsIfExtras() {
        Intent intent = getIntent();

        isUpdate = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");

        // Only an update with a hash restores the spinner; the flag and hash are kept either way
        // for the result.
        if (!(isUpdate) || itemHash == null) {
            return;
        }

        HashMap<String, String> itemFields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");

        if (itemFields != null) {
            // The stored position string is passed to ViewValueBinder to reselect the matching
            // entry.
            ViewValueBinder.setSpinnerValue(stateSpinner, itemFields.get("field1"));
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

        setContentView(R.layout.task_sleep_timer);

        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(toolbar);

        // Bound before fillFieldsIfExtras runs, since prefilling selects an entry on this spinner.
        this.stateSpinner = (Spinner) findViewById(IdResources.state_spinner);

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

    public void onValidateButtonClick(View view) {
        Intent returnIntent;
        int selectedSeconds = getSelectedSeconds();

        // -1 means the position had no duration in the switch, so nothing is returned and the
        // screen stays open.
        if (selectedSeconds == -1) {
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_some_fields_are_incorrect));
            return;
        }

        returnIntent = new Intent();
        returnIntent.putExtra("requestMode", 2);
        returnIntent.putExtra("requestType", taskType);
        // The task is the duration as text, e.g. "60" for position 7.
        returnIntent.putExtra("itemTask", String.valueOf(selectedSeconds));
        // The description indexes the string array by the same spinner position, so the array
        // order must match the switch, e.g. position 7 shows the eighth label and stores 60
        // seconds.
        returnIntent.putExtra("itemDescription", getResources().getStringArray(ArrayResourceIds.task_sleep_timer_arrays)[this.stateSpinner.getSelectedItemPosition()]);
        returnIntent.putExtra("itemHash", itemHash);
        returnIntent.putExtra("itemUpdate", isUpdate);
        returnIntent.putExtra("itemFields", collectFieldsData());
        setResult(RESULT_OK, returnIntent);

        finish();

        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

}
