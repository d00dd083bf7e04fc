/*
 * Handles broadcasts reporting that a switch change failed. It picks the matching system settings
 * screen for Wi-Fi, wireless, Bluetooth or sound and passes it on inside an unlock broadcast.
 * SwitchPanel registers it for exactly these four failure actions and unregisters it in onDestroy.
 * Any exception is printed and swallowed.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

final class FailedSettingsReceiver extends BroadcastReceiver
{
  final SwitchPanel panel;

  FailedSettingsReceiver(SwitchPanel panel)
  {
    this.panel = panel;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    Intent settingsIntent = null;

    if (intent != null)
    {     
      String action = intent.getAction();
      
      try
      {
        if (action != null) {
          // Actions are matched exactly; the apn failure opens the general wireless settings
          // screen.
          if (intent.getAction().equals("pointer_failed_wifi_change"))
          {
            settingsIntent = new Intent("android.settings.WIFI_SETTINGS");
            settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          }else if (intent.getAction().equals("pointer_failed_apn_change"))
          {
            settingsIntent = new Intent("android.settings.WIRELESS_SETTINGS");
          }else if (intent.getAction().equals("pointer_failed_bluth_change"))
          {
            settingsIntent = new Intent("android.settings.BLUETOOTH_SETTINGS");
          }else if (intent.getAction().equals("pointer_failed_ring_change"))
          {
            settingsIntent = new Intent("android.settings.SOUND_SETTINGS");
          }

          settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          
          // The broadcast is sent and the package name is taken through the panel's context, not
          // the context the receiver was handed.
          Context appContext = this.panel.getContext();
          
          // Ask the locker to unlock and open the matching settings screen
          Intent unlockIntent = new Intent("com.evrotia.goscreenlock.unlock");
          // Carries this theme's package name under the key theme.
          unlockIntent.putExtra("theme", appContext.getPackageName());

          if (settingsIntent != null) {
              // Type 3 goes with the settings intent packed into a Bundle under shareIntent; type
              // 0 is sent when no settings intent was chosen.
              unlockIntent.putExtra("type", 3);
              Bundle shareBundle = new Bundle();
              shareBundle.putParcelable("shareIntent", settingsIntent);
              unlockIntent.putExtra("shareIntent", shareBundle);
          }else {
            unlockIntent.putExtra("type", 0);
          }

          // The action, pkgname and classname extras are always present, each set explicitly to
          // null.
          unlockIntent.putExtra("action", (String)null);
          unlockIntent.putExtra("pkgname", (String)null);
          unlockIntent.putExtra("classname", (String)null);
          appContext.sendBroadcast(unlockIntent);         
        }
      }catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
