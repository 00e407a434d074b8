package com.zendeno.nfctools;

/**
 * Editor screen for the website reachable condition.
 */
public class TaskCondIsWebsiteReachableActivity extends TaskCondIsHTTPResponseCodeActivity {

    public TaskCondIsWebsiteReachableActivity() {
        conditionType = cyvitia.TaskType.TASK_COND_IS_WEBSITE_REACHABLE.value;
        layoutId = R.layout.task_cond_is_website_reachable;
    }

    // Task: the fields in order, then include, joined with '|'
    @Override
    String buildTask() {
        return urlField.getText().toString() + "|"
                + String.valueOf(codeSpinner.getSelectedItemPosition()) + "|"
                + String.valueOf(incExcSpinner.getSelectedItemPosition());
    }
}
