/*
 * Displays an HTML message passed in the "kIntentMoreInfo" intent extra and lets the user share it
 * as plain text. The toolbar gets a back arrow wired to MoreRecordInfoClickListener and, unless
 * ProfileStore reports a buggy Samsung device, a share menu whose clicks arrive at
 * onMenuItemClick.
 */
package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.core.ProfileStore;

public class MoreRecordInformationActivity extends AppCompatActivity implements Toolbar.OnMenuItemClickListener {
    private TextView infoText;

    /**
     * Layout click handler that falls through to standard back navigation; unlike the other
     * screens, this class adds no custom transition.
     */
    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_record_information);

        // Define orientation
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        // Toolbar
        final Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        toolbar.setNavigationIcon(R.drawable.arrow_back_white);
        toolbar.setNavigationOnClickListener(new MoreRecordInfoClickListener(this));

        // Inflation is skipped on devices that isBuggySamsung reports, and any exception it throws
        // is swallowed. Either way the toolbar simply has no share item and the screen still
        // works.
        try {
            if(!ProfileStore.isBuggySamsung()) {
                toolbar.inflateMenu(R.menu.share_menu);
            }
        } catch (Exception exception) {
            // Ignore
        }
        toolbar.setOnMenuItemClickListener(this);
        toolbar.setTitle(getString(R.string.more_information_title));

        // Widgets
        infoText = findViewById(R.id.more_information_text);

        // Get extra text to display
        final Intent intent = getIntent();
        // Without the extra, the text view keeps whatever the layout gives it. Html.fromHtml turns
        // the markup into styled text, so the text shared later is the rendered text without tags.
        if(intent != null && intent.hasExtra("kIntentMoreInfo")) {
            final String message = intent.getStringExtra("kIntentMoreInfo");

            // Display
            infoText.setText(Html.fromHtml(message));
        }
    }

    /**
     * Shares the text currently displayed in infoText as a plain-text ACTION_SEND. Returning false
     * for any other item tells the toolbar it was not handled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Share action clicked
        if(item.getItemId() == R.id.menu_share) {
            // Share text information
            Intent sendIntent = new Intent();
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, infoText.getText().toString());
            sendIntent.setType("text/plain");
            startActivity(sendIntent);

            return true;
        }

        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
