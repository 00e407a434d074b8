/*
 * Redraws widgets each time it is started, whether by WidgetProvider's alarm or otherwise. It
 * handles each id given in the intent, or every WidgetProvider id when none is given. Each widget
 * gets the stored profile name as its title and a click that broadcasts its id back to
 * WidgetProvider. The service then stops itself.
 */
package com.zendeno.apps.nfctools.se.widget;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import com.zendeno.apps.nfctools.se.R;

public class WidgetService extends Service {
    protected SharedPreferences sharedPrefs;
    protected AppWidgetManager appWidgetManager;

    public WidgetService() {
        new Handler();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // Routes the legacy onStart entry point to onStartCommand, so both do the same work.
        onStartCommand(intent, 0, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());

        // A null intent, as on a sticky restart, or a missing extra falls back to every id bound
        // to WidgetProvider.
        int[] allWidgetIds = intent != null ? intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS) : null;
        if (allWidgetIds == null) {
            allWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(getApplicationContext(), WidgetProvider.class));
        }

        for (int widgetId : allWidgetIds) {
            // Id 0 is INVALID_APPWIDGET_ID and is skipped.
            if (widgetId != 0) {
                // Until a profile is chosen, the name key is absent and the title reads Loading...
                String profileName = sharedPrefs.getString("widget_profile_name_" + widgetId, "Loading...");

                RemoteViews updateViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.widget);

                // The click intent has no action, which is how WidgetProvider.onReceive tells it
                // apart from system widget broadcasts.
                Intent clickIntent = new Intent(getApplicationContext(), WidgetProvider.class);
                clickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);

                updateViews.setTextViewText(R.id.widget_title, profileName);
                // The widget id is used as the request code. Without FLAG_UPDATE_CURRENT, an existing
                // PendingIntent keeps its old extras, so a shared code would send every widget's
                // click with one widget's id.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), widgetId, clickIntent, PendingIntent.FLAG_IMMUTABLE);
                updateViews.setOnClickPendingIntent(R.id.widget, pendingIntent);

                appWidgetManager.updateAppWidget(widgetId, updateViews);
            }
        }
        // Stops after one pass over the ids, so each alarm starts a fresh run.
        stopSelf();

        return START_STICKY;
    }
}
