package com.zendeno.nfctools;

/**
 * Editor screen for the directory exists condition.
 */
public class TaskCondDirExistActivity extends TaskCondFileExistActivity {
    public TaskCondDirExistActivity() {
        conditionType = cyvitia.TaskType.TASK_COND_IS_DIRECTORY_EXIST.value;
        layoutId = R.layout.task_cond_dir_exist;
        fieldId = IdResources.myFolderPath;
        titleId = StringResources.task_cond_if_directory_exist_title;
        selectionType = 2;
        selectTitleId = StringResources.task_cond_if_directory_select;
    }
}
