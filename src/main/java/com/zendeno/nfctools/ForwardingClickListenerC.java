/*
 * Relays each click it receives to the stored activity's onSelectGPSLocationClick, passing the
 * clicked view through unchanged.
 */
package com.zendeno.nfctools;

import android.view.View;

public final class ForwardingClickListenerC
  implements View.OnClickListener
{
  private final RecordStreetViewActivity owner;

  public ForwardingClickListenerC(RecordStreetViewActivity activity)
  {
    owner = activity;
  }

  public final void onClick(View view)
  {
    owner.onSelectGPSLocationClick(view);
  }
}
