package com.zendeno.nfctools;

/**
 * Editor screen for the yes/no dialog condition: the question asked when the tasks run.
 */
public class TaskCondYesNoDialogActivity extends TaskCondClipboardActivity {
    public TaskCondYesNoDialogActivity() {
        conditionType = cyvitia.TaskType.TASK_COND_YES_NO_DIALOG.value;
        layoutId = R.layout.task_cond_yes_no_dialog;
        field1Id = IdResources.myQuestion;
        labelId = StringResources.task_cond_yes_no_dialog_question;
    }
}
