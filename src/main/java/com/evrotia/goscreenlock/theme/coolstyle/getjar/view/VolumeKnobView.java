package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ImageView;

final class VolumeKnobView extends ImageView {
   final VolumeSlider slider;

   VolumeKnobView(VolumeSlider slider, Context context) {
      super(context);
      this.slider = slider;
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      // Action 1 is ACTION_UP and 3 is ACTION_CANCEL. Every action reaches the detector whichever
      // branch runs.
      if(event.getAction() != 1 && event.getAction() != 3) {
         WeatherScreenView screenView = this.slider.volumeView.touchHandler;
      } else if(this.slider.volumeView.touchHandler != null) {
      }

      return this.slider.volumeView.gestureDetector.onTouchEvent(event);
   }
}
