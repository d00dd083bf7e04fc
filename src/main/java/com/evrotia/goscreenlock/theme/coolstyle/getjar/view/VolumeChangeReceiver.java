/*
 * Receives system volume-change broadcasts and posts a VolumeUpdateTask to the VolumeView's
 * handler. The slider is then updated on that handler's thread, not inside onReceive.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class VolumeChangeReceiver extends BroadcastReceiver {
   final VolumeView volumeView;

   VolumeChangeReceiver(VolumeView volumeView) {
      this.volumeView = volumeView;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      if("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction())) {
         this.volumeView.handler.post(new VolumeUpdateTask(this));
      }

   }
}
