/*
 * Lets the user change the title of one stored tasks profile, named by the "profileFilename"
 * intent extra, through TaskProfileManager. onCreate only sets up the layout, orientation and
 * toolbar. onStart binds the text field and fills it with the current title, and finishes with a
 * load-error toast if that fails. The validate button rejects an empty or unchanged title and
 * returns RESULT_OK with an intent once the rename reports 1, while cancel returns
 * RESULT_CANCELED. Back, cancel and a successful validate all close with the slide-right
 * transition.
 */
package com.zendeno.apps.nfctools.se;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.ErrorCodeException;
import com.zendeno.libs.commons.TaskProfileManager;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.core.ProfileStore;
import com.zendeno.libs.core.WDCore;

public class RenameTasksProfilesActivity extends AppCompatActivity
{
    private EditText titleEditText;

    private String originalTitle, profileFilename;

    /**
     * Returns true only when the extra is present and the profile name could be read. A missing
     * extra or an ErrorCodeException (which is logged) gives false, and onStart turns that into an
     * error toast and finish.
     */
    private boolean loadProfileTitle()
    {
        this.profileFilename = getIntent().getStringExtra("profileFilename");

        if (profileFilename != null)
        {
            try
            {
                originalTitle = TaskProfileManager.getProfileName(profileFilename);

                titleEditText.setText(originalTitle);
                // Puts the cursor after the last character, so a loaded title of "Home" leaves the
                // cursor at index 4, ready for typing.
                titleEditText.setSelection(originalTitle.length());

                return true;
            }
            catch (ErrorCodeException ex) { WDCore.logException(ex); }
        }

        return false;
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onCancelButtonClick(View v)
    {
        this.setResult(Activity.RESULT_CANCELED, null);

        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    // Called when the activity is first created.
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.save_tasks_profiles);

        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        Toolbar toolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);

        toolbar.setNavigationIcon(R.drawable.arrow_back_white);

        this.setSupportActionBar(toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        // The field is bound here rather than in onCreate, and this must come before
        // loadProfileTitle, which writes into it. Each start reloads the stored title.
        titleEditText = findViewById(R.id.myFavoriteTitle);

        if (!loadProfileTitle())
        {
            ToastUtils.showToastOnUiThread(this, getString(R.string.load_error));

            finish();
        }
    }

    public void onValidateButtonClick(View v)
    {
        String userTitle = titleEditText.getText().toString();
        int errorMessageID;

        if (!userTitle.isEmpty())
        {
            if (userTitle.equals(originalTitle))
                errorMessageID = R.string.err_text_is_same;
            else
            {
                // Only a return value of 1 counts as success. Any other value falls through to the
                // save-error toast and keeps the screen open for another try.
                if (TaskProfileManager.renameTaskProfile(profileFilename, userTitle) == 1)
                {
                    final Intent returnIntent = new Intent();

                    returnIntent.putExtra("requestMode", 3);
                    returnIntent.putExtra("requestType", 12);

                    this.setResult(Activity.RESULT_OK, returnIntent);

                    finish();
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

                    return;
                }

                errorMessageID = R.string.save_error;
            }
        }
        else
            errorMessageID = R.string.err_text_is_empty;

        ToastUtils.showToastOnUiThread(this, getString(errorMessageID));
    }
}
