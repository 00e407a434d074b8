package cyvitia;

import android.Manifest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The Android permissions that the companion task app needs to run a task or to fill a variable,
 * and the permission group of each (the codes PermissionUtils.getPermissionLabel reads).
 */
public class PermissionMapper {

    private static final String WRITE_SETTINGS = Manifest.permission.WRITE_SETTINGS;
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String NOTIFICATION_POLICY = Manifest.permission.ACCESS_NOTIFICATION_POLICY;

    private static final HashMap<TaskType, String[]> TASK_PERMISSIONS = new HashMap<>();
    private static final HashMap<String, String[]> PLACEHOLDER_PERMISSIONS = new HashMap<>();

    static {
        put(new String[]{Manifest.permission.READ_CALL_LOG}, TaskType.TASK_MOBILE_CALL_LOG);
        put(new String[]{Manifest.permission.CALL_PHONE}, TaskType.TASK_MISC_PHONE_CALL, TaskType.TASK_END_CALL);
        put(new String[]{Manifest.permission.SEND_SMS}, TaskType.TASK_MISC_SEND_SMS);
        put(new String[]{Manifest.permission.READ_PHONE_STATE}, TaskType.TASK_COND_IMEI, TaskType.TASK_COND_IS_PHONE_CALL_STATE);
        put(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, TaskType.TASK_MISC_GEO_SEARCH, TaskType.TASK_COND_IS_GPS);
        put(new String[]{Manifest.permission.WRITE_CALENDAR}, TaskType.TASK_MISC_INSERT_EVENT);
        put(new String[]{Manifest.permission.RECORD_AUDIO, STORAGE}, TaskType.TASK_SOUND_START_MIC_RECORDING);
        put(new String[]{Manifest.permission.CAMERA}, TaskType.TASK_TOGGLE_FLASHLIGHT);
        put(new String[]{WRITE_SETTINGS}, TaskType.TASK_SCREEN_BRIGHTNESS, TaskType.TASK_SCREEN_BRIGHTNESS_MODE, TaskType.TASK_SCREEN_ADAPTIVE_BRIGHTNESS,
                TaskType.TASK_SCREEN_AUTO_ROTATE, TaskType.TASK_SCREEN_DISPLAY_SLEEP, TaskType.TASK_SOUND_RINGTONE1, TaskType.TASK_SOUND_RINGTONE2,
                TaskType.TASK_SOUND_RINGTONE3);
        put(new String[]{NOTIFICATION_POLICY}, TaskType.TASK_SOUND_MODE, TaskType.TASK_SOUND_DO_NOT_DISTURB, TaskType.TASK_SOUND_DO_NOT_DISTURB_PLUS,
                TaskType.TASK_ZEN_MODE);
        put(new String[]{Manifest.permission.PACKAGE_USAGE_STATS}, TaskType.TASK_COND_IS_APP_RUNNING);
        put(new String[]{STORAGE}, TaskType.TASK_SOUND_PLAY_FILE, TaskType.TASK_SCREEN_CHANGE_WALLPAPER, TaskType.TASK_MISC_OPEN_FILE,
                TaskType.TASK_MISC_FILE2TTS, TaskType.TASK_MISC_WRITE_FILE, TaskType.TASK_MISC_TIMESTAMPING_TO_FILE, TaskType.TASK_DOWNLOAD_FILE,
                TaskType.TASK_COND_IS_FILE_EXIST, TaskType.TASK_COND_IS_FILE_CONTENT, TaskType.TASK_FOLDER_CREATE, TaskType.TASK_FILE_COPY,
                TaskType.TASK_FOLDER_COPY, TaskType.TASK_FILE_MOVE, TaskType.TASK_FOLDER_MOVE, TaskType.TASK_FILE_DELETE, TaskType.TASK_FOLDER_DELETE,
                TaskType.TASK_FOLDER_ZIP, TaskType.TASK_FILE_UNZIP);

        PLACEHOLDER_PERMISSIONS.put("{LOCATION}", new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
        PLACEHOLDER_PERMISSIONS.put("{WIFI_SSID}", new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
        PLACEHOLDER_PERMISSIONS.put("{PHONE_NUMBER}", new String[]{Manifest.permission.READ_PHONE_STATE});
        PLACEHOLDER_PERMISSIONS.put("{IMEI}", new String[]{Manifest.permission.READ_PHONE_STATE});
    }

    private static void put(String[] permissions, TaskType... types) {
        for (TaskType type : types) {
            TASK_PERMISSIONS.put(type, permissions);
        }
    }

    // 1 calendar, 2 camera, 3 contacts, 4 location, 5 microphone, 6 phone, 7 sensors, 8 SMS,
    // 9 storage, 10 write settings, 11 usage stats, 12 do not disturb; 0 for any other
    public static int getPermissionGroup(String permission) {
        switch (permission == null ? "" : permission) {
            case Manifest.permission.READ_CALENDAR:
            case Manifest.permission.WRITE_CALENDAR:
                return 1;
            case Manifest.permission.CAMERA:
                return 2;
            case Manifest.permission.READ_CONTACTS:
            case Manifest.permission.WRITE_CONTACTS:
                return 3;
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                return 4;
            case Manifest.permission.RECORD_AUDIO:
                return 5;
            case Manifest.permission.READ_PHONE_STATE:
            case Manifest.permission.CALL_PHONE:
            case Manifest.permission.READ_CALL_LOG:
                return 6;
            case Manifest.permission.BODY_SENSORS:
                return 7;
            case Manifest.permission.SEND_SMS:
            case Manifest.permission.READ_SMS:
                return 8;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return 9;
            case Manifest.permission.WRITE_SETTINGS:
                return 10;
            case Manifest.permission.PACKAGE_USAGE_STATS:
                return 11;
            case Manifest.permission.ACCESS_NOTIFICATION_POLICY:
                return 12;
            default:
                return 0;
        }
    }

    // The permissions the task with this TaskType value needs (empty when none)
    public static ArrayList<String> getPermissionsForTask(int taskType) {
        String[] permissions = TASK_PERMISSIONS.get(TaskType.fromValue(taskType));
        return permissions == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(permissions));
    }

    // The permissions the variables named in the text need
    public static ArrayList<String> getPermissionsForPlaceholder(String text) {
        ArrayList<String> result = new ArrayList<>();
        for (Map.Entry<String, String[]> entry : PLACEHOLDER_PERMISSIONS.entrySet()) {
            if (text != null && text.contains(entry.getKey())) {
                for (String permission : entry.getValue()) {
                    if (!result.contains(permission)) {
                        result.add(permission);
                    }
                }
            }
        }
        return result;
    }
}
