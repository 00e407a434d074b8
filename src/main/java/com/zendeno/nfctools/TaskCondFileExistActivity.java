package com.zendeno.nfctools;

import android.content.Intent;
import android.view.View;

/**
 * Editor screen for the file exists condition.
 */
public class TaskCondFileExistActivity extends TaskCondDeviceConnectedActivity {

    // Picker selection type and title: set by TaskCondDirExistActivity, which shares this screen
    int selectionType = 1, selectTitleId = StringResources.task_cond_if_file_exist_filepath;

    public TaskCondFileExistActivity() {
        conditionType = cyvitia.TaskType.TASK_COND_IS_FILE_EXIST.value;
        layoutId = R.layout.task_cond_file_exist;
        fieldId = IdResources.myFilePath;
        titleId = StringResources.task_cond_if_file_exist_title;
        resultKey = "kIntentKeySelectedPath";
        pickerAction = "FILE_MANAGER";
    }

    @Override
    Intent pickerIntent() {
        Intent intent = new Intent();
        intent.putExtra("kIntentKeySelectionType", selectionType);
        intent.putExtra("kIntentKeyFileManagerTitle", getString(selectTitleId));
        return intent;
    }

    // Picks a file or directory
    public void onSelectFileClick(View view) {
        onSelectBluetoothDeviceClick(view);
    }
}
