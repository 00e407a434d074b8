package com.zendeno.nfctools;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Picks an NFC command for AdvancedCommandsActivity: kTargetField and kSelectionField come in and go
 * back with the chosen command bytes as kResultValue.
 */
public class ChooseAdvancedCommandsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String[] values = getResources().getStringArray(ArrayResourceIds.nfc_commands_values);
        new AlertDialog.Builder(this).setTitle(StringResources.advanced_commands_list_title)
                .setItems(getResources().getStringArray(ArrayResourceIds.nfc_commands_titles), (dialog, which) -> {
                    Intent data = new Intent();
                    data.putExtra("kTargetField", getIntent().getStringExtra("kTargetField"));
                    data.putExtra("kSelectionField", getIntent().getIntExtra("kSelectionField", -1));
                    data.putExtra("kResultValue", values[which]);
                    setResult(RESULT_OK, data);
                    finish();
                })
                .setNegativeButton(StringResources.cancel_button, (dialog, which) -> dialog.cancel())
                .setOnCancelListener(dialog -> finish()).show();
    }
}
