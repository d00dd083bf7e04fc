package com.evrotia.goscreenlock.theme.coolstyle.getjar.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.SparseArray;

/**
 * Keeps decoded image resources. A bitmap that a caller has recycled is decoded again.
 */
public final class ImageCache
{
	private static final ImageCache INSTANCE = new ImageCache();
	private final SparseArray<Bitmap> bitmaps = new SparseArray<Bitmap>();

	public static ImageCache getInstance()
	{
		return INSTANCE;
	}

	public synchronized Bitmap getBitmap(Resources resources, int id)
	{
		Bitmap bitmap = bitmaps.get(id);
		if (bitmap == null || bitmap.isRecycled())
		{
			bitmap = BitmapLoader.getInstance().loadBitmap(resources, id);
			bitmaps.put(id, bitmap);
		}
		return bitmap;
	}
}
