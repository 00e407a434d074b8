/*
 * Lists the saved task profiles and lets the user overwrite one with the current tasks, after a
 * yes/no prompt, or open SaveTasksProfilesActivity to save a new one. Unlike the tag list, an
 * overwrite passes both the stored name and the existing file path to TaskProfileManager and
 * deletes nothing. On success it returns RESULT_OK with requestMode 3 and requestType 9, the same
 * result the new-profile screen sends. A RESULT_OK from that screen is forwarded to the caller,
 * and this list closes.
 */
package com.zendeno.apps.nfctools.se;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.commands.ItemAdapter;
import app.commands.ItemListener;
import app.commands.ListItem;

import com.zendeno.libs.commons.ErrorCodeException;
import com.zendeno.libs.commons.TaskProfileManager;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.core.ProfileStore;
import com.zendeno.libs.core.WDCore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

@SuppressWarnings("unchecked")
public class SaveListTasksProfilesActivity extends AppCompatActivity implements ItemListener
{
    /**
     * Rows built once in onCreate, one per task profile, keyed by file path and sorted by title.
     */
    private ArrayList<ListItem> mItems;
    private ListView mListView;
    private ItemAdapter mAdapter;

    /**
     * Rows use the forward-arrow image on the right, as in the tag list.
     */
    private ListItem createItem(String hashkey, int itemImage, String itemTitle, String itemInfos)
    {
        ListItem item = new ListItem();
        item.setKey(hashkey);
        item.setImageResId(itemImage);
        item.setRightImageResId(R.drawable.item_next);
        item.setTitle(itemTitle);
        item.setSubtitle(itemInfos);
        return item;
    }

    /**
     * An empty name or a save result other than 1 throws to the catch, which shows save_error and
     * leaves this screen open.
     */
    private void saveProfile(String filepath)
    {
        try
        {
            // The name is read first, and a missing file throws there; the save then writes over
            // the same file, so a save that fails leaves the old profile in place.
            String profileName = TaskProfileManager.getProfileName(filepath);
            if (!profileName.isEmpty())
            {
                if (TaskProfileManager.saveTaskProfile(profileName, filepath) == 1)
                {
                    Intent retIntent = new Intent();
                    retIntent.putExtra("requestMode", 3);
                    // These extras match SaveTasksProfilesActivity's success result, so the caller
                    // cannot tell an overwrite from a new save.
                    retIntent.putExtra("requestType", 9);
                    setResult(RESULT_OK, retIntent);
                    finish();
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                }
                else
                    throw new Exception();
            }
            else
                throw new Exception();

        }
        catch (Exception ex)
        {
            ToastUtils.showToastOnUiThread(this, getString(R.string.save_error));
        }
    }


    @Override
    public void onIconClick(ListItem item)
    {
        onItemClick(item);
    }

    @Override
    public void onItemClick(ListItem item)
    {
        // A null key, meaning the profile had no file path, shows load_error instead of the
        // prompt.
        String profileFileName = item.getKey();
        if (profileFileName != null)
        {
            // The lambda captures this row's path, so the button handler saves the row that was
            // tapped.
            DialogInterface.OnClickListener dialogClickListener =
                    (dialog, which) -> onConfirmReplace(profileFileName, dialog, which);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setMessage(getString(R.string.replace_profile_are_you_sure))
                    .setPositiveButton(getString(R.string.yes), dialogClickListener)
                    .setNegativeButton(getString(R.string.no), dialogClickListener)
                    .setIcon(R.drawable.info_icon)
                    .setTitle(getString(R.string.replace_profile_title))
                    .show();
        }
        else
        {
            ToastUtils.showToastOnUiThread(this, getString(R.string.load_error));
        }
    }

    /**
     * Only the positive button triggers the save; any other button index leaves the profile
     * untouched.
     */
    public void onConfirmReplace(String profilePath, DialogInterface dialog, int which)
    {
        switch (which)
        {
            case DialogInterface.BUTTON_POSITIVE:
                saveProfile(profilePath);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // A RESULT_OK from the new-profile screen is passed through unchanged, and this list
        // closes as well.
        if (resultCode == RESULT_OK)
        {
            setResult(RESULT_OK, data);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.save_list_tasks_profiles);

        // The orientation saved in ProfileStore applies to this screen too.
        int orientation = ProfileStore.getInstance().getOrientation(getApplicationContext());
        setRequestedOrientation(orientation);

        Toolbar mToolbar = findViewById(R.id.my_awesome_toolbar);
        mToolbar.setNavigationIcon(R.drawable.arrow_back_white);
        setSupportActionBar(mToolbar);

        // The list is created before the try, so a failed listing still leaves an empty list for
        // the adapter.
        mItems = new ArrayList<>();
        try
        {
            ArrayList<HashMap<String, String>> profiles = TaskProfileManager.listTaskProfiles();

            for (HashMap<String, String> profile : profiles)
            {
                String profileFilepath = profile.get("tasks.profile.filepath");
                String profileName = profile.get("tasks.profile.name");
                String profileLength = profile.get("tasks.profile.length");
                String profileSize = profile.get("tasks.profile.size");
                String profileInfos = "";
                // With length "2" and size "300" the subtitle reads "2 <tasks> - 300 <bytes>";
                // only a count of exactly 1 uses the singular task string.
                if (profileLength != null)
                {
                    if (Integer.valueOf(profileLength) == 1)
                        profileInfos = profileLength + " " + getString(R.string.task) + " - " + profileSize + " " + getString(R.string.bytes);
                    else
                        profileInfos = profileLength + " " + getString(R.string.tasks) + " - " + profileSize + " " + getString(R.string.bytes);
                }

                mItems.add(createItem(profileFilepath, R.drawable.tasks_profiles_item, profileName, profileInfos));
            }

        }
        catch (ErrorCodeException ex)
        {
            // Logging
            WDCore.logException(ex);

            int resId = R.string.load_error;
            // Codes other than this one show the generic load_error.
            if (ex.getCode() == -6) // No Tasks Profile
                resId = R.string.err_no_profiles_found;

            ToastUtils.showToastOnUiThread(this, getString(resId));
        }

        // Sort items
        Collections.sort(mItems, SaveListTasksProfilesComparator.INSTANCE);

        mListView = this.findViewById(R.id.mylistview_choose_option);
        mAdapter = new ItemAdapter(getApplicationContext(), mItems);
        mAdapter.setItemListener(this);
        mListView.setAdapter(mAdapter);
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

    /**
     * Request code 1 is not inspected later; onActivityResult acts on the result code alone.
     */
    public void saveNewButton(View vw)
    {
        Intent intent = new Intent(this, SaveTasksProfilesActivity.class);
        startActivityForResult(intent, 1);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    /**
     * Orders rows by title with case-sensitive String.compareTo.
     */
    static int compareItems(ListItem first, ListItem second) {
        return first.getTitle().compareTo(second.getTitle());
    }
}
