package com.evrotia.goscreenlock.theme.coolstyle.getjar.util;

import android.graphics.Bitmap;

public final class BitmapScaler
{
	/**
	 * The bitmap stretched to width x height, filtered.
	 */
	public static Bitmap scale(Bitmap bitmap, int width, int height)
	{
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}
}
