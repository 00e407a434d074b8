/*
 * Edits a mail record. It prefills recipient, subject and message from the launching intent, then
 * builds a mailto URI and a text description when the user validates, and returns them as the
 * activity result. onCreate must bind the three edit fields before populateFieldsFromIntent runs,
 * because that method writes into them. Cancel, back and the toolbar Up button all close the
 * screen with the same slide-right transition.
 */
package com.zendeno.nfctools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.StringUtil;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

public class RecordMailActivity extends AppCompatActivity {

    /**
     * updateMode and itemHash are read from the incoming intent and passed back unchanged in the
     * result, so the caller can match the returned record to the item it sent.
     */
    private boolean updateMode = false;
    private String itemHash = null;


    private EditText mailToEdit;
    private EditText objectEdit;
    private EditText messageEdit;

    private void populateFieldsFromIntent() {
        Intent extras = getIntent();
        this.updateMode = extras.getBooleanExtra("itemUpdate", false);
        this.itemHash = extras.getStringExtra("itemHash");
        // Prefill only happens in update mode with a non-null hash; keys field1, field2 and field3
        // hold recipient, subject and message, the same keys collectFieldValues writes.
        if (this.updateMode && this.itemHash != null) {
            @SuppressWarnings("unchecked")
            HashMap<String, String> fields = (HashMap<String, String>) extras.getSerializableExtra("itemFields");
            if (fields != null) {
                ViewValueBinder.setEditTextValue(this.mailToEdit, fields.get("field1"));
                ViewValueBinder.setEditTextValue(this.objectEdit, fields.get("field2"));
                ViewValueBinder.setEditTextValue(this.messageEdit, fields.get("field3"));
            }
        }
    }

    private HashMap<String, String> collectFieldValues() {
        HashMap<String, String> fields = new HashMap();
        fields.put("field1", this.mailToEdit.getText().toString());
        fields.put("field2", this.objectEdit.getText().toString());
        fields.put("field3", this.messageEdit.getText().toString());
        return fields;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the activity is finishing so the exit uses the slide-right animation instead
        // of the default one.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onCancelButtonClick(View pCancelButton) {
        // Cancelling returns no intent, so the caller gets no record or fields.
        setResult(AppCompatActivity.RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override     public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_mail);

        // Set orientation
        ProfileStore profileStore = ProfileStore.getInstance();
        setRequestedOrientation(profileStore.getOrientation(getApplicationContext()));

        // Get toolbar and set it
        Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(toolbar);

        this.mailToEdit = (EditText) findViewById(IdResources.myMailTo);
        this.objectEdit = (EditText) findViewById(IdResources.myMailObject);
        this.messageEdit = (EditText) findViewById(IdResources.myMailMessage);

        // Must stay after the findViewById calls above; otherwise the edit fields are still null
        // when the prefill writes into them.
        populateFieldsFromIntent();
     }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Routed through onBackPressed so Up gets the same slide animation as the back
                // key.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void onValidateButtonClick(View pValidateButton) {

        String myMailTo = this.mailToEdit.getText().toString();
        String myObject = this.objectEdit.getText().toString();
        String myMessage = this.messageEdit.getText().toString();

        // An empty recipient, or one rejected by StringUtil.isValidText, only shows a toast and
        // keeps the screen open.
        if ((!myMailTo.isEmpty()) && (StringUtil.isValidText(myMailTo))) {
            String myRecord = "mailto:" + myMailTo;
            // Get text description
            String myTextDesc = myMailTo;

            String tmpStartChar = "?";
            if (!myObject.isEmpty()) {
                myRecord += tmpStartChar + "subject=" + Uri.encode(myObject);
                tmpStartChar = "&";
                // The description lists the recipient, then subject and message on their own
                // lines, each only when present.
                myTextDesc += "\n" + myObject;
            }
            if (!myMessage.isEmpty()) {
                myRecord += tmpStartChar + "body=" + Uri.encode(myMessage);
                myTextDesc += "\n" + myMessage;
            }

            // Return results if there's no error
            Intent startIntent = new Intent();
            startIntent.putExtra("requestMode", 1);
            startIntent.putExtra("requestType", 4);
            startIntent.putExtra("itemRecord", myRecord); // Return mailto URI
            startIntent.putExtra("itemDescription", myTextDesc); // Return text description
            startIntent.putExtra("itemHash", this.itemHash);
            startIntent.putExtra("itemUpdate", this.updateMode);
            // The raw, unencoded values go back with the URI so the record can be reopened for
            // editing through itemFields.
            startIntent.putExtra("itemFields", collectFieldValues());
            setResult(Activity.RESULT_OK, startIntent);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        } else {
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_incorrect_mail));
        }
    }
}
