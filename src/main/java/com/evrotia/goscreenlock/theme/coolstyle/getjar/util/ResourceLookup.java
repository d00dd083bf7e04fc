package com.evrotia.goscreenlock.theme.coolstyle.getjar.util;

import android.content.Context;
import android.os.Vibrator;

import com.evrotia.goscreenlock.theme.coolstyle.getjar.unlocker.ActionLauncher;
import com.evrotia.goscreenlock.theme.coolstyle.getjar.view.WeatherSettings;

public final class ResourceLookup
{
	/**
	 * The id of the drawable with this name in the theme's package, 0 if there is none.
	 */
	public static int getDrawableId(Context context, String name)
	{
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	public static boolean isChineseLocale(Context context)
	{
		return "zh".equals(context.getResources().getConfiguration().getLocales().get(0).getLanguage());
	}

	/**
	 * Asks the locker to unlock and carry out the action, such as "themepreview".
	 */
	public static void launch(Context context, String action)
	{
		ActionLauncher.sendUnlock(context, null, action);
	}

	/**
	 * A short vibration when the drag passes the unlock threshold, if the locker's setting allows.
	 */
	public static void notifyDragThreshold(Context context)
	{
		if (WeatherSettings.quake)
			((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50);
	}
}
