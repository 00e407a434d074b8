package com.zendeno.nfctools;

import cyvitia.TaskType;

/**
 * Editor screen for a Morse code task: the task is the text played in Morse code.
 */
public class TaskMorseCodeActivity extends TaskDialogActivity {

    public TaskMorseCodeActivity() {
        dialogTaskType = TaskType.TASK_MISC_MORSE_CODE.value;
        layoutId = R.layout.task_morse_code;
        fieldIds = new int[]{IdResources.myText};
        requiredFields = new int[]{0};
        emptyFieldError = StringResources.err_text_is_empty;
    }
}
