/*
 * One shared instance decodes a drawable resource into a new Bitmap on each call. It keeps
 * nothing, so ImageCache holds the results.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes image resources.
 */
public final class BitmapLoader
{
	private static final BitmapLoader INSTANCE = new BitmapLoader();

	public static BitmapLoader getInstance()
	{
		return INSTANCE;
	}

	public Bitmap loadBitmap(Resources resources, int id)
	{
		return BitmapFactory.decodeResource(resources, id);
	}
}
