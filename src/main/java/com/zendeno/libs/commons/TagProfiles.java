package com.zendeno.libs.commons;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.zendeno.apps.nfctools.se.R;
import com.zendeno.libs.core.ProfileStore;
import com.zendeno.libs.core.WDCore;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TagProfiles {

    /**
     * Get Tag profile name
     * @param filename filename of profile file
     * @return String tag Profile name
     * @throws ProfileException profile exception with error code
     */
    public static String getTagName(String filename) throws ProfileException
    {

        // Codes thrown here match the int codes returned by the other methods: -1 null name, -2
        // missing file, -3 unreadable or unparsable content.
        if (filename == null) {
            throw new ProfileException(-1);
        }

        // Check if save file exist
        if (!FileStorage.fileExists("/profiles/tags/" + filename)) {
            throw new ProfileException(-2);
        }

        // Read profile file
        String fileContent;
        try {
            fileContent = FileStorage.readTextFile(
                "/profiles/tags/" + filename
            );
            if (fileContent == null)
                throw new ProfileException(-3);

            // Create json object from string
            JSONObject jsonObject = new JSONObject(fileContent);

            // Return profile name
            String profileName = jsonObject.getString("tag.profile.name");
            // A missing name key already throws JSONException inside getString, so that case ends
            // in the -3 below.
            if (profileName == null)
                throw new ProfileException(-3);

            return profileName;

        } catch (JSONException ex) {
            WDCore.logException(ex);
        }

        // Reached only after a JSON parse failure; every other path has already returned or
        // thrown.
        throw new ProfileException(-3);
    }

    /**
     * Save Tag profile built from the current records to internal app storage
     * @param profileName profile name
     * @return int error code (-10 -> No profile data, -4 -> Error writing file, 1 -> Success)
     */
    public static int saveTagFromDevice(String profileName)
    {
        ProfileStore profileStore = ProfileStore.getInstance();

        JSONObject profileJson = profileStore.toTagProfileJson(profileName);

        // The file name is built from the timestamp alone, so each save creates a new profile file
        // and never overwrites an existing one by name.
        String filename = "/profiles/tags/" + TimeStamps.getTimestamp() + ".json";

        // Checked before any write, so a null profile leaves storage untouched.
        if (profileJson == null) {
            return -10;
        }
        if (!FileStorage.writeFile(
            filename, profileJson.toString().getBytes()
        )) {
            return -4;
        }
        return 1;
    }

    /**
     * Delete Tag profile file
     * @param filename filename of profile file
     * @return int error code (-5 -> Error deleting file, -2 -> Profile don't exist, 1 -> Success)
     */
    public static int deleteTag(String filename)
    {
        // Check if save file exist
        if (!FileStorage.fileExists("/profiles/tags/" + filename)) {
            return -2;
        }
        // Delete profile file
        if (!FileStorage.deleteFile("/profiles/tags/" + filename)) {
            return -5;
        }

        return 1;
    }

    /**
     * Get List of Tag profiles from storage
     * @return ArrayList<HashMap<String, String>>
     * @throws ProfileException profile exception with error code (-6 -> No tag profile)
     * */
    public static ArrayList<HashMap<String, String>> listTags() throws ProfileException
    {
        ArrayList<HashMap<String, String>> profileList = new ArrayList<>();
        ArrayList<String> filesList = FileStorage.listFiles("/profiles/tags/");

        // Only an empty directory throws -6; if files exist but none parse, an empty list is
        // returned instead.
        if (filesList.isEmpty())
            throw new ProfileException(-6);

        for (String file : filesList) {
            // For each file, create a json object
            String profileBuffer = FileStorage.readTextFile("/profiles/tags/" + file);
            // Unreadable files are skipped rather than failing the whole listing.
            if (profileBuffer == null)
                continue;
            try {
                JSONObject jsonProfile = new JSONObject(profileBuffer);

                // Add
                HashMap<String, String> profileObject = new HashMap<>();

                // Holds the bare file name, the same form getTagName, renameTag, deleteTag and
                // exportTag expect.
                profileObject.put("tag.profile.filepath", file);
                profileObject.put(
                    "tag.profile.name",
                    jsonProfile.getString("tag.profile.name")
                );
                profileObject.put(
                    "tag.profile.length",
                    jsonProfile.getString("tag.profile.length")
                );
                profileObject.put(
                    "tag.profile.size",
                    jsonProfile.getString("tag.profile.size")
                );

                profileList.add(profileObject);

            } catch (JSONException ex) {
                WDCore.logException(ex);
            }
        }

        return profileList;
    }

    /**
     * Rename Tag profile
     * @param filename Tag profile filename
     * @param newTagName new Tag profile name
     * @return int error code (-2 -> Profile don't exist, -3 -> Error reading/parsing profile, -4 -> Error renaming profile, 1 -> Success)
     */
    public static int renameTag(String filename, String newTagName)
    {
        // Check if save file exist
        if (!FileStorage.fileExists("/profiles/tags/" + filename)) {
            return -2;
        }

        // Read profile file
        String fileContent = FileStorage.readTextFile(
            "/profiles/tags/" + filename
        );
        if (fileContent == null)
            return -3;
        try {
            // Create json object from string
            JSONObject jsonObject = new JSONObject(fileContent);
            // Rename profile
            jsonObject.put("tag.profile.name", newTagName);
            // Save profile
            boolean resRenameFile = FileStorage.writeFile(
                "/profiles/tags/" + filename,
                jsonObject.toString().getBytes()
            );
            if (!resRenameFile)
                return -4;
            else
                return 1;

        } catch (Exception ex) {
            WDCore.logException(ex);
        }

        return -3;
    }

    /**
     * Export Tag profiles
     * @param filename profile file on storage
     * @return int error code (-2 -> Profile don't exist, -7 -> External storage not accessible, -8 -> Error creating/accessing export profiles directory, -9 -> Error creating temporary file, 1 -> Success)
     */
    public static int exportTag(String filename)
    {
        Context context = WDCore.getInstance().getApplicationContext();

        JSONArray jsonArray = new JSONArray();

        String profileBuffer = FileStorage.readTextFile("/profiles/tags/" + filename);

        if (profileBuffer == null) {
            return -2;
        } else {
            // Create a json object from the profile
            try {
                JSONObject jsonProfile = new JSONObject(profileBuffer);
                jsonArray.put(jsonProfile);
            } catch (JSONException ex) {
                WDCore.logException(ex);
                // Same -3 meaning as in getTagName, although the header does not list it.
                return -3;
            }
        }

        String contentToSave = jsonArray.toString();
        String filenameToExport = "export_tag_profiles_" + TimeStamps.getTimestamp() + ".json";

        // Create export file
        if (!FileStorage.isExternalStorageWritable())
            return -7;

        // Export files go to a fixed folder under external storage, separate from the internal
        // profile store.
        File directory = new File(
            Environment.getExternalStorageDirectory(),
                "Android/data/com.zendeno.apps.nfctools.se/exports/tags"
        );

        if (!directory.exists() && !directory.mkdirs())
            return -8;

        FileWriter fileWriter = null;

        try {
            File exportFile = new File(directory, filenameToExport);
            fileWriter = new FileWriter(exportFile);
            fileWriter.append(contentToSave);
            fileWriter.flush();

            Uri outputFileUri = Uri.fromFile(exportFile);

            Intent intent = new Intent(Intent.ACTION_SEND);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context.grantUriPermission(
                    WDCore.getInstance().getPackageName(),
                    outputFileUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                );
                // The authority must equal the provider authority declared for this package with
                // the ".FileProvider" suffix, or getUriForFile throws.
                outputFileUri = FileProvider.getUriForFile(
                    context,
                    WDCore.getInstance().getPackageName() + ".FileProvider",
                    exportFile
                );
                // Lets the app that receives the share read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setType("application/json");
            intent.putExtra(Intent.EXTRA_STREAM, outputFileUri);
            Intent chooserIntent = Intent.createChooser(
                intent,
                context.getString(R.string.export_all_tag_profile_share_title)
            );
            // Required because the chooser is started from the application context, not from an
            // Activity.
            chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooserIntent);

            // The finally block still runs; if close() throws there, its return -1 replaces this
            // 1.
            return 1;

        } catch (Exception ex) {
            WDCore.logException(ex);
        } finally {
            try {
                if (fileWriter != null) {
                    fileWriter.close();
                }
            } catch (Exception ex) {
                WDCore.logException(ex);
                return -1;
            }
        }

        // Reached only when writing or sharing threw.
        return -9;
    }

    /**
     * Export all Tag profiles
     * @return int error code (-6 -> No tag profile to export, -7 -> External storage not accessible, -8 -> Error creating/accessing export profiles directory, -9 -> Error creating temporary file, 1 -> Success)
     */
    public static int exportAllTags()
    {
        Context context = WDCore.getInstance().getApplicationContext();

        JSONArray jsonArray = new JSONArray();

        ArrayList<String> filesList = FileStorage.listFiles("/profiles/tags/");

        // Only an empty directory yields -6; unreadable files are skipped further down.
        if (filesList.isEmpty())
            return -6;

        for (String file : filesList) {
            String profileBuffer = FileStorage.readTextFile("/profiles/tags/" + file);
            if (profileBuffer != null) {
                // For each file, create a json object
                try {
                    JSONObject jsonProfile = new JSONObject(profileBuffer);
                    jsonArray.put(jsonProfile);
                } catch (JSONException ex) {
                    WDCore.logException(ex);
                    // Unlike listTags, a single unparsable profile aborts the whole export.
                    return -3;
                }
            }
        }

        String contentToSave = jsonArray.toString();
        String filenameToExport = "export_all_tag_profiles_" + TimeStamps.getTimestamp() + ".json";

        // Create export file
        if (!FileStorage.isExternalStorageWritable())
            return -7;

        File directory = new File(
            Environment.getExternalStorageDirectory(),
            "Android/data/com.zendeno.apps.nfctools.se/exports/tags"
        );

        if (!directory.exists() && !directory.mkdirs())
            return -8;

        FileWriter fileWriter = null;
        try {
            File exportFile = new File(directory, filenameToExport);
            fileWriter = new FileWriter(exportFile);
            fileWriter.append(contentToSave);
            fileWriter.flush();

            Uri outputFileUri = Uri.fromFile(exportFile);

            Intent intent = new Intent(Intent.ACTION_SEND);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context.grantUriPermission(
                    WDCore.getInstance().getPackageName(),
                    outputFileUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                );
                outputFileUri = FileProvider.getUriForFile(
                    context,
                    WDCore.getInstance().getPackageName() + ".FileProvider",
                    exportFile
                );
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setType("application/json");
            intent.putExtra(Intent.EXTRA_STREAM, outputFileUri);
            Intent chooserIntent = Intent.createChooser(
                intent,
                context.getString(R.string.export_all_tag_profile_share_title)
            );
            chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooserIntent);

            return 1;

        } catch (Exception ex) {
            WDCore.logException(ex);
        } finally {
            try {
                if (fileWriter != null) {
                    fileWriter.close();
                }
            } catch (Exception ex) {
                WDCore.logException(ex);
                return -1;
            }
        }

        return -9;
    }

    /**
     * Import a tag list from free text (json format) to the application storage
     * @param contentJson json content of tag profiles
     * @return int error code (-6 -> No tag profile to import, -10 -> Invalid tag profile, -4 -> Error parsing or saving profile, 1 -> Success)
     */
    public static int importTags(String contentJson)
    {
        try {
            // Expects a JSON array of profile objects; a non-array input or a non-object element
            // throws JSONException and gives -4.
            JSONArray jsonArray = new JSONArray(contentJson);
            // Parse values
            if (jsonArray.length() == 0) {
                return -6;
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Save profile
                String newProfileContent = jsonObject.toString();
                // The index makes names within one call distinct even when the timestamp does not
                // change, e.g. import_<ts>_0.json and import_<ts>_1.json.
                String importPath = "/profiles/tags/import_" + TimeStamps.getTimestamp() + "_" + i + ".json";
                if (newProfileContent == null) {
                    return -10;
                }
                boolean written = FileStorage.writeFile(
                    importPath, newProfileContent.getBytes()
                );
                // Profiles written before a failure stay in storage; the import is not rolled
                // back.
                if (!written)
                    return -4;
            }
        } catch (JSONException ex) {
            WDCore.logException(ex);
            return -4;
        }
        return 1;
    }

    /**
     * Check if profile content is a valid tag profile
     * @param contentJson json content of tag profiles
     * @return boolean false -> Json content is not a tag profile, true -> Json content is a tag profile
     */
    public static boolean isValidProfileList(String contentJson)
    {
        try {
            // Every element must pass every check; the first failure returns false.
            JSONArray jsonArray = new JSONArray(contentJson);
            // Parse values
            if (jsonArray.length() == 0) {
                return false;
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                // Check first level
                if (jsonObject.isNull("tag.profile.name")) return false;
                if (jsonObject.isNull("tag.profile.date")) return false;
                if (jsonObject.isNull("tag.profile.length")) return false;
                if (jsonObject.isNull("tag.profile.size")) return false;
                if (jsonObject.isNull("tag.profile.data")) return false;

                // Check second level (data)
                JSONArray jsonDataArray = jsonObject.getJSONArray(
                    "tag.profile.data"
                );
                // requestType
                // itemRecord
                // itemDescription
                // field1
                if (jsonDataArray.length() == 0) {
                    return false;
                }
                for (int j = 0; j < jsonDataArray.length(); j++) {
                    JSONObject jsonData = jsonDataArray.getJSONObject(j);
                    // A missing key throws JSONException and a non-object value throws
                    // ClassCastException; the catch below turns both into false.
                    JSONObject fieldsData = (JSONObject) jsonData.get("tag.profile.fields");
                    JSONObject configData = (JSONObject) jsonData.get("tag.profile.config");

                    HashMap<String, String> fieldsMap = JsonUtils.jsonToMap(fieldsData);
                    HashMap<String, String> configMap = JsonUtils.jsonToMap(configData);

                    // Only the presence of these keys is checked, not their values.
                    if (!configMap.containsKey("requestType")) return false;
                    if (!configMap.containsKey("itemRecord")) return false;
                    if (!configMap.containsKey("itemDescription")) return false;
                    if (!fieldsMap.containsKey("field1")) return false;
                }
            }
        } catch (Exception ex) {
            WDCore.logException(ex);
            return false;
        }
        return true;
    }

    /**
     * Parse Tag profiles from JSON content
     * @param contentJson JSON content to parse
     * @return ArrayList<HashMap<String, String>>
     * @throws ProfileException profile exception with error code (-2 -> No profile to parse, -3 -> Invalid or unsupported json format)
     * */
    public static ArrayList<HashMap<String, String>> parseTagList(
        final String contentJson
    ) throws ProfileException {
        ArrayList<HashMap<String, String>> profileList = new ArrayList<>();
        // A null input counts as an invalid format (-3), not as an empty list.
        if (contentJson == null)
            throw new ProfileException(-3);
        try {
            JSONArray jsonArray = new JSONArray(contentJson);
            // This -2 is not a JSONException, so it passes the catch below unchanged.
            if (jsonArray.length() == 0)
                throw new ProfileException(-2);
            for (int i = 0; i < jsonArray.length(); i++) {
                // Any entry without one of the four keys fails the whole parse with -3; no partial
                // list is returned.
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                HashMap<String, String> profileObject = new HashMap<>();
                profileObject.put("tag.profile.name", jsonObject.getString("tag.profile.name"));
                profileObject.put("tag.profile.date", jsonObject.getString("tag.profile.date"));
                profileObject.put("tag.profile.length", jsonObject.getString("tag.profile.length"));
                profileObject.put("tag.profile.size", jsonObject.getString("tag.profile.size"));
                profileList.add(profileObject);
            }
        } catch (JSONException ex) {
            WDCore.logException(ex);
            throw new ProfileException(-3);
        }
        return profileList;
    }


}
