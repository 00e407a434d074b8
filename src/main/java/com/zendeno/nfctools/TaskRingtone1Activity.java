/*
 * Lets the user pick a system sound and returns its title to the launching activity as a task. The
 * constructor fixes the sound type, picker title and task type for each instance, so subclasses
 * reuse the whole flow with other values. onCreate binds the single text field and restores a
 * saved title when an item is being edited. onSelectToneButtonClick opens the platform ringtone
 * picker, onActivityResult writes the chosen sound's title into the field, and
 * onValidateButtonClick returns that title with RESULT_OK.
 */
package com.zendeno.nfctools;

import android.app.Activity;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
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

public class TaskRingtone1Activity extends BaseActivity
{

    /**
     * Task type sent as "requestType" and given to setTaskType on resume; each subclass sets its
     * own value through the constructor.
     */
    private final int taskType;
    // The sound the picker lists and the title it shows; TaskRingtone2Activity and
    // TaskRingtone3Activity set their own.
    private final int ringtoneType;
    private final int pickerTitle;

    private EditText ringtonePathField;

    private boolean isUpdate = false;
    private String itemHash = null;

    /**
     * Default setup: ringtone-type sounds, the first ringtone task type and its matching picker
     * title.
     */
    public TaskRingtone1Activity()
    {
        this(TaskType.TASK_SOUND_RINGTONE1.value, RingtoneManager.TYPE_RINGTONE, StringResources.task_ringtone_1_description);
    }

    /**
     * Subclasses supply their own three values here; all three are final, so they stay fixed for
     * the life of the instance.
     */
    protected TaskRingtone1Activity(int taskType, int ringtoneType, int pickerTitle)
    {
        this.taskType = taskType;
        this.ringtoneType = ringtoneType;
        this.pickerTitle = pickerTitle;
    }

    /**
     * Single key field1, which loadItemExtras reads back when the item is edited.
     */
    private HashMap<String, String> buildFieldsMap()
    {
        HashMap<String, String> fieldsMap = new HashMap<>();
        fieldsMap.put("field1", ringtonePathField.getText().toString());
        return fieldsMap;
    }

    private void loadItemExtras()
    {
        Intent requestIntent = getIntent();
        isUpdate = requestIntent.getBooleanExtra("itemUpdate", false);
        itemHash = requestIntent.getStringExtra("itemHash");
        // The saved text is restored only for an update that carries both a hash and a field map.
        if (isUpdate && itemHash != null)
        {
            HashMap<String, String> itemFields = (HashMap<String, String>) requestIntent.getSerializableExtra("itemFields");
            if (itemFields != null)
            {
                ViewValueBinder.setEditTextValue(ringtonePathField, itemFields.get("field1"));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; the only request started here is the picker, under code
        // 999.
        if (resultCode == RESULT_OK)
        {
            try
            {
                // The picker returns a content URI, but the field stores the sound's display title
                // from Ringtone.getTitle, not the URI. A null URI leaves the field unchanged, and
                // any failure, including a null Ringtone, ends in the error toast below.
                Uri ringtoneUri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                if (ringtoneUri != null)
                {
                    Ringtone rt = RingtoneManager.getRingtone(this, ringtoneUri);
                    String title = rt.getTitle(this);
                    ringtonePathField.setText(title);
                    ringtonePathField.setSelection(title.length()); // Change cursor position
                }
            }
            catch (Exception e)
            {
                ToastUtils.showToastOnUiThread(this, getString(StringResources.error));
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onCancelButtonClick(View view)
    {
        // Reports RESULT_CANCELED with no data, so the field's contents are dropped.
        setResult(Activity.RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_ringtone1);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        Toolbar myToolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        myToolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(myToolbar);

        ringtonePathField = (EditText) findViewById(IdResources.myRecord);

        // Runs after the field lookup because it writes into that field.
        loadItemExtras();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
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
        setTaskType(taskType);
    }

    public void onSelectToneButtonClick(View view)
    {
        try
        {
            Intent ringtoneIntent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
            ringtoneIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, getString(pickerTitle));
            // The silent entry is hidden, the default entry is shown, and the picker lists only
            // sounds of ringtoneType.
            ringtoneIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
            ringtoneIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
            ringtoneIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, ringtoneType);
            // Any failure to launch, such as no activity for the picker action, ends in an error
            // toast rather than a crash.
            startActivityForResult(ringtoneIntent, 999);
        }
        catch (Exception e)
        {
            ToastUtils.showToastOnUiThread(this, getString(StringResources.error));
        }
    }

    public void onValidateButtonClick(View view)
    {
        // The field text is sent unchanged as both task and description; a title "Chime" becomes
        // itemTask "Chime" and itemDescription "Chime". An empty field shows an error toast
        // instead.
        String ringtonePath = ringtonePathField.getText().toString();
        if (!ringtonePath.isEmpty())
        {
            Intent requestIntent = new Intent();
            requestIntent.putExtra("requestMode", 2);
            requestIntent.putExtra("requestType", taskType);
            requestIntent.putExtra("itemTask", ringtonePath);
            requestIntent.putExtra("itemDescription", ringtonePath);
            requestIntent.putExtra("itemHash", itemHash);
            requestIntent.putExtra("itemUpdate", isUpdate);
            requestIntent.putExtra("itemFields", buildFieldsMap());
            setResult(Activity.RESULT_OK, requestIntent);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }
        else
        {
            ToastUtils.showToastOnUiThread(TaskRingtone1Activity.this, getString(StringResources.err_some_fields_are_empty));
        }
    }
}
