/*
 * Lets the user set up a print-image task (an image path plus a colour mode, scale mode and
 * orientation, each chosen by spinner position) and returns it to the launching activity. onCreate
 * binds the views. When the launching intent marks an update and carries a hash, onCreate refills
 * the views from that intent's "itemFields" map. onSelectFileClick starts an external file picker
 * under request code 1, and onActivityResult writes the picked path into the text field.
 * onValidateButtonClick encodes the same four values three ways (a pipe-joined task string, a
 * readable description and a field map that loadItemExtras can read back) and finishes with
 * RESULT_OK.
 */
package com.zendeno.nfctools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import cyvitia.TaskType;
import com.zendeno.libs.commons.ItemSortHelper;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

public class TaskPrintImageActivity extends BaseActivity
{
    /**
     * Fixed task type id, sent as "requestType" in the result and handed to the base class's
     * setTaskType on every resume.
     */
    private static final int taskType = TaskType.TASK_SCREEN_PRINT_IMAGE.value;

    private EditText imagePathField;

    private Spinner colorModeSpinner;
    private Spinner scaleModeSpinner;
    private Spinner orientationSpinner;

    /**
     * Edit state read from the launching intent by loadItemExtras and echoed back unchanged in the
     * result; for a new item they keep these defaults of false and null.
     */
    private boolean isUpdate = false;
    private String itemHash = null;

    /**
     * Keys field1 to field4 must match those loadItemExtras reads, because this map is what
     * arrives as "itemFields" when the item is edited later. Spinners are stored by position, so a
     * saved "2" means the third entry.
     */
    private HashMap<String, String> buildFieldsMap()
    {
        HashMap<String, String> fieldsMap = new HashMap<>();
        fieldsMap.put("field1", imagePathField.getText().toString());
        fieldsMap.put("field2", String.valueOf(colorModeSpinner.getSelectedItemPosition()));
        fieldsMap.put("field3", String.valueOf(scaleModeSpinner.getSelectedItemPosition()));
        fieldsMap.put("field4", String.valueOf(orientationSpinner.getSelectedItemPosition()));
        return fieldsMap;
    }

    /**
     * Joins the path and the three spinner positions with "|", in the same order as the field map.
     * For path /sdcard/a.png with positions 0, 2 and 1 the result is "/sdcard/a.png|0|2|1".
     */
    private String buildTaskString()
    {
        StringBuilder itemTask = new StringBuilder();
        itemTask.append(imagePathField.getText().toString());
        itemTask.append("|");
        itemTask.append(String.valueOf(colorModeSpinner.getSelectedItemPosition()));
        itemTask.append("|");
        itemTask.append(String.valueOf(scaleModeSpinner.getSelectedItemPosition()));
        itemTask.append("|");
        itemTask.append(String.valueOf(orientationSpinner.getSelectedItemPosition()));
        return itemTask.toString();
    }

    /**
     * Builds four lines of "label value", turning each spinner position into its text through the
     * matching string array. Each array must be the one behind its spinner, because the selected
     * position is used directly as the index.
     */
    private String buildDescription()
    {
        String imagePath = imagePathField.getText().toString();
        String[] colorModeList = getResources().getStringArray(ArrayResourceIds.task_print_image_color_mode_array);
        String[] scaleModeList = getResources().getStringArray(ArrayResourceIds.task_print_image_scale_mode_array);
        String[] orientationList = getResources().getStringArray(ArrayResourceIds.task_print_image_orientation_array);
        StringBuilder itemDescription = new StringBuilder();
        itemDescription.append(getString(StringResources.task_print_image_file)).append(" ").append(imagePath).append("\n");
        itemDescription.append(getString(StringResources.task_print_image_color_mode)).append(" ").append(colorModeList[colorModeSpinner.getSelectedItemPosition()]).append("\n");
        itemDescription.append(getString(StringResources.task_print_image_scale_mode)).append(" ").append(scaleModeList[scaleModeSpinner.getSelectedItemPosition()]).append("\n");
        itemDescription.append(getString(StringResources.task_print_image_orientation)).append(" ").append(orientationList[orientationSpinner.getSelectedItemPosition()]);
        return itemDescription.toString();
    }

    private void loadItemExtras()
    {
        Intent requestIntent = getIntent();
        isUpdate = requestIntent.getBooleanExtra("itemUpdate", false);
        itemHash = requestIntent.getStringExtra("itemHash");
        // Saved values are restored only when both the update flag and a hash are present and the
        // intent holds a field map; otherwise the form keeps its layout defaults.
        if (isUpdate && itemHash != null)
        {
            HashMap<String, String> itemFields = (HashMap<String, String>) requestIntent.getSerializableExtra("itemFields");
            if (itemFields != null)
            {
                ViewValueBinder.setEditTextValue(imagePathField, itemFields.get("field1"));
                ViewValueBinder.setSpinnerValue(colorModeSpinner, itemFields.get("field2"));
                ViewValueBinder.setSpinnerValue(scaleModeSpinner, itemFields.get("field3"));
                ViewValueBinder.setSpinnerValue(orientationSpinner, itemFields.get("field4"));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK)
        {
            // Only request code 1 is handled, the code onSelectFileClick uses for both pickers;
            // other codes and cancelled results leave the field as it is.
            switch (requestCode)
            {
                case 1:
                {
                    String selectedPath = data.getStringExtra("kIntentKeySelectedPath");
                    // A null or empty path from the picker is ignored, so an existing path is not
                    // cleared.
                    if (selectedPath != null && (!selectedPath.isEmpty()))
                    {
                        imagePathField.setText(selectedPath);
                        imagePathField.setSelection(selectedPath.length()); // Change cursor position
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Applied after the back navigation so the closing screen slides out to the right,
        // matching the cancel and validate exits.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     * Reports RESULT_CANCELED with no data, so nothing typed in the form reaches the caller.
     */
    public void onCancelButtonClick(View view)
    {
        setResult(Activity.RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_print_image);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        Toolbar myToolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        myToolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(myToolbar);

        imagePathField = (EditText) findViewById(IdResources.image_path);

        colorModeSpinner = (Spinner) findViewById(IdResources.color_mode_spinner);
        scaleModeSpinner = (Spinner) findViewById(IdResources.scale_mode_spinner);
        orientationSpinner = (Spinner) findViewById(IdResources.orientation_spinner);

        // Must run after the view lookups above, because it writes saved values into those views.
        loadItemExtras();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The toolbar's navigation icon arrives as android.R.id.home and is routed through
            // onBackPressed so it gets the same slide animation.
            case android.R.id.home:
            {
                onBackPressed();
                return true;
            }

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Set on resume rather than once in onCreate, so it is applied again whenever this screen
        // comes back to the foreground.
        setTaskType(taskType);
    }

    /**
     * Picks the file picker by licence. A verified licence opens one picker action directly.
     * Otherwise a separate installed app must supply the picker, and if that app is missing the
     * user is told it is needed. Both pickers get selection type 3 and the same title, and both
     * answer under request code 1.
     */
    public void onSelectFileClick(View view)
    {
        if (ProfileStore.getInstance().verifyLicense())
        {
            /*
             *  this in pro mode only
             *
             */
            Intent intent = new Intent();
            intent.setAction("com.zendeno.apps.droidautomation.FILE_MANAGER");
            intent.putExtra("kIntentKeySelectionType", 3);
            intent.putExtra("kIntentKeyFileManagerTitle", getString(StringResources.task_show_image_select));
            // If no activity handles the action, the launch failure is shown as an error toast
            // instead of crashing.
            try
            {
                startActivityForResult(intent, 1);
            }
            catch (Exception e)
            {
                ToastUtils.showToastOnUiThread(TaskPrintImageActivity.this, getString(StringResources.error));
            }
        }
        else
        {
            if (ItemSortHelper.isAppInstalled("com.zendeno.apps.nfctasks.se"))
            {
                /*
                 *  free version only
                 *
                 */
                Intent intent = new Intent();
                intent.setAction("com.zendeno.apps.nfctasks.se.FILE_MANAGER");
                intent.putExtra("kIntentKeySelectionType", 3);
                intent.putExtra("kIntentKeyFileManagerTitle", getString(StringResources.task_show_image_select));
                // When the helper app is installed but the launch still fails, the user gets an
                // update-needed message rather than the missing-app one.
                try
                {
                    startActivityForResult(intent, 1);
                }
                catch (Exception e)
                {
                    ToastUtils.showToastOnUiThread(TaskPrintImageActivity.this, getString(StringResources.need_update_nfctasks));
                }
            }
            else
            {
                ToastUtils.showToastOnUiThread(TaskPrintImageActivity.this, getString(StringResources.need_nfctasks));
            }
        }
    }

    public void onValidateButtonClick(View view)
    {
        // Only the image path is required; the spinner settings are not checked here.
        if (!imagePathField.getText().toString().isEmpty())
        {
            Intent requestIntent = new Intent();
            requestIntent.putExtra("requestMode", 2);
            requestIntent.putExtra("requestType", taskType);
            requestIntent.putExtra("itemTask", buildTaskString());
            requestIntent.putExtra("itemDescription", buildDescription());
            // The hash and update flag are returned exactly as loadItemExtras read them, alongside
            // the three encodings of the same settings.
            requestIntent.putExtra("itemHash", itemHash);
            requestIntent.putExtra("itemUpdate", isUpdate);
            requestIntent.putExtra("itemFields", buildFieldsMap());
            setResult(Activity.RESULT_OK, requestIntent);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }
        else
        {
            ToastUtils.showToastOnUiThread(TaskPrintImageActivity.this, getString(StringResources.err_some_fields_are_empty));
        }
    }
}
