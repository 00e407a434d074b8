/*
 * Lets the user type a name and save the current tasks as a new task profile through
 * TaskProfileManager.saveCurrentProfile. onStart looks up the title field and, in update mode
 * (itemUpdate true and an itemHash present), prefills it from the "mTextEdit" entry of itemFields.
 * A non-empty title that saves with result 1 returns RESULT_OK with requestMode 3 and requestType
 * 9. Otherwise a toast explains the failure, and Cancel returns RESULT_CANCELED.
 */
package com.zendeno.apps.nfctools.se;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.TaskProfileManager;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

public class SaveTasksProfilesActivity extends AppCompatActivity
{
    /**
     * Reset from the launching intent each time loadExistingItem runs.
     */
    private boolean isUpdate = false;
    private EditText titleEdit;
    private String itemHash = null;

    /**
     * Must run after titleEdit is found; an absent itemFields extra or title leaves the field
     * unchanged.
     */
    private void loadExistingItem()
    {
        Intent intent = getIntent();
        isUpdate = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");


        if (isUpdate && (itemHash != null))
        {
            @SuppressWarnings("unchecked") HashMap<String, String> itemFields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
            if (itemFields != null)
            {
                String tagTitle = itemFields.get("mTextEdit");
                if (tagTitle != null)
                {
                    titleEdit.setText(tagTitle);
                    // Places the cursor at the end of the prefilled title.
                    titleEdit.setSelection(tagTitle.length());
                }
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
        setResult(RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);

        setContentView(R.layout.save_tasks_profiles);

        int orientation = ProfileStore.getInstance().getOrientation(getApplicationContext());
        setRequestedOrientation(orientation);

        Toolbar mToolbar = findViewById(R.id.my_awesome_toolbar);
        mToolbar.setNavigationIcon(R.drawable.arrow_back_white);
        setSupportActionBar(mToolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        // Because onStart runs again whenever the screen returns to the foreground, update mode
        // puts the intent's title back over any edits.
        titleEdit = findViewById(R.id.myFavoriteTitle);
        loadExistingItem();
    }

    /**
     * An empty title shows err_text_is_empty without calling the save; any save result other than
     * 1 shows save_error and keeps the screen open.
     */
    public void onValidateButtonClick(View view)
    {
        String title = titleEdit.getText().toString();

        int msgResId;
        if (!title.isEmpty())
        {
            if (TaskProfileManager.saveCurrentProfile(title) == 1)
            {
                Intent retIntent = new Intent();
                retIntent.putExtra("requestMode", 3);
                retIntent.putExtra("requestType", 9);
                setResult(RESULT_OK, retIntent);
                finish();
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                return;
            }

            msgResId = R.string.save_error;
        }
        else
            msgResId = R.string.err_text_is_empty;

        ToastUtils.showToastOnUiThread(this, getString(msgResId));
    }
}
