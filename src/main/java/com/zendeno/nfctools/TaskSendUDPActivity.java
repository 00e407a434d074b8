/*
 * Edits a task that sends a UDP message, using three text inputs for destination, port and
 * message, and returns the entered values to the calling screen as a result intent. onCreate binds
 * the inputs, then fillFieldsIfExtras reads the update flag and item hash from the launching
 * intent and prefills the inputs when an existing item is being edited. The two select-vars
 * buttons open ChooseVarsActivity with a target field key and cursor position, and
 * onActivityResult splices the returned value into that field. On validation the values are
 * checked, joined into a task string and a readable description, and sent back with the stored
 * hash and update flag.
 */
package com.zendeno.nfctools;

import android.content.Intent;
import android.net.Uri;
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

public class TaskSendUDPActivity extends BaseActivity {

    /**
     * Assigned once in the static block and used both for setTaskType on each resume and as the
     * "requestType" of the result.
     */
    private static final int taskType;
    private EditText destinationInput, portInput, messageInput;
    /**
     * Read from the launching intent and echoed back unchanged in the result, so the caller can
     * tell an edit from a new item.
     */
    private boolean isUpdate = false;
    private String itemHash = null;

    static {
        taskType = TaskType.TASK_NETWORK_SEND_UDP.value;
    }

    /**
     * Keys field1 to field3 map to destination, port and message; fillFieldsIfExtras reads the
     * same keys back, so both methods must change together.
     */
    private HashMap<String, String> collectFieldsData() {

        HashMap<String, String> hashMap = new HashMap<>();

        hashMap.put("field1", destinationInput.getText().toString());
        hashMap.put("field2", portInput.getText().toString());
        hashMap.put("field3", messageInput.getText().toString());

        return hashMap;
    }

    private void fillFieldsIfExtras() {
        Intent intent = getIntent();

        isUpdate = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");

        // Prefill happens only when the update flag is set and a hash is present; otherwise the
        // inputs start empty, but isUpdate and itemHash are still kept for the result.
        if (!(isUpdate) || itemHash == null) {
            return;
        }

        // The cast is unchecked for the String types; a missing extra gives null, which leaves the
        // inputs untouched.
        HashMap<String, String> itemFields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");

        if (itemFields != null) {
            ViewValueBinder.setEditTextValue(destinationInput, itemFields.get("field1"));
            ViewValueBinder.setEditTextValue(portInput, itemFields.get("field2"));
            ViewValueBinder.setEditTextValue(messageInput, itemFields.get("field3"));
        }

    }

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);

        // The request code is not checked; a result is handled only when it is RESULT_OK and
        // carries both the target key and the value.
        if (resCode == RESULT_OK) {
            if (data.hasExtra("kTargetField") && data.hasExtra("kResultValue")) {
                String valueFromIntent = data.getStringExtra("kResultValue");
                String targetFromIntent = data.getStringExtra("kTargetField");
                // -1 is the default when no position was sent, which selects the append branch
                // below.
                int selectionFromIntent = data.getIntExtra("kSelectionField", -1);

                if (valueFromIntent == null || valueFromIntent.isEmpty()) {
                    return;
                }

                if (targetFromIntent == null || targetFromIntent.isEmpty()) {
                    return;
                }

                // Insert the chosen variable at the cursor position, or append it when no position was given
                if ("field1".equals(targetFromIntent)) {
                    if (selectionFromIntent != -1) {
                        StringBuffer stringBuffer = new StringBuffer(destinationInput.getText().toString());
                        stringBuffer.insert(selectionFromIntent, valueFromIntent);

                        destinationInput.setText(stringBuffer.toString());
                        // The cursor is placed just after the inserted text, e.g. "abc" with "X"
                        // at 1 gives "aXbc" and a cursor at 2.
                        destinationInput.setSelection(selectionFromIntent + valueFromIntent.length());

                    } else {
                        String updatedValue = destinationInput.getText().toString()
                                + valueFromIntent;
                        destinationInput.setText(updatedValue);
                        destinationInput.setSelection(destinationInput.length());
                    }

                }

                // The port input has no chooser branch, so a result naming "field2" changes
                // nothing.
                if ("field3".equals(targetFromIntent)) {
                    if (selectionFromIntent != -1) {
                        StringBuffer stringBuffer = new StringBuffer(messageInput.getText().toString());
                        stringBuffer.insert(selectionFromIntent, valueFromIntent);

                        messageInput.setText(stringBuffer.toString());
                        messageInput.setSelection(selectionFromIntent + valueFromIntent.length());

                    } else {
                        String updatedValue = messageInput.getText().toString()
                                + valueFromIntent;
                        messageInput.setText(updatedValue);
                        messageInput.setSelection(messageInput.length());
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
        setResult(RESULT_CANCELED, null);
        finish();

        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.task_send_udp);

        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(toolbar);

        destinationInput = (EditText) findViewById(IdResources.myDestination);
        portInput = (EditText) findViewById(IdResources.myPort);
        messageInput = (EditText) findViewById(IdResources.myMessage);

        // This must run after the findViewById calls, because prefilling writes into the bound
        // inputs.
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

    public void onSelectVarsButtonClick1(View view) {
        Intent chooseVarsIntent = new Intent(this, ChooseVarsActivity.class);
        chooseVarsIntent.putExtra("kTargetField", "field1");
        // The current cursor is sent along so the chosen value can be inserted there; a -1 coming
        // back makes onActivityResult append instead.
        chooseVarsIntent.putExtra("kSelectionField", this.destinationInput.getSelectionStart());
        startActivityForResult(chooseVarsIntent, 1);

        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void onSelectVarsButtonClick2(View view) {
        Intent chooseVarsIntent = new Intent(this, ChooseVarsActivity.class);
        chooseVarsIntent.putExtra("kTargetField", "field3");
        chooseVarsIntent.putExtra("kSelectionField", this.messageInput.getSelectionStart());
        startActivityForResult(chooseVarsIntent, 1);

        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void onValidateButtonClick(View view) {
        String destinationAddress = destinationInput.getText().toString();
        String targetPort = portInput.getText().toString();
        String targetMessage = messageInput.getText().toString();

        // All three inputs must be non-empty; neither the address nor the port format is checked.
        if (destinationAddress.isEmpty() || targetPort.isEmpty() || targetMessage.isEmpty()) {
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_some_fields_are_empty));
            return;
        }

        String rawData = getString(StringResources.task_send_udp_destination) + " " + destinationAddress + "\n" + getString(StringResources.task_send_udp_port) + " " + targetPort + "\n" + getString(StringResources.task_send_udp_message) + " " + targetMessage;
        // Fields are joined with "|", so any "|" inside a value is URI-encoded first
        String formatedData = destinationAddress.replace("|", Uri.encode("|")) + "|" + targetPort.replace("|", Uri.encode("|")) + "|" + targetMessage.replace("|", Uri.encode("|"));

        Intent returnIntent = new Intent();
        // The caller receives the mode, task type, encoded task string, description, hash, update
        // flag and raw field map; the map is what a later edit passes back in "itemFields".
        returnIntent.putExtra("requestMode", 2);
        returnIntent.putExtra("requestType", taskType);
        returnIntent.putExtra("itemTask", formatedData);
        returnIntent.putExtra("itemDescription", rawData);
        returnIntent.putExtra("itemHash", itemHash);
        returnIntent.putExtra("itemUpdate", isUpdate);
        returnIntent.putExtra("itemFields", collectFieldsData());
        setResult(RESULT_OK, returnIntent);
        finish();

        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

}
