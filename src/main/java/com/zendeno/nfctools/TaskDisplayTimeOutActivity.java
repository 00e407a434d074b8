/*
 * Edits a display sleep timeout task. A spinner position is mapped to a timeout in milliseconds,
 * which is returned as the task value, and the entry of display_sleep_arrays at the same position
 * becomes the description. The spinner position itself, not the milliseconds, is stored under
 * "field1", and loadItem restores it into the spinner when editing. A position with no mapping
 * blocks validation with a toast.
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

/*
	Task : Display sleep timeout
*/
public class TaskDisplayTimeOutActivity extends BaseActivity {

  // Constants
  private final static int taskType = TaskType.TASK_SCREEN_DISPLAY_SLEEP.value;

  // Components
  private Spinner stateSpinner;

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
    // Stores the position as text, e.g. "3", which loadItem passes back to setSpinnerValue; the
    // milliseconds are derived again from it on each validation.
    fields.put("field1",String.valueOf(stateSpinner.getSelectedItemPosition()));

    return fields;

  }

  /**
   * Positions 0 to 6 map to 15 s, 30 s, 1 min, 2 min, 5 min, 10 min and 30 min, so position 4
   * gives 300000 ms. Any other position, including -1 when nothing is selected, yields -1, which
   * validation rejects. The order must match display_sleep_arrays, because the description is read
   * from that array at the same position.
   */
  private int getTimeoutMillis() {

    switch( stateSpinner.getSelectedItemPosition() ) {

      case(0):
        return 15000;

      case(1):
        return 30000;

      case(2):
        return 60000;

      case(3):
        return 120000;

      case(4):
        return 300000;

      case(5):
        return 600000;

      case(6):
        return 1800000;

      default:
        return -1;

    }

  }

  /**
   * Must run after stateSpinner is looked up in onCreate; the saved position is applied only when
   * the update flag is true and a hash is present.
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
        ViewValueBinder.setSpinnerValue(stateSpinner,fields.get("field1"));
      }
      
    }

  }

  
  /* **************************************************************** */
  /* OVERRIDE METHODS                                                 */
  /* **************************************************************** */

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
    setContentView(R.layout.task_display_sleep_timeout);

    // Set orientation
    setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));
	
    // Toolbar setup
    Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
    toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
    setupToolbar(toolbar);

    // Get elements
    stateSpinner = (Spinner) findViewById(IdResources.state_spinner);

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

  public void onValidateButtonClick(View view) {

    // Get values
    int timeoutMillis = getTimeoutMillis();

    // Check values
    if( timeoutMillis==-1 ) {
      ToastUtils.showToastOnUiThread(this,getString(StringResources.err_some_fields_are_incorrect));
      return;
    }

    // Send success result and close activity
    Intent intent = new Intent();
    intent.putExtra("requestMode",2);
    intent.putExtra("requestType",taskType);
    // The task value is the milliseconds as a decimal string, e.g. "60000" for position 2.
    intent.putExtra("itemTask",String.valueOf(timeoutMillis));
    // The array is indexed with the same position used for the milliseconds, so it needs an entry
    // for each position from 0 to 6.
    intent.putExtra("itemDescription",getResources().getStringArray(ArrayResourceIds.display_sleep_arrays)[stateSpinner.getSelectedItemPosition()]);
    intent.putExtra("itemHash",itemHash);
    intent.putExtra("itemUpdate",isUpdate);
    intent.putExtra("itemFields",buildFields());
    setResult(RESULT_OK,intent);
    finish();
    overridePendingTransition(R.anim.slide_right_in,R.anim.slide_right_out);

  }

}
