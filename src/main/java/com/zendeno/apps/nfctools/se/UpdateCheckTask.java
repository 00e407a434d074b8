package com.zendeno.apps.nfctools.se;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.zendeno.libs.commons.HttpRequestHelper;
import com.zendeno.libs.commons.UrlLauncher;
import com.zendeno.libs.core.ProfileStore;
import com.zendeno.libs.core.WDCore;

import org.json.JSONObject;

//--- asynctask el volo:
//-------- aquesta tasca es per obtenir d'internet l'última versió que està penjada al server d'apps

class UpdateCheckTask extends AsyncTask<Void, Void, Integer> {

    // La instancia thisActivity
    private final MainActivitySE thisActivity;

    // El constructor ;)
    UpdateCheckTask(MainActivitySE mainActivitySE) {
        // The activity supplies the context for the dialog that onPostExecute builds on the UI
        // thread.
        this.thisActivity = mainActivitySE;
    }


    // Executar en background
    @Override
    protected Integer doInBackground(Void... params) {

        // This stays null for an empty response or any failure, and onPostExecute then shows
        // nothing.
        Integer version = null;
        // Network, JSON and number errors all end in the single catch. For example, a "version" of
        // "1.2" makes parseInt throw, and the result is null.
        try {
            // Requete dans une variable temporaire
            String tempUpdate = HttpRequestHelper.fetch("https://updates.example/app/api/version/", "GET", null, null, null);

            // Si ya une réponse, la mettre dans la variable
            if (tempUpdate != null && !tempUpdate.isEmpty()) {
                // Parse le json obtenu
                JSONObject jsonUpdate = new JSONObject(tempUpdate);

                // same here
                String v = jsonUpdate.getString("version");

                // dans une variable
                version = Integer.parseInt(v);
            }
        } catch (Exception e) {
            // Une erreur s'est produite
            WDCore.logException(e);
        }

        // retourner ce qu'il y a (null ou un nombre)
        return version;
    }


    static void handleOption(Integer version, DialogInterface dialog, int which) {
        // Positive opens the update page. Negative stores the version as ignored.
        // Since the dialog needs getIgnoreVersion below the server version, ignoring 8
        // hides it until the server reports 9 or more.
        if (which != DialogInterface.BUTTON_NEGATIVE) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                UrlLauncher.openUrl("https://updates.example/app/update/");
            }
        } else {
            ProfileStore.getInstance().setIgnoreVersion(version);
        }
    }


    // Executé après l'éxecution du background
    @Override
    protected void onPostExecute(final Integer version) {

        if (thisActivity.isFinishing() || thisActivity.isDestroyed()) {
            return;
        }

        // Dialog
        if (version != null && version > 6) {

            // Should update?
            if (ProfileStore.getInstance().getIgnoreVersion(thisActivity) < version) {

                // Negative: ignore this version, positive: open the update page
                DialogInterface.OnClickListener radioClickListener = new MainActivityOptionClickListener(version);
                // The 6 printed here and the "version > 6" test above must change together. The
                // dialog cannot be cancelled, so the user has to press one of the two buttons.
                AlertDialog.Builder builder = new AlertDialog.Builder(thisActivity)
                        .setTitle(thisActivity.getString(R.string.dialog_update_title))
                        .setMessage(thisActivity.getString(R.string.dialog_update_description) + "\n\nVersion Code: 6 => " + version)
                        .setPositiveButton(thisActivity.getString(R.string.dialog_update_positive), radioClickListener)
                        .setNegativeButton(thisActivity.getString(R.string.dialog_update_negative), radioClickListener)
                        .setCancelable(false)
                        .setIcon(R.drawable.ic_launcher);
                builder.show();
            }
        }
    }
}