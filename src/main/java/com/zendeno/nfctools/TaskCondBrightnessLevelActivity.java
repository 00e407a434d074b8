package com.zendeno.nfctools;

/**
 * Editor screen for the screen brightness level condition: lower or higher than a percentage.
 */
public class TaskCondBrightnessLevelActivity extends TaskCondBatteryLevelActivity {
    public TaskCondBrightnessLevelActivity() {
        conditionType = cyvitia.TaskType.TASK_COND_IS_BRIGHTNESS_LEVEL.value;
        layoutId = R.layout.task_cond_brightness_level;
        spinnerId = IdResources.mySpinner;
        percentId = IdResources.myPercent;
        seekBarId = IdResources.seekBarBrightness;
        levelArrayId = ArrayResourceIds.level_state_arrays;
    }
}
