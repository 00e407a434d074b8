package com.zendeno.nfctools;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.commands.ItemAdapter;
import app.commands.ItemListener;
import app.commands.ListItem;

import com.zendeno.libs.commons.AppInfo;
import com.zendeno.libs.commons.QueueItemComparator;
import com.zendeno.libs.commons.SecondaryItemComparator;
import com.zendeno.libs.core.ProfileStore;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Picker of the installed applications, by label then package name; returns the chosen one's
 * "packageName".
 */
public class ChoosePackageActivity extends AppCompatActivity implements ItemListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_task);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));
        Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(StringResources.select_an_application);

        PackageManager packageManager = getPackageManager();
        ArrayList<AppInfo> apps = new ArrayList<>();
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            AppInfo app = new AppInfo();
            app.label = String.valueOf(info.loadLabel(packageManager));
            app.subtitle = info.packageName;
            app.icon = info.loadIcon(packageManager);
            apps.add(app);
        }
        Collections.sort(apps, SecondaryItemComparator.INSTANCE);
        Collections.sort(apps, QueueItemComparator.INSTANCE);

        ArrayList<ListItem> items = new ArrayList<>();
        for (AppInfo app : apps) {
            ListItem item = new ListItem();
            item.setImageDrawable(app.icon);
            item.setTitle(app.label);
            item.setSubtitle(app.subtitle);
            items.add(item);
        }
        ItemAdapter adapter = new ItemAdapter(getApplicationContext(), items);
        adapter.setItemListener(this);
        ((ListView) findViewById(IdResources.mylistview_choose_task)).setAdapter(adapter);
    }

    @Override
    public void onItemClick(ListItem item) {
        Intent result = new Intent();
        result.putExtra("packageName", item.getSubtitle());
        setResult(Activity.RESULT_OK, result);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onIconClick(ListItem item) {
        onItemClick(item);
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
