/*
 * Maps each task type to the data the task pickers need: an icon resource, a name and description
 * string resource, the activity that edits the task's parameters (or none), and whether a pro
 * license is required. The map is filled once in a static initializer, and no method here writes
 * to it afterwards. The lookup methods read it to build localized list rows through the
 * application context from WDCore, to resolve icons and names, and to choose which activity to
 * open. The full listing hides three Wi-Fi variants, picks each row's right-hand icon from the
 * license state, and sorts the rows. getActivityClass sends pro-only tasks to ProEditionActivity
 * when ProfileStore reports no valid license.
 */
package com.zendeno.libs.commons;

import android.content.Context;

import cyvitia.TaskType;
import app.commands.ListItem;

import com.zendeno.libs.core.ProfileStore;
import com.zendeno.libs.core.WDCore;
import com.zendeno.nfctools.ChooseTaskSamsungActivity;
import com.zendeno.nfctools.ChooseTaskSettingsActivity;
import com.zendeno.nfctools.ProEditionActivity;
import com.zendeno.nfctools.ResourceIds;
import com.zendeno.nfctools.StringResources;
import com.zendeno.nfctools.TaskAdaptiveBrightnessActivity;
import com.zendeno.nfctools.TaskAddressActivity;
import com.zendeno.nfctools.TaskAirViewActivity;
import com.zendeno.nfctools.TaskAlarmInActivity;
import com.zendeno.nfctools.TaskAlarmSetActivity;
import com.zendeno.nfctools.TaskApplicationActivity;
import com.zendeno.nfctools.TaskAutoRotateActivity;
import com.zendeno.nfctools.TaskBatterySaverActivity;
import com.zendeno.nfctools.TaskBeepActivity;
import com.zendeno.nfctools.TaskBlockingModeActivity;
import com.zendeno.nfctools.TaskBluetoothDeviceConnectActivity;
import com.zendeno.nfctools.TaskBluetoothDeviceDisconnectActivity;
import com.zendeno.nfctools.TaskBluetoothDeviceUnpairActivity;
import com.zendeno.nfctools.TaskBluetoothDiscoverableActivity;
import com.zendeno.nfctools.TaskBluetoothStateActivity;
import com.zendeno.nfctools.TaskBrightnessActivity;
import com.zendeno.nfctools.TaskBrightnessModeActivity;
import com.zendeno.nfctools.TaskButtonActivity;
import com.zendeno.nfctools.TaskCallLogActivity;
import com.zendeno.nfctools.TaskCarModeActivity;
import com.zendeno.nfctools.TaskChangeWallpaperActivity;
import com.zendeno.nfctools.TaskClipboardActivity;
import com.zendeno.nfctools.TaskCondAirplaneModeActivity;
import com.zendeno.nfctools.TaskCondAppInstalledActivity;
import com.zendeno.nfctools.TaskCondAppRunningActivity;
import com.zendeno.nfctools.TaskCondAutoRotateActivity;
import com.zendeno.nfctools.TaskCondBatteryLevelActivity;
import com.zendeno.nfctools.TaskCondBatterySaverActivity;
import com.zendeno.nfctools.TaskCondBatteryTempActivity;
import com.zendeno.nfctools.TaskCondBeamActivity;
import com.zendeno.nfctools.TaskCondBluetoothActivity;
import com.zendeno.nfctools.TaskCondBrightnessLevelActivity;
import com.zendeno.nfctools.TaskCondBrightnessModeActivity;
import com.zendeno.nfctools.TaskCondCarModeActivity;
import com.zendeno.nfctools.TaskCondCellLevelActivity;
import com.zendeno.nfctools.TaskCondClipboardActivity;
import com.zendeno.nfctools.TaskCondDateActivity;
import com.zendeno.nfctools.TaskCondDayActivity;
import com.zendeno.nfctools.TaskCondDayOfMonthActivity;
import com.zendeno.nfctools.TaskCondDeviceConnectedActivity;
import com.zendeno.nfctools.TaskCondDevicePairedActivity;
import com.zendeno.nfctools.TaskCondDirExistActivity;
import com.zendeno.nfctools.TaskCondFileContentActivity;
import com.zendeno.nfctools.TaskCondFileExistActivity;
import com.zendeno.nfctools.TaskCondGPSActivity;
import com.zendeno.nfctools.TaskCondHTTPGETActivity;
import com.zendeno.nfctools.TaskCondHapticFeedbackActivity;
import com.zendeno.nfctools.TaskCondHotspotWifiActivity;
import com.zendeno.nfctools.TaskCondIMEIActivity;
import com.zendeno.nfctools.TaskCondInternetAvailabilityActivity;
import com.zendeno.nfctools.TaskCondIsHTTPResponseCodeActivity;
import com.zendeno.nfctools.TaskCondIsPluggedInActivity;
import com.zendeno.nfctools.TaskCondIsWebsiteReachableActivity;
import com.zendeno.nfctools.TaskCondMobileDataActivity;
import com.zendeno.nfctools.TaskCondMonthActivity;
import com.zendeno.nfctools.TaskCondMusicActivity;
import com.zendeno.nfctools.TaskCondNFCActivity;
import com.zendeno.nfctools.TaskCondNetworkAvailabilityActivity;
import com.zendeno.nfctools.TaskCondNetworkTypeActivity;
import com.zendeno.nfctools.TaskCondNotificationLightActivity;
import com.zendeno.nfctools.TaskCondPhoneCallStateActivity;
import com.zendeno.nfctools.TaskCondRootActivity;
import com.zendeno.nfctools.TaskCondScanNumberActivity;
import com.zendeno.nfctools.TaskCondSoundLevel1Activity;
import com.zendeno.nfctools.TaskCondSoundLevel2Activity;
import com.zendeno.nfctools.TaskCondSoundLevel3Activity;
import com.zendeno.nfctools.TaskCondSoundLevel4Activity;
import com.zendeno.nfctools.TaskCondSoundLevel5Activity;
import com.zendeno.nfctools.TaskCondSoundLevel6Activity;
import com.zendeno.nfctools.TaskCondSoundLevel7Activity;
import com.zendeno.nfctools.TaskCondSoundProfileActivity;
import com.zendeno.nfctools.TaskCondSyncActivity;
import com.zendeno.nfctools.TaskCondTimeActivity;
import com.zendeno.nfctools.TaskCondVarEqualActivity;
import com.zendeno.nfctools.TaskCondVarExistActivity;
import com.zendeno.nfctools.TaskCondVarRangeActivity;
import com.zendeno.nfctools.TaskCondWiFiLevelActivity;
import com.zendeno.nfctools.TaskCondWifiActivity;
import com.zendeno.nfctools.TaskCondWifiNetworkActivity;
import com.zendeno.nfctools.TaskCondWiredHeadsetActivity;
import com.zendeno.nfctools.TaskCondYearActivity;
import com.zendeno.nfctools.TaskCondYesNoDialogActivity;
import com.zendeno.nfctools.TaskCondZenModeActivity;
import com.zendeno.nfctools.TaskConfigAdvSettingActivity;
import com.zendeno.nfctools.TaskDPadActivity;
import com.zendeno.nfctools.TaskDelVarActivity;
import com.zendeno.nfctools.TaskDestinationActivity;
import com.zendeno.nfctools.TaskDialogActivity;
import com.zendeno.nfctools.TaskDisableAppActivity;
import com.zendeno.nfctools.TaskDisplayTimeOutActivity;
import com.zendeno.nfctools.TaskDoNotDisturbActivity;
import com.zendeno.nfctools.TaskDoNotDisturbPlusActivity;
import com.zendeno.nfctools.TaskDownloadFileActivity;
import com.zendeno.nfctools.TaskDrivingModeActivity;
import com.zendeno.nfctools.TaskEditVarActivity;
import com.zendeno.nfctools.TaskEnableAppActivity;
import com.zendeno.nfctools.TaskEventActivity;
import com.zendeno.nfctools.TaskExeCMDActivity;
import com.zendeno.nfctools.TaskExpandNotificationsActivity;
import com.zendeno.nfctools.TaskFile2TTSActivity;
import com.zendeno.nfctools.TaskFileCopyActivity;
import com.zendeno.nfctools.TaskFileDeleteActivity;
import com.zendeno.nfctools.TaskFileMoveActivity;
import com.zendeno.nfctools.TaskFileUnzipActivity;
import com.zendeno.nfctools.TaskFlashLightActivity;
import com.zendeno.nfctools.TaskFolderCopyActivity;
import com.zendeno.nfctools.TaskFolderCreateActivity;
import com.zendeno.nfctools.TaskFolderDeleteActivity;
import com.zendeno.nfctools.TaskFolderMoveActivity;
import com.zendeno.nfctools.TaskFolderZipActivity;
import com.zendeno.nfctools.TaskForgotWifiActivity;
import com.zendeno.nfctools.TaskFuncVarActivity;
import com.zendeno.nfctools.TaskGPSStateActivity;
import com.zendeno.nfctools.TaskGamePadActivity;
import com.zendeno.nfctools.TaskGeocodeActivity;
import com.zendeno.nfctools.TaskHTTPAuthActivity;
import com.zendeno.nfctools.TaskHTTPGETActivity;
import com.zendeno.nfctools.TaskHTTPPOSTActivity;
import com.zendeno.nfctools.TaskHapticFeedbackActivity;
import com.zendeno.nfctools.TaskHotspotStateActivity;
import com.zendeno.nfctools.TaskHttpGet2VarActivity;
import com.zendeno.nfctools.TaskHttpPost2VarActivity;
import com.zendeno.nfctools.TaskHttpRestActivity;
import com.zendeno.nfctools.TaskInputFieldActivity;
import com.zendeno.nfctools.TaskInsertEventActivity;
import com.zendeno.nfctools.TaskKeyboardActivity;
import com.zendeno.nfctools.TaskKillAppActivity;
import com.zendeno.nfctools.TaskKillAppRootActivity;
import com.zendeno.nfctools.TaskMailActivity;
import com.zendeno.nfctools.TaskMediaControlActivity;
import com.zendeno.nfctools.TaskMediaControlGGMusicActivity;
import com.zendeno.nfctools.TaskMobileDataStateActivity;
import com.zendeno.nfctools.TaskMorseCodeActivity;
import com.zendeno.nfctools.TaskMultiWindowActivity;
import com.zendeno.nfctools.TaskMultipleInput2VarActivity;
import com.zendeno.nfctools.TaskNFCStateActivity;
import com.zendeno.nfctools.TaskNotificationAlertActivity;
import com.zendeno.nfctools.TaskNotificationLightStateActivity;
import com.zendeno.nfctools.TaskNumPadActivity;
import com.zendeno.nfctools.TaskOpenFileActivity;
import com.zendeno.nfctools.TaskOpenVPNActivity;
import com.zendeno.nfctools.TaskPhoneCallActivity;
import com.zendeno.nfctools.TaskPingActivity;
import com.zendeno.nfctools.TaskPlaneStateActivity;
import com.zendeno.nfctools.TaskPlaySoundActivity;
import com.zendeno.nfctools.TaskPowerSavingModeActivity;
import com.zendeno.nfctools.TaskPrintImageActivity;
import com.zendeno.nfctools.TaskProximitySearchActivity;
import com.zendeno.nfctools.TaskRingtone1Activity;
import com.zendeno.nfctools.TaskRingtone2Activity;
import com.zendeno.nfctools.TaskRingtone3Activity;
import com.zendeno.nfctools.TaskRollDiceActivity;
import com.zendeno.nfctools.TaskRunProfileActivity;
import com.zendeno.nfctools.TaskRunShortcutActivity;
import com.zendeno.nfctools.TaskRunToolActivity;
import com.zendeno.nfctools.TaskSMSActivity;
import com.zendeno.nfctools.TaskScreenshotActivity;
import com.zendeno.nfctools.TaskSearchActivity;
import com.zendeno.nfctools.TaskSecretCodeActivity;
import com.zendeno.nfctools.TaskSendIntentActivity;
import com.zendeno.nfctools.TaskSendSMSActivity;
import com.zendeno.nfctools.TaskSendUDPActivity;
import com.zendeno.nfctools.TaskShowAppDetailsActivity;
import com.zendeno.nfctools.TaskShowImageActivity;
import com.zendeno.nfctools.TaskSleepTimerActivity;
import com.zendeno.nfctools.TaskSoundLevel1Activity;
import com.zendeno.nfctools.TaskSoundLevel2Activity;
import com.zendeno.nfctools.TaskSoundLevel3Activity;
import com.zendeno.nfctools.TaskSoundLevel4Activity;
import com.zendeno.nfctools.TaskSoundLevel5Activity;
import com.zendeno.nfctools.TaskSoundLevel6Activity;
import com.zendeno.nfctools.TaskSoundLevel7Activity;
import com.zendeno.nfctools.TaskSoundModeActivity;
import com.zendeno.nfctools.TaskSpeakTimeActivity;
import com.zendeno.nfctools.TaskSpeakerStateActivity;
import com.zendeno.nfctools.TaskStartRecMicActivity;
import com.zendeno.nfctools.TaskStreetViewActivity;
import com.zendeno.nfctools.TaskSyncStateActivity;
import com.zendeno.nfctools.TaskTTSActivity;
import com.zendeno.nfctools.TaskTaskerActivity;
import com.zendeno.nfctools.TaskTelActivity;
import com.zendeno.nfctools.TaskTimeStampingActivity;
import com.zendeno.nfctools.TaskTimeZoneActivity;
import com.zendeno.nfctools.TaskTimerSetActivity;
import com.zendeno.nfctools.TaskTimestampToFileActivity;
import com.zendeno.nfctools.TaskToolboxActivity;
import com.zendeno.nfctools.TaskTwitterActivity;
import com.zendeno.nfctools.TaskURLURIActivity;
import com.zendeno.nfctools.TaskUninstallAppActivity;
import com.zendeno.nfctools.TaskVibrateActivity;
import com.zendeno.nfctools.TaskWOLActivity;
import com.zendeno.nfctools.TaskWearNotificationActivity;
import com.zendeno.nfctools.TaskWifiNetworkActivity;
import com.zendeno.nfctools.TaskWifiStateActivity;
import com.zendeno.nfctools.TaskWriteFileActivity;
import com.zendeno.nfctools.TaskZenModeActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the description of every task that can be chosen in the task dialogs.
 * For every task, this class holds its icon, name and description as well as
 * a reference to the activity that is used to configure the task's parameters
 * and whether the task requires the pro edition.
 */
public class TaskRegistry {
	/**
	 * This class is mostly just a container for data the TaskRegistry.
	 */
	private static class TaskInfo {
		/**
		 * Creates a new TaskInfo Item.
		 * 
		 * @param iconRes
		 *            resource-id of the normal icon.
		 * @param nameRes
		 *            resource-id of the action's name.
		 * @param descriptionRes
		 *            resource-id of the action's description.
		 * @param activityClass
		 *            The class of the Activity that allows the user to set parameters for this
		 *            action.
		 * @param requiresPro
		 *            whether the action is only available in the pro edition.
		 */
		public TaskInfo(final int iconRes, final int nameRes, final int descriptionRes, final Class<?> activityClass, final boolean requiresPro) {
			// The constructor copies the five arguments as given and checks none of them. A null
			// activityClass is accepted and is the usual value for tasks that have no parameters,
			// such as TASK_END_CALL or TASK_COND_ELSE.
			this.iconRes = iconRes;
			this.nameRes = nameRes;
			this.descriptionRes = descriptionRes;
			this.activityClass = activityClass;
			this.requiresPro = requiresPro;

		}

		/**
		 * Drawable resource shown on the left of the task's row. createTaskItemWithIcon passes it
		 * to setImageResId and getIconRes returns it directly. Several entries share a value: the
		 * four Wi-Fi network types all use task_wifi_network.
		 */
		public int iconRes;
		/**
		 * String resource id, resolved through Context.getString each time an item or name is
		 * built, so the text follows the current locale. TASK_MISC_KILL_APP and
		 * TASK_MISC_KILL_APP_ROOT share the same value, so both rows show the same title.
		 */
		public int nameRes;
		/**
		 * String resource id for the row's subtitle. It is resolved the same way as nameRes, and
		 * createTaskItemWithIcon always sets it, so every registered task needs a valid
		 * description resource.
		 */
		public int descriptionRes;
		/**
		 * When null, getAllTaskItems gives the row no right-hand icon, and getActivityClass
		 * returns null for a non-pro task, which callers cannot tell apart from an unknown task
		 * type. For a pro task without a license the null is never reached, because
		 * ProEditionActivity is returned first.
		 */
		public Class<?> activityClass;
		/**
		 * Read in two places. getAllTaskItems uses it to show the pro marker icon, and
		 * getActivityClass uses it to redirect to ProEditionActivity. Both places ask ProfileStore
		 * for the license state, so the flag alone decides nothing until a license check is made.
		 */
		public boolean requiresPro;
	}

	// holds information for every action.
	private static HashMap<TaskType, TaskInfo> tasks = new HashMap<TaskType, TaskInfo>();

	static {
		// Insertion order here has no visible effect: HashMap keeps no order, and getAllTaskItems
		// sorts its output by title. Each put replaces any earlier value for the same key, so a
		// type registered twice would keep only its last TaskInfo and show up once.
		tasks.put(TaskType.TASK_WIFI_STATE, new TaskInfo(ResourceIds.task_wifi, StringResources.task_wifi_state, StringResources.task_wifi_state_description, TaskWifiStateActivity.class, false));
		// Hotspot state, in the same icon, name, description, activity and pro pattern as every
		// entry below. A new task type only needs one more put in this block to become visible to
		// every lookup method.
		tasks.put(TaskType.TASK_HOTSPOT_STATE, new TaskInfo(ResourceIds.task_hotspot, StringResources.task_wifi_hotspot, StringResources.task_wifi_hotspot_description, TaskHotspotStateActivity.class, false));
		// This entry and the three below all carry identical icon, name, description and activity
		// values. Only this key is listed by getAllTaskItems, while the other three stay available
		// to direct lookups by type.
		tasks.put(TaskType.TASK_WIFI_NETWORK, new TaskInfo(ResourceIds.task_wifi_network, StringResources.task_wifi_network, StringResources.task_wifi_network_description, TaskWifiNetworkActivity.class, false));
		// Registered so that a stored task of this type can still get an icon, a name and
		// TaskWifiNetworkActivity through the lookup methods. getAllTaskItems skips it explicitly,
		// because otherwise it would add a row identical to the TASK_WIFI_NETWORK row.
		tasks.put(TaskType.TASK_WIFI_NETWORK_OPEN, new TaskInfo(ResourceIds.task_wifi_network, StringResources.task_wifi_network, StringResources.task_wifi_network_description, TaskWifiNetworkActivity.class, false));
		// Same values as TASK_WIFI_NETWORK. It is hidden from the full list by the same key check
		// in getAllTaskItems, but getActivityClass and getTaskName still resolve it normally.
		tasks.put(TaskType.TASK_WIFI_NETWORK_WEP, new TaskInfo(ResourceIds.task_wifi_network, StringResources.task_wifi_network, StringResources.task_wifi_network_description, TaskWifiNetworkActivity.class, false));
		// Last of the three hidden Wi-Fi variants. Adding another variant with the same values
		// would also need a matching exclusion in getAllTaskItems, or the list would show a
		// duplicate row.
		tasks.put(TaskType.TASK_WIFI_NETWORK_WPA, new TaskInfo(ResourceIds.task_wifi_network, StringResources.task_wifi_network, StringResources.task_wifi_network_description, TaskWifiNetworkActivity.class, false));
		tasks.put(TaskType.TASK_WIFI_FORGOT_NETWORK, new TaskInfo(ResourceIds.task_forgot_wifi, StringResources.task_forgot_wifi, StringResources.task_forgot_wifi_description, TaskForgotWifiActivity.class, false));
		// First pro-only entry. Without a license, getAllTaskItems marks its row with item_pro
		// instead of item_next, and getActivityClass returns ProEditionActivity instead of
		// TaskWOLActivity.
		tasks.put(TaskType.TASK_NETWORK_WOL, new TaskInfo(ResourceIds.task_wol, StringResources.task_wol, StringResources.task_wol_description, TaskWOLActivity.class, true));
		tasks.put(TaskType.TASK_NETWORK_PING, new TaskInfo(ResourceIds.task_ping, StringResources.task_ping, StringResources.task_ping_description, TaskPingActivity.class, true));
		// Pro-only, with a dedicated editor. The related conditional TASK_COND_HTTP_GET and
		// TASK_NETWORK_HTTP_GET_TO_VAR further down are separate keys with their own activities
		// and resources.
		tasks.put(TaskType.TASK_NETWORK_HTTP_GET, new TaskInfo(ResourceIds.task_http_get, StringResources.task_http_get, StringResources.task_http_get_description, TaskHTTPGETActivity.class, true));
		tasks.put(TaskType.TASK_OPENVPN, new TaskInfo(ResourceIds.task_openvpn, StringResources.task_openvpn, StringResources.task_openvpn_description, TaskOpenVPNActivity.class, true));
		tasks.put(TaskType.TASK_BLUETOOTH_STATE, new TaskInfo(ResourceIds.task_bluetooth, StringResources.task_bluetooth_state, StringResources.task_bluetooth_state_description, TaskBluetoothStateActivity.class, false));
		tasks.put(TaskType.TASK_BLUETOOTH_DEVICE_CONNECT, new TaskInfo(ResourceIds.task_bluetooth_device_connect, StringResources.task_bluetooth_device_connect, StringResources.task_bluetooth_device_connect_description, TaskBluetoothDeviceConnectActivity.class, false));
		tasks.put(TaskType.TASK_BLUETOOTH_DISCOVERABLE, new TaskInfo(ResourceIds.task_bluetooth_discoverable, StringResources.task_bluetooth_discoverable, StringResources.task_bluetooth_discoverable_description, TaskBluetoothDiscoverableActivity.class, false));
		tasks.put(TaskType.TASK_BLUETOOTH_DEVICE_UNPAIR, new TaskInfo(ResourceIds.task_remove_bluetooth, StringResources.task_remove_bluetooth, StringResources.task_remove_bluetooth_description, TaskBluetoothDeviceUnpairActivity.class, false));
		tasks.put(TaskType.TASK_BLUETOOTH_DEVICE_DISCONNECT, new TaskInfo(ResourceIds.task_bluetooth_device_disconnect, StringResources.task_bluetooth_device_disconnect, StringResources.task_bluetooth_device_disconnect_description, TaskBluetoothDeviceDisconnectActivity.class, false));
		tasks.put(TaskType.TASK_MOBILE_DATA_STATE, new TaskInfo(ResourceIds.task_mobile_data, StringResources.task_mobile_data_state, StringResources.task_mobile_data_state_description, TaskMobileDataStateActivity.class, false));
		// Call log access is marked pro, while the neighbouring mobile data entry is free. Only
		// this boolean flag drives that difference in both getAllTaskItems and getActivityClass.
		tasks.put(TaskType.TASK_MOBILE_CALL_LOG, new TaskInfo(ResourceIds.task_calllog, StringResources.task_call_log, StringResources.task_call_log_description, TaskCallLogActivity.class, true));
		// No editor activity. With requiresPro false, getAllTaskItems leaves the icon at 0, so
		// createTaskItemWithIcon skips setRightImageResId and the row shows no arrow.
		// getActivityClass returns null for this type.
		tasks.put(TaskType.TASK_END_CALL, new TaskInfo(ResourceIds.task_end_call, StringResources.task_end_call, StringResources.task_end_call_description, null, false));
		tasks.put(TaskType.TASK_ALARM_SET, new TaskInfo(ResourceIds.task_alarm, StringResources.task_alarm_set, StringResources.task_alarm_set_description, TaskAlarmSetActivity.class, false));
		tasks.put(TaskType.TASK_ALARM_IN, new TaskInfo(ResourceIds.task_alarm_in, StringResources.task_alarm_in, StringResources.task_alarm_in_description, TaskAlarmInActivity.class, false));
		tasks.put(TaskType.TASK_TIMER_SET, new TaskInfo(ResourceIds.task_timer, StringResources.task_timer_set, StringResources.task_timer_set_description, TaskTimerSetActivity.class, false));
		// Sound mode is followed by seven numbered level entries. Each level has its own icon,
		// strings and activity class rather than one parameterised entry, so each needs its own
		// put.
		tasks.put(TaskType.TASK_SOUND_MODE, new TaskInfo(ResourceIds.task_sound, StringResources.task_sound_mode, StringResources.task_sound_mode_description, TaskSoundModeActivity.class, false));
		tasks.put(TaskType.TASK_SOUND_LEVEL_1, new TaskInfo(ResourceIds.task_sound_level_one, StringResources.task_sound_level_1, StringResources.task_sound_level_1_description, TaskSoundLevel1Activity.class, false));
		tasks.put(TaskType.TASK_SOUND_LEVEL_2, new TaskInfo(ResourceIds.task_sound_level_two, StringResources.task_sound_level_2, StringResources.task_sound_level_2_description, TaskSoundLevel2Activity.class, false));
		tasks.put(TaskType.TASK_SOUND_LEVEL_3, new TaskInfo(ResourceIds.task_sound_level_three, StringResources.task_sound_level_3, StringResources.task_sound_level_3_description, TaskSoundLevel3Activity.class, false));
		tasks.put(TaskType.TASK_SOUND_LEVEL_4, new TaskInfo(ResourceIds.task_sound_level_four, StringResources.task_sound_level_4, StringResources.task_sound_level_4_description, TaskSoundLevel4Activity.class, false));
		tasks.put(TaskType.TASK_SOUND_LEVEL_5, new TaskInfo(ResourceIds.task_sound_level_five, StringResources.task_sound_level_5, StringResources.task_sound_level_5_description, TaskSoundLevel5Activity.class, false));
		tasks.put(TaskType.TASK_SOUND_LEVEL_6, new TaskInfo(ResourceIds.task_sound_level_six, StringResources.task_sound_level_6, StringResources.task_sound_level_6_description, TaskSoundLevel6Activity.class, false));
		tasks.put(TaskType.TASK_SOUND_LEVEL_7, new TaskInfo(ResourceIds.task_sound_level_seven, StringResources.task_sound_level_7, StringResources.task_sound_level_7_description, TaskSoundLevel7Activity.class, false));
		// Playing a file and the beep below are pro-only, while the three ringtone slots after
		// them are free. The mix inside the sound group comes only from these per-entry booleans.
		tasks.put(TaskType.TASK_SOUND_PLAY_FILE, new TaskInfo(ResourceIds.task_play_sound, StringResources.task_play_sound, StringResources.task_play_sound_description, TaskPlaySoundActivity.class, true));
		tasks.put(TaskType.TASK_SOUND_BEEP, new TaskInfo(ResourceIds.task_beep, StringResources.task_beep, StringResources.task_beep_description, TaskBeepActivity.class, true));
		tasks.put(TaskType.TASK_SOUND_RINGTONE1, new TaskInfo(ResourceIds.task_ringtone_one, StringResources.task_ringtone_1, StringResources.task_ringtone_1_description, TaskRingtone1Activity.class, false));
		tasks.put(TaskType.TASK_SOUND_RINGTONE2, new TaskInfo(ResourceIds.task_ringtone_two, StringResources.task_ringtone_2, StringResources.task_ringtone_2_description, TaskRingtone2Activity.class, false));
		tasks.put(TaskType.TASK_SOUND_RINGTONE3, new TaskInfo(ResourceIds.task_ringtone_three, StringResources.task_ringtone_3, StringResources.task_ringtone_3_description, TaskRingtone3Activity.class, false));
		tasks.put(TaskType.TASK_SOUND_MEDIA_CONTROL, new TaskInfo(ResourceIds.task_mediacontrol, StringResources.task_sound_media_control, StringResources.task_sound_media_control_description, TaskMediaControlActivity.class, true));
		tasks.put(TaskType.TASK_SOUND_MEDIA_CONTROL_GG_MUSIC, new TaskInfo(ResourceIds.task_google_music, StringResources.task_sound_media_control_gg_music, StringResources.task_sound_media_control_gg_music_description, TaskMediaControlGGMusicActivity.class, true));
		tasks.put(TaskType.TASK_SCREEN_BRIGHTNESS, new TaskInfo(ResourceIds.task_brightness, StringResources.task_brightness, StringResources.task_brightness_description, TaskBrightnessActivity.class, false));
		tasks.put(TaskType.TASK_SCREEN_BRIGHTNESS_MODE, new TaskInfo(ResourceIds.task_brightness_mode, StringResources.task_brightness_mode, StringResources.task_brightness_mode_description, TaskBrightnessModeActivity.class, false));
		tasks.put(TaskType.TASK_SCREEN_AUTO_ROTATE, new TaskInfo(ResourceIds.task_auto_rotate, StringResources.task_auto_rotate, StringResources.task_auto_rotate_description, TaskAutoRotateActivity.class, false));
		tasks.put(TaskType.TASK_SCREEN_NOTIFICATION_LIGHT, new TaskInfo(ResourceIds.task_notification_light, StringResources.task_notification_light, StringResources.task_notification_light_description, TaskNotificationLightStateActivity.class, false));
		// The name resource is task_screen_display_sleep while the icon is task_display_timeout.
		// Entries are not required to share one base name across their resources, so each id has
		// to be checked on its own when editing.
		tasks.put(TaskType.TASK_SCREEN_DISPLAY_SLEEP, new TaskInfo(ResourceIds.task_display_timeout, StringResources.task_screen_display_sleep, StringResources.task_screen_display_sleep_description, TaskDisplayTimeOutActivity.class, false));
		tasks.put(TaskType.TASK_SCREEN_CHANGE_WALLPAPER, new TaskInfo(ResourceIds.task_change_wallpaper, StringResources.task_change_wallpaper, StringResources.task_change_wallpaper_description, TaskChangeWallpaperActivity.class, true));
		tasks.put(TaskType.TASK_SCREEN_SHOW_IMAGE, new TaskInfo(ResourceIds.task_show_image, StringResources.task_show_image, StringResources.task_show_image_description, TaskShowImageActivity.class, true));
		tasks.put(TaskType.TASK_CONFIG_CAR_MODE, new TaskInfo(ResourceIds.task_car_mode, StringResources.task_car_mode, StringResources.task_car_mode_description, TaskCarModeActivity.class, false));
		// The registered class is a chooser activity rather than a Task-prefixed editor, yet the
		// lookup methods treat it like any other activityClass. The row gets item_next and
		// getActivityClass returns it as is.
		tasks.put(TaskType.TASK_CONFIG_OPEN_SETTINGS, new TaskInfo(ResourceIds.task_open_settings, StringResources.task_open_settings, StringResources.task_open_settings_description, ChooseTaskSettingsActivity.class, false));
		tasks.put(TaskType.TASK_CONFIG_SYNC_STATE, new TaskInfo(ResourceIds.task_sync, StringResources.task_sync_state, StringResources.task_sync_state_description, TaskSyncStateActivity.class, true));
		// Input method has no editor activity and is not pro, so it shows no right icon and
		// getActivityClass returns null.
		tasks.put(TaskType.TASK_CONFIG_INPUT_METHOD, new TaskInfo(ResourceIds.task_input_method, StringResources.task_input_method, StringResources.task_input_method_description, null, false));
		tasks.put(TaskType.TASK_CONFIG_HAPTIC_FEEDBACK, new TaskInfo(ResourceIds.task_haptic_feedback, StringResources.task_haptic_feedback, StringResources.task_haptic_feedback_description, TaskHapticFeedbackActivity.class, true));
		// Another chooser-style activity registered in the activity slot. Its row gets item_next
		// like a normal editor, because getAllTaskItems only checks for null.
		tasks.put(TaskType.TASK_CONFIG_SAMSUNG, new TaskInfo(ResourceIds.task_samsung, StringResources.task_samsung, StringResources.task_samsung_description, ChooseTaskSamsungActivity.class, false));
		tasks.put(TaskType.TASK_CONFIG_DRIVING_MODE, new TaskInfo(ResourceIds.task_driving_mode, StringResources.task_driving_mode, StringResources.task_driving_mode_description, TaskDrivingModeActivity.class, false));
		tasks.put(TaskType.TASK_CONFIG_POWER_SAVING_MODE, new TaskInfo(ResourceIds.task_power_saving, StringResources.task_power_saving_mode, StringResources.task_power_saving_mode_description, TaskPowerSavingModeActivity.class, false));
		tasks.put(TaskType.TASK_CONFIG_BLOCKING_MODE, new TaskInfo(ResourceIds.task_blocking_mode, StringResources.task_blocking_mode, StringResources.task_blocking_mode_description, TaskBlockingModeActivity.class, false));
		tasks.put(TaskType.TASK_CONFIG_MULTI_WINDOW, new TaskInfo(ResourceIds.task_multiwindow, StringResources.task_multi_window, StringResources.task_multi_window_description, TaskMultiWindowActivity.class, false));
		tasks.put(TaskType.TASK_CONFIG_TOOLBOX, new TaskInfo(ResourceIds.task_toolbox, StringResources.task_toolbox, StringResources.task_toolbox_description, TaskToolboxActivity.class, false));
		tasks.put(TaskType.TASK_CONFIG_AIR_VIEW, new TaskInfo(ResourceIds.task_airview, StringResources.task_airview, StringResources.task_airview_description, TaskAirViewActivity.class, false));
		// This entry and the next have no activity and requiresPro false, so both list rows show
		// no right-hand icon.
		tasks.put(TaskType.TASK_CONFIG_SVOICE, new TaskInfo(ResourceIds.task_svoice, StringResources.task_svoice, StringResources.task_svoice_description, null, false));
		tasks.put(TaskType.TASK_CONFIG_SPLANNER, new TaskInfo(ResourceIds.task_splanner, StringResources.task_splanner, StringResources.task_splanner_description, null, false));
		tasks.put(TaskType.TASK_CONFIG_TIMEZONE, new TaskInfo(ResourceIds.task_timezone, StringResources.task_timezone, StringResources.task_timezone_description, TaskTimeZoneActivity.class, true));
		// Launch-app and launch-URL use icons from the nfc_type_ resource group rather than task_
		// icons. getIconRes returns those ids unchanged.
		tasks.put(TaskType.TASK_LAUNCH_APP, new TaskInfo(ResourceIds.nfc_type_app, StringResources.task_launch_app, StringResources.task_launch_app_description, TaskApplicationActivity.class, false));
		tasks.put(TaskType.TASK_LAUNCH_URL, new TaskInfo(ResourceIds.nfc_type_uri_custom, StringResources.task_launch_uri, StringResources.task_launch_uri_description, TaskURLURIActivity.class, false));
		tasks.put(TaskType.TASK_RUN_TOOL, new TaskInfo(ResourceIds.task_runtool, StringResources.task_run_tool, StringResources.task_run_tool_description, TaskRunToolActivity.class, false));
		tasks.put(TaskType.TASK_RUN_TASKER, new TaskInfo(ResourceIds.task_tasker, StringResources.task_run_tasker, StringResources.task_run_tasker_description, TaskTaskerActivity.class, false));
		tasks.put(TaskType.TASK_SPEAK_TTS, new TaskInfo(ResourceIds.task_tts, StringResources.task_tts, StringResources.task_tts_description, TaskTTSActivity.class, false));
		tasks.put(TaskType.TASK_DIALOG, new TaskInfo(ResourceIds.task_dialog, StringResources.task_dialog, StringResources.task_dialog_description, TaskDialogActivity.class, true));
		tasks.put(TaskType.TASK_ROLL_DICE, new TaskInfo(ResourceIds.task_roll_dice, StringResources.task_roll_dice, StringResources.task_roll_dice_description, TaskRollDiceActivity.class, true));
		// Null activity combined with requiresPro true. Without a license the row shows item_pro
		// and getActivityClass returns ProEditionActivity; with a license the row shows no icon
		// and getActivityClass returns null.
		tasks.put(TaskType.TASK_MISC_OK_GOOGLE, new TaskInfo(ResourceIds.task_ok_google, StringResources.task_ok_google, StringResources.task_ok_google_description, null, true));
		tasks.put(TaskType.TASK_MISC_NOTIFICATION_ALERT, new TaskInfo(ResourceIds.task_notification_alert, StringResources.task_notification_alert, StringResources.task_notification_alert_description, TaskNotificationAlertActivity.class, true));
		// Dial, mail, SMS, geo and address entries reuse nfc_type_ icons, like the launch entries
		// above, and none of them is pro.
		tasks.put(TaskType.TASK_MISC_DIAL, new TaskInfo(ResourceIds.nfc_type_tel, StringResources.task_dial, StringResources.task_dial_description, TaskTelActivity.class, false));
		tasks.put(TaskType.TASK_MISC_MAIL, new TaskInfo(ResourceIds.nfc_type_mail, StringResources.task_mail, StringResources.task_mail_description, TaskMailActivity.class, false));
		tasks.put(TaskType.TASK_MISC_SMS, new TaskInfo(ResourceIds.nfc_type_sms, StringResources.task_sms, StringResources.task_sms_description, TaskSMSActivity.class, false));
		tasks.put(TaskType.TASK_MISC_GEO, new TaskInfo(ResourceIds.nfc_type_geo, StringResources.task_geo, StringResources.task_geo_description, TaskGeocodeActivity.class, false));
		tasks.put(TaskType.TASK_MISC_ADDRESS, new TaskInfo(ResourceIds.nfc_type_address, StringResources.task_address, StringResources.task_address_description, TaskAddressActivity.class, false));
		tasks.put(TaskType.TASK_MISC_EVENT, new TaskInfo(ResourceIds.task_event, StringResources.task_suggest_event, StringResources.task_suggest_event_description, TaskEventActivity.class, false));
		tasks.put(TaskType.TASK_MISC_INSERT_EVENT, new TaskInfo(ResourceIds.task_insert_event, StringResources.task_insert_event, StringResources.task_insert_event_description, TaskInsertEventActivity.class, true));
		tasks.put(TaskType.TASK_MISC_TIMESTAMPING, new TaskInfo(ResourceIds.task_timestamping, StringResources.task_timestamping, StringResources.task_timestamping_description, TaskTimeStampingActivity.class, true));
		tasks.put(TaskType.TASK_MISC_SPEAK_TIME, new TaskInfo(ResourceIds.task_speak_time, StringResources.task_speak_time, StringResources.task_speak_time_description, TaskSpeakTimeActivity.class, true));
		tasks.put(TaskType.TASK_MISC_COPYINTO_CLIPBOARD, new TaskInfo(ResourceIds.task_clipboard, StringResources.task_clipboard, StringResources.task_clipboard_description, TaskClipboardActivity.class, true));
		tasks.put(TaskType.TASK_MISC_SLEEP_TIMER, new TaskInfo(ResourceIds.task_sleep_timer, StringResources.task_sleep_timer, StringResources.task_sleep_timer_description, TaskSleepTimerActivity.class, false));
		// Go-home has no editor and is not pro, so it behaves like TASK_END_CALL in the list and
		// in getActivityClass.
		tasks.put(TaskType.TASK_MISC_GO_HOME, new TaskInfo(ResourceIds.task_go_home, StringResources.task_go_home, StringResources.task_go_home_description, null, false));
		tasks.put(TaskType.TASK_MISC_VIBRATE, new TaskInfo(ResourceIds.task_vibrate, StringResources.task_vibrate, StringResources.task_vibrate_description, TaskVibrateActivity.class, true));
		tasks.put(TaskType.TASK_MISC_EXPAND_NOTIFICATIONS, new TaskInfo(ResourceIds.task_expand_notifications, StringResources.task_expand_hide_notifications, StringResources.task_expand_hide_notifications_description, TaskExpandNotificationsActivity.class, false));
		tasks.put(TaskType.TASK_MISC_MORSE_CODE, new TaskInfo(ResourceIds.task_morse_code, StringResources.task_morse_code, StringResources.task_morse_code_description, TaskMorseCodeActivity.class, true));
		tasks.put(TaskType.TASK_MISC_UNINSTALL_APP, new TaskInfo(ResourceIds.task_uninstall_app, StringResources.task_uninstall_app, StringResources.task_uninstall_app_description, TaskUninstallAppActivity.class, false));
		// This entry and the root variant below share nameRes and descriptionRes and differ only
		// in icon and activity. In the sorted list their titles compare equal, so their relative
		// order comes from HashMap iteration.
		tasks.put(TaskType.TASK_MISC_KILL_APP, new TaskInfo(ResourceIds.task_kill_app, StringResources.task_kill_app, StringResources.task_kill_app_description, TaskKillAppActivity.class, false));
		// Same strings as TASK_MISC_KILL_APP, so getTaskName returns identical text for the two
		// types. Code that needs to tell them apart has to compare TaskType values, not names.
		tasks.put(TaskType.TASK_MISC_KILL_APP_ROOT, new TaskInfo(ResourceIds.task_kill_app_root, StringResources.task_kill_app, StringResources.task_kill_app_description, TaskKillAppRootActivity.class, false));
		tasks.put(TaskType.TASK_MISC_PHONE_CALL, new TaskInfo(ResourceIds.task_phone_call, StringResources.task_phone_call, StringResources.task_phone_call_description, TaskPhoneCallActivity.class, false));
		tasks.put(TaskType.TASK_MISC_SEND_SMS, new TaskInfo(ResourceIds.task_send_sms, StringResources.task_send_sms, StringResources.task_send_sms_description, TaskSendSMSActivity.class, false));
		tasks.put(TaskType.TASK_MISC_OPEN_FILE, new TaskInfo(ResourceIds.task_open_file, StringResources.task_open_file, StringResources.task_open_file_description, TaskOpenFileActivity.class, false));
		tasks.put(TaskType.TASK_MISC_SEND_INTENT, new TaskInfo(ResourceIds.task_intent, StringResources.task_send_intent, StringResources.task_send_intent_description, TaskSendIntentActivity.class, true));
		tasks.put(TaskType.TASK_MISC_TWITTER, new TaskInfo(ResourceIds.task_twitter, StringResources.task_twitter, StringResources.task_twitter_description, TaskTwitterActivity.class, false));
		tasks.put(TaskType.TASK_MISC_WRITE_FILE, new TaskInfo(ResourceIds.task_write_file, StringResources.task_write_file, StringResources.task_write_file_description, TaskWriteFileActivity.class, true));
		tasks.put(TaskType.TASK_MISC_WEAR_NOTIFICATION, new TaskInfo(ResourceIds.task_notif_wear, StringResources.task_wear_notification, StringResources.task_wear_notification_description, TaskWearNotificationActivity.class, true));
		tasks.put(TaskType.TASK_MISC_SHOW_APP_DETAILS, new TaskInfo(ResourceIds.task_app_details, StringResources.task_show_app_details, StringResources.task_show_app_details_description, TaskShowAppDetailsActivity.class, false));
		tasks.put(TaskType.TASK_MISC_FILE2TTS, new TaskInfo(ResourceIds.task_file2tts, StringResources.task_file2tts, StringResources.task_file2tts_description, TaskFile2TTSActivity.class, true));
		tasks.put(TaskType.TASK_MISC_EDITVAR, new TaskInfo(ResourceIds.task_editvar, StringResources.task_editvar, StringResources.task_editvar_description, TaskEditVarActivity.class, false));
		tasks.put(TaskType.TASK_MISC_DELVAR, new TaskInfo(ResourceIds.task_delvar, StringResources.task_delvar, StringResources.task_delvar_description, TaskDelVarActivity.class, false));
		// The icon comes from tasks_profiles_item, outside the task_ naming used by most entries.
		// The activity is pro-gated like the other true entries.
		tasks.put(TaskType.TASK_MISC_RUN_PROFILE, new TaskInfo(ResourceIds.tasks_profiles_item, StringResources.task_run_profile, StringResources.task_run_profile_description, TaskRunProfileActivity.class, true));
		// Closing marker for conditional blocks. It has no editor and is not pro, so its row gets
		// no right icon and getActivityClass returns null.
		tasks.put(TaskType.TASK_COND_END, new TaskInfo(ResourceIds.task_end_if, StringResources.task_cond_end, StringResources.task_cond_end_description, null, false));
		// Time and day conditions are free, while most conditions below are pro. The later
		// date-part conditions for day of month, month, year and date are also free.
		tasks.put(TaskType.TASK_COND_TIME, new TaskInfo(ResourceIds.task_if_time, StringResources.task_cond_time, StringResources.task_cond_time_description, TaskCondTimeActivity.class, false));
		tasks.put(TaskType.TASK_COND_DAY, new TaskInfo(ResourceIds.task_if_day, StringResources.task_cond_day, StringResources.task_cond_day_description, TaskCondDayActivity.class, false));
		tasks.put(TaskType.TASK_COND_WIFI, new TaskInfo(ResourceIds.task_if_wifi, StringResources.task_cond_wifi, StringResources.task_cond_wifi_description, TaskCondWifiActivity.class, true));
		tasks.put(TaskType.TASK_COND_WIFI_NETWORK, new TaskInfo(ResourceIds.task_if_wifi_network, StringResources.task_cond_wifi_network, StringResources.task_cond_wifi_network_description, TaskCondWifiNetworkActivity.class, true));
		tasks.put(TaskType.TASK_COND_BLUETOOTH, new TaskInfo(ResourceIds.task_if_bluetooth, StringResources.task_cond_bluetooth, StringResources.task_cond_bluetooth_description, TaskCondBluetoothActivity.class, true));
		tasks.put(TaskType.TASK_COND_YES_NO_DIALOG, new TaskInfo(ResourceIds.task_if_yes_no, StringResources.task_cond_yes_no_dialog, StringResources.task_cond_yes_no_dialog_description, TaskCondYesNoDialogActivity.class, true));
		tasks.put(TaskType.TASK_COND_CLIPBOARD, new TaskInfo(ResourceIds.task_if_clipboard, StringResources.task_cond_clipboard, StringResources.task_cond_clipboard_description, TaskCondClipboardActivity.class, true));
		tasks.put(TaskType.TASK_COND_HTTP_GET, new TaskInfo(ResourceIds.task_if_httpget, StringResources.task_cond_http_get, StringResources.task_cond_http_get_description, TaskCondHTTPGETActivity.class, true));
		tasks.put(TaskType.TASK_COND_INTERNET_AVAILABILITY, new TaskInfo(ResourceIds.task_if_internet_availabilty, StringResources.task_cond_internet_availability, StringResources.task_cond_internet_availability_description, TaskCondInternetAvailabilityActivity.class, true));
		tasks.put(TaskType.TASK_COND_IMEI, new TaskInfo(ResourceIds.task_if_imei, StringResources.task_cond_imei, StringResources.task_cond_imei_description, TaskCondIMEIActivity.class, true));
		tasks.put(TaskType.TASK_COND_IS_PLUGGED_IN, new TaskInfo(ResourceIds.task_if_is_plugged, StringResources.task_cond_is_plugged_in, StringResources.task_cond_is_plugged_in_description, TaskCondIsPluggedInActivity.class, true));
		// The name and description resources here use task_if_app rather than the task_cond_
		// prefix that most condition entries use.
		tasks.put(TaskType.TASK_COND_IS_APP_INSTALLED, new TaskInfo(ResourceIds.task_if_app, StringResources.task_if_app, StringResources.task_if_app_description, TaskCondAppInstalledActivity.class, true));
		tasks.put(TaskType.TASK_COND_IS_DEVICE_PAIRED, new TaskInfo(ResourceIds.task_if_device_paired, StringResources.task_cond_device_paired, StringResources.task_cond_device_paired_description, TaskCondDevicePairedActivity.class, true));
		// The scan-number condition is one of the few free conditions in this group. Its row gets
		// item_next regardless of license.
		tasks.put(TaskType.TASK_COND_IS_SCAN_NUMBER, new TaskInfo(ResourceIds.task_if_count, StringResources.task_cond_scan_number, StringResources.task_cond_scan_number_description, TaskCondScanNumberActivity.class, false));
		tasks.put(TaskType.TASK_COND_IS_APP_RUNNING, new TaskInfo(ResourceIds.task_if_running, StringResources.task_cond_running_app, StringResources.task_cond_running_app_description, TaskCondAppRunningActivity.class, true));
		tasks.put(TaskType.TASK_COND_IS_HOTSPOT_WIFI, new TaskInfo(ResourceIds.task_if_hotspot, StringResources.task_cond_hotspot_wifi, StringResources.task_cond_hotspot_wifi_description, TaskCondHotspotWifiActivity.class, true));
		tasks.put(TaskType.TASK_COND_IS_MOBILE_DATA, new TaskInfo(ResourceIds.task_if_mobile_data, StringResources.task_cond_mobile_data, StringResources.task_cond_mobile_data_description, TaskCondMobileDataActivity.class, true));
		tasks.put(TaskType.TASK_COND_IS_CAR_MODE, new TaskInfo(ResourceIds.task_if_car_mode, StringResources.task_cond_car_mode, StringResources.task_cond_car_mode_description, TaskCondCarModeActivity.class, true));
		tasks.put(TaskType.TASK_COND_IS_BRIGHTNESS_MODE, new TaskInfo(ResourceIds.task_if_brightness_mode, StringResources.task_cond_brightness_mode, StringResources.task_cond_brightness_mode_description, TaskCondBrightnessModeActivity.class, true));
		tasks.put(TaskType.TASK_COND_IS_AUTO_ROTATE, new TaskInfo(ResourceIds.task_if_auto_rotate, StringResources.task_cond_auto_rotate, StringResources.task_cond_auto_rotate_description, TaskCondAutoRotateActivity.class, true));
		tasks.put(TaskType.TASK_COND_IS_NOTIFICATION_LIGHT, new TaskInfo(ResourceIds.task_if_notification_light, StringResources.task_cond_notification_light, StringResources.task_cond_notification_light_description, TaskCondNotificationLightActivity.class, true));
		tasks.put(TaskType.TASK_COND_IS_SYNC, new TaskInfo(ResourceIds.task_if_sync, StringResources.task_cond_sync, StringResources.task_cond_sync_description, TaskCondSyncActivity.class, true));
		tasks.put(TaskType.TASK_COND_IS_HAPTIC_FEEDBACK, new TaskInfo(ResourceIds.task_if_haptic_feedback, StringResources.task_cond_haptic_feedback, StringResources.task_cond_haptic_feedback_description, TaskCondHapticFeedbackActivity.class, true));
		tasks.put(TaskType.TASK_COND_IS_AIRPLANE, new TaskInfo(ResourceIds.task_if_plane, StringResources.task_cond_airplane, StringResources.task_cond_airplane_description, TaskCondAirplaneModeActivity.class, true));
		tasks.put(TaskType.TASK_COND_IS_GPS, new TaskInfo(ResourceIds.task_if_gps, StringResources.task_cond_gps, StringResources.task_cond_gps_description, TaskCondGPSActivity.class, true));
		tasks.put(TaskType.TASK_COND_IS_WIRED_HEADSET, new TaskInfo(ResourceIds.task_if_wired_headset, StringResources.task_cond_wired_headset, StringResources.task_cond_wired_headset_description, TaskCondWiredHeadsetActivity.class, true));
		tasks.put(TaskType.TASK_COND_IS_ZEN_MODE, new TaskInfo(ResourceIds.task_if_zen_mode, StringResources.task_cond_zen_mode, StringResources.task_cond_zen_mode_description, TaskCondZenModeActivity.class, true));
		tasks.put(TaskType.TASK_COND_IS_FILE_EXIST, new TaskInfo(ResourceIds.task_if_file, StringResources.task_cond_if_file_exist, StringResources.task_cond_if_file_exist_description, TaskCondFileExistActivity.class, true));
		tasks.put(TaskType.TASK_COND_IS_VAR_EQUAL, new TaskInfo(ResourceIds.task_if_vars, StringResources.task_cond_if_var_equal, StringResources.task_cond_if_var_equal_description, TaskCondVarEqualActivity.class, true));
		tasks.put(TaskType.TASK_COND_IS_ROOT, new TaskInfo(ResourceIds.task_if_root, StringResources.task_cond_if_root, StringResources.task_cond_if_root_description, TaskCondRootActivity.class, true));
		tasks.put(TaskType.TASK_COND_IS_FILE_CONTENT, new TaskInfo(ResourceIds.task_if_file_content, StringResources.task_cond_if_file_content, StringResources.task_cond_if_file_content_description, TaskCondFileContentActivity.class, true));
		tasks.put(TaskType.TASK_COND_IS_BATTERY_LEVEL, new TaskInfo(ResourceIds.task_if_battery_level, StringResources.task_cond_if_battery_level, StringResources.task_cond_if_battery_level_description, TaskCondBatteryLevelActivity.class, true));
		tasks.put(TaskType.TASK_COND_IS_BLUETOOTH_DEVICE_CONNECTED, new TaskInfo(ResourceIds.task_if_device_connected, StringResources.task_cond_device_connected, StringResources.task_cond_device_connected_description, TaskCondDeviceConnectedActivity.class, true));
		tasks.put(TaskType.TASK_COND_IS_SOUND_PROFILE, new TaskInfo(ResourceIds.task_if_sound, StringResources.task_cond_if_sound_profile, StringResources.task_cond_if_sound_profile_description, TaskCondSoundProfileActivity.class, true));
		tasks.put(TaskType.TASK_COND_IS_SOUND_LEVEL_1, new TaskInfo(ResourceIds.task_if_sound_level_one, StringResources.task_cond_if_sound_level_1, StringResources.task_cond_if_sound_level_1_description, TaskCondSoundLevel1Activity.class, true));
		tasks.put(TaskType.TASK_COND_IS_SOUND_LEVEL_2, new TaskInfo(ResourceIds.task_if_sound_level_two, StringResources.task_cond_if_sound_level_2, StringResources.task_cond_if_sound_level_2_description, TaskCondSoundLevel2Activity.class, true));
		tasks.put(TaskType.TASK_COND_IS_SOUND_LEVEL_3, new TaskInfo(ResourceIds.task_if_sound_level_three, StringResources.task_cond_if_sound_level_3, StringResources.task_cond_if_sound_level_3_description, TaskCondSoundLevel3Activity.class, true));
		tasks.put(TaskType.TASK_COND_IS_SOUND_LEVEL_4, new TaskInfo(ResourceIds.task_if_sound_level_four, StringResources.task_cond_if_sound_level_4, StringResources.task_cond_if_sound_level_4_description, TaskCondSoundLevel4Activity.class, true));
		tasks.put(TaskType.TASK_COND_IS_SOUND_LEVEL_5, new TaskInfo(ResourceIds.task_if_sound_level_five, StringResources.task_cond_if_sound_level_5, StringResources.task_cond_if_sound_level_5_description, TaskCondSoundLevel5Activity.class, true));
		tasks.put(TaskType.TASK_COND_IS_SOUND_LEVEL_6, new TaskInfo(ResourceIds.task_if_sound_level_six, StringResources.task_cond_if_sound_level_6, StringResources.task_cond_if_sound_level_6_description, TaskCondSoundLevel6Activity.class, true));
		tasks.put(TaskType.TASK_COND_IS_SOUND_LEVEL_7, new TaskInfo(ResourceIds.task_if_sound_level_seven, StringResources.task_cond_if_sound_level_7, StringResources.task_cond_if_sound_level_7_description, TaskCondSoundLevel7Activity.class, true));
		tasks.put(TaskType.TASK_COND_IS_DIRECTORY_EXIST, new TaskInfo(ResourceIds.task_if_dir_exist, StringResources.task_cond_if_directory_exist, StringResources.task_cond_if_directory_exist_description, TaskCondDirExistActivity.class, true));
		tasks.put(TaskType.TASK_COND_IS_VAR_EXIST, new TaskInfo(ResourceIds.task_if_var_exist, StringResources.task_cond_if_var_exist, StringResources.task_cond_if_var_exist_description, TaskCondVarExistActivity.class, true));
		// Entries are not grouped by kind: this network entry sits between condition entries. That
		// has no effect, because the map is unordered and the list is sorted afterwards.
		tasks.put(TaskType.TASK_NETWORK_HTTP_GET_TO_VAR, new TaskInfo(ResourceIds.task_httpget2var, StringResources.task_http_get_to_variable, StringResources.task_http_get_to_variable_description, TaskHttpGet2VarActivity.class, true));
		tasks.put(TaskType.TASK_COND_IS_BRIGHTNESS_LEVEL, new TaskInfo(ResourceIds.task_if_brightness, StringResources.task_cond_if_brightness_level, StringResources.task_cond_if_brightness_level_description, TaskCondBrightnessLevelActivity.class, true));
		tasks.put(TaskType.TASK_SCREEN_ADAPTIVE_BRIGHTNESS, new TaskInfo(ResourceIds.task_adaptive_brightness, StringResources.task_adaptive_brightness, StringResources.task_adaptive_brightness_description, TaskAdaptiveBrightnessActivity.class, false));
		tasks.put(TaskType.TASK_PLANE_MODE, new TaskInfo(ResourceIds.task_plane, StringResources.task_plane_state, StringResources.task_plane_state_description, TaskPlaneStateActivity.class, false));
		tasks.put(TaskType.TASK_GPS_MODE, new TaskInfo(ResourceIds.task_gps, StringResources.task_gps_state, StringResources.task_gps_state_description, TaskGPSStateActivity.class, false));
		// Reboot and shutdown below have no editor and no pro flag, so their rows have no
		// right-hand icon and getActivityClass returns null.
		tasks.put(TaskType.TASK_REBOOT_DEVICE, new TaskInfo(ResourceIds.task_reboot_device, StringResources.task_reboot_device, StringResources.task_reboot_device_description, null, false));
		tasks.put(TaskType.TASK_SHUTDOWN_DEVICE, new TaskInfo(ResourceIds.task_shutdown_device, StringResources.task_shutdown_device, StringResources.task_shutdown_device_description, null, false));
		// Command execution has an editor and is not pro-gated, so its row shows item_next for
		// every user.
		tasks.put(TaskType.TASK_EXE_CMD, new TaskInfo(ResourceIds.task_exe_cmd, StringResources.task_exe_cmd, StringResources.task_exe_cmd_description, TaskExeCMDActivity.class, false));
		tasks.put(TaskType.TASK_DISABLE_APP, new TaskInfo(ResourceIds.task_disable_app, StringResources.task_disable_app, StringResources.task_disable_app_description, TaskDisableAppActivity.class, false));
		tasks.put(TaskType.TASK_ENABLE_APP, new TaskInfo(ResourceIds.task_enable_app, StringResources.task_enable_app, StringResources.task_enable_app_description, TaskEnableAppActivity.class, false));
		tasks.put(TaskType.TASK_ZEN_MODE, new TaskInfo(ResourceIds.task_zen_mode, StringResources.task_zen_mode, StringResources.task_zen_mode_description, TaskZenModeActivity.class, false));
		tasks.put(TaskType.TASK_SCREENSHOT, new TaskInfo(ResourceIds.task_screenshot, StringResources.task_screenshot, StringResources.task_screenshot_description, TaskScreenshotActivity.class, false));
		tasks.put(TaskType.TASK_BUTTON, new TaskInfo(ResourceIds.task_button, StringResources.task_button, StringResources.task_button_description, TaskButtonActivity.class, false));
		tasks.put(TaskType.TASK_KEYBOARD, new TaskInfo(ResourceIds.task_keyboard, StringResources.task_keyboard, StringResources.task_keyboard_description, TaskKeyboardActivity.class, false));
		tasks.put(TaskType.TASK_DPAD, new TaskInfo(ResourceIds.task_dpad, StringResources.task_dpad, StringResources.task_dpad_description, TaskDPadActivity.class, false));
		tasks.put(TaskType.TASK_NUMPAD, new TaskInfo(ResourceIds.task_numpad, StringResources.task_numpad, StringResources.task_numpad_description, TaskNumPadActivity.class, false));
		tasks.put(TaskType.TASK_GAMEPAD, new TaskInfo(ResourceIds.task_gamepad, StringResources.task_gamepad, StringResources.task_gamepad_description, TaskGamePadActivity.class, false));
		// Lock screen and the exit entry below take no parameters: the activity is null and
		// requiresPro is false.
		tasks.put(TaskType.TASK_LOCKSCREEN, new TaskInfo(ResourceIds.task_lockscreen, StringResources.task_lockscreen, StringResources.task_lockscreen_description, null, false));
		tasks.put(TaskType.TASK_DEV_EXIT, new TaskInfo(ResourceIds.task_exit, StringResources.task_exit, StringResources.task_exit_description, null, false));
		tasks.put(TaskType.TASK_NETWORK_HTTP_POST, new TaskInfo(ResourceIds.task_http_post, StringResources.task_http_post, StringResources.task_http_post_description, TaskHTTPPOSTActivity.class, true));
		tasks.put(TaskType.TASK_NETWORK_HTTP_POST_TO_VAR, new TaskInfo(ResourceIds.task_httppost2var, StringResources.task_http_post_to_variable, StringResources.task_http_post_to_variable_description, TaskHttpPost2VarActivity.class, true));
		tasks.put(TaskType.TASK_CONFIG_SECRET_CODE, new TaskInfo(ResourceIds.task_secret_code, StringResources.task_secret_code, StringResources.task_secret_code_description, TaskSecretCodeActivity.class, true));
		// Dismiss-all-alarms is parameterless and free, so its row is plain with icon 0.
		tasks.put(TaskType.TASK_ALARM_DISMISS_ALL, new TaskInfo(ResourceIds.task_dismiss_alarms, StringResources.task_dismiss_alarms, StringResources.task_dismiss_alarms_description, null, false));
		tasks.put(TaskType.TASK_SPEAKER_PHONE, new TaskInfo(ResourceIds.task_speaker, StringResources.task_speaker_state, StringResources.task_speaker_state_description, TaskSpeakerStateActivity.class, false));
		// Screensaver start has no editor, so it is listed without a right icon.
		tasks.put(TaskType.TASK_SCREEN_START_SCREENSAVER, new TaskInfo(ResourceIds.task_screensaver, StringResources.task_screensaver, StringResources.task_screensaver_description, null, false));
		tasks.put(TaskType.TASK_NFC_MODE, new TaskInfo(ResourceIds.task_nfc_mode, StringResources.task_nfc_state, StringResources.task_nfc_state_description, TaskNFCStateActivity.class, false));
		tasks.put(TaskType.TASK_MISC_RUN_SHORTCUT, new TaskInfo(ResourceIds.task_run_shortcut, StringResources.task_run_shortcut, StringResources.task_run_shortcut_description, TaskRunShortcutActivity.class, false));
		tasks.put(TaskType.TASK_MISC_INPUT_FIELD, new TaskInfo(ResourceIds.task_input_field, StringResources.task_input_field, StringResources.task_input_field_description, TaskInputFieldActivity.class, true));
		tasks.put(TaskType.TASK_DOWNLOAD_FILE, new TaskInfo(ResourceIds.task_download_file, StringResources.task_download_file, StringResources.task_download_file_description, TaskDownloadFileActivity.class, true));
		tasks.put(TaskType.TASK_COND_IS_MUSIC, new TaskInfo(ResourceIds.task_if_music, StringResources.task_cond_if_music, StringResources.task_cond_if_music_description, TaskCondMusicActivity.class, true));
		tasks.put(TaskType.TASK_COND_IS_BATTERY_SAVER, new TaskInfo(ResourceIds.task_if_battery_saver, StringResources.task_cond_if_battery_saver, StringResources.task_cond_if_battery_saver_description, TaskCondBatterySaverActivity.class, true));
		tasks.put(TaskType.TASK_COND_IS_BATTERY_TEMP, new TaskInfo(ResourceIds.task_if_battery_temp, StringResources.task_cond_if_battery_temp, StringResources.task_cond_if_battery_temp_description, TaskCondBatteryTempActivity.class, true));
		tasks.put(TaskType.TASK_COND_IS_NFC, new TaskInfo(ResourceIds.task_if_nfc, StringResources.task_cond_if_nfc, StringResources.task_cond_if_nfc_description, TaskCondNFCActivity.class, true));
		tasks.put(TaskType.TASK_COND_IS_NFC_BEAM, new TaskInfo(ResourceIds.task_if_beam, StringResources.task_cond_if_beam, StringResources.task_cond_if_beam_description, TaskCondBeamActivity.class, true));
		tasks.put(TaskType.TASK_BATTERY_SAVER, new TaskInfo(ResourceIds.task_battery_saver, StringResources.task_battery_saver, StringResources.task_battery_saver_description, TaskBatterySaverActivity.class, false));
		// The else marker for conditionals has no parameters, like TASK_COND_END.
		tasks.put(TaskType.TASK_COND_ELSE, new TaskInfo(ResourceIds.task_if_else, StringResources.task_cond_else, StringResources.task_cond_else_description, null, false));
		tasks.put(TaskType.TASK_COND_IS_VAR_RANGE, new TaskInfo(ResourceIds.task_if_var_range, StringResources.task_cond_if_var_range, StringResources.task_cond_if_var_range_description, TaskCondVarRangeActivity.class, true));
		tasks.put(TaskType.TASK_SOUND_DO_NOT_DISTURB, new TaskInfo(ResourceIds.task_donotdisturb, StringResources.task_donotdisturb, StringResources.task_donotdisturb_description, TaskDoNotDisturbActivity.class, false));
		tasks.put(TaskType.TASK_COND_IS_DAYOFMONTH, new TaskInfo(ResourceIds.task_if_dayofmonth, StringResources.task_cond_dayofmonth, StringResources.task_cond_dayofmonth_description, TaskCondDayOfMonthActivity.class, false));
		tasks.put(TaskType.TASK_COND_IS_MONTH, new TaskInfo(ResourceIds.task_if_month, StringResources.task_cond_month, StringResources.task_cond_month_description, TaskCondMonthActivity.class, false));
		tasks.put(TaskType.TASK_COND_IS_YEAR, new TaskInfo(ResourceIds.task_if_year, StringResources.task_cond_year, StringResources.task_cond_year_description, TaskCondYearActivity.class, false));
		tasks.put(TaskType.TASK_COND_IS_DATE, new TaskInfo(ResourceIds.task_if_date, StringResources.task_cond_date, StringResources.task_cond_date_description, TaskCondDateActivity.class, false));
		tasks.put(TaskType.TASK_NETWORK_HTTP_AUTH, new TaskInfo(ResourceIds.task_http_auth, StringResources.task_http_auth, StringResources.task_http_auth_description, TaskHTTPAuthActivity.class, true));
		tasks.put(TaskType.TASK_COND_IS_WEBSITE_REACHABLE, new TaskInfo(ResourceIds.task_if_website_reachable, StringResources.task_cond_is_website_reachable, StringResources.task_cond_is_website_reachable_description, TaskCondIsWebsiteReachableActivity.class, true));
		tasks.put(TaskType.TASK_COND_IS_HTTP_STATUS_CODE, new TaskInfo(ResourceIds.task_if_http_code, StringResources.task_cond_is_http_status_code, StringResources.task_cond_is_http_status_code_description, TaskCondIsHTTPResponseCodeActivity.class, true));
		// Stop-media pairs a null activity with requiresPro true. Traced: if verifyLicense is
		// false, the icon becomes item_pro and getActivityClass returns ProEditionActivity. If it
		// is true, the icon stays 0 and getActivityClass returns null.
		tasks.put(TaskType.TASK_SOUND_STOP_MEDIA, new TaskInfo(ResourceIds.task_stop_sound, StringResources.task_stop_sound, StringResources.task_stop_sound_description, null, true));
		tasks.put(TaskType.TASK_SOUND_DO_NOT_DISTURB_PLUS, new TaskInfo(ResourceIds.task_donotdisturb_plus, StringResources.task_donotdisturb_plus, StringResources.task_donotdisturb_plus_description, TaskDoNotDisturbPlusActivity.class, false));
		// Search, destination, proximity search and street view use icons from the record_
		// resource group, another set outside the task_ prefix.
		tasks.put(TaskType.TASK_MISC_SEARCH, new TaskInfo(ResourceIds.record_search, StringResources.task_search, StringResources.task_search_description, TaskSearchActivity.class, false));
		tasks.put(TaskType.TASK_MISC_DESTINATION, new TaskInfo(ResourceIds.record_destination, StringResources.task_destination, StringResources.task_destination_description, TaskDestinationActivity.class, false));
		tasks.put(TaskType.TASK_MISC_GEO_SEARCH, new TaskInfo(ResourceIds.record_poi, StringResources.task_proximity_search, StringResources.task_proximity_search_description, TaskProximitySearchActivity.class, false));
		tasks.put(TaskType.TASK_MISC_STREETVIEW, new TaskInfo(ResourceIds.record_streetview, StringResources.task_streetview, StringResources.task_streetview_description, TaskStreetViewActivity.class, false));
		tasks.put(TaskType.TASK_COND_IS_WIFI_SIGNAL_LEVEL, new TaskInfo(ResourceIds.task_if_wifi_level, StringResources.task_cond_if_wifi_level, StringResources.task_cond_if_wifi_level_description, TaskCondWiFiLevelActivity.class, true));
		tasks.put(TaskType.TASK_COND_IS_CELL_SIGNAL_LEVEL, new TaskInfo(ResourceIds.task_if_network_level, StringResources.task_cond_if_cell_level, StringResources.task_cond_if_cell_level_description, TaskCondCellLevelActivity.class, true));
		tasks.put(TaskType.TASK_COND_IS_CELL_NETWORK_TYPE, new TaskInfo(ResourceIds.task_if_network_type, StringResources.task_cond_if_network_type, StringResources.task_cond_if_network_type_description, TaskCondNetworkTypeActivity.class, true));
		tasks.put(TaskType.TASK_COND_IS_CELL_NETWORK_AVAILABLE, new TaskInfo(ResourceIds.task_if_network_available, StringResources.task_cond_network_availability, StringResources.task_cond_network_availability_description, TaskCondNetworkAvailabilityActivity.class, true));
		tasks.put(TaskType.TASK_SCREEN_PRINT_IMAGE, new TaskInfo(ResourceIds.task_print_image, StringResources.task_print_image, StringResources.task_print_image_description, TaskPrintImageActivity.class, true));
		tasks.put(TaskType.TASK_NETWORK_HTTP_REST, new TaskInfo(ResourceIds.task_http_rest, StringResources.task_http_rest, StringResources.task_http_rest_description, TaskHttpRestActivity.class, true));
		tasks.put(TaskType.TASK_MISC_MULTIPLE_INPUT_TO_VAR, new TaskInfo(ResourceIds.task_multiple_input2var, StringResources.task_multiple_input2var, StringResources.task_multiple_input2var_description, TaskMultipleInput2VarActivity.class, true));
		tasks.put(TaskType.TASK_COND_IS_PHONE_CALL_STATE, new TaskInfo(ResourceIds.task_if_call_state, StringResources.task_cond_if_phone_call_state, StringResources.task_cond_if_phone_call_state_description, TaskCondPhoneCallStateActivity.class, true));
		tasks.put(TaskType.TASK_NETWORK_SEND_UDP, new TaskInfo(ResourceIds.task_send_udp, StringResources.task_send_udp, StringResources.task_send_udp_description, TaskSendUDPActivity.class, true));
		tasks.put(TaskType.TASK_SOUND_START_MIC_RECORDING, new TaskInfo(ResourceIds.task_start_rec_mic, StringResources.task_start_rec_mic, StringResources.task_start_rec_mic_description, TaskStartRecMicActivity.class, true));
		// Stopping mic recording follows the same null-activity, pro-only pattern as
		// TASK_SOUND_STOP_MEDIA, so it changes with the license in the same way.
		tasks.put(TaskType.TASK_SOUND_STOP_MIC_RECORDING, new TaskInfo(ResourceIds.task_stop_rec_mic, StringResources.task_stop_rec_mic, StringResources.task_stop_rec_mic_description, null, true));
		tasks.put(TaskType.TASK_MISC_TIMESTAMPING_TO_FILE, new TaskInfo(ResourceIds.task_timestamp_to_file, StringResources.task_timestamp_to_file, StringResources.task_timestamp_to_file_description, TaskTimestampToFileActivity.class, true));
		// File and folder operations are free, except the zip and unzip entries further down,
		// which are pro.
		tasks.put(TaskType.TASK_FOLDER_CREATE, new TaskInfo(ResourceIds.task_folder_create, StringResources.task_folder_create, StringResources.task_folder_create_description, TaskFolderCreateActivity.class, false));
		tasks.put(TaskType.TASK_FILE_COPY, new TaskInfo(ResourceIds.task_file_copy, StringResources.task_file_copy, StringResources.task_file_copy_description, TaskFileCopyActivity.class, false));
		tasks.put(TaskType.TASK_FOLDER_COPY, new TaskInfo(ResourceIds.task_folder_copy, StringResources.task_folder_copy, StringResources.task_folder_copy_description, TaskFolderCopyActivity.class, false));
		tasks.put(TaskType.TASK_FILE_MOVE, new TaskInfo(ResourceIds.task_file_move, StringResources.task_file_move, StringResources.task_file_move_description, TaskFileMoveActivity.class, false));
		tasks.put(TaskType.TASK_FOLDER_MOVE, new TaskInfo(ResourceIds.task_folder_move, StringResources.task_folder_move, StringResources.task_folder_move_description, TaskFolderMoveActivity.class, false));
		tasks.put(TaskType.TASK_FILE_DELETE, new TaskInfo(ResourceIds.task_file_delete, StringResources.task_file_delete, StringResources.task_file_delete_description, TaskFileDeleteActivity.class, false));
		tasks.put(TaskType.TASK_FOLDER_DELETE, new TaskInfo(ResourceIds.task_folder_delete, StringResources.task_folder_delete, StringResources.task_folder_delete_description, TaskFolderDeleteActivity.class, false));
		tasks.put(TaskType.TASK_FOLDER_ZIP, new TaskInfo(ResourceIds.task_folder_zip, StringResources.task_folder_zip, StringResources.task_folder_zip_description, TaskFolderZipActivity.class, true));
		tasks.put(TaskType.TASK_TOGGLE_FLASHLIGHT, new TaskInfo(ResourceIds.task_flash_light, StringResources.task_flashlight, StringResources.task_flashlight_description, TaskFlashLightActivity.class, false));
		tasks.put(TaskType.TASK_FILE_UNZIP, new TaskInfo(ResourceIds.task_file_unzip, StringResources.task_file_unzip, StringResources.task_file_unzip_description, TaskFileUnzipActivity.class, true));
		// The advanced setting configurator is pro-only and has a dedicated editor.
		tasks.put(TaskType.TASK_CONFIG_ADV_SETTING, new TaskInfo(ResourceIds.task_config_adv_setting, StringResources.task_config_adv_setting, StringResources.task_config_adv_setting_description, TaskConfigAdvSettingActivity.class, true));
		tasks.put(TaskType.TASK_MISC_FUNC_VAR, new TaskInfo(ResourceIds.task_func_var, StringResources.task_func_var, StringResources.task_func_var_description, TaskFuncVarActivity.class, false));
		// The four settings panel entries here have no activity and requiresPro false, so each
		// lists with no right icon and getActivityClass returns null for each.
		tasks.put(TaskType.TASK_SETTINGS_PANEL_CONNECTIVITY, new TaskInfo(ResourceIds.task_panel_connectivity, StringResources.task_panel_connectivity, StringResources.task_panel_connectivity_description, null, false));
		tasks.put(TaskType.TASK_SETTINGS_PANEL_NFC, new TaskInfo(ResourceIds.task_panel_nfc, StringResources.task_panel_nfc, StringResources.task_panel_nfc_description, null, false));
		tasks.put(TaskType.TASK_SETTINGS_PANEL_VOLUME, new TaskInfo(ResourceIds.task_panel_volume, StringResources.task_panel_volume, StringResources.task_panel_volume_description, null, false));
		tasks.put(TaskType.TASK_SETTINGS_PANEL_WIFI, new TaskInfo(ResourceIds.task_panel_wifi, StringResources.task_panel_wifi, StringResources.task_panel_wifi_description, null, false));
	}

	/**
	 * Creates a new ListItem for the given TaskType with a standard next-icon in it.
	 * 
	 * @param taskType
	 *            The TaskType to create the ListItem for
	 * @return The fully initialized ListItem or null, if the TaskType is unknown
	 */
	public static ListItem createTaskItem(final TaskType taskType) {
		// Delegates with item_next as the right-hand icon. It ignores the activity and pro state,
		// unlike getAllTaskItems, so a parameterless or locked task still gets the arrow here.
		return createTaskItemWithIcon(taskType, ResourceIds.item_next);
	}

	/**
	 * Creates a new ListItem for the given TaskType and sets the iconRes as the right icon.
	 * 
	 * @param taskType
	 *            the action-type for which the item is constructed.
	 * @param iconRes
	 *            resource-id of the image that will be placed on the item's right, or 0 for none.
	 * @return The fully initialized ListItem or null if the action-type is unknown.
	 */
	public static ListItem createTaskItemWithIcon(final TaskType taskType, final int iconRes) {
		// The application context is fetched before the null check, so WDCore must already be set
		// up even when the type turns out to be unknown.
		final Context c = WDCore.getInstance().getApplicationContext();
		// HashMap.get accepts a null key and returns null, so a null taskType yields a null result
		// instead of an exception.
		final TaskInfo info = tasks.get(taskType);

		// Stays null for an unregistered type, so callers must handle null before adding the item
		// to a list.
		ListItem result = null;
		if (info != null) {
			// A new ListItem is built on every call and the registry holds none, so callers may
			// change the returned item without affecting later calls.
			result = new ListItem();
			// Stores the enum's value field as the row's type id. Code reading a selection would
			// map this number back to a TaskType.
			result.setTypeId(taskType.value);
			result.setImageResId(info.iconRes);
			// The title and subtitle are resolved now, in the locale at call time. Items built
			// earlier keep their old text after a locale change.
			result.setTitle(c.getString(info.nameRes));
			result.setSubtitle(c.getString(info.descriptionRes));
			// Zero is the sentinel for no right icon. Traced: TASK_END_CALL from getAllTaskItems
			// arrives with 0 and gets no right image, while createTaskItem always passes
			// item_next.
			if (iconRes != 0) {
				result.setRightImageResId(iconRes);
			}
		}
		// Either a fully filled item or null. It is never partially built, because every setter
		// runs inside the null check.
		return result;
	}

	/**
	 * Generates a list of all tasks the user may choose from, sorted by title.
	 * 
	 * @return A list of ListItems, each of them representing one task.
	 */
	public static ArrayList<ListItem> getAllTaskItems() {
		// The license is checked once for the whole listing, so all rows use the same license
		// state even if it changes during the loop.
		final boolean isPro = ProfileStore.getInstance().verifyLicense();

		// Filled in HashMap order, which is unspecified, so the sort at the end is what gives the
		// result a fixed order.
		final ArrayList<ListItem> result = new ArrayList<ListItem>();
		// Iterates every registered entry. Each one either adds exactly one item or is one of the
		// three skipped Wi-Fi variants.
		for (final Map.Entry<TaskType, TaskInfo> task : tasks.entrySet()) {
			// Skips the open, WEP and WPA Wi-Fi types, whose TaskInfo values match
			// TASK_WIFI_NETWORK. Without this check the list would hold four rows with the same
			// title, subtitle and icon.
			if (task.getKey() != TaskType.TASK_WIFI_NETWORK_OPEN && task.getKey() != TaskType.TASK_WIFI_NETWORK_WEP && task.getKey() != TaskType.TASK_WIFI_NETWORK_WPA) {
				final TaskInfo taskInfo = task.getValue();
				// Starts from the arrow icon, which means the row opens an editor, and then
				// applies the overrides below.
				int icon = ResourceIds.item_next;
				// A null activityClass means there is nothing to configure, so the row gets no
				// right icon.
				if (taskInfo.activityClass == null) {
					icon = 0;
				}
				// This check runs after the null check, so the pro marker wins. Traced: for
				// TASK_SOUND_STOP_MEDIA without a license the icon goes from item_next to 0 to
				// item_pro. With a license it stays 0.
				if (taskInfo.requiresPro && !isPro) {
					icon = ResourceIds.item_pro;
				}
				// The key is known to be registered, so createTaskItemWithIcon cannot return null
				// here and every added element is non-null.
				result.add(createTaskItemWithIcon(task.getKey(), icon));
			}
		}
		// Sorts by PageEntryComparator. Collections.sort is stable, so rows whose compare result
		// is equal, such as the two kill-app entries, keep their HashMap iteration order.
		Collections.sort(result, PageEntryComparator.INSTANCE);
		return result;
	}

	/**
	 * Returns the class of the activity that allows configuration of the task with the given type.
	 * 
	 * @param taskType
	 *            the action-type for which the activity is retrieved.
	 * @return the activity class, the pro edition activity if the task requires the pro edition
	 *         and no license is present, or null if the action-type is unknown.
	 */
	public static Class<?> getActivityClass(final TaskType taskType) {
		// HashMap.get returns null for an unknown or null type, which ends at the final return
		// null.
		final TaskInfo info = tasks.get(taskType);
		if (info != null) {
			// Only pro entries trigger a license check, so free tasks never call ProfileStore
			// here.
			if (info.requiresPro) {
				// Checked on every call rather than cached, so a license gained during the session
				// takes effect on the next lookup.
				if (ProfileStore.getInstance().verifyLicense()) {
					return info.activityClass;
				} else {
					// Returned for any pro task when the license check fails, even for entries
					// whose activityClass is null.
					return ProEditionActivity.class;
				}
			} else {
				// May be null for parameterless free tasks, so callers must check before starting
				// an activity.
				return info.activityClass;
			}
		}
		// Reached only when the type is not in the map. Because of the null activity case above, a
		// null result does not prove the type is unregistered.
		return null;
	}

	/**
	 * Returns the resource-id of the icon for the given action-type.
	 * 
	 * @param taskType
	 *            the action-type for which the icon is retrieved.
	 * @return the icon's resource-id or 0 if no icon exists.
	 */
	public static int getIconRes(final TaskType taskType) {
		// A plain map lookup with no context or license access, so it works without WDCore or
		// ProfileStore.
		final TaskInfo result = tasks.get(taskType);
		if (result != null) {
			return result.iconRes;
		}
		// Zero stands in for no icon when the type is unregistered, matching the zero sentinel
		// used for right-hand icons in createTaskItemWithIcon.
		return 0;
	}

	/**
	 * Returns an action's name.
	 * 
	 * @param taskType
	 *            the action-type to get the action's name from.
	 * @return the action's name as defined by its string resource, or null if the action-type is unknown.
	 */
	public static String getTaskName(final TaskType taskType) {
		// As in createTaskItemWithIcon, the context is fetched before the lookup, so WDCore must
		// be available even for unknown types.
		final Context c = WDCore.getInstance().getApplicationContext();
		final TaskInfo info = tasks.get(taskType);
		// The text is resolved freshly each call. Types that share nameRes, such as the two
		// kill-app entries, return equal strings.
		return info != null ? c.getString(info.nameRes) : null;
	}


	// Orders the task rows by title (PageEntryComparator)
	static int compareItems(ListItem first, ListItem second) {
		// Uses String.compareTo, which compares UTF-16 code units one by one, so uppercase letters
		// sort before lowercase and accented letters sort after the unaccented alphabet. A null
		// title on either item makes compareTo throw NullPointerException.
		return first.getTitle().compareTo(second.getTitle());
	}
}
