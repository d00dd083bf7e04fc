package com.evrotia.goscreenlock.theme.coolstyle.getjar;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Date;

/**
 * Formats a date with Android's date patterns ("k", "h", "mm", "AA" for AM/PM, "EEEE", "MMMM d").
 */
public final class DateFormatter
{
	public static CharSequence format(String pattern, Date date, Context context)
	{
		return DateFormat.format(pattern, date);
	}
}
