/*
 * Shows the saved task profiles as a list sorted by the list's comparator, and runs the one the
 * user picks through a confirmation dialog. onCreate builds the rows once from TaskProfileManager.
 * A row tap opens the dialog through showRunDialog, which keeps the current dialog in runDialog.
 * When the dialog confirms, onNewProfile passes the row's file path to loadTasksProfile. That
 * method parses the profile's JSON into a list of task maps and launches them through an intent
 * action handled by a separate app. If that app is not installed, a warning toast is shown and its
 * store page opens instead.
 */
package com.zendeno.apps.nfctools.se;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.commands.ItemAdapter;
import app.commands.ItemListener;
import app.commands.ListItem;

import com.zendeno.libs.commons.ErrorCodeException;
import com.zendeno.libs.commons.FileStorage;
import com.zendeno.libs.commons.ItemSortHelper;
import com.zendeno.libs.commons.JsonUtils;
import com.zendeno.libs.commons.StoreLauncher;
import com.zendeno.libs.commons.TaskProfileManager;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.core.ProfileStore;
import com.zendeno.libs.core.WDCore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("unchecked")
public class RunTasksProfilesActivity extends AppCompatActivity implements ItemListener, LoadTasksProfilesDialogFragment.LoadTasksProfilesDialogListener
{
    /**
     * One row per listed profile, built in onCreate and sorted before the adapter receives it;
     * each row's key is the profile's file path.
     */
    private ArrayList<ListItem> mItems;
    private ListView mListView;
    private ItemAdapter mAdapter;

    /**
     * The dialog currently shown, or null before the first tap; onCancelled and onNewProfile
     * dismiss it, so they rely on showRunDialog having set it.
     */
    private LoadTasksProfilesDialogFragment runDialog;


    /**
     * The key set here is the profile file path that onItemClick checks and showRunDialog forwards
     * as dialog_hash_record; the right-hand image is the vertical menu icon.
     */
    private ListItem createItem(String hashkey, int itemImage, String itemTitle, String itemInfos)
    {
        ListItem item = new ListItem();
        item.setKey(hashkey);
        item.setImageResId(itemImage);
        item.setRightImageResId(R.drawable.action_menu_vertical_black);
        item.setTitle(itemTitle);
        item.setSubtitle(itemInfos);
        return item;
    }

    /**
     * The file must hold an object with an array "tasks.profile.data", and each element must hold
     * an object "tasks.profile.config". Only requestType, itemTask and itemTaskExtra are copied
     * from each config, and any other keys are dropped. A null read or any parse failure shows
     * load_error and launches nothing.
     */
    private void loadTasksProfile(String filepath, boolean silentMode)
    {
        String data = FileStorage.readTextFile("/profiles/tasks/" + filepath);
        if (data != null)
        {
            // The whole list is built before anything is launched, so one bad entry cancels the
            // run instead of sending a partial list.
            ArrayList<Object> actions = new ArrayList<>();
            try
            {
                JSONObject profileJson = new JSONObject(data);
                JSONArray jsArray = profileJson.getJSONArray("tasks.profile.data");
                for (int i = 0; i < jsArray.length(); i++)
                {
                    HashMap<String, Object> itemTaskFields = new HashMap<>();
                    JSONObject jsdata = jsArray.getJSONObject(i);
                    // get returns an Object, so a config that is not a JSON object fails the cast
                    // and lands in the catch below; a key absent from the config is stored as a
                    // null value.
                    HashMap<String, String> itemTask = JsonUtils.jsonToMap((JSONObject) jsdata.get("tasks.profile.config"));
                    itemTaskFields.put("requestType", itemTask.get("requestType"));
                    itemTaskFields.put("itemTask", itemTask.get("itemTask"));
                    itemTaskFields.put("itemTaskExtra", itemTask.get("itemTaskExtra"));
                    actions.add(itemTaskFields);
                }
            }
            catch (Exception e)
            {
                ToastUtils.showToastOnUiThread(this, getString(R.string.load_error));
                return;
            }

            // The install check comes after parsing, so a broken file reports load_error even when
            // the other app is missing.
            if (!ItemSortHelper.isAppInstalled("com.zendeno.apps.nfctasks.se"))
            {
                ToastUtils.showToastOnUiThread(this, getString(R.string.warning_tasker));
                StoreLauncher.openAppPage("com.zendeno.apps.nfctasks.se", 1);
                return;
            }
            // The intent names no component, only an action, so it is delivered to whichever
            // installed activity handles that action; the list of HashMaps travels as a
            // Serializable extra.
            Intent retIntent = new Intent();
            retIntent.putExtra("TasksProfile", actions);
            retIntent.setAction("com.zendeno.apps.nfctasks.se.LAUNCH_PROFILE");
            startActivity(retIntent);
        }
        else
            ToastUtils.showToastOnUiThread(this, getString(R.string.load_error));
    }

    /**
     * The row key travels in the dialog's field map under dialog_hash_record, and the dialog hands
     * the same map back through onNewProfile.
     */
    private void showRunDialog(ListItem item)
    {
        HashMap<String, String> dialogFields = new HashMap<>();
        dialogFields.put("dialog_hash_record", item.getKey());

        // Dismissing the tracked dialog and removing any fragment still tagged profileRunDialog in
        // the same transaction stops repeated taps, or a dialog left over from recreation, from
        // stacking two dialogs.
        if (runDialog != null)
            runDialog.dismiss();

        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("profileRunDialog");

        if (prev != null)
            ft.remove(prev);

        runDialog = LoadTasksProfilesDialogFragment.newInstance(R.layout.dialog_run_tasks_profiles, dialogFields);
        runDialog.setListener(this);
        // show commits ft, so the removal above and the new dialog are applied together.
        runDialog.show(ft, "profileRunDialog");
    }

    /**
     * The row icon behaves exactly like a tap on the row.
     */
    @Override
    public void onIconClick(ListItem item)
    {
        onItemClick(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // A RESULT_OK from a child activity is forwarded unchanged to this screen's caller, and
        // this screen closes; other result codes leave it open.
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

        setContentView(R.layout.run_tasks_profiles);

        // The orientation saved in ProfileStore is applied to this screen before its views are set
        // up.
        int orientation = ProfileStore.getInstance().getOrientation(getApplicationContext());
        setRequestedOrientation(orientation);

        Toolbar mToolbar = findViewById(R.id.my_awesome_toolbar);
        mToolbar.setNavigationIcon(R.drawable.arrow_back_white);
        setSupportActionBar(mToolbar);

        // The list is created before the try so that it exists, empty, even when listing fails,
        // and the adapter can still be attached below.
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
                // With no length the subtitle stays empty. With length "1" and size "120" the
                // subtitle reads "1 <task> - 120 <bytes>", and with "3" the plural tasks string is
                // used instead.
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
            // Any other code falls back to the generic load_error message.
            if (ex.getCode() == -6) // No Tasks Profile
                resId = R.string.err_no_profiles_found;

            ToastUtils.showToastOnUiThread(this, getString(resId));
        }

        // Sort items
        Collections.sort(mItems, RunTasksProfilesComparator.INSTANCE);

        // The adapter shows mItems, and this activity receives its taps through onItemClick and
        // onIconClick.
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

    @Override
    public void onItemClick(ListItem item)
    {
        // A row with no file path shows load_error instead of opening the dialog.
        if (item.getKey() != null)
            showRunDialog(item);
        else
            ToastUtils.showToastOnUiThread(this, getString(R.string.load_error));
    }

    @Override
    public void onCancelled()
    {
        runDialog.dismiss();
    }

    @Override
    public void onDismissed()
    {
    }

    /**
     * Called by the dialog on confirmation with the field map it was given. silentMode is passed
     * as false, and the dialog is dismissed only after the load attempt returns, even if that
     * attempt failed.
     */
    @Override
    public void onNewProfile(HashMap<String, String> profileInfos)
    {
        if (profileInfos == null)
            return;

        String hashkey = profileInfos.get("dialog_hash_record");

        if (hashkey != null)
        {
            loadTasksProfile(hashkey, false);

            runDialog.dismiss();
        }
    }

    /**
     * Orders rows by title with String.compareTo, which is case-sensitive: "Zed" sorts before
     * "abc".
     */
    static int compareItems(ListItem first, ListItem second) {
        return first.getTitle().compareTo(second.getTitle());
    }
}
