/*
 * Lists the available settings, lets the user filter them from a toolbar search box, and returns
 * the chosen one to the caller. onCreate starts LoadParamsTask, which shows a progress dialog and
 * builds rows for setting types 0, 1 and 2 off the UI thread. It then hands the new adapter to
 * showList. onCreateOptionsMenu connects the SearchView to onQueryTextChange, which filters the
 * list once showList has set it up. Tapping a row finishes with RESULT_OK and extras holding the
 * setting's type, name and value.
 */
package com.zendeno.nfctools;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import app.commands.ItemAdapter;
import app.commands.ItemListener;
import app.commands.ListItem;

import com.zendeno.libs.commons.SettingsUtils;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.core.ProfileStore;
import com.zendeno.libs.core.WDCore;

import java.util.ArrayList;

public class ChooseSettingParamsActivity extends AppCompatActivity implements ItemListener, SearchView.OnQueryTextListener {

    /**
     * Replaced on each load by doInBackground, which also passes it to the adapter.
     */
    private ArrayList<ListItem> items;
    /**
     * Null until showList receives an adapter. onQueryTextChange depends on that to ignore typing
     * before the list exists.
     */
    private ListView listView;
    private ItemAdapter adapter;
    private MenuItem searchItem;
    private SearchView searchView;

    /**
     * Runs on the UI thread once loading ends. A null adapter means no context was found, and only
     * a toast is shown. listView then stays null and onQueryTextChange ignores search text.
     */
    public void showList(ItemAdapter adapter) {
        if (adapter != null)
        {
            listView = (ListView) findViewById(IdResources.mylistview_choose);
            // On définit l'adapter
            this.adapter = adapter;
            this.adapter.setMatchSubtitle(true);
            // Runs the adapter's filter once with empty text before the adapter is attached to the
            // list.
            this.adapter.getFilter().filter("");
            // On assigne l'adapter à la listview
            listView.setAdapter(this.adapter);
            // Enables text filtering on the list, which onQueryTextChange drives through setFilterText.
            listView.setTextFilterEnabled(true);
            this.adapter.setItemListener(this);
        }
        else
        {
            ToastUtils.showToastOnUiThread(this, "Error when retrieving the list !");
        }
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // nous ne ferons rien ici
        return false;
    }

    @Override
    public void onIconClick(ListItem item) {

    }

    @Override
    public void onItemClick(ListItem item) {
        if (item != null) {
            Intent myIntent = new Intent();
            // The tag holds the setting type 0, 1 or 2 as text, set by buildParam, so the caller
            // reads typeParam as a String.
            myIntent.putExtra("typeParam", item.getTag());  // Type
            myIntent.putExtra("NameParam", item.getTitle());  // Nom config option
            // The subtitle carries the setting's value, taken from the second element of the
            // settings pair.
            myIntent.putExtra("ValueParam", item.getSubtitle());  // Valeur config option
            // The result must be set before finish so the caller's onActivityResult receives these
            // extras.
            setResult(RESULT_OK, myIntent);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (listView != null)
        {
            // A null or empty query removes the filter, which shows every setting again.
            if (newText == null || newText.isEmpty())
            {
                listView.clearTextFilter();
            }
            else
            {
                listView.setFilterText(newText);
            }
        }
        // Returning true marks the text change as handled.
        return true;
    }

    /**
     * Loads the setting rows off the UI thread. onPreExecute, onPostExecute and showList run on
     * the UI thread, while doInBackground builds the items and adapter.
     */
    private class LoadParamsTask extends AsyncTask<Void, Void, Void> {

        private ProgressDialog dialog = null;
        /**
         * Stays null if doInBackground finds no context, which makes showList show an error toast
         * instead of a list.
         */
        private ItemAdapter loadedAdapter = null;

        /**
         * indexId is stored in the type id as a running index; typeSetting is kept as text in
         * the tag.
         */
        private ListItem buildParam(int indexId, int imageId, String title, String subtitle, int typeSetting)
        {
            ListItem item = new ListItem();
            item.setTypeId(indexId);
            item.setImageResId(imageId);
            item.setTitle(title);
            item.setSubtitle(subtitle);
            item.setTag(String.valueOf(typeSetting));
            return item;
        }

        @Override
        protected void onPreExecute() {
            // The dialog is shown before loading starts and closed in onPostExecute.
            dialog = ProgressDialog.show(ChooseSettingParamsActivity.this, null, "Loading ...");
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Void result) {
            // The list is shown before the dialog is dismissed. Exceptions thrown by dismiss are
            // caught and dropped, so onPostExecute still finishes.
            showList(loadedAdapter);
            try {
                dialog.dismiss();
            } catch (Exception e) {
                // nothing
            }
            super.onPostExecute(result);
        }

        @Override
        protected Void doInBackground(Void... args) {
            Context appContext = WDCore.getInstance().getApplicationContext();

            items = new ArrayList<>();

            // One counter runs across all three lists. For example, lists of 3, 2 and 4 entries
            // give ids 0–2, 3–4 and 5–8.
            int itemID = 0;

            // Paramètres de type 0, 1 puis 2
            for (Pair pair : SettingsUtils.getSettingsList(0)) {
                // Both elements of each pair are cast to String: the first becomes the title and
                // the second the subtitle.
                items.add(buildParam(itemID++, ResourceIds.task_config_adv_setting, (String) pair.first, (String) pair.second, 0));
            }

            for (Pair pair : SettingsUtils.getSettingsList(1)) {
                items.add(buildParam(itemID++, ResourceIds.task_config_adv_setting, (String) pair.first, (String) pair.second, 1));
            }

            for (Pair pair : SettingsUtils.getSettingsList(2)) {
                items.add(buildParam(itemID++, ResourceIds.task_config_adv_setting, (String) pair.first, (String) pair.second, 2));
            }

            // repli sur le contexte de l'activité
            if (appContext == null)
            {
                // Falls back to this activity's application context when WDCore has none.
                appContext = getApplicationContext();
            }

            if (appContext == null)
            {
                // Returning here leaves loadedAdapter null, and showList then reports the error.
                return null;
            }

            // The adapter is built over the items list filled above, which also replaces the
            // activity's items field.
            loadedAdapter = new ItemAdapter(appContext, items);

            return null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.choose_layout );

        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        Toolbar myToolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        myToolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(myToolbar);

        // If no intent was received, stop
        if (getIntent() == null) {
            // With no starting Intent, the screen shows an error toast and closes without starting
            // the load.
            ToastUtils.showToastOnUiThread(this, getString(StringResources.error));
            finish();
            return;
        }

        // Load setting params
        new LoadParamsTask().execute();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Any exception while setting up search is caught and ignored, and the menu is still shown
        // without a working search box.
        try {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(MenuResources.search, menu);

            // now get the item Search in the current menu
            SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            // The search item's action view is the SearchView that drives the list filter.
            searchItem = menu.findItem(IdResources.menu_search);
            // now getting the view
            searchView = (SearchView) searchItem.getActionView();
            // The searchable configuration comes from the SearchManager entry for this activity's
            // component.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            // hide the submit button
            searchView.setSubmitButtonEnabled(false);
            // query text events are handled by this activity
            searchView.setOnQueryTextListener(this);
            searchView.setBackgroundResource(ResourceIds.my_search_toolbar);
            searchView.setQueryHint(getString(StringResources.search_hint));
        } catch (Exception e) {
        }

        // Returning true shows the menu even if the search setup failed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // close this activity and return to preview activity (if there is any)
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
