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
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

/**
 * <p>
 * Activity responsible for configuring the
 * TASK_NETWORK_PING task.
 */
public class TaskPingActivity extends BaseActivity {
    // Class constants
    private static final int taskType = TaskType.TASK_NETWORK_PING.value;

    // Class members
    private EditText hostnameInput;

    private boolean isUpdate = false;
    private String itemHash = null;

    /**
     * Builds the field map sent back with the result so that a later edit can refill the form. The
     * key "field1" must match the one restoreFromIntent reads.
     */
    private HashMap<String, String> collectFields() {
        HashMap<String, String> f = new HashMap<>();
        f.put("field1", hostnameInput.getText().toString());
        return f;
    }

    /**
     * Fills the form only in edit mode, which needs both the "itemUpdate" flag and an item hash. A
     * missing field map leaves the input blank. The hash and flag are kept so that the result can
     * be matched to the edited item.
     */
    private void restoreFromIntent() {
        Intent i = getIntent();
        isUpdate = i.getBooleanExtra("itemUpdate", false);
        itemHash = i.getStringExtra("itemHash");
        if (!isUpdate || itemHash == null) return;
        @SuppressWarnings("unchecked")
        HashMap<String, String> f = (HashMap<String, String>) i.getSerializableExtra("itemFields");
        if (f == null) return;
        ViewValueBinder.setEditTextValue(hostnameInput, f.get("field1"));
    }

    /**
     * Handle the back button behavior
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same slide-right transition as cancel and validate, so every exit looks the
        // same.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     * Handle click on the cancel button.
     *
     * @param view The view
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
        setContentView(R.layout.task_ping);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        // Initialization of the Toolbar
        Toolbar myToolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
        myToolbar.setNavigationIcon(R.drawable.arrow_back_white);
        setSupportActionBar(myToolbar);

        // Find Views
        hostnameInput = (EditText) findViewById(R.id.myHostname);

        // Must run after hostnameInput is looked up, because it writes into that view.
        restoreFromIntent();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reports this screen's task type to the base class on every resume, not only on first
        // start.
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
     * Handle click on the validate button.
     *
     * @param view The view
     */
    public void onValidateButtonClick(View view) {
        String host = hostnameInput.getText().toString();

        // Return the result if the hostname is not empty
        if (!host.isEmpty()) {
            Intent i = new Intent();
            i.putExtra("requestMode", 2);
            i.putExtra("requestType", taskType);
            // The host is both the task payload and the visible description. itemHash stays null
            // when a new item is created.
            i.putExtra("itemTask", host);
            i.putExtra("itemDescription", host);
            i.putExtra("itemHash", itemHash);
            i.putExtra("itemUpdate", isUpdate);
            i.putExtra("itemFields", collectFields());
            setResult(Activity.RESULT_OK, i);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        } else {
            ToastUtils.showToastOnUiThread(this, getString(R.string.err_some_fields_are_incorrect));
        }
    }
}
