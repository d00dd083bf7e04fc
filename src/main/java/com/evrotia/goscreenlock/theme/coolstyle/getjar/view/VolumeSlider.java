/*
 * Volume slider frame: the track (VolumeBarView) centred in it, with the knob on top, placed by
 * its left margin. initViews places the knob from the current volume; VolumeGestureListener and
 * VolumeUpdateTask later move it through the shared knobParams and replace the bar's fill. Knob
 * touches reach VolumeView's GestureDetector both through this listener and through the knob's own
 * onTouchEvent. onDestroy recycles the bar bitmaps and drops the child references.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evrotia.goscreenlock.theme.coolstyle.getjar.R;

final class VolumeSlider extends ComFrame implements View.OnTouchListener {
   final VolumeView volumeView;
   ImageView knob;
   FrameLayout.LayoutParams knobParams;
   VolumeBarView bar;
   private FrameLayout.LayoutParams barParams;

   public VolumeSlider(VolumeView volumeView, Context context) {
      super(context);
      this.volumeView = volumeView;
   }

   @Override
   protected final void initViews() {
      this.knob = new VolumeKnobView(this, this.getContext());
      this.knob.setOnTouchListener(this);
      this.knob.setImageResource(R.drawable.vol_btn);
      // Padding of scaleWidth(50) on each side leaves the image small inside a larger 134 by 139
      // touch area.
      this.knob.setPadding(WeatherSettings.scaleWidth(50), WeatherSettings.scaleWidth(50), WeatherSettings.scaleWidth(50), WeatherSettings.scaleWidth(50));
      this.knobParams = new FrameLayout.LayoutParams(WeatherSettings.scaleWidth(134), WeatherSettings.scaleWidth(139));
      this.knobParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
      // Volume 5 of 15 with scaleWidth(352) at 352 gives a margin of 117. maxVolume must be set
      // before this runs, as VolumeView.buildViews does before it creates the slider.
      this.knobParams.leftMargin = WeatherSettings.scaleWidth(352) * VolumeView.currentVolume / VolumeView.maxVolume;
      this.knob.setLayoutParams(this.knobParams);
      this.barParams = new FrameLayout.LayoutParams(WeatherSettings.scaleWidth(352), WeatherSettings.scaleWidth(25));
      this.barParams.gravity = Gravity.CENTER;
      this.bar = new VolumeBarView(this.volumeView, this.getContext());
      this.bar.setLayoutParams(this.barParams);
      // The bar is added before the knob, so the knob draws on top of it.
      this.addView(this.bar);
      this.addView(this.knob);
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      return this.volumeView.gestureDetector.onTouchEvent(event);
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Once knob is null, later code that moves the knob, such as VolumeUpdateTask, hits an
      // exception there.
      this.knob = null;
      // Both bar bitmaps are recycled before the bar is dropped, so the bar must not be drawn
      // after this.
      if(this.bar != null) {
         if(this.bar.downBitmap != null) {
            this.bar.downBitmap.recycle();
         }

         if(this.bar.upBitmap != null) {
            this.bar.upBitmap.recycle();
         }

         this.bar = null;
      }

   }
}
