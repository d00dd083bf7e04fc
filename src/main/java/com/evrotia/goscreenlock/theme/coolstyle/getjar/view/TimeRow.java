/*
 * Horizontal, bottom-aligned row with the large time text and, in 12-hour mode only, an AM/PM
 * label. ClockPanel later rewrites both texts and recolours the time. amPmView stays null when
 * use24HourTime is not 0, which is why ClockPanel checks it first.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

final class TimeRow extends BaseLayout
{
    TextView amPmView;
    TextView timeView;
    final ClockPanel panel;
  
    public TimeRow(ClockPanel panel, Context context)
    {
      this.panel = panel;
      super(context);
    }

    @Override
    protected final void buildLayout()
    {
      setOrientation(LinearLayout.HORIZONTAL);     
      this.setGravity(Gravity.BOTTOM);      
      this.timeView = new TextView(this.getContext());
      String hourStr = DateTimeText.formatHour(this.getContext());
      String minuteStr = DateTimeText.formatMinute(this.getContext());
      
      // Hour and minute are joined with a colon; if formatHour gives 9 and formatMinute gives 05,
      // the text is "9:05".
      this.timeView.setText(hourStr + ":" + minuteStr);
      this.timeView.setTypeface(WeatherSettings.timeFont);
      // The time is the only view here that takes the theme colour; the AM/PM label is fixed
      // white.
      this.timeView.setTextColor(ThemeColors.getColor());
      // The size is given in raw pixels from scaleWidth(120), so it follows the screen width
      // rather than the user's font scale.
      this.timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, WeatherSettings.scaleWidth(120));
      this.addView(this.timeView);

      if (WeatherSettings.use24HourTime == 0)
      {
        this.amPmView = new TextView(this.getContext());
        this.amPmView.setText(DateTimeText.formatAmPm(this.getContext()));
        this.amPmView.setTypeface(WeatherSettings.otherFont);
        this.amPmView.setTextColor(0xffffffff);
        this.amPmView.setTextSize(TypedValue.COMPLEX_UNIT_PX, WeatherSettings.scaleWidth(25));
        this.addView(this.amPmView);
      }
    }
}
