package com.zendeno.nfctools;

import android.app.AlertDialog;
import android.view.View;

import cyvitia.TaskType;

import com.zendeno.libs.commons.ErrorCodeException;
import com.zendeno.libs.commons.TaskProfileManager;
import com.zendeno.libs.commons.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Editor screen for a task that runs a saved task profile: the task is the profile name, typed or
 * picked from the saved profiles.
 */
public class TaskRunProfileActivity extends TaskDialogActivity {

    public TaskRunProfileActivity() {
        dialogTaskType = TaskType.TASK_MISC_RUN_PROFILE.value;
        layoutId = R.layout.task_run_profile;
        fieldIds = new int[]{IdResources.myProfileName};
        requiredFields = new int[]{0};
    }

    // Lists the saved task profiles and puts the chosen name into the field
    public void onSelectProfileClick(View view) {
        final ArrayList<String> names = new ArrayList<>();
        try {
            for (HashMap<String, String> profile : TaskProfileManager.listTaskProfiles()) {
                names.add(profile.get("tasks.profile.name"));
            }
        } catch (ErrorCodeException e) {
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_no_profiles_found));
            return;
        }
        new AlertDialog.Builder(this).setTitle(StringResources.select_a_tasks_profile)
                .setItems(names.toArray(new String[0]), (dialog, which) -> fieldEdits[0].setText(names.get(which)))
                .show();
    }
}
