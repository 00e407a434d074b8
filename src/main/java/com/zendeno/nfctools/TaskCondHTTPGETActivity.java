package com.zendeno.nfctools;

/**
 * Editor screen for the HTTP GET condition: the response of a request equals a value.
 */
public class TaskCondHTTPGETActivity extends TaskCondClipboardActivity {
    public TaskCondHTTPGETActivity() {
        conditionType = cyvitia.TaskType.TASK_COND_HTTP_GET.value;
        layoutId = R.layout.task_cond_http_get;
        field1Id = IdResources.myRequest;
        field2Id = IdResources.myValue;
        labelId = StringResources.task_cond_http_get_return_value;
        descriptionFormat = "%2$s\n%1$s : %3$s";
    }
}
