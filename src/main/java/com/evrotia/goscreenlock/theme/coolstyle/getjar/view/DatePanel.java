package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Vertical stack with the clock row above a single "weekday,date" line. Both children are
 * left-aligned.
 */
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
      this.setOrientation(1);
      this.params = new LayoutParams(-2, -2);
      this.params.gravity = 3;
      // The clock row and the date line share one LayoutParams object, so editing params changes
      // both.
      this.timeRow = new TimeRow(this.clockPanel, this.getContext());
      this.timeRow.setLayoutParams(this.params);
      this.dateText = new TextView(this.getContext());
      // The text is computed once when the views are built. Nothing in this class refreshes it.
      this.dateText.setText(DateTimeText.formatWeekday(this.getContext()) + "," + DateTimeText.formatDate(this.getContext()));
      this.dateText.setTypeface(WeatherSettings.otherFont);
      this.dateText.setTextColor(-1);
      this.dateText.setTextSize(0, (float)WeatherSettings.scaleWidth(30));
      this.dateText.setLayoutParams(this.params);
      this.addView(this.timeRow);
      this.addView(this.dateText);
   }
}
