package com.zendeno.nfctools;

import cyvitia.TaskType;

/**
 * HTTP authentication task: the address, the login and the password.
 */
public class TaskHTTPAuthActivity extends TaskHTTPPOSTActivity {

    public TaskHTTPAuthActivity() {
        taskType = TaskType.TASK_NETWORK_HTTP_AUTH.value;
        layoutId = R.layout.task_http_auth;
        fieldIds = new int[]{IdResources.myURIRecord, IdResources.myLogin, IdResources.myPassword};
        titleIds = new int[]{StringResources.task_http_get_request, StringResources.task_http_auth_login, StringResources.task_http_auth_password};
        requiredFields = new int[]{0, 1, 2};
        passwordField = 2;
    }
}
