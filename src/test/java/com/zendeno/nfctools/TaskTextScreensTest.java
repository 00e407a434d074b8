package com.zendeno.nfctools;

import static com.zendeno.nfctools.TaskScreens.a;
import static com.zendeno.nfctools.TaskScreens.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cyvitia.TaskType;

@RunWith(RobolectricTestRunner.class)
public class TaskTextScreensTest {

    @Test
    public void titleAndMessageAreTheTaskAndReopen() {
        TaskDialogActivity screen = TaskScreens.open(TaskDialogActivity.class, null);
        ((EditText) screen.findViewById(IdResources.myTitle)).setText("Hi");
        ((EditText) screen.findViewById(IdResources.myMessage)).setText("There");
        screen.onValidateButtonClick(null);
        Intent data = TaskScreens.result(screen, TaskType.TASK_DIALOG.value);
        assertEquals("Hi|There", data.getStringExtra("itemTask"));
        assertEquals("Hi\nThere", data.getStringExtra("itemDescription"));
        TaskScreens.reopen(TaskDialogActivity.class, data);
    }

    @Test
    public void emptyMessageIsRefused() {
        TaskDialogActivity screen = TaskScreens.open(TaskDialogActivity.class, null);
        ((EditText) screen.findViewById(IdResources.myTitle)).setText("Hi");
        screen.onValidateButtonClick(null);
        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(StringResources.err_some_fields_are_empty), ShadowToast.getTextOfLatestToast());
    }

    // {screen, type, itemTask, description, view id, value...}; a '|' in a value is encoded in the task
    @Test
    public void eachTextScreenGivesItsTaskAndReopens() {
        String url = "http://example.org", view = "android.intent.action.VIEW";
        Object[][] rows = {
                {TaskConfigAdvSettingActivity.class, TaskType.TASK_CONFIG_ADV_SETTING.value, "1|screen_off_timeout|60000",
                        a(ArrayResourceIds.task_config_adv_setting_mode_arrays, 1) + " : screen_off_timeout = 60000",
                        IdResources.state_spinner, 1, IdResources.mySettingName, "screen_off_timeout", IdResources.mySettingValue, "60000"},
                {TaskOpenVPNActivity.class, TaskType.TASK_OPENVPN.value, "1|Home",
                        a(ArrayResourceIds.openvpn_action_arrays, 1) + "\n" + s(StringResources.task_openvpn_profile_title) + " Home",
                        IdResources.myActionSpinner, 1, IdResources.myProfileName, "Home"},
                {TaskHTTPPOSTActivity.class, TaskType.TASK_NETWORK_HTTP_POST.value, url + "|a=1%7Cb",
                        s(StringResources.task_http_post_request) + " " + url + "\n" + s(StringResources.task_http_post_post_parameters) + " a=1|b",
                        IdResources.myURIRecord, url, IdResources.myPostParams, "a=1|b"},
                {TaskSendIntentActivity.class, TaskType.TASK_MISC_SEND_INTENT.value, "1|" + view + "||" + url + "|||||k|v||",
                        a(ArrayResourceIds.task_send_intent_target_arrays, 1) + "\n" + s(StringResources.task_send_intent_title_action) + " " + view
                                + "\n" + s(StringResources.task_send_intent_title_data) + " " + url + "\n" + s(StringResources.task_send_intent_title_extra1) + " k = v",
                        IdResources.myTarget, 1, IdResources.myAction, view, IdResources.myData, url, IdResources.myExtraKey1, "k", IdResources.myExtraValue1, "v"},
                {TaskScreenshotActivity.class, TaskType.TASK_SCREENSHOT.value, "shot", "shot" + s(StringResources.task_screenshot_ext),
                        IdResources.myFileName, " shot "},
                {TaskSMSActivity.class, TaskType.TASK_MISC_SMS.value, "0600|Hi%7Cyou", "0600\nHi|you", IdResources.mySMSTo, "0600", IdResources.mySMSMessage, "Hi|you"},
                {TaskTelActivity.class, TaskType.TASK_MISC_DIAL.value, "0600", "0600", IdResources.myTel, "0600"},
                {TaskRunProfileActivity.class, TaskType.TASK_MISC_RUN_PROFILE.value, "Evening", "Evening", IdResources.myProfileName, "Evening"},
                {TaskWifiNetworkActivity.class, TaskType.TASK_WIFI_NETWORK_WEP.value, "Home|1|pw", "Home (" + a(ArrayResourceIds.network_type_arrays, 1) + ")",
                        IdResources.myNetworkSSID, "Home", IdResources.networkTypeSpinner, 1, IdResources.myNetworkPwd, "pw"},
                {TaskWriteFileActivity.class, TaskType.TASK_MISC_WRITE_FILE.value, "/sdcard/a.txt|1|x",
                        "/sdcard/a.txt (" + a(ArrayResourceIds.task_write_file_mode_arrays, 1) + ")\nx",
                        IdResources.myFileName, "a.txt", IdResources.myFolderPath, "/sdcard", IdResources.myContent, "x", IdResources.modeSpinner, 1},
        };
        for (Object[] row : rows) {
            TaskScreens.check(row);
        }
    }

    // {screen, error, view id, value...}: a required field left empty
    @Test
    public void textScreensWithAnEmptyFieldAreRefused() {
        int empty = StringResources.err_some_fields_are_empty;
        Object[][] rows = {
                {TaskConfigAdvSettingActivity.class, empty, IdResources.mySettingValue, "1"}, {TaskOpenVPNActivity.class, empty},
                {TaskHTTPPOSTActivity.class, empty, IdResources.myPostParams, "a=1"}, {TaskSendIntentActivity.class, empty, IdResources.myData, "x"},
                {TaskScreenshotActivity.class, empty, IdResources.myFileName, " "}, {TaskSMSActivity.class, StringResources.err_incorrect_sms},
                {TaskTelActivity.class, StringResources.err_incorrect_tel},
                {TaskWifiNetworkActivity.class, StringResources.err_password_empty, IdResources.myNetworkSSID, "Home", IdResources.networkTypeSpinner, 1},
                {TaskWriteFileActivity.class, empty, IdResources.myFileName, "a.txt", IdResources.myFolderPath, "/sdcard"},
        };
        for (Object[] row : rows) {
            TaskScreens.refused(row);
        }
    }
}
