package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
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
      this.panel = panel;
      super(context);
    }

    @Override
    protected final void buildLayout()
    {
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
      layoutParams.gravity = 5;
      this.settingsIcon = new ImageView(this.getContext());
      this.settingsIcon.setImageResource(R.drawable.set_icon_selector);
      LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(WeatherSettings.scaleWidth(62), WeatherSettings.scaleWidth(62));
      iconParams.gravity = 5;
      this.settingsIcon.setLayoutParams(iconParams);
      this.alarmIcon = new ImageView(this.getContext());
      this.alarmIcon.setImageResource(R.drawable.cool_alarm_icon);
      LinearLayout.LayoutParams alarmParams = new LinearLayout.LayoutParams(WeatherSettings.scaleWidth(46), WeatherSettings.scaleWidth(46));
      this.alarmIcon.setLayoutParams(alarmParams);
      this.alarmIcon.setPadding(WeatherSettings.scaleWidth(10), WeatherSettings.scaleWidth(10), WeatherSettings.scaleWidth(10), WeatherSettings.scaleWidth(10));
      this.alarmText = new TextView(this.getContext());
      this.alarmText.setText(DateTimeText.getNextAlarm(this.getContext()));
      this.alarmText.setTypeface(WeatherSettings.otherFont);
      this.alarmText.setTextColor(-1);
      this.alarmText.setTextSize(0, WeatherSettings.scaleWidth(28));
      LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(-2, -2);
      this.alarmText.setLayoutParams(textParams);
      textParams.gravity = 16;
      this.alarmInfo = new AlarmInfoRow(this, this.getContext());
      this.addView(this.settingsIcon);
      this.addView(this.alarmInfo, layoutParams);
    }
}
