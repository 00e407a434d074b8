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

/**
 * Static helpers for task profile files kept under "/profiles/tasks/" through FileStorage. Int
 * results are 1 on success or one of the negative codes listed below. The list, parse and name
 * methods raise the same codes as ErrorCodeException.
 */
public class TaskProfileManager {

    /*
    ******************* ERROR CODES *************************

    No file name given or fail to close the export file: -1
    File doesn't exist: -2
    File doesn't contains a json string or json properties not found: -3
    Fail to write the profile into the file : -4
    Fail to delete the file from the disk -5
    Failed to get a list of profiles (Folder doesn't exists or no profile inside the folder) -6
    External Storage is not available -7
    Unable to create export folder -8
    Fail to write export file -9
    Task profile json object is empty -10

    *********************************************************
    */

    //Global Method to list profile
    //Return a list of Task Profiles file location and Name
    public static ArrayList<HashMap<String, String>> listTaskProfiles() throws ErrorCodeException {
        ArrayList<HashMap<String, String>> resultList = new ArrayList<>();
        String profileString;
        ArrayList<String> fileList;

        //Read List of Profiles
        fileList = FileStorage.listFiles("/profiles/tasks/");
        // An empty or missing folder is reported as -6 rather than as an empty list, so callers
        // must catch ErrorCodeException.
        if (fileList.isEmpty()) {
            throw new ErrorCodeException(-6);
        } else {
            HashMap<String, String> fileListDetails;
            for (String fileName : fileList) {
                //Read the file containing the Task profile
                profileString = FileStorage.readTextFile("/profiles/tasks/" + fileName);

                //Error occurred
                if (profileString == null) {
                    // Unreadable files are skipped, so the result can be empty even though files
                    // exist.
                    continue;
                }

                //Get data from json Object and convert it to a Key Value table
                JSONObject jo;
                try {
                    jo = new JSONObject(profileString);
                    fileListDetails = new HashMap<>();
                    // Holds the bare file name, not the full path, which is the form rename,
                    // delete, export and getProfileName expect.
                    fileListDetails.put("tasks.profile.filepath", fileName);
                    // getString throws when name, size or length is missing, so such a file is
                    // left out before add instead of being listed partly filled.
                    fileListDetails.put("tasks.profile.name", jo.getString("tasks.profile.name"));
                    fileListDetails.put("tasks.profile.size", jo.getString("tasks.profile.size"));
                    fileListDetails.put("tasks.profile.length", jo.getString("tasks.profile.length"));
                    resultList.add(fileListDetails);
                } catch (JSONException e) {
                    WDCore.logException(e);
                    //JSON Error
                }
            }
            return resultList;
        }
    }

    //Global method
    //Import tasks profiles
    //Parameter : json string
    public static int importProfiles(String json) {
        JSONObject jo;
        // Stays 1 until a write fails. That first failure is returned at once, and profiles
        // written earlier in the loop stay on disk.
        int responseCode = 1;

        try {
            //Create a json object from the json string
            JSONArray ja = new JSONArray(json);
            //Loop to create all profiles
            if (ja.length() == 0) {
                // An empty array writes nothing and reports -6.
                responseCode = -6;
            } else {
                for (int i = 0; i < ja.length(); i++) {

                    //Get the profile
                    jo = ja.getJSONObject(i);

                    //Create String from JSON Object
                    String profileStringJSON = jo.toString();
                    // The index suffix keeps each file name in one call distinct even if the
                    // timestamp repeats.
                    String importFilePath = "/profiles/tasks/import_" + TimeStamps.getTimestamp() + "_" + i + ".json";
                    if (profileStringJSON == null) {
                        return -10;
                    }
                    responseCode = FileStorage.writeFile(importFilePath, profileStringJSON.getBytes()) ? 1 : -4;

                    if (responseCode != 1) {
                        return responseCode;
                    }
                }
            }
        } catch (JSONException e) {
            WDCore.logException(e);
            // Malformed JSON, including an array element that is not an object, reports -4 rather
            // than -3. Files written before the bad element remain.
            responseCode = -4;
        }
        return responseCode;
    }

    //Global Methode
    //Rename the task profile stored in the given file
    //Parameter input : FileName
    //Return an error code or 1 if sucsess
    public static int renameTaskProfile(String filename, String newName) {
        String profileString = null;
        int responseCode = 1;
        JSONObject json;

        //Test if file exist
        if (FileStorage.fileExists("/profiles/tasks/" + filename)) {
            //Check if we can read it
            profileString = FileStorage.readTextFile("/profiles/tasks/" + filename);
            //check if string exist
            if (profileString == null) {
                responseCode = -3;
            } else {
                //Check if it's a json string
                try {
                    //Create json from string
                    json = new JSONObject(profileString);
                    //Change the name
                    json.put("tasks.profile.name", newName);
                    //Check if is writable
                    //Write the file into app file system
                    if (!FileStorage.writeFile("/profiles/tasks/" + filename, json.toString().getBytes())) {
                        responseCode = -4;
                    } else {
                        responseCode = 1;
                    }
                } catch (Exception e) {
                    WDCore.logException(e);
                    responseCode = -3;
                }
            }
        } else {
            // The file is absent, so nothing is read or written.
            responseCode = -2;
        }
        return responseCode;
    }

    //Global function
    //Check that the json string is a valid list of task profiles
    public static boolean isValidProfileArray(String dataString) {
        JSONObject jsonObjectProfile;
        JSONArray jsonArrayData;
        JSONArray jsonArrayAllProfile;

        // Returns false at the first failed check, and true only when every profile and every task
        // passes.
        boolean responseCode = true;

        try {
            //Get data from string and put it into a json array
            jsonArrayAllProfile = new JSONArray(dataString);

            //check if array contains data EMPTY
            if (jsonArrayAllProfile.length() == 0)
                return false;
            else {
                //Loop in each item of the json array
                for (int i = 0; i < jsonArrayAllProfile.length(); i++) {

                    //Get json object from the current array position and put it into json object
                    jsonObjectProfile = jsonArrayAllProfile.getJSONObject(i);

                    //Check if the json obejcet contains the ky  profile name
                    if (jsonObjectProfile.isNull("tasks.profile.name"))
                        return false;

                    //Check if the json object contains the key profile date
                    else if (jsonObjectProfile.isNull("tasks.profile.date"))
                        return false;

                    //Check if the json object contains the key profile length
                    else if (jsonObjectProfile.isNull("tasks.profile.length"))
                        return false;

                    //Check if the json object contains the key profile size
                    else if (jsonObjectProfile.isNull("tasks.profile.size"))
                        return false;

                    //Check if the json object contains the key profile data
                    else if (jsonObjectProfile.isNull("tasks.profile.data"))
                        return false;
                    else {
                        //Check if data json array is not empty

                        //Get the data from tasks array
                        jsonArrayData = jsonObjectProfile.getJSONArray("tasks.profile.data");
                        //Check if is empty
                        if (jsonArrayData.length() == 0)
                            return false;
                        else {
                            //Check each task of the profile
                            for (int x = 0; x < jsonArrayData.length(); x++) {
                                // A task needs object values under fields and config. A missing
                                // key throws JSONException and another type throws
                                // ClassCastException; both end in the catch as false.
                                JSONObject jsonArrayElement = jsonArrayData.getJSONObject(x);

                                //KEY PROFILE FIELDS
                                JSONObject fields = (JSONObject) jsonArrayElement.get("tasks.profile.fields");
                                //KEY PROFILE CONFIG
                                JSONObject jsonConfig = (JSONObject) jsonArrayElement.get("tasks.profile.config");
                                //Put it into a map
                                HashMap<String, String> mapFields = JsonUtils.jsonToMap(fields);
                                HashMap<String, String> mapConfig = JsonUtils.jsonToMap(jsonConfig);

                                //Check if contains the key REQUEST TYPE, TASK, DESCRIPTION and theirs values
                                if (!mapConfig.containsKey("requestType")) {
                                    return false;
                                } else if (!mapConfig.containsKey("itemTask")) {
                                    return false;
                                } else if (!mapConfig.containsKey("itemDescription")) {
                                    return false;
                                } else if (!mapFields.containsKey("field1")) {
                                    return false;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception means invalid, including input that is not a JSON array.
            WDCore.logException(e);
            responseCode = false;
        }

        return responseCode;
    }

    //Global Methode
    //Delete the task profile file given by the fileName parameter
    //Parameter input : FileName
    //Return an error code or 1 if sucsess
    public static int deleteTaskProfile(String fileName) {
        int responseCode = 1;

        //Check if file exist
        if (FileStorage.fileExists("/profiles/tasks/" + fileName)) {
            //Delete File
            if (!FileStorage.deleteFile("/profiles/tasks/" + fileName)) {
                responseCode = -5;
            }
        } else {
            responseCode = -2;
        }
        return responseCode;
    }

    //Global method
    //Save the task profile to the given file
    public static int saveTaskProfile(String profileName, String filePath) {
        int responseCode = 1;

        //Create a json Object from the task profile
        JSONObject jo;
        jo = ProfileStore.getInstance().toTaskProfileJson(profileName);

        String profileJson;
        // filePath is a name relative to "/profiles/tasks/", the same form that listTaskProfiles
        // returns.
        String profilePath = "/profiles/tasks/" + filePath;


        //Will Contain the content of the report to write
        //Create String from JSON Object

        if (jo == null) {
            // ProfileStore built no JSON for this name, so nothing is written.
            return -10;
        } else {
            profileJson = jo.toString();
            responseCode = FileStorage.writeFile(profilePath, profileJson.getBytes()) ? 1 : -4;
        }

        return responseCode;
    }

    //Global method
    //Save the current list to the file
    //Parameter : profile name
    public static int saveCurrentProfile(String profileName) {
        JSONObject jo;
        int responseCode = 1;

        //Create a json Object from the task profile
        jo = ProfileStore.getInstance().toTaskProfileJson(profileName);
        //Generate file Name
        String profilePath = "/profiles/tasks/" + TimeStamps.getTimestamp() + ".json";


        //Will Contain the content of the report to write
        String profileJson;
        //Create String from JSON Object
        if (jo == null) {
            responseCode = -10;
        } else {
            profileJson = jo.toString();
            responseCode = FileStorage.writeFile(profilePath, profileJson.getBytes()) ? 1 : -4;
        }
        return responseCode;
    }

    //Global Method
    //Get a json string and create a profile list to return
    //Parameter : JSON represent the list of the profile
    //Return a list of profile details
    //Can throw an error code exception (-2, -3)
    public static ArrayList<HashMap<String, String>> parseTaskProfileList(String json) {
        // Parses an in-memory JSON string, not files. Unlike listTaskProfiles, it reads the date
        // key and adds no file path key.
        ArrayList<HashMap<String, String>> resultList = new ArrayList<>();

        //Check if the string exist
        if (json == null) {
            // sneakyThrow lets the checked ErrorCodeException escape a method that does not
            // declare it. Callers must catch it themselves even though the compiler does not
            // require it.
            throw sneakyThrow(new ErrorCodeException(-3));
        } else {
            //Check if profile list is a valide json
            try {
                //Declare a json object variable
                JSONObject jo;
                //Get json list from the string
                JSONArray ja = new JSONArray(json);

                //Check if there is one or more item
                if (ja.length() == 0) {
                    // An empty array gives -2 here, where the file listing uses -6. It is not a
                    // JSONException, so the catch below lets it pass unchanged.
                    throw sneakyThrow(new ErrorCodeException(-2));
                } else {
                    //Loop in each json object (profile) of the list of profiles
                    HashMap<String, String> profileDetails;
                    for (int i = 0; i < ja.length(); i++) {

                        //Get the profile
                        jo = ja.getJSONObject(i);

                        //Put the profile info and add it to the list
                        profileDetails = new HashMap<>();
                        profileDetails.put("tasks.profile.name", jo.getString("tasks.profile.name"));
                        profileDetails.put("tasks.profile.date", jo.getString("tasks.profile.date"));
                        profileDetails.put("tasks.profile.length", jo.getString("tasks.profile.length"));
                        profileDetails.put("tasks.profile.size", jo.getString("tasks.profile.size"));

                        resultList.add(profileDetails);
                    }
                }
            } catch (JSONException e) {
                WDCore.logException(e);
                // One bad profile fails the whole list with -3 instead of being skipped.
                throw sneakyThrow(new ErrorCodeException(-3));
            }
        }
        return resultList;
    }

    //Global Method to export all Task Profiles
    public static int exportAllTaskProfiles() {
        String profileString;
        ArrayList<String> fileList;
        JSONArray jsonArray;
        FileWriter fileWriter = null;
        File exportDirectory;
        Uri fileURI;

        int returnCode;

        // This is the application context, which is why the chooser at the end needs
        // FLAG_ACTIVITY_NEW_TASK.
        Context context = WDCore.getInstance().getApplicationContext();

        //Initialisation du tableau JSON
        jsonArray = new JSONArray();

        //Check if there is profile inside the folder
        fileList = FileStorage.listFiles("/profiles/tasks/");
        // This is checked before storage, so an empty folder gives -6 even when external storage
        // is unavailable.
        if (fileList.isEmpty()) {
            returnCode = -6;
            return returnCode;
        }

        //Read all Profile
        for (String fileName : fileList) {
            //Read the file containing the profile
            profileString = FileStorage.readTextFile("/profiles/tasks/" + fileName);

            //Error occurred
            if (profileString == null) {
                // Unreadable files are skipped, but a file that is not valid JSON aborts the whole
                // export with -3.
                continue;
            }

            //Get data from json Object and convert it to a Key Value table
            JSONObject jo;
            try {
                jo = new JSONObject(profileString);
                jsonArray.put(jo);
            } catch (JSONException e) {
                WDCore.logException(e);
                //JSON Error
                returnCode = -3;
                return returnCode;
            }
        }

        //Create String version of JSON
        String profileStringJSON = jsonArray.toString();
        //Generate file Name
        String exportFileName = "export_all_task_profiles_" + TimeStamps.getTimestamp() + ".json";

        //Check if external storage is available
        if (!FileStorage.isExternalStorageWritable()) {
            returnCode = -7;
            return returnCode;
        }

        //Check if Export Directory exist or Error
        exportDirectory = new File(Environment.getExternalStorageDirectory(), "Android/data/com.zendeno.apps.nfctools.se/exports/tasks");
        // mkdirs also creates missing parents; -8 is returned only when the folder is absent and
        // cannot be created.
        if (!exportDirectory.exists()) {
            if (!exportDirectory.mkdirs()) {
                //Can't create the export folder
                returnCode = -8;
                return returnCode;
            }
        }

        //Write the file into export file system
        try {
            File fileToExport = new File(exportDirectory, exportFileName);
            fileWriter = new FileWriter(fileToExport);
            fileWriter.append(profileStringJSON);
            fileWriter.flush();
            //Open Share intent
            String packageName = WDCore.getInstance().getPackageName();

            // The file URI is used as is below N. From N on it is replaced by a FileProvider URI,
            // whose authority is the package name plus ".FileProvider" and must match the provider
            // declared in the manifest.
            fileURI = Uri.fromFile(fileToExport);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);

            //Android 7+ Provide an URI redable by other apps (instead of use a URI with "File URI")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context.grantUriPermission(WDCore.getInstance()
                        .getPackageName(), fileURI, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                fileURI = FileProvider.getUriForFile(context, packageName + ".FileProvider", fileToExport);
                // Gives read access on the content URI to whichever app receives the share.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            shareIntent.setType("application/json");
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileURI);

            Intent chooserIntent = Intent.createChooser(shareIntent, context
                    .getString(R.string.export_all_tasks_profile_share_title));

            // Needed because the activity is started from a non-activity context.
            chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooserIntent);
            // 1 means the chooser was started, not that any app received the file.
            returnCode = 1;
        } catch (Exception e) {
            WDCore.logException(e);
            //Fail to write the file
            returnCode = -9;
        } finally {
            try {
                if (fileWriter != null) {
                    fileWriter.close();
                }
            } catch (Exception e) {
                WDCore.logException(e);
                // A close failure replaces any earlier result, including 1, with -1.
                returnCode = -1;
            }
        }
        return returnCode;
    }

    //Global Method to export a Task Profile
    //Parameter : file name
    public static int exportTaskProfile(String fileName) {
        //File Writer
        FileWriter fileWriter = null;
        Context context = WDCore.getInstance().getApplicationContext();
        String profileString;

        int returnCode;

        //Generate file Name and Export Path
        String exportFileName = "export_task_profiles_" + TimeStamps.getTimestamp() + ".json";

        //Initialisation du tableau JSON
        JSONArray ja = new JSONArray();

        //Read the file containing the profile
        profileString = FileStorage.readTextFile("/profiles/tasks/" + fileName);

        //Error occurred
        if (profileString == null) {
            returnCode = -2;
            return returnCode;
        } else {
            //Get data from json Object and convert it to a Key Value table
            JSONObject jo;
            try {
                jo = new JSONObject(profileString);
                ja.put(jo);
            } catch (JSONException e) {
                WDCore.logException(e);
                //JSON Error
                returnCode = -3;
                return returnCode;
            }
        }

        //Create String version of JSON
        String profileStringJSON = ja.toString();

        //Check if external storage is available
        if (!FileStorage.isExternalStorageWritable()) {
            returnCode = -7;
            return returnCode;
        }

        //Check if Export Directory exist or Error
        File exportDirectory = new File(Environment.getExternalStorageDirectory(), "Android/data/com.zendeno.apps.nfctools.se/exports/tasks");
        if (!exportDirectory.exists()) {
            if (!exportDirectory.mkdirs()) {
                //Can't create the export folder
                returnCode = -8;
                return returnCode;
            }
        }

        //Write the file into export file system
        try {
            // Written as a JSON array, the shape importProfiles and isValidProfileArray expect, so
            // it can be imported again.
            File fileToExport = new File(exportDirectory, exportFileName);
            //Export to be imported again
            fileWriter = new FileWriter(fileToExport);
            fileWriter.append(profileStringJSON);
            fileWriter.flush();

            //Open Share intent
            String packageName = WDCore.getInstance().getPackageName();
            Uri fileURI = Uri.fromFile(fileToExport);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);

            //Android 7+ Provide an URI redable by other apps (instead of use a URI with "File URI")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context.grantUriPermission(WDCore.getInstance()
                        .getPackageName(), fileURI, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                fileURI = FileProvider.getUriForFile(context, packageName + ".FileProvider", fileToExport);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            shareIntent.setType("application/json");
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileURI);

            // Reuses the share title from the export-all flow.
            Intent chooserIntent = Intent.createChooser(shareIntent, context.getString(R.string.export_all_tasks_profile_share_title));


            chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(chooserIntent);

            returnCode = 1;
        } catch (Exception e) {
            WDCore.logException(e);
            //Fail to write the file
            returnCode = -9;
        } finally {
            try {
                if (fileWriter != null) {
                    fileWriter.close();
                }
            } catch (Exception e) {
                WDCore.logException(e);
                // As in exportAllTaskProfiles, a close failure overrides the result with -1.
                returnCode = -1;
            }
        }
        return returnCode;
    }

    //Globale Method to find if a profile with the name exist
    //Parameter : name
    //Return null if file dosen't exist or contains a invalid profile file else return the real file name
    public static String findProfileFileByName(String name) {
        // Returns the first file in listing order whose name matches exactly; any later file with
        // the same name is not reported.
        String profileString;
        JSONObject jo;
        ArrayList<String> fileList;

        //Read List of Profiles
        fileList = FileStorage.listFiles("/profiles/tasks/");
        if (fileList.isEmpty()) {
            //No file found
            return null;
        } else {
            for (String fileName : fileList) {
                //Read the file containing the profile
                profileString = FileStorage.readTextFile("/profiles/tasks/" + fileName);

                //Error occurred
                if (profileString == null) {
                    continue;
                }

                //Get data from json Object and convert it to a Key Value table
                try {
                    // Files that are not JSON or lack the name key throw here and are skipped.
                    jo = new JSONObject(profileString);
                    //Check if profile name equal parameter
                    if (name.equals(jo.getString("tasks.profile.name"))) {
                        //Return file name
                        return fileName;
                    }
                } catch (JSONException e) {
                    WDCore.logException(e);
                    //JSON Error
                }
            }
        }

        return null;
    }

    //Global method to find a profile's name with its file path
    //Parameter : File path
    //Return a profile name
    //Can throw an error code exception (-1, -2, -3)
    public static String getProfileName(String fileName) throws ErrorCodeException {

        // Codes: -1 null argument, -2 file missing, -3 unreadable, not JSON, or no name key.
        if (fileName == null) {
            //Parameter null, error
            throw sneakyThrow(new ErrorCodeException(-1));
        }

        if (!FileStorage.fileExists("/profiles/tasks/" + fileName)) {
            throw sneakyThrow(new ErrorCodeException(-2));
        }

        String resultProfileName = null;
        //It's a file we will get profile name with file path
        try {
            //Read the file containing the Task profile
            String profileString =
                    FileStorage.readTextFile("/profiles/tasks/" + fileName);
            if (profileString == null) {
                // Thrown inside the try but not a JSONException, so it passes the catch unchanged.
                throw sneakyThrow(new ErrorCodeException(-3));
            }

            //Get data from json Object and convert it to a Key Value table
            JSONObject jObject = new JSONObject(profileString);
            //Put profile's name to the name's item
            resultProfileName = jObject.getString("tasks.profile.name");

            if (resultProfileName == null) {
                throw sneakyThrow(new ErrorCodeException(-3));
            }
        } catch (JSONException e) {
            WDCore.logException(e);
            throw sneakyThrow(new ErrorCodeException(-3));
        }

        return resultProfileName;
    }

    //Throw a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased, so the original checked exception is thrown as
        // is. The RuntimeException return type only lets callers write "throw sneakyThrow(...)",
        // and this method never returns a value.
        throw (T) throwable;
    }
}
