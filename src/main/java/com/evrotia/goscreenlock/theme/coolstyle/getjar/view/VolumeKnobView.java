/*
 * Knob image that hands each touch event straight to the VolumeView's shared GestureDetector and
 * returns whether that detector handled it.
 */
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
      return this.slider.volumeView.gestureDetector.onTouchEvent(event);
   }
}
