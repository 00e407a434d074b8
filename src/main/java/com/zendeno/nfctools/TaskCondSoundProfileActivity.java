package com.zendeno.nfctools;

/**
 * Editor screen for the sound profile condition.
 */
public class TaskCondSoundProfileActivity extends TaskCondZenModeActivity {
    public TaskCondSoundProfileActivity() {
        conditionType = cyvitia.TaskType.TASK_COND_IS_SOUND_PROFILE.value;
        layoutId = R.layout.task_cond_sound_profile;
        statesArrayId = ArrayResourceIds.sound_profile_cond_arrays;
    }
}
