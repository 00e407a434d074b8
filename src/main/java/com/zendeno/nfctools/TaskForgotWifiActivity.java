/*
 * Collects the SSID of a WiFi network and returns it to the calling screen as a task tagged with
 * the TASK_WIFI_FORGOT_NETWORK type. When the launching intent carries itemUpdate true and a
 * non-null itemHash, loadExistingItem refills the text field from the itemFields map.
 * onSelectWiFiSSIDClick can start an external picker, and the SSID it returns lands in the field
 * through onActivityResult. onValidateButtonClick puts the text into itemTask, itemDescription and
 * itemFields under key field1. It also echoes itemHash and isUpdate back so the caller can match
 * the edit to its item.
 */
package com.zendeno.nfctools;

import cyvitia.TaskType;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.ItemSortHelper;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

public class TaskForgotWifiActivity extends BaseActivity {

    /**
     * Task type code sent as requestType in the result and passed to setTaskType on every resume.
     */
    static final private int taskType = TaskType.TASK_WIFI_FORGOT_NETWORK.value;

    /**
     * Read from the launching intent in loadExistingItem and returned unchanged in the result;
     * itemHash stays null for a new item.
     */
    private boolean isUpdate = false;
    private String itemHash = null;

    private EditText myInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_forgot_wifi);

        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));
        Toolbar toolbar = findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(toolbar);
        // Ui
        myInput = findViewById(IdResources.myText);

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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the one both picker launches in onSelectWiFiSSIDClick use; any other
        // result is ignored.
        if (resultCode == RESULT_OK && requestCode == 1) {

            String ssid = data.getStringExtra("WiFiSSID");
            // A null or empty SSID leaves the current text untouched; otherwise the cursor moves
            // to the end, so "Home" puts it at index 4.
            if ((ssid != null) && (ssid.isEmpty() == false)) {
                myInput.setText(ssid);
                myInput.setSelection(ssid.length());
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Plays the slide-right exit animation after the default back handling; the toolbar home
        // button reaches the same path through onOptionsItemSelected.
        super.onBackPressed();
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
        // Fields are restored only when both the update flag and a hash are present, so a new item
        // starts with an empty field.
        if (isUpdate && itemHash != null) {
            @SuppressWarnings("unchecked") HashMap<String, String> fields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
            if (fields != null) {
                ViewValueBinder.setEditTextValue(myInput, fields.get("field1"));
            }
        }
    }

    /**
     * Stores the raw text under field1, the key loadExistingItem reads back when the item is
     * edited again.
     */
    private HashMap<String, String> buildFields() {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("field1", myInput.getText().toString());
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

    public void onSelectWiFiSSIDClick(View view) {
        int errorRes;
        // The first action is used when ProfileStore reports a verified license; otherwise the
        // second action is tried only if its package is installed. Each failure path picks its own
        // error string, and that string is shown once after the branches.
        if (ProfileStore.getInstance().verifyLicense()) {
            Intent intent = new Intent();
            intent.setAction("com.zendeno.apps.droidautomation.SELECT_WIFI_NETWORK");
            try {
                // Returns on a successful launch so the toast below is skipped;
                // startActivityForResult throws when no activity handles the action, which lands
                // in the catch.
                startActivityForResult(intent, 1);
                return;
            } catch (Exception e) {
                errorRes = StringResources.error;
            }
        } else if (ItemSortHelper.isAppInstalled("com.zendeno.apps.nfctasks.se")) {

            Intent intent = new Intent();
            intent.setAction("com.zendeno.apps.nfctasks.se.SELECT_WIFI_NETWORK");
            try {
                startActivityForResult(intent, 1);
                return;
            } catch (Exception e) {
                errorRes = StringResources.need_update_nfctasks;
            }
        } else {

            errorRes = StringResources.need_nfctasks;
        }

        ToastUtils.showToastOnUiThread(this, getString(errorRes));
    }

    public void onValidateButtonClick(View view) {
        String wifiSSID = myInput.getText().toString();
        // An empty SSID is rejected with a toast and the screen stays open; whitespace-only text
        // counts as non-empty here.
        if (wifiSSID.isEmpty() == false) {

            Intent intent = new Intent();
            // requestMode 2, the task type, the task string, the description, hash, update flag
            // and field map are the same extras the other editors in this document return.
            intent.putExtra("requestMode", 2);
            intent.putExtra("requestType", taskType);
            intent.putExtra("itemTask", wifiSSID);
            intent.putExtra("itemDescription", wifiSSID);
            intent.putExtra("itemHash", itemHash);
            intent.putExtra("itemUpdate", isUpdate);
            intent.putExtra("itemFields", buildFields());

            setResult(RESULT_OK, intent);
            finish();

            // Animation
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        } else {
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_some_fields_are_empty));
        }
    }

}
