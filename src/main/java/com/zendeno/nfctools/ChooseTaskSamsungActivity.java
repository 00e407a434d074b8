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
import com.zendeno.libs.commons.TaskRegistry;
import com.zendeno.libs.core.ProfileStore;

import java.util.ArrayList;

import cyvitia.TaskType;

/**
 * The Samsung tasks (TASK_CONFIG_SAMSUNG): a row opens the task's screen, whose result goes up
 * unchanged.
 */
public class ChooseTaskSamsungActivity extends AppCompatActivity implements ItemListener {

    static final TaskType[] TYPES = {TaskType.TASK_CONFIG_AIR_VIEW, TaskType.TASK_CONFIG_DRIVING_MODE, TaskType.TASK_CONFIG_POWER_SAVING_MODE,
            TaskType.TASK_CONFIG_BLOCKING_MODE, TaskType.TASK_CONFIG_MULTI_WINDOW};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_task);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));
        Toolbar toolbar = findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(toolbar);

        ArrayList<ListItem> items = new ArrayList<>();
        for (TaskType type : TYPES) {
            items.add(TaskRegistry.createTaskItem(type));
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
        Class<?> activityClass = TaskRegistry.getActivityClass(TaskType.fromValue(item.getTypeId()));
        if (activityClass != null) {
            startActivityForResult(new Intent(this, activityClass), 1);
            overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
        }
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
