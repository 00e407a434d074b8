package com.zendeno.nfctools;

/**
 * Editor screen for the Do Not Disturb (zen mode) condition.
 */
public class TaskCondZenModeActivity extends TaskCondWifiActivity {

    // Layout and states: set by TaskCondSoundProfileActivity, which shares this screen
    public TaskCondZenModeActivity() {
        conditionType = cyvitia.TaskType.TASK_COND_IS_ZEN_MODE.value;
        layoutId = R.layout.task_cond_zen_mode;
        statesArrayId = ArrayResourceIds.zen_mode_arrays;
    }

    // Task: state|include, for example "2|1"
    @Override
    String buildTask() {
        return String.valueOf(stateSpinner.getSelectedItemPosition()) + "|" + String.valueOf(incExcSpinner.getSelectedItemPosition());
    }
}
