/*
 * Holds the shared theme color table, the current index into it and one shared ThemeListener.
 * getColor throws if themeIndex is outside 0 to 3, and setListener replaces any earlier listener
 * and reports whether the new one is non-null.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

public final class ThemeColors
{
	public static int themeIndex = 0;
	public static int[] colors= new int[]{0xffff7200,0xfff92d89,0xff257cff,0xff0adbd4};
	
	private static ThemeListener listener;
	
	public static boolean setListener(ThemeListener listener)
	{
		ThemeColors.listener = listener;
		return !(listener == null);
	}
	
	public static ThemeListener getListener()
	{
		return listener;
	}
	
	public static int getColor()
	{
		return colors[themeIndex];
	}
}
