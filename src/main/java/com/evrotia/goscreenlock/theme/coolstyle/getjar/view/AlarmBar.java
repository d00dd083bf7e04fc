/*
 * Builds the alarm strip of the clock panel: a settings icon plus a row holding an alarm icon and
 * the next-alarm text. The icon and text are created here but placed by AlarmInfoRow, which reads
 * them back through this bar. ClockPanel later hides that row or refreshes its text on resume.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrotia.goscreenlock.theme.coolstyle.getjar.R;

final class AlarmBar extends BaseLayout
{
        
    ImageView alarmIcon;
    BaseLayout alarmInfo;
    TextView alarmText;
    final ClockPanel panel;
    ImageView settingsIcon;

    public AlarmBar(ClockPanel panel, Context context)
    {
      // Stored ahead of super(context), so the reference is already in place before any superclass
      // construction step.
      this.panel = panel;
      super(context);
    }

    @Override
    protected final void buildLayout()
    {
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      layoutParams.gravity = Gravity.RIGHT;
      this.settingsIcon = new ImageView(this.getContext());
      this.settingsIcon.setImageResource(R.drawable.set_icon_selector);
      // Square settings icon, scaleWidth(62) on each side, pinned to the right.
      LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(WeatherSettings.scaleWidth(62), WeatherSettings.scaleWidth(62));
      iconParams.gravity = Gravity.RIGHT;
      this.settingsIcon.setLayoutParams(iconParams);
      this.alarmIcon = new ImageView(this.getContext());
      this.alarmIcon.setImageResource(R.drawable.cool_alarm_icon);
      LinearLayout.LayoutParams alarmParams = new LinearLayout.LayoutParams(WeatherSettings.scaleWidth(46), WeatherSettings.scaleWidth(46));
      this.alarmIcon.setLayoutParams(alarmParams);
      // With 10 units of padding on each side of a 46-unit box, 26 units are left for the
      // drawable.
      this.alarmIcon.setPadding(WeatherSettings.scaleWidth(10), WeatherSettings.scaleWidth(10), WeatherSettings.scaleWidth(10), WeatherSettings.scaleWidth(10));
      this.alarmText = new TextView(this.getContext());
      // Holds the next alarm as known at build time; ClockPanel.onResume refreshes or hides it
      // later.
      this.alarmText.setText(DateTimeText.getNextAlarm(this.getContext()));
      this.alarmText.setTypeface(WeatherSettings.otherFont);
      this.alarmText.setTextColor(Color.WHITE);
      this.alarmText.setTextSize(TypedValue.COMPLEX_UNIT_PX, WeatherSettings.scaleWidth(28));
      LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      this.alarmText.setLayoutParams(textParams);
      textParams.gravity = Gravity.CENTER_VERTICAL;
      // Created only after alarmIcon and alarmText exist, because AlarmInfoRow's layout adds those
      // two views from this bar.
      this.alarmInfo = new AlarmInfoRow(this, this.getContext());
      // The settings icon is added first, then the info row with wrap-content size and right
      // gravity.
      this.addView(this.settingsIcon);
      this.addView(this.alarmInfo, layoutParams);
    }
}
