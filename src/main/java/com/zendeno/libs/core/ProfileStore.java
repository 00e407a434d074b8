package com.zendeno.libs.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.provider.Settings;

import com.zendeno.libs.commons.HashUtils;
import com.zendeno.libs.commons.ItemSortHelper;
import com.zendeno.libs.commons.JsonUtils;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;

import nfc.record.list.model.RecordItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

import app.commands.ListItem;

/**
 * The app's settings and state, one instance for the whole app: the screen orientation that every
 * screen applies, the stored licence and its last check, and the update version that the user
 * chose to ignore.
 */
public class ProfileStore {

    private static final String PREFERENCES = "settings";
    private static final String ORIENTATION = "orientation";
    private static final String IGNORE_VERSION = "ignoreVersion";
    private static final String LICENSE_USER = "licenseUser";
    private static final String LICENSE_KEY = "licenseKey";
    private static final String LICENSE_CHECKED = "licenseChecked";

    private static ProfileStore instance;

    // The licence state read at the start by checkLicense and kept with each saved check
    private boolean licensed;

    public static synchronized ProfileStore getInstance() {
        if (instance == null) {
            instance = new ProfileStore();
        }
        return instance;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    // Screen orientation (an ActivityInfo.SCREEN_ORIENTATION_* value)
    public int getOrientation(Context context) {
        return preferences(context).getInt(ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    public void setOrientation(Context context, int orientation) {
        preferences(context).edit().putInt(ORIENTATION, orientation).apply();
    }

    // Update version that the user chose not to install
    public int getIgnoreVersion(Context context) {
        return preferences(context).getInt(IGNORE_VERSION, 0);
    }

    public void setIgnoreVersion(int version) {
        preferences(WDCore.getInstance()).edit().putInt(IGNORE_VERSION, version).apply();
    }

    // License
    public String[] getLicenseCredentials(Context context) {
        SharedPreferences settings = preferences(context);
        return new String[]{settings.getString(LICENSE_USER, ""), settings.getString(LICENSE_KEY, "")};
    }

    public void saveLicense(Context context, String user, String key) {
        preferences(context).edit().putString(LICENSE_USER, user).putString(LICENSE_KEY, key).apply();
    }

    public boolean isLicenseChecked(Context context) {
        return preferences(context).getBoolean(LICENSE_CHECKED, false);
    }

    public void saveLicenseCheck(Context context, boolean checked) {
        preferences(context).edit().putBoolean(LICENSE_CHECKED, checked).apply();
        licensed = checked;
    }

    // Reads the stored check: the licence holds when a check succeeded for stored credentials
    public void checkLicense(Context context) {
        String[] credentials = getLicenseCredentials(context);
        licensed = isLicenseChecked(context) && !credentials[0].isEmpty() && !credentials[1].isEmpty();
    }

    public boolean verifyLicense() {
        return licensed;
    }

    // A screen started in a new process (the reuse plug-in) reloads the stored state
    public void onConfigChanged(boolean reload) {
        if (reload) {
            checkLicense(WDCore.getInstance());
        }
    }

    // The automation app whose variable picker the task screens prefer
    public boolean isDroidAutomationInstalled() {
        return ItemSortHelper.isAppInstalled("com.zendeno.apps.droidautomation");
    }

    // Samsung devices on Android 4.2 and older crash when a Toolbar menu is inflated
    public static boolean isBuggySamsung() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    // Identifies this device to the licensing server
    public String deviceHash() {
        Context context = WDCore.getInstance();
        return HashUtils.md5Hex(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)
                + context.getPackageName());
    }

    // Reuse: tag id -> task profile file associated with it
    private static SharedPreferences reusePreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences("reuse", Context.MODE_PRIVATE);
    }

    public void saveReuseId(Context context, String tagId, String profileFile) {
        reusePreferences(context).edit().putString(tagId, profileFile).apply();
    }

    // The profile file associated with the tag id, or null
    public String getReuseId(Context context, String tagId) {
        return reusePreferences(context).getString(tagId, null);
    }

    // The tag id associated with the profile file, or null
    public String findReuseId(Context context, String profileFile) {
        for (java.util.Map.Entry<String, ?> entry : reusePreferences(context).getAll().entrySet()) {
            if (profileFile.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }

    public void deleteReuseId(Context context, String tagId) {
        reusePreferences(context).edit().remove(tagId).apply();
    }

    // Removes the association of the profile file, if any
    public void clearReuseId(Context context, String profileFile) {
        String tagId = findReuseId(context, profileFile);
        if (tagId != null) {
            deleteReuseId(context, tagId);
        }
    }

    // Tasks list
    // Each task is a row (the Tasks tab adds its name and icon): key = itemHash, metadata = its config (requestType, itemTask,
    // itemDescription, itemHash), extras = its itemFields
    private final ArrayList<ListItem> tasks = new ArrayList<>();

    public ArrayList<ListItem> getTasks() {
        return tasks;
    }

    // Adds a task, or replaces the one with the same hash when itemUpdate is set
    public void putTask(int requestType, String itemTask, String itemDescription, String itemHash, boolean itemUpdate, HashMap<String, String> itemFields) {
        HashMap<String, String> config = new HashMap<>();
        config.put("requestType", String.valueOf(requestType));
        config.put("itemTask", itemTask);
        config.put("itemDescription", itemDescription);
        config.put("itemHash", itemHash == null ? HashUtils.randomUuid() : itemHash);
        ListItem item = new ListItem();
        item.setKey(config.get("itemHash"));
        item.setSubtitle(itemDescription);
        item.setMetadata(config);
        item.setExtras(itemFields == null ? new HashMap<>() : itemFields);
        if (itemUpdate) {
            for (int i = 0; i < tasks.size(); i++) {
                if (tasks.get(i).getKey().equals(item.getKey())) {
                    tasks.set(i, item);
                    return;
                }
            }
        }
        tasks.add(item);
    }

    public void duplicateTask(int position) {
        ListItem item = tasks.get(position);
        HashMap<String, String> config = item.getMetadata();
        putTask(Integer.parseInt(config.get("requestType")), config.get("itemTask"), config.get("itemDescription"), null, false, new HashMap<>(item.getExtras()));
        tasks.add(position + 1, tasks.remove(tasks.size() - 1));
    }

    // Moves a task one place up (-1) or down (1); nothing at either end
    public void moveTask(int position, int offset) {
        int target = position + offset;
        if (target >= 0 && target < tasks.size()) {
            Collections.swap(tasks, position, target);
        }
    }

    public void removeTask(int position) {
        tasks.remove(position);
    }

    public void clearTasks() {
        tasks.clear();
    }

    // Loads the tasks of a profile ("tasks.profile.data"), after the current ones when appending
    public void loadTasks(String jsonData, boolean append) throws JSONException {
        JSONArray data = new JSONObject(jsonData).getJSONArray("tasks.profile.data");
        if (!append) {
            tasks.clear();
        }
        for (int i = 0; i < data.length(); i++) {
            HashMap<String, String> config = JsonUtils.jsonToMap(data.getJSONObject(i).getJSONObject("tasks.profile.config"));
            putTask(Integer.parseInt(config.get("requestType")), config.get("itemTask"), config.get("itemDescription"), null, false,
                    JsonUtils.jsonToMap(data.getJSONObject(i).optJSONObject("tasks.profile.fields")));
        }
    }

    // The task list in the shape TaskProfileManager reads and writes; null when there is nothing to save
    public JSONObject toTaskProfileJson(String profileName) {
        if (tasks.isEmpty()) {
            return null;
        }
        try {
            JSONArray data = new JSONArray();
            for (ListItem item : tasks) {
                data.put(new JSONObject().put("tasks.profile.fields", new JSONObject(item.getExtras()))
                        .put("tasks.profile.config", new JSONObject(item.getMetadata())));
            }
            return new JSONObject().put("tasks.profile.name", profileName)
                    .put("tasks.profile.date", DateFormat.getDateTimeInstance().format(new Date()))
                    .put("tasks.profile.length", String.valueOf(tasks.size()))
                    .put("tasks.profile.size", String.valueOf(data.toString().getBytes().length))
                    .put("tasks.profile.data", data);
        } catch (JSONException e) {
            WDCore.logException(e);
            return null;
        }
    }

    // Records list
    // The Write tab's records, written to a tag, saved as a tag profile or emulated while enabled
    private final ArrayList<RecordItem> tags = new ArrayList<>();
    private boolean emulationEnabled;

    public ArrayList<RecordItem> getTags() {
        return tags;
    }

    public boolean isTagsEmpty() {
        return tags.isEmpty();
    }

    public void setEnabled(boolean enabled) {
        emulationEnabled = enabled;
    }

    public boolean isEnabled() {
        return emulationEnabled;
    }

    // The list as one NDEF message, null when empty
    public NdefMessage buildNdefMessage() {
        if (tags.isEmpty()) {
            return null;
        }
        ArrayList<NdefRecord> records = new ArrayList<>();
        for (RecordItem item : tags) {
            records.addAll(item.toNdefRecords());
        }
        return new NdefMessage(records.toArray(new NdefRecord[0]));
    }

    // Size in bytes of the NDEF message
    public int getActiveSize() {
        NdefMessage message = buildNdefMessage();
        return message == null ? 0 : message.getByteArrayLength();
    }

    // Adds a record with a new hash, or replaces the one with the item's hash on an update
    public void putRecord(RecordItem item, boolean update) {
        int index = update ? indexOfHash(item.getHash()) : -1;
        if (index >= 0) {
            tags.set(index, item);
        } else {
            item.setHash(HashUtils.randomUuid());
            tags.add(item);
        }
    }

    public int indexOfHash(String hash) {
        for (int i = 0; i < tags.size(); i++) {
            if (tags.get(i).getHash().equals(hash)) {
                return i;
            }
        }
        return -1;
    }

    public void duplicateRecord(int index) {
        RecordItem copy = tags.get(index).copy();
        copy.setHash(HashUtils.randomUuid());
        tags.add(index + 1, copy);
    }

    // Swaps the record with its neighbour (offset -1 up, +1 down); nothing past either end
    public void moveRecord(int index, int offset) {
        int other = index + offset;
        if (other >= 0 && other < tags.size()) {
            tags.set(index, tags.set(other, tags.get(index)));
        }
    }

    public void removeRecord(int index) {
        tags.remove(index);
    }

    public void clearTags() {
        tags.clear();
    }

    // Loads the records of a profile ("tag.profile.data"), after the current ones when appending
    public void loadTags(String jsonData, boolean append) throws JSONException {
        JSONArray data = new JSONObject(jsonData).getJSONArray("tag.profile.data");
        if (!append) {
            tags.clear();
        }
        for (int i = 0; i < data.length(); i++) {
            RecordItem item = RecordItem.fromJson(data.getJSONObject(i));
            if (item != null) {
                putRecord(item, false);
            }
        }
    }

    // The list as a tag profile named profileName; null when there is nothing to save
    public JSONObject toTagProfileJson(String profileName) {
        if (tags.isEmpty()) {
            return null;
        }
        try {
            JSONArray data = new JSONArray();
            for (RecordItem item : tags) {
                data.put(item.toJson());
            }
            JSONObject profile = new JSONObject();
            profile.put("tag.profile.name", profileName);
            profile.put("tag.profile.date", String.valueOf(System.currentTimeMillis()));
            profile.put("tag.profile.length", String.valueOf(tags.size()));
            profile.put("tag.profile.size", String.valueOf(getActiveSize()));
            profile.put("tag.profile.data", data);
            return profile;
        } catch (JSONException e) {
            return null;
        }
    }
}
