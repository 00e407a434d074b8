/*
 * Edits a task that holds a single free-text address. When the launching intent marks an existing
 * item, loadItem fills the text box from the intent's extras. The user can splice in a value
 * returned by ChooseVarsActivity, either at the cursor or at the end of the text. Validation
 * returns the text with the item hash, the update flag and a field map, and that map uses the same
 * key loadItem reads back. Cancel reports RESULT_CANCELED, and both cancel and back close with a
 * right-slide animation.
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

public class TaskDestinationActivity extends BaseActivity{

  // Constants
  private final static int taskType = TaskType.TASK_MISC_DESTINATION.value;

  // Views
  private EditText addressField;

  /**
   * Both are read from the launching intent in loadItem and sent back unchanged in the result, so
   * the caller can match an edited item to the one it passed in; a new item keeps false and null.
   */
  private boolean isUpdate = false;
  private String itemHash = null;

  
  /* **************************************************************** */
  /* PRIVATE METHODS                                                  */
  /* **************************************************************** */

  private HashMap<String,String> buildFields() {

    // Only the key "field1" is written, the same key loadItem and onActivityResult use for the
    // address, so a saved map restores the box exactly.
    HashMap<String,String> fields = new HashMap<String,String>();
    fields.put("field1",addressField.getText().toString());

    return fields;

  }

  /**
   * Must run after addressField is looked up in onCreate; saved values are shown only when the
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
        ViewValueBinder.setEditTextValue(addressField,fields.get("field1"));
      }
      
    }

  }

  
  /*****************************************************************/
  /* OVERRIDE METHODS                                              */
  /*****************************************************************/	

  @Override
  public void onActivityResult(int requestCode,int resultCode,Intent data) {
    super.onActivityResult(requestCode,resultCode,data);	

    // ChooseVarsActivity response
    if( (requestCode==2)&&(resultCode==RESULT_OK)&&(data.hasExtra("kTargetField"))&&(data.hasExtra("kResultValue")) ) {

      // Get result
      String vString = data.getStringExtra("kResultValue");
      String vTarget= data.getStringExtra("kTargetField");
      // -1 means the chooser sent back no cursor position, and it selects the append branch below.
      int vSelection = data.getIntExtra("kSelectionField",-1);

      // Check values
      if( (vString==null)||(vString.isEmpty()) ) return;
      // An empty value or an empty target leaves the text untouched.
      if( (vTarget==null)||(vTarget.isEmpty()) ) return;

      // Fill target field
      if( "field1".equals(vTarget) ) {
        // Example: with text "abc", selection 1 and value "X", the result is "aXbc", and the
        // cursor moves to 1+1=2, right after the inserted value.
        if( vSelection!=-1 ) { // Insert variable at cursor
          addressField.setText(
            new StringBuffer(addressField.getText().toString())
            .insert(vSelection,vString)
            .toString());
          addressField.setSelection(vSelection+vString.length());
        } else { // Insert variable at the end 
          // Appending puts the value after the current text, and the cursor moves to the new end.
          vString = addressField.getText().toString()+vString;
          addressField.setText(vString);
          addressField.setSelection(addressField.length());
        }
      }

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
    setContentView(R.layout.task_destination);

    // Orientation
    setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

    // Toolbar setup
    Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
    toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
    setupToolbar(toolbar);

    // Get elements
    addressField = (EditText) findViewById(IdResources.myAddressRecord);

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

  public void onSelectVarsButtonClick1(View view) {

    // Set request activity and fields to update
    Intent intent = new Intent(this,ChooseVarsActivity.class);
    // The target key and the current cursor start go to the chooser, and onActivityResult reads
    // them back as kTargetField and kSelectionField; request code 2 is the one it checks.
    intent.putExtra("kTargetField","field1");
    intent.putExtra("kSelectionField",addressField.getSelectionStart());
    startActivityForResult(intent,2);
    overridePendingTransition(R.anim.slide_left_in,R.anim.slide_left_out);

  }

  public void onValidateButtonClick(View view) {

    // Get values
    String address = addressField.getText().toString();

    // Check values
    if( address.isEmpty() ) {
      // An empty address stops here with a toast, and the activity stays open.
      ToastUtils.showToastOnUiThread(this,getString(StringResources.err_address_is_empty));
      return;
    }

    // Send success result and close activity
    Intent intent = new Intent();
    intent.putExtra("requestMode",2);
    intent.putExtra("requestType",taskType);
    // The address serves as both the task value and its description.
    intent.putExtra("itemTask",address);
    intent.putExtra("itemDescription",address);
    intent.putExtra("itemHash",itemHash);
    intent.putExtra("itemUpdate",isUpdate);
    intent.putExtra("itemFields",buildFields());
    setResult(RESULT_OK,intent);
    finish();
    overridePendingTransition(R.anim.slide_right_in,R.anim.slide_right_out);

  }

}
