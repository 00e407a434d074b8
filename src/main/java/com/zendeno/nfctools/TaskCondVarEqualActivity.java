package com.zendeno.nfctools;

/**
 * Editor screen for the variable equals condition.
 */
public class TaskCondVarEqualActivity extends TaskCondClipboardActivity {
    public TaskCondVarEqualActivity() {
        conditionType = cyvitia.TaskType.TASK_COND_IS_VAR_EQUAL.value;
        layoutId = R.layout.task_cond_var_equal;
        field1Id = IdResources.myValue1;
        field2Id = IdResources.myValue2;
        labelId = StringResources.task_cond_if_var_equal_equal;
        descriptionFormat = "%2$s %1$s %3$s";
    }
}
