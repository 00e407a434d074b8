/*
 * Shows the saved license user and key, accepts new ones, and checks them against a remote
 * licensing API in the background. refreshLicenseState fills the fields from ProfileStore and
 * starts a LicenseCheckTask. onValidateButtonClick saves the typed pair first, because the task
 * rereads credentials from ProfileStore and not from the fields. The task posts id, key, device
 * hash and version as JSON and reads the reply's "code" member; an empty or failed reply from the
 * primary endpoint triggers one retry on a cache host. The result is stored with saveLicenseCheck
 * and shown in the status text, and a bad-hash code reveals the revoke button.
 */
package com.zendeno.nfctools;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.HttpRequestHelper;
import com.zendeno.libs.commons.UrlLauncher;
import com.zendeno.libs.core.ProfileStore;
import com.zendeno.libs.core.WDCore;

import org.json.JSONObject;

public class LicenseActivity extends AppCompatActivity {

    // Widgets
    private EditText licenseUserInput;
    private EditText licenseKeyInput;
    private TextView licenseStatusText;
    private Button revokeButton;

    /**
     * Index 0 of the credentials array is the user and index 1 the key, so the array must hold at
     * least two entries. A null or empty entry leaves that field untouched. The status text first
     * reflects the last stored check result; the task started at the end then replaces it with the
     * checking text and later with the server's verdict.
     */
    private void refreshLicenseState() {
        String[] licenseData = ProfileStore.getInstance().getLicenseCredentials(this);

        if (licenseData[0] != null && !licenseData[0].isEmpty()) {
            licenseUserInput.setText(licenseData[0]);
        }

        if (licenseData[1] != null && !licenseData[1].isEmpty()) {
            licenseKeyInput.setText(licenseData[1]);
        }

        // License status
        if (ProfileStore.getInstance().isLicenseChecked(this)) {
            licenseStatusText.setText(getString(R.string.licence_validation_ok));
        } else {
            licenseStatusText.setText(getString(R.string.waiting_for_licence_validation));
        }

        // Check license
        (new LicenseCheckTask("https://apps.vendor.example/nfctools/api/licensing/")).execute();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onBuyButtonClick(View view) {
        // Open URL
        UrlLauncher.openUrl("https://apps.vendor.example/nfctools/");
    }
    /**
     * Returns RESULT_CANCELED with no data to the caller, then plays the same slide-right
     * transition as back navigation.
     */
    public void onCancelButtonClick(View view) {
        setResult(RESULT_CANCELED, null);
        finish();

        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     * The widget lookups must come before refreshLicenseState, which writes to the inputs and
     * status text, so a network check starts each time the activity is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.license_activity);

        // Define orientation
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        // Toolbar
        final Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        toolbar.setNavigationIcon(R.drawable.arrow_back_white);
        this.setSupportActionBar(toolbar);

        // Widgets
        licenseUserInput = findViewById(R.id.myLicenseUser);
        licenseKeyInput = findViewById(R.id.myLicenseKey);
        licenseStatusText = findViewById(R.id.myLicenseStatus);
        revokeButton = findViewById(R.id.myRevokeButton);

        // Get saved state
        refreshLicenseState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This class makes the revoke button visible only after an error-1 reply.
     */
    public void onRevokeButtonClick(View view) {
        // Open URL
        UrlLauncher.openUrl("https://apps.vendor.example/nfctools/revoke/");
    }
    /**
     * The save must happen before the task starts, since doInBackground reads the stored
     * credentials; in the other order the previously saved pair would be validated. Empty inputs
     * are saved as typed. The revoke button stays hidden unless this check returns error-1.
     */
    public void onValidateButtonClick(View view) {
        // Get input license data
        final String licenseUser = licenseUserInput.getText().toString();
        final String licenseKey = licenseKeyInput.getText().toString();

        // Hide revoke button
        revokeButton.setVisibility(View.GONE);

        // Save new license
        ProfileStore.getInstance().saveLicense(this, licenseUser, licenseKey);

        // Check license
        (new LicenseCheckTask("https://apps.vendor.example/nfctools/api/licensing/")).execute();
    }

    /**
     * Each instance targets the single endpoint passed to its constructor, which overwrites the
     * field initializer. onPostExecute compares apiUrl with the primary endpoint string to decide
     * whether a fallback run is still allowed.
     */
    private class LicenseCheckTask extends AsyncTask<Void, Void, String> {
        // Parameters
        private String apiUrl = "https://apps.vendor.example/nfctools/api/licensing/";

        public LicenseCheckTask(String url) {
            apiUrl = url;
        }

        /**
         * Returns the raw "code" string, or null when the HTTP reply is null or empty, when "code"
         * is missing (getString throws JSONException), or on any other exception. Every exception
         * is logged and swallowed.
         */
        @Override
        protected String doInBackground(Void... params) {
            final ProfileStore profileStore = ProfileStore.getInstance();
            final Context context = WDCore.getInstance().getApplicationContext();
            String licenseStatus = null;

            try {
                // Get license credentials
                final String[] licenseData = profileStore.getLicenseCredentials(context);
                final String licenseHash = profileStore.deviceHash();
                final String licenseId = licenseData[0];
                final String licenseKey = licenseData[1];
                // Example: user "ann", key "k1" and hash "h" give
                // {"id":"ann","key":"k1","hash":"h","version":"6"}, and the version is always "6".
                final String apiBody = "{\"id\":\"" + licenseId + "\",\"key\":\"" + licenseKey +
                        "\",\"hash\":\"" + licenseHash + "\",\"version\":\"6\"}";

                // Contact API
                final String jsonString = HttpRequestHelper.fetch(apiUrl,
                        "POST", apiBody, null, null);

                // Get status from json
                if (jsonString != null && !jsonString.isEmpty()) {
                    // Only the top-level "code" member is read; any other members of the reply are
                    // ignored.
                    final JSONObject json = new JSONObject(jsonString);
                    licenseStatus = json.getString("code");
                }
            } catch (Exception exception) {
                WDCore.logException(exception);
            }

            return licenseStatus;
        }

        /**
         * If the task is cancelled, this runs on the UI thread in place of onPostExecute and puts
         * the status back to waiting.
         */
        @Override
        protected void onCancelled() {
            licenseStatusText.setText(getString(R.string.waiting_for_licence_validation));
        }

        /**
         * A null or empty status means no usable reply. The primary run then starts one follow-up
         * task on the cache host, and that task's own empty reply ends in the request-error text,
         * so one check makes at most two requests. A non-empty code is trimmed before it is
         * matched.
         */
        @Override
        protected void onPostExecute(String status) {
            final Context context = WDCore.getInstance().getApplicationContext();

            // Get status
            if (status == null || status.isEmpty()) {
                // Inform user
                if (apiUrl.equals("https://apps.vendor.example/nfctools/api/licensing/")) {
                    // Try second server
                    (new LicenseCheckTask("https://cache.apps.vendor.example/nfctools/api/licensing/")).execute();
                } else {
                    // Inform user
                    licenseStatusText.setText(getString(R.string.licence_validation_error_request));
                }
            } else {
                // Get status code
                final String statusCode = status.trim();

                // Adjust status text
                switch (statusCode) {
                    // "registered" and "ok" both store a positive check.
                    case "registered":
                    case "ok":
                        // Store license status
                        ProfileStore.getInstance().saveLicenseCheck(context, true);

                        // Inform user
                        licenseStatusText.setText(getString(R.string.licence_validation_ok));
                        break;

                    // error-0 leaves the stored flag unchanged. A license confirmed earlier still
                    // shows as valid; otherwise the request error is shown.
                    case "error-0":
                        // Check if the license was already validated
                        if (ProfileStore.getInstance().isLicenseChecked(context)) {
                            // Inform user
                            licenseStatusText.setText(getString(R.string.licence_validation_ok));
                        } else {
                            // Inform user
                            licenseStatusText.setText(getString(R.string.licence_validation_error_request));
                        }
                        break;

                    // error-1 clears the stored flag and reports a bad hash, and it is the only
                    // branch that shows the revoke button.
                    case "error-1":
                        // Store license status
                        ProfileStore.getInstance().saveLicenseCheck(context, false);

                        // Inform user
                        licenseStatusText.setText(getString(R.string.licence_validation_error_bad_hash));

                        // Reveal revoke button
                        revokeButton.setVisibility(View.VISIBLE);
                        break;

                    // Any other code, such as "error-2", clears the flag and shows the bad-code
                    // message.
                    default:
                        // Store license status
                        ProfileStore.getInstance().saveLicenseCheck(context, false);

                        // Inform user
                        licenseStatusText.setText(getString(R.string.licence_validation_error_bad_code));
                        break;
                }
            }
        }

        /**
         * Runs on the UI thread before the request and replaces the stored-state text set by
         * refreshLicenseState; a fallback task shows the checking text again when it starts.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Inform user
            licenseStatusText.setText(getString(R.string.licence_validation_checking));
        }
    }
}
