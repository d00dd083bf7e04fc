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
        int i = extras.getInt("STATUS1");
        extras.getInt("STATUS2");                	                
        try
        {
          int switch_power_type = -1;
          
          if (action.equals("pointer_switch_wifi_change"))
          {
            switch_power_type = 21;
          }else if (action.equals("pointer_switch_gprs_change"))
          {
            switch_power_type = 20;
          }else if (action.equals("pointer_switch_brightness_change"))
          {
            switch_power_type = 14;
          }else if (action.equals("pointer_switch_ringer_change"))
          {
            switch_power_type = 5;
          }else if (action.equals("pointer_switch_blue_tooth_change"))
          {
            switch_power_type = 15;
          }else if (action.equals("pointer_switch_airplane_change"))
          {
            switch_power_type = 19;
          }else if (action.equals("pointer_switch_gps_change"))
          {
            switch_power_type = 11;
          }else if (action.equals("pointer_switch_battery_change"))
          {
            switch_power_type = 16;
          }else if (action.equals("pointer_switch_auto_sync_change"))
          {
            switch_power_type = 17;
          }else if (action.equals("pointer_flash_light_change"))
          {
            switch_power_type = 13;
          }else if (action.equals("pointer_switch_vibrate_change"))
          {
            switch_power_type = 6;
          }else if (action.equals("pointer_switch_auto_rotate_change"))
          {
            switch_power_type = 18;
          }           

          for (int y = 0; y < this.panel.switchIds.length; y++)
          {
            if (switch_power_type == this.panel.switchIds[y])
            {
              this.panel.switchStates[y] = (i == 1) ? true : false;
              this.panel.refreshSwitchImage(y);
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
