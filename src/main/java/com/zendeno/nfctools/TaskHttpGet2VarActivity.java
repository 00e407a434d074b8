package com.zendeno.nfctools;

import cyvitia.TaskType;

/**
 * HTTP GET to variable task: the address and the variable that receives the answer.
 */
public class TaskHttpGet2VarActivity extends TaskHTTPPOSTActivity {

    public TaskHttpGet2VarActivity() {
        taskType = TaskType.TASK_NETWORK_HTTP_GET_TO_VAR.value;
        layoutId = R.layout.task_http_get_to_var;
        fieldIds = new int[]{IdResources.myURIRecord, IdResources.myVar};
        titleIds = new int[]{StringResources.task_http_get_to_variable_request, StringResources.task_http_get_to_variable_varname};
        requiredFields = new int[]{0, 1};
        variableField = 1;
    }
}
