package com.zendeno.nfctools;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

/**
 * File record: the path of a file on the device, written as a file:// URI.
 */
public class RecordFileActivity extends RecordEditorActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.record_file;
    }

    @Override
    protected int[] getFieldIds() {
        return new int[]{IdResources.myFilePath};
    }

    @Override
    protected String[] buildRecord(String[] v) {
        if (v[0].isEmpty()) return fail(StringResources.err_some_fields_are_empty);
        return new String[]{"24", "file://" + v[0], v[0]};
    }

    // The file manager of NFC Tasks returns the picked path
    public void onSelectFileClick(View view) {
        Intent intent = new Intent("com.zendeno.apps.nfctasks.se.FILE_MANAGER");
        intent.putExtra("kIntentKeySelectionType", 1);
        intent.putExtra("kIntentKeyFileManagerTitle", getString(StringResources.record_file));
        startNfcTasksPicker(intent, RecordFileDialogListener.instance);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            String path = data.getStringExtra("kIntentKeySelectedPath");
            if (path != null && !path.isEmpty()) {
                EditText pathEdit = findViewById(IdResources.myFilePath);
                pathEdit.setText(path);
                pathEdit.setSelection(path.length());
            }
        }
    }
}
