/*
 * Shows the stored task profiles from TaskProfileManager.listTaskProfiles, ordered by title, and
 * returns the chosen profile's saved JSON to the caller. A tap on a row or its icon opens a
 * LoadProfilesDialogFragment that holds the row key. Its onNewProfile or onAppendProfile callback
 * reads the file under "/profiles/tasks/" through loadProfile and finishes with RESULT_OK, with
 * isAppend telling the two choices apart. The dialog field keeps the dialog on screen so that
 * cancelling can dismiss it and a new tap can replace it. The rows are built once, in onCreate.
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
import com.zendeno.libs.commons.TaskProfileManager;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.core.ProfileStore;
import com.zendeno.libs.core.WDCore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class LoadTasksProfilesActivity extends AppCompatActivity implements ItemListener, LoadProfilesDialogFragment.LoadProfilesDialogListener {
    private ArrayList<ListItem> items;
    private ItemAdapter adapter;
    private ListView listView;
    /**
     * The dialog opened most recently; it is null until a row is first clicked.
     */
    private LoadProfilesDialogFragment dialog;

    // Create line for listView
    private ListItem createItem(String key, int imgId, String title, String subtitle) {
        ListItem item = new ListItem();
        item.setKey(key);
        item.setImageResId(imgId);
        item.setRightImageResId(R.drawable.action_menu_vertical_black);
        item.setTitle(title);
        item.setSubtitle(subtitle);
        return item;
    }

    /**
     * The hash is the row's filepath value, carried through the dialog and read back from it. A
     * null read leaves the activity open with a load_error toast.
     */
    private void loadProfile(String hash, boolean appendProfile) {
        String jsonConfig = FileStorage.readTextFile("/profiles/tasks/" + hash);
        if (jsonConfig != null) {
            Intent intent = new Intent();
            intent.putExtra("requestMode", 3);
            intent.putExtra("requestType", 10);
            // false when reached from onNewProfile, true from onAppendProfile; apart from this,
            // both paths are identical.
            intent.putExtra("isAppend", appendProfile);
            intent.putExtra("jsonData", jsonConfig);
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        } else {
            ToastUtils.showToastOnUiThread(this, this.getString(R.string.load_error));
        }
    }

    private void showLoadDialog(ListItem item) {
        // Create an instance of dialog and pass parameters
        HashMap<String, String> dialogFields = new HashMap<String, String>();
        // The dialog returns this value under "dialog_hash_record", the name that onNewProfile and
        // onAppendProfile read.
        dialogFields.put("dialog_hash_record", item.getKey());

        // Close if showing
        if (dialog != null) {
            // Dismissing the old dialog and removing any fragment left under the tag stops
            // repeated taps from layering dialogs.
            dialog.dismiss();
        }
        // Show
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("profileLoadDialog");
        if (prev != null) {
            ft.remove(prev);
        }
        // Create and show the dialog.
        dialog = LoadProfilesDialogFragment.newInstance(R.layout.dialog_load_tasks_profiles, dialogFields);
        dialog.setListener(this);
        dialog.show(ft, "profileLoadDialog");
    }

    /**
     * An icon tap goes through the same path as a row tap.
     */
    @Override
    public void onIconClick(ListItem item) {
        // Click on icon
        onItemClick(item);
    }

    @Override
    public void onNewProfile(HashMap<String, String> result) {
        // A missing map or key ends here without reading any file.
        if (result != null) {
            String hash = result.get("dialog_hash_record");
            if (hash != null) {
                loadProfile(hash, false);
            }
        }
    }

    @Override
    public void onAppendProfile(HashMap<String, String> result) {
        if (result != null) {
            String hash = result.get("dialog_hash_record");
            if (hash != null) {
                loadProfile(hash, true);
            }
        }
    }

    @Override
    public void onItemClick(ListItem item) {
        // Rows with no filepath cannot be loaded, so a toast replaces the dialog.
        if (item.getKey() != null) {
            showLoadDialog(item);
        } else {
            ToastUtils.showToastOnUiThread(this, this.getString(R.string.load_error));
        }
    }

    @Override
    public void onCancelled() {
        // The listener is set only on the dialog held in this field, so the field is non-null when
        // this is called.
        dialog.dismiss();
    }

    @Override
    public void onDismissed() {

    }

    /* Called on return from FOR_RESULT activities */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from a child activity is forwarded with its data to this activity's caller
        // and this screen closes; other result codes are ignored.
        if (resultCode == RESULT_OK) {
            /* Finish this activity and send parent back */
            setResult(RESULT_OK, data);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.load_tasks_profiles);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(this.getApplicationContext()));
        // On toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
        toolbar.setNavigationIcon(R.drawable.arrow_back_white);
        setSupportActionBar(toolbar);

        this.items = new ArrayList<>();

        try {
            ArrayList<HashMap<String, String>> entryList = TaskProfileManager.listTaskProfiles();
            for (HashMap<String, String> m : entryList) {
                String key = m.get("tasks.profile.filepath");
                String title = m.get("tasks.profile.name");
                String subtitle = m.get("tasks.profile.length");
                String allBytes = m.get("tasks.profile.size");
                StringBuilder displayedSubtitle;
                if (null != subtitle) {
                    // The exact value 1 selects the task string: length "3" with size "200" reads
                    // "3 ", the tasks string, " - 200 " and the bytes string. Only
                    // ErrorCodeException is caught here, so this block does not handle a
                    // non-numeric length.
                    if (1 == Integer.valueOf(subtitle)) {
                        displayedSubtitle = new StringBuilder().append(subtitle).append(" ")
                                .append(getString(R.string.task)).append(" - ")
                                .append(allBytes).append(" ").append(getString(R.string.bytes));
                    } else {
                        displayedSubtitle = new StringBuilder().append(subtitle).append(" ")
                                .append(getString(R.string.tasks)).append(" - ")
                                .append(allBytes).append(" ").append(getString(R.string.bytes));
                    }
                    items.add(createItem(key, R.drawable.tasks_profiles_item, title, displayedSubtitle.toString()));
                } else {
                    // An entry with no length gets an empty subtitle.
                    items.add(createItem(key, R.drawable.tasks_profiles_item, title, ""));
                }
            }
        } catch (ErrorCodeException e) {
            WDCore.logException(e);
            int errCode = e.getCode();
            int errDspRes = R.string.load_error;
            // Code -6 gets its own message and any other code shows load_error; rows built before
            // the exception remain in the list.
            switch (errCode) {
                // No profiles found
                case -6:
                    errDspRes = R.string.err_no_profiles_found;
                    break;
            }
            ToastUtils.showToastOnUiThread(this, this.getString(errDspRes));
        }

        // Sorting and binding run after the catch, so the list still shows after an error,
        // possibly empty.
        Collections.sort(items, LoadTasksProfilesComparator.INSTANCE);

        listView = (ListView) findViewById(R.id.mylistview_choose_option);
        adapter = new ItemAdapter(this.getApplicationContext(), items);
        adapter.setItemListener(this);
        listView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The animation is set after super has finished the activity, so it overrides the default
        // exit transition.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     * Compares titles with String.compareTo, a case-sensitive comparison of character codes:
     * "Zeta" sorts before "alpha" since 'Z' (90) is less than 'a' (97). A null title on the first
     * item throws NullPointerException.
     */
    static int compareItems(ListItem first, ListItem second) {
        return first.getTitle().compareTo(second.getTitle());
    }
}
