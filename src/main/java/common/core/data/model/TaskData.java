package common.core.data.model;

import java.util.HashMap;

/**
 * One task as the companion app runs it: the fields that each entry of a LAUNCH_PROFILE list
 * carries (requestType, itemTask, itemTaskExtra), as read from a profile's "tasks.profile.config".
 */
public class TaskData {
    private final String requestType;
    private final String itemTask;
    private final String itemTaskExtra;

    public TaskData(String requestType, String itemTask, String itemTaskExtra) {
        this.requestType = requestType;
        this.itemTask = itemTask;
        this.itemTaskExtra = itemTaskExtra;
    }

    // The entry of the "TasksProfile" list
    public HashMap<String, Object> toMap() {
        HashMap<String, Object> task = new HashMap<>();
        task.put("requestType", requestType);
        task.put("itemTask", itemTask);
        task.put("itemTaskExtra", itemTaskExtra);
        return task;
    }
}
