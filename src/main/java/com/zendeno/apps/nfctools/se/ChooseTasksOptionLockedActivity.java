package com.zendeno.apps.nfctools.se;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.commands.ItemAdapter;
import app.commands.ItemListener;
import app.commands.ListItem;

import com.zendeno.libs.core.ProfileStore;
import com.zendeno.nfctools.ProEditionActivity;

import java.util.ArrayList;

/**
 * Locked variant of the task options screen: the same options with the same ids as
 * ChooseTasksOptionActivity, but only clearing the task list works. Every other option opens
 * ProEditionActivity.
 */
public class ChooseTasksOptionLockedActivity extends AppCompatActivity implements ItemListener {
    private ListView optionsListView;
    private ItemAdapter optionsAdapter;
    private ArrayList<ListItem> options;

    private ListItem createOption(int id, int imageId, int titleId, int descId, int iconId) {
        ListItem option = new ListItem();
        option.setKey(String.valueOf(id));
        option.setImageResId(imageId);
        if (iconId != 0) {
            option.setRightImageResId(iconId);
        }
        option.setTitle(this.getString(titleId));
        option.setSubtitle(this.getString(descId));
        return option;
    }

    private void confirmClearTasks() {
        ChooseTasksOptionLockedClickListener dialogClickListener = new ChooseTasksOptionLockedClickListener(this);
        (new AlertDialog.Builder(this)).setMessage(this.getString(R.string.clear_tasks_list_are_you_sure)).setPositiveButton(this.getString(R.string.yes), dialogClickListener).setNegativeButton(this.getString(R.string.no), dialogClickListener).setIcon(R.drawable.clear_records_list).setTitle(this.getString(R.string.clear_tasks_list)).show();
    }

    public void onClearConfirmed(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("requestMode", 3);
            returnIntent.putExtra("requestType", 25);
            this.setResult(RESULT_OK, returnIntent);
            this.finish();
            this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }
    }

    @Override
    public void onIconClick(ListItem item) {
        this.onItemClick(item);
    }

    @Override
    public void onItemClick(ListItem item) {
        if (Integer.parseInt(item.getKey()) == 25) {
            this.confirmClearTasks();
        } else {
            this.startActivityForResult(new Intent(this, ProEditionActivity.class), 1);
            this.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.choose_write_option);
        this.setRequestedOrientation(ProfileStore.getInstance().getOrientation(this.getApplicationContext()));
        Toolbar myToolbar = (Toolbar) this.findViewById(R.id.my_awesome_toolbar);
        myToolbar.setNavigationIcon(R.drawable.arrow_back_white);
        this.setSupportActionBar(myToolbar);
        this.options = new ArrayList<>();
        this.options.add(this.createOption(25, R.drawable.clear_records_list, R.string.clear_tasks_list, R.string.clear_tasks_list_description, 0));
        this.options.add(this.createOption(9, R.drawable.tasks_profiles_add, R.string.save_tasks_profile, R.string.save_tasks_profile_description, R.drawable.item_pro));
        this.options.add(this.createOption(10, R.drawable.tasks_profiles_load, R.string.load_tasks_profile, R.string.load_tasks_profile_description, R.drawable.item_pro));
        this.options.add(this.createOption(11, R.drawable.tasks_profiles_manage, R.string.manage_tasks_profile, R.string.manage_tasks_profile_description, R.drawable.item_pro));
        this.options.add(this.createOption(16, R.drawable.tasks_profiles_export_all, R.string.export_all_tasks_profile, R.string.export_all_tasks_profile_description, R.drawable.item_pro));
        this.options.add(this.createOption(13, R.drawable.tasks_profiles_import, R.string.import_tasks_profile, R.string.import_tasks_profile_description, R.drawable.item_pro));
        this.options.add(this.createOption(14, R.drawable.import_from_tag, R.string.import_tasks_from_tag, R.string.import_tasks_from_tag_description, R.drawable.item_pro));
        this.options.add(this.createOption(26, R.drawable.tasks_profiles_run, R.string.run_tasks_profile, R.string.run_tasks_profile_description, R.drawable.item_pro));
        this.options.add(this.createOption(27, R.drawable.tasks_profiles_reuse, R.string.reuse_tasks_profiles, R.string.reuse_tasks_profiles_description, R.drawable.item_pro));
        this.options.add(this.createOption(28, R.drawable.option_execution_settings, R.string.configure_tasks_execution, R.string.configure_tasks_execution_description, R.drawable.item_pro));
        this.optionsListView = (ListView) this.findViewById(R.id.mylistview_choose_option);
        this.optionsAdapter = new ItemAdapter(this.getApplicationContext(), this.options);
        this.optionsAdapter.setItemListener(this);
        this.optionsListView.setAdapter(this.optionsAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data.getIntExtra("requestMode", 0) == 3) {
            this.setResult(RESULT_OK, data);
            this.finish();
            this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }
    }
}
