package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import app.commands.ItemAdapter;
import app.commands.ItemListener;
import app.commands.ListItem;
import com.zendeno.libs.commons.HashUtils;
import com.zendeno.libs.commons.TaskRegistry;
import com.zendeno.libs.core.ProfileStore;

import java.util.ArrayList;
import java.util.HashMap;

import cyvitia.TaskType;

/**
 * "Add a task": the various tasks chooser, then every task of TaskRegistry, searchable. A row opens
 * the task's screen (or the pro edition screen, as TaskRegistry decides); a task with no screen is
 * returned at once. A screen's result goes up unchanged.
 */
public class ChooseTaskActivity extends AppCompatActivity implements ItemListener, SearchView.OnQueryTextListener {

    private ItemAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_task);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));
        Toolbar toolbar = findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(toolbar);

        ArrayList<ListItem> items = new ArrayList<>();
        ListItem various = new ListItem();
        various.setImageResId(ResourceIds.task_list_various);
        various.setRightImageResId(ResourceIds.item_next);
        various.setTitle(getString(StringResources.task_category_various));
        various.setSubtitle(getString(StringResources.task_category_various_description));
        items.add(various);
        items.addAll(TaskRegistry.getAllTaskItems());

        adapter = new ItemAdapter(getApplicationContext(), items);
        adapter.setItemListener(this);
        ListView listView = findViewById(IdResources.mylistview_choose_task);
        listView.setAdapter(adapter);
    }

    @Override
    public void onIconClick(ListItem item) {
        onItemClick(item);
    }

    @Override
    public void onItemClick(ListItem item) {
        TaskType type = TaskType.fromValue(item.getTypeId());
        Class<?> activityClass = type == null ? ChooseTaskVariousActivity.class : TaskRegistry.getActivityClass(type);
        if (activityClass != null) {
            startActivityForResult(new Intent(this, activityClass), 1);
            overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
            return;
        }
        // A task with nothing to set
        HashMap<String, String> fields = new HashMap<>();
        fields.put("field1", "1");
        Intent request = new Intent();
        request.putExtra("requestMode", 2);
        request.putExtra("requestType", type.value);
        request.putExtra("itemTask", "1");
        request.putExtra("itemDescription", item.getSubtitle());
        request.putExtra("itemHash", HashUtils.randomUuid());
        request.putExtra("itemUpdate", false);
        request.putExtra("itemFields", fields);
        setResult(RESULT_OK, request);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuResources.search_tasks_menu, menu);
        SearchView searchView = (SearchView) menu.findItem(IdResources.menu_search).getActionView();
        searchView.setQueryHint(getString(StringResources.search_hint));
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        adapter.getFilter().filter(newText);
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
