package com.zendeno.apps.nfctools.se;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zendeno.libs.core.ProfileStore;
import com.zendeno.libs.core.WDCore;
import com.zendeno.nfctools.ConfirmationActivity;

/**
 * Main screen. Adds license-dependent routing for the two option pickers on top of
 * ConfirmationActivity.
 */
public class MainActivitySE extends ConfirmationActivity {

    private ProfileStore appHelper;

    // Check for updates
    @SuppressLint("StaticFieldLeak")
    private void checkForUpdates() {
        // A new task is built on every call because an AsyncTask instance can be executed only
        // once.
        UpdateCheckTask updateCheckTask = new UpdateCheckTask(this);
        updateCheckTask.execute();
    }


    // Listen to click on More tasks options
    public void moreTasksOptions(View view) {

        // Start appropriate activity (locked or not)
        appHelper = ProfileStore.getInstance();
        // Licensed users get the full options screen and others the locked one. Both are started
        // with request code 1.
        Intent intent = appHelper.verifyLicense()
                ? new Intent(this, ChooseTasksOptionActivity.class)
                : new Intent(this, ChooseTasksOptionLockedActivity.class);
        startActivityForResult(intent, 1);
    }


    // Listen to click on More write options
    public void moreWriteOptions(View view) {

        // Start appropriate activity (locked or not)
        appHelper = ProfileStore.getInstance();
        Intent intent = appHelper.verifyLicense()
                ? new Intent(this, ChooseWriteOptionActivity.class)
                : new Intent(this, ChooseWriteOptionLockedActivity.class);
        startActivityForResult(intent, 1);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        appHelper = ProfileStore.getInstance();
        // The license state is checked on every creation, using the application context from
        // WDCore rather than this activity.
        appHelper.checkLicense(WDCore.getInstance().getApplicationContext());

        // Check for app update
        checkForUpdates();

        super.onCreate(savedInstanceState);
    }


    // The onResume method will be called whenever the user gets back to the application (even from the Android prompt that displays recent apps)
    @Override
    public void onResume() {
        super.onResume();
    }

}
