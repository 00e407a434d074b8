package com.zendeno.nfctools;

import android.content.Intent;
import android.view.View;

/**
 * Editor screen for the installed application condition (by package name).
 */
public class TaskCondAppInstalledActivity extends TaskCondClipboardActivity {
    public TaskCondAppInstalledActivity() {
        conditionType = cyvitia.TaskType.TASK_COND_IS_APP_INSTALLED.value;
        layoutId = R.layout.task_cond_app_installed;
        field1Id = IdResources.myPackage;
        labelId = StringResources.task_if_app_title;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String value = data.getStringExtra("packageName");
            if (value != null && !value.isEmpty()) {
                textField.setText(value);
                textField.setSelection(value.length());
            }
        }
    }

    public void onSelectPackageButtonClick(View view) {
        startActivityForResult(new Intent(this, ChoosePackageActivity.class), 1);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }
}
