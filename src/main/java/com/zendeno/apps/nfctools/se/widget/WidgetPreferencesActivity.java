/*
 * Hosts the widget configuration screen. It reads the widget id from the launching intent and
 * shows the preferences fragment. When the fragment calls saveAndFinish, it returns that id as an
 * OK result and schedules the widget's refresh.
 */
package com.zendeno.apps.nfctools.se.widget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;

public class WidgetPreferencesActivity extends Activity {

    /**
     * Starts at 0 and is then set from the intent extra; the fragment reads it to build the
     * per-widget preference keys.
     */
    public int appWidgetId = 0;

    public void saveAndFinish() {
        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        setResult(RESULT_OK, resultValue);
        finish();
        // A fresh provider instance runs onUpdate for this one widget only, which schedules the
        // service alarm that draws it.
        WidgetProvider widgetProvider = new WidgetProvider();
        widgetProvider.onUpdate(WidgetPreferencesActivity.this, AppWidgetManager.getInstance(this), new int[]{appWidgetId});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // A missing extra yields INVALID_APPWIDGET_ID, which the check below catches.
            appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        //if the intent is invalid then finish the activity
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
        }

        getFragmentManager().beginTransaction().replace(android.R.id.content, new WidgetPreferencesFragment()).commit();

    }


}
