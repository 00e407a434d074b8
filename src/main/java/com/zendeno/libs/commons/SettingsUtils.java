package com.zendeno.libs.commons;

import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;
import android.util.Pair;

import com.zendeno.libs.core.WDCore;

import java.util.ArrayList;

public class SettingsUtils {

    /**
     * @param type 0 system, 1 secure, 2 global settings
     * @return the settings of that type as (name, value) pairs
     */
    public static ArrayList<Pair<String, String>> getSettingsList(int type) {
        Uri uri = type == 0 ? Settings.System.CONTENT_URI : type == 1 ? Settings.Secure.CONTENT_URI : Settings.Global.CONTENT_URI;
        ArrayList<Pair<String, String>> list = new ArrayList<>();
        try (Cursor cursor = WDCore.getInstance().getContentResolver().query(uri, new String[]{"name", "value"}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                list.add(new Pair<>(cursor.getString(0), cursor.getString(1)));
            }
        } catch (Exception ex) {
            WDCore.logException(ex);
        }
        return list;
    }
}
