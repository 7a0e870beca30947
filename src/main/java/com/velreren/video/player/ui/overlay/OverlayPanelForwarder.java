/*
 * Relays panel actions to the PanelCallback stored on DetailOverlay by setPanelCallback, doing
 * nothing while none is set.
 */
package com.velreren.video.player.ui.overlay;

import com.velreren.video.player.ui.overlay.panels.PanelCallback;

class OverlayPanelForwarder
  implements PanelCallback
{
  final DetailOverlay overlay;

  OverlayPanelForwarder(DetailOverlay paramDetailOverlay)
  {
    this.overlay = paramDetailOverlay;
  }

  @Override
  public void onPanelAction()
  {
    if (this.overlay.scrollViewForwarder != null)
      this.overlay.scrollViewForwarder.onPanelAction();
  }
}
