package com.evrotia.goscreenlock.theme.coolstyle.getjar.util;

/**
 * Process-wide theme state.
 */
public final class ThemeState
{
	/**
	 * True while the lustre effect has not been dismissed by a tap.
	 */
	public static boolean lustrePending = false;
}
