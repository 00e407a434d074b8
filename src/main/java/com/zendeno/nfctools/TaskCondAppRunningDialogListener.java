package com.zendeno.nfctools;

import android.content.DialogInterface;

/**
 * This listener has no state, and the private constructor makes INSTANCE the only object of this
 * type.
 */
public final class TaskCondAppRunningDialogListener
  implements DialogInterface.OnClickListener
{
  public static final TaskCondAppRunningDialogListener INSTANCE = new TaskCondAppRunningDialogListener();

  private TaskCondAppRunningDialogListener()
  {
  }

  /**
   * Passes the dialog and the button or item index to TaskCondAppRunningActivity.onUsageStatsDialogClick
   * without changing them.
   */
  public final void onClick(DialogInterface dialog, int which)
  {
    TaskCondAppRunningActivity.onUsageStatsDialogClick(dialog, which);
  }
}
