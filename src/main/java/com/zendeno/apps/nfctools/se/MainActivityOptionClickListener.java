package com.zendeno.apps.nfctools.se;

import android.content.DialogInterface;

/**
 * Passes the stored option unchanged, possibly null, to the static UpdateCheckTask.handleOption
 * with the click details.
 */
public final class MainActivityOptionClickListener implements DialogInterface.OnClickListener
{
    private final Integer option;
    
    public MainActivityOptionClickListener(Integer option) {
        this.option = option;
    }
    
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        UpdateCheckTask.handleOption(this.option, dialogInterface, i);
    }
}
