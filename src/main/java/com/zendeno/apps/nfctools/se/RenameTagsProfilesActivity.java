/*
 * Renames one tag profile whose file path arrives in the "profileFilename" extra. onStart fills
 * the text field with the current name, or closes with an error toast when the extra is missing or
 * the lookup throws; onValidateButtonClick renames through TagProfiles.renameTag and, on success,
 * returns RESULT_OK with requestMode 3 and requestType 4 so the caller reloads its list, while
 * cancel returns RESULT_CANCELED.
 */
package com.zendeno.apps.nfctools.se;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.ProfileException;
import com.zendeno.libs.commons.TagProfiles;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.core.ProfileStore;
import com.zendeno.libs.core.WDCore;

public class RenameTagsProfilesActivity extends AppCompatActivity {

    // Global
    private String profileFilename;
    /**
     * Kept so that saving an unchanged name is refused instead of rewriting the profile.
     */
    private String originalTitle;
    private EditText titleEditText;


    // Charger le nom du profil
    private boolean loadProfileTitle() {
        // Called from onStart, so each return to this screen reloads the stored name and discards
        // unsaved edits in the field.
        profileFilename = getIntent().getStringExtra("profileFilename");

        // Extraire le filepath
        if (profileFilename != null) {
            try {
                originalTitle = TagProfiles.getTagName(profileFilename);
                titleEditText.setText(originalTitle);
                // Puts the cursor after the last character so the user can type straight on.
                titleEditText.setSelection(originalTitle.length());
                return true;
            } catch (ProfileException e) {
                WDCore.logException(e);
            }
        }

        // Ko
        return false;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }


    // Click sur le bouton Annuler
    public void onCancelButtonClick(View view) {
        setResult(RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Super
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_tags_profiles);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        // Toolbar
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        toolbar.setNavigationIcon(R.drawable.arrow_back_white);

        // Toolbar rules
        setSupportActionBar(toolbar);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    protected void onStart() {

        // Super
        super.onStart();

        // Titre de l'enregistrement
        titleEditText = findViewById(R.id.myFavoriteTitle);

        // Title loaded
        if (!loadProfileTitle()) {
            ToastUtils.showToastOnUiThread(this, getString(R.string.load_error));
            finish();
        }
    }


    // Click sur le bouton Enregistrer
    public void onValidateButtonClick(View view) {
        // Message
        int message;

        // Extraire le titre
        String title = titleEditText.getText().toString();

        // Si pas vide
        if (!title.isEmpty()) {

            // Différent du titre original
            if (!title.equals(originalTitle)) {
                // Only a return value of 1 counts as success; any other value shows save_error and
                // keeps the screen open.
                if (TagProfiles.renameTag(profileFilename, title) == 1) {
                    Intent data = new Intent();
                    data.putExtra("requestMode", 3);
                    data.putExtra("requestType", 4);
                    setResult(RESULT_OK, data);

                    // Finir et quitter
                    finish();

                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    return;
                } else {
                    message = R.string.save_error;
                }
            } else {
                // The comparison is exact: "Home " differs from "Home", and a name made only of
                // spaces passes the empty check.
                message = R.string.err_text_is_same;
            }

        } else {
            message = R.string.err_text_is_empty;
        }

        // Message d'erreur
        ToastUtils.showToastOnUiThread(this, getString(message));
    }
}
