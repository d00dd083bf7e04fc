/*
 * Fixed-size frame that holds one centered WeatherIconView for the Weather it is given.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

final class WeatherIconFrame extends ComFrame
{
	final Weather weather;
	WeatherIconView weatherIconView ;

	public WeatherIconFrame(Weather weather,Context context)
	{
		super(context);
		this.weather = weather;
	}

	/* (non-Javadoc)
	 * @see com.evrotia.goscreenlock.theme.coolstyle.getjar.view.ComFrame#initViews()
	 */
	@Override
	protected void initViews()
	{
		// The frame is 268 by 302 design pixels scaled by screen width, or 402 by 453 at width
		// 1080, and sits at the left edge, vertically centered.
		this.setLayoutParams(new FrameLayout.LayoutParams(WeatherSettings
				.scaleWidth(268), WeatherSettings.scaleWidth(302),Gravity.LEFT|Gravity.CENTER_VERTICAL));
		
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		weatherIconView = new WeatherIconView(weather,getContext());
		// Right padding of 20 design pixels shifts the centered icon view slightly to the left.
		weatherIconView.setPadding(0, 0, WeatherSettings.scaleWidth(20), 0);
		addView(weatherIconView, params);
	}
}
