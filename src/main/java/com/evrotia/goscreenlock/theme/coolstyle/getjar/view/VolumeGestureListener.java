/*
 * Gesture callbacks for the volume knob. onDown returns true so the detector keeps reporting the
 * drag, and onScroll moves the knob, maps it to a music-volume step, sets the stream volume and
 * rescales the bar fill. Other gestures do nothing and report that they were not handled.
 * VolumeUpdateTask uses the same pixel-to-step mapping for changes made elsewhere.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.media.AudioManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.evrotia.goscreenlock.theme.coolstyle.getjar.R;
import com.evrotia.goscreenlock.theme.coolstyle.getjar.util.BitmapScaler;
import com.evrotia.goscreenlock.theme.coolstyle.getjar.util.ImageCache;

/**
 * Turns horizontal drags on the volume knob into music volume changes.
 */
public final class VolumeGestureListener extends GestureDetector.SimpleOnGestureListener {
   final VolumeView volumeView;

   public VolumeGestureListener(VolumeView volumeView) {
      this.volumeView = volumeView;
   }

   @Override
   public final boolean onDown(MotionEvent event) {
      // Returning true here is what lets GestureDetector go on to call onScroll for this touch.
      return true;
   }

   @Override
   public final void onShowPress(MotionEvent event) {
   }

   @Override
   public final boolean onSingleTapUp(MotionEvent event) {
      return false;
   }

   @Override
   public final boolean onScroll(MotionEvent startEvent, MotionEvent currentEvent, float distanceX, float distanceY) {
      // The offset is measured from the touch's first down point, not from the last move, and is
      // added to the margin that the previous call left.
      float deltaX = currentEvent.getX() - startEvent.getX();
      if(this.volumeView.slider != null) {
         FrameLayout.LayoutParams knobParams = this.volumeView.slider.knobParams;
         knobParams.leftMargin = (int)(knobParams.leftMargin + deltaX);
         // The margin is clamped to the track, from 0 to scaleWidth(352).
         if(this.volumeView.slider.knobParams.leftMargin > WeatherSettings.scaleWidth(352)) {
            this.volumeView.slider.knobParams.leftMargin = WeatherSettings.scaleWidth(352);
         } else if(this.volumeView.slider.knobParams.leftMargin < 0) {
            this.volumeView.slider.knobParams.leftMargin = 0;
         }

         // Pixels are mapped to a step, rounding down: margin 200 on a 352 track with max 15 gives
         // 200 * 15 / 352 = 8.
         int volume = this.volumeView.slider.knobParams.leftMargin * VolumeView.maxVolume / WeatherSettings.scaleWidth(352);
         if(volume != VolumeView.currentVolume) {
            VolumeView.currentVolume = volume;
            // Flag 0 changes the music volume without showing system volume UI.
            this.volumeView.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, VolumeView.currentVolume, 0);
            VolumeBarView bar = this.volumeView.slider.bar;

            try {
               if(VolumeView.currentVolume > 0) {
                  // The fill is rescaled from the cached original each time, not from the current
                  // fill, so repeated changes don't stack scaling. Scaling is skipped at 0, where
                  // onDraw draws no fill.
                  bar.upBitmap = BitmapScaler.scale(ImageCache.getInstance().getBitmap(bar.getResources(), R.drawable.vol_up), VolumeView.currentVolume * WeatherSettings.scaleWidth(352) / VolumeView.maxVolume, WeatherSettings.scaleWidth(5));
               }
            } catch (Exception e) {
            }

            bar.invalidate();
         }

         // Snap the knob to the position of the current volume step.
         this.volumeView.slider.knobParams.leftMargin = WeatherSettings.scaleWidth(352) * VolumeView.currentVolume / VolumeView.maxVolume;
         // The knob goes to the step position, not the finger: step 8 of 15 gives 352 * 8 / 15 =
         // 187, so it moves in whole steps.
         this.volumeView.slider.knob.setLayoutParams(this.volumeView.slider.knobParams);
      }

      return false;
   }

   @Override
   public final void onLongPress(MotionEvent event) {
   }

   @Override
   public final boolean onFling(MotionEvent startEvent, MotionEvent currentEvent, float velocityX, float velocityY) {
      return false;
   }

   @Override
   public final boolean onDoubleTap(MotionEvent event) {
      return false;
   }

   @Override
   public final boolean onDoubleTapEvent(MotionEvent event) {
      return false;
   }

   @Override
   public final boolean onSingleTapConfirmed(MotionEvent event) {
      return false;
   }
}
