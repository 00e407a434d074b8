package com.zendeno.libs.commons;

import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;
import android.util.Pair;

import com.zendeno.libs.core.WDCore;

import java.util.ArrayList;

/**
 * The device's setting parameters by table: 0 system, 1 secure, 2 global.
 */
public class SettingsUtils {

    private static final Uri[] TABLES = {Settings.System.CONTENT_URI, Settings.Secure.CONTENT_URI, Settings.Global.CONTENT_URI};

    // Each parameter of the table as (name, value)
    public static ArrayList<Pair<String, String>> getSettingsList(int type) {
        ArrayList<Pair<String, String>> result = new ArrayList<>();
        try (Cursor cursor = WDCore.getInstance().getContentResolver().query(TABLES[type], new String[]{"name", "value"}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                result.add(new Pair<>(cursor.getString(0), cursor.getString(1)));
            }
        } catch (Exception e) {
            WDCore.logException(e);
        }
        return result;
    }
}
