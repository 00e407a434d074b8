package com.zendeno.nfctools;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

public class RecordApplicationActivity extends RecordEditorActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.record_application;
    }

    @Override
    protected int[] getFieldIds() {
        return new int[]{IdResources.myAppRecord};
    }

    @Override
    protected String[] buildRecord(String[] v) {
        return v[0].isEmpty() ? fail(StringResources.err_package_name_is_empty) : new String[]{"3", v[0], v[0]};
    }

    public void onSelectPackageButtonClick(View view) {
        startActivityForResult(new Intent(this, ChoosePackageActivity.class), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            String packageName = data.getStringExtra("packageName");
            EditText packageEdit = findViewById(IdResources.myAppRecord);
            packageEdit.setText(packageName);
            packageEdit.setSelection(packageName.length());
        }
    }
}
