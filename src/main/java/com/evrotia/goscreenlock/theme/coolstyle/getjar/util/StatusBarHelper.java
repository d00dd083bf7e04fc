/*
 * Screen width, height and status bar height are kept in static fields, which hold 720, 1280 and 0
 * until load runs.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size and the system status bar height, in pixels, filled by load.
 */
public final class StatusBarHelper
{
	public static int screenWidth = 720;
	public static int screenHeight = 1280;
	public static int statusBarHeight = 0;

	public static void load(Context context)
	{
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		// The status bar dimen is looked up by name in the android package. If it is absent the id
		// is 0, so the height becomes 0.
		int id = resources.getIdentifier("status_bar_height", "dimen", "android");
		statusBarHeight = id > 0 ? resources.getDimensionPixelSize(id) : 0;
	}
}
