/*
 * Shows the tag profiles found in a JSON string passed in the launching Intent's "jsonData" extra,
 * and lets the user import them or back out. onStart rebuilds the preview on every start:
 * loadProfiles parses the text with TagProfiles.parseTagList and turns each entry into a ListItem,
 * and the list is then bound to a new ItemAdapter. The raw string stays in a field so that
 * onValidateButtonClick imports exactly the text that was previewed. Cancelling or a load failure
 * returns RESULT_CANCELED, and each exit uses the same right-slide animation.
 */
package com.zendeno.apps.nfctools.se;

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

import com.zendeno.libs.commons.TagProfiles;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.core.ProfileStore;
import com.zendeno.libs.core.WDCore;

import java.util.ArrayList;
import java.util.HashMap;

public class ImportTagsProfilesActivity extends AppCompatActivity implements ItemListener {
    private ArrayList<ListItem> items;
    private ItemAdapter adapter;
    private ListView listView;
    /**
     * Filled by loadProfiles from the Intent and read again by onValidateButtonClick; it stays
     * null until onStart has run.
     */
    private String jsonData = null;

    // Create line for listView
    private ListItem createItem(String key, int imgId, String title, String subtitle) {
        ListItem item = new ListItem();
        item.setKey(key);
        item.setImageResId(imgId);
        item.setTitle(title);
        item.setSubtitle(subtitle);
        return item;
    }

    private void loadProfiles() {
        Intent callerIntent = getIntent();
        jsonData = callerIntent.getStringExtra("jsonData");
        try {
            ArrayList<HashMap<String, String>> entryList = TagProfiles.parseTagList(jsonData);
            if (entryList.isEmpty()) {
                // An empty result is thrown into the catch below, so "nothing to import" is
                // handled like unreadable data: it is logged, shown as load_error and the screen
                // is cancelled.
                throw new Exception();
            }
            for (HashMap<String, String> m : entryList) {
                String key = m.get("tag.profile.filepath");
                String title = m.get("tag.profile.name");
                String subtitle = m.get("tag.profile.length");
                String allBytes = m.get("tag.profile.size");
                StringBuilder displayedSubtitle;
                if (null != subtitle) {
                    // The length picks singular or plural wording: length "1" with size "48" gives
                    // "1 ", the record string, " - 48 " and the bytes string, while "0" or "3" use
                    // the records string. A non-numeric length throws NumberFormatException, which
                    // the catch below handles.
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
                    // An entry without a length is still listed, with an empty subtitle.
                    items.add(createItem(key, R.drawable.tags_profiles_item, title, ""));
                }
            }
        } catch (Exception e) {
            WDCore.logException(e);
            ToastUtils.showToastOnUiThread(this, this.getString(R.string.load_error));
            // Passing null works because the view argument is never read; onStart still goes on to
            // bind the adapter after this finish call.
            onCancelButtonClick(null);
        }
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.import_tags_profiles);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(this.getApplicationContext()));
        // On toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
        toolbar.setNavigationIcon(R.drawable.arrow_back_white);
        setSupportActionBar(toolbar);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A fresh list on each start keeps rows from doubling when the activity returns from the
        // background, because loadProfiles only appends.
        items = new ArrayList<ListItem>();
        loadProfiles();
        listView = (ListView) findViewById(R.id.mylistview_summary);
        adapter = new ItemAdapter(this.getApplicationContext(), items);
        adapter.setItemListener(this);
        listView.setAdapter(adapter);
    }

    /**
     * The rows are only a preview, so clicks do nothing.
     */
    @Override
    public void onIconClick(ListItem item) {
        // Click on icon
    }

    @Override
    public void onItemClick(ListItem item) {
        // Click on list item
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's navigation icon arrives as android.R.id.home and goes through
        // onBackPressed, so it gets the same slide animation.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This runs after super has finished the activity, so the slide replaces the default exit
        // transition.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onCancelButtonClick(View v) {
        setResult(RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onValidateButtonClick(View view) {
        // Only a return value of 1 counts as success; any other value keeps the screen open so the
        // user can try again or cancel.
        if (TagProfiles.importTags(jsonData) == 1) {
            ToastUtils.showToastOnUiThread(this, this.getString(R.string.import_success));
            Intent intent = new Intent();
            // The caller gets requestMode 3 and requestType 5 but no jsonData, because the import
            // has already happened here.
            intent.putExtra("requestMode", 3);
            intent.putExtra("requestType", 5);
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        } else {
            ToastUtils.showToastOnUiThread(this, this.getString(R.string.import_error));
        }
    }
}
