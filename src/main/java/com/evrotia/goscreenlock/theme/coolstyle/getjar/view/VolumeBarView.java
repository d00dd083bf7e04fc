/*
 * Draws the volume track: a full-width "down" bitmap, with an "up" bitmap over it whose width
 * follows the music volume. Both are scaled at construction to scaleWidth(5) tall;
 * VolumeGestureListener and VolumeUpdateTask later replace upBitmap and invalidate this view.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.evrotia.goscreenlock.theme.coolstyle.getjar.R;
import com.evrotia.goscreenlock.theme.coolstyle.getjar.util.BitmapScaler;
import com.evrotia.goscreenlock.theme.coolstyle.getjar.util.ImageCache;

final class VolumeBarView extends View {
   final VolumeView volumeView;
   private Paint paint = new Paint();
   Bitmap downBitmap;
   Bitmap upBitmap;

   public VolumeBarView(VolumeView volumeView, Context context) {
      super(context);
      this.volumeView = volumeView;
      this.paint.setAntiAlias(true);
      this.downBitmap = ImageCache.getInstance().getBitmap(this.getContext().getResources(), R.drawable.vol_down);
      // The empty track is scaled to scaleWidth(352) by scaleWidth(5) once, and it stays that
      // size.
      this.downBitmap = BitmapScaler.scale(this.downBitmap, WeatherSettings.scaleWidth(352), WeatherSettings.scaleWidth(5));
      // Later resizes scale this cached image again, not the current upBitmap.
      this.upBitmap = ImageCache.getInstance().getBitmap(this.getContext().getResources(), R.drawable.vol_up);

      try {
         // The fill width is currentVolume * scaleWidth(352) / maxVolume: volume 5 of 15 on a 352
         // track gives 117. Any exception, including division by a zero maxVolume, is swallowed,
         // and upBitmap stays unscaled.
         if(VolumeView.currentVolume > 0) {
            this.upBitmap = BitmapScaler.scale(this.upBitmap, VolumeView.currentVolume * WeatherSettings.scaleWidth(352) / VolumeView.maxVolume, WeatherSettings.scaleWidth(5));
         }
      } catch (Exception e) {
      }

   }

   @Override
   protected final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // Both bitmaps start at the left edge, scaleWidth(10) below the top, so the fill covers the
      // track from the left.
      canvas.drawBitmap(this.downBitmap, 0.0F, WeatherSettings.scaleWidth(10), this.paint);
      // At volume 0 only the empty track is drawn.
      if(VolumeView.currentVolume > 0) {
         canvas.drawBitmap(this.upBitmap, 0.0F, WeatherSettings.scaleWidth(10), this.paint);
      }

   }
}
