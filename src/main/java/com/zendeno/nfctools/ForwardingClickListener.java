/*
 * Relays each click it receives to the stored activity's onValidateButtonClick, passing the
 * clicked view through unchanged.
 */
package com.zendeno.nfctools;

import android.view.View;

public final class ForwardingClickListener
  implements View.OnClickListener
{
  private final RecordStreetViewActivity owner;

  public ForwardingClickListener(RecordStreetViewActivity activity)
  {
    owner = activity;
  }

  public final void onClick(View view)
  {
    owner.onValidateButtonClick(view);
  }
}
