package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.evrotia.goscreenlock.theme.coolstyle.getjar.R;
import com.evrotia.goscreenlock.theme.coolstyle.getjar.util.ResourceLookup;

/**
 * Weather block: the condition icon with the temperature, and below it the city name.
 */
final class Weather extends ComFrame
{
	WeatherIconFrame iconFrame;
	WeatherPanel panel;

	public Weather(Context context)
	{
		super(context);
	}

	@Override
	protected void initViews()
	{
		iconFrame = new WeatherIconFrame(this, getContext());
		addView(iconFrame);
		panel = new WeatherPanel(this, getContext());
		// The city row sits under the 302 (scaled) high icon frame.
		FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP);
		panelParams.topMargin = WeatherSettings.scaleWidth(302);
		panelParams.leftMargin = WeatherSettings.scaleWidth(40);
		addView(panel, panelParams);
	}

	/**
	 * Shows the condition of "type" (the icon in the current colour, tagged with its name as
	 * WeatherIconView.onColorChange expects), "curr" with "unit", and "cityname".
	 */
	@Override
	public void updateWeatherInfos(Bundle bundle)
	{
		WeatherIconView iconView = iconFrame.weatherIconView;
		String condition = WeatherCodeMapper.getConditionName(bundle.getInt("type"));
		iconView.weatherIcon.setTag(condition);
		if ("unknow".equals(condition))
			iconView.weatherIcon.setImageResource(R.drawable.unknown);
		else
			iconView.weatherIcon.setImageResource(ResourceLookup.getDrawableId(getContext(), condition + "_"
					+ ThemeColors.themeIndex));
		iconView.temperatureText.setText(Math.round(bundle.getFloat("curr")) + bundle.getString("unit"));
		panel.cityText.setText(bundle.getString("cityname"));
		super.updateWeatherInfos(bundle);
	}
}
