/*
 * Edits the URI of an HTTP GET task and hands it back to the calling activity as a result intent.
 * onCreate binds the text field and, when the launching intent asks for an update, prefills it
 * from the serialized field map. A chooser activity can return a variable, which is spliced into
 * the field at the saved cursor or appended. Validating packs the URI, hash, update flag and field
 * map into the result intent; cancelling finishes with RESULT_CANCELED.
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

import cyvitia.TaskType;

import java.util.HashMap;

public class TaskHTTPGETActivity extends BaseActivity {
    /**
     * Sent back as requestType on validation and reapplied through setTaskType in every onResume.
     */
    private static final int taskType = TaskType.TASK_NETWORK_HTTP_GET.value;

    /**
     * Both are read from the launching intent and returned unchanged, so the caller can match the
     * edited item; itemHash stays null for a new item.
     */
    private boolean isUpdate = false;
    private String itemHash = null;

    private EditText uriField;

    /**
     * An empty field shows an error toast and keeps the activity open; no other URL check is made
     * here, and the same text serves as both task and description.
     */
    public void onValidateButtonClick(View view) {
        String itemDescription = uriField.getText().toString();
        if (!itemDescription.isEmpty()) {
            Intent mIntent = new Intent();
            mIntent.putExtra("requestMode", 2);
            mIntent.putExtra("requestType", taskType);
            mIntent.putExtra("itemTask", itemDescription);
            mIntent.putExtra("itemDescription", itemDescription);

            mIntent.putExtra("itemHash", itemHash);
            mIntent.putExtra("itemUpdate", isUpdate);

            // The key "field1" must match the one read in loadItemFromIntent and onActivityResult.
            mIntent.putExtra("itemFields", buildItemFields());

            setResult(Activity.RESULT_OK, mIntent);
            finish();
            // The slide animation is set after finish so it applies to this closing transition.
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        } else {
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_incorrect_url));
        }
    }

    private HashMap<String, String> buildItemFields() {
        HashMap<String, String> itemFields = new HashMap<>();

        itemFields.put("field1", uriField.getText().toString());

        return itemFields;
    }

    private void loadItemFromIntent() {
        Intent mIntent = this.getIntent();
        isUpdate = mIntent.getBooleanExtra("itemUpdate", false);
        itemHash = mIntent.getStringExtra("itemHash");

        // Prefill happens only when both the update flag and a hash are present; a missing field
        // map leaves the field as laid out.
        if (isUpdate && itemHash != null) {
            HashMap<String, String> itemFields = (HashMap<String, String>) mIntent.getSerializableExtra("itemFields");

            if (itemFields != null) {
                ViewValueBinder.setEditTextValue(uriField, itemFields.get("field1"));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_http_get);

        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        Toolbar mToolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        mToolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(mToolbar);

        // Must be bound before loadItemFromIntent, which writes into this field.
        uriField = (EditText) findViewById(IdResources.myURIRecord);

        loadItemFromIntent();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent mIntent) {
        super.onActivityResult(requestCode, resultCode, mIntent);
        // Only a result carrying both a target field and a value is applied; empty values are
        // ignored below.
        if (resultCode == RESULT_OK && mIntent.hasExtra("kTargetField") && mIntent.hasExtra("kResultValue")) {
            String myResultValue = mIntent.getStringExtra("kResultValue");
            String targetField = mIntent.getStringExtra("kTargetField");
            int mySelection = mIntent.getIntExtra("kSelectionField", -1);
            if (myResultValue != null && !myResultValue.isEmpty() && targetField != null && !targetField.isEmpty()) {
                if ("field1".equals(targetField)) {
                    if (mySelection != -1) {
                        StringBuffer myStringBuf = new StringBuffer(uriField.getText().toString());
                        uriField.setText(myStringBuf.insert(mySelection, myResultValue).toString());
                        uriField.setSelection(mySelection + myResultValue.length());
                    } else {
                        String updatedResult = uriField.getText().toString() + myResultValue;
                        uriField.setText(updatedResult);
                        uriField.setSelection(uriField.length());
                    }
                }
            }
        }
    }

    public void onSelectVarsButtonClick1(View v) {
        Intent mIntent = new Intent(this, ChooseVarsActivity.class);
        mIntent.putExtra("kTargetField", "field1");
        // The current cursor offset travels to the chooser so the returned value can be inserted
        // there.
        mIntent.putExtra("kSelectionField", uriField.getSelectionStart());
        startActivityForResult(mIntent, 1);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void onCancelButtonClick(View view) {
        setResult(Activity.RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onResume() {
        super.onResume();
        setTaskType(taskType);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The toolbar back arrow goes through onBackPressed so it gets the same slide-out
            // animation as the system back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }
}
