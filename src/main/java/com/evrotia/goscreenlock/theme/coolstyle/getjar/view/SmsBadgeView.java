/*
 * Draws an SMS-count badge on the SMS button: when WeatherSettings.smsState is above zero, a ring
 * and the number are drawn after the image. It uses the same geometry and shared panel paints as
 * the call badge, so the two badges look alike.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

final class SmsBadgeView extends ImageView {
   final UnlockPanel panel;
   final int cellWidth;
   final int cellHeight;

   SmsBadgeView(UnlockPanel panel, Context context, int cellWidth, int cellHeight) {
      super(context);
      this.panel = panel;
      this.cellWidth = cellWidth;
      this.cellHeight = cellHeight;
   }

   @Override
   protected final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      if(WeatherSettings.smsState > 0) {
         canvas.save();
         // The badge's lower-left corner lands scaleWidth(20) right of and scaleWidth(20) above
         // the cell centre; badgeRect.bottom is its height because its top is 0.
         canvas.translate(this.cellWidth / 2 + WeatherSettings.scaleWidth(20), this.cellHeight / 2 - WeatherSettings.scaleWidth(20) - this.panel.badgeRect.bottom);
         canvas.drawArc(this.panel.badgeRect, 0.0F, 360.0F, false, this.panel.strokePaint);
         // The x value is the badge middle because textPaint is centre-aligned; half the height of
         // "99" is added to the baseline to centre the digits.
         canvas.drawText("" + WeatherSettings.smsState, this.panel.badgeRect.bottom / 2.0F, this.panel.badgeRect.bottom / 2.0F + this.panel.textBounds.height() / 2, this.panel.textPaint);
         canvas.restore();
      }

   }
}
