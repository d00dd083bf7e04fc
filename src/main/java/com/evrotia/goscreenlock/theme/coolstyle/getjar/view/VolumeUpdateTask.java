/*
 * Runs on the VolumeView handler after a volume broadcast. It reads the music volume and, when it
 * differs from the stored step, moves the knob and rescales the bar fill to match. The audio
 * manager and maxVolume are filled in here if missing.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.media.AudioManager;

import com.evrotia.goscreenlock.theme.coolstyle.getjar.R;
import com.evrotia.goscreenlock.theme.coolstyle.getjar.util.BitmapScaler;
import com.evrotia.goscreenlock.theme.coolstyle.getjar.util.ImageCache;

final class VolumeUpdateTask implements Runnable {
   final VolumeChangeReceiver receiver;

   VolumeUpdateTask(VolumeChangeReceiver receiver) {
      this.receiver = receiver;
   }

   @Override
   public final void run() {
      VolumeView view = this.receiver.volumeView;
      if(view.audioManager == null) {
         view.audioManager = (AudioManager)view.getContext().getSystemService(Context.AUDIO_SERVICE);
      }

      // A maxVolume of 0 or less would break the divisions below, so it is read again from the
      // stream.
      if(VolumeView.maxVolume <= 0) {
         VolumeView.maxVolume = view.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
      }

      int volume = view.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

      try {
         // Only a real change moves the knob. When a drag has just set the stream volume,
         // currentVolume already holds that value, so the broadcast this causes normally finds
         // nothing to do.
         if(VolumeView.currentVolume != volume) {
            VolumeView.currentVolume = volume;
            // Same mapping as the drag: volume 10 of 15 gives 352 * 10 / 15 = 234.
            view.slider.knobParams.leftMargin = WeatherSettings.scaleWidth(352) * VolumeView.currentVolume / VolumeView.maxVolume;
            view.slider.knob.setLayoutParams(view.slider.knobParams);
            VolumeBarView bar = view.slider.bar;

            // Resize the filled part of the bar to the new volume level.
            try {
               if(VolumeView.currentVolume > 0) {
                  bar.upBitmap = BitmapScaler.scale(ImageCache.getInstance().getBitmap(bar.getResources(), R.drawable.vol_up), VolumeView.currentVolume * WeatherSettings.scaleWidth(352) / VolumeView.maxVolume, WeatherSettings.scaleWidth(5));
               }
            } catch (Exception e) {
            }

            // invalidate makes onDraw draw the new fill.
            bar.invalidate();
         }

      } catch (Exception e) {
      }
   }
}
