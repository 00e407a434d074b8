/*
 * Builds a launcher-shortcut picker: onCreate reads the task profiles through TaskProfileManager,
 * lists their names in an AlertDialog, and a tap returns RESULT_OK with an intent describing a
 * shortcut that fires the RUN_PROFILE action for that profile name. A load failure shows a toast
 * and finishes with no result set. The Cancel button goes through ShortcutClickListener to
 * onDismissClick, which closes the dialog and finishes.
 */
package com.zendeno.apps.nfctools.se;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.zendeno.libs.commons.ErrorCodeException;
import com.zendeno.libs.commons.TaskProfileManager;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.core.WDCore;

import java.util.ArrayList;
import java.util.HashMap;

public class ShortcutActivity
		extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Context context = WDCore.getInstance().getApplicationContext();

        ArrayList<String> arrayList = new ArrayList<>();

        try {
            // Each profile map adds its value under "tasks.profile.name", so list positions follow
            // the order returned here; a map without that key adds null.
            final ArrayList<HashMap<String, String>> listTasksProfiles = TaskProfileManager.listTaskProfiles();

            for (HashMap<String, String> modelTasksProfiles2 : listTasksProfiles) {
                arrayList.add(modelTasksProfiles2.get("tasks.profile.name"));
            }
        } catch (ErrorCodeException ex) {
            // -6: no profiles found
            if (ex.getCode() == -6) {
                ToastUtils.showToastOnUiThread(this, getString(R.string.err_no_profiles_found));
            } else {
                ToastUtils.showToastOnUiThread(this, getString(R.string.load_error));
            }

            // Finishing before any dialog is built leaves the result unset, so the caller sees the
            // shortcut request as cancelled.
            finish();
            return;
        }

        final String[] profileNames = arrayList.toArray(new String[arrayList.size()]);
        final Intent.ShortcutIconResource icon = Intent.ShortcutIconResource.fromContext(context, R.drawable.ic_widget);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog);

        builder.setIcon(R.drawable.ic_widget);
        builder.setTitle(getString(R.string.shortcut_profile_selection));
        builder.setItems(profileNames, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// which is the position of the tapped entry in profileNames, e.g. 0 for the first
				// listed profile.
				String profileName = profileNames[which];

				Intent runProfileIntent = new Intent("com.zendeno.apps.nfctools.se.action.RUN_PROFILE");
				runProfileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				runProfileIntent.putExtra("PROFILE_NAME", profileName);

				Intent intent = new Intent();
				intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, runProfileIntent);
				intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, profileName);
				intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);

				setResult(RESULT_OK, intent);
				finish();
			}
		});
        // Not cancelable, so back or outside taps do not close it; the user leaves only by picking
        // a profile or pressing Cancel.
        builder.setCancelable(false);
        builder.setNegativeButton(getString(R.string.cancel_button), new ShortcutClickListener(this));
        builder.create().show();
    }

    public void onDismissClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }
}
