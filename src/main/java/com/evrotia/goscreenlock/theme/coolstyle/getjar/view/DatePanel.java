/*
 * Builds a vertical column with a TimeRow above one line of white text giving the weekday and
 * date, both left-aligned. The text is set once in buildViews from DateTimeText, using the
 * WeatherSettings font and scale, and is not refreshed here.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

final class DatePanel extends BaseLayout {
   final ClockPanel clockPanel;
   TimeRow timeRow;
   TextView dateText;
   private LinearLayout.LayoutParams params;

   public DatePanel(ClockPanel clockPanel, Context context) {
      super(context);
      this.clockPanel = clockPanel;
   }

   @Override
   protected final void buildViews() {
      this.setOrientation(LinearLayout.VERTICAL);
      // One LayoutParams object is given to both children, so changing it later changes both.
      this.params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      this.params.gravity = Gravity.LEFT;
      this.timeRow = new TimeRow(this.clockPanel, this.getContext());
      this.timeRow.setLayoutParams(this.params);
      this.dateText = new TextView(this.getContext());
      // Weekday and date are joined by a bare comma, e.g. weekday "," date with no space.
      this.dateText.setText(DateTimeText.formatWeekday(this.getContext()) + "," + DateTimeText.formatDate(this.getContext()));
      this.dateText.setTypeface(WeatherSettings.otherFont);
      this.dateText.setTextColor(Color.WHITE);
      // The size is in raw pixels, scaled from a design value of 30 through scaleWidth.
      this.dateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, WeatherSettings.scaleWidth(30));
      this.dateText.setLayoutParams(this.params);
      this.addView(this.timeRow);
      this.addView(this.dateText);
   }
}
