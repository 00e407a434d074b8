package com.zendeno.nfctools;

import static com.zendeno.nfctools.TaskScreens.a;
import static com.zendeno.nfctools.TaskScreens.s;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cyvitia.TaskType;

@RunWith(RobolectricTestRunner.class)
public class TaskConditionScreensTest {

    // State 1 and include (the default) read as binary "11"
    @Test
    public void stateAndIncludeGiveTheConditionAndReopen() {
        TaskCondWifiActivity screen = TaskScreens.open(TaskCondWifiActivity.class, null);
        ((Spinner) screen.findViewById(IdResources.state_spinner)).setSelection(1);
        screen.onValidateButtonClick(null);
        Intent data = TaskScreens.result(screen, TaskType.TASK_COND_WIFI.value);
        assertEquals("3", data.getStringExtra("itemTask"));
        assertEquals(screen.getResources().getStringArray(ArrayResourceIds.states_cond_arrays)[1] + " : "
                + screen.getString(StringResources.cond_desc_include), data.getStringExtra("itemDescription"));
        TaskScreens.reopen(TaskCondWifiActivity.class, data);
    }

    // {screen, type, itemTask, description, view id, value...}; include is position 1 of myIncExcSpinner
    @Test
    public void eachConditionGivesItsTaskAndReopens() {
        String inc = "\n" + s(StringResources.cond_desc_include), url = "http://example.org";
        int i = IdResources.myIncExcSpinner;
        Object[][] rows = {
                {TaskCondZenModeActivity.class, TaskType.TASK_COND_IS_ZEN_MODE.value, "2|0",
                        a(ArrayResourceIds.zen_mode_arrays, 2) + " : " + s(StringResources.cond_desc_exclude), IdResources.state_spinner, 2, i, 0},
                {TaskCondBatteryLevelActivity.class, TaskType.TASK_COND_IS_BATTERY_LEVEL.value, "1|30|1",
                        a(ArrayResourceIds.battery_level_state_arrays, 1) + " 30%" + inc, IdResources.myBatterySpinner, 1, IdResources.myBatterySeekbar, 30, i, 1},
                {TaskCondSoundLevel1Activity.class, TaskType.TASK_COND_IS_SOUND_LEVEL_1.value, "1|30|1",
                        a(ArrayResourceIds.level_state_arrays, 1) + " 30%" + inc, IdResources.mySpinner, 1, IdResources.seekBarSoundLevel, 30, i, 1},
                {TaskCondBatteryTempActivity.class, TaskType.TASK_COND_IS_BATTERY_TEMP.value, "0|40|1",
                        a(ArrayResourceIds.battery_temp_state_arrays, 0) + " 40 \u00B0C" + inc, IdResources.myBatteryTempField, "40", i, 1},
                {TaskCondClipboardActivity.class, TaskType.TASK_COND_CLIPBOARD.value, "abc|1",
                        s(StringResources.task_cond_clipboard_contains) + " : abc" + inc, IdResources.myText, "abc"},
                {TaskCondDateActivity.class, TaskType.TASK_COND_IS_DATE.value, "2026-01-02|2026-02-03|1", "2026-01-02 - 2026-02-03 : " + inc.trim(),
                        IdResources.pickStartDate, "2026-1-2", IdResources.pickEndDate, "2026-2-3", i, 1},
                {TaskCondDayActivity.class, TaskType.TASK_COND_DAY.value, "1|0|1|0|0|0|0|1",
                        s(StringResources.toggle_monday) + ", " + s(StringResources.toggle_wednesday) + " : " + inc.trim(),
                        IdResources.toggleButton0, true, IdResources.toggleButton2, true, i, 1},
                {TaskCondDeviceConnectedActivity.class, TaskType.TASK_COND_IS_BLUETOOTH_DEVICE_CONNECTED.value, "AA:BB:CC:DD:EE:FF|1",
                        s(StringResources.task_cond_device_connected_title) + " : AA:BB:CC:DD:EE:FF" + inc, IdResources.myMAC, "AA:BB:CC:DD:EE:FF", i, 1},
                {TaskCondFileContentActivity.class, TaskType.TASK_COND_IS_FILE_CONTENT.value, "/a.txt|x|true|1",
                        "/a.txt\n" + s(StringResources.task_cond_if_file_content_match) + " : x" + inc,
                        IdResources.myFilePath, "/a.txt", IdResources.myContent, "x", IdResources.checkBoxExactMatch, true, i, 1},
                {TaskCondIsHTTPResponseCodeActivity.class, TaskType.TASK_COND_IS_HTTP_STATUS_CODE.value, url + "|404|1",
                        url + " : " + a(ArrayResourceIds.task_cond_is_http_status_code_array, 9) + inc, IdResources.myUrl, url, IdResources.state_spinner, 9, i, 1},
                {TaskCondIsWebsiteReachableActivity.class, TaskType.TASK_COND_IS_WEBSITE_REACHABLE.value, url + "|1|1",
                        url + " : " + a(ArrayResourceIds.task_cond_is_website_reachable_array, 1) + inc, IdResources.myUrl, url, IdResources.state_spinner, 1, i, 1},
                {TaskCondAppInstalledActivity.class, TaskType.TASK_COND_IS_APP_INSTALLED.value, "org.example|1",
                        s(StringResources.task_if_app_title) + " : org.example" + inc, IdResources.myPackage, "org.example", i, 1},
                {TaskCondFileExistActivity.class, TaskType.TASK_COND_IS_FILE_EXIST.value, "/a.txt|1",
                        s(StringResources.task_cond_if_file_exist_title) + " : /a.txt" + inc, IdResources.myFilePath, "/a.txt", i, 1},
                {TaskCondWifiNetworkActivity.class, TaskType.TASK_COND_WIFI_NETWORK.value, "Home|1",
                        s(StringResources.task_cond_wifi_network_ssid) + " : Home" + inc, IdResources.mySSID, "Home", i, 1},
                {TaskCondTimeActivity.class, TaskType.TASK_COND_TIME.value, "08:05|17:30|1",
                        s(StringResources.task_cond_time_range) + " : 08:05 - 17:30" + inc, IdResources.pickStartTime, "8:05", IdResources.pickEndTime, "17:30", i, 1},
                {TaskCondVarRangeActivity.class, TaskType.TASK_COND_IS_VAR_RANGE.value, "n|1|5|1",
                        "n " + a(ArrayResourceIds.task_cond_if_var_range_array, 1) + " 5" + inc,
                        IdResources.myValue1, "n", IdResources.myRangeSpinner, 1, IdResources.myValue2, "5", i, 1},
        };
        for (Object[] row : rows) {
            TaskScreens.check(row);
        }
    }

    // {screen, error, view id, value...}: an empty required field, or no day
    @Test
    public void conditionsWithAnEmptyFieldAreRefused() {
        int empty = StringResources.err_some_fields_are_empty;
        Object[][] rows = {
                {TaskCondBatteryTempActivity.class, empty}, {TaskCondClipboardActivity.class, empty}, {TaskCondDayActivity.class, empty},
                {TaskCondDeviceConnectedActivity.class, empty}, {TaskCondFileContentActivity.class, empty, IdResources.myFilePath, "/a.txt"},
                {TaskCondIsHTTPResponseCodeActivity.class, empty}, {TaskCondVarRangeActivity.class, empty, IdResources.myValue1, "n"},
        };
        for (Object[] row : rows) {
            TaskScreens.refused(row);
        }
    }
}
