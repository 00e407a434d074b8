/*
 * Walks the keys of a JSONObject and copies each entry whose value is a String into a fresh
 * HashMap.
 */
package com.zendeno.libs.commons;

import com.zendeno.libs.core.WDCore;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class JsonUtils {

    /**
     * Convert JSONObject to HashMap<>, keeping only string values
     */
    public static HashMap<String, String> jsonToMap(JSONObject json) {
        HashMap<String, String> result = new HashMap<>();

        try {
            Iterator iter = json.keys();
            while (iter.hasNext()) {
                String key = (String) iter.next();
                try {
                    // Numbers, booleans, nested objects and JSONObject.NULL fail the cast and are
                    // skipped silently.
                    result.put(key, (String) json.get(key));
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
            WDCore.logException(e);
        }

        return result;
    }
}
