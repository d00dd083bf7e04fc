/*
 * Horizontal volume control: a left icon, the VolumeSlider and a right icon, with the slider
 * overlapping both icons through negative margins. It owns the state the slider classes share:
 * static maxVolume and currentVolume for the music stream, the AudioManager, the GestureDetector
 * that knob touches feed, and the Handler that VolumeUpdateTask runs on. The constructor registers
 * a VolumeChangeReceiver and onDestroy unregisters it, so each construction needs a matching
 * onDestroy.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evrotia.goscreenlock.theme.coolstyle.getjar.R;

public final class VolumeView extends BaseLayout {
   /**
    * Static, so every instance and the helper classes share one value; it is the divisor when
    * steps are mapped to pixels.
    */
   static int maxVolume;
   /**
    * The current music step, written both by knob drags and by volume broadcasts.
    */
   static int currentVolume;
   WeatherScreenView touchHandler;
   GestureDetector gestureDetector;
   AudioManager audioManager;
   VolumeSlider slider;
   Handler handler;
   private ImageView leftIcon;
   private ImageView rightIcon;
   private LinearLayout.LayoutParams leftParams;
   private LinearLayout.LayoutParams rightParams;
   private LinearLayout.LayoutParams sliderParams;
   private BroadcastReceiver volumeReceiver;

   public VolumeView(Context context) {
      super(context);
      this.setOrientation(LinearLayout.HORIZONTAL);
      this.gestureDetector = new GestureDetector(this.getContext(), new VolumeGestureListener(this));
      // With long press off, a finger that rests on the knob before it moves still gets onScroll
      // calls.
      this.gestureDetector.setIsLongpressEnabled(false);
      if(this.handler == null) {
         // The Handler is bound to the looper of the thread that builds this view, and the posted
         // VolumeUpdateTask runs there.
         this.handler = new Handler();
      }

      this.volumeReceiver = new VolumeChangeReceiver(this);
      IntentFilter filter = new IntentFilter();
      filter.addAction("android.media.VOLUME_CHANGED_ACTION");
      // The receiver is registered on this view's context and stays registered until onDestroy
      // unregisters it.
      this.getContext().registerReceiver(this.volumeReceiver, filter);
   }

   @Override
   protected final void buildViews() {
      // The audio manager must be set before the slider is built, because the gesture listener and
      // update task read it from here.
      this.audioManager = (AudioManager)this.getContext().getSystemService(Context.AUDIO_SERVICE);
      // Both values are read before the slider is built, since its knob and bar derive from them.
      maxVolume = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
      currentVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
      this.leftIcon = new ImageView(this.getContext());
      this.rightIcon = new ImageView(this.getContext());
      this.leftIcon.setImageResource(R.drawable.vol_left);
      this.rightIcon.setImageResource(R.drawable.vol_right);
      this.leftParams = new LayoutParams(WeatherSettings.scaleWidth(14), WeatherSettings.scaleWidth(21));
      this.leftParams.gravity = Gravity.CENTER_VERTICAL;
      this.rightParams = new LayoutParams(WeatherSettings.scaleWidth(35), WeatherSettings.scaleWidth(29));
      this.rightParams.gravity = Gravity.CENTER_VERTICAL;
      // The slider is the track length plus the knob width, 352 + 134 = 486, so the knob fits at
      // both ends of its range.
      this.sliderParams = new LayoutParams(WeatherSettings.scaleWidth(486), LayoutParams.WRAP_CONTENT);
      this.sliderParams.gravity = Gravity.CENTER_VERTICAL;
      // Negative margins of scaleWidth(45) pull the slider over both icons.
      this.sliderParams.leftMargin = WeatherSettings.scaleWidth(-45);
      this.sliderParams.rightMargin = WeatherSettings.scaleWidth(-45);
      this.slider = new VolumeSlider(this, this.getContext());
      this.addView(this.leftIcon, this.leftParams);
      this.addView(this.slider, this.sliderParams);
      this.addView(this.rightIcon, this.rightParams);
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      if(this.volumeReceiver != null) {
         // The null check and reset mean a second onDestroy does not try to unregister the
         // receiver again.
         this.getContext().unregisterReceiver(this.volumeReceiver);
         this.volumeReceiver = null;
      }

      this.leftIcon = null;
      this.rightIcon = null;
      // After this, a VolumeUpdateTask still queued finds no slider, and its outer catch ends the
      // update.
      this.slider = null;
   }
}
