/*
 * Shows an upgrade screen with a toolbar back arrow and a button handler that opens a web page
 * through UrlLauncher, choosing the page by the running package name. Back navigation, from either
 * the system button or the toolbar home item, finishes with a slide-right animation.
 */
package com.zendeno.nfctools;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.UrlLauncher;
import com.zendeno.libs.core.ProfileStore;
import com.zendeno.libs.core.WDCore;

public class ProEditionActivity extends AppCompatActivity {
    /**
     * The two droidautomation package names, free or pro, open that product's update page, and
     * every other package name opens the nfctools page. Putting the literal first keeps the
     * comparison from throwing if getPackageName returns null.
     */
    public void clickPro(View view) {
        // Open URL
        final String packageName = WDCore.getInstance().getPackageName();

        final String url;
        if ("com.zendeno.apps.droidautomation.free".equals(packageName) ||
            "com.zendeno.apps.droidautomation.pro".equals(packageName)) {
            url = "https://apps.vendor.example/droidautomation/update/";
        } else {
            url = "https://apps.vendor.example/nfctools/";
        }

        UrlLauncher.openUrl(url);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pro_edition);

        // Define orientation
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        // Toolbar
        final Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        toolbar.setNavigationIcon(R.drawable.arrow_back_white);
        // Registering the toolbar as the support action bar makes its navigation arrow deliver
        // android.R.id.home to onOptionsItemSelected, which routes to onBackPressed.
        this.setSupportActionBar(toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
