/*
 * Forwards every broadcast it hears to the controller's onStart, so service updates take the same
 * path as the locker's start bundle.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands the weather service's broadcast to the controller.
 */
final class WeatherReceiver extends BroadcastReceiver
{
	WeatherReceiver(WeatherController controller)
	{
		this.controller = controller;
	}

	final WeatherController controller;

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// getExtras may be null here, and onStart then does nothing.
		controller.onStart(intent.getExtras());
	}
}
