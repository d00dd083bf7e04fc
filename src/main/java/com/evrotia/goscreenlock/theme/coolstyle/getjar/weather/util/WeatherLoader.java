package com.evrotia.goscreenlock.theme.coolstyle.getjar.weather.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The last weather that WeatherService fetched, kept in a file of the theme's.
 */
public final class WeatherLoader
{
	private final File file;

	public WeatherLoader(Context context)
	{
		file = new File(context.getFilesDir(), "weather.dat");
	}

	/**
	 * The saved weather, or null when none is saved or it cannot be read.
	 */
	public WeatherDataBean load()
	{
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file)))
		{
			return (WeatherDataBean) in.readObject();
		}
		catch (IOException | ClassNotFoundException | ClassCastException e)
		{
			return null;
		}
	}

	public void save(WeatherDataBean bean) throws IOException
	{
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file)))
		{
			out.writeObject(bean);
		}
	}
}
