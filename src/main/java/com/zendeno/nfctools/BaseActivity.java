package com.zendeno.nfctools;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.PermissionUtils;
import com.zendeno.libs.core.ProfileStore;

import java.util.ArrayList;

/**
 * The screen every task editor extends: its toolbar, and on resume the task type it edits, with the
 * warning about the permissions that task still lacks.
 */
public class BaseActivity extends AppCompatActivity {

    // The package whose permissions the free edition's tasks run with
    static final String TASKS_PACKAGE = "com.zendeno.apps.nfctasks.se";

    protected int taskType;

    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    // Called from onResume with the screen's TaskType value: shows the permissions it lacks, if any
    public void setTaskType(int taskType) {
        this.taskType = taskType;
        View layoutPerm = findViewById(IdResources.layout_perm);
        if (layoutPerm == null) {
            return;
        }
        ArrayList<String> labels = PermissionUtils.getGroupLabels(taskType);
        if (labels.isEmpty()) {
            layoutPerm.setVisibility(View.GONE);
        } else {
            TextView description = findViewById(IdResources.description_perm);
            description.setText(getString(StringResources.perm_default_warning_description) + "\n" + TextUtils.join(", ", labels));
            layoutPerm.setOnClickListener(new ActivityClickListener(this));
            layoutPerm.setVisibility(View.VISIBLE);
        }
    }

    // A click on the permission warning opens the settings of the app that runs the tasks
    public void onViewClick(View view) {
        PermissionUtils.openAppSettings(ProfileStore.getInstance().verifyLicense() ? getPackageName() : TASKS_PACKAGE);
    }
}
