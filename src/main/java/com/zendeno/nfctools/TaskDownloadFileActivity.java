package com.zendeno.nfctools;

import cyvitia.TaskType;

/**
 * Download file task: the address of the file and the folder it is saved in.
 */
public class TaskDownloadFileActivity extends TaskHTTPPOSTActivity {

    public TaskDownloadFileActivity() {
        taskType = TaskType.TASK_DOWNLOAD_FILE.value;
        layoutId = R.layout.task_download_file;
        fieldIds = new int[]{IdResources.myUrl, IdResources.myFolderPath};
        titleIds = new int[]{StringResources.task_download_file_address_title, StringResources.task_download_file_folder_title};
        requiredFields = new int[]{0, 1};
        folderPathField = 1;
    }
}
