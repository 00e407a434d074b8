package com.zendeno.nfctools;

import android.content.DialogInterface;

/**
 * This listener has no state, so a single shared INSTANCE can serve every dialog that uses it.
 */
public final class RecordWifiDialogListener
  implements DialogInterface.OnClickListener
{
  public static final RecordWifiDialogListener INSTANCE = new RecordWifiDialogListener();

  private RecordWifiDialogListener()
  {
  }

  /**
   * Passes the dialog and the button or item index through to RecordCustomGeocodeActivity.onRequireNfcTasksClick
   * without changing them.
   */
  public final void onClick(DialogInterface dialog, int which)
  {
    RecordCustomGeocodeActivity.onRequireNfcTasksClick(dialog, which);
  }
}
