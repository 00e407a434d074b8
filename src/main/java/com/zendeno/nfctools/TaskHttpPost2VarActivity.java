package com.zendeno.nfctools;

import cyvitia.TaskType;

/**
 * HTTP POST to variable task: the address, its POST parameters and the variable that receives the answer.
 */
public class TaskHttpPost2VarActivity extends TaskHTTPPOSTActivity {

    public TaskHttpPost2VarActivity() {
        taskType = TaskType.TASK_NETWORK_HTTP_POST_TO_VAR.value;
        layoutId = R.layout.task_http_post_to_var;
        fieldIds = new int[]{IdResources.myURIRecord, IdResources.myPostParams, IdResources.myVar};
        titleIds = new int[]{StringResources.task_http_post_request, StringResources.task_http_post_post_parameters, StringResources.task_http_post_to_variable_varname};
        requiredFields = new int[]{0, 2};
        variableField = 2;
    }
}
