/*
 * Broadcasts the switch action with switch_state 0 and no switch_type, unlike
 * SwitchPanel.sendSwitchState, which sends 1 plus a type. SwitchPanel posts this task 200 ms after
 * construction.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Intent;
import android.os.Bundle;

final class StateBroadcastTask
  implements Runnable
{
  final SwitchPanel panel;

  StateBroadcastTask(SwitchPanel panel)
  {
    this.panel = panel;
  }

  @Override
  public final void run()
  {
    Intent intent = new Intent("com.evrotia.goscreenlock.theme.coolstyle.getjar.switch");
    Bundle bundle = new Bundle();
    bundle.putInt("switch_state", 0);
    intent.putExtras(bundle);
    this.panel.getContext().sendBroadcast(intent);
  }
}
