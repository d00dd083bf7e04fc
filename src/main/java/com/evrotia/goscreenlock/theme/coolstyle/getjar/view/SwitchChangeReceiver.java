/*
 * Keeps the switch panel's icons in step with reported switch states. Each pointer action is
 * mapped to a numeric switch type, and that type is looked up in the panel's switchIds. The state
 * at the same index is set from the STATUS1 extra and the icon is redrawn through
 * refreshSwitchImage. Intents without extras or without an action are ignored, and exceptions are
 * printed and swallowed.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

final class SwitchChangeReceiver extends BroadcastReceiver
{
  final SwitchPanel panel;

  SwitchChangeReceiver(SwitchPanel panel)
  {
    this.panel = panel;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    if (intent != null)
    {
      Bundle extras = intent.getExtras();
      String action = intent.getAction();
            
      if ((extras != null) && (action != null)) {
        // A STATUS1 of 1 means on; any other value means off, including a missing key, which
        // getInt reads as 0.
        int status = extras.getInt("STATUS1");
        try
        {
          // -1 matches no entry in switchIds, so an unrecognised action changes nothing.
          int switchType = -1;
          
          if (action.equals("pointer_switch_wifi_change"))
          {
            switchType = 21;
          }else if (action.equals("pointer_switch_gprs_change"))
          {
            switchType = 20;
          }else if (action.equals("pointer_switch_brightness_change"))
          {
            switchType = 14;
          }else if (action.equals("pointer_switch_ringer_change"))
          {
            switchType = 5;
          }else if (action.equals("pointer_switch_blue_tooth_change"))
          {
            switchType = 15;
          }else if (action.equals("pointer_switch_airplane_change"))
          {
            switchType = 19;
          }else if (action.equals("pointer_switch_gps_change"))
          {
            switchType = 11;
          }else if (action.equals("pointer_switch_battery_change"))
          {
            switchType = 16;
          }else if (action.equals("pointer_switch_auto_sync_change"))
          {
            switchType = 17;
          }else if (action.equals("pointer_flash_light_change"))
          {
            switchType = 13;
          }else if (action.equals("pointer_switch_vibrate_change"))
          {
            // Type 6 is not among the switchIds that SwitchGrid sets, so a vibrate report finds no
            // slot and leaves every state as it was.
            switchType = 6;
          }else if (action.equals("pointer_switch_auto_rotate_change"))
          {
            switchType = 18;
          }           

          // switchIds, switchStates and the grid's icons share indices, so the index found here
          // selects both the state to set and the icon to redraw; for example, wifi (type 21) is
          // slot 0.
          for (int i = 0; i < this.panel.switchIds.length; i++)
          {
            if (switchType == this.panel.switchIds[i])
            {
              this.panel.switchStates[i] = status == 1;
              this.panel.refreshSwitchImage(i);
              break;
            }
          }
        }catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }
}
