package com.evrotia.goscreenlock.theme.coolstyle.getjar;

import android.content.Context;

/**
 * Keeps the theme's own settings on the device: the chosen colour.
 */
public final class ThemeSettingProvider
{
	private static final String PREFS = "theme_settings";
	private static final String COLOR_INDEX = "color_index";

	public static void saveColorIndex(Context context, String index)
	{
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(COLOR_INDEX, index).commit();
	}

	/**
	 * The saved colour, 0 until one is chosen.
	 */
	public static int getColorIndex(Context context)
	{
		return Integer.parseInt(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(COLOR_INDEX, "0"));
	}
}
