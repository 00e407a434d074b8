/*
 * Relays each click it receives to the stored activity's onCancelButtonClick, passing the clicked
 * view through unchanged.
 */
package com.zendeno.nfctools;

import android.view.View;

public final class ForwardingClickListenerB
  implements View.OnClickListener
{
  private final RecordStreetViewActivity owner;

  public ForwardingClickListenerB(RecordStreetViewActivity activity)
  {
    owner = activity;
  }

  public final void onClick(View view)
  {
    owner.onCancelButtonClick(view);
  }
}
