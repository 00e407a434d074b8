/*
 * Edits a task that holds an app package name. When editing, the text box is filled from the
 * launching intent's extras. The box can also be filled with the package returned by
 * ChoosePackageActivity. Validation returns the package name with the item hash, the update flag
 * and a field map keyed "field1". Cancel reports RESULT_CANCELED, and both cancel and back slide
 * out to the right.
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

public class TaskDisableAppActivity extends BaseActivity {

  // Constants
  private final static int taskType = TaskType.TASK_DISABLE_APP.value;

  // Components
  private EditText packageField;

  /**
   * Read from the launching intent in loadItem and echoed back in the result; a new item keeps
   * false and null.
   */
  private boolean isUpdate = false;
  private String itemHash = null;

  
  /* **************************************************************** */
  /* PRIVATE METHODS                                                  */
  /* **************************************************************** */

  private HashMap<String,String> buildFields() {

    HashMap<String,String> fields = new HashMap<String,String>();
    // The key "field1" matches the one loadItem reads when an existing item is reopened.
    fields.put("field1",packageField.getText().toString());

    return fields;

  }

  /**
   * Must run after packageField is looked up in onCreate; saved values are applied only when the
   * update flag is true and a hash is present.
   */
  private void loadItem() {

    // Get extras
    Intent intent = getIntent();
    isUpdate = intent.getBooleanExtra("itemUpdate",false);
    itemHash = intent.getStringExtra("itemHash");

    // Set saved values
    if( isUpdate&&(itemHash!=null) ) {

      // Grab fields
      @SuppressWarnings("unchecked")
      HashMap<String,String> fields = (HashMap<String,String>) intent.getSerializableExtra("itemFields");

      // Show fields values
      if( fields!=null ) {
        ViewValueBinder.setEditTextValue(packageField,fields.get("field1"));
      }
      
    }

  }

  
  /* **************************************************************** */
  /* OVERRIDE METHODS                                                 */
  /* **************************************************************** */

  @Override
  public void onActivityResult(int requestCode,int resultCode,Intent data) {
    super.onActivityResult(requestCode,resultCode,data);	

    // Any result with RESULT_OK replaces the whole box with the returned packageName, and the
    // cursor goes to its end.
    if( resultCode==RESULT_OK ) {
      String appPackage = data.getStringExtra("packageName");
      packageField.setText(appPackage);
      packageField.setSelection(appPackage.length());
    }

  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    overridePendingTransition(R.anim.slide_right_in,R.anim.slide_right_out);
  }

  public void onCancelButtonClick(View view) {

    // Send failed result and close activity
    setResult(RESULT_CANCELED,null);
    finish();
    overridePendingTransition(R.anim.slide_right_in,R.anim.slide_right_out);

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Set activity content
    setContentView(R.layout.task_disable_app);
	
    // Set orientation
    setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

    // Set custom toolbar
    Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
    toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
    setupToolbar(toolbar);

    // Get elements
    packageField = (EditText) findViewById(IdResources.myAppRecord);

    // Fill fields with current values
    loadItem();

  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch( item.getItemId() ) {

      case(android.R.id.home):
        onBackPressed();
        return true;

      default:
        return super.onOptionsItemSelected(item);

    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // Track screen
    setTaskType(taskType);

  }

  public void onSelectPackageButtonClick(View view) {

    // Open package selection activity
    Intent intent = new Intent(this,ChoosePackageActivity.class);
    // Request code 1; the picked package comes back through onActivityResult.
    startActivityForResult(intent,1);
    overridePendingTransition(R.anim.slide_left_in,R.anim.slide_left_out);

  }

  public void onValidateButtonClick(View view) {

    // Get values
    String appPackage = packageField.getText().toString();

    // Check values
    if( appPackage.isEmpty() ) {
      // An empty package name stops here with a toast, and the activity stays open.
      ToastUtils.showToastOnUiThread(this,getString(StringResources.err_package_name_is_empty));
      return;
    }

    // Send success result and close activity
    Intent intent = new Intent();
    intent.putExtra("requestMode",2);
    intent.putExtra("requestType",taskType);
    // The package name serves as both the task value and its description.
    intent.putExtra("itemTask",appPackage);
    intent.putExtra("itemDescription",appPackage);
    intent.putExtra("itemHash",itemHash);
    intent.putExtra("itemUpdate",isUpdate);
    intent.putExtra("itemFields",buildFields());
    setResult(RESULT_OK,intent);
    finish();
    overridePendingTransition(R.anim.slide_right_in,R.anim.slide_right_out);

  }

}
