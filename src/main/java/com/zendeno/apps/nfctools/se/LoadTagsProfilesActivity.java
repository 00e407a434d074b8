/*
 * Lists the stored tag profiles from TagProfiles.listTags, sorted by title, and hands the chosen
 * profile's saved JSON back to the calling activity. Tapping a row or its icon opens a
 * LoadProfilesDialogFragment that carries the row key. The dialog answers through onNewProfile or
 * onAppendProfile, and both read the file under "/profiles/tags/" through loadProfile and finish
 * with RESULT_OK. The dialog field tracks the dialog on screen so that cancelling can close it and
 * a new tap can replace it. The list is built once, in onCreate.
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

import com.zendeno.libs.commons.FileStorage;
import com.zendeno.libs.commons.ProfileException;
import com.zendeno.libs.commons.TagProfiles;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.core.ProfileStore;
import com.zendeno.libs.core.WDCore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class LoadTagsProfilesActivity extends AppCompatActivity implements ItemListener, LoadProfilesDialogFragment.LoadProfilesDialogListener {
    private ArrayList<ListItem> items;
    private ItemAdapter adapter;
    private ListView listView;
    /**
     * The load dialog shown most recently; it is null until the first row click.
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
     * The hash is the row key (the entry's filepath value), sent into the dialog and read back
     * from it. If the file read returns null, only a load_error toast is shown and the activity
     * stays open.
     */
    private void loadProfile(String hash, boolean appendProfile) {
        String jsonConfig = FileStorage.readTextFile("/profiles/tags/" + hash);
        if (jsonConfig != null) {
            Intent intent = new Intent();
            intent.putExtra("requestMode", 3);
            intent.putExtra("requestType", 2);
            // The only difference between the two dialog choices: false from onNewProfile, true
            // from onAppendProfile.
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
        // The row key travels through the dialog under "dialog_hash_record", the name that
        // onNewProfile and onAppendProfile read back.
        dialogFields.put("dialog_hash_record", item.getKey());

        // Close if showing
        if (dialog != null) {
            // Closing the previous dialog and removing any fragment still registered under the tag
            // keeps a quick second tap from stacking two dialogs.
            dialog.dismiss();
        }
        // Show
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("profileLoadDialog");
        if (prev != null) {
            ft.remove(prev);
        }
        // Create and show the dialog.
        dialog = LoadProfilesDialogFragment.newInstance(R.layout.dialog_load_profiles, dialogFields);
        dialog.setListener(this);
        // The new dialog is added under the same tag, in the transaction that removed the old one.
        dialog.show(ft, "profileLoadDialog");
    }

    /**
     * The icon behaves exactly like a tap on the row.
     */
    @Override
    public void onIconClick(ListItem item) {
        // Click on icon
        onItemClick(item);
    }

    @Override
    public void onNewProfile(HashMap<String, String> result) {
        // A null map or a missing key does nothing, so no file is read.
        if (result != null) {
            String hash = result.get("dialog_hash_record");
            if (hash != null) {
                loadProfile(hash, false);
            }
        }
    }

    @Override
    public void onItemClick(ListItem item) {
        // A row whose entry had no filepath cannot be loaded, so a toast is shown instead of the
        // dialog.
        if (item.getKey() != null) {
            showLoadDialog(item);
        } else {
            ToastUtils.showToastOnUiThread(this, this.getString(R.string.load_error));
        }
    }

    @Override
    public void onCancelled() {
        // The listener is only attached to the dialog stored in this field, so the field is set
        // whenever this callback runs.
        dialog.dismiss();
    }

    @Override
    public void onDismissed() {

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

    /* Called on return from FOR_RESULT activities */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK that comes back is passed on unchanged to this activity's caller and this
        // screen closes; other result codes leave it open.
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
        setContentView(R.layout.load_tags_profiles);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(this.getApplicationContext()));
        // On toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
        toolbar.setNavigationIcon(R.drawable.arrow_back_white);
        setSupportActionBar(toolbar);

        this.items = new ArrayList<>();
        try {
            ArrayList<HashMap<String, String>> entryList = TagProfiles.listTags();
            for (HashMap<String, String> m : entryList) {
                String key = m.get("tag.profile.filepath");
                String title = m.get("tag.profile.name");
                String subtitle = m.get("tag.profile.length");
                String allBytes = m.get("tag.profile.size");
                StringBuilder displayedSubtitle;
                if (null != subtitle) {
                    // Only a length of exactly 1 uses the record string: length "2" with size
                    // "120" reads "2 ", the records string, " - 120 " and the bytes string. Only
                    // ProfileException is caught here, so this block does not handle a non-numeric
                    // length.
                    if (1 == Integer.valueOf(subtitle)) {
                        displayedSubtitle = new StringBuilder().append(subtitle).append(" ")
                                .append(getString(R.string.record)).append(" - ")
                                .append(allBytes).append(" ").append(getString(R.string.bytes));
                    } else {
                        displayedSubtitle = new StringBuilder().append(subtitle).append(" ")
                                .append(getString(R.string.records)).append(" - ")
                                .append(allBytes).append(" ").append(getString(R.string.bytes));
                    }
                    items.add(createItem(key, R.drawable.tags_profiles_item, title, displayedSubtitle.toString()));
                } else {
                    // An entry without a length is listed with an empty subtitle.
                    items.add(createItem(key, R.drawable.tags_profiles_item, title, ""));
                }
            }
        } catch (ProfileException e) {
            WDCore.logException(e);
            int errCode = e.getErrorCode();
            int errDspRes = R.string.load_error;
            // Only code -6 has its own message; every other code falls back to load_error. Rows
            // added before the exception are kept.
            switch (errCode) {
                // No profiles found
                case -6:
                    errDspRes = R.string.err_no_profiles_found;
                    break;
            }
            ToastUtils.showToastOnUiThread(this, this.getString(errDspRes));
        }

        // This runs after the catch, so the list is still sorted and shown after an error, even if
        // it is empty.
        Collections.sort(items, LoadTagsProfilesComparator.INSTANCE);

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
        // The slide animation comes after super finishes the activity, so it replaces the default
        // transition.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     * Orders rows by title with String.compareTo, which compares character codes and so is
     * case-sensitive: "Zeta" comes before "alpha" because 'Z' (90) is below 'a' (97). A null title
     * on the first item throws NullPointerException.
     */
    static int compareItems(ListItem first, ListItem second) {
        return first.getTitle().compareTo(second.getTitle());
    }
}
