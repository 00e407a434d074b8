/*
 * Shows the same option list with the same keys as the unlocked screen, but clearing the record
 * list is the only option that runs. Every other option opens ProEditionActivity. Clearing asks
 * for confirmation and returns requestMode 3 with requestType 17 to the caller. Results from the
 * opened screen that carry requestMode 3 are passed up, and this screen then closes.
 */
package com.zendeno.apps.nfctools.se;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.commands.ItemAdapter;
import app.commands.ItemListener;
import app.commands.ListItem;

import com.zendeno.libs.commons.DeviceUtils;
import com.zendeno.libs.core.ProfileStore;
import com.zendeno.nfctools.ProEditionActivity;

import java.util.ArrayList;

public class ChooseWriteOptionLockedActivity extends AppCompatActivity implements ItemListener {
    private ListView optionsListView;
    private ItemAdapter optionsAdapter;
    private ArrayList<ListItem> options;

    public ChooseWriteOptionLockedActivity() {
    }

    /**
     * Passes icon 0, so the row gets no right-hand image.
     */
    private ListItem createOption(int id, int imageId, int titleId, int textId) {
        return this.createOptionWithIcon(id, imageId, titleId, textId, 0);
    }

    /**
     * The key is the id in decimal, which onItemClick parses back; iconId 0 leaves the right image
     * unset.
     */
    private ListItem createOptionWithIcon(int id, int imageId, int titleId, int descId, int iconId) {
        ListItem option = new ListItem();
        option.setKey(String.valueOf(id));
        option.setImageResId(imageId);
        if(iconId != 0) {
            option.setRightImageResId(iconId);
        }

        option.setTitle(this.getString(titleId));
        option.setSubtitle(this.getString(descId));
        return option;
    }

    private void confirmClearRecords() {
        // The Yes and No buttons share one ChooseWriteOptionLockedClickListener bound to this
        // activity.
        ChooseWriteOptionLockedClickListener dialogClickListener = new ChooseWriteOptionLockedClickListener(this);
        (new AlertDialog.Builder(this)).setMessage(this.getString(R.string.clear_record_list_are_you_sure)).setPositiveButton(this.getString(R.string.yes), dialogClickListener).setNegativeButton(this.getString(R.string.no), dialogClickListener).setIcon(R.drawable.clear_records_list).setTitle(this.getString(R.string.clear_record_list)).show();
    }

    public void onClearRecordsConfirmed(DialogInterface dialog, int which) {
        // -1 is DialogInterface.BUTTON_POSITIVE; No does nothing and the dialog closes by itself.
        if(which == -1) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("requestMode", 3);
            returnIntent.putExtra("requestType", 17);
            // -1 is RESULT_OK; the caller receives the same requestMode 3, requestType 17 pair the
            // unlocked screen sends.
            this.setResult(-1, returnIntent);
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
        Intent proActivity = null;
        // Only key 17 runs its action; every other key, including 22 on devices where emulation is
        // unavailable, opens ProEditionActivity with request code 1.
        switch(Integer.parseInt(item.getKey())) {
            case 17:
                this.confirmClearRecords();
                break;
            default:
                proActivity = new Intent(this, ProEditionActivity.class);
        }

        if(proActivity != null) {
            this.startActivityForResult(proActivity, 1);
            this.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.choose_write_option);
        this.setRequestedOrientation(ProfileStore.getInstance().getOrientation(this.getApplicationContext()));
        Toolbar myToolbar = (Toolbar)this.findViewById(R.id.my_awesome_toolbar);
        myToolbar.setNavigationIcon(R.drawable.arrow_back_white);
        this.setSupportActionBar(myToolbar);
        this.options = new ArrayList();
        this.options.add(this.createOption(17, R.drawable.clear_records_list, R.string.clear_record_list, R.string.clear_record_list_description));
        // item_pro on the right marks each option that leads to ProEditionActivity.
        this.options.add(this.createOptionWithIcon(1, R.drawable.tags_profiles_add, R.string.save_tag_profile, R.string.save_tag_profile_description, R.drawable.item_pro));
        this.options.add(this.createOptionWithIcon(2, R.drawable.tags_profiles_load, R.string.load_tag_profile, R.string.load_tag_profile_description, R.drawable.item_pro));
        this.options.add(this.createOptionWithIcon(3, R.drawable.tags_profiles_manage, R.string.manage_tag_profile, R.string.manage_tag_profile_description, R.drawable.item_pro));
        this.options.add(this.createOptionWithIcon(8, R.drawable.tags_profiles_export_all, R.string.export_all_tag_profile, R.string.export_all_tag_profile_description, R.drawable.item_pro));
        this.options.add(this.createOptionWithIcon(5, R.drawable.tags_profiles_import, R.string.import_tag_profile, R.string.import_tag_profile_description, R.drawable.item_pro));
        this.options.add(this.createOptionWithIcon(6, R.drawable.import_from_tag, R.string.import_records_from_tag, R.string.import_records_from_tag_description, R.drawable.item_pro));
        // 19 is the KitKat API level.
        if(Build.VERSION.SDK_INT >= 19 && DeviceUtils.isHceSupported()) {
            this.options.add(this.createOptionWithIcon(22, R.drawable.emulate1, R.string.option_emulate_nfc_tag, R.string.option_emulate_nfc_tag_description, R.drawable.item_pro));
        } else {
            // On devices without HCE the warning icon replaces item_pro, yet a tap still reaches
            // the default case.
            this.options.add(this.createOptionWithIcon(22, R.drawable.emulate1, R.string.option_emulate_nfc_tag, R.string.option_emulate_nfc_tag_not_available, R.drawable.lock_warning_icon));
        }

        this.optionsListView = (ListView)this.findViewById(R.id.mylistview_choose_option);
        this.optionsAdapter = new ItemAdapter(this.getApplicationContext(), this.options);
        this.optionsAdapter.setItemListener(this);
        this.optionsListView.setAdapter(this.optionsAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home) {
            this.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK; other results are ignored.
        if(resultCode == -1) {
            int requestMode = data.getIntExtra("requestMode", 0);
            // Any result with requestMode 3 is passed to the caller, whatever its requestType, and
            // this screen closes; other results leave it open.
            if(requestMode == 3) {
                this.setResult(-1, data);
                this.finish();
                this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            }
        }

    }
}
