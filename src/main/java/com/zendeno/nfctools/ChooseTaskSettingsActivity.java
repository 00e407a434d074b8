package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.commands.ItemAdapter;
import app.commands.ItemListener;
import app.commands.ListItem;
import com.zendeno.libs.commons.HashUtils;
import com.zendeno.libs.core.ProfileStore;

import java.util.ArrayList;
import java.util.HashMap;

import cyvitia.TaskType;

/**
 * Task "open settings" (TASK_CONFIG_OPEN_SETTINGS): the chosen settings screen, by its position in
 * settings_title_arrays, is the task.
 */
public class ChooseTaskSettingsActivity extends AppCompatActivity implements ItemListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_task);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));
        Toolbar toolbar = findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(toolbar);

        String[] titles = getResources().getStringArray(ArrayResourceIds.settings_title_arrays);
        String[] descriptions = getResources().getStringArray(ArrayResourceIds.settings_description_arrays);
        ArrayList<ListItem> items = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            ListItem item = new ListItem();
            item.setImageResId(ResourceIds.task_open_settings);
            item.setTitle(titles[i]);
            item.setSubtitle(descriptions[i]);
            item.setTag(String.valueOf(i));
            items.add(item);
        }
        ItemAdapter adapter = new ItemAdapter(getApplicationContext(), items);
        adapter.setItemListener(this);
        ((ListView) findViewById(IdResources.mylistview_choose_task)).setAdapter(adapter);
    }

    @Override
    public void onIconClick(ListItem item) {
        onItemClick(item);
    }

    @Override
    public void onItemClick(ListItem item) {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("field1", item.getTag());
        String hash = getIntent().getStringExtra("itemHash");
        Intent request = new Intent();
        request.putExtra("requestMode", 2);
        request.putExtra("requestType", TaskType.TASK_CONFIG_OPEN_SETTINGS.value);
        request.putExtra("itemTask", item.getTag());
        request.putExtra("itemDescription", item.getTitle());
        request.putExtra("itemHash", hash == null ? HashUtils.randomUuid() : hash);
        request.putExtra("itemUpdate", getIntent().getBooleanExtra("itemUpdate", false));
        request.putExtra("itemFields", fields);
        setResult(RESULT_OK, request);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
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
