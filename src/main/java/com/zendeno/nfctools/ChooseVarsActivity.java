package com.zendeno.nfctools;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Picks a variable for a task field: kTargetField and kSelectionField come in and go back with the
 * chosen variable as kResultValue.
 */
public class ChooseVarsActivity extends AppCompatActivity {

    private String[] variables;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        variables = getResources().getStringArray(ArrayResourceIds.vars_list_headline_arrays);
        String[] descriptions = getResources().getStringArray(ArrayResourceIds.vars_list_baseline_arrays);
        String[] rows = new String[variables.length];
        for (int i = 0; i < variables.length; i++) {
            rows[i] = variables[i] + "\n" + descriptions[i];
        }
        new AlertDialog.Builder(this).setTitle(StringResources.add_a_variable).setItems(rows, new ChooseVarsClickListener(this))
                .setNegativeButton(StringResources.cancel_button, ChooseVarsDismissListener.instance)
                .setOnCancelListener(dialog -> finish()).show();
    }

    // A variable was chosen
    void onDialogClick(DialogInterface dialog, int which) {
        Intent data = new Intent();
        data.putExtra("kTargetField", getIntent().getStringExtra("kTargetField"));
        data.putExtra("kSelectionField", getIntent().getIntExtra("kSelectionField", -1));
        data.putExtra("kResultValue", variables[which]);
        setResult(RESULT_OK, data);
        finish();
    }

    // Cancel: the dialog closes, and its cancel listener ends the screen
    static void onDismissClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
