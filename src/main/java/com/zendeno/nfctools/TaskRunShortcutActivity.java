package com.zendeno.nfctools;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

import cyvitia.TaskType;

/**
 * Run shortcut task: a launcher shortcut picked through ACTION_CREATE_SHORTCUT, kept as its Intent URI and name.
 */
public class TaskRunShortcutActivity extends BaseActivity {

    private static final int taskType = TaskType.TASK_MISC_RUN_SHORTCUT.value;

    private TextView shortcutText;
    private String shortcutUri = "";
    private String shortcutName = "";

    private boolean isUpdate = false;
    private String itemHash = null;

    private HashMap<String, String> buildFields() {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("field1", shortcutUri);
        fields.put("field2", shortcutName);
        return fields;
    }

    private void loadExtras() {
        Intent intent = getIntent();
        isUpdate = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");
        // Saved fields are restored only when editing an item that has a hash
        if (isUpdate && itemHash != null) {
            @SuppressWarnings("unchecked") HashMap<String, String> fields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
            if (fields != null && fields.get("field1") != null) {
                setShortcut(fields.get("field1"), fields.get("field2"));
            }
        }
    }

    private void setShortcut(String uri, String name) {
        shortcutUri = uri;
        shortcutName = name == null ? "" : name;
        shortcutText.setText(getString(StringResources.shortcut_name) + " " + shortcutName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_run_shortcut);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        Toolbar toolbar = findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(toolbar);

        shortcutText = findViewById(IdResources.shortcut);

        loadExtras();
    }

    @Override
    public void onResume() {
        super.onResume();
        setTaskType(taskType);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // First the app that offers shortcuts, then its shortcut
    public void onSelectShortcutButtonClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK_ACTIVITY);
        intent.putExtra(Intent.EXTRA_INTENT, new Intent(Intent.ACTION_CREATE_SHORTCUT));
        intent.putExtra(Intent.EXTRA_TITLE, getString(StringResources.select_a_shortcut));
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 1) {
            startActivityForResult(data, 2);
        } else if (requestCode == 2) {
            Intent shortcutIntent = data.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
            if (shortcutIntent != null) {
                setShortcut(shortcutIntent.toUri(Intent.URI_INTENT_SCHEME), data.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
            }
        }
    }

    public void onCancelButtonClick(View v) {
        setResult(RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onValidateButtonClick(View v) {
        if (shortcutUri.isEmpty()) {
            ToastUtils.showToastOnUiThread(this, getString(StringResources.select_a_shortcut_error));
            return;
        }
        // Values joined with "|", a "|" inside a value URI-encoded
        String task = shortcutUri.replace("|", Uri.encode("|")) + "|" + shortcutName.replace("|", Uri.encode("|"));

        Intent intent = new Intent();
        intent.putExtra("requestMode", 2);
        intent.putExtra("requestType", taskType);
        intent.putExtra("itemTask", task);
        intent.putExtra("itemDescription", shortcutName);
        intent.putExtra("itemHash", itemHash);
        intent.putExtra("itemUpdate", isUpdate);
        intent.putExtra("itemFields", buildFields());
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }
}
