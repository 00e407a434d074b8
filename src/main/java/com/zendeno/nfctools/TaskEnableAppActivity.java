/*
 * Provides a form where the user types or picks an app package name and returns it to the calling
 * activity as a task item. On creation it reads the launching intent, and when that intent carries
 * itemUpdate true and a non-null itemHash, the package field is prefilled from the "field1" entry
 * of the serialized fields map. The user can also open ChoosePackageActivity, whose returned
 * "packageName" extra fills the field. Validating packs the name, the task type, the hash and the
 * update flag into a RESULT_OK intent, while cancelling returns RESULT_CANCELED; both play the
 * slide-right transition.
 */
package com.zendeno.nfctools;

import android.content.Intent;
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

public class TaskEnableAppActivity extends BaseActivity
{
    // Set by the launch and uninstall subclasses, which share this screen
    int taskType = TaskType.TASK_ENABLE_APP.value;

    /**
     * Holds the package name; it is written when an edited item is loaded or a package is chosen,
     * and read on validate and by buildFieldsMap.
     */
    private EditText packageNameEdit;

    /**
     * Both values come from the launching intent and are sent back unchanged in the result, so the
     * caller can match an edited item; itemHash stays null for a new item.
     */
    private boolean isUpdate = false;
    private String itemHash = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Set layout for this activity
        setContentView(R.layout.task_enable_app);
        // Set the screen orientation
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));
        // Set the action bar
        Toolbar myToolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
        myToolbar.setNavigationIcon(R.drawable.arrow_back_white);
        setSupportActionBar(myToolbar);

        // Get the graphic element
        packageNameEdit = (EditText) findViewById(R.id.myAppRecord);

        // Load item to modify if item parameters passed at intent
        loadItemFromIntent();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onCancelButtonClick(View view)
    {
        setResult(RESULT_CANCELED, null);

        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on every resume, not only once in onCreate, passing whatever taskType holds at that
        // moment.
        setTaskType(taskType);
    }

    public void onValidateButtonClick(View view)
    {
        String packageName = packageNameEdit.getText().toString();

        // An empty name shows an error toast and keeps the screen open; text made only of spaces
        // is not empty and passes.
        if(!packageName.isEmpty())
        {
            // Create an intent and set records as data
            Intent intent = new Intent();

            intent.putExtra("requestMode", 2);
            intent.putExtra("requestType", taskType);
            // The same text serves as both the task value and its description, and buildFieldsMap
            // stores it again under "field1" so that an edit can reload it.
            intent.putExtra("itemTask", packageName);
            intent.putExtra("itemDescription", packageName);
            intent.putExtra("itemHash", itemHash);
            intent.putExtra("itemUpdate", isUpdate);
            intent.putExtra("itemFields", buildFieldsMap());

            setResult(RESULT_OK, intent);

            finish();

            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }
        else
        {
            ToastUtils.showToastOnUiThread(this, getString(R.string.err_package_name_is_empty));
        }
    }

    public void onSelectPackageButtonClick(View view)
    {
        Intent intent = new Intent(this, ChoosePackageActivity.class);
        // onActivityResult does not check this request code, so it treats any RESULT_OK result as
        // a package choice.
        startActivityForResult(intent, 1);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);

        if (resultCode == RESULT_OK)
        {
            String packageName = intent.getStringExtra("packageName");
            packageNameEdit.setText(packageName);
            // Places the cursor after the last character, so a 15-character name puts it at index
            // 15.
            packageNameEdit.setSelection(packageName.length());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // The toolbar arrow goes through onBackPressed, so it gets the same slide-right
                // transition as the hardware back key.
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Load item to update if item parameters passed at intent
     */
    private void loadItemFromIntent()
    {
        // Check if intent comes from an item edit request
        Intent intent = getIntent();
        isUpdate = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");

        // When the hash is missing, nothing is prefilled even if itemUpdate is true, yet that flag
        // is still returned on validate.
        if(isUpdate && itemHash != null)
        {
            // Extract item properties
            HashMap<String, String> fieldsHashMap = (HashMap<String, String>) intent.getSerializableExtra("itemFields");

            if (fieldsHashMap != null)
            {
                // Update fields with values
                ViewValueBinder.setEditTextValue(packageNameEdit, fieldsHashMap.get("field1"));
            }
        }
    }

    /**
     * Build HashMap of item properties
     *
     * @return HashMap of item properties
     */
    private HashMap<String, String> buildFieldsMap()
    {
        HashMap<String, String> fieldsHashMap = new HashMap<String, String>();
        // The key "field1" must match the key that loadItemFromIntent reads, or edited items would
        // open with an empty field.
        fieldsHashMap.put("field1", packageNameEdit.getText().toString());
        return fieldsHashMap;
    }
}
