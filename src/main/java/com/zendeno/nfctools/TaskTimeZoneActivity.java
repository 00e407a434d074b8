/*
 * Lets the user choose one time zone ID from the IDs known to java.util.TimeZone and returns it as
 * a task entry to the calling activity. onCreate fills a spinner with TimeZone.getAvailableIDs
 * through an ArrayAdapter. It then calls loadItem, which, in update mode, selects the entry that
 * matches the stored "field1" value. Validate returns the selected ID as the task, the description
 * and the field map, together with the hash and the update flag, then finishes. Back, toolbar home
 * and cancel all close the screen with the slide-right animation.
 */
package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import cyvitia.TaskType;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.core.ProfileStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class TaskTimeZoneActivity extends BaseActivity {
    private static final int taskType = TaskType.TASK_CONFIG_TIMEZONE.value;

    private Spinner zoneSpinner;
    private boolean isUpdate = false;
    private String itemHash = null;

    private HashMap<String, String> buildFields() {
        HashMap<String, String> fields = new HashMap<>();
        // Stores the selected string under "field1", the key that loadItem searches for when the
        // item is reopened.
        fields.put("field1", (String) zoneSpinner.getSelectedItem());

        return fields;
    }

    private void loadItem() {
        Intent intent = getIntent();
        isUpdate = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");

        if (isUpdate && itemHash != null) {
            @SuppressWarnings("unchecked") HashMap<String, String> fields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");

            if (fields != null) {
                String timezoneID = fields.get("field1");

                // A linear scan selects the first entry equal to the stored ID; if nothing
                // matches, for example because the ID is unknown on this device, the spinner keeps
                // its default selection.
                for (int i = 0; i < zoneSpinner.getCount(); i++) {
                    String itemAtPos = (String) zoneSpinner.getItemAtPosition(i);
                    if (itemAtPos.equals(timezoneID)) {
                        zoneSpinner.setSelection(i);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onCancelButtonClick(View view) {
        setResult(RESULT_CANCELED);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_timezone);

        int requestedOrientation = ProfileStore.getInstance().getOrientation(this.getApplicationContext());
        setRequestedOrientation(requestedOrientation);

        Toolbar myToolbar = findViewById(IdResources.my_awesome_toolbar);
        myToolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(myToolbar);

        // Cherche le Spinner par sont ID
        this.zoneSpinner = findViewById(IdResources.state_spinner);
        // Liste des timezones disponibles
        String[] availableIDs = TimeZone.getAvailableIDs();
        // Arrays.asList returns a fixed-size list, so the IDs are copied into an ArrayList before
        // being handed to the adapter.
        List<String> listOfTimezones = new ArrayList<>(Arrays.asList(availableIDs));
        ArrayAdapter<String> adaptersListState = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, listOfTimezones);
        this.zoneSpinner.setAdapter(adaptersListState);
        // Must run after setAdapter, because loadItem searches the adapter's positions to find the
        // stored ID.
        loadItem();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the task type on every resume, in the same way as the other task screens.
        this.setTaskType(taskType);
    }

    public void onValidateButtonClick(View view) {
        String tzID = (String) this.zoneSpinner.getSelectedItem();
        // The selected item is an ID from the spinner, so this only rejects an empty string.
        boolean error = tzID.isEmpty(); // Il faut avoir du texte

        if (!error) { // Si aucun soucis
            Intent resultIntent = new Intent();
            resultIntent.putExtra("requestMode", 2);
            resultIntent.putExtra("requestType", taskType);
            resultIntent.putExtra("itemTask", tzID);
            resultIntent.putExtra("itemDescription", tzID);
            resultIntent.putExtra("itemHash", itemHash);
            resultIntent.putExtra("itemUpdate", isUpdate);
            resultIntent.putExtra("itemFields", buildFields());
            setResult(RESULT_OK, resultIntent);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        } else {
            // Si nous n'avons pas terminé le formulaire correctement
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_some_fields_are_incorrect));
        }
    }
}
