/*
 * Forwards a click on the clock panel's alarm bar to toggleDetail on the listener set through
 * ClockPanel.setListener, which must have been called first.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.view.View;

final class ClockClickListener
  implements View.OnClickListener
{
  final ClockPanel panel;

  ClockClickListener(ClockPanel panel)
  {
    this.panel = panel;
  }

  @Override
  public final void onClick(View view) {
    this.panel.getListener().toggleDetail();
  }  
}
