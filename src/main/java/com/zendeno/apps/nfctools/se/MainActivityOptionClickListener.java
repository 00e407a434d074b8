package com.zendeno.apps.nfctools.se;

import android.content.DialogInterface;

/**
 * Passes the stored version unchanged, possibly null, to the static UpdateCheckTask.handleOption
 * with the click details.
 */
public final class MainActivityOptionClickListener implements DialogInterface.OnClickListener
{
    private final Integer version;
    
    public MainActivityOptionClickListener(Integer version) {
        this.version = version;
    }
    
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        UpdateCheckTask.handleOption(this.version, dialogInterface, i);
    }
}
