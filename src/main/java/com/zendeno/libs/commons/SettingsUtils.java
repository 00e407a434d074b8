package com.zendeno.libs.commons;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;
import android.util.Pair;

import com.zendeno.libs.core.WDCore;

import java.util.ArrayList;

/**
 * Reads the device settings of one table, as (name, value) pairs, for the advanced setting picker.
 */
public class SettingsUtils {

    /**
     * @param type 0 system, 1 secure, 2 global (the order of task_config_adv_setting_mode_arrays)
     */
    public static ArrayList<Pair<String, String>> getSettingsList(int type) {
        ArrayList<Pair<String, String>> settings = new ArrayList<>();
        Uri uri = type == 0 ? Settings.System.CONTENT_URI : type == 1 ? Settings.Secure.CONTENT_URI : Settings.Global.CONTENT_URI;
        Context context = WDCore.getInstance().getApplicationContext();
        if (context == null) {
            return settings;
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"name", "value"}, null, null, "name")) {
            while (cursor != null && cursor.moveToNext()) {
                settings.add(new Pair<>(cursor.getString(0), cursor.getString(1)));
            }
        } catch (Exception e) {
            WDCore.logException(e);
        }
        return settings;
    }
}
