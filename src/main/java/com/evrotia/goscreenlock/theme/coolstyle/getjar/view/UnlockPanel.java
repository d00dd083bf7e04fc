/*
 * Lock-screen bottom panel: a theme-coloured unlock icon, a faint full-width divider under it, and
 * a row of four equal cells for phone, SMS, unlock and camera. initViews creates every view,
 * layout param and the shared badge paint; the badge views and IconRow read these fields back
 * later. onMonitor stores call and SMS counts in WeatherSettings and redraws the matching badge,
 * and onColorChange recolours the icon and paints. All four buttons share one UnlockTouchListener
 * and are told apart by their tags.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evrotia.goscreenlock.theme.coolstyle.getjar.R;
import com.evrotia.goscreenlock.theme.coolstyle.getjar.util.ResourceLookup;

public final class UnlockPanel extends ComFrame {
   ImageView unlockIcon;
   ImageView divider;
   ComFrame buttonRow;
   ImageView phoneButton;
   ImageView smsButton;
   ImageView unlockButton;
   ImageView cameraButton;
   GestureTouchListener touchListener;
   FrameLayout.LayoutParams iconParams;
   FrameLayout.LayoutParams dividerParams;
   /**
    * Badge ring bounds at the origin, a scaleWidth(30) square; the badge views use its bottom as
    * the badge height.
    */
   RectF badgeRect;
   FrameLayout.LayoutParams rowParams;
   /**
    * Bounds of "99" measured with textPaint; only its height is read, to centre the count
    * vertically.
    */
   Rect textBounds;
   /**
    * Ring paint shared by both badge views; recoloured in onColorChange.
    */
   Paint strokePaint;
   Paint textPaint;
   FrameLayout.LayoutParams phoneParams;
   FrameLayout.LayoutParams smsParams;
   FrameLayout.LayoutParams unlockParams;
   FrameLayout.LayoutParams cameraParams;

   /**
    * The three children added here are created in initViews, so they must exist before these
    * calls; buttonRow in turn holds the four buttons.
    */
   public UnlockPanel(Context context) {
      super(context);
      this.addView(this.unlockIcon);
      this.addView(this.divider);
      this.addView(this.buttonRow);
   }

   @Override
   protected final void initViews() {
      this.strokePaint = new Paint();
      this.strokePaint.setAntiAlias(true);
      this.strokePaint.setColor(ThemeColors.getColor());
      this.strokePaint.setStrokeWidth(WeatherSettings.scaleWidth(2));
      this.strokePaint.setStyle(Paint.Style.STROKE);
      // The badge's width and height are both scaleWidth(30); the ring is drawn as a full
      // 360-degree arc inside it.
      this.badgeRect = new RectF(0.0F, 0.0F, WeatherSettings.scaleWidth(30), WeatherSettings.scaleWidth(30));
      // The text paint and its bounds are built only the first time; later calls to initViews keep
      // them, while the stroke paint and rect above are rebuilt each time.
      if(this.textPaint == null) {
         this.textBounds = new Rect();
         this.textPaint = new Paint();
         this.textPaint.setAntiAlias(true);
         this.textPaint.setTextSize(WeatherSettings.getHorizontalPadding());
         this.textPaint.setColor(ThemeColors.getColor());
         this.textPaint.setTextAlign(Paint.Align.CENTER);
         // Measuring "99" gives a height that fits a two-digit count.
         this.textPaint.getTextBounds("99", 0, 2, this.textBounds);
      }

      this.unlockIcon = new ImageView(this.getContext());
      this.unlockIcon.setImageResource(ResourceLookup.getDrawableId(this.getContext(), "cool_unlock_icon_" + ThemeColors.themeIndex));
      this.iconParams = new FrameLayout.LayoutParams(WeatherSettings.scaleWidth(34), WeatherSettings.scaleWidth(42), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
      this.unlockIcon.setLayoutParams(this.iconParams);
      this.unlockIcon.setPadding(0, 0, 0, WeatherSettings.scaleWidth(10));
      this.divider = new ImageView(this.getContext());
      // The divider spans the screen width and falls back to 2 px tall when scaling rounds its
      // height to zero.
      this.dividerParams = new FrameLayout.LayoutParams(WeatherSettings.screenWidth, WeatherSettings.scaleWidth(2) == 0?2:WeatherSettings.scaleWidth(2), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
      // The divider sits right under the icon, because its top margin equals the icon height.
      this.dividerParams.topMargin = this.iconParams.height;
      this.divider.setLayoutParams(this.dividerParams);
      this.divider.setBackgroundColor(0x0BFFFFFF);
      // Each cell is a quarter of the screen: 1080 px gives cellWidth 270, and leftMargins 0, 270,
      // 540 and 810. Integer division drops any remainder, up to 3 px at the right.
      int cellWidth = WeatherSettings.screenWidth / 4;
      int cellHeight = WeatherSettings.scaleWidth(178);
      this.phoneButton = new CallBadgeView(this, this.getContext(), cellWidth, cellHeight);
      this.phoneButton.setImageResource(R.drawable.cool_phone_icon);
      this.phoneParams = new FrameLayout.LayoutParams(cellWidth, cellHeight, Gravity.LEFT | Gravity.CENTER_VERTICAL);
      this.phoneButton.setLayoutParams(this.phoneParams);
      // The padding centres a scaleWidth(70) image in the cell: with cellWidth 270 and
      // scaleWidth(70) at 70, left and right padding are 135 - 35 = 100 each.
      this.phoneButton.setPadding(cellWidth / 2 - WeatherSettings.scaleWidth(70) / 2, cellHeight / 2 - WeatherSettings.scaleWidth(70) / 2, cellWidth / 2 - WeatherSettings.scaleWidth(70) / 2, cellHeight / 2 - WeatherSettings.scaleWidth(70) / 2);
      this.smsButton = new SmsBadgeView(this, this.getContext(), cellWidth, cellHeight);
      this.smsButton.setImageResource(R.drawable.cool_sms_icon);
      this.smsParams = new FrameLayout.LayoutParams(cellWidth, cellHeight, Gravity.LEFT | Gravity.CENTER_VERTICAL);
      // Each later cell moves one more cellWidth to the right, giving four side-by-side cells in
      // the FrameLayout row.
      this.smsParams.leftMargin = cellWidth;
      this.smsButton.setLayoutParams(this.smsParams);
      this.smsButton.setPadding(cellWidth / 2 - WeatherSettings.scaleWidth(70) / 2, cellHeight / 2 - WeatherSettings.scaleWidth(70) / 2, cellWidth / 2 - WeatherSettings.scaleWidth(70) / 2, cellHeight / 2 - WeatherSettings.scaleWidth(70) / 2);
      this.unlockButton = new ImageView(this.getContext());
      this.unlockButton.setImageResource(R.drawable.cool_unlock_btn);
      this.unlockParams = new FrameLayout.LayoutParams(cellWidth, cellHeight, Gravity.LEFT | Gravity.CENTER_VERTICAL);
      this.unlockParams.leftMargin = cellWidth * 2;
      this.unlockButton.setLayoutParams(this.unlockParams);
      this.unlockButton.setPadding(cellWidth / 2 - WeatherSettings.scaleWidth(70) / 2, cellHeight / 2 - WeatherSettings.scaleWidth(70) / 2, cellWidth / 2 - WeatherSettings.scaleWidth(70) / 2, cellHeight / 2 - WeatherSettings.scaleWidth(70) / 2);
      this.cameraButton = new ImageView(this.getContext());
      this.cameraButton.setImageResource(R.drawable.cool_camera_icon);
      this.cameraParams = new FrameLayout.LayoutParams(cellWidth, cellHeight, Gravity.LEFT | Gravity.CENTER_VERTICAL);
      this.cameraParams.leftMargin = cellWidth * 3;
      this.cameraButton.setLayoutParams(this.cameraParams);
      this.cameraButton.setPadding(cellWidth / 2 - WeatherSettings.scaleWidth(70) / 2, cellHeight / 2 - WeatherSettings.scaleWidth(70) / 2, cellWidth / 2 - WeatherSettings.scaleWidth(70) / 2, cellHeight / 2 - WeatherSettings.scaleWidth(70) / 2);
      this.rowParams = new FrameLayout.LayoutParams(WeatherSettings.screenWidth, WeatherSettings.scaleWidth(178), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
      // The row starts under the divider: its top margin is the icon height plus the divider
      // height.
      this.rowParams.topMargin = this.dividerParams.height + this.dividerParams.topMargin;
      // IconRow reads rowParams and the four buttons from this panel, so it must be built after
      // all of them.
      this.buttonRow = new IconRow(this, this.getContext());
      // One listener instance serves all four buttons.
      this.touchListener = new UnlockTouchListener(this, this.getContext());
      this.phoneButton.setOnTouchListener(this.touchListener);
      this.smsButton.setOnTouchListener(this.touchListener);
      this.unlockButton.setOnTouchListener(this.touchListener);
      this.cameraButton.setOnTouchListener(this.touchListener);
      // The tags give each button a distinct integer for whatever handles its touches: unlock 0,
      // phone 1, SMS 2, camera 3.
      this.phoneButton.setTag(Integer.valueOf(1));
      this.smsButton.setTag(Integer.valueOf(2));
      this.unlockButton.setTag(Integer.valueOf(0));
      this.cameraButton.setTag(Integer.valueOf(3));
   }

   @Override
   public final void onMonitor(Bundle bundle) {
      super.onMonitor(bundle);
      // The bundle must carry a "type" string; types other than "call" and "sms" change nothing.
      String type = bundle.getString("type");
      if(type.equals("call") || type.equals("sms")) {
         if(type.equals("call")) {
            // "param" is the count shown on the badge, and a missing key reads as 0, which hides
            // it. Only the matching button is invalidated, so only its onDraw reads the new count.
            WeatherSettings.callState = bundle.getInt("param");
            this.phoneButton.invalidate();
         } else if(type.equals("sms")) {
            WeatherSettings.smsState = bundle.getInt("param");
            this.smsButton.invalidate();
         }
      }

   }

   @Override
   public final void onColorChange() {
      // The icon is looked up by name with the current theme index appended to
      // "cool_unlock_icon_".
      this.unlockIcon.setImageResource(ResourceLookup.getDrawableId(this.getContext(), "cool_unlock_icon_" + ThemeColors.themeIndex));
      // Recolouring the shared paints is enough for the badges; they pick up the colour when
      // invalidated, as IconRow.onColorChange does.
      this.strokePaint.setColor(ThemeColors.getColor());
      this.textPaint.setColor(ThemeColors.getColor());
      super.onColorChange();
   }
}
