/*
 * Top band of the clock panel: a frame as wide as the screen and scaleWidth(210) tall, with the
 * date/time row at its top-left and the alarm bar at its bottom-right. Both children are read from
 * the owning ClockPanel, which creates them before it constructs this frame.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

final class ClockHeaderFrame extends ComFrame
{
  final ClockPanel panel;

  ClockHeaderFrame(ClockPanel panel, Context context)
  {
    this.panel = panel;
    super(context);
  }

  @Override
  protected final void buildLayout()
  {
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(WeatherSettings.screenWidth, WeatherSettings.scaleWidth(210), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    setLayoutParams(params);
    
    FrameLayout.LayoutParams dateTimeParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP);
    this.addView(this.panel.dateTimeRow, dateTimeParams);

    FrameLayout.LayoutParams alarmBarParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.BOTTOM);
    this.addView(this.panel.alarmBar, alarmBarParams);
    
    // Padding of 40 units horizontally and 20 vertically keeps both corner children off the
    // frame's edges.
    this.setPadding(WeatherSettings.scaleWidth(40), WeatherSettings.scaleWidth(20), WeatherSettings.scaleWidth(40), WeatherSettings.scaleWidth(20));
  }
}
