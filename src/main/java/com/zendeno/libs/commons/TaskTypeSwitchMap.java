/*
 * Builds a lookup table that gives each TaskType constant a fixed positive number, so code can
 * branch on that number instead of on the constant's ordinal. The static initializer sizes
 * CASE_NUMBERS to the enum's constant count. It then writes the literals 1 through 219 in
 * ascending order, one guarded assignment per constant. If the loaded TaskType lacks a constant,
 * NoSuchFieldError is swallowed, that slot stays 0 and the remaining assignments still run. The
 * table is filled once, when the class is initialized, and nothing in this class writes to it
 * afterward.
 */
package com.zendeno.libs.commons;

import cyvitia.TaskType;

/**
 * Declares no instance members; all of its content is the static table. Package-private access
 * limits direct use of CASE_NUMBERS to code in com.zendeno.libs.commons.
 */
class TaskTypeSwitchMap {
    /**
     * Only the array reference is final; the slots are filled in the static block below.
     */
    static final int[] CASE_NUMBERS;

    static {
        // Sizing by values().length gives exactly one slot per constant, and ordinal() is always
        // below that length, so no assignment below can index out of bounds. Every slot starts at
        // 0 and no block below assigns 0, so a slot holding 0 marks a constant with no number.
        // This line is outside any try, so if TaskType itself cannot be loaded, the error escapes
        // and initialization of this class fails.
        CASE_NUMBERS = new int[TaskType.values().length];
        // Each assignment has its own try so that one missing constant skips only its own slot. A
        // single try around every assignment would stop at the first failure and leave every later
        // slot at 0.
        try {
            // The slot written is the constant's ordinal, not its place in this list. If
            // TASK_WIFI_STATE had ordinal 7, CASE_NUMBERS[7] would hold 1. Reordering the enum
            // moves which slot holds 1 but never changes the number itself.
            CASE_NUMBERS[TaskType.TASK_WIFI_STATE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        // The JVM runs this initializer once, under its class-initialization lock. Other threads
        // that touch the class wait until it finishes, so they never read a partly filled table
        // through it.
        try {
            // Numbers rise by one per block, so TASK_HOTSPOT_STATE gets 2. Each listed constant
            // must keep a distinct number, or two constants would become indistinguishable to
            // anything that branches on the stored value.
            CASE_NUMBERS[TaskType.TASK_HOTSPOT_STATE.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        // The catch names only NoSuchFieldError, which is what a reference to an enum constant
        // absent from the loaded class raises. A constant that exists always yields a valid
        // ordinal, so the assignment itself has no other failure case.
        try {
            CASE_NUMBERS[TaskType.TASK_BLUETOOTH_STATE.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_MOBILE_DATA_STATE.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        // The values are literals rather than a running counter, so a constant's number does not
        // depend on which earlier blocks succeeded. TASK_SCREEN_AUTO_ROTATE gets 5 even if all
        // four blocks above were skipped; later numbers never shift down to fill a gap.
        try {
            CASE_NUMBERS[TaskType.TASK_SCREEN_AUTO_ROTATE.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_SCREEN_NOTIFICATION_LIGHT.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_CONFIG_CAR_MODE.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_CONFIG_SYNC_STATE.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_CONFIG_HAPTIC_FEEDBACK.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        // No two listed constants share a number. A constant that TaskType declares but this list
        // omits still reads as 0, the same as any constant whose block was skipped, so callers
        // cannot tell those two cases apart from the table.
        try {
            CASE_NUMBERS[TaskType.TASK_PLANE_MODE.ordinal()] = 10;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_GPS_MODE.ordinal()] = 11;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_NFC_MODE.ordinal()] = 12;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_CONFIG_DRIVING_MODE.ordinal()] = 13;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_CONFIG_POWER_SAVING_MODE.ordinal()] = 14;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_CONFIG_BLOCKING_MODE.ordinal()] = 15;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_CONFIG_MULTI_WINDOW.ordinal()] = 16;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_CONFIG_TOOLBOX.ordinal()] = 17;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_CONFIG_AIR_VIEW.ordinal()] = 18;
        } catch (NoSuchFieldError unused) {
        }
        // The blocks are independent of each other. Their order here only pairs each literal with
        // its constant, so moving a block to another position leaves the finished table unchanged
        // as long as its literal stays the same.
        try {
            CASE_NUMBERS[TaskType.TASK_SPEAKER_PHONE.ordinal()] = 19;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_BATTERY_SAVER.ordinal()] = 20;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_SOUND_DO_NOT_DISTURB.ordinal()] = 21;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_TOGGLE_FLASHLIGHT.ordinal()] = 22;
        } catch (NoSuchFieldError unused) {
        }
        // TASK_SOUND_LEVEL_1 through TASK_SOUND_LEVEL_7 take 23 through 29 in order, so level n
        // maps to 22 + n. For example, TASK_SOUND_LEVEL_4 reads as 22 + 4 = 26.
        try {
            CASE_NUMBERS[TaskType.TASK_SOUND_LEVEL_1.ordinal()] = 23;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_SOUND_LEVEL_2.ordinal()] = 24;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_SOUND_LEVEL_3.ordinal()] = 25;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_SOUND_LEVEL_4.ordinal()] = 26;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_SOUND_LEVEL_5.ordinal()] = 27;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_SOUND_LEVEL_6.ordinal()] = 28;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_SOUND_LEVEL_7.ordinal()] = 29;
        } catch (NoSuchFieldError unused) {
        }
        // TASK_SOUND_RINGTONE1 through TASK_SOUND_RINGTONE3 continue the run at 30, 31 and 32, so
        // ringtone n maps to 29 + n. The run picks up directly after the last sound level at 29.
        try {
            CASE_NUMBERS[TaskType.TASK_SOUND_RINGTONE1.ordinal()] = 30;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_SOUND_RINGTONE2.ordinal()] = 31;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_SOUND_RINGTONE3.ordinal()] = 32;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_SOUND_PLAY_FILE.ordinal()] = 33;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_SCREEN_BRIGHTNESS.ordinal()] = 34;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_SCREEN_ADAPTIVE_BRIGHTNESS.ordinal()] = 35;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_SCREEN_CHANGE_WALLPAPER.ordinal()] = 36;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_SCREEN_SHOW_IMAGE.ordinal()] = 37;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_SPEAK_TTS.ordinal()] = 38;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_MISC_COPYINTO_CLIPBOARD.ordinal()] = 39;
        } catch (NoSuchFieldError unused) {
        }
        // TASK_LAUNCH_APP gets 40 and TASK_RUN_TASKER gets 41. If the first were absent, its slot
        // would hold 0 while TASK_RUN_TASKER would still get 41, because each block carries its
        // own literal.
        try {
            CASE_NUMBERS[TaskType.TASK_LAUNCH_APP.ordinal()] = 40;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_RUN_TASKER.ordinal()] = 41;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_LAUNCH_URL.ordinal()] = 42;
        } catch (NoSuchFieldError unused) {
        }
        // TASK_BLUETOOTH_DEVICE_CONNECT, TASK_BLUETOOTH_DEVICE_DISCONNECT and
        // TASK_BLUETOOTH_DEVICE_UNPAIR take 43, 44 and 45. TASK_BLUETOOTH_STATE took 3 far above,
        // so constants with a shared prefix are not kept in one numeric range.
        try {
            CASE_NUMBERS[TaskType.TASK_BLUETOOTH_DEVICE_CONNECT.ordinal()] = 43;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_BLUETOOTH_DEVICE_DISCONNECT.ordinal()] = 44;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_BLUETOOTH_DEVICE_UNPAIR.ordinal()] = 45;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_MISC_DIAL.ordinal()] = 46;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_MISC_PHONE_CALL.ordinal()] = 47;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_NETWORK_PING.ordinal()] = 48;
        } catch (NoSuchFieldError unused) {
        }
        // The numbers follow this list's order, not any grouping by name. TASK_NETWORK_HTTP_GET is
        // 49, TASK_NETWORK_HTTP_AUTH is 94 and TASK_NETWORK_HTTP_GET_TO_VAR is 191, so no single
        // range check on the number can select every such constant.
        try {
            CASE_NUMBERS[TaskType.TASK_NETWORK_HTTP_GET.ordinal()] = 49;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_MISC_TIMESTAMPING.ordinal()] = 50;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_MISC_MORSE_CODE.ordinal()] = 51;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_WIFI_FORGOT_NETWORK.ordinal()] = 52;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_MISC_UNINSTALL_APP.ordinal()] = 53;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_MISC_KILL_APP.ordinal()] = 54;
        } catch (NoSuchFieldError unused) {
        }
        // TASK_MISC_KILL_APP_ROOT takes 55, directly after TASK_MISC_KILL_APP at 54. The two names
        // differ, so they still get separate numbers and separate slots.
        try {
            CASE_NUMBERS[TaskType.TASK_MISC_KILL_APP_ROOT.ordinal()] = 55;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_MISC_OPEN_FILE.ordinal()] = 56;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_EXE_CMD.ordinal()] = 57;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_ENABLE_APP.ordinal()] = 58;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_DISABLE_APP.ordinal()] = 59;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_MISC_TWITTER.ordinal()] = 60;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_MISC_SHOW_APP_DETAILS.ordinal()] = 61;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_MISC_FILE2TTS.ordinal()] = 62;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_MISC_RUN_PROFILE.ordinal()] = 63;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_CONFIG_TIMEZONE.ordinal()] = 64;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_MISC_DESTINATION.ordinal()] = 65;
        } catch (NoSuchFieldError unused) {
        }
        // TASK_SOUND_MODE takes 66 and TASK_SOUND_DO_NOT_DISTURB_PLUS takes 67, far from
        // TASK_SOUND_DO_NOT_DISTURB at 21. This is another case where closely related names sit
        // well apart in the numbering.
        try {
            CASE_NUMBERS[TaskType.TASK_SOUND_MODE.ordinal()] = 66;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_SOUND_DO_NOT_DISTURB_PLUS.ordinal()] = 67;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_ZEN_MODE.ordinal()] = 68;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_MOBILE_CALL_LOG.ordinal()] = 69;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_MISC_OK_GOOGLE.ordinal()] = 70;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_MISC_GO_HOME.ordinal()] = 71;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_SOUND_STOP_MEDIA.ordinal()] = 72;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_DEV_EXIT.ordinal()] = 73;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_CONFIG_INPUT_METHOD.ordinal()] = 74;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_MISC_EXPAND_NOTIFICATIONS.ordinal()] = 75;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_END_CALL.ordinal()] = 76;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_SOUND_MEDIA_CONTROL.ordinal()] = 77;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_SOUND_MEDIA_CONTROL_GG_MUSIC.ordinal()] = 78;
        } catch (NoSuchFieldError unused) {
        }
        // TASK_WIFI_NETWORK_OPEN, TASK_WIFI_NETWORK_WEP and TASK_WIFI_NETWORK_WPA take 79, 80 and
        // 81, following one another as their blocks do.
        try {
            CASE_NUMBERS[TaskType.TASK_WIFI_NETWORK_OPEN.ordinal()] = 79;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_WIFI_NETWORK_WEP.ordinal()] = 80;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_WIFI_NETWORK_WPA.ordinal()] = 81;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_NETWORK_WOL.ordinal()] = 82;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_SCREEN_BRIGHTNESS_MODE.ordinal()] = 83;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_TIMER_SET.ordinal()] = 84;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_SCREEN_DISPLAY_SLEEP.ordinal()] = 85;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_BLUETOOTH_DISCOVERABLE.ordinal()] = 86;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_MISC_SLEEP_TIMER.ordinal()] = 87;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_RUN_TOOL.ordinal()] = 88;
        } catch (NoSuchFieldError unused) {
        }
        // TASK_ALARM_SET is 89 and TASK_ALARM_IN is 90, while TASK_ALARM_DISMISS_ALL appears much
        // later at 194. A new constant gets whatever literal its block is given, wherever it is
        // added.
        try {
            CASE_NUMBERS[TaskType.TASK_ALARM_SET.ordinal()] = 89;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_ALARM_IN.ordinal()] = 90;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_DIALOG.ordinal()] = 91;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_MISC_NOTIFICATION_ALERT.ordinal()] = 92;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_MISC_WEAR_NOTIFICATION.ordinal()] = 93;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_NETWORK_HTTP_AUTH.ordinal()] = 94;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_ROLL_DICE.ordinal()] = 95;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_CONFIG_OPEN_SETTINGS.ordinal()] = 96;
        } catch (NoSuchFieldError unused) {
        }
        // TASK_MISC_SMS and TASK_MISC_SEND_SMS take 97 and 98. The values stay distinct even
        // though one name contains the other.
        try {
            CASE_NUMBERS[TaskType.TASK_MISC_SMS.ordinal()] = 97;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_MISC_SEND_SMS.ordinal()] = 98;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_MISC_MAIL.ordinal()] = 99;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_MISC_GEO.ordinal()] = 100;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_MISC_STREETVIEW.ordinal()] = 101;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_MISC_ADDRESS.ordinal()] = 102;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_MISC_EVENT.ordinal()] = 103;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_MISC_INSERT_EVENT.ordinal()] = 104;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_MISC_SPEAK_TIME.ordinal()] = 105;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_MISC_VIBRATE.ordinal()] = 106;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_MISC_SEND_INTENT.ordinal()] = 107;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_MISC_WRITE_FILE.ordinal()] = 108;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_MISC_RUN_SHORTCUT.ordinal()] = 109;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_MISC_INPUT_FIELD.ordinal()] = 110;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_MISC_GEO_SEARCH.ordinal()] = 111;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_MISC_SEARCH.ordinal()] = 112;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_SOUND_BEEP.ordinal()] = 113;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_SOUND_START_MIC_RECORDING.ordinal()] = 114;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_SOUND_STOP_MIC_RECORDING.ordinal()] = 115;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_OPENVPN.ordinal()] = 116;
        } catch (NoSuchFieldError unused) {
        }
        // TASK_COND_END takes 117 and TASK_COND_ELSE takes 118. These two open the long run of
        // TASK_COND_ names, which continues through TASK_COND_IS_CELL_NETWORK_TYPE at 157.
        try {
            CASE_NUMBERS[TaskType.TASK_COND_END.ordinal()] = 117;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_ELSE.ordinal()] = 118;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // A missing TASK_COND_TIME leaves its slot at 0 and does not stop the blocks after it.
            CASE_NUMBERS[TaskType.TASK_COND_TIME.ordinal()] = 119;
        } catch (NoSuchFieldError unused) {
        }
        // TASK_COND_WIFI is 120 while TASK_WIFI_STATE is 1. The table links no constant's number
        // to another's, so the numbers carry no relation between the two.
        try {
            CASE_NUMBERS[TaskType.TASK_COND_WIFI.ordinal()] = 120;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_BLUETOOTH.ordinal()] = 121;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_HOTSPOT_WIFI.ordinal()] = 122;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_MOBILE_DATA.ordinal()] = 123;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_CAR_MODE.ordinal()] = 124;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_AUTO_ROTATE.ordinal()] = 125;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_NOTIFICATION_LIGHT.ordinal()] = 126;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_SYNC.ordinal()] = 127;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_HAPTIC_FEEDBACK.ordinal()] = 128;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_AIRPLANE.ordinal()] = 129;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // If the field is missing, NoSuchFieldError is raised on its load and caught below,
            // and nothing is written.
            CASE_NUMBERS[TaskType.TASK_COND_IS_GPS.ordinal()] = 130;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_BATTERY_SAVER.ordinal()] = 131;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_NFC.ordinal()] = 132;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_NFC_BEAM.ordinal()] = 133;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_MUSIC.ordinal()] = 134;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_ROOT.ordinal()] = 135;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_BRIGHTNESS_MODE.ordinal()] = 136;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_WIRED_HEADSET.ordinal()] = 137;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_DEVICE_PAIRED.ordinal()] = 138;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_BLUETOOTH_DEVICE_CONNECTED.ordinal()] = 139;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_WIFI_NETWORK.ordinal()] = 140;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_DAY.ordinal()] = 141;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_YES_NO_DIALOG.ordinal()] = 142;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_CLIPBOARD.ordinal()] = 143;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_HTTP_GET.ordinal()] = 144;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_INTERNET_AVAILABILITY.ordinal()] = 145;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_CELL_NETWORK_AVAILABLE.ordinal()] = 146;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_WEBSITE_REACHABLE.ordinal()] = 147;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_HTTP_STATUS_CODE.ordinal()] = 148;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IMEI.ordinal()] = 149;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_PLUGGED_IN.ordinal()] = 150;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_APP_INSTALLED.ordinal()] = 151;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_APP_RUNNING.ordinal()] = 152;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_SCAN_NUMBER.ordinal()] = 153;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_ZEN_MODE.ordinal()] = 154;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_SOUND_PROFILE.ordinal()] = 155;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_CELL_SIGNAL_LEVEL.ordinal()] = 156;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_CELL_NETWORK_TYPE.ordinal()] = 157;
        } catch (NoSuchFieldError unused) {
        }
        // TASK_REBOOT_DEVICE, TASK_SHUTDOWN_DEVICE, TASK_CONFIG_SVOICE and TASK_CONFIG_SPLANNER
        // take 158 through 161, in the middle of the TASK_COND_ names. The TASK_COND_ run resumes
        // at 162, so a name prefix does not mark out a contiguous range.
        try {
            CASE_NUMBERS[TaskType.TASK_REBOOT_DEVICE.ordinal()] = 158;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_SHUTDOWN_DEVICE.ordinal()] = 159;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_CONFIG_SVOICE.ordinal()] = 160;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_CONFIG_SPLANNER.ordinal()] = 161;
        } catch (NoSuchFieldError unused) {
        }
        // TASK_COND_IS_FILE_EXIST takes 162 and TASK_COND_IS_DIRECTORY_EXIST takes 163, restarting
        // the TASK_COND_ names right after the four device and config constants above.
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_FILE_EXIST.ordinal()] = 162;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_DIRECTORY_EXIST.ordinal()] = 163;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_BATTERY_LEVEL.ordinal()] = 164;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_BATTERY_TEMP.ordinal()] = 165;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_VAR_EQUAL.ordinal()] = 166;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_VAR_EXIST.ordinal()] = 167;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_FILE_CONTENT.ordinal()] = 168;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_VAR_RANGE.ordinal()] = 169;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_DAYOFMONTH.ordinal()] = 170;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_MONTH.ordinal()] = 171;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_YEAR.ordinal()] = 172;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_DATE.ordinal()] = 173;
        } catch (NoSuchFieldError unused) {
        }
        // TASK_COND_IS_SOUND_LEVEL_1 through TASK_COND_IS_SOUND_LEVEL_7 take 174 through 180, so
        // level n maps to 173 + n. That is exactly 151 above TASK_SOUND_LEVEL_n; for example,
        // level 5 gives 27 there and 178 here.
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_SOUND_LEVEL_1.ordinal()] = 174;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_SOUND_LEVEL_2.ordinal()] = 175;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_SOUND_LEVEL_3.ordinal()] = 176;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_SOUND_LEVEL_4.ordinal()] = 177;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_SOUND_LEVEL_5.ordinal()] = 178;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_SOUND_LEVEL_6.ordinal()] = 179;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_SOUND_LEVEL_7.ordinal()] = 180;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_BRIGHTNESS_LEVEL.ordinal()] = 181;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_WIFI_SIGNAL_LEVEL.ordinal()] = 182;
        } catch (NoSuchFieldError unused) {
        }
        // TASK_LOCKSCREEN takes 183, right after the last TASK_COND_IS_ level checks. It shows
        // again that numbering follows block order and not name prefix.
        try {
            CASE_NUMBERS[TaskType.TASK_LOCKSCREEN.ordinal()] = 183;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_SCREENSHOT.ordinal()] = 184;
        } catch (NoSuchFieldError unused) {
        }
        // TASK_BUTTON, TASK_KEYBOARD, TASK_DPAD, TASK_NUMPAD and TASK_GAMEPAD take 185 through
        // 189. That is five consecutive numbers for five consecutive blocks.
        try {
            CASE_NUMBERS[TaskType.TASK_BUTTON.ordinal()] = 185;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_KEYBOARD.ordinal()] = 186;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_DPAD.ordinal()] = 187;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_NUMPAD.ordinal()] = 188;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_GAMEPAD.ordinal()] = 189;
        } catch (NoSuchFieldError unused) {
        }
        // TASK_MISC_EDITVAR is 190 and TASK_MISC_DELVAR is 192, with TASK_NETWORK_HTTP_GET_TO_VAR
        // taking 191 between them. Anything that branches on these numbers has to match each one
        // exactly.
        try {
            CASE_NUMBERS[TaskType.TASK_MISC_EDITVAR.ordinal()] = 190;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_NETWORK_HTTP_GET_TO_VAR.ordinal()] = 191;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_MISC_DELVAR.ordinal()] = 192;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_CONFIG_SECRET_CODE.ordinal()] = 193;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_ALARM_DISMISS_ALL.ordinal()] = 194;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_NETWORK_HTTP_POST.ordinal()] = 195;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_NETWORK_HTTP_POST_TO_VAR.ordinal()] = 196;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_SCREEN_START_SCREENSAVER.ordinal()] = 197;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_DOWNLOAD_FILE.ordinal()] = 198;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_SCREEN_PRINT_IMAGE.ordinal()] = 199;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_NETWORK_HTTP_REST.ordinal()] = 200;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_NETWORK_SEND_UDP.ordinal()] = 201;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_MISC_MULTIPLE_INPUT_TO_VAR.ordinal()] = 202;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_COND_IS_PHONE_CALL_STATE.ordinal()] = 203;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_MISC_TIMESTAMPING_TO_FILE.ordinal()] = 204;
        } catch (NoSuchFieldError unused) {
        }
        // The folder and file operations take 205 through 213 in the order they are listed here.
        // TASK_FOLDER_CREATE gets 205, the copy, move and delete pairs alternate from 206 to 211,
        // then TASK_FOLDER_ZIP gets 212 and TASK_FILE_UNZIP gets 213.
        try {
            CASE_NUMBERS[TaskType.TASK_FOLDER_CREATE.ordinal()] = 205;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_FILE_COPY.ordinal()] = 206;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_FOLDER_COPY.ordinal()] = 207;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_FILE_MOVE.ordinal()] = 208;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_FOLDER_MOVE.ordinal()] = 209;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_FILE_DELETE.ordinal()] = 210;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_FOLDER_DELETE.ordinal()] = 211;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_FOLDER_ZIP.ordinal()] = 212;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_FILE_UNZIP.ordinal()] = 213;
        } catch (NoSuchFieldError unused) {
        }
        // TASK_CONFIG_ADV_SETTING takes 214 and TASK_MISC_FUNC_VAR takes 215. These are the last
        // two numbers before the settings-panel group.
        try {
            CASE_NUMBERS[TaskType.TASK_CONFIG_ADV_SETTING.ordinal()] = 214;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_MISC_FUNC_VAR.ordinal()] = 215;
        } catch (NoSuchFieldError unused) {
        }
        // TASK_SETTINGS_PANEL_CONNECTIVITY, TASK_SETTINGS_PANEL_WIFI, TASK_SETTINGS_PANEL_VOLUME
        // and TASK_SETTINGS_PANEL_NFC take 216 through 219. Across the whole table, 219 is the
        // highest number used, so at most 219 slots end up nonzero.
        try {
            CASE_NUMBERS[TaskType.TASK_SETTINGS_PANEL_CONNECTIVITY.ordinal()] = 216;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_SETTINGS_PANEL_WIFI.ordinal()] = 217;
        } catch (NoSuchFieldError unused) {
        }
        try {
            CASE_NUMBERS[TaskType.TASK_SETTINGS_PANEL_VOLUME.ordinal()] = 218;
        } catch (NoSuchFieldError unused) {
        }
        // This is the last block. Once it finishes, the initializer returns and the table is
        // complete. Slots for any TaskType constants not named in this file hold 0, and a block
        // added after this one would need an unused literal, such as 220, to stay distinct.
        try {
            CASE_NUMBERS[TaskType.TASK_SETTINGS_PANEL_NFC.ordinal()] = 219;
        } catch (NoSuchFieldError unused) {
        }
    }
}
