package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands the weather service's broadcast to the panel.
 */
final class WeatherReceiver extends BroadcastReceiver
{
	WeatherReceiver(WeatherPanel2 panel)
	{
		this.panel = panel;
	}

	final WeatherPanel2 panel;

	@Override
	public void onReceive(Context context, Intent intent)
	{
		panel.onStart(intent.getExtras());
	}
}
